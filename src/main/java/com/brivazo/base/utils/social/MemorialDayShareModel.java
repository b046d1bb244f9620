/*
 * Builds a shareable memorial-day card view. init inflates the layout and sizes its parts from the
 * screen width. setData fills the text fields and starts two asynchronous loads: the main picture
 * and a QR code for the shared link. setMainCornerImage crops the main picture to fill the image
 * area and rounds its corners, and it relies on the sizes set by setImageWidthHeight. Each load
 * sets its own ready flag, and checkComplete reports completion only once both are true; a failed
 * load reports failure instead.
 */
package com.brivazo.base.utils.social;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.lib.image.ImageRequestUtils;
import com.belvitix.lib.image.ImageRequestUtils.OnRequestListener;
import com.ixronex.utils.ScreenTools;
import com.brivazo.base.R;
import com.brivazo.mgshare.QRCodeImageRequest;
import com.brivazo.mgshare.QRCodeImageRequest.QRcodeCallback;

public class MemorialDayShareModel extends ShareModel {

	Context mCtx;
	private RelativeLayout mShareLy;
	private TextView mDetail;
	private TextView mMemorialDay;
	private TextView mMemorialTime;
	private ImageView mShareImage;
	ImageView mQRCodeImage;
	private RelativeLayout mDescLy;

	private TextView mDays;
	private TextView mDaysLater;
	
	/**
	 * All sizes below are in pixels, converted from dp through ScreenTools. mImageHeight stays 0
	 * until setImageWidthHeight runs with positive arguments.
	 */
	private int mViewWidth;
	private int mImageWidth;
	private int mImageHeight;
	private int mImageMinHeight;
	private int mImageMaxHeight;
	private int mDescLyHeight;
	/**
	 * Set only from the load callbacks in setData; checkComplete needs both to be true.
	 */
	boolean mMainImageReady;
	boolean mQRCodeReady;


	public MemorialDayShareModel(Context context) {
		super(context);
		init(context);
	}

