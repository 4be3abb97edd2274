package app.ads

import android.os.Looper
import core.AppContext
import prefs.PreferenceStore
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.flow.FlowCollector
import app.network.ApiService
import candy.qr.scan.scanner.create.creator.model.ConfigResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

/**
 * Emits the request parameters together with the advertising ID.
 * The ID is cached in preferences and only fetched off the main thread.
 */
internal suspend fun FlowCollector<Map<String, String>>.fetchAdvertisingId() {
    val app = AppContext.sApplication
    var advertisingId = PreferenceStore.getString("key_advertising_id")
    // A blank cached value counts as missing. An empty result is stored, so the fetch is tried
    // again on the next call.
    if (advertisingId == null || advertisingId.isBlank()) {
        var fetchedId = ""
        // The advertising ID client must not be called on the main thread, so there the ID stays
        // empty.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                val info = AdvertisingIdClient.getAdvertisingIdInfo(app)
                fetchedId = info.id.orEmpty()
            } catch (e: Exception) {
                e.message
            }
        }
        PreferenceStore.putString("key_advertising_id", fetchedId)
        advertisingId = fetchedId
    }
    emit(mapOf("qotgab" to "60156223", "nbo" to advertisingId))
}

/**
 * The config request: its parameters (with the advertising ID, gathered off the main thread) sent
 * to the config server.
 */
class ConfigRequest(
    private val kind: Int,
    private val completion: Continuation<*>?
) : suspend (ApiService) -> Response<ConfigResponse> {
    override suspend fun invoke(api: ApiService): Response<ConfigResponse> {
        val params = flow { fetchAdvertisingId() }.flowOn(Dispatchers.IO).first()
        return api.fetchConfig(params)
    }
}
