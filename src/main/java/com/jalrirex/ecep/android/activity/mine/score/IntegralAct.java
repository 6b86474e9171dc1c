/*
 * Shows the invite-friends-for-points screen from act_integral, and its only runtime work is
 * setting the top bar title.
 */
package com.jalrirex.ecep.android.activity.mine.score;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.presenter.IBasePresenter;

/**
 * 邀请好友获得积分页面
 */
public class IntegralAct extends BaseAct{
    @Override
    public int getResLayoutId() {
        return R.layout.act_integral;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        // The title is the only view state set, because the rest of the screen comes straight from
        // the layout.
        setTopTitle("邀请好友领积分");
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }
}
