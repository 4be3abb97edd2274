// Stand-in for a ListenableFuture as CameraX passes it around (no member is called).
package concurrent

interface PendingFuture
