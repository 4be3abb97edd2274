package guard

import java.util.Collections
import java.util.WeakHashMap

/**
 * Crash shield of the merged SDK code (Facebook's CrashShieldHandler): once code guarded under an
 * object has thrown, that object counts as crashing and its guarded code is skipped from then on.
 */
object CrashGuard {
    private val crashing: MutableSet<Any?> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    @JvmStatic
    fun isCrashing(o: Any?): Boolean = crashing.contains(o)

    @JvmStatic
    fun handleThrowable(e: Throwable?, o: Any?) {
        crashing.add(o)
    }
}
