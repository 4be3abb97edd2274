// Stand-in for Material com.google.android.material.datepicker.DateSelector: isSelectionComplete().
package com.google.android.material.datepicker;

public interface DateSelector<S> {
    boolean isSelectionComplete();
}
