// Stand-in for CameraX's CameraXExecutors.directExecutor().
package executor

import java.util.concurrent.Executor

object CameraExecutors { fun directExecutor(): Executor = Executor { it.run() } }
