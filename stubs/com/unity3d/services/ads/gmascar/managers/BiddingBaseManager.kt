// Stand-in for Unity Ads' BiddingBaseManager; its calls do nothing.
package com.unity3d.services.ads.gmascar.managers

import com.unity3d.services.ads.gmascar.models.BiddingSignals

class BiddingBaseManager {
    companion object {
        fun ZsZAs(manager: BiddingBaseManager, signals: BiddingSignals) {}
        fun SzZZSa(manager: BiddingBaseManager, token: String) {}
    }
}
