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

/**
 * Settings screen listing feedback, privacy policy, share and version entries.
 */
public final class SettingsActivity extends QuickActivity<TextDetailsBinding> {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final TextDetailsBinding createBinding() {
        // Same lookup pattern as the feedback screen: i names the first required view that is
        // missing.
        View inflate = getLayoutInflater().inflate(LayoutIds.activity_settings, null, false);
        int i = ViewIds.action_bar;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.find(i, inflate);
        if (frameLayout != null) {
            i = ViewIds.backs_iv;
            ImageView imageView = (ImageView) ViewFinder.find(i, inflate);
            if (imageView != null) {
                i = ViewIds.feedback;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.find(i, inflate);
                if (appCompatTextView != null) {
                    i = ViewIds.privacy_policy;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.find(i, inflate);
                    if (appCompatTextView2 != null) {
                        i = ViewIds.share_tv;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.find(i, inflate);
                        if (appCompatTextView3 != null) {
                            i = ViewIds.title_tv;
                            TextView textView = (TextView) ViewFinder.find(i, inflate);
                            if (textView != null) {
                                i = ViewIds.version_tv;
                                TextView textView2 = (TextView) ViewFinder.find(i, inflate);
                                if (textView2 != null) {
                                    i = ViewIds.versions;
                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewFinder.find(i, inflate);
                                    if (appCompatTextView4 != null) {
                                        // Title and the "versions" view are only checked for
                                        // presence. The binding keeps the root, the three
                                        // clickable entries and version_tv.
                                        return new TextDetailsBinding((ConstraintLayout) inflate, appCompatTextView, appCompatTextView2, appCompatTextView3, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void setupViews() {
        // The label is "V" followed by the app's versionName. If there is no package manager or
        // package info, str stays null and StringBuilder appends "null".
        StringBuilder stringBuilder = new StringBuilder("V");
        Context context = getContext();
        String str = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager != null ? packageManager.getPackageInfo(context.getPackageName(), 0) : null;
            if (packageInfo != null) {
                str = packageInfo.versionName;
            }
        } catch (Exception e) {
            e.getMessage();
            // If the lookup throws, the label falls back to just "V".
            str = "";
        }
        stringBuilder.append(str);
        getBinding().versionTv.setText(stringBuilder.toString());
    }

    /**
     * Each of the three entries gets its own SettingsClickListener, told apart by its second
     * argument.
     */
    @Override
    public final void onViewReady() {
        getBinding().shareTv.setOnClickListener(new SettingsClickListener(this, 0));
        getBinding().privacyPolicy.setOnClickListener(new SettingsClickListener(this, 1));
        getBinding().feedback.setOnClickListener(new SettingsClickListener(this, 2));
    }
}
