/*
 * Shows every barcode type as a list. createBinding inflates activity_types, requires backs_iv and
 * recycler_view, and keeps the root LinearLayout and the list in a ListPageBinding. setupViews
 * attaches the BarcodeTypeAdapter and submits BarcodeType.ALL to it. onViewReady sets that same
 * adapter's bindCallback to an ItemClickListener bound to this activity.
 */
package candy.qr.scan.scanner.create.creator.domain.types;

import app.factory.ComponentFactory;

import app.res.LayoutIds;
import app.res.ViewIds;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.ListPageBinding;

import kotlin.Lazy;

import core.AppContext;

import views.ViewFinder;

import callbacks.ItemClickListener;

import barcode.creator.adapter.BarcodeTypeAdapter;

import barcode.BarcodeType;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import candy.qr.scan.scanner.create.creator.domain.base.QuickActivity;

public final class TypesActivity extends QuickActivity<ListPageBinding> {
  /**
   * Kotlin Lazy keeps its first value, so setupViews and onViewReady both cast and use one
   * BarcodeTypeAdapter.
   */
  public final Lazy adapterHolder = AppContext.lazyValue(new ComponentFactory(16));

  public static final int defaultType = 0;

  @Override
  public final ListPageBinding createBinding() {
      View view = getLayoutInflater().inflate(LayoutIds.activity_types, null, false);
      // missingId holds whichever id is being checked; it becomes recycler_view next, so the exception
      // names the view actually missing.
      int missingId = ViewIds.backs_iv;
      if ((ImageView) ViewFinder.findChildView(missingId, view) != null) {
          missingId = ViewIds.recycler_view;
          RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(missingId, view);
          if (recyclerView != null) {
              return new ListPageBinding((LinearLayout) view, recyclerView);
          }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }

  @Override
  public final void setupViews(){
      BarcodeTypeAdapter adapter = (BarcodeTypeAdapter)adapterHolder.getValue();
      getBinding().recyclerView.setAdapter(adapter);

      // The adapter is attached before the list is submitted, and the full BarcodeType.ALL list is
      // shown with no filtering here.
      adapter.submitList(BarcodeType.ALL);
  }

  @Override
  public final void onViewReady() {
      BarcodeTypeAdapter adapter = (BarcodeTypeAdapter)adapterHolder.getValue();
      adapter.bindCallback = new ItemClickListener(this,3);
  }
}
