package candy.qr.scan.scanner.create.creator.domain.types;

import app.factory.ComponentFactory;

import app.res.LayoutIds;
import app.res.ViewIds;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.SectionListBinding;

import kotlin.Lazy;

import core.AppContext;

import views.ViewFinder;

import ui.actions.ActivityValueSupplier;

import app.barcode.BarcodeTypeTitles;

import barcode.BarcodeType;

import barcode.creator.adapter.CreatorInputsAdapter;

import app.ui.list.ActionClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import candy.qr.scan.scanner.create.creator.domain.base.QuickActivity;

public final class CreatingActivity extends QuickActivity<SectionListBinding> {

  public final Lazy adapterHolder = AppContext.lazyValue(new ComponentFactory(15));

  public static final int defaultType = 0;
  public final Lazy typeHolder = AppContext.lazyValue(new ActivityValueSupplier(this, 10));


  @Override
  public final SectionListBinding createBinding() {
      View view = getLayoutInflater().inflate(LayoutIds.activity_creating, null, false);
      // missingId follows each lookup so the exception names the first missing view; backs_iv must exist
      // although the binding does not hold it.
      int missingId = ViewIds.backs_iv;
      if ((ImageView) ViewFinder.findChildView(missingId, view) != null) {
          missingId = ViewIds.create_tv;
          TextView createTv = (TextView) ViewFinder.findChildView(missingId, view);
          if (createTv != null) {
              missingId = ViewIds.recycler_view;
              RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(missingId, view);
              if (recyclerView != null) {
                  missingId = ViewIds.title_tv;
                  TextView titleTv = (TextView) ViewFinder.findChildView(missingId, view);
                  if (titleTv != null) {
                      // The layout root must be a LinearLayout, or this cast throws
                      // ClassCastException.
                      return new SectionListBinding((LinearLayout) view, createTv, recyclerView, titleTv);
                  }
              }
          }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }

  @Override
  public final void setupViews(){
    SectionListBinding binding = getBinding();
    // typeHolder supplies a BarcodeType, and the title text is the one BarcodeTypeTitles derives
    // from it.
    binding.titleTv.setText(BarcodeTypeTitles.titleOf((BarcodeType)typeHolder.getValue()));

    CreatorInputsAdapter adapter = (CreatorInputsAdapter)adapterHolder.getValue();
    binding.recyclerView.setAdapter(adapter);

    CreatorInputsAdapter inputs = (CreatorInputsAdapter)adapterHolder.getValue();
    // typeHolder is read again here; the title and the input rows describe the same type
    // only while it returns the same value.
    inputs.setType((BarcodeType)typeHolder.getValue());
  }
  @Override
  public final void onViewReady(){
    getBinding().createTv.setOnClickListener(new ActionClickListener(this, 17));
  }

}
