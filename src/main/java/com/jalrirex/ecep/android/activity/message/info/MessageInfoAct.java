/*
 * Message detail screen that only inflates act_message_info through the base activity; it loads no
 * view data and supplies no presenter, returning null instead.
 */
package com.jalrirex.ecep.android.activity.message.info;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.presenter.IBasePresenter;

/**
 * 描述：消息详情
 */
public class MessageInfoAct extends BaseAct {
    @Override
    public int getResLayoutId() {
        return R.layout.act_message_info;
    }


    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }
}
