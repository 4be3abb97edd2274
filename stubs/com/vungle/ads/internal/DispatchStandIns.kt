// Stand-in for Vungle SDK internals (com.vungle.ads.internal) that the dispatch runnables call; they do nothing (no ad).
package com.vungle.ads.internal

import android.content.Context
import com.vungle.ads.BidTokenCallback
import com.vungle.ads.VungleError

class VungleInitializer {
    companion object {
        fun ZsZAs(context: Context, appId: String, initializer: VungleInitializer, lazyValue: Lazy<*>) {}
        fun SzSzZzZ(initializer: VungleInitializer, error: VungleError) {}
    }
}
class VungleInternal { companion object { fun ZsZAs(callback: BidTokenCallback, lazyValue: Lazy<*>) {} } }
class BannerAdImpl
class `BannerAdImpl$adPlayCallback$1` { companion object { fun SszAaS(ad: BannerAdImpl, error: VungleError) {} } }
