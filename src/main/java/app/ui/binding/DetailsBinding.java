package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class DetailsBinding implements ViewBinding {
    public final AppCompatTextView actionView;
    public final FrameLayout contentContainer;
    public final TextView descriptionView;
    public final AppCompatTextView footerView;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    /**
     * Nine views are passed by position. Four share the AppCompatTextView type, so the compiler
     * won't catch a swap among title, action, footer and subtitle. The order is root, container,
     * title, description, action, list, footer, image, subtitle.
     */
    public DetailsBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, AppCompatTextView appCompatTextView, TextView textView, AppCompatTextView appCompatTextView2, RecyclerView recyclerView2, AppCompatTextView appCompatTextView3, ImageView imageView2, AppCompatTextView appCompatTextView4) {
        this.rootView = constraintLayout;
        this.contentContainer = frameLayout;
        this.titleView = appCompatTextView;
        this.descriptionView = textView;
        this.actionView = appCompatTextView2;
        this.recyclerView = recyclerView2;
        this.footerView = appCompatTextView3;
        this.imageView = imageView2;
        this.subtitleView = appCompatTextView4;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
