package app.codec.reedsolomon

import org.junit.Assert.assertEquals
import org.junit.Test

class ReedSolomonTest {
    private val field = GaloisField.QR_CODE_FIELD

    @Test
    fun fieldArithmeticReducesByThePrimitive() {
        // 2 * 128 = 0x100, reduced by 0x11D to 0x1D.
        assertEquals(0x1D, field.multiply(2, 128))
        assertEquals(0, field.multiply(0, 77))
        // 2 * 0x8E = 0x11C, reduced to 1.
        assertEquals(0x8E, field.inverse(2))
        assertEquals(1, field.multiply(field.inverse(53), 53))
    }

    @Test(expected = ArithmeticException::class)
    fun zeroHasNoInverse() {
        field.inverse(0)
    }

    @Test
    fun polynomialEvaluatesWithHornersRule() {
        // x^2 + 2x + 3 at x = 2: 4 xor 4 xor 3 = 3; at 1 the xor of all coefficients, at 0 the constant.
        val p = Polynomial(field, intArrayOf(1, 2, 3))
        assertEquals(3, p.evaluateAt(2))
        assertEquals(0, p.evaluateAt(1))
        assertEquals(3, p.evaluateAt(0))
        assertEquals(2, p.getDegree())
        // (x + 1)(x + 1) = x^2 + 1 over GF(2^8).
        val square = Polynomial(field, intArrayOf(1, 1)).multiply(Polynomial(field, intArrayOf(1, 1)))
        assertEquals(listOf(1, 0, 1), square.coefficients.toList())
    }
}
