// Stand-in for Material's ViewUtils.RelativePadding (start, top, end, bottom).
package com.google.android.material.internal;

public class aZSz_2 {
    public int start;
    public int top;
    public int end;
    public int bottom;
}
