package app.cache

import android.content.Context
import app.ads.AdKind
import app.ads.AdRecord
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loader of the INTERS placements. [loading] is true while a load is running.
 */
class IntersCachingRequester : CachingRequester() {
    val loading get() = inFlight

    override suspend fun fetchRecord(context: Context, placementId: String, record: AdRecord): Any? =
        loadAnyThinkAd(this, context, placementId, record)

    companion object {
        @JvmField
        val instance: Lazy<IntersCachingRequester> = lazy { IntersCachingRequester() }
    }
}

/**
 * Loads one AnyThink ad for [record]'s placement: a rewarded video for AdKind.REWARD, otherwise an
 * interstitial. Resumes with the ad object once loaded, or null when the load fails. Later events
 * of that ad go to [listener]: shown -> onAdShown, closed -> onAdDismissed, clicked -> onAdClicked,
 * failed to show -> onAdShowFailed.
 */
internal suspend fun loadAnyThinkAd(listener: CachingRequester, context: Context, placementId: String, record: AdRecord): Any? =
    suspendCancellableCoroutine { continuation ->
        fun deliver(ad: Any?) {
            if (continuation.isActive) continuation.resume(ad)
        }
        if (record.placement.kind == AdKind.REWARD) {
            val ad = ATRewardVideoAd(context, placementId)
            ad.setAdListener(object : ATRewardVideoListener {
                override fun onRewardedVideoAdLoaded() = deliver(ad)
                override fun onRewardedVideoAdFailed(error: AdError?) = deliver(null)
                override fun onRewardedVideoAdPlayStart(info: ATAdInfo?) = listener.onAdShown(record)
                override fun onRewardedVideoAdPlayFailed(error: AdError?, info: ATAdInfo?) =
                    listener.onAdShowFailed(record, error?.desc.orEmpty())
                override fun onRewardedVideoAdClosed(info: ATAdInfo?) = listener.onAdDismissed(record)
                override fun onRewardedVideoAdPlayClicked(info: ATAdInfo?) = listener.onAdClicked(record)
            })
            ad.load()
        } else {
            val ad = ATInterstitial(context, placementId)
            ad.setAdListener(object : ATInterstitialListener {
                override fun onInterstitialAdLoaded() = deliver(ad)
                override fun onInterstitialAdLoadFail(error: AdError?) = deliver(null)
                override fun onInterstitialAdShow(info: ATAdInfo?) = listener.onAdShown(record)
                override fun onInterstitialAdVideoError(error: AdError?) =
                    listener.onAdShowFailed(record, error?.desc.orEmpty())
                override fun onInterstitialAdClose(info: ATAdInfo?) = listener.onAdDismissed(record)
                override fun onInterstitialAdClicked(info: ATAdInfo?) = listener.onAdClicked(record)
            })
            ad.load()
        }
    }
