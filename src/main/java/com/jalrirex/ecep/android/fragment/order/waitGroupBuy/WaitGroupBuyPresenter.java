/*
 * Binds the wait-group-buy view type to BasePresenter, adding no behaviour of its own.
 */
package com.jalrirex.ecep.android.fragment.order.waitGroupBuy;

import com.jalrirex.ecep.presenter.BasePresenter;

public class WaitGroupBuyPresenter extends BasePresenter<IWaitGroupBuyView>
implements IWaitGroupBuyPresenter<IWaitGroupBuyView>{
}
