/*
 * Drives the type path: the types grid starts the form screen, the form's create button starts the
 * generated-code screen, and save writes an image through the media store. Each case types into
 * fields found by resource name, taps a swatch, checks the rendered code by its pixels and by
 * ZXing decoding, recreates the screen, checks the stored row, and then counts the gallery before
 * and after saving. The second test registers a content provider under the media store authority
 * that either throws on insert or hands out a file that cannot be written, and checks that no
 * toast appears in either case.
 */
package candy.qr.scan.scanner.create.creator.domain.types

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.res.ViewIds
import barcode.BarcodeType
import candy.qr.scan.scanner.create.creator.awaitOnMain
import candy.qr.scan.scanner.create.creator.domain.template.ReportedActivity
import candy.qr.scan.scanner.create.creator.model.CreateQR
import candy.qr.scan.scanner.create.creator.sqlt.CandyDatabase
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/** Type grid -> form -> "create" (CREATED gate) -> generated-code screen -> save. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateByTypeTest {

    /**
     * Looks a list up by id and returns its row at the given adapter position. It throws if that
     * row is not laid out.
     */
    private fun row(activity: Activity, list: Int, position: Int) =
        activity.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * The intent is consumed from the shadow's queue, so a second call returns the next started
     * activity. Null becomes an AssertionError.
     */
    private fun started(activity: Activity): Intent =
        awaitOnMain { shadowOf(activity).nextStartedActivity } ?: throw AssertionError("nothing started")

    /**
     * Queries all external images. The !! requires a non-null cursor, and use closes the cursor
     * after its count is read.
     */
    private fun galleryCount() = ApplicationProvider.getApplicationContext<Application>().contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { it.count }

    @Test
    fun wifiAndEmailCodesInTwoColours() {
        // Sets Robolectric's external storage state to mounted before any screen is built, so code
        // that reads Environment.getExternalStorageState sees MEDIA_MOUNTED.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // grid row, fields typed, colour row position, its colour (ColorItem), the expected QR text
        val cases = listOf(
            listOf(6, mapOf("network_inputs" to "Cafe;7", "password_inputs" to "pa:ss"), 1, 0xFFC62828.toInt(),
                "WIFI:T:WPA;S:Cafe\\;7;P:pa\\:ss;;"),
            listOf(2, mapOf("email_inputs" to "ann@candy.example", "subject_inputs" to "Hi", "content_inputs" to "Tea at 5"),
                5, 0xFF1565C0.toInt(), "MAILTO:ann@candy.example?subject=Hi&body=Tea at 5"))
        // Destructuring a List<Any> uses component1 to component5, so each case needs at least
        // five entries, and the casts below recover their types.
        for ((position, fields, swatch, colour, text) in cases) {
            val types = Robolectric.buildActivity(TypesActivity::class.java).setup().get()
            // Grid row 6 opens the Wi-Fi form and row 2 the Email form, as the title check below
            // confirms.
            row(types, ViewIds.recycler_view, position as Int).performClick()
            val form = Robolectric.buildActivity(CreatingActivity::class.java, started(types)).setup().get()
            // Only the two positions in the cases table occur, so any position other than 6 stands
            // for Email.
            val title = if (position == 6) "Wi-Fi" else "Email"
            assertEquals(title, form.findViewById<TextView>(ViewIds.title_tv).text.toString())
            @Suppress("UNCHECKED_CAST")
            for ((id, value) in fields as Map<String, String>) {
                // getIdentifier resolves each field name to its id in the app package at run time,
                // so the cases table can name views as strings.
                form.findViewById<EditText>(form.resources.getIdentifier(id, "id", form.packageName)).setText(value)
            }
            // the selection mark moves from the first swatch to the tapped one
            row(form, ViewIds.colors_rv, swatch as Int).performClick()
            // Idling lets the swatch list rebind before the flags are read.
            shadowOf(Looper.getMainLooper()).idle()
            val flag = ViewIds.flag_iv
            // A null drawable on the first swatch's flag shows that its mark was cleared.
            assertNull(row(form, ViewIds.colors_rv, 0).findViewById<ImageView>(flag).drawable)
            assertNotNull(row(form, ViewIds.colors_rv, swatch).findViewById<ImageView>(flag).drawable)

            form.findViewById<TextView>(ViewIds.create_tv).performClick()
            val reportedIntent = started(form)
            // Checks the class of the started component, so a different target screen fails here
            // rather than later.
            assertEquals(ReportedActivity::class.java.name, reportedIntent.component!!.className)
            // The controller is kept so that the same screen can be recreated below.
            val controller = Robolectric.buildActivity(ReportedActivity::class.java, reportedIntent).setup()
            assertEquals(title, controller.get().findViewById<TextView>(ViewIds.types_tv).text.toString())

            val bitmap = (controller.get().findViewById<ImageView>(ViewIds.generated_iv).drawable as BitmapDrawable).bitmap
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            // The bitmap must hold exactly white and the case's colour.
            assertEquals(setOf(Color.WHITE, colour), pixels.toSet())
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            // The decoded text carries the escaping of the Wi-Fi form: "Cafe;7" becomes "Cafe\;7"
            // and "pa:ss" becomes "pa\:ss".
            assertEquals(text, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)

            // stored once, also when the screen is recreated (rotation)
            controller.recreate()
            // Exact equality on the result picks this case's row, and a size of 1 after recreate
            // shows the new screen instance stored nothing further.
            val stored = CandyDatabase.database.createQrDao().loadCreatedQr().filter { it.result == text }
            assertEquals(1, stored.size)
            // The colour is stored as the same ARGB int that was drawn.
            assertEquals(colour, stored[0].color)

            // Comparing the counts before and after the save shows it added exactly one image.
            val before = galleryCount()
            controller.get().findViewById<TextView>(ViewIds.save_tv).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(before + 1, galleryCount())
            // ShadowToast records the text of the most recent toast.
            assertEquals("Saved successfully.", ShadowToast.getTextOfLatestToast())
        }
    }

    /** A gallery that refuses the row (no permission), or whose disk is full. */
    class FailingGallery : ContentProvider() {
        /**
         * When refuse is off, insert returns the given URI with "1" appended, so the save goes on
         * to open that row for writing.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri =
            if (refuse) throw SecurityException("permission denied") else Uri.withAppendedPath(uri, "1")
        /**
         * Opening /dev/full succeeds, but writing to it fails for lack of space, so the save fails
         * only when the data is written.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File("/dev/full"), ParcelFileDescriptor.MODE_WRITE_ONLY)
        /**
         * The remaining overrides give fixed answers: update reports one row, query gives no
         * cursor, getType gives null and delete reports no rows.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?) = null
        override fun getType(uri: Uri) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        /**
         * The flag lives in the companion object, so the test can switch it on whichever provider
         * instance was registered.
         */
        companion object { var refuse = false }
    }

    @Test
    fun failedSaveClaimsNoSuccess() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Registering under MediaStore.AUTHORITY routes the resolver's media store calls to this
        // provider.
        Robolectric.buildContentProvider(FailingGallery::class.java).create(ProviderInfo().apply { authority = MediaStore.AUTHORITY })
        // The generated-code screen is built directly from a "qr" extra, so the form path is
        // skipped.
        val intent = Intent().putExtra("qr", CreateQR(result = "no room", type = BarcodeType.Text))
        val screen = Robolectric.buildActivity(ReportedActivity::class.java, intent).setup().get()
        // The first pass fails at insert and the second fails at write.
        for (refuse in listOf(true, false)) {
            FailingGallery.refuse = refuse
            screen.findViewById<TextView>(ViewIds.save_tv).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // A null latest toast means that no toast was shown at all, in either pass.
            assertNull(ShadowToast.getTextOfLatestToast())
        }
    }
}
