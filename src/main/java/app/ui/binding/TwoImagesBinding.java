/*
 * Holds a ConstraintLayout root with two ImageViews; there is no inflate, so the caller finds the
 * views and passes them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoImagesBinding implements ViewBinding {
    public final ImageView firstImage;
    public final ConstraintLayout rootView;
    public final ImageView secondImage;

    /**
     * Both image parameters are ImageView, so firstImage and secondImage are told apart only by
     * position.
     */
    public TwoImagesBinding(ConstraintLayout rootView, ImageView firstImage, ImageView secondImage) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
