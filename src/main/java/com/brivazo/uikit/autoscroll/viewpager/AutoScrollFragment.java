/*
 * Auto-scrolling ViewPager whose pages are fragments. setFragmentData records the FragmentManager
 * and page count, then installs a FragmentAdapter. getItem folds each pager position into that
 * count and asks the FragmentFactory for a fragment, falling back to an empty Fragment. Pages that
 * leave the pager are removed from the manager with a transaction that allows state loss.
 */
package com.brivazo.uikit.autoscroll.viewpager;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class AutoScrollFragment extends AutoScrollViewPager {

    FragmentFactory mFragmentFactory;

    public AutoScrollFragment(Context context) {
        this(context, null);
    }

    public AutoScrollFragment(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollFragment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int mSize;

    private FragmentManager mFragmentManager;

    /**
     * The manager is kept here because destroyItem removes fragments through it, and setting the
     * adapter is what starts page creation.
     */
    public void setFragmentData(FragmentManager fragmentManager, int size) {
        mFragmentManager = fragmentManager;
        mSize = size;
        getContainer().setAdapter(new FragmentAdapter(this, fragmentManager));
        super.notifyDataSetChanged();
    }

    @Override
    protected PagerAdapter getAdapter() {
        return getContainer().getAdapter();
    }

    @Override
    protected int getCellCount() {
        // A negative size counts as zero.
        return mSize<=0?0:mSize;
    }

    public void setFragmentFactory(FragmentFactory factory) {
        mFragmentFactory = factory;
    }

    class FragmentAdapter extends FragmentPagerAdapter {

        final AutoScrollFragment fragment;

        public FragmentAdapter(AutoScrollFragment fragment, FragmentManager fm) {
            super(fm);
            this.fragment = fragment;
        }

        @Override
        public Fragment getItem(int i) {
            // For example, a size of 3 and position 152 give index 2. FragmentPagerAdapter
            // identifies fragments by position, so each loop position can receive its own instance
            // from the factory.
            int index = i % fragment.getCellCount();
            return fragment.mFragmentFactory != null ?
                    fragment.mFragmentFactory.onCreateFragment(index) : new Fragment();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the fragment rather than detaching it, so passed loop positions free theirs.
            fragment.mFragmentManager.beginTransaction().remove((Fragment) object)
                    .commitAllowingStateLoss();
        }

        @Override
        public int getCount() {
            // When looping is on and there is more than one page, the adapter exposes
            // Integer.MAX_VALUE positions. Otherwise it exposes exactly the page count.
            if (fragment.mEnableLoop && fragment.getCellCount() > 1) {
                return Integer.MAX_VALUE;
            }
            return fragment.getCellCount();
        }
    }

    public interface FragmentFactory {
        public Fragment onCreateFragment(int position);
    }
}
