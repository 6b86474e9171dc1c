/*
 * Gives BaseAct the act_pay layout for the payment screen; loadViewData leaves the screen
 * untouched and initPresenter returns null in place of a presenter, so no screen-specific setup or
 * data loading happens here.
 */
package com.jalrirex.ecep.android.activity.pay;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.presenter.IBasePresenter;

/**************************************
 * 描述：支付页面
 **************************************/
public class PayAct extends BaseAct {
    @Override
    public int getResLayoutId() {
        return R.layout.act_pay;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }
}
