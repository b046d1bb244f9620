/*
 * Builds a share card view that sizes itself from the screen width and fills in title, user name,
 * a main image, an avatar and a QR code. `init` fixes the widths once. `setData` works out the
 * image height limit, sizes the image slot and starts three asynchronous bitmap requests. Each
 * successful request sets its own ready flag and calls `checkComplete`, which reports completion
 * only after all three flags are true; a failed request reports failure instead. The main image is
 * center-cropped into a rounded rectangle and the avatar is masked to a circle before display.
 */
package com.brivazo.base.utils.social;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.app.Activity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.lib.image.ImageRequestUtils;
import com.belvitix.lib.image.ImageRequestUtils.OnRequestListener;
import com.ixronex.utils.ScreenTools;
import com.brivazo.base.R;
import com.brivazo.base.utils.web.QRCodeUtils;
import com.brivazo.mgshare.QRCodeImageRequest;
import com.brivazo.uikit.textview.MGTextView;

public class LifeStyleDetailShareModel extends ShareModel {

	ImageView mQRCodeImage;
	Context mCtx;
	/**
	 * Ready flags are set only by the request callbacks in `setData` and are read together by
	 * `checkComplete`.
	 */
	boolean mMainImageReady = false;
	boolean mAvatarImageReady = false;
	boolean mQRCodeReady = false;
	private ImageView mShareAvatar;
	private ImageView mShareLogo;
	private RelativeLayout mDescLy;
	private RelativeLayout mShareLy;
	private TextView mUserName;
	private MGTextView mShareTitle;
	private ImageView mShareImage;
	private int mImageWhiteWidth;
	private int mImageWidth;
	private int mImageHeight;
	private int mViewWidth;
	private int mImageMinHeight;
	private int mImageMaxHeight;
	private ImageView m1212Banner;
	private int m1212BannerHeight;
	private boolean mRoundCorner;

	public LifeStyleDetailShareModel(Context context) {
		super(context);
		init(context);
	}

	public LifeStyleDetailShareModel(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LifeStyleDetailShareModel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}


