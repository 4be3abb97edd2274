// Stand-in for Bigo Ads SDK's obfuscated interstitial layout sg.bigo.ads.ad.interstitial.e.b.a (a LinearLayout).
package sg.bigo.ads.ad.interstitial.e.b;

import android.content.Context;
import android.widget.LinearLayout;

public class a extends LinearLayout {
    public a(Context context) { super(context); }
}
