package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class MainScreenBinding implements ViewBinding {
    public final AppCompatTextView noHistoryTv;
    public final FrameLayout actionBar;
    public final TextView moreTv;
    public final AppCompatTextView scanTv;
    public final ImageView settingsIv;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;
    public final AppCompatTextView templateTv;
    public final AppCompatTextView createTv;

    /**
     * Nine views are passed by position. Four share the AppCompatTextView type, so the compiler
     * won't catch a swap among create, no-history, scan and template. The order is root, action
     * bar, create, more, no-history, list, scan, settings, template.
     */
    public MainScreenBinding(ConstraintLayout rootView, FrameLayout actionBar, AppCompatTextView createTv, TextView moreTv, AppCompatTextView noHistoryTv, RecyclerView recyclerView, AppCompatTextView scanTv, ImageView settingsIv, AppCompatTextView templateTv) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.createTv = createTv;
        this.moreTv = moreTv;
        this.noHistoryTv = noHistoryTv;
        this.recyclerView = recyclerView;
        this.scanTv = scanTv;
        this.settingsIv = settingsIv;
        this.templateTv = templateTv;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
