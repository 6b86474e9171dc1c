/*
 * Home view contract that adds nothing to IBaseView.
 */
package com.jalrirex.ecep.android.fragment.main.home;

import com.jalrirex.ecep.android.view.IBaseView;

public interface IHomeView extends IBaseView {
}
