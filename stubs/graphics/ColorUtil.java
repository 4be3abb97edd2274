// Stand-in for androidx.core ColorUtils as called here: withAlpha is setAlphaComponent(color, alpha).
package graphics;

import androidx.core.graphics.ColorUtils;

public class ColorUtil {
    public static int withAlpha(int color, int alpha) { return ColorUtils.setAlphaComponent(color, alpha); }
}
