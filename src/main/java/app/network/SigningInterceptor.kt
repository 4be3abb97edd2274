/*
 * Adds headers to every outgoing request: a Ref-Link install-referrer tag, an "hours" header with
 * the current time in milliseconds, and an Authorization MD5 signature. The timestamp is read
 * once, so the header and the signed string always carry the same value.
 */
package app.network

import core.AppContext
import app.tracking.InstallReferrerStore
import java.security.MessageDigest
import okhttp3.Interceptor
import okhttp3.Response

class SigningInterceptor(
    private val apiHolder: SafeRequest
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val rawRequest = chain.request()
        val signedRequestBuilder = rawRequest.newBuilder()
        val time = System.currentTimeMillis()
        val appName = AppContext.sApplication.packageName
        // A null or blank referrer becomes a fixed organic tag in Ref-Link.
        val refer = InstallReferrerStore.instance.getInstallReferrerValue() ?: ""

        // Signature is the hex MD5 of app id, package name, secret and timestamp
        val spec = "APP_ID" + appName + "SIGNING_SECRET" + time
        val headers = arrayOf(
            "Ref-Link" to refer.ifBlank { "APP_ID_organic" },
            "hours" to time.toString(),
        )
        var md5String = ""
        // Each digest byte is formatted as two lowercase hex digits, giving 32 characters. A
        // negative byte is formatted unsigned, so -16 becomes f0.
        MessageDigest.getInstance("MD5").also {
            it.digest(spec.toByteArray(Charsets.UTF_8)).also { byte ->
                byte.forEach { b -> md5String += "%02x".format(b) }
            }
        }

        // addHeader throws IllegalArgumentException for an illegal header name or value. That
        // header is skipped and the request still proceeds.
        headers.plus(
            "Authorization" to md5String
        ).toMap().forEach { (key, value) ->
            try {
                signedRequestBuilder.addHeader(key, value)
            } catch (e: IllegalArgumentException) {
                e.message
            }
        }
        return chain.proceed(signedRequestBuilder.build())
    }
}
