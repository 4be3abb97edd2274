/*
 * Holds a LinearLayout root and the RecyclerView inside it, both passed in by the caller since
 * there is no inflate; getRoot returns the LinearLayout, not the list.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListLayoutBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final LinearLayout rootView;

    public ListLayoutBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
