/*
 * Remaps animation progress piecewise: consecutive stops mark segments, and an input inside a
 * segment gets the wrapped curve scaled to that segment, the first matching segment winning at
 * shared stops. Inputs outside every segment, or with fewer than two stops, go through the curve
 * unchanged.
 */
package app.animation;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

// Applies the interpolator separately within each segment between consecutive stops.
public final class PiecewiseInterpolator implements Interpolator {

    public final TimeInterpolator interpolator;
    public float[] stops;

    public PiecewiseInterpolator(PathInterpolator interpolator, float... stops) {
        this.interpolator = interpolator;
        this.stops = stops;
    }

    @Override
    public final float getInterpolation(float amount) {
        if (stops.length > 1) {
            for (int i = 0; i < stops.length - 1; i++) {
                float start = stops[i];
                float end = stops[i + 1];
                float span = end - start;
                if (amount >= start && amount <= end) {
                    // Example with stops 0, 0.5, 1 and input 0.75: span 0.5, local fraction 0.5,
                    // result 0.5 + 0.5 * f(0.5).
                    return start + span * interpolator.getInterpolation((amount - start) / span);
                }
            }
        }
        return interpolator.getInterpolation(amount);
    }

}
