package content

import barcode.BarcodeType
import candy.qr.scan.scanner.create.creator.model.BarcodeModel

/**
 * The text a created code holds for its type, in the forms the scan screen sorts back into that
 * type (MAILTO:, SMSTO:, TEL:, BEGIN:VCARD, WIFI:, maps://?q=, the network's host, https:// for a URL).
 */
object ContentBuilder {

    @JvmStatic
    fun buildContent(model: BarcodeModel): String? {
        val text = model.content.orEmpty().ifEmpty { model.txt.orEmpty() }
        return when (model.type) {
            BarcodeType.Email -> "MAILTO:${model.email.orEmpty()}?subject=${model.subject.orEmpty()}&body=$text"
            BarcodeType.SMS -> "SMSTO:${model.phone.orEmpty()}:$text"
            BarcodeType.Phone -> "TEL:$text"
            BarcodeType.Contact ->
                "BEGIN:VCARD\nVERSION:3.0\nN:${model.name.orEmpty()}\nTEL:${model.phone.orEmpty()}\n" +
                        "EMAIL:${model.email.orEmpty()}\nEND:VCARD"
            BarcodeType.URL -> if (text.isBlank() || text.startsWith("http://") || text.startsWith("https://")) text else "https://$text"
            BarcodeType.WIFI -> model.password.orEmpty().let { pass ->
                "WIFI:T:${if (pass.isEmpty()) "nopass" else "WPA"};S:${wifiEscape(model.network.orEmpty())};P:${wifiEscape(pass)};;"
            }
            BarcodeType.Address -> "maps://?q=$text"
            BarcodeType.Facebook -> onHost("facebook.com", text)
            BarcodeType.Instagram -> onHost("instagram.com", text)
            BarcodeType.Twitter -> onHost("twitter.com", text)
            BarcodeType.TikTok -> onHost("tiktok.com", text)
            BarcodeType.Reddit -> onHost("reddit.com", text)
            BarcodeType.Pinterest -> onHost("pinterest.com", text)
            BarcodeType.Twitch -> onHost("twitch.tv", text)
            BarcodeType.Likee -> onHost("likee.video", text)
            else -> text
        }
    }

    /** The Wi-Fi form's special characters (\ ; , : ") take a backslash. */
    private fun wifiEscape(text: String) = text.replace(Regex("""([\\;,:"])"""), """\\$1""")

    /** A profile link on host: the text itself when it names the host, else the text as a path. */
    private fun onHost(host: String, text: String) =
        if (text.contains(host)) text else "https://www.$host/$text"
}
