/*
 * Gives BaseAct the act_product layout for the product screen; loadViewData does no work and
 * initPresenter returns null instead of a presenter, so nothing beyond the named layout is
 * configured by this class itself.
 */
package com.jalrirex.ecep.android.activity.product;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.presenter.IBasePresenter;

/**************************************
 * 描述：产品描述信息
 **************************************/
public class ProductAct extends BaseAct {
    @Override
    public int getResLayoutId() {
        return R.layout.act_product;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }
}
