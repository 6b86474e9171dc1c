/*
 * Generic RecyclerView adapter that owns a mutable item list. Binding fetches the item for a
 * position and hands holder, item and position to the subclass's bindItemViewHolder. Each add and
 * remove method changes mList first and then sends the matching notify call.
 */
package com.jalrirex.ecep.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> mList;
    protected Context mContext;
    protected LayoutInflater mInflater;

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
        this.mList = new ArrayList<>();
        mInflater = (LayoutInflater) context.getSystemService((Context.LAYOUT_INFLATER_SERVICE));
    }

    public BaseRecyclerAdapter(Context context, List<T> list) {
        this.mContext = context;
        // A null list becomes an empty ArrayList, so later adds do not fail.
        this.mList = null == list ? new ArrayList<T>() : list;
        mInflater = (LayoutInflater) context.getSystemService((Context.LAYOUT_INFLATER_SERVICE));
    }

    public BaseRecyclerAdapter(Context context, T[] datas) {
        this.mContext = context;
        this.mList = new ArrayList<>();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Collections.addAll(this.mList, datas);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        T data = getItem(position);
        bindItemViewHolder(holder, data, position);
    }

    public T getItem(int position) {
        // Negative positions clamp to 0, e.g. -1 reads item 0; positions past the end still throw
        // from List.get.
        final int pos = Math.max(0, position);
        return this.mList.get(pos);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    protected abstract int getResLayoutId();

    protected abstract void bindItemViewHolder(VH viewHolder, T data, int position);

    /**
     * Stores the given reference as is, so later add and remove calls change the caller's list.
     */
    public void updateItems(List<T> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void addItem(final T item) {
        this.mList.add(0, item);
        notifyItemInserted(0);
    }

    public void addItem(final T item, int position) {
        // Positions past the end append, e.g. position 7 on 3 items inserts at 3.
        final int pos = Math.min(position, mList.size());
        this.mList.add(pos, item);
        notifyItemInserted(pos);
    }

    public void addItems(List<T> list) {
        final int startPos = mList.size();
        this.mList.addAll(list);
        notifyItemRangeInserted(startPos, list.size());
    }

    public void removeItem(int position) {
        if (position <= mList.size() - 1) {
            this.mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void removeItem(T item) {
        // Matches by reference and removes every match; pos only advances past kept items, so each
        // notify uses the index as it stands after earlier removals, e.g. removing a from [a, b,
        // a] notifies 0 then 1.
        int pos = 0;
        ListIterator<T> it = mList.listIterator();
        while (it.hasNext()) {
            T curr = it.next();
            if (curr == item) {
                it.remove();
                notifyItemRemoved(pos);
            } else {
                pos++;
            }
        }
    }

    public void removeAllItems() {
        mList.clear();
        notifyDataSetChanged();
    }
}
