/*
 * Presenter for this screen, adding nothing to BasePresenter.
 */
package com.jalrirex.ecep.android.fragment.main.center;

import com.jalrirex.ecep.presenter.BasePresenter;

public class CenterPresenter extends BasePresenter<ICenterView> implements ICenterPresenter<ICenterView> {
}
