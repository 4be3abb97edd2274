package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher for background startup work (SDK init, the config request). Tests may replace it.
 */
object DispatcherHolder {
    @JvmField
    @Volatile
    var dispatcher: CoroutineDispatcher = Dispatchers.IO
}
