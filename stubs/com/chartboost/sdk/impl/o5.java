// Stand-in for Chartboost SDK com.chartboost.sdk.impl.o5: an obfuscated internal whose static click handler a(...) is called.
package com.chartboost.sdk.impl;

public class o5 {
    public static void a(o5 target, android.view.View view) {}
}
