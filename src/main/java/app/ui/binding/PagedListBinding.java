package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

public final class PagedListBinding implements ViewBinding {
    public final ViewPager2 pager;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;
    public final TextView titleView;
    public final LinearLayout topPanel;

    /**
     * Constructor order (root, title, top panel, list, pager) differs from field order; each
     * argument has a distinct type, so a misordered call fails to compile.
     */
    public PagedListBinding(ConstraintLayout constraintLayout, TextView textView, LinearLayout linearLayout, RecyclerView recyclerView2, ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.titleView = textView;
        this.topPanel = linearLayout;
        this.recyclerView = recyclerView2;
        this.pager = viewPager2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
