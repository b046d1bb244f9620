/*
 * Shows an image through a WebImageView that fills this layout, with one Lable per LabelData laid
 * over it. Labels are built by addLabel, which runs only when the image has loaded and item
 * scrolling has stopped; the load listener and the scroll listener each set their own flag and
 * retry addLabel. Lable views are kept in lableCache and reused across calls to attach, which
 * hides them before the new data is used. While attached to a window, the view is registered on
 * the TSEvent bus so that a broadcast Intent can stop every label's wave animation.
 */
package com.brivazo.transformersdk.lableview.LableView;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixronex.debug.TDebug;
import com.ixronex.image.WebImageView;
import com.ixronex.lable.itf.AllListener;
import com.brivazo.transformersdk.label.model.LabelData;
import com.ixronex.manager.eventbus.TSEvent;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;

/**
 * 带标签的imageView
 */

public class ImageViewWithLable extends RelativeLayout {

    public static String TAG = "ImageViewWithLable";
    /**
     * Label data for the current image. When it is null or empty, addLabel builds nothing.
     */
    ArrayList<LabelData> data;
    /**
     * Reusable Lable views, where index i serves data entry i. Entries beyond a shorter new data
     * list stay cached and hidden.
     */
    ArrayList<Lable> lableCache;
    WebImageView webImageView;
    /**
     * Applied to the WebImageView only by the one-argument setImageUrl.
     */
    ImageView.ScaleType currentScaleType;

    /**
     * 图片加载完成后设置为true，缓存加载图片的状态
     */
    boolean isLoadImgFinish = true;

    /**
     * item滚动的监听对象
     */
    private AllListener.OnItemScrollListener mOnItemScrollListener = new AllListener.OnItemScrollListener() {

        @Override
        public void onItemScrollStop() {
            // Scrolling has stopped, so any labels skipped during the fling are built now.
            isScrollFinish = true;
            addLabel();
        }

        @Override
        public void onItemScrollFling() {
            // While this is false, addLabel does nothing, so no labels are built for items that
            // fly past.
            isScrollFinish = false;
        }
    };

    /**
     * Starts true so labels can appear even if no scroll events ever arrive.
     */
    boolean isScrollFinish = true;
    LabelModle info;
    private AllListener.OnItemClickListener onItemClickListener;

    /**
     * 图片加载监听器
     */
    private WebImageView.LoadListener loadListener = new WebImageView.LoadListener() {

        @Override
        public void onSuccess() {
            // Retries the label build that was skipped while the image was loading.
            isLoadImgFinish = true;
            addLabel();
        }

        @Override
        public void onError() {
            // Blocks addLabel until a later load succeeds.
            isLoadImgFinish = false;
        }
    };

    private boolean isDetach = false;


    public ImageViewWithLable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ImageViewWithLable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewWithLable(Context context) {
        this(context, null);
    }

    private void init() {
        webImageView = new WebImageView(getContext());
        webImageView.setLoadListener(loadListener);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        webImageView.setLayoutParams(layoutParams);
        // The image is added before any label, so labels added later are drawn on top of it.
        addView(webImageView);
        lableCache = new ArrayList<>();
    }

    /**
     * set the data of the image tag.
     *
     * @param data tag data
     */
    public void attach(ArrayList<LabelData> data) {
        this.data = data;
        // Hides the reused labels so that isAdded, which matches only VISIBLE labels, cannot take
        // a stale label as already showing this data. Nothing is shown until addLabel runs.
        setLabelsInvisible();
    }

    /**
     * set the url of the image.
     *
     * @param url image url
     */
    public void setImageUrl(String url, Transformation transformation, Boolean cacheInMemory) {
        webImageView.setImageUrl(url, transformation, cacheInMemory);
    }

    public void setImageResId(int resId, Transformation transformation, Boolean cacheInMemory) {
        webImageView.setImageResId(resId, transformation, cacheInMemory);
    }

    public void setImageResId(int resId) {
        setImageResId(resId, null, true);
    }

    public void setImageUrl(String url) {
        // Only this overload clears the flag so labels wait for onSuccess. The three-argument and
        // resource loaders leave the flag unchanged.
        isLoadImgFinish = false;
        if (null != currentScaleType) {
            webImageView.setScaleType(currentScaleType);
        }
        setImageUrl(url, null, true);
    }


    public void setImageUrlSkipMemoryCache(String url) {
        setImageUrl(url, null, false);
    }

    public void setCircleImageUrl(String url) {
    }

    public void setRoundCornerImageUrl(String url, int corner) {
        webImageView.setRoundCornerImageUrl(url, corner);
    }

    public void setDefaultDrawable(Drawable drawable) {
        webImageView.setDefaultDrawable(drawable);
    }

