package core

import android.app.Application

/**
 * The one holder of the application instance (QuickApp stores itself here first thing), plus
 * lazy-value helpers that Java callers use to build a kotlin.Lazy.
 */
object AppContext {
    lateinit var sApplication: Application

    @JvmStatic
    fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun <T> createLazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
