/*
 * View contract for this screen, adding nothing to IBaseView.
 */
package com.jalrirex.ecep.android.fragment.main.center;

import com.jalrirex.ecep.android.view.IBaseView;

public interface ICenterView extends IBaseView {
}
