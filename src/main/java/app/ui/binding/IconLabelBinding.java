/*
 * Binds the item_types layout, a LinearLayout root holding an icon ImageView and a label TextView,
 * which inflate creates and exposes through public final fields and getRoot.
 */
package app.ui.binding;

import views.ViewFinder;
import app.res.ViewIds;
import app.res.LayoutIds;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class IconLabelBinding implements ViewBinding {
    public final ImageView iconView;
    public final TextView labelView;
    public final LinearLayout rootView;

    public IconLabelBinding(LinearLayout rootView, ImageView iconView, TextView labelView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public static IconLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added below only on request, so parent supplies layout
        // parameters either way; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.item_types, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Children are found inside root after any attach, and the casts assume the types_iv and
        // types_tv IDs name an ImageView and a TextView.
        return new IconLabelBinding((LinearLayout) root, (ImageView) ViewFinder.require(ViewIds.types_iv, root), (TextView) ViewFinder.require(ViewIds.types_tv, root));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
