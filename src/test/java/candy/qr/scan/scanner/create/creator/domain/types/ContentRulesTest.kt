package candy.qr.scan.scanner.create.creator.domain.types

import barcode.BarcodeType
import candy.qr.scan.scanner.create.creator.model.BarcodeModel
import content.ContentBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

/** The QR text per type (ContentBuilder), in the forms the scan screen sorts back into that type. */
class ContentRulesTest {

    private fun build(type: BarcodeType, fill: BarcodeModel.() -> Unit) =
        ContentBuilder.buildContent(BarcodeModel(type = type).apply(fill))

    @Test
    fun eachTypeHasItsForm() {
        assertEquals("Hello", build(BarcodeType.Text) { content = "Hello" })
        // a template's preset text stands in for an empty content
        assertEquals("Preset", build(BarcodeType.Text) { txt = "Preset" })
        assertEquals("https://candy.example/a", build(BarcodeType.URL) { content = "candy.example/a" })
        assertEquals("http://candy.example", build(BarcodeType.URL) { content = "http://candy.example" })
        assertEquals("MAILTO:bo@candy.example?subject=Re&body=Ok",
            build(BarcodeType.Email) { email = "bo@candy.example"; subject = "Re"; content = "Ok" })
        assertEquals("SMSTO:5551234:On my way", build(BarcodeType.SMS) { phone = "5551234"; content = "On my way" })
        assertEquals("TEL:5551234", build(BarcodeType.Phone) { content = "5551234" })
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nN:Ann Lee\nTEL:5550001\nEMAIL:ann@candy.example\nEND:VCARD",
            build(BarcodeType.Contact) { name = "Ann Lee"; phone = "5550001"; email = "ann@candy.example" })
        // special characters of the Wi-Fi form are escaped; no password is an open network
        assertEquals("WIFI:T:WPA;S:a\\;b\\,c;P:p\\:\\\"q\\\\;;",
            build(BarcodeType.WIFI) { network = "a;b,c"; password = "p:\"q\\" })
        assertEquals("WIFI:T:nopass;S:Home;P:;;", build(BarcodeType.WIFI) { network = "Home" })
        assertEquals("maps://?q=Main St 5", build(BarcodeType.Address) { content = "Main St 5" })
        assertEquals("https://www.instagram.com/candy", build(BarcodeType.Instagram) { content = "candy" })
        assertEquals("https://m.twitch.tv/candy", build(BarcodeType.Twitch) { content = "https://m.twitch.tv/candy" })
    }
}
