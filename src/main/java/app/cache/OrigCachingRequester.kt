/*
 * Delegates each fetch to loadAnyThinkAd with itself as listener, so shown, dismissed and clicked
 * events come back here; one lazy instance is shared.
 */
package app.cache

import android.content.Context
import app.ads.AdRecord

/**
 * Loader of the ORIG placements.
 */
class OrigCachingRequester : CachingRequester() {
    override suspend fun fetchRecord(context: Context, placementId: String, record: AdRecord): Any? =
        loadAnyThinkAd(this, context, placementId, record)

    companion object {
        @JvmField
        val instance: Lazy<OrigCachingRequester> = lazy { OrigCachingRequester() }
    }
}
