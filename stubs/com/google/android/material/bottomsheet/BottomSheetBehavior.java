// Stand-in for Material's BottomSheetBehavior: its callback list, which BottomSheetDialog edits.
package com.google.android.material.bottomsheet;

import android.view.View;
import java.util.ArrayList;

public class BottomSheetBehavior<V extends View> {
    public final ArrayList<BottomSheetCallback> callbacks = new ArrayList<>();

    public abstract static class BottomSheetCallback {}
}
