/*
 * Backs one pager page. It binds a sublist of EmojiItem to cells that show the parser's drawable
 * and carry the item as a keyed tag, which ItemClickListener reads back. Each cell's height comes
 * from the grid's current height, so GIF and image pages fit two rows and emoji pages fit four
 * row-heights.
 */
package com.jalvatro.module.im.libs.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.jalvatro.module.im.R;
import com.jalvatro.module.im.libs.emoji.model.EmojiItem;
import com.jalvatro.module.im.libs.emoji.utils.EmojiParser;

import java.util.List;

class EmojiGridAdapter extends BaseAdapter {
    private static final int GIF_ROW_NUM = 2;
    final EmojiView emojiView;
    private LayoutInflater mInflater;
    private List<EmojiItem> mItems;
    private GridView mGridView;

    public EmojiGridAdapter(EmojiView emojiView, Context context, GridView gridView, List<EmojiItem> items) {
        super();
        this.emojiView = emojiView;
        mInflater = LayoutInflater.from(context);
        this.mGridView = gridView;
        this.mItems = items;
    }

    public void setEmoji(List<EmojiItem> items) {
        this.mItems = items;
    }

    @Override
    public int getCount() {
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every cell reports id 0; ItemClickListener ignores the id argument.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the layout's own params are dropped; the explicit
            // AbsListView.LayoutParams set below supply the size on every bind.
            convertView = mInflater.inflate(R.layout.im_emoji_cell, null);
            holder = new ViewHolder();
            holder.mEmojiImage = (ImageView) convertView.findViewById(R.id.emoji_gird_item_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Drawable drawable = EmojiParser.getInstance(emojiView.mContext).getDrawableEmoji(mItems.get(position).fileName);
        holder.mEmojiImage.setImageDrawable(drawable);
        // Keyed by the image view's id; ItemClickListener looks the item up with
        // getTag(view.getId()) on the clicked view.
        holder.mEmojiImage.setTag(holder.mEmojiImage.getId(), mItems.get(position));

        final int height;
        // type 2: gif, type 1: image
        if (mItems.get(position).type == EmojiParser.EMOJI_GIF || mItems.get(position).type == EmojiParser.EMOJI_IMAGE) {
            // Example: a 400 px grid gives GIF or image cells 400/2-25 = 175 px and emoji cells
            // 400/4 = 100 px.
            height = mGridView.getHeight() / GIF_ROW_NUM - 25;
        } else {
            height = mGridView.getHeight() / (5 - 1);
        }
        convertView.setLayoutParams(new AbsListView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, height));
        convertView.setPadding(8, 2, 8, 2);
        return convertView;
    }
}
