/*
 * List adapter that keeps its own copy of the items, and whose mutators call notifyDataSetChanged
 * after each change. getView leaves creating and recycling the row view to ViewHolder.get and
 * binding the row to the subclass's convert.
 */
package com.ixronex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的Adapter, item单元的样式由convertView的layout决定
 */
public abstract class CommonBaseAdapter<T> extends BaseAdapter {

	public Context mContext;
	protected List<T> mDatas;
	protected LayoutInflater mInflater;
	public int layoutId;

	public CommonBaseAdapter(Context context, List<T> datas, int layoutId) {
		this.mContext = context;
		mInflater = LayoutInflater.from(context);
		this.layoutId = layoutId;
		// The list is copied, so later changes to the caller's list do not reach the adapter, and
		// null becomes an empty list.
		if (null == datas) {
			mDatas = new ArrayList<T>();
		} else {
			mDatas = new ArrayList<T>(datas);
		}
	}


	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public T getItem(int position) {
		// An index at or past the end gives null instead of throwing; a negative index still
		// throws.
		return position >= mDatas.size() ? null : mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void add(T item) {
		mDatas.add(item);
		notifyDataSetChanged();
	}

	public void addAll(List<T> items) {
		mDatas.addAll(items);
		notifyDataSetChanged();
	}

	/**
	 * An item not in the list gives index -1, and set(-1, ...) throws IndexOutOfBoundsException.
	 */
	public void set(T oldItem, T newItem) {
		set(mDatas.indexOf(oldItem), newItem);
	}

	public void set(int index, T item) {
		mDatas.set(index, item);
		notifyDataSetChanged();
	}

	public void remove(T item) {
		mDatas.remove(item);
		notifyDataSetChanged();
	}

	public void remove(int index) {
		mDatas.remove(index);
		notifyDataSetChanged();
	}

	/**
	 * Clears the list before adding, so the items are copied in only after the old entries are
	 * gone.
	 */
	public void replaceAll(List<T> items) {
		mDatas.clear();
		mDatas.addAll(items);
		notifyDataSetChanged();
	}

	public boolean contains(T item) {
		return mDatas.contains(item);
	}

	public void clear() {
		mDatas.clear();
		notifyDataSetChanged();
	}

	/**
	 * Returns the internal list itself; changes made through it do not notify the view.
	 */
	public List<T> getDatas(){
		return mDatas;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses convertView's holder when one is given, updating its position; otherwise it
		// inflates layoutId.
		ViewHolder holder = ViewHolder.get(mContext, convertView, parent,
				layoutId, position);
		convert(holder, position);
		return holder.getConvertView();

	}
	
	public abstract void convert(ViewHolder holder, int position);

}
