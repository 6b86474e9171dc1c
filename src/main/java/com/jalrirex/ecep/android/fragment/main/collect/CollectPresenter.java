/*
 * Presenter for the collect screen, adding nothing to BasePresenter's behaviour.
 */
package com.jalrirex.ecep.android.fragment.main.collect;

import com.jalrirex.ecep.presenter.BasePresenter;

public class CollectPresenter extends BasePresenter<ICollectView> implements ICollectPresenter<ICollectView> {
}
