/*
 * A generic RecyclerView adapter that keeps its own list of items and leaves view creation and
 * binding to subclasses through createHolder and bindHolder, which work with the nested
 * ViewHolder. Each helper that changes the list then calls notifyDataSetChanged, so the whole list
 * is redrawn rather than single rows being animated. The ViewHolder caches child views by resource
 * id, so lookups after the first skip findViewById.
 */
package com.belvitix.customer.biz.business.stock.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonRecyclerViewAdapter<T> extends RecyclerView.Adapter {
    public List<T> items;
    public LayoutInflater inflater;
    public Context context;

    public CommonRecyclerViewAdapter(Context context, List<T> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // A null list gives an empty one; a non-null list is copied into a new ArrayList, so later
        // changes to the caller's list do not reach the adapter.
        if (items == null) {
            this.items = new ArrayList<T>();
        } else {
            this.items = new ArrayList<T>(items);
        }
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    public T itemAt(int position) {
        // Only the upper bound is checked: position 5 on a 5-item list returns null, but a
        // negative position still throws from List.get.
        return position >= items.size() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the index rather than the item itself.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes createHolder returned this class's ViewHolder; any other
        // RecyclerView.ViewHolder throws ClassCastException here.
        bindHolder((ViewHolder) holder, position);
    }

    public abstract ViewHolder createHolder(ViewGroup parent, int viewType);


    public abstract void bindHolder(ViewHolder holder, int position);


    public void add(T t) {
        items.add(t);
        this.notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        items.addAll(list);
        this.notifyDataSetChanged();
    }

    public void replace(T oldVal, T newVal) {
        // If oldVal is absent, indexOf gives -1 and set then throws IndexOutOfBoundsException.
        int index = items.indexOf(oldVal);
        set(index, newVal);
    }

    public void set(int index, T t) {
        items.set(index, t);
        this.notifyDataSetChanged();
    }

    public void remove(T t) {
        // Removes only the first equal element; an absent element leaves the list unchanged but
        // still triggers a full redraw.
        items.remove(t);
        this.notifyDataSetChanged();
    }

    public void removeAt(int index) {
        items.remove(index);
        this.notifyDataSetChanged();
    }

    public void replaceAll(List<T> list) {
        items.clear();
        items.addAll(list);
        this.notifyDataSetChanged();
    }

    public boolean contains(T t) {
        return items.contains(t);
    }

    public void clear() {
        items.clear();
        this.notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final CommonRecyclerViewAdapter adapter;
        private SparseArray<View> views;
        private View itemView;

        public ViewHolder(CommonRecyclerViewAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            this.views = new SparseArray<>();
            this.itemView = itemView;
        }


        public View findView(int resId) {
            // A null result is stored too but reads back as null, so a missing id is looked up
            // again on every call.
            View v = views.get(resId);
            if (v == null) {
                v = itemView.findViewById(resId);
                views.put(resId, v);
            }
            return v;
        }

        public ViewHolder setText2(int resId, String info) {
            // setText2 and setOnClick read only the cache, so findView must already have run for
            // resId; otherwise the cached view is null and the call throws NullPointerException.
            TextView tv = (TextView) views.get(resId);
            tv.setText(info);
            return this;
        }

        public ViewHolder setOnClick(int resId, View.OnClickListener listener) {
            View v = views.get(resId);
            v.setOnClickListener(listener);
            return this;
        }
    }

}
