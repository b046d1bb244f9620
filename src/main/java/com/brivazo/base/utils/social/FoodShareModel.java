/*
 * Builds a fixed-width share card for a recipe inside a layout inflated into this view: a tagged
 * title, a main picture cropped with rounded corners, a user name, a circular avatar and a QR
 * code. init sizes the card from the screen width, and setImageWidthHeight clamps the picture
 * height that getAllHeight and the crop in setMainCornerImage depend on. setData sets the text at
 * once and starts three asynchronous loads. Each successful callback sets its ready flag and calls
 * checkComplete, so notifyComlete runs only after the main image, the avatar and the QR code have
 * all arrived; a failed load calls notifyFailed instead.
 */
package com.brivazo.base.utils.social;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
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
import com.brivazo.uikit.textview.MGTextView;
import com.brivazo.user.manager.MGUserManager;

/**
 * Needs an Activity as its context, because the image callbacks in setData cast mCtx to Activity.
 */
public class FoodShareModel extends ShareModel {

    Context mCtx;
    private RelativeLayout mShareLy;
    private RelativeLayout mDescLy;
    private MGTextView mShareTitle;
    private ImageView mShareImage;
    private TextView mUserName;
    private ImageView mShareAvatar;
    ImageView mQRCodeImage;
    private TextView mTips;
    private int mTipsMaxWidth;
    private int mViewWidth;

    private int mImageWidth;

    private int mImageMaxHeight;
    private int mImageMinHeight;
    /**
     * Target height of the main picture in pixels, read by getAllHeight and by the crop in
     * setMainCornerImage.
     */
    private int mImageHeight;

    /**
     * Height of the area below the picture, 140dp; it sets the minimum picture height and is added
     * in getAllHeight.
     */
    private int mDescLyHeight;

    /**
     * Must be set before setData, which reads it once to pick the card background.
     */
    private boolean mRoundCorner = false;

