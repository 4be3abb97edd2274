/*
 * Drives the template path through three screens under Robolectric, building each next activity
 * from the intent that the previous one started: the template grid, the templating screen, and the
 * generated-code screen. Helpers find list rows by adapter position, take the bitmap out of an
 * ImageView and decode it with ZXing, so the assertions check the rendered image itself and not
 * only view state. The first test also reads the database and checks that exactly one row carries
 * its unique text. The second test checks that the type pager, its indicator dots, the row label
 * colours and the input form follow one another.
 */
package candy.qr.scan.scanner.create.creator.domain.template

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.res.ViewIds
import barcode.BarcodeType
import barcode.QrTemplate
import barcode.creator.adapter.CreatorInputsAdapter
import candy.qr.scan.scanner.create.creator.awaitOnMain
import candy.qr.scan.scanner.create.creator.sqlt.CandyDatabase
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Template grid -> templating (type pages, form, colours) -> "create" (CREATED gate) -> generated-code screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplateFlowTest {

    /**
     * findViewHolderForAdapterPosition gives null for a position that has no bound view holder,
     * for example one scrolled out of view, and the !! turns that into a NullPointerException, so
     * only rows that are already laid out can be reached.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    /** Row [position] of type page [page]: the pages are the rows of the pager's own list. */
    private fun typeRow(activity: Activity, page: Int, position: Int) =
        row(row(activity.findViewById<ViewPager2>(ViewIds.view_pager2).getChildAt(0) as RecyclerView, page) as RecyclerView, position)

    /**
     * The cast requires a BitmapDrawable. Any other drawable makes the helper throw
     * ClassCastException.
     */
    private fun bitmap(view: ImageView) = (view.drawable as BitmapDrawable).bitmap

    /**
     * The pixels are read row by row with a stride equal to the width, so pixel (x, y) sits at
     * index y * width + x. A 2 by 3 bitmap gives 6 ints.
     */
    private fun pixels(b: Bitmap) = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }

    /**
     * RGBLuminanceSource turns the ARGB ints into luminance and HybridBinarizer thresholds them.
     * QRCodeReader throws when it finds no code, so an unreadable image fails the test with an
     * exception rather than with an assertion.
     */
    private fun decode(b: Bitmap) = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(b.width, b.height, pixels(b))))).text

    /**
     * nextStartedActivity takes the intent off the shadow's queue, so each call yields the next
     * started activity, and a null result becomes an AssertionError.
     */
    private fun started(activity: Activity): Intent =
        awaitOnMain { shadowOf(activity).nextStartedActivity } ?: throw AssertionError("nothing started")

    /**
     * Gives one isSelected flag per indicator child, in order, so [false, true] means the second
     * dot is lit.
     */
    private fun dots(activity: Activity) = (activity.findViewById<ViewGroup>(ViewIds.indicator)).let { g -> (0 until g.childCount).map { g.getChildAt(it).isSelected } }

    @Test
    fun templateGridToGeneratedCodeStoredOnce() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // lists are laid out before rows are looked up.
        val grid = Robolectric.buildActivity(TemplateActivity::class.java).setup().get()
        val cells = grid.findViewById<RecyclerView>(ViewIds.recycler_view)
        assertEquals(18, cells.adapter!!.itemCount)
        // Row 0's preview image must decode to the fixed text "hello".
        assertEquals("hello", decode(bitmap(row(cells, 0).findViewById(ViewIds.barcode_iv))))
        // Position 4 is the fifth cell, so the expected extra is Template5: zero-based rows pair
        // with one-based template names.
        row(cells, 4).performClick()
        val intent = started(grid)
        assertEquals(QrTemplate.Template5, intent.getSerializableExtra("template"))

        // The captured intent builds the templating screen, so it receives the template extra just
        // as a real launch would.
        val screen = Robolectric.buildActivity(TemplatingActivity::class.java, intent).setup().get()
        typeRow(screen, 1, 1).performClick() // Instagram, second page
        // Idling runs the work that the click posted, so the form for the new type is in place
        // before text is typed into it.
        shadowOf(Looper.getMainLooper()).idle()
        // The nanoTime suffix makes the text unique per run, so the database filter below picks
        // only this run's row even when earlier runs stored codes.
        val text = "tpl_flow_${System.nanoTime()}"
        screen.findViewById<EditText>(ViewIds.inputs).setText(text)
        // Colour row 3 is the fourth swatch, whose colour is asserted below.
        row(screen.findViewById(ViewIds.colors_rv), 3).performClick()
        screen.findViewById<TextView>(ViewIds.create_tv).performClick()

        val generated = Robolectric.buildActivity(ReportedActivity::class.java, started(screen)).setup().get()
        assertEquals("Instagram", generated.findViewById<TextView>(ViewIds.types_tv).text.toString())
        // Bitmap.sameAs compares dimensions, config and every pixel, so the template image must
        // match the decoded icon resource exactly.
        val template = BitmapFactory.decodeResource(generated.resources, QrTemplate.Template5.iconRes)
        assertTrue(bitmap(generated.findViewById(ViewIds.template_iv)).sameAs(template))
        val code = bitmap(generated.findViewById(ViewIds.generated_iv))
        val green = 0xFF2E7D32.toInt() // the fourth swatch
        // The code must hold only white and the chosen swatch colour, with no blended edge pixels.
        // This also keeps the decode below reliable.
        assertEquals(setOf(Color.WHITE, green), pixels(code).toSet())
        assertEquals("https://www.instagram.com/$text", decode(code))

        // endsWith is used because the stored result is the full profile URL with the typed text
        // at its end. A row whose result is null would make the !! throw.
        val stored = CandyDatabase.database.createQrDao().loadCreatedQr().filter { it.result!!.endsWith(text) }
        assertEquals(1, stored.size)
        // The three fields are compared as one list, so a mismatch shows all of them at once.
        assertEquals(listOf(BarcodeType.Instagram, green, QrTemplate.Template5), stored[0].let { listOf(it.type, it.color, it.template) })
    }

    @Test
    fun typePagesFollowSelectionAndIndicator() {
        // The intent carries only the template extra, so the screen is opened without going
        // through the grid.
        val intent = Intent().putExtra("template", QrTemplate.Template1)
        val screen = Robolectric.buildActivity(TemplatingActivity::class.java, intent).setup().get()
        val pager = screen.findViewById<ViewPager2>(ViewIds.view_pager2)
        val form = screen.inputAdapter.value as CreatorInputsAdapter
        // opens on the page of the preselected type, its dot lit and its form shown
        assertEquals(1, pager.currentItem)
        assertEquals(listOf(false, true), dots(screen))
        assertEquals(BarcodeType.Facebook, form.model.type)
        // Reads the text colour of a type row's label: "#f13738" marks the selected type and
        // "#333333" the others.
        val label = { page: Int, position: Int -> typeRow(screen, page, position).findViewById<TextView>(ViewIds.types_tv).currentTextColor }
        assertEquals(Color.parseColor("#f13738"), label(1, 0))

        // Passing false skips the smooth scroll, so the page changes at once. The idle below lets
        // the page callback update the dots.
        pager.setCurrentItem(0, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false), dots(screen))
        // Row 2 of page 0 is Email.
        typeRow(screen, 0, 2).performClick() // Email
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BarcodeType.Email, form.model.type)
        // isShown requires the view and all of its ancestors to be visible and attached, so the
        // Email fields must really be on screen.
        assertTrue(screen.findViewById<View>(ViewIds.email_inputs).isShown)
        assertEquals(Color.parseColor("#f13738"), label(0, 2))
        // Row 0 falls back to the plain colour, which shows that the selection moved rather than
        // being added.
        assertEquals(Color.parseColor("#333333"), label(0, 0))
    }
}
