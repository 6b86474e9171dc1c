/*
 * Binds the view fields of an OrderInfoAct to views looked up by resource id in a root view, and
 * attaches click listeners to twelve of them that all forward to the activity's one onClick
 * method. The constructor runs top to bottom, assigning each field in turn; the first missing or
 * wrongly typed view throws and leaves the remaining fields unset. unbind reverses the work: it
 * nulls every bound field, then strips the twelve listeners using the views this class keeps.
 * Build the binding after the layout is in place and unbind it once.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class OrderInfoAct_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, and that null is what marks the binding as
   * spent.
   */
  private OrderInfoAct target;

  /**
   * Each view field here holds one clickable view found in the constructor, kept so unbind can
   * clear its listener after the matching activity fields are nulled. There are twelve, one per
   * click binding, not one per bound view.
   */
  private View view2131558803;

  private View view2131558813;

  private View view2131558818;

  private View view2131558824;

  private View view2131558825;

  private View view2131558804;

  private View view2131558810;

  private View view2131558841;

  private View view2131558842;

  private View view2131558809;

  private View view2131558794;

  private View view2131558811;

  @UiThread
  public OrderInfoAct_ViewBinding(OrderInfoAct target) {
    // Roots every lookup at the window's decor view, so ids resolve across the whole window and
    // the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoAct_ViewBinding(final OrderInfoAct target, View source) {
    // Stored before any lookup; if a lookup throws, construction fails and no binding object
    // exists to unbind.
    this.target = target;

    // Reused for each clickable view: it holds the uncast view long enough to cast it into the
    // activity field, keep it in the matching view field and attach the listener.
    View view;
    // Each findRequiredViewAsType call looks up the id under source and casts the view to the
    // given class; a missing view or another type throws IllegalStateException with the quoted
    // field text in its message.
    target.rl_orderStatus = Utils.findRequiredViewAsType(source, R.id.rl_orderStatus, "field 'rl_orderStatus'", RelativeLayout.class);
    target.iv_orderState = Utils.findRequiredViewAsType(source, R.id.iv_orderState, "field 'iv_orderState'", ImageView.class);
    target.tv_orderState = Utils.findRequiredViewAsType(source, R.id.tv_orderState, "field 'tv_orderState'", TextView.class);
    target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
    target.tv_stateInfo = Utils.findRequiredViewAsType(source, R.id.tv_stateInfo, "field 'tv_stateInfo'", TextView.class);
    target.rl_orderAddress = Utils.findRequiredViewAsType(source, R.id.rl_orderAddress, "field 'rl_orderAddress'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.rl_orderMember = Utils.findRequiredViewAsType(source, R.id.rl_orderMember, "field 'rl_orderMember'", LinearLayout.class);
    target.rv_groupMember = Utils.findRequiredViewAsType(source, R.id.rv_groupMember, "field 'rv_groupMember'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tv_invite' and method 'onClick'");
    target.tv_invite = Utils.castView(view, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    view2131558803 = view;
    // Every listener in this constructor calls the same target.onClick with the clicked view, so
    // onClick must branch on that view to know which of the twelve was pressed; the debouncing
    // base ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_orderGroup = Utils.findRequiredViewAsType(source, R.id.ll_orderGroup, "field 'll_orderGroup'", LinearLayout.class);
    // Lookups go by R.id; the quoted text only feeds the error message, so the spelling
    // tv_gourpAll must match in the layout id and the activity field.
    view = Utils.findRequiredView(source, R.id.tv_gourpAll, "field 'tv_gourpAll' and method 'onClick'");
    target.tv_gourpAll = Utils.castView(view, R.id.tv_gourpAll, "field 'tv_gourpAll'", TextView.class);
    view2131558813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The first and second group rows are bound as parallel sets of image, name, count, time and a
    // clickable tv_group1ing or tv_group2ing; only the second row's container, rl_group2, is bound
    // as a field.
    target.iv_gourp1 = Utils.findRequiredViewAsType(source, R.id.iv_gourp1, "field 'iv_gourp1'", ImageView.class);
    target.tv_group1Name = Utils.findRequiredViewAsType(source, R.id.tv_group1Name, "field 'tv_group1Name'", TextView.class);
    target.tv_group1Num = Utils.findRequiredViewAsType(source, R.id.tv_group1Num, "field 'tv_group1Num'", TextView.class);
    target.tv_group1Time = Utils.findRequiredViewAsType(source, R.id.tv_group1Time, "field 'tv_group1Time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_group1ing, "field 'tv_group1ing' and method 'onClick'");
    target.tv_group1ing = Utils.castView(view, R.id.tv_group1ing, "field 'tv_group1ing'", TextView.class);
    view2131558818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_group2 = Utils.findRequiredViewAsType(source, R.id.rl_group2, "field 'rl_group2'", RelativeLayout.class);
    target.iv_gourp2 = Utils.findRequiredViewAsType(source, R.id.iv_gourp2, "field 'iv_gourp2'", ImageView.class);
    target.tv_group2Name = Utils.findRequiredViewAsType(source, R.id.tv_group2Name, "field 'tv_group2Name'", TextView.class);
    target.tv_group2Num = Utils.findRequiredViewAsType(source, R.id.tv_group2Num, "field 'tv_group2Num'", TextView.class);
    target.tv_group2Time = Utils.findRequiredViewAsType(source, R.id.tv_group2Time, "field 'tv_group2Time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_group2ing, "field 'tv_group2ing' and method 'onClick'");
    target.tv_group2ing = Utils.castView(view, R.id.tv_group2ing, "field 'tv_group2ing'", TextView.class);
    view2131558824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here and at rl_orderProduct, the clickable view is a RelativeLayout row rather than a text
    // view, so the view passed to onClick is the layout itself.
    view = Utils.findRequiredView(source, R.id.rl_orderLogistics, "field 'rl_orderLogistics' and method 'onClick'");
    target.rl_orderLogistics = Utils.castView(view, R.id.rl_orderLogistics, "field 'rl_orderLogistics'", RelativeLayout.class);
    view2131558825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_logistics = Utils.findRequiredViewAsType(source, R.id.iv_logistics, "field 'iv_logistics'", ImageView.class);
    target.iv_arror = Utils.findRequiredViewAsType(source, R.id.iv_arror, "field 'iv_arror'", ImageView.class);
    target.tv_logisticsInfo = Utils.findRequiredViewAsType(source, R.id.tv_logisticsInfo, "field 'tv_logisticsInfo'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_orderProduct, "field 'rl_orderProduct' and method 'onClick'");
    target.rl_orderProduct = Utils.castView(view, R.id.rl_orderProduct, "field 'rl_orderProduct'", RelativeLayout.class);
    view2131558804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The product and price views that follow are display-only: they get fields but no listeners,
    // so unbind only nulls them.
    target.iv_productPicture = Utils.findRequiredViewAsType(source, R.id.iv_productPicture, "field 'iv_productPicture'", ImageView.class);
    target.tv_productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tv_productName'", TextView.class);
    target.tv_groupMark = Utils.findRequiredViewAsType(source, R.id.tv_groupMark, "field 'tv_groupMark'", TextView.class);
    target.tv_productPrice = Utils.findRequiredViewAsType(source, R.id.tv_productPrice, "field 'tv_productPrice'", TextView.class);
    target.tv_productCount = Utils.findRequiredViewAsType(source, R.id.tv_productCount, "field 'tv_productCount'", TextView.class);
    target.ll_orderPrice = Utils.findRequiredViewAsType(source, R.id.ll_orderPrice, "field 'll_orderPrice'", LinearLayout.class);
    target.tv_totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tv_totalPrice'", TextView.class);
    target.tv_couponPrice = Utils.findRequiredViewAsType(source, R.id.tv_couponPrice, "field 'tv_couponPrice'", TextView.class);
    target.tv_payPrice = Utils.findRequiredViewAsType(source, R.id.tv_payPrice, "field 'tv_payPrice'", TextView.class);
    target.tv_distributionPrice = Utils.findRequiredViewAsType(source, R.id.tv_distributionPrice, "field 'tv_distributionPrice'", TextView.class);
    target.tv_integralPrice = Utils.findRequiredViewAsType(source, R.id.tv_integralPrice, "field 'tv_integralPrice'", TextView.class);
    target.tv_logisticsPrice = Utils.findRequiredViewAsType(source, R.id.tv_logisticsPrice, "field 'tv_logisticsPrice'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.rl_orderService = Utils.findRequiredViewAsType(source, R.id.rl_orderService, "field 'rl_orderService'", RelativeLayout.class);
    // In the service block, only tv_service and tv_backPrice get listeners; the rl_orderService
    // container has none.
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
    target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
    view2131558841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_backPrice, "field 'tv_backPrice' and method 'onClick'");
    target.tv_backPrice = Utils.castView(view, R.id.tv_backPrice, "field 'tv_backPrice'", TextView.class);
    view2131558842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_orderTime = Utils.findRequiredViewAsType(source, R.id.rl_orderTime, "field 'rl_orderTime'", RelativeLayout.class);
    target.tv_orderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tv_orderNum'", TextView.class);
    target.tv_orderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tv_orderTime'", TextView.class);
    target.tv_payType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tv_payType'", TextView.class);
    // In the bottom bar, the four actions tv_cancelOrder, tv_oneMore, tv_logistics and tv_comment
    // each get a listener; the ll_orderBottom container has none.
    target.ll_orderBottom = Utils.findRequiredViewAsType(source, R.id.ll_orderBottom, "field 'll_orderBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancelOrder, "field 'tv_cancelOrder' and method 'onClick'");
    target.tv_cancelOrder = Utils.castView(view, R.id.tv_cancelOrder, "field 'tv_cancelOrder'", TextView.class);
    view2131558809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oneMore, "field 'tv_oneMore' and method 'onClick'");
    target.tv_oneMore = Utils.castView(view, R.id.tv_oneMore, "field 'tv_oneMore'", TextView.class);
    view2131558794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logistics, "field 'tv_logistics' and method 'onClick'");
    target.tv_logistics = Utils.castView(view, R.id.tv_logistics, "field 'tv_logistics'", TextView.class);
    view2131558810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup, so reaching the end of the constructor means all fifty-six fields
    // and twelve listeners are in place.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onClick'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    view2131558811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, or the fields and listeners stay
   * bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still reaches the
    // activity while this binding already counts as cleared.
    OrderInfoAct target = this.target;
    // A second call finds target null and throws IllegalStateException, so each binding may be
    // unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the activity no longer refers to these views;
    // code that reads the fields after unbind gets null.
    target.rl_orderStatus = null;
    target.iv_orderState = null;
    target.tv_orderState = null;
    target.tv_endTime = null;
    target.tv_stateInfo = null;
    target.rl_orderAddress = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.rl_orderMember = null;
    target.rv_groupMember = null;
    target.tv_invite = null;
    target.ll_orderGroup = null;
    target.tv_gourpAll = null;
    target.iv_gourp1 = null;
    target.tv_group1Name = null;
    target.tv_group1Num = null;
    target.tv_group1Time = null;
    target.tv_group1ing = null;
    target.rl_group2 = null;
    target.iv_gourp2 = null;
    target.tv_group2Name = null;
    target.tv_group2Num = null;
    target.tv_group2Time = null;
    target.tv_group2ing = null;
    target.rl_orderLogistics = null;
    target.iv_logistics = null;
    target.iv_arror = null;
    target.tv_logisticsInfo = null;
    target.tv_time = null;
    target.rl_orderProduct = null;
    target.iv_productPicture = null;
    target.tv_productName = null;
    target.tv_groupMark = null;
    target.tv_productPrice = null;
    target.tv_productCount = null;
    target.ll_orderPrice = null;
    target.tv_totalPrice = null;
    target.tv_couponPrice = null;
    target.tv_payPrice = null;
    target.tv_distributionPrice = null;
    target.tv_integralPrice = null;
    target.tv_logisticsPrice = null;
    target.tv_price = null;
    target.rl_orderService = null;
    target.tv_service = null;
    target.tv_backPrice = null;
    target.rl_orderTime = null;
    target.tv_orderNum = null;
    target.tv_orderTime = null;
    target.tv_payType = null;
    target.ll_orderBottom = null;
    target.tv_cancelOrder = null;
    target.tv_oneMore = null;
    target.tv_logistics = null;
    target.tv_comment = null;

    // The listeners are removed using the views held here, because the activity's fields were just
    // nulled. Without this step, a late click could still call onClick on an activity whose fields
    // are now null.
    view2131558803.setOnClickListener(null);
    view2131558803 = null;
    view2131558813.setOnClickListener(null);
    view2131558813 = null;
    view2131558818.setOnClickListener(null);
    view2131558818 = null;
    view2131558824.setOnClickListener(null);
    view2131558824 = null;
    view2131558825.setOnClickListener(null);
    view2131558825 = null;
    view2131558804.setOnClickListener(null);
    view2131558804 = null;
    view2131558841.setOnClickListener(null);
    view2131558841 = null;
    view2131558842.setOnClickListener(null);
    view2131558842 = null;
    view2131558809.setOnClickListener(null);
    view2131558809 = null;
    view2131558794.setOnClickListener(null);
    view2131558794 = null;
    view2131558810.setOnClickListener(null);
    view2131558810 = null;
    view2131558811.setOnClickListener(null);
    view2131558811 = null;
  }
}
