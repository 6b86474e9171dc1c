/*
 * Details screen for a group order that only supplies its layout; loadViewData does nothing and
 * initPresenter returns null, so no data or presenter is attached.
 */
package com.jalrirex.ecep.android.activity.groupBuy.info;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.presenter.IBasePresenter;

/**
 * 拼单详情界面
 */
public class GroupBuyInfoAct extends BaseAct {
    @Override
    public int getResLayoutId() {
        return R.layout.act_group_buy_info;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }
}
