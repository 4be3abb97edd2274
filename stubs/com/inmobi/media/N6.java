// Stand-in for InMobi SDK com.inmobi.media.N6: an obfuscated internal whose static click handler a(...) is called.
package com.inmobi.media;

public class N6 {
    public static void a(N6 target, android.view.View view) {}
}