    public FoodShareModel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public FoodShareModel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FoodShareModel(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mCtx = context;
        inflate(mCtx, R.layout.mg_food_share_model, this);

        mShareTitle = (MGTextView) findViewById(R.id.food_share_title);
        mShareLy = (RelativeLayout) findViewById(R.id.food_share_ly);
        mUserName = (TextView) findViewById(R.id.food_share_user_name);
        mShareImage = (ImageView) findViewById(R.id.food_share_image);
        mShareAvatar = (ImageView) findViewById(R.id.food_share_avatar);
        mQRCodeImage = (ImageView) findViewById(R.id.food_share_qrcode);
        mDescLy = (RelativeLayout) findViewById(R.id.food_share_desc_layout);
        mTips = (TextView) findViewById(R.id.food_share_tips);

        int screenWidth = ScreenTools.instance(mCtx).getScreenWidth();
        mDescLyHeight = ScreenTools.instance(mCtx).dip2px(140);
        // The card is 78% of the screen width, and the picture is 10dp narrower on each side.
        mViewWidth = (int) (screenWidth * 0.78f);
        mImageWidth = mViewWidth - ScreenTools.instance(mCtx).dip2px(10) * 2;

        //限制最大最小的大小
        mImageMinHeight = mDescLyHeight * 2;
        // Caps the card at a 0.664 width-to-height ratio, less the area below and a 10dp gap.
        // Example: a 1080 px screen where dip2px(10) is 30 gives width 842, so the cap is 1268 -
        // 420 - 30 = 818, while the minimum is 2 * 420 = 840.
        mImageMaxHeight = (int) (mViewWidth / 0.664f) - mDescLyHeight - ScreenTools.instance(mCtx).dip2px(10);

        // Keeps the minimum no larger than the maximum; in the example above both become 818, so
        // every picture is 818 px tall.
        if (mImageMinHeight > mImageMaxHeight) {
            mImageMinHeight = mImageMaxHeight;
        }

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(mViewWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        //        初始化主要的图片高度
        mShareImage.getLayoutParams().width = mViewWidth - ScreenTools.instance(mCtx).dip2px(10) * 2;
        // Provisional layout height used before any real size is known; mImageHeight itself stays
        // unchanged here.
        mShareImage.getLayoutParams().height = mImageMaxHeight - ScreenTools.instance(mCtx).dip2px(10);

        mDescLy.getLayoutParams().width = mViewWidth;

        int userNameWidthMax = mViewWidth - ScreenTools.instance(mCtx).dip2px(10) * 2
                - ScreenTools.instance(mCtx).dip2px(88);
        mUserName.setMaxWidth(userNameWidthMax);

        mTipsMaxWidth = mViewWidth - ScreenTools.instance(mCtx).dip2px(120);
    }

    public void setImageWidthHeight(int width, int height) {

        // Requiring both sizes to be positive also keeps the division below from dividing by zero.
        if (width > 0 && height > 0) {

            // Example: a 1000x1500 picture gives 782 * 1500 / 1000 = 1173, which is clamped to
            // 818. Sizes of zero or less leave the height unchanged.
            int iheight = mImageWidth * height / width;

            if (iheight > mImageMaxHeight) {
                mImageHeight = mImageMaxHeight;
            } else if (iheight < mImageMinHeight) {
                mImageHeight = mImageMinHeight;
            } else {
                mImageHeight = iheight;
            }

            // Only the height follows the picture; the width keeps the value set in init.
            mShareImage.getLayoutParams().height = mImageHeight;
        }
    }

    @Override
    public int getAllHeight() {

        int imageHeight = mImageHeight;

        int qrCodeAreaHeight = mDescLyHeight;

        // With the example sizes this gives 818 + 420 + 30 = 1268. Before any picture size is
        // known, the picture counts as 0.
        int estimateHeight = imageHeight + qrCodeAreaHeight + ScreenTools.instance(mCtx).dip2px(10);

        return estimateHeight;
    }

    public void setNeedRoundCorner(boolean needRound) {
        mRoundCorner = needRound;

    }

    @Override
    void setData(ShareBaseData baseData) {

        // Any other ShareBaseData subtype makes this cast throw ClassCastException.
        ShareFoodData shareData = (ShareFoodData) baseData;

        // Runs before the image request, so the crop can use the declared size; zero sizes leave
        // that to setMainCornerImage.
        setImageWidthHeight(shareData.imgWidth, shareData.imgHeight);
        // With empty content the title keeps whatever text it had before.
        if (!TextUtils.isEmpty(shareData.content)) {

            // Newlines become spaces. The span colors only the prefix, and its end is taken from
            // the same literal.
            String text = "#菜谱#" + shareData.content.replaceAll("\\n", " ");
            SpannableString spanText = new SpannableString(text);
            int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
            spanText.setSpan(new ForegroundColorSpan(Color.rgb(255, 87, 119)), 0, "#菜谱#".length(), flag);

            mShareTitle.setText(spanText);
        }

        if (!TextUtils.isEmpty(shareData.imgTitle)) {
            mUserName.setText(shareData.imgTitle);
        } else {
            // Falls back to the name held by MGUserManager when imgTitle is empty.
            mUserName.setText(MGUserManager.getInstance(getContext()).getUname());
        }

        ImageRequestUtils.requestBitmap(mCtx, shareData.imgUrl, new OnRequestListener() {

            @Override
            public void onSuccess(Bitmap bitmap) {
                // Skips the update once the Activity is finishing; the flag then stays false and
                // checkComplete never reports completion.
                if (!(((Activity) mCtx).isFinishing())) {
                    setMainCornerImage(bitmap);
                    mMainImageReady = true;
                    checkComplete();
                }
            }

            @Override
            public void onFailed() {
                // Reports failure without setting the ready flag, so completion is not reported
                // for this data.
                notifyFailed();
            }
        });

        if (mRoundCorner) {
            mShareLy.setBackgroundDrawable(mCtx.getResources().getDrawable(R.drawable.food_share_model_lifestyle_bg));
        } else {
            mShareLy.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // The avatar always comes from the user held by MGUserManager, whatever imgTitle says.
        ImageRequestUtils.requestBitmap(mCtx, MGUserManager.getInstance(getContext()).getUserData().getResult()
                .getAvatar(), new OnRequestListener() {

            @Override
            public void onSuccess(Bitmap bitmap) {
                if (!(((Activity) mCtx).isFinishing())) {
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

        QRCodeImageRequest.get(shareData.link, new QRcodeCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // A null or recycled QR bitmap counts as a failed load.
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
     * Set by the three load callbacks in setData; checkComplete needs all three to be true.
     */
    boolean mMainImageReady;
    boolean mAvatarImageReady;
    boolean mQRCodeReady;

    public void setMainCornerImage(Bitmap bitmap) {
        // mImageHeight stays 0 unless setImageWidthHeight got positive sizes. The bitmap's own
        // size is then used to set it.
        if (mImageHeight <= 0 && bitmap != null) {
            setImageWidthHeight(bitmap.getWidth(), bitmap.getHeight());
        }
        // If the height is still 0, even for a null bitmap, nothing is drawn and the failed-load
        // view is left as it was.
        if (mImageHeight <= 0 || mImageWidth <= 0) {
            return;
        }

        // A null bitmap clears the picture and shows the failed-load view.
        if (bitmap == null) {
            mShareImage.setImageBitmap(null);
            findViewById(R.id.food_share_image_load_failed).setVisibility(VISIBLE);
            return;
        } else {
            findViewById(R.id.food_share_image_load_failed).setVisibility(GONE);
        }

        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();

        if (imgWidth <= 0 || imgHeight <= 0) {
            return;
        }

        float mybitmapW;
        float mybitmapH;
        float top = 0f;
        float left = 0f;
        // Height the whole picture would have when scaled to the card width; comparing it with
        // mImageHeight decides which axis to crop.
        int showImageHeight = mImageWidth * imgHeight / imgWidth;
        if (showImageHeight > mImageHeight) {//取Y中心点

            float hH = showImageHeight - mImageHeight;//剪裁自己图片需要去除掉图片的一截
            hH /= 2;

            // Example: a 1000x2000 picture going into 782x818 scales to 1564 high, so hH is 373
            // and notHeight is 373 * 1000 / 782 ≈ 477 source pixels, which trims equal bands from
            // the top and bottom.
            float notHeight = hH * imgWidth / mImageWidth;//转化成原图大小需要去除的部分。

            top = notHeight;
            left = 0;

            mybitmapH = imgHeight - notHeight;
            mybitmapW = imgWidth;

        } else {

            // Example: a 2000x1000 picture going into 782x818 scales to 1636 wide, so wW is 427
            // and notWidth is 427 * 1000 / 818 = 521 by integer division, giving the source rect
            // (521, 0, 1479, 1000).
            int w = mImageHeight * imgWidth / imgHeight;
            int wW = w - mImageWidth;//剪裁自己图片需要去除掉图片的一截

            wW /= 2;
            float notWidth = wW * imgHeight / mImageHeight;//转化成原图大小需要去除的部分。
            top = 0;
            left = notWidth;

            mybitmapH = imgHeight;
            mybitmapW = imgWidth - notWidth;
        }

        int radius = ScreenTools.instance(mCtx).dip2px(6);

        Bitmap output = Bitmap.createBitmap(mImageWidth, mImageHeight, Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        final int color = 0xffff0000;

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        final Rect rect = new Rect(0, 0, mImageWidth, mImageHeight);

        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);

        paint.setColor(color);

        // The rounded rectangle acts only as an alpha mask, so its red never shows. With SRC_IN
        // the bitmap is kept only inside this shape, which gives 6dp rounded corners.
        canvas.drawRoundRect(rectF, radius, radius, paint);

        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
        // Rect takes right and bottom edges, so mybitmapW and mybitmapH are the far edges after
        // the same amount is trimmed from the other side.
        final Rect src = new Rect((int) left, (int) top, (int) mybitmapW, (int) mybitmapH);
        // Scales the cropped region to fill the whole picture area.
        canvas.drawBitmap(bitmap, src, rect, paint);

        mShareImage.setImageBitmap(output);
    }

    final void checkComplete() {
        // Called after each successful load; whichever of the three arrives last, in any order,
        // triggers notifyComlete.
        if (mAvatarImageReady && mMainImageReady && mQRCodeReady) {
            notifyComlete();
        }
    }

    public void setCircleAvatar(Bitmap bitmap) {
        if (bitmap == null) {
            mShareAvatar.setImageBitmap(null);
            return;
        }

        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();

        // A zero-sized bitmap leaves the previous avatar in place.
        if (imgWidth <= 0 || imgHeight <= 0) {
            return;
        }
        // The diameter is the shorter side, and the bitmap is drawn at the origin, so a 200x300
        // avatar keeps its top 200 rows rather than a centered square.
        int width = imgWidth;
        if (imgWidth > imgHeight) {
            width = imgHeight;
        }

        Bitmap output = Bitmap.createBitmap(width, width, Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        final int color = 0xffff0000;

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setAntiAlias(true);

        paint.setColor(color);

        canvas.drawCircle(width / 2, width / 2, width / 2, paint);

        // Same masking as for the main picture: only pixels inside the circle survive.
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);

        mShareAvatar.setImageBitmap(output);
    }

    public Bitmap addQRCodeLogo(Context mContext, Bitmap originQRCode) {
        Bitmap logoIcon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.qrcode_share_logo);
        int logoWidth = ScreenTools.instance(mContext).dip2px(22);
        int logoHeight = ScreenTools.instance(mContext).dip2px(22);

        // originQRCode must not be null, because its size is read before the try block.
        int qrCodeWidth = originQRCode.getWidth();
        int qrCodeHeight = originQRCode.getHeight();
        // Scale that makes the 22dp logo one fifth of the QR code width.
        float scaleSize = qrCodeWidth * 1f / 5f / logoWidth;
        Bitmap finalBitmap = Bitmap.createBitmap(qrCodeWidth, qrCodeHeight, Config.ARGB_8888);
        try {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            Canvas canvas = new Canvas(finalBitmap);

            canvas.drawBitmap(originQRCode, 0, 0, paint);
            canvas.scale(scaleSize, scaleSize, qrCodeWidth / 2, qrCodeHeight / 2);
            // Scaling about the center moves the offset logo onto the middle fifth: for a 500 px
            // code and a 66 px logo, 217..283 becomes 200..300. The offsets assume the decoded
            // logo is 22dp square.
            canvas.drawBitmap(logoIcon, (qrCodeWidth - logoWidth) / 2, (qrCodeHeight - logoHeight) / 2, paint);
            // store
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        } catch (Exception e) {
            // Any exception while drawing makes the method return null instead of a partly drawn
            // bitmap.
            finalBitmap = null;
            e.printStackTrace();
        }

        return finalBitmap;
    }

}
