// Stand-in for Crashlytics' CommonUtils.closeOrLog.
package ioutil

import java.io.Closeable
import java.io.IOException

object IoUtils {
    fun closeQuietly(closeable: Closeable?) {
        // Swallows the IOException silently, while Crashlytics' closeOrLog logs it.
        try { closeable?.close() } catch (e: IOException) {}
    }
}
