package com.jalrirex.ecep.android.adapter;

import android.content.Context;

import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Single-layout RecyclerView adapter: every row is inflated from layoutId and filled by the
 * IViewHolderConvert callback. The list is kept as given, so callers change it through getDatas()
 * and then call notifyDataSetChanged.
 */
public class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    protected int mLayoutId;
    protected IViewHolderConvert<T> mViewHolderConvert;

    public CommonAdapter(Context context, int layoutId, List<T> datas, IViewHolderConvert<T> viewHolderConvert) {
        super(context, datas);
        this.mLayoutId = layoutId;
        this.mViewHolderConvert = viewHolderConvert;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return mLayoutId;
    }

    @Override
    protected void convert(ViewHolder holder, T t, int position) {
        mViewHolderConvert.convert(holder, t, position);
    }
}
