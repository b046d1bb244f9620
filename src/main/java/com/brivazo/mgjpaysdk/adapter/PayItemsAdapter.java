/*
 * Shows grouped checkout payment options as one flat list row per item, with an optional fold that
 * collapses the tail into a single "show more" row until the list is expanded. The constructor
 * flattens the groups and records where each group starts and ends; getView uses those bounds to
 * pick dividers. Selection state lives in each item's isChecked flag and in
 * mLastSelectedItemIndex, and row clicks and binding both report the checked item to listeners.
 * The first enabled "mailoPay" row that is bound also gets a one-time cover image over the window.
 */
package com.brivazo.mgjpaysdk.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.image.WebImageView;
import com.ixronex.utils.HtmlTools;
import com.brivazo.mgjpaysdk.R;
import com.brivazo.mgjpaysdk.data.CheckoutDataV4;
import com.brivazo.mgjpaysdk.data.keeper.SDKDataKeeper;
import com.brivazo.mgjpfbasesdk.activity.FundBaseAct;
import com.brivazo.mgjpfbasesdk.utils.PFServerSizeUtils;
import com.brivazo.mgjpfbasesdk.utils.PFUriToActUtils;

import java.util.ArrayList;
import java.util.List;

public class PayItemsAdapter extends BaseAdapter {
	final FundBaseAct mAct;

	private static final int VIEW_TYPE_PAY_ITEM = 1;
	private static final int VIEW_TYPE_SHOW_MORE = 0;
	private static final int VIEW_TYPE_COUNT = 2;

	/**
	 * Flat indexes of each group's last and first item, in group order; initDivider checks
	 * positions against them.
	 */
	private ArrayList<Integer> mGroupLastItemIndexs;
	private ArrayList<Integer> mGroupFirstItemIndexs;
	private int totalSize;
	/**
	 * Stays -1 when no item is flagged isStartFold. Otherwise it is the flat position of the "show
	 * more" row, and after expansion it is the last position.
	 */
	private int mBeginFoldingIndex = -1;
	/**
	 * Position of the currently checked row, set by clicks and by binding a checked item; a click
	 * on this same position is ignored.
	 */
	int mLastSelectedItemIndex = -1;
	private boolean mIsFoldedListShow;

	/**
	 * Keeps the mailo cover to one display per adapter, even though rows are rebound many times.
	 */
	private boolean mIsMailoImageCoverShowed;

	private OnShowMoreItemClickCallback onShowMoreItemClickCallback;
	OnItemClickListener mItemClickListener;
	OnUpdateSelectedItemListener mItemSelectedListener;

	private List<CheckoutDataV4.Item> mItemList;

	/**
	 * Example: groups of sizes 2 and 3 give first indexes [0, 2], last indexes [1, 4] and
	 * totalSize 5. If the second item of the second group is flagged isStartFold, currentIndex
	 * reaches 3 there, so mBeginFoldingIndex is 3.
	 */
	public PayItemsAdapter(FundBaseAct act, List<List<CheckoutDataV4.Item>> items) {
		mAct = act;
		mGroupFirstItemIndexs = new ArrayList<>();
		mGroupLastItemIndexs = new ArrayList<>();
		mItemList = new ArrayList<>();
		int groupSize = items.size();
		int currentIndex = 0;
		for (int i = 0; i < groupSize; i++) {
			mGroupFirstItemIndexs.add(totalSize);
			int groupItemCount = items.get(i).size();
			totalSize += groupItemCount;
			mGroupLastItemIndexs.add(totalSize - 1);
			mItemList.addAll(items.get(i));

			// currentIndex advances only for items checked before the flagged one; the break stops
			// the scan of this group at that item.
			for (int j = 0; j < groupItemCount; j++) {
				if (items.get(i).get(j).getData().isStartFold) {
					mBeginFoldingIndex = currentIndex;
					break;
				}
				currentIndex++;
			}
		}
	}

	@Override
	public int getCount() {
		// While folded, rows run from 0 through the fold index, and the last row is the "show
		// more" row. With a fold at 3 the count is 4: three pay items plus "show more".
		return mBeginFoldingIndex == -1 ? totalSize : mBeginFoldingIndex + 1;
	}

