/*
 * Detects a double tap on a GIF emotion message and opens PreviewTextActivity with type 2 to show
 * the animation large. Two ACTION_DOWN events form a pair, timed by their millisecond timestamps.
 * A gap under 500 ms launches the preview, and every second tap clears the counter and timestamps
 * so counting starts over.
 */
package com.jalvatro.module.im.ui.view.widget.message.base;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.jalvatro.module.im.R;
import com.jalvatro.module.im.ui.activity.MessageActivity;
import com.jalvatro.module.im.ui.activity.PreviewTextActivity;

/**
 * Gif消息双击监听（大图预览）
 */
class GifDoubleClickListener implements View.OnTouchListener {
    /**
     * Goes 0, 1, 2 and is set back to 0 on the second tap, so taps are always judged in pairs.
     */
    int count = 0;
    int firClick = 0;
    int secClick = 0;
    String content = null;
    final MessageGifImageView messageView;

    GifDoubleClickListener(MessageGifImageView messageView, String content) {
        this.messageView = messageView;
        count = 0;
        firClick = 0;
        secClick = 0;
        this.content = content;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                count++;
                if (count == 1) {
                    firClick = (int) System.currentTimeMillis();
                } else if (count == 2) {
                    secClick = (int) System.currentTimeMillis();
                    // For example, taps at 2000 and 2450 ms give 450, which counts as a double
                    // tap. A gap of 500 ms or more does not, and that second tap is discarded
                    // rather than kept as a new first tap.
                    if (secClick - firClick < 500) {
                        // 双击放大预览
                        Intent intent = new Intent(messageView.getContext(), PreviewTextActivity.class);
                        intent.putExtra("content", content);
                        // Type 2 tells the preview the content is a GIF tag; the image emotion
                        // listener sends 1.
                        intent.putExtra("type", 2);
                        messageView.getContext().startActivity(intent);

                        // The custom enter animation is applied only when the context is a
                        // MessageActivity, since the cast needs one.
                        if (messageView.getContext() instanceof MessageActivity) {
                            ((MessageActivity) (messageView.getContext())).overridePendingTransition(R.anim.im_preview_enter, R.anim.im_stay);
                        }
                    }

                    count = 0;
                    firClick = 0;
                    secClick = 0;
                }
        }

        // Not consuming the touch lets the long-click listener set on the same view still fire.
        return false;
    }
}
