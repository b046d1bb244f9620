/*
 * An adapter that shows a pinned two-tab header row at position 0 and one live-broadcast card per
 * LiveItem after it. getView inflates or reuses a Section holder for the header and a ViewHolderOn
 * for each card, binds the item, and starts a countdown for cards that have time left. Tab taps
 * reach the OnTabSelectedListener through mTabClickListener, avatar taps open the buyer detail
 * screen, and card taps log an analytics event and then open the detail page. Callers pass state
 * in through setSelectedTab and setSaleLiving; neither setter refreshes the list.
 */
package com.belvitix.customer.biz.live;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.ixronex.adapter.Holder;
import com.belvitix.customer.api.model.H5Url;
import com.belvitix.customer.biz.business.buyer.api.model.LiveItem;
import com.belvitix.customer.biz.live.LiveFragment.RequestType;
import com.belvitix.customer.util.ArrayUtils;
import com.ixronex.utils.TsCountDown;
import com.ixronex.utils.TsCountDown.CounterDownListener;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.LevelRatingBar;
import com.ixronex.view.PinnedSectionListView.PinnedSectionListAdapter;
import com.belvitix.lib.image.WebImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * The class itself is the click listener only for avatar images; the tab and card rows use their
 * own listeners.
 */
public class LiveListAdapter extends BaseAdapter implements OnClickListener,
		PinnedSectionListAdapter {

	Context mContext;
	LayoutInflater mInflater;

	/**
	 * Holder for the header row, cached in the header view's tag so a recycled header skips the
	 * findViewById lookups.
	 */
	static class Section {
		final LiveListAdapter adapter;

		TextView mTv0;
		TextView mTv1;
		RelativeLayout mRl0;
		RelativeLayout mRl1;

		Section(LiveListAdapter adapter) {
			this.adapter = adapter;
		}
	}

	/**
	 * Holder for a card row; it keeps the card's TsCountDown so a later bind of the same recycled
	 * view can detach the earlier timer.
	 */
	static class ViewHolderOn implements Holder {
		TsCountDown tsCountDown;

		RelativeLayout layWhole;
		View viewDisable;

		RelativeLayout lay1;
		View lay2;
		LevelRatingBar mTvLv;
		TextView mTitle;
		TextView mIntro;

		TextView mName;
		TextView mLevel;
		TextView mTime;
		TextView mAddr;
		TextView mFocusNum;
		ImageView mImgStatus;

		WebImageView mImgBg;
		WebImageView mImgAvatar;
		WebImageView mImgCountry;
	}

	public LiveListAdapter(View v, Context context) {
		mShadow = v;
		mContext = context;
		mInflater = LayoutInflater.from(mContext);

		// Each drawable's bounds are set to its minimum size so it has a drawing area.
		drawableRed = context.getResources().getDrawable(
				R.drawable.general_icon_triangle_bottom_red);
		drawableRed.setBounds(0, 0, drawableRed.getMinimumWidth(),
				drawableRed.getMinimumHeight());

		drawable = context.getResources().getDrawable(
				R.drawable.general_icon_triangle_bottom);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
	}

	Drawable drawableRed;
	Drawable drawable;
	/**
	 * Null until setSelectedTab is called; while null, the header's selected states are left as
	 * they are.
	 */
	RequestType mSelectedType;
	View mShadow;

	/**
	 * Kept by reference, and null counts as empty, so the list shows only the header.
	 */
	ArrayList<LiveItem> saleLivingData;
	ArrayList<H5Url> saleCutPriceData;

	public void setSelectedTab(RequestType type) {
		mSelectedType = type;
	}

	public void setSaleLiving(ArrayList<LiveItem> living) {
		saleLivingData = living;
	}

	public void setSaleCutPriceData(ArrayList<H5Url> saleCutPriceData) {
		this.saleCutPriceData = saleCutPriceData;
	}

	OnTabSelectedListener mOnTabSelectedListener;

	public static interface OnTabSelectedListener {
		public void onTabSelected(RequestType type);
	}

	public void setOnTabSelectedListener(OnTabSelectedListener l) {
		mOnTabSelectedListener = l;
	}
	
	/**
	 * Fires the same callback as tapping a tab, without changing mSelectedType.
	 */
	public void performClickTab(RequestType type) {
		if(mOnTabSelectedListener != null) {
			mOnTabSelectedListener.onTabSelected(type);
		}
	}

	@Override
	public boolean isSectionNeedPinned(int position) {
		return position == 0;
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		return viewType == 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * Type 0 is the header and type 1 is a card, matching the two types reported by
	 * getViewTypeCount.
	 */
	public int getItemViewType(int position) {
		return position == 0 ? 0 : 1;
	}

	/**
	 * One header row plus one row per item: five items give six rows, and null data gives just the
	 * header.
	 */
	public int getCount() {
		if (saleLivingData == null) {
			return 1;
		}
		return saleLivingData.size() + 1;
	}

	/**
	 * Card rows are shifted by one for the header, so position 3 maps to list index 2.
	 */
	public LiveItem getItem(int position) {
		if (position == 0 || saleLivingData == null) {
			return null;
		}
		return saleLivingData.get(position - 1);
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup mParent) {
		int viewType = getItemViewType(position);
		ViewHolderOn vh = null;
		Section section = null;

		if (viewType == 0) {
			if (convertView == null) {
				section = new Section(this);
				convertView = mInflater.inflate(R.layout.item_live_section,
						null, false);
				section.mTv0 = (TextView) convertView
						.findViewById(R.id.tv_item0);
				section.mTv1 = (TextView) convertView
						.findViewById(R.id.tv_item1);
				section.mRl0 = (RelativeLayout) convertView
						.findViewById(R.id.lay_sec_left);
				section.mRl1 = (RelativeLayout) convertView
						.findViewById(R.id.lay_sec_right);
				convertView.setTag(section);
			} else {
				section = (Section) convertView.getTag();
			}
		} else if (viewType == 1) {
			if (convertView == null) {
				vh = new ViewHolderOn();
				convertView = mInflater.inflate(R.layout.item_live, null, false);
				vh.layWhole = (RelativeLayout) convertView
						.findViewById(R.id.lay_item);
				vh.viewDisable = convertView
						.findViewById(R.id.livestatus_v_holding);
				vh.lay1 = (RelativeLayout) convertView
						.findViewById(R.id.lay_item_text_head);
				vh.lay2 = convertView.findViewById(R.id.lay_item_text_time);
				vh.mTvLv = (LevelRatingBar) convertView
						.findViewById(R.id.tv_dialogqa_rating);
				vh.mTitle = (TextView) convertView
						.findViewById(R.id.tv_item_title);
				vh.mIntro = (TextView) convertView
						.findViewById(R.id.tv_item_intro);
				vh.mName = (TextView) convertView
						.findViewById(R.id.tv_item_name);
				vh.mLevel = (TextView) convertView
						.findViewById(R.id.tv_item_level);
				vh.mTime = (TextView) convertView
						.findViewById(R.id.tv_livestatus_time);
				vh.mAddr = (TextView) convertView
						.findViewById(R.id.tv_item_addr);
				vh.mFocusNum = (TextView) convertView
						.findViewById(R.id.tv_item_num);
				vh.mImgStatus = (ImageView) convertView
						.findViewById(R.id.img_item_status);
				vh.mImgBg = (WebImageView) convertView
						.findViewById(R.id.img_item);
				// The background image is kept at a 64:35 width-to-height ratio.
				vh.mImgBg.setAspectRatio(64, 35);
				vh.mImgAvatar = (WebImageView) convertView
						.findViewById(R.id.img_item_header);
				vh.mImgCountry = (WebImageView) convertView
						.findViewById(R.id.item_iv_country);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolderOn) convertView.getTag();
			}
		}

		if (viewType == 0 && section != null) {

			section.mTv0.setText("直播");
			section.mTv1.setText("特卖");

			// Any other value, such as null, leaves the selected states a recycled header already
			// had.
			if (mSelectedType == RequestType.On) {
				section.mRl0.setSelected(true);
				section.mRl1.setSelected(false);
				section.mTv0.setSelected(true);
				section.mTv1.setSelected(false);

			} else if (mSelectedType == RequestType.Preview) {
				section.mRl0.setSelected(false);
				section.mRl1.setSelected(true);
				section.mTv0.setSelected(false);
				section.mTv1.setSelected(true);
			}

			// The RequestType tags are what mTabClickListener reads back, so they are set again on
			// every bind.
			section.mRl0.setTag(RequestType.On);
			section.mRl0.setOnClickListener(mTabClickListener);
			section.mRl1.setTag(RequestType.Preview);
			section.mRl1.setOnClickListener(mTabClickListener);

		} else if (viewType == 1 && vh != null) {

			// Not null here: a card row exists only when saleLivingData is non-null, since a null
			// list yields a count of one.
			final LiveItem item = getItem(position);

			vh.mTitle.setText(item.getName());
			vh.mIntro.setText(item.getBrandsStr());

			vh.mName.setText(item.getBuyer_name());
			vh.mAddr.setText(item.getWholeLiveAddr());
			vh.mFocusNum.setText(item.getUser_num() + "");
			vh.mTvLv.setData(item.getLevel());

			// Picks one of the colours live_bg_1 to live_bg_20 through a new Random on each bind,
			// so the colour can change whenever the row is rebound.
			Random random = new Random();
			vh.mImgBg.setBackgroundColor(mContext.getResources().getColor(
					Utils.getColorResourceId("live_bg_" + (random.nextInt(20)+1))));

			// 背景
			if (ArrayUtils.isNullOrEmpty(item.getImgs())) {
				vh.mImgBg.setScaleType(ScaleType.CENTER);
				vh.mImgBg.setImageDrawable(null);
			} else {
				vh.mImgBg.setScaleType(ScaleType.CENTER_CROP);
				vh.mImgBg.setImageUrl(item.getWholeImgs().get(0));
			}

			// 头像
			if (!TextUtils.isEmpty(item.getBuyer_head())) {
				vh.mImgAvatar.setScaleType(ScaleType.CENTER_CROP);
				vh.mImgAvatar
						.setCycleImageUrl(item.getWholeBuyer_head());
			} else {
				vh.mImgAvatar.setScaleType(ScaleType.CENTER);
				vh.mImgAvatar.setImageDrawable(null);
			}

			vh.mImgBg.setEnabled(true);

			// left_time is in seconds and init_time is an elapsedRealtime stamp in milliseconds.
			// For example, left_time 60 with 10000 ms passed since init_time gives 50000 ms
			// remaining.
			long remtime = item.getLeft_time() * 1000
					- (SystemClock.elapsedRealtime() - item.getInit_time());

			// Detaches the previous item's listener so its timer no longer writes into views that
			// now show another item.
			if (vh.tsCountDown != null) {
				vh.tsCountDown.clearCounterDownListener();
			}

			// Two seconds or less is treated as already ended, so no timer is started.
			if (remtime <= 2 * 1000) {
				vh.mTime.setText("直播已结束");
				vh.mTime.setTextColor(mContext.getResources().getColor(
						R.color.malls_desc));
				vh.mImgStatus.setImageResource(R.drawable.live_icon_play);
				vh.viewDisable.setVisibility(View.VISIBLE);
			} else {

				vh.viewDisable.setVisibility(View.GONE);

				vh.mImgStatus
						.setImageResource(R.drawable.live_icon_alarmclock);
				vh.mTime.setText("还剩" + TsCountDown.getLeftTime(remtime));
				vh.mTime.setTextColor(mContext.getResources().getColor(
						R.color.malls_desc));
				// A fresh countdown is created on each bind, starting from the remaining time
				// computed above.
				vh.tsCountDown = new TsCountDown(remtime);

				final ViewHolderOn vh2 = vh;
				vh.tsCountDown.setCounterDownListener(new CounterDownListener() {

					@Override
					public void onTick(String leftTime) {
						vh2.mTime.setText("还剩" + leftTime);
					}

					@Override
					public void onFinish() {
						vh2.mTime.setText("直播已结束");
						vh2.mTime.setTextColor(mContext.getResources()
								.getColor(R.color.home_tag_tv));
						vh2.mImgStatus.setImageResource(R.drawable.live_icon_play);
						vh2.viewDisable.setVisibility(View.VISIBLE);
					}
				});
				vh.tsCountDown.start();
			}


			// The avatar tag is read back and cast to String in onClick to get the buyer id.
			vh.mImgBg.setTag(item.getId());
			vh.mImgAvatar.setTag(item.getBuyer_id());

			vh.mImgAvatar.setOnClickListener(this);
			vh.layWhole.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// A rapid repeat tap is ignored before anything is logged or opened.
					if (Utils.isDoubleClick()) {
						return;
					}
					// 点击直播图统计
					Map<String, String> map = new HashMap<String, String>();
					map.put("live", item.getName());
					// Records a TalkingData event that carries the live item's name.
					TCAgent.onEvent(mContext, "直播图点击", "首页直播图点击", map);
					TS2Act.toUriLocal(
							mContext,
							"statedetail?id=" + item.getId());
				}
			});
		}

		return convertView;
	}

	@Override
	public void onClick(View v) {
		if (Utils.isDoubleClick())
			return;

		if (v.getId() == R.id.img_item_header) {
			String buyerId = (String) v.getTag();
			TS2Act.toBuyerDetail(mContext, buyerId);
			return;
		}
	}

	// 单击事件
	private View.OnClickListener mTabClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			RequestType type = (RequestType) v.getTag();

			if (mOnTabSelectedListener != null) {
				mOnTabSelectedListener.onTabSelected(type);
			}
		}
	};

}
