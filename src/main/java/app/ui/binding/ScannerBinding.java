/*
 * Binds the activity_scanning screen: a ConstraintLayout root with an action bar, a CameraX
 * PreviewView, a FinderView and three ImageViews for flashlight, pictures and scanning. inflate
 * builds the tree without a parent, looks up each child by ID and passes them to the constructor
 * in its fixed order. Callers then use the public fields directly, and getRoot returns the root.
 */
package app.ui.binding;

import views.ViewFinder;
import app.res.ViewIds;
import app.res.LayoutIds;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import candy.qr.scan.scanner.create.creator.view.FinderView;

import androidx.viewbinding.ViewBinding;

public final class ScannerBinding implements ViewBinding {
    public final ImageView scanningIv;
    public final FinderView finderView;
    public final ImageView flashlightIv;
    public final FrameLayout actionBar;
    public final PreviewView previewView;
    public final ConstraintLayout rootView;
    public final ImageView picturesIv;

    /**
     * Order is root, action bar, finder, flashlight, pictures, preview, scanning frame. The three
     * ImageView arguments (flashlight, pictures, scanning frame) are matched only by position, and
     * the preview view comes between them.
     */
    public ScannerBinding(ConstraintLayout rootView, FrameLayout actionBar, FinderView finderView, ImageView flashlightIv, ImageView picturesIv, PreviewView previewView, ImageView scanningIv) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.finderView = finderView;
        this.flashlightIv = flashlightIv;
        this.picturesIv = picturesIv;
        this.previewView = previewView;
        this.scanningIv = scanningIv;
    }

    public static ScannerBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root comes back unattached and its own layout attributes are
        // not turned into layout parameters.
        View root = inflater.inflate(LayoutIds.activity_scanning, null, false);
        // Lookups run in constructor order. Each cast must match the view type declared under its
        // ID, and because the three ImageView lookups cast to the same type, swapping their IDs
        // compiles but binds the wrong icons.
        return new ScannerBinding((ConstraintLayout) root, (FrameLayout) ViewFinder.require(ViewIds.action_bar, root), (FinderView) ViewFinder.require(ViewIds.finder_view, root),
                (ImageView) ViewFinder.require(ViewIds.flashlight_iv, root), (ImageView) ViewFinder.require(ViewIds.pictures_iv, root), (PreviewView) ViewFinder.require(ViewIds.previewView, root),
                (ImageView) ViewFinder.require(ViewIds.scanning_iv, root));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
