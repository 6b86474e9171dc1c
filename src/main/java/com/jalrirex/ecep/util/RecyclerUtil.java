/*
 * Sets up a RecyclerView in one call as a vertical list, a horizontal list or a vertical grid, and
 * returns the CommonAdapter bound to it. Each method follows the same order: install a layout
 * manager, add a RecyclerViewDivider, turn off nested scrolling, build an adapter over a new empty
 * ArrayList, attach the optional click listener, then set the adapter. The caller keeps the
 * returned adapter to update the view later, since the list starts with no items.
 */
package com.jalrirex.ecep.util;

import android.content.Context;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.android.widget.line.RecyclerViewDivider;
import com.jalrirex.ecep.android.widget.manager.FullyGridLayoutManager;
import com.jalrirex.ecep.android.widget.manager.FullyLinearLayoutManager;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;

/**
 * RecyclerView 工具类
 */
public class RecyclerUtil {
    public RecyclerUtil() {
    }

    /**
     * @param ctx                   上下文
     * @param recyclerView          目标RecyclerView
     * @param item_layout_id        item布局文件id
     * @param viewHolderConvert     ItemViewHolder更新的回调方法
     * @param onItemClickListener   RecyclerView.Item点击事件
     * @param dividerHeight         切割线高度
     * @param dividerColor          切割线颜色
     * @param <T>                   ItemView的数据类型
     * @return 已绑定到RecyclerView的Adapter
     */
    public static <T> CommonAdapter initListAdapter(Context ctx, RecyclerView recyclerView, int item_layout_id, IViewHolderConvert<T> viewHolderConvert, MultiItemTypeAdapter.OnItemClickListener onItemClickListener, int dividerHeight, int dividerColor) {
        FullyLinearLayoutManager layoutManagers = new FullyLinearLayoutManager(ctx);
        layoutManagers.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManagers);
        // A new divider is made on each call and appended with addItemDecoration, so calling any
        // of these methods twice on the same RecyclerView stacks two dividers.
        RecyclerViewDivider Divider = new RecyclerViewDivider();
        Divider.setDividerHeight(ctx, dividerHeight);
        // The height is always passed to the divider, but the color is only applied when the
        // height is positive; with 0 the divider keeps whatever color it starts with.
        if (dividerHeight > 0) {
            Divider.setColor(dividerColor);
        }
        recyclerView.addItemDecoration(Divider);
        // With nested scrolling off, this RecyclerView does not pass its scroll deltas to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        // The adapter gets a fresh, empty ArrayList, so the view shows nothing until data is put
        // into this adapter.
        CommonAdapter mAdapter = new CommonAdapter<T>(ctx, item_layout_id, new ArrayList<T>(), viewHolderConvert);
        // A null listener is allowed and leaves the adapter with no click handler.
        if (null != onItemClickListener) {
            mAdapter.setOnItemClickListener(onItemClickListener);
        }
        recyclerView.setAdapter(mAdapter);
        return mAdapter;
    }

    /**
     * Same steps as initListAdapter but horizontal; dividerWidth is passed to setDividerHeight,
     * the same setter the vertical list uses for its height, and the color is only applied when it
     * is positive.
     */
    public static <T> CommonAdapter initHorListAdapter(Context ctx, RecyclerView recyclerView, int item_layout_id, IViewHolderConvert<T> viewHolderConvert, MultiItemTypeAdapter.OnItemClickListener onItemClickListener, int dividerWidth, int dividerColor) {
        FullyLinearLayoutManager layoutManagers = new FullyLinearLayoutManager(ctx);
        layoutManagers.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManagers);
        RecyclerViewDivider Divider = new RecyclerViewDivider();
        Divider.setDividerHeight(ctx, dividerWidth);
        if (dividerWidth > 0) {
            Divider.setColor(dividerColor);
        }
        recyclerView.addItemDecoration(Divider);
        recyclerView.setNestedScrollingEnabled(false);

        CommonAdapter mAdapter = new CommonAdapter<T>(ctx, item_layout_id, new ArrayList<T>(), viewHolderConvert);
        if (null != onItemClickListener) {
            mAdapter.setOnItemClickListener(onItemClickListener);
        }
        recyclerView.setAdapter(mAdapter);
        return mAdapter;
    }

    /**
     * Vertical grid whose column count goes straight into FullyGridLayoutManager.
     */
    public static <T> CommonAdapter initGridAdapter(Context ctx, RecyclerView recyclerView, int item_layout_id, int columnCount, IViewHolderConvert<T> viewHolderConvert, MultiItemTypeAdapter.OnItemClickListener onItemClickListener, int dividerHeight, int dividerColor) {
        FullyGridLayoutManager layoutManagers = new FullyGridLayoutManager(ctx, columnCount);
        layoutManagers.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManagers);
        RecyclerViewDivider Divider = new RecyclerViewDivider();
        // The grid flag is set on the divider before its height and color, unlike the two list
        // methods.
        Divider.setGride(true);
        Divider.setDividerHeight(ctx, dividerHeight);
        if (dividerHeight > 0) {
            Divider.setColor(dividerColor);
        }
        recyclerView.addItemDecoration(Divider);
        recyclerView.setNestedScrollingEnabled(false);

        CommonAdapter mAdapter = new CommonAdapter<T>(ctx, item_layout_id, new ArrayList<T>(), viewHolderConvert);
        if (null != onItemClickListener) {
            mAdapter.setOnItemClickListener(onItemClickListener);
        }
        recyclerView.setAdapter(mAdapter);
        return mAdapter;
    }
}
