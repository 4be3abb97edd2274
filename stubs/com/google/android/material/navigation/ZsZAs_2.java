// Stand-in for Material's DrawerLayoutUtils (obfuscated ZsZAs_2): the default scrim alpha, the alpha of
// DrawerLayout's scrim colour 0x99000000.
package com.google.android.material.navigation;

public class ZsZAs_2 {
    public static final int DEFAULT_SCRIM_ALPHA = 0x99;
}
