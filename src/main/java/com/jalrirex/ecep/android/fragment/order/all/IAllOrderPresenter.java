/*
 * Presenter contract for the all-order screen, adding nothing to IBasePresenter.
 */
package com.jalrirex.ecep.android.fragment.order.all;

import com.jalrirex.ecep.presenter.IBasePresenter;

public interface IAllOrderPresenter<V> extends IBasePresenter<V> {
}
