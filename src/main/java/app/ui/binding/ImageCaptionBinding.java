package app.ui.binding;

import views.ViewFinder;
import app.res.ViewIds;
import app.res.LayoutIds;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageCaptionBinding implements ViewBinding {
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

    public static ImageCaptionBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutIds.activity_reported, null, false);
        return new ImageCaptionBinding((ConstraintLayout) root, (ConstraintLayout) ViewFinder.require(ViewIds.barcode_lut, root), (ImageView) ViewFinder.require(ViewIds.generated_iv, root),
                (TextView) ViewFinder.require(ViewIds.save_tv, root), (ImageView) ViewFinder.require(ViewIds.template_iv, root), (ImageView) ViewFinder.require(ViewIds.types_iv, root), (TextView) ViewFinder.require(ViewIds.types_tv, root));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
