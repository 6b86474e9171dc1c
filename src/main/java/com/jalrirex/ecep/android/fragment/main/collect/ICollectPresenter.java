/*
 * Presenter contract for the collect screen, declaring no methods beyond IBasePresenter.
 */
package com.jalrirex.ecep.android.fragment.main.collect;

import com.jalrirex.ecep.presenter.IBasePresenter;

public interface ICollectPresenter<V> extends IBasePresenter<V> {
}
