// Stand-in for a Material internal fade controller (fade.FadeController): the overlay drawable and its alpha fraction.
package fade;

import android.graphics.drawable.Drawable;

public class FadeController {
    public Drawable overlay;
    public float alphaFraction;
}
