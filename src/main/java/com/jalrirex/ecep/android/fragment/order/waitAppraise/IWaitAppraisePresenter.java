/*
 * Presenter contract for the wait-appraise screen, adding nothing to IBasePresenter.
 */
package com.jalrirex.ecep.android.fragment.order.waitAppraise;

import com.jalrirex.ecep.presenter.IBasePresenter;

public interface IWaitAppraisePresenter<V> extends IBasePresenter<V> {
}
