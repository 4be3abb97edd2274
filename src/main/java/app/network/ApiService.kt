package app.network

import candy.qr.scan.scanner.create.creator.model.ConfigResponse
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The config server's API: the placement switches for this device.
 */
interface ApiService {
    @FormUrlEncoded
    @POST("config")
    suspend fun fetchConfig(@FieldMap params: Map<String, String>): Response<ConfigResponse>
}
