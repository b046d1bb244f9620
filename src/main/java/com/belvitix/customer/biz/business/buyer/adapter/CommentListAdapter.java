/*
 * Shows a list of Comment models as rows with an avatar, a name, a time and a colored content
 * line. setComments hands in the list, and getCount reads its size. getView inflates a row or
 * reuses one through CommentListAdapter$CommentHolder, then fills it, taking the content line from
 * buildContentText.
 */
package com.belvitix.customer.biz.business.buyer.adapter;

import com.belvitix.customer.R;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.jalvatro.bizcommon.commonapi.modle.Comment;

import java.util.ArrayList;

/**
 * 评论列表适配器
 */
public class CommentListAdapter extends BaseAdapter {
    Context context;

    LayoutInflater inflater;

    public CommentListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    ArrayList<Comment> comments;

    /**
     * Stores the list by reference. Nothing here notifies an attached list view, so callers
     * refresh it themselves after swapping lists.
     */
    public void setComments(ArrayList<Comment> comments) {
        this.comments = comments;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows until setComments
        // supplies one.
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentListAdapter$CommentHolder holder = null;
        // A null convertView means a fresh row: inflate it, look up its views once and store the
        // holder in the tag. A reused row gets its holder back from the tag.
        if (convertView == null) {
            holder = new CommentListAdapter$CommentHolder(this);
            convertView = inflater.inflate(R.layout.mj_item_m_shareorder_comment, null);
            holder.avatar = (WebImageView) convertView.findViewById(R.id.avatar);
            holder.contentText = (TextView) convertView.findViewById(R.id.content_text);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.timeText = (TextView) convertView.findViewById(R.id.time_text);
            holder.clickArea = (LinearLayout)convertView. findViewById(R.id.click_area);
            convertView.setTag(holder);
        } else {
            holder = (CommentListAdapter$CommentHolder) convertView.getTag();
        }
        
        Comment comment = comments.get(position);
        
        // The stored head path is joined to TSConst.IMG_HOST before loading.
        holder.avatar.setCircleImageUrl(TSConst.IMG_HOST + comment.userHead);
        holder.nameText.setText(comment.userName);
        holder.timeText.setText(Utils.getTimeTextFormat(comment.time));
        holder.contentText.setText(buildContentText(comment.userName, comment.authorName, 
                comment.message, comment.authorid));
                
        holder.clickArea.setOnClickListener(itemClickListener);
        
        return convertView;
    }
    
    private View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };
    
    /**
     * Returns colored text in one of two shapes. When both authorId and authorName are present,
     * the text is the four-character reply separator, the author name, ": " and the message, and
     * only the author name is colored. Because the separator is four characters, the name starts
     * at offset 4, so "Bob" is colored over 4..7. Otherwise the text is name, ":" and message, and
     * the name is colored from 0; an empty or null name gives a zero-length span.
     */
    private CharSequence buildContentText(String name, String authorName, String text, String authorId) {
        CharSequence ret = "";
        Spannable span = null;
        String content = "";
        if (!TextUtils.isEmpty(authorId)
                && !TextUtils.isEmpty(authorName)) {
           content = " \u56de\u590d " +  authorName + ": " + text;
           span = new SpannableString(content);
           span.setSpan(new ForegroundColorSpan(Utils.getColor(R.color.common_yellow)), 4, 4 + (TextUtils.isEmpty(authorName) ? 0
                    : authorName.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ret = span;
        }else {
            content = name + ":" + text;
           span = new SpannableString(content);
           span.setSpan(new ForegroundColorSpan(Utils.getColor(R.color.common_yellow)), 0, (TextUtils.isEmpty(name) ? 0
                    : name.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
           
            ret = span;
        }
        return ret;
    }
}
