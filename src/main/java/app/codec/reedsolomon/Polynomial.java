/*
 * Represents a polynomial over a `GaloisField`, with coefficients stored highest degree first. The
 * constructor strips leading zeros, so a degree is always `length-1` and the zero polynomial is
 * always `{0}`. Addition and subtraction are the same XOR. Multiplication goes through the field's
 * table-based `multiply`. Operations return new instances, but may hand back `this`, the other
 * operand or the field's shared `zero` when an operand is zero or a scalar is 0 or 1. `toString`
 * prints each coefficient as a power of `a`, using the field's log table.
 */
package app.codec.reedsolomon;

public final class Polynomial {
    public final GaloisField field;
    /**
     * After construction, either `coefficients[0]` is nonzero or the array is exactly `{0}`.
     * `isZero` and `getDegree` rely on this.
     */
    public final int[] coefficients;

    public Polynomial(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        int firstNonZero;
        // strip leading zero coefficients
        if (length > 1 && coefficients[0] == 0) {
            firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.coefficients = new int[]{0};
                return;
            } else {
                this.coefficients = new int[(length - firstNonZero)];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
                return;
            }
        }
        this.coefficients = coefficients;
    }

    public final Polynomial multiplyByScalar(int scalar) {
        // A zero scalar returns the field's shared zero polynomial, and 1 returns this same
        // instance unchanged.
        if (scalar == 0) {
            return this.field.zero;
        }
        if (scalar == 1) {
            return this;
        }
        int[] coefficients = this.coefficients;
        int length = coefficients.length;
        int[] product = new int[length];
        for (int i = 0; i < length; i++) {
            product[i] = this.field.multiply(coefficients[i], scalar);
        }
        return new Polynomial(this.field, product);
    }

    public final boolean isZero() {
        // Checking only the leading slot is enough, because after normalization only the zero
        // polynomial starts with 0.
        return this.coefficients[0] == 0;
    }

    public final int getCoefficient(int degree) {
        int[] coefficients = this.coefficients;
        // degree is the power of x. For {3,0,5}, which is 3x^2+5, getCoefficient(0) is 5 and
        // getCoefficient(2) is 3. A degree above the polynomial's or below zero goes out of bounds.
        return coefficients[(coefficients.length - 1) - degree];
    }

    public final int evaluateAt(int x) {
        int i = 0;
        // At 0 only the constant term survives. At 1 every power equals 1, so the value is the XOR
        // of all coefficients. Other points use Horner's method.
        if (x == 0) {
            return getCoefficient(0);
        }
        int[] coefficients = this.coefficients;
        int result;
        int length;
        if (x == 1) {
            result = 0;
            length = coefficients.length;
            while (i < length) {
                result = coefficients[i] ^ result;
                i++;
            }
            return result;
        }
        result = coefficients[0];
        length = coefficients.length;
        for (i = 1; i < length; i++) {
            // Horner step: multiply the running value by `x`, then add (XOR) the next lower
            // coefficient. For `{1,1}` at `x=2` this gives 1 ^ (2·1) = 3.
            result = coefficients[i] ^ this.field.multiply(x, result);
        }
        return result;
    }

    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    public final Polynomial addOrSubtract(Polynomial other) {
        // `GaloisField` does not override `equals`, so this is an identity check. Two fields built
        // with the same arguments still count as different.
        if (this.field.equals(other.field)) {
            if (isZero()) {
                return other;
            }
            if (other.isZero()) {
                return this;
            }
            int[] larger = this.coefficients;
            int[] smaller = other.coefficients;
            // Puts the longer array in larger. Swapping on equal length does no harm.
            if (larger.length <= smaller.length) {
                int[] temp = larger;
                larger = smaller;
                smaller = temp;
            }
            int[] sum = new int[larger.length];
            int lengthDiff = larger.length - smaller.length;
            // The longer array's top `lengthDiff` coefficients have no partner and are copied as
            // they are. The remaining coefficients line up at the low-degree end and are XORed.
            // For example, `{1,2,3}` plus `{5,6}` gives `{1, 2^5=7, 3^6=5}`.
            System.arraycopy(larger, 0, sum, 0, lengthDiff);
            for (int i = lengthDiff; i < larger.length; i++) {
                sum[i] = smaller[i - lengthDiff] ^ larger[i];
            }
            // When top terms cancel, the constructor drops the zeros. `{1,2}` plus `{1,3}` gives
            // `{0,1}`, which is stored as `{1}`.
            return new Polynomial(this.field, sum);
        }
        throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    }

    @Override
    public final String toString() {
        if (isZero()) {
            return "0";
        }
        // Terms go from highest degree down. A coefficient of 1 is left out unless it is the
        // constant term. For example, `{1,2}` over the 16-element field prints as `x + a`.
        StringBuilder stringBuilder = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    if (degree == getDegree()) {
                        stringBuilder.append("-");
                    } else {
                        stringBuilder.append(" - ");
                    }
                    coefficient = -coefficient;
                } else if (stringBuilder.length() > 0) {
                    stringBuilder.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    int log = this.field.logTable[coefficient];
                    if (log == 0) {
                        stringBuilder.append('1');
                    } else if (log == 1) {
                        stringBuilder.append('a');
                    } else {
                        stringBuilder.append("a^");
                        stringBuilder.append(log);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        stringBuilder.append('x');
                    } else {
                        stringBuilder.append("x^");
                        stringBuilder.append(degree);
                    }
                }
            }
        }
        return stringBuilder.toString();
    }

    public final Polynomial multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return this.field.zero;
        } else {
            int length = this.coefficients.length;
            // The `degree` extra slots at the end are zero low-order terms. For example, `{3,1}`
            // times a monomial of degree 2 and coefficient 1 becomes `{3,1,0,0}`.
            int[] product = new int[(length + degree)];
            for (int i = 0; i < length; i++) {
                product[i] = this.field.multiply(this.coefficients[i], coefficient);
            }
            return new Polynomial(this.field, product);
        }
    }

    public final Polynomial multiply(Polynomial other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (isZero() || other.isZero()) {
            return this.field.zero;
        } else {
            int[] aCoefficients = this.coefficients;
            int aLength = aCoefficients.length;
            int[] bCoefficients = other.coefficients;
            int bLength = bCoefficients.length;
            // The product of degrees m and n has m+n+1 slots. Each pair (i, j) adds into slot i+j
            // by XOR. So `{1,1}` times `{1,1}` gives `{1, 1^1=0, 1}`, which is x^2+1.
            int[] product = new int[((aLength + bLength) - 1)];
            for (int i = 0; i < aLength; i++) {
                int aCoefficient = aCoefficients[i];
                for (int j = 0; j < bLength; j++) {
                    product[i + j] = this.field.multiply(aCoefficient, bCoefficients[j]) ^ product[i + j];
                }
            }
            return new Polynomial(this.field, product);
        }
    }
}
