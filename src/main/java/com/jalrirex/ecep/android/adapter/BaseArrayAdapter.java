/*
 * ArrayAdapter base that keeps the context, a LayoutInflater, the item layout id and the item list
 * in fields for subclasses to build rows from.
 */
package com.jalrirex.ecep.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;

import java.util.List;

public class BaseArrayAdapter<T> extends ArrayAdapter<T> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected int mLayoutResId;
    protected List<T> mList;

    public BaseArrayAdapter(Context context, int resource, List<T> list) {
        super(context, resource, list);
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mLayoutResId = resource;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // The count comes from the held list reference, the same list that was given to super.
        return mList.size();
    }
}
