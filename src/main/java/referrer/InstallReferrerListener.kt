package referrer

import app.tracking.InstallReferrerFetcher
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import coroutines.DispatcherHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Install referrer connection listener. On OK it reads and stores the referrer off the main thread;
 * any other answer (no Play Store, feature not supported) is ignored.
 */
class InstallReferrerListener(private val client: InstallReferrerClient, private val kind: Int) :
    InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            val fetcher = InstallReferrerFetcher(client)
            CoroutineScope(DispatcherHolder.dispatcher).launch { fetcher(this) }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {}
}
