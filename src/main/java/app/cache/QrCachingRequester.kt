package app.cache

import android.content.Context
import app.ads.AdRecord

/**
 * Loader of the ORIG placements.
 */
class QrCachingRequester : CachingRequester() {
    override suspend fun fetchRecord(context: Context, sql: String, record: AdRecord): Any? =
        loadAnyThinkAd(this, context, sql, record)

    companion object {
        @JvmField
        val instance: Lazy<QrCachingRequester> = lazy { QrCachingRequester() }
    }
}
