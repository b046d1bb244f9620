/*
 * Binds one CommentModel into a reply row: a round avatar, a red @name prefix, the relative update
 * time, the comment text, and an attached picture whose URL is passed to TS2Act.toImageDetail when
 * tapped.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.CommentModel;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;

public class ReplyCommentView extends RelativeLayout {
    WebImageView avatarImage;
    TextView userNameText;
    TextView timeText;
    TextView contentText;
    WebImageView pictureImage;


    public ReplyCommentView(Context context) {
        super(context);
        initView(context);
    }

    public ReplyCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ReplyCommentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_reply_comment, this);
        avatarImage=(WebImageView) findViewById(R.id.iv_avatar);
        pictureImage = (WebImageView)findViewById(R.id.img_comment_pic);
        userNameText=(TextView) findViewById(R.id.tv_user_name);
        timeText=(TextView) findViewById(R.id.tv_time);
        contentText = (TextView)findViewById(R.id.tv_content);
    }

    /**
     * comment must not be null, because every field is read from it. The picture displays
     * getPic(), but a tap passes on getPicUrl(). That URL is kept in the view tag, so the listener
     * reads the value from the latest setData call.
     */
    public void setData(CommentModel comment) {
        avatarImage.setCycleImageUrl(comment.getCi_user_avatar_url());
        setUserName(comment.getCi_user_name());
        timeText.setText(Utils.formatRecentTime(comment.getUpdate_time()));

        bindComment(contentText, comment);

        pictureImage.setDefaultResId(R.drawable.ic_empty);
        pictureImage.setImageUrl(comment.getPic());
        pictureImage.setTag(comment.getPicUrl());
        pictureImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = (String) v.getTag();
                TS2Act.toImageDetail(getContext(), url);
            }
        });
    }

    private void setUserName(String userName) {
        // Wraps the name in a red font tag with an @ prefix and fixed trailing text, then parses
        // the result with Html.fromHtml, so the name is interpreted as HTML markup.
        userNameText.setText(Html.fromHtml(String.format("<font color='red'>@%s </font>对你说:", userName)));
    }

    /**
     * 绑定评论内容
     */
    private void bindComment(TextView editText, CommentModel data) {
        // Any TextView works here, whatever the parameter name suggests; it receives the raw
        // comment text without formatting.
        editText.setText(data.getComment());
    }
}
