package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class PanelsBinding implements ViewBinding {
    public final FrameLayout browserLayout;
    public final FrameLayout shareLout;
    public final ImageView typesIv;
    public final TextView resultTv;
    public final ConstraintLayout rootView;
    public final FrameLayout copyLout;
    public final TextView datetimeTv;
    public final TextView typesTv;

    /**
     * Arguments are root, browser, copy, datetime, result, share, type icon, type title; the share
     * container comes after the text views, not between browser and copy. With three FrameLayouts
     * and three TextViews, swaps compile unnoticed.
     */
    public PanelsBinding(ConstraintLayout rootView, FrameLayout browserLayout, FrameLayout copyLout, TextView datetimeTv, TextView resultTv, FrameLayout shareLout, ImageView typesIv, TextView typesTv) {
        this.rootView = rootView;
        this.browserLayout = browserLayout;
        this.copyLout = copyLout;
        this.datetimeTv = datetimeTv;
        this.resultTv = resultTv;
        this.shareLout = shareLout;
        this.typesIv = typesIv;
        this.typesTv = typesTv;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
