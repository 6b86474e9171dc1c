/*
 * Category view interface declaring nothing beyond IBaseView.
 */
package com.jalrirex.ecep.android.fragment.main.category;

import com.jalrirex.ecep.android.view.IBaseView;

public interface ICategoryView extends IBaseView {
}
