/*
 * Binds the view fields of an OrderGroupInfoAct to views looked up by resource id in a root view,
 * and wires three of those views to the activity's single onClick method. The constructor fills
 * each field in turn. unbind undoes this by nulling every field and detaching the three listeners,
 * which is why those three views are also kept in this object. Build the binding after the layout
 * exists, call unbind at most once, and expect the bound fields to be null afterwards.
 */
package com.jalrirex.ecep.android.activity.order.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class OrderGroupInfoAct_ViewBinding implements Unbinder {
  private OrderGroupInfoAct target;

  /**
   * Kept only so unbind can remove the click listener set on the ll_markLayout view; the next two
   * view fields do the same for tv_invite and tv_groupAll.
   */
  private View view2131558805;

  private View view2131558803;

  private View view2131559113;

  @UiThread
  public OrderGroupInfoAct_ViewBinding(OrderGroupInfoAct target) {
    // Uses the window's decor view as root, so ids are searched across the whole window; calling
    // this before the activity's content view is set makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderGroupInfoAct_ViewBinding(final OrderGroupInfoAct target, View source) {
    this.target = target;

    View view;
    target.rl_orderProduct = Utils.findRequiredViewAsType(source, R.id.rl_orderProduct, "field 'rl_orderProduct'", RelativeLayout.class);
    target.iv_productPicture = Utils.findRequiredViewAsType(source, R.id.iv_productPicture, "field 'iv_productPicture'", ImageView.class);
    target.tv_productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tv_productName'", TextView.class);
    target.tv_productPrice = Utils.findRequiredViewAsType(source, R.id.tv_productPrice, "field 'tv_productPrice'", TextView.class);
    target.tv_productCount = Utils.findRequiredViewAsType(source, R.id.tv_productCount, "field 'tv_productCount'", TextView.class);
    // The ll_markLayout id fills the field named rl_markLayout and must be a RelativeLayout; a
    // missing view or another type throws IllegalStateException, with the quoted field text in the
    // message.
    view = Utils.findRequiredView(source, R.id.ll_markLayout, "field 'rl_markLayout' and method 'onClick'");
    target.rl_markLayout = Utils.castView(view, R.id.ll_markLayout, "field 'rl_markLayout'", RelativeLayout.class);
    view2131558805 = view;
    // All three listeners forward to the same target.onClick with the clicked view, so onClick
    // must tell them apart by that view; the debouncing base ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_orderInvite = Utils.findRequiredViewAsType(source, R.id.rl_orderInvite, "field 'rl_orderInvite'", LinearLayout.class);
    target.ll_groupMember = Utils.findRequiredViewAsType(source, R.id.ll_groupMember, "field 'll_groupMember'", LinearLayout.class);
    target.tv_groupNum = Utils.findRequiredViewAsType(source, R.id.tv_groupNum, "field 'tv_groupNum'", TextView.class);
    target.tv_surplusHour = Utils.findRequiredViewAsType(source, R.id.tv_surplusHour, "field 'tv_surplusHour'", TextView.class);
    target.tv_surplusMin = Utils.findRequiredViewAsType(source, R.id.tv_surplusMin, "field 'tv_surplusMin'", TextView.class);
    target.tv_surplusSec = Utils.findRequiredViewAsType(source, R.id.tv_surplusSec, "field 'tv_surplusSec'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tv_invite' and method 'onClick'");
    target.tv_invite = Utils.castView(view, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    view2131558803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_groupLayout = Utils.findRequiredViewAsType(source, R.id.ll_groupLayout, "field 'll_groupLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_groupAll, "field 'tv_groupAll' and method 'onClick'");
    target.tv_groupAll = Utils.castView(view, R.id.tv_groupAll, "field 'tv_groupAll'", TextView.class);
    view2131559113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.filpperView = Utils.findRequiredViewAsType(source, R.id.filpperView, "field 'filpperView'", ViewFlipper.class);
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGroupInfoAct target = this.target;
    // A second unbind finds target already null and throws, so each binding is unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_orderProduct = null;
    target.iv_productPicture = null;
    target.tv_productName = null;
    target.tv_productPrice = null;
    target.tv_productCount = null;
    target.rl_markLayout = null;
    target.rl_orderInvite = null;
    target.ll_groupMember = null;
    target.tv_groupNum = null;
    target.tv_surplusHour = null;
    target.tv_surplusMin = null;
    target.tv_surplusSec = null;
    target.tv_invite = null;
    target.ll_groupLayout = null;
    target.tv_groupAll = null;
    target.filpperView = null;
    target.rv_recommend = null;

    // Detaching the listeners as well as nulling the fields means a click after unbind can no
    // longer reach the activity through the captured target.
    view2131558805.setOnClickListener(null);
    view2131558805 = null;
    view2131558803.setOnClickListener(null);
    view2131558803 = null;
    view2131559113.setOnClickListener(null);
    view2131559113 = null;
  }
}
