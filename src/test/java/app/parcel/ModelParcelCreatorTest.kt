/*
 * Checks that the barcode models survive a write to an Android Parcel and a read back through
 * their CREATOR objects. The result is compared with the original using equals, so every field
 * must be written and read in matching order.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import barcode.BarcodeType
import barcode.QrTemplate
import candy.qr.scan.scanner.create.creator.model.AnalyzeQR
import candy.qr.scan.scanner.create.creator.model.BarcodeModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ModelParcelCreatorTest {
    /**
     * Writes the value and rewinds the parcel to position 0, so the creator reads from the start.
     * The parcel is recycled in finally, whether or not reading throws.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun analyzeQrRoundTrips() {
        val scan = AnalyzeQR(1_700_000_000_000, "TEL:123", BarcodeType.Phone)
        assertEquals(scan, roundTrip(scan, AnalyzeQR.CREATOR))
    }

    @Test
    fun barcodeModelRoundTripsWithAndWithoutTemplate() {
        // Fills nearly every field and leaves one null, so both set and null values are written
        // and read back.
        val withTemplate = BarcodeModel("t", BarcodeType.Email, QrTemplate.Template7, 0x123456,
            "subj", "body", null, "name", "a@b.c", "net", "pw")
        assertEquals(withTemplate, roundTrip(withTemplate, BarcodeModel.CREATOR))
        // A model built from text alone leaves the other fields, template included, at their
        // defaults, which covers the path without a template.
        val plain = BarcodeModel("only text")
        assertEquals(plain, roundTrip(plain, BarcodeModel.CREATOR))
    }
}
