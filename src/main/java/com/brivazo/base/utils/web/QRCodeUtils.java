package com.brivazo.base.utils.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Helpers for the QR codes of share pictures.
 */
public class QRCodeUtils {

    private QRCodeUtils() {
    }

    /**
     * A copy of the QR code with the app's icon on a white square in its middle, a fifth of its
     * width (small enough for the code's error correction). Returns the code unchanged when the
     * icon cannot be had.
     */
    public static Bitmap addQRCodeLogo(Context context, Bitmap qrCode) {
        if (context == null || qrCode == null || qrCode.isRecycled()) {
            return qrCode;
        }
        Drawable logo;
        try {
            logo = context.getApplicationInfo().loadIcon(context.getPackageManager());
        } catch (Exception e) {
            return qrCode;
        }
        if (logo == null) {
            return qrCode;
        }
        int w = qrCode.getWidth();
        int h = qrCode.getHeight();
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(qrCode, 0, 0, null);
        int side = Math.min(w, h) / 5;
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        int border = Math.max(1, side / 10);
        Paint white = new Paint(Paint.ANTI_ALIAS_FLAG);
        white.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(left - border, top - border, left + side + border, top + side + border),
                border, border, white);
        logo.setBounds(left, top, left + side, top + side);
        logo.draw(canvas);
        return result;
    }
}
