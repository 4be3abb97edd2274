// Stand-in for Material com.google.android.material.datepicker.MaterialDatePicker: the confirm button, selector
// getter, input-mode toggle and input mode, and the two refresh calls of its toggle click.
package com.google.android.material.datepicker;

import android.widget.Button;
import android.widget.Checkable;

public class MaterialDatePicker<S> {
    public Button confirmButton;
    public Checkable headerToggleButton;
    public int inputMode;
    public DateSelector<S> getDateSelector() { return null; }
    public void updateToggleContentDescription(Checkable toggle) {}
    public void startPickerFragment() {}
}
