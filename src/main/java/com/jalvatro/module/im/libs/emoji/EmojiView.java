/*
 * Builds an emoji panel from the groups EmojiParser supplies. Each group is split into fixed-size
 * pages, each page a GridView, and all pages sit in one ViewPager with a tab strip and a row of
 * page dots. Construction runs in a fixed order: initEmojis loads the groups, initView inflates
 * the layout and builds the grids while recording each group's page count in mPages, and initData
 * attaches the pager adapter and the page listener, both of which read that state. Taps go through
 * ItemClickListener to the EventListener set by the host.
 */
package com.jalvatro.module.im.libs.emoji;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivazo.imutils.Logger;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.libs.emoji.model.Emoji;
import com.jalvatro.module.im.libs.emoji.model.EmojiItem;
import com.jalvatro.module.im.libs.emoji.utils.EmojiParser;
import com.jalvatro.module.im.libs.emoji.utils.SizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情view
 *
 */
public class EmojiView extends LinearLayout {
    private static final String TAG = "EmojiView";
    private static final String BACKSPACE = "backspace";
    private static final String BACKSPACE_ICON = "emoji/im_default_emo_back.png";
    /**
     * Unicode pages hold 20 items plus an appended backspace cell, so 21 cells fill exactly 3 rows
     * of the 7-column emoji grid.
     */
    private static final int EMOJI_COUNT_IN_ONE_PAGE = 20;
    /**
     * GIF and image pages hold 8 items, two rows of the 4-column grid, matching the two-row cell
     * height in EmojiGridAdapter.
     */
    private static final int GIF_COUNT_IN_ONE_PAGE = 8;
    private static final int IMAGE_COUNT_IN_ONE_PAGE = 8;
    Context mContext;
    /**
     * Every page of every group in order, so a pager position is also an index into this list.
     */
    ArrayList<GridView> mGridViews;
    /**
     * One page count per group, in group order, filled while the grids are built; moveTo and
     * PageChangeListener read it.
     */
    List<Integer> mPages = new ArrayList<>();
    List<Emoji> mEmojis;
    EventListener mListener;
    /**
     * Each group's first page index, filled by PageChangeListener's constructor and then passed to
     * the tab strip.
     */
    List<Integer> mPageRecorder = new ArrayList<>();
    private ViewPager mPager;
    private LinearLayout mDots;
    private PagerSlidingTabStrip mTabs;
    private EmojiPagerAdapter mPagerAdapter;
    /**
     * One listener instance is shared by all grid pages.
     */
    private AdapterView.OnItemClickListener mItemClickListener = new ItemClickListener(this);
    private PageChangeListener mOnPageChangeListener;
    private AdapterView.OnItemLongClickListener mItemLongClickListener = new ItemLongClickListener(this);

