package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import viewroot.RootBinding;

/**
 * Holds the views of a card layout; getRoot returns the card itself, not either image.
 */
public final class ImageCardBinding implements RootBinding {
    public final ImageView firstImage;
    public final CardView rootView;
    public final ImageView secondImage;

    public ImageCardBinding(CardView cardView, ImageView imageView, ImageView imageView2) {
        this.rootView = cardView;
        this.firstImage = imageView;
        this.secondImage = imageView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
