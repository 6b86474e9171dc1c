/*
 * View contract for the wait-appraise screen, adding nothing to IBaseView.
 */
package com.jalrirex.ecep.android.fragment.order.waitAppraise;

import com.jalrirex.ecep.android.view.IBaseView;

public interface IWaitAppraiseView extends IBaseView {
}
