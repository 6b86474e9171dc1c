/*
 * Applies a default vertical layout and divider to a RecyclerView or XRecyclerView, and ends an
 * XRecyclerView refresh or load-more once a page of data has arrived. The notify methods read the
 * refresh flag kept on the calling BaseAct or BaseFragment to decide which of the two to end, then
 * clear it, so the caller must set the flag again before each refresh.
 */
package com.jalrirex.ecep.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.base.BaseFragment;
import com.jalrirex.ecep.android.widget.line.RecyclerViewDivider;
import com.jalrirex.ecep.android.widget.list.ListNoDataView;

import java.util.List;

public class WidgetUtil {

    /**
     * 初始化RecyclerView控件默认显示，设置为LinearLayoutManager，并增加默认的RecyclerViewDivider切割线
     *
     * @param context      ：上下文
     * @param recyclerView ：目标RecyclerView
     */
    public static void initRecyclerView(Context context, RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The divider is built from the manager's own orientation, so it follows the vertical
        // setting above.
        recyclerView.addItemDecoration(new RecyclerViewDivider(context, layoutManager.getOrientation()));
    }

    /**
     * 初始化XRecyclerView控件默认显示，设置为LinearLayoutManager，并增加默认的RecyclerViewDivider切割线
     *
     * @param context      ：上下文
     * @param xRecyclerView ：目标XRecyclerView
     */
    public static void initXRecyclerView(Context context, XRecyclerView xRecyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.addItemDecoration(new RecyclerViewDivider(context, layoutManager.getOrientation()));
        // 下拉刷新与加载更多的进度动画样式
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(7);
        // ListNoDataView is the empty view XRecyclerView shows in place of rows when the adapter
        // has no items.
        xRecyclerView.setEmptyView(new ListNoDataView(context));
    }

    /**
     * XRecyclerView有数据接收后的Adapter刷新
     *
     * @param act           ：父Activity
     * @param list          ：接收到的列表
     * @param mAdapter      ：XRecyclerView的Adapter
     * @param xRecyclerView ：目标XRecyclerView控件
     */
    public static void notifyXRecyclerView(BaseAct act, List list, CommonAdapter mAdapter, XRecyclerView xRecyclerView) {
        // Only a non-empty list notifies the adapter and ends the running refresh or load-more. An
        // empty list ends a running refresh and marks that there are no more pages.
        if (!JavaUtil.isEmpty(list)) {
            if (act.getIsRefresh()) {
                // The list argument is only checked for emptiness and never handed to the adapter,
                // so its items must already be in the adapter's data before this call.
                mAdapter.notifyDataSetChanged();
                xRecyclerView.refreshComplete();
            } else {
                mAdapter.notifyDataSetChanged();
                xRecyclerView.loadMoreComplete();
            }
        } else {
            if (act.getIsRefresh()) {
                xRecyclerView.refreshComplete();
            }
            // Runs for an empty refresh too, so an empty first page also marks the list as having
            // no more pages.
            xRecyclerView.setNoMore(true);
        }
        // Cleared on every call, so a following call counts as load-more until the caller sets the
        // refresh flag again.
        act.setIsRefresh(false);
    }

    /**
     * XRecyclerView有数据接收后的Adapter刷新
     *
     * @param fragment      ：父Fragment
     * @param list          ：接收到的列表
     * @param mAdapter      ：XRecyclerView的Adapter
     * @param xRecyclerView ：目标XRecyclerView控件
     */
    public static void notifyXRecyclerView(BaseFragment fragment, List list, CommonAdapter mAdapter, XRecyclerView xRecyclerView) {
        // Same logic as the BaseAct overload, with the refresh flag read from and reset on the
        // fragment.
        if (!JavaUtil.isEmpty(list)) {
            if (fragment.getIsRefresh()) {
                mAdapter.notifyDataSetChanged();
                xRecyclerView.refreshComplete();
            } else {
                mAdapter.notifyDataSetChanged();
                xRecyclerView.loadMoreComplete();
            }
        } else {
            if (fragment.getIsRefresh()) {
                xRecyclerView.refreshComplete();
            }
            xRecyclerView.setNoMore(true);
        }
        fragment.setIsRefresh(false);
    }
}
