package candy.qr.scan.scanner.create.creator.domain.settings;

import views.ViewFinder;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

import app.ui.binding.TextBinding;

import app.ui.list.ActionClickListener;

import candy.qr.scan.scanner.create.creator.domain.base.QuickActivity;

import androidx.viewbinding.ViewBinding;

/**
 * Feedback screen. Its binding keeps only the root and the submit view.
 */
public final class FeedbackActivity extends QuickActivity<TextBinding> {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final TextBinding createBinding() {
        // Required views are looked up in order. i holds the id being tried, so the exception
        // names the first one missing.
        View inflate = getLayoutInflater().inflate(LayoutIds.activity_feedback, null, false);
        int i = ViewIds.action_bar;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.find(i, inflate);
        if (frameLayout != null) {
            i = ViewIds.backs_iv;
            ImageView imageView = (ImageView) ViewFinder.find(i, inflate);
            if (imageView != null) {
                i = ViewIds.inputs;
                EditText editText = (EditText) ViewFinder.find(i, inflate);
                if (editText != null) {
                    i = ViewIds.submit_tv;
                    TextView textView = (TextView) ViewFinder.find(i, inflate);
                    if (textView != null) {
                        i = ViewIds.title_tv;
                        TextView textView2 = (TextView) ViewFinder.find(i, inflate);
                        if (textView2 != null) {
                            // The other views are looked up only to check they exist. A missing
                            // one makes the lookup fail with an error instead of producing a
                            // binding.
                            return new TextBinding((ConstraintLayout) inflate, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void setupViews() {
        getBinding().textView.setOnClickListener(new ActionClickListener(this, 15));
    }
}
