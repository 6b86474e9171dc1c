/*
 * Binds one item of type T, at its list position, into a RecyclerView view holder.
 */
package com.jalrirex.ecep.android.widget.callback;

import com.zhy.adapter.recyclerview.base.ViewHolder;

public interface IViewHolderConvert<T> {
    void convert(ViewHolder viewHolder, T t, int position);
}
