/*
 * Empty presenter tying BasePresenter to ICategoryView; it adds no behavior.
 */
package com.jalrirex.ecep.android.fragment.main.category;

import com.jalrirex.ecep.presenter.BasePresenter;

public class CategoryPresenter extends BasePresenter<ICategoryView> implements ICategoryPresenter<ICategoryView> {
}
