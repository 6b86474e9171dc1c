/*
 * Binds an AddressAct. The address list is stored in target.rv_address, and clicks on tv_add reach
 * target.onClick through a debouncing listener. unbind nulls the field, detaches the listener and
 * throws if it is called twice.
 */
package com.jalrirex.ecep.android.activity.mine.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class AddressAct_ViewBinding implements Unbinder {
  private AddressAct target;

  /**
   * Holds the tv_add view, which has no field on the target; unbind needs this reference to remove
   * its listener.
   */
  private View view2131558598;

  @UiThread
  public AddressAct_ViewBinding(AddressAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAct_ViewBinding(final AddressAct target, View source) {
    this.target = target;

    View view;
    target.rv_address = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rv_address'", RecyclerView.class);
    // The lookup is for the click only, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view2131558598 = view;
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
    AddressAct target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_address = null;

    view2131558598.setOnClickListener(null);
    view2131558598 = null;
  }
}
