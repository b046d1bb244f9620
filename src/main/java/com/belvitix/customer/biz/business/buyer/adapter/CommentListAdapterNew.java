/*
 * Renders Comment items as one colored line each, on top of AbsBaseAdapterHolder. Its overrides
 * supply the row layout, the holder lookup and the binding. setViewData decides per item whether
 * it is a reply or a plain comment and builds the colored text. The color and single-line setters
 * change how rows bound after the call look.
 */
package com.belvitix.customer.biz.business.buyer.adapter;

import com.belvitix.customer.R;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.ixronex.utils.Utils;
import com.jalvatro.bizcommon.commonapi.modle.Comment;

/**
 * 新版评论列表适配器
 * 1、评论回复的格式：买手a 回复 买手b ：（回复内容）
 * 2、常规评论回复的格式：买手a ： （评论内容）
 */
public class CommentListAdapterNew extends AbsBaseAdapterHolder<Comment> {
    /**
     * -1 means no color has been chosen; setViewData then falls back to R.color.gozap_color_link
     * for the name spans.
     */
    private int textColorRes = -1;

    boolean showReplyTag;

    /**
     * Checked only when binding reply comments.
     */
    private boolean singleLine = false;

    public void setShowReplyTag(boolean showReplyTag) {
        this.showReplyTag = showReplyTag;
    }

    public CommentListAdapterNew(Context context) {
        super(context);
    }

    @Override
    protected int getCellRid() {
        return R.layout.mj_common_item_comment_new;
    }

    @Override
    protected Holder getViewHolder(View view) {
        CommentListAdapterNew$VH holder = new CommentListAdapterNew$VH(this);
        holder.contentText = (TextView) view
                .findViewById(R.id.comments_text);
        return holder;
    }

    @Override
    protected void setViewData(int position, Holder holder, View convertView) {
        CommentListAdapterNew$VH viewHolder = (CommentListAdapterNew$VH) holder;
        Comment comment = getItem(position);
        // Puts the comment on the row view under R.id.tag_first so code holding the view can read
        // it back.
        convertView.setTag(R.id.tag_first, comment);
        // Writes comment.type on the model at every bind. A non-empty authorid other than "0"
        // marks a reply (0); anything else marks a plain comment (1).
        if (!TextUtils.isEmpty(comment.authorid) && !"0".equals(comment.authorid)) {
            comment.type = 0;
        } else {
            comment.type = 1;
        }
        if(comment.type == 1){
            SpannableString span;
            String content = comment.userName + ":" + comment.message;
            span = new SpannableString(content);
            // userLength stays 0 for an empty or null name, so the span covers nothing. The
            // expressions index = 0 and index += userLength evaluate to 0 and userLength.
            int userLength = 0;
            int index = 0;
            if(!TextUtils.isEmpty(comment.userName)){
                userLength = comment.userName.length();
            }
            if(textColorRes != -1){
                span.setSpan(new ForegroundColorSpan(Utils.getColor(textColorRes))
                        , index = 0, index += userLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                span.setSpan(new ForegroundColorSpan(Utils.getColor(R.color.gozap_color_link))
                        , index = 0, index += userLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            viewHolder.contentText.setText(span);
        }else{
            SpannableString span;
            String content = comment.userName + " \u56de\u590d " + comment.authorName + ": "  + comment.message;
            span = new SpannableString(content);
            int authorNameLength = 0;
            int pubNameLength = 0;
            int index = 0;
            // Length of the separator between the two names: a space, two characters and a space.
            // With userName "Ann" and authorName "Bob", the author span runs 7..10 and the
            // publisher span runs 0..3.
            int sep = 4;
            if(!TextUtils.isEmpty(comment.authorName)){
                authorNameLength = comment.authorName.length();
            }
            if(!TextUtils.isEmpty(comment.userName)){
                pubNameLength = comment.userName.length();

            }

            if(textColorRes != -1){
                //回复某人的昵称涌色
                span.setSpan(new ForegroundColorSpan(Utils.getColor(textColorRes))
                        , pubNameLength + sep, pubNameLength + sep + authorNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //发布评论人的昵称涌色
                span.setSpan(new ForegroundColorSpan(Utils.getColor(textColorRes))
                        , index = 0, index += pubNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                //回复某人的昵称涌色
                span.setSpan(new ForegroundColorSpan(Utils.getColor(R.color.gozap_color_link))
                        , pubNameLength + sep, pubNameLength + sep + authorNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //发布评论人的昵称涌色
                span.setSpan(new ForegroundColorSpan(Utils.getColor(R.color.gozap_color_link))
                        , index = 0, index += pubNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Limits reply rows to one line ending in an ellipsis; TruncateAt.valueOf("END")
            // resolves to TruncateAt.END.
            if(singleLine){
                viewHolder.contentText.setSingleLine();
                viewHolder.contentText.setEllipsize(TextUtils.TruncateAt.valueOf("END")); //末尾显示省略号
            }
            viewHolder.contentText.setText(span);
        }
    }

    /**
     * Takes a color resource id, not a color value; it is passed to Utils.getColor when rows are
     * bound.
     */
    public void setTextColorRes(int textColorRes) {
        this.textColorRes = textColorRes;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }
}
