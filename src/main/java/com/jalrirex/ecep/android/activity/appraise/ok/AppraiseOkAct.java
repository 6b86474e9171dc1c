/*
 * Screen shown after an appraisal succeeds that only supplies its layout,
 * R.layout.act_appraise_ok. It loads no view data and returns no presenter.
 */
package com.jalrirex.ecep.android.activity.appraise.ok;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.presenter.IBasePresenter;

/**
 * @describe 评价成功
 */

public class AppraiseOkAct extends BaseAct {


    @Override
    public int getResLayoutId() {
        return R.layout.act_appraise_ok;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }
}
