/*
 * Mine presenter contract that adds nothing to IBasePresenter.
 */
package com.jalrirex.ecep.android.fragment.main.mine;

import com.jalrirex.ecep.presenter.IBasePresenter;

public interface IMinePresenter<V> extends IBasePresenter<V> {
}
