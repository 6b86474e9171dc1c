/*
 * View contract for the wait-pay screen, adding nothing to IBaseView.
 */
package com.jalrirex.ecep.android.fragment.order.waitPay;

import com.jalrirex.ecep.android.view.IBaseView;

public interface IWaitPayView extends IBaseView {
}
