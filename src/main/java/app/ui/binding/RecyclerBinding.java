package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final RecyclerView rootView;

    /**
     * Both arguments are RecyclerViews; the first becomes the root that getRoot returns, the
     * second the list field.
     */
    public RecyclerBinding(RecyclerView recyclerView2, RecyclerView recyclerView3) {
        this.rootView = recyclerView2;
        this.recyclerView = recyclerView3;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
