package coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * The receiver that CoroutineLauncher.launch hands to its block.
 */
interface CollectorScope : CoroutineScope
