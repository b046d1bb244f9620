/*
 * Full-screen, view-only viewer that stacks a transparent tag layer over a zoomable photo. build
 * fits the bitmap inside the boundary, records the fitted size and centring offsets, shows the
 * bitmap and adds the tags. Lightly tags are attached at once, while old-style tags wait first for
 * tag data and then for one image per tag, both loaded asynchronously. A build counter shared with
 * those callbacks keeps tags from an earlier build out of a newer one. Tags are removed on a
 * double tap (through setAttacher) or when two pointers are down, and only another build or
 * addTags brings them back.
 */
package com.brivazo.transformer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belvitix.lib.image.ImageRequestUtils;
import com.belvitix.lib.image.ImageRequestUtils.OnRequestListener;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.transformer.data.external.DetailLightlyTagData;
import com.brivazo.transformer.data.external.PreTagData;
import com.brivazo.transformer.network.NetWorkConst;
import com.brivazo.transformer.utils.manager.ResourceManager;
import com.brivazo.transformer.utils.manager.TagManager;
import com.brivazo.transformer.utils.manager.TagManager$TagDataCallback;
import com.brivazo.transformer.view.listener.OnTagClickListener;
import com.brivazo.transformersdk.LightlyTag;
import com.brivazo.transformersdk.Spirit;
import com.brivazo.transformersdk.data.LightlyTagData;
import com.brivazo.transformersdk.data.TagData;
import com.brivazo.transformersdk.util.ViewUtil;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 用于全屏查看大图的标签层
 * 无需编辑功能，仅仅供查看
 */
public class Stage4ZoomWatch extends FrameLayout implements View.OnClickListener {
    /** layer for tags */
    FrameLayout mTagLayout;
    /**
     * Fills the whole view with FIT_CENTER, the same fit-inside scaling that build uses to place
     * tags.
     */
    PhotoView mInternalImageView;
    /**
     * Read only when a tag is attached, so it must be set before build or addTags for those tags
     * to become clickable.
     */
    OnTagClickListener mOnTagClickListener;

    /**
     * Pixel offsets of the fitted image inside the boundary, added to every tag's margins.
     */
    int mTagXOffset;
    int mTagYOffset;

    /** tag 可添加的范围 */
    Rect mBoundary;

    /**
     * Bumped by each build; pending old-style tag loads compare against it.
     */
    int mBuildGeneration;

    public Stage4ZoomWatch(Context context) {
        this(context, null);
        // hot-patch class reference
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public Stage4ZoomWatch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Stage4ZoomWatch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // iniit background
        mInternalImageView = new PhotoView(getContext());
        FrameLayout.LayoutParams imageLp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mInternalImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mInternalImageView.setLayoutParams(imageLp);
        addView(mInternalImageView);

        // init tag layer
        mTagLayout = new FrameLayout(getContext());
        FrameLayout.LayoutParams tagLp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mTagLayout.setBackgroundColor(Color.TRANSPARENT);
        // Tags near an edge can extend past the layer without being cut off.
        mTagLayout.setClipChildren(false);
        mTagLayout.setLayoutParams(tagLp);
        // Added after the photo, so tags draw above it and receive touches first.
        addView(mTagLayout);
    }

    public void build(Rect boundary, Bitmap background, List<PreTagData> preTags, List<DetailLightlyTagData> lightlyTags) {
        // A missing or recycled bitmap leaves the current tags and image untouched.
        if (null == background || background.isRecycled()) {
            return;
        }

        removeAllTags();
        // Bumping the counter invalidates every old-style tag load still pending from the previous
        // build.
        mBuildGeneration++;
        // calculate real boundary first
        // calulate by scale.
        // notice: scale x and y equally
        float scale = Math.min((float) boundary.width() / (float) background.getWidth(),
                (float) boundary.height() / (float) background.getHeight());

        // Example: a 1080x1920 boundary and a 2000x1000 bitmap give scale min(0.54, 1.92) = 0.54,
        // so the image is drawn at 1080x540.
        int actualWidth = (int) ((float) background.getWidth() * scale);
        int actualHeight = (int) ((float) background.getHeight() * scale);

        mTagXOffset = (boundary.width() - actualWidth) / 2;
        // Continuing the example, the x offset is 0 and the y offset is (1920 - 540) / 2 = 690,
        // which centres the tags over the letterboxed image.
        mTagYOffset = (boundary.height() - actualHeight) / 2;

        // Tag percentages are resolved against this image-sized rectangle at the origin, and the
        // offsets are applied separately.
        mBoundary = new Rect(0, 0, actualWidth, actualHeight);
        mInternalImageView.setImageBitmap(background);

        // Must run after mBoundary and the offsets are set, because attach reads them. Old-style
        // tags that arrive after a later build are dropped.
        addTags(preTags, lightlyTags);
    }

