// Stand-in for an unidentified SDK message handler that TaskRunner branch 12 runs.
package messaging

import camerasession.SessionData

class MessageHandler(val delegate: Delegate) {
    fun interface Delegate { fun handle(data: SessionData, message: MessageInfo) }
}
class MessageInfo
