// Stand-in for the AnyThink (TopOn) SDK entry point com.anythink.core.api.ATSDK: init does nothing,
// and this is not the China build.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    public static void init(Context context, String appId, String appKey) {}

    public static boolean isCnSDK() { return false; }
}
