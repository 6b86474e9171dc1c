/*
 * Home presenter whose behaviour all comes from BasePresenter, typed to IHomeView.
 */
package com.jalrirex.ecep.android.fragment.main.home;

import com.jalrirex.ecep.presenter.BasePresenter;

public class HomePresenter extends BasePresenter<IHomeView> implements IHomePresenter<IHomeView>{
}
