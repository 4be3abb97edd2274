// Stand-in for CameraX's Futures utilities: the non-cancellation-propagating wrapper and the list future.
package futures

import concurrent.PendingFuture
import java.util.concurrent.Executor

object FutureUtils { fun shielded(future: PendingFuture): PendingFuture = future }

class CombinedFuture(val futures: List<PendingFuture>, val allMustSucceed: Boolean, val executor: Executor) {
    fun addListener(listener: Runnable, executor: Executor) {}
}
