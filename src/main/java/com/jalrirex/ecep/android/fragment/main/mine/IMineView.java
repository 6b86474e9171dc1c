/*
 * Mine view contract that adds nothing to IBaseView.
 */
package com.jalrirex.ecep.android.fragment.main.mine;

import com.jalrirex.ecep.android.view.IBaseView;

public interface IMineView extends IBaseView {


}