	private void init(Context ctx) {
		mCtx = ctx;
		LayoutInflater.from(mCtx).inflate(R.layout.mg_lifestyle_detail_share_model, this);
		mShareTitle = (MGTextView) findViewById(R.id.detail_share_title);
		mUserName = (TextView) findViewById(R.id.detail_share_user_name);
		mShareLy = (RelativeLayout)findViewById(R.id.detail_share_image_ly);
		mShareImage = (ImageView) findViewById(R.id.detail_share_image);
		mShareLogo = (ImageView) findViewById(R.id.share_logo_icon);
		mShareAvatar = (ImageView) findViewById(R.id.detail_share_avatar);
		mQRCodeImage = (ImageView) findViewById(R.id.detail_share_qrcode);
		mDescLy = (RelativeLayout) findViewById(R.id.detail_share_desc_layout);
		m1212Banner = (ImageView)findViewById(R.id.detail_share_1212_banner);
		
		// With a 1080x1920 screen, the card is 842 px wide, the white margin is 21 px and the
		// image is 800 px wide. The starting height cap is 787 px, which `setData` later replaces.
		int sw = ScreenTools.instance(mCtx).getScreenWidth();
		int sh = ScreenTools.instance(mCtx).getScreenHeight();
		mViewWidth = (int)(sw*0.78f);
		mImageWhiteWidth = (int)(sw*0.02f);
		mImageWidth = mViewWidth - 2*mImageWhiteWidth;
		mImageMinHeight = 0;
		mImageMaxHeight = (int)(sh*0.41f);

		// Keeps the clamp range in `setImageWidthHeight` ordered, so the minimum can never exceed
		// the maximum.
		if (mImageMinHeight>mImageMaxHeight){
			mImageMinHeight = mImageMaxHeight;
		}
		
		// In 1212 mode the bottom margin is left off and the banner gets negative side padding, so
		// it reaches across the white margin of the image area.
		if (isIn1212) {
			mShareLy.setPadding(mImageWhiteWidth, mImageWhiteWidth, mImageWhiteWidth, 0);
			m1212Banner.setPadding(-mImageWhiteWidth, 0, -mImageWhiteWidth, 0);
		} else {
			mShareLy.setPadding(mImageWhiteWidth, mImageWhiteWidth, mImageWhiteWidth, mImageWhiteWidth);
		}
		this.setLayoutParams(new ViewGroup.LayoutParams(mViewWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
		mShareImage.getLayoutParams().width = mImageWidth;
		mDescLy.getLayoutParams().width = mImageWidth;
		
		// The name width is what remains of the image width after three fixed dp widths. This
		// keeps a long name from pushing into the avatar and the QR icon.
		int userNameMaxWidth = mImageWidth
				-ScreenTools.instance(mCtx).dip2px(10)
				-ScreenTools.instance(mCtx).dip2px(50) //头像
				-ScreenTools.instance(mCtx).dip2px(12); //二维码图标
		mUserName.setMaxWidth(userNameMaxWidth);
		if (isIn1212) {
			mShareLogo.setImageResource(R.drawable.share_logo_1212);
			m1212Banner.setVisibility(VISIBLE);
		}
	}    


	/**
	 * Height is scaled from the full card width, not the image width. Example: w=1000, h=1500 with
	 * a card width of 842 gives 1263, which is clamped to a cap of 787. Zero or negative sizes
	 * leave the previous height in place, which starts at 0.
	 */
	public void setImageWidthHeight(int w, int h) {
		if (w>0 && h>0){
			int viewHeight =  mViewWidth*h/w;
			if (viewHeight>mImageMaxHeight){
				mImageHeight = mImageMaxHeight;
			}else if(viewHeight<mImageMinHeight){
				mImageHeight = mImageMinHeight;
			}else{
				mImageHeight = viewHeight;
			}
			mShareImage.getLayoutParams().height = mImageHeight;
		}
	}
	
	/**
	 * Adds up the same pieces that `setData` subtracts from the window size when it sets the
	 * height cap: margin, image, 80dp, 50dp, and either 25dp plus the banner or 10dp. It is only
	 * meaningful after `setData` has set `mImageHeight`.
	 */
	public int getAllHeight(){
		if (isIn1212) {
			return mImageWhiteWidth + mImageHeight + ScreenTools.instance(mCtx).dip2px(80) + ScreenTools.instance(mCtx).dip2px(50) + ScreenTools.instance(mCtx).dip2px(25) + m1212BannerHeight;
		} else {
			return mImageWhiteWidth + mImageHeight + ScreenTools.instance(mCtx).dip2px(80) + ScreenTools.instance(mCtx).dip2px(50) + ScreenTools.instance(mCtx).dip2px(10);
		}
	}

	public void setNeedRoundCorner(boolean bl) {
		mRoundCorner = bl;
	}
	
	void setData(final ShareBaseData basedata){
		// The cast throws `ClassCastException` if the data is any other `ShareBaseData` subtype.
		ShareDetailData data = (ShareDetailData) basedata;
		if (!TextUtils.isEmpty(data.content)) {
			// Newlines become spaces so the title stays one flowing line of text.
			mShareTitle.setMGText(data.content.replaceAll("\\n", " "));
		}
		if (!TextUtils.isEmpty(data.userName)) {
			mUserName.setText(data.userName);
		}
		int sh = ScreenTools.instance(mCtx).getScreenHeight();
		// With sh=1920 and a card width of 842: windowHeight = 1920*1032/1334 = 1485 and
		// windowWidth = 842*1032/582 = 1493, so windowSize is 1485.
		int windowHeight = sh*1032/1334;
		int windowWidth = mViewWidth*1032/582;
		int windowSize = Math.min(windowHeight, windowWidth);
		
		if (isIn1212) {
			// The banner keeps a 120:750 ratio to the card width; a width of 842 gives 134 px.
			m1212BannerHeight = (int) (120.0f*mViewWidth/750.0f);
			ViewGroup.LayoutParams params = m1212Banner.getLayoutParams();
			params.width = mViewWidth;
			params.height = m1212BannerHeight;
			m1212Banner.setLayoutParams(params);
			// The cap has to be set before `setImageWidthHeight` runs below, so the clamp uses
			// this window-based limit.
			mImageMaxHeight = windowSize - mImageWhiteWidth - ScreenTools.instance(mCtx).dip2px(50)
					-ScreenTools.instance(mCtx).dip2px(80)
					-ScreenTools.instance(mCtx).dip2px(25)
					-m1212BannerHeight;
		} else {
			mImageMaxHeight = windowSize - mImageWhiteWidth - ScreenTools.instance(mCtx).dip2px(50)
					-ScreenTools.instance(mCtx).dip2px(80)
					-ScreenTools.instance(mCtx).dip2px(10);
		}
		setImageWidthHeight(data.imgWidth, data.imgHeight);
		ImageRequestUtils.requestBitmap(mCtx, data.imgUrl, new OnRequestListener() {
            @Override
	        public void onSuccess(Bitmap bitmap) {
            	// When `mBreakIfActivityFinish` is false the bitmap is always applied. When it is
            	// true, `mCtx` must be an `Activity` for this cast to succeed.
            	if (!mBreakIfActivityFinish || !((Activity)mCtx).isFinishing()){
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

		if (mRoundCorner) {
			this.setBackgroundDrawable(mCtx.getResources().getDrawable(
					R.drawable.detail_share_model_lifestyle_bg));
		}else{
			this.setBackgroundColor(mCtx.getResources().getColor(R.color.white));
		}
		
		ImageRequestUtils.requestBitmap(mCtx, data.avatarUrl, new OnRequestListener() {
			@Override
            public void onSuccess(Bitmap bitmap) {
            	if (!mBreakIfActivityFinish || !((Activity)mCtx).isFinishing()){
	            	setCircleAvatar(bitmap);
	            	mAvatarImageReady = true;
	            	checkComplete();
	        	}
            }

			@Override
            public void onFailed() {
                notifyFailed();
            }
        });
        
        // This callback only overrides `onSuccess`, so a null or recycled bitmap is the failure
        // case that is handled here.
        QRCodeImageRequest.get(data.linkUrl, new QRCodeImageRequest.QRcodeCallback(){

		@Override
		public void onSuccess(Bitmap bitmap) {
			if(bitmap == null || bitmap.isRecycled()) {
				notifyFailed();
				return;
			}
			mQRCodeImage.setImageBitmap(QRCodeUtils.addQRCodeLogo(mCtx, bitmap));
			mQRCodeReady = true;
			checkComplete();
		}	            	
        	
        });
        
	}
	
	/**
	 * A null bitmap shows the load-failed placeholder. Its caller still marks the main image
	 * ready, so completion can be reported without a picture.
	 */
	public void setMainCornerImage(Bitmap bm) {
		if (bm == null){
			mShareImage.setImageBitmap(null) ;
			findViewById(R.id.detail_share_image_load_failed).setVisibility(VISIBLE);
		} else {
			findViewById(R.id.detail_share_image_load_failed).setVisibility(GONE);
			//裁剪
			int bmWidth = bm.getWidth();
			int bmHeight = bm.getHeight();
			// `mImageHeight` must already be positive from `setImageWidthHeight`, because
			// `Bitmap.createBitmap` rejects a zero height.
			if (bmWidth>0 && bmHeight>0){
				float pt1 =0; // 裁剪位置在原图上和目标图上的对应点。左
				float pt2 =0; // 裁剪位置在原图上和目标图上的对应点。右
				float pt3 =0; // 裁剪位置在原图上和目标图上的对应点。上
				float pt4 =0; // 裁剪位置在原图上和目标图上的对应点。下
				
				float offset = 0;
				// This is the source height after scaling to the slot width, computed in integer
				// math before it is widened to float.
				float bitmapHeight = mImageWidth*bmHeight/bmWidth;
				// If the image is too tall, equal strips are cut from top and bottom. Example:
				// slot 800x600, bitmap 1000x1000 gives a scaled height of 800, offset 100 slot px,
				// which is 125 source px, so the source rect is (0,125,1000,875).
				if(bitmapHeight>mImageHeight){
					offset = (bitmapHeight - mImageHeight)/2;
					offset = offset*bmWidth/mImageWidth;
					pt1 = 0;
					pt2 = bmWidth;
					pt3 = offset;
					pt4 = bmHeight - offset;
				}else {
					// If the image is too wide, equal strips are cut from the sides. Example: slot
					// 800x600, bitmap 2000x1000 gives a scaled width of 1200, offsetW 200 slot px,
					// which is 333 source px, so the source rect is (333,0,1667,1000).
					int viewImgWidth = mImageHeight*bmWidth/bmHeight;
					int offsetW = (viewImgWidth - mImageWidth)/2;
					offsetW = offsetW*bmHeight/mImageHeight;
					pt1 = offsetW;
					pt2 = bmWidth - offsetW;
					pt3 = 0;
					pt4 = bmHeight;
				}
		        
				int roundPx = ScreenTools.instance(mCtx).dip2px(6);
				Bitmap _p = Bitmap.createBitmap(mImageWidth, mImageHeight, Bitmap.Config.ARGB_8888); 
				Canvas canvas = new Canvas(_p); 
		        final int color = 0xffff0000; 
		        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG); 
		        RectF rectF = new RectF(0, 0, mImageWidth, mImageHeight);
		        paint.setAntiAlias(true); 
		        paint.setColor(color); 
		        // The opaque rounded rectangle acts as a mask; only its alpha matters, not its
		        // colour.
		        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		        // `SRC_IN` keeps the bitmap only where the mask was drawn, which produces 6dp
		        // rounded corners.
		        paint.setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN)); 
		        Rect src =new Rect((int)pt1, (int)pt3, (int)pt2, (int)pt4);
		        Rect rectf2 = new Rect(0, 0, mImageWidth, mImageHeight);
		        canvas.drawBitmap(bm, src, rectf2, paint); 
		        mShareImage.setImageBitmap(_p);
			}
		}
	}
	
	/**
	 * The three callbacks can finish in any order; completion is reported by whichever one sets
	 * the last flag.
	 */
	final void checkComplete(){
		if (mAvatarImageReady && mMainImageReady && mQRCodeReady){
			notifyComlete();
		}
	}
	
	public void setCircleAvatar(Bitmap bm) {
		if (bm == null){
			mShareAvatar.setImageBitmap(null);
		}else{
			
			int bmWidth = bm.getWidth();
			int bmHeight = bm.getHeight();
			if (bmWidth>0 && bmHeight>0){
		        //裁剪
				int rectSize = bmWidth>bmHeight?bmHeight:bmWidth;
				 Bitmap _p = Bitmap.createBitmap(rectSize, rectSize, Bitmap.Config.ARGB_8888); 
			        Canvas canvas = new Canvas(_p); 
			        final int color = 0xffff0000; 
			        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG); 
			        paint.setAntiAlias(true); 
			        paint.setColor(color); 
			        canvas.drawCircle(rectSize/2, rectSize/2, rectSize/2, paint); 
			        paint.setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN)); 
			        // The bitmap is drawn unscaled at 0,0, so for a non-square source the top-left
			        // square is what the circle keeps.
			        canvas.drawBitmap(bm, 0, 0, paint); 
			        mShareAvatar.setImageBitmap(_p);
			}
		}
	}
}
