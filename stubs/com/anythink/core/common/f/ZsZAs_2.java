// Stand-in for the R8-merged null check (Intrinsics.checkNotNullExpressionValue).
package com.anythink.core.common.f;

public final class ZsZAs_2 {
    private ZsZAs_2() {}

    public static void AZaZ(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }
}
