// Stand-in for CameraX camera2 internals: a capture-callback relay and the capture-session registry.
package camera2

import concurrent.PendingFuture

class CallbackRelay(val callback: Any)
class SessionHandle
interface SessionRegistry {
    val pendingSessions: MutableSet<SessionHandle>
    fun release(session: SessionHandle): PendingFuture
}
