package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class PanelsBinding implements ViewBinding {
    public final FrameLayout leftContainer;
    public final FrameLayout middleContainer;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final ConstraintLayout rootView;
    public final FrameLayout rightContainer;
    public final TextView titleView;
    public final TextView footerView;

    /**
     * Arguments are root, left, right, title, subtitle, middle, icon, footer; the middle container
     * comes after the text views, not between left and right. With three FrameLayouts and three
     * TextViews, swaps compile unnoticed.
     */
    public PanelsBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, TextView textView, TextView textView2, FrameLayout frameLayout3, ImageView imageView, TextView textView3) {
        this.rootView = constraintLayout;
        this.leftContainer = frameLayout;
        this.rightContainer = frameLayout2;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.middleContainer = frameLayout3;
        this.iconView = imageView;
        this.footerView = textView3;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
