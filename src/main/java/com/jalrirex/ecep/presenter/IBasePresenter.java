/*
 * Presenter contract with attach, dettach and onStart over a view of type V.
 */
package com.jalrirex.ecep.presenter;

/**
 * @Summary 描述：基类
 */

public interface IBasePresenter<V> {
    void attach(V view);
    void dettach();
    void onStart();

}
