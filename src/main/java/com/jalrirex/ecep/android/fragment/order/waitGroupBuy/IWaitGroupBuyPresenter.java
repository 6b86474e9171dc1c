/*
 * Presenter contract for the wait-group-buy screen, adding nothing to IBasePresenter.
 */
package com.jalrirex.ecep.android.fragment.order.waitGroupBuy;

import com.jalrirex.ecep.presenter.IBasePresenter;

public interface IWaitGroupBuyPresenter<V> extends IBasePresenter<V> {
}
