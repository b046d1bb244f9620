package com.brivazo.mgjpfbasesdk.banner.indicator;

/**
 * Shows which of a pager's items is current.
 */
public interface ViewPagerIndicator {

    void setItemCount(int count);

    void setCurrentItem(int index);
}
