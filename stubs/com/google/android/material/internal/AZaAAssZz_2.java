// Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener.
package com.google.android.material.internal;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public interface AZaAAssZz_2 {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, aZSz_2 initialPadding);
}
