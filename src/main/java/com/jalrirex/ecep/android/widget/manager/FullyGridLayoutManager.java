/*
 * Adds nothing to GridLayoutManager; its one constructor passes the context and span count
 * straight through, giving the default vertical grid.
 */
package com.jalrirex.ecep.android.widget.manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌在ScrollView中使用的GridLayoutManager：RecyclerView 为 wrap_content 时，自动测量（support 23.2起默认开启）按全部item撑开其高度
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
