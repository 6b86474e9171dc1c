/*
 * Base view contract the order view interfaces extend: a context plus wait-dialog control.
 */
package com.jalrirex.ecep.android.view;

import android.content.Context;

public interface IBaseView {

    Context getContext();

    void showWaitDialog();

    void dismissWaitDialog();

}
