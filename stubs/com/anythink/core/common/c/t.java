// Stand-in for AnyThink SDK's obfuscated core holder com.anythink.core.common.c.t (b() = instance, g() = context).
package com.anythink.core.common.c;

import android.content.Context;

public class t {
    private static final t INSTANCE = new t();

    public static t b() { return INSTANCE; }

    public Context g() { return null; }
}
