/*
 * Encodes a non-empty string as a QR code using UTF-8 and error-correction level H. It then copies
 * the resulting BitMatrix into an ARGB_8888 bitmap, with set modules in black and the rest in
 * white. It returns null for empty input or when encoding throws.
 */
package com.ixronex.utils;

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

/**
 * 二维码工具类
 */
public class ZXingUtil {

    /**
     * 创建二维码位图 (支持中文)
     *
     * @param context
     * @param string 需要编码的字符串
     * @param width  位图宽度
     * @param height 位图高度
     */
    public static Bitmap createBitmap(Context context, String string, final int width, final int height) {
        if (TextUtils.isEmpty(string))
            return null;

        // 需要引入core包
        QRCodeWriter writer = new QRCodeWriter();
        BitMatrix bitMatrix = null;
        // 配置参数
        Map<EncodeHintType, Object> hintsMap = new HashMap<EncodeHintType, Object>();
        hintsMap.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Level H is the highest correction level in ZXing, which lets the code stay readable when
        // part of it is covered.
        hintsMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        try {
            bitMatrix = writer.encode(string, BarcodeFormat.QR_CODE, width, height, hintsMap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        if (null == bitMatrix)
            return null;

        // 二维矩阵转为一维像素数组,也就是一直横着排了
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (bitMatrix.get(x, y)) {
                    // Opaque black for set modules and opaque white otherwise.
                    pixels[y * width + x] = 0xff000000;
                } else {
                    pixels[y * width + x] = 0xffffffff;
                }

            }
        }

        // 生成二维码图片的格式，使用ARGB_8888
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A stride equal to width matches the row-major layout of pixels.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return bitmap;
    }

}
