/*
 * Holds two style resource ids as mutable static int fields.
 */
package app.res;

// Style ids.
@SuppressWarnings("all")
public abstract class  StyleIds{
    
    public static int Theme_CandyQR = ((2131886699)),

    CandyDialog = ((2131886370));
}
