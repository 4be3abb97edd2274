// Stand-in for datatransport's DefaultScheduler (its backend registry, executor and logger are private there).
package scheduling

import com.google.android.datatransport.runtime.backends.BackendRegistry
import java.util.concurrent.Executor
import java.util.logging.Logger

class EventScheduler(val backendRegistry: BackendRegistry, val executor: Executor) {
    companion object { val LOGGER: Logger = Logger.getLogger("com.google.android.datatransport.runtime.TransportRuntime") }
}
