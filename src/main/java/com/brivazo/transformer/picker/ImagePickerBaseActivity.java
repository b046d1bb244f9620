/*
 * Runs an image picker screen that combines a camera fragment, a grid of album photos, a view
 * pager of the picked photos and a blurred background taken from the current photo. setGridData
 * starts a PictureScanner thread that fills mAlbumCollection from PhotoServiceLocal and posts
 * MSG_HIDE_PROGRESS to UIHandler, which calls scanDefaultGridData on the main thread to choose an
 * album, fill the grid and replay any preset selection. Grid taps go through onGridClick to
 * onGridSelect or onGridUnselect, which keep mSelectImagePathArray, the pager adapter, the title
 * count and the camera bar count in step. Blurred drawables are cached per path in
 * mBlurDrawableMap and their bitmaps are recycled on unselect and in onDestroy. The views the
 * handlers use are only assigned in initView, so it must run before any click, scan or camera
 * callback, and subclasses supply the navigation hooks.
 */
package com.brivazo.transformer.picker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v4.widget.EdgeEffectCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.baseui.BaseActivity;
import com.ixronex.utils.ScreenTools;
import com.ixronex.utils.Utils;
import com.brivazo.remote.photo.PhotoData;
import com.brivazo.remote.photo.PhotoServiceLocal;
import com.brivazo.transformer.picker.album.AlbumPopupWindow;
import com.brivazo.transformer.picker.album.AlbumPopupWindow.OnAlbumPopClick;
import com.brivazo.transformer.picker.animator.SlideInOutTopItemAnimator;
import com.brivazo.transformer.picker.animator.ZoomInPageTransformer;
import com.brivazo.transformer.picker.camera.CameraFragemntCallBack;
import com.brivazo.transformer.picker.camera.CameraFragment;
import com.brivazo.transformer.picker.gallery.GalleryPageAdapter.OnPageAdapterListener;
import com.brivazo.transformer.picker.gallery.GalleryPageAdapter2;
import com.brivazo.transformer.picker.gallery.GalleryRecycleViewAdapter;
import com.brivazo.transformer.picker.gallery.GalleryRecycleViewAdapter.OnGridClickListener;
import com.brivazo.transformer.picker.gallery.PagerItemView;
import com.brivazo.transformer.picker.gallery.PreviewPopupWindow;
import com.brivazo.transformer.util.BlurImageUtil;
import com.brivazo.transformer.gallery.ImageScanHelper;
import com.brivazo.transformer.picker.view.BlurBgView;
import com.brivazo.transformer.picker.view.MyViewPager;
import com.brivazo.utils.MGVegetaGlass;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.debug.ErrorLogUtil;
import com.taltedex.amutil.debug.TDebug;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base for concrete picker screens: subclasses implement onJump, onReachSelectionCntMax and the
 * two title-bar handlers, and may override the grid look hooks such as column count, spacing and
 * check box resource.
 */
