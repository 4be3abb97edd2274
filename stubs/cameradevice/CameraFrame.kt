// Stand-in for the camera device, which this build (Robolectric, no camera) lacks: turns a picture into the frame
// a camera would hand CameraX's ImageAnalysis (one luminance plane, YUV_420_888), so a run or a test can pass it
// to the scanner's analyzer (ScanViewModel.analyze).
package cameradevice

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import java.nio.ByteBuffer

class CameraFrame(bitmap: Bitmap) : ImageProxy {

    private val frameWidth = bitmap.width
    private val frameHeight = bitmap.height
    private var crop = Rect(0, 0, frameWidth, frameHeight)
    private val luminance: ByteBuffer = ByteBuffer.allocateDirect(frameWidth * frameHeight).apply {
        val pixels = IntArray(frameWidth * frameHeight)
        bitmap.getPixels(pixels, 0, frameWidth, 0, 0, frameWidth, frameHeight)
        for (p in pixels) put(((Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000).toByte())
        rewind()
    }

    private val plane = object : ImageProxy.PlaneProxy {
        override fun getRowStride() = frameWidth
        override fun getPixelStride() = 1
        override fun getBuffer() = luminance
    }

    private val info = object : ImageInfo {
        override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
        override fun getTimestamp() = System.nanoTime()
        override fun getRotationDegrees() = 0
        override fun populateExifData(exifBuilder: ExifData.Builder) {}
    }

    override fun close() {}
    override fun getCropRect() = crop
    override fun setCropRect(rect: Rect?) {
        crop = rect ?: Rect(0, 0, frameWidth, frameHeight)
    }
    override fun getFormat() = ImageFormat.YUV_420_888
    override fun getHeight() = frameHeight
    override fun getWidth() = frameWidth
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(plane)
    override fun getImageInfo(): ImageInfo = info
    override fun getImage(): Image? = null
}
