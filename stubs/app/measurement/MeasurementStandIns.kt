// Stand-ins for androidx.privacysandbox.ads (ads-adservices) pieces that AttributionMeasurement names:
// the request classes, their builders into framework requests, and the Runnable::run executor.
package app.measurement

import android.adservices.measurement.WebSourceParams
import android.adservices.measurement.WebSourceRegistrationRequest
import android.adservices.measurement.WebTriggerParams
import android.adservices.measurement.WebTriggerRegistrationRequest
import android.net.Uri
import java.util.concurrent.Executor

/** Deletes every registration: no origin, domain or time range narrows it. */
class DeletionRequest

class WebSourceRequest(val webSourceParams: List<WebSourceParams>, val topOriginUri: Uri)

class WebTriggerRequest(val webTriggerParams: List<WebTriggerParams>, val destination: Uri)

object MeasurementRequests {
    @JvmStatic
    fun buildDeletionRequest(request: DeletionRequest): android.adservices.measurement.DeletionRequest =
        android.adservices.measurement.DeletionRequest.Builder().build()

    @JvmStatic
    fun buildWebSourceRequest(request: WebSourceRequest): WebSourceRegistrationRequest =
        WebSourceRegistrationRequest.Builder(request.webSourceParams, request.topOriginUri).build()

    @JvmStatic
    fun buildWebTriggerRequest(request: WebTriggerRequest): WebTriggerRegistrationRequest =
        WebTriggerRegistrationRequest.Builder(request.webTriggerParams, request.destination).build()
}

class MeasurementExecutor(private val kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
