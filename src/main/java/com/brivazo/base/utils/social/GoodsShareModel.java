/*
 * Builds a fixed-width share card for one goods item, holding a main picture, shop icon and name,
 * title, price, description and QR code, with every size derived from the screen size. init
 * inflates the layout and fixes the card, image and text widths. setData then fills the text,
 * picks the logo and banner for the current sale state, and measures the description and QR areas
 * to cap the picture height. It then starts three independent asynchronous loads for the picture,
 * shop icon and QR code. Each success sets its own ready flag and calls checkComplete, which
 * reports completion once all three are set; a failed picture or icon load, or an unusable QR
 * bitmap, reports failure instead.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.lib.image.ImageRequestUtils;
import com.belvitix.lib.image.ImageRequestUtils.OnRequestListener;
import com.ixronex.utils.ScreenTools;
import com.brivazo.base.R;
import com.brivazo.mgshare.QRCodeImageRequest;
import com.brivazo.mgshare.QRCodeImageRequest.QRcodeCallback;

public class GoodsShareModel extends ShareModel {

    ImageView mQRCodeImage;
    /**
     * Card width less the white margin on both sides; the main picture and QR area use this width,
     * and the description area uses it less 6dp.
     */
    private int mImageWidth;
    /**
     * Two percent of the screen width, used as the left, top and right padding of the card.
     */
    private int mImageWhiteWidth;
    /**
     * Filled by setData from measured heights, then read by getAllHeight and by the picture height
     * cap.
     */
    private int mDescLyHeight;
    /**
     * Stays 0 until setImageWidthHeight gets a positive size; setGoodsCornerImage checks for 0 to
     * size the picture from the bitmap instead.
     */
    private int mImageHeight;
    private int mViewWidth;
    private int mImageMinHeight;
    /**
     * Starts at 41% of the screen height, but setData replaces it with a cap built from the rest
     * of the card before the picture is sized.
     */
    private int mImageMaxHeight;
    
    private ImageView mShareImage;
    private ImageView mShareShopIcon;
    private RelativeLayout mShareQRcodeLy;
    private RelativeLayout mShareDescLy;
    private TextView mShareGoodExtraPrice;

    private TextView mShareShopName;
    private TextView mShareGoodName;
    private TextView mShareGoodDesc;
    private TextView mShareGoodPrice;
    private TextView mShareGoodPrice321;
    private LinearLayout mShareGoodPriceLy321;
    private View mDouble12Banner;
    /**
     * Read only in setData, so setNeedRoundCorner must be called before setData to change the
     * background.
     */
    private boolean mRoundCorner;
    private int mTipsMaxWidth;

    private ShareGoodsData goodsData;
    
    Context mCtx;
    /**
     * Ready flags, each set by one load callback in setData and read together by checkComplete.
     */
    boolean mMainImageReady;
    boolean mQRCodeReady;
    boolean mShopLogoReady;

    public GoodsShareModel(Context context) {
        super(context);
        init(context);
    }

    public GoodsShareModel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoodsShareModel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mCtx = context;
        // Inflates the layout into this view, so the findViewById calls below resolve its
        // children.
        inflate(mCtx, R.layout.mg_goods_share_model, this);
        mShareImage = (ImageView) findViewById(R.id.goods_share_image);
        mShareShopIcon = (ImageView) findViewById(R.id.goods_share_shop_icon);

        mShareShopName = (TextView) findViewById(R.id.goods_share_shop_name);
        mShareGoodName = (TextView) findViewById(R.id.goods_share_name);
        mShareGoodDesc = (TextView) findViewById(R.id.goods_share_desc);
        mShareGoodPrice = (TextView) findViewById(R.id.goods_share_price);
        mShareGoodPrice321 = (TextView) findViewById(R.id.goods_share_price321);
        mShareGoodExtraPrice = (TextView) findViewById(R.id.goods_share_extra_price);
        mShareDescLy = (RelativeLayout) findViewById(R.id.goods_descly);
        mShareQRcodeLy = (RelativeLayout) findViewById(R.id.goods_share_qrcode_ly);
        mShareGoodPriceLy321 = (LinearLayout) findViewById(R.id.goods_share_pricely321);

        mQRCodeImage = (ImageView) findViewById(R.id.goods_share_qrcode);
        mDouble12Banner = findViewById(R.id.detail_share_1212_banner);
        int screenWidth = ScreenTools.instance(mCtx).getScreenWidth();
        int screenHeight = ScreenTools.instance(mCtx).getScreenHeight();
        // The shop icon is 100/750 of the screen width, e.g. 144 px on a 1080 px screen, and the
        // negative bottom margin of 72 px lets half of it hang past its container's bottom edge.
        mShareShopIcon.getLayoutParams().height = 100 * screenWidth / 750;
        mShareShopIcon.getLayoutParams().width = 100 * screenWidth / 750;
        ((RelativeLayout.LayoutParams) mShareShopIcon.getLayoutParams()).bottomMargin = -(100 * screenWidth / 750)/2;
        // On a 1080 px screen the card is 842 px, the margin 21 px and the picture 842 - 42 = 800
        // px wide.
        mViewWidth = (int) (screenWidth * .78f);
        mImageWhiteWidth = (int) (screenWidth * .02f);
        mImageWidth = mViewWidth - mImageWhiteWidth * 2;
        mImageMaxHeight = (int) (screenHeight * .41f);
        mImageMinHeight = 0;
        if (mImageMinHeight > mImageMaxHeight) {
            mImageMinHeight = mImageMaxHeight;
        }

        // set width to 78% screen width
        // height be set by Image ratio
        int lPaddingWidth = mImageWhiteWidth;
        int tPaddingWidth = mImageWhiteWidth;
        int rPaddingWidth = mImageWhiteWidth;
        // Only the bottom padding keeps the value from the layout; the other three sides become
        // the white margin.
        int bPaddingWidth = getPaddingBottom();
        setPadding(lPaddingWidth, tPaddingWidth, rPaddingWidth, bPaddingWidth);
        setLayoutParams(new ViewGroup.LayoutParams(mViewWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        mShareImage.getLayoutParams().width = mImageWidth;
        mShareDescLy.getLayoutParams().width = mImageWidth - ScreenTools.instance(mCtx).dip2px(6);
        mShareQRcodeLy.getLayoutParams().width = mImageWidth;
        int dip2px = ScreenTools.instance(mCtx).dip2px(screenWidth - mImageWhiteWidth * 2 - 5 - 64 - 8 - 22 - 37);
        // Max widths make the shop name and title wrap or cut off at a limit derived from the
        // screen width, so long text does not widen the card.
        mShareShopName.setMaxWidth(dip2px);
        int dip2px2 = ScreenTools.instance(mCtx).dip2px(screenWidth - mImageWhiteWidth * 2 - 15);
        mShareGoodName.setMaxWidth(dip2px2);
    }

    /**
     * Scales the source size to mImageWidth keeping its ratio, clamps it into the min and max
     * heights, and applies it to the picture view. For example, width 800 and source 600x900 give
     * 1200, which a cap of 700 cuts to 700. A zero or negative size changes nothing.
     */
    private void setImageWidthHeight(int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        int resultHeight = mImageWidth * height / width;// show original image height
        // set image height in range of max and min limit
        if (resultHeight > mImageMaxHeight) {
            mImageHeight = mImageMaxHeight;
        } else if (resultHeight < mImageMinHeight) {
            mImageHeight = mImageMinHeight;
        } else {
            mImageHeight = resultHeight;
        }
        mShareImage.getLayoutParams().height = mImageHeight;
    }

    @Override
    int getAllHeight() {
        int shareImageHeight = mImageWhiteWidth + mImageHeight;
        return shareImageHeight + ScreenTools.instance(mCtx).dip2px(30) + mDescLyHeight
                + mShareQRcodeLy.getLayoutParams().height + ScreenTools.instance(mCtx).dip2px(8)
                + mDouble12Banner.getLayoutParams().height;
    }

    @Override
    public void setData(ShareBaseData data) {
        // The cast means setData accepts only ShareGoodsData; any other ShareBaseData throws
        // ClassCastException.
        goodsData = (ShareGoodsData) data;
        if (mRoundCorner) {
            setBackgroundDrawable(mCtx.getResources().getDrawable(R.drawable.goods_share_model_ly_bg));
        } else {
            setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // In the 12.12 state the banner is shown at the inner width with a 120:750 ratio, e.g. 800
        // px wide gives 128 px high, and the QR area gets 3dp bottom padding; the other two states
        // hide the banner and use 12dp.
        if (isIn1212) {
            // 12.12会场中
            ((ImageView) findViewById(R.id.share_logo_icon)).setImageResource(R.drawable.share_logo_1212);
            mDouble12Banner.setVisibility(View.VISIBLE);
            mDouble12Banner.getLayoutParams().width = mViewWidth - mImageWhiteWidth * 2;
            mDouble12Banner.getLayoutParams().height = mDouble12Banner.getLayoutParams().width * 120 / 750;
            mShareQRcodeLy.setPadding(0, 0, 0, ScreenTools.instance(mCtx).dip2px(3));

        } else {
            if (goodsData.isIn321) {
                ((ImageView) findViewById(R.id.share_logo_icon)).setImageResource(R.drawable.share_logo_321);
                mDouble12Banner.setVisibility(View.GONE);
                mShareQRcodeLy.setPadding(0, 0, 0, ScreenTools.instance(mCtx).dip2px(12));
            } else {
                // 普通状态
                ((ImageView) findViewById(R.id.share_logo_icon)).setImageResource(R.drawable.share_logo_ordinary);
                mDouble12Banner.setVisibility(View.GONE);
                mShareQRcodeLy.setPadding(0, 0, 0, ScreenTools.instance(mCtx).dip2px(12));
            }
        }

        if (!TextUtils.isEmpty(goodsData.goodsTitle)) {
            // The regex replaces every line break in the title with a space.
            mShareGoodName.setText(goodsData.goodsTitle.replaceAll("\\n", " "));
        }
        mShareShopName.setText(goodsData.shopName);
        // Every ".00" becomes a space, e.g. "99.00" becomes "99 "; the 321 state uses its own
        // price row, while the normal row appends the scan-to-buy text.
        if (!TextUtils.isEmpty(goodsData.price)) {
            if (goodsData.isIn321) {
                mShareGoodPrice.setVisibility(View.GONE);
                mShareGoodPriceLy321.setVisibility(View.VISIBLE);
                mShareGoodPrice321.setText(goodsData.price.replace(".00", " "));
            } else {
                mShareGoodPrice.setVisibility(View.VISIBLE);
                mShareGoodPriceLy321.setVisibility(View.GONE);
                mShareGoodPrice.setText(goodsData.price.replace(".00", " ")
                        + " " + getResources().getString(R.string.scan_to_buy));
            }
        }

        // The extra price shows only in the pre-12.12 state. Both price views are measured without
        // limits, and the extra price is blanked if it can't fit beside the price within the inner
        // width less 12dp, e.g. 300 px against 800 - 500 - 36 = 264 px of room.
        if (!TextUtils.isEmpty(goodsData.extraPrice) && isIn1212Pre) {
            mShareGoodExtraPrice.setText("12·12活动价: "
                    + goodsData.extraPrice.replace(".00", " "));
            mShareGoodPrice.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            mShareGoodExtraPrice.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            if (mShareGoodExtraPrice.getMeasuredWidth() > (mViewWidth - mImageWhiteWidth * 2)
                    - mShareGoodPrice.getMeasuredWidth() - ScreenTools.instance(mCtx).dip2px(12)) {
                mShareGoodExtraPrice.setText(null);
            }
        }

        if (!TextUtils.isEmpty(goodsData.goodsDesc)) {
            mShareGoodDesc.setText(goodsData.goodsDesc);
        }

        // a description wider than the view wraps, so its height is added
        // to the description layout height
        mShareGoodDesc.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mShareDescLy.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Both views were measured unconstrained, so this compares the description's one-line
        // width with the card width less 10dp.
        if (mShareGoodDesc.getMeasuredWidth() > mViewWidth - ScreenTools.instance(mCtx).dip2px(10)) {
            mDescLyHeight = mShareDescLy.getMeasuredHeight() + mShareGoodDesc.getMeasuredHeight();
        } else {
            mDescLyHeight = mShareDescLy.getMeasuredHeight();
        }

        mShareQRcodeLy.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int measuredHeight = mShareQRcodeLy.getMeasuredHeight();
        // The QR area is at least 14.5% of the screen height, e.g. 278 px on a 1920 px screen, or
        // taller if its content measures taller.
        mShareQRcodeLy.getLayoutParams().height = Math.max(
                (int) (ScreenTools.instance(mCtx).getScreenHeight() * 0.145f), measuredHeight);

        int banner12MeasuredHeight = mDouble12Banner.getVisibility() == View.VISIBLE
                ? mDouble12Banner.getLayoutParams().height
                : 0;

        // The card's height budget is the smaller of screenHeight*1000/1334 and
        // viewWidth*1000/582, e.g. min(1439, 1446) = 1439 for a 1080x1920 screen. The margin,
        // description, 8dp, the QR area's measured height and any visible banner are subtracted to
        // give the picture cap.
        mImageMaxHeight = Math.min(ScreenTools.instance(mCtx).getScreenHeight() * 1000 / 1334,
                mViewWidth * 1000 / 582) - mImageWhiteWidth - mDescLyHeight
                - ScreenTools.instance(mCtx).dip2px(8) - mShareQRcodeLy.getMeasuredHeight()
                - banner12MeasuredHeight;
        // If the data has no positive size, mImageHeight keeps its old value, so on a first call
        // the picture is later sized from the bitmap itself.
        setImageWidthHeight(goodsData.imgWidth,
                goodsData.imgHeight);

        // The three requests run independently and may finish in any order, which is why
        // completion is gated on all three flags rather than on the last callback.
        ImageRequestUtils.requestBitmap(mCtx, goodsData.imgUrl, new OnRequestListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // When mBreakIfActivityFinish is set, mCtx must be an Activity for this cast. A
                // finishing activity makes the callback return with neither completion nor failure
                // reported.
                if (mBreakIfActivityFinish && ((Activity)mCtx).isFinishing()) {
                    return;
                }
                setGoodsCornerImage(bitmap);
                mMainImageReady = true;
                checkComplete();
            }

            @Override
            public void onFailed() {
                // A failed load reports failure right away, while a null bitmap passed to
                // onSuccess instead shows the load-failed placeholder and still counts as ready.
                notifyFailed();
            }
        });

        ImageRequestUtils.requestBitmap(mCtx, goodsData.shopIconUrl, new OnRequestListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (mBreakIfActivityFinish && ((Activity)mCtx).isFinishing()) {
                    return;
                }
                setShopCornerImage(bitmap);
                mShopLogoReady = true;
                checkComplete();
            }

            @Override
            public void onFailed() {
                notifyFailed();
            }
        });

        QRCodeImageRequest.get(goodsData.linkUrl, new QRcodeCallback() {

            public void onSuccess(Bitmap qrCode) {
                // A null or recycled QR bitmap reports failure and leaves mQRCodeReady unset, so
                // completion is never reported for this data.
                if (qrCode == null || qrCode.isRecycled()) {
                    // don't create bitmap if qrcode is invalid.
                    notifyFailed();
                    return;
                }

                mQRCodeImage.setImageBitmap(qrCode);
                mQRCodeReady = true;
                checkComplete();
            }

        });
    }

    /**
     * Rounds the shop icon's corners with a 6dp radius by drawing an opaque rounded rect on a
     * transparent canvas the bitmap's size. SRC_IN then keeps bitmap pixels only where that rect
     * is. A null or empty bitmap leaves the icon unchanged, yet the caller still marks it ready.
     */
    final void setShopCornerImage(Bitmap bitmap) {
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (width <= 0 || height <= 0) {
                return;
            }
            int radius = ScreenTools.instance(mCtx).dip2px(6);
            /**
             * 产生一个同样大小的画布
             */
            Bitmap output = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            /**
             * 首先绘制圆角矩形
             */
            final int color = 0xffff0000;

            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setAntiAlias(true);
            paint.setColor(color);
            final RectF rectF = new RectF(0, 0, width, height);
            /**
             * 绘制圆角矩形
             */
            canvas.drawRoundRect(rectF, radius, radius, paint);
            /**
             * 设置Xfermode为SRC_IN,这样才能正常的显示图片
             */
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            /**
             * 绘制图片
             */
            canvas.drawBitmap(bitmap, 0, 0, paint);
            mShareShopIcon.setImageBitmap(output);
        }
    }

    /**
     * A null bitmap clears the picture and shows the load-failed view. Otherwise the bitmap is
     * center-cropped to the view's ratio, given rounded corners like the shop icon, and drawn into
     * an output the size of the view rather than the bitmap.
     */
    final void setGoodsCornerImage(Bitmap bitmap) {
        if (bitmap == null) {
            mShareImage.setImageBitmap(null);
            findViewById(R.id.goods_share_image_load_failed).setVisibility(View.VISIBLE);
            return;
        } else {
            findViewById(R.id.goods_share_image_load_failed).setVisibility(View.GONE);
        }

        float iw = bitmap.getWidth();
        float ih = bitmap.getHeight();
        if (iw <= 0 || ih <= 0) {
            return;
        }
        // Covers data with no usable size, so the picture height comes from the bitmap's own
        // ratio.
        if (mImageHeight <= 0) {
            setImageWidthHeight((int) iw, (int) ih);
        }

        // center-crop the bitmap to the aspect ratio of the image view
        float scaledHeight = mImageWidth * ih / iw;
        float cropStartX = 0.0f;
        float cropStartY = 0.0f;

        // For a bitmap taller than the view's ratio, a 1000x1000 bitmap in an 800x600 view gives
        // scaledHeight 800 and cropStartY = 100 * 1000/800 = 125. ih becomes 875, keeping rows 125
        // to 875, a 1000:750 region that matches 800:600.
        if (scaledHeight > mImageHeight) {
            cropStartY = (scaledHeight - mImageHeight) / 2.0f * iw / mImageWidth;
            ih = ih - cropStartY;
        } else {
            // For a wider bitmap, 1000x500 in 800x600 gives cropStartX = (1200 - 800)/2 * 500/600,
            // about 167. iw then becomes about 833, keeping about 667 of 1000 columns, a 4:3
            // region.
            cropStartX = (mImageHeight * iw / ih - mImageWidth) / 2.0f * ih / mImageHeight;
            iw = iw - cropStartX;
        }

        int radius = ScreenTools.instance(mCtx).dip2px(6);
        /**
         * 产生一个同样大小的画布
         */
        Bitmap output = Bitmap.createBitmap(mImageWidth, mImageHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        /**
         * 首先绘制圆角矩形
         */
        final int color = 0xffff0000;

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setColor(color);
        final RectF rectF = new RectF(0, 0, mImageWidth, mImageHeight);
        /**
         * 绘制圆角矩形
         */
        canvas.drawRoundRect(rectF, radius, radius, paint);
        /**
         * 设置Xfermode为SRC_IN,这样才能正常的显示图片
         */
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        /**
         * 绘制图片
         */
        Rect rect = new Rect((int) cropStartX, (int) cropStartY, (int) iw, (int) ih);
        // The source region is scaled to fill the whole output, so any crop from above ends up
        // exactly view-sized.
        canvas.drawBitmap(bitmap, rect, new Rect(0, 0, mImageWidth, mImageHeight), paint);

        mShareImage.setImageBitmap(output);
    }

    /**
     * Takes effect only if called before setData, which is where the background is chosen.
     */
    public void setNeedRoundCorner(boolean round) {
        mRoundCorner = round;
    }

    final void checkComplete() {
        // All three flags must be set, since the loads can finish in any order.
        if (mMainImageReady && mQRCodeReady && mShopLogoReady) {
            notifyComlete();
        }
    }
}
