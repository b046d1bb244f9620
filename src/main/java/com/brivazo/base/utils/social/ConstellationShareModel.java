/*
 * Builds an off-screen share card of fixed width with a rounded main picture, a tilted circular
 * avatar, a rotated message and a QR code. init sizes the card from the screen width. setData then
 * starts three asynchronous loads, and each success callback renders its picture and sets one
 * ready flag. checkComplete runs after every success and reports completion only once the main
 * image, avatar and QR code flags are all true; a failed load calls notifyFailed instead.
 * setMainCornerImage needs a positive computed height before it draws anything, and getAllHeight
 * reflects the height it last chose.
 */
package com.brivazo.base.utils.social;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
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

import com.belvitix.lib.image.ImageRequestUtils;
import com.belvitix.lib.image.ImageRequestUtils.OnRequestListener;
import com.ixronex.utils.ScreenTools;
import com.brivazo.base.R;
import com.brivazo.base.view.RotateTextView;
import com.brivazo.mgshare.QRCodeImageRequest;

public class ConstellationShareModel extends ShareModel {
    Context mCtx;
    ImageView mQRCodeImage;
    private ImageView mConstellationImage;
    private int mViewWidth;
    /**
     * mImageWidth is the card width less 10 dp on each side; mImageHeight stays 0 until
     * setMainCornerImage receives a bitmap of positive width.
     */
    private int mImageWidth, mImageHeight;
    private int mDescLyHeight;
    private int mImageMinHeight;
    private int mImageMaxHeight;
    private RelativeLayout mShareLy;
    private RotateTextView mRotateTextView;
    private boolean mRoundCorner = false;
    /**
     * Set true by the load callbacks and not reset in this class; checkComplete reads all three
     * together.
     */
    boolean mMainImageReady, mQRCodeReady, mAvatarImageReady;

    public ConstellationShareModel(Context context) {
        super(context);
        init(context);
    }

    public ConstellationShareModel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConstellationShareModel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mCtx = context;
        inflate(mCtx, R.layout.mg_constellation_share_model, this);
        mShareLy = (RelativeLayout) findViewById(R.id.constellation_share_ly);
        mQRCodeImage = (ImageView) findViewById(R.id.constellation_share_qrcode);
        mConstellationImage = (ImageView) findViewById(R.id.constellation_image);

        mRotateTextView = (RotateTextView) findViewById(R.id.message);

        mRotateTextView.setDegrees(352);

        int screenWidth = ScreenTools.instance(mCtx).getScreenWidth();
        mDescLyHeight = ScreenTools.instance(mCtx).dip2px(140);
        mViewWidth = (int) (screenWidth * 0.78f);
        mImageWidth = mViewWidth - ScreenTools.instance(mCtx).dip2px(10) * 2;
        // Example: on a 1080 px screen where dip2px(140) gives 420 and dip2px(10) gives 30,
        // mViewWidth is 842 and mImageWidth 782. The minimum is 840 and the maximum 1268 - 420 -
        // 30 = 818, so the check below lowers the minimum to 818.
        mImageMinHeight = mDescLyHeight * 2;
        // The maximum is chosen so the image, the description block and the 10 dp gap together
        // never exceed mViewWidth / 0.664, which is the same sum getAllHeight returns.
        mImageMaxHeight = (int) (mViewWidth / 0.664f) - mDescLyHeight
                - ScreenTools.instance(mCtx).dip2px(10);
        // Keeps min <= max so the clamp in setMainCornerImage can never produce a height above the
        // maximum.
        if (mImageMinHeight > mImageMaxHeight) {
            mImageMinHeight = mImageMaxHeight;
        }

