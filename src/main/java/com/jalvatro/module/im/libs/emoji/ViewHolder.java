/*
 * Caches a cell's image view in the cell's tag so rebinding skips the lookup.
 */
package com.jalvatro.module.im.libs.emoji;

import android.widget.ImageView;

class ViewHolder {
    public ImageView mEmojiImage;
}
