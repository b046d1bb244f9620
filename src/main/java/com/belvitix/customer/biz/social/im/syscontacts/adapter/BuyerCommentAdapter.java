/*
 * Shows system messages as an expandable list whose group headers are bare views and whose child
 * rows each show an avatar, a nickname, a send time and HTML reply text. The constructor and
 * setData pass the message list through SystemMessageData.fromMessages. The resulting groups list
 * of key/value entries drives the counts and the groupAt/childAt lookups. getChildView reuses a
 * CommentHolder kept as the row's tag, then bindChild reads fields from the message's msg_text
 * map. bindChild also stores the jump link as a keyed tag on the reply root, where the shared
 * click listener reads it back.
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

import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.jalvatro.bizcommon.imbase.msg.modle.SysMessage;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.List;

/**
 * Expandable adapter that shows one group per day of the wrapped SystemMessageData. Its rows are
 * the SysMessages of that day. Tapping a row opens the row's jumpURL.
 */
public class BuyerCommentAdapter extends BaseExpandableListAdapter {
    SystemMessageData messageData;
    Context context;
    String extra;
    LayoutInflater inflater;
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The key must match the one bindChild uses when it sets the tag. A null or empty link
            // makes the tap do nothing.
            String link = (String) v.getTag(2131623962);
            if (!TextUtils.isEmpty(link)) {
                TS2Act.toUri(v.getContext(),link);
            }
        }
    };

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childAt(groupPosition,childPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupAt(groupPosition);
    }

    public BuyerCommentAdapter(Context ctx, List<SysMessage> datas, String extra) {
        this.context = ctx;
        this.extra = extra;
        messageData = SystemMessageData.fromMessages(datas);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // One group per day bucket of the wrapped data; nothing wrapped has none.
        return messageData == null || messageData.groups == null ? 0 : messageData.groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group entry's value is the list of messages in that group. groupPosition must be
        // below getGroupCount, or get throws.
        return messageData == null || messageData.groups == null ? 0 : messageData.groups.get(groupPosition).getValue().size();
    }

    /**
     * Unlike the count methods, this has no null guard, so callers must only pass positions within
     * the reported counts.
     */
    public String groupAt(int groupPos) {
        return messageData.groups.get(groupPos).getKey();
    }

    public SysMessage childAt(int groupPosition, int childPosition) {
        return messageData.groups.get(groupPosition).getValue().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds returns false, so the list doesn't keep them
        // across data changes.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Headers carry no content, so a plain empty View is enough, and a recycled one is
            // returned unchanged.
            return new View(context);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // There is a single child type, so this is always 0 and is passed through to bindChild
        // unused.
        int type = getChildType(groupPosition,childPosition);
        CommentHolder holder;
        if (convertView == null) {
            holder = new CommentHolder();
            // Inflating with a null root means the layout's own root layout_ attributes are not
            // applied against the list.
            convertView = LayoutInflater.from(context).inflate(2130968752, null);
            holder.avatar = (WebImageView) convertView.findViewById(2131624626);
            holder.content = (TextView) convertView.findViewById(2131624588);
            holder.nickName = (TextView) convertView.findViewById(2131624545);
            holder.time = (TextView) convertView.findViewById(2131624631);
            holder.replyRoot = (LinearLayout) convertView.findViewById(2131624306);
            // The holder rides on the row, so a recycled row skips the findViewById lookups in the
            // else branch.
            convertView.setTag(holder);
        } else {
            holder = (CommentHolder) convertView.getTag();
        }
        bindChild(groupPosition, childPosition, type, holder);
        return convertView;
    }

    /**
     * Fills a row from the message payload (content, userName, userHead, jumpURL).
     */
    private void bindChild(int groupPosition, int childPosition, int chilType, CommentHolder holder) {
        SysMessage msg = childAt(groupPosition, childPosition);
        String content ;
        // Each field is read in its own try, so an exception such as a null msg_text only turns
        // that one value into null. A missing key also gives null.
        try {
            content = msg.getMsg_text().get("content");
        } catch (Exception e) {
            content = null;
        }
        String nickName;
            try {
                nickName = msg.getMsg_text().get("userName");
            } catch (Exception e) {
                nickName = null;
            }
        String userHead;
            try {
                userHead = msg.getMsg_text().get("userHead");
            } catch (Exception e) {
                userHead = null;
            }
        String jumpUrl;
            try {
                jumpUrl = msg.getMsg_text().get("jumpURL");
            } catch (Exception e) {
                jumpUrl = null;
            }


        // replyText turns null into an empty string. The content goes through Html.fromHtml along
        // with the prefix, so any markup in it is rendered.
        holder.content.setText(Html.fromHtml(replyText(content)));
        // userHead is a relative path joined to IMG_HOST. An empty or null one passes null instead
        // of a bare host.
        holder.avatar.setCircleImageUrl(TextUtils.isEmpty(userHead) ? null : TSConst.IMG_HOST + userHead);
        holder.nickName.setText(nickName);
        holder.time.setText(Utils.getTimeTextFormat(msg.getSend_time()));
        // The link is set on every bind, even when it is null, so a recycled row never keeps the
        // previous message's link.
        holder.replyRoot.setTag(2131623962,jumpUrl);
        holder.replyRoot.setOnClickListener(itemClickListener);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * The grouping is rebuilt from scratch and the whole list is redrawn.
     */
    public void setData(List<SysMessage> messages) {
        messageData = SystemMessageData.fromMessages(messages);
        notifyDataSetChanged();
    }

    private String replyText(String replyContent) {
        // For example, content "ok" gives the HTML 回复<b><font color="#728ed4">我</font></b>: ok,
        // where 回复 means reply and 我 means me.
        return "回复<b><font color=\"#728ed4\">我</font></b>: " + (replyContent == null ? "" : replyContent);
    }

    public class CommentHolder {
        public WebImageView avatar;
        public TextView nickName;
        public TextView time;
        public TextView content;
        public LinearLayout replyRoot;
    }
}
