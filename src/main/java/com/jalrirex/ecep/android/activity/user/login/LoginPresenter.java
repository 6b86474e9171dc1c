/*
 * Implements ILoginPresenter for ILoginView on BasePresenter; login() has an empty body, so
 * calling it does nothing.
 */
package com.jalrirex.ecep.android.activity.user.login;

import com.jalrirex.ecep.presenter.BasePresenter;

public class LoginPresenter extends BasePresenter<ILoginView> implements ILoginPresenter<ILoginView> {

    /**
     * 登录
     */
    @Override
    public void login() {
    }
}
