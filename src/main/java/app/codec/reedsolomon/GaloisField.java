/*
 * Builds a finite field of `size` elements for Reed-Solomon arithmetic. The constructor
 * precomputes a power table and a log table from the `primitive` reduction value. `multiply` and
 * `inverse` then work by table lookup instead of bitwise polynomial arithmetic. `Polynomial` reads
 * these tables and reuses the shared `zero` and `one` polynomials built here. `buildMonomial` also
 * creates polynomials over this field. The static fields hold ready-made fields of several sizes,
 * and the two `_COPY` fields refer to instances that already exist rather than new ones.
 */
package app.codec.reedsolomon;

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
    /**
     * After construction, `logTable[expTable[i]] == i` for `i < size - 1`. `logTable[0]` is left
     * at 0 and is not a real log, so callers must handle zero before reading it, as `multiply` and
     * `inverse` do.
     */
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

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // Each step doubles `x`, which multiplies by the generator. When the value reaches `size`,
        // XOR with `primitive` reduces it and the mask keeps it below `size`. For example, with
        // `size` 16 and `primitive` 19, `x` runs 1, 2, 4, 8, then 16 becomes (16^19)&15 = 3, so
        // `expTable[4]` is 3.
        int x = 1;
        for (int i = 0; i < this.size; i++) {
            this.expTable[i] = x;
            x <<= 1;
            if (x >= this.size) {
                x = (x ^ this.primitive) & (this.size - 1);
            }
        }
        // The loop stops before index `size-1`. For a primitive polynomial that entry returns to
        // 1, and writing it would overwrite `logTable[1] = 0` with `size-1`.
        for (int i = 0; i < this.size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zero = new Polynomial(this, new int[]{0});
        this.one = new Polynomial(this, new int[]{1});
    }

    public final int multiply(int a, int b) {
        if (a != 0 && b != 0) {
            // A product is the power at the sum of the two logs, taken mod `size-1`. In the
            // 16-element field, 2 (log 1) times 8 (log 3) gives `expTable[4]` = 3.
            return this.expTable[(this.logTable[a] + this.logTable[b]) % (this.size - 1)];
        }
        return 0;
    }

    public final int inverse(int a) {
        if (a != 0) {
            // The inverse's log is `size-1` minus the operand's log. For `a == 1` (log 0) the
            // index is `size-1`, which is still inside the table.
            return this.expTable[(this.size - this.logTable[a]) - 1];
        }
        throw new ArithmeticException();
    }

    public final Polynomial buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return this.zero;
        } else {
            // Degree n needs n+1 slots, with only the leading slot set.
            int[] coefficients = new int[(degree + 1)];
            coefficients[0] = coefficient;
            return new Polynomial(this, coefficients);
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
