// Stand-in for the AnyThink (TopOn) SDK's com.anythink.interstitial.api.ATInterstitial: no ad network here, so load()
// always answers "no fill" to the listener, and show() has nothing to show.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {}

    public void setAdListener(ATInterstitialListener listener) { this.listener = listener; }

    public void load() {
        if (listener != null) listener.onInterstitialAdLoadFail(new AdError("no fill"));
    }

    public void show(Activity activity) {}
}
