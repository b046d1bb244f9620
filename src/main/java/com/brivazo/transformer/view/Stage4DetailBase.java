/*
 * Shows a centre-cropped background image with two kinds of tags laid over it, all inside one
 * inner frame. build copies the screen rect and requests the bitmap. On success it clears the tag
 * children, shows the image, derives the real boundary and shifts mBoundary, then adds the
 * external tags and the lightly tags. External tag data comes from the subclass through
 * getTagDatas, and each such tag then loads its own image before it is attached. Tag clicks go
 * through onClick to mOnTagClickListener, which must be set before the tags are added, because
 * wiring happens only then.
 */
package com.brivazo.transformer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belvitix.lib.image.ImageRequestUtils;
import com.belvitix.lib.image.ImageRequestUtils.OnRequestListener;
import com.brivazo.transformer.data.external.DetailLightlyTagData;
import com.brivazo.transformer.data.external.PreTagData;
import com.brivazo.transformer.utils.manager.TagManager$TagDataCallback;
import com.brivazo.transformer.view.listener.OnTagClickListener;
import com.brivazo.transformersdk.LightlyTag;
import com.brivazo.transformersdk.Spirit;
import com.brivazo.transformersdk.data.LightlyTagData;
import com.brivazo.transformersdk.data.TagData;
import com.brivazo.transformersdk.util.ViewUtil;

import java.util.List;

/**
 * 图片&标签详情层基类
 */
public abstract class Stage4DetailBase extends FrameLayout implements View.OnClickListener {

    // 图片
    ImageView mInternalImageView;
    // 标签层容器
    FrameLayout mInternalLayout;
    // 标签边界(这里主要限制标签的left/top不能越界)
    Rect mBoundary;
    // 根据底图的真实宽高产生的真实边界(只用于显示Tag,不用于其它操作)
    Rect mRealBoundary;
    // 标签点击监听器
    OnTagClickListener mOnTagClickListener;

    public Stage4DetailBase(Context context) {
        this(context, null);
    }

    public Stage4DetailBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Stage4DetailBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    /**
     * 初始化
     */
    private void init() {
        mInternalLayout = new FrameLayout(getContext());
        FrameLayout.LayoutParams internalP = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Lets tags draw past the inner frame's edges instead of being cut off.
        mInternalLayout.setClipChildren(false);
        mInternalLayout.setLayoutParams(internalP);
        addView(mInternalLayout);

        mInternalImageView = new ImageView(getContext());
        FrameLayout.LayoutParams internalIvP = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mInternalImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mInternalImageView.setLayoutParams(internalIvP);
        // The image is the first child, so tags added later are drawn above it.
        mInternalLayout.addView(mInternalImageView);
    }

