/*
 * Builds a shareable note card view showing the note's text or an emotion picture, its date, the
 * current user's name and avatar, a background picture and a QR code for the shared link. setData
 * fills the fields and starts up to four asynchronous loads. Each success sets one of four ready
 * flags and calls checkComplete, which reports completion only when all four are true; a failed
 * load or an unusable bitmap reports failure instead. Parts that need no load, such as a missing
 * emotion or background URL, set their flag at once. getAllHeight measures the view without limits
 * to get its full height.
 */
package com.brivazo.base.utils.social;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader.TileMode;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.lib.image.ImageRequestUtils;
import com.belvitix.lib.image.ImageRequestUtils.OnRequestListener;
import com.ixronex.utils.ScreenTools;
import com.brivazo.base.R;
import com.brivazo.mgshare.QRCodeImageRequest;
import com.brivazo.mgshare.QRCodeImageRequest.QRcodeCallback;
import com.brivazo.user.manager.MGUserManager;

import java.util.Calendar;
import java.util.Date;

/**
 * 口袋分享model view
 */
public class NoteShareModel extends ShareModel {

	private Context mCtx;
	private TextView mShareText;
	private TextView mShareDay;
	private TextView mShareMonth;
	private TextView mShareYear;
	private TextView mUserName;

	private ImageView mAvatar;
	private ImageView mShareImage;
	private ImageView mQRCodeImage;
	private LinearLayout mDescLy;
	ImageView mEmotion;

	public NoteShareModel(Context context) {
		super(context);
		init(context);
	}

	public NoteShareModel(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public NoteShareModel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		setBackgroundColor(Color.WHITE);
		mCtx = context;

		inflate(mCtx, R.layout.share_note_model, this);
		mShareText = (TextView) findViewById(R.id.note_share_text);

		mShareDay = (TextView) findViewById(R.id.note_time_day);
		mShareMonth = (TextView) findViewById(R.id.note_time_month);
		mShareYear = (TextView) findViewById(R.id.note_time_year);

		mUserName = (TextView) findViewById(R.id.note_user_name);

		mAvatar = (ImageView) findViewById(R.id.avatar);
		mShareImage = (ImageView) findViewById(R.id.note_share_image);
		mQRCodeImage = (ImageView) findViewById(R.id.note_share_qrcode);
		mEmotion = (ImageView) findViewById(R.id.emotion_img);
		mDescLy = (LinearLayout) findViewById(R.id.note_share_desc_layout);
		// The description block, the main image and the view itself all take the full screen
		// width; height is left to the content.
		mDescLy.getLayoutParams().width = ScreenTools.instance(mCtx).getScreenWidth();

		mShareImage.getLayoutParams().width = ScreenTools.instance(mCtx).getScreenWidth();
		setLayoutParams(new ViewGroup.LayoutParams(ScreenTools.instance(mCtx).getScreenWidth(),
				ViewGroup.LayoutParams.WRAP_CONTENT));

	}

	@Override
	int getAllHeight() { 
		// UNSPECIFIED in both directions lets every child take its natural size, so the measured
		// height is the card's full height as currently filled.
		measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

		return getMeasuredHeight();
	}

	public void setImage(Bitmap bitmap) {

		// A null or recycled bitmap falls back to the bundled default image instead of failing.
		if (bitmap != null && !bitmap.isRecycled()) {
			mShareImage.setImageBitmap(bitmap);
		} else {
			// 设置默认图
			setDefaultImage();
		}

	}

	public void setDefaultImage() {
		mShareImage.setImageResource(R.drawable.share_note_top_bg);
	}

	public void setCornerImage(Bitmap bitmap) {

	}

	public void setQRCode(Bitmap bitmap) {
		mQRCodeImage.setImageBitmap(bitmap);
	}

	@Override
	void setData(ShareBaseData obj) {

		ShareNoteData data = (ShareNoteData) obj;

		// Returns the year, the month name and a two-digit day, in that order.
		String[] times = getTimeWithChineseFormat(data.noteTime);
		mShareYear.setText(times[0]);
		mShareMonth.setText(times[1]);
		mShareDay.setText(times[2]);

		if (!TextUtils.isEmpty(data.content)) {
			mShareText.setText(data.content);
			mShareText.setVisibility(View.VISIBLE);
			// Text takes the place of the emotion picture, so nothing has to load for it. No
			// checkComplete call is needed here, because the avatar and QR code loads always still
			// have to report.
			emotionImgReady = true;
		} else {
			mShareText.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(data.emotionUrl)) {
				mEmotion.setVisibility(View.VISIBLE);
				ImageRequestUtils.requestBitmap(getContext(), data.emotionUrl, new OnRequestListener() {
					@Override
					public void onSuccess(Bitmap bitmap) {
						if (bitmap != null && !bitmap.isRecycled()) {
							mEmotion.setImageBitmap(bitmap);
							emotionImgReady = true;
							checkComplete();
						} else {
							notifyFailed();
						}
					}
					@Override
					public void onFailed() {
						notifyFailed();
					}
				});
			} else {
				mEmotion.setVisibility(View.GONE);
				// There is no emotion to show, so it counts as ready at once. The check here
				// cannot complete yet, since imgReady is still false at this point.
				emotionImgReady = true;
				checkComplete();
			}
		}
		if (!TextUtils.isEmpty(MGUserManager.getInstance(mCtx).getUname())) {
			mUserName.setText(MGUserManager.getInstance(mCtx).getUname());
		}

