package app.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.cache.AdCachingRequester
import app.cache.CachingRequester
import app.cache.QrCachingRequester
import app.factory.ComponentFactory
import app.tracking.AppLifecycleListener
import app.tracking.ActivityLifecycleTracker
import candy.qr.scan.scanner.create.creator.domain.launch.LaunchActivity
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.rewardvideo.api.ATRewardVideoAd
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import ui.actions.ActivityValueSupplier

class AdManager : ExtendedStatementBinder, AppLifecycleListener {

    companion object {

        @JvmField
        val retryPolicy = lazy(ComponentFactory(3))

        /** The one AdManager (retryPolicy's value). */
        @JvmStatic
        val instance: AdManager
            get() = retryPolicy.value as AdManager

        /** Runs an ad flow's follow-up action the way its no-ad path does: now, or on the next foreground. */
        @JvmStatic
        fun dispatchCallback(block: () -> Any?) = runWhenResumed(block)

        /** The launch flow's follow-up: now, or dropped while the app is in the background. */
        @JvmStatic
        fun postCallback(block: () -> Any?) = runIfReady(block)

        @JvmStatic
        fun runWhenResumed(block: () -> Any?) {
            // Without a started activity, the block is queued at index 0, ahead of existing
            // listeners, instead of running now.
            if (ActivityLifecycleTracker.lruCache.value.startedCount > 0) {
                block()
            } else {
                ActivityLifecycleTracker.lruCache.value.appLifecycleListeners.add(
                    0,
                    ActivityResumeCallback(block)
                )
            }
        }

        @JvmStatic
        fun runIfReady(block: () -> Any?) {
            // Unlike runWhenResumed, the block is dropped rather than queued when nothing is
            // started.
            if (ActivityLifecycleTracker.lruCache.value.startedCount > 0) block()
        }

        @JvmStatic
        fun showAd(activity: Activity, legacy: AdRecord) {
            // Response types other than these two are ignored, and no other activities are
            // finished.
            when (val response = legacy.response) {
                is ATInterstitial -> {
                    finishOtherActivities()
                    response.show(activity)
                }

                is ATRewardVideoAd -> {
                    finishOtherActivities()
                    response.show(activity)
                }
            }
        }

        @JvmStatic
        fun resolveLoader(s: ShareTarget): CachingRequester = when (s.adType) {
            AdType.ORIG -> QrCachingRequester.instance.value

            AdType.INTERS -> AdCachingRequester.instance.value
        }

        @JvmStatic
        fun finishOtherActivities() {
            // Works on a copied list and finishes every tracked activity whose class name lacks
            // the app package.
            ActivityLifecycleTracker.lruCache.value.activitiesByHash
                .values
                .toList()
                .filterNot { "candy.qr.scan.scanner.create.creator" in it::class.java.name }
                .forEach { it.finish() }
        }

        // True when the configured switch value for the placement is "0".
        @JvmStatic
        fun isAdDisabled(piece: ShareTarget): Boolean {
            // Gives false when pendingList is null or no entry matches the placement id.
            return StartupCoordinator.pendingList?.firstOrNull { it.nquvp == piece.id }?.hozih == "0"
        }
    }

    internal val listeners: MutableList<StatementBinder> = Collections.synchronizedList(
        ArrayList()
    )
    /**
     * An entry exists from onAdShown until execute reports dismissal.
     */
    private val showingAds = ConcurrentHashMap<ShareTarget, AdRecord>()

    /**
     * Failures are swallowed, so the caller gets no signal that the load failed.
     */
    fun loadAd(piece: ShareTarget, context: Context?, action: StatementAction?) {
        try {
            val loader = resolveLoader(piece)
            loader.requestPiece(piece, context, action)
        } catch (thr: Exception) {
            thr.message
        }
    }

    suspend fun loadAdSuspend(placement: ShareTarget, context: Context?): AdRecord? {
        try {
            val loader = resolveLoader(placement)
            // Null when the result is not an AdRecord or the loader throws.
            return loader.awaitPiece(placement, context) as? AdRecord
        } catch (thr: Exception) {
            thr.message
        }
        return null
    }

    fun getLoadedAd(piece: ShareTarget): AdRecord? {
        try {
            val loader = resolveLoader(piece)
            // lastRecord belongs to the loader, which is shared by its adType, so placement is
            // overwritten with the requested one.
            return loader.lastRecord?.also {
                it.placement = piece
            }
        } catch (thr: Exception) {
            thr.message
        }
        return null
    }

    /**
     * Matches on id, not on key equality.
     */
    fun isShowing(piece: ShareTarget): Boolean = showingAds.any { it.key.id == piece.id }

    fun isAdBlocked(piece: ShareTarget): Boolean {
        val legacy = StartupCoordinator.pendingList?.firstOrNull { it.nquvp == piece.id }
        return legacy?.hozih == "0"
    }

