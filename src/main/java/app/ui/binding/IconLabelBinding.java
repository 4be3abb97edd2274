package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import viewroot.RootBinding;

/**
 * Linear layout root holding an icon and a label; constructor order is root, icon, label.
 */
public final class IconLabelBinding implements RootBinding {
    public final ImageView iconView;
    public final TextView labelView;
    public final LinearLayout rootView;

    public IconLabelBinding(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        this.rootView = linearLayout;
        this.iconView = imageView;
        this.labelView = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
