package app.codec.reedsolomon;

/**
 * Coefficients are stored highest degree first, so coefficients[0] is the leading term. After
 * construction the leading coefficient is nonzero, except for the zero polynomial, which is the
 * single element {0}.
 */
public final class Polynomial {
    public final GaloisField field;
    public final int[] coefficients;

    public Polynomial(GaloisField galoisField, int[] iArr) {
        // An empty array is rejected; the zero polynomial must be passed as {0}.
        if (iArr.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = galoisField;
        int length = iArr.length;
        int i2;
        // strip leading zero coefficients
        if (length > 1 && iArr[0] == 0) {
            i2 = 1;
            while (i2 < length && iArr[i2] == 0) {
                i2++;
            }
            if (i2 == length) {
                this.coefficients = new int[]{0};
                return;
            } else {
                this.coefficients = new int[(length - i2)];
                System.arraycopy(iArr, i2, this.coefficients, 0, this.coefficients.length);
                return;
            }
        }
        // Without leading zeros the caller's array is kept as is, not copied, so later writes to
        // it change this polynomial.
        this.coefficients = iArr;
    }

    public final Polynomial multiplyByScalar(int i) {
        if (i == 0) {
            return this.field.zero;
        }
        if (i == 1) {
            return this;
        }
        int[] iArr = this.coefficients;
        int length = iArr.length;
        int[] iArr2 = new int[length];
        for (int i2 = 0; i2 < length; i2++) {
            iArr2[i2] = this.field.multiply(iArr[i2], i);
        }
        return new Polynomial(this.field, iArr2);
    }

    public final boolean isZero() {
        // This relies on the normalized form: only the zero polynomial has a zero leading
        // coefficient.
        return this.coefficients[0] == 0;
    }

    public final int getCoefficient(int i) {
        int[] iArr = this.coefficients;
        // i is the power of x. For {3,0,5}, which is 3x^2+5, getCoefficient(0) is 5 and
        // getCoefficient(2) is 3. An i above the degree or below zero goes out of bounds.
        return iArr[(iArr.length - 1) - i];
    }

    public final int evaluateAt(int i) {
        int i2 = 0;
        if (i == 0) {
            return getCoefficient(0);
        }
        int[] iArr = this.coefficients;
        int i3;
        int length;
        // At x=1 every power is 1, so the value is the XOR of all coefficients.
        if (i == 1) {
            i3 = 0;
            length = iArr.length;
            while (i2 < length) {
                i3 = iArr[i2] ^ i3;
                i2++;
            }
            return i3;
        }
        // Horner's rule, with field multiplication and XOR as addition.
        i3 = iArr[0];
        length = iArr.length;
        for (i2 = 1; i2 < length; i2++) {
            i3 = iArr[i2] ^ this.field.multiply(i, i3);
        }
        return i3;
    }

    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    /**
     * In characteristic 2, addition and subtraction are both XOR.
     */
    public final Polynomial addOrSubtract(Polynomial polynomial) {
        if (this.field.equals(polynomial.field)) {
            if (isZero()) {
                return polynomial;
            }
            if (polynomial.isZero()) {
                return this;
            }
            int[] iArr = this.coefficients;
            int[] iArr2 = polynomial.coefficients;
            // Puts the longer array in iArr. Swapping on equal length does no harm.
            if (iArr.length <= iArr2.length) {
                int[] iArr3 = iArr;
                iArr = iArr2;
                iArr2 = iArr3;
            }
            int[] obj = new int[iArr.length];
            int length = iArr.length - iArr2.length;
            // The longer polynomial's extra high terms are copied unchanged and the aligned low
            // terms are XORed. {1,2,3} plus {4,5} gives {1,6,6}.
            System.arraycopy(iArr, 0, obj, 0, length);
            for (int i = length; i < iArr.length; i++) {
                obj[i] = iArr2[i - length] ^ iArr[i];
            }
            return new Polynomial(this.field, obj);
        }
        // GaloisField does not override equals, so the two fields must be the same instance.
        throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    }

    @Override
    public final String toString() {
        if (isZero()) {
            return "0";
        }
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
                    // Nonzero coefficients are printed as powers of the generator "a", using the
                    // log table.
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

    /**
     * Multiplies by coefficient*x^degree. The degree trailing slots stay 0, which shifts every
     * term up. For {1,1} with degree 2 the result is {c,c,0,0}.
     */
    public final Polynomial multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return this.field.zero;
        } else {
            int length = this.coefficients.length;
            int[] iArr = new int[(length + degree)];
            for (int i = 0; i < length; i++) {
                iArr[i] = this.field.multiply(this.coefficients[i], coefficient);
            }
            return new Polynomial(this.field, iArr);
        }
    }

    public final Polynomial multiply(Polynomial polynomial) {
        if (!this.field.equals(polynomial.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (isZero() || polynomial.isZero()) {
            return this.field.zero;
        } else {
            int[] iArr = this.coefficients;
            int length = iArr.length;
            int[] iArr2 = polynomial.coefficients;
            int length2 = iArr2.length;
            // A product of degrees m and n has m+n+1 terms. Terms landing on the same degree are
            // summed with XOR.
            int[] iArr3 = new int[((length + length2) - 1)];
            for (int i = 0; i < length; i++) {
                int i2 = iArr[i];
                for (int i3 = 0; i3 < length2; i3++) {
                    int multiply = this.field.multiply(i2, iArr2[i3]) ^ iArr3[i + i3];
                    iArr3[i + i3] = multiply;
                }
            }
            return new Polynomial(this.field, iArr3);
        }
    }
}
