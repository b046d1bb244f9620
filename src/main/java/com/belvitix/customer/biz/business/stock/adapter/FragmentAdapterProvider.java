/*
 * Supplies the page titles, fragments and page count that CommonFragmentAdapter forwards to its
 * pager.
 */
package com.belvitix.customer.biz.business.stock.adapter;

import android.support.v4.app.Fragment;

public interface FragmentAdapterProvider {
    String getPageTitle(int position);
    Fragment getFragment(int position);
    int getCount();
}