    /**
     * 构建视图
     *
     * @param screenRect 图片容器在屏幕上得到的相对(相对于屏幕)rect
     * @param bgUrl      底图URL
     * @param tagList    对外标签集合
     * @param lightTags  浮夸标签对象
     */
    public void build(final Rect screenRect, String bgUrl, final List<PreTagData> tagList, final List<DetailLightlyTagData> lightTags) {
        // A fresh copy on every build, because calculateRealBoundaryForTag shifts mBoundary in
        // place.
        mBoundary = new Rect(screenRect);
        ImageRequestUtils.requestBitmap(getContext(), bgUrl, new ImageRequestUtils.OnRequestListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // Clears Spirit children so that a repeated build does not stack tags; the
                // ImageView itself is kept.
                removeAllTags();
                mInternalImageView.setImageBitmap(bitmap);

                // Must run before the tags are added, since both add methods pass mBoundary and
                // mRealBoundary to attach.
                calculateRealBoundaryForTag(bitmap);
                addOldTags(tagList);
                addLightlyTags(lightTags);
            }

            // On failure the current image and tags stay as they were.
            @Override
            public void onFailed() {
            }
        });
    }

    /**
     * 刷新底图
     */
    public void refreshBackground(String bgUrl) {
        // Clears the old image while the new one loads; tags are left in place.
        mInternalImageView.setImageBitmap(null);
        ImageRequestUtils.requestBitmap(getContext(), bgUrl, new ImageRequestUtils.OnRequestListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                mInternalImageView.setImageBitmap(bitmap);
            }

            @Override
            public void onFailed() {
            }
        });
    }

    /**
     * 计算用于显示Tag的真实边界<br/>
     * ImageView以CENTER_CROP方式显示底图, 会截取底图的中部,
     * 所以标签布局处需要做个偏移(向下或向右)
     *
     * @param bitmap 底图
     */
    protected void calculateRealBoundaryForTag(Bitmap bitmap) {
        int imgW = bitmap.getWidth();
        int imgH = bitmap.getHeight();
        // The larger scale factor matches CENTER_CROP, which fills the view. For a 1080x1080
        // boundary and a 1000x1500 bitmap the ratios are 1.08 and 0.72, so 1.08 gives 1080x1620.
        float ratio = Math.max((float) mBoundary.width() / imgW,
                (float) mBoundary.height() / imgH);
        int realW = (int) (imgW * ratio);
        int realH = (int) (imgH * ratio);
        mRealBoundary = new Rect(0, 0, realW, realH);

        // 根据拉伸比例给顶部和左部添加偏移量
        int yOffset = realH - mBoundary.height();
        // Half of the overflow is cropped from each side. In the example yOffset is 540, so top
        // and bottom move down by 270, and xOffset is 0.
        mBoundary.top = mBoundary.top + yOffset / 2;
        mBoundary.bottom = mBoundary.bottom + yOffset / 2;
        int xOffset = realW - mBoundary.width();
        mBoundary.left = mBoundary.left + xOffset / 2;
        mBoundary.right = mBoundary.right + xOffset / 2;
    }

    /**
     * 将对外标签(位置为占底图的百分比)添加到图片的对应位置
     *
     * @param tagList 对外标签数据
     */
    final void addOldTags(final List<PreTagData> tagList) {
        // An empty or null list returns without calling the subclass.
        if (tagList == null || tagList.size() == 0) {
            return;
        }

        getTagDatas(tagList, new TagManager$TagDataCallback() {
            @Override
            public void onComplete(SparseArray<TagData> successData) {
                if (successData == null) {
                    return;
                }
                for (int i = 0, len = successData.size(); i < len; i++) {
                    final TagData data = successData.valueAt(i);
                    if (data != null) {
                        // Each tag requests its own image and is built only on success; a failed
                        // request leaves that tag out.
                        ImageRequestUtils.requestBitmap(getContext(), data.img, new ImageRequestUtils.OnRequestListener() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                Stage4DetailBase$Tag4Detail tag = new Stage4DetailBase$Tag4Detail(getContext());
                                tag.setId(ViewUtil.generateViewId());
                                // The generated view id is written back to the data so a click can
                                // be matched to its data.
                                data.id = tag.getId();
                                tag.attach(mInternalLayout, bitmap, data, mBoundary,
                                        mRealBoundary);
                                // The listener is checked at creation time, so setting it later
                                // does not wire tags that already exist.
                                if (mOnTagClickListener != null) {
                                    tag.setOnClickListener(Stage4DetailBase.this);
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
        });
    }

    /**
     * 将浮夸标签添加到图片的对应位置
     *
     * @param lightlyTags 标签
     */
    final void addLightlyTags(List<DetailLightlyTagData> lightlyTags) {
        if (lightlyTags == null || lightlyTags.size() == 0) {
            return;
        }

        for (int i = 0, len = lightlyTags.size(); i < len; i++) {
            // Elements must be non-null, since data.id is written without a check.
            LightlyTagData data = lightlyTags.get(i);
            Stage4DetailBase$LightlyTag4Detail tag = new Stage4DetailBase$LightlyTag4Detail(getContext());
            tag.setId(ViewUtil.generateViewId());
            data.id = tag.getId();
            // Animation is turned on before attach, so it is in place when the view is added.
            tag.setNeedAnimation(true);
            tag.attach(mInternalLayout, data, mBoundary, mRealBoundary);
            if (mOnTagClickListener != null) {
                tag.setOnClickListener(this);
            } else {
                tag.setOnClickListener(null);
            }
        }
    }

    /**
     * 由子类将{@link PreTagData}转化为TagData,
     * 并通过回调的onComplete(android.util.SparseArray)返回
     *
     * @param tagList  {@link PreTagData}
     * @param tListner 结果回调
     */
    public abstract void getTagDatas(final List<PreTagData> tagList, final TagManager$TagDataCallback tListner);

    /**
     * 去除所有对外标签
     */
    public void removeAllTags() {
        for (int i = 0; i < mInternalLayout.getChildCount(); i++) {
            View v = mInternalLayout.getChildAt(i);
            if (v instanceof Spirit) {
                mInternalLayout.removeView(v);
                // Steps back after a removal because the later children shift down one index.
                i--;
            }
        }
    }

    /**
     * 开始浮夸层动画
     */
    public void startLight() {
        int count = mInternalLayout.getChildCount();
        View v = null;
        for (int i = 0; i < count; i++) {
            v = mInternalLayout.getChildAt(i);
            // Only LightlyTag children have their animation started; other tags are skipped.
            if (v instanceof LightlyTag) {
                LightlyTag tag = (LightlyTag) v;
                tag.startLight();
            }
        }
    }

    /**
     * 停止浮夸层动画
     */
    public void stopLight() {
        int count = mInternalLayout.getChildCount();
        View v = null;
        for (int i = 0; i < count; i++) {
            v = mInternalLayout.getChildAt(i);
            if (v instanceof LightlyTag) {
                LightlyTag tag = (LightlyTag) v;
                tag.stopLight();
            }
        }
    }

    /**
     * 设置标签点击监听器
     *
     * @param listener 监听器
     */
    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    /**
     * 标签被点击
     */
    @Override
    public void onClick(View v) {
        // Views that are not Spirit are ignored, and the listener is checked again at click time.
        if (v instanceof Spirit) {
            Spirit tag = (Spirit) v;
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onTagClick(tag);
            }
        }
    }
}