	@Override
	public CheckoutDataV4.Item getItem(int position) {
		return mItemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Every row is a pay item except the fold position while the list is still folded.
		if (position != mBeginFoldingIndex || mIsFoldedListShow) {
			return VIEW_TYPE_PAY_ITEM;
		}
		return VIEW_TYPE_SHOW_MORE;
	}

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}

	/**
	 * Hides the given "show more" view. Moving the fold index to totalSize - 1 makes getCount
	 * return totalSize, and mIsFoldedListShow makes every position a pay item, so the rebuild
	 * shows all items.
	 */
	public void expandPayItems(View item) {
		item.setVisibility(View.GONE);
		mIsFoldedListShow = true;
		mBeginFoldingIndex = totalSize - 1;
		notifyDataSetChanged();
	}

	public void preShowMore() {
		if (onShowMoreItemClickCallback != null) {
			onShowMoreItemClickCallback.preShowMore();
		}
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		View itemView;
		switch (getItemViewType(position)) {
			case VIEW_TYPE_PAY_ITEM:
				ViewHolder holder;
				// A convert view without a tag is a "show more" row, which never gets a holder, so
				// it is not reused here and a fresh pay row is inflated.
				if (convertView == null || convertView.getTag() == null) {
					holder = new ViewHolder();
					itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.paysdk_cashier_desk_item_ly, parent, false);
					holder.iconIv = (WebImageView) itemView.findViewById(R.id.item_left_icon);
					holder.tagIv = (WebImageView) itemView.findViewById(R.id.item_tag);
					holder.operatorIv = (WebImageView) itemView.findViewById(R.id.item_operatorBtn);
					holder.recommendIv = (ImageView) itemView.findViewById(R.id.item_recommend_flag);
					holder.checkboxIv = (ImageView) itemView.findViewById(R.id.item_checkbox);
					holder.titleTv = (TextView) itemView.findViewById(R.id.item_title);
					holder.descTv = (TextView) itemView.findViewById(R.id.item_desc);
					holder.space = itemView.findViewById(R.id.item_space);
					holder.topDivider = itemView.findViewById(R.id.item_top_divider);
					holder.middleDivider = itemView.findViewById(R.id.item_bottom_divider_in_middle);
					holder.bottomDivider = itemView.findViewById(R.id.item_bottom_divider);
					// The same TypedValue is reused: the second resolveAttribute overwrites the
					// first result once it has been applied. These themed drawables are set only
					// when a row is inflated.
					TypedValue after_drawable = new TypedValue();
					if (mAct.getTheme().resolveAttribute(R.attr.paysdk_cashier_item_checkbox_bg, after_drawable, true)) {
						holder.checkboxIv.setImageDrawable(mAct.getResources().getDrawable(after_drawable.resourceId));
					}
					if (mAct.getTheme().resolveAttribute(R.attr.paysdk_cashier_item_recommend_flag_bg, after_drawable, true)) {
						holder.recommendIv.setImageDrawable(mAct.getResources().getDrawable(after_drawable.resourceId));
					}
					itemView.setTag(holder);
				} else {
					itemView = convertView;
					holder = (ViewHolder) convertView.getTag();
				}
				final CheckoutDataV4.Item item = mItemList.get(position);
				initItemView(parent.getContext(), position, holder, itemView, item);
				initDivider(position, holder);
				// Only an enabled item of type "mailoPay" triggers the cover, and the flag stops
				// it for every later bind.
				if (!mIsMailoImageCoverShowed && item.getType().equals("mailoPay") && !item.getData().isDisabled) {
					mIsMailoImageCoverShowed = true;
					initMailoCover(parent.getContext(), itemView);
				}
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Disabled items and the already selected position do nothing, so
						// listeners fire only on a real change of selection.
						if (!item.getData().isDisabled && mLastSelectedItemIndex != position) {
							// Only one item stays checked: every other item, bound or not, is
							// unchecked before the index moves.
							for (CheckoutDataV4.Item other : mItemList) {
								other.getData().isChecked = false;
							}
							item.getData().isChecked = true;
							mLastSelectedItemIndex = position;
							// The selected-item listener runs before the click listener.
							// notifyDataSetChanged then rebinds every visible checkbox from the
							// updated flags.
							if (mItemSelectedListener != null) {
								mItemSelectedListener.onUpdateSelectedItem(item);
							}
							if (mItemClickListener != null) {
								mItemClickListener.onClick(item);
							}
							notifyDataSetChanged();
						}
					}
				});
				break;
			case VIEW_TYPE_SHOW_MORE:
				// "Show more" rows are inflated on every call and get no tag, so convertView is
				// never reused for them.
				final View showMoreView = LayoutInflater.from(parent.getContext()).inflate(R.layout.paysdk_show_more_item_ly, parent, false);
				itemView = showMoreView;
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Handling is left to the SDK behavior implementation, which gets the
						// activity, this adapter and the clicked view.
						SDKDataKeeper.ins().getBehaviorImpl().showMorePayItems(mAct, PayItemsAdapter.this, showMoreView);
				}
				});
				break;
			// getItemViewType returns only the two handled types, so this branch is not reached.
			default:
				itemView = convertView;
				break;
		}
		return itemView;
	}

	/**
	 * Returns true for every position that is not a group's last index, including a group's first
	 * item. With last indexes [1, 4], position 0 gives true and position 1 gives false.
	 */
	private boolean isItemInGroupMiddle(int position) {
		for (Integer integer : mGroupLastItemIndexs) {
			if (position == integer) {
				return false;
			}
		}
		return true;
	}

	private boolean isItemInGroupFirst(int position) {
		for (Integer integer : mGroupFirstItemIndexs) {
			if (position == integer) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Binding a checked item also reports it to the selected-item listener and records its
	 * position. Each rebind of that row fires the listener again, not only user clicks.
	 */
	private void initItemView(final Context context, int position, ViewHolder holder, View itemView, final CheckoutDataV4.Item item) {
		if (item.getData().isChecked) {
			if (mItemSelectedListener != null) {
				mItemSelectedListener.onUpdateSelectedItem(item);
			}
			mLastSelectedItemIndex = position;
			holder.checkboxIv.setSelected(true);
		} else {
			holder.checkboxIv.setSelected(false);
		}
		if (item.getData().isRecommand) {
			holder.recommendIv.setVisibility(View.VISIBLE);
		} else {
			holder.recommendIv.setVisibility(View.GONE);
		}
		initText(holder, item);
		String tagImgUrl = item.getData().getTagImg().getImg();
		if (!TextUtils.isEmpty(tagImgUrl)) {
			// The tag image's server-given width and height are converted to device sizes before
			// the image is loaded at that size. An empty URL hides the tag instead.
			int width = PFServerSizeUtils.getFinalSizeInDevice(item.getData().getTagImg().w);
			int height = PFServerSizeUtils.getFinalSizeInDevice(item.getData().getTagImg().h);
			holder.tagIv.setResizeImageUrl(tagImgUrl, width, height);
			holder.tagIv.setVisibility(View.VISIBLE);
		} else {
			holder.tagIv.setVisibility(View.GONE);
		}
		String operatorBtnUrl = item.getData().getOperatorBtn().getImg();
		final String link = item.getData().getOperatorBtn().link;
		if (!TextUtils.isEmpty(operatorBtnUrl)) {
			int width = PFServerSizeUtils.getFinalSizeInDevice(item.getData().getOperatorBtn().w);
			int height = PFServerSizeUtils.getFinalSizeInDevice(item.getData().getOperatorBtn().h);
			holder.operatorIv.setResizeImageUrl(operatorBtnUrl, width, height);
			holder.operatorIv.setVisibility(View.VISIBLE);
			// The listener is set again on every bind because holders are recycled. This way the
			// button opens the link of the item now shown rather than an earlier one.
			holder.operatorIv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					PFUriToActUtils.toUriAct(context, link);
				}
			});
		} else {
			holder.operatorIv.setVisibility(View.GONE);
		}
	}

	private void initText(ViewHolder holder, CheckoutDataV4.Item item) {
		// Both branches fill the same text through processHtmlTag. Disabled items differ only in
		// grey text colour and a disabled checkbox.
		if (item.getData().isDisabled) {
			processHtmlTag(holder, item);
			holder.titleTv.setTextColor(mAct.getResources().getColor(R.color.paysdk_disable_text_color));
			holder.descTv.setTextColor(mAct.getResources().getColor(R.color.paysdk_disable_text_color));
			holder.checkboxIv.setEnabled(false);
		} else {
			holder.titleTv.setTextColor(mAct.getResources().getColor(R.color.mgjpf_main_text_color1));
			holder.descTv.setTextColor(mAct.getResources().getColor(R.color.mgjpf_main_text_color3));
			holder.checkboxIv.setEnabled(true);
			processHtmlTag(holder, item);
		}
	}

	private void processHtmlTag(ViewHolder holder, CheckoutDataV4.Item item) {
		Spanned titleStr;
		Spanned descStr;
		// Item type decides the layout: bank cards show logo, bank name and an HTML card number.
		// The default shortcut type puts a coloured price into its title template. Every other
		// type shows icon, plain title and HTML description.
		if (item.getType().equals("shortCutPayBank")) {
			holder.iconIv.setImageUrl(item.getData().getBankLogo());
			holder.titleTv.setText(item.getData().getBankName());
			holder.descTv.setText(Html.fromHtml(item.getData().getCardNo()));
		} else if (item.getType().equals("shortCutPayDefault")) {
			holder.iconIv.setImageUrl(item.getData().getIcon());
			String titleFormatStr = item.getData().getTitle();
			String priceHtmlStr = HtmlTools.makeHtmlStr(item.getData().getPrice(), "#ff5777");
			// Each "%s" in the title is replaced with the price wrapped by HtmlTools in colour
			// #ff5777, and the result is parsed as HTML. For example, "Pay %s" becomes "Pay "
			// followed by the coloured price.
			titleFormatStr = titleFormatStr.replace("%s", priceHtmlStr);
			titleStr = Html.fromHtml(titleFormatStr);
			holder.titleTv.setText(titleStr);
			descStr = Html.fromHtml(item.getData().getDesc());
			holder.descTv.setText(descStr);
		} else {
			holder.iconIv.setImageUrl(item.getData().getIcon());
			holder.titleTv.setText(item.getData().getTitle());
			descStr = Html.fromHtml(item.getData().getDesc());
			holder.descTv.setText(descStr);
		}
	}

	/**
	 * The first item of each group gets the spacer and top divider. Each item except a group's
	 * last gets the inset middle divider, and the last gets the full bottom divider. With last
	 * indexes [1, 4], rows 0, 2 and 3 show the middle divider.
	 */
	private void initDivider(int position, ViewHolder holder) {
		if (isItemInGroupFirst(position)) {
			holder.space.setVisibility(View.VISIBLE);
			holder.topDivider.setVisibility(View.VISIBLE);
		} else {
			holder.space.setVisibility(View.GONE);
			holder.topDivider.setVisibility(View.GONE);
		}
		if (isItemInGroupMiddle(position)) {
			holder.middleDivider.setVisibility(View.VISIBLE);
			holder.bottomDivider.setVisibility(View.GONE);
		} else {
			holder.middleDivider.setVisibility(View.GONE);
			holder.bottomDivider.setVisibility(View.VISIBLE);
		}
	}

	// Overlays a cover image on the window, aligned to the item's right and bottom edges; removed on first touch.
	private void initMailoCover(final Context context, final View mailoItemView) {
		// Posting defers the work until the row has been laid out, so its screen location and size
		// are real values.
		mailoItemView.post(new Runnable() {
			@Override
			public void run() {
				int[] location = new int[2];
				mailoItemView.getLocationOnScreen(location);
				final int itemX = location[0];
				final int itemY = location[1];
				final View coverImageLayout = LayoutInflater.from(context).inflate(R.layout.paysdk_mailo_cover_ly, null);
				final ImageView coverImg = (ImageView) coverImageLayout.findViewById(R.id.cashier_index_mailo_cover_img);
				coverImageLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
					@Override
					public boolean onPreDraw() {
						// The listener removes itself so the margins are computed once, on the
						// first pre-draw after the cover is added, when the image has a measured
						// size.
						if (coverImageLayout.getViewTreeObserver().isAlive()) {
							coverImageLayout.getViewTreeObserver().removeOnPreDrawListener(this);
						}
						int imgWidth = coverImg.getWidth();
						int imgHeight = coverImg.getHeight();
						// Left margin aligns right edges: itemX 0, item width 1080 and image width
						// 300 give 780. Top margin aligns bottom edges: itemY 500, item height 150
						// and image height 400 give 500 - 250 = 250.
						int layoutMarginLeft = itemX + mailoItemView.getWidth() - imgWidth;
						int layoutMarginTop = itemY - (imgHeight - mailoItemView.getHeight());
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
								.WRAP_CONTENT);
						params.setMargins(layoutMarginLeft, layoutMarginTop, 0, 0);
						coverImg.setLayoutParams(params);
						// Returning true lets this frame draw. The new layout params take effect
						// on a later layout pass.
						return true;
					}
				});
				((ViewGroup) mAct.getWindow().getDecorView()).addView(coverImageLayout);
				coverImageLayout.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View view, MotionEvent motionEvent) {
						((ViewGroup) mAct.getWindow().getDecorView()).removeView(coverImageLayout);
						// Returning false leaves the touch unconsumed, so it still reaches views
						// below once the cover is removed.
						return false;
					}
				});
			}
		});
	}

	/**
	 * Caches the child views of an inflated pay-item row; the holder is stored as the row's tag so
	 * recycled rows skip findViewById.
	 */
	static class ViewHolder {
		WebImageView iconIv;
		WebImageView operatorIv;
		ImageView recommendIv;
		ImageView checkboxIv;
		TextView titleTv;
		TextView descTv;
		WebImageView tagIv;
		View space;
		View topDivider;
		View middleDivider;
		View bottomDivider;
	}

	public void setOnUpdateSelectedItemListener(OnUpdateSelectedItemListener listener) {
		mItemSelectedListener = listener;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mItemClickListener = listener;
	}

	public void setOnShowMoreItemClickCallback(OnShowMoreItemClickCallback onShowMoreItemClickCallback) {
		this.onShowMoreItemClickCallback = onShowMoreItemClickCallback;
	}

	public interface OnItemClickListener {
		void onClick(CheckoutDataV4.Item item);
	}

	/**
	 * Called both when a user picks a new item and whenever a checked item's row is bound.
	 */
	public interface OnUpdateSelectedItemListener {
		void onUpdateSelectedItem(CheckoutDataV4.Item item);
	}

	public interface OnShowMoreItemClickCallback {
		void preShowMore();
	}
}
