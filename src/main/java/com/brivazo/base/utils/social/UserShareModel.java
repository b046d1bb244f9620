/*
 * Lays out a user share card sized to the screen, with a circular avatar, a name with an optional
 * badge, a description and a QR code. setData fills in the text, clears both ready flags and
 * starts two loads. Their callbacks, UserShareModel$1 and UserShareModel$2, set mUserAvatarReady
 * and mQRCodeReady and then call checkComplete, so notifyComlete fires once both flags are set.
 * getSelfBitmap swaps backgrounds and tip text only while the card is captured, so the captured
 * bitmap differs from what is on screen.
 */
package com.brivazo.base.utils.social;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.lib.image.ImageRequestUtils;
import com.ixronex.utils.ScreenTools;
import com.brivazo.base.R;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mgshare.QRCodeImageRequest;

public class UserShareModel extends ShareModel {
	Context mCtx;
	private ImageView mUserAvatar;
	private RelativeLayout mQRCodeLy, mDescLy;
	private TextView mUserName, mUserDesc, mTips;
	/**
	 * Package-private because UserShareModel$2 sets the QR bitmap on it directly.
	 */
	ImageView mQRCodeImage;

	public UserShareModel(Context context) {
		super(context);
		// 热修复预校验
		try {
			Class<BreakPreverified> ignored = BreakPreverified.class;
		} catch (Throwable e) {
		}
		init(context);
	}

	public UserShareModel(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public UserShareModel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context ctx) {
		mCtx = ctx;
		inflate(mCtx, R.layout.mg_user_share_model, this);
		mUserAvatar = (ImageView) findViewById(R.id.user_share_avatar);
		mUserName = (TextView) findViewById(R.id.user_share_name);
		mUserDesc = (TextView) findViewById(R.id.user_share_desc);
		mQRCodeImage = (ImageView) findViewById(R.id.user_share_qrcode);
		mDescLy = (RelativeLayout) findViewById(R.id.user_share_desc_layout);
		mQRCodeLy = (RelativeLayout) findViewById(R.id.user_share_qrcode_ly);
		mTips = (TextView) findViewById(R.id.user_share_tips);

		// 默认宽度的计算方法
		int shareModelWidth = ScreenTools.instance(mCtx).getScreenWidth()
				- ScreenTools.instance(mCtx).dip2px(70);
		// Example: if the screen is 1080px and dip2px(70) gives 210, the card is 870 wide, the QR
		// code is 580 square and its centre logo is 145 square, placed 217 from the top so it sits
		// vertically centred.
		int qrCodeWidth = shareModelWidth * 2 / 3;
		int qrLogoWidth = qrCodeWidth / 4;
		setLayoutParams(new ViewGroup.LayoutParams(shareModelWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
		mQRCodeLy.getLayoutParams().width = shareModelWidth;
		mDescLy.getLayoutParams().width = shareModelWidth;
		RelativeLayout.LayoutParams layoutParamsQRCode = (RelativeLayout.LayoutParams) mQRCodeImage.getLayoutParams();
		layoutParamsQRCode.height = qrCodeWidth;
		layoutParamsQRCode.width = qrCodeWidth;
		RelativeLayout.LayoutParams layoutParamsQRLogo = (RelativeLayout.LayoutParams) findViewById(R.id.user_share_qrcode_img).getLayoutParams();
		layoutParamsQRLogo.height = qrLogoWidth;
		layoutParamsQRLogo.width = qrLogoWidth;
		layoutParamsQRLogo.topMargin = (qrCodeWidth - qrLogoWidth) / 2;
	}

	@Override
	public int getAllHeight() {
		// Both axes are UNSPECIFIED, so the measured height is the content's own height rather
		// than one limited by a parent.
		int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		measure(widthMeasureSpec, heightMeasureSpec);
		return getMeasuredHeight();
	}

	@Override
	void setData(ShareBaseData data) {
		ShareUserData shareData = (ShareUserData) data;
		mUserName.setText(shareData.name);
		mUserDesc.setText(shareData.desc);
		if (shareData.isV) {
            mUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.user_share_model_isv, 0);
            mUserName.setCompoundDrawablePadding(ScreenTools.instance(mCtx).dip2px(4));
		} else {
			mUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}

		// Clearing both flags before the loads start means a repeated setData waits for the new
		// avatar and QR code instead of completing on old flags.
		mUserAvatarReady = false;
		mQRCodeReady = false;
		// 用户头像加载
		ImageRequestUtils.requestBitmap(mCtx, shareData.avatar, new UserShareModel$1(this));
		// 二维码加载
		QRCodeImageRequest.get(shareData.linkUrl, new UserShareModel$2(this));
	}

	boolean mUserAvatarReady;
	boolean mQRCodeReady;

	@Override
	public void setImage(Bitmap b) {
		if (null == b) {
			mUserAvatar.setImageBitmap(null);
		} else {
			// Crops the centre to a square, then paints it as a circle. Example: a 400x300 image
			// gives shortBorder 300 and a crop starting at x 50, y 0; the output is 300x300 with a
			// circle of radius 150, and the corners outside it stay transparent.
			int shortBorder = (Math.min(b.getWidth(), b.getHeight()));
			Bitmap squareTarget = Bitmap.createBitmap(b, (b.getWidth() - shortBorder) / 2, (b.getHeight() - shortBorder) / 2, shortBorder, shortBorder);

			// 以下是取圆
			Bitmap output = Bitmap.createBitmap(shortBorder, shortBorder, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(output);
			Paint paint = new Paint();
			BitmapShader bitmapShader = new BitmapShader(squareTarget, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

			paint.setShader(bitmapShader);
			paint.setAntiAlias(true);
			float borderRectF = shortBorder / 2f;
			canvas.drawCircle(borderRectF, borderRectF, borderRectF, paint);
			mUserAvatar.setImageBitmap(output);
		}
	}

	@Override
	public Bitmap getSelfBitmap() {
		// The solid backgrounds and the long-press tip apply only while super.getSelfBitmap
		// captures the view. The drawables and the to_follow text are restored right after, so the
		// capture must stay between these two groups of calls.
		mQRCodeLy.setBackgroundColor(Color.parseColor("#ffffff"));
		mDescLy.setBackgroundColor(Color.parseColor("#615366"));
		mTips.setText(R.string.long_click_to_follow);
		Bitmap bitmap = super.getSelfBitmap();
		mTips.setText(R.string.to_follow);
		mQRCodeLy.setBackgroundResource(R.drawable.detail_share_model_desc_ly_bg);
		mDescLy.setBackgroundResource(R.drawable.user_share_model_desc_bg);
		return bitmap;
	}

	final void checkComplete() {
		// Each callback calls this after setting its flag, so whichever load finishes last
		// triggers notifyComlete.
		if (mUserAvatarReady && mQRCodeReady) {
			notifyComlete();
		}
	}
}
