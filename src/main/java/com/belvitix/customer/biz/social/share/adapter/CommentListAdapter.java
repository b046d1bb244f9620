/*
 * Binds a list of Comment items into cells inflated from list_view_cell_comment. getViewHolder
 * looks up the cell's views once and stores them in a CommentListAdapter$VH, and setViewData fills
 * them for each position. Type 1 comments show the plain message, and any other type shows a reply
 * line with the replied-to name in color. The showTime flag, set through setShowTime before the
 * list is drawn or refreshed, decides whether the edit icon and time are made visible.
 */
package com.belvitix.customer.biz.social.share.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.Comment;

public class CommentListAdapter extends AbsBaseAdapterHolder<Comment>
{

    boolean showTime;

    public CommentListAdapter(Context context)
    {
        super(context);
        // class reference kept for the hotpatch framework
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public void setShowTime(boolean showTime)
    {
        this.showTime = showTime;
    }

    @Override
    protected int getCellRid()
    {
        return R.layout.list_view_cell_comment;
    }

    @Override
    protected Holder getViewHolder(View convertView)
    {
        CommentListAdapter$VH vh = new CommentListAdapter$VH(this);
        vh.avatar = (WebImageView) convertView.findViewById(R.id.image_avatar);
        vh.nickname = (TextView) convertView.findViewById(R.id.text_nickname);
        vh.content = (TextView) convertView.findViewById(R.id.text_content);
        vh.editIcon = (ImageView) convertView.findViewById(R.id.edit_icon);
        vh.time = (TextView) convertView.findViewById(R.id.text_time);
        return vh;
    }

    @Override
    protected void setViewData(int position, Holder holder, View convertView)
    {
        // The holder must be the CommentListAdapter$VH built by getViewHolder, or this cast
        // throws.
        CommentListAdapter$VH vh = (CommentListAdapter$VH) holder;
        Comment item = getItem(position);
        vh.avatar.setAspectRatio(1,1);
        vh.avatar.setCircleImageUrl(TSConst.IMG_HOST + item.userHead);
        vh.nickname.setText(item.userName);
        if (item.type == 1) {
            vh.content.setText(item.message);
        } else {
            String summary = "回复 " + item.authorName + ": " + item.message;
            SpannableString spannableString = new SpannableString(summary);
            // The reply prefix is three characters including its trailing space, so the colored
            // span starts right after it. With authorName "Amy", start is 3 and end is 6, which
            // colors exactly "Amy". An empty or null name gives end 3, an empty span that colors
            // nothing.
            int start = 3;
            int end = (TextUtils.isEmpty(item.authorName) ? 0 : item.authorName.length()) + 3;
            spannableString.setSpan(new ForegroundColorSpan(Utils.getColor(R.color.base_red_pink)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vh.content.setText(spannableString);
        }
        // Visibility is only raised here; when showTime is false, the edit icon and time keep the
        // visibility they already have.
        if (showTime) {

            vh.editIcon.setVisibility(View.VISIBLE);

            vh.time.setVisibility(View.VISIBLE);
            vh.time.setText(Utils.getDateTextFormat(item.time));
        }
    }
}
