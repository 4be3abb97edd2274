// Stand-in for ironSource's native ad adapter; loading does nothing (no ad).
package com.ironsource.adapters.ironsource.nativeAd

import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import org.json.JSONObject

class IronSourceNativeAdAdapter {
    companion object { fun ZsZAs(adapter: IronSourceNativeAdAdapter, config: JSONObject, listener: NativeAdSmashListener, adData: String) {} }
}
