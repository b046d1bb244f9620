package com.belvitix.customer.biz.hx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.jalvatro.bizcommon.imbase.contact.domain.Contact;
import com.belvitix.customer.api.model.EasemobHistory;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.EasemobHistoryResp;
import com.belvitix.customer.biz.hx.CommonUtils;
import com.belvitix.customer.biz.hx.EMManager;
import com.jalvatro.module.im.libs.emoji.utils.EmojiParser;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.view.TsSwipeDeleteLayout;
import com.belvitix.lib.image.WebImageView;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.util.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * Conversation list with one row per contact, showing the last message, its time, unread count and
 * send failure.
 */
public class ChatAllHistoryAdapter extends ArrayAdapter<Contact> {

    private LayoutInflater inflater;
    private List<Contact> contacts;

    /**
     * The username is loaded once here and used as the local side when importing history.
     */
    public ChatAllHistoryAdapter(Context context, int textViewResourceId, List<Contact> contacts) {
        super(context, textViewResourceId, contacts);
        this.contacts = contacts;
        this.loadUsername();

        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cell_conversation, parent, false);
        }

        // The holder is built when the tag is missing, which also covers a supplied view that was
        // never tagged.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.unreadCountView = (TextView) convertView.findViewById(R.id.unread_msg_number);
            holder.lastMessageView = (TextView) convertView.findViewById(R.id.message);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            holder.avatarView = (WebImageView) convertView.findViewById(R.id.avatar);
            holder.failIcon = convertView.findViewById(R.id.msg_state);
            holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.content);
            holder.swipeLayout = (TsSwipeDeleteLayout) convertView.findViewById(R.id.swipe_layout);
            convertView.setTag(holder);
        }

        // Replaced on every bind so the callback carries this row's current list position along
        // with the swipe click position.
        holder.swipeLayout.setOnItemClickListener(new TsSwipeDeleteLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int clickPosition) {
                if (deleteListener != null) {
                    deleteListener.onDelete(clickPosition, position);
                }
            }
        });

        // Closed on bind so a recycled row never shows another row's open delete state.
        holder.swipeLayout.close();

        View contentLayout = convertView.findViewById(R.id.content);
        // Reset before the contact checks so a recycled row never keeps another contact's name.
        contentLayout.setTag(null); // tagged with the user name below while their info is being fetched

        // 获取与此用户/群组的会话
        Contact contact = getItem(position);

        final EMConversation conversation = contact != null
                ? EMChatManager.getInstance().getConversation(contact.getName()) : null;
        int unreadCount;

        // A null contact clears every field so nothing from a recycled row shows.
        if (contact == null) {
            holder.avatarView.setBackgroundResource(R.drawable.default_head_female);
            holder.avatarView.setImageResource(R.drawable.default_head_female);
            holder.nameView.setText("");
            holder.lastMessageView.setText("");
            holder.timeView.setText("");
            holder.failIcon.setVisibility(View.GONE);
            unreadCount = 0;
        } else {

            // Fetching repeats on each bind until both nick and head are present.
            if (TextUtils.isEmpty(contact.getNick()) || TextUtils.isEmpty(contact.getHead())) {
                EMManager.getInstance().fetchEasemobInfo(contact);
                contentLayout.setTag(contact.getName());
            }

            if (!TextUtils.isEmpty(contact.getNick())) {
                holder.nameView.setText(contact.getNick());
            } else {
                holder.nameView.setText("");
            }
            // The default head stays as the background behind any loaded avatar.
            holder.avatarView.setBackgroundResource(R.drawable.default_head_female);

            if (!TextUtils.isEmpty(contact.getHead())) {
                holder.avatarView.setCycleImageUrl(contact.getWholeHead());
            } else {
                holder.avatarView.setImageResource(R.drawable.default_head_female);
            }

            if (conversation == null || conversation.getMsgCount() == 0) {
                holder.lastMessageView.setText("");
                holder.timeView.setText("");
                holder.failIcon.setVisibility(View.GONE);

                // The server wants seconds: 1500000000123 ms becomes 1500000000.
                long timestamp = System.currentTimeMillis() / 1000;
                TSAppUtil.app.getApi().easemob_getHistory(null, username, contact.getName(), timestamp,
                        new HttpCallBackBiz() {

                            @Override
                            public void onSuccess(BaseResp resp) {
                                importHistory((EasemobHistoryResp) resp);
                            }

                            @Override
                            public void onFail(Exception e) {

                            }

                            public void importHistory(EasemobHistoryResp respResult) {
                                // A null result or an empty message list imports nothing.
                                if (respResult.getRst() == null || respResult.getRst().getMsg().isEmpty()) {
                                    return;
                                }

                                for (EasemobHistory msg : respResult.getRst().getMsg()) {
                                    // Entries with empty text are skipped.
                                    if (!TextUtils.isEmpty(msg.getMsg_text())) {
                                        EMMessage importMessage = EasemobHistory.parse(msg, conversation,
                                                ChatAllHistoryAdapter.this.username);
                                        EMChatManager.getInstance().importMessage(importMessage, false);
                                        conversation.addMessage(importMessage);

                                        // The unread count is reset after each import so fetched
                                        // history is not shown as unread. The redraw then takes
                                        // the non-empty branch.
                                        conversation.resetUnsetMsgCount();
                                        ChatAllHistoryAdapter.this.notifyDataSetChanged();
                                    }
                                }

                            }
                        });
                // Nothing counts as unread while local history is empty.
                unreadCount = 0;
            } else {
                unreadCount = conversation.getUnreadMsgCount();
                // 获取最后一条消息的内容
                EMMessage lastMessage = conversation.getLastMessage();
                if (lastMessage != null) {
                    try {
                        holder.lastMessageView.setText(
                                EmojiParser.getInstance(getContext()).emoCharsequence(CommonUtils.getMessageDigest(lastMessage, getContext())),
                                TextView.BufferType.SPANNABLE);
                        holder.timeView.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
                        // The fail icon shows only for our own messages that failed to send.
                        if (lastMessage.direct == EMMessage.Direct.SEND && lastMessage.status == EMMessage.Status.FAIL) {
                            holder.failIcon.setVisibility(View.VISIBLE);
                        } else {
                            holder.failIcon.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.lastMessageView.setText("");
                    holder.timeView.setText("");
                    holder.failIcon.setVisibility(View.GONE);
                }
            }
        }

        if (unreadCount > 0) {
            holder.unreadCountView.setVisibility(View.VISIBLE);
            holder.unreadCountView.setText(String.valueOf(unreadCount));
        } else {
            // INVISIBLE keeps the badge's space in the row layout.
            holder.unreadCountView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    public TsSwipeDeleteClickListener getDeleteListener() {
        return deleteListener;
    }

    public void setDeleteListener(TsSwipeDeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    TsSwipeDeleteClickListener deleteListener;

    public interface TsSwipeDeleteClickListener {
        void onDelete(int clickPosition, int listPosition);
    }

    static class ViewHolder {
        /** 和谁的聊天记录 */
        TextView nameView;
        /** 消息未读数 */
        TextView unreadCountView;
        /** 最后一条消息的内容 */
        TextView lastMessageView;
        /** 最后一条消息的时间 */
        TextView timeView;
        /** 用户头像 */
        WebImageView avatarView;
        /** 最后一条消息的发送状态 */
        View failIcon;
        /** 整个list中每一行总布局 */
        RelativeLayout contentLayout;
        /** 滑动删除布局 */
        TsSwipeDeleteLayout swipeLayout;
    }

    String username = null;

    /**
     * Logged-in users use their chat username; otherwise the anonymous name is used.
     */
    public String loadUsername() {
        if (UserManager.isLoggedIn2(TSAppUtil.app)) {
            username = UserManager.loadCurrentUser(TSAppUtil.app).easemob_username;
        } else {
            username = UserManager.getAnonymousName();
        }
        return username;
    }

}
