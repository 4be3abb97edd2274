/*
 * Serves ad records to one pending callback at a time. A fetched record is reused while it is
 * fresh; otherwise the subclass's fetchRecord runs on an IO coroutine. requestAd stores the
 * caller's action and then either delivers the cached record or starts a fetch guarded by
 * inFlight. A successful result is stamped, delivered through deliverRecord and cached in
 * lastRecord. Show events clear the cache and forward to AdManager, and awaitAd turns requestAd
 * into a suspending call.
 */
package app.cache

import android.content.Context
import app.ads.AdKind
import app.ads.AdManager
import app.ads.AdRecord
import app.ads.AdPlacement
import app.ads.AdLoadCallback
import app.ads.AdEventListener
import core.AppContext
import app.tracking.ActivityLifecycleTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume

abstract class CachingRequester : AdEventListener {
    /**
     * Holds only the latest action, since each requestAd overwrites it. deliverRecord clears it
     * after every attempt, so an action receives at most one result.
     */
    var callback: AdLoadCallback? = null
    var lastRecord: AdRecord? = null
    val tag: String = javaClass.simpleName
    /**
     * Set before the coroutine starts and cleared only after delivery. While it is set, a call
     * with no fresh record just replaces callback and returns.
     */
    val inFlight = AtomicBoolean()

    @Synchronized
    fun requestAd(
        placement: AdPlacement,
        context: Context?,
        action: AdLoadCallback?
    ) {
        callback = action
        lastRecord.toString()
        val record = lastRecord
        val currentTime = System.currentTimeMillis()
        // a cached record is reused for 3,000,000 ms
        if (record == null || currentTime - record.timestamp >= 3000000L) {
            if (inFlight.get()) {
                return
            }
            val switchedOn = AdManager.instance.isAdEnabled(placement)
            // A placement that is not switched on starts no fetch and delivers nothing.
            if (switchedOn) {
                val realContext = context ?: AppContext.sApplication
                inFlight.set(true)
                CoroutineScope(Dispatchers.IO).launch {
                    // Its timestamp stays 0 unless the fetch succeeds, and only then is it cached.
                    val newRecord = AdRecord(0L, placement, null).apply {
                        this.timestamp = 0L
                        this.placement = placement
                        this.response = null
                    }
                    // messages are built but not logged
                    " \n请求: ${placement.name}"

                    var result: Any? = null
                    try {
                        // A thrown exception leaves result null, so it is handled the same way as
                        // a null fetch result.
                        result = fetchRecord(realContext, placement.kind.key, newRecord)
                    } catch (e: Exception) {
                        "$tag ${e.message}"
                        "${newRecord.placement.name} ${e.message}"
                    }

                    // Delivery and the in-flight reset hold the requestAd lock, so an action set
                    // meanwhile is either delivered here or finds the fetch over and gets its own.
                    synchronized(this@CachingRequester) {
                        if (result != null) {
                            "请求成功: ${placement.name}"
                            newRecord.timestamp = System.currentTimeMillis()
                            newRecord.response = result
                            // The record is delivered before it becomes lastRecord, inside the
                            // same lock.
                            deliverRecord(newRecord)
                            lastRecord = newRecord
                        } else {
                            // A failed fetch delivers null and leaves any earlier lastRecord in
                            // place.
                            deliverRecord(null)
                            "请求失败: ${placement.name}"
                        }

                        inFlight.set(false)
                    }
                }
            }
        } else {
            // A fresh cached record is retargeted to this placement and delivered synchronously,
            // without fetching.
            record.placement = placement
            deliverRecord(record)
        }
    }

    abstract suspend fun fetchRecord(context: Context, placementId: String, record: AdRecord): Any?
    final override fun onAdClicked(record: AdRecord) = AdManager.instance.onAdClicked(record)
    final override fun getPlacementId(): String = ""
    final override fun onAdDismissed(record: AdRecord) = AdManager.instance.onAdDismissed(record)

    final override fun onAdShowFailed(record: AdRecord, message: String) {
        // Clearing the cache makes the next requestAd fetch instead of reusing a record that has
        // already been tried.
        lastRecord = null
        AdManager.instance.onAdShowFailed(record, message)
    }

    final override fun onAdShown(record: AdRecord) {
        lastRecord = null
        AdManager.instance.onAdShown(record)
        val adType = record.placement
        if(adType != AdPlacement.HOTFIR && adType != AdPlacement.COLDFIR){
            if (adType.kind != AdKind.REWARD){
                // lastRecord was just cleared, so this starts a fetch that only refills the cache.
                // Passing a null action also replaces any pending callback with null.
                requestAd(adType, null, null)
            }
        }
    }

    /**
     * Runs under the requester's lock on both paths: the synchronized requestAd and the
     * coroutine's synchronized block.
     */
    fun deliverRecord(record: AdRecord?) {
        val cb = callback
        if (cb == null) {
            callback = null
            return
        }
        // Nothing is delivered while no activity is started.
        if (ActivityLifecycleTracker.instance.value.startedCount <= 0) {
            callback = null
            return
        }
        cb.onLoadFinished(record)
        callback = null
    }

    /**
     * Resumes with the delivered record or null. If the placement is switched off or no activity
     * is started, nothing is delivered and the coroutine stays suspended until it is cancelled.
     */
    suspend fun awaitAd(placement: AdPlacement, context: Context?): Any? =
        suspendCancellableCoroutine { continuation ->
            requestAd(placement, context, object : AdLoadCallback {
                override fun onLoadFinished(record: AdRecord?) {
                    continuation.resume(record)
                }
            })
        }
}
