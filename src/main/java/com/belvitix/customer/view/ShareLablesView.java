/*
 * Shows the tags attached to a shared order as tappable chips in a flow layout, with an optional
 * toggle icon beside them. init inflates the layout and picks a page name from the type of the
 * hosting activity. setData stores the list and calls refreshLabels, which rebuilds every chip.
 * What a tap does depends on the ClickType and parameter map given through setParams. In the
 * OrderComment and ShareTab modes a tap only reads the tag. The MineShare, ShareDetail and
 * ShareTags modes write the tag id into that shared map, so setParams must have supplied a
 * mutable, non-null map before a tag is tapped.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.MainActivity;
import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.ShareLable;
import com.belvitix.customer.biz.share.MineShareOrderAct;
import com.belvitix.customer.biz.share.ShareOrderDetailAct;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TSAppUtil;
import com.ixronex.utils.TypeEnum.ClickType;
import com.belvitix.customer.util.Utils;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 晒单标签View
 */
public class ShareLablesView extends LinearLayout {

	ImageView toggleView;
	FlowLayout tagFlowLayout;
	ClickType clickType;

	/**
	 * Replaced as a whole by setData and read on every refresh. Null entries are tolerated and
	 * skipped.
	 */
	private ArrayList<ShareLable> labels;
	private Context context;
	String pageName; // 埋点"页面"参数
	Map<String, String> params;
	String eventMine = "0"; // "0代表（个人主页），1代表（ta人主页）"
	String eventOther = "1";
	String tabShared = "0"; // ("我的晒单/ta的晒单",0代表我的/ta的晒单，1代表我的/ta赞过的晒单）
	String tabLiked = "1";

	public ShareLablesView(final Context context) {
		super(context);
		init(context);
	}