    public void setDefaultResId(int resId) {
        webImageView.setDefaultDrawable(getResources().getDrawable(resId));
    }

    public void setAspectRatio(int w, int h) {
        webImageView.setAspectRatio(w, h);
    }

    public WebImageView getWebImageView() {
        return webImageView;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.currentScaleType = scaleType;
    }

    public void setLabelInfo(LabelModle info) {
        this.info = info;
    }

    public void setOnItemClickListener(AllListener.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The scroll container must call this listener for isScrollFinish to change at all.
     */
    public AllListener.OnItemScrollListener getOnItemScrollListener() {
        return mOnItemScrollListener;
    }

    /**
     * 加载标签
     */
    final void addLabel() {
        // All four conditions must hold. For example, a loaded image during a fling leaves labels
        // unbuilt until onItemScrollStop calls back.
        if (isLoadImgFinish && isScrollFinish && data != null && data.size() > 0) {
            TDebug.d("ddd", "开始添加标签 ");
            long starttime = System.currentTimeMillis();
            for (int i = 0; i < data.size(); i++) {
                Lable lable;
                // With 2 cached labels and 3 data entries, indexes 0 and 1 are reused and index 2
                // is created, cached and added.
                if (!(lableCache.size() > i)) {
                    lable = new Lable(getContext());
                    lable.setState(0);
                    lableCache.add(lable);
                    addView(lable);
                } else {
                    lable = lableCache.get(i);
                    // A cached label that was removed from this layout is added back before it is
                    // reused.
                    if (lable.getParent() == null)
                        addView(lable);
                    lable.setState(0);
                    lable.setVisibility(View.VISIBLE);
                }
                LabelData lableData = data.get(i);
                // A label already showing this exact LabelData object is left as it is.
                if (!isAdded(lableData)) {

                    // Sets the label's position, content and style, center circle, no dragging and
                    // a constant wave. The click listener it receives is whichever one is set now,
                    // so a later setOnItemClickListener reaches only labels configured after it.
                    lable.setPointAtPercent(lableData.position.x, lableData.position.y);
                    lable.setLableData(lableData, lableData.style);
                    lable.addCenterCircle();
                    lable.setVisibility(View.VISIBLE);
                    lable.setDragAble(false);
                    lable.alwaysWave();
                    //设置标签点击的监听事件
                    lable.setOnItemClickListener(onItemClickListener);
                }
            }
            TDebug.d("ddd", "添加标签结束，耗时： " + (System.currentTimeMillis() - starttime));
        }
    }

    /**
     * 根据数据判断是否一个标签已经添加了，
     * 因为会有复用的情况。
     *
     * @param data 标签数据
     * @return 布尔值
     */
    private boolean isAdded(LabelData data) {
        // Matches by reference, so an equal but new LabelData counts as not added. Every Lable
        // scanned before a match also restarts its wave.
        int count = getChildCount();
        // Scans every Lable child of this layout, not only the one at the caller's index.
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view instanceof Lable) {
                Lable l = (Lable) view;
                l.alwaysWave();
                // 判断某个标签是否是已经添加的标签
                if (l.getVisibility() == View.VISIBLE && l.lableData == data) {
                    return true;
                }
            }
        }
        // No visible Lable holds this object, so the caller configures the label.
        return false;
    }

    /**
     * 设置被覆盖的标签不可见，
     * 在画面滑动过程中，必然有图片和标签复用的情况，
     * 再复用之前要把标签隐藏
     */
    private void setLabelsInvisible() {
        // GONE rather than INVISIBLE, so hidden labels take no layout space. clearAnimation also
        // drops any animation running on them.
        if (lableCache != null && lableCache.size() > 0) {
            for (int i = 0; i < lableCache.size(); i++) {
                View label = lableCache.get(i);
                label.setVisibility(View.GONE);
                label.clearAnimation();
            }
        }
    }


    /**
     * Stops the wave on every cached label, whether visible or hidden.
     */
    public void stopAnimation() {
        if (lableCache != null) {

            TDebug.d("fuk", "stopAnimation lable size " + lableCache.size());
            for (int i = 0; i < lableCache.size(); i++) {
                Lable l = lableCache.get(i);
                l.stopWave();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister on detach, so the bus holds this view only while it is attached.
        TSEvent.getBus().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TSEvent.getBus().unregister(this);
    }

    @Subscribe
    public void onReceiveIntent(Intent intent) {
        // Otto delivers every posted Intent here. Only the stop_mine_detail_ani action has an
        // effect, and a null intent or null action is ignored.
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals("stop_mine_detail_ani")) {
                stopAnimation();
            }
        }
    }
}
