/*
 * Cart section for one buyer: a header with avatar, name, level rating and contact button, a group
 * select-all icon, and a list of SkuItemView rows. Each row added through addSkuItem is wired both
 * ways: the group observes the row and the row observes the group. Messages travel as Intents told
 * apart by their action string. A row change updates the group icon and is passed upward as a
 * group-changed intent. A cart-wide select command is sent down to the rows, and a row delete
 * removes that row. The group also adds up its rows' prices and collects their stock parameters
 * for an order.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.BuyerInfoModel;
import com.jalvatro.bizcommon.commonapi.modle.StockParam;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SkuGroupView extends ObservableLinearLayout implements TsObserver {

	ViewGroup headerContainer;
	ViewGroup skuListContainer;
	ImageView selectAllIcon;
	WebImageView avatarView;
	TextView nameView;
	TextView contactButton;
	LevelRatingBar levelRatingBar;
	/**
	 * Comma-joined stock ids with a trailing comma, for example "12,34,". It is set only by
	 * getOrderParams and is null before the first call.
	 */
	String stockIds;
	private loadListener loadListener;
	Context context;
	/**
	 * Stays "0" until setData supplies the buyer's id. Profile taps open whatever id is current.
	 */
	String buyerId = "0"; // 购物车进入买手个人主页的入口参数

	private OnClickListener viewProfileClickListener = new OnClickListener() {
		@Override
		public void onClick(final View v) {
			// The double-click guard drops rapid repeat taps, so the profile screen is not opened
			// twice.
			if (!Utils.isDoubleClick()) {// 防止重复点击
				TS2Act.toBuyerDetail(getContext(), buyerId);
				if (context != null) {
					Map<String, String> params = new HashMap<String, String>();
					params.put("buyerid", buyerId);
					CollectUserData.trackWithUser(context, "10067", "买手名片", params);
				}
			}
		}
	};

	public SkuGroupView(final Context context) {
		super(context);
		init(context);
	}

	public SkuGroupView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SkuGroupView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(final Context context) {
		this.context = context;
		View.inflate(context, R.layout.layout_sku_group, this);
		headerContainer = (ViewGroup) findViewById(R.id.headerPanel);
		skuListContainer = (ViewGroup) findViewById(R.id.skuListContaner);
		selectAllIcon = (ImageView) findViewById(R.id.selectAll);
		avatarView = (WebImageView) findViewById(R.id.avatar);
		nameView = (TextView) findViewById(R.id.name);
		contactButton = (TextView) findViewById(R.id.contact);
		levelRatingBar = (LevelRatingBar) findViewById(R.id.levelRatingBar);

		contactButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				// The tag holds the BuyerInfoModel set in setData, so setData must run before this
				// button can be tapped.
				BuyerInfoModel model = (BuyerInfoModel) v.getTag();
				String huanxinName = model.getEasemob_username();// 环信名称
				String nickName = model.getName();// 买手昵称
				String userId = model.getId();// 买手id
				Context ctx = v.getContext();
				if (ctx != null) {
					// A user who passes the first login check still has to pass ensureLoggedIn
					// before the chat opens. Users who fail the first check go to the login screen
					// instead.
					if (UserManager.isLoggedIn2(ctx)) {
						if (UserManager.ensureLoggedIn(ctx)) {
							openChat(v.getContext(), huanxinName, nickName, userId);
						}
					} else {
						TS2Act.toLogin(v.getContext());
					}
				}

				// 埋点
				Map<String, String> params = new HashMap<String, String>();
				params.put("buyerid", model.getId());
				CollectUserData.trackWithUser(ctx, "10068", "联系买手", params);

			}
		});

		selectAllIcon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				if (selectAllIcon.isSelected()) {
					selectAllIcon.setSelected(false);
					setAllSelected(false);
				} else {
					selectAllIcon.setSelected(true);
					setAllSelected(true);
				}
			}
		});
	}

	public boolean isSelectAllChecked() {
		return selectAllIcon.isSelected();
	}

	/**
	 * Rows are stretched to full width. The two observer links let the group hear row changes and
	 * let rows receive group-wide select commands.
	 */
	public void addSkuItem(final SkuItemView skuItem) {
		skuItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		skuListContainer.addView(skuItem);
		addObserver(skuItem);
		skuItem.addObserver(this);
	}

	/**
	 * Adds up getSumPriceForOutput over every row. Each child of the list container is cast to
	 * SkuItemView, so only rows added through addSkuItem may live there.
	 */
	public int getGroupSumPrice() {
		int count = skuListContainer.getChildCount();
		int sumPrice = 0;
		for (int i = 0; i < count; i++) {
			SkuItemView skuItem = (SkuItemView) skuListContainer.getChildAt(i);
			sumPrice += skuItem.getSumPriceForOutput();
		}
		return sumPrice;
	}

	/**
	 * Rows that return null stock parameters are left out of both the list and the stockIds
	 * string. For example, rows with ids 12 and 34 plus one null row give two params and "12,34,".
	 */
	public ArrayList<StockParam> getOrderParams() {
		StringBuffer stockIdBuffer = new StringBuffer();
		int count = skuListContainer.getChildCount();
		ArrayList<StockParam> list = new ArrayList<StockParam>();
		for (int i = 0; i < count; i++) {
			SkuItemView skuItem = (SkuItemView) skuListContainer.getChildAt(i);
			StockParam stockParam = skuItem.getStockParams();
			if (stockParam != null) {
				list.add(stockParam);
				stockIdBuffer.append(stockParam.getStock_id()).append(",");
			}
		}
		stockIds = stockIdBuffer.toString();
		return list;
	}

	public String getStockIds() {
		return stockIds;
	}

	/**
	 * 设置全选状态，并通知观察者
	 */
	public void setAllSelected(final boolean isAllSelected) {
		// The group icon itself is not changed here. The click handler sets it, and onChanged
		// relies on row updates to bring it back in line.
		Intent intent = new Intent("action_sku_group_all_select_changed");
		intent.putExtra("isChecked", isAllSelected);
		setChanged();
		notifyObservers(intent);
	}

	@Override
	public void onChanged(final ObservableLinearLayout observer, final Object obj) {
		Intent intent = (Intent) obj;
		// After any row's check state changes, the group icon is recomputed and a group-changed
		// intent is sent upward so listeners can refresh totals.
		if (intent.getAction().equals("action_sku_item_changed")) {// sku子项选中状态改变
			if (isAllItemsChecked()) {
				selectAllIcon.setSelected(true);
			} else {
				selectAllIcon.setSelected(false);
			}
			// 通知分组状态已改变
			Intent sumPriceIntent = new Intent("action_sku_group_changed");
			setChanged();
			notifyObservers(sumPriceIntent);
		} else if (intent.getAction().equals("action_shopping_cart_changed")) {// 设置子项的选中状态
			boolean isChecked = intent.getBooleanExtra("isChecked", false);
			setAllSelected(isChecked);
		} else if (intent.getAction().equals("action_sku_item_del")) {// 子项删除
			// The row to remove is the sender of the intent. The parent is asked to relayout
			// because this group's height has shrunk.
			skuListContainer.removeView(observer);
			getParent().requestLayout();
		}
	}

	/**
	 * 判断分组中的单品是否全部选中
	 */
	private boolean isAllItemsChecked() {
		// An empty group returns true, so a group with no rows shows as fully selected after a row
		// change.
		int count = skuListContainer.getChildCount();
		for (int i = 0; i < count; i++) {
			SkuItemView view = (SkuItemView) skuListContainer.getChildAt(i);
			if (!view.isSkuChecked()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The screening flag only enables or disables the select-all icon. The name and avatar share
	 * one profile listener, which reads the buyerId stored here.
	 */
	public void setData(final BuyerInfoModel model, final Boolean screening) {
		buyerId = model.id;
		selectAllIcon.setEnabled(screening);
		avatarView.setCycleImageUrl(model.getWholeHead());
		nameView.setText(model.getName());
		contactButton.setTag(model);
		levelRatingBar.setData(model.getLevel());
		nameView.setOnClickListener(viewProfileClickListener);
		avatarView.setOnClickListener(viewProfileClickListener);
	}

	/**
	 * Opens the chat with the buyer (the IM route takes the buyer's user id).
	 */
	final void openChat(final Context context, final String huanxinName, final String nickName,
			final String userId) {
		com.jalvatro.bizcommon.jump.TS2Act.toChat(context, userId);
	}

	/**
	 * Only stores the listener.
	 */
	public void setLoadListener(final loadListener loadListener) {
		this.loadListener = loadListener;
	}

	public interface loadListener {
		public void onLoadStart();
		public void onLoadFinish();
	}

}
