/*
 * Shows a ListAdapter's items as stacked vertical children of a LinearLayout, with no scrolling or
 * recycling by visibility. setAdapter clears the current children and calls bindData, which builds
 * one child per item. Views created for earlier binds stay in viewPool and are handed back to the
 * adapter as convertView on later binds. Each child's view id is set to its position, and this
 * layout is the click listener of every child. A click is forwarded to the registered listener
 * with that id as the position.
 */
package com.ixronex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import java.util.ArrayList;

public class AdapterLayout extends LinearLayout implements View.OnClickListener{
	
	private ListAdapter mAdapter = null;
	private AdapterLayout$OnItemClickListener mListener = null;
	/**
	 * Grows to the largest item count ever bound and never shrinks, so a later bind with fewer
	 * items leaves the extra pooled views unused.
	 */
	protected ArrayList<View> viewPool = new ArrayList<>();
	
	public AdapterLayout(Context context){
		super(context, null);
		setOrientation(LinearLayout.VERTICAL);
	}
	
	public AdapterLayout(Context context, AttributeSet attrs){
		super(context,attrs);
		setOrientation(LinearLayout.VERTICAL);
	}
	
	/*
	 * adds one child per adapter item, reusing pooled views where available
	 */
	protected void bindData(){
		// mAdapter must already be set; setAdapter assigns it before calling this.
		int count = mAdapter.getCount();
		for(int i=0;i<count;i++){
			View view;
			// Position i reuses the pooled view at index i. The return value of getView is not
			// used here, so the adapter must fill the convertView it is given.
			if(i<viewPool.size()){
				view = viewPool.get(i);
				mAdapter.getView(i, view, this);
			}
			else{
				view = mAdapter.getView(i, null, this);
				viewPool.add(view);	
			}
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// The id doubles as the item position that onClick reports, so giving these views
			// other ids would change the reported positions.
			view.setId(i);
			view.setOnClickListener(this);
			// The explicit index keeps children in adapter order, with MATCH_PARENT width and
			// WRAP_CONTENT height.
			addView(view, i, lp);
		}
	}
	
	/**
	 * Existing children are removed before binding, so repeated calls do not stack rows.
	 */
	public void setAdapter(ListAdapter adapter) {
		if(adapter == null){
			if(getChildCount() != 0){
				removeAllViews();
			}
		}else{
			if(getChildCount() != 0){
				removeAllViews();
			}
			this.mAdapter = adapter;
			bindData();
		}
	}
	
	public ListAdapter getAdapter(){
		return mAdapter;
	}
	
	public void setOnItemClickListener(AdapterLayout$OnItemClickListener listener){
		mListener = listener;
	}

	/**
	 * Reports the clicked child's id as its position, for example 2 for the third row. Nothing
	 * happens until a listener is set.
	 */
	@Override
	public void onClick(View view) {
		if(mListener != null){
			mListener.onItemClick(view,view.getId());
		}
	}
}
