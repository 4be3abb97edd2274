// Stand-in for Unity Ads' ShowOperationState; its callbacks do nothing (no ad).
package com.unity3d.services.ads.operation.show

import com.unity3d.ads.UnityAds

class ShowOperationState {
    companion object {
        fun SzZZSa(state: ShowOperationState, placementId: String) {}
        fun ZAaA(state: ShowOperationState, completion: UnityAds.UnityAdsShowCompletionState) {}
    }
}
