/*
 * Shows the act_refund_info layout as a screen with no presenter; loadViewData is empty, so
 * nothing is loaded into its views.
 */
package com.jalrirex.ecep.android.activity.refund.info;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.presenter.IBasePresenter;

public class RefundInfoAct extends BaseAct{
    @Override
    public int getResLayoutId() {
        return R.layout.act_refund_info;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {

    }
}
