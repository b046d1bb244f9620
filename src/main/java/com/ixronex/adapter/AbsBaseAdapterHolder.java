/*
 * Array-backed list adapter that keeps its own list instead of ArrayAdapter's internal storage and
 * recycles rows with a holder stored in each view's tag. Subclasses supply the layout id, build
 * the holder from a freshly inflated row, and bind one item into it.
 */
package com.ixronex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * BaseAdapter with ViewHolder
 */
public abstract class AbsBaseAdapterHolder<T> extends ArrayAdapter<T> {
    public Context context;
    public ArrayList<T> datas = new ArrayList<T>();

    public AbsBaseAdapterHolder(Context context){
        // Resource id 0 is passed because getView is overridden and inflates getCellRid itself.
        super(context,0);
        this.context = context;
    }

    public void setDatas(ArrayList<T> datas) {
        this.datas = datas;
    }

    public ArrayList<T> getDatas(){
        return datas;
    }

    @Override
    public int getCount() {
        // A null list, which setDatas allows, counts as empty.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        View view = convertView;

        // Inflation and holder creation happen once per row view; recycled views reuse the holder
        // kept in their tag.
        if (null == convertView) {
            view = LayoutInflater.from(context).inflate(getCellRid(),parent,false);
            holder = getViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        // When getViewHolder returns null, the row is shown without data binding.
        if (holder!=null){
            setViewData(position, holder, view);
        }
        return view;
    }

    protected abstract int getCellRid();
    protected abstract Holder getViewHolder(View view);
    protected abstract void setViewData(int position, Holder holder, View view);
}
