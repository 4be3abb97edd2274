/*
 * Turns the callback-style calls of the platform MeasurementManager into suspend functions. Each
 * method suspends with suspendCancellableCoroutine, wraps the continuation in a CallbackAdapter
 * and passes it with a new MeasurementExecutor(0) to the manager, so the coroutine stays suspended
 * until that callback resumes it. Methods taking app-level request objects first convert them
 * through MeasurementRequests before calling the manager.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import callback.CallbackAdapter
import kotlinx.coroutines.suspendCancellableCoroutine

class AttributionMeasurement(context: Context) {

    /**
     * Obtained once at construction; if getSystemService yields null, assigning it to this
     * non-null field throws, so the class needs a device that provides the service.
     */
    @JvmField
    val measurementManager: MeasurementManager =
        context.getSystemService(MeasurementManager::class.java)

    /**
     * The only method whose callback value is returned; the others declare Any as the result type
     * and discard it, returning Unit.
     */
    suspend fun getMeasurementApiStatus(): Int {
        return suspendCancellableCoroutine { continuation ->
            val callback = CallbackAdapter(continuation)
            measurementManager.getMeasurementApiStatus(MeasurementExecutor(0), callback)
        }
    }

    suspend fun deleteRegistrations(deletionRequest: DeletionRequest) {
        suspendCancellableCoroutine<Any> { continuation ->
            val request = MeasurementRequests.buildDeletionRequest(deletionRequest)
            measurementManager.deleteRegistrations(request, MeasurementExecutor(0), CallbackAdapter(continuation))
        }
    }

    suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any> { continuation ->
            val callback = CallbackAdapter(continuation)
            // inputEvent may be null and is passed through unchanged.
            measurementManager.registerSource(attributionSource, inputEvent, MeasurementExecutor(0), callback)
        }
    }

    suspend fun registerTrigger(trigger: Uri) {
        suspendCancellableCoroutine<Any> { continuation ->
            val callback = CallbackAdapter(continuation)
            measurementManager.registerTrigger(trigger, MeasurementExecutor(0), callback)
        }
    }

    suspend fun registerWebSource(request: WebSourceRequest) {
        suspendCancellableCoroutine<Any> { continuation ->
            val webRequest = MeasurementRequests.buildWebSourceRequest(request)
            measurementManager.registerWebSource(webRequest, MeasurementExecutor(0), CallbackAdapter(continuation))
        }
    }

    suspend fun registerWebTrigger(request: WebTriggerRequest) {
        suspendCancellableCoroutine<Any> { continuation ->
            val webRequest = MeasurementRequests.buildWebTriggerRequest(request)
            measurementManager.registerWebTrigger(webRequest, MeasurementExecutor(0), CallbackAdapter(continuation))
        }
    }

}
