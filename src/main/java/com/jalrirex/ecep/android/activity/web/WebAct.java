/*
 * Web page screen that supplies the act_web layout, uses no presenter and reads a linkUrl extra
 * from the launching intent.
 */
package com.jalrirex.ecep.android.activity.web;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.presenter.IBasePresenter;

public class WebAct extends BaseAct {

    @Override
    public int getResLayoutId() {
        return R.layout.act_web;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        // An empty title is ignored by setTopTitle, so the top bar keeps the title text from its
        // layout.
        setTopTitle("");
        String linkUrl = getIntent().getExtras().getString("linkUrl");
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }
}
