/*
 * Binds the address edit form of an AddressEditAct. Four input and display views plus the default
 * marker are stored in target fields. Three click areas, ll_city, ll_default and tv_add, all
 * forward to target.onClick. None of the click areas is stored on the target, so the binding keeps
 * its own references for unbind, which nulls the fields, detaches the listeners and rejects a
 * second call.
 */
package com.jalrirex.ecep.android.activity.mine.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class AddressEditAct_ViewBinding implements Unbinder {
  private AddressEditAct target;

  private View viewLlCity;

  private View viewLlDefault;

  /**
   * Holds the tv_add view; only unbind reads it, to remove the listener.
   */
  private View view2131558598;

  @UiThread
  public AddressEditAct_ViewBinding(AddressEditAct target) {
    // The decor view is the search root, so the form layout must already be inflated into the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditAct_ViewBinding(final AddressEditAct target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    // Typed as plain View, so any view class under this id is accepted and no cast can fail.
    target.iv_default = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'iv_default'", View.class);
    // ll_city, ll_default and tv_add are click-only: they are found and given listeners but never
    // exposed as fields.
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onClick'");
    viewLlCity = view;
    // Each anonymous listener captures the final target, so the activity stays reachable from
    // these views until unbind runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_default, "method 'onClick'");
    viewLlDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    AddressEditAct target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_phone = null;
    target.tv_city = null;
    target.et_address = null;
    target.iv_default = null;

    // These three views were never target fields, so their listeners can only be detached through
    // the references kept here.
    viewLlCity.setOnClickListener(null);
    viewLlCity = null;
    viewLlDefault.setOnClickListener(null);
    viewLlDefault = null;
    view2131558598.setOnClickListener(null);
    view2131558598 = null;
  }
}
