/*
 * SystemMessageData sorts a SysMessage list newest first and buckets it by formatted day, and this
 * adapter reads those buckets by index. A child row is inflated once and its views are cached in a
 * CommentHolder kept as the row's tag. bindChildView then fills the row from string values in the
 * message's msg_text map. Tapping a row's container hands its stored jump URL to one shared
 * listener. The grouped data is a separate structure, so changes to the original list show only
 * after setData.
 */
package com.belvitix.customer.biz.social.im.syscontacts.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.jalvatro.bizcommon.imbase.msg.modle.SysMessage;

import java.util.List;

/**
 * Expandable list of comment replies grouped by day through SystemMessageData. It reports one
 * group per day, and each group's header is an empty view.
 */
public class ByuerCommentAdapter extends BaseExpandableListAdapter {

    Context context;
    /**
     * Null after a null or empty list, which the count methods treat as no rows.
     */
    SystemMessageData data;
    String userId;
    LayoutInflater inflater;

    /**
     * Builds the grouping at once. Collections.sort inside fromMessages reorders the caller's list
     * in place.
     */
    public ByuerCommentAdapter(Context context, List<SysMessage> list, String userId) {
        this.context = context;
        this.userId = userId;
        data = SystemMessageData.fromMessages(list);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // One group per day bucket, newest first; null data, from an empty or null list, has none.
        return data != null && data.groups != null ? data.groups.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts the messages in that day's bucket. Null data gives 0.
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

    /**
     * Returns the bucket's formatted day. Unlike the count methods it has no null check, so it
     * needs non-null data.
     */
    public String getGroupKey(int groupPosition) {
        return data.groups.get(groupPosition).getKey();
    }

    /**
     * Buckets keep the newest-first sort, so child 0 is the latest message of that day.
     */
    public SysMessage getMessage(int groupPosition, int childPosition) {
        return data.groups.get(groupPosition).getValue().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so child ids repeat across groups, and hasStableIds returns
        // false to match.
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
        // A recycled header is returned unchanged, because nothing is bound to it.
        if (convertView == null) {
            convertView = new View(context);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        int type = getChildType(groupPosition, childPosition);
        ByuerCommentAdapter$CommentHolder holder = null;

        // A new row is inflated with a null parent, and its views are looked up once and attached
        // as the holder tag that the else branch reads back.
        if (convertView == null) {
            holder = new ByuerCommentAdapter$CommentHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message_comment, null);
            holder.avatar = (WebImageView) convertView.findViewById(R.id.iv_avatar);
            holder.contentView = (TextView) convertView.findViewById(R.id.msg_content);
            holder.nameView = (TextView) convertView.findViewById(R.id.nameView);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.container = (LinearLayout) convertView.findViewById(R.id.container);
            convertView.setTag(holder);
        } else {
            holder = (ByuerCommentAdapter$CommentHolder) convertView.getTag();
        }

        bindChildView(groupPosition, childPosition, type, holder);
        return convertView;
    }

    private void bindChildView(final int groupPosition, final int childPosition, int type,
            ByuerCommentAdapter$CommentHolder holder) {
        // Each key is read in its own try, so a failed read leaves only that value null. If
        // getMsg_text itself fails, all four stay null and the row shows empty text and no avatar
        // URL.
        SysMessage message = getMessage(groupPosition, childPosition);
        String content = null;
        try {
            content = message.getMsg_text().get(SystemMessageData$ext.content);
        } catch (Exception e) {
        }
        String userName = null;
        try {
            userName = message.getMsg_text().get(SystemMessageData$ext.userName);
        } catch (Exception e) {
        }
        String userHead = null;
        try {
            userHead = message.getMsg_text().get(SystemMessageData$ext.userHead);
        } catch (Exception e) {
        }
        String jumpURL = null;
        try {
            jumpURL = message.getMsg_text().get(SystemMessageData$ext.jumpUrl);
        } catch (Exception e) {
        }

        // For content "a<b", htmlEncode yields "a&lt;b", which Html.fromHtml displays as "a<b"
        // after the bold colored prefix.
        holder.contentView.setText(Html.fromHtml(buildReplyText(content)));
        // A null userHead passes no URL rather than one ending in the text "null".
        holder.avatar.setCircleImageUrl(userHead == null ? null : TSConst.IMG_HOST + userHead);
        holder.nameView.setText(userName);
        holder.timeView.setText(Utils.getTimeTextFormat(message.getSend_time()));
        // The URL is stored on every bind, so a recycled row never keeps the previous message's
        // target.
        holder.container.setTag(R.id.stat_tag, jumpURL);
        // All rows share one listener instance, which reads the URL from the clicked view's tag
        // rather than from a position.
        holder.container.setOnClickListener(clickListener);

    }

    private String buildReplyText(String content) {
        // Only the content is HTML-escaped, so markup inside it shows as text. A null content
        // renders as an empty reply.
        return "回复<b><font color=\"#728ed4\">我</font></b>: " + TextUtils.htmlEncode(content == null ? "" : content);
    }

    private View.OnClickListener clickListener = new ByuerCommentAdapter$1(this);

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Replaces the whole grouping. A null or empty list sets data to null and the list empties.
     */
    public void setData(List<SysMessage> list) {
        data = SystemMessageData.fromMessages(list);
        notifyDataSetChanged();
    }

}
