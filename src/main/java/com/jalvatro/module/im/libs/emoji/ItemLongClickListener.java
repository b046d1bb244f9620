/*
 * Consumes every long press on a grid cell and does nothing, so the long press is reported as
 * handled.
 */
package com.jalvatro.module.im.libs.emoji;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final EmojiView emojiView;

    ItemLongClickListener(EmojiView emojiView) {
        this.emojiView = emojiView;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return true;
    }
}
