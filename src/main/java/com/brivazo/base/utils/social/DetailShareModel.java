/*
 * Builds an off-screen share card for a detail item. It has a main picture whose height follows
 * the source's aspect ratio within fixed bounds, a description block with title, user name, price
 * and tip, and a QR code. init derives all sizes from the screen width. setData fills the texts,
 * sizes the picture, then starts the picture load and the QR request; each sets a ready flag and
 * calls checkComplete, and any failure calls notifyFailed. getSelfBitmap restyles the description
 * block for the capture and restores it afterwards.
 */
package com.brivazo.base.utils.social;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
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

public class DetailShareModel extends ShareModel {

    Context mCtx;
    private TextView mShareTitle;
    private TextView mTips;
    private TextView mUserName;
    private TextView mPrice;
    private int mViewWidth;
    private int mImageHeight;
    private int mDescLyHeight;
    private int mImageMinHeight;
    private int mImageMaxHeight;
    private int mTipsMaxWidth;
    private RelativeLayout mDescLy;
    private ImageView mShareImage;
    /**
     * Set through setNeedRoundCorner before setData; it chooses between setCornerImage and
     * setImage for the loaded picture.
     */
    private boolean mRoundCorner = false;
    ImageView mQRCodeImage;
    /**
     * Set by the two load callbacks and not reset in this class; checkComplete needs both.
     */
    boolean mMainImageReady, mQRCodeReady;

    public DetailShareModel(Context context) {
        super(context);
        init(context);
    }

    public DetailShareModel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetailShareModel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mCtx = context;
        inflate(mCtx, R.layout.mg_detail_share_model, this);
        mShareTitle = (TextView) findViewById(R.id.detail_share_title);
        mUserName = (TextView) findViewById(R.id.detail_share_user_name);
        mPrice = (TextView) findViewById(R.id.detail_share_price);
        mShareImage = (ImageView) findViewById(R.id.detail_share_image);
        mQRCodeImage = (ImageView) findViewById(R.id.detail_share_qrcode);
        mDescLy = (RelativeLayout) findViewById(R.id.detail_share_desc_layout);
        mTips = (TextView) findViewById(R.id.detail_share_tips);
        int screenWidth = ScreenTools.instance(mCtx).getScreenWidth();
        ScreenTools.instance(mCtx).getScreenHeight();
        ScreenTools.instance(mCtx).getStatusBarHeight();