public abstract class ImagePickerBaseActivity extends BaseActivity
        implements View.OnClickListener,
        CameraFragemntCallBack,
        OnPageAdapterListener, OnGridClickListener {

    private static final String TAG = ImagePickerBaseActivity.class.getSimpleName();

    /* 列数默认5*/
    private static final int  COLUM_NUM_DEF			       = 5;

    /* 默认相册原始目录*/
    private static final String DEFAULT_EXPAND_GROUP_NAME = Environment.DIRECTORY_DCIM;

    // 打开照相机
    private static final int IMAGE_PICKER_USE_CAMERA_REQUEST_CODE = 257;

    // 最大可选择数量默认为30
    private static final int SELECTION_CNT_MAX_DEF = 30;
    /**
     * Bundle key under which mSelectionCntMax is saved and restored, so a limit set by a subclass
     * survives recreation.
     */
    private static final String SELECTION_CNT_MAX_KEY = "selection_cnt_max_key";
    /**
     * Never negative, because setSelectionCntMax clamps negative values to 0.
     */
    private int mSelectionCntMax = SELECTION_CNT_MAX_DEF;

    /**
     * Created in onCreate, so it is bound to the main thread's looper and runs scanner results
     * there.
     */
    private UIHandler mHandler;

    /**
     * Kept so scannerPicture can check isAlive and avoid starting a second scan while one is
     * running.
     */
    PictureScanner mPictureScanner;

    /**
     * Maps a full album directory path to its photos. It is written by the scanner thread and read
     * on the main thread after the handler message arrives, and stays null until the first scan
     * finishes.
     */
    Map<String, List<PhotoData>> mAlbumCollection;

    /**
     * Cache of blurred backgrounds keyed by image path; setBlurBg fills it, and drawableRecycle
     * recycles the bitmaps.
     */
    private HashMap<String, Drawable>mBlurDrawableMap = new HashMap<String, Drawable>();

    private RelativeLayout mGuideView;

    // viewpager
    public GalleryPageAdapter2 mPagerAdapter;

    private PreviewPopupWindow mPrePopWindow;

    protected ImageView mTitleCloseView;
    protected TextView mTitleNextView;
    protected TextView mTitleTextView;
    protected View mTitleTextBgView;
    protected TextView mTitleCountView;
    protected View mTitleView;
    private FrameLayout mCameraLayout;

    private CameraFragment mCameraFragment;

    private RecyclerView mGridView;
    GalleryRecycleViewAdapter mGridAdapter;

    // 选择相册列表Window
    public AlbumPopupWindow mAlbumPopupWindow;

    // View Pager Views
    TextView mIndicatorView;
    private float mPageScale = 1f;
    private MyViewPager mViewPager;

    // 容器标题相关
    String mAlbum;
    /**
     * Full directory path used as the key into mAlbumCollection, while mAlbum holds only its last
     * segment for the title.
     */
    String mAlbumPath;
    /**
     * Cache for getDefaultAlbum: null means not yet computed, and an empty result is cached as
     * well.
     */
    private String mDefaultAlbum = null;
    /**
     * Picked paths in the order they were picked. It may be preset through setSelectImagePathArray
     * before a scan, and scanDefaultGridData casts it to ArrayList, so a list supplied from
     * outside must be an ArrayList.
     */
    List<String> mSelectImagePathArray;
    BlurBgView mBgView;
    /**
     * Flipped on each showAlbumPopWin call and reset to false when the popup is dismissed.
     */
    boolean mAlbumExpanded;

    /**
     * Last count passed to onImageSelectionChanged, forwarded to the album popup when it opens.
     */
    private int mSelectedCount;

    /**
     * Read by doCameraBack when the camera request returns, and saved in onSaveInstanceState so it
     * survives recreation.
     */
    private String mImagePathFromCamera;

    private ZoomInPageTransformer mPageTransformer;

    /**
     * Set by onPickerAblum. While true, showAlbumPopWin leaves the title arrow alone, and the
     * popup's dismiss switches the screen to album mode and then clears the flag.
     */
    boolean showPopupByActionClick = false;
    /**
     * Incremented on every onGridClick. scanDefaultGridData sets it to the preset selection size
     * before replaying those clicks.
     */
    int mClickCount = 0;

    // 滑动时切换模糊背景并调整透明度，同时屏蔽边缘效果
    private OnPageChangeListener mPageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Alpha dips toward mid-swipe: offset 0 gives 0.5*2+0.2=1.2, clamped to 0.95; offset
            // 0.5 gives 0.2; offset 0.75 gives |1-0.75-0.5|*2+0.2=0.7.
            float alpha;
            if (positionOffset > 0.5f) {
                alpha = Math.abs(1f - positionOffset - 0.5f) * 2f + 0.2f;
                // Once the swipe passes halfway, the background already shows the next page's
                // blur, but only if that page exists.
                int next = position + 1;
                if (next < mPagerAdapter.getCount()) {
                    changeBg(next);
                }
            } else {
                alpha = Math.abs(positionOffset - 0.5f) * 2f + 0.2f;
                changeBg(position);
            }
            float min = Math.min(0.95f, alpha);
            mBgView.setAlpha(min);
            // The edge effects are only present if the reflection lookup in initPagerView
            // succeeded. Finishing them and zeroing their size on every scroll step keeps the
            // overscroll glow from drawing.
            if (mLeftEdge != null && mRightEdge != null) {
                mLeftEdge.finish();
                mRightEdge.finish();
                mLeftEdge.setSize(0, 0);
                mRightEdge.setSize(0, 0);
            }
        }

        @Override
        public void onPageSelected(int position) {
            changeBg(position);
            mIndicatorView.setVisibility(View.GONE);
            // The position text is kept current even though the indicator stays hidden, and the
            // alpha returns to the 0.95 cap once a page settles.
            mIndicatorView.setText(position + 1 + "/" + mPagerAdapter.getCount());
            mIndicatorView.setVisibility(View.GONE);
            mBgView.setAlpha(0.95f);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

	@SuppressLint("MissingSuperCall")
	@Override
	public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

		// Restores only the camera photo path and the selection limit; the selection itself is
		// rebuilt by scanning.
		if (savedInstanceState != null) {
			mImagePathFromCamera = savedInstanceState
					.getString("mImagePathFromCamera");
			mSelectionCntMax = savedInstanceState.getInt(SELECTION_CNT_MAX_KEY,
					SELECTION_CNT_MAX_DEF);
		}

        mHandler = new UIHandler(this);

		// 初始化Camera
		if (savedInstanceState == null) {
			mCameraFragment = CameraFragment.newInstance();
			getFragmentManager().beginTransaction()
					.replace(R.id.fragment_container, mCameraFragment, CameraFragment.TAG).commit();

            // commit() only schedules the transaction, so setting the callback right after it
            // still comes before the fragment's lifecycle callbacks run.
            mCameraFragment.setmCameraFragemntCallBack(this);
		}
	}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("mImagePathFromCamera", mImagePathFromCamera);
        outState.putInt(SELECTION_CNT_MAX_KEY, mSelectionCntMax);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open album popup and only leaves the screen when none is showing.
        if (mAlbumPopupWindow != null && mAlbumPopupWindow.isShowing()) {
            mAlbumPopupWindow.dismiss();
            return;
        }
        super.onBackPressed();
    }

    /**
     * 创建界面
     */
    @Override
    protected int getActivityLayout() {
        return R.layout.picker_main_base_act;
    }

    /*
     * initView
     */
    public void initView() {
        // mBgView is looked up first because initAlbumView and initPreview pass it to their popup
        // windows.
        mGuideView = (RelativeLayout) findViewById(R.id.guide_view);
        mBgView = (BlurBgView) findViewById(R.id.bg_view);

        initTitleView();
        initGridView();
        initPagerView();
        initAlbumView();
        initCamera();
        initDragLayout();
        initPreview();
    }

    private void initDragLayout() {
    }

    private void initTitleView() {

        mTitleView = findViewById(R.id.title_lay);
        mTitleTextBgView = findViewById(R.id.title_bg);
        mTitleTextView = (TextView) findViewById(R.id.title_center_text);
        // Caps the title width at the screen width minus dip2px(195), so the centered album name
        // leaves room for the close and next controls.
        mTitleTextView.setMaxWidth(ScreenTools.instance(this).getScreenWidth() - ScreenTools.instance(this).dip2px(195));
        mTitleCloseView = (ImageView) findViewById(R.id.title_left_close);
        mTitleNextView = (TextView) findViewById(R.id.title_right_next);
        mTitleCountView = (TextView) findViewById(R.id.title_image_count);

        mTitleCloseView.setOnClickListener(this);
        mTitleNextView.setOnClickListener(this);
        // Tapping the title background opens or closes the album popup through onClick and
        // onTitleTextClick.
        mTitleTextBgView.setOnClickListener(this);
    }

    private void initGridView() {
        mGridView = (RecyclerView) findViewById(R.id.grid_view);
        int gridSpacing = getGridSpacing();
        // Horizontal padding is half the spacing and the top padding a third, with none at the
        // bottom; a spacing of 12 gives 6, 4, 6, 0.
        mGridView.setPadding(gridSpacing / 2,  gridSpacing / 3, gridSpacing / 2, 0);
        mGridView.setLayoutManager(new GridLayoutManager(this, getColumnNum()));
        mGridView.setItemAnimator(new SlideInOutTopItemAnimator(mGridView));
        RelativeLayout.LayoutParams listRl = (RelativeLayout.LayoutParams) mGridView.getLayoutParams();
        // The grid's top margin is set to Utils.getScreenWith(context), placing the grid below the
        // area taken by the pager.
        listRl.topMargin = Utils.getScreenWith(context);
        mGridView.setLayoutParams(listRl);

        // The adapter gets the same column count and spacing as the layout manager and padding so
        // cell sizes line up.
        mGridAdapter = new GalleryRecycleViewAdapter(this, getColumnNum(), gridSpacing);
        mGridAdapter.setCheckBoxRes(getImagePickerCheckResource());
        mGridAdapter.setCameraBackground(getCameraBackground());
        mGridAdapter.setCameraIcon(getCameraIcon());
        mGridAdapter.enableImageIndex(isEnableImageIndex());
        mGridView.setAdapter(mGridAdapter);
        mGridAdapter.setOnGridClickListener(this);
    }

    /**
     * init pagers
     */
    private void initPagerView() {
        mViewPager = (MyViewPager) findViewById(R.id.viewpager);
        // setIsCanScroll(false) is applied, and onPagerSelect moves pages from code with
        // setCurrentItem.
        mViewPager.setIsCanScroll(false);
        mIndicatorView = (TextView) findViewById(R.id.pager_indicator);
        // Keeps up to 3 pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(3);
        mPagerAdapter = new GalleryPageAdapter2(this);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(mPageChangeListener);

		// getDeclaredField looks only at MyViewPager's own class, not its superclasses; if the
		// fields are absent or of another type, the exception is caught and mLeftEdge and
		// mRightEdge stay null.
		try {
			Field leftEdgeField = mViewPager.getClass().getDeclaredField("mLeftEdge");
			Field rightEdgeField = mViewPager.getClass().getDeclaredField("mRightEdge");
			if (leftEdgeField != null && rightEdgeField != null) {
				leftEdgeField.setAccessible(true);
				rightEdgeField.setAccessible(true);
				mLeftEdge = (EdgeEffectCompat) leftEdgeField.get(mViewPager);
				mRightEdge = (EdgeEffectCompat) rightEdgeField.get(mViewPager);
			}
		} catch (Exception e) {
			// A failed lookup is only reported as an event carrying the stack trace, and the
			// screen keeps working without the glow suppression.
			MGVegetaGlass.instance().event("90000012", "e", ErrorLogUtil.getStackTraceString(e));
		}
	}

    /**
     * init preview
     */
    private void initPreview() {
        mPrePopWindow = new PreviewPopupWindow(this, mBgView);
    }

	/**
	 * Null unless the reflection in initPagerView succeeded; onPageScrolled checks both before
	 * use.
	 */
	EdgeEffectCompat mLeftEdge;
	EdgeEffectCompat mRightEdge;

    /**
     * Called from initView and again from scanDefaultGridData if the popup does not exist yet.
     */
    final void initAlbumView() {

        mAlbumPopupWindow = new AlbumPopupWindow(this, mBgView);
        mAlbumPopupWindow.setAlbumPopClick(new OnAlbumPopClick() {
            @Override
            public void onDismiss() {

                // Dismissing always resets the toggle state and the arrow, whichever way the popup
                // was closed.
                mAlbumExpanded = false;
                // restore selected album icon
                mTitleTextView.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.picker_arrow_shrink, 0);
                // The popup was opened from the camera's album action, so closing it leaves the
                // screen in album mode.
                if (showPopupByActionClick) {
                    showAblumMode();
                    showPopupByActionClick = false;
                    if (mGridAdapter != null) {
                        mGridAdapter.setAlBumMode();
                    }
                }
            }

            @Override
            public void onGetSelectedAlbum(String name) {
                onSelectedAlbum(name);
            }


            @Override
            public void onNext() {
                onNextClick(true); // 需要子类实现 业务切换主页面逻辑
            }
        });
    }

    /**
     * Runs when an album is picked in the popup, and does nothing until both the grid adapter and
     * the scan result exist.
     */
    final void onSelectedAlbum(String name) {

        if (mGridAdapter == null || mAlbumCollection == null) {
            return;
        }

        mGridAdapter.setAlBumMode();
        changeToAlbumMode();

        mAlbumPath = name; // 相册原始目录

        List<PhotoData> imageList = mAlbumCollection.get(name);
        // If the key is missing from the map, the adapter receives a null list.
        mGridAdapter.setImageList(name, imageList, null);

        mAlbum = ImageScanHelper.getAlbumName(name); // 相册原始目录最后一个名字
        mTitleTextView.setText(mAlbum);
        mAlbumPopupWindow.dismiss();

        // 尚未选中任何图片时，用相册第一张图作为背景
        if (mPagerAdapter != null && mPagerAdapter.getCount() == 0) {
            if (imageList != null && !imageList.isEmpty()) {
                setBlurBg(imageList.get(0).path);
            } else {
                // An empty or missing album falls back to the default background.
                setDefaultBg();
            }
        }
    }

    private void showAlbumPopWin() {

        // Before the first scan finishes there is nothing to list, so the toggle is not flipped.
        if (mAlbumCollection == null) {
            return;
        }

        mAlbumExpanded = !mAlbumExpanded;
        // 当popupwindow为图片管理列表时，不需要修改title的图片，不需要置为向下图片
        if (!showPopupByActionClick) {
            mTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    mAlbumExpanded ? R.drawable.picker_arrow_expand : R.drawable.picker_arrow_shrink, 0);
        }

        if (mAlbumPopupWindow != null && mGridAdapter != null && mBgView != null) {
            if (mAlbumExpanded) {

                // The popup receives the current title, count, badge visibility, selected albums
                // and the live background drawable, so it can match the screen behind it.
                mAlbumPopupWindow.setSelectAlbums(mAlbum,
                        mSelectedCount, mTitleCountView.isShown(), mGridAdapter.getSelectedAlbums(), mBgView.getBackground());
                mAlbumPopupWindow.showPopWindow();
            } else {
                mAlbumPopupWindow.dismiss();
            }
        }
    }

    /**
     * Shows the pager and title and hides the camera container with GONE, so it takes no layout
     * space.
     */
    private void changeToAlbumMode() {
        mViewPager.setVisibility(View.VISIBLE);
        mCameraLayout.setVisibility(View.GONE);
        mTitleView.setVisibility(View.VISIBLE);

        // The indicator is hidden only when there are selected photos; otherwise its visibility is
        // left as is.
        if (mSelectImagePathArray != null && !mSelectImagePathArray.isEmpty()) {
            mIndicatorView.setVisibility(View.GONE);
        }
    }

    /**
     * 照相机
     */
    public void initCamera() {
        // INVISIBLE keeps the container's layout space until showCameraMode reveals it.
        mCameraLayout = (FrameLayout) findViewById(R.id.fragment_container);
        mCameraLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * 各种控件的事件管理
     */
    @Override
    public void onClick(View view) {
        // Dispatches by view id; ids other than the three title controls are ignored.
        int id = view.getId();
        if (id == R.id.title_left_close) {
            onTitleCloseClick();
        } else if (id == R.id.title_right_next) {
            onNextClick(true);
        } else if (id == R.id.title_bg) {
            onTitleTextClick();
        }
    }

    protected View getTitleView() {
        return mTitleView;
    }

    /**
     * 点击“下一步”按钮
     * @param popWindowClick 是否为点击popWindow时进入下一步
     */
    final void onNextClick(boolean popWindowClick) {
        // Both the title button and the camera's gotoNext end up in the subclass's
        // onTitleNextClick.
        onTitleNextClick();
    }

    protected void onTitleTextClick() {
        if (mAlbumCollection != null) {
            showAlbumPopWin();
        }
    }

    /**
     * 数据扫描
     */
    public void setGridData() {
        // The progress dialog shown here is hidden in scanDefaultGridData, which the handler calls
        // with isAlbumMode set to true.
        showProgressDialog();
        scannerPicture();
    }

    public void scannerPicture() {

        // A scan that is still running is left alone; a finished thread is replaced by a new one.
        if (mPictureScanner != null && mPictureScanner.isAlive()) {
            Log.d(TAG, "[scannerPicture] is runnging");
            return;
        }
        Log.d(TAG, "[scannerPicture] start");
        mPictureScanner = new PictureScanner();
        mPictureScanner.start();
    }

    public void printAlbum() {

        List<PhotoData> list = mAlbumCollection.get("/storage/emulated/0/DCIM/Camera");

        if (list != null ) {
            Log.d(TAG, "[printAlbum] datas:" + list.size());
        }
    }

    public void updateAlbum() {
        // Runs on the scanner thread; sending through mHandler moves the follow-up work onto the
        // main thread.
        mHandler.sendEmptyMessage(UIHandler.MSG_HIDE_PROGRESS);
    }

    /**
     * Inner thread that writes the outer activity's mAlbumCollection and then notifies the
     * handler.
     */
    public class PictureScanner extends Thread {

        @Override
        public void run() {

            super.run();
            mAlbumCollection = PhotoServiceLocal.getInstance().fetchAll(50, 50);
            updateAlbum();
            printAlbum();
        }
    }

    /**
     * Builds the grid from the scan result on the main thread; when called from the handler it is
     * already on that thread, so runOnUiThread runs the body at once.
     */
    final void scanDefaultGridData(final boolean isAlbumMode) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (mAlbumPopupWindow == null) {
                    initAlbumView();
                }
                mAlbumPopupWindow.setAlbumCollectinData(mAlbumCollection);
                // An album already chosen or set through setAlbumPath is kept across rescans; the
                // default is only used when none is set.
                if (mAlbumPath == null) {
                    mAlbumPath = getDefaultAlbum();
                }
                if (!TextUtils.isEmpty(mAlbumPath)) {
                    // The title is the last path segment, e.g. /storage/emulated/0/DCIM/Camera
                    // gives Camera.
                    String[] splitStr = mAlbumPath.split(File.separator);
                    mAlbum = splitStr[splitStr.length - 1];
                    mTitleTextView.setText(mAlbum);
                    /*    选中展示第一个相册*/
                    mGridAdapter.setImageList(mAlbumPath, mAlbumCollection.get(mAlbumPath),
                            (ArrayList<String>) mSelectImagePathArray);// 选中项 mSelectImagePathArray
                    // Replays preset selections. Each path is already in the list, so onGridSelect
                    // adds no duplicate and skips the limit check, but still marks the grid and
                    // the pager.
                    if (mSelectImagePathArray != null && mSelectImagePathArray.size() > 0) {
                        mClickCount = mSelectImagePathArray.size();
                        for (int i = 0, count = mSelectImagePathArray.size(); i < count; i++) {
                            onGridClick(mSelectImagePathArray.get(i), false);
                        }
                    }
                } else {
                    // No albums: the grid is emptied and the title shows the no-photo text.
                    mGridAdapter.setImageList(mAlbumPath, new ArrayList<PhotoData>(), null);
                    mTitleTextView.setText(R.string.picker_title_no_photo);
                }

                if (isAlbumMode) {
                    // With an empty album path the map lookup finds no list, so the background is
                    // left unchanged.
                    List<PhotoData> list = mAlbumCollection.get(mAlbumPath);
                    if (list != null && !list.isEmpty()) {
                        setBlurBg(list.get(0).path);
                    }
                    hiddenProgressDialog();
                }
            }
        });
    }


    public class UIHandler extends Handler {

        /**
         * Weak reference so a queued message does not keep a finished activity alive.
         */
        private WeakReference<ImagePickerBaseActivity> mActivity;

        private static final int MSG_HIDE_PROGRESS = 0x3E9;

        public UIHandler(ImagePickerBaseActivity base) {
            mActivity = new WeakReference<ImagePickerBaseActivity>(base);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == MSG_HIDE_PROGRESS) {
                // The scan has finished, so the grid is built and the progress dialog is hidden.
                mActivity.get().scanDefaultGridData(true);
            }
        }
    }

    @Override
    public void onGridClick(String path, boolean selected) {

        mClickCount++;
        if (selected) {
            onGridUnselect(path, mAlbumPath);
        } else {
            onGridSelect(path);
        }
        updateCamerBarCount();

        // A grid tap while the camera is showing switches the screen back to the pager and title.
        if (mCameraLayout.getVisibility() == View.VISIBLE) {
            mCameraLayout.setVisibility(View.GONE);
            mGridAdapter.setCamemerMode();
            mViewPager.setVisibility(View.VISIBLE);
            mTitleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(String path, boolean selected) {

        TDebug.debug("mmm", "onItemClick path:" + path);


        // The path is added to the pager list only if absent, so repeated taps do not create
        // duplicate pages.
        List<String> imageList = mPagerAdapter.getmImageList();
        if (imageList != null && !imageList.contains(path)) {
            imageList.add(path);
            mPagerAdapter.notifyDataSetChanged();
        }


        onPagerSelect(path);

        if (mCameraLayout.getVisibility() == View.VISIBLE) {
            mCameraLayout.setVisibility(View.GONE);
            mGridAdapter.setAlBumMode();
            mViewPager.setVisibility(View.VISIBLE);
            mTitleView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onScanComplete(String path) {
        onPagerSelect(path);
    }

    /**
     * Pushes the selection size to the camera fragment (0 when no list exists yet) and leaves
     * camera mode if the grid is in it.
     */
    public void updateCamerBarCount() {
        if (mSelectImagePathArray == null) {
            if (mCameraFragment != null) {
                mCameraFragment.updateSelectedCount(0);
            }
            return;
        }
        int size = mSelectImagePathArray.size();
        if (mCameraFragment != null) {
            mCameraFragment.updateSelectedCount(size);
        }
        if (mGridAdapter.isCameraMode()) {
            changeToAlbumMode();
            mGridAdapter.setAlBumMode();
        }
    }

    /**
     * With an empty pager the background comes from the current album's first photo. Otherwise the
     * page title at position is used as an image path, and a position beyond the count is ignored.
     */
    final void changeBg(int position) {
        if (mPagerAdapter != null && mPagerAdapter.getCount() == 0 && mAlbumCollection != null) {
            List<PhotoData> temp = mAlbumCollection.get(this.mAlbumPath);
            if (temp != null && !temp.isEmpty()) {
                changeBgByPath(temp.get(0).path);
            } else {
                setDefaultBg();
            }
            return;
        }
        if (position < mPagerAdapter.getCount()) {
            String path = (String) mPagerAdapter.getPageTitle(position);
            changeBgByPath(path);
        }
    }

    /**
     * A cached blur is reused only if its bitmap still exists and is not recycled; otherwise the
     * image is blurred again, and an empty path falls back to the default background.
     */
    private void changeBgByPath(String path) {
        if (mBlurDrawableMap != null && !TextUtils.isEmpty(path)) {
            BitmapDrawable drawable = (BitmapDrawable) mBlurDrawableMap.get(path);
            if (drawable != null && drawable.getBitmap() != null && !drawable.getBitmap().isRecycled()) {
                // setBackground exists from API 16 (Jelly Bean); older devices use the older
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mBgView.setBackground(mBlurDrawableMap.get(path));
                } else {
                    mBgView.setBackgroundDrawable(mBlurDrawableMap.get(path));
                }
            } else {
                setBlurBg(path);
            }
        } else {
            setDefaultBg();
        }
    }

    private void setDefaultBg() {
        mBgView.setBackgroundResource(R.drawable.picker_default_blur_bg);
    }

    /**
     * Blurs the image at path, caches the result under that path and shows it, or shows the
     * default background if blurring returned null.
     */
    final void setBlurBg(String path) {
        Drawable drawable = BlurImageUtil.getBlurDrawable(path);
        if (drawable == null) {
            setDefaultBg();// 默认背景
        } else {
            mBlurDrawableMap.put(path, drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mBgView.setBackground(drawable);
            } else {
                mBgView.setBackgroundDrawable(drawable);
            }
        }
    }


    private void onGridSelect(String path) {

        if (mSelectImagePathArray == null) {
            mSelectImagePathArray = new ArrayList<String>();
        }
        // With the list full, further picks of unlisted paths are refused. If setSelectionCntMax(0)
        // was called, the very first pick already hits the limit.
        if (!mSelectImagePathArray.contains(path) && mSelectImagePathArray.size() >= getSelectionCntMax()) {
            mGridAdapter.reachLimit();
            onReachSelectionCntMax();
        } else {
            // Also reached by a path already in the list even when the list is full, which only
            // re-marks it without adding it again.
            mGridAdapter.unReachLimit();
            if (!mSelectImagePathArray.contains(path)) {
                mSelectImagePathArray.add(path);
            }
            mGridAdapter.selectImage(path);
            mGridAdapter.notifyDataSetChanged();
            // Moves the pager to the picked photo, then updates the title count and the
            // next-button color.
            onPagerSelect(path);
            onImageSelectionChanged(mSelectImagePathArray.size());
        }
    }

    /**
     * Does nothing for a path not in the list, so a repeated unselect has no effect.
     */
    private void onGridUnselect(String path, String fromDir) {
        if (mSelectImagePathArray != null) {
            mGridAdapter.unReachLimit();
            if (mSelectImagePathArray.contains(path)) {
                mSelectImagePathArray.remove(path);
                mGridAdapter.unselectImage(path);
                mGridAdapter.notifyDataSetChanged();
                onPagerUnSelect(path, fromDir);
                // When the last pager image is removed but the grid has items, the grid item at
                // index 1 is shown in the pager without being selected; addData also inserts at
                // index 1.
                if (mPagerAdapter.getCount() == 0 && mGridAdapter.getItemCount() > 0) {
                    onItemClick(mGridAdapter.getItem(1).path, false);
                }
                onImageSelectionChanged(mSelectImagePathArray.size());
            }
        }
    }


    /**
     * Jumps to the path's page without animation; if the path is not in the pager list, currItem
     * stays 0 and the first page drives the indicator and background.
     */
    private void onPagerSelect(String path) {
        mPagerAdapter.selectImage(path, mAlbumPath);
        int currItem = 0;
        List<String> imageList = mPagerAdapter.getmImageList();
        if (!ArrayUtils.isListEmpty(imageList) && !TextUtils.isEmpty(path) && imageList.contains(path)) {
            currItem = imageList.indexOf(path);
            if (currItem >= 0 && currItem < mPagerAdapter.getCount()) {
                mViewPager.setCurrentItem(currItem, false);
            }
        }
        if (!mIndicatorView.isShown()) {
            mIndicatorView.setVisibility(View.GONE);
            mIndicatorView.setText((currItem + 1) + "/" + mPagerAdapter.getCount());
            mIndicatorView.setVisibility(View.GONE);
            changeBg(currItem);
        }
    }

    private void onPagerUnSelect(String path, String fromDir) {
        mPagerAdapter.unselectImage(path, fromDir);
        // The current item is read after the adapter removal, so the background follows whichever
        // page is now shown.
        int currItem = mViewPager.getCurrentItem();
        if (mPagerAdapter.getCount() == 0) {
            mIndicatorView.setVisibility(View.GONE);
        } else {
            mIndicatorView.setVisibility(View.GONE);
            int pos = mViewPager.getCurrentItem() + 1;
            mIndicatorView.setText(pos + "/" + mPagerAdapter.getCount());// 更新指示器
        }
        if (mAlbumPopupWindow != null) {
            mAlbumPopupWindow.setDefaultPopBg();
        }
        // The removed photo's bitmap is recycled and its cache entry dropped before changeBg, so a
        // later pick of the same photo blurs it afresh.
        drawableRecycle(path);
        mBlurDrawableMap.remove(path);
        changeBg(currItem);
        scaleViewPagerItem();
    }

    private void scaleViewPagerItem() {
        HashMap<String, PagerItemView> scaleViewMap = null;
        if (mPagerAdapter != null && scaleViewMap != null && scaleViewMap.size() > 0) {
            String path = (String) mPagerAdapter.getPageTitle(mViewPager
                    .getCurrentItem());

            if (TextUtils.isEmpty(path)) {
                return;
            }
            for (String p : scaleViewMap.keySet()) {
                float scale = 0.78f;
                PagerItemView pageView = scaleViewMap.get(p);
                if (pageView != null) {
                    pageView.smoothToDefaultState();
                    if (path.equals(p)) {
                        scale = 1f;
                        pageView.setScaleX(scale);
                        pageView.setScaleY(scale);
                        pageView.setAlpha(1f);
                    } else {
                        pageView.setScaleX(scale);
                        pageView.setScaleY(scale);
                        pageView.setAlpha(0.3f);
                    }
                }
            }
        }
    }

    /**
     * 选片栏目发生变化后更新外部
     *
     * @param selectionCnt
     */
    private void onImageSelectionChanged(int selectionCnt) {
        if (mTitleCountView != null) {
            mSelectedCount = selectionCnt;
            if (mSelectedCount > 0) {
                mTitleCountView.setVisibility(View.VISIBLE);
                mTitleNextView.setTextColor(getResources().getColor(R.color.white));
            } else {
                mTitleCountView.setVisibility(View.INVISIBLE);
                mTitleNextView.setTextColor(getResources().getColor(R.color.gray_666666));
            }
            mTitleCountView.setText(Integer.toString(selectionCnt));
        }
    }

    protected int getGridSpacing() {
        // The dimension is truncated to whole pixels.
        return (int) getResources().getDimension(R.dimen.picker_grid_spacing);
    }

    protected int getColumnNum() {
        return COLUM_NUM_DEF;
    }

    protected int getImagePickerCheckResource() {
        // 0 by default; subclasses override it to give the grid adapter a check box drawable.
        return 0;
    }

    /*
     * 从camera摄像头获取照片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the camera request with RESULT_OK is handled; super is always called for every
        // result.
        switch (requestCode) {
            case IMAGE_PICKER_USE_CAMERA_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    doCameraBack();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // @注意：主要用于拍照选片跳转触发点
    private void doCameraBack() {

        ImageScanHelper.makeSystemScan(new File(mImagePathFromCamera), this);
        if (mSelectImagePathArray == null) {
            mSelectImagePathArray = new ArrayList<String>();
        } else {
            mSelectImagePathArray.clear();
        }
        mSelectImagePathArray.add(mImagePathFromCamera);
        onJump();
    }

    /**
     * Called after a camera photo is returned, with the selection holding only that photo.
     */
    protected abstract void onJump();

    /**
     * Called when a pick of a new path is refused because the selection is already at
     * getSelectionCntMax().
     */
    protected abstract void onReachSelectionCntMax();

    /**
     * 点击标题栏左上角“关闭”按钮
     */
    protected abstract void onTitleCloseClick();

    /**
     * 点击标题栏右上角“下一步”按钮
     */
    protected abstract void onTitleNextClick();

    /**
     * Negative limits become 0, e.g. -3 is stored as 0, which refuses every new pick.
     */
    protected void setSelectionCntMax(int max) {
        mSelectionCntMax = max;
        mSelectionCntMax = (mSelectionCntMax < 0 ? 0 : (mSelectionCntMax));
    }

    protected int getSelectionCntMax() {
        return mSelectionCntMax;
    }

    /**
     * Returns the picked paths as an array in pick order, or null when no selection list exists
     * yet.
     */
    protected String[] getSelectedImagePath() {
        return mSelectImagePathArray == null ? null
                : mSelectImagePathArray.toArray(new String[mSelectImagePathArray.size()]);
    }

    /**
     * Replaces the list reference itself; a list set before a scan is replayed by
     * scanDefaultGridData.
     */
    public void setSelectImagePathArray(List<String> mSelectImagePathArray) {
        this.mSelectImagePathArray = mSelectImagePathArray;
    }

    /**
     * Computed once: the first key, in the map's iteration order, that contains DCIM and whose
     * last segment is 100media or camera (any case), else the first key. E.g.
     * /storage/emulated/0/DCIM/Camera wins over other albums. With no albums an empty result is
     * cached and returned by every later call.
     */
    final String getDefaultAlbum() {
        String result = "";
        if (mDefaultAlbum == null) {
            if (mAlbumCollection != null && mAlbumCollection.size() > 0) {
                String[] albumKeys = new String[mAlbumCollection.size()];
                int i = 0;
                for (Map.Entry<String, List<PhotoData>> it : mAlbumCollection.entrySet()) {
                    albumKeys[i++] = it.getKey();
                }
                String compareResult;
                // 优先选择DCIM下的100media或camera目录，否则取第一个相册
                int selectIndex = 0;
                for (int j = 0; j < albumKeys.length; j++) {
                    String s = albumKeys[j];
                    if (s.contains(DEFAULT_EXPAND_GROUP_NAME)) {
                        String[] splitS = s.split(File.separator);
                        if (splitS[splitS.length - 1].equalsIgnoreCase("100media")
                                || splitS[splitS.length - 1].equalsIgnoreCase("camera")) {
                            selectIndex = j;
                            break;
                        }
                    }
                }

                mDefaultAlbum = "";
                compareResult = albumKeys[selectIndex];
                mDefaultAlbum = compareResult;
                result = compareResult;
            } else {
                mDefaultAlbum = "";
            }
        } else {
            result = mDefaultAlbum;
        }
        return result;
    }

    /**
     * Default drawable for the grid's camera cell background; subclasses may override it.
     */
    protected int getCameraBackground() {
        return R.drawable.picker_camera_bg;
    }

    protected int getCameraIcon() {
        return R.drawable.picker_camera;
    }


    /**
     * Off by default; when a subclass returns true the grid adapter shows image indices.
     */
    protected boolean isEnableImageIndex() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Recycles every cached blur bitmap once the activity is gone.
        drawablesRecycle();
    }

    private void drawablesRecycle() {
        if (mBlurDrawableMap != null && mBlurDrawableMap.size() > 0) {
            for (String path : mBlurDrawableMap.keySet()) {
                drawableRecycle(path);
            }
        }
    }


    /**
     * Detaches the drawable's callback, then recycles its bitmap unless already recycled; the map
     * entry itself is left in place.
     */
    private void drawableRecycle(String path) {
        if (mBlurDrawableMap != null) {
            BitmapDrawable drawable = (BitmapDrawable) mBlurDrawableMap.get(path);
            if (drawable != null) {
                drawable.setCallback(null);
                if (drawable.getBitmap() != null) {
                    if (!drawable.getBitmap().isRecycled()) {
                        drawable.getBitmap().recycle();
                    }
                }
            }
        }
    }

    @Override
    public void finishCamera() {
        // Closing from the camera goes through the same hook as the title close button.
        onTitleCloseClick();
    }

    @Override
    public void gotoNext() {
        onNextClick(false);
    }

    @Override
    public void onCameraCapture(final String picUrl) {
        // The capture callback may arrive off the main thread, so adding the grid item is posted
        // to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                addData(picUrl);
            }
        });

    }

    @Override
    public void onTakeCamera() {
        showCameraMode();
    }

    @Override
    public void onPickerAblum() {
        // The flag is set before the rescan so the popup's next dismiss returns the screen to
        // album mode.
        showPopupByActionClick = true;
        showAblumMode();
        mGridAdapter.setAlBumMode();
        setGridData();
    }
    /**
     * Hides the camera with INVISIBLE, shows the pager and title, and tells the camera fragment to
     * clear its poster status.
     */
    public void showAblumMode() {
        mTitleView.setVisibility(View.VISIBLE);
        mCameraLayout.setVisibility(View.INVISIBLE);
        mTitleView.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.VISIBLE);
        if (mCameraFragment != null) {
            mCameraFragment.clearPosterStatus();
        }
    }

    public void showCameraMode() {
        mCameraLayout.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.INVISIBLE);
        mTitleView.setVisibility(View.INVISIBLE);
        // Camera mode hides the pager, title and indicator behind the camera container.
        mIndicatorView.setVisibility(View.GONE);
    }

    @Override
    public void updateIndicatorCount(int count) {
    }

    public void hideTitleArrow() {
        // Removes the arrow drawable; showAlbumPopWin and the popup's dismiss set an arrow again.
        mTitleTextView.setCompoundDrawables(null, null, null, null);
    }

    @Override
    public void onPreview(String path) {
        // Runs the subclass hook first, then shows the preview popup for path.
        onPreview();
        mPrePopWindow.showPopWindow(path);
    }

    @Override
    public void onDragRemove(String path, String fromDir) {
        // The grid is told which album the dragged photo came from before the normal unselect path
        // runs, which updates the selection, pager and counts.
        mGridAdapter.dragRemove(fromDir);
        onGridUnselect(path, fromDir);
        updateCamerBarCount();

        if (mCameraLayout.getVisibility() == View.VISIBLE) {
            mCameraLayout.setVisibility(View.GONE);
            mGridAdapter.setCamemerMode();
            mViewPager.setVisibility(View.VISIBLE);
            mTitleView.setVisibility(View.VISIBLE);
        }
    }

    protected void onPreview() {
    }

    /**
     * Wraps the captured path in a PhotoData with only its path set and inserts it at grid
     * position 1.
     */
    final void addData(String path) {
        PhotoData data = new PhotoData();
        data.path = path;
        mGridAdapter.addData(1, data);
    }

    public void setAlbumPath(String mAlbumPath) {
        // Setting this before a scan makes scanDefaultGridData open that album instead of the
        // default one.
        this.mAlbumPath = mAlbumPath;
    }
    public String getAlbumPath() {
        return mAlbumPath;
    }
}
