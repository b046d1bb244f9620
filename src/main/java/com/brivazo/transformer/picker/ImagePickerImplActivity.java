/*
 * Lets the user pick images from a grid, crops each selected image and hands the results to
 * EditImplActivity. onCreate restores the counts, tag and label settings from the saved state or
 * from the launching intent. onJump then builds a PickerImpl, resets count and starts cropImages
 * on a worker thread. Each image reaches onNextStepButtonClick, either directly when it has a
 * pager view or through onRenderComplete. That method saves the crop, writes its path into the
 * picker and increments the shared count through addNum. When count equals the number of selected
 * images, onDone packs the state into an intent, starts the editor and finishes this activity.
 */
package com.brivazo.transformer.picker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.utils.Utils;
import com.brivazo.remote.photo.PhotoServiceLocal;
import com.brivazo.transformer.OnCropInteractionListener;
import com.brivazo.transformer.R;
import com.brivazo.transformer.edit.EditImplActivity;
import com.brivazo.transformer.hub.IPicker;
import com.brivazo.transformer.hub.PickerImpl;
import com.brivazo.transformer.hub.TransformerConst;
import com.brivazo.transformer.picker.gallery.SeniorCropImageView;
import com.brivazo.transformer.util.ImageBatFileHelper;
import com.brivazo.transformer.util.TransformerStateUtil;
import com.brivazo.transformer.utils.ImageFileOperationHelper;
import com.brivazo.transformer.view.MyImageView;
import com.brivazo.transformersdk.label.model.LabelData;
import com.brivazo.transformersdk.util.ImageOperatorInternal;
import com.brivazo.utils.MGVegetaGlass;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.debug.ErrorLogUtil;
import com.taltedex.amutil.debug.TDebug;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImagePickerImplActivity extends ImagePickerBaseActivity 
	implements OnCropInteractionListener, SeniorCropImageView.OnImageRenderComplete {

	/**
	 * Grid column count, and also the default image limit when no limit extra or saved value is
	 * present.
	 */
	private static final int COLUMN_NUM = 5;
	int mImageCountLimit = COLUMN_NUM; // 选图个数限制
    int publishType = 0;
    /**
     * Images reported so far in the current crop run: onJump resets it to 0, addNum increments it,
     * and the editor opens when it equals the total.
     */
    int count;
    /**
     * Images already in the publication, subtracted from mImageCountLimit to give how many more
     * can be selected.
     */
    int mCountInPublishing;
	/**
	 * Tag id and name travel together: they are read, saved and forwarded only when both are
	 * non-empty.
	 */
	protected String tagId = "";
	protected String tagName = "";
	boolean mCropSelectedImage;
	LabelData mLabelData;

	/**
	 * Points at this activity while it is alive; onDestroy clears it so that crop callbacks
	 * arriving later skip the progress dialog calls.
	 */
	OnCropInteractionListener mListener;
	private boolean onlyCrop;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		PhotoServiceLocal.getInstance().start(ImagePickerImplActivity.this);
		super.onCreate(savedInstanceState);

		// A non-null bundle means the activity is being recreated, so its state comes from
		// onSaveInstanceState rather than from the intent.
		if (savedInstanceState != null) {
			mCountInPublishing = savedInstanceState.getInt("image_count_in_publish", 0);
			publishType = savedInstanceState.getInt("jalvatro_publish_type", 0);
			if (!TextUtils.isEmpty
					(savedInstanceState.getString("transformer_share_good_tag_id")) &&
					!TextUtils.isEmpty
					(savedInstanceState.getString("transformer_share_good_tag_name"))) {
				tagId = savedInstanceState.getString("transformer_share_good_tag_id");
				tagName = savedInstanceState.getString("transformer_share_good_tag_name");
			}

			mImageCountLimit = savedInstanceState.getInt("image_count_limit_flag", COLUMN_NUM);
			mCropSelectedImage = savedInstanceState.getBoolean("crop_selected_image",false);
			onlyCrop = savedInstanceState.getBoolean("only_crop", false);
			mLabelData = savedInstanceState.getParcelable("lable_data");
		} else {
			Intent intent = getIntent();
			if(intent != null) {
                publishType = intent.getIntExtra("jalvatro_publish_type", 0);
                mCountInPublishing = intent.getIntExtra("image_count_in_publish", 0);
				// Negative extras are clamped to 0, so a negative publishing count cannot raise
				// the selection cap computed below.
				if (mCountInPublishing < 0) {
					mCountInPublishing = 0;
				}
				mImageCountLimit = intent.getIntExtra("image_count_limit_flag", COLUMN_NUM);
				if(mImageCountLimit < 0) {
					mImageCountLimit = 0;
				}
				mLabelData = intent.getParcelableExtra("lable_data");

				if (!TextUtils.isEmpty
						(intent.getStringExtra("transformer_share_good_tag_id")) &&
						!TextUtils.isEmpty
						(intent.getStringExtra("transformer_share_good_tag_name"))) {
					tagId = intent.getStringExtra("transformer_share_good_tag_id");
					tagName = intent.getStringExtra("transformer_share_good_tag_name");
				}

				onlyCrop = intent.getBooleanExtra("only_crop", false);
				String albumPath = intent.getStringExtra("transformer_prepare_album_path");
				if(albumPath != null) {

					setAlbumPath(albumPath);
				}

				// Paths stored under the same key that onDone writes for the editor are restored
				// as the current selection.
				String[] selectImagePathArray = intent.getStringArrayExtra("transformer_prepare_select_img");
				if(selectImagePathArray != null) {

					ArrayList<String> imagePathList = new ArrayList<String>(Arrays.asList(selectImagePathArray));
					setSelectImagePathArray(imagePathList);
				}
			}

			// Remaining picks allowed: a limit of 5 with 2 images already in the publication gives
			// a cap of 3. The cap is set here only on first creation, not on restore.
			setSelectionCntMax(mImageCountLimit - mCountInPublishing);
		}

		mListener = this;
		initView();

		setGridData();

	}

	@Override
	protected void handlerIntent(Intent intent, Uri data) {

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

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys mirror the ones read in onCreate, so a recreated activity restores the same
		// limits, tag and label.
		outState.putInt("image_count_in_publish", mCountInPublishing);
		outState.putInt("image_count_limit_flag",mImageCountLimit);
		outState.putInt("jalvatro_publish_type", publishType);
		outState.putBoolean("only_crop", onlyCrop);
		outState.putBoolean("crop_selected_image", mCropSelectedImage);
		if (mLabelData != null) {
			outState.putParcelable("lable_data", (Parcelable) mLabelData);
		}
		if (!TextUtils.isEmpty(tagId) && !TextUtils.isEmpty(tagName)) {
			outState.putString("transformer_share_good_tag_name", tagName);
			outState.putString("transformer_share_good_tag_id", tagId);
		}
	}

	@Override
	public void onDestroy() {
		this.mListener = null;
		super.onDestroy();
	}

	@Override
	protected void onTitleCloseClick() {
		// A close first dismisses an open album popup; only a later close resets the tutorial flag
		// and leaves the activity.
		if(mAlbumPopupWindow != null && mAlbumPopupWindow.isShowing()) {
			mAlbumPopupWindow.dismiss();
		} else {
			TransformerStateUtil.mHasShowTagTotourial = false;
			finish();
		}
	}

	@Override
	protected void onTitleNextClick() {
		onJump();
	}

	@Override
	public void onBackPressed() {
		TransformerStateUtil.mHasShowTagTotourial = false;
		super.onBackPressed();
	}

	/*******************************************************************************
	 * ImagePickerBaseActivity implements
	 ******************************************************************************/
	
	@Override
	public void onTakeCamera() {
		super.onTakeCamera();
	}
	
	@Override
	protected void onReachSelectionCntMax() {
		ToastUtils.showToast(this,
				String.format(getString(R.string.life_image_picker_image_count_reach_limit_notice),
						getSelectionCntMax())
		);
	}
	
	@Override
	protected void onJump() {

		final String[] imagePathList = getSelectedImagePath();

		// jump to next step if pass selection checking
		if (checkSelection(imagePathList)) {
			// 进入到下一步操作
			final IPicker picker = new PickerImpl(false);
			// Stored in mPicker so that onRenderComplete, which gets no picker argument, reports
			// into the same picker.
			this.mPicker = picker;
			// Every selected index is marked for cropping. The prepared array starts as the
			// original paths, and each slot is later overwritten with its crop file path.
			List<Integer> needCrop = getImageListNeedCrop(imagePathList);
			picker.saveImageIndexNeedCrop(needCrop);
			picker.savePreparedImage(imagePathList);
			// count must be reset before cropping starts, because every image callback adds to it
			// and compares it against the total.
			count = 0;
			cropImages(imagePathList, picker);
		}
	}

	private List<Integer> getImageListNeedCrop(String[] imagePathList) {
		// Returns the indices 0 to length-1; for example, three paths give [0, 1, 2].
		int length = imagePathList.length;
		List<Integer> needCrop = new ArrayList<Integer>();
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		for (int i = 0; i < length; ++i) {
			needCrop.add(Integer.valueOf(i));
		}
		return needCrop;
	}
	
	private boolean checkSelection(String[] imagePathList) {
		boolean checkResult = true;

		// A null or empty selection shows a notice and blocks the jump.
		if (imagePathList == null || imagePathList.length == 0) {
			ToastUtils.showToast(this,
					getString(R.string.life_image_picker_image_count_zero_notice));
			checkResult = false;
		}

		return checkResult;
	}
	
	@Override
	protected int getGridSpacing() {
		return (int)getResources().getDimension(R.dimen.life_gallery_grid_spacing);
	}

	@Override
	protected int getColumnNum() {
		return COLUMN_NUM;
	}

	@Override
	protected int getImagePickerCheckResource() {
		return R.drawable.transformer_image_picker_cell_checkbox;
	}
	
	@Override
	protected boolean isEnableImageIndex() {
		return true;
	}

	@Override
	protected int getCameraIcon() {
		return R.drawable.transformer_ic_camera;
	}

	private IPicker mPicker;

	/**
	 * Called once per image, either from the cropping thread or from onRenderComplete. A null
	 * picker returns without counting. count is reset by onJump, and the editor opens only when
	 * count equals total.
	 */
	final void onNextStepButtonClick(Bitmap bmp, SeniorCropImageView cropImageView, int index,int total,IPicker picker) {

		if(picker == null){
			return;
		}

		if(mListener != null) {
			mListener.onShowProgress();
		}
		// A missing crop still counts toward the total, so one failed image does not stop the
		// editor from opening for the rest.
		if(bmp == null) {
			if(mListener != null) {
				mListener.onHideProgress();
			}

			CollectUserData.collect(getApplicationContext(), "android30000","图片未处理完成，finalCropped为空，直接返回");
			isDone = true;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					addNum();
					launchEditorIfDone(total, picker);
				}
			});
		} else {
			// 裁剪后的文件
			final String fileName = System.currentTimeMillis() + "_crop";
			final String imagePath = ImageOperatorInternal.save(fileName, bmp,
					TransformerConst.IMAGE_CROP_FOLDER_PATH, Bitmap.CompressFormat.JPEG);
			// A second copy is written with a _bat suffix next to the JPEG.
			ImageBatFileHelper.saveImageBatFile(imagePath + "_bat", bmp);
			// This runs after both saves, so the cropped bitmap is no longer needed by the time it
			// may be recycled.
			releaseLastVPChildCropedBitmap(cropImageView, bmp);

			if (this == null) {
				CollectUserData.collect(TSAppUtil.application, "android30000","图片未处理完成，activity为空，直接返回");
				isDone = true;
				addNum();
				return;
			}

			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// An empty path from save is treated as lack of storage space: the image is
					// counted, but the picker is not updated.
					if(TextUtils.isEmpty(imagePath)) {
						ToastUtils.showToast(ImagePickerImplActivity.this,
								ImagePickerImplActivity.this.getString(R.string.life_no_more_local_storage_space));
						CollectUserData.collect(getApplicationContext(), "android30000","图片未处理完成，SD卡存储空间不够，直接返回");
						isDone = true;
						addNum();
						launchEditorIfDone(total, picker);
						return;
					}
					// index is the position among the images needing a crop, and the mapping gives
					// the slot in the prepared array; with needCrop [0, 1, 2], index 1 maps to
					// slot 1.
					int imageIndex = picker.getImageIndexNeedCrop().get(index);
					picker.getPreparedImage()[imageIndex] = imagePath;
					addNum();
					isDone = true;

					TDebug.debug("mmm", "count:"+count+"  total:"+total);
					// Only the callback that brings count up to total builds the intent and opens
					// the editor.
					if (count == total) {

						if(mListener != null) {
							mListener.onHideProgress();
						}

						Intent intent = new Intent();
						intent.setClass(ImagePickerImplActivity.this, EditImplActivity.class);
						intent.putExtra("edit_jump_uri_flag", "");
						intent.putExtra("jalvatro_publish_type", publishType);
						if (!TextUtils.isEmpty(tagId) && !TextUtils.isEmpty(tagName)) {
							intent.putExtra("transformer_share_good_tag_name", tagName);
							intent.putExtra("transformer_share_good_tag_id", tagId);
						}
						// Counts equal to EMPTY_DEFAULT_FLAG (-1) are not added here, but onDone
						// writes both keys again regardless.
						if (EMPTY_DEFAULT_FLAG != mCountInPublishing) {
							intent.putExtra("image_count_in_publish", mCountInPublishing);
						}
						if(EMPTY_DEFAULT_FLAG != mImageCountLimit) {
							intent.putExtra("image_count_limit_flag", mImageCountLimit);
						}

						intent.putExtra("transfer_picker_flag", (Parcelable) picker);
						intent.putExtra("crop_selected_image",mCropSelectedImage);
						intent.putExtra("lable_data", (Serializable) mLabelData);

						onDone(intent,picker);
						ImageFileOperationHelper.deleteCropCacheFolder(TransformerConst.IMAGE_PREPARE_CROP_FOLDER_PATH);

						System.gc();
						isDone = true;
					}

				}
			});
		}
	}

	private void releaseLastVPChildCropedBitmap(SeniorCropImageView cropImageView,Bitmap bitmap) {
		try {
			// A drawable that is not a BitmapDrawable throws ClassCastException, and a null
			// drawable throws NullPointerException. Both land in the catch, which logs the error
			// and leaves the bitmap alone.
			Bitmap src = ((BitmapDrawable) cropImageView.getDrawable()).getBitmap();
			// The cropped bitmap is recycled only when it is not already recycled and its toString
			// differs from that of the bitmap the view shows.
			if (bitmap != null && !src.toString().equals(bitmap.toString()) && !bitmap.isRecycled()) {
				bitmap.recycle();
				System.gc();
			}
		} catch (Exception e) {
			MGVegetaGlass.instance().event("90000012",
					"e", ErrorLogUtil.getErrorMessage(e));
			e.printStackTrace();
		}
	}

	private void cropImages(final String[] pathList,final IPicker picker) {
		if(pathList == null || pathList.length == 0) {
			return;
		}

		// The loop runs off the UI thread. Pager views are cropped synchronously here, while the
		// other images report later through onRenderComplete.
		new Thread(new Runnable() {

			@Override
			public void run() {

				// Views the pager has already created are keyed by image path.
				HashMap<String, SeniorCropImageView> pagerViewArray = mPagerAdapter.getViewArray();

				for(int index = 0; index < pathList.length; index++) {

					String path = pathList[index];

					if(pagerViewArray != null &&
							pagerViewArray.containsKey(path)) {

						SeniorCropImageView view = pagerViewArray.get(path);
						Bitmap pathBitmap = view.saveCrop();
						// total is the number of selected paths, which is what count is compared
						// against.
						onNextStepButtonClick(pathBitmap,view,index,pathList.length,picker);
					} else {
						// A path without a pager view gets an off-screen square crop view, screen
						// width on each side, registered to call onRenderComplete with its index.
						SeniorCropImageView imageView = new SeniorCropImageView(ImagePickerImplActivity.this);

						imageView.setLayoutParams(new ViewGroup.LayoutParams(Utils.getScreenWith
								(ImagePickerImplActivity.this), Utils.getScreenWith(ImagePickerImplActivity.this)));
						imageView.setOnImageRenderComplete(ImagePickerImplActivity.this);
						imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(),
								R.drawable.icon_location));
						imageView.setIndex(index);
						imageView.setAspectRatio(Utils.getScreenWith(ImagePickerImplActivity.this),
								Utils.getScreenWith(ImagePickerImplActivity.this));

						imageView.setImagePath(path);
					}
				}
			}
		}).start();
	}

	boolean isDone = true;

	final void onDone(Intent intent,IPicker picker) {
		// The event is logged with type 0 before the intent is filled.
		Map<String,Object> data = new HashMap<String,Object>();
		data.put("type", 0);
		MGVegetaGlass.instance().event("00000170",data);
		intent.putExtra("image_count_in_publish", mCountInPublishing);
		intent.putExtra("image_count_limit_flag", mImageCountLimit);
		intent.putExtra("jalvatro_publish_type", publishType);
		if (!TextUtils.isEmpty(tagId) && !TextUtils.isEmpty(tagName)) {
			intent.putExtra("transformer_share_good_tag_name", tagName);
			intent.putExtra("transformer_share_good_tag_id", tagId);
		}
		intent.putExtra("only_crop",onlyCrop);
		// The picker holding the crop paths is passed as a Parcelable, and this activity finishes
		// right after starting the editor.
		intent.putExtra("transfer_picker_flag", (Parcelable) picker);
		if (mLabelData != null) {
			intent.putExtra("lable_data", (Serializable) mLabelData);
		}

		if(getSelectedImagePath() != null) {
			intent.putExtra("transformer_prepare_select_img", getSelectedImagePath());
		}
		if(getAlbumPath() != null) {
			intent.putExtra("transformer_prepare_album_path", getAlbumPath());
		}

		intent.setClass(this, EditImplActivity.class);
		startActivity(intent);
		this.finish();
	}

	/**
	 * Synchronized on this activity, so increments coming from UI-thread runnables and from the
	 * crop thread are not lost.
	 */
	final synchronized void addNum() {
		this.count++;
	}

	/**
	 * Opens the editor once count reaches total, for images counted without a cropped file.
	 */
	private void launchEditorIfDone(int total, IPicker picker) {
		if (count == total) {
			if (mListener != null) {
				mListener.onHideProgress();
			}
			// No target class is set here, because onDone sets EditImplActivity and adds the
			// remaining extras.
			Intent intent = new Intent();
			intent.putExtra("edit_jump_uri_flag", "");
			intent.putExtra("crop_selected_image", mCropSelectedImage);
			onDone(intent, picker);
			ImageFileOperationHelper.deleteCropCacheFolder(TransformerConst.IMAGE_PREPARE_CROP_FOLDER_PATH);
		}
	}
	
	@Override
	public void onRenderComplete(SeniorCropImageView cropImageView,Bitmap original) {
		// The rendered bitmap is passed through a MyImageView, and its getSelfBitmap result is
		// used as the crop.
		MyImageView imageView = new MyImageView(this);
		imageView.setImageBitmap(original);
		Bitmap bitmap = imageView.getSelfBitmap();
		// total is the current selection length, matching the total that cropImages passes for
		// pager views.
		String[] imagePathList = getSelectedImagePath();
		// mPicker is the picker onJump created, so it is null if no jump has happened, and the
		// call then returns early.
		onNextStepButtonClick(bitmap, cropImageView, cropImageView.getIndex(),
				imagePathList.length,mPicker);
	}

	@Override
	public void onShowProgress() {
	    // Posted to the UI thread because onNextStepButtonClick may call this from the crop
	    // thread.
	    runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ImagePickerImplActivity.this.showProgressDialog(true);
            }
        });
	}

	@Override
	public void onHideProgress() {
	    runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ImagePickerImplActivity.this.hiddenProgressDialog();
            }
        });
	}

    @Override
    public void onCropDone(int total,Bitmap cropBitmap) {
        // Both crop callbacks finish the activity on the UI thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ImagePickerImplActivity.this.finish();
            }
        });

    }

    @Override
    public void onCropClose(int index) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ImagePickerImplActivity.this.finish();
            }
        });

    }

    @Override
    public String getImagePathToCrop() {
        return "";
    }

    /**
     * Marker value compared against mCountInPublishing and mImageCountLimit before they are added
     * as extras.
     */
    public int EMPTY_DEFAULT_FLAG = -1;
}
