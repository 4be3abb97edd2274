/*
 * Checked exception that only passes its message string to `Exception`.
 */
package app.codec.reedsolomon;

public final class ReedSolomonException extends Exception {
    public ReedSolomonException(String msg) {
        super(msg);
    }
}
