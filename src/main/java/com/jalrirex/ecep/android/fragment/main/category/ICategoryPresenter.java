/*
 * Category presenter interface adding nothing to IBasePresenter.
 */
package com.jalrirex.ecep.android.fragment.main.category;

import com.jalrirex.ecep.presenter.IBasePresenter;

public interface ICategoryPresenter<V> extends IBasePresenter<V> {
}