    public EmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmojiView(Context context) {
        super(context);
        init(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The order matters: initView builds the grids and fills mPages, which moveTo and
     * PageChangeListener read inside initData.
     */
    private void init(Context context) {
        this.mContext = context;
        initEmojis();
        initView();
        initData();
    }

    public void initEmojis() {
        try {
            EmojiParser emojiParser = EmojiParser.getInstance(mContext);
            // On an exception mEmojis stays null, and initGridViews then builds no pages.
            mEmojis = emojiParser.getmEmojis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.im_emoji_layout, this);
        mPager = (ViewPager) view.findViewById(R.id.emoji_viewPager);
        mDots = (LinearLayout) view.findViewById(R.id.emoji_linearLayout);
        mTabs = (PagerSlidingTabStrip) view.findViewById(R.id.emoji_tabs);
        initGridViews();
    }

    public void initGridViews() {
        // Created before the null check, so the pager adapter always sees a list, possibly an
        // empty one.
        mGridViews = new ArrayList<>();
        if (mEmojis == null) {
            Logger.e(TAG, "EmojiView initGridViews emojis is null");
            return;
        }
        for (Emoji emoji : mEmojis) {
            List<List<EmojiItem>> gridViewItems = getGridViewItems(emoji);
            for (int i = 0; i < gridViewItems.size(); i++) {
                final GridView view = new GridView(mContext);
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // type 2: gif, type 1: image
                if (!gridViewItems.get(i).isEmpty() && (gridViewItems.get(i).get(0).type == EmojiParser.EMOJI_GIF || gridViewItems.get(i).get(0).type == EmojiParser.EMOJI_IMAGE)) {
                    // The first item decides the layout of the whole page, so each page must hold
                    // a single type. An empty page takes the emoji layout.
                    view.setNumColumns(4);
                    view.setPadding(8, 8, 8, 0);
                    view.setVerticalSpacing(20);
                    view.setSelector(new ColorDrawable(Color.TRANSPARENT));
                } else {
                    view.setNumColumns(7);
                    view.setVerticalSpacing(SizeUtil.dp2px(getContext(), 5f));
                    view.setHorizontalSpacing(SizeUtil.dp2px(getContext(), 15f));
                    view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                    view.setPadding(20, 20, 20, 20);
                    view.setSelector(R.drawable.im_emoji_item_selector);

                }
                view.setVerticalScrollBarEnabled(false);
                view.setHorizontalScrollBarEnabled(false);
                // Each page gets its own adapter over its own item sublist.
                view.setAdapter(new EmojiGridAdapter(this, mContext, view, gridViewItems.get(i)));
                view.setOnItemClickListener(mItemClickListener);
                view.setOnItemLongClickListener(mItemLongClickListener);
                mGridViews.add(view);
            }
        }
    }

    private void initData() {
        mPagerAdapter = new EmojiPagerAdapter(this);
        mPager.setAdapter(mPagerAdapter);
        mPager.setCurrentItem(0);
        // Draws the first group's dots before any page-change event arrives.
        moveTo(0, 0);
        mOnPageChangeListener = new PageChangeListener(this);
        mTabs.setOnPageChangeListener(mOnPageChangeListener);
        mTabs.setViewPager(mPager);
        // mPageRecorder was filled by the listener constructor just above.
        mTabs.setPageRecorder(mPageRecorder);
    }

    private List<List<EmojiItem>> getGridViewItems(Emoji emoji) {
        List<List<EmojiItem>> gridViewItem = null;
        if (emoji.type == EmojiParser.EMOJI_GIF) {
            gridViewItem = getGifLists(emoji);
        }
        if (emoji.type == EmojiParser.EMOJI_IMAGE) {
            gridViewItem = getImageLists(emoji);
        }
        if (emoji.type == EmojiParser.EMOJI_UNICODE) {
            gridViewItem = getEmojiLists(emoji);
        }
        return gridViewItem;
    }

    private List<List<EmojiItem>> getGifLists(Emoji emoji) {
        List<List<EmojiItem>> result = new ArrayList<>();
        //计算一组表情会显示在几页表情上
        double pageCount = 1.0 * emoji.items.size() / GIF_COUNT_IN_ONE_PAGE;
        // Example: 19 GIFs give ceil(2.375) = 3 pages holding 8, 8 and 3 items.
        final int pages = (int) Math.ceil(pageCount);
        // Recorded once per group before splitting, so mPages follows the order of mEmojis.
        mPages.add(pages);
        // An empty group still yields one empty page, though mPages records 0 for it.
        if (pages == 0) {
            result.add(emoji.items);
        } else {
            int begin = 0;
            for (int i = 0; i < pages; i++) {
                List<EmojiItem> items = new ArrayList<>();
                for (int k = 0; k < GIF_COUNT_IN_ONE_PAGE; k++) {
                    // Ends the last page early once every item has been taken.
                    if (begin != emoji.items.size()) {
                        items.add(emoji.items.get(begin++));
                    } else {
                        break;
                    }
                }
                result.add(items);
            }
        }
        return result;
    }

    private List<List<EmojiItem>> getImageLists(Emoji emoji) {
        List<List<EmojiItem>> result = new ArrayList<>();
        //计算一组表情会显示在几页表情上
        double pageCount = 1.0 * emoji.items.size() / IMAGE_COUNT_IN_ONE_PAGE;
        // Same paging as for GIFs: 8 per page, rounded up.
        final int pages = (int) Math.ceil(pageCount);
        mPages.add(pages);
        if (pages == 0) {
            result.add(emoji.items);
        } else {
            int begin = 0;
            for (int i = 0; i < pages; i++) {
                List<EmojiItem> items = new ArrayList<>();
                for (int k = 0; k < IMAGE_COUNT_IN_ONE_PAGE; k++) {
                    if (begin != emoji.items.size()) {
                        items.add(emoji.items.get(begin++));
                    } else {
                        break;
                    }
                }
                result.add(items);
            }
        }
        return result;
    }

    private List<List<EmojiItem>> getEmojiLists(Emoji emoji) {
        List<List<EmojiItem>> result = new ArrayList<>();
        //计算一组表情会显示在几页表情上
        double pageCount = 1.0 * emoji.items.size() / EMOJI_COUNT_IN_ONE_PAGE;
        // Example: 45 emoji give 3 pages of 20, 20 and 5 items, each followed by a backspace cell.
        final int pages = (int) Math.ceil(pageCount);
        mPages.add(pages);
        // 加上删除按钮
        if (pages == 0) {
            // An empty group's only page is emoji.items itself, with the backspace item appended
            // to it.
            EmojiItem item = new EmojiItem();
            item.connName = BACKSPACE;
            item.fileName = BACKSPACE_ICON;
            emoji.items.add(item);
            result.add(emoji.items);
        } else {
            int begin = 0;
            for (int i = 0; i < pages; i++) {
                List<EmojiItem> items = new ArrayList<>();
                for (int k = 0; k < EMOJI_COUNT_IN_ONE_PAGE; k++) {
                    if (begin != emoji.items.size()) {
                        items.add(emoji.items.get(begin++));
                    } else {
                        break;
                    }
                }
                // A new backspace item closes every page.
                final EmojiItem item = new EmojiItem();
                item.connName = BACKSPACE;
                item.fileName = BACKSPACE_ICON;
                items.add(item);
                result.add(items);
            }
        }
        return result;
    }

    /**
     * group indexes mPages, and position is the page's offset within that group. The dots are
     * rebuilt from scratch on each call.
     */
    final void moveTo(int group, int position) {
        mDots.removeAllViews();
        if (mPages.size() == 0) return;
        int count = mPages.get(group);
        // A group of zero or one page shows no dots.
        if (count <= 1) return;
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 10, 0);
            dot.setBackgroundResource(R.drawable.im_default_emo_dots);
            if (position == i) {
                dot.setEnabled(false);
            } else {
                dot.setEnabled(true);
            }
            mDots.addView(dot, params);
        }
    }

    /**
     * Without a listener, ItemClickListener ignores taps.
     */
    public void setEventListener(EventListener listener) {
        this.mListener = listener;
    }

    public void recycleEmoji() {
        if (this.mGridViews != null) {
            // The pager adapter reads this same list, so its getCount returns 0 afterwards.
            this.mGridViews.clear();
        }
        if (this.mPager != null) {
            this.mPager.removeAllViews();
        }
    }

    /**
     * ItemClickListener picks which callback fires from the tapped item's type and name.
     */
    public interface EventListener {
        // 退格
        void onBackspace();

        // 表情
        void onEmojiSelected(String pathOrFileName);

        // gif
        void onGifSelected(EmojiItem emojiItem);

        // 图片
        void onImageSelected(EmojiItem imageItem);
    }
}
