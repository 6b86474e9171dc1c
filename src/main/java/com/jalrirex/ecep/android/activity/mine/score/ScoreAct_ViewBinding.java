/*
 * Binds ScoreAct's three annotated view fields to views looked up by id in a source view, and
 * clears them again on unbind. The one-argument constructor uses the activity's decor view as the
 * source. findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.jalrirex.ecep.android.activity.mine.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalrirex.ecep.R;

public class ScoreAct_ViewBinding implements Unbinder {
  private ScoreAct target;

  @UiThread
  public ScoreAct_ViewBinding(ScoreAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreAct_ViewBinding(ScoreAct target, View source) {
    this.target = target;

    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.lv_scoreHistory = Utils.findRequiredViewAsType(source, R.id.lv_scoreHistory, "field 'lv_scoreHistory'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreAct target = this.target;
    // A second unbind throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_score = null;
    target.lv_scoreHistory = null;
    target.mRefreshLayout = null;
  }
}
