/*
 * Binds review comments to list cells. getCellRid supplies the layout, getViewHolder looks up the
 * avatar, name, message and time views once into a VH, and setViewData fills them for each
 * position. A comment of type 1 shows its message as is; any other type is shown as a reply with
 * the author name colored. The time is shown only after setShowTime(true).
 */
package com.belvitix.customer.biz.share.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TSConst;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.belvitix.customer.api.model.ShareOrderWholeItem;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;

public class CommentListAdapter extends AbsBaseAdapterHolder<ShareOrderWholeItem.Comment> {
    /**
     * Defaults to false and is read only in setViewData, so a change shows on the next bind.
     */
    boolean showTime;

    public CommentListAdapter(Context context) {
        super(context);
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    @Override
    protected int getCellRid() {
        return R.layout.cell_comment_list;
    }

    @Override
    protected Holder getViewHolder(View convertView) {
        VH vh = new VH(this);
        vh.image = (WebImageView) convertView.findViewById(R.id.image);
        vh.userName = (TextView) convertView.findViewById(R.id.tv_name);
        vh.message = (TextView) convertView.findViewById(R.id.tv_message);
        vh.timeIcon = (ImageView) convertView.findViewById(R.id.iv_time_icon);
        vh.time = (TextView) convertView.findViewById(R.id.tv_time);
        return vh;
    }

    @Override
    protected void setViewData(int position, Holder holder, View convertView) {
        VH vh = (VH) holder;
        ShareOrderWholeItem.Comment data = getItem(position);

        // 头像
        vh.image.setAspectRatio(1, 1);
        // The avatar path is appended to the image host, and the view is kept at a 1:1 ratio.
        vh.image.setCycleImageUrl(TSConst.IMAGE_HOST + data.userHead);

        vh.userName.setText(data.userName);
        if (data.type == 1) {
            vh.message.setText(data.message);
        } else {
            // The prefix "回复 " is 3 chars, so the span starts at index 3 and runs for the author
            // name's length; e.g. authorName "abc" gives "回复 abc: hi" with indices 3 to 6 colored.
            String str = "回复 " + data.authorName + ": " + data.message;
            SpannableString spanString = new SpannableString(str);
            int index = TextUtils.isEmpty(data.authorName) ? 0 : data.authorName.length();
            ForegroundColorSpan span = new ForegroundColorSpan(Utils.getColor2(R.color.link_blue));
            spanString.setSpan(span, 3, 3 + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            vh.message.setText(spanString);
        }

        // This only makes the views visible; with showTime false it leaves their visibility as the
        // layout sets it.
        if (showTime) {
            vh.timeIcon.setVisibility(View.VISIBLE);
            vh.time.setVisibility(View.VISIBLE);
            vh.time.setText(Utils.formatRecentTime(data.time));
        }
    }

    /**
     * Holds the views that getViewHolder finds once per cell, so setViewData can fill them without
     * looking them up again.
     */
    static class VH implements Holder {
        final CommentListAdapter adapter;

        VH(CommentListAdapter adapter) {
            this.adapter = adapter;
        }

        WebImageView image;
        TextView userName;
        TextView message;
        TextView time;
        ImageView timeIcon;
    }
}
