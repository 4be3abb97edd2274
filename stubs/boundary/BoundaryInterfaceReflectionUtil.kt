// Stand-in for androidx.webkit's BoundaryInterfaceReflectionUtil.castToSuppLibClass (a proxy of the interface).
package boundary

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

object BoundaryInterfaceReflectionUtil {
    @JvmStatic
    fun castToSuppLibClass(type: Class<*>, handler: Any?): Any? =
        handler?.let { Proxy.newProxyInstance(type.classLoader, arrayOf(type), it as InvocationHandler) }
}