    fun showAdWithTimeout(
        activity: Activity,
        piece: ShareTarget,
        allowDelay: Boolean,
        onComplete: () -> Any?
    ) {
        // A non-LifecycleOwner activity gets no dialog, and onComplete is never called.
        if (isAdDisabled(piece)) {
            if (activity is LifecycleOwner) {
                activity.lifecycleScope.launch {
                    FetchingDialogLauncher(
                        allowDelay,
                        activity,
                        this@AdManager,
                        piece,
                        onComplete
                    ).run()
                }
            }
        } else {
            // The load runs without being awaited; onComplete goes ahead regardless.
            loadAd(piece = piece, context = null, action = null)
            runWhenResumed(onComplete)
        }
    }

    fun showAdWithDelay(
        activity: Activity,
        piece: ShareTarget,
        allowDelay: Boolean,
        onComplete: () -> Any?
    ) {
        if (isAdDisabled(piece)) {
            if (activity is LifecycleOwner) {
                activity.lifecycleScope.launch {
                    DelayedFetchingDialogLauncher(
                        allowDelay,
                        activity,
                        this@AdManager,
                        piece,
                        onComplete
                    ).run()
                }
            }
        } else {
            loadAd(piece = piece, context = null, action = null)
            runWhenResumed(onComplete)
        }
    }

    suspend fun showAdSuspend(
        activity: LaunchActivity,
        piece: ShareTarget,
        supplier: ActivityValueSupplier
    ) {
        // While a COLDFIR or HOTFIR ad is showing, the supplier is never run.
        if (isShowing(ShareTarget.COLDFIR) || isShowing(ShareTarget.HOTFIR)) {
            return
        } else if (!isAdDisabled(piece)) {
            // Fixed wait of 3000 ms before handing over to the supplier.
            delay(3000)
            runWhenResumed(supplier)
            return
        }
        // Capped at 15000 ms; on timeout or null, falls back to the loader's last record.
        var adRecord = withTimeoutOrNull(15000) {
            LaunchActivityTask(this@AdManager, piece, activity).run()
        } as AdRecord?
        adRecord = adRecord ?: getLoadedAd(piece)
        if (adRecord == null) {
            if (AdCachingRequester.instance.value.ready.get()) {
                resolveLoader(piece).callback = LateLaunchAdAction(this, activity)
            }
            runIfReady(supplier)
        } else {
            // Registered before show so the shown, failure and dismiss callbacks can find it by
            // placement id.
            val eventTracker = ActionStatementBinder(piece, this, supplier, 1)
            listeners.add(eventTracker)
            showAd(activity, adRecord)
        }
    }

    override fun getSql(): String = ""

    override fun prepareBind(record: AdRecord) {
        "点击: ${record.placement.label} \n ".logMessage()
        // A listener matches when its getSql() equals the placement id.
        val matchedAdapters: MutableList<StatementBinder> =
            listeners.filterTo(mutableListOf()) { it.getSql() == record.placement.id }
        matchedAdapters.onEach {
            it.prepareBind(record)
        }
    }

    override fun bindText(record: AdRecord, s: String) {
        "展示失败: ${record.placement.label} $s\n ".logMessage()
        val matchedAdapters: MutableList<StatementBinder> =
            listeners.filterTo(mutableListOf()) { it.getSql() == record.placement.id }
        matchedAdapters.onEach {
            it.bindText(record, s)
        }
        // A click keeps listeners, but failure and dismissal both remove them.
        listeners.removeAll(matchedAdapters)
    }

    override fun execute(record: AdRecord) {
        "消失: ${record.placement.label}\n ".logMessage()
        val matchedAdapters: MutableList<StatementBinder> =
            listeners.filterTo(mutableListOf()) { it.getSql() == record.placement.id }
        matchedAdapters.onEach {
            it.execute(record)
        }
        listeners.removeAll(matchedAdapters)
        // Keyed by record.placement, which getLoadedAd may have reassigned.
        showingAds.remove(record.placement)
    }

    // The app went to the background.
    override fun onBackground(activity: Activity) {
        finishOtherActivities()
    }

    // The app came to the foreground.
    override fun onForeground(activity: Activity) {
        // Resumes are ignored while any INTERS ad is showing.
        if (showingAds.any { it.key.adType == AdType.INTERS }) {
            return
        } else if (activity !is LaunchActivity && isAdDisabled(ShareTarget.HOTFIR)) {
            if (!ActivityLifecycleTracker.lruCache.value.isForeground) {
                activity.startActivity(Intent(activity, LaunchActivity::class.java))
            }
        }
    }

    override fun onAdShown(record: AdRecord) {
        "展示成功: ${record.placement.label} \n ".logMessage()
        // Stored before notifying, so isShowing is already true inside listener callbacks.
        showingAds[record.placement] = record
        val matchedAdapters: MutableList<StatementBinder> =
            listeners.filterTo(mutableListOf()) { it.getSql() == record.placement.id }
        matchedAdapters.onEach {
            it.onAdShown(record)
        }
    }
}
