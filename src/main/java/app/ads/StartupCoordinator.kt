package app.ads

import app.network.NetworkClient
import candy.qr.scan.scanner.create.creator.model.PlacementSwitch
import coroutines.CoroutineLauncher
import coroutines.DispatcherHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the placement switches from the remote config and runs the config request.
 */
object StartupCoordinator {
    @JvmField
    @Volatile
    var placementSwitches: List<PlacementSwitch>? = null

    /**
     * Created once when the class loads and bound to the shared dispatcher.
     */
    @JvmField
    val scope: CoroutineScope = CoroutineLauncher.createScope(DispatcherHolder.dispatcher)

    /**
     * One config request. Its handlers store the switches and schedule the next run (25 minutes
     * after a success, 30 seconds after a failure).
     */
    suspend fun runStartup() {
        NetworkClient.instance.request(ConfigRequest(2, null), ContextFoldHelper(0), ConfigResponseHandler(0))
    }
}
