// Stand-in for Unity Ads' BiddingSignals (only passed around).
package com.unity3d.services.ads.gmascar.models

class BiddingSignals
