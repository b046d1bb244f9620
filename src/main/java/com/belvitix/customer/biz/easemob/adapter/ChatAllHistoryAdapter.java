/*
 * Binds the message tab's list to Easemob conversations, one row each. getView reuses a recycled
 * row when it gets one, looks up its four text views and fills every one of them on each call, so
 * no text from another conversation can remain. The unread count and the last message are read
 * fresh from the EMConversation each time the row is drawn.
 */
package com.belvitix.customer.biz.easemob.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.hx.CommonUtils;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.util.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * The old message tab's list of Easemob conversations (biz.easemob.IMFragment): one row per
 * conversation with its user name, unread count, last message and its time.
 */
public class ChatAllHistoryAdapter extends ArrayAdapter<EMConversation> {

    private final LayoutInflater inflater;

    /**
     * The given list is the one ArrayAdapter holds, so getItem reads straight from it.
     */
    public ChatAllHistoryAdapter(Context context, int textViewResourceId, List<EMConversation> conversations) {
        super(context, textViewResourceId, conversations);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the ListView has none to recycle; attachToRoot is false
        // because the ListView adds the row itself.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cell_conversation, parent, false);
        }
        TextView nameView = (TextView) convertView.findViewById(R.id.name);
        TextView unreadCountView = (TextView) convertView.findViewById(R.id.unread_msg_number);
        TextView lastMessageView = (TextView) convertView.findViewById(R.id.message);
        TextView timeView = (TextView) convertView.findViewById(R.id.time);

        EMConversation conversation = getItem(position);
        nameView.setText(conversation.getUserName());
        int unread = conversation.getUnreadMsgCount();
        // A recycled row must not keep another conversation's count.
        if (unread > 0) {
            unreadCountView.setText(String.valueOf(unread));
            unreadCountView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the row's layout stays the
            // same whether or not there are unread messages.
            unreadCountView.setVisibility(View.INVISIBLE);
        }
        // The last message is only asked for when the conversation has messages. An empty
        // conversation gets blank message and time text, which also wipes what a recycled row
        // showed.
        EMMessage lastMessage = conversation.getMsgCount() != 0 ? conversation.getLastMessage() : null;
        if (lastMessage != null) {
            lastMessageView.setText(CommonUtils.getMessageDigest(lastMessage, getContext()));
            // The message time is in milliseconds; Easemob's DateUtils turns it into the short
            // display string.
            timeView.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
        } else {
            lastMessageView.setText("");
            timeView.setText("");
        }
        return convertView;
    }
}
