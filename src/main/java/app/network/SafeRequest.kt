/*
 * Base class that lazily builds a Retrofit client for each instance and runs config requests
 * through it, sending each result to a success or an error callback. The OkHttp client uses no
 * proxy and 20-second timeouts, and adds three interceptors in order: signing, decryption and
 * logging. Interceptors run in that order on the way out and in reverse on the way back. So the
 * logger sees the signed request but the still-encrypted response, before DecryptInterceptor
 * replaces it.
 */
package app.network

import app.ads.ConfigRequest
import app.ads.ConfigResponseHandler
import app.ads.ContextFoldHelper
import app.logging.HttpLogger
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

abstract class SafeRequest {

    companion object {
        /**
         * The config server's base URL: the system property "candy.config.url" when set (tries and
         * tests point it at a server on this machine), else the production host. Read once, when
         * the first request builds the client.
         */
        @JvmStatic
        var baseUrl: String = System.getProperty("candy.config.url") ?: "https://api.service.example"
    }

    /**
     * The SigningInterceptor gets this instance as its holder, so each SafeRequest owns its own
     * client and interceptors.
     */
    private val retrofit: Lazy<Retrofit> = lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(
                OkHttpClient.Builder()
                    .proxy(Proxy.NO_PROXY)
                    .retryOnConnectionFailure(true)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(
                        SigningInterceptor(
                            apiHolder = this
                        )
                    )
                    .addInterceptor(
                        DecryptInterceptor()
                    )
                    .addInterceptor(
                        HttpLoggingInterceptor(
                            HttpLogger(11)
                        ).apply {
                            // BODY level logs headers and full bodies in both directions.
                            level = HttpLoggingInterceptor.Level.BODY
                        }
                    )
                    .build()
            )
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
    }

    /**
     * Creating the service forces the lazy Retrofit, so the client, interceptors and Moshi
     * converter are all built on the first safeCall.
     */
    private val apiService: ApiService by lazy {
        retrofit.value.create(
            ApiService::class.java
        )
    }

    // Any exception, including one thrown by a callback, is reported as error 400
    suspend fun safeCall(
        request: ConfigRequest,
        onError: ContextFoldHelper,
        onSuccess: ConfigResponseHandler
    ) {
        try {
            // The request decides which ApiService endpoint is called. A non-2xx response goes to
            // onError with its real HTTP code and message.
            val response = request.invoke(apiService)
            if (response.isSuccessful) {
                // body() can be null, for example for a 204 or 205 response.
                onSuccess.invoke(response.body())
            } else {
                onError.invoke(response.code(), response.message())
            }
        } catch (e: Exception) {
            // e.message may be null, so onError can receive a null message.
            onError.invoke(400, e.message)
        }
    }
}
