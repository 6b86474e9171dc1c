/*
 * Declares the fragment hooks: a layout resource id, plus separate steps for dialogs, finding
 * views, setting them up, listeners and data.
 */
package com.jalrirex.ecep.data.callback;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;

/**
 * Fragment基类
 */
public interface IBaseFragment {
    @LayoutRes
    int getCreateViewLayoutId();

    void initDialog();

    void findView(View v, Bundle savedInstanceState);

    void initView(View v, Bundle savedInstanceState);

    void initViewListener();

    void initData();
}
