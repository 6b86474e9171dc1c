/*
 * Screen for a follow-up appraisal that only supplies its layout, R.layout.act_appraise_again.
 * loadViewData does nothing and initPresenter returns no presenter.
 */
package com.jalrirex.ecep.android.activity.appraise.again;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.presenter.IBasePresenter;

/**
 * @describe 再次评价/追加评价
 */

public class AppraiseAgainAct extends BaseAct {


    @Override
    public int getResLayoutId() {
        return R.layout.act_appraise_again;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }
}
