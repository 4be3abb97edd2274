// Stand-in for Material com.google.android.material.datepicker.MaterialDatePicker: the (obfuscated) confirm
// button, selector getter, input-mode toggle and input mode, and the two refresh calls of its toggle click.
package com.google.android.material.datepicker;

import android.widget.Button;
import android.widget.Checkable;

public class MaterialDatePicker<S> {
    public Button sZaAz_3;
    public Checkable zasAsSS;
    public int sZASAaZ;
    public DateSelector<S> zazzz() { return null; }
    public void ZssAZa(Checkable toggle) {}
    public void AZSzZaSaZS() {}
}
