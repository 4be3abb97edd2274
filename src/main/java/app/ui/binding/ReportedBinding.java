/*
 * Holds the views of the activity_reported layout: inflate builds the layout without a parent,
 * looks up each child by id and passes them in constructor order, and getRoot returns the root
 * layout.
 */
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

public final class ReportedBinding implements ViewBinding {
    public final TextView typesTv;
    public final ConstraintLayout barcodeLut;
    public final ImageView generatedIv;
    public final ConstraintLayout rootView;
    public final ImageView templateIv;
    public final TextView saveTv;
    public final ImageView typesIv;

    /**
     * Two ConstraintLayouts come first, the root and then the barcode layout. Images and text
     * views alternate after that (generated, save, template, type icon, type title), so swaps
     * between same-typed arguments compile.
     */
    public ReportedBinding(ConstraintLayout rootView, ConstraintLayout barcodeLut, ImageView generatedIv, TextView saveTv, ImageView templateIv, ImageView typesIv, TextView typesTv) {
        this.rootView = rootView;
        this.barcodeLut = barcodeLut;
        this.generatedIv = generatedIv;
        this.saveTv = saveTv;
        this.templateIv = templateIv;
        this.typesIv = typesIv;
        this.typesTv = typesTv;
    }

    public static ReportedBinding inflate(LayoutInflater inflater) {
        // Inflating with no parent and attachToRoot false yields the layout's own root,
        // unattached, so no parent layout params are applied.
        View root = inflater.inflate(LayoutIds.activity_reported, null, false);
        // The root cast presumes a ConstraintLayout top element, and each require result is cast
        // to a declared view type; a mismatch with the layout throws ClassCastException here.
        return new ReportedBinding((ConstraintLayout) root, (ConstraintLayout) ViewFinder.require(ViewIds.barcode_lut, root), (ImageView) ViewFinder.require(ViewIds.generated_iv, root),
                (TextView) ViewFinder.require(ViewIds.save_tv, root), (ImageView) ViewFinder.require(ViewIds.template_iv, root), (ImageView) ViewFinder.require(ViewIds.types_iv, root), (TextView) ViewFinder.require(ViewIds.types_tv, root));
    }

    @Override
    public final View getRoot() {
        // Returns the root passed first to the constructor.
        return this.rootView;
    }
}
