/*
 * Robolectric tests of scanning. Camera frames and picked images go to the scanning screen, which
 * sorts the decoded text into a BarcodeType, stores an AnalyzeQR and opens the result screen.
 * resultOf idles the looper, rebuilds that result screen from the started intent, and checks what
 * it shows against the stored record. Codes are drawn with QrGenerator, and are written to
 * temporary PNG files when a picture is needed. Camera permission is granted before each test.
 */
package candy.qr.scan.scanner.create.creator.domain.scan

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.SearchManager
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.res.ViewIds
import barcode.BarcodeType
import cameradevice.CameraFrame
import candy.qr.scan.scanner.create.creator.domain.main.PARAM_ANALYZE_QR
import candy.qr.scan.scanner.create.creator.model.AnalyzeQR
import candy.qr.scan.scanner.create.creator.sqlt.CandyDatabase
import generator.QrGenerator
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import scanning.ScanResult

/** Camera frame, picture, torch, result screen. No camera here: CameraX binding fails and is logged. */
@RunWith(RobolectricTestRunner::class)
class ScanFlowTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so the main looper's shadow is looked up on each use.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun grant() = shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

    private fun scanScreen() = Robolectric.buildActivity(ScanningActivity::class.java).setup().get()

    /** The result screen the scan opened, checked for type icon and title, date and text; returns its record. */
    private fun resultOf(scan: Activity, text: String, type: BarcodeType, title: String): AnalyzeQR {
        // Lets the posted result work run before the started intent is read.
        looper.idle()
        val intent = shadowOf(scan).nextStartedActivity
        assertEquals(AnalyzeResultActivity::class.java.name, intent.component!!.className)
        // The result screen is built from the same intent the scan started, as the system would do
        // it.
        val screen = Robolectric.buildActivity(AnalyzeResultActivity::class.java, intent).setup().get()
        val record = screen.getAnalyzeQR()!!
        assertEquals(type, record.type)
        // The icon is compared by the resource id its drawable was created from.
        assertEquals(type.iconRes, shadowOf(screen.binding.typesIv.drawable).createdFromResId)
        assertEquals(text, screen.binding.resultTv.text.toString())
        assertEquals(title, screen.binding.typesTv.text.toString())
        // The date line shows only the day, so it is compared with today's date in yyyy-MM-dd.
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date()), screen.binding.datetimeTv.text.toString())
        // single requires exactly one stored row with this text, so each test scans a text that no
        // other test stores.
        val stored = CandyDatabase.DatabaseHolder.getInstance().qrRecordDao.loadScannedQr().single { it.result == text }
        assertEquals(record.timestamp, stored.timestamp)
        assertTrue(scan.isFinishing)
        return record
    }

    private fun pngOf(text: String?): Uri {
        // With no text, the image is a plain gray 300×300 square with no code in it.
        val bitmap = if (text != null) QrGenerator.generate(Color.BLACK, text)!!
        else Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        val file = File.createTempFile("scan", ".png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun pick(scan: ScanningActivity, uri: Uri) {
        scan.findViewById<View>(ViewIds.pictures_iv).performClick()
        val request = shadowOf(scan).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // receiveResult delivers the picked URI as the answer to the picker request.
        shadowOf(scan).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun frameIsSortedStoredAndShown() {
        val before = System.currentTimeMillis()
        val scan = scanScreen()
        // The sweep: the animator's value (accelerate-decelerate over 1800 ms) moves the line down the frame.
        val finder = scan.binding.finderView
        assertTrue(finder.frameRect != null && finder.visibility == View.VISIBLE)
        // At 450 ms, a quarter of the 1800 ms, the accelerate-decelerate curve gives 14 percent.
        // At 900 ms, the halfway point, it gives 50 percent.
        finder.scanAnimator.currentPlayTime = 450
        assertEquals(14, finder.animatedPercent)
        finder.scanAnimator.currentPlayTime = 900
        assertEquals(50, finder.animatedPercent)

        // The camera goes on sending frames of the same code: only the first is handed on.
        val frame = QrGenerator.generate(Color.BLACK, "https://www.twitch.tv/scan-frame")!!
        scan.scanViewModel.analyze(CameraFrame(frame))
        // The same frame again must start nothing more; the null from nextStartedActivity below
        // checks this.
        scan.scanViewModel.analyze(CameraFrame(frame))
        val record = resultOf(scan, "https://www.twitch.tv/scan-frame", BarcodeType.Twitch, "Twitch")
        assertNull(shadowOf(scan).nextStartedActivity)
        // The stored timestamp is taken while the test runs.
        assertTrue(record.timestamp in before..System.currentTimeMillis())
    }

    @Test
    fun sweepStopsWhenTheScreenCloses() {
        val controller = Robolectric.buildActivity(ScanningActivity::class.java).setup()
        val finder = controller.get().binding.finderView
        finder.startScanning()
        assertTrue(finder.scanAnimator.isStarted)
        // Tearing the screen down must stop the running animator.
        controller.pause().stop().destroy()
        assertFalse(finder.scanAnimator.isStarted)
    }

    @Test
    fun pictureGoesTheSameWay() {
        val scan = scanScreen()
        pick(scan, pngOf("scan picture 5521"))
        resultOf(scan, "scan picture 5521", BarcodeType.Text, "Text")
    }

    @Test
    fun pictureWithoutCodeSaysSo() {
        val scan = scanScreen()
        pick(scan, pngOf(null))
        looper.idle()
        assertEquals("No QR code found in the picture", ShadowToast.getTextOfLatestToast())
        // With no code found, the scanning screen stays open.
        assertFalse(scan.isFinishing)
    }

    @Test
    fun torchSwitches() {
        val scan = scanScreen()
        val button = scan.binding.flashlightIv
        button.performClick()
        // The torch flag and the button's selected state change together on each click.
        assertTrue(scan.scanViewModel.torch && button.isSelected)
        button.performClick()
        assertFalse(scan.scanViewModel.torch || button.isSelected)
    }

    @Test
    fun resultButtons() {
        // Builds a result screen straight from an intent that carries the record, without any
        // scan.
        fun screen(text: String) = Robolectric.buildActivity(
            AnalyzeResultActivity::class.java,
            Intent(app, AnalyzeResultActivity::class.java).putExtra(PARAM_ANALYZE_QR, AnalyzeQR(result = text, type = BarcodeType.Text))
        ).setup().get()

        val link = screen("https://example.com/a")
        // Text that is a link opens a view intent. Plain words start a web search instead.
        link.binding.browserLayout.performClick()
        shadowOf(app).nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://example.com/a", it.dataString)
        }
        val words = screen("candy words")
        words.binding.browserLayout.performClick()
        shadowOf(app).nextStartedActivity.let {
            assertEquals(Intent.ACTION_WEB_SEARCH, it.action)
            assertEquals("candy words", it.getStringExtra(SearchManager.QUERY))
        }
        words.binding.shareLout.performClick()
        shadowOf(app).nextStartedActivity.let {
            assertEquals(Intent.ACTION_SEND, it.action)
            assertEquals("candy words", it.getStringExtra(Intent.EXTRA_TEXT))
        }
        words.binding.copyLout.performClick()
        // Copy puts the text as the first item of the primary clip.
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("candy words", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /** The sorting rules: scheme prefixes ignore case and come first, then hosts (case-sensitive), then http(s) in any case, maps?q=. */
    @Test
    fun typeSorting() {
        val scan = scanScreen()
        // Ordered cases: a mail scheme wins over a host in its body, an upper-case link falls to
        // URL because hosts match case-sensitively, and "maps:?q=" without "//" stays Text.
        val cases = linkedMapOf(
            "mailto:a@b.example?body=facebook.com" to BarcodeType.Email,
            "smsto:555:hi" to BarcodeType.SMS,
            "TEL:555" to BarcodeType.Phone,
            "begin:vcard\nFN:A\nEND:VCARD" to BarcodeType.Contact,
            "WIFI:S:net;T:WPA;P:pw;;" to BarcodeType.WIFI,
            "http://facebook.com/p" to BarcodeType.Facebook,
            "instagram.com/p" to BarcodeType.Instagram,
            "https://twitter.com/p" to BarcodeType.Twitter,
            "https://www.tiktok.com/@p" to BarcodeType.TikTok,
            "https://reddit.com/r/p" to BarcodeType.Reddit,
            "https://pinterest.com/p" to BarcodeType.Pinterest,
            "https://likee.video/p" to BarcodeType.Likee,
            "https://example.com" to BarcodeType.URL,
            "HTTPS://FACEBOOK.COM" to BarcodeType.URL,
            "maps://place?q=Paris" to BarcodeType.Address,
            "maps:?q=x" to BarcodeType.Text,
        )
        for ((text, type) in cases) {
            scan.handleResult(ScanResult(text))
            looper.idle()
            val record = shadowOf(scan).nextStartedActivity.getParcelableExtra<AnalyzeQR>(PARAM_ANALYZE_QR)!!
            // The input text is the assertion message, so a failure names the case.
            assertEquals(text, type, record.type)
        }
        // Blank text and a null result start no screen.
        scan.handleResult(ScanResult(" "))
        scan.handleResult(null)
        looper.idle()
        assertNull(shadowOf(scan).nextStartedActivity)
    }
}
