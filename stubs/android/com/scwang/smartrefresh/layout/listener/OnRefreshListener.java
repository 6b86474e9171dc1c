/*
 * Stand-in for the refresh listener of the scwang SmartRefreshLayout library
 * (com.scwang.smartrefresh.layout.listener.OnRefreshListener), which no registry serves.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    /**
     * Called once a pull is released far enough; the listener ends it with finishRefresh.
     */
    void onRefresh(RefreshLayout refreshLayout);
}
