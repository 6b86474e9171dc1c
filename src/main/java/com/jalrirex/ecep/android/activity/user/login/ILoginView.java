/*
 * View contract that lets a presenter read the entered username and password strings on top of
 * IBaseView.
 */
package com.jalrirex.ecep.android.activity.user.login;

import com.jalrirex.ecep.android.view.IBaseView;

public interface ILoginView extends IBaseView {
    /**
     * 获取用户名
     *
     * @return
     */
    String getUsername();

    /**
     * 获取用户密码
     *
     * @return
     */
    String getPassword();
}
