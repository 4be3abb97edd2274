/*
 * Settings screen. `createBinding` inflates the settings layout and checks eight required views in
 * a fixed order, throwing a `NullPointerException` that names the first missing one. Only the root
 * and four views are kept in a `TextDetailsBinding`: feedback, privacy policy, share and the
 * version label. `setupViews` fills the version label from this app's package info. `onViewReady`
 * attaches a `SettingsClickListener` to the share, privacy policy and feedback views, passing
 * codes 0, 1 and 2 so one listener class can serve all three. Both later steps read the views
 * through `getBinding()`.
 */
package candy.qr.scan.scanner.create.creator.domain.settings;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

import app.settings.SettingsClickListener;

import app.ui.binding.TextDetailsBinding;

import views.ViewFinder;

import candy.qr.scan.scanner.create.creator.domain.base.QuickActivity;

import androidx.viewbinding.ViewBinding;

public final class SettingsActivity extends QuickActivity<TextDetailsBinding> {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final TextDetailsBinding createBinding() {
        // Same lookup pattern as the feedback screen: missingId names the first required view that is
        // missing.
        View view = getLayoutInflater().inflate(LayoutIds.activity_settings, null, false);
        int missingId = ViewIds.action_bar;
        FrameLayout actionBar = (FrameLayout) ViewFinder.find(missingId, view);
        if (actionBar != null) {
            missingId = ViewIds.backs_iv;
            ImageView backsIv = (ImageView) ViewFinder.find(missingId, view);
            if (backsIv != null) {
                missingId = ViewIds.feedback;
                AppCompatTextView feedback = (AppCompatTextView) ViewFinder.find(missingId, view);
                if (feedback != null) {
                    missingId = ViewIds.privacy_policy;
                    AppCompatTextView privacyPolicy = (AppCompatTextView) ViewFinder.find(missingId, view);
                    if (privacyPolicy != null) {
                        missingId = ViewIds.share_tv;
                        AppCompatTextView shareTv = (AppCompatTextView) ViewFinder.find(missingId, view);
                        if (shareTv != null) {
                            missingId = ViewIds.title_tv;
                            TextView titleTv = (TextView) ViewFinder.find(missingId, view);
                            if (titleTv != null) {
                                missingId = ViewIds.version_tv;
                                TextView versionTv = (TextView) ViewFinder.find(missingId, view);
                                if (versionTv != null) {
                                    missingId = ViewIds.versions;
                                    AppCompatTextView versions = (AppCompatTextView) ViewFinder.find(missingId, view);
                                    if (versions != null) {
                                        // `action_bar`, `backs_iv`, `title_tv` and `versions` are
                                        // only checked for presence. Note that `version_tv`, not
                                        // `versions`, is the view that goes into the binding and
                                        // later gets the label.
                                        return new TextDetailsBinding((ConstraintLayout) view, feedback, privacyPolicy, shareTv, versionTv);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if `share_tv` is absent, `missingId` was set to `ViewIds.share_tv` just
        // before its lookup, so that is the name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void setupViews() {
        // The label is "V" followed by the app's versionName. If there is no package manager or
        // package info, versionName stays null and StringBuilder appends "null".
        StringBuilder stringBuilder = new StringBuilder("V");
        Context context = getContext();
        String versionName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            // Looks up this app's own package with flags 0. A null package manager leaves
            // `packageInfo` null, so the label ends with "null".
            PackageInfo packageInfo = packageManager != null ? packageManager.getPackageInfo(context.getPackageName(), 0) : null;
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
            }
        } catch (Exception e) {
            e.getMessage();
            versionName = "";
        }
        stringBuilder.append(versionName);
        getBinding().versionTv.setText(stringBuilder.toString());
    }

    @Override
    public final void onViewReady() {
        // Each view gets its own listener instance with a distinct code: 0 for share, 1 for
        // privacy policy and 2 for feedback.
        getBinding().shareTv.setOnClickListener(new SettingsClickListener(this, 0));
        getBinding().privacyPolicy.setOnClickListener(new SettingsClickListener(this, 1));
        getBinding().feedback.setOnClickListener(new SettingsClickListener(this, 2));
    }
}
