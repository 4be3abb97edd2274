// Stand-in for AppCompat's WindowDecorActionBar (obfuscated ZSAaSAsaS_2, not in the served appcompat): its container view.
package androidx.appcompat.app;

import android.view.View;

public class ZSAaSAsaS_2 {
    public View SszAaS;
}
