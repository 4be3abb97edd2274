// Stand-in for InMobi SDK com.inmobi.media.i2: an obfuscated internal whose static click handler a(...) is called.
package com.inmobi.media;

public class i2 {
    public static void a(i2 target, android.view.View view) {}
}
