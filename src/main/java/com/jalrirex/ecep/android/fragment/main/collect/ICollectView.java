/*
 * View contract for the collect screen, adding nothing beyond IBaseView.
 */
package com.jalrirex.ecep.android.fragment.main.collect;

import com.jalrirex.ecep.android.view.IBaseView;

public interface ICollectView extends IBaseView {
}