        mDescLyHeight = ScreenTools.instance(mCtx).dip2px(105);
        mViewWidth = (int) (screenWidth * 0.78f);
        mImageMinHeight = mDescLyHeight * 2;
        // The maximum makes picture plus description exactly mViewWidth / 0.664 tall. On a 1080 px
        // screen with dip2px(105) = 315, the card is 842 wide, the maximum is 1268 - 315 = 953 and
        // the minimum 630.
        mImageMaxHeight = (int) (mViewWidth / 0.664f) - mDescLyHeight;
        if (mImageMinHeight > mImageMaxHeight) {
            mImageMinHeight = mImageMaxHeight;
        }
        setLayoutParams(new ViewGroup.LayoutParams(mViewWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The picture starts at full width and maximum height, so the view is sized before any
        // source dimensions arrive.
        mShareImage.getLayoutParams().width = mViewWidth;
        mShareImage.getLayoutParams().height = mImageMaxHeight;
        mImageHeight = mImageMaxHeight;
        mDescLy.getLayoutParams().width = mViewWidth;

        // Name and price each get half the width less 14 dp, so the two can share one row.
        int nameMaxWidth = (mViewWidth - ScreenTools.instance(mCtx).dip2px(14)) / 2;
        mUserName.setMaxWidth(nameMaxWidth);
        mPrice.setMaxWidth(nameMaxWidth);

        // A tip measured wider than this switches to the short string in getSelfBitmap.
        mTipsMaxWidth = mViewWidth - ScreenTools.instance(mCtx).dip2px(120);
    }

    /**
     * Scales the source to mViewWidth and clamps the height into [mImageMinHeight,
     * mImageMaxHeight]; non-positive sizes keep the current height. Example: 800x1200 on an
     * 842-wide card gives 842 * 1200 / 800 = 1263, clamped to 953 with the sizes from init.
     */
    public void setImageWidthHeight(int imageWidth, int imageHeight) {
        if (imageWidth > 0 && imageHeight > 0) {
            int temp = mViewWidth * imageHeight / imageWidth;
            if (temp > mImageMaxHeight) {
                mImageHeight = mImageMaxHeight;
            } else if (temp < mImageMinHeight) {
                mImageHeight = mImageMinHeight;
            } else {
                mImageHeight = temp;
            }
            mShareImage.getLayoutParams().height = mImageHeight;
        }
    }

    public int getAllHeight() {
        // mImageHeight stays at the maximum until setImageWidthHeight receives positive sizes.
        return mImageHeight + mDescLyHeight;
    }

    public void setNeedRoundCorner(boolean needRoundCorner) {
        mRoundCorner = needRoundCorner;
    }

    public void setData(String imgUrl, String shareTitle, String tips) {

    }

    @Override
    public void setData(ShareBaseData data) {

        // The cast throws ClassCastException for another subtype. Sizing runs before the picture
        // load starts, so setCornerImage crops to the height chosen here.
        ShareDetailData temp = (ShareDetailData) data;
        setImageWidthHeight(temp.imgWidth, temp.imgHeight);

        if (!TextUtils.isEmpty(temp.content))
            mShareTitle.setText(temp.content.replaceAll("\\n", " "));

        mUserName.setText("by " + temp.userName);

        if (!TextUtils.isEmpty(temp.price)) {
            // ".00" becomes a space, so 12.00 shows as "12 " while 12.50 stays unchanged.
            mPrice.setText(temp.price.replace(".00", " "));
        }

        if (mRoundCorner) {
            ImageRequestUtils.requestBitmap(mCtx, temp.imgUrl, new OnRequestListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // If the Activity is finishing, the picture is dropped and the flag stays
                    // false, so completion is never reported; mCtx must be an Activity for this
                    // cast.
                    if (!((Activity) mCtx).isFinishing()) {
                        setCornerImage(bitmap);
                        mMainImageReady = true;
                        checkComplete();
                    }
                }

                @Override
                public void onFailed() {
                    notifyFailed();
                }
            });
        } else {
            ImageRequestUtils.requestBitmap(mCtx, temp.imgUrl, new OnRequestListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (!((Activity) mCtx).isFinishing()) {
                        setImage(bitmap);
                        mMainImageReady = true;
                        checkComplete();
                    }
                }

                @Override
                public void onFailed() {
                    notifyFailed();
                }
            });
        }
        // A null or recycled QR bitmap fails the whole card before its flag is set; otherwise it
        // is shown and the flag set.
        QRCodeImageRequest.get(temp.linkUrl, new QRCodeImageRequest.QRcodeCallback() {
            public void onSuccess(Bitmap qrCode) {
                if (qrCode != null && !qrCode.isRecycled()) {
                } else {
                    notifyFailed();
                    return;
                }
                mQRCodeImage.setImageBitmap(qrCode);
                mQRCodeReady = true;
                checkComplete();
            }
        });

    }

    @Override
    public void setImage(Bitmap bitmap) {
        // Null shows the load-failed indicator; any other bitmap is shown unmodified in the view
        // sized by setImageWidthHeight.
        if (bitmap == null) {
            mShareImage.setImageBitmap(null);
            findViewById(R.id.detail_share_image_load_failed).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.detail_share_image_load_failed).setVisibility(View.GONE);
            mShareImage.setImageBitmap(bitmap);
        }
    }

    @Override
    public void setCornerImage(Bitmap bitmap) {

        if (bitmap == null) {
            mShareImage.setImageBitmap(null);
            findViewById(R.id.detail_share_image_load_failed).setVisibility(View.VISIBLE);
        } else {

            findViewById(R.id.detail_share_image_load_failed).setVisibility(View.GONE);
            {
                float left, top, right, bottom;
                float imageBitMapWidth = bitmap.getWidth();
                float imageBitMapHeight = bitmap.getHeight();
                if (imageBitMapWidth <= 0 || imageBitMapHeight <= 0) {
                    return;
                }
                float cornerImageHeight = mViewWidth * imageBitMapHeight / imageBitMapWidth;
                // Example: 1000x2000 into 842x953 scales to 1684 tall, so top = (1684 - 953) / 2 *
                // 1000 / 842 ≈ 434. The source rect is then 1000 wide by about 1131 tall, the same
                // ≈ 0.884 ratio as the target.
                if (cornerImageHeight > mImageHeight) {
                    left = 0;
                    right = imageBitMapWidth;

                    top = ((cornerImageHeight - mImageHeight) / 2) * imageBitMapWidth / mViewWidth;
                    bottom = imageBitMapHeight - top;

                } else {
                    // Otherwise keep the full height and trim equal side bands, mapped back to
                    // source pixels through imageBitMapHeight / mImageHeight.
                    top = 0;
                    bottom = imageBitMapHeight;

                    left = ((imageBitMapWidth * mImageHeight / imageBitMapHeight - mViewWidth) / 2)
                            * imageBitMapHeight / mImageHeight;
                    right = imageBitMapWidth - left;
                }

                // The mask is taller than the image so only the top corners get rounded
                int cornorRadius = ScreenTools.instance(mCtx).dip2px(10);
                Bitmap cornerBitmap = Bitmap.createBitmap(mViewWidth, mImageHeight + cornorRadius,
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(cornerBitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setAntiAlias(true);
                paint.setColor(Color.RED);
                canvas.drawRoundRect(new RectF(0, 0, mViewWidth, mImageHeight + cornorRadius),
                        cornorRadius, cornorRadius, paint);

                // DST_IN keeps the already-drawn picture only where the mask is opaque; the mask's
                // red never shows.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                Bitmap outBitmap = Bitmap.createBitmap(mViewWidth, mImageHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas(outBitmap);
                // The picture must be drawn first, with no paint, and the mask second, because
                // DST_IN keeps existing pixels only where the newly drawn source is opaque.
                canvas2.drawBitmap(bitmap, new Rect((int) left, (int) top, (int) right, (int) bottom),
                        new Rect(0, 0, mViewWidth, mImageHeight), null);
                canvas2.drawBitmap(cornerBitmap, 0, 0, paint);

                // The mask is needed only for compositing, so it is recycled once outBitmap has
                // been composed.
                cornerBitmap.recycle();
                mShareImage.setImageBitmap(outBitmap);
            }

        }
    }

    @Override
    public Bitmap getSelfBitmap() {
        mDescLy.setBackgroundColor(Color.parseColor("#ffffff"));
        mTips.setText(R.string.long_click_to_look_detail);
        // UNSPECIFIED gives the text's natural width. Past mTipsMaxWidth the
        // short variant is used.
        mTips.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        if (mTips.getMeasuredWidth() > mTipsMaxWidth) {
            mTips.setText(R.string.long_click_to_look_detail_small_screen);
        }
        Bitmap bitmap = super.getSelfBitmap();
        mTips.setText(R.string.to_look_detail);
        mDescLy.setBackgroundResource(R.drawable.detail_share_model_desc_ly_bg);
        return bitmap;
    }
    /**
     * Only the picture and QR flags are needed here; whichever callback finishes last triggers
     * notifyComlete.
     */
    final void checkComplete() {
        if (mMainImageReady && mQRCodeReady) {
            notifyComlete();
        }
    }
}
