// Stand-in for androidx.webkit's JavaScriptReplyProxyImpl peer factory.
package proxies

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import support.ReplyProxy
import java.util.concurrent.Callable

class PeerFactory(val boundary: IsomorphicObjectBoundaryInterface, val kind: Int) : Callable<Any> {
    /**
     * Ignores boundary, while androidx wraps it in its proxy.
     */
    override fun call(): Any = object : ReplyProxy {}
}
