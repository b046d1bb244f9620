/*
 * Lays out a user share card with a rounded header background, a circular avatar, a name, a
 * certification line, follow and fan counts, a share logo, a QR code and an optional banner.
 * setData always starts the avatar and QR loads, and starts the logo and background loads only
 * when their URLs are non-empty. The callbacks UserShareNewModel$1 to $4 set the four ready flags;
 * an empty URL sets its flag at once and uses a default instead. checkComplete notifies only when
 * all four flags are true, and getSelfBitmap swaps the description background while the card is
 * captured.
 */
package com.brivazo.base.utils.social;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.lib.image.ImageRequestUtils;
import com.ixronex.utils.ScreenTools;
import com.brivazo.base.R;
import com.brivazo.base.view.RoundImageView;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mgshare.QRCodeImageRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 用户分享
 */

public class UserShareNewModel extends ShareModel {
	/**
	 * Package-private so the callback classes can read it; they cast it to Activity when
	 * mBreakIfActivityFinish is set.
	 */
	Context mCtx;
	private ImageView mUserAvatar;
	private TextView mUserName, mUserDesc, mCertifiedName, mFollow, mFans; //用户昵称, 用户简介, 用户认证, 关注数, 粉丝
	private RelativeLayout mDescLy;
	ImageView mQRCodeImage;
	ImageView mShareLogo;
	private ImageView m1212Img;
	RoundImageView mBg_BaseInfo; // 分享模式顶部背景图
	private int m1212BannerHeight; //分享双12banner有高度
	private int mImageHeight; // 分享模式顶部背景图高度
	private int mViewWidth; //分享模式顶部背景图宽度

	public UserShareNewModel(Context context) {
		super(context);
		// 热修复预校验
		try {
			Class<BreakPreverified> ignored = BreakPreverified.class;
		} catch (Throwable e) {
		}
		init(context);
	}

