/*
 * Loads, shows and tracks full-screen ads per placement, gated by the placement switches held in
 * StartupCoordinator. Loading goes through a CachingRequester chosen by the placement's ad type. A
 * show request either launches a dialog flow in the activity's lifecycle scope or, when the switch
 * is off, starts a background load and runs the follow-up action directly. The manager receives ad
 * events as an ExtendedAdEventListener, records the showing ad in showingAds, and passes each
 * event to registered listeners whose placement id matches, removing them on show failure or
 * dismissal. As an AppLifecycleListener it finishes activities outside the app package on
 * background and can reopen LaunchActivity on foreground.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.cache.IntersCachingRequester
import app.cache.CachingRequester
import app.cache.OrigCachingRequester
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

class AdManager : ExtendedAdEventListener, AppLifecycleListener {

    companion object {

        /**
         * Lazy holder built from ComponentFactory(3); the getter of instance casts its value, so
         * that value must be an AdManager or the cast throws.
         */
        @JvmField
        val lazyInstance = lazy(ComponentFactory(3))

        /** The one AdManager (lazyInstance's value). */
        @JvmStatic
        val instance: AdManager
            get() = lazyInstance.value as AdManager

        /** Runs an ad flow's follow-up action the way its no-ad path does: now, or on the next foreground. */
        @JvmStatic
        fun dispatchCallback(block: () -> Any?) = runWhenResumed(block)

        /** The launch flow's follow-up: now, or dropped while the app is in the background. */
        @JvmStatic
        fun postCallback(block: () -> Any?) = runIfReady(block)

        /**
         * With at least one started activity the block runs at once on the caller's thread;
         * otherwise it is wrapped in an ActivityResumeCallback inserted at index 0 of the
         * tracker's appLifecycleListeners, ahead of listeners added earlier.
         */
        @JvmStatic
        fun runWhenResumed(block: () -> Any?) {
            if (ActivityLifecycleTracker.instance.value.startedCount > 0) {
                block()
            } else {
                ActivityLifecycleTracker.instance.value.appLifecycleListeners.add(
                    0,
                    ActivityResumeCallback(block)
                )
            }
        }

        /**
         * Uses the same started-activity check as runWhenResumed, but with no started activity the
         * block is discarded rather than queued.
         */
        @JvmStatic
        fun runIfReady(block: () -> Any?) {
            if (ActivityLifecycleTracker.instance.value.startedCount > 0) block()
        }

        /**
         * Only interstitial and rewarded-video responses are shown, each after other activities
         * are finished; any other response, including null, is ignored and nothing is finished.
         */
        @JvmStatic
        fun showAd(activity: Activity, record: AdRecord) {
            when (val response = record.response) {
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

        /**
         * The when has no else branch, so ORIG and INTERS cover every AdType, and all placements
         * of one type share one requester instance.
         */
        @JvmStatic
        fun resolveLoader(placement: AdPlacement): CachingRequester = when (placement.adType) {
            AdType.ORIG -> OrigCachingRequester.instance.value

            AdType.INTERS -> IntersCachingRequester.instance.value
        }

        /**
         * Copies the tracked activities into a list first, so the loop works on a snapshot while
         * activities finish, then finishes each one whose class name does not contain the app's
         * package prefix.
         */
        @JvmStatic
        fun finishOtherActivities() {
            ActivityLifecycleTracker.instance.value.activitiesByHash
                .values
                .toList()
                .filterNot { "candy.qr.scan.scanner.create.creator" in it::class.java.name }
                .forEach { it.finish() }
        }

        // True when the configured switch value for the placement is "0".
        @JvmStatic
        fun isAdSwitchedOn(placement: AdPlacement): Boolean {
            // Gives false when placementSwitches is null or no entry matches the placement id.
            return StartupCoordinator.placementSwitches?.firstOrNull { it.nquvp == placement.id }?.hozih == "0"
        }
    }

    /**
     * Event callbacks below copy the matching entries into a new list before calling them, so a
     * listener may add or remove listeners from inside its own callback.
     */
    internal val listeners: MutableList<AdEventListener> = Collections.synchronizedList(
        ArrayList()
    )
    /**
     * An entry exists from onAdShown until onAdDismissed reports dismissal.
     */
    private val showingAds = ConcurrentHashMap<AdPlacement, AdRecord>()

    /**
     * Exceptions from resolving the requester or requesting the ad are caught and not rethrown.
     */
    fun loadAd(placement: AdPlacement, context: Context?, action: AdLoadCallback?) {
        try {
            val loader = resolveLoader(placement)
            loader.requestAd(placement, context, action)
        } catch (thr: Exception) {
            thr.message
        }
    }

    /**
     * Suspends on the requester's awaitAd; a result that is not an AdRecord, or any exception,
     * gives null.
     */
    suspend fun loadAdSuspend(placement: AdPlacement, context: Context?): AdRecord? {
        try {
            val loader = resolveLoader(placement)
            return loader.awaitAd(placement, context) as? AdRecord
        } catch (thr: Exception) {
            thr.message
        }
        return null
    }

    /**
     * Because requesters are shared per ad type, the lastRecord loaded for one INTERS placement is
     * returned with its placement overwritten to the one asked for here.
     */
    fun getLoadedAd(placement: AdPlacement): AdRecord? {
        try {
            val loader = resolveLoader(placement)
            return loader.lastRecord?.also {
                it.placement = placement
            }
        } catch (thr: Exception) {
            thr.message
        }
        return null
    }

    /**
     * Matches by placement id rather than key equality, so any AdPlacement with the same id counts
     * as showing.
     */
    fun isShowing(placement: AdPlacement): Boolean = showingAds.any { it.key.id == placement.id }

    /**
     * Performs the same switch lookup as the companion's isAdSwitchedOn, reachable through the
     * instance.
     */
    fun isAdEnabled(placement: AdPlacement): Boolean {
        val placementSwitch = StartupCoordinator.placementSwitches?.firstOrNull { it.nquvp == placement.id }
        return placementSwitch?.hozih == "0"
    }

    /**
     * With the switch on, a FetchingDialogLauncher runs in the activity's lifecycleScope and is
     * cancelled with it; if the activity is not a LifecycleOwner, nothing is launched and
     * onComplete is not called here.
     */
    fun showAdWithTimeout(
        activity: Activity,
        placement: AdPlacement,
        allowDelay: Boolean,
        onComplete: () -> Any?
    ) {
        if (isAdSwitchedOn(placement)) {
            if (activity is LifecycleOwner) {
                activity.lifecycleScope.launch {
                    FetchingDialogLauncher(
                        allowDelay,
                        activity,
                        this@AdManager,
                        placement,
                        onComplete
                    ).run()
                }
            }
        } else {
            loadAd(placement = placement, context = null, action = null)
            runWhenResumed(onComplete)
        }
    }

    /**
     * Follows the same branching as showAdWithTimeout; only the switched-on path differs, using
     * DelayedFetchingDialogLauncher.
     */
    fun showAdWithDelay(
        activity: Activity,
        placement: AdPlacement,
        allowDelay: Boolean,
        onComplete: () -> Any?
    ) {
        if (isAdSwitchedOn(placement)) {
            if (activity is LifecycleOwner) {
                activity.lifecycleScope.launch {
                    DelayedFetchingDialogLauncher(
                        allowDelay,
                        activity,
                        this@AdManager,
                        placement,
                        onComplete
                    ).run()
                }
            }
        } else {
            loadAd(placement = placement, context = null, action = null)
            runWhenResumed(onComplete)
        }
    }

    suspend fun showAdSuspend(
        activity: LaunchActivity,
        placement: AdPlacement,
        supplier: ActivityValueSupplier
    ) {
        // While a COLDFIR or HOTFIR ad is on screen, the call returns at once and supplier is not
        // run.
        if (isShowing(AdPlacement.COLDFIR) || isShowing(AdPlacement.HOTFIR)) {
            return
        } else if (!isAdSwitchedOn(placement)) {
            // With the switch off, waits 3000 ms, then runs supplier now or on the next resume.
            delay(3000)
            runWhenResumed(supplier)
            return
        }
        // LaunchActivityTask gets 15000 ms; on timeout withTimeoutOrNull gives null and the cached
        // record from getLoadedAd is tried instead.
        var adRecord = withTimeoutOrNull(15000) {
            LaunchActivityTask(this@AdManager, placement, activity).run()
        } as AdRecord?
        adRecord = adRecord ?: getLoadedAd(placement)
        if (adRecord == null) {
            // If the interstitial requester is still loading, a LateLaunchAdAction is left as this
            // placement's requester callback; supplier then runs only if an activity is started,
            // otherwise it is dropped.
            if (IntersCachingRequester.instance.value.loading.get()) {
                resolveLoader(placement).callback = LateLaunchAdAction(this, activity)
            }
            runIfReady(supplier)
        } else {
            // The follow-up listener is registered before the ad is shown, so it receives
            // onAdShown and the later failure or dismissal events for this placement.
            val eventTracker = AdFollowUpListener(placement, this, supplier, 1)
            listeners.add(eventTracker)
            showAd(activity, adRecord)
        }
    }

    override fun getPlacementId(): String = ""

    override fun onAdClicked(record: AdRecord) {
        "点击: ${record.placement.label} \n ".logMessage()
        // A listener matches when its getPlacementId() equals the placement id.
        val matchedListeners: MutableList<AdEventListener> =
            listeners.filterTo(mutableListOf()) { it.getPlacementId() == record.placement.id }
        // Click events leave the matching listeners registered, unlike show failure and dismissal.
        matchedListeners.onEach {
            it.onAdClicked(record)
        }
    }

    override fun onAdShowFailed(record: AdRecord, message: String) {
        "展示失败: ${record.placement.label} $message\n ".logMessage()
        val matchedListeners: MutableList<AdEventListener> =
            listeners.filterTo(mutableListOf()) { it.getPlacementId() == record.placement.id }
        matchedListeners.onEach {
            it.onAdShowFailed(record, message)
        }
        // A show failure ends the flow for this placement, so the listeners just notified are
        // removed.
        listeners.removeAll(matchedListeners)
    }

    override fun onAdDismissed(record: AdRecord) {
        "消失: ${record.placement.label}\n ".logMessage()
        val matchedListeners: MutableList<AdEventListener> =
            listeners.filterTo(mutableListOf()) { it.getPlacementId() == record.placement.id }
        matchedListeners.onEach {
            it.onAdDismissed(record)
        }
        // Listeners are dropped after notification, and the showingAds entry is removed by the
        // record's placement key, which must equal the key stored in onAdShown.
        listeners.removeAll(matchedListeners)
        showingAds.remove(record.placement)
    }

    // The app went to the background.
    override fun onBackground(activity: Activity) {
        // Every move to the background finishes the activities outside the app package.
        finishOtherActivities()
    }

    // The app came to the foreground.
    override fun onForeground(activity: Activity) {
        // While an INTERS ad is on screen nothing is reopened, so returning to the app keeps the
        // interstitial in front.
        if (showingAds.any { it.key.adType == AdType.INTERS }) {
            return
        } else if (activity !is LaunchActivity && isAdSwitchedOn(AdPlacement.HOTFIR)) {
            if (!ActivityLifecycleTracker.instance.value.isForeground) {
                activity.startActivity(Intent(activity, LaunchActivity::class.java))
            }
        }
    }

    override fun onAdShown(record: AdRecord) {
        "展示成功: ${record.placement.label} \n ".logMessage()
        // The placement is stored before listeners are notified, so isShowing already returns true
        // inside their onAdShown.
        showingAds[record.placement] = record
        val matchedListeners: MutableList<AdEventListener> =
            listeners.filterTo(mutableListOf()) { it.getPlacementId() == record.placement.id }
        matchedListeners.onEach {
            it.onAdShown(record)
        }
    }
}
