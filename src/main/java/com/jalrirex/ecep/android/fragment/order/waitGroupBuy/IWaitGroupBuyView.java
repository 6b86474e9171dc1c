/*
 * View contract for the wait-group-buy screen, adding nothing to IBaseView.
 */
package com.jalrirex.ecep.android.fragment.order.waitGroupBuy;

import com.jalrirex.ecep.android.view.IBaseView;

public interface IWaitGroupBuyView extends IBaseView {
}