	public UserShareNewModel(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public UserShareNewModel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context ctx) {
		mCtx = ctx;
		inflate(mCtx, R.layout.mg_user_share_model_new, this);
		mUserAvatar = (ImageView) findViewById(R.id.user_share_avatar);
		mBg_BaseInfo = (RoundImageView) findViewById(R.id.bg_base_info);
		mUserName = (TextView) findViewById(R.id.user_share_name);
		mCertifiedName = (TextView) findViewById(R.id.certified_name);
		mUserDesc = (TextView) findViewById(R.id.user_share_desc);
		mFollow = (TextView) findViewById(R.id.follow);
		mFans = (TextView) findViewById(R.id.fans);
		mDescLy = (RelativeLayout) findViewById(R.id.user_share_desc_layout);
		mQRCodeImage = (ImageView) findViewById(R.id.user_share_qrcode);
		mShareLogo = (ImageView) findViewById(R.id.user_share_logo); //分享logo
		m1212Img = (ImageView) findViewById(R.id.user_share_1212_banner); //双12分享banner

		// 默认宽度的计算方法
		mViewWidth = (int) (ScreenTools.instance(mCtx).getScreenWidth() *
				0.78f);
		// The banner keeps a 750:120 ratio to the card width. Example: a 1080px screen gives
		// mViewWidth 842 and a banner 134 high.
		m1212BannerHeight = (int) (120f * mViewWidth / 750f);
		m1212Img.getLayoutParams().height = m1212BannerHeight;
		m1212Img.getLayoutParams().width = mViewWidth;
		mImageHeight = ScreenTools.instance(mCtx).dip2px(270);
		mBg_BaseInfo.getLayoutParams().height = mImageHeight;
		setLayoutParams(new ViewGroup.LayoutParams(mViewWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
		mDescLy.getLayoutParams().width = mViewWidth;

	}

	@Override
	public int getAllHeight() {
		int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		measure(widthMeasureSpec, heightMeasureSpec);
		return getMeasuredHeight();
	}

	@Override
	void setData(ShareBaseData data) {

		if (isIn1212) {
			m1212Img.setVisibility(VISIBLE);
			mShareLogo.setImageResource(R.drawable.share_logo_1212);
		}

		ShareUserData shareData = (ShareUserData) data;
		mUserName.setText(shareData.name);
		mUserDesc.setText(shareData.desc);

		if (!TextUtils.isEmpty(shareData.certified_name)) {
			mCertifiedName.setVisibility(VISIBLE);
			mCertifiedName.setText(shareData.certified_name);
		} else {
			mCertifiedName.setVisibility(GONE);
		}
		String followString = String.format(mCtx.getString(R.string.share_user_follow_num_text), shareData.follow);
		mFollow.setText(followString);
		// A fans value of -1 shows the fixed text in place of a number; any other value, zero
		// included, is printed as a number.
		boolean manyFans = shareData.fans == -1;
		String fansString = String.format(mCtx.getString(R.string.share_user_fan_num_text), manyFans ? "很多很多" : shareData.fans);
		mFans.setText(fansString);

		// 用户头像加载
		ImageRequestUtils.requestBitmap(mCtx, shareData.avatar, new UserShareNewModel$1(this));

		// 用户logo头像加载
		if (shareData.shareLogo.length() > 0) {
			// The logo size is halved before dip2px, using integer division. The default 240x76
			// becomes dip2px(120) by dip2px(38), and an odd width such as 241 also gives 120.
			mShareLogo.getLayoutParams().width = ScreenTools.instance().dip2px(shareData.shareLogoWidth / 2);
			mShareLogo.getLayoutParams().height = ScreenTools.instance().dip2px(shareData.shareLogoHeight / 2);
			ImageRequestUtils.requestBitmap(mCtx, shareData.shareLogo, new UserShareNewModel$2(this));
		} else {
			// With no logo URL nothing will call back, so the flag is set here and the logo view
			// gets a 10dp left margin; UserShareNewModel$2 sets the margin back to 0 on success.
			mShareLogoReady = true;
			((MarginLayoutParams)mShareLogo.getLayoutParams()).leftMargin = ScreenTools.instance().dip2px(10);
		}

		// 用户背景图
		if (!TextUtils.isEmpty(shareData.backGround)) {
			ImageRequestUtils.requestBitmap(mCtx, shareData.backGround, new UserShareNewModel$3(this));
		} else {
			// With no background URL, the flag is set now and the bundled default image is drawn
			// through setRoundCornerImage.
			mUserBgReady = true;
			setRoundCornerImage(BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.share_user_default_bg));
		}

		// 微页二维码
		QRCodeImageRequest.get(shareData.linkUrl, new UserShareNewModel$4(this));

	}

	boolean mUserAvatarReady;
	boolean mQRCodeReady;
	boolean mShareLogoReady;
	boolean mUserBgReady;

	public void setRoundCornerImage(Bitmap bitmap) {
		// A null bitmap, or one with zero width or height, leaves the view unchanged.
		if (bitmap != null) {
			float width = bitmap.getWidth();
			float height = bitmap.getHeight();
			if (width <= 0 || height <= 0) {
				return;
			}
			float roundPx = ScreenTools.instance(mCtx).dip2px(6);
			Paint paint = new Paint();
			paint.setAntiAlias(true);// 设置画笔的锯齿效果
			// The output is always mViewWidth by mImageHeight, but the rounded rect matches the
			// source size. SRC_IN keeps source pixels only inside that rect, so a smaller source
			// leaves transparent space and a larger one is cut off at the right and bottom edges.
			Bitmap output = Bitmap.createBitmap(mViewWidth, mImageHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(output);

			RectF rectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
			canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
			paint.setXfermode(new android.graphics.PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(bitmap, 0, 0, paint);
			mBg_BaseInfo.setImageBitmap(output);
		}
	}

	@Override
	public void setImage(Bitmap b) {
		if (null == b) {
			mUserAvatar.setImageBitmap(null);
		} else {
			// Same centre crop and circle as in UserShareModel. Example: a 300x500 image is
			// cropped from y 100 into a 300x300 circle of radius 150.
			int shortBorder = (Math.min(b.getWidth(), b.getHeight()));
			Bitmap squareTarget = Bitmap.createBitmap(b, (b.getWidth() - shortBorder) / 2,
					(b.getHeight() - shortBorder) / 2, shortBorder, shortBorder);

			// 以下是取圆
			Bitmap output = Bitmap.createBitmap(shortBorder, shortBorder, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(output);
			Paint paint = new Paint();
			BitmapShader bitmapShader = new BitmapShader(squareTarget,
					Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

			paint.setShader(bitmapShader);
			paint.setAntiAlias(true);
			float borderRectF = shortBorder / 2f;
			canvas.drawCircle(borderRectF, borderRectF, borderRectF, paint);
			mUserAvatar.setImageBitmap(output);
		}
	}

	@Override
	public Bitmap getSelfBitmap() {
		// The white background lasts only for the capture in super.getSelfBitmap; the drawable is
		// put back afterwards.
		mDescLy.setBackgroundColor(Color.parseColor("#ffffff"));
		Bitmap b = super.getSelfBitmap();
		mDescLy.setBackgroundResource(R.drawable.user_share_model_desc_ly_bg);
		return b;
	}

	final void checkComplete() {
		// Each callback calls this after setting its flag, so the last load to finish triggers
		// notifyComlete; flags set in setData for empty URLs count too.
		if (mUserAvatarReady && mQRCodeReady && mUserBgReady && mShareLogoReady) {
			notifyComlete();
		}
	}

	// 分享模式顶部图片大小太大，需要处理
	final Bitmap compressBitmap(Bitmap bitmap) {
		int falfW = bitmap.getWidth();
		int screenScreenW = ScreenTools.instance(mCtx).getScreenWidth();
		int scale = 1;
		// The scale is the integer ratio of bitmap width to screen width, or 1 when the bitmap is
		// not wider. Example: a 2500px image on a 1080px screen gives 2, so the decode keeps about
		// half of each side.
		if (falfW > screenScreenW) {
			scale = falfW / screenScreenW;
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = scale;

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The bitmap is encoded as JPEG at quality 80 and decoded again, because inSampleSize only
		// applies when decoding. The result is a new bitmap with any transparency lost, and the
		// input bitmap is left as it was.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);

		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		bitmap = BitmapFactory.decodeStream(isBm, null, options);

		return bitmap;
	}

}
