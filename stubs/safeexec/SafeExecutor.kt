// Stand-in for datatransport's SafeLoggingExecutor (package-private there).
package safeexec

import java.util.concurrent.Executor

class SafeExecutor(private val delegate: Executor) : Executor {
    override fun execute(command: Runnable) = delegate.execute(command)
}
