package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SectionListBinding implements ViewBinding {
    public final TextView footerView;
    public final TextView headerView;
    public final RecyclerView recyclerView;
    public final LinearLayout rootView;

    /**
     * The two TextViews sit either side of the list in the argument list, header first and footer
     * last; swapping them still compiles.
     */
    public SectionListBinding(LinearLayout linearLayout, TextView textView, RecyclerView recyclerView2, TextView textView2) {
        this.rootView = linearLayout;
        this.headerView = textView;
        this.recyclerView = recyclerView2;
        this.footerView = textView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
