// Stand-ins for androidx.webkit's WebMessageCompat (ports are the wrapped port handlers) and
// WebViewCompat.WebMessageListener.
package messaging

import android.net.Uri
import android.webkit.WebView
import support.ReplyProxy

/**
 * data is null for array-buffer messages; WebMessageCompat.getData() would throw.
 */
class MessageCompat private constructor(val data: String?, val arrayBuffer: ByteArray?, val ports: Array<out Any>?) {
    constructor(data: String?, ports: Array<out Any>?) : this(data, null, ports)
    constructor(arrayBuffer: ByteArray, ports: Array<out Any>?) : this(null, arrayBuffer, ports)
}

interface MessageListener {
    fun onPostMessage(view: WebView, message: MessageCompat, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: ReplyProxy)
}
