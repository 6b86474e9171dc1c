/*
 * Binds OrderLogisticsInfoAct's view fields with ButterKnife. The constructor finds each required
 * view by id in a source view and assigns it to the matching activity field. unbind nulls every
 * field and throws if it is called a second time.
 */
package com.jalrirex.ecep.android.activity.order.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class OrderLogisticsInfoAct_ViewBinding implements Unbinder {
  private OrderLogisticsInfoAct target;

  @UiThread
  public OrderLogisticsInfoAct_ViewBinding(OrderLogisticsInfoAct target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderLogisticsInfoAct_ViewBinding(OrderLogisticsInfoAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name goes into that error.
    target.tv_nums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tv_nums'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.ly_list = Utils.findRequiredViewAsType(source, R.id.ly_list, "field 'ly_list'", LinearLayout.class);
    target.ly_list2 = Utils.findRequiredViewAsType(source, R.id.ly_list2, "field 'ly_list2'", LinearLayout.class);
    target.ly_top_layout = Utils.findRequiredViewAsType(source, R.id.ly_top_layout, "field 'ly_top_layout'", LinearLayout.class);
    target.iv_productPicture = Utils.findRequiredViewAsType(source, R.id.iv_productPicture, "field 'iv_productPicture'", ImageView.class);
    target.tv_productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tv_productName'", TextView.class);
    target.tv_productNum = Utils.findRequiredViewAsType(source, R.id.tv_productNum, "field 'tv_productNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLogisticsInfoAct target = this.target;
    // target is cleared on the first unbind, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nums = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.ly_list = null;
    target.ly_list2 = null;
    target.ly_top_layout = null;
    target.iv_productPicture = null;
    target.tv_productName = null;
    target.tv_productNum = null;
  }
}
