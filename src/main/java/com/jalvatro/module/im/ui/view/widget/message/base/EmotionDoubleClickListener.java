/*
 * Detects a double tap on an emotion message view and opens PreviewTextActivity to show that
 * emotion large. Each ACTION_DOWN adds to a tap counter. On the second tap the time since the
 * first is checked, and if it is under 500 ms the preview starts; the counter and both timestamps
 * are reset either way.
 */
package com.jalvatro.module.im.ui.view.widget.message.base;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.jalvatro.module.im.R;
import com.jalvatro.module.im.ui.activity.MessageActivity;
import com.jalvatro.module.im.ui.activity.PreviewTextActivity;

/**
 * 表情双击监听（大图预览）
 */
class EmotionDoubleClickListener implements View.OnTouchListener {
    /**
     * Counts ACTION_DOWN events in the current pair and is set back to 0 as soon as it reaches 2.
     */
    int count = 0;
    int firClick = 0;
    int secClick = 0;
    String content = null;
    final MessageEmotionImageView messageView;

    EmotionDoubleClickListener(MessageEmotionImageView messageView, String content) {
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
                // The cast keeps only the low 32 bits of the clock, but subtracting two such ints
                // still gives the elapsed milliseconds for taps close together.
                firClick = (int) System.currentTimeMillis();
            } else if (count == 2) {
                secClick = (int) System.currentTimeMillis();
                // Taps at 1000 and 1300 ms differ by 300, so the preview opens. Taps at 1000 and
                // 1700 do not open it, and the reset below makes the next tap start a new pair.
                if (secClick - firClick < 500) {
                    // 双击事件
                    Intent intent = new Intent(messageView.getContext(), PreviewTextActivity.class);
                    intent.putExtra("content", content);
                    intent.putExtra("type", 1);
                    messageView.getContext().startActivity(intent);

                    if (messageView.getContext() instanceof MessageActivity) {
                        ((MessageActivity) (messageView.getContext())).overridePendingTransition(R.anim.im_preview_enter, R.anim.im_stay);
                    }
                }

                count = 0;
                firClick = 0;
                secClick = 0;
            }
        }
        // Returning false leaves the event unconsumed, so long-press handling on the same view
        // still works.
        return false;
    }
}
