/*
 * Holds color resource ids as static int fields read by name, such as ColorIds.white; the fields
 * are not final, so they can be reassigned.
 */
package app.res;

/**
 * Colors id.
 */
@SuppressWarnings("all")
public abstract class  ColorIds{
    public static int black = (2131099731),
            ic_launcher_background = (2131099828),
            purple_200 = (2131100495),
            purple_500 = (2131100496),
            purple_700 = (2131100497),
            selector_history_idctor_color = (2131100505),
            teal_200 = (2131100512),
            teal_700 = (2131100513),
            transparent = (2131100516),
            white = (2131100539);
}
