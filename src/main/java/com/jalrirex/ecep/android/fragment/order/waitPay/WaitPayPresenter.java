/*
 * Binds the wait-pay view type to BasePresenter, adding no behaviour.
 */
package com.jalrirex.ecep.android.fragment.order.waitPay;

import com.jalrirex.ecep.presenter.BasePresenter;

public class WaitPayPresenter extends BasePresenter<IWaitPayView>
implements IWaitPayPresenter<IWaitPayView>{
}
