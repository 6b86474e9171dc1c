/*
 * Binds a FeedbackAct. The text input is stored in target.et_feedback, and the tv_commit view
 * forwards debounced clicks to target.onClick. unbind nulls the field, removes the listener and
 * throws if the binding was already cleared.
 */
package com.jalrirex.ecep.android.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class FeedbackAct_ViewBinding implements Unbinder {
  private FeedbackAct target;

  /**
   * Holds tv_commit, which has no target field; unbind uses it to remove the listener.
   */
  private View view2131558641;

  @UiThread
  public FeedbackAct_ViewBinding(FeedbackAct target) {
    // Searches the window's decor view, so the content must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackAct_ViewBinding(final FeedbackAct target, View source) {
    this.target = target;

    View view;
    target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
    // Click-only lookup: the description names only the method.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    view2131558641 = view;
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
    FeedbackAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_feedback = null;

    view2131558641.setOnClickListener(null);
    view2131558641 = null;
  }
}
