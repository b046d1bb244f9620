/*
 * Scales bitmaps and computes the area they are fitted into. calculateStageBoundary takes the
 * display size less 110 dp and the status bar, shrinks it to the w:h aspect and makes both sides
 * even; resize4Stage then scales a bitmap to exactly that Rect. resizeByDensity stands alone and
 * redraws a bitmap with half its pixel size read as dp.
 */
package com.brivazo.transformersdk.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.ixronex.utils.ScreenTools;
import com.brivazo.hotpatch.BreakPreverified;

public class TransformerBitmapUtil {

    public TransformerBitmapUtil() {
        // loads the hotpatch marker class
        try {
            Class<BreakPreverified> markerClass = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    public static Bitmap resizeByDensity(Bitmap bmp, DisplayMetrics dm) {
        // Integer halving then dp conversion; e.g. a 201x100 bitmap at density 3 gives 100 * 3 =
        // 300 by 50 * 3 = 150. The source bitmap is left as it is.
        int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bmp.getWidth() / 2, dm);
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bmp.getHeight() / 2, dm);
        Bitmap dstbmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        Canvas canvas = new Canvas(dstbmp);
        Matrix matrix = new Matrix();
        matrix.setScale((float) dstbmp.getWidth() / bmp.getWidth(), (float) dstbmp.getHeight() / bmp.getHeight());
        canvas.drawBitmap(bmp, matrix, paint);
        return dstbmp;
    }

    public static Rect calculateStageBoundary(Context context, int w, int h) {
        //舞台的宽高
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int width = dm.widthPixels;
        int height = (dm.heightPixels - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                110, dm) - ScreenTools.instance(context).getStatusBarHeight());
        // Fits the w:h aspect inside the available area; e.g. 1080 wide, 1518 high and w = h =
        // 1000 give min(1.08, 1.518), so 1080x1080.
        if (w != 0 || h != 0) {
            float widthScale = width / (float) w;
            float heightScale = height / (float) h;

            float scale = Math.min(widthScale, heightScale);
            width = (int) ((float) w * scale);
            height = (int) ((float) h * scale);
        }
        // Odd sizes drop by one, e.g. 1081 becomes 1080, so both sides are always even.
        if (width % 2 != 0) {
            width -= 1;
        }
        if (height % 2 != 0) {
            height -= 1;
        }
        return new Rect(0, 0, width, height);
    }

    public static Bitmap resize4Stage(Bitmap bitmap, Rect bound) {
        Bitmap targetBitmap = bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int boundW = bound.width();
        int boundH = bound.height();
        float scaleW = (float) boundW / (float) width;
        float scaleH = (float) boundH / (float) height;
        // Equal sizes return the input instance itself; otherwise the copy stretches to the bound
        // without keeping the aspect ratio.
        if (scaleW != 1.0f || scaleH != 1.0f) {
            targetBitmap = Bitmap.createScaledBitmap(bitmap, boundW, boundH, true);
        }
        return targetBitmap;
    }

}
