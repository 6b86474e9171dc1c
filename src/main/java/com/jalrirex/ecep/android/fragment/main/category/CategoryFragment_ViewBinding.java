/*
 * Binds CategoryFragment's four view fields from the inflated root and routes clicks on ll_search
 * and fl_message to searchProductBtAction through debouncing listeners. The two numbered fields
 * keep those clickable views only so unbind can detach their listeners. unbind reverses all of it
 * and may run once; a second call throws IllegalStateException.
 */
package com.jalrirex.ecep.android.fragment.main.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  private View view2131558986;

  private View view2131558674;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing from the layout or the
    // view has another type.
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.leftLayout, "field 'leftLayout'", LinearLayout.class);
    target.posterLayout = Utils.findRequiredViewAsType(source, R.id.posterLayout, "field 'posterLayout'", FrameLayout.class);
    target.rv_product = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rv_product'", RecyclerView.class);
    target.img_gif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'img_gif'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'searchProductBtAction'");
    view2131558986 = view;
    // DebouncingOnClickListener swallows rapid repeat clicks, so a double tap opens one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchProductBtAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_message, "method 'searchProductBtAction'");
    view2131558674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchProductBtAction(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // target is nulled first, which is what lets a repeated unbind be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftLayout = null;
    target.posterLayout = null;
    target.rv_product = null;
    target.img_gif = null;

    // Listeners are removed so the views no longer call back into the fragment after unbinding.
    view2131558986.setOnClickListener(null);
    view2131558986 = null;
    view2131558674.setOnClickListener(null);
    view2131558674 = null;
  }
}
