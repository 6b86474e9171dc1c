/*
 * Binds the all-order view type to BasePresenter, adding no behaviour.
 */
package com.jalrirex.ecep.android.fragment.order.all;

import com.jalrirex.ecep.presenter.BasePresenter;

public class AllOrderPresenter extends BasePresenter<IAllOrderView>
implements IAllOrderPresenter<IAllOrderView>{
}
