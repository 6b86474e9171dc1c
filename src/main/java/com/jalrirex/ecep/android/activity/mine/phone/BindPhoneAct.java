/*
 * Shows the phone-binding screen by inflating act_bind_phone; it sets no title, loads no data and
 * supplies no presenter, so the layout appears exactly as declared.
 */
package com.jalrirex.ecep.android.activity.mine.phone;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.presenter.IBasePresenter;

/**
 * 用户绑定手机页面
 */
public class BindPhoneAct extends BaseAct {
    @Override
    public int getResLayoutId() {
        return R.layout.act_bind_phone;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public IBasePresenter initPresenter() {
        // No presenter is used, so BaseAct receives null here.
        return null;
    }
}
