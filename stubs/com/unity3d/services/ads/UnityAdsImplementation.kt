// Stand-in for Unity Ads' UnityAdsImplementation; loading does nothing (no ad).
package com.unity3d.services.ads

import com.unity3d.ads.IUnityAdsLoadListener

class UnityAdsImplementation { companion object { fun ZsZAs(listener: IUnityAdsLoadListener, placementId: String) {} } }
