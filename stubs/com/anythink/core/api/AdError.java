// Stand-in for the AnyThink (TopOn) SDK's com.anythink.core.api.AdError: the reason a load or show failed.
package com.anythink.core.api;

public class AdError {
    private final String desc;

    public AdError(String desc) { this.desc = desc; }

    public String getDesc() { return desc; }
}
