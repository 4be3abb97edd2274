// Stand-in for AnyThink SDK's regional API host selector (load the stored region, then its host).
package com.anythink.core.common.host;

public class RegionHostSelector {
    public static void load() {}

    public static String getHost() { return "api.adsdk.example"; }
}
