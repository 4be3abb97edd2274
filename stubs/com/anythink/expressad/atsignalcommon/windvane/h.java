// Stand-in for AnyThink SDK's obfuscated windvane helper com.anythink.expressad.atsignalcommon.windvane.h.
package com.anythink.expressad.atsignalcommon.windvane;

public class h {
    public static void a() {}
}
