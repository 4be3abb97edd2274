package app.cache

import android.content.Context
import app.ads.AdKind
import app.ads.AdManager
import app.ads.AdRecord
import app.ads.ShareTarget
import app.ads.StatementAction
import app.ads.StatementBinder
import core.AppContext
import app.tracking.ActivityLifecycleTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume

abstract class CachingRequester : StatementBinder {
    var callback: StatementAction? = null
    var lastRecord: AdRecord? = null
    val tag: String = javaClass.simpleName
    val inFlight = AtomicBoolean()

    @Synchronized
    fun requestPiece(
        piece: ShareTarget,
        context: Context?,
        action: StatementAction?
    ) {
        // Set before the in-flight check, so a fetch already running delivers to the newest action
        // and earlier actions get nothing.
        callback = action
        lastRecord.toString()
        val record = lastRecord
        val currentTime = System.currentTimeMillis()
        // a cached record is reused for 3,000,000 ms
        if (record == null || currentTime - record.timestamp >= 3000000L) {
            // Only one fetch runs at a time.
            if (inFlight.get()) {
                return
            }
            val verified = AdManager.instance.isAdBlocked(piece)
            // An unverified piece starts no fetch and delivers nothing.
            if (verified) {
                val realContext = context ?: AppContext.sApplication
                inFlight.set(true)
                CoroutineScope(Dispatchers.IO).launch {
                    val newRecord = AdRecord(0L, piece, null).apply {
                        this.timestamp = 0L
                        this.placement = piece
                        this.response = null
                    }
                    // messages are built but not logged
                    " \n请求: ${piece.name}"

                    var result: Any? = null
                    try {
                        result = fetchRecord(realContext, piece.kind.key, newRecord)
                    } catch (e: Exception) {
                        "$tag ${e.message}"
                        "${newRecord.placement.name} ${e.message}"
                    }

                    // Delivery and the in-flight reset hold the requestPiece lock, so an action set
                    // meanwhile is either delivered here or finds the fetch over and gets its own.
                    synchronized(this@CachingRequester) {
                        // A thrown exception and a null result both count as failure and deliver null.
                        if (result != null) {
                            "请求成功: ${piece.name}"
                            newRecord.timestamp = System.currentTimeMillis()
                            newRecord.response = result
                            deliverRecord(newRecord)
                            lastRecord = newRecord
                        } else {
                            deliverRecord(null)
                            "请求失败: ${piece.name}"
                        }

                        // Cleared only after delivery, so requests made meanwhile start no second
                        // fetch.
                        inFlight.set(false)
                    }
                }
            }
        } else {
            // A fresh cached record is retargeted to this piece and delivered synchronously,
            // without fetching.
            record.placement = piece
            deliverRecord(record)
        }
    }

    abstract suspend fun fetchRecord(context: Context, sql: String, record: AdRecord): Any?
    final override fun prepareBind(record: AdRecord) = AdManager.instance.prepareBind(record)
    final override fun getSql(): String = ""
    final override fun execute(record: AdRecord) = AdManager.instance.execute(record)

    final override fun bindText(record: AdRecord, text: String) {
        // Dropping the cache makes the next request fetch again.
        lastRecord = null
        AdManager.instance.bindText(record, text)
    }

    final override fun onAdShown(record: AdRecord) {
        lastRecord = null
        AdManager.instance.onAdShown(record)
        val adType = record.placement
        // Releasing any other record starts a refetch, except for reward kinds; with no action
        // set, that fetch only refills lastRecord.
        if(adType != ShareTarget.HOTFIR && adType != ShareTarget.COLDFIR){
            if (adType.kind != AdKind.REWARD){
                requestPiece(adType, null, null)
            }
        }
    }

    fun deliverRecord(record: AdRecord?) {
        val cb = callback
        if (cb == null) {
            callback = null
            return
        }
        // Nothing is delivered while no activity is started.
        if (ActivityLifecycleTracker.lruCache.value.startedCount <= 0) {
            callback = null
            return
        }
        cb.bindStatement(record)
        // Cleared on every path, so each action gets at most one delivery.
        callback = null
    }

    /**
     * Resumes only if deliverRecord reaches this action; otherwise the caller stays suspended
     * until cancelled.
     */
    suspend fun awaitPiece(piece: ShareTarget, context: Context?): Any? =
        suspendCancellableCoroutine { continuation ->
            requestPiece(piece, context, object : StatementAction {
                override fun bindStatement(record: AdRecord?) {
                    continuation.resume(record)
                }
            })
        }
}
