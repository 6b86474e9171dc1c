/*
 * Wait-group-buy fragment on BaseFragment that inflates the shared mine layout and leaves
 * loadViewData empty.
 */
package com.jalrirex.ecep.android.fragment.order.waitGroupBuy;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.BaseFragment;

public class WaitGroupBuyFragment extends BaseFragment<IWaitGroupBuyView,IWaitGroupBuyPresenter>
        implements IWaitGroupBuyView{


    @Override
    public int getResLayoutId() {
        return R.layout.fragment_main_mine;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Returns null, so no presenter instance is created here for this screen.
     */
    @Override
    public IWaitGroupBuyPresenter initPresenter() {
        return null;
    }
}
