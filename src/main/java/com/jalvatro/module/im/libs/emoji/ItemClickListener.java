/*
 * Routes a tapped grid cell to EmojiView's EventListener, using the EmojiItem stored in the cell's
 * tag. Nothing fires when there is no listener or no item.
 */
package com.jalvatro.module.im.libs.emoji;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.jalvatro.module.im.libs.emoji.model.EmojiItem;
import com.jalvatro.module.im.libs.emoji.utils.EmojiParser;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final EmojiView emojiView;

    ItemClickListener(EmojiView emojiView) {
        this.emojiView = emojiView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EmojiItem emojiItem = (EmojiItem) view.getTag(view.getId());
        if (emojiView.mListener != null && emojiItem != null) {
            if (emojiItem.type == EmojiParser.EMOJI_GIF) {
                emojiView.mListener.onGifSelected(emojiItem);
            } else if (emojiItem.type == EmojiParser.EMOJI_IMAGE) {
                emojiView.mListener.onImageSelected(emojiItem);
            } else if (TextUtils.equals(emojiItem.connName, "backspace")) {
                emojiView.mListener.onBackspace();
            } else if (emojiItem.type == EmojiParser.EMOJI_UNICODE) {
                emojiView.mListener.onEmojiSelected(emojiItem.connName);
            }
        }
    }
}
