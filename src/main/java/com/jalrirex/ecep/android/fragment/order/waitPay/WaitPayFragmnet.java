/*
 * Wait-pay fragment on BaseFragment that inflates the shared mine layout and leaves loadViewData
 * empty.
 */
package com.jalrirex.ecep.android.fragment.order.waitPay;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.BaseFragment;

public class WaitPayFragmnet extends BaseFragment<IWaitPayView,IWaitPayPresenter>
implements IWaitPayView{

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_main_mine;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Returns null, so no presenter instance is created here.
     */
    @Override
    public IWaitPayPresenter initPresenter() {
        return null;
    }
}
