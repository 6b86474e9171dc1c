/*
 * Binds the settings screen of a SettingAct. Five rows are stored on the target and clickable, and
 * tv_exit is clickable only. Every click passes the tapped view to target.onClick through a
 * debouncing listener. The binding keeps its own reference to each clickable view, because unbind
 * nulls the target fields before it removes the six listeners. A second unbind throws.
 */
package com.jalrirex.ecep.android.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class SettingAct_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null value makes any later unbind call throw.
   */
  private SettingAct target;

  private View viewLlFeedback;

  private View viewLlAboutUs;

  /**
   * The only reference to tv_exit, which the target does not store.
   */
  private View viewTvExit;

  private View viewLlAgreement;

  private View viewLlCurrentVersion;

  private View viewLlClearCache;

  @UiThread
  public SettingAct_ViewBinding(SettingAct target) {
    // Uses the decor view as root, so ids are searched across the whole window and must exist
    // there when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAct_ViewBinding(final SettingAct target, View source) {
    this.target = target;

    View view;
    // If ll_feedback is missing the exception names the field and the method; if its class is not
    // LinearLayout the castView on the next line throws.
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'll_feedback' and method 'onClick'");
    target.ll_feedback = Utils.castView(view, R.id.ll_feedback, "field 'll_feedback'", LinearLayout.class);
    viewLlFeedback = view;
    // The listener is an anonymous class that captures the final target, so the activity stays
    // referenced from the view until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aboutUs, "field 'll_aboutUs' and method 'onClick'");
    target.ll_aboutUs = Utils.castView(view, R.id.ll_aboutUs, "field 'll_aboutUs'", LinearLayout.class);
    viewLlAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreement, "field 'll_agreement' and method 'onClick'");
    target.ll_agreement = Utils.castView(view, R.id.ll_agreement, "field 'll_agreement'", LinearLayout.class);
    viewLlAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_currentVersion, "field 'll_currentVersion' and method 'onClick'");
    target.ll_currentVersion = Utils.castView(view, R.id.ll_currentVersion, "field 'll_currentVersion'", LinearLayout.class);
    viewLlCurrentVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clearCache, "field 'll_clearCache' and method 'onClick'");
    target.ll_clearCache = Utils.castView(view, R.id.ll_clearCache, "field 'll_clearCache'", LinearLayout.class);
    viewLlClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_exit is wired for clicks but not stored, so its description names only the method.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
    viewTvExit = view;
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
    SettingAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the cleanup means a repeated unbind fails at the check
    // above.
    this.target = null;

    target.ll_feedback = null;
    target.ll_aboutUs = null;
    target.ll_agreement = null;
    target.ll_currentVersion = null;
    target.ll_clearCache = null;

    // Listeners are removed in a different order than they were added; no step depends on another,
    // so the order does not matter.
    viewLlFeedback.setOnClickListener(null);
    viewLlFeedback = null;
    viewLlAboutUs.setOnClickListener(null);
    viewLlAboutUs = null;
    viewTvExit.setOnClickListener(null);
    viewTvExit = null;
    viewLlAgreement.setOnClickListener(null);
    viewLlAgreement = null;
    viewLlCurrentVersion.setOnClickListener(null);
    viewLlCurrentVersion = null;
    viewLlClearCache.setOnClickListener(null);
    viewLlClearCache = null;
  }
}
