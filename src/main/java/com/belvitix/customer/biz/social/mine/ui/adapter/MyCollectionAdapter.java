/*
 * Shows a user's saved items in one list that runs in one of two modes, chosen by listType: a grid
 * of stocks laid out two to a row, or a list of buyers, each with up to three preview images.
 * getCount and getView read the same fields: listType, hidden, the two lists, and the empty flag.
 * getCount sets that flag, and the stock branch of getView reads it back. Taps on stock cells and
 * preview slots go to the adapter's own onClick. Buyer rows go to buyerClickListener. The follow
 * button flips at once and then sends followBuyer or unfollowBuyer, whose callbacks either update
 * the buyer model or redraw the rows.
 */
package com.belvitix.customer.biz.social.mine.ui.adapter;

import android.content.Context;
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
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.adapter.Holder;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.bizhelper.FollowHelper.FollowClickListenerType;
import com.jalvatro.bizcommon.bizhelper.FollowHelper.api.FollowApi;
import com.jalvatro.bizcommon.commonapi.modle.BuyerChannelItem;
import com.jalvatro.bizcommon.commonapi.modle.BuyerInfoModel;
import com.jalvatro.bizcommon.commonapi.modle.BuyerStateItem;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.bizcommon.view.FollowView;
import com.jalvatro.bizcommon.view.LevelRatingBar;
import com.jalvatro.bizcommon.view.TipViewPage;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A single adapter serves both modes. Callers set the type, the hidden flag and the lists through
 * setters, and the list is then redrawn from those fields.
 */
