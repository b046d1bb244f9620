/*
 * Shows the messages of one Easemob conversation as an expandable list grouped by day.
 * handlerIntent reads the peer user id from the intent and looks up the conversation and the
 * peer's avatar. onCreate then has AdminMessageData.wrapper sort the messages newest first and
 * bucket them by a month-and-day label, hands the result to AdminMessageAdapter and expands every
 * group. Each child row shows the shared avatar, a fixed title, a digest and a relative time, and
 * keeps the message's jumpURL attribute as its view tag so a tap can open that link.
 */
package com.belvitix.customer.biz.easemob;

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

import com.belvitix.customer.TS2Act;
import com.belvitix.customer.biz.hx.CommonUtils;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopBar;
import com.belvitix.lib.image.WebImageView;
import com.customer.jalvatro.com.R;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;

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

/**
 * Layout and views are bound through the RoboGuice annotations rather than by findViewById.
 */
@ContentView(R.layout.act_im_admin_list)
public class AdminMsgActivity extends BaseAct {

    @InjectView(R.id.topbar)
    TopBar mTopbar;
    @InjectView(R.id.listview)
    ExpandableListView mListView;
    /**
     * Easemob user name of the peer, read from the "userId" extra.
     */
    String mUserIdChatTo;
    EMConversation mEMConversation;
    AdminMessageAdapter mAdapter;
    /**
     * Avatar URL of the peer, shared by every child row; it is empty while EMManager has no
     * profile for the peer.
     */
    String avatar;

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        // Only the non-URI launch path sets these fields; with a URI, mUserIdChatTo,
        // mEMConversation and avatar stay unset.
        if (uri == null) {
            mUserIdChatTo = intent.getStringExtra("userId");
            mEMConversation = EMChatManager.getInstance().getConversation(mUserIdChatTo);
            // getHead returns an empty string and starts a background profile load when the user
            // is not cached yet.
            avatar = EMManager.getInstance().getHead(mEMConversation.getUserName());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopbar.setTitle("系统信息");
        mTopbar.setBackBtnFinish(this);
        mAdapter = new AdminMessageAdapter(this);
        // wrapper reads mEMConversation, which only handlerIntent assigns, so the intent must have
        // been handled before this line runs.
        mAdapter.mData = AdminMessageData.wrapper(mEMConversation);
        mListView.setAdapter(mAdapter);
        // Groups are expanded once, after the adapter is set; getGroupCount is 0 when there are no
        // messages, so nothing expands.
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            mListView.expandGroup(i);
        }

    }

    /**
     * Result of grouping: list maps a day label to its messages, and groups is a positional
     * snapshot of the same entries that the adapter indexes by group position.
     */
    public static class AdminMessageData {
        /**
         * Built from list.entrySet() at the end of wrapper, so it must be rebuilt if list changes
         * afterwards.
         */
        ArrayList<Map.Entry<String, ArrayList<EMMessage>>> groups;
        // keeps the groups in the order of the sorted messages
        HashMap<String, ArrayList<EMMessage>> list = new LinkedHashMap<>();

        /**
         * Example: messages at times t3 > t2 > t1, with t3 and t2 on the same month and day, sort
         * to t3, t2, t1. They give groups [label(t3): t3, t2] then [label(t1): t1], so the newest
         * day comes first and the newest message comes first inside each group.
         */
        public static AdminMessageData wrapper(EMConversation emConversation) {
            // The label holds only month and day, so messages with the same month and day from
            // different years fall into one group.
            SimpleDateFormat df = new SimpleDateFormat("MM月dd日");
            AdminMessageData data = new AdminMessageData();
            List<EMMessage> list = emConversation.getAllMessages();
            //sort
            Collections.sort(list, new Comparator<EMMessage>() {
                @Override
                public int compare(EMMessage lhs, EMMessage rhs) {
                    // Sorts descending by message time so the newest message comes first; equal
                    // times compare as 0.
                    return lhs.getMsgTime() > rhs.getMsgTime() ? -1 : (lhs.getMsgTime() < rhs.getMsgTime() ? 1 : 0);
                }
            });
            for (EMMessage item : list) {
                Date date = new Date(item.getMsgTime());
                String msgTime = df.format(date);
                // The first message of a day creates that day's list, and later ones append to it,
                // which keeps the sorted order inside each group.
                if (data.list.containsKey(msgTime)) {
                    ArrayList<EMMessage> messages = data.list.get(msgTime);
                    if (messages == null) {
                        messages = new ArrayList<>();
                    }
                    messages.add(item);
                } else {
                    ArrayList<EMMessage> messages = new ArrayList<>();
                    messages.add(item);
                    data.list.put(msgTime, messages);
                }
            }
            // Snapshot of the entries in insertion order, which is newest day first because of the
            // sort above.
            data.groups = new ArrayList<>(data.list.entrySet());
            return data;
        }
    }


    /**
     * Expandable adapter over AdminMessageData: groups are day labels and children are messages.
     * mData must be set before use, and only the two count methods tolerate it being null.
     */
    public class AdminMessageAdapter extends BaseExpandableListAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;
        AdminMessageData mData;

        public AdminMessageAdapter(Context ctx) {
            mContext = ctx;
            mLayoutInflater = LayoutInflater.from(ctx);
        }

        @Override
        public int getGroupCount() {
            // Returns 0 when no data is attached, so an adapter without mData shows an empty list.
            return mData != null && mData.groups != null ? mData.groups.size() : 0;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            int size = 0;
            if (mData != null && mData.groups != null) {
                Map.Entry<String, ArrayList<EMMessage>> messages = mData.groups.get(groupPosition);
                size = messages.getValue().size();
            }
            return size;
        }

        @Override
        public String getGroup(int groupPosition) {
            return mData.groups.get(groupPosition).getKey();
        }

        @Override
        public EMMessage getChild(int groupPosition, int childPosition) {
            return mData.groups.get(groupPosition).getValue().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // All ids are 0 and hasStableIds returns false, so the list cannot track rows by id
            // across data changes.
            return 0;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupView gv;
            // View-holder pattern: a new row stores its TextView in the tag, and a recycled row
            // reuses it.
            if (convertView == null) {
                gv = new GroupView();
                convertView = mLayoutInflater.inflate(R.layout.cell_im_admin_group, null);
                gv.tv = (TextView) convertView.findViewById(R.id.tv_group_title);
                convertView.setTag(gv);
            } else {
                gv = (GroupView) convertView.getTag();
            }
            String title = getGroup(groupPosition);
            gv.tv.setText(title);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildView cv;
            if (convertView == null) {
                cv = new ChildView();
                convertView = mLayoutInflater.inflate(R.layout.cell_im_admin_item, null);
                cv.mLayoutContent = convertView.findViewById(R.id.layout_content);
                cv.mImgAvatar = (WebImageView) convertView.findViewById(R.id.img_avatar);
                cv.mTvName = (TextView) convertView.findViewById(R.id.tv_name);
                cv.mTvMessage = (TextView) convertView.findViewById(R.id.tv_message);
                cv.mTvTime = (TextView) convertView.findViewById(R.id.tv_time);
                // Clicks are handled on the content layout rather than through the list, since
                // isChildSelectable returns false.
                cv.mLayoutContent.setOnClickListener(mLayoutClickListener);
                convertView.setTag(cv);
            } else {
                cv = (ChildView) convertView.getTag();
            }
            EMMessage message = getChild(groupPosition, childPosition);
            // Every row shows the peer avatar and the fixed "系统消息" title; only the digest and the
            // time vary per message.
            cv.mImgAvatar.setCycleImageUrl(avatar);
            cv.mTvName.setText("系统消息");
            cv.mTvMessage.setText(CommonUtils.getMessageDigest(message, mContext));
            cv.mTvTime.setText(Utils.formatRelativeTime(message.getMsgTime(), TimeUnit.MILLISECONDS));
            try {
                // The tag is rewritten on every bind, so a recycled row never keeps the link of
                // the message it showed before.
                String url = message.getStringAttribute("jumpURL");
                cv.mLayoutContent.setTag(url);
            } catch (EaseMobException e) {
                // When reading the attribute throws, the row gets no link and taps on it do
                // nothing.
                cv.mLayoutContent.setTag(null);
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }


        public class GroupView {
            TextView tv;
        }

        public class ChildView {
            View mLayoutContent;
            WebImageView mImgAvatar;
            TextView mTvName;
            TextView mTvMessage;
            TextView mTvTime;
        }

        /**
         * Reads the URL that getChildView stored on the tapped view and hands it to TS2Act.toUri;
         * null or empty tags are ignored.
         */
        private View.OnClickListener mLayoutClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = (String) v.getTag();
                if (!TextUtils.isEmpty(url)) {
                    TS2Act.toUri(v.getContext(), url);
                }
            }
        };
    }
}
