/*
 * Feedback screen. `createBinding` inflates the feedback layout and checks five required views in
 * a fixed order. Only the root layout and the submit text view are kept in a `TextBinding`, while
 * the other views are checked and then dropped. If any lookup returns null, a
 * `NullPointerException` is thrown that names that view's resource. `setupViews` then puts an
 * `ActionClickListener` for this activity on the binding's text view.
 */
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

public final class FeedbackActivity extends QuickActivity<TextBinding> {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final TextBinding createBinding() {
        // Required views are looked up in order. missingId holds the id being tried, so the exception
        // names the first one missing.
        View view = getLayoutInflater().inflate(LayoutIds.activity_feedback, null, false);
        int missingId = ViewIds.action_bar;
        FrameLayout actionBar = (FrameLayout) ViewFinder.find(missingId, view);
        if (actionBar != null) {
            missingId = ViewIds.backs_iv;
            ImageView backsIv = (ImageView) ViewFinder.find(missingId, view);
            if (backsIv != null) {
                missingId = ViewIds.inputs;
                EditText inputs = (EditText) ViewFinder.find(missingId, view);
                if (inputs != null) {
                    missingId = ViewIds.submit_tv;
                    TextView submitTv = (TextView) ViewFinder.find(missingId, view);
                    if (submitTv != null) {
                        missingId = ViewIds.title_tv;
                        TextView titleTv = (TextView) ViewFinder.find(missingId, view);
                        if (titleTv != null) {
                            return new TextBinding((ConstraintLayout) view, submitTv);
                        }
                    }
                }
            }
        }
        // `missingId` still holds the id whose lookup failed. `getResourceName` turns it into the
        // resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void setupViews() {
        getBinding().textView.setOnClickListener(new ActionClickListener(this, 15));
    }
}
