// Stand-in for Bigo Ads SDK's obfuscated logger sg.bigo.ads.common.t.a.
package sg.bigo.ads.common.t;

public class a {
    public static void a(int level, int module, String tag, String message) {}
}
