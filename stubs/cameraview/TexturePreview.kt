// Stand-in for the fields of CameraX's TextureViewImplementation (package-private) that TaskRunner branch 1 clears.
package cameraview

import camerasession.PreviewRequest
import concurrent.PendingFuture

class TexturePreview {
    var frameTask: FrameCompleter? = null
    var releaseFuture: PendingFuture? = null
    var previewRequest: PreviewRequest? = null

    fun interface FrameCompleter { fun complete() }
}
