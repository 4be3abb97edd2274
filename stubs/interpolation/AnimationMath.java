// Stand-in for Material AnimationUtils.lerp as called here: start + round(fraction * (end - start)).
package interpolation;

public class AnimationMath {
    public static int lerp(float fraction, int start, int end) { return start + Math.round(fraction * (end - start)); }
}
