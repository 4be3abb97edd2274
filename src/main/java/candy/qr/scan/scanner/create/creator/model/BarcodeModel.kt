/*
 * Editable form data for one barcode, with fields for every supported content kind. It is written
 * to a parcel in declaration order, with the optional template marked by a flag, and the reading
 * side must keep that exact order.
 */
package candy.qr.scan.scanner.create.creator.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import barcode.BarcodeType
import barcode.QrTemplate
import app.parcel.ModelParcelCreator

data class BarcodeModel(
    var txt: String?,
    var type: BarcodeType,
    var template: QrTemplate?,
    var color: Int,
    var subject: String?,
    var content: String?,
    var phone: String?,
    var name: String?,
    var email: String?,
    var network: String?,
    var password: String?
) : Parcelable {

    /**
     * Starts a text barcode in black, with every detail field set to an empty string rather than
     * null.
     */
    constructor(
        txt: String? = "",
        type: BarcodeType = BarcodeType.Text,
        template: QrTemplate? = null
    ) : this(txt, type, template, Color.BLACK, "", "", "", "", "", "", "")

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BarcodeModel> = ModelParcelCreator(5) as Parcelable.Creator<BarcodeModel>
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(txt)
        dest.writeString(type.name)
        // Writes 0 for no template, or 1 and then the name; the reader must read the flag before
        // it reads a name.
        if (template == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(template!!.name)
        }
        // Color goes as a raw ARGB int, so Color.BLACK writes the value of that constant.
        dest.writeInt(color)
        dest.writeString(subject)
        dest.writeString(content)
        dest.writeString(phone)
        dest.writeString(name)
        dest.writeString(email)
        dest.writeString(network)
        dest.writeString(password)
    }
}
