/*
 * Looks up BuiltInsLoader implementations through ServiceLoader and returns the first one found,
 * or throws when none is registered.
 */
package app.builtins

import java.util.ServiceLoader

object BuiltInsLoaderFactory : Function0<BuiltInsLoader> {
    override fun invoke(): BuiltInsLoader {
        val implementations = ServiceLoader.load(
            BuiltInsLoader::class.java,
            BuiltInsLoader::class.java.classLoader
        )
        // When several are registered, only the first in iteration order is used; an empty result
        // raises IllegalStateException.
        return implementations.firstOrNull() ?: throw IllegalStateException(
            "No BuiltInsLoader implementation was found. " +
                    "Please ensure that the META-INF/services/ is not stripped from your application " +
                    "and that the Java virtual machine is not running under a security manager"
        )
    }
}
