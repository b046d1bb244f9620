/*
 * Serves the prebuilt GridView pages in EmojiView.mGridViews to the ViewPager and supplies the tab
 * icons. Each view is its own page key, so isViewFromObject compares identity.
 */
package com.jalvatro.module.im.libs.emoji;

import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jalvatro.module.im.libs.emoji.utils.EmojiParser;

class EmojiPagerAdapter extends PagerAdapter implements PagerSlidingTabStrip.IconTabProvider {
    final EmojiView emojiView;

    EmojiPagerAdapter(EmojiView emojiView) {
        this.emojiView = emojiView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in mGridViews and instantiateItem adds it back later.
        container.removeView(emojiView.mGridViews.get(position));
    }

    @Override
    public int getCount() {
        return emojiView.mGridViews != null ? emojiView.mGridViews.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = emojiView.mGridViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Drawable getPageIcon(int page) {
        Drawable drawable = null;
        try {
            // page is used as an index into the group list, not the page list. Any exception, such
            // as an index past the last group, yields a null icon.
            String path = emojiView.mEmojis.get(page).icon;
            EmojiParser emojiParser = EmojiParser.getInstance(emojiView.mContext);
            drawable = emojiParser.getDrawableEmoji(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }
}
