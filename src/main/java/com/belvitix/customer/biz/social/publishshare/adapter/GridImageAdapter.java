/*
 * Backs a four-column grid of edited images that ends with an add tile. Callers pass the list with
 * setImageList and read it back with getImageList. getView binds each cell, and local images get a
 * delete icon whose click opens a confirm dialog through GridImageAdapter$1. On confirm, the image
 * is removed, the grid is redrawn, and updateLabelState stores whether any remaining image has
 * labels.
 */
package com.belvitix.customer.biz.social.publishshare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belvitix.customer.R;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.manager.datacache.TSPreferenceManager;
import com.taltedex.amutil.ArrayUtils;
import com.ixronex.utils.Utils;
import com.brivazo.transformersdk.data.EditedImageData;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private boolean editable;
	private int selectedIndex = -1;
	int itemHeight;
	int itemWidth;
	Context context;
	/**
	 * The delete listeners in this package remove entries from this list directly.
	 */
	List<EditedImageData> imageList = new ArrayList<EditedImageData>();

	public GridImageAdapter(Context context) {
		
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// Cell edge in pixels is the screen width minus 3dp, three 1dp gaps and 12dp, divided by
		// four. With 1dp = 3px on a 1080px screen: (1080 - 9 - 9 - 36) / 4 = 256 after integer
		// division.
		itemWidth = (Utils.getScreenWith(context) - Utils.dip2px(context, 3) - Utils.dip2px(context, 1) * 3 - Utils.dip2px(context, 12))/4;
		itemHeight = itemWidth ;
	}
	
	public boolean getEditable() {
		return editable;
	}
	public void setEditable(boolean editable) {
		this.editable = editable;
	}
	/**
	 * A null list becomes an empty one, so getCount and getView can call size(). The grid is not
	 * notified here, so callers must call notifyDataSetChanged themselves.
	 */
	public void setImageList(List<EditedImageData> imageList) {
		this.imageList = imageList;
		if (this.imageList == null) this.imageList = new ArrayList<EditedImageData>();
	}

	// One extra cell for the add tile, at most five cells in total.
	@Override
	public int getCount() {
		if(ArrayUtils.isEmpty(imageList)) return 1;
		if(imageList.size() == 5){
			return 5;
		}else {
			return imageList.size()+1;
		}
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		GridImageAdapter$ViewHolder holder = null;

		// Only a fresh view is inflated and sized. A recycled view brings back its holder through
		// the tag, along with the image size set the first time.
		if (view == null) {
			view = inflater.inflate(R.layout.activity_gridlist_item, viewGroup, false);
			holder = new GridImageAdapter$ViewHolder(this);
			holder.image = (WebImageView) view.findViewById(R.id.item_image);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
			layoutParams.width = itemWidth - Utils.dip2px(context, 10);
			layoutParams.height =itemHeight - Utils.dip2px(context, 10);
			
			holder.deleteView = (ImageView) view.findViewById(R.id.image_delete);
			view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
			view.setTag(holder);
		} else {
			holder = (GridImageAdapter$ViewHolder) view.getTag();
		}
		holder.image.setDefaultResId(R.drawable.share_addstock_click);

		// The cell just past the last image is the add tile. Its delete icon is hidden because
		// there is nothing to remove.
		if(position == imageList.size()){
			holder.image. setImageUrl("..");
			holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
			holder.deleteView.setVisibility(View.GONE);

			if(position == 5){
				holder.image.setVisibility(View.GONE);
			}
		}else {
			// Images with reeditData 1 load from the image host and get no delete icon. All others
			// load from a local file path and can be deleted.
			if (imageList.get(position).reeditData == 1)
			{
				holder.image. setImageUrl(TSConst.IMG_HOST + imageList.get(position).imagePathEdited );
				holder.deleteView.setVisibility(View.GONE);
			}else{
				holder.image. setImageUrl("file://" + imageList.get(position).imagePathEdited);
				holder.deleteView.setVisibility(View.VISIBLE);
				holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				holder.deleteView.setOnClickListener(new GridImageAdapter$1(this, position));
			}
		}


		return view;
	}

	/**
	 * Writes true under has_lable when at least one image has a non-empty label list, and false
	 * for an empty list or when no image has labels. It returns the same value.
	 */
	public boolean updateLabelState() {
		if (ArrayUtils.isEmpty(imageList)) {
			TSPreferenceManager.instance().setBoolean("has_lable", false);
			return false;
		}
		boolean has_label = false;
		for (int i = 0; i < imageList.size(); i++) {
			if (!ArrayUtils.isEmpty(imageList.get(i).getLabelDataList())) {
				has_label = true;
				break;
			}
		}
		TSPreferenceManager.instance().setBoolean("has_lable", has_label);

		return has_label;
	}

	public List<EditedImageData> getImageList() {
		return imageList;
	}
}
