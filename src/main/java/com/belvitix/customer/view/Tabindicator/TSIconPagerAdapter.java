package com.belvitix.customer.view.Tabindicator;

/**
 * A pager adapter whose tabs (in a TSTabPageIndicator) carry an icon on each side; 0 means none.
 */
public interface TSIconPagerAdapter {

    int getIconResIdLeft(int index);

    int getIconResIdRight(int index);

    int getCount();
}
