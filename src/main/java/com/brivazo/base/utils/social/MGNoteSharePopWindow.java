/*
 * Shows a full-screen share sheet that lays the share buttons out in a grid of four columns and
 * sends the chosen content to a social channel, the clipboard, local storage, IM or a QR-code
 * card. A constructor stores the content fields and calls init to build the grid from the caller's
 * button array. showAtLocation and dismiss run fade and slide animations, and closeUI blocks
 * clicks and dismissal for 300 ms while they play. onClick builds a title, link and content for
 * the tapped button through makeTitle and makeLink and hands them to shareTo or to the QR-code
 * path. Results come back through onResult, and shareBeginEvent and shareSuccessEvent log
 * analytics only for goods and link shares.
 */
package com.brivazo.base.utils.social;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixronex.utils.MGInfo;
import com.ixronex.utils.ScreenTools;
import com.google.gson.Gson;
import com.bellano.activity.MGBaseAct;
import com.bellano.activity.MGBaseFragmentAct;
import com.bellano.api.UICallback;
import com.bellano.view.PinkToast;
import com.belvitix.customer.R;
import com.brivazo.base.api.MGShareApi;
import com.brivazo.base.data.share.ShortLinkData;
import com.brivazo.base.service.task.MGTaskHelper;
import com.brivazo.cbdetector.ClipboardDetector;
import com.brivazo.mgshare.MGShareManager;
import com.brivazo.mgshare.MGShareUtils;
import com.brivazo.user.manager.MGUserManager;
import com.brivazo.utils.MGVegetaGlass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MGNoteSharePopWindow extends PopupWindow implements
		View.OnClickListener, MGShareManager.ShareResultListerner {

	/**
	 * Content kinds stored in mType, which selects the title text, the link format and the QR-code
	 * model. TYPE_BITMAP makes shareTo send mBitmap and ignore all text.
	 */
	public static final int TYPE_LINK = 0;
	public static final int TYPE_GOODS = 1;
	public static final int TYPE_SHOW = 3;
	public static final int TYPE_LIFESTYLE = 4;
	public static final int TYPE_DAPEI = 5;
	public static final int TYPE_USER = 6;
	public static final int TYPE_SHOP = 7;
	public static final int TYPE_TOPIC = 8;
	public static final int TYPE_ME_COMPONENT = 9;
	public static final int TYPE_BITMAP = 91;
	public static final int TYPE_VIDEO_NORMAL = 12;
	public static final int TYPE_VIDEO_INVALID = 11;

	/**
	 * Event identifiers for MGVegetaGlass. onClick sends SHARE_TO_TWITTER and SAVE_TO_LOCAL
	 * directly.
	 */
	public static final String SHARE_TO_FRIENT_FEED = "0x03000009";
	public static final String SHARE_TO_WECHAT = "0x03000008";
	public static final String SAVE_TO_LOCAL = "0x0300000c";
	public static final String SHARE_TO_SINA_MICROBLOG = "0x0300000b";
	public static final String SHARE_TO_QQ_ZONE = "0x03000024";
	public static final String SHARE_TO_QQ = "0x0300000a";
	public static final String SHARE_TO_FACEBOOK = "0x0300000d";
	public static final String SHARE_TO_TWITTER = "0x0300000e";
	public static final String SHARE_TO_PINTEREST = "0x0300000f";

	/**
	 * Channel codes passed to clickEvent and makeTitle. The values 1–8 equal the matching
	 * ShareType* constants, so the same number both picks a button in init and identifies that
	 * channel here.
	 */
	private static final int WB_SHARE = 5;
	private static final int FACEBOOK_SHARE = 6;
	private static final int TWITTER_SHARE = 7;
	private static final int PINTEREST_SHARE = 8;
	private static final int QQ_SHARE = 1;
	private static final int WX_SHARE = 2;
	private static final int WX_CIRCLE_SHARE = 4;
	private static final int QQ_ZONE_SHARE = 3;
	/**
	 * COPY, SAVE_LOCAL, IM_SHARE and QRCODE_SHARE are the values a caller puts in buttonsArray to
	 * get those four buttons.
	 */
	public static final int COPY = 98;
	private static final int SAVE_LOCAL = 99;
	public static final int IM_SHARE = 100;
	public static final int QRCODE_SHARE = 9;

	/**
	 * In buttonsArray, values 1–8 select the social buttons. ShareTypeCopy, ShareTypeSave and
	 * ShareTypeIM (101–103) match no case in init and create no button; they are only sent as
	 * clickEvent types.
	 */
	public static final int ShareTypeSinaWeibo = 5;
	public static final int ShareTypeFacebook = 6;
	public static final int ShareTypeTwitter = 7;
	public static final int ShareTypePinterest = 8;
	public static final int ShareTypeQQ = 1;
	public static final int ShareTypeWeiXin = 2;
	public static final int ShareTypeWeiXinTimeline = 4;
	public static final int ShareTypeQZone = 3;
	public static final int ShareTypeCopy = 101;
	public static final int ShareTypeSave = 103;
	public static final int ShareTypeIM = 102;

	/**
	 * Values for setFrom. For TYPE_LINK shares they choose which begin and success event is
	 * logged.
	 */
	public static final int FROM_ORDER = 1;
	public static final int FROM_PAYMENT_BACK = 2;
	public static final int FROM_COUPON = 3;

	/**
	 * The result code onResult treats as a successful share.
	 */
	public static final int CODE_SUCCESS = -1;

	public static final int XDGoodsDetail = 201;
	public static final int XDGoodsEdit = 202;
	public static final int XDGoodsOnShelf = 203;
	public static final int XDGoodsOffShelf = 204;
	public static final int XDGoodsDelete = 205;

	/**
	 * Evaluated once, when the class is loaded.
	 */
	public static final String IMAGE_SAVE_FOLDER_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/shopapp/transformer/shopapp/";

	/**
	 * Number of grid columns. It sets each button's width and position, and which entrance and
	 * exit animation each button gets.
	 */
	public static final int COLUMNS_ONE_LINE = 4;
	final Activity mActivity;
	private String mContent;
	private String mTitle;
	private String mLink;
	String mImageUrl;
	private int mType;
	private String mId;
	/**
	 * Set once from MGInfo.getSource and appended as the s parameter by makeLink.
	 */
	private final String source;

	private RelativeLayout mQRCodeLy;
	private View mCancelBtn;
	TextView mSaveQRCodeBtn;
	View mContentView;
	View mActShadow;
	private int screenWidth = 0;
	private TextView sinaButton;
	private TextView qqButton;
	private TextView qzoneButton;
	private ShareShopData mShopData;
	private TextView pinterestButton;
	private TextView facebookButton;
	private TextView twitterButton;
	private TextView copyButton;
	private TextView imButton;
	private TextView saveToLocalButton;
	private TextView qrcodeButton;
	private Bitmap mBitmap;

	private int from;

	private ShareUserData mUserData;

	private TextView wechatButton;

	private TextView friendCircleButton;

	private ShareDetailData mDetailData;

	private ShareGoodsData mGoodsData;

	private String mShopId;

	private String mUserId;

	private String mAvatarUrl;

	private final MGShareManager mShareManager;

	private ComponentShareData mComponentShareData;

	private String mComponentLink;

	/**
	 * Gate for taps and for dismiss. It starts false, closeUI clears it, and it is set true again
	 * after the animation time has passed.
	 */
	boolean mClickable;

	RelativeLayout mButtonLy;

	/**
	 * Buttons in the order their codes appear in buttonsArray. A button's index fixes its grid row
	 * and column, and the animation loops use the same index.
	 */
	private ArrayList<View> mViews;

	/**
	 * QR-code card built on the first tap of the QR button and reused on later taps.
	 */
	ShareModel mShareModel;

	/**
	 * Registers this popup as the share manager's result listener so onResult receives outcomes,
	 * then builds the views. Delegating constructors assign their data fields after init returns,
	 * which is harmless because init reads only the button array and display metrics.
	 */
	public MGNoteSharePopWindow(Activity activity, int type, int[] buttonsArray) {
		this.mActivity = activity;
		this.mShareManager = MGShareManager.instance(activity);
		mShareManager.addShareResultListener(this);
		mType = type;
		source = MGInfo.getSource(mActivity);
		init(buttonsArray);
	}

	/**
	 * Generic link share. makeLink later appends the source to this link as a query parameter.
	 */
	public MGNoteSharePopWindow(Activity activity, String title,
			String content, String image, String link, int[] buttonsArray) {
		super(activity);
		this.mActivity = activity;
		this.mShareManager = MGShareManager.instance(activity);
		mShareManager.addShareResultListener(this);
		mType = TYPE_LINK;
		mImageUrl = image;
		mContent = content;
		mTitle = title;
		mLink = link;
		source = MGInfo.getSource(mActivity);
		init(buttonsArray);
	}

	/**
	 * Share by id. The shop and user ids are used by the IM share and by the lifestyle QR link.
	 */
	public MGNoteSharePopWindow(Activity activity, int type, String id,
			String shopId, String userId, String image, String content,
			int[] buttonsArray) {
		super(activity);
		this.mActivity = activity;
		this.mShareManager = MGShareManager.instance(activity);
		mShareManager.addShareResultListener(this);
		mType = type;
		mImageUrl = image;
		mContent = content;
		mId = id;
		mShopId = shopId;
		mUserId = userId;
		source = MGInfo.getSource(mActivity);

		init(buttonsArray);
	}

	public MGNoteSharePopWindow(Activity activity, int type, String id,
			String image, String content, int[] buttonsArray) {
		// Passes empty shop and user ids.
		this(activity, type, id, "", "", image, content, buttonsArray);
	}

	/**
	 * data must be non-null, because its fields are read directly.
	 */
	public MGNoteSharePopWindow(Activity activity, ShareUserData data,
			int[] buttonsArray) {
		this(activity, TYPE_USER, buttonsArray);
		mUserData = data;
		mImageUrl = data.avatar;
		mId = mUserData.userId;
		mContent = mUserData.desc;
	}

	public MGNoteSharePopWindow(Activity activity, ShareGoodsData data,
			int[] buttonsArray) {
		// The content type comes from data.type, so the goods data object can choose a type other
		// than TYPE_GOODS.
		this(activity, data.type, buttonsArray);
		mGoodsData = data;
		mImageUrl = data.imgUrl;
		mId = data.iid;
		mContent = data.goodsTitle;
		mShopId = data.shopId;
		mUserId = data.userId;
	}

	public MGNoteSharePopWindow(Activity activity, ShareDetailData data,
			int[] buttonsArray) {
		this(activity, data.type, buttonsArray);
		mDetailData = data;
		mImageUrl = data.imgUrl;
		mId = data.iid;
		mContent = data.content;
		mShopId = data.shopId;
		mUserId = data.userId;
		mAvatarUrl = data.avatarUrl;
	}

	public MGNoteSharePopWindow(Activity activity, ShareShopData data,
			int[] buttonsArray) {
		this(activity, TYPE_SHOP, buttonsArray);
		mShopData = data;
		mImageUrl = data.logo;
		mId = data.shopId;
		mContent = data.content;
	}

	public MGNoteSharePopWindow(Activity activity, String component,
			int componentType, int[] buttonsArray) {
		// The JSON payload is parsed after init. switchComponentData sets the title, content, link
		// and image.
		this(activity, TYPE_ME_COMPONENT, buttonsArray);
		switchComponentData(component, componentType);
	}

    /**
     * The bitmap is shared only when type is TYPE_BITMAP. For other types shareTo uses the text
     * fields.
     */
    public MGNoteSharePopWindow(Activity activity, int type, Bitmap bitmap, int[] buttonsArray) {
        this(activity, type, buttonsArray);
        mBitmap = bitmap;
    }

	/**
	 * Read only by the analytics methods, and only for TYPE_LINK. The default 0 matches no FROM_*
	 * value, so no link event is logged.
	 */
	public void setFrom(int from) {
		this.from = from;
	}

	/**
	 * Optional dimming view that fades in and out together with the popup.
	 */
	public void setShadowView(View view) {
		mActShadow = view;
	}

	/**
	 * Does nothing while mClickable is false. That covers the 300 ms after showing, a dismiss that
	 * is already running, and any call before the popup has ever been shown. Otherwise the shadow
	 * and content fade from 1 to 0 over 300 ms while the buttons slide down.
	 */
	@Override
	public void dismiss() {
		if (mClickable) {
			ValueAnimator anim = ValueAnimator.ofFloat(1f, 0f);
			anim.setDuration(300);
			anim.setInterpolator(new AccelerateInterpolator());
			anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animator) {
					if (mActShadow != null) {
						mActShadow.setAlpha((Float) animator.getAnimatedValue());
					}

					getContentView().setAlpha(
							(Float) animator.getAnimatedValue());
				}
			});
			anim.addListener(new Animator.AnimatorListener() {

				@Override
				public void onAnimationStart(Animator animation) {
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					// The real dismissal is posted to the content view's queue after the fade
					// ends. It calls the superclass method directly, because calling the override
					// would start the animation again.
					mContentView.post(new Runnable() {

						@Override
						public void run() {
							// An IllegalArgumentException from the underlying dismiss is ignored,
							// so the shadow is still hidden afterwards.
							try {
								MGNoteSharePopWindow.super.dismiss();
							} catch (IllegalArgumentException e) {
							}

							if (mActShadow != null) {
								mActShadow.setVisibility(View.GONE);
							}
						}
					});

				}

				@Override
				public void onAnimationCancel(Animator animation) {
				}

				@Override
				public void onAnimationRepeat(Animator animation) {
				}
			});
			anim.start();

			// closeUI clears mClickable, so a second dismiss call during these 300 ms is ignored
			// instead of starting another animation.
			btnAnimExit();
			closeUI(300);
		}
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		// The window is shown first so the content view is attached before its alpha is animated
		// from 0 to 1.
		super.showAtLocation(parent, gravity, x, y);
		ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
		anim.setDuration(300);
		anim.setInterpolator(new DecelerateInterpolator());
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				if (mActShadow != null) {
					mActShadow.setAlpha((Float) animator.getAnimatedValue());
				}

				getContentView().setAlpha((Float) animator.getAnimatedValue());
			}
		});

		// The shadow is made visible before the fade starts. If it stayed GONE, its alpha change
		// would not show.
		if (mActShadow != null) {
			mActShadow.setVisibility(View.VISIBLE);
		}

		anim.start();
		btnAnimEnter();

		// Blocks button taps and dismiss until the 300 ms entrance has finished.
		closeUI(300);
	}

	/**
	 * Slides every button down by the screen height, in pixels. It is skipped when the button
	 * layout is already GONE, for example after the QR panel has hidden it, so dismissing later
	 * does not replay the slide.
	 */
	private void btnAnimExit() {
		if (mButtonLy.getVisibility() != View.GONE) {
			TranslateAnimation outerAnimation = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.ABSOLUTE, mActivity.getResources()
							.getDisplayMetrics().heightPixels);
			outerAnimation.setDuration(250);
			outerAnimation.setInterpolator(new AccelerateInterpolator());
			outerAnimation.setFillEnabled(true);
			// fillAfter keeps the buttons off-screen after the slide, until the layout itself is
			// hidden.
			outerAnimation.setFillAfter(true);
			outerAnimation.setStartOffset(50);
			outerAnimation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation arg0) {
				}

				// Only the outer-column animation hides the layout. It starts 50 ms later than the
				// inner one and so finishes last.
				@Override
				public void onAnimationEnd(Animation arg0) {
					mButtonLy.setVisibility(View.GONE);
				}

				@Override
				public void onAnimationRepeat(Animation arg0) {
				}
			});

			TranslateAnimation innerAnimation = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.ABSOLUTE, mActivity.getResources()
							.getDisplayMetrics().heightPixels);
			innerAnimation.setDuration(250);
			innerAnimation.setInterpolator(new AccelerateInterpolator());
			innerAnimation.setFillEnabled(true);
			innerAnimation.setFillAfter(true);

			// Columns 0 and 3 get the outer animation and columns 1 and 2 the inner one. For
			// example, index 5 gives 5 % 4 = 1 (inner), and index 7 gives 7 % 4 = 3 (outer).
			for (int i = 0; i < mViews.size(); i++) {
				if (i % COLUMNS_ONE_LINE != 0
						&& i % COLUMNS_ONE_LINE != COLUMNS_ONE_LINE - 1) {
					mViews.get(i).startAnimation(innerAnimation);
				} else {
					mViews.get(i).startAnimation(outerAnimation);
				}
			}
		}
	}

	/**
	 * Reverse of btnAnimExit: each button rises from one screen height below to its place. The
	 * outer columns start 50 ms later with a stronger overshoot (0.8 against 0.5), so the edges
	 * settle after the middle.
	 */
	private void btnAnimEnter() {
		TranslateAnimation outerAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.ABSOLUTE, mActivity.getResources()
						.getDisplayMetrics().heightPixels,
				TranslateAnimation.RELATIVE_TO_SELF, 0f);
		outerAnimation.setDuration(250);
		outerAnimation.setInterpolator(new OvershootInterpolator(.8f));
		outerAnimation.setFillEnabled(true);
		outerAnimation.setFillAfter(true);
		outerAnimation.setStartOffset(50);

		TranslateAnimation innerAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.ABSOLUTE, mActivity.getResources()
						.getDisplayMetrics().heightPixels,
				TranslateAnimation.RELATIVE_TO_SELF, 0f);
		innerAnimation.setDuration(250);
		innerAnimation.setInterpolator(new OvershootInterpolator(.5f));
		innerAnimation.setFillEnabled(true);
		innerAnimation.setFillAfter(true);
		innerAnimation.setStartOffset(0);

		for (int i = 0; i < mViews.size(); i++) {
			if (i % COLUMNS_ONE_LINE != 0
					&& i % COLUMNS_ONE_LINE != COLUMNS_ONE_LINE - 1) {
				mViews.get(i).startAnimation(innerAnimation);
			} else {
				mViews.get(i).startAnimation(outerAnimation);
			}
		}

		// The layout is made visible after the animations are set, so the buttons first appear at
		// their off-screen start position.
		mButtonLy.setVisibility(View.VISIBLE);
	}

	/**
	 * Sets mClickable to false now and back to true after time ms. This is the only place
	 * mClickable becomes true, so taps stay ignored until showAtLocation has run.
	 */
	private void closeUI(int time) {
		mClickable = false;
		mContentView.postDelayed(new Runnable() {

			@Override
			public void run() {
				mClickable = true;
			}
		}, time);
	}

	@SuppressWarnings("deprecation")
	private void init(int[] buttonsArray) {
		screenWidth = mActivity.getResources().getDisplayMetrics().widthPixels;

		mContentView = LayoutInflater.from(mActivity).inflate(
				R.layout.mg_share_layout, null);
		mQRCodeLy = (RelativeLayout) mContentView
				.findViewById(R.id.mg_share_qrcode_ly);
		mCancelBtn = mContentView.findViewById(R.id.mg_share_cancel);
		mButtonLy = (RelativeLayout) mContentView
				.findViewById(R.id.mg_share_button_ly);
		mSaveQRCodeBtn = (TextView) mContentView
				.findViewById(R.id.mg_share_save);

		// A tap on the dimmed area around the buttons closes the sheet.
		mContentView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});

		mQRCodeLy.findViewById(R.id.detail_share_close).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dismiss();
					}
				});

		// Consuming taps on the QR panel stops them from reaching the content view's dismiss
		// listener.
		mQRCodeLy.setClickable(true);

		mViews = new ArrayList<View>();

		for (int i = 0; i < buttonsArray.length; i++) {
			if (buttonsArray[i] > 0) {
				switch (buttonsArray[i]) {
				case ShareTypeSinaWeibo:
					sinaButton = makeTextView(R.drawable.share_sina_bg,
							R.string.share_xinlang_text);
					mViews.add(sinaButton);
					break;

				case ShareTypeFacebook:
					facebookButton = makeTextView(R.drawable.share_facebook_bg,
							R.string.share_facebook_text);
					mViews.add(facebookButton);
					break;
				case ShareTypeTwitter:
					twitterButton = makeTextView(R.drawable.share_twitter_bg,
							R.string.share_twitter_text);
					mViews.add(twitterButton);
					break;
				case ShareTypePinterest:
					pinterestButton = makeTextView(
							R.drawable.share_pinterest_bg,
							R.string.share_pinterest_text);
					mViews.add(pinterestButton);
					break;
				case ShareTypeQQ:

					qqButton = makeTextView(R.drawable.share_qq_bg,
							R.string.share_qq_text);
					mViews.add(qqButton);

					break;
				case ShareTypeQZone:
					qzoneButton = makeTextView(R.drawable.share_qzone_bg,
							R.string.share_qqzone_text);
					mViews.add(qzoneButton);
					break;
				case ShareTypeWeiXin:
					wechatButton = makeTextView(R.drawable.share_wechat_bg,
							R.string.share_wechat_text);
					mViews.add(wechatButton);
					break;
				case ShareTypeWeiXinTimeline:
					friendCircleButton = makeTextView(
							R.drawable.share_friend_bg,
							R.string.share_friendcicle_text);
					mViews.add(friendCircleButton);
					break;
				case COPY:
					copyButton = makeTextView(R.drawable.share_copy_bg,
							R.string.share_copy);
					mViews.add(copyButton);
					break;
				case SAVE_LOCAL:
					saveToLocalButton = makeTextView(R.drawable.share_save_bg,
							R.string.share_save_text);
					mViews.add(saveToLocalButton);
					break;
				case IM_SHARE:
					imButton = makeTextView(R.drawable.share_im_bg,
							R.string.share_im_text);
					mViews.add(imButton);
					break;
				case QRCODE_SHARE:
					qrcodeButton = makeTextView(R.drawable.share_qrcode_bg,
							R.string.share_qrcode);
					mViews.add(qrcodeButton);
					break;
				}
			}
		}

		// Cell height 80dp, gap between rows 25dp, and the first row starts 0.6 cell heights down.
		// If dip2px(80) returns 160, then marginTop is 96.
		int height = ScreenTools.instance(mActivity).dip2px(80);
		int marginBottom = ScreenTools.instance(mActivity).dip2px(25);
		int width = screenWidth / COLUMNS_ONE_LINE;
		int marginTop = (int) (height * 0.6);

		// Row count rounded up. For example, 6 buttons give 6 / 4 = 1 with remainder 2, so there
		// are 2 rows.
		int size = mViews.size();
		int line;
		if (size % COLUMNS_ONE_LINE == 0) {
			line = size / COLUMNS_ONE_LINE;
		} else {
			line = size / COLUMNS_ONE_LINE + 1;
		}

		for (int i = 0; i < size; i++) {
			View child = mViews.get(i);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					width, ViewGroup.LayoutParams.WRAP_CONTENT);
			// For a row r of 1 or more, the top margin is marginTop + height + (height +
			// marginBottom)(r − 1) + marginBottom. With height 160, marginBottom 50 and marginTop
			// 96: row 1 gives 96 + 160 + 0 + 50 = 306, and row 2 gives 516.
			if (i / COLUMNS_ONE_LINE == 0) {
				params.topMargin = marginTop;
			} else {
				params.topMargin = marginTop + height + (height + marginBottom)
						* (i / COLUMNS_ONE_LINE - 1) + marginBottom;

			}
			// Column times cell width. On a 1080-pixel-wide screen each cell is 270, so index 5
			// sits at 270.
			params.leftMargin = i % COLUMNS_ONE_LINE * width;

			mButtonLy.addView(child, params);
			// Every button shares this popup's onClick, which tells them apart by comparing the
			// view with the stored button fields.
			child.setOnClickListener(this);
		}

		ViewGroup.LayoutParams params = mButtonLy.getLayoutParams();
		// Rows plus the gaps between them, plus the top offset, plus 125dp. With the sample values
		// and 2 rows: 320 + 50 + 96 + 250 = 716.
		params.height = height * line + (line - 1) * marginBottom
				+ marginTop
				+ ScreenTools.instance(mActivity).dip2px(125);

		setContentView(mContentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
	}

	/**
	 * Builds one grid cell: a 55dp square icon above white 12sp text, centred, with 6dp between
	 * icon and label.
	 */
	private TextView makeTextView(int drawableId, int textId) {
		TextView textView = new TextView(mActivity);
		textView.setCompoundDrawablePadding(ScreenTools.instance(mActivity)
				.dip2px(6));
		Drawable drawable = mActivity.getResources().getDrawable(drawableId);
		drawable.setBounds(0, 0,
				ScreenTools.instance(mActivity).dip2px(55),
				ScreenTools.instance(mActivity).dip2px(55));
		textView.setCompoundDrawables(null, drawable, null, null);
		textView.setText(textId);
		textView.setTextColor(Color.WHITE);
		textView.setGravity(Gravity.CENTER_HORIZONTAL);
		textView.setTextSize(12);
		return textView;
	}

	/**
	 * Chooses the title from mType. The channel argument only matters when it equals WX_SHARE,
	 * which gives some types a different title. Only shareToWechat passes that value. Types
	 * without a case, such as TYPE_BITMAP, get an empty string.
	 */
	private String makeTitle(int type) {
		String title = "";
		switch (mType) {
		case TYPE_LINK:
			title = mTitle;
			break;
		case TYPE_GOODS:
			title = "分享给你一件商品";
			if (type == WX_SHARE) {
				title = mContent;
			}
			break;
		case TYPE_USER:
			title = "强力推荐，一定要去看看哦:";
			if (type == WX_SHARE) {
				title = mUserData.name;
			}
			break;
		case TYPE_SHOW:
			title = "分享给你一段买家秀";
			break;
		case TYPE_LIFESTYLE:
			title = "分享给你一段生活秀";
			if (type == WX_SHARE) {
				title = "跟你分享我的小秘密~";
			}
			break;
		case TYPE_VIDEO_INVALID:
		case TYPE_VIDEO_NORMAL:
			title = "分享给你一段视频秀";
			if (type == WX_SHARE) {
				title = "跟你分享我的小秘密~";
			}
			break;
		case TYPE_DAPEI:
			title = "分享给你一个搭配";
			break;
		case TYPE_TOPIC:
			title = "分享给你一个话题";
			if (type == WX_SHARE) {
				title = "别看啦，就是你!";
			}
			break;
		case TYPE_SHOP:
			title = "强力推荐，一定要去看看哦:";
			break;
		case TYPE_ME_COMPONENT:
			// component id 4 is the note component
			if (mComponentShareData.componentId == 4
					&& TextUtils.isEmpty(mTitle)) {
				title = "有个秘密,你快戳!";
			} else {
				title = mTitle;
			}
			break;
		default:
			break;
		}
		return title;
	}

	/**
	 * Builds the share URL for mType with the source appended. A non-empty uAgent is then appended
	 * as f. For example, a link of a/b with agent 1001 becomes a/b?s=<source>&f=1001. An empty
	 * uAgent, as used for the copy action, adds nothing.
	 */
	private String makeLink(String uAgent) {
		String link = "";
		switch (mType) {
		case TYPE_LINK:
			// The separator depends on whether the link already has a query: a/b?x=1 becomes
			// a/b?x=1&s=<source>.
			if (mLink == null) {
				link = "";
			} else if (mLink.contains("?")) {
				link = mLink + "&s=" + source;
			} else {
				link = mLink + "?s=" + source;
			}
			break;
		case TYPE_GOODS:
			link = "http://m.shopapp.example/x6/detail/" + mId + "?s=" + source;
			break;
		case TYPE_USER:
			link = "http://m.shopapp.example/x6/account/getprofile?uid=" + mId
					+ "&s=" + source + "&fu="
					+ MGUserManager.getInstance(mActivity).getUid();
			break;
		case TYPE_LIFESTYLE:
		case TYPE_VIDEO_NORMAL:
		case TYPE_VIDEO_INVALID:
			link = "http://m.shopapp.example/x6/attention/lifestyle?id=" + mId
					+ "&s=" + source;
			break;
		case TYPE_SHOW:
			link = "http://m.shopapp.example/x6/attention/buyershow?id=" + mId
					+ "&s=" + source;
			break;
		case TYPE_SHOP:
			link = "http://m.shopapp.example/x6/shop/" + mId + "?s=" + source;
			break;
		case TYPE_DAPEI:
			link = "http://m.shopapp.example/x/note/" + mId + "?s=" + source;
			break;
		case TYPE_TOPIC:
			link = "http://www.shopapp.example/webapp/topicgroup?title=" + mId
					+ "&s=" + source;
			break;
		case TYPE_ME_COMPONENT:
			// Component links are used as given, without the source parameter. If the link is
			// empty, the result stays empty and no f parameter is added either.
			if (!TextUtils.isEmpty(mComponentLink)) {
				link = mComponentLink;
			}
			break;
		default:
			break;
		}
		if (!TextUtils.isEmpty(link) && !TextUtils.isEmpty(uAgent)) {
			link += "&f=" + uAgent;
		}
		return link;
	}

	/**
	 * Ignores taps while the animations run. Most branches log the tap, dismiss, then share with a
	 * channel code (1001 for QQ through 1008 for Pinterest). The copy branch dismisses only after
	 * the clipboard toast, and the QR branch keeps the popup open.
	 */
	@Override
	public void onClick(View v) {
		if (mShareManager == null || !mClickable) {
			return;
		}
		if (v == qqButton) {
			clickEvent(QQ_SHARE);
			dismiss();
			String content = "";
			String link = makeLink("1001");
			String title = makeTitle(QQ_SHARE);
			content = mContent;
			// User shares replace the content with text ShareUtils builds from the user's name and
			// the description.
			if (mType == TYPE_USER) {
				content = ShareUtils.getSharedString(mUserData.name, mContent);
			}
			shareBeginEvent("qq");
			shareTo(mActivity, "qq", title, content, link, mImageUrl);
		} else if (v == qzoneButton) {
			clickEvent(QQ_ZONE_SHARE);
			dismiss();
			String content = "";
			String link = makeLink("1003");
			String title = makeTitle(QQ_ZONE_SHARE);
			content = mContent;
			if (mType == TYPE_USER) {
				content = ShareUtils.getSharedString(mUserData.name, mContent);
			}
			shareBeginEvent("qzone");
			shareTo(mActivity, "qzone", title, content, link, mImageUrl);
		} else if (v == facebookButton) {
			clickEvent(FACEBOOK_SHARE);
			dismiss();
			String content = "";
			String link = makeLink("1006");
			String title = makeTitle(FACEBOOK_SHARE);
			content = mContent;
			if (mType == TYPE_USER) {
				content = ShareUtils.getSharedString(mUserData.name, mContent);
			}
			shareBeginEvent("facebook");
			shareTo(mActivity, "facebook", title, content, link, mImageUrl);
		} else if (v == twitterButton) {
			MGVegetaGlass.instance().event(SHARE_TO_TWITTER);
			dismiss();
			String content = "";
			String link = makeLink("1007");
			String title = makeTitle(TWITTER_SHARE);
			content = mContent;
			if (mType == TYPE_USER) {
				content = ShareUtils.getSharedString(mUserData.name, mContent);
			}
			shareBeginEvent("twitter");
			shareTo(mActivity, "twitter", title, content, link, mImageUrl);
		} else if (v == pinterestButton) {
			clickEvent(PINTEREST_SHARE);
			dismiss();
			String content = "";
			String link = makeLink("1008");
			String title = makeTitle(PINTEREST_SHARE);
			content = mContent;
			if (mType == TYPE_USER) {
				content = ShareUtils.getSharedString(mUserData.name, mContent);
			}
			shareBeginEvent("pinterest");
			shareTo(mActivity, "pinterest", title, content, link, mImageUrl);
		} else if (v == wechatButton) {
			clickEvent(WX_SHARE);
			dismiss();
			// Goods shares with the clipboard detector enabled show its dialog instead of sharing
			// directly, so no begin event is logged on that path.
			if ((mType == TYPE_GOODS)
					&& ClipboardDetector.getInstance(mActivity).isEnabled()) {
				copyAndShare();
			} else {
				shareBeginEvent("weixinFriend");
				shareToWechat();
			}
		} else if (v == friendCircleButton) {
			clickEvent(WX_CIRCLE_SHARE);
			dismiss();
			if ((mType == TYPE_GOODS)
					&& ClipboardDetector.getInstance(mActivity).isEnabled()) {
				copyAndShare();
			} else {
				shareBeginEvent("weixinFriendQuan");
				shareToWechatFriendCircle();
			}
		} else if (v == sinaButton) {
			clickEvent(WB_SHARE);
			dismiss();
			String content = "";
			String link = makeLink("1005");
			String title = makeTitle(WB_SHARE);
			// Lifestyle and video content is capped at 60 characters. For example, a 75-character
			// text keeps its first 60 characters, and empty text is replaced by a fixed message.
			if (isLifeStyle()) {

				if (TextUtils.isEmpty(mContent)) {
					content = "这么精彩不分享，怪你咯!";
				} else if (mContent.length() > 60) {
					content = mContent.substring(0, 60);
				} else {
					content = mContent;
				}
			} else {
				content = mContent;

				if (mType == TYPE_USER) {
					content = ShareUtils.getSharedString(mUserData.name,
							mContent);
				}
			}

			// A progress indicator covers the short-link request. Both callbacks hide it again.
			if (mActivity instanceof MGBaseAct) {
				((MGBaseAct) mActivity).showProgress();
			} else if (mActivity instanceof MGBaseFragmentAct) {
				((MGBaseFragmentAct) mActivity).showProgress();
			}

			final String fTitle = title;
			final String fContent = content;
			final String fLink = link;
			shareBeginEvent("sinaWB");
			// Weibo gets a shortened link. If shortening fails, the full link is shared instead.
			MGShareApi.getInstance().getShortLink(link,
					new UICallback<ShortLinkData>() {
						@Override
						public void onSuccess(ShortLinkData data) {
							shareTo(mActivity, "sinaWB", fTitle, fContent,
									data.getResult(), mImageUrl);
							if (mActivity instanceof MGBaseAct) {
								((MGBaseAct) mActivity).hideProgress();
							} else if (mActivity instanceof MGBaseFragmentAct) {
								((MGBaseFragmentAct) mActivity).hideProgress();
							}
						}

						@Override
						public void onFailure(int statusCode, String error) {
							shareTo(mActivity, "sinaWB", fTitle, fContent,
									fLink, mImageUrl);
							if (mActivity instanceof MGBaseAct) {
								((MGBaseAct) mActivity).hideProgress();
							} else if (mActivity instanceof MGBaseFragmentAct) {
								((MGBaseFragmentAct) mActivity).hideProgress();
							}
						}
					});
		} else if (v == copyButton) {
			clickEvent(ShareTypeCopy);
			// The copied text is the content cut to 20 characters plus an ellipsis, then a label
			// and the link without an f parameter. For example, 25 characters become the first 20
			// followed by "...".
			String content = mContent == null ? "" : mContent;
			if (content.length() > 20) {
				content = content.substring(0, 20) + "...";
			}
			content += " 详情链接:";
			String link = makeLink("");
			ClipboardManager cmb = (ClipboardManager) mActivity
					.getSystemService(Context.CLIPBOARD_SERVICE);
			if (cmb != null) {
				String copyText = content + " " + link;
				// The text is registered with ClipboardDetector before it is placed on the system
				// clipboard.
				ClipboardDetector.getInstance(mActivity).setClipData(
						copyText);
				cmb.setPrimaryClip(ClipData.newPlainText("share_text",
						copyText));
				PinkToast.makeText(mActivity,
						mActivity.getString(R.string.share_copy_success),
						Toast.LENGTH_SHORT).show();
			} else {
				PinkToast.makeText(mActivity,
						mActivity.getString(R.string.share_copy_failed),
						Toast.LENGTH_SHORT).show();
			}
			dismiss();
		} else if (v == saveToLocalButton) {
			MGVegetaGlass.instance().event(SAVE_TO_LOCAL);
			dismiss();
			ShareUtils.saveToLocal(mActivity, mImageUrl);
		} else if (v == imButton) {
			clickEvent(ShareTypeIM);
			dismiss();
			ShareUtils.shareToIM(mActivity, mType, mId, mUserId, mShopId);
		} else if (v == qrcodeButton) {
			clickEvent(ShareTypeSave);
			// Tapping the QR button swaps the grid for the QR panel instead of dismissing the
			// popup.
			showQRCode();
		}
	}

	/**
	 * Builds the clipboard text and a styled dialog message from the goods title, cut to 20
	 * characters without an ellipsis, and the goods price. It then lets ClipboardDetector show the
	 * dialog. Nothing happens if no ShareGoodsData was supplied, which is the case for goods
	 * popups built from an id.
	 */
	private void copyAndShare() {
		if (mGoodsData != null) {
			String title = mContent == null ? "" : mContent;
			if (title.length() > 20) {
				title = title.substring(0, 20);
			}
			String clip = mActivity.getString(R.string.share_cliptext_prefix,
					title, makeLink(""));
			SpannableStringBuilder dialogMsg = new SpannableStringBuilder(
					mActivity.getString(R.string.share_dialog_message_prefix));
			appendSpannable(dialogMsg,
					mActivity.getString(R.string.share_title_with_bracket,
							title), new ForegroundColorSpan(0xff666666));
			appendSpannable(dialogMsg, mGoodsData.price,
					new ForegroundColorSpan(0xffff5777));
			ClipboardDetector.getInstance(mActivity).showSecretDialog(mActivity,
					dialogMsg, clip);
		}
	}

	/**
	 * Appends text and applies every span over exactly the appended range. For example, appending
	 * "abc" to a builder of length 10 gives end 13 and spans covering 10 to 13. Null or empty text
	 * appends nothing, so a missing price adds no span.
	 */
	public void appendSpannable(final SpannableStringBuilder ssb,
			final CharSequence text, final Object... spans) {
		if (!TextUtils.isEmpty(text)) {
			ssb.append(text);
			if (spans != null && spans.length > 0) {
				final int end = ssb.length();
				for (final Object span : spans) {
					ssb.setSpan(span, end - text.length(), end,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
	}

	/**
	 * WeChat friend share with channel code 1002. Goods shares replace the content with a fixed
	 * description taken from the string resources.
	 */
	private void shareToWechat() {
		String content = "";
		String link = makeLink("1002");
		String title = makeTitle(WX_SHARE);
		content = mContent;
		if (mType == TYPE_GOODS) {
			content = mActivity.getString(R.string.share_wechat_goods_desc);
		}
		shareTo(mActivity, "weixinFriend", title, content, link, mImageUrl);
	}

	/**
	 * For goods, lifestyle, video, show, shop, component and user content, a QR-code image is
	 * rendered and shared instead of a link card. The link's f parameter carries an id followed by
	 * a suffix for the content kind. Link, dapei, topic and bitmap types share a normal card with
	 * code 1004.
	 */
	private void shareToWechatFriendCircle() {
		String content = "";
		String title = makeTitle(WX_CIRCLE_SHARE);
		content = mContent;
		if (mType == TYPE_USER) {
			content = ShareUtils.getSharedString(mUserData.name, mContent);
		}

		if (mType == TYPE_GOODS || isLifeStyle() || mType == TYPE_SHOW
				|| mType == TYPE_SHOP || mType == TYPE_ME_COMPONENT
				|| mType == TYPE_USER) {

			String sharedLink = "";
			String channel = "weixinFriendQuan";
			if (mType == TYPE_GOODS) {

				sharedLink = makeLink(mId
						+ "detail2weima");
			} else if (isLifeStyle() || mType == TYPE_SHOW) {

				sharedLink = makeLink(mUserId + "lifestyle2weima");
			} else if (mType == TYPE_SHOP) {
				sharedLink = makeLink(mShopData.shopId + "shopprofile2weima");
			} else {
				sharedLink = makeLink("1004");
			}

			// Rendering the image runs asynchronously, so a loading toast is shown first.
			PinkToast.makeText(mActivity, "奋力加载中，稍等哦~", Toast.LENGTH_SHORT)
					.show();
			shareQRCodeImage(channel, sharedLink);
		} else {
			String link = makeLink("1004");
			String channel = "weixinFriendQuan";
			shareTo(mActivity, channel, title, content, link, mImageUrl);
		}
	}

	/**
	 * On first use, creates the QR card model that fits mType, filling in an empty data object
	 * when none was supplied, and gives it a link whose f parameter starts with 2weima. Later
	 * calls reuse the same model. Only goods, lifestyle, video, show, user and shop types create a
	 * model.
	 */
	private void showQRCode() {
		if (mShareModel == null) {
			if (mType == TYPE_GOODS) {
				if (mGoodsData == null) {
					mGoodsData = new ShareGoodsData();
				}

				GoodsShareModel model = new GoodsShareModel(mActivity);
				mGoodsData.linkUrl = makeLink("2weima" + mGoodsData.iid
						+ "detail2weima");

				model.setNeedRoundCorner(true);
				model.setData(mGoodsData);
				mShareModel = model;
			} else if (isLifeStyle() || mType == TYPE_SHOW) {
				if (mDetailData == null) {
					mDetailData = new ShareDetailData();
				}

				LifeStyleDetailShareModel model = new LifeStyleDetailShareModel(
						mActivity);
				mDetailData.linkUrl = makeLink("2weima" + mDetailData.userId
						+ "lifestyle2weima");

				model.setNeedRoundCorner(true);
				model.setData(mDetailData);
				mShareModel = model;
			} else if (mType == TYPE_USER) {

				if (mUserData == null) {
					mUserData = new ShareUserData();
				}

				UserShareNewModel model = new UserShareNewModel(mActivity);
				mUserData.linkUrl = makeLink("");

				model.setData(mUserData);
				mShareModel = model;
			} else if (mType == TYPE_SHOP) {

				if (mShopData == null) {
					mShopData = new ShareShopData();
				}

				ShopShareModel model = new ShopShareModel(mActivity);
				mShopData.linkUrl = makeLink("2weima" + mShopData.shopId
						+ "shopprofile2weima");

				model.setNeedCorner(true);
				model.setData(mShopData);
				mShareModel = model;
			}

		}

		// The save button becomes active only after the card has loaded. Once pressed, it saves
		// the card's original bitmap and closes the popup.
		mShareModel.setOnLoadListener(new ShareModel.OnLoadListener() {

			@Override
			public void onFailed() {
			}

			@Override
			public void onComplete() {
				mSaveQRCodeBtn.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.share_save_to_local, 0, 0, 0);
				mSaveQRCodeBtn.setTextColor(Color.parseColor("#ffffff"));
				mSaveQRCodeBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mShareModel != null) {
							ShareUtils.saveBitmap(mActivity,
									mShareModel.getSelfOriginalBitmap());
						}
						dismiss();
					}
				});
			}
		});

		((FrameLayout) mQRCodeLy.findViewById(R.id.mg_share_qrcode_item))
				.addView(mShareModel);

		// The QR panel fades in over 200 ms after a 100 ms delay, while the buttons slide out and
		// taps are blocked for 300 ms.
		AlphaAnimation animation = new AlphaAnimation(0, 1);
		animation.setDuration(200);
		animation.setFillEnabled(true);
		animation.setFillAfter(true);
		animation.setStartOffset(100);

		mCancelBtn.setVisibility(View.GONE);
		mQRCodeLy.setVisibility(View.VISIBLE);
		mQRCodeLy.startAnimation(animation);

		btnAnimExit();
		closeUI(300);
	}

	/**
	 * Logs one tap event with the channel number under the key type. Copy, IM and QR taps log 101,
	 * 102 and 103.
	 */
	private void clickEvent(int type) {
		Map<String, Object> obj = new HashMap<String, Object>();
		obj.put("type", type);
		MGVegetaGlass.instance().event("91041", obj);
	}

	/**
	 * Renders a share image for mType through the matching ShareUtils method, using the link, and
	 * sends it to the channel through the share manager. A render failure, or a type with no
	 * renderer, shows a share-failed toast.
	 */
	private void shareQRCodeImage(final String shareTarget, String link) {
		if (mType == TYPE_GOODS) {
			ShareUtils.getDetailShareBitmap(mActivity, link, mGoodsData,
					new ShareUtils.ShareBitmapCallback() {

						@Override
						public void onSuccess(Bitmap bitmap) {
							MGShareManager.instance(mActivity).shareQRCode(
									mActivity, shareTarget, bitmap);
						}

						@Override
						public void onFailed() {
							PinkToast.makeText(mActivity,
									R.string.share_failed_toast,
									Toast.LENGTH_LONG).show();

						}
					});
		} else if (isLifeStyle() || mType == TYPE_SHOW) {
			ShareUtils.getLifeStyleDetailShareBitmap(mActivity, link,
					mDetailData, new ShareUtils.ShareBitmapCallback() {

						@Override
						public void onSuccess(Bitmap bitmap) {
							MGShareManager.instance(mActivity).shareQRCode(
									mActivity, shareTarget, bitmap);
						}

						@Override
						public void onFailed() {
							PinkToast.makeText(mActivity,
									R.string.share_failed_toast,
									Toast.LENGTH_LONG).show();
						}
					});
		} else if (mType == TYPE_USER) {
			ShareUtils.getUserShareBitmap(mActivity, link, mUserData,
					new ShareUtils.ShareBitmapCallback() {

						@Override
						public void onSuccess(Bitmap bitmap) {
							MGShareManager.instance(mActivity).shareQRCode(
									mActivity, shareTarget, bitmap);
						}

						@Override
						public void onFailed() {
							PinkToast.makeText(mActivity,
									R.string.share_failed_toast,
									Toast.LENGTH_LONG).show();
						}
					});
		} else if (mType == TYPE_SHOP) {
			ShareUtils.getShopShareBitmap(mActivity, link, mShopData,
					new ShareUtils.ShareBitmapCallback() {

						@Override
						public void onSuccess(Bitmap bitmap) {
							MGShareManager.instance(mActivity).shareQRCode(
									mActivity, shareTarget, bitmap);
						}

						@Override
						public void onFailed() {
							PinkToast.makeText(mActivity,
									R.string.share_failed_toast,
									Toast.LENGTH_LONG).show();
						}
					});
		} else if (mType == TYPE_ME_COMPONENT) {
			ShareUtils.getComponentShareBitmap(mActivity, link,
					mComponentShareData, new ShareUtils.ShareBitmapCallback() {

						@Override
						public void onSuccess(Bitmap bitmap) {
							MGShareManager.instance(mActivity).shareQRCode(
									mActivity, shareTarget, bitmap);
						}

						@Override
						public void onFailed() {
							PinkToast.makeText(mActivity,
									R.string.share_failed_toast,
									Toast.LENGTH_LONG).show();
						}
					});
		} else {
			PinkToast.makeText(mActivity, R.string.share_failed_toast,
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Called by the share manager after a share. Any non-empty message is shown as a toast. On
	 * CODE_SUCCESS, the success event is logged and MGTaskHelper's shareTask is called.
	 */
	@Override
	public void onResult(int code, String message, String channel) {
		if (mActivity != null && (!TextUtils.isEmpty(message))) {
			PinkToast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
		}

		if (code == CODE_SUCCESS) {
			shareSuccessEvent(channel);
			MGTaskHelper.getmInstance().shareTask();
		}
	}

	/**
	 * Logs a share start only for goods shares, or for link shares whose from value is one of the
	 * FROM_* constants. Every other type logs nothing.
	 */
	private void shareBeginEvent(String channel) {
		if (mType == TYPE_GOODS) {
			MGVegetaGlass.instance().event("17208", "type", channel);
		} else if (mType == TYPE_LINK) {
			switch (from) {
			case FROM_ORDER:
				MGVegetaGlass.instance().event("17205", "type", channel);
				break;
			case FROM_PAYMENT_BACK:
				MGVegetaGlass.instance().event("17207", "type", channel);
				break;
			case FROM_COUPON:
				MGVegetaGlass.instance().event("17206", "type", channel);
				break;
			}
		}
	}

	/**
	 * Same selection rule as shareBeginEvent, with separate success event ids.
	 */
	private void shareSuccessEvent(String channel) {
		if (mType == TYPE_GOODS) {
			MGVegetaGlass.instance().event("18208", "type", channel);
		} else if (mType == TYPE_LINK) {
			switch (from) {
			case FROM_ORDER:
				MGVegetaGlass.instance().event("18205", "type", channel);
				break;
			case FROM_PAYMENT_BACK:
				MGVegetaGlass.instance().event("18207", "type", channel);
				break;
			case FROM_COUPON:
				MGVegetaGlass.instance().event("18206", "type", channel);
				break;
			}
		}
	}

	// component ids: 1 punch card, 3 constellation, 4 note, 5 food, 8 memorial day
	private void switchComponentData(String componentStr, int componentType) {
		// componentType selects the class the JSON is parsed into. Any value other than 1, 3, 4, 5
		// or 8 leaves mComponentShareData null, and the next read of its content then throws.
		Gson gson = new Gson();
		if (componentType == 1) {
			mComponentShareData = gson.fromJson(componentStr,
					SharePunchCardData.class);
		} else if (componentType == 4) {
			mComponentShareData = gson.fromJson(componentStr,
					ShareNoteData.class);
		} else if (componentType == 5) {
			mComponentShareData = gson
					.fromJson(componentStr, ShareFoodData.class);
		} else if (componentType == 3) {
			mComponentShareData = gson.fromJson(componentStr,
					ShareConstellationData.class);
		} else if (componentType == 8) {
			mComponentShareData = gson.fromJson(componentStr,
					ShareMemorialDayData.class);
		}
		mContent = mComponentShareData.content;
		// The check uses componentId from the payload, so the cast assumes a payload with id 4 was
		// parsed as ShareNoteData. Notes use their own share text, or a fixed text when it is
		// empty.
		if (mComponentShareData.componentId == 4) {
			if (TextUtils.isEmpty(((ShareNoteData) mComponentShareData).noteShareContent)) {
				mContent = "只是为了写给你~";
			} else {
				mContent = ((ShareNoteData) mComponentShareData).noteShareContent;
			}
		}
		mTitle = mComponentShareData.title;
		mComponentLink = mComponentShareData.link;
		mImageUrl = mComponentShareData.url;
	}

	/**
	 * Bitmap-type popups share only mBitmap on the channel, and the text and URL arguments are
	 * ignored. All other types share the title, content, link and image URL.
	 */
	final void shareTo(Activity context, String shareChannal, String title,
			String content, String link, String url) {
		if (TYPE_BITMAP == mType) {
			MGShareUtils.share(context, shareChannal, mBitmap, null);
		} else {
			MGShareUtils.share(context, shareChannal, title, content, link, url);
		}
	}

	/**
	 * Lifestyle and both video types share titles, links, QR models and the Weibo text limit.
	 */
	private boolean isLifeStyle() {
		return mType == TYPE_LIFESTYLE || mType == TYPE_VIDEO_INVALID
				|| mType == TYPE_VIDEO_NORMAL;
	}
}
