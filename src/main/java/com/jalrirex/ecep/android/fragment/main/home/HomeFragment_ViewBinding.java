/*
 * Wires HomeFragment's view fields to the views found under a given root view, and sends clicks on
 * four of those views to the fragment's onClick. The constructor looks up each required view by id
 * and assigns it to the fragment. It keeps the four clickable views in its own fields so that
 * unbind can detach their listeners. ButterKnife's required lookups throw when an id is missing
 * from the layout. unbind clears everything and may run only once per binding.
 */
package com.jalrirex.ecep.android.fragment.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private HomeFragment target;

  private View tvDistributionView;

  private View tvReloadingView;

  private View llSearchView;

  private View flMessageView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.topTagLayout = Utils.findRequiredViewAsType(source, R.id.topTagLayout, "field 'topTagLayout'", LinearLayout.class);
    target.rv_item = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv_item'", RecyclerView.class);
    View view;
    // The view is looked up once, then used both for the typed field and for the click listener.
    // The description string only appears in the error message when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_distribution, "field 'tv_distribution' and method 'onClick'");
    target.tv_distribution = Utils.castView(view, R.id.tv_distribution, "field 'tv_distribution'", TextView.class);
    tvDistributionView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_gif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'img_gif'", ImageView.class);
    target.ll_noNetwork = Utils.findRequiredViewAsType(source, R.id.ll_noNetwork, "field 'll_noNetwork'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reloading, "field 'tv_reloading' and method 'onClick'");
    target.tv_reloading = Utils.castView(view, R.id.tv_reloading, "field 'tv_reloading'", TextView.class);
    tvReloadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_main_view = Utils.findRequiredViewAsType(source, R.id.rl_main_view, "field 'rl_main_view'", RelativeLayout.class);
    // The search and message views have no field in the fragment. They are kept here only so that
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_message, "method 'onClick'");
    flMessageView = view;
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
    HomeFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTagLayout = null;
    target.rv_item = null;
    target.tv_distribution = null;
    target.img_gif = null;
    target.ll_noNetwork = null;
    target.tv_reloading = null;
    target.rl_main_view = null;

    // Removing each listener drops the anonymous class's reference to the fragment held by views
    // that may outlive it.
    tvDistributionView.setOnClickListener(null);
    tvDistributionView = null;
    tvReloadingView.setOnClickListener(null);
    tvReloadingView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    flMessageView.setOnClickListener(null);
    flMessageView = null;
  }
}
