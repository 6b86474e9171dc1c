/*
 * Displays the user agreement: once act_agreement is inflated and tv_agreement is bound,
 * loadViewData sets the title and copies the user_agreement string resource into that view, with
 * no presenter involved.
 */
package com.jalrirex.ecep.android.activity.other;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.presenter.IBasePresenter;

public class AgreementAct extends BaseAct {

    @BindView(R.id.tv_agreement)
    TextView tv_agreement;

    @Override
    public int getResLayoutId() {
        return R.layout.act_agreement;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        setTopTitle("用户协议");

        // Resolved at load time through getResources, so the text follows the device's current
        // resource configuration.
        String agreement = getResources().getString(R.string.user_agreement);

        tv_agreement.setText(agreement);
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }
}
