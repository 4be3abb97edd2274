/*
 * Reads the install referrer from an InstallReferrerClient and saves its URL in PreferenceStore
 * under key_referrer_install.
 */
package app.tracking

import prefs.PreferenceStore
import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.CoroutineScope

class InstallReferrerFetcher(private val installReferrerClient: InstallReferrerClient) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // If this read or the save throws, the exception is swallowed and nothing is stored.
            val response = installReferrerClient.installReferrer
            val referrerUrl = response.installReferrer
            PreferenceStore.putString("key_referrer_install", referrerUrl)
        } catch (e: Exception) {
            // Silently handle install referrer fetch failure
        }
    }
}
