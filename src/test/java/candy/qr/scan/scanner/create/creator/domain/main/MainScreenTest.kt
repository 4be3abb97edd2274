/*
 * Robolectric tests that seed the shared database with scan and creation records at far-future
 * timestamps. They open the main and history screens and check which records the lists show, in
 * what order, and which screen a row or button starts. Rows go in through the two DAOs before a
 * screen is built and are deleted by timestamp after each test. idle moves the main looper 500 ms
 * so that list loading posted there finishes before a list is read.
 */
package candy.qr.scan.scanner.create.creator.domain.main

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.res.ViewIds
import barcode.BarcodeType
import candy.qr.scan.scanner.create.creator.domain.settings.HistoryActivity
import candy.qr.scan.scanner.create.creator.domain.settings.fragment.CreateHistoryFragment
import candy.qr.scan.scanner.create.creator.domain.settings.fragment.ScanHistoryFragment
import candy.qr.scan.scanner.create.creator.model.AnalyzeQR
import candy.qr.scan.scanner.create.creator.model.CreateQR
import candy.qr.scan.scanner.create.creator.sqlt.CandyDatabase
import history.HistoryAdapter
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen's newest records and buttons, and the two history tabs. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private val scans = CandyDatabase.db().qrRecordDao()
    private val created = CandyDatabase.db().createQrDao()
    // Far ahead of every other test's rows, so these are the newest in the shared database.
    private val t = 4_000_000_000_000L

    /**
     * Deletes t+1 to t+7 in both tables, which covers every timestamp these tests insert.
     */
    @After
    fun clean() = (1..7L).forEach { scans.deleteByTimestamp(t + it); created.deleteByTimestamp(t + it) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Maps each row to its text, whichever of the two record types it is.
     */
    private fun texts(list: RecyclerView) =
        (list.adapter as HistoryAdapter).items.map { if (it is AnalyzeQR) it.result else (it as CreateQR).result }

    /** Taps row [row] and returns the started screen's class name and its record extra. */
    private fun open(screen: Activity, list: RecyclerView, row: Int): Pair<String?, Any?> {
        // The row must already be laid out, or the !! throws.
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val next = shadowOf(screen).nextStartedActivity
        // Scan rows carry the record under analyzeQR and created rows under qr. Whichever is
        // present is returned.
        return next.component?.className to next.extras?.let { it.get("analyzeQR") ?: it.get("qr") }
    }

    @Test
    fun sixNewestMixedNewestFirstAndRowsOpenTheirResults() {
        // Scans at t+1, 3, 5 and 7 and creations at t+2, 4 and 6 interleave by time.
        for (i in 1..7L step 2) scans.insertBarcode(AnalyzeQR(t + i, "m-s$i", BarcodeType.URL))
        for (i in 2..6L step 2) created.insert(CreateQR(t + i, "m-c$i", BarcodeType.Text))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val list = main.findViewById<RecyclerView>(ViewIds.recycler_view)
        // Seven records: the oldest (m-s1) is left out.
        assertEquals(listOf("m-s7", "m-c6", "m-s5", "m-c4", "m-s3", "m-c2"), texts(list))
        assertFalse(main.findViewById<View>(ViewIds.no_history_tv).isVisible)
        // Row 0 is the scan at t+7, which opens the analyze result screen. Row 1 is the creation
        // at t+6, which opens the reported screen.
        assertEquals("$PKG.scan.AnalyzeResultActivity" to AnalyzeQR(t + 7, "m-s7", BarcodeType.URL), open(main, list, 0))
        assertEquals("$PKG.template.ReportedActivity" to CreateQR(t + 6, "m-c6", BarcodeType.Text), open(main, list, 1))
    }

    @Test
    fun buttonsOpenTheirScreensAndEmptyLabelFollowsTheRecords() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The expected label follows the database as it stands, because other tests may have left
        // rows in it.
        val empty = scans.getRecentRecords(1).isEmpty() && created.getRecentRecords(1).isEmpty()
        assertEquals(empty, main.findViewById<View>(ViewIds.no_history_tv).isVisible)
        val targets = mapOf(
            ViewIds.settings_iv to "settings.SettingsActivity", ViewIds.more_tv to "settings.HistoryActivity",
            ViewIds.scan_tv to "scan.ScanningActivity", ViewIds.create_tv to "types.TypesActivity",
            ViewIds.template_tv to "template.TemplateActivity"
        )
        // nextStartedActivity takes one start each time, so every button must start exactly one
        // screen.
        for ((id, screen) in targets) {
            main.findViewById<View>(id).performClick()
            assertEquals("$PKG.$screen", shadowOf(main).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun historyTabsFollowThePagerAndRowsOpenTheirResults() {
        scans.insertBarcode(AnalyzeQR(t + 1, "h-scan", BarcodeType.Text))
        created.insert(CreateQR(t + 2, "h-made", BarcodeType.Phone))
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        idle()
        val tabs = history.findViewById<LinearLayout>(ViewIds.indicator)
        val pager = history.findViewById<ViewPager2>(ViewIds.view_pager2)
        // Indices of the indicator children that are marked selected.
        fun selected() = (0 until tabs.childCount).filter { tabs.getChildAt(it).isSelected }
        // Finds the page's list through its fragment type, so page order does not matter.
        fun page(type: Class<*>) = history.supportFragmentManager.fragments
            .first { type.isInstance(it) }.requireView().findViewById<RecyclerView>(ViewIds.recycler_view)

        assertEquals(listOf(0), selected())
        assertEquals("h-scan", texts(page(ScanHistoryFragment::class.java)).first())
        // Tapping the second tab must move the pager and the selection together.
        tabs.getChildAt(1).performClick()
        idle()
        assertEquals(1, pager.currentItem)
        assertEquals(listOf(1), selected())
        val made = page(CreateHistoryFragment::class.java)
        assertEquals("h-made", texts(made).first())
        assertEquals("$PKG.template.ReportedActivity" to CreateQR(t + 2, "h-made", BarcodeType.Phone), open(history, made, 0))

        // Setting the pager directly checks the other direction: the tabs follow the pager.
        pager.currentItem = 0
        idle()
        assertEquals(listOf(0), selected())
        assertEquals("$PKG.scan.AnalyzeResultActivity" to AnalyzeQR(t + 1, "h-scan", BarcodeType.Text),
            open(history, page(ScanHistoryFragment::class.java), 0))
    }

    private companion object {
        /**
         * Expected screen class names are built under this package.
         */
        const val PKG = "candy.qr.scan.scanner.create.creator.domain"
    }
}