		if (!TextUtils.isEmpty(data.backUrl)) { 
			ImageRequestUtils.requestBitmap(getContext(), data.backUrl, new OnRequestListener() {
				@Override
				public void onSuccess(Bitmap bitmap) {
					if (bitmap != null && !bitmap.isRecycled()) {
						setImage(bitmap);
						imgReady = true;
						checkComplete();
					} else {
						notifyFailed();
					}
				}
				@Override
				public void onFailed() {
					notifyFailed();
				}
			});
		} else {
			// With no background URL, the default image is used and the background counts as
			// ready.
			imgReady = true;
			setDefaultImage();
			checkComplete();
		} 
		
		// The avatar is always requested from the current user's data and is cut to a circle
		// before display.
		ImageRequestUtils.requestBitmap(getContext(), MGUserManager.getInstance(mCtx).getUserData().getResult().getAvatar(), new OnRequestListener() {
			
			@Override
			public void onSuccess(Bitmap bitmap) {
				if (bitmap != null && !bitmap.isRecycled()) {
					Bitmap circleBitmap = processImg2Circle(bitmap);
					setAvatarBitmap(circleBitmap); 
					avatarImgReady = true;
					checkComplete();
				} else {
					notifyFailed();
				}
			}
			
			@Override
			public void onFailed() {
				notifyFailed();
			}
		});

		// 设置二维码
		QRCodeImageRequest.get(data.link, new QRcodeCallback() {
			@Override
			public void onSuccess(Bitmap bitmap) {
				if (bitmap != null && !bitmap.isRecycled()) {
					setQRCode(bitmap);
					qrCodeReady = true;
					checkComplete();
				} else {
					notifyFailed();
				}
			}
		});
	}

	public void setAvatarBitmap(Bitmap bitmap) {
		mAvatar.setImageBitmap(bitmap);
	}

	/**
	 * Ready flags shared by the load callbacks and checkComplete; all of them start false for each
	 * new instance.
	 */
	boolean imgReady = false;
	boolean avatarImgReady = false;
	boolean emotionImgReady = false;
	boolean qrCodeReady = false;

	public String[] getTimeWithChineseFormat(long time) {
		Date date = new Date(time);
		// Calendar.getInstance uses the device's default time zone, so the shown date follows the
		// device setting.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		String times[] = new String[3];
		times[0] = String.valueOf(calendar.get(Calendar.YEAR));
		// Calendar.MONTH is zero-based, which matches the index into the month-name array.
		times[1] = covertMonthToString(calendar.get(Calendar.MONTH) );
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		String dayStr = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
		// Pads single-digit days, so 7 becomes "07".
		if (day != 0 && day < 10) {
			dayStr = "0" + dayStr;
		}
		times[2] = dayStr;
		return times;

	}

	public String covertMonthToString(int month) {  
		String months[] = new String[] { "一月", "二月", "三月", "四月", "五月",
				"六月", "七月", "八月", "九月", "十月", "十一月", "十二月" };
		// Valid for indexes 0 through 11, the range Calendar.MONTH returns.
		return months[month];

	}

	final void checkComplete() {
		// Completion needs all four flags. A failure is reported separately through notifyFailed
		// and does not clear them.
		if (imgReady && qrCodeReady && avatarImgReady && emotionImgReady) {
			notifyComlete();
		}
	}

	static Bitmap processImg2Circle(Bitmap bitmap) {
		// Crops the centred square whose side is min(width, height). For example, a 300x200 bitmap
		// gives len 200, taken from x 50, y 0.
		int len = Math.min(bitmap.getWidth(), bitmap.getHeight());

		// 裁剪图片
		Bitmap outbitmap = Bitmap.createBitmap(bitmap,
				(bitmap.getWidth() - len) / 2, (bitmap.getHeight() - len) / 2,
				len, len);
		// createBitmap can return the input itself when the crop covers the whole bitmap, so the
		// input is recycled only when a new bitmap was made. In that case callers must not use the
		// input afterwards.
		if (outbitmap != bitmap) {
			bitmap.recycle();
		}

		Bitmap circleBitmap = Bitmap.createBitmap(len, len,
				Bitmap.Config.ARGB_8888);
		// The CLAMP shader paints the cropped square, and drawing a circle of radius len/2 at the
		// centre leaves the corners of the ARGB_8888 output transparent.
		BitmapShader shader = new BitmapShader(outbitmap,
				TileMode.CLAMP, TileMode.CLAMP);
		Paint paint = new Paint();
		paint.setShader(shader);
		paint.setAntiAlias(true);
		Canvas c = new Canvas(circleBitmap);
		c.drawCircle(len / 2.0f, len / 2.0f, len / 2.0f, paint);

		return circleBitmap;
	}
}
