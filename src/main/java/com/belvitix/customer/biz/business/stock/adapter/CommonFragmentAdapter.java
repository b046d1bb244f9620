/*
 * Adapts a FragmentAdapterProvider to a FragmentPagerAdapter by forwarding page titles, fragments
 * and the page count to it. Without a provider (the one-argument constructor, or null passed in)
 * the pager reports zero pages and null titles and fragments.
 */
package com.belvitix.customer.biz.business.stock.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class CommonFragmentAdapter extends FragmentPagerAdapter {
    protected FragmentAdapterProvider provider = null;

    public CommonFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public CommonFragmentAdapter(FragmentManager fm, FragmentAdapterProvider provider) {
        super(fm);
        if (provider != null) {
            this.provider = provider;
        }
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return provider == null ? null : provider.getPageTitle(position);
    }

    @Override
    public Fragment getItem(int position) {
        return provider == null ? null : provider.getFragment(position);
    }

    @Override
    public int getCount() {
        // A count of zero keeps the pager from asking getItem for a fragment when no provider is
        // set.
        return provider == null ? 0 : provider.getCount();
    }

}
