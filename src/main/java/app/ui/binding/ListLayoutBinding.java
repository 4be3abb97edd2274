package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a linear layout holding one RecyclerView; the layout, not the list, is the root view.
 */
public final class ListLayoutBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final LinearLayout rootView;

    public ListLayoutBinding(LinearLayout linearLayout, RecyclerView recyclerView2) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
