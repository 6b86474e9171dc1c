/*
 * Binds the wait-appraise view type to BasePresenter, adding no behaviour of its own.
 */
package com.jalrirex.ecep.android.fragment.order.waitAppraise;

import com.jalrirex.ecep.presenter.BasePresenter;

public class WaitAppraisePresenter extends BasePresenter<IWaitAppraiseView>
implements IWaitAppraisePresenter<IWaitAppraiseView>{
}
