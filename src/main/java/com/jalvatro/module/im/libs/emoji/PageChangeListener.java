/*
 * Keeps the page dots in step with the pager. From EmojiView.mPages it builds each group's first
 * page index and shares those indices with mPageRecorder. On each page selection it calls moveTo
 * with the group and the page's offset inside it.
 */
package com.jalvatro.module.im.libs.emoji;

import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final EmojiView emojiView;
    private List<Integer> startPageIndexForEveryType;
    private int lastPosition;

    public PageChangeListener(EmojiView emojiView) {
        this.emojiView = emojiView;
        startPageIndexForEveryType = new ArrayList<>();
        lastPosition = 0;
        // 起始页
        startPageIndexForEveryType.add(0);
        // With page counts 3, 2 and 5 the starts are 0, 3 and 5; the last group's count is not
        // needed.
        int size = emojiView.mPages.size() - 1;
        for (int i = 0; i < size; i++) {
            startPageIndexForEveryType.add(startPageIndexForEveryType.get(i) + emojiView.mPages.get(i));
        }
        emojiView.mPageRecorder.addAll(startPageIndexForEveryType);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        int count = startPageIndexForEveryType.size();
        for (int i = 0; i < count; i++) {
            if (position > startPageIndexForEveryType.get(count - 1)) {
                emojiView.moveTo(count - 1, position - startPageIndexForEveryType.get(count - 1));
                break;
            }
            if (i == 0 && position == 0) {
                emojiView.moveTo(0, 0);
                break;
            }
            if (position == startPageIndexForEveryType.get(i)) {
                emojiView.moveTo(i, position - startPageIndexForEveryType.get(i));
                break;
            }
            // Stepping back from a group's first page lands on the previous group's last page.
            if (position == startPageIndexForEveryType.get(i) - 1 && lastPosition == startPageIndexForEveryType.get(i)) {
                emojiView.moveTo(i - 1, position - startPageIndexForEveryType.get(i - 1));
                break;
            }
            // Example with starts 0, 3 and 5: moving from page 3 to page 4 gives moveTo(1, 1).
            if (position > startPageIndexForEveryType.get(i) && position < startPageIndexForEveryType.get(i + 1) && lastPosition != startPageIndexForEveryType.get(i + 1)) {
                emojiView.moveTo(i, position - startPageIndexForEveryType.get(i));
                break;
            }
        }
        // Remembered so the next selection can recognise a backward step across groups.
        lastPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
