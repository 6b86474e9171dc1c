/*
 * Wires ProductSearchAct to its layout. Each view is looked up by id inside a root view,
 * type-checked and assigned to the activity's matching field. Each clickable view also gets a
 * debounced listener that forwards to the activity's single onClick(View). Views that carry a
 * listener are kept in fields here so unbind can detach them later. unbind clears the activity's
 * fields and listeners and may run only once per instance, and every lookup must happen on the UI
 * thread.
 */
package com.jalrirex.ecep.android.activity.product.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalrirex.ecep.R;

public class ProductSearchAct_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it and unbind nulls it, which is how a second
   * unbind call is detected.
   */
  private ProductSearchAct target;

  /**
   * Holds the search box so unbind can remove its click listener; the fields below play the same
   * role for the other clickable views.
   */
  private View etSearchView;

  private View ivClearView;

  private View tvSearchView;

  private View tvClearHistoryView;

  private View llSynthesizeView;

  private View llSaleCountView;

  private View llPriceView;

  private View llSynthesizeLayoutView;

  private View tvSynthesizeView;

  private View tvScoreView;

  private View tvTimeView;

  /**
   * The back button is kept only for its listener, because the activity has no field for it.
   */
  private View ivBackView;

  /**
   * Binds against the activity's window decor view, so the content view must already be set or the
   * required lookups fail.
   */
  @UiThread
  public ProductSearchAct_ViewBinding(ProductSearchAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view; target is final so the anonymous listeners can call back
   * into it.
   */
  @UiThread
  public ProductSearchAct_ViewBinding(final ProductSearchAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this field-and-method description in the
    // message, when the id is absent from source. A layout missing any id here therefore fails at
    // bind time rather than leaving a null field to fail later.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onClick'");
    // castView checks the view against EditText before the field is assigned and throws with the
    // field description on a mismatch.
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", EditText.class);
    etSearchView = view;
    // The debouncing listener ignores rapid repeat clicks, then forwards the clicked view to
    // target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and the type
    // check in one call and stores no extra reference here.
    target.ll_markLayout = Utils.findRequiredViewAsType(source, R.id.ll_markLayout, "field 'll_markLayout'", LinearLayout.class);
    target.rl_hotSearch = Utils.findRequiredViewAsType(source, R.id.rl_hotSearch, "field 'rl_hotSearch'", RelativeLayout.class);
    target.rl_historySearch = Utils.findRequiredViewAsType(source, R.id.rl_historySearch, "field 'rl_historySearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clearHistory, "field 'tv_clearHistory' and method 'onClick'");
    target.tv_clearHistory = Utils.castView(view, R.id.tv_clearHistory, "field 'tv_clearHistory'", TextView.class);
    tvClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.networkBadLayout = Utils.findRequiredViewAsType(source, R.id.networkBadLayout, "field 'networkBadLayout'", ViewGroup.class);
    target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
    target.ll_listLayout = Utils.findRequiredViewAsType(source, R.id.ll_listLayout, "field 'll_listLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_synthesize, "field 'll_synthesize' and method 'onClick'");
    target.ll_synthesize = Utils.castView(view, R.id.ll_synthesize, "field 'll_synthesize'", LinearLayout.class);
    llSynthesizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_synthesize = Utils.findRequiredViewAsType(source, R.id.iv_synthesize, "field 'iv_synthesize'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_saleCount, "field 'll_saleCount' and method 'onClick'");
    target.ll_saleCount = Utils.castView(view, R.id.ll_saleCount, "field 'll_saleCount'", LinearLayout.class);
    llSaleCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_saleCount = Utils.findRequiredViewAsType(source, R.id.iv_saleCount, "field 'iv_saleCount'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'll_price' and method 'onClick'");
    target.ll_price = Utils.castView(view, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_synthesizeLayout, "field 'll_synthesizeLayout' and method 'onClick'");
    target.ll_synthesizeLayout = Utils.castView(view, R.id.ll_synthesizeLayout, "field 'll_synthesizeLayout'", LinearLayout.class);
    llSynthesizeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_synthesize, "field 'tv_synthesize' and method 'onClick'");
    target.tv_synthesize = Utils.castView(view, R.id.tv_synthesize, "field 'tv_synthesize'", TextView.class);
    tvSynthesizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score, "field 'tv_score' and method 'onClick'");
    target.tv_score = Utils.castView(view, R.id.tv_score, "field 'tv_score'", TextView.class);
    tvScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_product = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rv_product'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    // This description names only the method, since the back button has no field on the activity;
    // the view is still stored so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSearchAct target = this.target;
    // target is read into a local and the field is nulled first, so any second unbind throws
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the layout; any use of them
    // after unbind will hit null.
    target.et_search = null;
    target.iv_clear = null;
    target.tv_search = null;
    target.ll_markLayout = null;
    target.rl_hotSearch = null;
    target.rl_historySearch = null;
    target.tv_clearHistory = null;
    target.networkBadLayout = null;
    target.ll_noData = null;
    target.ll_listLayout = null;
    target.ll_synthesize = null;
    target.iv_synthesize = null;
    target.ll_saleCount = null;
    target.iv_saleCount = null;
    target.ll_price = null;
    target.iv_price = null;
    target.ll_synthesizeLayout = null;
    target.tv_synthesize = null;
    target.tv_score = null;
    target.tv_time = null;
    target.rv_product = null;
    target.mRefreshLayout = null;

    // Each stored view has its listener removed before its reference is cleared, so a late click
    // can no longer reach the activity. This relies on the constructor having stored all twelve
    // clickable views.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvClearHistoryView.setOnClickListener(null);
    tvClearHistoryView = null;
    llSynthesizeView.setOnClickListener(null);
    llSynthesizeView = null;
    llSaleCountView.setOnClickListener(null);
    llSaleCountView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    llSynthesizeLayoutView.setOnClickListener(null);
    llSynthesizeLayoutView = null;
    tvSynthesizeView.setOnClickListener(null);
    tvSynthesizeView = null;
    tvScoreView.setOnClickListener(null);
    tvScoreView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
