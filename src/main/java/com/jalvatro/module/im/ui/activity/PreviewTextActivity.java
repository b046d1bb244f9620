/*
 * Shows one chat message full screen, as scrollable text with emoji rendered by EmojiParser, as a
 * static emotion image, or as an animated GIF emotion. The intent's "type" extra picks the mode
 * (0, 1 or 2), and "content" carries either the text or the emotion key. Tapping the text or the
 * outer container closes the screen. While the GIF view is visible, its animation is started on
 * creation, restarted in onResume and stopped in onPause.
 */
package com.jalvatro.module.im.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixronex.baseui.BaseActivity;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.libs.emoji.GifImageView;
import com.jalvatro.module.im.libs.emoji.utils.EmojiParser;
import com.jalvatro.module.im.libs.emoji.utils.EmojiParser;

public class PreviewTextActivity extends BaseActivity {

    private TextView mContentText = null;
    private ImageView mEmojeImage = null;
    private GifImageView mGifImage = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mContentText = (TextView)findViewById(R.id.content);
        mEmojeImage = (ImageView)findViewById(R.id.message_emotion_image);
        mGifImage = (GifImageView)findViewById(R.id.message_emotion_gif);
        Intent intent = getIntent();
        String content = null;
        // A missing "type" extra defaults to 0, so plain text is shown.
        int type = 0;
        if(null != intent) {
            type = intent.getIntExtra("type", 0);
            content = intent.getStringExtra("content");

            // Any type other than 0, 1 or 2 leaves all three views at their layout defaults and
            // loads nothing.
            if(type == 0) {
                // Not emotion
                mContentText.setVisibility(View.VISIBLE);
                ((View)mContentText.getParent()).setVisibility(View.VISIBLE);
                mEmojeImage.setVisibility(View.GONE);
                mGifImage.setVisibility(View.GONE);
                // Lets text longer than the view scroll inside the TextView.
                mContentText.setMovementMethod(ScrollingMovementMethod.getInstance());
                mContentText.setText(EmojiParser.getInstance(this).emoCharsequenceForPreview(content));

            }else if(type == 1) {
                // emotion Image
                mContentText.setVisibility(View.GONE);
                ((View)mContentText.getParent()).setVisibility(View.GONE);
                mEmojeImage.setVisibility(View.VISIBLE);
                mGifImage.setVisibility(View.GONE);
                showImage(content);
            }else if(type == 2) {
                // emotion gif
                mContentText.setVisibility(View.GONE);
                ((View)mContentText.getParent()).setVisibility(View.GONE);
                mEmojeImage.setVisibility(View.GONE);
                mGifImage.setVisibility(View.VISIBLE);
                showGifImage(content);
            }

            ((View)mContentText.getParent().getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            mContentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    overridePendingTransition(R.anim.im_stay, R.anim.im_preview_exit);
                }
            });
        }

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.im_activity_preview_text;
    }

    /**
     * These base-class hooks are left empty; all setup happens directly in onCreate.
     */
    @Override
    protected void handlerIntent(Intent swipeBackIntent, Uri uri) {

    }

    @Override
    protected void onInitView() {

    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onAdapterLayout() {

    }

    @Override
    protected void onSetListener() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(R.anim.im_stay, R.anim.im_preview_exit);
    }

    /**
     * If EmojiParser fails for this key, the error is only printed and the image view stays empty.
     */
    private void showImage(String emotionKind) {
        try {
            final Drawable ed = EmojiParser.getInstance(PreviewTextActivity.this).getDrawable(emotionKind);
            mEmojeImage.setImageDrawable(ed);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The GIF is decoded from bytes that EmojiParser looks up by the emotion key. Any failure is
     * printed, and the view stays blank.
     */
    private void showGifImage(String emotionKind) {
        try {
            byte[] bytes = EmojiParser.getInstance(PreviewTextActivity.this).getBytesOfGif(emotionKind);
            mGifImage.setBytes(bytes);
            mGifImage.startAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The visibility check limits this to the GIF mode. The isAnimating check avoids a second
        // start right after onCreate has already started the animation.
        if (null != mGifImage &&
                mGifImage.getVisibility() == View.VISIBLE &&
                !mGifImage.isAnimating()) {
            mGifImage.startAnimation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping only a visible, running GIF means the text and image modes are left untouched.
        if (null != mGifImage &&
                mGifImage.getVisibility() == View.VISIBLE &&
                mGifImage.isAnimating()) {
            mGifImage.stopAnimation();
        }
    }
}
