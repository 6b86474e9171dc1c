/*
 * Binds the views of an AppraiseAct screen to the activity's fields by looking up each id in a
 * source view, and clears those fields again on unbind. The one-argument constructor passes the
 * window's decor view as the source to the two-argument constructor, which does all the lookups.
 * unbind works only once: it clears the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.jalrirex.ecep.android.activity.appraise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.jalrirex.ecep.R;

public class AppraiseAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private AppraiseAct target;

  @UiThread
  public AppraiseAct_ViewBinding(AppraiseAct target) {
    // The decor view contains the whole window, so every id in the activity's layout can be found.
    // The content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppraiseAct_ViewBinding(AppraiseAct target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from source, and puts the
    // quoted field description in the error message.
    target.iv_productPicture = Utils.findRequiredViewAsType(source, R.id.iv_productPicture, "field 'iv_productPicture'", ImageView.class);
    target.tv_productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tv_productName'", TextView.class);
    target.tv_productPrice = Utils.findRequiredViewAsType(source, R.id.tv_productPrice, "field 'tv_productPrice'", TextView.class);
    target.tv_productCount = Utils.findRequiredViewAsType(source, R.id.tv_productCount, "field 'tv_productCount'", TextView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.ll_describe = Utils.findRequiredViewAsType(source, R.id.ll_describe, "field 'll_describe'", LinearLayout.class);
    target.ll_logistics = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'll_logistics'", LinearLayout.class);
    target.ll_service = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'll_service'", LinearLayout.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_upload_img = Utils.findRequiredViewAsType(source, R.id.tv_upload_img, "field 'tv_upload_img'", TextView.class);
    target.ly_all = Utils.findRequiredViewAsType(source, R.id.ly_all, "field 'ly_all'", ScrollView.class);
    // The three rating bars come from the hedgehog RatingBar library, not the platform widget.
    target.ratingbar_one = Utils.findRequiredViewAsType(source, R.id.ratingbar_one, "field 'ratingbar_one'", RatingBar.class);
    target.ratingbar_two = Utils.findRequiredViewAsType(source, R.id.ratingbar_two, "field 'ratingbar_two'", RatingBar.class);
    target.ratingbar_three = Utils.findRequiredViewAsType(source, R.id.ratingbar_three, "field 'ratingbar_three'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseAct target = this.target;
    // Stops a second unbind from running against a target that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the guard above.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.iv_productPicture = null;
    target.tv_productName = null;
    target.tv_productPrice = null;
    target.tv_productCount = null;
    target.et_comment = null;
    target.ll_describe = null;
    target.ll_logistics = null;
    target.ll_service = null;
    target.tv_commit = null;
    target.recycler_view = null;
    target.tv_upload_img = null;
    target.ly_all = null;
    target.ratingbar_one = null;
    target.ratingbar_two = null;
    target.ratingbar_three = null;
  }
}
