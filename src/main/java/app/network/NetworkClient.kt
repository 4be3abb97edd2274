/*
 * A single object that runs the config request through safeCall, with the error and success
 * handlers passed straight through.
 */
package app.network

import app.ads.ConfigRequest
import app.ads.ConfigResponseHandler
import app.ads.ContextFoldHelper

/**
 * The remote config client.
 */
object NetworkClient : SafeRequest() {
    @JvmStatic
    val instance: NetworkClient
        get() = this

    suspend fun request(request: ConfigRequest, onError: ContextFoldHelper, onSuccess: ConfigResponseHandler) =
        safeCall(request, onError, onSuccess)
}
