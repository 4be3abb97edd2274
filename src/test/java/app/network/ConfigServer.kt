package app.network

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy

/**
 * One local config server for the test JVM (the client reads its base URL once): answers with
 * [body] encrypted as the real server does, or drops the connection when [body] is null.
 */
object ConfigServer {
    @Volatile
    var body: String? = null

    /** False to send [body] as plain text, which the client cannot decrypt. */
    @Volatile
    var encrypted = true

    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val plain = body ?: return MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
                return MockResponse().setBody(if (encrypted) encrypt(plain) else plain)
            }
        }
        start()
        SafeRequest.baseUrl = url("/").toString()
    }

    /** A config whose only switch is [placementId] = [switch] ("0" switches the placement on). */
    fun config(placementId: String, switch: String) =
        """{"fzpajmiq":{"aevjqzfzpctcvz":[{"ktqthccyhfj":[{"rjbpsijn":{"ujus":200,""" +
            """"mimshc":[{"nquvp":"$placementId","qnad":"q","oei":"o","hozih":"$switch"}]}}]}]}}"""

    fun encrypt(plain: String): String {
        val key = "AES_KEY_16_BYTES".toByteArray()
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(key))
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.toByteArray()))
    }
}
