/*
 * Connects the withdraw screen's layout to DistributionWithdrawAct: each view is looked up by id
 * under a source view, cast to its field type and stored in the activity's field. Five of the
 * views also get a click listener that forwards to the activity's single onClick method. The
 * constructor must run before the activity reads any of those fields. unbind then clears every
 * field and listener, and it may run only once.
 */
package com.jalrirex.ecep.android.activity.mine.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class DistributionWithdrawAct_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the bindings as cleared, which unbind
   * checks to reject a second call.
   */
  private DistributionWithdrawAct target;

  /**
   * Only the clickable views are also kept here, so that unbind can detach their listeners after
   * the activity's fields are nulled.
   */
  private View ivBackView;

  private View llAddCardView;

  private View rlCardInfoView;

  private View tvWithdrawAllView;

  private View tvWithdrawView;

  @UiThread
  public DistributionWithdrawAct_ViewBinding(DistributionWithdrawAct target) {
    // Uses the activity's decor view as the search root, so the activity's content view must
    // already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionWithdrawAct_ViewBinding(final DistributionWithdrawAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source, and its error message
    // includes the description string. A layout that lacks any of these ids therefore fails at
    // bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    // castView checks that the found view really is an ImageView and reports the field name if it
    // is not.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks. Every clickable view calls the
    // same target.onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addCard, "field 'll_addCard' and method 'onClick'");
    target.ll_addCard = Utils.castView(view, R.id.ll_addCard, "field 'll_addCard'", LinearLayout.class);
    llAddCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cardInfo, "field 'rl_cardInfo' and method 'onClick'");
    target.rl_cardInfo = Utils.castView(view, R.id.rl_cardInfo, "field 'rl_cardInfo'", RelativeLayout.class);
    rlCardInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in a private
    // field, since they have no listener to detach.
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_bankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
    target.tv_cardType = Utils.findRequiredViewAsType(source, R.id.tv_cardType, "field 'tv_cardType'", TextView.class);
    target.tv_cardNum = Utils.findRequiredViewAsType(source, R.id.tv_cardNum, "field 'tv_cardNum'", TextView.class);
    target.tv_usablePrice = Utils.findRequiredViewAsType(source, R.id.tv_usablePrice, "field 'tv_usablePrice'", TextView.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_withdrawAll, "field 'tv_withdrawAll' and method 'onClick'");
    target.tv_withdrawAll = Utils.castView(view, R.id.tv_withdrawAll, "field 'tv_withdrawAll'", TextView.class);
    tvWithdrawAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_poundage = Utils.findRequiredViewAsType(source, R.id.tv_poundage, "field 'tv_poundage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tv_withdraw' and method 'onClick'");
    target.tv_withdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionWithdrawAct target = this.target;
    // A second unbind fails here instead of dereferencing the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.ll_addCard = null;
    target.rl_cardInfo = null;
    target.iv_logo = null;
    target.tv_bankName = null;
    target.tv_cardType = null;
    target.tv_cardNum = null;
    target.tv_usablePrice = null;
    target.et_price = null;
    target.tv_withdrawAll = null;
    target.tv_poundage = null;
    target.tv_withdraw = null;

    // Removing the listeners stops these views from calling back into an activity whose fields are
    // now null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llAddCardView.setOnClickListener(null);
    llAddCardView = null;
    rlCardInfoView.setOnClickListener(null);
    rlCardInfoView = null;
    tvWithdrawAllView.setOnClickListener(null);
    tvWithdrawAllView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
  }
}
