/*
 * Runs the image edit screen: each image of an ImageDataPool, built from an IEditor in saved
 * state, in the intent or converted from an IPicker, is shown on a Stage that is rebuilt whenever
 * the selection changes. Edit modes are tracked in mEditState and entered through
 * processImageEditManner, mostly from MsgHandler messages sent by the bar adapters and popups,
 * while the crop and paint fragments, the label dialog and broadcasts report back through
 * callbacks. Undo snapshots live in UndoRedoManager. Saves draw labels into the images on worker
 * threads and write stage data back into the pool; mInSave blocks finish() until endSave clears
 * it, and onDone then hands the pool on as an IEditor.
 */
package com.brivazo.transformer.edit;

import com.brivazo.transformersdk.util.GPUImageFilterUtil$FilterType;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.utils.Utils;
import com.brivazo.transformer.OnCropInteractionListener;
import com.belvitix.customer.R;
import com.brivazo.transformer.TransformerBase;
import com.brivazo.transformer.edit.adapter.EditMannerAdapter;
import com.brivazo.transformer.edit.adapter.ThumbnailAdapter;
import com.brivazo.transformer.edit.data.ImageData;
import com.brivazo.transformer.edit.data.ImageDataPool;
import com.brivazo.transformer.edit.extra.FilterSeekbar;
import com.brivazo.transformer.edit.extra.FilterSlideShowPopupBase;
import com.brivazo.transformer.edit.extra.MeiFuShowPopup;
import com.brivazo.transformer.edit.extra.NormalFilterSlideShowPop;
import com.brivazo.transformer.edit.extra.IStageDelegator;
import com.brivazo.transformer.edit.extra.RemovePoxShowPop;
import com.brivazo.transformer.edit.extra.StickerShowPopup;
import com.brivazo.transformer.edit.extra.VirtualBackgroundSlideShowPop;
import com.brivazo.transformer.edit.internal.Stage4Edit;
import com.brivazo.transformer.edit.label.view.AddLabelDialog;
import com.brivazo.transformer.edit.paint.PaintImplFragment;
import com.brivazo.transformer.edit.sticker.resp.StickerResp;
import com.brivazo.transformer.edit.sticker.util.StickerUtil;
import com.brivazo.transformer.hub.EditorImpl;
import com.brivazo.transformer.hub.IEditor;
import com.brivazo.transformer.hub.IPicker;
import com.brivazo.transformer.hub.TransformerConst;
import com.brivazo.transformer.picker.ImagePickerImplActivity;
import com.brivazo.transformer.util.AssetsDatabaseManager;
import com.brivazo.transformer.util.BlurDrawableManager;
import com.brivazo.transformer.util.CropBitmapManager;
import com.brivazo.transformer.util.CurrentEditImageManager;
import com.brivazo.transformer.util.DBDataLoader;
import com.brivazo.transformer.util.TransformerStateUtil;
import com.brivazo.transformer.util.UndoRedoManager;
import com.brivazo.transformer.utils.EditorUtils;
import com.brivazo.transformersdk.Stage;
import com.brivazo.transformersdk.anim.LightlyTagDotAnimator;
import com.brivazo.transformersdk.data.EditedImageData;
import com.brivazo.transformersdk.data.LightlyTagData;
import com.brivazo.transformersdk.data.StickerData;
import com.brivazo.transformersdk.data.TagData;
import com.brivazo.transformersdk.label.itf.ImageLabelListener$OnItemClickListener;
import com.brivazo.transformersdk.label.model.LabelData;
import com.brivazo.transformersdk.util.GPUImageFilterUtil;
import com.brivazo.utils.MGVegetaGlass;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.debug.ErrorLogUtil;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;
import com.taltedex.net.volley.HttpCallBackBiz;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click, crop, paint, stage-click and stage-delegate listener, so the crop and
 * paint fragments, the stage and the bottom popups (which get this as their IStageDelegator) all
 * call back into this one object, and every callback reads or changes the shared fields mStage,
 * mImageDataPool and mEditState.
 */
public class EditImplActivity extends TransformerBase implements View.OnClickListener, OnCropInteractionListener, PaintImplFragment.OnPaintFinishListener, Stage.OnStageClickListener, IStageDelegator {

    /**
     * One entry of an edit bar (label, sticker, filter; or the beauty bar's entries): its name,
     * which is also what a tap on it reports, and its icon.
     */
    public static class EditMannerData {
        public String mEditMannerName;
        public int mEditMannerBitmapResId;

        public EditMannerData(String editMannerName, int editMannerBitmapResId) {
            mEditMannerName = editMannerName;
            mEditMannerBitmapResId = editMannerBitmapResId;
        }
    }

    /**
     * Created in the mHandler field initializer, so it is bound to the looper of the thread that
     * constructs the activity, the UI thread; each message therefore runs on the UI thread no
     * matter which popup, adapter or tag view posted it.
     */
    final class MsgHandler extends Handler {

        private final WeakReference<EditImplActivity> mActRef;

        MsgHandler(EditImplActivity editImplActivity) {
            mActRef = new WeakReference<>(editImplActivity);
        }

        @Override public void handleMessage(Message msg) {
            // The weak reference lets a queued message be dropped once the activity has been
            // collected.
            EditImplActivity editImplActivity = mActRef.get();
            if (editImplActivity == null) {
                return;
            }
            switch (msg.what) {
                case SHOW_DESCRIPTION_VIEW: {
                    // The category view is laid over the stage at full size in the edit container.
                    mImageEditContainer.addView(mDescriptionView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    // The tip is hidden while a tag category view is shown.
                    changeTip(View.GONE);
                    break;
                }
                case SHOW_BRAND_VIEW: {
                    mImageEditContainer.addView(mBrandView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    changeTip(View.GONE);
                    break;
                }
                case SHOW_PEOPLE_VIEW: {
                    mImageEditContainer.addView(mPeopleView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    changeTip(View.GONE);
                    break;
                }
                case MSG_ADD_DESCRIPTION_TAG: {
                    // Description, brand and people tags each start at their own fixed
                    // LightlyTagData position.
                    mStage.addDescriptionView(new LightlyTagData(300, 100));
                    break;
                }
                case MSG_ADD_BRAND_TAG: {
                    // A second brand dot is not added while the stage already has one, so repeated
                    // taps on the brand category do nothing.
                    if (!mStage.hasBrandViewAdd()) {
                        mStage.addBrandDotView(new LightlyTagData(500, 100));
                    }
                    break;
                }
                case MSG_ADD_PEOPLE_TAG: {
                    mStage.addPeopleNameTagDotView(new LightlyTagData(700, 100));
                    break;
                }
                case MSG_EDIT_MANNER_CLICK:
                    // EditMannerAdapter's cells send the manner's name as obj.
                    processImageEditManner((String) msg.obj);
                    break;
                case MSG_STICKER_VIEW:
                    onStickerButtonClick();
                    break;
                case MSG_STICKER_VIEW_ADD:
                    // the sticker picked in StickerShowPopup
                    mStage.addSticker((StickerData) msg.obj, true);
                    break;
                // Both filter messages come from the filter popup: close calls its close, save
                // calls its applyFilter, and either way the bars fly back in and the state returns
                // to NONE.
                case MSG_CLOSE_NORMAL_FILTER:
                    mNormalFilterSlideShow.close();
                    doFlyInAnimation();
                    changeEditState(State.NONE);
                    break;
                case MSG_SAVE_NORMAL_FILTER:
                    mNormalFilterSlideShow.applyFilter();
                    doFlyInAnimation();
                    changeEditState(State.NONE);
                    break;
                default:
                    break;

            }
        }

    }

    /**
     * Request code for AddLabelDialog, started by showLabelDialog; its result is handled in
     * onActivityResult, which adds, updates or deletes the label.
     */
    public static final int REQUEST_CODE_ADD_LABEL = 100;

    public static final int SHOW_DESCRIPTION_VIEW = 10001;  //添加描述tag
    public static final int SHOW_BRAND_VIEW = 10002;        //添加品牌tag
    public static final int SHOW_PEOPLE_VIEW = 10003;       //添加人物tag
    public static final int MSG_ADD_DESCRIPTION_TAG = 10004;//添加描述tag
    public static final int MSG_ADD_BRAND_TAG = 10005;      //添加品牌tag
    public static final int MSG_ADD_PEOPLE_TAG = 10006;     //添加人物tag
    public static final int MSG_EDIT_MANNER_CLICK = 10007;  //点击编辑方式
    public static final int MSG_STICKER_VIEW = 10008;       //贴纸view
    public static final int MSG_CLOSE_NORMAL_FILTER = 10009;//关闭滤镜
    public static final int MSG_SAVE_NORMAL_FILTER = 10010; //保存滤镜
    public static final int MSG_STICKER_VIEW_ADD = 10011;   //点加号
    public static final int MSG_STICKER_VIEW_MORE = 10012;  //点更多

    public static final int AnimationDuration = 400; //动画过渡的时间

    /**
     * Default for edit_pick_image_flag when neither the intent nor the saved state carries it.
     */
    private static final boolean ENABLE_PICK_IMAGE_DEF = true;
    /**
     * Bundle key under which mIsReediting survives recreation; onSaveInstanceState writes it and
     * onCreate reads it back on the saved-state path.
     */
    private static final String EDIT_REEDITING_FLAG = "edit_reediting_flag";

    /**
     * Root layout watched by mOnGlobalLayoutListener, which scrolls it when its bottom edge moves
     * away from the first recorded value.
     */
    ViewGroup mTopLayout;
    boolean mEffectAnimating = false; //点击底部进入不同编辑界面动画过渡时禁用点击选图等功能
    RelativeLayout mTopBar;
    private RelativeLayout mEditMannerBottomBar;
    /**
     * Holds mEditMannerBottomBar; flyInBottomBar and flyOutBottomBar move it by animating its top
     * margin.
     */
    FrameLayout mBottomBar;
    RecyclerView mEditMannerChooseView; //图片编辑方式选择
    /**
     * The main-bar adapter and mMeiYanMannerAdapter share mEditMannerChooseView;
     * changeToNormalEdit and changeToMeiYanEdit swap between them.
     */
    EditMannerAdapter mImageEditMannerAdapter;
    private EditMannerAdapter mMeiYanMannerAdapter;

    /**
     * Non-null only while a crop or paint fragment fills the content area; onCropCompleted and
     * onPainterSelectorHidden remove the fragment and null the field.
     */
    private CropFragment mCropFragment;
    private PaintImplFragment mPaintFragment;

    /**
     * Stays null when the thumbnail strip is hidden, since initThumbnailView returns before
     * creating it when isNoNeedShowThumbnail holds.
     */
    ThumbnailAdapter mThumbnailAdapter;

    /**
     * Parent of the stage and of the overlays (tag categories, tutorial, click dot); its own click
     * listener hides the sticker popup.
     */
    private ViewGroup mImageEditContainer;
    /**
     * Replaced by recreateStage on every image switch; the edit, sticker and click listeners are
     * registered again on each new instance there.
     */
    protected Stage mStage;

    /**
     * Carried from the intent or saved state into the crop fragment and back to the picker in
     * quitConfirm.
     */
    protected String mJumpUri;
    protected int mImageCountInPublishing; //transform选图之前保存在publish中已添加的图片数量
    protected int mImageCountLimit; //最多可以选择的图片数量
    protected boolean mEnablePickImage; //是否允许从transfer选图

    protected boolean mIsReediting; //是否是二次编辑

    /**
     * resetUndoRedoView recolours and enables these buttons from UndoRedoManager, and
     * disableUndoRedo hides their layout.
     */
    ImageView mUndoImageView;
    ImageView mRedoImageView;
    LinearLayout mUnDoReDoLayout;
    private FrameLayout mBottomEditBarLayout;
    /**
     * Shared by the filter, beauty and virtual-background popups, which receive it in their show
     * calls.
     */
    private FilterSeekbar mSeekBar;
    /**
     * Passed to the filter, beauty, virtual-background and pox popups when they are shown.
     */
    private View mDisplayOriginImageButton;
    int keyboardHeight;

    /**
     * Set by stage edits, paint and crop results; cleared when recreateStage builds a new stage.
     * While it is false saveEditedImage skips its worker and calls the listener at once.
     */
    protected boolean mIsPhotoModified;

    private String[] mSelectedImagePath; //检索已选择图片
    /**
     * Album path from the intent, passed back to the picker when returning to it or adding images.
     */
    private String mAlbumPath;

    /**
     * Bottom popups, each created lazily with the render at that moment; mStickerShowPopup is
     * created up front in initStickerAbout.
     */
    protected FilterSlideShowPopupBase mNormalFilterSlideShow;
    protected MeiFuShowPopup mMeifuSlideShowPopup;
    protected VirtualBackgroundSlideShowPop mVirtualSlideShowPopup;
    protected StickerShowPopup mStickerShowPopup;
    protected RemovePoxShowPop mRemovePoxShowPopup;
    /**
     * Holds every image's EditedImageData and the selected index; assigned in onCreate only when
     * the incoming IEditor has data, so it stays null when onCreate finishes early.
     */
    protected ImageDataPool mImageDataPool;
    /**
     * True between startSave and endSave; the finish override ignores calls while it is set, and
     * endSave does nothing when it is not.
     */
    protected boolean mInSave;

    /**
     * Drives the scale view and the two spread views of the click dot inflated in
     * initTagCategoriesView.
     */
    private LightlyTagDotAnimator mClickDotAnimator;
    private View mClickDotScale;
    private View mClickDotSpread[] = new View[2];
    private View mClickDotView;
    private View mTagTutorialView;      //新手引导按钮
    private View mTagTutorialDotView;   //新手引导按钮中的点
    private Animation mTagTutorialAnim;      //新手引导中按钮点消失|出现的动画
    /**
     * Inflated category sheet; the description, people and brand views inside it post MSG_ADD_*
     * messages when tapped.
     */
    private View mTagCategories;
    private View mDescriptionView;      //文字描述标签
    private View mPeopleView;           //人物标签
    private View mBrandView;            //品牌标签
    private View mTagCategoriesLy;
    private View mViewBg;               //背景图
    private Drawable mCurrentDrawable;

    /**
     * Main-bar entries in the order built by initEditMannerBarData; index 2 is the filter entry,
     * which the redo handler relies on.
     */
    private List<EditMannerData> mEditMannerList = new ArrayList<>();
    /**
     * Beauty-bar entries in order: back, one-key beauty, pox removal.
     */
    private List<EditMannerData> mMeiYanMannerList = new ArrayList<>();
    private List<Drawable> mThumbnailImage = new ArrayList<>();
    /**
     * Created in initStickerAbout; it requests sticker data, and its saveBitmapRef runs on every
     * pause and after label deletes and changes.
     */
    public StickerUtil stickerUtil;

    private BroadcastReceiver mOperationModifyReceiver = new BroadcastReceiver() { //签出与贴纸更新数据
        @Override public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Any of these broadcasts hides the tip before acting.
                changeTip(View.GONE);
                String action = intent.getAction();
                if ("lightly_tag_in_modify".equals(action)) {
                    // A missing index reads as -1 and is ignored.
                    int pos = intent.getIntExtra("selected_lightlytag", -1);
                    if (pos >= 0) {
                        mStage.updateLightlyTag(pos);
                    }
                } else if ("sticker_act".equals(action)) {
                    // A sticker picked elsewhere is placed on the stage and the screen enters the
                    // sticker state.
                    StickerData updateResp = intent.getParcelableExtra(Stage.StickerPickedData);
                    if (updateResp != null) {
                        mStage.addSticker(updateResp, true);
                        changeEditState(State.STICKER);
                    }
                }
            }
        }
    };
    /**
     * Position of the re-edited item, read from the intent or saved state and sent back in onDone;
     * both reads default to -1 when the key is absent.
     */
    protected int reeditPosition = 0;
    /**
     * Chooses the target in onDone: 3, 4 and 5 build a shareadd URI, 0, 1 and 2 an ordercomment
     * URI, and any other value shows a toast and stays here.
     */
    protected int publishType = 0;
    /**
     * tagId and tagName are kept only as a pair: every read and write of them here requires both
     * to be non-empty.
     */
    protected String tagId = "";
    protected String tagName = "";

