package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewroot.RootBinding;

public final class ImageCaptionBinding implements RootBinding {
    public final TextView captionView;
    public final ConstraintLayout contentLayout;
    public final ImageView firstImage;
    public final ConstraintLayout rootView;
    public final ImageView secondImage;
    public final TextView titleView;
    public final ImageView thirdImage;

    /**
     * Two ConstraintLayouts come first, the root and then the content layout. Images and text
     * views alternate after that (image, title, image, image, caption), so swaps between
     * same-typed arguments compile.
     */
    public ImageCaptionBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView, ImageView imageView2, ImageView imageView3, TextView textView2) {
        this.rootView = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.firstImage = imageView;
        this.titleView = textView;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
        this.captionView = textView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
