/*
 * Binds the item_colors layout, whose root is a CardView holding two ImageViews: firstImage comes
 * from color_iv and secondImage from flag_iv. inflate builds the tree and attaches it to parent
 * only when asked.
 */
package app.ui.binding;

import views.ViewFinder;
import app.res.ViewIds;
import app.res.LayoutIds;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class ImageCardBinding implements ViewBinding {
    public final ImageView firstImage;
    public final CardView rootView;
    public final ImageView secondImage;

    public ImageCardBinding(CardView rootView, ImageView firstImage, ImageView secondImage) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    public static ImageCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed with attach false so only its layout parameters apply; when
        // attachToParent is true it must be non-null.
        View root = inflater.inflate(LayoutIds.item_colors, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both lookups are cast to ImageView, so swapping the two IDs would still compile but bind
        // the wrong images.
        return new ImageCardBinding((CardView) root, (ImageView) ViewFinder.require(ViewIds.color_iv, root), (ImageView) ViewFinder.require(ViewIds.flag_iv, root));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
