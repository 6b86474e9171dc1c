/*
 * Wait-send fragment on BaseFragment that inflates the shared mine layout and leaves loadViewData
 * empty.
 */
package com.jalrirex.ecep.android.fragment.order.waitSend;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.BaseFragment;

public class WaitSendFragment extends BaseFragment<IWaitSendView,IWaitSendPresenter>
implements IWaitSendView {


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
    public IWaitSendPresenter initPresenter() {
        return null;
    }
}
