package app.ads

import candy.qr.scan.scanner.create.creator.model.ConfigResponse
import candy.qr.scan.scanner.create.creator.model.PlacementConfig
import kotlinx.coroutines.launch

/**
 * Shared body of several one-argument callbacks, selected by [kind]:
 * config response handling, sequence iteration, identity and null check.
 */
class ConfigResponseHandler(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Only the first entry of each nested list is read. Any null step makes payload
                // null and takes the retry branch.
                val payload: PlacementConfig? = (p1 as ConfigResponse?)?.fzpajmiq?.aevjqzfzpctcvz?.firstOrNull()
                    ?.ktqthccyhfj?.firstOrNull()?.rjbpsijn
                // On success store the result and run again much later; otherwise retry soon.
                if (payload != null && payload.ujus == 200) {
                    StartupCoordinator.placementSwitches = payload.mimshc
                    StartupCoordinator.scope.launch {
                        // 1,500,000 ms is 25 minutes until the next startup run.
                        val task = DelayedSuspendTask(
                            1500000L,
                        )
                        task.run()
                    }
                } else {
                    StartupCoordinator.scope.launch {
                        // A missing payload or a status other than 200 retries after 30,000 ms,
                        // which is 30 seconds.
                        val task = DelayedSuspendTask(
                            30000L,
                        )
                        task.run()
                    }
                }
            }
            1 -> return (p1 as Sequence<*>).iterator()
            2 -> return p1
            else -> return (p1 == null)
        }
        // Case 0 always returns Unit, whichever branch ran.
        return Unit
    }
}
