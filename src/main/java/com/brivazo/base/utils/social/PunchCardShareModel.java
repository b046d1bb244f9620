/*
 * Builds a punch-card share card as a view that is later captured into a bitmap. init inflates the
 * layout, looks up the child views and matches the content column's width to the bottom bar.
 * setData fills texts, colors and backgrounds from a SharePunchCardData, then starts up to three
 * bitmap loads: the top image, the avatar and the QR code. Each good load sets a readiness flag
 * and calls checkComplete, which reports completion through the base listener once all three flags
 * are true. A null, recycled or failed bitmap reports failure instead.
 */
package com.brivazo.base.utils.social;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.lib.image.ImageRequestUtils;
import com.brivazo.base.R;
import com.brivazo.base.view.PunchCardCountView;
import com.brivazo.base.view.RoundImageView;
import com.brivazo.mgshare.QRCodeImageRequest;

public class PunchCardShareModel extends ShareModel {

    /**
     * Card type codes are compared against SharePunchCardData.type, and any other value gets the
     * yellow styling.
     */
    public static final int CARD_TYPE_YELLOW = 0;
    public static final int CARD_TYPE_GREEN = 1;
    public static final int CARD_TYPE_ORANGE = 2;
    public static final int CARD_TYPE_BLUE = 3;

    /**
     * Title text colors for each card type, parsed once when the class loads.
     */
    public static final int CARD_COUNT_COLOR_YELLOW       = Color.parseColor("#FDC850");
    public static final int CARD_COUNT_COLOR_GREEN        = Color.parseColor("#1cb4ab");
    public static final int CARD_COUNT_COLOR_ORANGE       = Color.parseColor("#ff8746");
    public static final int CARD_COUNT_COLOR_BLUE         = Color.parseColor("#5d9ae6");

    private TextView mTitle;
    private TextView mTime;
    private TextView mContent;
    private ImageView mImg;
    private PunchCardCountView mCountView;
    private LinearLayout mTopBg;
    ImageView mQrCodeView;
    ImageView mTopImg;
    private RelativeLayout m_rl_bottom;
    private LinearLayout m_ll_content;

    public PunchCardShareModel(Context context) {
        super(context);
        init();
    }

