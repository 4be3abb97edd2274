/*
 * Holds typed references to the history fragment layout's root ConstraintLayout, its empty-state
 * text view and its list, so callers reach them without repeated ID lookups. The two-argument
 * inflate builds the tree and looks up both children by ID. The three-argument inflate reuses it
 * and then adds the root to the parent when asked. getRoot returns the root, as the ViewBinding
 * interface requires.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ViewIds;

import views.ViewFinder;

import androidx.viewbinding.ViewBinding;

public final class FragmentHistoryBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;
    public final AppCompatTextView noHistoryTv;

    public FragmentHistoryBinding(ConstraintLayout rootView, AppCompatTextView noHistoryTv, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.noHistoryTv = noHistoryTv;
        this.recyclerView = recyclerView;
    }

    // Throws when a required child view is missing from the inflated layout.
    public static FragmentHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing attachToParent false means the parent only supplies layout parameters, and
        // attaching is left to the three-argument overload.
        View root = layoutInflater.inflate(LayoutIds.fragment_history, viewGroup, false);
        // id always holds the ID being looked up, so the exception names the child that was
        // missing: the text view if the first lookup fails, the list if the second does.
        int id = ViewIds.no_history_tv;
        AppCompatTextView noHistoryTv = (AppCompatTextView) ViewFinder.findChild(id, root);
        if (noHistoryTv != null) {
            id = ViewIds.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChild(id, root);
            if (recyclerView != null) {
                // The cast assumes the layout's root element is a ConstraintLayout; any other root
                // type throws ClassCastException here.
                return new FragmentHistoryBinding((ConstraintLayout) root, noHistoryTv, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public static FragmentHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        FragmentHistoryBinding binding = inflate(layoutInflater, viewGroup);
        if (attachToParent) {
            // viewGroup must be non-null on this path, since a null parent with attachToParent
            // true throws NullPointerException at addView.
            viewGroup.addView(binding.rootView);
        }
        return binding;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
