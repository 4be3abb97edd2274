// Stand-in for androidx.webkit's boundary interface of the same name (org.chromium.support_lib_boundary).
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessageBoundaryInterface {
    String getData();
    InvocationHandler[] getPorts();
    InvocationHandler getMessagePayload();
}