    //region oncreate && init
    @Override
    protected int getActivityLayout() {
        // Layout resource handed to the base class for this screen.
        return R.layout.activity_image_edit;
    }

    /**
     * These base-class hooks are left empty; this activity does its setup in onCreate instead.
     */
    @Override
    protected void handlerIntent(Intent intent, Uri uri) {

    }

    @Override
    protected void onInitView() {

    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onAdapterLayout() {

    }

    @Override
    protected void onSetListener() {

    }

    /**
     * Reads the IEditor and settings from saved state (system recreation) or from the intent,
     * fills the pool, then builds views, stage, popups and receivers in an order where later steps
     * need the stage made by setupView.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title and fullscreen flags are set before super.onCreate, as window features must be
        // requested before content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        IEditor iEditor = null;

        if (savedInstanceState != null) { //from system
            iEditor = (IEditor) savedInstanceState.getParcelable("transfer_edit_flag");
            mIsReediting = savedInstanceState.getBoolean(EDIT_REEDITING_FLAG, false);
            // -1 means there is no re-edit position.
            reeditPosition = savedInstanceState.getInt("jalvatro_imgeedit_data_item_position", -1);
            publishType = savedInstanceState.getInt("jalvatro_publish_type", 0);
            if (!TextUtils.isEmpty(savedInstanceState.getString("transformer_share_good_tag_id"))
                    && !TextUtils.isEmpty(savedInstanceState.getString("transformer_share_good_tag_name"))) {
                tagId = savedInstanceState.getString("transformer_share_good_tag_id");
                tagName = savedInstanceState.getString("transformer_share_good_tag_name");
            }
            mJumpUri = savedInstanceState.getString("edit_jump_uri_flag");
            // Missing keys fall back to picking allowed, 0 images already in publish and a limit
            // of 5.
            mEnablePickImage = savedInstanceState.getBoolean("edit_pick_image_flag", ENABLE_PICK_IMAGE_DEF);
            mImageCountInPublishing = savedInstanceState.getInt("image_count_in_publish", 0);
            mImageCountLimit = savedInstanceState.getInt("image_count_limit_flag", 5);
            mLabelData = (LabelData) savedInstanceState.getSerializable("lable_data");
        } else { //from activity intent
            Intent intent = getIntent();
            if (intent != null) {
                publishType = intent.getIntExtra("jalvatro_publish_type", 0);
                if (!TextUtils.isEmpty(intent.getStringExtra("transformer_share_good_tag_id"))
                        && !TextUtils.isEmpty(intent.getStringExtra("transformer_share_good_tag_name"))) {
                    tagId = intent.getStringExtra("transformer_share_good_tag_id");
                    tagName = intent.getStringExtra("transformer_share_good_tag_name");
                }
                mJumpUri = intent.getStringExtra("edit_jump_uri_flag");

                iEditor = (IEditor) intent.getParcelableExtra("transfer_edit_flag"); //二次编辑

                mLabelData = (LabelData) intent.getSerializableExtra("lable_data");

                if (iEditor == null) { //一次编辑
                    // A fresh edit converts the picker's selection into an editor; without a
                    // picker an event is recorded through MGVegetaGlass, iEditor stays null and
                    // the activity finishes below.
                    IPicker iPicker = (IPicker) intent.getParcelableExtra("transfer_picker_flag");
                    if (iPicker != null) {
                        iEditor = new EditorImpl(iPicker.isGoods());
                        iEditor.convertIPicker(iPicker);
                    } else {
                        MGVegetaGlass.instance().event("90000012", "e",
                                "在EditImplActivity.class中获取iPicker为空");
                    }
                    mIsReediting = false;
                } else {
                    mIsReediting = true;
                    reeditPosition = intent.getIntExtra("jalvatro_imgeedit_data_item_position", -1);
                    // 二次重编辑是需要设置标签的监听
                    List<EditedImageData> datas = iEditor.getEditedData();

                    // Each label of each image gets onItemClickListener, so a tap on a restored
                    // label opens the label dialog again just like a newly added one.
                    if (null != datas && datas.size() > 0) {
                        int dataSize = datas.size();
                        for (int l = 0; l < dataSize; l++) {
                            List<LabelData> labelDataList = datas.get(l).getLabelDataList();
                            if (null != labelDataList && labelDataList.size() > 0) {
                                int label_d_size = labelDataList.size();
                                for (int m = 0; m < label_d_size; m++) {
                                    labelDataList.get(m).onItemClickListener = onItemClickListener;
                                }
                            }
                        }
                    }
                }

                mEnablePickImage = intent.getBooleanExtra("edit_pick_image_flag", ENABLE_PICK_IMAGE_DEF);
                mImageCountInPublishing = intent.getIntExtra("image_count_in_publish", 0);
                // A negative count, for example -2, is stored as 0; the limit below is clamped the
                // same way.
                if (mImageCountInPublishing < 0) {
                    mImageCountInPublishing = 0; //异常地兼容
                }
                mImageCountLimit = intent.getIntExtra("image_count_limit_flag", 5);
                if (mImageCountLimit < 0) {
                    mImageCountLimit = 0; //异常地兼容
                }
                // Earlier picker selection, passed back when returning to or reopening the picker.
                mSelectedImagePath = intent.getStringArrayExtra("transformer_prepare_select_img");
                mAlbumPath = intent.getStringExtra("transformer_prepare_album_path");
            }
        }

        // Without edited images there is nothing to show: the activity finishes before any view
        // lookup or receiver registration, which is why onDestroy checks the pool before
        // unregistering.
        if (isIEditorHasData(iEditor)) {
            mImageDataPool = new ImageDataPool(iEditor);
            // The selection starts at the editor's re-edit index.
            mImageDataPool.setSelected(iEditor.getReeditIndex());
        } else {
            finish();
            return;
        }

        mViewBg = findViewById(R.id.view_bg);

        mTopBar = (RelativeLayout) findViewById(R.id.image_edit_topbar);
        mTopBar.setVisibility(View.VISIBLE);

        mBottomBar = (FrameLayout) findViewById(R.id.image_edit_bottom_bar);
        mBottomBar.setVisibility(View.VISIBLE);

        mBottomEditBarLayout = (FrameLayout) findViewById(R.id.bottom_edit_frame_layout);
        mSeekBar = (FilterSeekbar) findViewById(R.id.filter_popup_seekbar);

        mUnDoReDoLayout = (LinearLayout) findViewById(R.id.undo_redo_layout);

        mUndoImageView = (ImageView) findViewById(R.id.edit_base_undo_button);
        mUndoImageView.setImageResource(R.drawable.edit_base_undo);
        mUndoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored during bar animations. A non-null undo snapshot replaces the image and
                // rebuilds the stage from it after removing tags, lightly tags and stickers; a
                // null one leaves everything as is.
                if (!mEffectAnimating) {
                    EditedImageData editedImageData = UndoRedoManager.getInstance().undo();
                    if (editedImageData != null) {
                        clearAllSpirits();
                        mStage.setImage(editedImageData.srcBmp);
                        mStage.build(editedImageData, null, null);
                        resetUndoRedoView();
                    }
                }
            }
        });

        mRedoImageView = (ImageView) findViewById(R.id.edit_base_redo_button);
        mRedoImageView.setImageResource(R.drawable.edit_base_redo);

        mThumbnailImage.clear();

        //setup background
        String imagePathOrig = mImageDataPool.getImageData(0).mEditedImage.imagePathOriginal;
        setBlurBg(imagePathOrig, 0);
        // setupView creates the stage through updateStage, which the redo listener,
        // initFilterSlideShow and changeTip below depend on.
        setupView();
        mRedoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mEffectAnimating) {
                    // Only acts when UndoRedoManager holds entries. In the filter or beauty state
                    // it re-applies the current filter and flies the bars out, reopening the
                    // filter mode through entry 2 of mEditMannerList; in the virtual state nothing
                    // happens; otherwise it applies the redo snapshot the way undo does.
                    if (UndoRedoManager.getInstance().getUnReDoListSize() > 0) {
                        if (mEditState == State.FILTER) {
                            mStage.setFilter(mStage.getFilterID());
                            doFlyOutAnimation(mEditMannerList.get(2).mEditMannerName);
                        } else if (mEditState == State.MEIFU) {
                            mStage.setFilter(mMeifuSlideShowPopup.getFilterId());
                            doFlyOutAnimation(mEditMannerList.get(2).mEditMannerName);
                        } else if (mEditState != State.VIRTUAL) {
                            EditedImageData editedImageData = UndoRedoManager.getInstance().redo();
                            if (editedImageData != null) {
                                clearAllSpirits();
                                mStage.setImage(editedImageData.srcBmp);
                                mStage.build(editedImageData, null, null);
                                resetUndoRedoView();
                            }
                        }
                    }
                }
            }
        });

        // Needs mStage for the thumbnail render, so it must stay after setupView.
        initFilterSlideShow();

        DBDataLoader.getInstance().init(this);
        DBDataLoader.getInstance().getBrandsFromDB(this, false, null);

        // Registered only on this path, after the pool exists; onDestroy unregisters under the
        // same null check.
        registerOperaModifytionBroadcast();
        changeTip(View.VISIBLE);
        // Runs last so the stage and pool already exist when the sticker popup and sticker request
        // are set up.
        initStickerAbout();
    }

    @Override public void onResume() {
        // When the stage's current filter is the soft-light beauty blend it is set again before
        // the stage resumes; other filters are left alone.
        if (mStage.getFilterID() == GPUImageFilterUtil$FilterType.BLEND_MEIYAN_SOFTLIGHT.ordinal()) {
            mStage.setFilter(GPUImageFilterUtil$FilterType.BLEND_MEIYAN_SOFTLIGHT.ordinal());
        }
        mStage.onResume();

        // Added on every resume and removed in onPause, so the listener is attached only while the
        // screen is in the foreground.
        mTopLayout.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        super.onResume();
    }

    @Override public void onPause() {
        super.onPause();
        // removeOnGlobalLayoutListener exists from Jelly Bean on; older systems use the deprecated
        // removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mTopLayout.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        } else {
            mTopLayout.getViewTreeObserver().removeGlobalOnLayoutListener(mOnGlobalLayoutListener);
        }
        stickerUtil.saveBitmapRef();
    }

    /**
     * 注册签出后更新与贴纸更新的接受
     */
    private void registerOperaModifytionBroadcast() {
        // These actions must match the strings checked in mOperationModifyReceiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("lightly_tag_in_modify");
        intentFilter.addAction("sticker_act");
        registerReceiver(mOperationModifyReceiver, intentFilter);
    }

    /**
     * True only for a non-null editor whose edited-data list is non-null and non-empty.
     */
    private boolean isIEditorHasData(IEditor iEditor) {
        return iEditor != null && iEditor.getEditedData() != null
                && iEditor.getEditedData().size() > 0;
    }


    //region animations for display
    private void flyOutTopBar() {
        // Slides the top bar up by animating its top margin from 0 to minus its measured height
        // over AnimationDuration; with a 150 px bar the margin ends at -150. Each step requests a
        // new layout.
        ValueAnimator animator = ValueAnimator.ofInt(0, -mTopBar.getMeasuredHeight());
        animator.setDuration(AnimationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int y = (Integer) animation.getAnimatedValue();

                ViewGroup.MarginLayoutParams llp = (ViewGroup.MarginLayoutParams) mTopBar.getLayoutParams();

                llp.setMargins(llp.leftMargin,
                        y,
                        llp.rightMargin,
                        llp.bottomMargin);
                mTopBar.requestLayout();
            }
        });
        animator.start();
    }

