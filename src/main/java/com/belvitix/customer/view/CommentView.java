/*
 * Fills a comment row from a CommentModel. The constructors inflate the row layout into this view
 * and keep its five child views, and setData writes one comment into them. setData may run again
 * on the same view for another comment. Each branch sets the text and the picture's visibility
 * explicitly, so nothing from the previous comment stays visible.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.CommentModel;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;

/**
 * One row of a stock's comment list (ui.CommentListAct): the commenter's avatar, name and time,
 * the text (a reply says whom it answers, as the send box's "回复X:" hint does) and the comment's
 * picture, which opens large when tapped.
 */
public class CommentView extends RelativeLayout {
    WebImageView avatarImage;
    TextView userNameText;
    TextView timeText;
    TextView contentText;
    WebImageView pictureImage;

    public CommentView(Context context) {
        super(context);
        initView(context);
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout's views under this RelativeLayout,
        // so the findViewById calls below search that inflated content.
        inflate(context, R.layout.lc_comment, this);
        avatarImage = (WebImageView) findViewById(R.id.iv_avatar);
        userNameText = (TextView) findViewById(R.id.tv_user_name);
        timeText = (TextView) findViewById(R.id.tv_time);
        contentText = (TextView) findViewById(R.id.tv_content);
        pictureImage = (WebImageView) findViewById(R.id.img_comment_pic);
    }

    public void setData(CommentModel comment) {
        avatarImage.setCycleImageUrl(comment.getCi_user_avatar_url());
        userNameText.setText(comment.getCi_user_name());
        timeText.setText(Utils.formatRecentTime(comment.getUpdate_time()));
        if (TextUtils.isEmpty(comment.getReply_name())) {
            contentText.setText(comment.getComment());
        } else {
            // A reply gets the 回复 prefix, the replied-to name and a colon: a reply name of A with
            // the comment ok shows as 回复A:ok.
            contentText.setText("回复" + comment.getReply_name() + ":" + comment.getComment());
        }

        // A comment without a picture shows none.
        if (TextUtils.isEmpty(comment.getPicUrl())) {
            pictureImage.setVisibility(View.GONE);
        } else {
            pictureImage.setVisibility(View.VISIBLE);
            pictureImage.setDefaultResId(R.drawable.ic_empty);
            pictureImage.setImageUrl(comment.getPic());
            // The tag holds getPicUrl for the tap handler, while the thumbnail above is loaded
            // from getPic.
            pictureImage.setTag(comment.getPicUrl());
            pictureImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the URL back from the tapped view's tag and opens it in the image
                    // detail screen.
                    TS2Act.toImageDetail(getContext(), (String) v.getTag());
                }
            });
        }
    }
}
