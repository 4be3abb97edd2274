// Stand-in for androidx.webkit's boundary interface of the same name (org.chromium.support_lib_boundary).
package org.chromium.support_lib_boundary;

import android.webkit.WebView;
import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {
    InvocationHandler createWebView(WebView webView);
    InvocationHandler getWebkitToCompatConverter();
    InvocationHandler getDropDataProvider();
    String[] getSupportedFeatures();
}
