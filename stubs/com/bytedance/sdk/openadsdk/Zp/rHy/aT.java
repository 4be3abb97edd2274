// Stand-in for Pangle SDK's obfuscated class com.bytedance.sdk.openadsdk.Zp.rHy.aT.
package com.bytedance.sdk.openadsdk.Zp.rHy;

public class aT {
    public void rHy(String value) {}
}
