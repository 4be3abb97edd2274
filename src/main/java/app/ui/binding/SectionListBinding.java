package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SectionListBinding implements ViewBinding {
    public final TextView titleTv;
    public final TextView createTv;
    public final RecyclerView recyclerView;
    public final LinearLayout rootView;

    /**
     * The two TextViews sit either side of the list in the argument list, create first and title
     * last; swapping them still compiles.
     */
    public SectionListBinding(LinearLayout rootView, TextView createTv, RecyclerView recyclerView, TextView titleTv) {
        this.rootView = rootView;
        this.createTv = createTv;
        this.recyclerView = recyclerView;
        this.titleTv = titleTv;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
