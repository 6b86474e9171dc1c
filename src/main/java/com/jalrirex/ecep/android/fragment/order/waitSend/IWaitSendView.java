/*
 * View contract for the wait-send screen, adding nothing to IBaseView.
 */
package com.jalrirex.ecep.android.fragment.order.waitSend;

import com.jalrirex.ecep.android.view.IBaseView;

public interface IWaitSendView extends IBaseView {
}
