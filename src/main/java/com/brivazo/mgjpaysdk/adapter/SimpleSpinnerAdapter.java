/*
 * Adapts a list of strings for a Spinner. setData replaces the adapter's own copy and tells the
 * view to refresh. Both the closed view and the dropdown rows go through one bind helper, which
 * differs only in the platform row layout it inflates.
 */
package com.brivazo.mgjpaysdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter showing a list of strings with the platform's simple spinner rows.
 */
public class SimpleSpinnerAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * The adapter owns this copy, so later changes to the caller's list are not seen until setData
     * is called again.
     */
    private final List<String> mData = new ArrayList<String>();

    public SimpleSpinnerAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<String> data) {
        // A null list clears the adapter to zero rows rather than failing.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public String getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable across calls to setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        // A recycled convertView is reused as is. Both platform layouts contain
        // android.R.id.text1, so the cast below finds a TextView in either kind of row.
        View view = convertView != null ? convertView : LayoutInflater.from(mContext).inflate(layout, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position));
        return view;
    }
}
