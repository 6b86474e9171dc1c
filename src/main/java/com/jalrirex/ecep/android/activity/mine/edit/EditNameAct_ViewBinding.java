/*
 * Connects EditNameAct's fields to views looked up by id and routes iv_clear taps to
 * EditNameAct.onClick; unbind reverses both.
 */
package com.jalrirex.ecep.android.activity.mine.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class EditNameAct_ViewBinding implements Unbinder {
  private EditNameAct target;

  private View ivClearView;

  /**
   * Uses the activity window's decor view as the root to search for views.
   */
  @UiThread
  public EditNameAct_ViewBinding(EditNameAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNameAct_ViewBinding(final EditNameAct target, View source) {
    this.target = target;

    View view;
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    // findRequiredView throws if iv_clear is missing; the message names both the field and the
    // click method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    ivClearView = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the target's fields and the click listener. A second call throws IllegalStateException,
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditNameAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_nickname = null;
    target.iv_clear = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
