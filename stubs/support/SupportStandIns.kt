// Stand-ins for androidx.webkit's JavaScriptReplyProxy and WebViewFeatureInternal, and CameraX's
// DisplayInfoManager-style default-display provider.
package support

import callbacks.MultiCallback

interface ReplyProxy

enum class WebFeature {
    MESSAGE_PAYLOAD;

    fun isSupported(): Boolean = false
}

interface DisplayProvider {
    fun reportDefaultDisplay(display: MultiCallback)
}
