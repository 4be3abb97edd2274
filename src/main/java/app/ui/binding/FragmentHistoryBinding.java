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
    public final AppCompatTextView titleView;

    public FragmentHistoryBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, RecyclerView recyclerView2) {
        this.rootView = constraintLayout;
        this.titleView = appCompatTextView;
        this.recyclerView = recyclerView2;
    }

    // Throws when a required child view is missing from the inflated layout.
    public static FragmentHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false: the parent only supplies layout params, and the caller adds the
        // returned view.
        View inflate = layoutInflater.inflate(LayoutIds.fragment_history, viewGroup, false);
        int no_history_tv = ViewIds.no_history_tv;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChild(no_history_tv, inflate);
        if (appCompatTextView != null) {
            // The same variable is reused so it always holds the id last looked up, which the
            // error below names.
            no_history_tv = ViewIds.recycler_view;
            RecyclerView recyclerView2 = (RecyclerView) ViewFinder.findChild(no_history_tv, inflate);
            if (recyclerView2 != null) {
                // The layout root must be a ConstraintLayout, or this cast throws.
                return new FragmentHistoryBinding((ConstraintLayout) inflate, appCompatTextView, recyclerView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(no_history_tv)));
    }

    public static FragmentHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        FragmentHistoryBinding binding = inflate(layoutInflater, viewGroup);
        if (attachToParent) {
            viewGroup.addView(binding.rootView);
        }
        return binding;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
