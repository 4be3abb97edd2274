// Stand-in for Material com.google.android.material.internal.ClippableRoundedCornerLayout: its
// updateClipBoundsAndCornerRadius(left, top, right, bottom, radius).
package com.google.android.material.internal;

import android.content.Context;
import android.widget.FrameLayout;

public class ClippableRoundedCornerLayout extends FrameLayout {
    public ClippableRoundedCornerLayout(Context context) { super(context); }

    public void updateClipBoundsAndCornerRadius(float left, float top, float right, float bottom, float cornerRadius) {}
}
