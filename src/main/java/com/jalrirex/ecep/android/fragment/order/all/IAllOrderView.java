/*
 * View contract for the all-order screen, adding nothing to IBaseView.
 */
package com.jalrirex.ecep.android.fragment.order.all;

import com.jalrirex.ecep.android.view.IBaseView;

public interface IAllOrderView extends IBaseView {
}
