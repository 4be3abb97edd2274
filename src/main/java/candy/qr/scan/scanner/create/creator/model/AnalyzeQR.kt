/*
 * Parcelable record of an analysed scan result and its barcode type, written as timestamp, result
 * text and type name; the reader must use the same order.
 */
package candy.qr.scan.scanner.create.creator.model

import android.os.Parcel
import android.os.Parcelable
import barcode.BarcodeType
import app.parcel.ModelParcelCreator

data class AnalyzeQR(
    val timestamp: Long = System.currentTimeMillis(),
    val result: String?,
    val type: BarcodeType = BarcodeType.Text
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnalyzeQR> = ModelParcelCreator(4) as Parcelable.Creator<AnalyzeQR>
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeLong(timestamp)
        writeString(result)
        // The type goes as its enum name, so renaming a constant breaks reading older parcels.
        writeString(type.name)
    }
}
