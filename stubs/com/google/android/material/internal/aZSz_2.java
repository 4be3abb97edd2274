// Stand-in for Material's ViewUtils.RelativePadding (start, top, end, bottom).
package com.google.android.material.internal;

public class aZSz_2 {
    public int ZsZAs;
    public int SzZZSa;
    public int SzSzZzZ;
    public int ZAaA;
}
