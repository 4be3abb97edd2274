package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewroot.RootBinding;

/**
 * Wraps a constraint layout holding a single progress bar; the layout is returned as the root.
 */
public final class ProgressBinding implements RootBinding {
    public final ProgressBar progressBar;
    public final ConstraintLayout rootView;

    public ProgressBinding(ConstraintLayout constraintLayout, ProgressBar progressBar2) {
        this.rootView = constraintLayout;
        this.progressBar = progressBar2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
