/*
 * Holds the view between attach and dettach. dettach sets mView to null, so subclasses must check
 * it before use. onStart does nothing by default.
 */
package com.jalrirex.ecep.presenter;

import com.jalrirex.ecep.android.view.IBaseView;

/**
 * @Summary 描述：基类
 */

//这个类型的声明必须是IBaseView或者是IBaseView的子类，因为我们需要调用其内部的方法以实现对View的操作
public abstract class BasePresenter<V extends IBaseView> {
    public V mView;
    protected String Tag = this.getClass().getSimpleName();

    public void attach(V mView) {
        this.mView = mView;
    }

    public void onStart() {
    }

    public void dettach() {
        mView = null;
    }

}
