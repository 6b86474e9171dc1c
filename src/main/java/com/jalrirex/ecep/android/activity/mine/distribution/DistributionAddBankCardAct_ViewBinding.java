/*
 * Binds the add-bank-card screen's views into DistributionAddBankCardAct's fields. It routes taps
 * on the back icon, bank chooser and bind button to the activity's onClick through debouncing
 * listeners. The three clickable views are also kept in this object's own fields so that unbind
 * can detach their listeners. Unbind then nulls every bound field, and a second unbind throws.
 */
package com.jalrirex.ecep.android.activity.mine.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class DistributionAddBankCardAct_ViewBinding implements Unbinder {
  private DistributionAddBankCardAct target;

  private View view2131558661;

  private View view2131558677;

  private View view2131558680;

  @UiThread
  public DistributionAddBankCardAct_ViewBinding(DistributionAddBankCardAct target) {
    // The window's decor view is the search root, so the activity's layout must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionAddBankCardAct_ViewBinding(final DistributionAddBankCardAct target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept only so unbind can remove the listener from this exact view.
    view2131558661 = view;
    // ButterKnife's debouncing listener ignores repeat clicks until it re-enables itself on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_cardNum = Utils.findRequiredViewAsType(source, R.id.et_cardNum, "field 'et_cardNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_chooseBank, "field 'll_chooseBank' and method 'onClick'");
    target.ll_chooseBank = Utils.castView(view, R.id.ll_chooseBank, "field 'll_chooseBank'", LinearLayout.class);
    view2131558677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_bankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
    target.tv_bankAgreement = Utils.findRequiredViewAsType(source, R.id.tv_bankAgreement, "field 'tv_bankAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tv_bind' and method 'onClick'");
    target.tv_bind = Utils.castView(view, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    view2131558680 = view;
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
    DistributionAddBankCardAct target = this.target;
    // Guards against a second unbind, which would otherwise hit the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.et_name = null;
    target.et_cardNum = null;
    target.ll_chooseBank = null;
    target.tv_bankName = null;
    target.tv_bankAgreement = null;
    target.tv_bind = null;

    // The anonymous listeners capture target, so clearing them drops the views' reference to the
    // activity.
    view2131558661.setOnClickListener(null);
    view2131558661 = null;
    view2131558677.setOnClickListener(null);
    view2131558677 = null;
    view2131558680.setOnClickListener(null);
    view2131558680 = null;
  }
}