        // The card width is fixed at 78% of the screen width, and its height follows its content.
        setLayoutParams(new ViewGroup.LayoutParams(mViewWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        int rotateTextViewTopMargin = ScreenTools.instance(mCtx).dip2px(95);
        RelativeLayout.LayoutParams rotateTextViewParams = (RelativeLayout.LayoutParams) mRotateTextView.getLayoutParams();
        // The layout params object is edited in place; this runs during construction, before the
        // view is first laid out.
        rotateTextViewParams.topMargin = rotateTextViewTopMargin;
    }

    /**
     * Sums image height, description block and the 10 dp gap; before setMainCornerImage sets
     * mImageHeight, the image part counts as 0.
     */
    public int getAllHeight() {
        return mImageHeight + mDescLyHeight + ScreenTools.instance(mCtx).dip2px(10);
    }

    @Override
    void setData(ShareBaseData data) {

        // The cast throws ClassCastException if another ShareBaseData subtype is passed.
        ShareConstellationData temp = (ShareConstellationData) data;

        // Null or empty content keeps whatever text the layout already holds.
        if (!TextUtils.isEmpty(temp.content))
            mRotateTextView.setText(temp.content);

        ImageRequestUtils.requestBitmap(mCtx, temp.logo, new OnRequestListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // If the hosting Activity is finishing, the bitmap is dropped and the ready flag
                // stays false, so completion is never reported; mCtx must be an Activity for this
                // cast to succeed.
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

        // This second request for temp.logo feeds the circular avatar; here a null or recycled
        // bitmap counts as a failure, unlike in the main image callback.
        ImageRequestUtils.requestBitmap(mCtx, ((ShareConstellationData) data).logo,
                new OnRequestListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (bitmap != null && !bitmap.isRecycled()) {
                            setCircleAvatar(bitmap);
                            mAvatarImageReady = true;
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

        // The QR bitmap for temp.link is shown as is; only a non-null, non-recycled result sets
        // its flag.
        QRCodeImageRequest.get(temp.link, new QRCodeImageRequest.QRcodeCallback() {
            public void onSuccess(final Bitmap qrCode) {
                if (qrCode != null && !qrCode.isRecycled()) {
                    mQRCodeImage.setImageBitmap(qrCode);
                    mQRCodeReady = true;
                    checkComplete();
                } else {
                    notifyFailed();
                }
            }
        });

    }


    /**
     * Chooses mImageHeight by scaling the bitmap to mImageWidth and clamping the result into
     * [mImageMinHeight, mImageMaxHeight], then center-crops the source to that box and masks it
     * with 6 dp rounded corners. A null bitmap keeps the previous height, so the failure view
     * appears only if an earlier call already set a positive height.
     */
    public void setMainCornerImage(Bitmap bitmap) {
        if (bitmap != null && bitmap.getWidth() > 0) {
            // Example: a 1000x500 bitmap at width 782 scales to 391, which the clamp raises to the
            // minimum (818 with the sizes from init).
            mImageHeight = Math.max(mImageMinHeight, Math.min(mImageMaxHeight,
                    bitmap.getHeight() * mImageWidth / bitmap.getWidth()));
        }
        if (mImageHeight > 0 && mImageWidth > 0) {
            if (bitmap == null) {

                findViewById(R.id.food_share_image_load_failed).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.food_share_image_load_failed).setVisibility(View.GONE);
                int imageSourceWidth = bitmap.getWidth();
                int imageSourceHeight = bitmap.getHeight();
                if (imageSourceWidth <= 0 || imageSourceHeight <= 0) {
                    return;
                }
                // Crop the source to the target aspect ratio around its center
                float left;
                float top;
                float bottom;
                float right;
                float cornerImageHeight = imageSourceHeight * mImageWidth / imageSourceWidth;
                // Source is taller than the box: keep the full width and trim equal bands from top
                // and bottom, converted back to source pixels through imageSourceWidth /
                // mImageWidth.
                if (cornerImageHeight > mImageHeight) {
                    left = 0;
                    right = imageSourceWidth;

                    top = ((cornerImageHeight - mImageHeight) / 2) * imageSourceWidth / mImageWidth;
                    bottom = imageSourceHeight - top;

                } else {
                    // Source is wider than the box: scale it to the box height, halve the overflow
                    // width and map it back to source pixels. For 1000x500 into 782x818:
                    // 1000*818/500 = 1636, (1636 - 782) / 2 = 427, and 427 * 500 / 818 gives 261.
                    // That leaves a 478x500 source rect, matching the box's 0.956 ratio.
                    top = 0;
                    bottom = imageSourceHeight;
                    left = (imageSourceWidth * mImageHeight / imageSourceHeight - mImageWidth)
                            / 2 * imageSourceHeight / mImageHeight;
                    right = imageSourceWidth - left;
                }

                int cornorRadius = ScreenTools.instance(mCtx).dip2px(6);
                // The output has exactly the box size, so the cropped source rect is scaled to
                // mImageWidth x mImageHeight.
                Bitmap cornerBitmap = Bitmap.createBitmap(mImageWidth, mImageHeight,
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(cornerBitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setAntiAlias(true);
                paint.setColor(Color.RED);
                canvas.drawRoundRect(new RectF(0, 0, mImageWidth, mImageHeight), cornorRadius,
                        cornorRadius, paint);
                // The red rounded rectangle acts only as a mask: with SRC_IN the bitmap appears
                // only where the rectangle is opaque, so the red never shows.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bitmap, new Rect((int) left, (int) top, (int) right, (int) bottom),
                        new Rect(0, 0, mImageWidth, mImageHeight), paint);
                ((ImageView) findViewById(R.id.food_share_image)).setImageBitmap(cornerBitmap);
            }
        }
    }

    /**
     * The callbacks call this after each success, so whichever of the three finishes last triggers
     * notifyComlete.
     */
    final void checkComplete() {
        if (mAvatarImageReady && mMainImageReady && mQRCodeReady) {
            notifyComlete();
        }
    }


    /**
     * Cuts a square whose side is the shorter source edge into a circle, then tilts it by 6
     * degrees. The source is drawn unscaled at the origin, so a 400x300 bitmap shows its left
     * 300x300 region inside the circle.
     */
    public void setCircleAvatar(Bitmap bitmap) {
        // A null bitmap clears the avatar, while a zero-sized bitmap below leaves the view
        // unchanged.
        if (bitmap == null) {
            mConstellationImage.setImageBitmap(null);
            return;
        }

        int imageSourceWidth = bitmap.getWidth();
        int imageSourceHeight = bitmap.getHeight();
        if (imageSourceWidth <= 0 || imageSourceHeight <= 0) {
            return;
        }


        int width = (imageSourceWidth > imageSourceHeight) ? imageSourceHeight : imageSourceWidth;
        Bitmap circleBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circleBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        canvas.drawCircle(width / 2, width / 2, width / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        mConstellationImage.setImageBitmap(rotaingImageView(6, circleBitmap));
    }

    /**
     * Rotates by angle degrees with filtering. Bitmap.createBitmap with a rotation matrix returns
     * a bitmap sized to the rotated bounds, so the result is larger than the input and its
     * uncovered corners are transparent.
     */
    public static Bitmap rotaingImageView(int angle , Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0,0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }


    /**
     * Returns a copy of Qrcode with the qrcode_share_logo drawable in the centre, or null if
     * drawing throws. The canvas is scaled about the centre by radio, so a logox-wide box becomes
     * one fifth of the QR width; the logo itself is drawn at its decoded size, offset as if it
     * were logox wide.
     */
    public Bitmap addQRCodeLogo(Context context,Bitmap Qrcode) {
        Bitmap newBitmap = null;

        // 初始化一个Bitmap对象
        Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.qrcode_share_logo);
        int logox = ScreenTools.instance(context).dip2px(22);
        int logoy = ScreenTools.instance(context).dip2px(22);

        int qw = Qrcode.getWidth();
        int qh = Qrcode.getHeight();
        // Example: a 300 px QR with logox 66 gives 300 / 5 / 66 ≈ 0.91, so the 66 px box spans 60
        // px after scaling.
        float radio = qw * 1.0f / 5.0f / logox;

        newBitmap = Bitmap.createBitmap(qw, qh, Bitmap.Config.ARGB_8888);
        try {
            // 初始化一个画笔
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(Qrcode, 0, 0, paint);

            // 平移缩放图片不会失真
            canvas.scale(radio, radio, qw / 2, qh / 2);
            canvas.drawBitmap(logoBitmap, (qw - logox) / 2, (qh - logoy) / 2, paint);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        } catch (Exception e) {
            newBitmap = null;
            e.getStackTrace();
        }
        return newBitmap;
    }

}
