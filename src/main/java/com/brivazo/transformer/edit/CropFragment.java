/*
 * Runs a crop screen that shows images in a ViewPager of crop views and lets the user pick an
 * aspect ratio, rotate, or switch between the whole and the partial picture before saving each
 * crop. There are two entry paths. In the picker path, several prepared image paths are cropped
 * one page at a time; each crop is saved to disk on a worker thread and its path is written back
 * into the picker's array before the pager advances or the next screen starts. In the
 * single-bitmap path, the crop result goes back through CropBitmapManager. The static fields hold
 * the shared fragment, the bar layout type and the background drawable, so a newInstance call must
 * come before the fragment is created. The isDone flag lets only one save run at a time.
 */
package com.brivazo.transformer.edit;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.utils.ScreenTools;
import com.brivazo.transformer.OnCropInteractionListener;
import com.brivazo.transformer.R;
import com.brivazo.transformer.edit.adapter.ImageCropPagerAdapter;
import com.brivazo.transformer.picker.gallery.SeniorCropImageView;
import com.brivazo.transformer.hub.EditorImpl;
import com.brivazo.transformer.hub.IEditor;
import com.brivazo.transformer.hub.IPicker;
import com.brivazo.transformer.hub.TransformerConst;
import com.brivazo.transformer.util.BlurImageUtil;
import com.brivazo.transformer.util.CropBitmapManager;
import com.brivazo.transformer.util.ImageBatFileHelper;
import com.brivazo.transformer.util.TransformerStatisticsManager;
import com.brivazo.transformer.utils.ImageFileOperationHelper;
import com.brivazo.transformersdk.util.ImageOperatorInternal;
import com.brivazo.utils.MGVegetaGlass;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.debug.ErrorLogUtil;
import com.taltedex.amutil.debug.TDebug;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CropFragment
        extends Fragment
        implements View.OnClickListener
{
    /**
     * Key for mJumpUri in the arguments and saved state; the same key is reused as an intent extra
     * when EditImplActivity is launched.
     */
    private static final String JUMP_URI_PARAM = "edit_jump_uri_flag";

    /**
     * Key under which the picker is stored as a Parcelable, both in the bundle and in the intent
     * for EditImplActivity.
     */
    private static final String IPICKER_PARAM = "transfer_picker_flag";

    private static final String CROP_SELECTED_IMAGE_PARAM = "crop_selected_image";

    private static final String ENABLE_ANIMATION = "enable_animation";

    /**
     * Shared instance returned by both newInstance overloads; it is reused until clear() sets it
     * to null, and each call replaces its arguments.
     */
    private static CropFragment fragment;

    /**
     * Chooses between the top-bar and bottom-bar layout in onCreateView; it lives in a static
     * field, not in the bundle, so onSaveInstanceState does not store it.
     */
    private static OPERATOR_BAR_TYPE mBarType;

    /**
     * Background set by the bitmap overload; when it is null, setupViews blurs the first picker
     * image instead.
     */
    private static Drawable mDrawable;

    String mJumpUri;

    IPicker mPicker;

    /**
     * Taken from CropBitmapManager in onCreate; used only when mPicker is null, as the single page
     * of the pager.
     */
    private Bitmap mBitmap;

    OnCropInteractionListener mListener;

    private View mView;

    ViewPager mImageCropPager;

    /**
     * Total rotation in degrees, stepping 0, 90, 180, 270 and back to 0; it is kept across pages
     * and not reset when the pager advances.
     */
    private int mCurrentRotateDegree;

    private View[] mRatioIcons;

    /**
     * Bar height in dp; converted to pixels and negated, it becomes the bottom margin that pushes
     * the bar below the screen for the slide animations.
     */
    private int BottomBarHeight = 94;   //dp

    boolean mCropSelectedImage;

    private boolean mEnableAnimation;

    /**
     * False while a crop is being saved; the failure paths and the paths that keep this screen
     * open set it back to true, so the button works again.
     */
    boolean isDone = true;

    View mBottomLyt;

    private boolean onlyCrop;

    /**
     * Last ratio or rotate action chosen; getCropType maps it to an int. The 1:1 button does not
     * change it.
     */
    private RatioType mCurrentRatio = RatioType.RATIO11;

    // 底部操作栏的TopBar
    private TextView mTopbarTitle;
    private TextView mNextButton;
    private View mDoneButton;

    // 底部操作栏的类型
    public enum OPERATOR_BAR_TYPE {
        TOP,
        BOTTOM
    }

    /**
     * getCropType maps these constants in declared order to 0 through 3.
     */
    enum RatioType {
        RATIO11,       // 1:1
        RATIO23,       // 2:3
        RATIO34,       // 3:4
        ROTATE         // 旋转
    }

    /**
     * The picker goes into the bundle, but the bitmap does not: it is parked in the process-wide
     * CropBitmapManager, and onCreate takes it back with detachBitmap. A picker that is not
     * Parcelable fails the cast here.
     */
    private static void setParams(Bundle bundle, IPicker picker, Bitmap bitmap, String jumpUri,
            boolean cropSelectedImage, boolean enableAnimation)
    {
        if (picker != null) {
            bundle.putParcelable(IPICKER_PARAM, (Parcelable) picker);
        }
        CropBitmapManager.getInstance().attachBitmap(bitmap);
        bundle.putString(JUMP_URI_PARAM, jumpUri);
        bundle.putBoolean(CROP_SELECTED_IMAGE_PARAM, cropSelectedImage);
        bundle.putBoolean(ENABLE_ANIMATION, enableAnimation);
    }

    /**
     * Passes null as the bitmap and leaves mDrawable as it is, so a drawable left by an earlier
     * bitmap call stays in use unless clear() has run.
     */
    public static CropFragment newInstance(IPicker picker, String jumpUri,
            boolean cropSelectedImage, boolean enableAnimation,
            OPERATOR_BAR_TYPE type)
    {
        if (fragment == null) {
            fragment = new CropFragment();
        }
        Bundle bundle = new Bundle();
        setParams(bundle, picker, null, jumpUri, cropSelectedImage, enableAnimation);
        fragment.setArguments(bundle);
        mBarType = type;
        return fragment;
    }

    /**
     * Always uses the bottom-bar layout, and stores the drawable statically for setupViews.
     */
    public static CropFragment newInstance(Bitmap bitmap, String jumpUri,
            boolean cropSelectedImage, boolean enableAnimation,
            Drawable drawable)
    {
        mDrawable = drawable;
        if (fragment == null) {
            fragment = new CropFragment();
        }
        Bundle bundle = new Bundle();
        setParams(bundle, null, bitmap, jumpUri, cropSelectedImage, enableAnimation);
        fragment.setArguments(bundle);
        mBarType = OPERATOR_BAR_TYPE.BOTTOM;
        return fragment;
    }

    /**
     * Lets the next newInstance build a fresh fragment; mBarType is not reset here.
     */
    public static void clear() {
        fragment = null;
        mDrawable = null;
    }

    public CropFragment() {
        // Required empty public constructor
    }

    /**
     * On the first creation there is no saved state, so the arguments are read; after recreation,
     * the bundle written by onSaveInstanceState is read. The host must be a CropActivity, because
     * onlyCrop is read through that cast.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }

        if (savedInstanceState != null) {
            mPicker = savedInstanceState.getParcelable(IPICKER_PARAM);
            // The bitmap always comes from the manager, never from the bundle; this is why
            // onSaveInstanceState attaches it again.
            mBitmap = CropBitmapManager.getInstance().detachBitmap();
            mJumpUri = savedInstanceState.getString(JUMP_URI_PARAM);
            mCropSelectedImage = savedInstanceState.getBoolean(CROP_SELECTED_IMAGE_PARAM);
            mEnableAnimation = savedInstanceState.getBoolean(ENABLE_ANIMATION);
            onlyCrop = ((CropActivity) getActivity()).onlyCrop;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // mView is assigned before setupViews because setBlurBg draws its background on mView.
        if (mBarType == OPERATOR_BAR_TYPE.TOP) {
            mView = inflater.inflate(R.layout.fragment_image_crop_top_bar, container, false);
        } else {
            mView = inflater.inflate(R.layout.fragment_image_crop, container, false);
        }
        setupViews(mView);
        return mView;
    }

    /**
     * The host must implement OnCropInteractionListener; if it does not, the failure is logged and
     * rethrown with a clearer message.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnCropInteractionListener) activity;
        } catch (ClassCastException e) {
            MGVegetaGlass.instance().event("90000012", "e",
                    ErrorLogUtil.getStackTrace(e));
            throw new ClassCastException(
                    activity.toString() + " must implement OnCropInteractionListener");
        }
    }

    /**
     * Every use of mListener checks for null, so callbacks that arrive after detach are skipped.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void setupViews(View root) {
        // Without a static drawable, the background is blurred from the first image to crop, so
        // mPicker must be non-null in that case.
        if (mDrawable != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                root.setBackground(mDrawable);
            } else {
                root.setBackgroundDrawable(mDrawable);
            }
        } else {
            setBlurBg(mPicker.getPreparedImage()[mPicker.getImageIndexNeedCrop().get(0)]);
        }
        final RelativeLayout pageContainer = (RelativeLayout) root
                .findViewById(R.id.rl_page_container);
        // One-shot listener that makes the page container square after the first layout, for
        // example 1080 px wide gives 1080 px tall. It removes itself first, so the relayout caused
        // by setLayoutParams does not fire it again.
        pageContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener()
                {

                    @Override
                    public void onGlobalLayout() {
                        RelativeLayout.LayoutParams params =
                                (RelativeLayout.LayoutParams) pageContainer.getLayoutParams();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            pageContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            pageContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }

                        params.height = pageContainer.getWidth();
                        pageContainer.setLayoutParams(params);
                        TDebug.debug("ddd", "width:" + pageContainer.getWidth());
                    }
                });
        mImageCropPager = (ViewPager) root.findViewById(R.id.image_crop_pager);
        mBottomLyt = root.findViewById(R.id.bottom_lyt);
        ImageCropPagerAdapter adapter = null;
        // Page i of the adapter shows the prepared image at index list.get(i); the list holds only
        // the indices that need cropping.
        if (mPicker != null) {
            adapter = new ImageCropPagerAdapter(getActivity(), mPicker
                    .getImageIndexNeedCrop(), mPicker.getPreparedImage());
        } else if (mBitmap != null) {
            // Bitmap path: a one-entry index list [0] that points into a one-element array, so the
            // pager has exactly one page.
            int indexInTransformer = 0;
            List<Integer> list = new ArrayList<Integer>(1);
            list.add(indexInTransformer, 0);
            adapter = new ImageCropPagerAdapter(getActivity(), list, new Bitmap[] { mBitmap });
        }

        if (adapter != null) {
            mImageCropPager.setAdapter(adapter);
        }

        // With animation on, the bar starts hidden below the bottom edge through a negative
        // margin, and the first layout pass starts showBottomBar. The listener is never removed,
        // so isLayouted keeps the slide-in to a single run.
        if (mEnableAnimation) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBottomLyt
                    .getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin,
                    -ScreenTools.instance(getActivity()).dip2px(BottomBarHeight));
            mBottomLyt.setLayoutParams(params);
            mBottomLyt.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener()
                    {
                        private boolean isLayouted;

                        @Override
                        public void onGlobalLayout() {
                            if (!isLayouted) {
                                showBottomBar();
                                isLayouted = true;
                            }
                        }
                    });
        }

        root.findViewById(R.id.image_crop_1_by_1).setOnClickListener(this);
        root.findViewById(R.id.image_crop_2_by_3).setOnClickListener(this);
        root.findViewById(R.id.image_crop_3_by_4).setOnClickListener(this);

        root.findViewById(R.id.image_crop_rotate_icon).setOnClickListener(this);
        root.findViewById(R.id.ll_change).setOnClickListener(this);

        // The order of this array matches the indices given to resetToolBar: 0 is 1:1, 1 is 2:3, 2
        // is 3:4.
        mRatioIcons = new View[] {
                root.findViewById(R.id.image_crop_11_icon),
                root.findViewById(R.id.image_crop_23_icon),
                root.findViewById(R.id.image_crop_34_icon)
        };

        // default select ratio 1:1
        resetToolBar(0);

        // The right-button setup must come before the title setup, because changeTopbar calls
        // showRightButton, which needs mNextButton and mDoneButton.
        initBottomBarLeftButton(root);
        initBottomBarRightButton(root);
        initBottomBarTitle(root);
    }

    private void completeDataReport() {

    }

    /**
     * Confirm and next both run the same save flow; only confirm calls completeDataReport first.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.confirm || viewId == R.id.next) {
            if (viewId == R.id.confirm) {
                completeDataReport();
            }
            onNextStepButtonClick();

        } else if (viewId == R.id.cancel) {
            onCloseButtonClick();

        } else if (viewId == R.id.image_crop_1_by_1) {// 全部显示
            // This button shows the whole picture; it changes neither mCurrentRatio nor the icon
            // selection.
            SeniorCropImageView imageView = getCurrentCropImageView();
            imageView.showWholePic();

        } else if (viewId == R.id.image_crop_2_by_3) {// 2:3
            mCurrentRatio = RatioType.RATIO23;
            // The ratio is passed as a float, 2/3 here and 3/4 below, and the matching icon is
            // then selected.
            onCropRatioChanged(0.6666667f);
            resetToolBar(1);

        } else if (viewId == R.id.image_crop_3_by_4) {// 3:4
            mCurrentRatio = RatioType.RATIO34;
            onCropRatioChanged(0.75f);
            resetToolBar(2);

        } else if (viewId == R.id.image_crop_rotate_icon) {// 旋转
            // Rotating leaves the ratio icon selection as it is; onRotationChanged adds 90
            // degrees.
            mCurrentRatio = RatioType.ROTATE;
            onRotationChanged();
        } else if (viewId == R.id.ll_change) {// 等比居中
            // Toggles the view: an editable view switches to the whole picture, otherwise to the
            // partial one; the icon is then updated to match the new state.
            SeniorCropImageView imageView = getCurrentCropImageView();
            if (imageView != null) {
                if (imageView.isEditable()) {
                    imageView.showWholePic();
                } else {
                    imageView.showPartPic();
                }
            }
            setChangePicIcon();
        }

    }

    /**
     * Only the icon at index is selected. An index outside 0 to 2, such as -1, clears every icon
     * and reports nothing; an index in range reports 0, 1 or 2 by the view's id. Because
     * setupViews and page changes call this with 0, each page start reports a 1:1 click.
     */
    final void resetToolBar(int index) {
        int rationCount = mRatioIcons.length;
        for (int i = 0; i < rationCount; i++) {
            View view = mRatioIcons[i];
            if (i == index) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }

        if (index >= 0 && index <= mRatioIcons.length - 1) {
            View selectView = mRatioIcons[index];
            int id = selectView.getId();
            if (id == R.id.image_crop_11_icon) {
                TransformerStatisticsManager.getInstance().onCropClicked(0);
            } else if (id == R.id.image_crop_23_icon) {
                TransformerStatisticsManager.getInstance().onCropClicked(1);
            } else if (id == R.id.image_crop_34_icon) {
                TransformerStatisticsManager.getInstance().onCropClicked(2);
            }
        }
    }

    private void initBottomBarLeftButton(View root) {
        View leftBtnContainer = root.findViewById(R.id.cancel);
        leftBtnContainer.setOnClickListener(this);
    }

    protected void initBottomBarRightButton(View root) {
        mNextButton = (TextView)root.findViewById(R.id.next);
        mNextButton.setOnClickListener(this);

        mDoneButton = root.findViewById(R.id.confirm);
        mDoneButton.setOnClickListener(this);

        showRightButton(true);
    }

    /**
     * On the last photo the confirm button is shown and next is hidden; otherwise it is the other
     * way round.
     */
    private void showRightButton(boolean isLastPhoto) {
        if (isLastPhoto) {
            mNextButton.setVisibility(View.GONE);
            mDoneButton.setVisibility(View.VISIBLE);
        } else {
            mNextButton.setVisibility(View.VISIBLE);
            mDoneButton.setVisibility(View.GONE);
        }
    }

    protected void initBottomBarTitle(View root) {
        mTopbarTitle = (TextView)root.findViewById(R.id.title);
        changeTopbar();
    }

    /**
     * With one image only the button is switched and the title is left as it is. Otherwise the
     * title number is the prepared-image index plus one, out of all prepared images. For example,
     * with three images that all need cropping, page 2 maps to index 2 and shows "(3/3)"; since 2
     * + 1 equals 3, the done button appears.
     */
    final void changeTopbar() {

        // 1、更新TopBar标题

        int size = getImageCount();

        if (size == 1) {
            showRightButton(true);
            return;
        }

        int currentIndex = 0;

        if (mImageCropPager != null) {
            currentIndex = mImageCropPager.getCurrentItem();
        }

        int adapterIndex = 0;

        if (mPicker != null) {
            adapterIndex = mPicker.getImageIndexNeedCrop().get(currentIndex);
        }

        String title =
                getString(R.string.life_image_crop_topbar_title) + " (" + (adapterIndex + 1) + "/"
                        + size + ")";
        mTopbarTitle.setText(title);

        // 2、切换底部右侧的按钮

        ++adapterIndex;
        boolean isLastPic = adapterIndex == size ? true : false;
        showRightButton(isLastPic);

    }

    /**
     * Counts all prepared images, not just those that need cropping; gives 1 for the bitmap path
     * and 0 when neither source is set.
     */
    private int getImageCount() {
        int size = 0;
        if (mPicker != null) {
            size = mPicker.getPreparedImage().length;
        } else if (mBitmap != null) {
            size = 1;
        }

        return size;
    }

    /**
     * Blocks a second tap while a save is running. The crop is taken on the UI thread before the
     * thread starts, because it reads the crop view.
     */
    private void onNextStepButtonClick() {
        if (!isDone) {
            CollectUserData.collect(getActivity().getApplicationContext(),
                    "android30000", "图片未处理完成，点击下一步的时候，直接返回");
            return;
        }
        isDone = false;
        final ImageCropPagerAdapter adapter = (ImageCropPagerAdapter)mImageCropPager.getAdapter();
        final int curPosition = mImageCropPager.getCurrentItem();
        final Bitmap cropedBitmap = getCropedBitmap(adapter, curPosition, null);
        if (mPicker != null && mImageCropPager != null) {
            if (mListener != null) {
                mListener.onShowProgress();
            }
            // The worker thread does the disk writes; it sends view and navigation work back
            // through runOnUiThread.
            new Thread(new Runnable()
            {

                @Override
                public void run() {
                    if (cropedBitmap == null) {
                        if (mListener != null) {
                            mListener.onHideProgress();
                        }
                        CollectUserData.collect(getActivity().getApplicationContext(),
                                "android30000", "图片未处理完成，finalCropped为空，直接返回");
                        isDone = true;
                        return;
                    }

                    // Writes a JPEG to the crop folder, named with the current millis plus
                    // "_crop". An empty returned path is later treated as a lack of storage space.
                    final String newImagePath = ImageOperatorInternal.save(
                            System.currentTimeMillis()
                                    + "_" + "crop",
                            cropedBitmap,
                            TransformerConst.IMAGE_CROP_FOLDER_PATH,
                            Bitmap.CompressFormat.JPEG);

                    // Writes a companion file at the same path with the "_bat" suffix.
                    ImageBatFileHelper
                            .saveImageBatFile(newImagePath + "_bat", cropedBitmap);

                    // Recycles the crop result once it is saved, unless the crop view is showing
                    // that same bitmap.
                    releaseLastVPChildCropedBitmap(adapter.getCropView(curPosition), cropedBitmap);
                    // The fragment may have been detached while the thread ran; in that case the
                    // flow stops here with isDone reset.
                    Activity act = getActivity();
                    if (act == null) {
                        CollectUserData.collect(TSAppUtil.application,
                                "android30000", "图片未处理完成，activity为空，直接返回");
                        isDone = true;
                        return;
                    }
                    act.runOnUiThread(new Runnable()
                    {

                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onHideProgress();
                            }
                            if (TextUtils.isEmpty(newImagePath)) {
                                ToastUtils.showToast(getActivity(),
                                        getString(R.string.life_no_more_local_storage_space));
                                CollectUserData.collect(getActivity().getApplicationContext(),
                                        "android30000", "图片未处理完成，SD卡存储空间不够，直接返回");
                                isDone = true;
                            } else {
                                // Puts the new file path in place of the original in the picker's
                                // prepared array, so later screens and the title read the cropped
                                // file.
                                int preparedImageIndex = mPicker.getImageIndexNeedCrop().get
                                        (curPosition);
                                mPicker.getPreparedImage()[preparedImageIndex] = newImagePath;
                                int index = mImageCropPager.getCurrentItem();
                                // The last page that needs cropping ends the flow; any earlier
                                // page moves the pager forward.
                                if (index == mPicker.getImageIndexNeedCrop().size() - 1) {
                                    //end
                                    CropActivity cropActivity = (CropActivity) getActivity();
                                    // Crop-only mode builds an editor from the picker and opens a
                                    // view intent. Tag extras are added only when both the tag id
                                    // and the name are non-empty; then the host finishes.
                                    if(cropActivity.onlyCrop){
                                        Uri uri = Uri.parse("amcustomerurl://shareadd?type=4");
                                        Intent editIntent = new Intent(Intent.ACTION_VIEW, uri);

                                        if (mPicker != null) {
                                            IEditor editor = new EditorImpl(mPicker.isGoods());
                                            editor.convertIPicker(mPicker);

                                            editIntent.putExtra("transfer_edit_flag", (Parcelable) editor);
                                        }
                                        editIntent.putExtra("jalvatro_publish_type", 4);

                                        if (!TextUtils.isEmpty(cropActivity.tagId)
                                                && !TextUtils.isEmpty(cropActivity.tagName)) {
                                                editIntent.putExtra(
                                                        "transformer_share_good_tag_name", cropActivity.tagName);
                                                editIntent.putExtra(
                                                        "transformer_share_good_tag_id", cropActivity.tagId);
                                        }
                                        startActivity(editIntent);
                                        cropActivity.finish();
                                    }else{
                                        Intent intent = new Intent();
                                        intent.setClass(cropActivity, EditImplActivity.class);
                                        intent.putExtra(JUMP_URI_PARAM, mJumpUri);
                                        intent.putExtra("jalvatro_publish_type", cropActivity.publishType);
                                        if (!TextUtils.isEmpty(cropActivity.tagId)
                                                && !TextUtils.isEmpty(cropActivity.tagName)) {
                                                intent.putExtra(
                                                        "transformer_share_good_tag_name", cropActivity.tagName);
                                                intent.putExtra(
                                                        "transformer_share_good_tag_id", cropActivity.tagId);
                                        }
                                        // The counts are forwarded only when they differ from the
                                        // host's empty default, so the editor can tell "not set"
                                        // from an actual value.
                                        if (cropActivity.EMPTY_DEFAULT_FLAG != cropActivity
                                                .mCountInPublishing) {
                                            intent.putExtra("image_count_in_publish", cropActivity
                                                    .mCountInPublishing);           //传给编辑器
                                        }
                                        if (cropActivity.EMPTY_DEFAULT_FLAG != cropActivity
                                                .mImageCountLimit) {
                                            intent.putExtra("image_count_limit_flag", cropActivity
                                                    .mImageCountLimit);             //传给编辑器
                                        }
                                        intent.putExtra(IPICKER_PARAM, (Parcelable) mPicker);
                                        intent.putExtra(CROP_SELECTED_IMAGE_PARAM, mCropSelectedImage);
                                        intent.putExtra("lable_data",
                                                (Serializable)cropActivity.mLabelData);         //传给编辑器
                                        startActivity(intent);

                                        // The listener gets whatever bitmap is held in the
                                        // manager; the prepare-crop cache folder is then deleted,
                                        // since the flow is done with it.
                                        if (mListener != null) {
                                            Bitmap temp = CropBitmapManager.getInstance().detachBitmap();
                                            mListener.onCropDone(1, temp);
                                        }
                                        ImageFileOperationHelper.deleteCropCacheFolder(
                                                TransformerConst.IMAGE_PREPARE_CROP_FOLDER_PATH);
                                        System.gc();
                                        isDone = true;
                                    }
                                } else {
                                    // Advances with a smooth scroll, sets the blurred background
                                    // from the next page's image, updates the title and buttons,
                                    // and resets the ratio to 1:1.
                                    mImageCropPager.setCurrentItem(index + 1, true);
                                    setBlurBg(mPicker.getPreparedImage()[mPicker
                                            .getImageIndexNeedCrop().get(index + 1)]);

                                    // 更新Topbar
                                    changeTopbar();

                                    // reset operator tool bar
                                    resetToolBar(0);
                                    // Frees the page that was just left; its bitmap is no longer
                                    // needed once the crop file is written.
                                    releaseLastVPChild(adapter.getCropView(curPosition));
                                    isDone = true;
                                }
                            }
                        }
                    });
                }
            }).start();
        } else if (mBitmap != null) {
            // 裁切后的图片直接用于编辑器
            CropBitmapManager.getInstance().attachBitmap(cropedBitmap);
            // The result is shown in place with rotation 0. It is also put back into the manager
            // so the editor can pick it up.
            adapter.getCropView(curPosition).setImageBitmap(cropedBitmap);
            adapter.getCropView(curPosition).setImageRotation(0);
            // With animation on, onCropDone is sent from hideBottomBar when the slide-out ends.
            // startActivity below runs right away in both cases.
            if (mEnableAnimation) {
                hideBottomBar(true);
            } else if (mListener != null) {
                mListener.onCropDone(1, null);
            }

            // This path expects the host activity to be an EditImplActivity; the intent marks the
            // crop as finished.
            EditImplActivity act = (EditImplActivity) getActivity();
            Intent intent = new Intent();
            intent.setClass(act, EditImplActivity.class);
            intent.putExtra("image_crop_finish", 1);
            startActivity(intent);
            isDone = true;
        }

    }

    /**
     * 回收裁剪得到的图片，除非它就是该裁剪视图当前显示的图片
     */
    final void releaseLastVPChildCropedBitmap(SeniorCropImageView cropImageView, Bitmap newBitmap) {
        // Any failure here is logged and swallowed, for example when the drawable is missing or is
        // not a BitmapDrawable. The two bitmaps are compared through their toString values.
        try {
            Bitmap recycleBitmap = ((BitmapDrawable)cropImageView.getDrawable()).getBitmap();
            if (newBitmap != null && !recycleBitmap.toString().equals(newBitmap.toString())
                    && !newBitmap.isRecycled()) {
                newBitmap.recycle();
                System.gc();
            }
        } catch(Exception e) {
            MGVegetaGlass.instance().event("90000012", "e", ErrorLogUtil.getStackTrace(e));
            e.printStackTrace();
        }
    }

    /**
     * 清空并回收上一页裁剪视图显示的图片
     */
    final void releaseLastVPChild(SeniorCropImageView lastCrop) {
        try {
            final Bitmap recycleBitmap = ((BitmapDrawable)lastCrop.getDrawable()).getBitmap();
            // The bitmap is detached from the view before it is recycled, because Android throws
            // when a view draws a recycled bitmap.
            lastCrop.setSuperImageBitmap(null);
            if (!recycleBitmap.isRecycled()) {
                recycleBitmap.recycle();
                System.gc();
            }
        } catch (Exception e) {
            MGVegetaGlass.instance().event("90000012", "e", ErrorLogUtil.getStackTrace(e));
            e.printStackTrace();
        }
    }

    /**
     * destBitmap is the fallback result; the caller passes null, so any exception or
     * OutOfMemoryError during saveCrop gives null. The gc runs in every case.
     */
    private Bitmap getCropedBitmap(ImageCropPagerAdapter adapter, int curPosition, Bitmap
            destBitmap)
    {
        try {
            destBitmap = adapter.getCropView(curPosition).saveCrop();
        } catch (Exception e) {
            MGVegetaGlass.instance().event("90000012", "e", ErrorLogUtil.getStackTrace(e));
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            MGVegetaGlass.instance().event("90000012", "e", "剪切 CropFragment.class OutOfMemoryError");
            e.printStackTrace();
        } finally {
            System.gc();
        }
        return destBitmap;
    }

    /**
     * Both crop cache folders are deleted before closing. With animation on, the close is reported
     * only after the bar has slid out.
     */
    private void onCloseButtonClick() {
        ImageFileOperationHelper.deleteCropCacheFolder(
                TransformerConst.IMAGE_CROP_FOLDER_PATH);
        ImageFileOperationHelper.deleteCropCacheFolder(
                TransformerConst.IMAGE_PREPARE_CROP_FOLDER_PATH);

        if (mEnableAnimation) {
            hideBottomBar(false);
        } else if (mListener != null) {
            mListener.onCropClose(1);
        }
    }

    /**
     * Returns null only when the pager is null; unlike getCropView, it does not check the adapter.
     */
    private SeniorCropImageView getCurrentCropImageView() {
        SeniorCropImageView imageView = null;
        if (mImageCropPager != null) {
            ImageCropPagerAdapter adapter = (ImageCropPagerAdapter) mImageCropPager.getAdapter();
            int position = mImageCropPager.getCurrentItem();
            imageView = adapter.getCropView(position);
        }
        return imageView;
    }

    private void onCropRatioChanged(float ratio) {
        SeniorCropImageView imageView = getCurrentCropImageView();
        if (imageView != null) {
            imageView.setCropRatio(ratio);
        }
    }

    /**
     * Adds 90 degrees modulo 360 and applies the total, not the step; for example, 270 becomes 360
     * % 360 = 0.
     */
    private void onRotationChanged() {
        int degree = 90;
        mCurrentRotateDegree = (mCurrentRotateDegree + degree) % 360;
        SeniorCropImageView imageView = getCurrentCropImageView();
        if (imageView != null) {
            imageView.setImageRotation(mCurrentRotateDegree);
        }
    }

    /**
     * The bitmap is attached to the manager again because the bundle does not carry it, and
     * onCreate detaches it after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        setParams(outState, mPicker, mBitmap, mJumpUri, mCropSelectedImage, mEnableAnimation);
        super.onSaveInstanceState(outState);
    }

    /**
     *
     * @param finishActivity true if finish Activity
     */
    private void hideBottomBar(final boolean finishActivity) {
        // Does nothing when animation is off. Animates the value 1 to 100 over 400 ms, and each
        // step sets the bottom margin to IntEvaluator(fraction, 0, offset). For example, 94 dp at
        // density 3 gives an offset of -282 px, so at value 50 the margin is -141.
        if (mEnableAnimation) {
            ValueAnimator animator = ValueAnimator.ofInt(1, 100);
            final int offset = -ScreenTools.instance(
                    getActivity()).dip2px(BottomBarHeight);
            final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBottomLyt
                    .getLayoutParams();
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                private final IntEvaluator mEvaluator = new IntEvaluator();
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (Integer) animation.getAnimatedValue();
                    float fraction = value / 100f;
                    params.setMargins(params.leftMargin, params.topMargin, params.rightMargin,
                            mEvaluator.evaluate(fraction, 0,
                                    offset));
                    mBottomLyt.requestLayout();

                }
            });
            animator.addListener(new Animator.AnimatorListener()
            {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The crop overlay is hidden while the bar moves and is never turned back on,
                    // since the screen is closing.
                    SeniorCropImageView imageView = getCropView();
                    if (imageView != null) {
                        imageView.enableDrawCropWidget(false);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // finishActivity picks the callback: done with the bitmap detached from the
                    // manager, or close.
                    if (mListener != null) {
                        if (finishActivity) {
                            Bitmap temp = CropBitmapManager.getInstance().detachBitmap();
                            mListener.onCropDone(1, temp);
                        } else {
                            mListener.onCropClose(1);
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.setDuration(400);
            animator.start();
        }
    }

    /**
     * The reverse of hideBottomBar: the margin goes from offset back to 0 over 400 ms. The crop
     * overlay is hidden during the slide and shown again when it ends.
     */
    final void showBottomBar() {
        if (mEnableAnimation) {
            ValueAnimator animator = ValueAnimator.ofInt(1, 100);
            final int offset = -ScreenTools.instance(
                    getActivity()).dip2px(BottomBarHeight);
            final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBottomLyt
                    .getLayoutParams();
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                private final IntEvaluator mEvaluator = new IntEvaluator();
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (Integer) animation.getAnimatedValue();
                    float fraction = value / 100f;
                    params.setMargins(params.leftMargin, params.topMargin, params.rightMargin,
                            mEvaluator.evaluate(fraction, offset,
                                    0));
                    mBottomLyt.requestLayout();

                }
            });
            animator.addListener(new Animator.AnimatorListener()
            {
                @Override
                public void onAnimationStart(Animator animation) {
                    getCropView().enableDrawCropWidget(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    getCropView().enableDrawCropWidget(true);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.setDuration(400);
            animator.start();
        }
    }

    /**
     * Null-safe version of getCurrentCropImageView: it returns null when either the pager or its
     * adapter is missing.
     */
    final SeniorCropImageView getCropView() {
        SeniorCropImageView view = null;
        if (mImageCropPager != null) {
            ImageCropPagerAdapter adapter = (ImageCropPagerAdapter) mImageCropPager.getAdapter();
            if (adapter != null) {
                view = adapter.getCropView(mImageCropPager.getCurrentItem());
            }
        }
        return view;
    }

    private String getImagePathToCrop() {
        String path = "";
        if (mListener != null) {
            path = mListener.getImagePathToCrop();
        }
        return path;
    }

    /**
     * Maps the enum in declared order to 0 through 3; -1 is returned only if no case matches.
     */
    private int getCropType() {
        int cropType = -1;
        switch (mCurrentRatio) {
            case RATIO11:
                cropType = 0;
                break;
            case RATIO23:
                cropType = 1;
                break;
            case RATIO34:
                cropType = 2;
                break;
            case ROTATE:
                cropType = 3;
                break;
            default:
                break;
        }
        return cropType;
    }

    private void setDefaultBg() {
        mView.setBackgroundColor(mView.getContext()
                .getResources().getColor(R.color.color_default_bg));
    }

    /**
     * Falls back to the plain default color when no blur drawable can be made from the path. It
     * needs mView, so it must run after onCreateView.
     */
    final void setBlurBg(String path) {
        Drawable drawable = BlurImageUtil.getBlurDrawable(path);
        if (drawable == null) {
            setDefaultBg();
            return;
        }
        // setBackground exists only from API 16; older versions use the older setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mView.setBackground(drawable);
        } else {
            mView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Runs after the toggle, so the icon shows the new state: an editable view gets
     * icon_change_pic1, any other gets icon_change_pic2. If the tool bar has no iv_change view,
     * nothing changes.
     */
    private void setChangePicIcon() {
        MGVegetaGlass.instance().event("10002014");
        SeniorCropImageView imageView = getCurrentCropImageView();
        View toolbar = mView.findViewById(R.id.image_crop_tool_bar);
        ImageView changePic = (ImageView) toolbar.findViewById(R.id.iv_change);
        if (changePic != null) {
            if (imageView.isEditable()) {
                changePic.setImageDrawable(getResources().getDrawable(R.drawable.icon_change_pic1));
            } else {
                changePic.setImageDrawable(getResources().getDrawable(R.drawable.icon_change_pic2));
            }
        }
    }

}
