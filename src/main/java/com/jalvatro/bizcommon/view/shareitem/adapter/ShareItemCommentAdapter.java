/*
 * Binds each comment row. The text starts with a prefix naming the commenter (type 1), or the
 * commenter and the replied-to author (type 2); those names are grey and clickable. The message
 * follows, with at-mentions made clickable through MineTextUtil. Tapping elsewhere on the row
 * opens the reply list for that comment.
 */
package com.jalvatro.bizcommon.view.shareitem.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.ixronex.adapter.CommonBaseAdapter;
import com.ixronex.adapter.ViewHolder;
import com.ixronex.utils.Utils;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.R;
import com.jalvatro.bizcommon.commonapi.modle.Comment;
import com.taltedex.amutil.MineTextUtil;

import java.util.List;

/**
 * preface: 评论 adapter
 */
public class ShareItemCommentAdapter extends CommonBaseAdapter<Comment> {

    /**
     * Read by the mention and row click handlers to open other screens.
     */
    Context mContext;

    public ShareItemCommentAdapter(Context context, List<Comment> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        try {
            // Reference the hotpatch BreakPreverified class
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        TextView txt = (TextView) holder.getView(R.id.tv_share_content_comment_item);
        Comment itemData = mDatas.get(position);

        if (itemData.message != null) {
            // The trim is written back into the list item, so the stored message changes too.
            itemData.message = itemData.message.trim();
        }

        SpannableString spnComment = null;
        if (itemData.type == 1) {
            //first comment
            spnComment = new SpannableString(itemData.userName + ": ");
            // The name span covers only the name, not the ": " after it; an empty name gives a
            // zero-length span.
            int start = TextUtils.isEmpty(itemData.userName) ? 0 : itemData.userName.length();

            spnComment.setSpan(new ShareItemCommentAdapter$NickClickSpan(mContext, itemData.user_id), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spnComment.setSpan(new ForegroundColorSpan(Utils.getColor(R.color.color_999999)), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else if (itemData.type == 2) {
            //other comment
            spnComment = new SpannableString(itemData.userName + " 回复 " + itemData.authorName + ": ");

            // Offsets here assume the prefix layout name, then " 回复 ", then author. That separator
            // is 4 characters, so the author name starts at start + 4.
            int start = TextUtils.isEmpty(itemData.userName) ? 0 : itemData.userName.length();
            spnComment.setSpan(new ForegroundColorSpan(Utils.getColor(R.color.color_999999)), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            spnComment.setSpan(new ShareItemCommentAdapter$NickClickSpan(mContext, itemData.user_id), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // With userName "Ann" (3) and authorName "Bo" (2), the text is "Ann 回复 Bo: ", so the
            // author's spans run from 7 to 9.
            int end = TextUtils.isEmpty(itemData.authorName) ? 0 : itemData.authorName.length();
            spnComment.setSpan(new ForegroundColorSpan(Utils.getColor(R.color.color_999999)),
                    start + 4, start + 4 + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spnComment.setSpan(new ShareItemCommentAdapter$NickClickSpan(mContext, itemData.authorid), start + 4, start + 4 + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        SpannableStringBuilder sb = new SpannableStringBuilder(spnComment)
                .append(MineTextUtil.buildSpannable(mContext,itemData.message, new ShareItemCommentAdapter$1(this)));
        // LinkMovementMethod is needed for the ClickableSpans in the text to receive taps.
        txt.setMovementMethod(LinkMovementMethod.getInstance());

        txt.setText(sb);
        txt.setTag(itemData);
        // The row listener reads the comment from the tag set just above.
        txt.setOnClickListener(new ShareItemCommentAdapter$2(this));

    }

}
