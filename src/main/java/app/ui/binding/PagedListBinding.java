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
    public final TextView createTv;
    public final LinearLayout indicator;

    /**
     * Constructor order (root, create, indicator, list, pager) differs from field order; each
     * argument has a distinct type, so a misordered call fails to compile.
     */
    public PagedListBinding(ConstraintLayout rootView, TextView createTv, LinearLayout indicator, RecyclerView recyclerView, ViewPager2 pager) {
        this.rootView = rootView;
        this.createTv = createTv;
        this.indicator = indicator;
        this.recyclerView = recyclerView;
        this.pager = pager;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
