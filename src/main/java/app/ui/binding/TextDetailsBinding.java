package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextDetailsBinding implements ViewBinding {
    public final AppCompatTextView shareTv;
    public final ConstraintLayout rootView;
    public final TextView versionTv;
    public final AppCompatTextView privacyPolicy;
    public final AppCompatTextView feedback;

    /**
     * Three AppCompatTextView arguments in a row bind as feedback, privacy policy, share, so a swap
     * compiles silently. Only the version view is a plain TextView.
     */
    public TextDetailsBinding(ConstraintLayout rootView, AppCompatTextView feedback, AppCompatTextView privacyPolicy, AppCompatTextView shareTv, TextView versionTv) {
        this.rootView = rootView;
        this.feedback = feedback;
        this.privacyPolicy = privacyPolicy;
        this.shareTv = shareTv;
        this.versionTv = versionTv;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
