/*
 * Binds the item_creating layout, a LinearLayout root containing a RecyclerView found under
 * colors_rv and a ConstraintLayout found under container. inflate creates the tree, attaches it to
 * parent on request, then looks up both children by ID.
 */
package app.ui.binding;

import views.ViewFinder;
import app.res.ViewIds;
import app.res.LayoutIds;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListContentBinding implements ViewBinding {
    public final ConstraintLayout contentContainer;
    public final RecyclerView recyclerView;
    public final LinearLayout rootView;

    public ListContentBinding(LinearLayout rootView, RecyclerView recyclerView, ConstraintLayout contentContainer) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.contentContainer = contentContainer;
    }

    public static ListContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach true would return parent instead of the layout's root, so the code
        // inflates unattached and calls addView itself, keeping root castable to LinearLayout.
        View root = inflater.inflate(LayoutIds.item_creating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Arguments follow the constructor's order, list before container, and each cast must
        // match the view type declared under that ID.
        return new ListContentBinding((LinearLayout) root, (RecyclerView) ViewFinder.require(ViewIds.colors_rv, root), (ConstraintLayout) ViewFinder.require(ViewIds.container, root));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
