/*
 * Shows one image file full-screen with pinch zoom and a toggleable check button, then returns the
 * path and the check state to the caller as the activity result. onCreate inflates the layout,
 * initView wires the back button, check button and top bar from intent extras, and initData then
 * loads the file asynchronously at a size that fits the screen. The check state is held only in
 * the button's selected flag, which onBack reads when it builds the RESULT_OK intent.
 */
package com.brivazo.transformer.gallery;

import com.belvitix.customer.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.belvitix.lib.image.ImageRequestUtils;
import com.ixronex.utils.ScreenTools;

import java.io.File;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * ImagePreviewAct
 * Description:预览单张图片
 */
public class ImagePreviewAct extends Activity{
	
	public static final String KEY_PREVIEW_CHECKBOX_RESID = "key_preview_checkbox_resid";
	public static final String KEY_PREVIEW_SHOWTITLE = "key_preview_showtitle";
	public static final String KEY_PREVIEW_IMAGE_PATH = "key_preview_image_path";
	public static final String KEY_PREVIEW_CHECKSTATE = "key_preview_select";
	
	private boolean isShowPreViewTitle;
	private View mBackView;
	ImageButton mCheckBoxView;
	PhotoView mImageView;
	
	private View previewTopbar;
	String mImagePath;
	PhotoViewAttacher mPhotoViewAttacher;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_preview);
		// initView must run first, because initData sets the selected state on mCheckBoxView and
		// the load callback calls mPhotoViewAttacher.update(), and initView creates both.
		initView();
		initData();
	}

	private void initView() {
		mImageView = (PhotoView) findViewById(R.id.preview_image);
		mBackView = findViewById(R.id.preview_back);
		mBackView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBack();
			}
		});
		
		mCheckBoxView = (ImageButton) findViewById(R.id.preview_checkbox);
		if (getIntent() != null) {
			// A zero value means no icon was passed, so the layout's own check icon stays.
			int resId = getIntent().getIntExtra(KEY_PREVIEW_CHECKBOX_RESID, 0);
			if (resId != 0) {
				mCheckBoxView.setImageResource(resId);
			}
		}
		
		mCheckBoxView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mCheckBoxView.setSelected(!mCheckBoxView.isSelected());
			}
		});
		
		mPhotoViewAttacher = new PhotoViewAttacher(mImageView);
		// The top bar is shown by default; when it is hidden, tapping the photo calls finish()
		// directly, so no result intent is set on that path.
		isShowPreViewTitle = getIntent().getBooleanExtra(KEY_PREVIEW_SHOWTITLE, true);
		previewTopbar = findViewById(R.id.preview_topbar);
		if (!isShowPreViewTitle) {
			previewTopbar.setVisibility(View.GONE);
			mPhotoViewAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
				@Override
				public void onPhotoTap(View view, float x, float y) {
					finish();
				}
			});
		} else {
			previewTopbar.setVisibility(View.VISIBLE);
		}
	}

	private void initData() {
		
		if (getIntent() != null) {
			mImagePath = getIntent().getStringExtra(KEY_PREVIEW_IMAGE_PATH);
			File imageFile = new File(mImagePath);
			if (imageFile.exists()) {
				int screenWidth = ScreenTools.instance(this).getScreenWidth();
				int screenHeight = ScreenTools.instance(this).getScreenHeight();
				int[] targetSize = new int[2]; //[width, height]
				// getFitInSize fills targetSize in place, with the width at index 0 and the height
				// at index 1.
				boolean success = getFitInSize(mImagePath, screenWidth, screenHeight, targetSize);
				if (success) {
					ImageRequestUtils.requestBitmapFromFile(this, mImagePath, targetSize[0],
							targetSize[1], new ImageRequestUtils.OnRequestListener() {
						@Override
						public void onSuccess(Bitmap bitmap) {
							mImageView.setImageBitmap(bitmap);
							// update() makes the attacher recompute its matrix for the new bitmap
							// so that zooming applies to it.
							mPhotoViewAttacher.update();
						}

						@Override
						public void onFailed() {

						}
					});
				}
			}
			// This runs even when the file is missing, so the caller's check state is still shown.
			mCheckBoxView.setSelected(getIntent().getBooleanExtra(KEY_PREVIEW_CHECKSTATE, false));
		}
	}

	/**
	 * 适配出符合屏幕大小的宽高
	 */
	private boolean getFitInSize(String imagePath, int bound_w, int bound_h, int[] targetSize) {
		// The longer side is capped at its screen bound and the other side is scaled in
		// proportion, so smaller images keep their size; for example, 4000x3000 with a width bound
		// of 1080 gives 1080 by 3000*1080/4000 = 810. Square images take the height branch. It
		// returns false for an empty path, a non-positive bound or a file that does not decode.
		if (!TextUtils.isEmpty(imagePath) && bound_w > 0 && bound_h > 0) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Only the header is read, so no pixel memory is allocated.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, options);
			int w = options.outWidth;
			int h = options.outHeight;
			if (w > 0 && h > 0) {
				if (w > h) {
					targetSize[0] = Math.min(bound_w, w);
					targetSize[1] = h * targetSize[0] / w;
				} else {
					targetSize[1] = Math.min(bound_h, h);
					targetSize[0] = w * targetSize[1] / h;
				}
				return true;
			}
		}
		return false;
	}
	
	final void onBack() {
		Intent data = new Intent();
		data.putExtra(KEY_PREVIEW_IMAGE_PATH, mImagePath);
		data.putExtra(KEY_PREVIEW_CHECKSTATE, mCheckBoxView.isSelected());
		setResult(RESULT_OK, data);
		finish();   
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key returns the same result as the on-screen back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBack();
		}
		return super.onKeyDown(keyCode, event);
	}

}
