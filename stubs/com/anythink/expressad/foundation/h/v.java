// Stand-in for AnyThink SDK's obfuscated size util com.anythink.expressad.foundation.h.v (b = dp to px).
package com.anythink.expressad.foundation.h;

import android.content.Context;

public class v {
    public static int b(Context context, float dp) { return 0; }
}
