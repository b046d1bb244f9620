/*
 * Hosts a photo-editing stage on a GPU texture image view: a background bitmap with an optional
 * GPU filter, plus child views (stickers, tags, lightly tags, labels) laid over it within
 * mBoundary, the rectangle the image is fitted to. A build call resets the stage and reads the
 * image size on a worker thread. It then posts back to the main looper through the shared
 * mHandler, fits the boundary, loads the bitmap and re-creates the children from the StageData
 * lists. mStateData is the live model: the add, update, detach and filter methods change it, and
 * saveStage refreshes it from the children. The save methods block their calling thread while each
 * drawing step runs on the main thread, then compose the snapshots with and without tags into JPEG
 * files.
 */
package com.brivazo.transformersdk;

import com.belvitix.customer.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.belvitix.lib.image.ImageRequestUtils;
import com.belvitix.lib.image.ImageRequestUtils.OnRequestListener;
import com.ixronex.utils.ScreenTools;
import com.brivazo.transformersdk.data.EditedImageData;
import com.brivazo.transformersdk.data.LightlyTagData;
import com.brivazo.transformersdk.data.StickerData;
import com.brivazo.transformersdk.data.TagData;
import com.brivazo.transformersdk.label.model.LabelData;
import com.brivazo.transformersdk.label.view.Label;
import com.brivazo.transformersdk.util.GPUImageFilterUtil;
import com.brivazo.transformersdk.util.GPUImageFilterUtil$FilterAdjuster;
import com.brivazo.transformersdk.util.GPUImageFilterUtil$FilterType;
import com.brivazo.transformersdk.util.ImageBatFileHelper;
import com.brivazo.transformersdk.util.ImageOperatorInternal;
import com.brivazo.utils.MGVegetaGlass;
import com.taltedex.amutil.debug.TDebug;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.textureviewref.GLTextureImage.ScaleType;
import jp.co.cyberagent.android.gpuimage.textureviewref.GPUTextureImageView;

/**
 * 基于GPUTextureImageView的编辑舞台，承载贴纸、标签等Spirit。
 */
public class Stage extends GPUTextureImageView {
    /**
     * Handler on the main looper, shared by every Stage; worker threads post to it so that build
     * results and decoded bitmaps reach the views on the main thread.
     */
    static final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Static, so each new Stage overwrites it in init with its own context's scaled touch slop;
     * onTouchEvent cancels a click once a move reaches this distance.
     */
    private static int TOUCH_SLOP;
    /**
     * The child last given edit focus through onEdit. A Sticker here turns the next tap into a
     * deselect instead of a click. It is cleared by clearSpiritEditState, detach, resetStage and
     * the disable methods.
     */
    private Spirit mSpiritInEdit;
    /**
     * Rectangle the image is fitted into, in stage pixels, with its top-left at the origin when
     * calculateBoundary builds it; empty until then. It places lightly tags, scales label export
     * and turns click points into percentages.
     */
    Rect mBoundary;
    /**
     * Live model of the edit: replaced by the StageData passed to build and changed in place by
     * the add, update, detach and filter calls. saveStage returns this same instance.
     */
    private StageData mStateData;
    /**
     * Created only by buildFilter for a real filter; adjustFilter does nothing while it is null.
     */
    private GPUImageFilterUtil$FilterAdjuster mAdjuster;

    /**
     * 保存时置为true，此时Stage#drawChild不绘制Tag与LightlyTag。
     */
    boolean[] mDrawWithoutTagFlag = new boolean[] { false };
    /**
     * Editability given to tags and lightly tags added later; enableTagsEdit and disableTagsEdit
     * also switch the existing ones.
     */
    boolean mTagsEditable = true;
    /**
     * Read by addSticker(data) when showing the control box, and switched by the sticker enable
     * and disable methods.
     */
    boolean mStickerEditable = true;
    /**
     * 用来抗锯齿
     */
    private PaintFlagsDrawFilter mAntiAlasFilter;

    /**
     * Click tracking: set on down, cleared by movement past TOUCH_SLOP or when a sticker held
     * focus, read on up.
     */
    private boolean mPerformClick;
    private int mDownX;
    private int mDownY;
    /**
     * True from a build's reset until buildAllData finishes or a size check fails; onStageEdited
     * stays silent meanwhile, so replaying saved data is not reported as user edits.
     */
    boolean mIsBuilding;
    /**
     * Set on attach and cleared on detach; while false, build stores its work in mBuildRunnable
     * instead of running it.
     */
    private boolean mIsAttached;

    private OnSpiritEditListener mOnSpiritEditListener;
    private OnStageClickListener mOnStageClickListener;
    private OnStageEditListener mOnStageEditListener;
    OnStickerStateChangeListener mStickerChosedListener;
    OnStickerOperationListener mOnStickerOperationListener;

    /**
     * Pending build recorded while detached; each later build replaces it, so only the latest
     * request runs. onAttachedToWindow posts it only when no bitmap is held, and detach drops it.
     */
    private Runnable mBuildRunnable;
    /**
     * Last label id handed out, shared by all stages; see addLabel.
     */
    private static long sLastLabelId;

    /**
     * Bounds for adjustFilter's percent, and the 0 to 100 scale of the click coordinates in
     * onTouchEvent.
     */
    public static final int FILTER_ADJUST_MAX_VALUE = 100;
    public static final int FILTER_ADJUST_MIN_VALUE = 0;
    /**
     * Adjust value that setFilter(int) starts a new filter with; StageData.adjust also defaults to
     * 50.
     */
    public static final int FILTER_ADJUST_INITIAL_VALUE = 50;

    /**
     * Background bitmap, set again on the GPU view at re-attach and returned by getShowedBitmap;
     * null after resetStage until a build loads one.
     */
    protected Bitmap mBitmap;
    /**
     * Space the image is fitted into: the measured width and the measured height less 15 dp,
     * captured by calculateBoundary while either is zero.
     */
    private int mOriginHeight;
    private int mOriginWidth;
    /**
     * Mirrors the superclass scale type; calculateBoundary fits inside for CENTER_INSIDE and
     * covers for any other type.
     */
    private ScaleType mScaleType;

    public Stage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set before init so calculateBoundary has a type; init's setScaleType sets it again.
        mScaleType = ScaleType.CENTER_INSIDE;