    public void refreshBackground(String imagePath) {
        // The old image is cleared at once, and the view stays empty if the load fails. Tags are
        // left where they are.
        mInternalImageView.setImageBitmap(null);
        ImageRequestUtils.requestBitmap(getContext(), imagePath, new ImageRequestUtils.OnRequestListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                mInternalImageView.setImageBitmap(bitmap);
            }

            @Override
            public void onFailed() {

            }
        });
    }

    private void addOldTags(List<PreTagData> oldTags) {
        if (oldTags == null || oldTags.size() == 0) {
            return;
        }
        final int generation = mBuildGeneration;

        ((TagManager) ResourceManager.getInstance(getContext()).getManager("tag_manager")).getTagDatas(NetWorkConst.REQUEST_TAG.BRIVAZO_TAG_DATA, oldTags, new TagManager$TagDataCallback() {
            @Override
            public void onComplete(SparseArray<TagData> modelArray) {
                if (modelArray != null) {
                    int size = modelArray.size();
                    for (int i = 0; i < size; i++) {
                        // Each non-null entry needs its own image request, so tags appear one by
                        // one in whatever order those loads finish.
                        final TagData data = modelArray.valueAt(i);
                        if (data != null) {
                            ImageRequestUtils.requestBitmap(getContext(), data.img, new ImageRequestUtils.OnRequestListener() {
                                @Override
                                public void onSuccess(Bitmap bitmap) {
                                    if (generation != mBuildGeneration) {
                                        return;
                                    }
                                    // Reads mBoundary and the offsets at completion time; these
                                    // still belong to the build whose counter matched.
                                    final Stage4ZoomWatch$Tag4ZoomWatch tag = new Stage4ZoomWatch$Tag4ZoomWatch(getContext());
                                    tag.setId(ViewUtil.generateViewId());
                                    // The data's id is overwritten with the view id, which links
                                    // the data to this view.
                                    data.id = tag.getId();
                                    tag.attach(mTagLayout, bitmap, data, mBoundary, mTagXOffset, mTagYOffset);
                                    if (mOnTagClickListener != null) {
                                        tag.setOnClickListener(Stage4ZoomWatch.this);
                                    } else {
                                        tag.setOnClickListener(null);
                                    }
                                }

                                @Override
                                public void onFailed() {

                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Both kinds of tag can be added without a build. They use the boundary and offsets the last
     * build left, and old-style tags are tied to the current build counter.
     */
    public void addTags(List<PreTagData> oldTags, List<DetailLightlyTagData> lightlyTags) {
        // 处理老版本的tag
        addOldTags(oldTags);
        // 添加新版本的tag
        addLightlyTags(lightlyTags);
    }

    private void addLightlyTags(List<DetailLightlyTagData> lightlyTags) {
        if (lightlyTags == null || lightlyTags.size() == 0) {
            return;
        }

        for (LightlyTagData data : lightlyTags) {
            Stage4ZoomWatch$LightlyTag4ZoomWatch tag = new Stage4ZoomWatch$LightlyTag4ZoomWatch(getContext());
            tag.setId(ViewUtil.generateViewId());
            data.id = tag.getId();
            // Unlike old-style tags, these are attached synchronously and flagged to animate.
            tag.setNeedAnimation(true);
            tag.attach(mTagLayout, data, mBoundary, mTagXOffset, mTagYOffset);
            if (mOnTagClickListener != null) {
                tag.setOnClickListener(Stage4ZoomWatch.this);
            } else {
                tag.setOnClickListener(null);
            }
        }
    }

    public void removeAllTags() {
        // Only Spirit children are removed. After each removal i steps back, because the next
        // child shifts into the same index.
        for (int i = 0; i < mTagLayout.getChildCount(); i++) {
            View child = mTagLayout.getChildAt(i);
            if (child instanceof Spirit) {
                mTagLayout.removeView(child);
                i--;
            }
        }
    }

    public void startLight() {
        // Only LightlyTag children are affected; any other child is skipped.
        int size = mTagLayout.getChildCount();
        for (int i = 0; i < size; i++) {
            View view = mTagLayout.getChildAt(i);
            if(view instanceof LightlyTag) {
                ((LightlyTag) view).startLight();
            }
        }
    }

    public void stopLight() {
        int size = mTagLayout.getChildCount();
        for (int i = 0; i < size; i++) {
            View view = mTagLayout.getChildAt(i);
            if(view instanceof LightlyTag) {
                ((LightlyTag) view).stopLight();
            }
        }
    }

    /**
     * @return the internal {@link android.widget.ImageView}
     */
    public PhotoView getInternalPhotoView() {
        return mInternalImageView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Two or more pointers, as in a pinch, clear every tag before the event is passed on to
        // the photo and the tags.
        if (ev.getPointerCount() >= 2) {
            removeAllTags();
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setBackgroundResource(int resId) {
        // Redirected to the inner photo view instead of this container.
        mInternalImageView.setBackgroundResource(resId);
    }

    public void setAttacher(PhotoViewAttacher attacher) {
        // Replaces the attacher's double-tap handling with a handler that clears tags and then
        // performs the default zoom.
        attacher.setOnDoubleTapListener(new Stage4ZoomWatch$CustomOnDoubleTagListener(this, attacher));
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.mOnTagClickListener = onTagClickListener;
    }

    @Override
    public void onClick(View v) {
        // Tags get this view as their click listener only if a tag listener was set when they were
        // attached. Views that are not Spirit are ignored.
        if (v instanceof Spirit) {
            Spirit clickTag = (Spirit) v;
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onTagClick(clickTag);
            }
        }
    }
}
