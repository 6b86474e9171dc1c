/*
 * Mine presenter whose behaviour all comes from BasePresenter, typed to IMineView.
 */
package com.jalrirex.ecep.android.fragment.main.mine;

import com.jalrirex.ecep.presenter.BasePresenter;

public class MinePresenter extends BasePresenter<IMineView> implements IMinePresenter<IMineView>{
}
