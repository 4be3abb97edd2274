/*
 * Rebuilds objects from a Parcel through one Parcelable.Creator shared by many types, where the
 * creatorType given at construction picks the type that createFromParcel reads and the element
 * type that newArray allocates. Each branch reads fields in a fixed order, so whatever wrote the
 * parcel must have written the same fields in the same order and with the same types. Any code
 * value without its own branch falls through to Requirements. Some branches hand the parcel to the
 * type's own CREATOR or parcel constructor instead of reading fields here.
 */
package app.parcel

import com.google.common.collect.ImmutableList

import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavBackStackEntryState

import barcode.BarcodeType
import barcode.QrTemplate

import candy.qr.scan.scanner.create.creator.model.AnalyzeQR
import candy.qr.scan.scanner.create.creator.model.BarcodeModel
import candy.qr.scan.scanner.create.creator.model.CreateQR

import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.metadata.flac.PictureFrame
import com.google.android.exoplayer2.metadata.flac.VorbisComment
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame
import com.google.android.exoplayer2.scheduler.Requirements

//This class contains methods to generate instances require for inflating parcel bundle  object(s) into actual objects
class ModelParcelCreator(val creatorType: Int) : Parcelable.Creator<Any> {

    //    0: TextInformationFrame
//    1: UrlLinkFrame
//    2: NavBackStackEntryState
//    3: AppInfoTable
//    4: AnalyzeQR
//    5: BarcodeModel
//    6: CreateQR
//    7: PictureFrame
//    8: VorbisComment
//    9: EventMessage
//    else: Requirements

    //This method contains code to create new object instance, the type of instance created depend on creator type
    override fun createFromParcel(source: Parcel): Any = when (creatorType) {
        0 -> {
            // The id is asserted non-null, so a null id throws before the description and values
            // are read.
            val id = source.readString()!!
            val description = source.readString()
            // copyOf puts the string array into an immutable list, and a null array throws at the
            // !! before the frame is built.
            val values: ImmutableList<String> = ImmutableList.copyOf(source.createStringArray()!!)
            TextInformationFrame(id, description, values)
        }

        1 -> UrlLinkFrame.CREATOR.createFromParcel(source)
        2 -> NavBackStackEntryState(source)
        3 -> {
            // On the wire the name comes before the int, even though the constructor takes the int
            // first, so the name is read into a local before readInt runs.
            val name = source.readString()!!
            AppInfoTable(source.readInt(), name)
        }

        // The layout is a long, a nullable string, then an enum name; valueOf throws if that name
        // matches no BarcodeType constant.
        4 -> AnalyzeQR(
            source.readLong(), source.readString(),
            BarcodeType.valueOf(source.readString()!!)
        )

        // The int before the optional QrTemplate is a presence flag: 0 gives null and no name is
        // read, while any other value reads a template name next. Kotlin evaluates arguments left
        // to right, which keeps this read order.
        5 -> BarcodeModel(
            source.readString(), BarcodeType.valueOf(source.readString()!!),
            if (source.readInt() == 0) null else QrTemplate.valueOf(source.readString()!!),
            source.readInt(), source.readString(), source.readString(), source.readString(),
            source.readString(), source.readString(), source.readString(), source.readString()
        )

        // This uses the AnalyzeQR layout plus one int, then the flagged optional QrTemplate, whose
        // flag is read only after that int.
        6 -> CreateQR(
            source.readLong(), source.readString(),
            BarcodeType.valueOf(source.readString()!!), source.readInt(),
            if (source.readInt() == 0) null else QrTemplate.valueOf(source.readString()!!)
        )

        7 -> PictureFrame.CREATOR.createFromParcel(source)
        8 -> VorbisComment.CREATOR.createFromParcel(source)
        9 -> EventMessage.CREATOR.createFromParcel(source)
        else -> Requirements(source.readInt())
    }

    //This method contains code to create new object instance array of specified size, the type of instance created depend on creator type
    override fun newArray(size: Int): Array<Any?> = when (creatorType) {
        // The element type follows creatorType so that the array's runtime class matches what
        // createFromParcel returns; the cast only widens the static type.
        0 -> arrayOfNulls<TextInformationFrame>(size) as Array<Any?>
        1 -> arrayOfNulls<UrlLinkFrame>(size) as Array<Any?>
        2 -> arrayOfNulls<NavBackStackEntryState>(size) as Array<Any?>
        3 -> arrayOfNulls<AppInfoTable>(size) as Array<Any?>
        4 -> arrayOfNulls<AnalyzeQR>(size) as Array<Any?>
        5 -> arrayOfNulls<BarcodeModel>(size) as Array<Any?>
        6 -> arrayOfNulls<CreateQR>(size) as Array<Any?>
        7 -> arrayOfNulls<PictureFrame>(size) as Array<Any?>
        8 -> arrayOfNulls<VorbisComment>(size) as Array<Any?>
        9 -> arrayOfNulls<EventMessage>(size) as Array<Any?>
        else -> arrayOfNulls<Requirements>(size) as Array<Any?>
    }
}
