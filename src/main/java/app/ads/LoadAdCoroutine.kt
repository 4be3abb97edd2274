/*
 * Wraps a manager and placement so one suspending call loads that ad without a context.
 */
package app.ads

internal class LoadAdCoroutine(
    private val manager: AdManager,
    private val placement: AdPlacement
) {

    suspend fun invokeSuspend(): AdRecord? {
        return manager.loadAdSuspend(placement = placement, context = null)
    }
}
