// Stand-in for AnyThink SDK's obfuscated config class com.anythink.expressad.foundation.g.d.b (a = load for a context).
package com.anythink.expressad.foundation.g.d;

import android.content.Context;

public class b {
    public static b a(Context context) { return new b(); }
}
