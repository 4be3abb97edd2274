/*
 * Binds the activity_history layout, a LinearLayout root containing an indicator LinearLayout and
 * a ViewPager2. inflate takes no parent and never attaches the result, so placing the root is left
 * to the caller.
 */
package app.ui.binding;

import views.ViewFinder;
import app.res.ViewIds;
import app.res.LayoutIds;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

public final class PagerBinding implements ViewBinding {
    public final LinearLayout indicator;
    public final ViewPager2 pager;
    public final LinearLayout rootView;

    /**
     * Both LinearLayout arguments share a type; the first is the root, the second the indicator.
     */
    public PagerBinding(LinearLayout rootView, LinearLayout indicator, ViewPager2 pager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.pager = pager;
    }

    public static PagerBinding inflate(LayoutInflater inflater) {
        // With a null parent, attach must be false, and the root element's own layout attributes
        // get no parent to turn them into layout parameters.
        View root = inflater.inflate(LayoutIds.activity_history, null, false);
        // The indicator is passed second, after the root, matching the constructor; both are
        // LinearLayout, so their order is checked only by position.
        return new PagerBinding((LinearLayout) root, (LinearLayout) ViewFinder.require(ViewIds.indicator, root), (ViewPager2) ViewFinder.require(ViewIds.view_pager2, root));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