public class MyCollectionAdapter extends BaseAdapter implements
		OnClickListener {

	/**
	 * A listType equal to stockType selects the paired stock grid, and any other value selects the
	 * buyer list. getItemViewType returns listType as it is, and getViewTypeCount reports 2, so
	 * listType has to stay 0 or 1 for view recycling to work.
	 */
	public final int stockType = 0;
	public final int shopType = 1;

	/**
	 * When hidden is true, getCount returns 0 whatever the lists hold, so the list shows no rows
	 * at all, not even the empty placeholder.
	 */
	int listType;
	boolean hidden;

	// listview empty item
	boolean empty;

	/**
	 * The setters keep the caller's list objects, not copies, and every getCount and getView call
	 * reads them again, so changes the caller makes show up on the next redraw.
	 */
	ArrayList<StockModel> stockList;
	ArrayList<BuyerChannelItem> buyerList;
	MyFavorItemClickListener favorItemClickListener;

	Context context;

	public MyCollectionAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null or empty list gives one placeholder row with empty set. Otherwise stocks take (n
		// + 1) / 2 rows, for example 5 stocks give 3 rows and 4 give 2, while buyers take one row
		// each. The stock branch of getView relies on the empty value written here.
		int count = 0;
		if (!hidden) {
			if (listType == stockType) {
				if (stockList == null || stockList.size() == 0) {
					empty = true;
					count = 1;
				} else {
					empty = false;
					// two stocks per row
					count = (stockList.size() + 1) / 2;
				}
			} else {
				if (buyerList == null || buyerList.size() == 0) {
					empty = true;
					count = 1;
				} else {
					empty = false;
					count = buyerList.size();
				}
			}
		}
		return count;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Every position gets the same type, so all rows in a list share one layout, and switching
		// listType switches the whole list.
		return listType;
	}

	@Override
	public Object getItem(int position) {
		if (listType == stockType) {
			return stockList.get(position);
		} else {
			return buyerList.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StockHolder sHolder = null;
		ShopHolder shopHolder = null;
		if (listType == stockType) {
			if (convertView == null) {
				sHolder = new StockHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.biz_social_mine_collect_stock_item_layout,
						parent, false);

				sHolder.content = (ViewGroup) convertView
						.findViewById(R.id.biz_common_act_stock_recommend);
				sHolder.emptyView = (TipViewPage) convertView
						.findViewById(R.id.tvp_stock_collect_empty);

				sHolder.leftLayout = (RelativeLayout) convertView
						.findViewById(R.id.ll_biz_social_mine_left);
				sHolder.rightLayout = (RelativeLayout) convertView
						.findViewById(R.id.ll_biz_social_mine_right);
				sHolder.leftImage = (WebImageView) convertView
						.findViewById(R.id.wiv_biz_social_mine_left_image);
				sHolder.rightImage = (WebImageView) convertView
						.findViewById(R.id.wiv_biz_social_mine_right_image);
				sHolder.leftName = (TextView) convertView
						.findViewById(R.id.tv_biz_social_mine_left_name);
				sHolder.rightName = (TextView) convertView
						.findViewById(R.id.tv_biz_social_mine_right_desc);
				sHolder.leftTags = (TextView) convertView
						.findViewById(R.id.tv_biz_social_mine_left_tags);
				sHolder.rightTags = (TextView) convertView
						.findViewById(R.id.tv_biz_social_mine_right_tags);
				sHolder.leftPrice = (TextView) convertView
						.findViewById(R.id.tv_buyer_shop_sales);
				sHolder.rightPrice = (TextView) convertView
						.findViewById(R.id.tv_buyer_shop_price);
				sHolder.leftTitleIcon = (ImageView) convertView
						.findViewById(R.id.iv_biz_social_mine_left_title);
				sHolder.rightTitleIcon = (ImageView) convertView
						.findViewById(R.id.iv_biz_social_mine_right_title);

				sHolder.leftRecommend = (ImageView) convertView
						.findViewById(R.id.iv_biz_social_mine_left_recomm);
				sHolder.rightRecommend = (ImageView) convertView
						.findViewById(R.id.iv_biz_social_mine_right_recomm);

				sHolder.leftSales = (TextView) convertView
						.findViewById(R.id.tv_biz_social_mine_left_sales);
				sHolder.rightSales = (TextView) convertView
						.findViewById(R.id.tv_biz_social_mine_right_sales);
				convertView.setTag(sHolder);
			} else {
				sHolder = (StockHolder) convertView.getTag();
			}
		} else {
			if (convertView == null) {
				shopHolder = new ShopHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.biz_social_mine_collect_shop_item_layout,
						parent, false);
				shopHolder.content = (ViewGroup) convertView
						.findViewById(R.id.biz_common_act_stock_recommend);
				shopHolder.avatar = (WebImageView) convertView
						.findViewById(R.id.wiv_stock_buyer);
				shopHolder.name = (TextView) convertView
						.findViewById(R.id.tv_stock_buyer_name);
				shopHolder.fansCount = (TextView) convertView
						.findViewById(R.id.tv_stock_buyer_follow_num);
				shopHolder.level = (LevelRatingBar) convertView
						.findViewById(R.id.lrLevel);
				shopHolder.area = (TextView) convertView
						.findViewById(R.id.tv_stock_buyer_follow_area);
				shopHolder.signature = (TextView) convertView
						.findViewById(R.id.tv_stock_collect_empty);
				shopHolder.followView = (FollowView) convertView
						.findViewById(R.id.fb_stock_buyer_follow);
				shopHolder.followView.setViewType(0);
				shopHolder.statePrice1 = (TextView) convertView
						.findViewById(R.id.tv_buyer_shop_sales);
				shopHolder.statePrice2 = (TextView) convertView
						.findViewById(R.id.tv_buyer_shop_price);
				shopHolder.statePrice3 = (TextView) convertView
						.findViewById(R.id.tv_buyer_shop_price2);
				shopHolder.stateImage1 = (WebImageView) convertView
						.findViewById(R.id.wiv_buyer_shop_1);
				shopHolder.stateImage2 = (WebImageView) convertView
						.findViewById(R.id.wiv_buyer_shop_2);
				shopHolder.stateImage3 = (WebImageView) convertView
						.findViewById(R.id.wiv_buyer_shop_3);
				shopHolder.emptyView = (TipViewPage) convertView
						.findViewById(R.id.tvp_stock_collect_empty);
				convertView.setTag(shopHolder);
			} else {
				shopHolder = (ShopHolder) convertView.getTag();
			}
		}

		// Every row binds both the placeholder and the content visibility in both directions,
		// because a recycled row may have shown the other state last time.
		if (listType == stockType) {
			if (empty) {
				sHolder.emptyView.setVisibility(View.VISIBLE);
				sHolder.emptyView
						.setEmptyImg(R.drawable.biz_common_error_favorite_icon);
				sHolder.emptyView
						.setEmptyImg(R.drawable.biz_common_error_stock_favorite_icon);
				sHolder.emptyView.showEmptyBtn(true);
				sHolder.emptyView.setEmptyDescVisable(false);
				sHolder.content.setVisibility(View.GONE);
			} else {

				sHolder.content.setVisibility(View.VISIBLE);
				sHolder.emptyView.setVisibility(View.GONE);

				// Row p shows items 2p and 2p+1. For example, row 2 shows items 4 and 5.
				StockModel left = stockList.get(position * 2);
				sHolder.emptyView.setVisibility(View.GONE);

				sHolder.leftImage.setAspectRatio(1, 1);
				sHolder.rightImage.setAspectRatio(1, 1);
				// Both cells and their images send taps to this adapter's onClick, which
				// identifies the cell by view id and finds the stock through the tag set below.
				sHolder.leftLayout.setClickable(true);
				sHolder.leftLayout.setOnClickListener(this);
				sHolder.rightLayout.setClickable(true);
				sHolder.rightLayout.setOnClickListener(this);
				sHolder.leftImage.setClickable(true);
				sHolder.leftImage.setOnClickListener(this);
				sHolder.rightImage.setClickable(true);
				sHolder.rightImage.setOnClickListener(this);

				// If there is no first image, the image view is cleared and centred, so a recycled
				// cell does not keep the previous stock's picture.
				if (left.imgs == null || left.imgs.size() == 0
						|| left.imgs.get(0) == null) {
					sHolder.leftImage.setScaleType(ScaleType.CENTER);
					sHolder.leftImage.setImageDrawable(null);
				} else {
					sHolder.leftImage.setScaleType(ScaleType.CENTER_CROP);
					sHolder.leftImage.setImageUrl(left.getWholeImgs().get(0));
				}

				// INVISIBLE keeps the badge's space in the layout, so cells line up whether or not
				// they are recommended.
				sHolder.leftRecommend.setVisibility(left.getIsRecommend() == 1 ? View.VISIBLE
						: View.INVISIBLE);

				sHolder.leftName.setText(left.name);
				sHolder.leftPrice.setText("\u00a5" + left.priceout);
				if (left.activityInfo != null
						&& !TextUtils.isEmpty(left.activityInfo.activityTag)) {
					sHolder.leftTags.setVisibility(View.VISIBLE);
					sHolder.leftTags.setText(left.activityInfo.activityTag);
				} else {
					sHolder.leftTags.setVisibility(View.GONE);
				}

				sHolder.leftSales.setVisibility(View.GONE);
				sHolder.leftTitleIcon.setVisibility(View.GONE);

				// The tags are reset on every bind, so a tap on a recycled cell opens the stock
				// shown now, not the one shown earlier.
				sHolder.leftImage.setTag(left);
				sHolder.leftLayout.setTag(left);
				// With an odd count the last row has no right item. For 5 stocks, row 2 checks
				// index 5 < 5, which is false, so the right cell is hidden.
				if (position * 2 + 1 < stockList.size()) {
					StockModel right = stockList.get(position * 2 + 1);
					sHolder.rightLayout.setVisibility(View.VISIBLE);
					if (right.imgs == null || right.imgs.size() == 0
							|| right.imgs.get(0) == null) {
						sHolder.rightImage.setScaleType(ScaleType.CENTER);
						sHolder.rightImage.setImageDrawable(null);
					} else {
						sHolder.rightImage.setScaleType(ScaleType.CENTER_CROP);
						sHolder.rightImage.setImageUrl(right.getWholeImgs().get(0));
					}

					sHolder.rightRecommend
							.setVisibility(right.getIsRecommend() == 1 ? View.VISIBLE
									: View.INVISIBLE);

					if (right.activityInfo != null
							&& !TextUtils
									.isEmpty(right.activityInfo.activityTag)) {
						sHolder.rightTags.setVisibility(View.VISIBLE);
						sHolder.rightTags.setText(right.activityInfo.activityTag);
					} else {
						sHolder.rightTags.setVisibility(View.GONE);
					}

					sHolder.rightSales.setVisibility(View.GONE);
					sHolder.rightTitleIcon.setVisibility(View.GONE);

					sHolder.rightName.setText(right.name);
					sHolder.rightPrice.setText("\u00a5" + right.priceout);

					sHolder.rightImage.setTag(right);
					sHolder.rightLayout.setTag(right);
				} else {
					sHolder.rightLayout.setVisibility(View.GONE);
				}
			}
		} else {
			// The buyer branch works out the empty state again from the list itself, not from the
			// value getCount left behind.
			empty = ArrayUtils.isListEmpty(buyerList);
			if (empty) {
				shopHolder.emptyView.setVisibility(View.VISIBLE);
				shopHolder.emptyView
						.setEmptyImg(R.drawable.biz_common_error_favorite_icon);
				shopHolder.emptyView.setEmptyDescVisable(false);
				shopHolder.content.setVisibility(View.GONE);
			} else {
				shopHolder.content.setVisibility(View.VISIBLE);
				shopHolder.emptyView.setVisibility(View.GONE);

				BuyerChannelItem buyerChannelItem = buyerList.get(position);
				final BuyerInfoModel buyer = buyerChannelItem.getBuyerInfo();

				// The header fields, the row click, the slot listeners and the follow button are
				// bound only when the item has buyer info, while the three preview slots below are
				// bound either way.
				if (buyer != null) {
					// buyerClickListener reads this tag back as a String buyer id.
					shopHolder.content.setTag(buyer.id);
					shopHolder.content.setOnClickListener(buyerClickListener);
					shopHolder.stateImage1.setOnClickListener(this);
					shopHolder.stateImage2.setOnClickListener(this);
					shopHolder.stateImage3.setOnClickListener(this);

					shopHolder.avatar.setDefaultResId(R.drawable.bz_biz_social_personal_center_default_avatar_bg);
					shopHolder.avatar.setCircleImageUrl(buyer.getWholeHead());
					shopHolder.name.setText(buyer.name);
					shopHolder.fansCount.setText(buyer.fans + "");

					// Whether the area line shows depends only on country, but its text comes from
					// getWholeAddr.
					if (TextUtils.isEmpty(buyer.country)) {
						shopHolder.area.setVisibility(View.GONE);
					} else {
						shopHolder.area.setVisibility(View.VISIBLE);
						shopHolder.area.setText(buyer.getWholeAddr());
					}
					if (TextUtils.isEmpty(buyer.signature)) {
						shopHolder.signature.setVisibility(View.GONE);
					} else {
						shopHolder.signature.setVisibility(View.VISIBLE);
						shopHolder.signature.setText(buyer.signature);
					}
					shopHolder.level.setData(buyer.getLevel());

					// The button state is taken from buyer.followed on every bind. This is what
					// turns the button back when a failed request triggers a redraw.
					if (buyer.followed) {
						shopHolder.followView.setSelected(true);
					} else {
						shopHolder.followView.setSelected(false);
					}

					shopHolder.followView.setTag(buyer.id);
					// A final copy lets the anonymous listener reach the holder that was bound for
					// this row.
					final ShopHolder followHolder = shopHolder;
					shopHolder.followView.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// The selection flips before the request is sent. Success stores the
							// new state in buyer.followed; failure redraws the rows from it.
							if (v.isSelected()) {
								followHolder.followView.setSelected(false);
								unfollowBuyer(buyer);
							} else {
								followHolder.followView.setSelected(true);
								followBuyer(buyer);
							}
						}
					});
				}

				// All three preview images are kept square, whether they show real data or the
				// placeholder icon.
				shopHolder.stateImage1.setAspectRatio(1, 1);
				shopHolder.stateImage2.setAspectRatio(1, 1);
				shopHolder.stateImage3.setAspectRatio(1, 1);
				ArrayList<BuyerStateItem> stateList = buyerChannelItem
						.getStateList();
				// Each of the three slots is filled from the item at the same index, or shows the
				// placeholder when the list is shorter or missing.
				if (stateList != null) {
					int size = stateList.size();
					bindStateItem(shopHolder.stateImage1, shopHolder.statePrice1, stateList, size,
							0);
					bindStateItem(shopHolder.stateImage2, shopHolder.statePrice2, stateList, size,
							1);
					bindStateItem(shopHolder.stateImage3, shopHolder.statePrice3, stateList, size,
							2);
				} else {
					bindStateItem(shopHolder.stateImage1, shopHolder.statePrice1, null, 0, 0);
					bindStateItem(shopHolder.stateImage2, shopHolder.statePrice2, null, 0, 1);
					bindStateItem(shopHolder.stateImage3, shopHolder.statePrice3, null, 0, 2);
				}
			}
		}
		return convertView;
	}

	/**
	 * Binds one preview slot. For example, with size 2, indexes 0 and 1 show their items and index
	 * 2 gets the no-data icon with its price hidden and no tag. Only stock items show a price. The
	 * tag is the item id, which onClick reads as a String.
	 */
	private void bindStateItem(WebImageView img, TextView price,
			ArrayList<BuyerStateItem> stateList, int size, int index) {
		if (size > index) {
			BuyerStateItem stateItem = stateList.get(index);
			if (stateItem.isStock()) {
				price.setVisibility(View.VISIBLE);
				price.setText("\u00a5" + stateItem.getPrice());
			} else {
				price.setVisibility(View.GONE);
			}
			img.setScaleType(ScaleType.CENTER_CROP);
			img.setImageUrl(stateItem.getWholeImage());
			img.setTag(stateItem.getId());
		} else {
			// Clearing the tag makes onClick ignore taps on a placeholder slot, even when the slot
			// once held an item in a recycled row.
			price.setVisibility(View.GONE);
			img.setScaleType(ScaleType.CENTER);
			img.setImageResource(R.drawable.bz_common_no_data_icon);
			img.setTag(null);
		}
	}

	@Override
	public void onClick(View v) {
		// A tap that Utils.isFastDoubleClick reports as too quick is dropped, so a double tap
		// opens the detail screen only once.
		if (Utils.isFastDoubleClick()) {
			return;
		}
		// Two groups of views end up here. Grid cells and their images carry a StockModel tag, and
		// buyer preview slots carry a String id tag. Both open the stock detail screen and log an
		// event with different parameters.
		if (v.getId() == R.id.wiv_biz_social_mine_left_image
				|| v.getId() == R.id.wiv_biz_social_mine_right_image
				|| v.getId() == R.id.ll_biz_social_mine_left
				|| v.getId() == R.id.ll_biz_social_mine_right) {
			StockModel stock = (StockModel) v.getTag();
			// The null check covers a view that has not yet been given a stock tag.
			if (stock != null) {
				String stockId = stock.id;
				TS2Act.toStockDetail(context, stockId, "8", "");

				Map<String, Object> params = new HashMap<>();

				params.put("stock_id", stock.getId());
				params.put("tabID", "0");
				MGVegetaGlass.instance().event("20000041", params);
			}

		} else if (v.getId() == R.id.wiv_buyer_shop_1
				|| v.getId() == R.id.wiv_buyer_shop_2
				|| v.getId() == R.id.wiv_buyer_shop_3) {
			String stockId = (String) v.getTag();
			// An empty or null tag means a placeholder slot, so nothing opens.
			if (!TextUtils.isEmpty(stockId)) {
				TS2Act.toStockDetail(context, stockId, "8", "");
				Map<String, String> params = new HashMap<String, String>();
				params.put("stock_id", stockId + "");
				MGVegetaGlass.instance().event("20000043", params);
			}
		}
	}

	/**
	 * Only stores the value; the list is not redrawn here. The value must be stockType or shopType
	 * to keep getItemViewType within the two view types.
	 */
	public void setListType(int type) {
		listType = type;
	}

	/**
	 * The argument is unboxed into the primitive field, so passing null throws a
	 * NullPointerException.
	 */
	public void setHidden(Boolean b) {
		hidden = b;
	}

	/**
	 * This listener is public and is attached to each buyer row's content view. It reads the buyer
	 * id tag, opens the buyer detail screen and logs the tap through both CollectUserData and
	 * MGVegetaGlass. Taps that Utils.isFastDoubleClick reports as too quick are ignored.
	 */
	public OnClickListener buyerClickListener = new OnClickListener() {
		public void onClick(View v) {
			if (!Utils.isFastDoubleClick()) {
				String id = (String) v.getTag();
				TS2Act.toBuyerDetail(context, id);
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("buyerid", id + "");
				CollectUserData.logEvent(context, "510071", "关注买手推荐点击", map);
				Map<String, String> params = new HashMap<>();
				params.put("buyer_id", id + "");
				MGVegetaGlass.instance().event("20000042", params);
			}
		}
	};

	public void setFavorItemClickListener(
			MyFavorItemClickListener favorItemClickListener) {
		this.favorItemClickListener = favorItemClickListener;
	}

	public static interface MyFavorItemClickListener {

		public void onFavorItemClick(String type, String itemid, String itemmsg);
	}

	/**
	 * The list is stored as given. getCount treats null the same as an empty list and shows the
	 * placeholder row.
	 */
	public void setStockList(ArrayList<StockModel> stockList) {
		this.stockList = stockList;
	}

	/**
	 * The list is stored as given. getCount and the buyer branch of getView both treat null as
	 * empty.
	 */
	public void setBuyerList(ArrayList<BuyerChannelItem> buyerList) {
		this.buyerList = buyerList;
	}

	public ArrayList<BuyerChannelItem> getBuyerList() {
		return buyerList;
	}

	public ArrayList<StockModel> getStockList() {
		return stockList;
	}

	/**
	 * The holder is created once per inflated stock row and kept in the row's tag, so rebinding
	 * avoids looking up every child view again. Each field has a left and a right copy, one for
	 * each cell of the pair.
	 */
	static class StockHolder implements Holder {

		TextView leftName;

		TextView rightName;

		WebImageView leftImage;

		WebImageView rightImage;

		ImageView leftRecommend;

		ImageView rightRecommend;

		TextView leftPrice;

		TextView rightPrice;

		TextView leftTags;

		TextView rightTags;

		ImageView leftTitleIcon;

		ImageView rightTitleIcon;

		TextView leftSales;

		TextView rightSales;

		RelativeLayout leftLayout;

		RelativeLayout rightLayout;

		ViewGroup content;

		TipViewPage emptyView;
	}

	/**
	 * The holder is created once per inflated buyer row and kept in the row's tag. The three image
	 * and price pairs are the preview slots that bindStateItem fills by index.
	 */
	static class ShopHolder implements Holder {

		ViewGroup content;

		WebImageView avatar;

		TextView name;

		LevelRatingBar level;

		TextView fansCount;

		TextView area;

		FollowView followView;

		TextView signature;

		TextView statePrice1;

		TextView statePrice2;

		TextView statePrice3;

		WebImageView stateImage1;

		WebImageView stateImage2;

		WebImageView stateImage3;

		TipViewPage emptyView;
	}

	/**
	 * Sends the unfollow request with the buyer id. The button state was already changed by the
	 * caller; success clears buyer.followed, and failure redraws the rows, which turns the
	 * button back.
	 */
	private void unfollowBuyer(final BuyerInfoModel buyer) {
		// The request carries only the buyer id, taken from the same model whose followed flag the
		// callbacks change.
		HashMap<String, String> postData = new HashMap<String, String>();
		postData.put("buyer_id", buyer.id);

		FollowApi.buyer_unfollow(null, postData,
				new HttpCallBackBiz<BaseResp>() {

					@Override
					public void onSuccess(BaseResp result) {
						// Only the model changes here. The button already shows the new state, and
						// later binds read it from this flag.
						buyer.followed = false;
					}

					@Override
					public void onFail(Exception e) {
						// buyer.followed still holds the old value, so the redraw sets the button
						// back to match it.
						notifyDataSetChanged();
					}
				}, FollowClickListenerType.FromBuerMineFollow);

	}

	/**
	 * Sends the follow request with the buyer id. As with unfollow, success sets buyer.followed
	 * and failure redraws the rows.
	 */
	private void followBuyer(final BuyerInfoModel buyer) {
		HashMap<String, String> postData = new HashMap<String, String>();
		postData.put("buyer_id", buyer.id);

		FollowApi.buyer_follow(null, postData,
				new HttpCallBackBiz<BaseResp>() {

					@Override
					public void onSuccess(BaseResp result) {
						// Setting the flag makes later binds of this row show the button as
						// followed, which is what it already shows.
						buyer.followed = true;
					}

					@Override
					public void onFail(Exception e) {
						// The flag was never set to true, so the redraw turns the button back to
						// not followed.
						notifyDataSetChanged();
					}
				}, FollowClickListenerType.FromBuerMineFollow);
	}

}
