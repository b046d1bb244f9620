/*
 * Shows like notices from a SysMessage list that SystemMessageData sorts newest first and buckets
 * by day. The adapter reports a single group, so only group 0, the newest day, is listed. Each row
 * shows the liker's avatar and name, the liked share's image, a fixed action text and the time. It
 * carries three click targets: the whole row opens the share through the message stored as its
 * tag, the container opens it through a shareId tag, and the avatar opens the liker's share list.
 * setData regroups and refreshes.
 */
package com.belvitix.customer.biz.social.im.syscontacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.jalvatro.bizcommon.imbase.msg.modle.SysMessage;

import java.util.List;

public class ShareFollowAdapter extends BaseExpandableListAdapter {

    Context context;
    /**
     * Null after a null or empty list. The group count then stays 1 while the child count drops to
     * 0.
     */
    SystemMessageData data;
    String userId;
    LayoutInflater inflater;

    public ShareFollowAdapter(Context context, List<SysMessage> list, String userId) {
        this.context = context;
        this.userId = userId;
        data = SystemMessageData.fromMessages(list);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // Stays at one group even when data is null, so a blank header View is still built.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Only position 0 is ever passed, so only the first bucket is counted, and messages from
        // earlier days are not shown.
        return (data != null && data.groups != null)
                ? data.groups.get(groupPosition).getValue().size()
                : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupKey(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getMessage(groupPosition, childPosition);
    }

    public String getGroupKey(int groupPosition) {
        // Needs non-null data. The key is the bucket's formatted day.
        return data.groups.get(groupPosition).getKey();
    }

    public SysMessage getMessage(int groupPosition, int childPosition) {
        return data.groups.get(groupPosition).getValue().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
    public int getChildTypeCount() {
        return 1;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return 0;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {
        if (convertView == null) {
            convertView = new View(context);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        int type = getChildType(groupPosition, childPosition);
        ShareFollowAdapter$LikeHolder holder = null;

        // All rows share one layout, so a recycled view always carries a LikeHolder tag.
        if (convertView == null) {
            holder = new ShareFollowAdapter$LikeHolder();
            convertView = inflater.inflate(R.layout.item_message_share_follow_sys, null);
            holder.avatar = (WebImageView) convertView.findViewById(R.id.iv_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.nameView);
            holder.contentView = (TextView) convertView.findViewById(R.id.content);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.shareImage = (WebImageView) convertView.findViewById(R.id.share_image);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.container);
            convertView.setTag(holder);
        } else {
            holder = (ShareFollowAdapter$LikeHolder) convertView.getTag();
        }

        bindChildView(groupPosition, childPosition, type, holder);
        // The message tag is set after every bind, so a recycled row's whole-row click reads the
        // message now shown.
        convertView.setTag(R.id.stat_tag, getMessage(groupPosition, childPosition));
        convertView.setOnClickListener(clickListener);

        return convertView;
    }

    private void bindChildView(int groupPosition, int childPosition, int type, ShareFollowAdapter$LikeHolder holder) {
        SysMessage message = getMessage(groupPosition, childPosition);
        String userHead = null;
        try {
            userHead = message.getMsg_text().get(SystemMessageData$ext.userHead);
        } catch (Exception e) {
        }
        String userName = null;
        try {
            userName = message.getMsg_text().get(SystemMessageData$ext.userName);
        } catch (Exception e) {
        }
        // This local shadows the userId field, so the avatar listener receives the liker's id from
        // the message, not the adapter's.
        String userId = null;
        try {
            userId = message.getMsg_text().get(SystemMessageData$ext.userId);
        } catch (Exception e) {
        }
        // Each key is read in a separate try block, so a failure for one key leaves only that
        // value null.
        String shareId = null;
        try {
            shareId = message.getMsg_text().get(SystemMessageData$ext.shareId);
        } catch (Exception e) {
        }
        String shareImg = null;
        try {
            shareImg = message.getMsg_text().get(SystemMessageData$ext.shareImg);
        } catch (Exception e) {
        }
        // Null shareImg or userHead values pass no URL rather than one ending in "null".
        holder.shareImage.setImageUrl(shareImg == null ? null : TSConst.IMG_HOST + shareImg);
        // The action text is constant. msg_text supplies only who liked which share.
        holder.contentView.setText("喜欢了");
        holder.nameView.setText(userName);
        holder.avatar.setBackgroundResource(R.drawable.shape_view_avatar);
        holder.avatar.setCircleImageUrl(userHead == null ? null : TSConst.IMG_HOST + userHead);
        // Stored on every bind, so the container listener reads this row's share id, not a
        // recycled row's.
        holder.container.setTag(R.id.shareId_tag, shareId);
        // Uses the comment-style time format, where the comment adapters call getTimeTextFormat.
        holder.timeView.setText(Utils.getTimeCommentFormat(message.getSend_time()));
        // New listener objects are made on every bind. The avatar one must be new because it holds
        // this row's user id.
        holder.container.setOnClickListener(new ShareFollowAdapter$2(this));
        holder.avatar.setOnClickListener(new ShareFollowAdapter$3(this, userId));

    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    View.OnClickListener clickListener = new ShareFollowAdapter$1(this);


    /**
     * Rebuilds the grouping. The list then shows the newest day of the new list.
     */
    public void setData(List<SysMessage> list) {
        data = SystemMessageData.fromMessages(list);
        notifyDataSetChanged();
    }

}
