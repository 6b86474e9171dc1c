/*
 * Fragment screen built on BaseFragment that inflates the shared mine layout, loads no view data
 * and returns null from initPresenter.
 */
package com.jalrirex.ecep.android.fragment.order.all;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.BaseFragment;

public class AllOrderFragment extends BaseFragment<IAllOrderView,IAllOrderPresenter>
implements IAllOrderView{


    @Override
    public int getResLayoutId() {
        // Each order fragment in this group returns this same layout resource.
        return R.layout.fragment_main_mine;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public IAllOrderPresenter initPresenter() {
        return null;
    }
}
