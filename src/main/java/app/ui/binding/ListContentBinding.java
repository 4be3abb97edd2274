package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import viewroot.RootBinding;

public final class ListContentBinding implements RootBinding {
    public final ConstraintLayout contentContainer;
    public final RecyclerView recyclerView;
    public final LinearLayout rootView;

    /**
     * The root is a LinearLayout while the content container is a ConstraintLayout; the list is
     * passed before the container.
     */
    public ListContentBinding(LinearLayout linearLayout, RecyclerView recyclerView2, ConstraintLayout constraintLayout) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView2;
        this.contentContainer = constraintLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
