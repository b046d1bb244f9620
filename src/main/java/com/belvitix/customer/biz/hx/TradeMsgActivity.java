/*
 * Shows the trade messages of one chat conversation as a day-grouped expandable list.
 * handlerIntent picks the conversation from the userId extra, then onCreate builds
 * TradeMessageData from it, hands that to TradeMessageAdapter and expands every group.
 * TradeMessageData sorts messages newest first, turns each into a TradeModel and files them under
 * a formatted day string, and the adapter reads those groups by position. Tapping a message row
 * opens the order detail for the order id stored on that row.
 */
package com.belvitix.customer.biz.hx;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.biz.hx.model.TradeModel;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopBar;
import com.belvitix.lib.image.WebImageView;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_trademessage_list) public class TradeMsgActivity extends BaseAct {

    @InjectView(R.id.topbar) TopBar mTopbar;
    @InjectView(R.id.list) ExpandableListView mListView;

    EMConversation conversation;
    String userId;
    TradeMessageAdapter adapter;

    /**
     * Extras are read only when the launch has no Uri; with a Uri, userId and conversation keep
     * their null defaults.
     */
    @Override public void handlerIntent(Intent intent, Uri uri) {
        if (uri == null) {
            userId = intent.getStringExtra("userId");
            conversation = EMChatManager.getInstance().getConversation(userId);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTopbar.setTitle("交易消息");
        mTopbar.setBackBtnFinish(this);

        adapter = new TradeMessageAdapter(this, this);
        // Data is assigned before setAdapter so the first layout pass already sees the group and
        // child counts.
        adapter.data = TradeMessageData.fromConversation(this, conversation);

        mListView.setAdapter(adapter);
        // Returning true consumes every group click, so the default collapse never runs and the
        // groups opened below stay open.
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                    return true;
                }
            }
        );
        // Runs after setAdapter because the loop bound is the adapter's group count; with three
        // day groups, indexes 0, 1 and 2 are expanded.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            mListView.expandGroup(i);
        }
    }

    @SuppressWarnings("unchecked")
    public class TradeMessageAdapter extends BaseExpandableListAdapter {

        TradeMessageData data;
        Context context;
        LayoutInflater inflater;

        /**
         * The inflater is built once from the given context and reused for every group and child
         * row.
         */
        public TradeMessageAdapter(TradeMsgActivity activity, Context context) {
            this.activity = activity;
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override public int getGroupCount() {
            // Returns zero while data or its group list is absent, so the list shows nothing
            // instead of failing before data is set.
            return data == null || data.groups == null ? 0 : data.groups.size();
        }

        @Override public int getChildrenCount(int groupPosition) {
            return data == null || data.groups == null ? 0 : data.groups.get(groupPosition).getValue().size();
        }

        @Override public Object getGroup(int groupPosition) {
            return getGroupName(groupPosition);
        }

        public String getGroupName(int groupPosition) {
            // Group names are the day strings used as keys in TradeMessageData's map.
            return data.groups.get(groupPosition).getKey();
        }

        @Override public Object getChild(int groupPosition, int childPosition) {
            return getChildModel(groupPosition, childPosition);
        }

        public TradeModel getChildModel(int groupPosition, int childPosition) {
            return data.groups.get(groupPosition).getValue().get(childPosition);
        }

        /**
         * Every group and child id is 0, matching hasStableIds returning false.
         */
        @Override public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override public boolean hasStableIds() {
            return false;
        }

        @Override public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
            final GroupView holder;
            // A new row is inflated only when no recycled view is offered; a recycled one brings
            // its holder back from the tag, so the findViewById lookups run once per row.
            if (convertView == null) {
                holder = new GroupView();
                convertView = inflater.inflate(R.layout.item_trademessage_group, null);
                holder.title = (TextView) convertView.findViewById(R.id.group_title);
                convertView.setTag(holder);
            } else {
                holder = (GroupView) convertView.getTag();
            }

            String groupName = getGroupName(groupPosition);
            holder.title.setText(groupName);
            return convertView;
        }

        @Override public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            final ChildView holder;
            if (convertView == null) {
                holder = new ChildView();
                convertView = inflater.inflate(R.layout.item_trademessage_child, null);
                holder.itemView = convertView.findViewById(R.id.item);
                holder.image = (WebImageView) convertView.findViewById(R.id.img);
                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.content = (TextView) convertView.findViewById(R.id.content);
                holder.time = (TextView) convertView.findViewById(R.id.time);

                // One shared listener is attached when the row is inflated; each bind later
                // rewrites the row's tag with the current order id, so a recycled row opens the
                // right order.
                holder.itemView.setOnClickListener(clickListener);

                convertView.setTag(holder);
            } else {
                holder = (ChildView) convertView.getTag();
            }

            final TradeModel model = getChildModel(groupPosition, childPosition);
            holder.image.setDefaultResId(R.drawable.product_placeholder_big);
            holder.image.setImageUrl(model.getStockImageUrl());
            holder.title.setText(model.getTradeTitle());
            holder.content.setText(model.getMessageContent());
            // Message time is in milliseconds, and Utils.formatRelativeTime is told so through
            // TimeUnit.MILLISECONDS.
            holder.time.setText(Utils.formatRelativeTime(model.getMsgTime(), TimeUnit.MILLISECONDS));
            holder.itemView.setTag(model.getOrderId());
            return convertView;
        }

        @Override public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children report themselves unselectable; taps are handled by the click listener on
            // each row's item view instead.
            return false;
        }

        TradeMsgActivity activity;
        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The tag holds the order id written in getChildView; a null or empty id makes the
                // tap do nothing.
                String orderId = (String) v.getTag();
                if (!TextUtils.isEmpty(orderId)) {
                    TS2Act.toOrderDetail(v.getContext(), orderId);
                }
            }
        };

        public class GroupView {
            TextView title;
        }

        public class ChildView {
            WebImageView image;
            TextView title;
            TextView content;
            TextView time;
            View itemView;
        }
    }

    public static class TradeMessageData {
        /**
         * Snapshot of dataMap's entries taken at the end of fromConversation, giving the adapter
         * index access to each day group.
         */
        ArrayList<Map.Entry<String, ArrayList<TradeModel>>> groups;
        /**
         * Declared as HashMap but built as a LinkedHashMap, so entries keep the order in which
         * days were first met.
         */
        HashMap<String, ArrayList<TradeModel>> dataMap = new LinkedHashMap<String, ArrayList<TradeModel>>();

        /**
         * Builds the grouped data from every message in the conversation; the conversation must be
         * non-null, as its messages are read at once.
         */
        public static TradeMessageData fromConversation(Context context, EMConversation conversation) {
            // Group keys include the year, so messages from the same date in different years stay
            // apart.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            TradeMessageData data = new TradeMessageData();

            List<EMMessage> msgs = conversation.getAllMessages();

            // Sorts newest first: for times 2000 and 1000 the comparator returns -1, so the
            // message at 2000 comes before the one at 1000.
            Collections.sort(msgs, new Comparator<EMMessage>() {
                @Override public int compare(EMMessage emMessage, EMMessage emMessage2) {
                    return compareByTime(emMessage, emMessage2);
                }
                public int compareByTime(EMMessage emMessage, EMMessage emMessage2) {
                    long t1 = emMessage.getMsgTime();
                    long t2 = emMessage2.getMsgTime();
                    return t1 > t2 ? -1 : (t1 == t2 ? 0 : 1);
                }
            });
            for (EMMessage msg : msgs) {
                String dateStr = sdf.format(new Date(msg.getMsgTime()));
                TradeModel model = TradeModel.fromMessage(context, msg);
                // Messages for which TradeModel.fromMessage yields null are left out, and a day
                // holding only such messages gets no group.
                if (model != null) {
                    if (data.dataMap.containsKey(dateStr)) {
                        ArrayList<TradeModel> list = data.dataMap.get(dateStr);
                        if (list == null) {
                            list = new ArrayList<TradeModel>();
                        }
                        list.add(model);
                    } else {
                        ArrayList<TradeModel> list = new ArrayList<TradeModel>();
                        list.add(model);
                        data.dataMap.put(dateStr, list);
                    }
                }
            }
            // Group order is the map's insertion order, so groups appear newest first. Within a group, models
            // stay newest first because messages were visited in sorted order.
            data.groups = new ArrayList<Map.Entry<String, ArrayList<TradeModel>>>(data.dataMap.entrySet());
            // Returns data even when no message qualified; groups is then empty and the adapter
            // counts zero groups.
            return data;
        }
    }
}
