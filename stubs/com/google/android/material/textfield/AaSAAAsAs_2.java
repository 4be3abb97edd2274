// Stand-in for Material's textfield EndIconDelegate (obfuscated AaSAAAsAs_2): the end icon view and its refresh.
package com.google.android.material.textfield;

import android.view.View;

public abstract class AaSAAAsAs_2 {
    public View endIconView;
    public void refreshIconState() {}
}
