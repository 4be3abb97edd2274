/*
 * Decrypts the body of each successful response in an OkHttp chain. The body text is read as
 * Base64, decoded to bytes, decrypted with AES in CBC mode with PKCS5 padding, and put back as a
 * UTF-8 body with the original content type. Unsuccessful responses pass through unchanged.
 */
package app.network

import android.util.Base64
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class DecryptInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        if (response.isSuccessful) {
            // string() consumes the body, so the response must be rebuilt with a new body below. A
            // null body becomes an empty string.
            val responseBodyParam = response.body?.string() ?: ""
            // Stays empty when the body can't be decrypted
            var decryptedBody = ""
            try {
                // AES accepts only 16-, 24- or 32-byte keys and CBC needs a 16-byte IV. Otherwise
                // init throws and the body ends up empty.
                val keyBytes = "AES_KEY_16_BYTES".toByteArray(Charset.forName("ASCII"))
                val skeySpec = SecretKeySpec(keyBytes, "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(
                    Cipher.DECRYPT_MODE,
                    skeySpec,
                    IvParameterSpec("AES_KEY_16_BYTES".toByteArray(Charsets.UTF_8))
                )
                decryptedBody = String(
                    cipher.doFinal(
                        Base64.decode(
                            responseBodyParam.toByteArray(StandardCharsets.UTF_8),
                            Base64.DEFAULT
                        )
                    ),
                    StandardCharsets.UTF_8
                )
            } catch (e: Exception) {
                e.message
            }

            // The rebuilt response keeps the original status and headers. Its body is the
            // plaintext, or empty after any failure.
            return response.newBuilder()
                .body(decryptedBody.toResponseBody(response.body?.contentType()))
                .build()
        }
        return response
    }
}
