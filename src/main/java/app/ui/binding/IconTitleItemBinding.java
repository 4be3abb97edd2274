/*
 * Holds a ConstraintLayout root with title and subtitle TextViews and an icon, all found by the
 * caller and passed in; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class IconTitleItemBinding implements ViewBinding {
    public final ImageView iconView;
    public final ConstraintLayout rootView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Title comes before subtitle, and both are TextViews, so a swapped call still compiles.
     */
    public IconTitleItemBinding(ConstraintLayout rootView, TextView titleView, TextView subtitleView, ImageView iconView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
