// Stand-in for Material's textfield ClearTextEndIconDelegate (obfuscated ZAaA_2): its edit text.
package com.google.android.material.textfield;

import android.widget.EditText;

public class ZAaA_2 extends AaSAAAsAs_2 {
    public EditText editText;
}
