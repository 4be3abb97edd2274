// Stand-in for Facebook core: GraphRequest (post, executeAndWait), GraphResponse, GraphRequest.Callback, GraphRequestBatch, FacebookException and AccessTokenManager's refresh state. Nothing goes to a server: every request answers with an error.
package core

import com.facebook.AccessToken
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

class ApiException(message: String, cause: Throwable) : RuntimeException(message, cause)

class ApiResponse(val error: String?)

class ApiRequest(val graphPath: String?, val graphObject: JSONObject?) {
    /**
     * Every call answers with an error and sends nothing, unlike Facebook's
     * GraphRequest.executeAndWait, which performs the HTTP request and returns the server's
     * response.
     */
    fun executeAndWait(): ApiResponse = ApiResponse("no Graph API server in this build")
}

object ApiRequestFactory {
    /**
     * The token and callback are dropped here, while Facebook's newPostRequest keeps both on the
     * request.
     */
    fun createPost(token: AccessToken?, graphPath: String?, graphObject: JSONObject?, callback: RequestCallback?): ApiRequest =
        ApiRequest(graphPath, graphObject)
}

fun interface RequestCallback { fun onCompleted(response: ApiResponse) }

class RequestBatch { val callbacks = ArrayList<Any>() }

class TokenManager {
    var currentToken: AccessToken? = null
    val refreshInProgress = AtomicBoolean(false)
    fun updateAccessToken(token: AccessToken, saveToCache: Boolean) { currentToken = token }

    object Provider {
        private val instance = TokenManager()
        fun getInstance(): TokenManager = instance
    }

    companion object { val provider = Provider }
}

class TokenRefreshCallback(val accessToken: AccessToken, val manager: TokenManager) {
    val refreshResult = RefreshResult()
    val permissionsCallSucceeded = AtomicBoolean(false)
    val permissions: MutableSet<String> = HashSet()
    val declinedPermissions: MutableSet<String> = HashSet()
    val expiredPermissions: MutableSet<String> = HashSet()

    class RefreshResult {
        var accessToken: String? = null
        var expiresAt = 0
        var expiresIn = 0
        var dataAccessExpirationTime: Long? = null
        var graphDomain: String? = null
    }
}
