/*
 * Presenter contract that adds one login() action to IBasePresenter.
 */
package com.jalrirex.ecep.android.activity.user.login;

import com.jalrirex.ecep.presenter.IBasePresenter;

public interface ILoginPresenter<V> extends IBasePresenter<V> {
    void login();
}
