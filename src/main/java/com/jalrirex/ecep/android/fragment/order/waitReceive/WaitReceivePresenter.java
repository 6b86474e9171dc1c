/*
 * Binds the wait-receive view type to BasePresenter, adding no behaviour of its own.
 */
package com.jalrirex.ecep.android.fragment.order.waitReceive;

import com.jalrirex.ecep.presenter.BasePresenter;

public class WaitReceivePresenter extends BasePresenter<IWaitReceiveView>
implements IWaitReceivePresenter<IWaitReceiveView> {
}
