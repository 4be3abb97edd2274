/*
 * Acts as one two-argument callback chosen by kind: it schedules a startup rerun after 30 seconds,
 * builds a comma-separated text of context elements, or merges an element into a coroutine
 * context.
 */
package app.ads

import kotlinx.coroutines.launch
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Shared body of several two-argument callbacks, selected by [kind]:
 * retry scheduling, element joining and coroutine context folding
 * (the interceptor is always kept last).
 */
class ContextFoldHelper(
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val code = p1 as Int
                val msg = p2 as String?
                StartupCoordinator.scope.launch {
                    val task = DelayedSuspendTask(
                        30000L,
                    )
                    task.run()
                }
            }
            1 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // Example: starting from "" with element A gives "A", then "A" with B gives "A,
                // B".
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            else -> {
                val emptyAccumulator = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Removing the element's key first means an element with the same key is replaced,
                // not kept twice.
                val result = emptyAccumulator.minusKey(element.key)
                return if (result == EmptyCoroutineContext) {
                    element
                } else {
                    val interceptor = result[ContinuationInterceptor]
                    if (interceptor == null) {
                        result + element
                    } else {
                        // Example: with a job, a dispatcher and a new name element, left is the
                        // job, so the result is job + name + dispatcher.
                        val left = result.minusKey(ContinuationInterceptor)
                        if (left == EmptyCoroutineContext) {
                            element + interceptor
                        } else {
                            left + element + interceptor
                        }
                    }
                }
            }
        }
        // Only kind 0 gets here, after its retry is launched.
        return Unit
    }
}
