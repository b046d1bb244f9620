/*
 * Stacks a zoomable photo view under a transparent layer of tag views, and places the tags over
 * the part of the view where the fitted image is drawn. build() works out that fitted rectangle
 * and its centring offsets, clears old tags, bumps a generation counter and then adds tags.
 * Ordinary tags arrive asynchronously through the tag manager and per-tag bitmap requests. Lightly
 * tags are attached at once. Any multi-touch event or double tap removes every tag, and tag clicks
 * go to the listener only if it was set when that tag was attached.
 */
package com.brivazo.base.view.stage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belvitix.lib.image.ImageRequestUtils;
import com.brivazo.transformer.data.external.DetailLightlyTagData;
import com.brivazo.transformer.data.external.PreTagData;
import com.brivazo.transformer.network.NetWorkConst.REQUEST_TAG;
import com.brivazo.transformer.utils.manager.ResourceManager;
import com.brivazo.transformer.utils.manager.TagManager;
import com.brivazo.transformer.utils.manager.TagManager$TagDataCallback;
import com.brivazo.transformer.view.listener.OnTagClickListener;
import com.brivazo.transformersdk.LightlyTag;
import com.brivazo.transformersdk.Spirit;
import com.brivazo.transformersdk.Tag;
import com.brivazo.transformersdk.data.LightlyTagData;
import com.brivazo.transformersdk.data.TagData;
import com.brivazo.transformersdk.util.ViewUtil;

import java.util.List;

