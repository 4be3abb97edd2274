/*
 * Builds a screen holding one list. createBinding inflates activity_template, requires backs_iv
 * and recycler_view, and wraps the root LinearLayout and the list in a ListLayoutBinding.
 * setupViews reads getBinding, so it needs the binding that createBinding returns, and attaches
 * the BarcodeAdapter from adapterHolder to the list. onViewReady gives that same adapter an
 * ItemClickListener bound to this activity.
 */
package candy.qr.scan.scanner.create.creator.domain.template;

import app.factory.ComponentFactory;

import app.res.LayoutIds;
import app.res.ViewIds;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.ListLayoutBinding;

import kotlin.Lazy;

import app.templates.BarcodeAdapter;

import views.ViewFinder;

import callbacks.ItemClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import candy.qr.scan.scanner.create.creator.domain.base.QuickActivity;

import core.AppContext;

public final class TemplateActivity extends QuickActivity<ListLayoutBinding> {
    
  /**
   * Kotlin Lazy keeps the first value it produces, so setupViews and onViewReady work on one
   * BarcodeAdapter instance.
   */
  public final Lazy adapterHolder = AppContext.lazyValue(new ComponentFactory(5));

  public static final int defaultType = 0;

  @Override
  public final ListLayoutBinding createBinding() {
      View view = getLayoutInflater().inflate(LayoutIds.activity_template, null, false);
      // missingId always holds the id being looked up, so the exception names the view that is missing; if
      // recycler_view is absent, the message names recycler_view, not backs_iv.
      int missingId = ViewIds.backs_iv;
      if ((ImageView) ViewFinder.findChildView(missingId, view) != null) {
          missingId = ViewIds.recycler_view;
          RecyclerView list = (RecyclerView) ViewFinder.findChildView(missingId, view);
          if (list != null) {
              // backs_iv is only checked for presence; the binding keeps just the root, cast to
              // LinearLayout, and the list.
              return new ListLayoutBinding((LinearLayout) view, list);
          }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }

  @Override
  public final void setupViews() {
    getBinding().recyclerView.setAdapter((BarcodeAdapter)adapterHolder.getValue());
  }

  @Override
  public final void onViewReady() {
      BarcodeAdapter list = ((BarcodeAdapter)adapterHolder.getValue());
      list.bindCallback = new ItemClickListener(this,0);

  }

}
