package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import viewroot.RootBinding;

public final class PagerBinding implements RootBinding {
    public final LinearLayout leftPanel;
    public final ViewPager2 pager;
    public final LinearLayout rootView;

    /**
     * Both LinearLayout arguments share a type; the first is the root, the second the left panel.
     */
    public PagerBinding(LinearLayout linearLayout, LinearLayout linearLayout2, ViewPager2 viewPager2) {
        this.rootView = linearLayout;
        this.leftPanel = linearLayout2;
        this.pager = viewPager2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
