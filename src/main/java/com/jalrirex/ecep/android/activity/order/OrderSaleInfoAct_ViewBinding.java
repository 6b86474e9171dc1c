/*
 * Binds OrderSaleInfoAct's view fields to the views in its layout and routes clicks on six of them
 * to the activity's onClick. The constructor looks up each view by id and fails if one is missing
 * or of the wrong type. For each clickable view it attaches a debouncing listener and keeps the
 * view in a private field. unbind must follow the constructor exactly once: it clears every view
 * field on the activity, then removes the six listeners through those kept views.
 */
package com.jalrirex.ecep.android.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class OrderSaleInfoAct_ViewBinding implements Unbinder {
  private OrderSaleInfoAct target;

  /**
   * Kept only so unbind can remove the listeners, because the activity's own fields are cleared
   * first and can no longer be used for that.
   */
  private View rlNegoHistoryView;
  private View tvUpdateView;
  private View tvBackView;
  private View tvServiceView;
  private View tvLogtisSubView;
  private View tvLogtisChooseView;

  @UiThread
  public OrderSaleInfoAct_ViewBinding(OrderSaleInfoAct target) {
    // Uses the activity's decor view as the search root, so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSaleInfoAct_ViewBinding(final OrderSaleInfoAct target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when the id is missing or the view is
    // not a TextView.
    target.tv_return_status = Utils.findRequiredViewAsType(source, R.id.tv_return_status, "field 'tv_return_status'", TextView.class);
    target.tv_tips_one = Utils.findRequiredViewAsType(source, R.id.tv_tips_one, "field 'tv_tips_one'", TextView.class);
    target.tv_tips_two = Utils.findRequiredViewAsType(source, R.id.tv_tips_two, "field 'tv_tips_two'", TextView.class);
    target.tv_tips_three = Utils.findRequiredViewAsType(source, R.id.tv_tips_three, "field 'tv_tips_three'", TextView.class);
    // For a clickable view the lookup and the cast are split: the untyped view gets the listener
    // and the typed one fills the field. The message names both the field and onClick.
    View view = Utils.findRequiredView(source, R.id.rl_nego_history, "field 'rl_nego_history' and method 'onClick'");
    target.rl_nego_history = Utils.castView(view, R.id.rl_nego_history, "field 'rl_nego_history'", RelativeLayout.class);
    rlNegoHistoryView = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier one has been
    // handled and re-enabled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here forwards to the same onClick, so the activity must tell
        // rl_nego_history, tv_update, tv_back, tv_service, tv_logtis_sub and tv_logtis_choose
        // apart by view id.
        target.onClick(p0);
      }
    });
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.tv_order_reason = Utils.findRequiredViewAsType(source, R.id.tv_order_reason, "field 'tv_order_reason'", TextView.class);
    target.tv_order_info = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tv_order_info'", TextView.class);
    target.tv_order_tel = Utils.findRequiredViewAsType(source, R.id.tv_order_tel, "field 'tv_order_tel'", TextView.class);
    // The local view is reused. The previous view is already saved in rlNegoHistoryView, so the
    // reassignment loses nothing.
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tv_update' and method 'onClick'");
    target.tv_update = Utils.castView(view, R.id.tv_update, "field 'tv_update'", TextView.class);
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
    target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get a field but no listener.
    target.rl_return_price = Utils.findRequiredViewAsType(source, R.id.rl_return_price, "field 'rl_return_price'", RelativeLayout.class);
    target.tv_return_price = Utils.findRequiredViewAsType(source, R.id.tv_return_price, "field 'tv_return_price'", TextView.class);
    target.ly_return_info = Utils.findRequiredViewAsType(source, R.id.ly_return_info, "field 'ly_return_info'", LinearLayout.class);
    target.ly_return_logistics = Utils.findRequiredViewAsType(source, R.id.ly_return_logistics, "field 'ly_return_logistics'", LinearLayout.class);
    target.ly_botom_button = Utils.findRequiredViewAsType(source, R.id.ly_botom_button, "field 'ly_botom_button'", LinearLayout.class);
    target.ly_botom_sub = Utils.findRequiredViewAsType(source, R.id.ly_botom_sub, "field 'ly_botom_sub'", LinearLayout.class);
    // Each clickable view must be saved in its private field before the next lookup reassigns
    // view.
    view = Utils.findRequiredView(source, R.id.tv_logtis_sub, "field 'tv_logtis_sub' and method 'onClick'");
    target.tv_logtis_sub = Utils.castView(view, R.id.tv_logtis_sub, "field 'tv_logtis_sub'", TextView.class);
    tvLogtisSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_logist_name = Utils.findRequiredViewAsType(source, R.id.tv_logist_name, "field 'tv_logist_name'", TextView.class);
    target.tv_logist_phone = Utils.findRequiredViewAsType(source, R.id.tv_logist_phone, "field 'tv_logist_phone'", TextView.class);
    target.tv_logist_address = Utils.findRequiredViewAsType(source, R.id.tv_logist_address, "field 'tv_logist_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_logtis_choose, "field 'tv_logtis_choose' and method 'onClick'");
    target.tv_logtis_choose = Utils.castView(view, R.id.tv_logtis_choose, "field 'tv_logtis_choose'", TextView.class);
    tvLogtisChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two EditText fields take typed input, so changing the layout to another widget type
    // fails here at bind time rather than later.
    target.et_logtis_num = Utils.findRequiredViewAsType(source, R.id.et_logtis_num, "field 'et_logtis_num'", EditText.class);
    target.et_logtis_phone = Utils.findRequiredViewAsType(source, R.id.et_logtis_phone, "field 'et_logtis_phone'", EditText.class);
    // popup_view is cast to TextView; any other view type throws here.
    target.popup_view = Utils.findRequiredViewAsType(source, R.id.popup_view, "field 'popup_view'", TextView.class);
    target.rl_layout_cone = Utils.findRequiredViewAsType(source, R.id.rl_layout_cone, "field 'rl_layout_cone'", RelativeLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSaleInfoAct target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All view fields are nulled so the activity no longer references the layout's views after
    // unbinding.
    target.tv_return_status = null;
    target.tv_tips_one = null;
    target.tv_tips_two = null;
    target.tv_tips_three = null;
    target.rl_nego_history = null;
    target.tv_order_num = null;
    target.tv_order_time = null;
    target.tv_order_money = null;
    target.tv_order_type = null;
    target.tv_order_reason = null;
    target.tv_order_info = null;
    target.tv_order_tel = null;
    target.tv_update = null;
    target.tv_back = null;
    target.tv_service = null;
    target.rl_return_price = null;
    target.tv_return_price = null;
    target.ly_return_info = null;
    target.ly_return_logistics = null;
    target.ly_botom_button = null;
    target.ly_botom_sub = null;
    target.tv_logtis_sub = null;
    target.tv_logist_name = null;
    target.tv_logist_phone = null;
    target.tv_logist_address = null;
    target.tv_logtis_choose = null;
    target.et_logtis_num = null;
    target.et_logtis_phone = null;
    target.popup_view = null;
    target.rl_layout_cone = null;
    target.recycler_view = null;

    // Each anonymous listener captures the activity, so removing it stops the views from keeping
    // the activity reachable. The saved views are used because the activity's fields were nulled
    // above.
    rlNegoHistoryView.setOnClickListener(null);
    rlNegoHistoryView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvLogtisSubView.setOnClickListener(null);
    tvLogtisSubView = null;
    tvLogtisChooseView.setOnClickListener(null);
    tvLogtisChooseView = null;
  }
}
