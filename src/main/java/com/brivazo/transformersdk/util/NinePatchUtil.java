/*
 * Builds a NinePatchDrawable from a bitmap and from stretch and padding areas given as percentages
 * of its size. The percentages are turned into pixel rectangles, then packed by hand into the
 * serialized nine-patch chunk: a header, the padding, one horizontal and one vertical stretch
 * span, and the region colors. putInt32 writes each int little-endian. Any null argument yields
 * null and a logged warning.
 */
package com.brivazo.transformersdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.util.Log;

import com.brivazo.transformersdk.data.internal.Inset;

/**
 * 该类用于生成NinePatchDrawable
 *
 */

public class NinePatchUtil {
    
    /**
     * 由拉伸信息、内边距信息、图片以及上下文生成NinePatch
     * @param stretchInfo 拉伸区域（百分比）
     * @param padding 内边距（百分比）
     * @param bitmap 图片
     * @param context 上下文
     * @return NinePatchDrawable
     */
    public static NinePatchDrawable buildNinePatchDrawable(
            Inset stretchInfo, Inset padding, Bitmap bitmap, Context context) {
        NinePatchDrawable rc = null;
        
        if ((stretchInfo == null) || (padding == null) || (bitmap == null) || (context == null)) {
            Log.w("NinePatchUtil.java", "Bad parameters!");
            return rc;
        }
        
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        
        Rect stretchRect = null;
        Rect paddingRect = null;
        
        if (null != stretchInfo) {
            // Percentages are truncated to pixels; for example, a width of 200 with left at 25
            // gives 50.
            int l = (int) (w * stretchInfo.left / 100.0f);
            int r = (int) (w * stretchInfo.right / 100.0f);
            int t = (int) (h * stretchInfo.top / 100.0f);
            int b = (int) (h * stretchInfo.bottom / 100.0f);
            
            stretchRect = new Rect(l, t, r, b);
            // An empty stretch band is moved up by one pixel so the vertical span covers at least
            // one row; for example, top and bottom both at 40 become 39 to 40.
            if (stretchRect.height() == 0) {
                stretchRect.top = stretchRect.bottom - 1;
            }
        }
        
        if (null != padding) {
            int l = (int) (w * padding.left / 100.0f);
            int r = (int) (w * padding.right / 100.0f);
            int t = (int) (h * padding.top / 100.0f);
            int b = (int) (h * padding.bottom / 100.0f);
            
            paddingRect = new Rect(l, t, r, b);
        }
        
        // NinePatch chunk: header, padding, stretch divs and colors
        byte numColors = (byte) 9;
        // Padding values are edge positions, so right and bottom are turned into distances from
        // the right and bottom edges; for example, w=200 with right at 90% gives 180, then a right
        // padding of 20.
        paddingRect = new Rect(paddingRect.left, paddingRect.top, w - paddingRect.right, h - paddingRect.bottom);
        // Two divs per axis split the image into a 3x3 grid, hence 9 color entries; the size is 32
        // header and padding bytes plus 4 div ints and 9 color ints, 84 bytes in all.
        byte[] chunk = new byte[(numColors + 4) * 4 + 32];
        chunk[0] = 0;
        chunk[1] = 2;
        chunk[2] = 2;
        chunk[3] = numColors;
        
        // Padding occupies bytes 12 to 27 in the order left, right, top, bottom.
        putInt32(chunk, 12, paddingRect.left);
        putInt32(chunk, 16, paddingRect.right);
        putInt32(chunk, 20, paddingRect.top);
        putInt32(chunk, 24, paddingRect.bottom);
        
        int offset = 32;
        
        // The horizontal span goes at bytes 32 and 36 and the vertical span at 40 and 44; the
        // colors start at 48 and end exactly at 84.
        if (null != stretchRect) {
            putInt32(chunk, offset, stretchRect.left);
            offset += 4;
            putInt32(chunk, offset, stretchRect.right);
        }
        
        if (null != stretchRect) {
            offset += 4;
            putInt32(chunk, offset, stretchRect.top);
            offset += 4;
            putInt32(chunk, offset, stretchRect.bottom);
        }
        
        offset += 4;
        for (int i = 0; i < numColors; i++) {
            // Every one of the nine grid regions gets the same value, 1.
            putInt32(chunk, offset, 1);
            offset += 4;
        }
        
        rc = new NinePatchDrawable(context.getResources(), bitmap, chunk, paddingRect, "");
        
        return rc;
    }
    
    /**
     * Writes the lowest byte first; for example, 300 (0x12C) is stored as 0x2C, 0x01, 0x00, 0x00.
     */
    private static void putInt32(byte[] buffer, int offset, int v) {
        int i = offset;
        buffer[i++] = (byte) (0xff & v);
        v >>= 8;
        buffer[i++] = (byte) (0xff & v);
        v >>= 8;
        buffer[i++] = (byte) (0xff & v);
        v >>= 8;
        buffer[i++] = (byte) (0xff & v);
    }

}
