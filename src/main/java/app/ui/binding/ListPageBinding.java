/*
 * Pairs a LinearLayout root with its RecyclerView; the caller supplies both views already found,
 * and getRoot hands back the LinearLayout for the hosting code to show.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListPageBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final LinearLayout rootView;

    public ListPageBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
