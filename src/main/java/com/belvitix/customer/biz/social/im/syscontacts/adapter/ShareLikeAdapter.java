/*
 * Shows "like" notifications as list rows: each SysMessage's msg_text map supplies the liker's
 * avatar, name and id, plus the liked share's id and image. getView binds rows through a cached
 * LikeHolder and tags each row with its message. Tapping the row or the share area opens the share
 * order for that shareId, and tapping the avatar opens the liker's personal share list.
 * setMessages swaps the backing list and asks the list to redraw.
 */
package com.belvitix.customer.biz.social.im.syscontacts.adapter;

import com.belvitix.customer.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.jalvatro.bizcommon.imbase.msg.modle.SysMessage;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.module.im.ui.utils.DateUtil;

import java.util.List;

public class ShareLikeAdapter extends BaseAdapter {
    Context context;
    /**
     * Stored as the caller's reference. getItem, getView and bindHolder index it directly, so
     * positions must stay below getCount.
     */
    List<SysMessage> messages;
    LayoutInflater inflater;

    public ShareLikeAdapter(Context context, List<SysMessage> messages) {
        this.context = context;
        this.messages = messages;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView requests no views for it.
        return this.messages != null ? this.messages.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids move whenever the list contents change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LikeHolder holder;
        // A new row runs the findViewById lookups once and caches them in a holder. A recycled row
        // reads them back from its tag.
        if (convertView == null) {
            holder = new LikeHolder();
            convertView = this.inflater.inflate(R.layout.item_share_like, null);
            holder.avatar = (WebImageView) convertView.findViewById(R.id.avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.title);
            holder.likeText = (TextView) convertView.findViewById(R.id.info);
            holder.timeText = (TextView) convertView.findViewById(R.id.time);
            holder.shareImage = (WebImageView) convertView.findViewById(R.id.share_image);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.container);
            convertView.setTag(holder);
        } else {
            holder = (LikeHolder) convertView.getTag();
        }
        bindHolder(position, holder);
        // This tag is reset on every bind because a recycled row still carries the previous
        // position's message. clickListener reads it at tap time.
        convertView.setTag(R.id.id_tag_item_data, this.messages.get(position));
        convertView.setOnClickListener(this.clickListener);
        return convertView;
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SysMessage sysMessage = (SysMessage) v.getTag(R.id.id_tag_item_data);
            String shareId = sysMessage.getMsg_text().get("shareId");
            // A missing or empty shareId makes the tap do nothing.
            if (!TextUtils.isEmpty(shareId)) {
                TS2Act.toShareOrder(v.getContext(), shareId);
            }
        }
    };

    private void bindHolder(int position, LikeHolder holder) {
        SysMessage sysMessage = this.messages.get(position);
        String userHead = null;
        // Each key is read in its own try, so a failure on one field leaves only that value null
        // and the other reads still run.
        try {
            userHead = sysMessage.getMsg_text().get("userHead");
        } catch (Exception e) {
        }
        String userName = null;
        try {
            userName = sysMessage.getMsg_text().get("userName");
        } catch (Exception e) {
        }
        String userId = null;
        try {
            userId = sysMessage.getMsg_text().get("userId");
        } catch (Exception e) {
        }
        String shareId = null;
        try {
            shareId = sysMessage.getMsg_text().get("shareId");
        } catch (Exception e) {
        }
        String shareImage = null;
        try {
            shareImage = sysMessage.getMsg_text().get("shareImg");
        } catch (Exception e) {
        }
        // Copied to a final local so the avatar's anonymous listener can capture it.
        final String personId = userId;
        // Stored paths are relative and are prefixed with TSConst.IMG_HOST, e.g. "a/b.jpg" becomes
        // IMG_HOST + "a/b.jpg". A missing path passes null instead.
        holder.shareImage.setImageUrl(shareImage == null ? null : TSConst.IMG_HOST + shareImage);
        holder.likeText.setText("给你点了赞");
        holder.nameText.setText(userName);
        // The default avatar is set before the URL, so the placeholder remains when userHead is
        // absent.
        holder.avatar.setDefaultResId(R.drawable.default_avatar);
        holder.avatar.setCircleImageUrl(userHead == null ? null : TSConst.IMG_HOST + userHead);
        // The shareId travels on the container's tag, so the click handler reads the value from
        // the most recent bind.
        holder.container.setTag(R.id.id_tag_item_extra, shareId);
        // send_time is in seconds. Multiplying by 1000L keeps the product in long, so 1700000000 s
        // becomes 1700000000000 ms without wrapping.
        holder.timeText.setText(DateUtil.getDateTimeString(sysMessage.getSend_time() * 1000L));
        // New listeners are attached on every bind, replacing the ones a recycled row got for an
        // earlier message.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareId = (String) v.getTag(R.id.id_tag_item_extra);
                TS2Act.toShareOrder(v.getContext(), shareId);
            }
        });
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TS2Act.toPersonalShareList(v.getContext(), personId);
            }
        });
    }

    public void setMessages(List<SysMessage> messages) {
        this.messages = messages;
        // notifyDataSetChanged makes the list call getCount and getView again against the new
        // list.
        notifyDataSetChanged();
    }

    static class LikeHolder {
        public WebImageView avatar;
        public TextView nameText;
        public WebImageView shareImage;
        public TextView likeText;
        public TextView timeText;
        public RelativeLayout container;
    }
}
