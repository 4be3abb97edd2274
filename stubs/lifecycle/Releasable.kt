// Stand-in for CameraX's no-op session release callback.
package lifecycle

interface Releasable {
    fun release()
}
