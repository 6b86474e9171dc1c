/*
 * Binds the profile edit screen of an EditInfoAct. Six views are both stored on the target and
 * wired for clicks, the nickname field is only stored, and iv_value is only wired. Every click
 * reaches the single target.onClick with the tapped view as its argument. The binding keeps its
 * own reference to each clicked view so unbind can detach the listeners after nulling the target
 * fields, and unbind throws if the binding was already cleared.
 */
package com.jalrirex.ecep.android.activity.mine.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class EditInfoAct_ViewBinding implements Unbinder {
  private EditInfoAct target;

  private View viewLlHead;

  private View viewTvOk;

  private View viewLlPhoto;

  private View viewTvCamera;

  private View viewTvPhoto;

  private View viewTvCancel;

  /**
   * The only reference to iv_value, since the target has no field for it.
   */
  private View viewIvValue;

  @UiThread
  public EditInfoAct_ViewBinding(EditInfoAct target) {
    // Uses the window's decor view as the root, so every id below must be in the activity's
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInfoAct_ViewBinding(final EditInfoAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'll_head' and method 'onClick'");
    // castView checks the found view against LinearLayout; a layout that declares ll_head as
    // another class throws an exception naming field 'll_head'.
    target.ll_head = Utils.castView(view, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    viewLlHead = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before its posted
    // re-enable runs. The flag is shared by all such listeners, so two fast taps, even on
    // different rows here, call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored without a listener, so unbind only nulls it.
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'll_photo' and method 'onClick'");
    target.ll_photo = Utils.castView(view, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    viewLlPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera, "field 'tv_camera' and method 'onClick'");
    target.tv_camera = Utils.castView(view, R.id.tv_camera, "field 'tv_camera'", TextView.class);
    viewTvCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tv_photo' and method 'onClick'");
    target.tv_photo = Utils.castView(view, R.id.tv_photo, "field 'tv_photo'", TextView.class);
    viewTvPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only binding: the description names only the method, and iv_value gets no target
    // field.
    view = Utils.findRequiredView(source, R.id.iv_value, "method 'onClick'");
    viewIvValue = view;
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
    EditInfoAct target = this.target;
    // Clearing target first makes a repeated unbind fail here rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_head = null;
    target.et_nickname = null;
    target.tv_ok = null;
    target.ll_photo = null;
    target.tv_camera = null;
    target.tv_photo = null;
    target.tv_cancel = null;

    // Seven listeners are removed, one for each clickable view; afterwards no view holds the
    // anonymous listener or the activity it captured.
    viewLlHead.setOnClickListener(null);
    viewLlHead = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewLlPhoto.setOnClickListener(null);
    viewLlPhoto = null;
    viewTvCamera.setOnClickListener(null);
    viewTvCamera = null;
    viewTvPhoto.setOnClickListener(null);
    viewTvPhoto = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewIvValue.setOnClickListener(null);
    viewIvValue = null;
  }
}
