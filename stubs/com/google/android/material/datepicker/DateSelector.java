// Stand-in for Material com.google.android.material.datepicker.DateSelector: ZsaSsszz() is isSelectionComplete().
package com.google.android.material.datepicker;

public interface DateSelector<S> {
    boolean ZsaSsszz();
}
