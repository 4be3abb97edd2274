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
    public final ImageView closeButton;
    public final FinderView finderView;
    public final ImageView flashButton;
    public final FrameLayout previewContainer;
    public final PreviewView previewView;
    public final ConstraintLayout rootView;
    public final ImageView torchButton;

    /**
     * Order is root, preview container, finder, flash, torch, preview, close. The three ImageView
     * arguments (flash, torch, close) are matched only by position, and the preview view comes
     * after them.
     */
    public ScannerBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, FinderView finderView2, ImageView imageView, ImageView imageView2, PreviewView previewView2, ImageView imageView3) {
        this.rootView = constraintLayout;
        this.previewContainer = frameLayout;
        this.finderView = finderView2;
        this.flashButton = imageView;
        this.torchButton = imageView2;
        this.previewView = previewView2;
        this.closeButton = imageView3;
    }

    public static ScannerBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutIds.activity_scanning, null, false);
        return new ScannerBinding((ConstraintLayout) root, (FrameLayout) ViewFinder.require(ViewIds.action_bar, root), (FinderView) ViewFinder.require(ViewIds.finder_view, root),
                (ImageView) ViewFinder.require(ViewIds.flashlight_iv, root), (ImageView) ViewFinder.require(ViewIds.pictures_iv, root), (PreviewView) ViewFinder.require(ViewIds.previewView, root),
                (ImageView) ViewFinder.require(ViewIds.scanning_iv, root));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
