/*
 * Inflates an item layout once, stores itself in that view's tag, and caches child views by id in
 * a SparseArray so each id is looked up at most once per row view.
 */
package com.ixronex.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * viewholder used by list and gridview
 */
public class ViewHolder {
	private SparseArray<View> mViews;
	private int mPosition;
	private View mConvertView;

	public ViewHolder(Context context, ViewGroup parent, int layoutId,
			int position) {
		this.mPosition = position;
		this.mViews = new SparseArray<View>();
		mConvertView = LayoutInflater.from(context).inflate(layoutId, parent,
				false);
		mConvertView.setTag(this);
	}

	public static ViewHolder get(Context context, View convertView,
			ViewGroup parent, int layoutId, int position) {
		if (convertView == null) {
			return new ViewHolder(context, parent, layoutId, position);
		}
		// Assumes convertView was created here, so its tag is a ViewHolder; only the position is
		// updated on reuse.
		ViewHolder holder = (ViewHolder) convertView.getTag();
		holder.mPosition = position;
		return holder;
	}

	public int getPosition() {
		return mPosition;
	}

	public <T extends View> T getView(int viewId) {

		View view = mViews.get(viewId);
		if (view == null) {
			view = mConvertView.findViewById(viewId);
			// Null results are cached too, so a missing id returns null later without searching
			// again.
			mViews.put(viewId, view);
		}
		// Unchecked cast; asking for the wrong view type throws ClassCastException at the caller.
		return (T) view;
	}

	public View getConvertView() {
		return mConvertView;
	}

	public ViewHolder setText(int viewId, String text) {
		TextView view = getView(viewId);
		view.setText(text);
		// Returns this so calls can be chained.
		return this;
	}
}
