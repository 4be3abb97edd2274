package app.animation

import android.view.animation.PathInterpolator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // a library piece: no app start needed
class PiecewiseInterpolatorTest {
    // Quadratic curve through (0,0), control (0,1), (1,1): x = t², y = 2t - t², so f(0.25) = 0.75 and f(0.81) = 0.99.
    private val curve = PathInterpolator(0f, 1f)

    @Test
    fun easesWithinTheSegmentBetweenStops() {
        val piecewise = PiecewiseInterpolator(curve, 0f, 0.5f, 1f)
        // 0.625 is a quarter into [0.5, 1]: 0.5 + 0.5 * f(0.25) = 0.875.
        assertEquals(0.875f, piecewise.getInterpolation(0.625f), 0.01f)
    }

    @Test
    fun outsideTheStopsUsesTheCurveDirectly() {
        assertEquals(0.99f, PiecewiseInterpolator(curve, 0.2f, 0.6f).getInterpolation(0.81f), 0.01f)
    }
}
