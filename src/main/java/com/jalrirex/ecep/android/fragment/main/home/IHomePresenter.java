/*
 * Home presenter contract that adds nothing to IBasePresenter.
 */
package com.jalrirex.ecep.android.fragment.main.home;

import com.jalrirex.ecep.presenter.IBasePresenter;

public interface IHomePresenter<V> extends IBasePresenter<V> {
}
