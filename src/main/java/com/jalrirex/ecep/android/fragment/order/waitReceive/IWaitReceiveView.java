/*
 * View contract for the wait-receive screen, adding nothing to IBaseView.
 */
package com.jalrirex.ecep.android.fragment.order.waitReceive;

import com.jalrirex.ecep.android.view.IBaseView;

public interface IWaitReceiveView extends IBaseView {
}
