/*
 * Presenter contract for the wait-receive screen, adding nothing to IBasePresenter.
 */
package com.jalrirex.ecep.android.fragment.order.waitReceive;

import com.jalrirex.ecep.presenter.IBasePresenter;

public interface IWaitReceivePresenter<V> extends IBasePresenter<V> {
}
