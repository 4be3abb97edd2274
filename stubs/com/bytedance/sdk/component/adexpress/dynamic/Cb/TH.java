// Stand-in for Pangle SDK's obfuscated dynamic-layout node com.bytedance.sdk.component.adexpress.dynamic.Cb.TH.
package com.bytedance.sdk.component.adexpress.dynamic.Cb;

public class TH {
    public TH SL() { return this; }

    public String rHy() { return null; }
}
