/*
 * Expandable list adapter for trade messages, with one header group per day and one row per
 * message. The constructor and updateConversation rebuild SystemMessageData from the conversation,
 * and every count, getter and view reads its groupEntries list by position. Each row binds image,
 * title, digest, time and jump URL from the message's attributes. The jump URL is stored as the
 * row container's tag so one shared click listener can open it.
 */
package com.belvitix.customer.biz.hx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.TSConst;
import com.belvitix.customer.biz.hx.CommonUtils;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;

import java.util.concurrent.TimeUnit;

/**
 * 交易信息的adapter
 */
public class TradeMessageAdapter extends BaseExpandableListAdapter {

	Context context;
	SystemMessageData messageData;
	LayoutInflater inflater;
	/**
	 * Row image height is one third of the screen width minus 54dp, computed once; with a 1080px
	 * screen and 54dp = 162px, it is (1080 − 162) × 0.333 ≈ 306px.
	 */
	int imageHeight = 0;

	/**
	 * 交易信息的adapter
	 */
	public TradeMessageAdapter(Context context,
			EMConversation emConversation) {
		this.context = context;
		this.messageData = SystemMessageData.fromConversation(emConversation);
		this.inflater = LayoutInflater.from(context);
		imageHeight = (int) ((Utils.getScreenWidth(context) - Utils.dipToPx(context,
				54.0F)) * 0.33333334f);
	}

	@Override
	public int getGroupCount() {
		// Returns 0 while no grouping exists, so the list shows nothing instead of failing.
		return messageData == null || messageData.groupEntries == null ? 0
				: messageData.groupEntries.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Only the null data case is guarded; groupPosition must be a valid index into
		// groupEntries.
		return messageData == null || messageData.groupEntries == null ? 0
				: messageData.groupEntries.get(groupPosition).getValue().size();
	}

	public String getGroupKey(int groupPosition) {
		return messageData.groupEntries.get(groupPosition).getKey();
	}

	public EMMessage getMessage(int groupPosition, int childPosition) {
		return messageData.groupEntries.get(groupPosition).getValue()
				.get(childPosition);
	}

	@Override
	public Object getGroup(int groupPosition) {
		return getGroupKey(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getMessage(groupPosition, childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, which fits hasStableIds returning false, since positions shift
		// when the data is rebuilt.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Rows are not selectable; clicks are handled by the listener on each row's container
		// instead.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupView groupView;
		if (null == convertView) {
			groupView = new GroupView();
			// Inflated without a parent, so the header's layout params are set explicitly: full
			// width and 27dp high.
			convertView = inflater.inflate(R.layout.ts_item_trade_head, null);
			groupView.dateView = (TextView) convertView
					.findViewById(R.id.tvDate);
			convertView.setTag(groupView);
			convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, Utils
							.dipToPx(context, 27.0F)));
		} else {
			groupView = (GroupView) convertView.getTag();
		}
		String date = getGroupKey(groupPosition);
		groupView.dateView.setText(date);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildView childView;
		if (null == convertView) {
			childView = new ChildView();
			convertView = inflater.inflate(R.layout.ts_item_trade_general,
					null);
			childView.container = convertView
					.findViewById(R.id.container_et);
			childView.image = (WebImageView) convertView.findViewById(R.id.webImageView);
			// The cast requires the image's parent in the row layout to be a LinearLayout.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) childView.image.getLayoutParams();
			params.height = imageHeight;
			childView.image.setLayoutParams(params);
			childView.titleView = (TextView) convertView.findViewById(R.id.titleTextView);
			childView.descView = (TextView) convertView.findViewById(R.id.descTextView);
			childView.timeView = (TextView) convertView.findViewById(R.id.timeTextView);
			childView.container.setOnClickListener(itemClickListener);
			convertView.setTag(childView);
		} else {
			childView = (ChildView) convertView.getTag();
		}
		EMMessage message = getMessage(groupPosition, childPosition);
		// If the image attribute is missing, the image URL is cleared so a recycled row does not
		// keep the image it showed before.
		try {
			String imgUrl = TSConst.IMAGE_HOST
					+ message.getStringAttribute(SystemMessageData.ext.stockImageUrlKey);
			childView.image.setImageUrl(imgUrl);
		} catch (EaseMobException e) {
			childView.image.setImageUrl(null);
		}

		// Uses the title attribute first and falls back to trade_title when it is missing or
		// empty. If both fail, title stays null and the text view is cleared.
		String title = null;
		try {
			title = message.getStringAttribute(SystemMessageData.ext.titleKey);
		} catch (Exception e) {
		}
		if (TextUtils.isEmpty(title)) {
			try {
				title = message.getStringAttribute(SystemMessageData.ext.tradeTitleKey);
			} catch (Exception e) {
			}
		}
		childView.titleView.setText(title);

		// Any exception here leaves the text that the recycled row held before.
		try {
			childView.descView.setText(CommonUtils.getMessageDigest(message,
					context));
		} catch (Exception e) {
		}
		try {
			String time = Utils.formatRelativeTime(message.getMsgTime(),
					TimeUnit.MILLISECONDS);
			childView.timeView.setText(time);
		} catch (Exception e) {
		}

		String jumpUrl = null;
		try {
			jumpUrl = message.getStringAttribute(SystemMessageData.ext.jumpUrlKey)
					.replace("AMCustomerURL", "amcustomerurl");
		} catch (Exception e) {
		}
		// Set on every bind, so a recycled row always carries the URL of the message it now shows.
		childView.container.setTag(jumpUrl);
		return convertView;
	}

	/**
	 * One listener is shared by all rows and reads the URL from the clicked container's tag; a
	 * null or empty URL is ignored.
	 */
	private View.OnClickListener itemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			String jumpUrl = (String) v.getTag();
			if (!TextUtils.isEmpty(jumpUrl)) {
				TS2Act.toUri(v.getContext(), jumpUrl);
			}
		}
	};

	/**
	 * Rebuilds the whole day grouping from the conversation, then notifies the list so counts and
	 * views are re-read.
	 */
	public void updateConversation(EMConversation emConversation) {
		this.messageData = SystemMessageData.fromConversation(emConversation);
		notifyDataSetChanged();
	}

	/**
	 * View holders are kept in each convertView's tag so recycled rows skip the findViewById
	 * lookups.
	 */
	static class GroupView {
		TextView dateView;
	}

	static class ChildView {
		View container;
		WebImageView image;
		TextView titleView;
		TextView descView;
		TextView timeView;
	}
}
