package com.anythink.core.common.host;

import com.anythink.core.api.ATSDK;

public final class ApiHosts {
    public static final String hostSettingUrl = "https://cdn.adsdk.example/hostsetting/tpn/index.html";

    public static final String emptyString = "";

    /**
     * These values come from method calls, so they are not compile-time constants; they are set in
     * textual order during class initialization rather than inlined into callers.
     */
    public static final String trackingUrl = emptyString + "https://" + getTrackingHost() + "/v1/open/tk";
    public static final String privacyPolicyUrl = "https://img.adsdk.example/gdpr/PrivacyPolicySetting.html";

    /**
     * getRegionHost is called only here, so the selector is loaded and queried once, when this
     * class first initializes; a later host change does not reach this URL.
     */
    public static final String euApiUrl = emptyString + "https://" + getRegionHost() + "/v2/open/eu";

    public static final String bidUrl = emptyString + "https://" + getAdxHost() + "/bid";

    public static final String requestUrl = emptyString + "https://" + getAdxHost() + "/request";

    public static final String adxTrackingUrl = emptyString + "https://" + "adxtk.adsdk.example" + "/v1";

    public static final String openApiRequestUrl = emptyString + "https://" + getAdxHost() + "/openapi/req";

    public static final String rrdUrl = emptyString + "https://" + getTrackingHost() + "/ss/rrd";

    public static final String areaUrl = emptyString + "https://" + getApiHost() + "/v2/open/area";

    public static final String adapterUrl = emptyString + "https://" + getApiHost() + "/v2/open/m_adapter";
    public static final String appUrl = emptyString + "https://" + getApiHost() + "/v2/open/app";

    public static final String placementUrl = emptyString + "https://" + getApiHost() + "/v2/open/placement";

    public static final String realtimeWaterfallUrl = emptyString + "https://" + getSsApiHost() + "/sdk/realtime_waterfall";

    public static final String placementWaterfallUrl = emptyString + "https://" + getApiHost() + "/v2/open/pl_wf";

    /**
     * As a constant literal, apiHost is set before any initializer runs, so getApiHost already
     * returns it for areaUrl and the other fields declared above it.
     */
    protected static final String apiHost = "api.adsdk.example";

    public static final String dataAnalyticsUrl = emptyString + "https://" + getDataHost() + "/v1/open/da";

    public static String getApiHost() {
        return apiHost;
    }

    private static String getTrackingHost() {
        return "tk.adsdk.example";
    }

    private static String getDataHost() {
        return "da.adsdk.example";
    }

    private static String getAdxHost() {
        return "adx.adsdk.example";
    }

    // CN builds use the main API host; other builds ask the selector for a regional host.
    private static String getRegionHost() {
        if (ATSDK.isCnSDK()) {
            return getApiHost();
        } else {
            RegionHostSelector.load();
            return RegionHostSelector.getHost();
        }
    }

    private static String getSsApiHost() {
        return "ssapi.adsdk.example";
    }


}