    /**
     * Reverse of flyOutTopBar: the top margin runs from minus the bar's measured height back to 0
     * over 400 ms.
     */
    protected void flyInTopBar() {
        ValueAnimator animator = ValueAnimator.ofInt(-mTopBar.getMeasuredHeight(), 0);
        animator.setDuration(AnimationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int y = (Integer) animation.getAnimatedValue();

                ViewGroup.MarginLayoutParams llp = (ViewGroup.MarginLayoutParams) mTopBar.getLayoutParams();

                llp.setMargins(llp.leftMargin,
                        y,
                        llp.rightMargin,
                        llp.bottomMargin);
                mTopBar.requestLayout();
            }
        });
        animator.start();
    }

    /**
     * Called with the image index once saveEditedImage has stored it: on the UI thread after a
     * worker ran, or directly on the caller's thread when nothing was modified.
     */
    public interface ISaveEditedImageListener {
        void onSaved(int position);
    }

    /**
     * Makes the bottom bar visible, then animates its top margin from minus its height to 0 like
     * flyInTopBar; it does not touch mEffectAnimating.
     */
    protected void flyInBottomBar() {
        mBottomBar.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(-mBottomBar.getMeasuredHeight(), 0);
        animator.setDuration(AnimationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int y = (Integer) animation.getAnimatedValue();

                ViewGroup.MarginLayoutParams llp = (ViewGroup.MarginLayoutParams) mBottomBar.getLayoutParams();

                llp.setMargins(llp.leftMargin,
                        y,
                        llp.rightMargin,
                        llp.bottomMargin);
                mBottomBar.requestLayout();
            }
        });

        animator.start();
    }

    /**
     * Same margin motion as flyOutTopBar on the bottom bar. Only this animator's end clears
     * mEffectAnimating and returns the state to NONE, so undo and redo stay blocked for the whole
     * 400 ms and the next mode never starts while the bars are still moving.
     */
    private void flyOutBottomBar(final String needSwitchButton) {
        ValueAnimator animator = ValueAnimator.ofInt(0, -mBottomBar.getMeasuredHeight());
        animator.setDuration(AnimationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int y = (Integer) animation.getAnimatedValue();

                ViewGroup.MarginLayoutParams llp = (ViewGroup.MarginLayoutParams) mBottomBar.getLayoutParams();

                llp.setMargins(llp.leftMargin,
                        y,
                        llp.rightMargin,
                        llp.bottomMargin);
                mBottomBar.requestLayout();
            }
        });
        // once the bar is out, switch to the requested edit manner
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mEffectAnimating = false;
                changeEditState(State.NONE);
                if (needSwitchButton != null) {
                    processImageEditManner(needSwitchButton);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }
    //endregion

    final void processImageEditManner(String mMannerTitle) {
        // The current GL render is read, the filter cleared (-1) and the render set as the image,
        // so whatever filter was on screen becomes part of the image before the requested mode
        // starts.
        if (mMannerTitle != null) {
            Bitmap bitmap = mStage.getGLSurfaceView().getBitmap();
            mStage.setFilter(-1);
            mStage.setImage(bitmap);
            Resources resources = getResources();
            // The filter, virtual, big-eye, thin-face, one-key beauty and pox modes hide stickers,
            // tags, labels and the tip before entering; sticker, paint and crop keep them on
            // screen.
            if (mMannerTitle.equals(resources.getString(R.string.life_image_edit_filter_button_text))) {
                mStage.hideAllStickers();
                mStage.hideAllTags();
                mStage.hideAllLabels();
                changeTip(View.GONE);
                gotoEditStateFilter();
            } else if (mMannerTitle.equals(resources.getString(R.string.life_image_edit_sticker_button_text))) {
                gotoEditStateSticker();
            } else if (!mMannerTitle.equals(resources.getString(R.string.life_meiyan))) {
                if (mMannerTitle.equals(resources.getString(R.string.life_virtual))) {
                    mStage.hideAllStickers();
                    mStage.hideAllTags();
                    mStage.hideAllLabels();
                    changeTip(View.GONE);
                    gotoEditStateVirtual();
                } else if (mMannerTitle.equals(resources.getString(R.string.life_paint))) {
                    gotoEditStatePaint();
                } else if (mMannerTitle.equals(resources.getString(R.string.life_image_edit_crop_button_label))) {
                    gotoEditStateCrop();
                } else if (mMannerTitle.equals(resources.getString(R.string.life_bigeye))) {
                    mStage.hideAllStickers();
                    mStage.hideAllTags();
                    mStage.hideAllLabels();
                    changeTip(View.GONE);
                    gotoBigEye();
                } else if (mMannerTitle.equals(resources.getString(R.string.life_thin_face))) {
                    mStage.hideAllStickers();
                    mStage.hideAllTags();
                    mStage.hideAllLabels();
                    changeTip(View.GONE);
                    gotoThinFace();
                } else if (mMannerTitle.equals(resources.getString(R.string.life_one_key_beauty))) {
                    mStage.hideAllStickers();
                    mStage.hideAllTags();
                    mStage.hideAllLabels();
                    changeTip(View.GONE);
                    gotoEditStateMeifu();
                } else if (mMannerTitle.equals(resources.getString(R.string.life_remove_pox))) {
                    mStage.hideAllStickers();
                    mStage.hideAllTags();
                    mStage.hideAllLabels();
                    changeTip(View.GONE);
                    gotoRemovePox();
                }
            }
        }
    }

    //region OnClick
    @Override
    public void onClick(View v) {
        // The left button goes back; the right button moves on only when some label exists or the
        // has_lable preference is set, otherwise it shows the tag tutorial.
        int id = v.getId();
        if (id == R.id.transformer_topbar_left_button) {
            gotoPrev();
        } else if (id == R.id.transformer_topbar_right_text_button) {
            if (!hasLabel()) {
                showTagTutorial();
            } else {
                MGVegetaGlass.instance().event("10002018");
                // Storing has_lable makes every later hasLabel call true, even for images without
                // labels.
                TSPreferenceManager
                        .getInstance()
                        .putBoolean2("has_lable", true);
                Bitmap bitmap = mStage.getGLSurfaceView().getBitmap();
                // The render is attached before gotoNext so the save's saveAttachedRender can
                // detach it and write the mixed files.
                CurrentEditImageManager.getInstance().attachBitmap(bitmap);
                gotoNext();
                Map<String, Object> val = new HashMap<>();
                val.put("type", 1);
                MGVegetaGlass.instance().event("00000170", val);
            }
        }
    }

    /**
     * True when any image in the pool has a non-empty label list; otherwise falls back to the
     * stored has_lable preference.
     */
    private boolean hasLabel() {
        boolean hasLabel = false;
        if (mImageDataPool.getCount() > 0) {
            for (int i = 0; i < mImageDataPool.getCount(); i++) {
                ImageData imgData = mImageDataPool.getImageData(i);
                if (imgData.mEditedImage.getLabelDataList() != null && imgData.mEditedImage.getLabelDataList().size() > 0) {
                    hasLabel = true;
                    break;
                }
            }
        }
        if (hasLabel == false) {
            hasLabel = TSPreferenceManager.getInstance().getBoolean("has_lable", false);
        }
        return hasLabel;
    }

    /**
     * Clears undo history and middle-state images before leaving, so nothing from this session is
     * kept for the next one.
     */
    private void gotoPrev() {
        UndoRedoManager.getInstance().clearUndoRedoList();
        resetUndoRedoView();
        clearAllMiddleStateImg();
        onBackButtonClick();
    }

    /**
     * Saves the selected image (returning to NONE afterwards), and only when that save reports
     * back does onDoneButtonClick save all images and move on.
     */
    private void gotoNext() {
        UndoRedoManager.getInstance().clearUndoRedoList();
        resetUndoRedoView();
        clearAllMiddleStateImg();
        mStage.hideAllLabels();
        hideStickerChoosePopup();
        if (mImageDataPool != null) {
            saveEditedImage(mImageDataPool.getSelected(), new ISaveEditedImageListener() {
                @Override public void onSaved(int position) {
                    onDoneButtonClick();
                }
            }, true);
        }
    }

    /**
     * Each goto sets mEditState and opens its popup or fragment; paint and sticker open first and
     * then change state, while the others change state first.
     */
    private void gotoEditStateVirtual() {
        changeEditState(State.VIRTUAL);
        showVirtualSlideShow();
    }

    private void gotoEditStateMeifu() {
        changeEditState(State.MEIFU);
        showMeifuSlideShow();
    }

    private void gotoEditStateFilter() {
        changeEditState(State.FILTER);
        showFilterSlideShow();
    }

    private void gotoEditStatePaint() {
        onPaintButtonClick();
        changeEditState(State.PAINT);
    }

    final void gotoEditStateSticker() {
        onStickerButtonClick();
        changeEditState(State.STICKER);
    }

    /**
     * The state is set to CROP first so processUndoRedo in onCropDone refreshes the buttons.
     */
    private void gotoEditStateCrop() {
        changeEditState(State.CROP);
        onCropButtonClick();
    }

    private void gotoBigEye() {
        changeEditState(State.BIGEYE);
        showBigEyeSlideShow();
    }

    private void gotoThinFace() {
        changeEditState(State.THINFACE);
        showThinFacePopup();
    }

    private void gotoRemovePox() {
        changeEditState(State.REMOVEPOX);
        showRemovePoxPopup();
    }
    //endregion

    //region EditState
    /////////状态切换

    protected void resetEditState() {
        changeEditState(State.NONE);
    }

    /**
     * onCropDone clears tags, lightly tags and stickers, so when the saved stage has any the user
     * confirms first; otherwise the crop opens directly.
     */
    protected void onCropButtonClick() {
        if (mStage != null) {
            if (hasSpirits(mStage.saveStage())) {
                showCropConfirmDialog();
            } else {
                prepareCrop();
            }
        }
    }

    /**
     * Removes the crop fragment with commitAllowingStateLoss, so it also works after state has
     * been saved.
     */
    protected void onCropCompleted() {
        if (mCropFragment != null) {
            getFragmentManager().beginTransaction().remove(mCropFragment).commitAllowingStateLoss();
            mCropFragment = null;
        }
    }

    /**
     * Hides the filter and beauty popups before the sticker popup is shown, so those two are not
     * on screen with it.
     */
    protected void onStickerButtonClick() {
        hideFilterSlideShow();
        hideMeifuSlideShow();
        showStickerChoosePopup();
    }

    /**
     * Hands the render to CurrentEditImageManager and replaces the content area with the paint
     * fragment, which reports back through onPaintFinish and onPainterSelectorHidden.
     */
    protected void onPaintButtonClick() {
        Bitmap bitmap = mStage.getGLSurfaceView().getBitmap();
        CurrentEditImageManager.getInstance().attachBitmap(bitmap);
        mPaintFragment = PaintImplFragment.newInstance(mCurrentDrawable);
        mPaintFragment.setOnPaintFinishListener(this);
        getFragmentManager().beginTransaction().replace(android.R.id.content, mPaintFragment).commitAllowingStateLoss();
    }

    // tags, lightly tags or stickers on the stage
    private boolean hasSpirits(Stage.StageData stageData) {
        // Null lists count as empty, and a null stageData gives false.
        boolean hasSpirits = false;
        if (stageData != null) {
            List<LightlyTagData> lightlyTags = stageData.getLightlyTags();
            List<StickerData> stickers = stageData.getStickers();
            List<TagData> tags = stageData.getTags();
            if (lightlyTags != null && lightlyTags.size() > 0 || stickers != null && stickers.size() > 0
                    || tags != null && tags.size() > 0) {
                hasSpirits = true;
            }
        }
        return hasSpirits;
    }

    private void showCropConfirmDialog() {
        // Confirm goes on to prepareCrop; cancel returns to NONE without cropping.
        showDialog(getString(R.string.life_crop_confirm_msg), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                prepareCrop();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                resetEditState();
            }
        });
    }

    final void prepareCrop() {
        if (mStage != null) {
            // The crop fragment gets the current render and replaces the whole content area; this
            // activity's onCropDone, onCropClose and getImagePathToCrop are its listener
            // callbacks.
            mCropFragment = CropFragment.newInstance(mStage.getGLSurfaceView().getBitmap(), mJumpUri, true, true,
                    mCurrentDrawable);
            getFragmentManager().beginTransaction().replace(android.R.id.content, mCropFragment)
                    .commitAllowingStateLoss();
        }
    }

    protected void hideStickerChoosePopup() {
        if (mStickerShowPopup != null) {
            mStickerShowPopup.hide();
        }
    }

    protected void showStickerChoosePopup() {
        // Created here if missing, though initStickerAbout normally made it already; it is shown
        // inside rl_bar.
        if (mStickerShowPopup == null) {
            mStickerShowPopup = new StickerShowPopup(this, mHandler);
        }
        mStickerShowPopup.show((RelativeLayout) findViewById(R.id.rl_bar));
    }

    protected void hideFilterSlideShow() {
        if (mNormalFilterSlideShow != null) {
            mNormalFilterSlideShow.hide();
        }
    }

    /**
     * Built once with the render at that time; showFilterSlideShow refreshes its thumbnails on
     * later opens.
     */
    protected void initFilterSlideShow() {
        if (mNormalFilterSlideShow == null) {
            mNormalFilterSlideShow = new NormalFilterSlideShowPop(this, this, mStage.getGLSurfaceView().getBitmap(), mHandler);
        }
    }

    protected void initMeifuSlideShow() {
        if (mMeifuSlideShowPopup == null) {
            mMeifuSlideShowPopup = new MeiFuShowPopup(this, this, mStage.getGLSurfaceView().getBitmap(), mHandler);
        }
    }

    /**
     * Returns the selected image's original path, or an empty string when the pool or its selected
     * entry is missing; getImagePathToFilter and getImagePathToCrop both use it.
     */
    final String getSelectedOrigImagePath() {
        String origImagePath = "";
        if (mImageDataPool != null && mImageDataPool.getImageData(mImageDataPool.getSelected()) != null) {
            origImagePath = mImageDataPool.getImageData(mImageDataPool.getSelected()).getOrigImagePath();
        }
        return origImagePath;
    }

    @Override
    public Stage getStage() {
        return mStage;
    }

    @Override
    public String getImagePathToFilter() {
        return getSelectedOrigImagePath();
    }

    protected void initVirtualPopup() {
        if (mVirtualSlideShowPopup == null) {
            mVirtualSlideShowPopup = new VirtualBackgroundSlideShowPop(this, this, mStage.getGLSurfaceView().getBitmap(), mHandler);
        }
    }

    /**
     * A newly built popup already has the current render; an existing one has its thumbnails
     * rebuilt from it. Both filter popups are reset before this one is shown.
     */
    protected void showFilterSlideShow() {
        if (mNormalFilterSlideShow == null) {
            initFilterSlideShow();
        } else {
            mNormalFilterSlideShow.changeThumbnailImage(EditImplActivity.this, mStage.getGLSurfaceView().getBitmap());

        }
        resetFilterSliderShow();
        mNormalFilterSlideShow.show(mBottomEditBarLayout, mSeekBar, mDisplayOriginImageButton);
    }

    /**
     * Resets the beauty and normal filter popups, whichever exist; called before showing either
     * and on every image switch in updateStage.
     */
    private void resetFilterSliderShow() {
        if (mMeifuSlideShowPopup != null) {
            mMeifuSlideShowPopup.reset();
        }

        if (mNormalFilterSlideShow != null) {
            mNormalFilterSlideShow.reset();
        }
    }

    protected void hideMeifuSlideShow() {
        if (mMeifuSlideShowPopup != null) {
            mMeifuSlideShowPopup.hide();
        }
    }

    /**
     * Same pattern as showFilterSlideShow for the beauty popup: create or refresh thumbnails,
     * reset both, then show.
     */
    protected void showMeifuSlideShow() {
        if (mMeifuSlideShowPopup == null) {
            initMeifuSlideShow();
        } else {
            mMeifuSlideShowPopup.changeThumbnailImage(EditImplActivity.this, mStage.getGLSurfaceView().getBitmap());
        }
        resetFilterSliderShow();
        mMeifuSlideShowPopup.show(mBottomEditBarLayout, mSeekBar, mDisplayOriginImageButton);
    }

    /**
     * The virtual-background popup is created on first use and shown as it is on later opens.
     */
    protected void showVirtualSlideShow() {
        if (mVirtualSlideShowPopup == null) {
            initVirtualPopup();
        }
        mVirtualSlideShowPopup.show(mBottomEditBarLayout, mSeekBar, mDisplayOriginImageButton);
    }

    protected void showBigEyeSlideShow() {

    }

    protected void showThinFacePopup() {

    }

    protected void initRemovePoxPopup() {
        if (mRemovePoxShowPopup == null) {
            mRemovePoxShowPopup = new RemovePoxShowPop(this, this, mStage.getGLSurfaceView().getBitmap(), mHandler);
        }
    }

    /**
     * The pox popup is created on first use and shown without the seek bar.
     */
    protected void showRemovePoxPopup() {
        if (mRemovePoxShowPopup == null) {
            initRemovePoxPopup();
        }
        mRemovePoxShowPopup.show(mBottomEditBarLayout, mDisplayOriginImageButton);
    }
    //endregion

    //region Undoredo

    final void disableUndoRedo() {
        // INVISIBLE keeps the undo/redo layout's space while hiding it.
        mUnDoReDoLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Refreshes the buttons in every state except NONE and TAG.
     */
    final void processUndoRedo() {
        switch (mEditState) {
            case VIRTUAL:
            case FILTER:
            case BIGEYE:
            case THINFACE:
            case CROP:
            case POSTER:
            case MEIFU:
            case PAINT:
            case STICKER:
            case REMOVEPOX:
                resetUndoRedoView();
                break;
            default:
                break;
        }
    }

    /**
     * Asks UndoRedoManager which directions are available and, in its callback, shows the blue
     * icon and enables a button only when that direction exists.
     */
    protected void resetUndoRedoView() {
        UndoRedoManager.getInstance().hasRedoUndoSync(new UndoRedoManager.HasUnReDoListener() {
            @Override
            public void onTrigger(boolean redo, boolean undo) {
                //redo
                if (redo) {
                    mRedoImageView.setImageResource(R.drawable.edit_base_redo_blue);
                    mRedoImageView.setEnabled(true);
                } else {
                    mRedoImageView.setEnabled(false);
                    mRedoImageView.setImageResource(R.drawable.edit_base_redo);
                }
                //undo
                if (undo) {
                    mUndoImageView.setImageResource(R.drawable.edit_base_undo_blue);
                    mUndoImageView.setEnabled(true);
                } else {
                    mUndoImageView.setImageResource(R.drawable.edit_base_undo);
                    mUndoImageView.setEnabled(false);
                }
            }
        });
    }

    final void initRedoUndo() {
        // Seeds the undo list with the render from before the first edit, only while the list is
        // empty; onStageEdit calls this on every edit, so later edits add nothing here.
        if (UndoRedoManager.getInstance().getUnReDoListSize() == 0) {

            UndoRedoManager.getInstance().addToUndoList(mStage.getGLSurfaceView().getBitmap());
        }
    }

    //endregion

    @Override
    public void onStageClick(Stage stage, float pcX, float pcY) {
        // Only in NONE or STICKER. pcX and pcY are percentages of the stage; showLabelDialog
        // divides them by 100, so a tap at 50, 25 opens the dialog at 0.5, 0.25.
        if (mEditState == State.STICKER || mEditState == State.NONE) {
            // The label dialog opens only while the sticker popup exists and is not showing.
            if (mStickerShowPopup != null && !mStickerShowPopup.isShow) {
                showLabelDialog(pcX, pcY, mLabelData);
            }
            // Taps also clear deletable items in the pool; only when nothing was cleared does the
            // tap leave the sticker state and return to NONE.
            boolean hasSpirit = clearAllDelLabels();
            if (!hasSpirit) {
                if (mEditState == State.STICKER) {
                    hideStickerChoosePopup();
                    resetUndoRedoView();
                }
                resetEditState();
            }
        }
    }

    /**
     * Every state change also calls clearSpiritEditState on the stage.
     */
    private void changeEditState(State newState) {
        mEditState = newState;
        mStage.clearSpiritEditState();
    }

    @Override
    public void onPaintFinish(Bitmap bitmap) {
        // The painted bitmap becomes the stage image with the filter cleared (-1), and the image
        // counts as modified so the next saveEditedImage writes it.
        mIsPhotoModified = true;
        mStage.setFilter(-1);
        mStage.setImage(bitmap);
        resetUndoRedoView();
        resetEditState();
    }

    @Override
    public void onPainterSelectorHidden() {
        // Removes the paint fragment if present, brings the bars back and returns to NONE.
        if (mPaintFragment != null) {
            getFragmentManager().beginTransaction().remove(mPaintFragment).commitAllowingStateLoss();
            mPaintFragment = null;
        }

        doFlyInAnimation();
        resetUndoRedoView();
        resetEditState();
    }
    //endregion

    //region save
    ////////save
    protected void startSave() {
        // Posted to the UI thread so worker threads may call it; mInSave keeps a second call from
        // opening another progress dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!mInSave) {
                    mInSave = true;
                    showProgressDialog(true);
                }
            }
        });
    }

    protected void endSave(final boolean success) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs only when startSave set mInSave; clearing it before onDone lets onDone's
                // finish() pass the finish override.
                if (mInSave) {
                    mInSave = false;
                    hiddenProgressDialog();
                    if (success) {
                        onDone();
                    } else {
                        saveFailed();
                    }
                }
            }
        });
    }

    final void saveFailed() {
    }

    //endregion

    //region final data

    final void onDone() {
        Uri uri;

        // Types 3, 4 and 5 build a shareadd URI with the type and, when both are set, tag_id and
        // tag_name, each passed through Uri.encode so a name like "a b" becomes a%20b; types 0, 1
        // and 2 build an ordercomment URI; any other type shows a toast and returns.
        if (3 == publishType || 5 == publishType || 4 == publishType) {
            if (!TextUtils.isEmpty(tagId) && !TextUtils.isEmpty(tagName)) {
                uri = Uri.parse("amcustomerurl://shareadd?type=" + publishType + "&tag_id=" + Uri.encode(tagId) + "&tag_name=" + Uri.encode(tagName));
            } else {
                uri = Uri.parse("amcustomerurl://shareadd?type=" + publishType);
            }
        } else {
            if (publishType == 0 || 2 == publishType || 1 == publishType) {
                uri = Uri.parse("amcustomerurl://ordercomment?type=" + publishType);
            } else {
                ToastUtils.showToast(EditImplActivity.this, getString(R.string.publish_type_unknown));
                return;
            }
        }

        IEditor iEditor = null;
        if (mImageDataPool != null) {
            for (int i = 0; i < mImageDataPool.getCount(); i++) {
                EditedImageData data = mImageDataPool.getImageData(i).mEditedImage;

                submitEditInfo(data);
            }
        }
        // 关闭和图片选择相关的页面
        Intent finishAll = new Intent();
        finishAll.setAction("finish_image_picker_activity");
        sendBroadcast(finishAll);

        // The background drawable is handed on through BlurDrawableManager for the next screen.
        BlurDrawableManager.getInstance().attachDrawable(mCurrentDrawable);

        if (mImageDataPool != null) {
            iEditor = mImageDataPool.convert2IEditor();
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // A re-edit returns only the first edited item plus its original position; a new edit
        // returns the whole editor when one could be built.
        if (mIsReediting) {
            intent.putExtra("jalvatro_imgeedit_data_item", (Parcelable) iEditor.getEditedData().get(0));
            intent.putExtra("jalvatro_imgeedit_data_item_position", reeditPosition);
        } else {
            if (iEditor != null) {
                intent.putExtra("transfer_edit_flag", (Parcelable) iEditor);
            }
        }
        intent.putExtra("jalvatro_publish_type", publishType);
        startActivity(intent);
        // 回收掉无用的内存
        System.gc();
        // mInSave is already false when onDone runs from endSave, so this finish() takes effect.
        finish();
    }

    private void submitEditInfo(EditedImageData editedImageData) {
        StringBuilder stikersData = new StringBuilder();
        List<StickerData> stikers = editedImageData.getStickerList();
        int stikerSize = stikers == null ? 0 : stikers.size();
        for (int i = 0; i < stikerSize; i++) {
            stikersData.append(stikers.get(i).stickerId);

            if (i != stikerSize - 1) {
                stikersData.append(",");
            }
        }

        StringBuilder tagsData = new StringBuilder();
        List<TagData> tags = editedImageData.getTagList();
        int tagSize = tags == null ? 0 : tags.size();
        for (int i = 0; i < tagSize; i++) {
            tagsData.append(tags.get(i).tagTypeId);
            if (i != tagSize - 1) {
                tagsData.append(",");
            }
        }

        StringBuilder lightlyTagsData = new StringBuilder();
        List<LightlyTagData> lightlytags = editedImageData.getLightlyTagList();
        int lightlytagSize = lightlytags == null ? 0 : lightlytags.size();
        for (int i = 0; i < lightlytagSize; i++) {
            lightlyTagsData.append(lightlytags.get(i).groupId);
            if (i != lightlytagSize - 1) {
                lightlyTagsData.append(",");
            }
        }
    }

    //endregion

    protected void onBackButtonClick() {
        quitConfirm();
    }

    /**
     * Saves every image in the pool on one worker thread, bracketed by startSave and endSave;
     * count is read before the thread starts.
     */
    protected void onDoneButtonClick() {
        if (mImageDataPool != null) {
            int count = mImageDataPool.getCount();

            startSave();
            Thread thread = new Thread(new Runnable() {
                @Override public void run() {
                    for (int i = 0; i < count; i++) {
                        if (mImageDataPool != null) {
                            ImageData imageData = mImageDataPool.getImageData(i);
                            // A null entry ends the whole save with failure; no later image is
                            // processed.
                            if (imageData == null) {
                                endSave(false);
                                return;
                            }
                            byte[] pixelBuf = null;
                            // The middle-state image is the base; processLabel draws the labels
                            // for the image at its original path onto it, and a usable,
                            // non-recycled result replaces it.
                            Bitmap resultBmp = imageData.getMiddleStateImg();
                            if (checkBitmap(resultBmp)) {
                                pixelBuf = new byte[resultBmp.getWidth() * resultBmp.getHeight() * 4];
                                resultBmp.copyPixelsToBuffer(ByteBuffer.wrap(pixelBuf));
                                imageData.getMiddleStateImg().copyPixelsToBuffer(ByteBuffer.wrap(pixelBuf));
                            }

                            Bitmap editedImage = null;


                            if (resultBmp != null) {
                                editedImage = mStage.processLabel(imageData.getOrigImagePath(), resultBmp);
                            }

                            if (editedImage != null && !editedImage.isRecycled()) {
                                resultBmp = editedImage;
                            }

                            imageData.mEditedImage.setRenderBmp(resultBmp);
                            imageData.mEditedImage.setSrcBmp(resultBmp);

                        /*重新创建byte数组*/
                            if (resultBmp != null) {
                                // The buffer is sized at 4 bytes per pixel, so a 1080x1440 render
                                // needs 6,220,800 bytes; it is stored as both the label render and
                                // the render pixels.
                                pixelBuf = new byte[resultBmp.getWidth() * resultBmp.getHeight() * 4];
                                resultBmp.copyPixelsToBuffer(ByteBuffer.wrap(pixelBuf));

                                imageData.mEditedImage.setLabelRenderPixs(pixelBuf);
                                imageData.mEditedImage.setRenderPixs(pixelBuf);
                            }

                            // After saveAttachedRender has written the mixed files, the live stage
                            // is stored in the pool at the currently selected index.
                            int selected = mImageDataPool.getSelected();
                            saveAttachedRender();
                            EditedImageData editImageData = EditorUtils.stageData2EditedImageData(mStage.saveStage());
                            mImageDataPool.update(editImageData, selected);
                        }
                    }
                    // With all images done, endSave(true) leads to onDone on the UI thread.
                    endSave(true);
                }
            });
            thread.start();
        }
    }

    /**
     * The render attached before the save (taken off CurrentEditImageManager, so it is saved once)
     * becomes the stage's mixed files: saveSync draws the stickers and tags over it and writes
     * mixedWithoutTags, mixedWhole and its _bat copy, which saveStage then hands on. Runs on a
     * worker thread (saveSync waits for the UI thread); with nothing attached the stage keeps its
     * paths.
     */
    final void saveAttachedRender() {
        Bitmap render = CurrentEditImageManager.getInstance().detachBitmap();
        if (render != null) {
            try {
                mStage.saveSync(TransformerConst.IMAGE_MIXED_FOLDER_PATH, render);
            } catch (InterruptedException e) {
                MGVegetaGlass.instance().event("90000012", "e", ErrorLogUtil.getStackTrace(e));
            }
        }
    }

    /**
     * A bitmap is usable only if it is non-null, at least 1x1 and not recycled.
     */
    final boolean checkBitmap(Bitmap bmp) {
        return (bmp != null && bmp.getWidth() >= 1 && bmp.getHeight() >= 1 && !bmp.isRecycled());
    }

    //region activityresult onPause..
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 258 returns a picked sticker under sticker_data_picked, which is placed on the
        // stage.
        if (requestCode == 258) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    StickerData getStickerData = (StickerData) data.getParcelableExtra("sticker_data_picked");
                    mStage.addSticker(getStickerData, true);
                }
            }
        } else if (requestCode == REQUEST_CODE_ADD_LABEL) {
            if (resultCode == RESULT_OK && data != null) {
                LabelData labelData = (LabelData) data.getParcelableExtra("add_label_data");
                if (labelData != null) {
                    //添加标签
                    if (TextUtils.isEmpty(labelData.id)) {
                        labelData.onItemClickListener = onItemClickListener;
                        mStage.addLabel(labelData);
                    } else {
                        if (TextUtils.isEmpty(labelData.tagInfo.brand.name)) { //为空则清除之前数据
                            mStage.delateLable(labelData);
                        } else {
                            mStage.updateLable(labelData);
                        }
                    }
                    changeTip(View.VISIBLE);

                    // The stage is written back to the pool so the label change survives image
                    // switches and saves.
                    int selected = mImageDataPool.getSelected();
                    EditedImageData editImageData = EditorUtils.stageData2EditedImageData(mStage.saveStage());
                    mImageDataPool.update(editImageData, selected);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        // Calls made while a save runs are dropped, so quitConfirm and the picker jump cannot
        // close the screen under a running save.
        if (!mInSave) {
            super.finish();
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onDestroy() {
        // The undo folder, middle-state images, asset databases and the sticker load service are
        // cleaned every time; the receiver is unregistered only when the pool exists, matching
        // where onCreate registered it.
        UndoRedoManager.getInstance().clearUndoRedoFolder();
        clearAllMiddleStateImg();

        if (mImageDataPool != null) {
            unregisterReceiver(mOperationModifyReceiver);
        }
        AssetsDatabaseManager.closeAllDatabase();
        stopStickerLoadService();
        super.onDestroy();
    }
    //endregion

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always goes through quitConfirm and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            quitConfirm();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Finds the containers, builds the tag overlays, creates the stage for the selected image,
     * then the bottom bars and thumbnails; the overlays must exist before updateStage, as
     * recreateStage checks the tutorial view.
     */
    private void setupView() {
        addMask();
        mTopLayout = (RelativeLayout) findViewById(R.id.top_layout);
        mImageEditContainer = (ViewGroup) findViewById(R.id.image_edit_container);
        mImageEditContainer.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                hideStickerChoosePopup();
            }
        });
        initTagCategoriesView();
        initTagTutorialView();
        if (mImageDataPool != null) {
            // Building the selected image also brings the bars in once the build succeeds.
            updateStage(mImageDataPool.getSelected(), new IStageUpdateListener() {
                @Override public void onUpdated(int position) {
                    doFlyInAnimation();
                }
            });
        }
        mEditMannerBottomBar = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.view_image_edit_bottom_bar, mBottomBar, false);
        mBottomBar.addView(mEditMannerBottomBar);
        mDisplayOriginImageButton = findViewById(R.id.display_origin_image);
        initEditMannerChooseView(); //图片编辑方式选择场景时的下方
        initMeiYanManner();
        initThumbnailView(); //上方
        final RelativeLayout containerAndSeekBarLayout = (RelativeLayout) findViewById(R.id.image_container_and_seekbar_layout);
        final RelativeLayout.LayoutParams containerAndSeekBarLayoutOrigParams = (RelativeLayout.LayoutParams) containerAndSeekBarLayout.getLayoutParams();
        containerAndSeekBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                containerAndSeekBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // The tutorial shows only the first time; showTagTutorial stores the flag.
        if (!TSPreferenceManager.getInstance().getBoolean(TransformerStateUtil.HAS_SHOW_TAG_TOTOURIAL, false)) {
            showTagTutorial();
        }
    }

    /**
     * Slides the bar left by its width in 300 ms, swaps to the main-bar adapter at the end, then
     * slides it in from the right and keeps the end position; a 1080 px bar goes from 0 to -1080,
     * then from 1080 to 0.
     */
    protected void changeToNormalEdit() {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0, -mEditMannerChooseView.getMeasuredWidth(), 0, 0);
        translateAnimation.setDuration(300);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mEditMannerChooseView.setAdapter(mImageEditMannerAdapter);
                TranslateAnimation translateAnimation2 = new TranslateAnimation(
                        mEditMannerChooseView.getMeasuredWidth(), 0, 0, 0);
                translateAnimation2.setDuration(300);
                translateAnimation2.setFillAfter(true);
                mEditMannerChooseView.setAnimation(translateAnimation2);
                translateAnimation2.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mEditMannerChooseView.startAnimation(translateAnimation);
    }

    /**
     * Swaps to the beauty adapter first, then slides the bar in from the left over 300 ms.
     */
    protected void changeToMeiYanEdit() {
        mEditMannerChooseView.setAdapter(mMeiYanMannerAdapter);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                -mEditMannerChooseView.getMeasuredWidth(), 0, 0, 0);
        translateAnimation.setDuration(300);
        mEditMannerChooseView.setAnimation(translateAnimation);
        translateAnimation.start();
    }

    private void initTagCategoriesView() {
        // Inflated unattached; MsgHandler's SHOW_* cases add a category view to the container, and
        // a tap on one posts the matching MSG_ADD_* message.
        mTagCategories = LayoutInflater.from(this).inflate(R.layout.view_lable_choose, mImageEditContainer, false);
        mTagCategoriesLy = mTagCategories.findViewById(R.id.tag_categories_layout);

        mDescriptionView = mTagCategories.findViewById(R.id.description_layout);
        mDescriptionView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mHandler.sendEmptyMessage(MSG_ADD_DESCRIPTION_TAG);
            }
        });

        mPeopleView = mTagCategories.findViewById(R.id.people_name_layout);
        mPeopleView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mHandler.sendEmptyMessage(MSG_ADD_PEOPLE_TAG);
            }
        });

        mBrandView = mTagCategories.findViewById(R.id.brand_layout);
        mBrandView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mHandler.sendEmptyMessage(MSG_ADD_BRAND_TAG);
            }
        });

        // The click dot is inflated unattached and animated by LightlyTagDotAnimator.
        mClickDotView = LayoutInflater.from(this).inflate(R.layout.view_tag_click_dot, mImageEditContainer, false);
        mClickDotScale = mClickDotView.findViewById(R.id.clickdot_scale);
        mClickDotSpread[0] = mClickDotView.findViewById(R.id.clickdot_spread1);
        mClickDotSpread[1] = mClickDotView.findViewById(R.id.clickdot_spread2);
        mClickDotAnimator = new LightlyTagDotAnimator(mClickDotScale, mClickDotSpread);
    }

    private void initTagTutorialView() {
        mTagTutorialView = LayoutInflater.from(this).inflate(R.layout.view_tag_tutorial, mImageEditContainer, false);
        mTagTutorialAnim = AnimationUtils.loadAnimation(EditImplActivity.this, R.anim.tag_tutorial);
        mTagTutorialDotView = mTagTutorialView.findViewById(R.id.tag_tutorial_dot);
        mTagTutorialAnim = AnimationUtils.loadAnimation(EditImplActivity.this, R.anim.tag_tutorial);
    }

    private void hideTagTutorial() {
        // The tutorial counts as shown exactly while it has a parent; hiding removes it from
        // whichever parent holds it.
        if (mTagTutorialView.getParent() != null) {
            ((ViewGroup) mTagTutorialView.getParent()).removeView(mTagTutorialView);
        }
    }

    private void showTagTutorial() {
        // Adds the tutorial full size with a fade-in, starts the dot animation when both exist and
        // records that it has been shown; does nothing if it is already attached.
        if (mTagTutorialView.getParent() == null) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mImageEditContainer.addView(mTagTutorialView, layoutParams);
            mTagTutorialView.startAnimation(AnimationUtils.loadAnimation(EditImplActivity.this, R.anim.alpha_in));
            if (mTagTutorialDotView != null && mTagTutorialAnim != null) {
                mTagTutorialDotView.startAnimation(mTagTutorialAnim);
            }
            TSPreferenceManager.getInstance().putBoolean2(TransformerStateUtil.HAS_SHOW_TAG_TOTOURIAL, true);
        }
    }

    private boolean isTagTutorialShown() {
        return mTagTutorialView.getParent() != null;
    }

    /**
     * Asks the pool to clear its deletable items, refreshes the thumbnails when something was
     * cleared and returns whether anything was.
     */
    final boolean clearAllDelLabels() {
        boolean hasSpirit = false;
        if (mImageDataPool != null) {
            hasSpirit = mImageDataPool.clearAllDeletable();
            if (hasSpirit) {
                mThumbnailAdapter.notifyDataSetChanged();
            }
        }
        return hasSpirit;
    }

    private void initEditMannerChooseView() {
        // Horizontal list over mEditMannerList; the adapter posts MSG_EDIT_MANNER_CLICK to
        // mHandler.
        mEditMannerChooseView = (RecyclerView) mEditMannerBottomBar.findViewById(R.id.edit_manner_choose_bar);
        initEditMannerBarData();
        mImageEditMannerAdapter = new EditMannerAdapter(this, mEditMannerChooseView, mEditMannerList, mHandler, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mEditMannerChooseView.setLayoutManager(layoutManager);
        mEditMannerChooseView.setAdapter(mImageEditMannerAdapter);
    }

    private void initMeiYanManner() {
        // Built after the main bar because it reuses mEditMannerChooseView; it is attached only
        // when changeToMeiYanEdit swaps it in.
        initMeiYanEditMannerData();
        mMeiYanMannerAdapter = new
                EditMannerAdapter(this, mEditMannerChooseView,
                mMeiYanMannerList, mHandler, 1);
    }

    private void initEditMannerBarData() {

        // Adds label, sticker and filter in that order; each call appends again, so it runs once
        // from initEditMannerChooseView.
        if (mEditMannerList != null) {
            mEditMannerList.add(new EditMannerData(getResources()
                    .getString(R.string.life_label), R.drawable.ic_addtag_unselect));
            mEditMannerList.add(new EditMannerData(getResources()
                    .getString(R.string.life_image_edit_sticker_button_text), R.drawable.icon_sticker_unselect));
            mEditMannerList.add(new EditMannerData(getResources()
                    .getString(R.string.life_image_edit_filter_button_text), R.drawable.ic_filter_unselect));
        }
    }

    private void initMeiYanEditMannerData() {
        if (mMeiYanMannerList != null) {
            mMeiYanMannerList.add(new EditMannerData(getResources()
                    .getString(R.string.life_meiyan_back), R.drawable.icon_close_meiyan));
            mMeiYanMannerList.add(new EditMannerData(getResources()
                    .getString(R.string.life_one_key_beauty), R.drawable.life_transformer_onekey_beauty));
            mMeiYanMannerList.add(new EditMannerData(getResources()
                    .getString(R.string.life_remove_pox), R.drawable.remove_pox_icon));
        }
    }

    @Override
    protected void initTopbarLeftButton() {
        ImageButton leftButton = (ImageButton) findViewById(R.id.transformer_topbar_left_button);
        leftButton.setImageResource(R.drawable.transformer_back_button);
        leftButton.setOnClickListener(this);
    }

    @Override
    protected void initTopbarRightButton() {
        TextView rightTextButton = (TextView) findViewById(R.id.transformer_topbar_right_text_button);
        rightTextButton.setText(R.string.life_next_step_text);
        rightTextButton.setOnClickListener(this);
    }

    @Override
    protected void initTopbarTitle() {
        if (isNoNeedShowThumbnail()) {
            TextView title = (TextView) findViewById(R.id.transformer_topbar_title);
            title.setVisibility(View.GONE);
            title.setText(R.string.life_image_edit_topbar_title);
        }
    }

    /**
     * Thumbnails are hidden with no pool, no images, or one image when picking more is not
     * allowed; with two images, or one image and picking allowed, they are shown.
     */
    private boolean isNoNeedShowThumbnail() {
        return mImageDataPool == null || mImageDataPool.getCount() < 1
                || (mImageDataPool.getCount() == 1 && !mEnablePickImage);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        IEditor iEditor = null;
        // The live stage is stored into the pool first, so the parcelled editor includes edits not
        // yet saved; the keys written match those onCreate reads on the saved-state path.
        EditedImageData editedImageData = EditorUtils.stageData2EditedImageData(mStage.saveStage());
        if (editedImageData != null && mImageDataPool != null) {
            mImageDataPool.update(editedImageData, mImageDataPool.getSelected());
        }
        if (mImageDataPool != null) {
            iEditor = mImageDataPool.convert2IEditor();
        }

        if (iEditor != null) {
            outState.putParcelable("transfer_edit_flag", (Parcelable) iEditor);
        }
        outState.putBoolean(EDIT_REEDITING_FLAG, mIsReediting);
        outState.putString("edit_jump_uri_flag", mJumpUri);
        outState.putBoolean("edit_pick_image_flag", mEnablePickImage);
        outState.putInt("image_count_in_publish", mImageCountInPublishing);
        outState.putInt("jalvatro_imgeedit_data_item_position", reeditPosition);
        outState.putInt("image_count_limit_flag", mImageCountLimit);
        outState.putInt("jalvatro_publish_type", publishType);
        if (!TextUtils.isEmpty(tagId) && !TextUtils.isEmpty(tagName)) {
            outState.putString("transformer_share_good_tag_name", tagName);
            outState.putString("transformer_share_good_tag_id", tagId);
        }
        outState.putSerializable("lable_data", mLabelData);
        super.onSaveInstanceState(outState);
    }

    private void clearAllMiddleStateImg() {
        // Runs on its own thread, so callers do not wait for the pool to drop its middle-state
        // images.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mImageDataPool != null) {
                    mImageDataPool.clearAllMiddleStateImg();
                }
            }
        }).start();

    }

    /**
     * Called with the pool's selected index once updateStage's build succeeds.
     */
    interface IStageUpdateListener {
        void onUpdated(int position);
    }

    private void initThumbnailView() {
        // Hidden strips skip the adapter, so mThumbnailAdapter stays null.
        if (isNoNeedShowThumbnail()) {
            findViewById(R.id.transform_top_thumbnail_lyt).setVisibility(View.GONE);
            return;
        }
        RecyclerView thumbnailRecyclerView = (RecyclerView) findViewById(R.id.transformer_topbar_thumnail);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        thumbnailRecyclerView.setLayoutManager(llm);
        mThumbnailAdapter = new ThumbnailAdapter(this, mImageDataPool,
                mEnablePickImage, mImageCountInPublishing, mImageCountLimit);
        mThumbnailAdapter.setThumbnailListener(new ThumbnailAdapter.ThumbnailListener() {
            @Override public void onSelected(int oldPos, int newPos) {
                changeTip(View.GONE);
                if (mImageDataPool != null && newPos >= 0 && newPos < mImageDataPool.getCount()) {
                    int oldSelected = oldPos;
                    // A negative oldPos falls back to the pool's selection: oldPos -1 with
                    // selection 2 saves image 2.
                    if (mImageDataPool.getSelected() >= 0 && oldPos < 0) {
                        oldSelected = mImageDataPool.getSelected();
                    }
                    mImageDataPool.setSelected(newPos);
                    // Only in NONE or STICKER is the old image saved, and the stage is rebuilt for
                    // the new one after that save reports back.
                    if (oldSelected != newPos && (mEditState == State.NONE || mEditState == State.STICKER)) {
                        saveEditedImage(oldSelected, new ISaveEditedImageListener() {
                            @Override public void onSaved(int position) {
                                updateStage(newPos, null);
                            }
                        }, false);
                    }
                }

            }

            public void onAddImgBtnClicked() {
                // Adding images works only in NONE with the main bar visible; it reopens the
                // picker with the counts and earlier selection, then closes this screen.
                if (mEditState != State.NONE || mEditMannerBottomBar.getVisibility() != View.VISIBLE) {
                    return;
                }
                Intent intent = new Intent(EditImplActivity.this, ImagePickerImplActivity.class);
                intent.putExtra("image_count_in_publish", mImageCountInPublishing);
                intent.putExtra("image_count_limit_flag", mImageCountLimit);
                if (mSelectedImagePath != null) {
                    intent.putExtra("transformer_prepare_select_img", mSelectedImagePath);
                }
                if (mAlbumPath != null) {
                    intent.putExtra("transformer_prepare_album_path", mAlbumPath);
                }
                startActivity(intent);
                finish();
            }
        });
        mThumbnailAdapter.setSaveEdittingImageListener(new ThumbnailAdapter.SaveEdittingImageListener() {
            // The current render is handed to CurrentEditImageManager; onSelected's save of the
            // old image takes it.
            @Override public void save() {
                CurrentEditImageManager.getInstance().attachBitmap(mStage.getGLSurfaceView().getBitmap());
            }
        });
        thumbnailRecyclerView.setAdapter(mThumbnailAdapter);
        thumbnailRecyclerView.scrollToPosition(0);
    }

    final void updateStage(int index, final IStageUpdateListener listener) {
        // Out-of-range indexes are ignored. Popups are reset and hidden and a new stage is built
        // from the image's edited data and middle-state image.
        if (mImageDataPool != null && index >= 0 && index <= mImageDataPool.getCount() - 1) {
            resetFilterSliderShow();
            hideFilterSlideShow();
            hideMeifuSlideShow();
            hideStickerChoosePopup();
            recreateStage();
            addMask();
            ImageData imageData = mImageDataPool.getImageData(index);
            EditedImageData editedImageData = mImageDataPool.getImageData(index).mEditedImage;
            mStage.setBackgroundColor(Color.parseColor("#333333"));
            // The progress dialog opens here and closes in either build callback.
            showProgressDialog(true);
            mStage.build(editedImageData, new Stage.OnBuildListener() {
                @Override
                public void onBuildFail() {
                    onHideProgress();
                }

                @Override
                public void onBuildSuccess() {
                    onHideProgress();
                    if (listener != null) {
                        // The listener receives the pool's selected index, not the index passed
                        // in.
                        listener.onUpdated(mImageDataPool.getSelected());
                    }
                    if (mIsReediting) {
                        changeTip(View.VISIBLE);
                    }
                    hideTagTutorial();
                }
            }, imageData.getMiddleStateImg());
            mStage.setOnStageClickListener(this);
        }
    }

    final void recreateStage() {
        // The old stage is dropped and a new Stage4Edit takes its place, so every listener below
        // is set on the new instance.
        mImageEditContainer.removeView(mStage);
        mStage = new Stage4Edit(this, true);

        FrameLayout.LayoutParams sLayoutParams
                = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        sLayoutParams.gravity = Gravity.CENTER;

        // keep the tag tutorial above the new stage
        boolean showTagTutorial = false;
        if (mTagTutorialView != null && mTagTutorialView.getParent() != null) {
            showTagTutorial = true;
            ((ViewGroup) mTagTutorialView.getParent()).removeView(mTagTutorialView);
        }

        mImageEditContainer.addView(mStage);


        if(showTagTutorial) {
            showTagTutorial();
        }

        mStage.setOnStageEditListener(new Stage.OnStageEditListener() {
            @Override
            public void onStageEdit() {
                // Any stage edit marks the image modified and seeds undo; in NONE the undo/redo
                // layout is hidden.
                mIsPhotoModified = true;
                initRedoUndo();
                if (mEditState == State.NONE) {
                    disableUndoRedo();
                }
            }
        });

        mStage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the stage still handles it
                // itself.
                return false;
            }
        });

        /*贴纸选中监听*/
        mStage.setOnStickerChosedListener(new Stage.OnStickerStateChangeListener() {
            @Override
            public void onStickerChoosed(boolean chosed) {
                // Choosing a sticker hides the filter and beauty popups and enters STICKER;
                // releasing it hides the sticker popup and refreshes the undo/redo buttons.
                if (chosed) {
                    hideFilterSlideShow();
                    hideMeifuSlideShow();
                    showStickerChoosePopup();
                    changeEditState(State.STICKER);
                } else {
                    hideStickerChoosePopup();
                    resetUndoRedoView();
                }
            }
        });

        /*更新可编辑状态监听tag|贴纸*/
        mStage.setOnStickerOperationListener(new Stage.OnStickerOperationListener() {
            @Override
            public void onStickerOperationBegin() {
                // While a sticker is being moved the popup is hidden and the buttons refreshed; at
                // the end the popup returns and undo/redo is hidden again.
                hideStickerChoosePopup();
                resetUndoRedoView();
            }

            @Override
            public void onStickerOperationEnd() {
                showStickerChoosePopup();
                disableUndoRedo();
            }
        });

        // A new stage starts unmodified, so saveEditedImage does no work until the next edit.
        mIsPhotoModified = false;

    }

    final void updatedThumbnail(int position) {
        // Bounds-checked refresh of one thumbnail; does nothing without an adapter.
        if (mThumbnailAdapter != null && position >= 0 && position < mThumbnailAdapter.getThumbnailCount()) {
            mThumbnailAdapter.notifyItemChanged(position);
        }
    }

    protected void saveEditedImage(final int position, final ISaveEditedImageListener listener, final boolean changeState) {
        // Unmodified images call the listener at once on the caller's thread. Otherwise labels are
        // hidden and a worker draws them into the middle-state image, stores pixels and stage data
        // at position, then calls back on the UI thread.
        if (!mIsPhotoModified) {
            if (listener != null) {
                listener.onSaved(position);
            }
        } else {
            mStage.hideAllLabels();
            final long start = System.nanoTime();
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    if (mImageDataPool != null) {
                        ImageData imageData = mImageDataPool.getImageData(position);
                        if (imageData == null) {
                            // endSave does nothing unless startSave ran, because it checks
                            // mInSave.
                            endSave(false);
                        } else {

                            byte[] pixelBuf = null;

                            Bitmap resultBmp = imageData.getMiddleStateImg();
                            if (checkBitmap(resultBmp)) {
                                pixelBuf = new byte[resultBmp.getWidth() * resultBmp.getHeight() * 4];
                                resultBmp.copyPixelsToBuffer(ByteBuffer.wrap(pixelBuf));
                                imageData.getMiddleStateImg().copyPixelsToBuffer(ByteBuffer.wrap(pixelBuf));
                            }

                            Bitmap editedImage = null;

                            if (resultBmp != null) {
                                editedImage = mStage.processLabel(imageData.getOrigImagePath(), resultBmp);
                            }

                            if (editedImage != null && !editedImage.isRecycled()) {
                                resultBmp = editedImage;
                            }

                            imageData.mEditedImage.setRenderBmp(resultBmp);
                            imageData.mEditedImage.setSrcBmp(resultBmp);

                            /*重新创建byte数组*/
                            if (resultBmp != null) {
                                pixelBuf = new byte[resultBmp.getWidth() * resultBmp.getHeight() * 4];
                                resultBmp.copyPixelsToBuffer(ByteBuffer.wrap(pixelBuf));

                                imageData.mEditedImage.setLabelRenderPixs(pixelBuf);
                                imageData.mEditedImage.setRenderPixs(pixelBuf);
                            }

                            saveAttachedRender();
                            EditedImageData editImageData = EditorUtils.stageData2EditedImageData(mStage.saveStage());

                            // Stored at position, the index passed in, not the current selection.
                            mImageDataPool.update(editImageData, position);

                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onSaved(position);

                                        // changeState is true only from gotoNext, which returns to
                                        // NONE after the save.
                                        if (changeState) {
                                            resetEditState();
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            });
            thread.start();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles two kinds of return: a picker result carrying transfer_picker_flag, or a crop
        // result flagged by image_crop_finish.
        if (intent != null) {
            mLabelData = (LabelData) intent.getSerializableExtra("lable_data");
            IPicker iPicker = (IPicker) intent.getParcelableExtra("transfer_picker_flag");
            if (iPicker != null) {
                IEditor iEditor = new EditorImpl(iPicker.isGoods());
                iEditor.convertIPicker(iPicker);
                if (isIEditorHasData(iEditor) && mImageDataPool != null) {
                    boolean cropSelectedImage = intent.getBooleanExtra("crop_selected_image", false);
                    // With crop_selected_image, each listed index is replaced in the pool, and
                    // when it is the selected one the stage is cleared and rebuilt for it.
                    if (cropSelectedImage) {
                        List<Integer> indexs = iPicker.getImageIndexNeedCrop();
                        if (indexs != null && indexs.size() > 0) {
                            List<EditedImageData> editedImageDatas = iEditor.getEditedData();
                            for (int i = 0; i < indexs.size(); i++) {
                                int index = indexs.get(i);
                                mImageDataPool.update(editedImageDatas.get(index), index);
                                if (index == mImageDataPool.getSelected()) {
                                    clearAllSpirits();
                                    updateStage(index, null);
                                }
                            }
                        }
                    } else {
                        List<EditedImageData> imageDataList = iEditor.getEditedData();
                        if (imageDataList != null && !imageDataList.isEmpty()) {
                            // Otherwise the new images are appended and the thumbnail at the count
                            // taken before appending is selected.
                            int oldCount = mThumbnailAdapter.getThumbnailCount();
                            mImageDataPool.add(imageDataList);

                            mThumbnailAdapter.selectThumbnail(oldCount);
                        }
                    }
                    if (mThumbnailAdapter != null) {
                        mThumbnailAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                int result = intent.getIntExtra("image_crop_finish", -1);
                // A finished crop takes its bitmap from CropBitmapManager as the new stage image
                // with the filter cleared and marks the image modified.
                if (result == 1) {
                    mIsPhotoModified = true;
                    mStage.setFilter(-1);
                    Bitmap bitmap = CropBitmapManager.getInstance().detachBitmap();
                    mStage.setImage(bitmap);
                    resetUndoRedoView();
                    resetEditState();
                }
            }
        }
    }

    private void clearAllSpirits() {
        // Removes tags, lightly tags and stickers from the stage; labels are left in place.
        mStage.clearAllTags();
        mStage.clearAllLightlyTags();
        mStage.clearAllStickers();
    }

    protected void quitConfirm() {
        // Re-editing just closes; a new edit reopens the picker with the counts, jump URI, publish
        // type, tag pair, goods flag and earlier selection, then closes.
        if (mIsReediting) {
            finish();
        } else {
            Intent intent = new Intent(EditImplActivity.this, ImagePickerImplActivity.class);
            intent.putExtra("image_count_in_publish", mImageCountInPublishing);
            intent.putExtra("image_count_limit_flag", mImageCountLimit);
            intent.putExtra("edit_jump_uri_flag", mJumpUri);
            intent.putExtra("jalvatro_publish_type", publishType);
            if (!TextUtils.isEmpty(tagId) && !TextUtils.isEmpty(tagName)) {
                intent.putExtra("transformer_share_good_tag_name", tagName);
                intent.putExtra("transformer_share_good_tag_id", tagId);
            }
            if (mImageDataPool != null) {
                IEditor iEditor = mImageDataPool.convert2IEditor();
                if (iEditor != null) {
                    intent.putExtra("transfer_goods_flag", iEditor.isGoods());
                }
            } else {
                intent.putExtra("transfer_goods_flag", false);
            }
            if (mSelectedImagePath != null) {
                intent.putExtra("transformer_prepare_select_img", mSelectedImagePath);
            }
            if (mAlbumPath != null) {
                intent.putExtra("transformer_prepare_album_path", mAlbumPath);
            }

            startActivity(intent);
            finish();
        }
    }

    /**
     * 页面代理
     */
    @Override
    public void onShowProgress() {
        showProgressDialog(true);
    }

    @Override
    public void onHideProgress() {
        hiddenProgressDialog();
    }

    //Crop

    @Override
    public void onCropDone(int result, Bitmap bitmap) {
        // Result 1 removes the fragment, pushes the cropped bitmap onto the undo list, refreshes
        // the buttons and clears spirits; any result sets the bitmap as the image and returns to
        // NONE.
        if (result == 1) {
            onCropCompleted();
            UndoRedoManager.getInstance().addToUndoList(bitmap);
            processUndoRedo();
            clearAllSpirits();
        }

        mStage.setImage(bitmap);
        doFlyInAnimation();
        resetEditState();
    }

    @Override
    public void onCropClose(int result) {
        // Result 1 removes the crop fragment; the image is left unchanged either way.
        if (result == 1) {
            onCropCompleted();
        }

        doFlyInAnimation();
        resetEditState();
    }

    @Override
    public String getImagePathToCrop() {
        return getSelectedOrigImagePath();
    }

    /**
     * Brings both bars in without touching mEffectAnimating.
     */
    protected void doFlyInAnimation() {
        flyInTopBar();
        flyInBottomBar();
    }

    protected void doFlyOutAnimation(String needSwitchButton) {
        // mEffectAnimating blocks undo and redo until flyOutBottomBar's end clears it.
        mEffectAnimating = true;
        flyOutTopBar();
        flyOutBottomBar(needSwitchButton);
    }

    final void setBlurBg(String path, int degree) {
        mViewBg.setBackgroundColor(Color.WHITE);
    }

    //region onItemClickListener
    LabelData mLabelData;
    /**
     * Integer.MIN_VALUE marks that the first layout has not yet recorded the root's bottom.
     */
    int mRootBottom = Integer.MIN_VALUE;

    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The first layout records the bottom. Later, a bottom above that value scrolls the
            // root up by 0.85 of the screen width (918 px on a 1080 px wide screen); any other
            // bottom scrolls it back to 0.
            if (mRootBottom == Integer.MIN_VALUE) {
                mRootBottom = mTopLayout.getBottom();
            } else {
                int currentRootBottom = mTopLayout.getBottom();
                int moveY = 0;
                if (currentRootBottom != mRootBottom) {
                    if (currentRootBottom < mRootBottom) {
                        moveY = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
                    }
                }
                mTopLayout.scrollTo(0, moveY);
            }
        }
    };
    //endregion

    protected State mEditState = State.NONE;

    /**
     * Initialized with the instance, before onCreate, so views and popups built during setup can
     * already post to it.
     */
    protected Handler mHandler = new MsgHandler(this);

    /**
     * The edit mode on screen; NONE is the plain stage with the main bar, and processUndoRedo and
     * onStageClick branch on it.
     */
    enum State {
        NONE,               // null
        TAG,                // state for tag
        FILTER,             // state for normal filter
        VIRTUAL,            // state for virtual
        BIGEYE,             // state for bigeye
        THINFACE,           // state for thinface
        CROP,               // state for crop
        PAINT,              // state for paint
        MEIFU,              // state for meifu
        STICKER,            // state for sticker
        REMOVEPOX,          // state for removepox
        POSTER              // state for poster
    }

    final void changeTip(int vis) {
        // Does nothing before the stage exists. GONE hides the tip and returns; otherwise the text
        // depends on hasLabel.
        if (null == mStage) return;

        RelativeLayout rlTip = (RelativeLayout) findViewById(R.id.rl_tip);
        rlTip.setVisibility(vis);
        if (vis == View.GONE) {
            return;
        }

        if (vis == View.VISIBLE) {
            rlTip.setVisibility(View.VISIBLE);
        }
        TextView textView = (TextView) findViewById(R.id.tv_tip);
        TextView tvTip2 = (TextView) findViewById(R.id.tv_tip2);
        if (hasLabel()) {
            // The span covers index 2 up to 3, replacing one character of the first line with the
            // icon_red drawable.
            ImageSpan span = new ImageSpan(this, R.drawable.icon_red);
            SpannableString tip = new SpannableString("长按可移动标签位置");
            tip.setSpan(span, 2, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(tip);
            tvTip2.setText("点击图片，可继续添加标签");
            textView.setVisibility(View.VISIBLE);
            tvTip2.setVisibility(View.VISIBLE);
        } else {
            textView.setText("点击图片，添加商品信息");
            textView.setVisibility(View.VISIBLE);
            tvTip2.setVisibility(View.GONE);
        }
    }

    /**
     * Only onSuccess acts, filling the sticker popup; the error callbacks leave it as is.
     */
    private HttpCallBackBiz<StickerResp> httpCallBackBiz = new HttpCallBackBiz<StickerResp>() {
        public void onError(Object o, int i) {
        }

        public void onFailure(int statusCode) {
        }

        public void onSuccess(StickerResp stickerResp) {
            mStickerShowPopup.setData(stickerResp);
        }

        public void onFail(Exception e) {
        }
    };

    public void stopStickerLoadService() {
        // An explicit intent by package and action stops the sticker load service.
        Intent stopIntent = new Intent();
        stopIntent.setPackage(getPackageName());
        stopIntent.setAction("startStickerLoadService");
        stopService(stopIntent);
    }

    private void initStickerAbout() {
        // The popup is created before the callback is set and the request sent, so onSuccess
        // always has a popup to fill.
        stickerUtil = new StickerUtil(this);
        stickerUtil.checkFileNum(TransformerConst.LOCAL_STICKER_PATH);
        mStickerShowPopup = new StickerShowPopup(this, mHandler);
        stickerUtil.setHttpCallBackBiz(httpCallBackBiz);
        stickerUtil.requestStickerData();
    }

    //点标签后的回调
    public ImageLabelListener$OnItemClickListener onItemClickListener = new ImageLabelListener$OnItemClickListener() {
        @Override public void onClickLabel(LabelData labelData, String imagePath) {
            if (labelData == null) {
                return;
            }
            // Label positions are fractions; multiplying by 100 gives the percentages
            // showLabelDialog expects, so x 0.42 becomes 42 and back to 0.42.
            showLabelDialog(labelData.position.x * 100, labelData.position.y * 100, labelData);
        }

        // Brand and location taps are not acted on while editing.
        @Override public void clickBrand(String name, String id) {
        }

        @Override public void clickLocation(String name, String id) {
        }

        public void onItemLabelDelete(final LabelData labelData) {
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    stickerUtil.deleteSticker(labelData);
                    //更新bitmap缓存操作
                    stickerUtil.saveBitmapRef();
                }
            });

        }

        public void onItemLabelChange(final LabelData labelData) {
            //需要更新
            runOnUiThread(new Runnable() {
                // Posted to the UI thread before the stage is touched, then the sticker bitmap
                // references are saved again.
                @Override public void run() {
                    mStage.updateLable(labelData);
                    stickerUtil.saveBitmapRef();
                }
            });

        }
    };

    final void showLabelDialog(float pcX, float pcY, LabelData mLabelData) {
        // Rapid repeated taps are dropped. The tutorial is removed, and the dialog gets the tap as
        // fractions plus the label to edit (null for a new one); its result returns to
        // onActivityResult under REQUEST_CODE_ADD_LABEL.
        if (Utils.isFastDoubleClick()) {
            return;
        }

        if (isTagTutorialShown()) {
            hideTagTutorial();
        }
        Intent start = new Intent(this, AddLabelDialog.class);
        Bundle bundle = new Bundle();
        bundle.putFloat("add_label_x", pcX / 100f);
        bundle.putFloat("add_label_y", pcY / 100f);
        bundle.putParcelable("add_label_data", mLabelData);

        start.putExtras(bundle);

        startActivityForResult(start, REQUEST_CODE_ADD_LABEL);

        TDebug.debug("www", "点击的坐标百分比 pcX:" + pcX + "   pcY" + pcY);
    }
}
