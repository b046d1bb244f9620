/*
 * Turns text into a QR code bitmap: ZXing encodes it as UTF-8 with the highest error correction
 * into a bit matrix. Each set module becomes an opaque black pixel and each clear one opaque
 * white. Empty or null content, or a WriterException, yields null.
 */
package com.taltedex.amutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class ZXingUtil {
    /**
     * 创建二维码位图
     *
     * @param context 上下文
     * @param content 字符串内容
     * @param width   位图宽度(单位:px)
     * @param height  位图高度(单位:px)
     * @return 二维码位图,内容为空或编码失败时为null
     */
    public static Bitmap createQrCode(Context context, String content, int width, int height) {
        Bitmap ret = null;
        //字符串内容判空
        if (TextUtils.isEmpty(content)) {
            return ret;
        }
        //宽高设置
        int QR_WIDTH = width, QR_HEIGHT = height;
        //参数设置
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        //编码类型
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        //容错级别
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        BitMatrix result = null;
        try {
            // Requests the matrix at the bitmap's own size, so the loops below read it pixel for
            // pixel without scaling; the exception is printed and swallowed.
            result = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        if (result == null) {
            return ret;
        }
        //二维像素点组
        int[] qrImagePixels = new int[QR_WIDTH * QR_HEIGHT];
        for (int y = 0; y < QR_HEIGHT; y++) {
            for (int x = 0; x < QR_WIDTH; x++) {
                //获取二维点组信息
                if (result.get(x, y)) {
                    // Row-major index: pixel (2, 1) in a 10-wide image lands at 1 * 10 + 2 = 12.
                    qrImagePixels[y * QR_WIDTH + x] = 0xff000000;//black
                } else {
                    qrImagePixels[y * QR_WIDTH + x] = 0xffffffff;//white
                }
            }
        }
        //设置二维点阵颜色
        ret = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
        // Stride equals the width because the array holds rows back to back with no padding.
        ret.setPixels(qrImagePixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
        return ret;
    }
}
