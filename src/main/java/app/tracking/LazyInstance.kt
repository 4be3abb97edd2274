package app.tracking

import prefs.PreferenceStore

/**
 * Reads the install referrer that InstallReferrerFetcher stored (sent as the Ref-Link header).
 */
class LazyInstance {
    fun getInstallReferrerValue(): String? = PreferenceStore.getString("key_referrer_install")

    companion object {
        @JvmField
        val holder: Lazy<LazyInstance> = lazy { LazyInstance() }

        val instance: LazyInstance
            get() = holder.value
    }
}
