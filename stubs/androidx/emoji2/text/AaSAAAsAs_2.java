// Stand-in for emoji2's package-private EmojiProcessor.EmojiProcessCallback (R8-renamed; the real one is not public).
package androidx.emoji2.text;

public interface AaSAAAsAs_2 {
    boolean handleEmoji(CharSequence charSequence, int start, int end, ZSASZZSsas_2 rasterizer);

    Object getResult();
}
