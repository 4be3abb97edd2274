package app.text;

public abstract class Defaults {

    /**
     * A compile-time constant, so classes using it copy the zero in when compiled.
     */
    public static final int DEFAULT_VALUE = 0;

    static {
        // The result is not kept.
        System.getProperty("line.separator");
    }
}
