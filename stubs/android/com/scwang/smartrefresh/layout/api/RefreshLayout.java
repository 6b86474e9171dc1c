/*
 * Stand-in for the refresh layout interface of the scwang SmartRefreshLayout library
 * (com.scwang.smartrefresh.layout.api.RefreshLayout), which no registry serves.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    /**
     * The header view shown while pulling and refreshing.
     */
    View getRefreshHeader();

    void setOnRefreshListener(OnRefreshListener listener);

    /**
     * Ends the refreshing started by a pull and hides the header.
     */
    void finishRefresh();
}
