/*
 * Abstract RelativeLayout base for share cards that are drawn off-screen into bitmaps. Subclasses
 * fill their views in setData and report asynchronous loading through notifyComlete or
 * notifyFailed to the OnLoadListener. Because those calls go straight to the listener,
 * setOnLoadListener must be called before loading can finish. getSelfBitmap and
 * getSelfOriginalBitmap measure without constraints, lay out at the origin and read the drawing
 * cache. Each constructor also sets the isIn1212 flags from server time.
 */
package com.brivazo.base.utils.social;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ixronex.utils.ServerTimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public abstract class ShareModel extends RelativeLayout {
    public ShareModel(Context context) {
        super(context);
        init1212();
    }
    /**
     * Defaults to true and can be changed through setBreakIfActivityFinish. It is protected, so
     * subclasses can read it.
     */
    protected boolean mBreakIfActivityFinish = true;
    public void setBreakIfActivityFinish(boolean isBreak) {
        mBreakIfActivityFinish = isBreak;
    }
    public ShareModel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init1212();
    }

    public ShareModel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init1212();
    }

    /**
     * Height and width caps applied by getResizeBitmap when either dimension exceeds them.
     */
    private static int MAX_HEIGHT = 2000;
    private static int MIN_WIDTH = 1000;

    /**
     * Keeps the size unless the width exceeds 1000 or the height exceeds 2000. Returns null for
     * null or zero-sized input.
     */
    protected Bitmap getResizeBitmap(Bitmap bitmap) {
        Bitmap returnBitmap = null;
        if (bitmap != null) {
            float bitmapWidth = bitmap.getWidth();
            float bitmapHeight = bitmap.getHeight();
            int outWidth = (int)bitmapWidth;
            int outHeight = (int)bitmapHeight;

            if (bitmapWidth > MIN_WIDTH || bitmapHeight > MAX_HEIGHT) {
                float aspectRatio = bitmapWidth / bitmapHeight;
                // A landscape bitmap is fixed to width 1000. For 1500x900, the ratio is 1.667,
                // giving 1000x600.
                if (aspectRatio > 1) {
                    outWidth = MIN_WIDTH;
                    outHeight = (int)((float) outWidth / aspectRatio);
                } else if (bitmapHeight > MAX_HEIGHT) {
                    outHeight = MAX_HEIGHT;
                    outWidth = (int)((float) outHeight * aspectRatio);
                }
            }

            if (outWidth > 0 && outHeight > 0) {
                returnBitmap =  Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, false);
            }
        }
        return returnBitmap;
    }

    /**
     * Window boundaries parsed by init1212 with DATE_FORMAT.
     */
    private static final String START_DATE_STR = "2015-12-07 00:00:00";
    private static final String PRE_END_DATE_STR = "2015-12-11 00:00:00";
    private static final String END_DATE_STR = "2015-12-13 00:00:00";
    private static final String DATE_FORMAT = "yyyy-MM-dd hh:mm:ss";

    /**
     * Set once in the constructor and never recomputed afterwards.
     */
    protected boolean isIn1212 = false;
    protected boolean isIn1212Pre = false;

    private void init1212() {
        Calendar c = Calendar.getInstance();
        // Uses server time rather than the device clock to decide which window applies.
        c.setTimeInMillis(ServerTimeUtil.currentServerTime());

        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
        Date startDate = null;
        Date preEndDate = null;
        Date endDate = null;
        try {
            startDate = formatter.parse(START_DATE_STR);
            preEndDate = formatter.parse(PRE_END_DATE_STR);
            endDate = formatter.parse(END_DATE_STR);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If any boundary fails to parse, both flags stay false.
        if (startDate != null && preEndDate != null && endDate != null) {
            Calendar cs = Calendar.getInstance();
            cs.setTime(startDate);
            Calendar cpe = Calendar.getInstance();
            cpe.setTime(preEndDate);
            Calendar ce = Calendar.getInstance();
            ce.setTime(endDate);
            // The comparisons are strict, so an instant exactly equal to a boundary is outside the
            // window.
            if (c.after(cs) && c.before(ce)) {
                isIn1212 = true;
            }
            if (c.after(cs) && c.before(cpe)) {
                isIn1212Pre = true;
            }
        }
    }

    /**
     * Renders the view at its natural size, then caps it with getResizeBitmap, which subclasses
     * may override.
     */
    public Bitmap getSelfBitmap(){
        this.setDrawingCacheEnabled(true);
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                , MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        buildDrawingCache();
        // The cache is read and resized before it is disabled, because disabling it discards the
        // cached bitmap.
        Bitmap bitmap = getResizeBitmap(getDrawingCache());
        this.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public Bitmap getSelfOriginalBitmap() {
        this.setDrawingCacheEnabled(true);
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                , MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        buildDrawingCache();
        Bitmap origin = getDrawingCache();
        Bitmap dst = null;
        if (origin != null) {
            // The capture is scaled one pixel larger in each dimension, so a 720x1280 cache gives
            // 721x1281.
            int w = origin.getWidth() + 1;
            int h = origin.getHeight() + 1;
            dst = Bitmap.createScaledBitmap(origin, w, h, false);
        }
        this.setDrawingCacheEnabled(false);
        return dst;
    }

    /**
     * Callback for asynchronous card loading, with one call for success and one for failure.
     */
    public static interface OnLoadListener {
        void onComplete();
        void onFailed();
    }

    private OnLoadListener mOnLoadListener;

    /**
     * No-op, kept so existing callers still compile.
     */
    @Deprecated
    public void setImage(Bitmap bmp){ }

    @Deprecated
    public void setCornerImage(Bitmap bmp) { }

    @Deprecated
    public void setQRCode(Bitmap bmp){ }

    abstract int getAllHeight();

    abstract void setData(ShareBaseData data);

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    /**
     * Forwards to the registered listener, which subclasses call once their loading finishes.
     */
    protected void notifyComlete() {
        mOnLoadListener.onComplete();
    }

    protected void notifyFailed() {
        mOnLoadListener.onFailed();
    }

}
