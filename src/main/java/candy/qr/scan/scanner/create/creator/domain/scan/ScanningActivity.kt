/*
 * Runs a camera code scanner: each decoded text is given a BarcodeType from its prefix or content,
 * saved as an AnalyzeQR record in the database, and then handed with that record to the ad
 * manager. The camera starts in setupViews only when the CAMERA permission is already held;
 * otherwise a permission request is launched, and onResumedAgain re-checks and starts it. onPause
 * unbinds every camera use case and pauses the finder's scan-line animation, so the camera is
 * restarted on each resume. onDestroy releases the view model.
 */
package candy.qr.scan.scanner.create.creator.domain.scan

import ui.actions.ActivityLauncher
import ui.actions.ActivityValueSupplier
import ui.actions.ClickListener
import ui.actions.FinderLayoutListener
import actions.ScanActivityResultCallback
import app.ads.AdManager
import app.ads.AdPlacement
import analyzer.ScanAnalyzer
import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import candy.qr.scan.scanner.create.creator.domain.base.QuickActivity
import candy.qr.scan.scanner.create.creator.model.AnalyzeQR
import candy.qr.scan.scanner.create.creator.model.BarcodeModel
import candy.qr.scan.scanner.create.creator.sqlt.CandyDatabase
import com.king.logx.LogX
import androidx.core.content.ContextCompat
import contract.LaunchContract
import barcode.BarcodeType
import app.ui.binding.ScannerBinding
import app.webview.compat.ScanContract
import app.webview.compat.ScanViewModel
import scanning.ScanResult
import kotlin.math.max

class ScanningActivity : QuickActivity<ScannerBinding>(), ScanContract {

    companion object {
        const val DEFAULT_RESULT = 0
    }

    /**
     * Created on first access, which first happens in setupViews through scanViewModel.
     */
    private val viewModel by lazy(ActivityValueSupplier(this, 1))
    /**
     * The cast throws ClassCastException if the supplied value is not a ScanViewModel.
     */
    val scanViewModel: ScanViewModel get() = viewModel as ScanViewModel

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity reaches STARTED, as the Activity Result API requires.
     */
    val cameraPermissionLauncher = registerForActivityResult(
        LaunchContract(2), ScanActivityResultCallback(this, 0)
    )

    val resultLauncher = registerForActivityResult(
        LaunchContract(0), ScanActivityResultCallback(this, 1)
    )


    /**
     * A null result, a null value or a blank value does nothing: no record is stored and no ad is
     * shown.
     */
    override fun handleResult(result: ScanResult?) {
        val qrCodeResultValue = result?.value
        if (qrCodeResultValue != null && qrCodeResultValue.isNotBlank()) {
            val barcode = BarcodeModel(qrCodeResultValue, BarcodeType.Text)

            // Detect QR code type from its prefix or content
            barcode.type = when {
                // The first matching branch wins, so the prefix checks come first:
                // "WIFI:S:facebook.com;;" is WIFI, not Facebook.
                qrCodeResultValue.startsWith("MAILTO:", ignoreCase = true) -> BarcodeType.Email
                qrCodeResultValue.startsWith("SMSTO:", ignoreCase = true) -> BarcodeType.SMS
                qrCodeResultValue.startsWith("TEL:", ignoreCase = true) -> BarcodeType.Phone
                qrCodeResultValue.startsWith("BEGIN:VCARD", ignoreCase = true) -> BarcodeType.Contact
                qrCodeResultValue.startsWith("WIFI:", ignoreCase = true) -> BarcodeType.WIFI

                // Social Media Checks (Must be before standard URL)
                qrCodeResultValue.contains("facebook.com", ignoreCase = false) -> BarcodeType.Facebook
                qrCodeResultValue.contains("instagram.com", ignoreCase = false) -> BarcodeType.Instagram
                qrCodeResultValue.contains("twitter.com", ignoreCase = false) -> BarcodeType.Twitter
                qrCodeResultValue.contains("tiktok.com", ignoreCase = false) -> BarcodeType.TikTok
                qrCodeResultValue.contains("reddit.com", ignoreCase = false) -> BarcodeType.Reddit
                qrCodeResultValue.contains("pinterest.com", ignoreCase = false) -> BarcodeType.Pinterest
                qrCodeResultValue.contains("twitch.tv", ignoreCase = false) -> BarcodeType.Twitch
                qrCodeResultValue.contains("likee.video", ignoreCase = false) -> BarcodeType.Likee

                qrCodeResultValue.startsWith("http://", ignoreCase = true) ||
                        qrCodeResultValue.startsWith("https://", ignoreCase = true) -> BarcodeType.URL

                else -> {
                    // Only the exact lowercase scheme "maps" with a non-null "q" query parameter
                    // gives Address. Any other scheme gives Text.
                    try {
                        // Convert string to Uri
                        val uri = Uri.parse(qrCodeResultValue)

                        // Check if it's a maps link with a query
                        if (uri.scheme == "maps" && uri.getQueryParameter("q") != null) {
                            BarcodeType.Address
                        } else null
                    } catch (e: Exception) {
                        e.message
                        // A parse or query failure yields null, so the elvis operator below falls
                        // back to Text.
                        null
                    } ?: BarcodeType.Text // Default if no special pattern is found
                }
            }

            // Only the raw text and the detected type are kept; the BarcodeModel was used just to
            // hold the type.
            val barcodeResult =
                AnalyzeQR(result = qrCodeResultValue, type = barcode.type)

            // Insert the BarcodeResult into the database
            CandyDatabase.DatabaseHolder.getInstance().qrRecordDao.insertBarcode(barcodeResult)

            // The insert above runs first, so the record is written before the ad call, whatever
            // the ad does.
            AdManager.instance.showAdWithTimeout(
                this,
                AdPlacement.SCANNED,
                true,
                ActivityLauncher(this, barcodeResult, 0)
            )

        }
    }

