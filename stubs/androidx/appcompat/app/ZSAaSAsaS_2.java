// Stand-in for AppCompat's WindowDecorActionBar (obfuscated ZSAaSAsaS_2; the served one's mContainerView is package-private): its container view.
package androidx.appcompat.app;

import android.view.View;

public class ZSAaSAsaS_2 {
    public View mContainerView;
}
