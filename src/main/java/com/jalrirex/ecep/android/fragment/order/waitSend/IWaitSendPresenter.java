/*
 * Presenter contract for the wait-send screen, adding nothing to IBasePresenter.
 */
package com.jalrirex.ecep.android.fragment.order.waitSend;

import com.jalrirex.ecep.presenter.IBasePresenter;

public interface IWaitSendPresenter<V> extends IBasePresenter<V> {
}