    public PunchCardShareModel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PunchCardShareModel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.mg_punch_card_share_model, this);
        mQrCodeView = (ImageView) findViewById(R.id.share_qr_code);
        mCountView = (PunchCardCountView) findViewById(R.id.punch_card_count_view);
        mTitle = (TextView) findViewById(R.id.punch_card_title);
        mTime = (TextView) findViewById(R.id.punch_card_time);
        mContent = (TextView) findViewById(R.id.punch_card_content);
        mImg = (ImageView) findViewById(R.id.punch_card_img);
        mTopBg = (LinearLayout)findViewById(R.id.punch_card_top_bg);
        // Looked up as a RoundImageView but stored as a plain ImageView, so only ImageView methods
        // are used on it here.
        mTopImg = (RoundImageView)findViewById(R.id.punch_card_top_img);
        m_rl_bottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        // Measuring with no constraints gives the bottom bar its natural width before any parent
        // layout has run.
        m_rl_bottom.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                , MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        m_ll_content = (LinearLayout) findViewById(R.id.ll);
        m_ll_content.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                , MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // The content column takes the bottom bar's natural width, for example 640 px, so both
        // share one width. The change applies at the next layout pass.
        m_ll_content.getLayoutParams().width = m_rl_bottom.getMeasuredWidth();

    }

    @Override
    int getAllHeight() {
        // UNSPECIFIED in both directions returns the card's full natural height, even if that is
        // taller than the screen.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                , MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        return getMeasuredHeight();
    }

    /**
     * Scales the capture to its own width and height, so no size cap is applied. A 720x2400
     * capture stays 720x2400, where the base method would give 600x2000. A null or zero-sized
     * bitmap gives null.
     */
    @Override
    protected Bitmap getResizeBitmap(Bitmap bitmap) {
        Bitmap returnBitmap = null;
        if (bitmap != null) {
            int outWidth = 0;
            int outHeight = 0;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            outWidth = width;
            outHeight = height;
            if (outWidth > 0 && outHeight > 0) {
                returnBitmap =  Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, false);
            }
        }
        return returnBitmap;
    }

    @Override
    void setData(ShareBaseData data) {
        if (data != null) {
            // Any other ShareBaseData subclass throws ClassCastException here. Null data does
            // nothing and never calls the listener.
            SharePunchCardData punchCardData = (SharePunchCardData)data;
            // An empty count leaves the count view as the layout defines it. The type is passed
            // along so the view can style the count.
            if (!TextUtils.isEmpty(punchCardData.punchCardCount)) {
                mCountView.setData(punchCardData.punchCardCount, punchCardData.type);

            }

            // The top background line is set even when there is no title or image.
            setBackgroundLine(punchCardData.type);

            if (!TextUtils.isEmpty(punchCardData.title)) {
                // Type 0 to 3 picks the matching color, and any other type falls back to yellow,
                // matching setBackgroundLine.
                if(punchCardData.type == CARD_TYPE_YELLOW){
                    mTitle.setTextColor(CARD_COUNT_COLOR_YELLOW);
                }else if(punchCardData.type == CARD_TYPE_GREEN){
                    mTitle.setTextColor(CARD_COUNT_COLOR_GREEN);
                }else if(punchCardData.type == CARD_TYPE_ORANGE){
                    mTitle.setTextColor(CARD_COUNT_COLOR_ORANGE);
                }else if(punchCardData.type == CARD_TYPE_BLUE){
                    mTitle.setTextColor(CARD_COUNT_COLOR_BLUE);
                }else{
                    mTitle.setTextColor(CARD_COUNT_COLOR_YELLOW);
                }

                mTitle.setText(punchCardData.title);

            }

            if (!TextUtils.isEmpty(punchCardData.content)) {
                mContent.setText(punchCardData.content);
            }

            if (!TextUtils.isEmpty(punchCardData.time)) {
                mTime.setText(punchCardData.time);
            }

            // With an image URL, imgReady only becomes true when the remote bitmap arrives and is
            // shown in mTopImg.
            if (!TextUtils.isEmpty(punchCardData.imgUrl)) {
                ImageRequestUtils.requestBitmap(getContext(), punchCardData.imgUrl, new ImageRequestUtils.OnRequestListener(){

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (bitmap != null && !bitmap.isRecycled()) {
                            mTopImg.setImageBitmap(bitmap);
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
                // Without an image URL there is nothing to wait for, so the flag is set at once
                // and a per-type drawable fills the top image.
                imgReady = true;

                setDefaultBackground(punchCardData.type);
            }

            // The avatar falls back to the url field, which writes that value back into the
            // caller's data object.
            if (TextUtils.isEmpty(punchCardData.smallImg)) {
                punchCardData.smallImg = punchCardData.url;
            }

            // The avatar is cropped to a circle by setCircleImg before imgAvatarReady is set.
            if (!TextUtils.isEmpty(punchCardData.smallImg)) {
                ImageRequestUtils.requestBitmap(getContext(), punchCardData.smallImg, new ImageRequestUtils.OnRequestListener(){

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (bitmap != null && !bitmap.isRecycled()) {
                            setCircleImg(bitmap);
                            imgAvatarReady = true;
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
                // With no avatar source at all, the avatar counts as ready so completion does not
                // wait on it.
                imgAvatarReady = true;
            }

            // 二维码
            QRCodeImageRequest.get(punchCardData.link, new QRCodeImageRequest.QRcodeCallback() {

                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (bitmap != null && !bitmap.isRecycled()) {
                        mQrCodeView.setImageBitmap(bitmap);
                        qrCodeReady = true;
                        checkComplete();
                    } else {
                        notifyFailed();
                    }
                }
            });
        }
    }

    /**
     * Picks the drawable shown in mTopImg when no image URL is given, using yellow for unknown
     * types.
     */
    private void setDefaultBackground(int type) {
        if (type == CARD_TYPE_YELLOW) {
            mTopImg.setImageResource(R.drawable.share_punch_card_yellow_bg);
        } else if (type == CARD_TYPE_GREEN) {
            mTopImg.setImageResource(R.drawable.share_punch_card_green_bg);
        } else if (type == CARD_TYPE_ORANGE) {
            mTopImg.setImageResource(R.drawable.share_punch_card_orange_bg);
        } else if (type == CARD_TYPE_BLUE) {
            mTopImg.setImageResource(R.drawable.share_punch_card_yellow_bg);
        } else {
            mTopImg.setImageResource(R.drawable.share_punch_card_yellow_bg);
        }
    }

    /**
     * Sets the top area's background drawable by card type, using the yellow line for unknown
     * types.
     */
    private void setBackgroundLine(int type) {
        if (type == CARD_TYPE_YELLOW) {
            mTopBg.setBackgroundResource(R.drawable.share_punch_card_bg_yellow_line);
        } else if (type == CARD_TYPE_GREEN) {
            mTopBg.setBackgroundResource(R.drawable.share_punch_card_bg_green_line);
        } else if (type == CARD_TYPE_ORANGE) {
            mTopBg.setBackgroundResource(R.drawable.share_punch_card_bg_orange_line);
        } else if (type == CARD_TYPE_BLUE) {
            mTopBg.setBackgroundResource(R.drawable.share_punch_card_bg_blue_line);
        } else {
            mTopBg.setBackgroundResource(R.drawable.share_punch_card_bg_yellow_line);
        }
    }

    /**
     * Readiness flags for the three loads. Each starts false and is only set true, either by a
     * callback or when there is nothing to load.
     */
    boolean imgReady = false;
    boolean imgAvatarReady = false;
    boolean qrCodeReady = false;

    /**
     * Called after each load; completion is reported only on the call that finds all three flags
     * true.
     */
    final void checkComplete() {
        if (imgReady && qrCodeReady && imgAvatarReady) {
            notifyComlete();
        }
    }

    /**
     * Returns a same-size ARGB copy filled with opaque white, with src drawn on top, so
     * transparent pixels become white.
     */
    private Bitmap removeTransparency(Bitmap src) {
        final Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        result.eraseColor(0xFFFFFFFF);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        return result;
    }

    /**
     * 按圆形放置图片
     * @param bitmap 源图片
     */
    final void setCircleImg(Bitmap bitmap) {
        // A null bitmap clears the avatar image view.
        if (bitmap == null) {
            mImg.setImageBitmap(null);
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w > 0 &&  h > 0) {
            // The square side is the shorter edge. For a 300x200 bitmap the side is 200, and the
            // top-left 200x200 region is used.
            int radius = w > h ? h : w;
            Bitmap roundBitmap  = Bitmap.createBitmap(radius, radius, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(roundBitmap);
            int color = 0xffff0000;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setAntiAlias(true);
            paint.setColor(color);
            // Draws an opaque circle filling the square, for example centered at (100,100) with
            // radius 100. It serves only as a mask.
            canvas.drawCircle(roundBitmap.getWidth() / 2, roundBitmap.getHeight() / 2,
                    roundBitmap.getWidth() / 2, paint);
            // SRC_IN keeps the source pixels only where the circle was drawn, so everything
            // outside the circle stays transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, 0, 0, paint);
            // Zero-width or zero-height bitmaps skip this branch and leave mImg unchanged.
            mImg.setImageBitmap(roundBitmap);
        }
    }
}