import uk.co.senab.photoview.DefaultOnDoubleTapListener;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class Stage4ZoomWatch extends FrameLayout implements View.OnClickListener {

    /**
     * Checked at the moment each tag is attached; setting it later does not add click handling to
     * tags already shown.
     */
    OnTagClickListener mOnTagClickListener;

    PhotoView mInternalImageView;
    FrameLayout mTagLayout = null;
    /**
     * Margins from the stage edge to the fitted image, added to every tag position so tag
     * coordinates relative to the image land in the right place.
     */
    int mTagYOffset;
    int mTagXOffset;

    /**
     * Rectangle at origin 0,0 with the fitted image's size; it stays null until the first
     * successful build(), and tags are positioned against it.
     */
    Rect mBoundary;

    /**
     * Incremented on each build so asynchronous tag results from an earlier build can recognise
     * they are stale.
     */
    int mBuildGeneration;

    public Stage4ZoomWatch(Context context) {
        this(context, null);
    }

    public Stage4ZoomWatch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Stage4ZoomWatch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The photo view is added first so the tag layer is drawn above it and gets touches first;
     * clipping is turned off on the tag layer so tags may extend past its edges.
     */
    private void init() {
        // 用来显示原始照片
        mInternalImageView = new PhotoView(getContext());
        LayoutParams imgLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mInternalImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mInternalImageView.setLayoutParams(imgLP);
        addView(mInternalImageView);

        mTagLayout = new FrameLayout(getContext());
        LayoutParams ttLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mTagLayout.setBackgroundColor(Color.TRANSPARENT);
        mTagLayout.setClipChildren(false);
        mTagLayout.setLayoutParams(ttLP);
        addView(mTagLayout);
    }

    /**
     * @param lightlyTagDatas null in order to not load lightly tag
     */
    public void build(Rect boundary, Bitmap bitmap,
            List<PreTagData> tagDatas, List<DetailLightlyTagData> lightlyTagDatas) {
        // A null or recycled bitmap leaves the previous image and tags untouched.
        if (bitmap == null || bitmap.isRecycled()) return;
        removeAllTags();
        // Pending callbacks captured the old value and will now discard their tags.
        mBuildGeneration++;
        // set the boundary of this layout and a Rect represents the bounds
        // of the imageview inside the stage.
        float wFactor = (float) boundary.width() / bitmap.getWidth();
        float hFactor = (float) boundary.height() / bitmap.getHeight();
        // The smaller scale fits the whole bitmap, matching FIT_CENTER; e.g. a 1080x1920 boundary
        // and a 2000x1000 bitmap give 0.54 and 1.92, so 0.54, an area of 1080x540, a Y offset of
        // (1920-540)/2 = 690 and an X offset of 0.
        float factor = Math.min(wFactor, hFactor);

        int availWidth = (int) (factor * bitmap.getWidth());
        int availHeight = (int) (factor * bitmap.getHeight());

        mTagYOffset = (boundary.height() - availHeight) / 2;
        mTagXOffset = (boundary.width() - availWidth) / 2;

        mBoundary = new Rect(0, 0, availWidth, availHeight);

        mInternalImageView.setImageBitmap(bitmap);
        addTags(tagDatas, lightlyTagDatas);
    }

    /**
     * Clears the image at once and loads the URL asynchronously; on failure the view stays empty,
     * and tags are not changed.
     */
    public void refreshBackground(String splashUrl) {
        mInternalImageView.setImageBitmap(null);

        ImageRequestUtils
                .requestBitmap(getContext(), splashUrl, new ImageRequestUtils.OnRequestListener() {

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        mInternalImageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onFailed() {

                    }
                });
    }

    @SuppressWarnings("unchecked")
    private void addOldTags(List<PreTagData> mDatas) {
        if (mDatas == null || mDatas.size() == 0) {
            return;
        }

        TagManager tagService = (TagManager) ResourceManager.getInstance(getContext()).
                getManager("tag_manager");
        // Captured so callbacks can tell whether build() has run again since this request.
        final int generation = mBuildGeneration;

        // The callback and the bitmap requests complete later, when removeAllTags() can no longer
        // reach them, so a tag whose build was replaced by a later one is dropped.
        tagService.getTagDatas(REQUEST_TAG.BRIVAZO_TAG_DATA, mDatas, new TagManager$TagDataCallback() {

            @Override
            public void onComplete(SparseArray<TagData> sparseArray) {
                if (sparseArray == null) {
                    return;
                }

                int len = sparseArray.size();

                for (int i = 0; i < len; i++) {
                    final TagData data = sparseArray.get(sparseArray.indexOfKey(i));
                    // Missing entries are skipped rather than producing a tag.
                    if (data == null) {
                        continue;
                    }

                    ImageRequestUtils
                            .requestBitmap(getContext(), data.img, new ImageRequestUtils.OnRequestListener() {

                                @Override
                                public void onSuccess(Bitmap bitmap) {
                                    // Drops the tag if a newer build() replaced this one while the
                                    // bitmap was loading.
                                    if (generation != mBuildGeneration) {
                                        return;
                                    }
                                    Tag4ZoomWatch mTag = new Tag4ZoomWatch(getContext());
                                    mTag.setId(ViewUtil.generateViewId());
                                    // Writes the generated view id back into the tag data so the
                                    // data and its view share an id.
                                    data.id = mTag.getId();
                                    mTag.attach(mTagLayout, bitmap, (TagData)data, mBoundary, mTagXOffset, mTagYOffset);
                                    if (mOnTagClickListener != null) {
                                        mTag.setOnClickListener(Stage4ZoomWatch.this);
                                    } else {
                                        mTag.setOnClickListener(null);
                                    }
                                }

                                @Override
                                public void onFailed() {

                                }
                            });
                }
            }
        });

    }

    /**
     * Does not clear existing tags and uses the boundary and offsets from the last build(), so it
     * depends on build() having run. Lightly tags appear immediately while ordinary tags appear
     * later.
     */
    public void addTags(List<PreTagData> mDatas, List<DetailLightlyTagData> lightlyTagDatas) {
        addOldTags(mDatas);
        addLightlyTags(lightlyTagDatas);
    }

    private void addLightlyTags(List<DetailLightlyTagData> mDatas) {
        if (mDatas == null || mDatas.size() == 0) return;


        // Each entry gets a fresh view id, stored back into the data, and starts with animation
        // enabled.
        for (LightlyTagData tagData : mDatas) {
            LightlyTag4ZoomWatch lightlyTag = new LightlyTag4ZoomWatch(getContext());
            lightlyTag.setId(ViewUtil.generateViewId());
            tagData.id = lightlyTag.getId();
            lightlyTag.setNeedAnimation(true);
            lightlyTag.attach(mTagLayout, (LightlyTagData)tagData, mBoundary,
                    mTagXOffset, mTagYOffset);

            if (mOnTagClickListener != null) {
                lightlyTag.setOnClickListener(this);
            } else {
                lightlyTag.setOnClickListener(null);
            }
        }
    }

    /**
     * Removes every tag view from the tag layer.
     */
    public void removeAllTags() {
        // Only Spirit children are removed; the index steps back after each removal because later
        // children shift down one slot.
        for (int i = 0; i < mTagLayout.getChildCount(); i++) {
            View child = mTagLayout.getChildAt(i);
            if (child instanceof Spirit) {
                mTagLayout.removeView(child);
                i--;
            }
        }
    }

    /**
     * Only LightlyTag children are affected; other children in the tag layer are ignored.
     */
    public void startLight() {
        int childCount = mTagLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = mTagLayout.getChildAt(i);
            if (childView instanceof LightlyTag) {
                ((LightlyTag) childView).startLight();
            }
        }
    }

    public void stopLight() {
        int childCount = mTagLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = mTagLayout.getChildAt(i);
            if (childView instanceof LightlyTag) {
                ((LightlyTag) childView).stopLight();
            }
        }
    }

    public PhotoView getInternalPhotoView() {
        return mInternalImageView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean ret = super.onInterceptTouchEvent(ev);
        return ret;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any event with two or more pointers removes every tag before the event reaches the
        // children; this class does not re-add them.
        if (event.getPointerCount() >= 2) {
            removeAllTags();
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Applies the background to the inner photo view instead of this layout.
     *
     * @param id
     */
    @Override
    public void setBackgroundResource(int id) {
        // The stage layout's own background is left unchanged.
        mInternalImageView.setBackgroundResource(id);
    }

    /**
     * Replaces the attacher's double-tap handler with one that first clears the tags, then keeps
     * the default double-tap behaviour.
     */
    public void setAttacher(PhotoViewAttacher attacher) {
        attacher.setOnDoubleTapListener(new CustomOnDoubleTagListener(this, attacher));
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    /**
     * Only Spirit views are forwarded, and only while a listener is set.
     */
    @Override
    public void onClick(View v) {
        if (v instanceof Spirit) {
            Spirit spirit = (Spirit) v;
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onTagClick(spirit);
            }
        }
    }

    class CustomOnDoubleTagListener extends DefaultOnDoubleTapListener {

        final Stage4ZoomWatch stage;

        public CustomOnDoubleTagListener(Stage4ZoomWatch stage, PhotoViewAttacher photoViewAttacher) {
            super(photoViewAttacher);
            this.stage = stage;
        }

        @Override
        public boolean onDoubleTap(MotionEvent ev) {
            // Tags are cleared before the default double-tap handling runs.
            stage.removeAllTags();
            return super.onDoubleTap(ev);
        }
    }


    /**
     * Lightly tag whose position comes from percentage coordinates in its data, anchored at its
     * left edge (or right edge when reversed) and centred vertically on that point.
     */
    static class LightlyTag4ZoomWatch extends LightlyTag {


        private float mXPos;
        private float mYPos;

        public LightlyTag4ZoomWatch(Context context) {
            super(context);
        }

        public LightlyTag4ZoomWatch(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LightlyTag4ZoomWatch(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        public void attach(FrameLayout layout, LightlyTagData data, Rect boundary,
                           int xOffset, int yOffset) {
            if (layout == null || data == null) {
                Log.w("Tag.java", "Wrong input!");
                return;
            }

            // A copy, so the tag keeps its own rectangle independent of the stage's.
            mContainerBoundary = new Rect(boundary);
            LightlyTagData tagData = data;
            setTagData(tagData);
            disableEdit();

            // These hold percentages of the boundary's width and height, as initTagLP divides them
            // by 100.
            mXPos = tagData.posX;
            mYPos = tagData.posY;

            setupTag();

            FrameLayout.LayoutParams lp = initTagLP(mContainerBoundary);
            // Offsets move the position from image-relative coordinates into stage coordinates.
            lp.topMargin += yOffset;
            lp.leftMargin += xOffset;
            setLayoutParams(lp);
            layout.addView(this);
        }


        @Override
        protected FrameLayout.LayoutParams initTagLP(Rect boundary) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            setLayoutParams(lp);
            lp.gravity = Gravity.LEFT | Gravity.TOP;

            int boundaryWidth = boundary.width();
            int boundaryHeight = boundary.height();

            int measureW = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int measureH = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            measure(measureW, measureH);

            int tagW = getMeasuredWidth();
            int tagH = getMeasuredHeight();

            int actualXPos = (int) (mXPos * boundaryWidth / 100.f);
            int actualYPos = (int) (mYPos * boundaryHeight / 100.f);


            if (!reversed()) {
                lp.leftMargin = actualXPos;
            } else {
                // When reversed, the tag extends leftwards so its right edge sits on the anchor
                // point.
                lp.leftMargin = actualXPos - tagW;
            }

            // Centres the tag vertically on the anchor point.
            lp.topMargin = actualYPos - tagH / 2;

            return lp;
        }


    }


    /**
     * Ordinary tag placed by the inherited initTag with its loaded bitmap, then shifted by the
     * stage offsets like the lightly tag.
     */
    static class Tag4ZoomWatch extends Tag {

        public Tag4ZoomWatch(Context context) {
            super(context);
        }

        public Tag4ZoomWatch(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public Tag4ZoomWatch(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        public void attach(FrameLayout layout, Bitmap bitmap, TagData data, Rect boundary, int xOffset, int yOffset) {

            if (layout == null || data == null) {
                Log.w("Tag.java", "Wrong input!");
                return;
            }

            // Copied for the same reason as in the lightly tag, so this tag keeps its own
            // boundary.
            mContainerBoundary = new Rect(boundary);
            TagData tagData = data;
            setTagData(tagData);
            disableEdit();
            // Unlike the lightly tag, the position comes from the inherited initTag, which also
            // receives the bitmap fetched for this tag.
            FrameLayout.LayoutParams lp = initTag(mContainerBoundary, bitmap, tagData);
            lp.topMargin += yOffset;
            lp.leftMargin += xOffset;
            setLayoutParams(lp);

            layout.addView(this);
        }
    }
}
