/*
 * Binds a CenterFragment. The animated image, the tag layout and the item list are stored on the
 * target, and clicks on fl_message and ll_search go to target.onClick. Only the constructor taking
 * a source view exists, so the caller must pass the fragment's inflated root to search. unbind
 * nulls the fields, removes both listeners and throws on a second call.
 */
package com.jalrirex.ecep.android.fragment.main.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class CenterFragment_ViewBinding implements Unbinder {
  private CenterFragment target;

  /**
   * Holds fl_message, which has no target field; unbind reads it to remove the listener.
   */
  private View view2131558674;

  private View view2131558986;

  @UiThread
  public CenterFragment_ViewBinding(final CenterFragment target, View source) {
    this.target = target;

    View view;
    target.img_gif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'img_gif'", ImageView.class);
    target.topTagLayout = Utils.findRequiredViewAsType(source, R.id.topTagLayout, "field 'topTagLayout'", LinearLayout.class);
    target.rv_item = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv_item'", RecyclerView.class);
    // Click-only binding; the view is reachable only through the field assigned next.
    view = Utils.findRequiredView(source, R.id.fl_message, "method 'onClick'");
    view2131558674 = view;
    // The anonymous listener captures the final target, so the fragment stays referenced from this
    // view until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view2131558986 = view;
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
    CenterFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_gif = null;
    target.topTagLayout = null;
    target.rv_item = null;

    view2131558674.setOnClickListener(null);
    view2131558674 = null;
    view2131558986.setOnClickListener(null);
    view2131558986 = null;
  }
}
