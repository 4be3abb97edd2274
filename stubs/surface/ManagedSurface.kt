// Stand-in for CameraX's DeferrableSurface: close() and its termination future.
package surface

import concurrent.PendingFuture

interface ManagedSurface {
    val terminationFuture: PendingFuture
    fun close()
}
