package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextDetailsBinding implements ViewBinding {
    public final AppCompatTextView countView;
    public final ConstraintLayout rootView;
    public final TextView statusView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    /**
     * Three AppCompatTextView arguments in a row bind as title, subtitle, count, so a swap
     * compiles silently. Only the status view is a plain TextView.
     */
    public TextDetailsBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, TextView textView) {
        this.rootView = constraintLayout;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
        this.countView = appCompatTextView3;
        this.statusView = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
