// Stand-in for emoji2's TypefaceEmojiRasterizer with its private cache flags (R8-renamed).
package androidx.emoji2.text;

public class ZSASZZSsas_2 {
    public int mCache;
}
