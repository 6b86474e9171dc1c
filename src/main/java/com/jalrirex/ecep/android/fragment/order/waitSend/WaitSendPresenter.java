/*
 * Binds the wait-send view type to BasePresenter, adding no behaviour.
 */
package com.jalrirex.ecep.android.fragment.order.waitSend;

import com.jalrirex.ecep.presenter.BasePresenter;

public class WaitSendPresenter extends BasePresenter<IWaitSendView>
implements IWaitSendPresenter<IWaitSendView>{
}
