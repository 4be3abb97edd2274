// Stand-in for Material's textfield DropdownMenuEndIconDelegate (obfuscated ZSzs): its end-icon click.
package com.google.android.material.textfield;

public class ZSzs extends AaSAAAsAs_2 {
    public void ASaszZsAz() {}
}
