/*
 * Keeps the dots in step with swipes: on each selected page it moves the highlight from the stored
 * index to the new page, then stores that page.
 */
package com.belvitix.customer.view;

import android.support.v4.view.ViewPager;

class PhotoViewFlipper$1 extends ViewPager.SimpleOnPageChangeListener {
    final PhotoViewFlipper flipper;

    PhotoViewFlipper$1(PhotoViewFlipper flipper) {
        this.flipper = flipper;
    }

    @Override
    public void onPageSelected(int nextPage) {
        flipper.updateIndicator(flipper.currentIndex, nextPage);
        flipper.currentIndex = nextPage;
    }
}
