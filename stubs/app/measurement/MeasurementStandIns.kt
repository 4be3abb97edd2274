// Stand-ins for androidx.privacysandbox.ads (ads-adservices) pieces that AttributionMeasurement names:
// the request classes, their builders into framework requests, and the Runnable::run executor.
package app.measurement

import java.util.concurrent.Executor

class DeletionRequest

class WebSourceRequest

class WebTriggerRequest

object MeasurementRequests {
    @JvmStatic
    fun buildDeletionRequest() {}

    @JvmStatic
    fun buildWebSourceRequest() {}

    @JvmStatic
    fun buildWebTriggerRequest() {}
}

class MeasurementExecutor(private val kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
