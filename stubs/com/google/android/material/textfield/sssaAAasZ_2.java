// Stand-in for Material's textfield PasswordToggleEndIconDelegate (obfuscated sssaAAasZ_2): its edit text.
package com.google.android.material.textfield;

import android.widget.EditText;

public class sssaAAasZ_2 extends AaSAAAsAs_2 {
    public EditText editText;
}
