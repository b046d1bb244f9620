/*
 * An image carousel. setImagesFrom hands the URL list to a looping pager adapter, builds one dot
 * per image and starts the pager in the middle of the virtual range. The page listener and
 * scrollToNext keep currentIndex and the selected dot in step, and updateIndicator folds any pager
 * position back to a dot by modulo. onInterceptTouchEvent posts a delayed message on each fresh
 * touch and clears the pending tap when a second touch follows within 500 ms; the handler then
 * calls the item click listener.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belvitix.customer.R;
import com.belvitix.customer.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class PhotoViewFlipper extends RelativeLayout {
    private static final int DEFAULT_DELAY = 40;

    private Timer timer;
    int currentIndex;
    private HackyViewPager viewPager;
    private List<String> imageUrls;
    private LinearLayout indicatorLayout;
    private int indicatorImage;
    private List<ImageView> indicatorViews;
    private int indicatorBackground;
    private Context context;
    /**
     * Image count from the last setImagesFrom; scrollToNext does nothing while it is 0.
     */
    private int total = 0;
    boolean started;
    private boolean autoPlay = true;
    private boolean scrollable = true;

    PhotoViewFlipper$TGPageAdapter adapter;

    private boolean touchDisabled = false;

    public PhotoViewFlipper(Context context) {
        super(context);
        this.context = context;
        currentIndex = 0;
        started = true;
        // The layout must hold photo_view_pager, which must be a HackyViewPager or the cast fails,
        // and indicatorLayout.
        LayoutInflater.from(this.getContext()).inflate(R.layout.photo_viewflipper, this, true);

        viewPager = (HackyViewPager) findViewById(R.id.photo_view_pager);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicatorLayout);
        indicatorViews = new ArrayList<>();
        // Default dot drawable; a change through setIndicatorImg only affects dots built by a
        // later setImagesFrom.
        indicatorImage = R.drawable.x_vp_indicator_default;
        viewPager.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    PhotoViewFlipper$OnItemClickListener itemClickListener;

    public void setOnItemClickListener(PhotoViewFlipper$OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public ViewPager getViewFlipper() {
        return viewPager;
    }

    public void setAuto(boolean auto) {
        autoPlay = auto;
    }

    public void setCanScroll(boolean canScroll) {
        scrollable = canScroll;
    }

    @Override
    protected void onAttachedToWindow() {
        if (autoPlay) {
        }
    }

    @Override
    protected void onDetachedFromWindow() {
    }

    public void setIndicatorImg(int imgId) {
        indicatorImage = imgId;
    }

    /**
     * @param src 背景
     */
    public void setIndicatorLyBg(int src) {
        // Read only in setImagesFrom; while it is 0, setBackgroundResource(0) leaves the indicator
        // with no background.
        indicatorBackground = src;
    }

    public void setImages(ArrayList<String> images) {
        setImagesFrom(images, 0);
    }

    public void setImagesFrom(ArrayList<String> images, int from) {
        // A null list is ignored and the current images stay shown.
        if (images != null) {
            this.imageUrls = images;

            // Old pages and dots are cleared first, so a repeated call does not leave stale dots
            // next to the new ones.
            viewPager.removeAllViews();
            indicatorLayout.removeAllViews();
            indicatorViews.clear();
            total = 0;

            adapter = new PhotoViewFlipper$TGPageAdapter(this, imageUrls);

            viewPager.setAdapter(adapter);
            viewPager.setOnPageChangeListener(pageChangeListener);

            total = imageUrls.size();
            for (int i = 0; i < total; i++) {
                ImageView view = new ImageView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Each dot gets 4 dp on both sides.
                layoutParams.rightMargin = Utils.dipToPx(getContext(), 4.0F);
                layoutParams.leftMargin = Utils.dipToPx(getContext(), 4.0F);
                view.setImageResource(indicatorImage);
                indicatorLayout.addView(view, layoutParams);
                indicatorViews.add(view);
            }

            indicatorLayout.setBackgroundResource(indicatorBackground);
            // 只有一张图，不显示下标
            if (total <= 1) {
                indicatorLayout.setVisibility(GONE);
            } else {
                indicatorLayout.setVisibility(VISIBLE);
            }

            if (imageUrls.size()!=1) {
                // Position size * 500 is the middle of the size * 1000 range, leaving room to
                // swipe both ways; e.g. 4 images start at 2000, which is image 0.
                viewPager.setCurrentItem(imageUrls.size() * 500, false);
            }

            // Highlights the first dot, which matches the starting page.
            updateIndicator(0, 0);

            // For a non-zero from, the pager scrolls to position from, the highlight moves from
            // dot 0 to dot from % size, and currentIndex becomes (from + 1) modulo the page count;
            // e.g. from 2 with 4 images gives 3.
            if (from != 0) {
                int newIndex = (from + 1) % adapter.getCount();
                currentIndex = newIndex;
                viewPager.setCurrentItem(from, true);
                updateIndicator(0, from);
            }
        }
    }

    public void scrollToNext() {
        if (0 == total)
            return;

        if (scrollable) {
            int oldIndex = currentIndex;
            // Wraps at the adapter's virtual count, not at the image count; e.g. 3 images and
            // currentIndex 2999 give 0.
            int newIndex = (currentIndex + 1) % adapter.getCount();
            currentIndex = newIndex;
            viewPager.setCurrentItem(currentIndex, true);
            updateIndicator(oldIndex, newIndex);
        }
    }

    ViewPager.OnPageChangeListener pageChangeListener = new PhotoViewFlipper$1(this);

    void updateIndicator(int previous, int next) {

        // An empty list returns early, which avoids a modulo by zero below.
        if (imageUrls.size() == 0) return;

        // Folds pager positions to dot indices; e.g. position 2001 with 4 images selects dot 1.
        previous %= imageUrls.size();
        next %= imageUrls.size();
        ImageView oldImageView = indicatorViews.get(previous);
        ImageView newImageView = indicatorViews.get(next);
        oldImageView.setSelected(false);
        newImageView.setSelected(true);
    }

    public int getTotal() {
        return total;
    }

    /**
     * Set by a touch that starts a new tap, cleared by a second touch within 500 ms, and read by
     * the handler callback.
     */
    boolean singleTapPending;
    long lastTouchTime;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!touchDisabled) {
            try {
                // A touch within 500 ms of the previous one cancels the pending tap; otherwise a
                // message with what 1 is posted to arrive after 500 ms.
                if ((System.currentTimeMillis() - lastTouchTime) < 500) {
                    singleTapPending = false;
                } else {
                    singleTapPending = true;
                    Message msg = new Message();
                    msg.what = 1;
                    msg.arg1 = 10;
                    handler.sendMessageDelayed(msg, 500);
                }
                lastTouchTime = System.currentTimeMillis();
                // The pager still takes part through the normal intercept path, so swipes work
                // alongside tap detection.
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Created with the view, so it uses the looper of the thread that built it, and the delayed
     * tap message is handled there.
     */
    Handler handler = new Handler(new PhotoViewFlipper$2(this));

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchDisabled) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

}
