/*
 * Presenter contract for this screen, adding nothing to IBasePresenter.
 */
package com.jalrirex.ecep.android.fragment.main.center;

import com.jalrirex.ecep.presenter.IBasePresenter;

public interface ICenterPresenter<V> extends IBasePresenter<V> {
}
