// Stand-in for the AnyThink (TopOn) SDK's com.anythink.rewardvideo.api.ATRewardVideoAd: no ad network here, so load()
// always answers "no fill" to the listener, and show() has nothing to show.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {}

    public void setAdListener(ATRewardVideoListener listener) { this.listener = listener; }

    public void load() {
        if (listener != null) listener.onRewardedVideoAdFailed(new AdError("no fill"));
    }

    public void show(Activity activity) {}
}
