// Stand-in for Chartboost SDK com.chartboost.sdk.impl.i7: an obfuscated internal; b() gives its value (none here).
package com.chartboost.sdk.impl;

public class i7 {
    public Object b() { return null; }
}