	public ShareLablesView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ShareLablesView(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Inflating first makes findViewById see the children of the inflated layout. The context is
	 * stored because the click handlers use it to open dialogs and activities.
	 */
	private void init(final Context context) {
		View.inflate(context, R.layout.layout_share_lables, this);
		this.context = context;
		tagFlowLayout = (FlowLayout) findViewById(R.id.tagFlowLayout);
		toggleView = (ImageView) findViewById(R.id.toggle);
		// The instanceof chain is checked in order. For an activity of any other type pageName
		// stays null.
		if (context instanceof MineShareOrderAct) {// 个人主页和ta人主页
			if (((MineShareOrderAct) this.context).isSelf) {// 个人主页
				pageName = "个人主页";
			} else {// ta人主页
				pageName = "ta人主页";
			}
		} else if (context instanceof ShareOrderDetailAct) {// 晒单详情页
			pageName = "晒单详情页";
		} else if (context instanceof MainActivity) {// 淘星球列表页
			pageName = "淘星球列表页";
		}
	}

	/**
	 * The toggle's visibility is updated before the chips are rebuilt. Chips are rebuilt even when
	 * the list is null or empty, so old chips never linger.
	 */
	public void setData(final ArrayList<ShareLable> data,
			final Boolean isShowToggle) {
		labels = data;

		toggleView.setVisibility(isShowToggle ? View.VISIBLE : View.GONE);

		refreshLabels();
	}

	public void setData(final ArrayList<ShareLable> data) {
		setData(data, true);
	}

	private void fillSampleLabels() {
		labels = new ArrayList<ShareLable>();
		ShareLable lableOne = new ShareLable();
		lableOne.id = 1;
		lableOne.tag_name = "name1";

		ShareLable lableTwo = new ShareLable();
		lableTwo.id = 11;
		lableTwo.tag_name = "name11";

		ShareLable lableThree = new ShareLable();
		lableThree.id = 12;
		lableThree.tag_name = "name12";

		labels.add(lableOne);
		labels.add(lableTwo);
		labels.add(lableThree);

		labels.add(lableThree);
		labels.add(lableThree);
		labels.add(lableThree);
	}

	/**
	 * The container is made visible and cleared before the empty check. A null or empty list
	 * therefore leaves a visible but empty flow layout rather than stale chips.
	 */
	private void refreshLabels() {
		tagFlowLayout.setVisibility(View.VISIBLE);
		tagFlowLayout.removeAllViews();
		if (ArrayUtils.isNullOrEmpty(labels)) {
			return;
		}
		for (final ShareLable lable : labels) {
			if (lable == null) {
				continue;
			}
			TextView tagTextView = new TextView(getContext());
			// Each chip has a fixed height of 23dp and a width that wraps its text.
			tagTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					Utils.dipToPx(getContext(), 23.0F)));
			tagTextView.setBackgroundResource(R.drawable.share_comment_tag_bg);
			// Converts 1dp to pixels once so the padding scales with screen density. If 1dp is
			// 3px, the chip gets 30px on the left and 15px on the right.
			int uinit = Utils.dipToPx(getContext(), 1.0F);
			tagTextView.setPadding(10 * uinit, 0, 5 * uinit, 0);
			tagTextView.setTextColor(getResources().getColor(R.color.comm_text_black_5));
			tagTextView.setText(lable.tag_name);
			tagTextView.setGravity(Gravity.CENTER);
			// The listener captures this chip's label as a final variable, so each chip acts on
			// its own tag. It reads clickType at tap time, so a later setParams call changes what
			// existing chips do. With a null clickType a tap does nothing.
			tagTextView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (clickType != null) {
						if (clickType == ClickType.OrderComment) {
							// Nothing happens until the user confirms. The negative button is a
							// no-op, so cancelling leaves the tag in place.
							Utils.showConfirmDialog(context, "确定删除该标签？",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface arg0, int arg1) {
											Intent intent = new Intent("order_comment_tag_choose");
											// The tag id is sent as a string extra on a bus
											// intent, not a started activity. Only bus subscribers
											// for this action react.
											intent.putExtra("tagId", "" + lable.id);
											TSAppUtil.getBus().post(intent);// 发通知到订单评论页，去掉该标签
										}
									}, new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface arg0, int arg1) {
										}
									});
						} else if (clickType == ClickType.ShareTab) {// 晒单Tab
							TS2Act.toShareList(context, "" + lable.id, lable.tag_name,
									clickType.mType);
							TCAgent.onEvent(context, "淘星球列表页－晒单内容标签描述点击", "标签");
							CollectUserData.trackWithUser(context, "510009", "晒单标签点击", params);
						} else if (clickType == ClickType.MineShare) {// 我的晒单二级页
							// Writes into the caller's own map, so the tagId stays there for any
							// later tracking call that reuses the same map.
							params.put("tagId", "" + lable.id);
							String isSame = params.get("isSame");
							// Only the exact string "true" selects event 510041. A missing value
							// or any other value falls through to 510017.
							if (!TextUtils.isEmpty(isSame) && "true".equals(isSame)) {
								CollectUserData.trackWithUser(context, "510041", "晒单标签点击",
										params);
							} else {
								CollectUserData.trackWithUser(context, "510017", "晒单标签点击",
										params);
							}
							// 自定义埋点
							String eventType = params.get("eventType");
							String tabType = params.get("tabType");
							// If either key is missing, the tap is still tracked above but no
							// TCAgent event is sent.
							if (TextUtils.isEmpty(eventType)
									|| TextUtils.isEmpty(tabType)) {
								return;
							}
							// eventType "0" picks the own-page events and "1" the other-user
							// events. tabType "0" means the shared tab and "1" the liked tab. For
							// example, eventType "1" with tabType "0" sends the other-user
							// shared-tab event. Any other value sends nothing.
							if (eventMine.equals(eventType)) {// 个人主页
								if (tabType.equals(tabShared)) {
									TCAgent.onEvent(context, "个人主页－我的晒单晒单内容标签点击",
											"我的晒单标签");
								} else if (tabType.equals(tabLiked)) {
									TCAgent.onEvent(context, "个人主页－我赞过的晒单晒单内容标签点击",
											"我赞过的晒单标签");
								}
							} else if (eventOther.equals(eventType)) {// ta人主页
								if (tabType.equals(tabShared)) {
									TCAgent.onEvent(context, "ta人主页－ta的晒单晒单内容标签点击",
											"ta的晒单标签");
								} else if (tabType.equals(tabLiked)) {
									TCAgent.onEvent(context, "ta人主页－ta赞过的晒单晒单内容标签点击",
											"ta赞过的晒单标签");
								}
							}
						} else if (clickType == ClickType.ShareDetail) {// 晒单详情页
							params.put("tagId", "" + lable.id);
							TS2Act.toShareList(context, "" + lable.id, lable.tag_name,
									clickType.mType);
							CollectUserData.trackWithUser(context, "510012", "晒单标签点击", params);
						} else if (clickType == ClickType.ShareTags) {// 晒单所有标签页
							params.put("tagId", "" + lable.id);
							CollectUserData.trackWithUser(context, "510021", "晒单标签点击", params);
						}
					}
				}
			});
			tagFlowLayout.addView(tagTextView);
		}
	}

	/**
	 * Stores the map by reference rather than copying it. Tag taps later add tagId entries to this
	 * same map.
	 */
	public void setParams(Map<String, String> params, ClickType clickType) {
		this.params = params;
		this.clickType = clickType;
	}
}
