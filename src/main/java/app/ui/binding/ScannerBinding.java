package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import candy.qr.scan.scanner.create.creator.view.FinderView;

import viewroot.RootBinding;

public final class ScannerBinding implements RootBinding {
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

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
