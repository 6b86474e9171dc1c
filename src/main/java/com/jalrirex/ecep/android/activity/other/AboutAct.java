/*
 * Shows a static About screen: the base activity inflates act_about, loadViewData only sets the
 * "About us" title, and no presenter is supplied because nothing is loaded.
 */
package com.jalrirex.ecep.android.activity.other;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.presenter.IBasePresenter;

public class AboutAct extends BaseAct {
    @Override
    public int getResLayoutId() {
        return R.layout.act_about;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        setTopTitle("关于我们");

    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }
}
