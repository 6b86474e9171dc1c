/*
 * Screen that only supplies the act_init_group_buy layout; loadViewData is empty and initPresenter
 * returns null, so nothing is loaded.
 */
package com.jalrirex.ecep.android.activity.groupBuy.init;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.presenter.IBasePresenter;

public class InitGroupBuyAct extends BaseAct {
    @Override
    public int getResLayoutId() {
        return R.layout.act_init_group_buy;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }
}
