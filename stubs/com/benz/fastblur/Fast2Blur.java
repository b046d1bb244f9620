// Stand-in for the fastblur library's Fast2Blur (com.benz.fastblur): blurs a bitmap with a box
// blur, run horizontally and then vertically, which spreads each pixel over a square of
// (2 * radius + 1) pixels. Edge pixels repeat past the border.
package com.benz.fastblur;

import android.graphics.Bitmap;

public final class Fast2Blur {

    private Fast2Blur() {
    }

    /** Returns a new blurred ARGB_8888 bitmap; the source is left as it was. */
    public static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        if (radius > 0) {
            int[] tmp = new int[w * h];
            pass(pixels, tmp, w, h, radius, 1, w);
            pass(tmp, pixels, h, w, radius, w, 1);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * One box pass over `lines` lines of `len` pixels each: `step` moves along a line and
     * `lineStep` from one line to the next.
     */
    private static void pass(int[] in, int[] out, int len, int lines, int radius, int step, int lineStep) {
        int window = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            long a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[base + clamp(i, len) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                out[base + i * step] = (int) (a / window) << 24 | (int) (r / window) << 16
                        | (int) (g / window) << 8 | (int) (b / window);
                int leaving = in[base + clamp(i - radius, len) * step];
                int entering = in[base + clamp(i + radius + 1, len) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }
}
