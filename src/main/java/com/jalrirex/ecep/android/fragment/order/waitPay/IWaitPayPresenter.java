/*
 * Presenter contract for the wait-pay screen, adding nothing to IBasePresenter.
 */
package com.jalrirex.ecep.android.fragment.order.waitPay;

import com.jalrirex.ecep.presenter.IBasePresenter;

public interface IWaitPayPresenter<V> extends IBasePresenter<V> {
}
