/*
 * Shows comment notifications on shared orders as a flat list. getView reuses a CommentHolder,
 * tags the row with its SysMessage under key 2131623962, and bindView fills it from the msg_text
 * map. A row with no originalContent shows userName, the time and content. Otherwise a reply block
 * shows userName with originalContent, while content appears under the fixed name 我. Tapping a row
 * reads the tag back and shows one CommentDialog, created on the first tap and reused after,
 * filled with that message's ids. insertMention forwards to that dialog once it exists, and
 * updateItem edits one message's content in place.
 */
package com.belvitix.customer.biz.social.im.syscontacts.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.biz.social.im.syscontacts.dialog.CommentDialog;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.jalvatro.bizcommon.imbase.msg.modle.SysMessage;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.ixronex.view.Fonts.FontTextView;
import com.taltedex.amutil.MineTextUtil;

import java.util.List;

public class ShareCommentAdapter extends BaseAdapter {

    Context context;
    List<SysMessage> messages;
    LayoutInflater inflater;
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The message comes from the keyed tag set in getView. An exception in any read falls
            // back to "", but a missing key gives null, and null is what goes into the Bundle.
            SysMessage msg = (SysMessage) v.getTag(2131623962);
            String replyToUserId = "";
            String replyToUserName = "";
            try {
                replyToUserId = msg.getMsg_text().get("userId");
            } catch (Exception e) {
                replyToUserId = "";
            }
            try {
                replyToUserName = msg.getMsg_text().get("userName");
            } catch (Exception e) {
                replyToUserName = "";
            }
            String commentId = "";
            try {
                commentId = msg.getMsg_text().get("commentId");
            } catch (Exception e) {
                commentId = "";
            }
            String orderId = "";
            try {
                orderId = msg.getMsg_text().get("orderShareId");
            } catch (Exception e) {
                orderId = "";
            }
            Bundle oldArg = new Bundle();
            oldArg.putString("userId", replyToUserId);
            oldArg.putString("userName", replyToUserName);
            oldArg.putString("commentId", commentId);
            oldArg.putString("orderShareId", orderId);

            // The dialog is built with the first tapped view's context and then reused.
            // readArguments replaces the previous target before each show.
            if (dialog == null) {
                dialog = new CommentDialog(v.getContext());
            }
            dialog.readArguments(oldArg);
            dialog.show();
        }
    };
    /**
     * Public, and null until the first row tap, so insertMention does nothing before then.
     */
    public CommentDialog dialog;

    public ShareCommentAdapter(Context ctx, List<SysMessage> datas) {
        this.context = ctx;
        this.messages = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.messages != null ? this.messages.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // No null guard here, unlike getCount.
        return messages.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentHolder holder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false applies the layout's root params without
            // adding the view; the list adds it itself.
            convertView = this.inflater.inflate(2130968837, parent, false);
            holder = new CommentHolder();
            holder.replyNickName = (FontTextView) convertView.findViewById(2131624545);
            holder.time = (FontTextView) convertView.findViewById(2131624962);
            holder.replyTime = (FontTextView) convertView.findViewById(2131624631);
            holder.replyContent = (FontTextView) convertView.findViewById(2131624588);
            holder.replyRoot = (RelativeLayout) convertView.findViewById(2131624960);
            holder.nickName = (FontTextView) convertView.findViewById(2131624961);
            holder.content = (FontTextView) convertView.findViewById(2131624963);
            holder.shareImage = (WebImageView) convertView.findViewById(2131624964);
            convertView.setTag(holder);
        } else {
            holder = (CommentHolder) convertView.getTag();
        }
        // The tag is reset on every bind, so a recycled row points at its current message when
        // tapped.
        convertView.setTag(2131623962, this.messages.get(position));
        convertView.setOnClickListener(this.itemClickListener);
        bindView(position, holder);
        return convertView;
    }

    /**
     * The given list is stored as is, not copied, and updateItem edits the same message objects.
     */
    public void setData(List<SysMessage> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    private void bindView(int position, CommentHolder holder){
        SysMessage msg = messages.get(position);
        String content = "";
        String userName = "";
        String replyContent = "";
        String orderShareImg = "";
        try {
            content = msg.getMsg_text().get("content");
        } catch (Exception e) {
            content = "";
        }
        try {
            userName = msg.getMsg_text().get("userName");
        } catch (Exception e) {
            userName = "";
        }
        try {
            replyContent = msg.getMsg_text().get("originalContent");
        } catch (Exception e) {
            replyContent = "";
        }
        try {
            orderShareImg = msg.getMsg_text().get("orderShareImg");
        } catch (Exception e) {
            orderShareImg = "";
        }
        // orderShareId is captured per bind, so each row's image opens its own share. If reading
        // it throws, the listener is cleared so a recycled view can't open an earlier share.
        try {
            final String orderShareId = msg.getMsg_text().get("orderShareId");
            holder.shareImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TS2Act.toShareOrder(v.getContext(),orderShareId);
                }
            });
        } catch (Exception e) {
            holder.shareImage.setOnClickListener(null);
        }
        // isEmpty covers both null and "". Both branches set visibility explicitly, because
        // recycled rows may come from the other branch.
        if (TextUtils.isEmpty(replyContent)) {
            holder.replyRoot.setVisibility(View.GONE);
            holder.time.setVisibility(View.VISIBLE);
            holder.nickName.setText(userName);
            holder.content.setText(MineTextUtil.buildSpannable(context, content));
            holder.time.setText(Utils.getTimeTextFormat(msg.getSend_time()));
        } else {
            holder.replyRoot.setVisibility(View.VISIBLE);
            // The reply block reads 回复： followed by the originalContent spannable. 回复 means reply.
            SpannableStringBuilder sb = new SpannableStringBuilder("回复：");
            holder.replyNickName.setText(userName);
            holder.replyContent.setText(sb.append(MineTextUtil.buildSpannable(context, replyContent)));
            holder.content.setText(MineTextUtil.buildSpannable(context, content));
            holder.nickName.setText("我");

            // In this layout the time moves to replyTime, so the plain time view is hidden.
            holder.time.setVisibility(View.GONE);
            holder.replyTime.setText(Utils.getTimeTextFormat(msg.getSend_time()));
        }
        // Runs in both branches. The image URL is IMG_HOST plus the orderShareImg value, or none without one.
        holder.shareImage.setImageUrl(TextUtils.isEmpty(orderShareImg) ? null : TSConst.IMG_HOST + orderShareImg);

    }

    /**
     * Sets the content of the message with this msg_id and redraws; an unknown id changes nothing.
     */
    public void updateItem(String msgId, String content) {
        // Only the first message with a matching id is changed, and the list is only redrawn when
        // a match is found. TextUtils.equals treats two nulls as equal, so a null msgId matches a
        // message whose id is null.
        if (messages == null) {
            return;
        }
        for (SysMessage msg : messages) {
            if (msg != null && TextUtils.equals(msg.getMsg_id(), msgId) && msg.getMsg_text() != null) {
                msg.getMsg_text().put("content", content);
                notifyDataSetChanged();
                return;
            }
        }
    }

    public void insertMention(String commentId, String replyInfo) {
        if (dialog != null) {
            dialog.insertMention(commentId, replyInfo);
        }
    }

    /**
     * Views are found once per inflated row and kept as the row's untagged tag.
     */
    public class CommentHolder {
        TextView replyNickName;
        TextView replyTime;
        TextView time;
        TextView replyContent;
        RelativeLayout replyRoot;
        TextView nickName;
        TextView content;
        WebImageView shareImage;
    }
}
