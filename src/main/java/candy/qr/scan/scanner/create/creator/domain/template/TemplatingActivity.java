/*
 * Runs a template-based creation screen: a ViewPager2 pages through groups of templates while a
 * RecyclerView shows input rows for the selected type. createBinding checks seven views in a fixed
 * order and keeps four of them in a PagedListBinding. setupViews registers a KeyboardListener on
 * the content root's global layout, attaches the TemplateListAdapter to the pager and the
 * CreatorInputsAdapter to the list, and starts the inputs on the template adapter's selected type.
 * onViewReady wires the page callback, template selection, opening page and create button, and
 * onDestroy removes the layout listener that setupViews added.
 */
package candy.qr.scan.scanner.create.creator.domain.template;

import app.factory.ComponentFactory;

import app.res.LayoutIds;
import app.res.ViewIds;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.PagedListBinding;

import kotlin.Lazy;

import core.AppContext;

import views.ViewFinder;

import callbacks.PageIndicatorCallback;
import callbacks.TemplatingValueSupplier;

import keyboard.KeyboardListener;

import app.templates.TemplateListAdapter;

import barcode.creator.adapter.CreatorInputsAdapter;

import selection.ItemSelectListener;

import app.ui.list.ActionClickListener;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import candy.qr.scan.scanner.create.creator.domain.base.QuickActivity;

public final class TemplatingActivity extends QuickActivity<PagedListBinding> {

  /**
   * Lazy holders keep the first value they produce, so every getValue call here returns the same
   * adapter or listener.
   */
  public final Lazy templateAdapterHolder = AppContext.lazyValue(new ComponentFactory(6));

  public final Lazy inputAdapter = AppContext.lazyValue(new ComponentFactory(7));

  public static final int defaultType = 0;

  /**
   * setupViews registers and onDestroy removes the listener taken from this holder, so the removal
   * targets the instance that was added.
   */
  public final Lazy keyboardListener = AppContext.lazyValue(new TemplatingValueSupplier(this, 0));

  public final Lazy templateHolder = AppContext.lazyValue(new TemplatingValueSupplier(this, 1));

  @Override
  public final PagedListBinding createBinding(){
      View view = getLayoutInflater().inflate(LayoutIds.activity_templating, null, false);
      // missingId tracks the id being checked, so the exception names the first missing view in this
      // lookup order.
      int missingId = ViewIds.action_bar;
      FrameLayout actionBar = (FrameLayout) ViewFinder.findChildView(missingId, view);
      if (actionBar != null) {
          missingId = ViewIds.backs_iv;
          ImageView backsIv = (ImageView) ViewFinder.findChildView(missingId, view);
          if (backsIv != null) {
              missingId = ViewIds.create_tv;
              TextView createTv = (TextView) ViewFinder.findChildView(missingId, view);
              if (createTv != null) {
                  missingId = ViewIds.indicator;
                  LinearLayout indicator = (LinearLayout) ViewFinder.findChildView(missingId, view);
                  if (indicator != null) {
                      missingId = ViewIds.recycler_view;
                      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(missingId, view);
                      if (recyclerView != null) {
                          missingId = ViewIds.title_tv;
                          // title_tv must be present but is not handed to the binding, and neither
                          // are action_bar or backs_iv.
                          TextView titleTv = (TextView) ViewFinder.findChildView(missingId, view);
                          if (titleTv != null) {
                              missingId = ViewIds.view_pager2;
                              ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findChildView(missingId, view);
                              if (viewPager2 != null) {
                                  return new PagedListBinding((ConstraintLayout) view, createTv, indicator, recyclerView, viewPager2);
                              }
                          }
                      }
                  }
              }
          }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }


  @Override
  public final void setupViews(){
    // Watch layout changes of the content root view.
    KeyboardListener listener = (KeyboardListener)keyboardListener.getValue();
    // The content frame's first child is the root of the view set as content; its layout params
    // are kept on the listener beside it.
    listener.rootView = ((FrameLayout)listener.activity.findViewById(android.R.id.content)).getChildAt(0);
    listener.layoutParams = listener.rootView.getLayoutParams();
    View view = listener.rootView;
    if(view != null) {
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer != null ){
          observer.addOnGlobalLayoutListener(listener);
        }
    }
      PagedListBinding binding = getBinding();
      TemplateListAdapter templates = (TemplateListAdapter)templateAdapterHolder.getValue();
      binding.pager.setAdapter(templates);

      CreatorInputsAdapter inputs = (CreatorInputsAdapter)inputAdapter.getValue();
      binding.recyclerView.setAdapter(inputs);

    inputs.hint = "Please enter text here...";
      // The input rows start with the type currently selected in the template adapter, so the form
      // matches the highlighted template.
      inputs.setType(templates.selected);
  }
  @Override
  public final void onViewReady(){
      PagedListBinding binding = getBinding();
      // The callback is registered after setupViews has attached the template adapter to the
      // pager.
      binding.pager.registerOnPageChangeCallback(new PageIndicatorCallback(this,0));
      TemplateListAdapter adapter = ((TemplateListAdapter)templateAdapterHolder.getValue());
      // Template clicks go to an ItemSelectListener bound to this activity. In the page search
      // that follows, items holds one list per page. With items [[A, B], [C, D]] and C selected,
      // the pager jumps to page 1 without animation. A later matching page would win because the
      // loop does not stop, and with no match the pager stays where it is.
      adapter.onClick = new ItemSelectListener(this, 1);
      // The pager opens on the page that holds the selected type, so the type the form starts with is in view.
      for (int page = 0; page < adapter.items.size(); page++)
          if (((java.util.List<?>) adapter.items.get(page)).contains(adapter.selected)) binding.pager.setCurrentItem(page, false);

      binding.createTv.setOnClickListener(new ActionClickListener(this,6));

  }
  @Override
  public final void onDestroy(){
      KeyboardListener listener = (KeyboardListener)keyboardListener.getValue();
      View view = listener.rootView;
      if(view != null) {
          ViewTreeObserver observer = view.getViewTreeObserver();
          if (observer != null ){
              // Unregisters the global layout listener added in setupViews, so the view tree stops
              // calling back into it once the activity is destroyed.
              observer.removeOnGlobalLayoutListener(listener);
          }
      }
      super.onDestroy();
  }
}
