// Stand-in for InMobi SDK com.inmobi.media.l8: an obfuscated internal whose static click handler a(...) is called.
package com.inmobi.media;

public class l8 {
    public static void a(l8 target, android.view.View view) {}
}
