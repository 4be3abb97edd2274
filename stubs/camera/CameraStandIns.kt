// Stand-ins for CameraX's package-private SurfaceRequest.Result / RequestCancelledException and
// ResolutionInfo.ResolutionInfoInternal (a value object), and the camera2 capture session and
// deferrable stream that the close-on-failure callbacks close.
package camera

import android.graphics.Rect
import android.util.Size
import android.view.Surface

class SurfaceResult(val resultCode: Int, val surface: Surface)

class RequestCancelledException : RuntimeException()

interface CaptureSession {
    fun close()
}

interface StreamHandle {
    fun close()
}

data class FrameSpec(val resolution: Size, val cropRect: Rect, val rotationDegrees: Int)
