/*
 * Auto-scrolling ViewPager that holds only a page count and leaves all content to the caller.
 * setData installs a new CustomAdapter, and that adapter's positions wrap around the count. The
 * adapter asks the ViewFactory for each page as it is instantiated. A factory set later affects
 * only pages created afterwards, and pages created with no factory are blank views.
 */
package com.brivazo.uikit.autoscroll.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自定义滚动组件 view。
 *
 * 1、由于是自定义，所以数据部分由用户自己处理；
 * 2、view是自定义，由用户自己创建；
 * 3、用户需要自己实现点击事件等动作，所以没有 onclick监听设置，有需求的话请参与户自己实现；
 * 4、用户需要通过 {@link ViewFactory} 自己创建view。
 * 5、此过程的 instantiateItem(ViewGroup parent, position) 中的 position不等于数据源的position，处理数据的时候请注意。
 *
 * 用法示例：
 *     mPagerCustom.setData(data.size());
 *     mPagerCustom.setFactory(new AutoScrollCustomPager.ViewFactory() {
 *              @Override
 *              public View onCreateView(ViewGroup parent, int position) {
 *                  LayoutInflater inflater = LayoutInflater.from(parent.getContext());
 *                  View v = inflater.inflate(R.layout.layout_animation_item, parent, false);
 *                  FrescoBaseController controller = (FrescoBaseController) v.findViewById(R.id.animation_item_sdv);
 *                  controller.getView().setController(FrescoHelper.getDraweeController(data.get(position).getImg()));
 *                  return v;
 *              }
 *          });
 *
 */
public class AutoScrollCustomPager extends AutoScrollViewPager {

    ViewFactory mFactory;

    /**
     * Number of data items. This is the pager's only data state, and the adapter reads it through
     * getCellCount.
     */
    private int mCount;

    public AutoScrollCustomPager(Context context) {
        super(context);
    }

    public AutoScrollCustomPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollCustomPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call installs a new adapter, so the pages are rebuilt for the new count.
     */
    public void setData(int count) {
        mCount = count;
        getContainer().setAdapter(new CustomAdapter(this));
        super.notifyDataSetChanged();
    }

    public void setFactory(ViewFactory factory) {
        mFactory = factory;
    }


    @Override
    protected PagerAdapter getAdapter() {
        return getContainer().getAdapter();
    }

    @Override
    protected int getCellCount() {
        return mCount;
    }


    class CustomAdapter extends PagerAdapter {

        final AutoScrollCustomPager pager;

        CustomAdapter(AutoScrollCustomPager pager) {
            this.pager = pager;
        }

        @Override
        public int getCount() {
            // Looping with more than one item exposes Integer.MAX_VALUE pages. With looping off,
            // or with one item, exactly count pages exist.
            if (pager.mEnableLoop && pager.getCellCount() > 1) {
                return Integer.MAX_VALUE;
            }
            return pager.getCellCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            View v;
            if (pager.mFactory != null) {
                // The factory receives the folded index. With a count of 4, pager position 201
                // arrives as 1.
                v = pager.mFactory.onCreateView(viewGroup, position % pager.getCellCount());
            } else {
                // When no factory is set, an empty placeholder view still satisfies the adapter
                // contract.
                v = new View(pager.getContext());
            }
            viewGroup.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int position, Object o) {
            // Pages are removed, not cached, so scrolling back to a position calls the factory
            // again.
            if (o != null) {
                viewGroup.removeView((View) o);
            }
        }
    }

    public interface ViewFactory{
        public View onCreateView(ViewGroup parent, int position);
    }
}
