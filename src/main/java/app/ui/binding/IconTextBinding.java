/*
 * Holds a LinearLayout root with an icon ImageView and a label TextView; with no inflate here,
 * callers find the views themselves and pass them as root, icon, label.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
    public final ImageView iconView;
    public final TextView labelView;
    public final LinearLayout rootView;

    public IconTextBinding(LinearLayout rootView, ImageView iconView, TextView labelView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