    override fun createBinding(): ScannerBinding {
        return ScannerBinding.inflate(layoutInflater)
    }


    override fun setupViews() {
        // Adjust action bar for status bar
        binding.actionBar.apply {
            layoutParams.apply {
                if (this is ViewGroup.MarginLayoutParams) {
                    // 44dp converted to pixels with the system display metrics. For example, at
                    // density 2.75 this is 121 px.
                    val margin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 44f, Resources.getSystem().displayMetrics
                    ).toInt()

                    val statusBarHeight = Resources.getSystem().getDimensionPixelSize(
                        Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
                    )

                    // The larger of the two values wins: with a 66 px status bar, the margin is
                    // 121 px. This is applied only when the params are MarginLayoutParams.
                    topMargin = max(margin, statusBarHeight)
                }
            }
        }
        val viewModel = scanViewModel
        // Initialize ScanAnalyzer
        viewModel.analyzer = ScanAnalyzer()
        viewModel.host = this


        // Start the camera, or request the camera permission first
        val permissionGranted = ContextCompat.checkSelfPermission(
            this, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        if (!permissionGranted)
            // The camera start is deferred. onResumedAgain checks the permission again when the
            // activity comes back.
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        else {
            scanViewModel.startCamera()
            // Start scanning line
            binding.finderView.startScanning()
        }
        // This runs in both branches, so the finder ends up hidden with no frame bitmap.
        binding.finderView.apply {
            setFrameBitmap(null)
            visibility = View.GONE
        }
        // The listener is called on every global layout pass of the preview's view tree.
        binding.previewView.viewTreeObserver.addOnGlobalLayoutListener(FinderLayoutListener(this))
    }

    /**
     * This pairs with onPause, which unbinds the camera, so each resume with the permission held
     * rebinds it and restarts the scan line.
     */
    override fun onResumedAgain() {
        // Reinitialize scanner if camera permission was granted
        val permissionGranted = ContextCompat.checkSelfPermission(
            this, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        if (permissionGranted) {
            scanViewModel.permissionGranted = true
            scanViewModel.startCamera()
            // Start scanning line
            binding.finderView.startScanning()
        }
    }

    override fun onViewReady() {
        // Set flashlight button click listener
        binding.flashlightIv.setOnClickListener(ClickListener(this, 0))

        // Set pictures button click listener
        binding.picturesIv.setOnClickListener(ClickListener(this, 1))
    }

    override fun onDestroy() {
        // The view model is released before super.onDestroy.
        scanViewModel.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        scanViewModel.cameraProviderFuture?.let { future ->
            try {
                // get() blocks until the provider future completes. A failure is only logged, and
                // the scan line is still paused below.
                future.get().unbindAll()
            } catch (e: Exception) {
                LogX.e(e)
            }
        }

        // Pause scanning line
        binding.finderView.apply {
            scanAnimator.pause()
            // Redraws the view so it shows the paused state.
            invalidate() // Redraw the view
        }
    }


    /**
     * False for this screen.
     */
    override val statusBarLight = false


    /**
     * False, so the top margin for the action bar is set manually in setupViews.
     */
    override val needsStatusBarPadding = false

}
