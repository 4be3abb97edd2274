// Stand-in for ironSource LevelPlay native ad classes; binding does nothing (no ad).
package com.ironsource.mediationsdk.ads.nativead

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

class AdapterNativeAdData
class LevelPlayNativeAd {
    companion object { fun ZsZAs(ad: LevelPlayNativeAd, adData: AdapterNativeAdData, binder: AdapterNativeAdViewBinder, info: AdInfo) {} }
}
