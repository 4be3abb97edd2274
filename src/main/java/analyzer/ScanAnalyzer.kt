/*
 * Turns either a camera frame or a bitmap into a ZXing luminance source, then runs one shared QR
 * decode that gives the text or null on any failure.
 */
package analyzer

import android.graphics.Bitmap
import androidx.camera.core.ImageProxy
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import scanning.ScanResult

/**
 * Decodes a QR code from a camera frame (its luminance plane) or from a picture; null when there
 * is none.
 */
class ScanAnalyzer {

    fun analyze(image: ImageProxy): ScanResult? {
        val plane = image.planes[0]
        // Duplicating and rewinding reads the whole plane without moving the frame's own buffer
        // position.
        val buffer = plane.buffer.duplicate().apply { rewind() }
        val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
        // The row stride is used as the data width, so row padding is skipped, and the crop covers
        // the full frame.
        return decode(
            PlanarYUVLuminanceSource(bytes, plane.rowStride, image.height, 0, 0, image.width, image.height, false)
        )
    }

    fun decode(bitmap: Bitmap): ScanResult? {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return decode(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))
    }

    private fun decode(source: LuminanceSource): ScanResult? = try {
        val result = QRCodeReader().decode(
            BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true)
        )
        ScanResult(result.text)
    } catch (e: Exception) {
        // Any failure, including ZXing's NotFoundException when no code is seen, becomes null.
        null
    }
}
