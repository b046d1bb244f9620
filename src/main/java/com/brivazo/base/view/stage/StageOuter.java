package com.brivazo.base.view.stage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belvitix.lib.image.ImageRequestUtils;
import com.brivazo.transformer.view.listener.OnTagClickListener;
import com.brivazo.transformersdk.LightlyTag;
import com.brivazo.transformersdk.Stage;
import com.brivazo.transformersdk.data.LightlyTagData;
import com.brivazo.transformersdk.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A Stage is a View which has the methods to build,display,add,detach and
 * delete a base image and some other attached tags data.
 */
public class StageOuter extends FrameLayout implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Boundary which the canvas have.
     */
    protected Rect mBoundary;

    /**
     * Image which shown in this view.
     */
    protected ImageView mInternalImageView;
    /**
     * Data which recording this stage.
     */
    protected Stage.StageData mStageData;
    /**
     * Click listener bind for the child stage tag
     */
    protected OnTagClickListener mOnTagClickListener;
    /**
     * Long click listener bind for the child stage tag
     */
    protected OnTagLongClickListener mOnTagLongClickListener;

    /**
     * Read only when tags are added, so changing it does not affect tags already on the stage.
     */
    protected boolean mEditable;

    /**
     * Real Boundary for rendering tags
     */
    protected Rect mRealBoundary;

    /**
     * Callback connected with tag view operation in current stage
     * {@link StageOuter#performTagEdit(Stage.OnSpiritEditListener.TYPE ,
     * com.brivazo.transformersdk.LightlyTag)}.
     */
    private Stage.OnSpiritEditListener mOnTagEditListener;

    public StageOuter(Context context) {
        this(context, null);
    }

    /**
     * Become a Stage means it hold a base image and some tags with data. The
     * {@link StageOuter#build(android.graphics.Rect, String, java.util.List)}
     * need to be invoked for further usage.
     */
    public StageOuter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StageOuter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Lets child tags draw past their own bounds.
        setClipChildren(false);
        mInternalImageView = new ImageView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mInternalImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mInternalImageView.setLayoutParams(params);
        // Added first, so the image stays at index 0 and every tag view is drawn above it.
        addView(mInternalImageView);

        mStageData = new Stage.StageData();
    }

    public void editable(boolean editable) {
        this.mEditable = editable;
    }

    /**
     * Build a stage which hold a {@link com.brivazo.transformersdk.data.LightlyTagData}
     * collection. It specifies the {@link android.graphics.Rect} boundary for tags's relative x
     * coordination and y coordination, loads the picture and attaches the tags once it is loaded.
     *
     * @param rect       Valid boundary fot tag attach
     * @param original   Picture for attach.
     * @param tagDataList Be displayed tags list which were attached with this stage.
     */
    public void build(Rect rect, String original, final List<LightlyTagData> tagDataList) {
        // Each build starts from fresh data; the tag list refills only as tags are added in
        // onSuccess.
        mStageData = new Stage.StageData();
        mStageData.original = original;
        mStageData.mixedWithoutTags = original;
        mStageData.mixedWhole = original;
        mStageData.setLightlyTags(new ArrayList<LightlyTagData>(1));

        // Copied because calculateRealBoundaryForTag shifts mBoundary in place, which would
        // otherwise move the caller's rect.
        final Rect boundary = new Rect(rect);
        mBoundary = boundary;
        ImageRequestUtils.requestBitmap(getContext(), original, new ImageRequestUtils.OnRequestListener() {
            @Override
            public void onSuccess(Bitmap loadedBitmap) {
                // A later build has replaced the boundary, so this load is outdated.
                if (mBoundary != boundary) {
                    return;
                }
                // Clears tags from an earlier load so a repeated build does not stack duplicate
                // tags.
                removeAllTags();
                mInternalImageView.setImageBitmap(loadedBitmap);
                // Must run before addTags, which hands mBoundary and mRealBoundary to every tag.
                calculateRealBoundaryForTag(loadedBitmap);
                // add tags
                addTags(tagDataList);
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Just need to reload a bitmap. No need to refresh the whole {@link StageOuter#build(android.graphics.Rect, String, java.util.List)},
     * then call this function.
     * <p/>
     * In another word, consider this as a partial refresh for this stage.
     *
     * @param imgurl Image url.
     */
    public void refreshBackground(final String imgurl) {
        // update
        mStageData.original = imgurl;
        mStageData.mixedWithoutTags = imgurl;
        mStageData.mixedWhole = imgurl;

        // Blanks the old picture while the new one loads; tags and boundaries are left as they
        // are.
        mInternalImageView.setImageBitmap(null);

        ImageRequestUtils.requestBitmap(getContext(), imgurl, new ImageRequestUtils.OnRequestListener() {
            @Override
            public void onSuccess(Bitmap loadedBitmap) {
                mInternalImageView.setImageBitmap(loadedBitmap);
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Mirrors CENTER_CROP: scale by the larger ratio so the image covers the boundary. Example:
     * boundary 1000x500, bitmap 400x400 gives r=2.5, real 1000x1000, diffHeight 500, so top and
     * bottom each move down by 250.
     */
    protected void calculateRealBoundaryForTag(Bitmap bitmap) {
        int orgWidth = bitmap.getWidth();
        int orgHeight = bitmap.getHeight();

        // scale so that the image fills the whole boundary
        float r1 = (float) mBoundary.width() / orgWidth;
        float r2 = (float) mBoundary.height() / orgHeight;
        float r = Math.max(r1, r2);

        // scaled
        int realWidth = (int) (orgWidth * r);
        int realHeight = (int) (orgHeight * r);

        // When mBoundary starts at the origin, the shift leaves it as the visible window inside
        // this scaled-image rect. Running it twice on the same mBoundary shifts it again.
        mRealBoundary = new Rect(0, 0, realWidth, realHeight);

        int diffHeight = realHeight - mBoundary.height();
        mBoundary.top += diffHeight / 2;
        mBoundary.bottom += diffHeight / 2;

        int diffWidth = realWidth - mBoundary.width();
        mBoundary.left += diffWidth / 2;
        mBoundary.right += diffWidth / 2;
    }

    public void addTags(List<LightlyTagData> tagDataList) {
        // Null or empty input adds nothing, and null entries are skipped.
        if (tagDataList == null || tagDataList.size() == 0) {
            return;
        }
        for (int i = 0, size = tagDataList.size(); i < size; i++) {
            final LightlyTagData tagData = tagDataList.get(i);
            if (tagData == null) {
                continue;
            }
            TagOuter tagView = new TagOuter(getContext());
            tagView.setId(ViewUtil.generateViewId());
            // Written back into the caller's data so detachTagFromStage(int) can find the view by
            // this id.
            tagData.id = tagView.getId();
            tagView.attach(this, tagData, mBoundary, mRealBoundary, mEditable);

            // The stage itself is the tag's listener and forwards to the current listener; tags
            // added while a listener is null get none.
            if (this.mOnTagClickListener != null) {
                tagView.setOnClickListener(this);
            } else {
                tagView.setOnClickListener(null);
            }

            if (this.mOnTagLongClickListener != null) {
                tagView.setOnLongClickListener(this);
            } else {
                tagView.setOnLongClickListener(null);
            }

            // Recorded and reported as ADD even when attach left the view off the stage for being
            // out of bounds.
            if (mStageData.getLightlyTags() == null) {
                mStageData.setLightlyTags(new ArrayList<LightlyTagData>(1));
            }
            mStageData.getLightlyTags().add(tagData);
            performTagEdit(Stage.OnSpiritEditListener.TYPE.ADD, tagView);
        }
    }

    public void detachTagFromStage(LightlyTag tag) {
        LightlyTagData tagData = (LightlyTagData) tag.saveData();
        // Removal depends on the saved data being equal to the stored entry; the view is removed
        // and DELETE fired either way.
        if (mStageData.getLightlyTags() != null && mStageData.getLightlyTags().contains(tagData)) {
            mStageData.getLightlyTags().remove(tagData);
        }
        removeView(tag);
        performTagEdit(Stage.OnSpiritEditListener.TYPE.DELETE, tag);
    }

    /**
     * Detach a tag from this stage by searching the child view with the given id.
     *
     * @param tagDataId Tag view id inside this view group.
     *                  Use {@link View#getId()} for additional operation.
     */
    public void detachTagFromStage(int tagDataId) {
        View v = findViewById(tagDataId);
        if (v != null && v instanceof LightlyTag) {
            detachTagFromStage((LightlyTag) v);
        }
    }

    public void removeAllTags() {
        // Stepping back after a removal keeps the next child from being skipped as later children
        // shift down. Only TagOuter views go; the image stays, and neither the tag list nor the
        // edit listener is touched.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof TagOuter) {
                removeView(view);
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
     * Rebuilds the tag list from the child views, so it is null when there are no tags. Returns
     * the stage's own StageData instance.
     */
    public Stage.StageData saveStage() {
        List<LightlyTagData> tagDataList = null;
        for (int i = 0, size = getChildCount(); i < size; i++) {
            View v = getChildAt(i);
            if (v instanceof LightlyTag) {
                if (tagDataList == null) {
                    tagDataList = new ArrayList<LightlyTagData>();
                }
                tagDataList.add((LightlyTagData) ((LightlyTag) v).saveData());
            }
        }
        mStageData.setLightlyTags(tagDataList);
        return mStageData;
    }

    public void setOnTagClickListener(OnTagClickListener l) {
        this.mOnTagClickListener = l;
    }

    public void setOnTagLongClickListener(OnTagLongClickListener l) {
        this.mOnTagLongClickListener = l;
    }

    public void setOnTagEditListener(Stage.OnSpiritEditListener mTagEditListener) {
        this.mOnTagEditListener = mTagEditListener;
    }

    @Override
    public void onClick(View v) {
        if (v instanceof TagOuter && mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick((TagOuter) v);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v instanceof TagOuter && mOnTagLongClickListener != null) {
            mOnTagLongClickListener.onTagLongClick((TagOuter) v);
            // Reports the long click as consumed.
            return true;
        }
        return false;
    }

    /**
     * Callback for long click action happened on tag view which was add to stage.
     */
    public interface OnTagLongClickListener {
        void onTagLongClick(TagOuter v);
    }
}
