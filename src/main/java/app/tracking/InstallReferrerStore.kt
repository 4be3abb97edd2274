package app.tracking

import prefs.PreferenceStore

/**
 * Reads the install referrer that InstallReferrerFetcher stored (sent as the Ref-Link header).
 */
class InstallReferrerStore {
    fun getInstallReferrerValue(): String? = PreferenceStore.getString("key_referrer_install")

    companion object {
        @JvmField
        val holder: Lazy<InstallReferrerStore> = lazy { InstallReferrerStore() }

        val instance: InstallReferrerStore
            get() = holder.value
    }
}
