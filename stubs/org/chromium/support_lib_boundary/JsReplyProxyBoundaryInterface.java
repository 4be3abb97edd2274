// Stand-in for androidx.webkit's boundary interface of the same name (org.chromium.support_lib_boundary).
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {}
