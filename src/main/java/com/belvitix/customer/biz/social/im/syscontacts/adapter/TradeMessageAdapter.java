/*
 * Shows system messages in an ExpandableListView. SystemMessageData.fromMessages turns them into a
 * list of keyed entries, and each entry's value is its list of child messages. Group rows are
 * empty views, so only child rows show content. Each child row reads content, title, stock image,
 * send time, jump URL and order id from msg_text, each read guarded so one bad field does not stop
 * the rest. The row's URL, message id and order id are stored as tags on its container. A single
 * shared click listener reads those tags, sends two analytics events when the adapter's type is
 * Trade, and opens the URL if it is present. setMessages rebuilds the grouping and refreshes the
 * list.
 */
package com.belvitix.customer.biz.social.im.syscontacts.adapter;

import com.belvitix.customer.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.constant.SysContactType.SysmsgType;
import com.jalvatro.bizcommon.imbase.msg.modle.SysMessage;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.module.im.ui.utils.DateUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeMessageAdapter extends BaseExpandableListAdapter {

    Context context;
    LayoutInflater inflater;
    /**
     * data.groups is indexed by group position. An entry's key is what getGroup returns, and its
     * value list supplies the children.
     */
    SystemMessageData data;
    /**
     * clickListener compares this with SysmsgType.Trade.mType to decide whether to send the
     * analytics events.
     */
    String type;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildMessage(groupPosition, childPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupKey(groupPosition);
    }

    public TradeMessageAdapter(Context context, List<SysMessage> messages, String type) {
        this.type = type;
        this.context = context;
        this.data = SystemMessageData.fromMessages(messages);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // A null data object or a null group list reports zero groups.
        return this.data != null && data.groups != null ? this.data.groups.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count comes from the group's own message list, so groupPosition must be below
        // getGroupCount.
        return this.data != null && data.groups != null ? this.data.groups.get(groupPosition).getValue().size() : 0;
    }

    public String getGroupKey(int groupPosition) {
        return this.data.groups.get(groupPosition).getKey();
    }

    public SysMessage getChildMessage(int groupPosition, int childPosition) {
        return this.data.groups.get(groupPosition).getValue().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups because only childPosition is used, which matches
        // hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Groups render as a blank View with no content, and a recycled group view is returned
        // unchanged.
        return convertView == null ? new View(context) : convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildView holder;
        if (convertView == null) {
            holder = new ChildView();
            convertView = inflater.inflate(R.layout.item_trade_message, null);
            holder.container = convertView.findViewById(R.id.container);
            holder.image = (WebImageView) convertView.findViewById(R.id.stock_image);
            holder.stockText = (TextView) convertView.findViewById(R.id.stock_info);
            holder.titleText = (TextView) convertView.findViewById(R.id.title);
            holder.contentText = (TextView) convertView.findViewById(R.id.content);
            holder.timeText = (TextView) convertView.findViewById(R.id.time);
            // The listener is attached once, at inflation. It is shared and reads the per-row
            // tags, so rebinding does not need a new one.
            holder.container.setOnClickListener(clickListener);
            convertView.setTag(holder);
        } else {
            holder = (ChildView) convertView.getTag();
        }
        SysMessage sysMessage = getChildMessage(groupPosition, childPosition);
        try {
            holder.contentText.setText((CharSequence) sysMessage.getMsg_text().get("content"));
        } catch (Exception e) {
        }
        try {
            String stockImage = sysMessage.getMsg_text().get("stock_imageUrl");
            if (!TextUtils.isEmpty(stockImage)) {
                holder.image.setVisibility(View.VISIBLE);
                // Absolute http/https URLs are used as they are. Other values get the image host
                // prefix, e.g. "x.png" becomes IMG_HOST + "x.png".
                if (!stockImage.startsWith("http://") && !stockImage.startsWith("https://")) {
                    stockImage = TSConst.IMG_HOST+stockImage;
                }
                holder.image.setImageUrl(stockImage);
                // Once laid out, move the stock label below the content if it does not fit beside the image
                holder.stockText.post(new Runnable() {
                    @Override
                    public void run() {
                        // Heights are only known after layout, which is why this runs in a posted
                        // Runnable. Example: with content 60px, stock label 30px and 10dp = 30px,
                        // the total of 120 exceeds an image height of 100, so the label goes below
                        // the content. Otherwise it stays at the bottom right.
                        if (holder.contentText.getHeight() + holder.stockText.getHeight()
                                + Utils.dip2px(context, 10) > holder.image.getHeight()) {
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.addRule(RelativeLayout.BELOW, R.id.content);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            layoutParams.setMargins(0, Utils.dip2px(context, 10), 0, 0);
                            holder.stockText.setLayoutParams(layoutParams);
                        } else {
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            holder.stockText.setLayoutParams(layoutParams);
                        }
                    }
                });
            } else {
                // Without an image the label is always placed below the content, with the same
                // 10dp top margin.
                holder.image.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.content);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.setMargins(0, Utils.dip2px(context, 10), 0, 0);
                holder.stockText.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
        }
        String title = null;
        try {
            title = sysMessage.getMsg_text().get("title");
        } catch (Exception e) {
        }
        // Falls back to trade_title when title is null or empty.
        if (TextUtils.isEmpty(title)) {
            try {
                title = sysMessage.getMsg_text().get("trade_title");
            } catch (Exception e) {
            }
        }
        holder.titleText.setText(title);
        try {
            // send_time is in seconds, so it is converted to milliseconds in long arithmetic
            // before building the Date.
            holder.timeText.setText(DateUtil.getTimeDisplayV2(new Date(sysMessage.getSend_time() * 1000L)));
        } catch (Exception e) {
        }
        String url = null;
        try {
            url = sysMessage.getMsg_text().get("jumpURL");
            // Only the exact-case "AMCustomerURL" is lowercased. A missing jumpURL makes replace
            // throw, which is caught and leaves url null.
            url = url.replace("AMCustomerURL", "amcustomerurl");
        } catch (Exception e) {
        }
        // All three tags are overwritten on every bind so a recycled row never keeps the previous
        // message's URL, id or order.
        holder.container.setTag(R.id.id_tag_item_data, url);
        holder.container.setTag(R.id.id_tag_item_extra, sysMessage.getMsg_id());
        String orderId = null;
        try {
            orderId = sysMessage.getMsg_text().get("order_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.container.setTag(R.id.id_tag_item_extra_2, orderId);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children cannot be selected. Taps are handled only by the container's clickListener.
        return false;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String url = (String) v.getTag(R.id.id_tag_item_data);
            // Only Trade messages send the two analytics events, one with messageId and orderId,
            // the other with order_id.
            if(SysmsgType.Trade.mType.equals(type)) {
                String messageId = (String) v.getTag(R.id.id_tag_item_extra);
                String orderId = (String) v.getTag(R.id.id_tag_item_extra_2);
                Map<String, String> map = new HashMap<>();
                map.put("messageId", messageId);
                map.put("orderId", orderId);
                CollectUserData.collectEvent(context, "510056", "消息详情点击", map);

                Map<String, Object> params = new HashMap<>();
                params.put("order_id", orderId);
                MGVegetaGlass.instance().event("10000150", params);
            }
            // Navigation happens for any type, but only when the row has a non-empty jump URL.
            if (!TextUtils.isEmpty(url)) {
                TS2Act.toUri(v.getContext(), url);
            }
        }
    };

    public void setMessages(List<SysMessage> messages) {
        // Regrouping replaces data entirely, so the positions from before this call no longer
        // apply.
        this.data = SystemMessageData.fromMessages(messages);
        notifyDataSetChanged();
    }

    static class ChildView {
        View container;
        WebImageView image;
        TextView titleText;
        TextView contentText;
        TextView stockText;
        TextView timeText;
    }
}
