/*
 * Stage that shows a centre-cropped background and attaches TagOuter tags directly on top of it,
 * optionally editable. build resets the stage data and loads the image asynchronously. It then
 * derives the tag boundaries from the cropped size and adds the tags. addTags and
 * detachTagFromStage keep mStageData's tag list and any edit listener in step with the views.
 * saveStage rebuilds the tag list from the tags currently attached, and tag clicks and long clicks
 * are forwarded to listeners that were set before attaching.
 */
package com.brivazo.transformer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belvitix.lib.image.ImageRequestUtils;
import com.belvitix.lib.image.ImageRequestUtils.OnRequestListener;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.transformer.view.listener.OnTagClickListener;
import com.brivazo.transformersdk.LightlyTag;
import com.brivazo.transformersdk.Stage;
import com.brivazo.transformersdk.data.LightlyTagData;
import com.brivazo.transformersdk.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class StageOuter extends FrameLayout implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Uses CENTER_CROP, the fill-and-overflow scaling that calculateRealBoundaryForTag reproduces
     * for tag placement.
     */
    protected ImageView mInternalImageView;
    /** Boundary for the whole stage */
    protected Rect mBoundary;
    /** Real boundary for tags */
    protected Rect mRealBoundary;
    /** Whether added tags are editable */
    protected boolean mEditable;
    /** Tag的事件监听器 */
    protected OnTagClickListener mOnTagClickListener;
    private Stage.OnSpiritEditListener mOnTagEditListener;
    protected StageOuter$OnTagLongClickListener mOnTagLongClickListener;

    /** Data source for the whole stage */
    protected Stage.StageData mStageData;

    public StageOuter(Context context) {
        this(context, null);
        // hot-patch class reference
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public StageOuter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StageOuter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Tags attach as direct children of this view and can draw beyond its edges.
        setClipChildren(false);

        mInternalImageView = new ImageView(getContext());
        FrameLayout.LayoutParams imageLp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mInternalImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mInternalImageView.setLayoutParams(imageLp);
        addView(mInternalImageView);

        // Gives refreshBackground and addTags a non-null data object before any build.
        mStageData = new Stage.StageData();
    }

    public void editable(boolean editable) {
        // Read only when tags are attached, so tags already on the stage keep their earlier
        // setting.
        mEditable = editable;
    }

    public void build(Rect boundary, final String url, final List<LightlyTagData> tags) {
        mStageData = new Stage.StageData();
        mStageData.original = url;
        mStageData.mixedWithoutTags = url;
        mStageData.mixedWhole = url;
        // Starts empty, and addTags appends each tag's data as that tag is attached.
        mStageData.setLightlyTags(new ArrayList<LightlyTagData>(1));

        // The copy keeps the caller's Rect out of calculateRealBoundaryForTag's in-place changes.
        // It also serves as the identity token the pending load checks.
        final Rect copy = new Rect(boundary);
        mBoundary = copy;
        ImageRequestUtils.requestBitmap(getContext(), url, new ImageRequestUtils.OnRequestListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // A later build has replaced the boundary, so this load is outdated.
                if (mBoundary != copy) {
                    return;
                }
                // Only TagOuter children are removed before the new image and tags go in.
                removeAllTags();
                mInternalImageView.setImageBitmap(bitmap);

                // calculate real boundary first
                calculateRealBoundaryForTag(bitmap);

                addTags(tags);
            }

            @Override
            public void onFailed() {
            }
        });
    }

    public void refreshBackground(final String url) {
        // The stage data is updated immediately. The displayed image is empty until the load
        // succeeds and stays empty if it fails; tags are not moved.
        mStageData.original = url;
        mStageData.mixedWithoutTags = url;
        mStageData.mixedWhole = url;

        mInternalImageView.setImageBitmap(null);
        ImageRequestUtils.requestBitmap(getContext(), url, new ImageRequestUtils.OnRequestListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                mInternalImageView.setImageBitmap(bitmap);
            }

            @Override
            public void onFailed() {
            }
        });
    }

    protected void calculateRealBoundaryForTag(Bitmap background) {
        int bitmapWidth = background.getWidth();
        int bitmapHeight = background.getHeight();

        // calulate by scale.
        // notice: scale x and y equally
        float scale = Math.max((float) mBoundary.width() / (float) bitmapWidth,
                (float) mBoundary.height() / (float) bitmapHeight);

        int actualWidth = (int) ((float) bitmapWidth * scale);
        int actualHeight = (int) ((float) bitmapHeight * scale);

        // Example: a 1080x1080 boundary at the origin and a 2000x1000 bitmap give scale max(0.54,
        // 1.08) = 1.08 and a real boundary of 2160x1080.
        mRealBoundary = new Rect(0, 0, actualWidth, actualHeight);

        int diffHeight = actualHeight - mBoundary.height();
        mBoundary.top = mBoundary.top +  diffHeight / 2;
        mBoundary.bottom += diffHeight / 2;

        // Continuing the example, diffHeight is 0 and diffWidth is 1080, so mBoundary moves right
        // by 540 to (540, 0, 1620, 1080). The change is made in place.
        int diffWidth = actualWidth - mBoundary.width();
        mBoundary.left += diffWidth / 2;
        mBoundary.right += diffWidth / 2;
    }

    public void addTags(List<LightlyTagData> tags) {
        if (tags == null || tags.size() == 0) {
            return;
        }

        final int size = tags.size();
        for (int i = 0; i < size; i++) {
            LightlyTagData data = tags.get(i);
            if(data != null) {
                TagOuter tag = new TagOuter(getContext());
                tag.setId(ViewUtil.generateViewId());
                data.id = tag.getId();
                // Needs mBoundary and mRealBoundary from a completed build; each tag becomes a
                // child of this stage, above the image view.
                tag.attach(this, data, mBoundary, mRealBoundary, mEditable);

                if (mOnTagClickListener != null) {
                    tag.setOnClickListener(this);
                } else {
                    tag.setOnClickListener(null);
                }

                if (mOnTagLongClickListener != null) {
                    tag.setOnLongClickListener(this);
                } else {
                    tag.setOnLongClickListener(null);
                }

                // saveStage can leave the list null when no tags exist, so it is recreated here.
                if (mStageData.getLightlyTags() == null) {
                    mStageData.setLightlyTags(new ArrayList<LightlyTagData>(1));
                }
                mStageData.getLightlyTags().add(data);

                // The edit listener receives ADD for each tag, including the tags that build adds.
                performTagEdit(Stage.OnSpiritEditListener.TYPE.ADD, tag);
            }
        }
    }

    public void detachTagFromStage(LightlyTag tag) {
        // Removal from the stage data relies on equals matching the tag's saved data.
        LightlyTagData data = (LightlyTagData) tag.saveData();
        if (mStageData.getLightlyTags() != null && mStageData.getLightlyTags().contains(data)) {
            mStageData.getLightlyTags().remove(data);
        }

        removeView(tag);

        // The listener is told only after the view is already gone.
        performTagEdit(Stage.OnSpiritEditListener.TYPE.DELETE, tag);
    }

    public void detachTagFromStage(int tagId) {
        // Nothing happens when no view has this id or the view found is not a LightlyTag.
        View tag = findViewById(tagId);
        if (tag != null && tag instanceof LightlyTag) {
            detachTagFromStage((LightlyTag) tag);
        }
    }

    public void removeAllTags() {
        // Stepping i back after a removal stops the next child, which shifts into this index, from
        // being skipped.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TagOuter) {
                removeView(child);
                i--;
            }
        }
    }

    protected void performTagEdit(Stage.OnSpiritEditListener.TYPE type, LightlyTag tag) {
        if (mOnTagEditListener != null) {
            mOnTagEditListener.onSpiritEdit(type, tag);
        }
    }

    /**
     * Save all the tags in this stage into a {@link Stage.StageData} including current background
     */
    public Stage.StageData saveStage() {
        int childCount = getChildCount();
        // Stays null when no LightlyTag is attached, so the saved data then carries a null tag
        // list.
        List<LightlyTagData> tagData = null;
        for(int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            if(view instanceof LightlyTag) {
                if(tagData == null) {
                    tagData = new ArrayList<LightlyTagData>();
                }
                LightlyTagData data = (LightlyTagData) ((LightlyTag) view).saveData();
                tagData.add(data);
            }
        }

        mStageData.setLightlyTags(tagData);
        return mStageData;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.mOnTagClickListener = onTagClickListener;
    }

    public void setOnTagLongClickListener(StageOuter$OnTagLongClickListener onTagLongClickListener) {
        this.mOnTagLongClickListener = onTagLongClickListener;
    }

    public void setOnTagEditListener(Stage.OnSpiritEditListener onTagEditListener) {
        this.mOnTagEditListener = onTagEditListener;
    }

    @Override
    public void onClick(View v) {
        if(v instanceof TagOuter) {
            TagOuter clickTag = (TagOuter) v;

            if (mOnTagClickListener != null) {
                mOnTagClickListener.onTagClick(clickTag);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if(v instanceof TagOuter) {
            TagOuter clickTag = (TagOuter) v;

            if (mOnTagLongClickListener != null) {
                mOnTagLongClickListener.onTagLongClick(clickTag);
                // Reports the long press as handled.
                return true;
            }
        }

        // Returning false leaves the press unhandled, for example when no long-click listener is
        // set.
        return false;
    }
}