        mBuildRunnable = null;
        if (attrs != null) {
            // The styled attributes are obtained and recycled without reading any value.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Stage);
            a.recycle();
        }
        init(context);
    }

    public Stage(Context context) {
        this(context, null);
    }

    private void init(Context context) {
        setScaleType(ScaleType.CENTER_INSIDE);
        setClickable(true);
        setClipChildren(false);
        // Applied to each frame's canvas in dispatchDraw, so children draw with anti-aliasing and
        // bitmap filtering.
        mAntiAlasFilter = new PaintFlagsDrawFilter(0,
                                                   Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        TOUCH_SLOP = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Empty until a build or setImage fits it; processLabel returns null and clicks map to
        // infinite or NaN percentages while it is empty.
        mBoundary = new Rect();
        mStateData = new StageData();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Set before super draws the children, so the flags reach every child of this frame.
        canvas.setDrawFilter(mAntiAlasFilter);
        super.dispatchDraw(canvas);
    }

    /**
     * 借用这个来实现在保存文件的时候让Stage不绘制其上的Tag View.
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Returning false skips the child for this frame; only Tag and LightlyTag views are
        // hidden, while stickers and labels still draw.
        if (mDrawWithoutTagFlag[0] && (child instanceof Tag || child instanceof LightlyTag)) {
            return false;
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    /**
     * 根据缓存中的编辑数据构建Stage，但不应用滤镜（filterID为-1）。
     *
     * @param listener build成功或失败后会调用，通知结果
     */
    public void buildWithOutTags(EditedImageData d,
                                 OnBuildListener listener) {
        // A null d does nothing and calls no listener. Tags and lightly tags are still copied,
        // only the filter is dropped, and label data is not copied.
        if (d != null) {
            StageData sd = new StageData();
            sd.original = d.imagePathOriginal;
            sd.mixedWithoutTags = d.imagePathUpload;
            sd.mixedWhole = d.imagePathEdited;
            sd.filterID = -1;
            sd.adjust = d.adjust;
            sd.setStickers(d.getStickerList());
            sd.setTags(d.getTagList());
            sd.setLightlyTags(d.getLightlyTagList());
            build(sd, listener);
        }
    }

    /**
     * 根据缓存中的编辑数据直接构建Stage上的编辑数据（见{@link EditedImageData}），客户端无需使用一个新的StageData对象构建
     *
     * @param listener build成功或失败后会调用，通知结果
     */
    public void build(EditedImageData state,
                      OnBuildListener listener) {
        // A null state does nothing. Label data is not copied here, so only the overload taking a
        // bitmap rebuilds labels.
        if (state != null) {
            StageData sd = new StageData();
            sd.original = state.imagePathOriginal;
            sd.mixedWithoutTags = state.imagePathUpload;
            sd.mixedWhole = state.imagePathEdited;
            sd.filterID = state.filterID;
            sd.adjust = state.adjust;
            sd.setStickers(state.getStickerList());
            sd.setTags(state.getTagList());
            sd.setLightlyTags(state.getLightlyTagList());
            build(sd, listener);
        }
    }

    /**
     * 根据缓存中的编辑数据直接构建Stage上的编辑数据（见{@link EditedImageData}），客户端无需使用一个新的StageData对象构建
     *
     * @param listener build成功或失败后会调用，通知结果
     */
    public void build(EditedImageData state,
                      OnBuildListener listener,
                      Bitmap bitmap) {
        // Same copy as the two-argument overload plus the label list, then builds with the given
        // bitmap as background.
        if (state != null) {
            final StageData sd = new StageData();
            sd.original = state.imagePathOriginal;
            sd.mixedWithoutTags = state.imagePathUpload;
            sd.mixedWhole = state.imagePathEdited;
            sd.filterID = state.filterID;
            sd.adjust = state.adjust;
            sd.setStickers(state.getStickerList());
            sd.setTags(state.getTagList());
            sd.setLightlyTags(state.getLightlyTagList());
            sd.setLabelDataList(state.getLabelDataList());
            build(sd, listener, bitmap);
        }
    }

    /**
     * 根据StageData构建Stage的编辑数据，原图路径需能在本地读取。
     * 输出结果异步返回
     *
     * @param listener build成功或失败后会调用，通知结果
     */
    public void build(StageData sd,
                      OnBuildListener listener) {
        // A null sd becomes an empty StageData, whose empty original makes buildInternal return at
        // once without any callback.
        if (sd == null) {
            sd = new StageData();
        }
        // The build needs the measured size; while detached it waits in mBuildRunnable for
        // onAttachedToWindow.
        if (!mIsAttached) {
            final StageData sod = sd;
            mBuildRunnable = new Runnable() {
                @Override
                public void run() {
                    buildInternal(sod, listener);
                }
            };
        }  else {
            buildInternal(sd, listener);
        }
    }

    /**
     * 根据StageData构建Stage的编辑数据，有bitmap时直接以其作为背景图。
     * 输出结果异步返回
     *
     * @param listener build成功或失败后会调用，通知结果
     */
    public void build(StageData sd,
                      final OnBuildListener listener,
                      final Bitmap bitmap) {
        // Null sd becomes an empty StageData; with a non-null bitmap the build still runs, since
        // the original path is not needed.
        if (sd == null) {
            sd = new StageData();
        }
        if (!mIsAttached) {
            final StageData sod = sd;
            mBuildRunnable = new Runnable() {
                @Override
                public void run() {
                    buildInternal(sod, listener, bitmap);
                }
            };
        } else {
            buildInternal(sd, listener, bitmap);
        }
    }

    /**
     * A null bitmap falls back to loading from sd.original. Otherwise the stage resets and takes
     * sd at once, while the boundary and children are built in a later main-thread post.
     */
    final void buildInternal(StageData sd, final OnBuildListener listener, final Bitmap b) {
        if (b == null) {
            buildInternal(sd, listener);
        } else {
            // Set before resetStage so the removals it makes do not fire the stage edit listener.
            mIsBuilding = true;
            resetStage();
            mStateData = sd;
            // The worker only reads the bitmap's size; everything that touches views is posted to
            // the main looper.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final int width = b.getWidth();
                    final int height = b.getHeight();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mBoundary = calculateBoundary(width, height);
                            buildAllData(b, listener);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Order matters: the image and filter come first, then each kind of child, then edit focus is
     * cleared and success is reported. Sticker bitmaps decode on their own threads, so stickers
     * can attach after onBuildSuccess.
     */
    final void buildAllData(Bitmap b, OnBuildListener listener) {
        effectAfterBitmapFetched(b);
        buildStickers(mStateData.getStickers());
        buildTags(mStateData.getTags());
        buildLightlyTags(mStateData.getLightlyTags());
        buildLables(mStateData.getLabelDataList());
        // Each added child took focus through onEdit; clearing it here opens the built stage with
        // nothing selected.
        clearSpiritEditState();
        if (listener != null) {
            listener.onBuildSuccess();
        }
        // Cleared last so the additions above did not count as user edits.
        mIsBuilding = false;
    }

    /**
     * Reads the image size on a worker thread, then on the main thread fits the boundary, prefers
     * a backup bitmap and builds. An empty original returns before the reset, leaving the current
     * stage and calling no listener.
     */
    final void buildInternal(StageData sd, final OnBuildListener listener) {
        final String original = sd.original;
        if (TextUtils.isEmpty(original)) {
            return;
        }
        mIsBuilding = true;
        resetStage();
        mStateData = sd;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int[] dimen = new int[2];
                // Fills dimen with width then height; values at or below zero mean the size could
                // not be read.
                ImageOperatorInternal.getImageDimension(original, dimen);
                final int width = dimen[0];
                final int height = dimen[1];
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Fails after the reset, so the stage is left empty and mBitmap stays
                        // null.
                        if (width <= 0 || height <= 0) {// picture dimension is wrong
                            if (listener != null) {
                                listener.onBuildFail();
                            }
                            mIsBuilding = false;
                            return;
                        }
                        // The measured size is read here, on the main thread, after the worker has
                        // returned.
                        mBoundary = calculateBoundary(width, height);
                        if (mBoundary == null || mBoundary.width() <= 0 || mBoundary.height() <= 0) {// boundary is wrong
                            if (listener != null) {
                                listener.onBuildFail();
                            }
                            mIsBuilding = false;
                            return;
                        }
                        //优先从bat获取备份的图片
                        Bitmap backupBitmap=ImageBatFileHelper.loadImageBatFile(original+"_bat",null);
                        //如果从bat获取不了备份的图，那么就只有从原图上读取并根据boundary压缩
                        if(backupBitmap==null){
                            // Decodes the original scaled to the boundary's size. The backup above
                            // is keyed by the original path plus "_bat"; saveSync writes one for
                            // its mixedWhole path, so building from such a saved file uses that
                            // backup. Both loads run on the main thread.
                            backupBitmap=ImageOperatorInternal.getDiskBitmapSync(original,
                                                                                          mBoundary.width(),
                                                                                          mBoundary.height(),
                                                                                          getContext().getApplicationContext());
                        }
                        buildAllData(backupBitmap, listener);
                    }
                });
            }
        }).start();

    }

    /**
     * Drops the bitmap and focus, then detaches each Spirit child, which also removes sticker and
     * tag data from the old mStateData before the build replaces it.
     */
    private void resetStage() {
        mBitmap = null;
        mSpiritInEdit = null;
        clearAllSpirit();
    }

    /**
     * 在从硬盘获取背景图后，所有背景图相关的属性都通过这里来初始化
     */
    private void effectAfterBitmapFetched(Bitmap b) {
        // Transparent background so only the GPU image shows; requestLayout picks up the new
        // boundary. The filter is read from mStateData, so the build must store its StageData
        // first.
        setBackgroundColor(Color.TRANSPARENT);
        mBitmap = b;
        requestLayout();
        super.setImage(mBitmap);
        requestRender();
        buildFilter(mStateData.filterID, mStateData.adjust);
    }

    /**
     * 计算展示大小 根据原图大小计算要显示的范围
     */
    protected Rect calculateBoundary(int width, int height) {
        // Captured once while either value is zero; the 15 dp are kept free below the image.
        if (mOriginWidth == 0 || mOriginHeight == 0) {
            mOriginWidth = getMeasuredWidth();
            mOriginHeight = getMeasuredHeight()
                    - ScreenTools.instance(getContext()).dip2px(15);
        }
        // Example: a 1080 by 1500 space and a 2160 by 1002 image under CENTER_INSIDE give factors
        // 1500/1002 and 1080/2160 = 0.5; the smaller, 0.5, yields 1080 by 501, then trimmed to
        // 1080 by 500.
        float factor;
        if (mScaleType == ScaleType.CENTER_INSIDE) {
            factor = Math.min((float)mOriginHeight / (float)height,
                    (float)mOriginWidth / (float)width);
        } else {
            factor = Math.max((float)mOriginHeight / (float)height,
                    (float)mOriginWidth / (float)width);
        }
        int calHeight = (int)(height * factor);
        int calWidth = (int)(factor * width);
        // An odd side is cut by one pixel so both sides are even.
        int realHeight = calHeight % 2 != 0 ? calHeight - 1 : calHeight;
        int realWidth = calWidth % 2 != 0 ? calWidth - 1 : calWidth;

        return new Rect(0, 0, realWidth, realHeight);
    }

    private void buildFilter(int filterID, int adjust) {
        // -1 sets the none filter without creating an adjuster.
        if (filterID == -1) {
            super.setFilter(GPUImageFilterUtil.createNoneFilter(getContext()));
        }
        else {
            // filterID is a FilterType ordinal; a value outside its range throws
            // ArrayIndexOutOfBoundsException.
            GPUImageFilter filter = GPUImageFilterUtil.createFilterForType(getContext(),
                                                                           GPUImageFilterUtil$FilterType.values()[filterID]);
            mAdjuster = new GPUImageFilterUtil$FilterAdjuster();
            mAdjuster.setFilter(filter);
            super.setFilter(filter);
            // Applies the stored percent, which writes it back to mStateData.adjust and stays
            // silent as an edit while building.
            adjustFilter(adjust);
            mAdjuster.canAdjust();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void adjustFilter(int percent) {
        // Out-of-range values are logged through MGVegetaGlass and then thrown, whether or not a
        // filter is set.
        if (percent < 0 || percent > 100) {
            MGVegetaGlass.instance().event("90000008",
                                         "e",
                                         "滤镜输入的值不合法");
            throw new IllegalArgumentException("Percent must range from 0 to 100!");
        }
        // 只有filter被设置过才会有adjuster,才能调用adjust方法,不然会有空指针
        if (mAdjuster != null) {
            // Stored only when an adjuster exists, so getFilterAdjustValue keeps the old value
            // otherwise.
            mStateData.adjust = percent;
            mAdjuster.adjust(percent);
            onStageEdited();
            requestRender();
        }
    }

    void onStageEdited() {
        // Silent during builds so that replaying saved data is not reported as a user edit.
        if (mOnStageEditListener != null && !mIsBuilding) {
            mOnStageEditListener.onStageEdit();
        }
    }

    public int getFilterAdjustValue() {
        return mStateData.adjust;
    }

    public int getFilterID() {
        return mStateData.filterID;
    }

    private void buildStickers(List<StickerData> mDefaultStickerDatas) {
        if (mDefaultStickerDatas == null || mDefaultStickerDatas.size() == 0) {
            return;
        }
        for (StickerData data : mDefaultStickerDatas) {
            // Passes false, so built stickers attach without their control box whatever
            // mStickerEditable says.
            addSticker(data, false);
        }
    }

    private void buildTags(List<TagData> tags) {
        if (tags == null || tags.size() == 0) {
            return;
        }
        for (TagData tagData : tags) {
            addTag(tagData);
        }
    }

    private void buildLables(List<LabelData> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        for (LabelData tagData : dataList) {
            addLabel(tagData);
        }
    }

    /**
     * 在Stage.build(...)时自动调用，客户端一般不需要管这些数据
     */
    private void buildLightlyTags(List<LightlyTagData> tags) {
        if (tags == null || tags.size() == 0) {
            return;
        }
        for (LightlyTagData tagData : tags) {
            addLightlyTag(tagData);
        }
    }

    /**
     * Records the data in mStateData first (equal data only once), then decodes the image on a
     * worker thread and attaches the sticker on the main thread, giving it edit focus. A failed
     * decode attaches nothing but leaves the data recorded.
     */
    public void addSticker(final StickerData data, final boolean showControlBox) {
        if (data == null) {
            MGVegetaGlass.instance().event("90000008",
                                         "e",
                                         "Stage 上添加贴纸（addSticker）的时候，贴纸的数据为空");
            return;
        }
        final String img = data.img;
        if (!TextUtils.isEmpty(img)) {
            if (mStateData.getStickers() == null) {
                List<StickerData> tmpList = new ArrayList<StickerData>(1);
                tmpList.add(data);
                mStateData.setStickers(tmpList);
            } else {
                if (!mStateData.getStickers().contains(data)) {
                    mStateData.getStickers().add(data);
                }
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap rectifyedBitmap = ImageOperatorInternal.getDiskBitmapSync(img,
                                                                                           getContext().getApplicationContext());
                    if (rectifyedBitmap == null) {
                        return;
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Sticker view = Sticker.identifySticker(data, getContext());
                            view.attach(Stage.this, rectifyedBitmap, data, showControlBox);
                            effectOnEditListener(OnSpiritEditListener.TYPE.ADD, view);
                            onEdit(view);
                        }
                    });
                }
            }).start();
            // Fires before the sticker view exists, since the attach is posted.
            onStageEdited();
        }
    }

    /**
     * Same steps as the two-argument version, but the control box follows mStickerEditable and
     * null data is not logged.
     */
    public void addSticker(final StickerData data) {
        if (data == null) {
            return;
        }
        final String img = data.img;
        if (!TextUtils.isEmpty(img)) {
            if (mStateData.getStickers() == null) {
                List<StickerData> tmpList = new ArrayList<StickerData>(1);
                tmpList.add(data);
                mStateData.setStickers(tmpList);
            } else {
                if (!mStateData.getStickers().contains(data)) {
                    mStateData.getStickers().add(data);
                }
            }

            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap rectifyedBitmap = ImageOperatorInternal.getDiskBitmapSync(img,
                                                                                           getContext().getApplicationContext());
                    if (rectifyedBitmap == null) {
                        return;
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Sticker view = Sticker.identifySticker(data, getContext());
                            view.attach(Stage.this,
                                        rectifyedBitmap,
                                        data,
                                        mStickerEditable);
                            effectOnEditListener(OnSpiritEditListener.TYPE.ADD, view);
                            onEdit(view);
                        }
                    });

                }
            }).start();
            onStageEdited();
        }
    }

    /**
     * Data with no image is neither recorded nor shown. The bitmap comes from ImageRequestUtils;
     * on failure no view is made and the data stays in mStateData.
     */
    public void addTag(final TagData data) {
        if (data == null) {
            MGVegetaGlass.instance().event("90000008",
                                         "e",
                                         "Stage 上添加贴纸（addSticker）的时候，贴纸的数据为空");
            return;
        }
        if (TextUtils.isEmpty(data.img)) {
            return;
        }
        if (mStateData.getTags() == null) {
            List<TagData> tmpList = new ArrayList<TagData>(1);
            tmpList.add(data);
            mStateData.setTags(tmpList);
        } else {
            if (!mStateData.getTags().contains(data)) {
                mStateData.getTags().add(data);
            }
        }
        ImageRequestUtils.requestBitmap(getContext(),
                                        data.img,
                                        new OnRequestListener() {
                                            @Override
                                            public void onSuccess(Bitmap bitmap) {
                                                Tag view = new Tag(getContext());
                                                view.attach(Stage.this, bitmap, data, mTagsEditable);
                                                effectOnEditListener(OnSpiritEditListener.TYPE.ADD, view);
                                                onEdit(view);
                                            }

                                            @Override
                                            public void onFailed() {}
                                        });
        // Reported when the request starts, not when the view attaches.
        onStageEdited();
    }

    /**
     * Stage构建时用于添加LightlyTag
     */
    public void addLightlyTag(final LightlyTagData data) {
        // Attaches at once with the current tag editability and takes edit focus. The data is not
        // put into mStateData here; saveStage collects it from the view.
        if (data != null) {
            LightlyTag view = new LightlyTag(getContext());
            view.attach(Stage.this, data, mTagsEditable);
            effectOnEditListener(OnSpiritEditListener.TYPE.ADD, view);
            onEdit(view);
            onStageEdited();
        }
    }

    /**
     * Extra under which a picked sticker (StickerData) travels in the "sticker_act" broadcast.
     */
    public static final String StickerPickedData = "sticker_data_picked";

    /**
     * LightlyTagData.groupId of the three tag kinds the editor adds: description, brand, person.
     */
    static final int LIGHTLY_TAG_DESCRIPTION = 1;
    static final int LIGHTLY_TAG_BRAND = 2;
    static final int LIGHTLY_TAG_PEOPLE = 3;

    /** Adds a description (text) tag at the data's point. */
    public void addDescriptionView(LightlyTagData data) {
        // Overwrites the caller's groupId; null data throws NullPointerException here.
        data.groupId = LIGHTLY_TAG_DESCRIPTION;
        addLightlyTag(data);
    }

    /** Adds a brand tag at the data's point. */
    public void addBrandDotView(LightlyTagData data) {
        data.groupId = LIGHTLY_TAG_BRAND;
        addLightlyTag(data);
    }

    /** Adds a person-name tag at the data's point. */
    public void addPeopleNameTagDotView(LightlyTagData data) {
        data.groupId = LIGHTLY_TAG_PEOPLE;
        addLightlyTag(data);
    }

    /** True when a brand tag stands on the stage. */
    public boolean hasBrandViewAdd() {
        // Scans the children on each call; a LightlyTag with null data is skipped.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof LightlyTag && ((LightlyTag) child).getTagData() != null
                    && ((LightlyTag) child).getTagData().groupId == LIGHTLY_TAG_BRAND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the position-th lightly tag of the stage (in child order) from its data, after the
     * data was changed, and puts it back on its point.
     */
    public void updateLightlyTag(int position) {
        // position counts only LightlyTag children in child order: with Sticker, LightlyTag A,
        // Label, LightlyTag B, position 1 selects B. An out-of-range position changes nothing.
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof LightlyTag) {
                if (index == position) {
                    LightlyTag tag = (LightlyTag) child;
                    tag.setupTag();
                    FrameLayout.LayoutParams lp = tag.initTagLP(mBoundary);
                    // initTagLP works within the boundary; adding the boundary's origin turns the
                    // margins into stage coordinates.
                    lp.leftMargin += mBoundary.left;
                    lp.topMargin += mBoundary.top;
                    tag.setLayoutParams(lp);
                    tag.startLight();
                    onStageEdited();
                    return;
                }
                index++;
            }
        }
    }

    /**
     * Draws the stage's labels onto a copy of the image, mapped from the stage boundary to the
     * image's size. Returns null when the stage holds no label or has no boundary yet.
     *
     * @param imagePath the original image's path, for the log
     */
    public Bitmap processLabel(String imagePath, Bitmap image) {
        if (image == null || image.isRecycled() || !hasLable()
                || mBoundary == null || mBoundary.width() <= 0 || mBoundary.height() <= 0) {
            return null;
        }
        // Labels are drawn on a mutable ARGB_8888 copy, so the input bitmap is left as it was.
        Bitmap out = image.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        // Example: a 2160-wide image over a 1080-wide boundary gives sx 2; a label at left 100
        // with boundary left 0 is translated 100 in scaled units and lands at x 200 in the image.
        float sx = (float) out.getWidth() / mBoundary.width();
        float sy = (float) out.getHeight() / mBoundary.height();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Label) {
                canvas.save();
                canvas.scale(sx, sy);
                canvas.translate(child.getLeft() - mBoundary.left, child.getTop() - mBoundary.top);
                child.draw(canvas);
                canvas.restore();
            }
        }
        TDebug.debug("Stage", "labels drawn onto " + imagePath);
        return out;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Kept so calculateBoundary knows whether to fit inside or cover.
        mScaleType = scaleType;
        super.setScaleType(scaleType);
    }

    public void clearSpiritEditState() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof Spirit) {
                ((Spirit)child).changeEditState(false);
            }
        }
        mSpiritInEdit = null;
    }

    public void addLabel(LabelData data) {
        // Records the data (equal data only once), adds a Label view in edit state, and assigns a
        // fresh id written into both the data and the view tag; any id the data carried before is
        // replaced.
        if (mStateData.getLabelDataList() == null) {
            List<LabelData> tmpList = new ArrayList<LabelData>(1);
            tmpList.add(data);
            mStateData.setLabelDataList(tmpList);
        } else {
            if (!mStateData.getLabelDataList().contains(data)) {
                mStateData.getLabelDataList().add(data);
            }
        }
        TDebug.debug("pos", "构建时的坐标： pcx：" + data.position.x + " ----pcy: " + data.position.y);
        Label label = new Label(getContext());
        label.setState(Label.EDIT_STATUE);
        addView(label);
        label.setOnItemClickListener(data.onItemClickListener);
        // Ids come from the current time in milliseconds, raised past the last id given, so
        // labels added in the same millisecond still get distinct ids. The view tag carries the
        // same id for matching in updateLable and delateLable.
        long labelId = Math.max(System.currentTimeMillis(), sLastLabelId + 1);
        // Example: two labels added in millisecond 1000 get ids 1000 and 1001, and a third call
        // still at millisecond 1001 gets 1002.
        sLastLabelId = labelId;
        data.id = String.valueOf(labelId);
        label.setTag(data.id);
        label.setLableData(data, data.style);
    }

    /**
     * 按id更新Label的数据
     */
    public void updateLable(LabelData data) {
        // Matching is by id. A found entry is removed and the new data appended, so an updated
        // label moves to the end of the list; an unknown id is appended as new.
        int index = -1;
        if (mStateData.getLabelDataList() != null) {
            for (int i = 0; i < mStateData.getLabelDataList().size(); i++) {
                LabelData labelDataLocal = mStateData.getLabelDataList().get(i);
                if (!TextUtils.isEmpty(labelDataLocal.id) && labelDataLocal.id.equals(data.id)) {
                    index = i;
                    break;
                }
            }
            if(index==-1){
                mStateData.getLabelDataList().add(data);
            } else if (index >= 0 && index < mStateData.getLabelDataList().size()) {
                mStateData.getLabelDataList().remove(index);
                mStateData.getLabelDataList().add(data);
            }
        } else {
            List<LabelData> tmpList = new ArrayList<LabelData>(1);
            tmpList.add(data);
            mStateData.setLabelDataList(tmpList);
        }
        String id = data.id;
        TDebug.debug("www", "传递数据的id:" + id);
        // Views match by their tag, set from data.id in addLabel, and every matching Label gets
        // the new data. An empty id updates the list only.
        if (!TextUtils.isEmpty(id)) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (child instanceof Label) {
                    String localTag = (String)child.getTag();
                    if (!TextUtils.isEmpty(localTag)) {
                        if (localTag.equals(id)) {
                            TDebug.debug("www", "获得的view的id:" + localTag);
                            ((Label)child).setLabelData(data);
                        }
                    }
                }
            }
        }
    }

    /**
     * 按id删除Label
     */
    public void delateLable(LabelData data) {
        // Removes the first list entry and the first Label view whose id or tag equals data.id; an
        // empty id removes nothing.
        if (mStateData.getLabelDataList() != null) {
            for (int i = 0; i < mStateData.getLabelDataList().size(); i++) {
                LabelData labelDataLocal = mStateData.getLabelDataList().get(i);
                if (!TextUtils.isEmpty(labelDataLocal.id)
                    && !TextUtils.isEmpty(data.id)
                    && labelDataLocal.id.equals(data.id)) {
                    mStateData.getLabelDataList().remove(i);
                    break;
                }
            }
        }
        String id = data.id;
        TDebug.debug("www", "传递数据的id:" + id);
        if (!TextUtils.isEmpty(id)) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (child instanceof Label) {
                    String localTag = (String)child.getTag();
                    if (!TextUtils.isEmpty(localTag)) {
                        if (localTag.equals(id)) {
                            // Returns right after removal, since childCount and the indices are
                            // stale from here on.
                            removeViewAt(i);
                            return;
                        }
                    }
                }
            }
        }
    }

    private void clearAllSpirit() {
        // Walks backward so removing a child does not shift the ones still to visit.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View v = getChildAt(i);
            if (v instanceof Spirit) {
                detachSpiritFromStage((Spirit)v);
            }
        }
    }

    /*
     * 保存前让所有Spirit退出编辑状态，仅给Stage内部使用
     */
    final void startSave() {
        // Takes every Spirit out of edit state and calls its startSave before a snapshot; the save
        // methods post this to the main thread and wait for it.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof Spirit) {
                ((Spirit)child).changeEditState(false);
                ((Spirit)child).startSave();
            }
        }
    }

    /**
     * Undoes startSave: only the focused Spirit regains edit state.
     */
    final void endSave() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof Spirit) {
                if (child == mSpiritInEdit) {
                    ((Spirit)child).changeEditState(true);
                } else {
                    ((Spirit)child).changeEditState(false);
                }
                ((Spirit)child).endSave();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // The GPU image is deleted on detach, so a held bitmap is set again; otherwise a build
        // deferred while detached is posted now.
        mIsAttached = true;
        if (mBitmap != null) {
            super.setImage(mBitmap);
        } else {
            if (mBuildRunnable != null) {
                mHandler.post(mBuildRunnable);
            }
        }
        super.onAttachedToWindow();

    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending builds are dropped, so a build must be requested again for the next attach.
        mIsAttached = false;
        mBuildRunnable = null;
        if (getGPUImage().canDeleteImage()) {
            getGPUImage().deleteImage();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setImage(Bitmap bitmap) {
        // Also keeps the bitmap as mBitmap and fits mBoundary to it; a null bitmap is logged and
        // changes nothing.
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            mBitmap = bitmap;
            mBoundary = calculateBoundary(width, height);
            requestLayout();
            super.setImage(bitmap);
        } else {
            MGVegetaGlass.instance().event("90000008",
                                         "e",
                                         "Stage 设置Bitmap时bitmap为空");
        }
    }

    public void setImageWithOutCalculateBoundary(Bitmap bitmap) {
        // Shows the bitmap without touching mBitmap or mBoundary, so children keep their
        // placement.
        if (bitmap != null) {
            super.setImage(bitmap);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With two or more pointers the stage takes the gesture from its children.
        if (ev.getPointerCount() <= 1) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return true;
        }
    }

    /**
     * 当mSpiritInEdit是Sticker时，表明用户的意图是操作，比如旋转缩放，此时不应该有点击事件；
     * 移动超过TOUCH_SLOP时点击事件也不会被触发。
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int)event.getX();
        int y = (int)event.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            // A tap while a sticker holds focus only deselects it.
            if (mSpiritInEdit != null && mSpiritInEdit instanceof Sticker) {
                mPerformClick = false;
            } else {
                mPerformClick = true;
            }
            // Every down reaching the stage clears edit focus.
            clearSpiritEditState();
            mDownX = x;
            mDownY = y;
        }
        else if (action == MotionEvent.ACTION_MOVE) {
            // The click is cancelled when the finger moves at least TOUCH_SLOP along either
            // axis.
            if (Math.abs(x - mDownX) >= TOUCH_SLOP || Math.abs(y - mDownY) >= TOUCH_SLOP) {
                mPerformClick = false;
            }
        }
        else if (action == MotionEvent.ACTION_UP) {
            // Reports the down point as percent of the boundary: down at 270, 250 on a 540 by 1000
            // boundary gives 50 and 25. An empty boundary gives infinite or NaN values rather than
            // an exception.
            if (mPerformClick && mOnStageClickListener != null) {
                mOnStageClickListener.onStageClick(this,
                                                   (float)mDownX / mBoundary.width()
                                                           * FILTER_ADJUST_MAX_VALUE,
                                                   (float)mDownY / mBoundary.height()
                                                           * FILTER_ADJUST_MAX_VALUE);
            }
            mDownX=mDownY=0;
        }
        // The stage is clickable (see init), so super keeps it receiving the rest of the gesture.
        return super.onTouchEvent(event);
    }

    void onEdit(Spirit spirit) {
        // Only a different previous spirit leaves edit state; focusing the same spirit again keeps
        // it editing.
        if (mSpiritInEdit != null && mSpiritInEdit != spirit) {
            mSpiritInEdit.changeEditState(false);
        }
        mSpiritInEdit = spirit;
        if (mSpiritInEdit != null) {
            // The forwarding listeners read the stage's listener fields when they fire, so
            // listeners set later still receive the events.
            mSpiritInEdit.setGlobalEditStateListener(new Spirit.OnGlobalEditStateChangeListener() {
                @Override
                public void onEditStateChange(boolean isEditing, Spirit myself) {
                    if (myself != null
                        && myself instanceof Sticker
                        && mStickerChosedListener != null) {
                        mStickerChosedListener.onStickerChoosed(isEditing);
                    }
                }
            });
            mSpiritInEdit.setOnGlobalOperationListener(new Spirit.OnGlobalOperationListener() {
                @Override
                public void onStickerOperationBegin() {
                    if (mOnStickerOperationListener != null) {
                        mOnStickerOperationListener.onStickerOperationBegin();
                    }
                }

                @Override
                public void onStickerOperationEnd() {
                    if (mOnStickerOperationListener != null) {
                        mOnStickerOperationListener.onStickerOperationEnd();
                    }
                }
            });
        }
    }

    /**
     * 用户界面需要删除一个Spirit时调用
     *
     * @param spirit
     */
    public void detachSpiritFromStage(Spirit spirit) {
        // The spirit's saved data is removed from the sticker or tag list by equality; other data
        // kinds stay in the lists until saveStage rebuilds them.
        Object data = spirit.saveData();
        if (data instanceof StickerData) {
            if (mStateData.getStickers().contains(data)) {
                mStateData.getStickers().remove(data);
            }
        } else if (data instanceof TagData) {
            if (mStateData.getTags().contains(data)) {
                mStateData.getTags().remove(data);
            }
        }
        removeView(spirit);
        effectOnEditListener(OnSpiritEditListener.TYPE.DELETE, spirit);
        onStageEdited();

        // Focus is dropped after removal so no removed spirit keeps edit focus.
        if (mSpiritInEdit == spirit) {
            mSpiritInEdit = null;
        }
    }

    public void hideAllLabels() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof Label) {
                child.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True if any child is a Label; processLabel returns null otherwise.
     */
    public boolean hasLable() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof Label) {
                return true;
            }
        }
        return false;
    }

    public void showAllLabels() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof Label) {
                child.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only LightlyTag children are hidden; Tag views keep their visibility.
     */
    public void hideAllTags() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof LightlyTag) {
                child.setVisibility(View.GONE);
            }
        }
    }

    public void showAllTags() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof LightlyTag) {
                child.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideAllStickers() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof Sticker) {
                child.setVisibility(View.GONE);
            }
        }
    }

    public void showAllStickers() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof Sticker) {
                child.setVisibility(View.VISIBLE);
            }
        }
    }

    public void detachSpiritFromStage(int id) {
        // Searches the stage's view tree by id; a view that is not a Spirit is ignored.
        View view = findViewById(id);
        if (view != null && view instanceof Spirit) {
            detachSpiritFromStage((Spirit)view);
        }
    }

    final void effectOnEditListener(OnSpiritEditListener.TYPE type, Spirit spirit) {
        // A missing type, spirit or listener makes this a no-op.
        if (type == null || spirit == null || mOnSpiritEditListener == null) {
            return;
        }
        mOnSpiritEditListener.onSpiritEdit(type, spirit);
    }

    @Override
    public void setFilter(GPUImageFilter filter) {
        super.setFilter(filter);
    }


    public void setFilter(int resID) {
        // resID is stored as the FilterType ordinal, and the filter starts at 50, which
        // adjustFilter writes to mStateData.adjust and reports as an edit.
        mStateData.filterID = resID;
        buildFilter(resID, FILTER_ADJUST_INITIAL_VALUE);
    }

    /**
     * @param type 过滤类型值
     * @see FilterType
     */
    public void setFilter(GPUImageFilterUtil$FilterType type) {
        if (type != null) {
            setFilter(type.ordinal());
        }
    }

    public boolean canAdjust() {
        // -1 answers false without touching mAdjuster.
        return mStateData.filterID == -1 ? false : mAdjuster.canAdjust();
    }

    public Bitmap getShowedBitmap() {
        return mBitmap;
    }

    public Rect getBoundary() {
        return mBoundary;
    }

    public void setmBoundary(Rect newBoundary) {
        mBoundary = newBoundary;
    }

    /**
     * save stage from image_obj and tags to one bitmap sync
     *
     * @param cacheDirPath not null
     * @return output is one bitmap file with tag
     * @throws InterruptedException
     */
    public String saveAllSync(String cacheDirPath) throws InterruptedException {
        // Names the file from the current time in milliseconds plus "_all_for_tag" and saves it as
        // JPEG.
        return saveAllSync(cacheDirPath,
                           System.currentTimeMillis() + "_all_for_tag",
                           Bitmap.CompressFormat.JPEG,
                           100);
    }

    public String saveAllSync(String cacheDirPath,
                              String fileName,
                              Bitmap.CompressFormat format,
                              int qulity) throws InterruptedException {
        // Blocks on semaphores while the main thread draws, so it must run off the main thread;
        // there acquire would wait on the looper that has to release it. The base is the bitmap
        // saveToBitmapSync returns at the stage's measured size.
        Bitmap composeBitmap = saveToBitmapSync(getMeasuredWidth(), getMeasuredHeight());
        Canvas composeCanvas = new Canvas(composeBitmap);
        // The one-slot array lets the callback hand the bitmap out; the semaphore starts at zero,
        // so each acquire waits for the matching main-thread release.
        final Bitmap[] tempArray = new Bitmap[1];
        final Semaphore semaphore = new Semaphore(0);
        post(new Runnable() {
            @Override
            public void run() {
                startSave();
                semaphore.release();
            }
        });
        // Waits until every Spirit has left edit state before the snapshot.
        semaphore.acquire();

        // mDrawWithoutTagFlag is not set here, so this snapshot includes tags and is drawn over
        // the base.
        post(new SaveStageRunnable(this, new OnSaveListener() {
            @Override
            public void onStageSaved(Bitmap mixedWithoutStickers) {
                tempArray[0] = mixedWithoutStickers;
                semaphore.release();
            }
        }));
        semaphore.acquire();
        Bitmap whole = tempArray[0];
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        composeCanvas.drawBitmap(whole, new Matrix(), paint);
        String ret = ImageOperatorInternal.save(fileName, composeBitmap, cacheDirPath, format);
        // Both bitmaps are recycled after the file is written; endSave is posted without waiting.
        whole.recycle();
        composeBitmap.recycle();
        post(new Runnable() {
            @Override
            public void run() {
                endSave();
            }
        });
        return ret;
    }

    /**
     * 批量保存=>{ StageData.mixedWithoutTags {@link StageData#mixedWithoutTags}
     * StageData.mixedWhole {@link StageData#mixedWhole} }
     *
     * @return data be set with two path like objects[0]=mixedWithoutTags,
     *         object[1]=mixedWhole
     * @throws InterruptedException
     */
    public String[] saveSyncForEditBase(String cacheDirPath, Bitmap editBase)
            throws InterruptedException {
        // Same steps as saveSync with a base, without the backup file. It must run off the main
        // thread, and editBase is drawn on and recycled, so it must be mutable and not used
        // afterwards.
        String fileNameNoExt = String.valueOf(System.currentTimeMillis());
        Canvas composeCanvas = null;
        Paint composePaint = new Paint();
        composePaint.setAntiAlias(true);
        composePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        Matrix drawMatrix = new Matrix();
        //get mixedWithoutStickers
        final Bitmap[] tempArray = new Bitmap[1];
        final Semaphore semaphore = new Semaphore(0);
        post(new Runnable() {
            @Override
            public void run() {
                startSave();
                semaphore.release();
            }
        });
        semaphore.acquire();
        // Hides Tag and LightlyTag views for the first snapshot; the callback clears the flag so
        // the second snapshot includes them.
        mDrawWithoutTagFlag[0] = true;
        post(new SaveStageRunnable(this, new OnSaveListener() {
            @Override
            public void onStageSaved(Bitmap mixedWithoutStickers) {
                mDrawWithoutTagFlag[0] = false;
                tempArray[0] = mixedWithoutStickers;
                semaphore.release();
            }
        }));
        semaphore.acquire();
        Bitmap mixedWithoutStickers = tempArray[0];
        //get and save mixedWithoutTags
        String mixedWithoutTagsPath = ImageOperatorInternal.save(fileNameNoExt + "_mixed_without_stickers",
                                                                 editBase,
                                                                 cacheDirPath,
                                                                 Bitmap.CompressFormat.JPEG);
        // The base is saved before anything is drawn on it; its path is stored as
        // mixedWithoutStickers.
        mStateData.mixedWithoutStickers = mixedWithoutTagsPath;
        //get mixedWhole...
        composeCanvas = new Canvas(editBase);
        // The snapshot is drawn at the origin with no scaling, so it lines up with the base only
        // when both share the stage's size.
        composeCanvas.drawBitmap(mixedWithoutStickers, drawMatrix, composePaint);
        String mixedWithoutTags = ImageOperatorInternal.save(fileNameNoExt + "_mixed_without_tags",
                                                             editBase,
                                                             cacheDirPath,
                                                             Bitmap.CompressFormat.JPEG);
        mixedWithoutStickers.recycle();
        mStateData.mixedWithoutTags = mixedWithoutTags;

        /*
         * 创建带Tag的全部图片
         */
        post(new SaveStageRunnable(this, new OnSaveListener() {
            @Override
            public void onStageSaved(Bitmap mixedWithoutStickers) {
                tempArray[0] = mixedWithoutStickers;
                semaphore.release();
            }
        }));
        // The second snapshot includes tags and is drawn over a base that already holds the first,
        // giving the full image.
        semaphore.acquire();
        Bitmap temp = tempArray[0];
        composeCanvas.drawBitmap(temp, drawMatrix, composePaint);
        String mixedWhole = ImageOperatorInternal.save(fileNameNoExt + "_mixed_all",
                                                       editBase,
                                                       cacheDirPath,
                                                       Bitmap.CompressFormat.JPEG);
        temp.recycle();
        mStateData.mixedWhole = mixedWhole;
        // The caller's editBase is recycled here.
        editBase.recycle();
        post(new Runnable() {
            @Override
            public void run() {
                endSave();
            }
        });
        return new String[] { mixedWithoutTags, mixedWhole };
    }

    /**
     * 批量保存=>{ StageData.mixedWithoutTags {@link StageData#mixedWithoutTags}
     * StageData.mixedWhole {@link StageData#mixedWhole} }
     *
     * @return data be set with two path like objects[0]=mixedWithoutTags,
     *         object[1]=mixedWhole
     * @throws InterruptedException
     */
    public String[] saveSync(String cacheDirPath, Bitmap editBase)
            throws InterruptedException {
        // Writes three JPEGs sharing a timestamp prefix: the plain base, the base plus the stage
        // without tags, and the base plus the full stage, then a backup of the composed base keyed
        // by the last path. Must run off the main thread; editBase must be mutable and is
        // recycled.
        String fileNameNoExt = String.valueOf(System.currentTimeMillis());
        Paint composePaint = new Paint();
        composePaint.setAntiAlias(true);
        composePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        Matrix drawMatrix = new Matrix();
        //save mixedWithoutStickers
        final Bitmap[] tempArray = new Bitmap[1];
        final Semaphore semaphore = new Semaphore(0);
        post(new Runnable() {
            @Override
            public void run() {
                startSave();
                semaphore.release();
            }
        });
        // Edit state must be off before drawing; waiting here makes sure startSave ran first.
        semaphore.acquire();
        // Written from this worker thread and cleared from the main thread in the callback.
        mDrawWithoutTagFlag[0] = true;
        post(new SaveStageRunnable(this, new OnSaveListener() {
            @Override
            public void onStageSaved(Bitmap mixedWithoutStickers) {
                mDrawWithoutTagFlag[0] = false;
                tempArray[0] = mixedWithoutStickers;
                semaphore.release();
            }
        }));
        semaphore.acquire();
        Bitmap mixedWithoutStickers = tempArray[0];
        //get and save mixedWithoutTags
        String mixedWithoutTagsPath = ImageOperatorInternal.save(fileNameNoExt + "_mixed_without_stickers",
                                                                 editBase,
                                                                 cacheDirPath,
                                                                 Bitmap.CompressFormat.JPEG);
        mStateData.mixedWithoutStickers = mixedWithoutTagsPath;
        //get and save mixedWhole...
        Canvas composeCanvas = new Canvas(editBase);
        composeCanvas.drawBitmap(mixedWithoutStickers, drawMatrix, composePaint);
        String mixedWithoutTags = ImageOperatorInternal.save(fileNameNoExt + "_mixed_without_tags",
                                                             editBase,
                                                             cacheDirPath,
                                                             Bitmap.CompressFormat.JPEG);
        mixedWithoutStickers.recycle();
        mStateData.mixedWithoutTags = mixedWithoutTags;

        /*
         * 创建带Tag的全部图片
         */
        post(new SaveStageRunnable(this, new OnSaveListener() {
            @Override
            public void onStageSaved(Bitmap mixedWithoutStickers) {
                tempArray[0] = mixedWithoutStickers;
                semaphore.release();
            }
        }));
        semaphore.acquire();
        Bitmap temp = tempArray[0];
        composeCanvas.drawBitmap(temp, drawMatrix, composePaint);
        String mixedWhole = ImageOperatorInternal.save(fileNameNoExt + "_mixed_all",
                                                       editBase,
                                                       cacheDirPath,
                                                       Bitmap.CompressFormat.JPEG);
        //按照拼出来的图去备份文件
        ImageBatFileHelper.saveImageBatFile(mixedWhole+"_bat",editBase);
        temp.recycle();
        mStateData.mixedWhole = mixedWhole;
        // The caller's bitmap is recycled; only the returned paths remain.
        editBase.recycle();
        post(new Runnable() {
            @Override
            public void run() {
                endSave();
            }
        });
        return new String[] { mixedWithoutTags, mixedWhole };
    }

    /**
     * 以当前渲染结果为底图保存
     *
     * @return data be set with two path like objects[0]=mixedWithoutTags,
     *         object[1]=mixedWhole
     * @throws InterruptedException
     */
    public String[] saveSync(String cacheDirPath) throws InterruptedException {
        // Uses the render from saveToBitmapSync as base instead of a caller's bitmap, and does not
        // record mixedWithoutStickers. Must run off the main thread.
        String fileNameNoExt = String.valueOf(System.currentTimeMillis());
        Paint composePaint = new Paint();
        composePaint.setAntiAlias(true);
        composePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        Matrix drawMatrix = new Matrix();
        //get mixedWithoutStickers copy
        final Bitmap[] tempArray = new Bitmap[1];
        final Semaphore semaphore = new Semaphore(0);
        post(new Runnable() {
            @Override
            public void run() {
                startSave();
                semaphore.release();
            }
        });
        semaphore.acquire();
        mDrawWithoutTagFlag[0] = true;
        post(new SaveStageRunnable(this, new OnSaveListener() {
            @Override
            public void onStageSaved(Bitmap mixedWithoutStickers) {
                mDrawWithoutTagFlag[0] = false;
                tempArray[0] = mixedWithoutStickers;
                semaphore.release();
            }
        }));
        semaphore.acquire();
        Bitmap mixedWithoutStickers = tempArray[0];
        // Taken after the first snapshot, at the stage's measured size, so both layers match it.
        Bitmap composeBitmap = saveToBitmapSync(getMeasuredWidth(), getMeasuredHeight());

        //get and save mixedWithoutTags
        Canvas composeCanvas = new Canvas(composeBitmap);
        composeCanvas.drawBitmap(mixedWithoutStickers, drawMatrix, composePaint);
        String mixedWithoutTags = ImageOperatorInternal.save(fileNameNoExt + "_mixed_without_tags",
                                                             composeBitmap,
                                                             cacheDirPath,
                                                             Bitmap.CompressFormat.JPEG);
        mixedWithoutStickers.recycle();
        mStateData.mixedWithoutTags = mixedWithoutTags;

        /*
         * 创建带Tag的全部图片
         */
        post(new SaveStageRunnable(this, new OnSaveListener() {
            @Override
            public void onStageSaved(Bitmap mixedWithoutStickers) {
                tempArray[0] = mixedWithoutStickers;
                semaphore.release();
            }
        }));
        semaphore.acquire();
        Bitmap temp = tempArray[0];
        composeCanvas.drawBitmap(temp, drawMatrix, composePaint);
        String mixedWhole = ImageOperatorInternal.save(fileNameNoExt + "_mixed_all",
                                                       composeBitmap,
                                                       cacheDirPath,
                                                       Bitmap.CompressFormat.JPEG);
        temp.recycle();
        mStateData.mixedWhole = mixedWhole;
        composeBitmap.recycle();
        post(new Runnable() {
            @Override
            public void run() {
                endSave();
            }
        });
        return new String[] { mixedWithoutTags, mixedWhole };
    }

    public void disableTagsEdit() {
        // Stored first so tags added later also start non-editable; a focused tag loses focus.
        mTagsEditable = false;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof LightlyTag || child instanceof Tag) {
                ((Spirit)child).disableEdit();
                if (mSpiritInEdit == child) {
                    mSpiritInEdit = null;
                }
            }
        }
    }

    public void disableStickersEdit() {
        // Stored first for stickers added through addSticker(data); a focused sticker loses focus.
        mStickerEditable = false;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof Sticker) {
                ((Spirit)child).disableEdit();
                if (mSpiritInEdit == child) {
                    mSpiritInEdit = null;
                }
            }
        }
    }

    public void enableTagsEdit() {
        // Re-enables existing tags but gives none of them focus.
        mTagsEditable = true;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof LightlyTag || child instanceof Tag) {
                ((Spirit)child).enableEdit();
            }
        }
    }

    public void enableStickersEdit() {
        mStickerEditable = true;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof Sticker) {
                ((Spirit)child).enableEdit();
            }
        }
    }

    /**
     * 导出当前状态
     */
    public StageData saveStage() {
        // The lists are rebuilt from the children in child order and replace those in mStateData;
        // a kind with no child becomes null, not an empty list. The returned object is mStateData
        // itself, so later edits change it too.
        List<StickerData> stickerList = null;
        List<TagData> tagList = null;
        List<LightlyTagData> lightlyTag = null;
        List<LabelData> labelDatas = null;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof Sticker) {
                if (stickerList == null) {
                    stickerList = new ArrayList<StickerData>();
                }
                stickerList.add(((StickerData)((Sticker)child).saveData()));
            } else if (child instanceof Tag) {
                if (tagList == null) {
                    tagList = new ArrayList<TagData>();
                }
                tagList.add(((TagData)((Tag)child).saveData()));
            } else if (child instanceof LightlyTag) {
                if (lightlyTag == null) {
                    lightlyTag = new ArrayList<LightlyTagData>();
                }
                lightlyTag.add((LightlyTagData)((LightlyTag)child).saveData());
            } else if (child instanceof Label) {
                if (labelDatas == null) {
                    labelDatas = new ArrayList<>();
                }
                labelDatas.add(((LabelData)((Label)child).saveData()));
            }
        }
        mStateData.setStickers(stickerList);
        mStateData.setTags(tagList);
        mStateData.setLightlyTags(lightlyTag);
        mStateData.setLabelDataList(labelDatas);
        return mStateData;
    }

    public void clearAllStickers() {
        // The backward walk keeps indices valid while detaching; each detach fires DELETE and a
        // stage edit.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View v = getChildAt(i);
            if (v instanceof Sticker) {
                detachSpiritFromStage((Sticker)v);
            }
        }
    }

    public void clearAllTags() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View v = getChildAt(i);
            if (v instanceof Tag) {
                detachSpiritFromStage((Tag)v);
            }
        }
    }

    public void clearAllLightlyTags() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View v = getChildAt(i);
            if (v instanceof LightlyTag) {
                detachSpiritFromStage((LightlyTag)v);
            }
        }
    }

    public void setOnStageClickListener(OnStageClickListener listener) {
        mOnStageClickListener = listener;
    }

    public void setOnSpiritEditListener(OnSpiritEditListener listener) {
        mOnSpiritEditListener = listener;
    }

    public void setOnStageEditListener(OnStageEditListener listener) {
        mOnStageEditListener = listener;
    }

    public void setOnStickerChosedListener(OnStickerStateChangeListener listener) {
        mStickerChosedListener = listener;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        mOnStickerOperationListener = listener;
    }

    public void clearAllLables() {
        // 倒序遍历，删除子View时不会跳过相邻的Label
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof Label) {
                // Labels are removed directly, without touching mStateData's label list or any
                // listener.
                removeView(child);
            }
        }
    }

    public Bitmap getDrawingView() {
        // The drawing cache stays enabled after this call.
        setDrawingCacheEnabled(true);
        return Bitmap.createBitmap(getDrawingCache());
    }

    /**
     * @see Stage#build(EditedImageData, OnBuildListener)
     * @see Stage#build(StageData, OnBuildListener)
     */
    public interface OnBuildListener {
        /**
         * 构建失败
         */
        public void onBuildFail();
        /**
         * 构建成功
         */
        public void onBuildSuccess();
    }

    /**
     * Hands a snapshot to the save methods, which compose it and then recycle it.
     */
    interface OnSaveListener {
        /**
         * @param mixedWithoutTags 绘制出的Stage图
         */
        void onStageSaved(Bitmap mixedWithoutTags);
    }

    /**
     * 监听Tag、贴纸添加删除
     */
    public interface OnSpiritEditListener {
        /**
         * ADD fires when a child is attached, DELETE when detachSpiritFromStage removes it.
         */
        enum TYPE {
            ADD, DELETE
        }

        public void onSpiritEdit(TYPE type, Spirit view);
    }

    public interface OnStageClickListener {
        /**
         * x and y are percent of the boundary, taken from the down point; see onTouchEvent.
         */
        public void onStageClick(Stage stage, float x, float y);
    }

    /**
     * 监听Stage的编辑
     */
    public interface OnStageEditListener {
        public void onStageEdit();
    }

    /**
     * 监听贴纸操作
     */
    public interface OnStickerOperationListener {

        /**
         * 贴纸操作开始时被调用
         */
        void onStickerOperationBegin();

        /**
         * 贴纸操作结束时被调用
         */
        void onStickerOperationEnd();
    }

    /**
     * Fired only for Sticker spirits, when their edit state changes after they got focus through
     * onEdit.
     */
    public interface OnStickerStateChangeListener {
        /**
         * @param isClicked 贴纸进入编辑状态为true，否则为false
         */
        void onStickerChoosed(boolean isClicked);
    }

    /**
     * Must run on the main thread. Draws the whole stage into a new ARGB_8888 bitmap of its
     * measured size, with drawChild applying mDrawWithoutTagFlag during this draw; a zero measured
     * size makes createBitmap throw IllegalArgumentException.
     */
    static class SaveStageRunnable implements Runnable {
        OnSaveListener listener;
        Stage stage;

        /**
         * 需post到UI线程中执行
         *
         * @param stage
         * @param listener listener的回调函数也在UI线程中
         */
        public SaveStageRunnable(Stage stage, OnSaveListener listener) {
            this.listener = listener;
            this.stage = stage;
        }

        @Override
        public void run() {
            Bitmap whole = Bitmap.createBitmap(stage.getMeasuredWidth(),
                                               stage.getMeasuredHeight(),
                                               Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(whole);
            stage.draw(c);
            if (listener != null) {
                listener.onStageSaved(whole);
            }
        }
    }

    /**
     * Parcelable record of an edit: filter, adjust, image paths and four child data lists. The
     * getters hand out the lists themselves, so changes made through them are shared with every
     * holder.
     */
    public static class StageData implements Parcelable {
        /**
         * 滤镜id，即FilterType的ordinal，-1表示无滤镜
         */
        public int filterID = -1;
        /**
         * 滤镜调节比例
         */
        public int adjust = 50;
        /**
         * 原图
         * type: local
         */
        public String original = "";
        /**
         * These may be null with the no-argument constructor; after unparceling each one is a
         * list, possibly empty.
         */
        private List<StickerData> stickers;
        private List<TagData> tags;
        private List<LightlyTagData> lightlyTags;
        private List<LabelData> mLabelDataList;

        /**
         * 历史图
         * type: local
         */
        public String mixedWithoutTags = "";
        /**
         * 历史图
         * type: local
         */
        public String mixedWhole = "";
        /**
         * Carried through the parcel; no code in this class reads it.
         */
        public int editIndex;
        /**
         * 历史图
         * type: local
         */
        public String mixedWithoutStickers = "";

        public StageData() {
        }


        /**
         * Reads fields in exactly writeToParcel's order, so any change must be made in both; each
         * list is created empty before readList fills it.
         */
        StageData(Parcel in) {
            filterID = in.readInt();
            adjust = in.readInt();
            editIndex=in.readInt();
            original = in.readString();
            mixedWithoutTags = in.readString();
            mixedWhole = in.readString();
            //stickers
            stickers = new ArrayList<>();
            in.readList(stickers, StickerData.class.getClassLoader());
            //tags
            tags = new ArrayList<>();
            in.readList(tags,TagData.class.getClassLoader());
            //lightly tags
            lightlyTags = new ArrayList<>();
            in.readList(lightlyTags, LightlyTagData.class.getClassLoader());
            mixedWithoutStickers=in.readString();
            mLabelDataList=new ArrayList<>();
            in.readList(mLabelDataList, LabelData.class.getClassLoader());
        }

        public List<StickerData> getStickers() {
            return stickers;
        }

        public List<TagData> getTags() {
            return tags;
        }

        public List<LightlyTagData> getLightlyTags() {
            return lightlyTags;
        }

        public void setStickers(List<StickerData> stickers) {
            this.stickers = stickers;
        }

        public void setTags(List<TagData> tags) {
            this.tags = tags;
        }

        public void setLightlyTags(List<LightlyTagData> lightlyTags) {
            this.lightlyTags = lightlyTags;
        }

        public List<LabelData> getLabelDataList() {
            return mLabelDataList;
        }

        public void setLabelDataList(List<LabelData> datas) {
            mLabelDataList = datas;
        }

        public void setFilterID(int filterID) {
            this.filterID = filterID;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order: filterID, adjust, editIndex, three paths, stickers, tags, lightly tags,
            // mixedWithoutStickers, labels.
            dest.writeInt(filterID);
            dest.writeInt(adjust);
            dest.writeInt(editIndex);
            dest.writeString(original);
            dest.writeString(mixedWithoutTags);
            dest.writeString(mixedWhole);
            //stickers
            dest.writeList(stickers);
            //tags
            dest.writeList(tags);
            //lightly tags
            dest.writeList(lightlyTags);
            dest.writeString(mixedWithoutStickers);
            dest.writeList(mLabelDataList);
        }

        /**
         * Required by Parcelable; rebuilds each record through the Parcel constructor.
         */
        public static final Creator<StageData> CREATOR = new Creator<StageData>(){
            @Override
            public StageData createFromParcel(Parcel in){
                return new StageData(in);
            }
            @Override
            public StageData[] newArray(int size){
                return new StageData[size];
            }
        };
    }
}
