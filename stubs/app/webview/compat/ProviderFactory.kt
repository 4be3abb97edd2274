// Stand-in for androidx.webkit's WebViewProviderFactory (the factory members CompatHolder implements).
package app.webview.compat

import android.webkit.WebView
import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/**
 * Lacks members of the androidx.webkit factory, such as getStatics and getTracingController.
 */
interface ProviderFactory {
    fun createWebView(view: WebView): WebViewProviderBoundaryInterface
    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface
    fun getWebViewFeatures(): Array<out String>?
    fun getDropDataProvider(): DropDataContentProviderBoundaryInterface?
}
