package app.codec.reedsolomon;

/**
 * Field of `size` elements, built from the reduction polynomial `primitive` with 2 as generator.
 * generatorBase is only stored here.
 */
public final class GaloisField {
    public static final GaloisField AZTEC_FIELD_COPY;
    public static final GaloisField DATA_MATRIX_FIELD = new GaloisField(301, 256, 1);
    public static final GaloisField DATA_MATRIX_FIELD_COPY;
    public static final GaloisField FIELD_1024;
    public static final GaloisField FIELD_16;
    public static final GaloisField FIELD_4096;
    public static final GaloisField FIELD_64;
    public static final GaloisField QR_CODE_FIELD;
    public final int generatorBase;
    public final int[] logTable;
    public final int[] expTable;
    public final Polynomial one;
    public final int primitive;
    public final int size;
    public final Polynomial zero;

    static {
        FIELD_4096 = new GaloisField(4201, 4096, 1);
        FIELD_1024 = new GaloisField(1033, 1024, 1);
        FIELD_64 = new GaloisField(67, 64, 1);
        FIELD_16 = new GaloisField(19, 16, 1);
        QR_CODE_FIELD = new GaloisField(285, 256, 0);
        DATA_MATRIX_FIELD_COPY = DATA_MATRIX_FIELD;
        AZTEC_FIELD_COPY = FIELD_64;
    }

    public GaloisField(int i, int i2, int i3) {
        this.primitive = i;
        this.size = i2;
        this.generatorBase = i3;
        this.expTable = new int[i2];
        this.logTable = new int[i2];
        i2 = 1;
        // expTable[i] is 2^i. When doubling reaches size, the value is reduced by XOR with
        // primitive. For 16 and 19, 8 doubles to 16, which reduces to 3.
        for (i3 = 0; i3 < this.size; i3++) {
            this.expTable[i3] = i2;
            i2 <<= 1;
            if (i2 >= this.size) {
                i2 = (i2 ^ this.primitive) & (this.size - 1);
            }
        }
        // Only size-1 entries are filled. logTable[0] stays 0 and has no meaning, which is why
        // multiply and inverse special-case zero.
        for (i3 = 0; i3 < this.size - 1; i3++) {
            this.logTable[this.expTable[i3]] = i3;
        }
        this.zero = new Polynomial(this, new int[]{0});
        this.one = new Polynomial(this, new int[]{1});
    }

    public final int multiply(int i, int i2) {
        if (i != 0 && i2 != 0) {
            // Exponents add modulo size-1, the order of the multiplicative group.
            return this.expTable[(this.logTable[i] + this.logTable[i2]) % (this.size - 1)];
        }
        return 0;
    }

    public final int inverse(int i) {
        if (i != 0) {
            // The inverse exponent is size-1-log. Zero has no inverse and throws.
            return this.expTable[(this.size - this.logTable[i]) - 1];
        }
        throw new ArithmeticException();
    }

    public final Polynomial buildMonomial(int i, int i2) {
        if (i < 0) {
            throw new IllegalArgumentException();
        } else if (i2 == 0) {
            return this.zero;
        } else {
            // Degree i needs i+1 slots, with only the leading slot set.
            int[] iArr = new int[(i + 1)];
            iArr[0] = i2;
            return new Polynomial(this, iArr);
        }
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GF(0x");
        stringBuilder.append(Integer.toHexString(this.primitive));
        stringBuilder.append(',');
        stringBuilder.append(this.size);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
