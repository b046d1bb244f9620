/*
 * Feeds an expandable list of activity messages. The constructor and setMessages group a
 * SysMessage list through SystemMessageData, whose groups entries each pair a key with a message
 * list, and the list callbacks index into those entries. Group headers render as empty views, so
 * only child rows show content. Each child row binds an optional banner, text and send time, and
 * stores its message on the clickable container. The adapter itself listens on that container: it
 * logs an event chosen by message type and opens the message's jump URL.
 */
package com.belvitix.customer.biz.social.im.syscontacts.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.imbase.msg.modle.SysMessage;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.module.im.ui.utils.DateUtil;
import com.taltedex.amutil.application.TSAppUtil;

import java.util.HashMap;
import java.util.List;

public class ActivityMessageAdapter extends BaseExpandableListAdapter implements View.OnClickListener {

	Context context;
	/**
	 * Replaced wholesale by setMessages; every accessor reads it by position, so positions are
	 * only valid for the current grouping.
	 */
	SystemMessageData data;
	LayoutInflater inflater;

	String type;

	public ActivityMessageAdapter(Context context, List<SysMessage> list, String type) {
		try {
			Class<BreakPreverified> clazz = BreakPreverified.class;
		} catch (Throwable t) {
		}
		this.context = context;
		this.type = type;
		this.data = SystemMessageData.fromMessages(list);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getGroupCount() {
		return data != null && data.groups != null ? data.groups.size() : 0;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The null checks cover a missing grouping, but an out-of-range groupPosition still throws
		// from the list.
		return data != null && data.groups != null ? data.groups.get(groupPosition).getValue().size()
				: 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return getGroupKey(groupPosition);
	}

	public String getGroupKey(int groupPosition) {
		return data.groups.get(groupPosition).getKey();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getChildMessage(groupPosition, childPosition);
	}

	public SysMessage getChildMessage(int groupPosition, int childPosition) {
		return data.groups.get(groupPosition).getValue().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids restart at 0 in each group, so they are not unique across groups, which
		// matches hasStableIds returning false.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public int getChildTypeCount() {
		return 1;
	}

	@Override
	public int getChildType(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		// Any recycled view is returned unchanged, so group headers carry no visible content.
		return convertView == null ? new View(context) : convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ActivityMessageAdapter$ViewHolder holder = null;
		// New rows are inflated without a parent and tagged with their holder; recycled rows get
		// their holder back from that tag.
		if (convertView == null) {
			holder = new ActivityMessageAdapter$ViewHolder();
			convertView = inflater.inflate(2130969114, null);
			holder.container = (RelativeLayout) convertView.findViewById(2131625834);
			holder.image = (WebImageView) convertView.findViewById(2131625835);
			holder.contentView = (TextView) convertView.findViewById(2131625836);
			holder.timeView = (TextView) convertView.findViewById(2131625837);
			holder.divider = convertView.findViewById(2131624708);
			convertView.setTag(holder);
		} else {
			holder = (ActivityMessageAdapter$ViewHolder) convertView.getTag();
		}
        bindChild(groupPosition, childPosition, holder);
		// The message is stored under the same tag key that onClick reads, so both keys must stay
		// equal.
		holder.container.setTag(2131623962,getChildMessage(groupPosition, childPosition));
		holder.container.setOnClickListener(this);
		return convertView;
	}

	private void bindChild(int groupPosition, int childPosition, ActivityMessageAdapter$ViewHolder holder) {
		String bannerUrl = null;
		String content = null;
		final SysMessage msg = getChildMessage(groupPosition, childPosition);
        String type = null;
        // Both text fields are read before msg_type, so an exception from the text map also leaves
        // type null. That row then gets the grey divider, with its image and content hidden.
        try{
			bannerUrl = msg.getMsg_text().get("bannerImg");
			content = msg.getMsg_text().get("content");
            type = msg.getMsg_type();
        }catch(Exception e){

        }

		//横线颜色适配banner活动
		if("subject_banner".equals(type)) {
			holder.divider.setBackgroundColor(Color.parseColor("#ffffff"));
		}else{
			holder.divider.setBackgroundColor(Color.parseColor("#e5e5e5"));
		}
		if(!TextUtils.isEmpty(bannerUrl)) {
			holder.image.setVisibility(View.VISIBLE);
			// The banner spans the screen width minus 20dp, with 10dp side margins. E.g. on a
			// 1080px screen where 20dp is 60px, the width is 1020 and the height is
			// (int)(0.46760562*1020)=476.
			int width=Utils.getScreenWith(context)-Utils.dip2px(TSAppUtil.application,20);
			int high=(int) (0.46760562f*width);
			android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(width,high);
			layoutParams.rightMargin = Utils.dip2px(context, 10);
			layoutParams.topMargin = Utils.dip2px(context,18);
			layoutParams.leftMargin = Utils.dip2px(context,10);
			holder.image.setLayoutParams(layoutParams);
			// The stored banner value is always prefixed with the image host.
			holder.image.setImageUrl(TSConst.IMG_HOST + bannerUrl);
		}else{
			holder.image.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(content)) {
			holder.contentView.setVisibility(View.VISIBLE);
			holder.contentView.setText(content);
		}else{
			holder.contentView.setVisibility(View.GONE);
		}
		// send_time is in seconds, and multiplying by 1000L in long arithmetic gives milliseconds,
		// e.g. 1500000000 becomes 1500000000000. Only positive times are shown; zero or negative
		// hides the time view.
		if(msg.getSend_time()>0) {
			holder.timeView.setVisibility(View.VISIBLE);
			holder.timeView.setText(DateUtil.getDateString(msg.getSend_time()*1000L));
		}else{
			holder.timeView.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Rows are not selectable through the list; taps are handled by the container's own
		// listener instead.
		return false;
	}

	/**
	 * Rebuilds the grouping from the new list and triggers a redraw; positions taken before the
	 * call no longer apply.
	 */
	public void setMessages(List<SysMessage> mMessages) {
		data = SystemMessageData.fromMessages(mMessages);
		notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// Only the container's id is handled, matching the view that getChildView registers this
		// adapter on.
		switch (v.getId()){
			case 2131625834:
				// Reads back the message that getChildView stored under the same key.
				final SysMessage msg = (SysMessage)v.getTag(2131623962);
				String jumpURL = msg.getMsg_text().get("jumpURL");
				// The event is logged with an empty map, and its id depends only on whether the
				// message type is subject_banner.
				HashMap<String, Object> map = new HashMap<>();
				String msgType=msg.getMsg_type();
				if("subject_banner".equals(msgType)){//subject_banner活动
					MGVegetaGlass.instance().event("10000148", map);
				}else{//一般活动
					MGVegetaGlass.instance().event("10000149", map);
				}
				// Navigation happens after logging and only for a non-empty jumpURL.
				if (!TextUtils.isEmpty(jumpURL)) {
					TS2Act.toUri(v.getContext(), jumpURL);
				}
				break;
		}
	}
}
