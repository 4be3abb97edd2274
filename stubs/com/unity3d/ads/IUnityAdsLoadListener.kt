// Stand-in for Unity Ads' IUnityAdsLoadListener (only passed around).
package com.unity3d.ads

interface IUnityAdsLoadListener
