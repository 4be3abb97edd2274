package app.webview.compat

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import analyzer.ScanAnalyzer
import com.google.common.util.concurrent.ListenableFuture
import com.king.logx.LogX
import java.util.concurrent.Executors

/**
 * Runs the back camera into the preview and hands each frame to the analyzer; a decoded text goes
 * to the host on the main thread.
 */
class ScanViewModel(
    private val context: Context,
    private val owner: LifecycleOwner,
    private val previewView: PreviewView
) : ImageAnalysis.Analyzer {

    var analyzer: ScanAnalyzer? = null
    var host: ScanContract? = null
    var permissionGranted = false
    var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    private var camera: Camera? = null
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())
    /** Set once a text has gone to the host: later frames of the same code are not handed on again. */
    @Volatile private var delivered = false

    /** The torch state; switching it drives the camera's torch when there is a camera. */
    var torch = false
        set(value) {
            field = value
            camera?.cameraControl?.enableTorch(value)
        }

    fun startCamera() {
        val future = cameraProviderFuture ?: ProcessCameraProvider.getInstance(context).also { cameraProviderFuture = it }
        future.addListener({
            try {
                val provider = future.get()
                val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
                val analysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
                    .also { it.setAnalyzer(executor, this) }
                provider.unbindAll()
                camera = provider.bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
                camera?.cameraControl?.enableTorch(torch)
            } catch (e: Exception) {
                LogX.e(e)
            }
        }, ContextCompat.getMainExecutor(context))
    }

    override fun analyze(image: ImageProxy) {
        if (delivered) return image.close()
        val result = try {
            analyzer?.analyze(image)
        } finally {
            image.close()
        }
        if (!result?.value.isNullOrBlank()) {
            delivered = true
            mainHandler.post { host?.handleResult(result) }
        }
    }

    fun release() {
        executor.shutdown()
        host = null
    }
}