	public MemorialDayShareModel(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MemorialDayShareModel(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mCtx = context;
		inflate(mCtx, R.layout.mg_memorial_day_share_model, this);

		mShareLy = (RelativeLayout) findViewById(R.id.memorial_share_ly);
		mDetail = (TextView) findViewById(R.id.memorial_share_detail);
		mMemorialDay = (TextView) findViewById(R.id.memorial_day);
		mMemorialTime = (TextView) findViewById(R.id.memorial_time); 
	    mShareImage = (ImageView) findViewById(R.id.memorial_share_image);
		mQRCodeImage = (ImageView) findViewById(R.id.memorial_share_qrcode);
		mDescLy = (RelativeLayout) findViewById(R.id.memorial_share_desc_layout);
		mDays = (TextView) findViewById(R.id.days);
		mDaysLater = (TextView) findViewById(R.id.days_later);
		
		int screenWidth = ScreenTools.instance(mCtx).getScreenWidth();
		mDescLyHeight = ScreenTools.instance(mCtx).dip2px(140);
		mViewWidth = screenWidth; 
		// The main image is inset 22dp on each side, and setMainCornerImage crops pictures to this
		// narrower width.
		mImageWidth = mViewWidth - ScreenTools.instance(mCtx).dip2px(22) * 2;
		// Min and max are both 194dp, so any positive size passed to setImageWidthHeight ends up
		// as 194dp.
		mImageMinHeight = ScreenTools.instance().dip2px(194);
		mImageMaxHeight = ScreenTools.instance().dip2px(194);
		
		setLayoutParams(new ViewGroup.LayoutParams(mViewWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		mShareImage.getLayoutParams().width = mViewWidth - ScreenTools.instance(mCtx).dip2px(22) * 2;
		// Initial image height until setData resizes it: the 194dp maximum minus 10dp.
		mShareImage.getLayoutParams().height = mImageMaxHeight - ScreenTools.instance(mCtx).dip2px(10);
		
		mDescLy.getLayoutParams().width = mViewWidth;
		
		// The detail text may use the full width less 10dp margins on each side and another 88dp.
		int detailWidth = mViewWidth - ScreenTools.instance(mCtx).dip2px(10) * 2
				- ScreenTools.instance(mCtx).dip2px(88);
		mDetail.setMaxWidth(detailWidth);
		
	}

	/*
	 * 计算图片合适的尺寸
	 */
	public void setImageWidthHeight(int imageWidth, int imageHeight) {
		// Computes the height that keeps the given aspect ratio at the card width, then clamps it
		// to the min/max range. For example, setData passes the screen width and 200dp, which
		// gives h = 200dp; that is above the 194dp maximum, so it becomes 194dp. Non-positive
		// inputs leave the previous height unchanged.
		if (imageWidth > 0 && imageHeight > 0) {
			int h = mViewWidth * imageHeight / imageWidth;
			if (h > mImageMaxHeight) {
				mImageHeight = mImageMaxHeight;
			} else if (h < mImageMinHeight) {
				mImageHeight = mImageMinHeight;
			} else {
				mImageHeight = h;
			}
			mShareImage.getLayoutParams().height = mImageHeight;
		}
	}

	public int getAllHeight() {
		// Total card height is the picture area plus the 140dp description block plus 10dp of
		// spacing. While mImageHeight is still 0 this is only 150dp.
		return mImageHeight + mDescLyHeight + ScreenTools.instance(mCtx).dip2px(10);
	}

	@Override
	void setData(ShareBaseData obj) {

		final ShareMemorialDayData data = (ShareMemorialDayData) obj;
		
		// 设置主图片尺寸，一定要在setMainCornerImage 之前调用
		setImageWidthHeight(ScreenTools.instance().getScreenWidth(), ScreenTools.instance().dip2px(200));

		if (!TextUtils.isEmpty(data.detail)) {
			mDetail.setText(data.detail);
		} else {
			// INVISIBLE rather than GONE keeps the space of the empty detail, so the rest of the
			// layout does not shift.
			mDetail.setVisibility(View.INVISIBLE);
		}

		// A value containing a space shows only its first token, with the "later" label visible. A
		// non-empty value without a space, other than the one fixed word compared here, leaves
		// both views unchanged. An empty value, or that word, is shown as is with the label
		// hidden.
		if (!TextUtils.isEmpty(data.untilDay) && !"今天".equals(data.untilDay)) {
			if (data.untilDay.contains(" ")) {
				mDays.setText(data.untilDay.split(" ")[0]);
				mDaysLater.setVisibility(View.VISIBLE);
			}
		} else {
			mDays.setText(data.untilDay);
			mDaysLater.setVisibility(View.INVISIBLE);
		}

		if (!TextUtils.isEmpty(data.festival)) {
			mMemorialDay.setText(data.festival);
		}

		if (!TextUtils.isEmpty(data.date)) {
			mMemorialTime.setText(data.date);
		}
		
		ImageRequestUtils.requestBitmap(mCtx, data.bigImage, new OnRequestListener() {
			@Override
			public void onSuccess(Bitmap bitmap) {
				// When the hosting activity is finishing the result is dropped. The ready flag
				// then stays false, and neither completion nor failure is reported.
				if (!((Activity) mCtx).isFinishing()) {
					setMainCornerImage(bitmap);
					mMainImageReady = true;
					checkComplete();
				}
			}
			@Override
			public void onFailed() {
				notifyFailed();
			}
		});

		this.mShareLy.setBackgroundDrawable(mCtx.getResources().getDrawable(R.drawable.share_memorial_bg));

		// 设置二维码
		QRCodeImageRequest.get(data.link, new QRcodeCallback() {
			@Override
			public void onSuccess(Bitmap bitmap) {
				// A null or recycled QR bitmap is reported as a failed share rather than shown.
				if (bitmap == null || bitmap.isRecycled()) {
					notifyFailed();
					return;
				}
				mQRCodeImage.setImageBitmap(bitmap);	
				mQRCodeReady = true;
				checkComplete();
			}
		});

	}

	/**
	 * clip the main bitmap to round corner
	 * 
	 * @param bitmap
	 */
	public void setMainCornerImage(Bitmap bitmap) {
		if (mImageHeight <= 0 || mImageWidth <= 0) {
			/*
			 * mImageHeight and mImageWidth should be set first
			 */
			return;
		}

		if (bitmap == null) {
			mShareImage.setImageBitmap(null);
			return;
		}

		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		if (w <= 0 || h <= 0) {
			return;
		}

		/*
		 * decide the src rect to draw
		 */

		int scaleHeight = mImageWidth * h / w;
		float srcLeft = 0;
		float srcTop = 0;
		float srcRight = w;
		float srcBottom = h;
		// Center-crop: choose the part of the source whose aspect ratio matches the target area.
		// For a 1000x500 target and an 800x800 bitmap, scaleHeight is 1000. That trims 250 target
		// pixels from the top and the bottom, which is 200 source pixels each, so source rows 200
		// to 600 are used.
		if (scaleHeight > mImageHeight) {
			srcTop = ((scaleHeight - mImageHeight) / 2.0f) * w / mImageWidth;
			srcBottom = h - srcTop;
		} else {
			// Otherwise the bitmap is relatively too wide, so equal amounts are trimmed from its
			// left and right. The integer division by 2 can lose a pixel.
			int scaleWidth = mImageHeight * w / h;
			srcLeft = (((scaleWidth - mImageWidth) / 2)) * h / mImageHeight;
			srcRight = w - srcLeft;
		}

		final int radiu = ScreenTools.instance(mCtx).dip2px(6);

		Bitmap output = Bitmap.createBitmap(mImageWidth, mImageHeight,
				Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setColor(Color.RED);
		// The rounded rectangle is a mask. With SRC_IN, the bitmap drawn next keeps only the
		// pixels where the mask is opaque, so the red colour itself never shows.
		canvas.drawRoundRect(new RectF(0, 0, mImageWidth, mImageHeight), radiu,
				radiu, paint);

		paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));

		canvas.drawBitmap(bitmap, new Rect((int)srcLeft, (int)srcTop, (int)srcRight, (int)srcBottom)
				, new Rect(0,0, mImageWidth, mImageHeight), paint);

		mShareImage.setImageBitmap(output);

	}
	
	/**
	 * Both load callbacks call this, so whichever finishes second triggers the completion notice.
	 */
	final void checkComplete() {
		if (this.mMainImageReady && this.mQRCodeReady) {
			this.notifyComlete();
		}
	}


}
