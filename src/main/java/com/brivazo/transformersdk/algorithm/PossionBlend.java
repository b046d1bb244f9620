/*
 * Blends a square patch of side 2*radius+1 into a destination bitmap around a given point by
 * solving a discrete Poisson equation for each RGB channel. possionBlend picks a nearby region
 * with the lowest color variance and builds the right-hand side mB from source gradients inside
 * the patch and destination pixels just outside it. It then runs over-relaxed Gauss-Seidel sweeps
 * in iteration until getError's residual norm falls to 1 or the sweep cap is reached, and
 * updateImage writes the clamped result back. mRadius and the three float grids are set up by
 * possionBlend and shared with the private helpers, so those helpers only work after it has
 * allocated them.
 */
package com.brivazo.transformersdk.algorithm;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.Log;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * 泊松融图差异区域
 */

public class PossionBlend {
    private int mPixelCount;
    private int mRadius;
    /**
     * Current solution for each cell and channel, indexed [x offset + radius][y offset +
     * radius][channel]; it starts at zero because new float arrays are zero-filled.
     */
    private float mMiddlePixelValue[][][];
    /**
     * Right-hand side for each cell and channel, made of boundary pixel values plus source
     * gradients and fixed for the whole solve.
     */
    private float mB[][][];
    /**
     * Value a cell held before its latest update, used by the over-relaxation step.
     */
    private float mPreviousPixelValue[][][];
    /**
     * The four neighbour offsets {dx, dy}, in the order left, right, up, down.
     */
    int diffPixel[][] = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};

    public PossionBlend() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    /**
     * Returns the sum of squared deviations from the channel means over the (2*radius+1)^2 window,
     * added across red, green and blue and not divided by the pixel count; alpha is ignored and
     * the means are truncated integers. For radius 1 the window has 9 pixels, so red values
     * summing to 905 give a mean of 100.
     */
    private int getVarianceOfRegion(Bitmap curBitmap, Point curPosition, int radius) {
        int rRedValue = 0;
        int rGreenValue = 0;
        int rBlueValue = 0;

        for (int u = -radius; u <= radius; u++) {
            for (int v = -radius; v <= radius; v++) {
                int curPixel = curBitmap.getPixel(curPosition.x + u, curPosition.y + v);

                int r = (curPixel & 0x00ff0000) >> 16;
                int g = (curPixel & 0x0000ff00) >> 8;
                int b = (curPixel & 0x000000ff) >> 0;

                rRedValue += r;
                rGreenValue += g;
                rBlueValue += b;
            }
        }

        int meanRedValue = rRedValue / ((2 * radius + 1) * (2 * radius + 1));
        int meanGreenValue = rGreenValue / ((2 * radius + 1) * (2 * radius + 1));
        int meanBlueValue = rBlueValue / ((2 * radius + 1) * (2 * radius + 1));

        rRedValue = 0;
        rGreenValue = 0;
        rBlueValue = 0;

        for (int u = -radius; u <= radius; u++) {
            for (int v = -radius; v <= radius; v++) {
                int curPixel = curBitmap.getPixel(curPosition.x + u, curPosition.y + v);

                int r = (curPixel & 0x00ff0000) >> 16;
                int g = (curPixel & 0x0000ff00) >> 8;
                int b = (curPixel & 0x000000ff) >> 0;

                rRedValue += (r - meanRedValue) * (r - meanRedValue);
                rGreenValue += (g - meanGreenValue) * (g - meanGreenValue);
                rBlueValue += (b - meanBlueValue) * (b - meanBlueValue);
            }
        }
        return rRedValue + rGreenValue + rBlueValue;
    }

    /**
     * Tries four windows centered 2*radius away to the left, right, above and below, and returns
     * the center of the one with the least variance; on a tie the earlier one in that order wins.
     * Each candidate window overlaps the patch only in its outermost row or column.
     */
    private Point getBlendRegion(Bitmap curBitmap, Point curPosition, int radius) {
        Point[] testPos = new Point[4];
        testPos[0] = new Point(curPosition.x - radius * 2, curPosition.y);
        testPos[1] = new Point(curPosition.x + radius * 2, curPosition.y);
        testPos[2] = new Point(curPosition.x, curPosition.y - radius * 2);
        testPos[3] = new Point(curPosition.x, curPosition.y + 2 * radius);
        int variance[] = new int[4];
        for (int i = 0; i < 4; i++) {
            variance[i] = getVarianceOfRegion(curBitmap, testPos[i], radius);
        }

        int minVariance = Math.min(Math.min(Math.min(variance[0], variance[1]),
                variance[2]), variance[3]);
        for (int i = 0; i < 4; i++) {
            if (minVariance == variance[i]) {
                return testPos[i];
            }
        }
        return testPos[0];
    }

    public boolean possionBlend(Bitmap dstBitmap, Bitmap srcBitmap,
                                Point dstPoint, int radius, int threshold) {
        mRadius = radius;
        int dstWidth = dstBitmap.getWidth();
        int dstHeight = dstBitmap.getHeight();

        // The farthest candidate window reaches 3*radius from dstPoint, and the boundary ring one
        // pixel more, so the point must lie at least 3*radius+1 from every edge. With radius 5 on
        // a 100-pixel-wide bitmap, x must be between 16 and 84.
        if (dstPoint.x + 3 * radius + 1 > dstWidth
                || dstPoint.x - 3 * radius - 1 < 0
                || dstPoint.y + 3 * radius + 1 > dstHeight
                || dstPoint.y - 3 * radius - 1 < 0)
            return false;


        // The region is chosen by variance measured in dstBitmap, but its pixels are then read
        // from srcBitmap at the same coordinates, so srcBitmap must contain srcPoint plus or minus
        // radius.
        Point srcPoint = getBlendRegion(dstBitmap, dstPoint, radius);
        mB = null;
        mMiddlePixelValue = null;
        mPixelCount = 2 * radius + 1;


        // The grids are created fresh on every call, so the solution grid starts from all zeros.
        mB = new float[2 * radius + 1][2 * radius + 1][3];
        mMiddlePixelValue = new float[2 * radius + 1][2 * radius + 1][3];
        mPreviousPixelValue = new float[2 * radius + 1][2 * radius + 1][3];

        for (int u = -radius; u <= radius; u++) {
            for (int v = -radius; v <= radius; v++) {
                int curSrcPixel = srcBitmap.getPixel(srcPoint.x + u, srcPoint.y + v);

                int r = (curSrcPixel & 0x00ff0000) >> 16;
                int g = (curSrcPixel & 0x0000ff00) >> 8;
                int b = (curSrcPixel & 0x000000ff) >> 0;
                mB[u + radius][v + radius][0] = 0;
                mB[u + radius][v + radius][1] = 0;
                mB[u + radius][v + radius][2] = 0;
                // Each neighbour adds one term. A neighbour outside the patch adds a fixed
                // destination pixel; one inside adds the source difference between this pixel and
                // that neighbour. A corner cell therefore gets two boundary values and two
                // gradient terms.
                for (int i = 0; i < 4; i++) {
                    int tmpU = u + diffPixel[i][0];
                    int tmpV = v + diffPixel[i][1];
                    if (tmpU < -radius || tmpV < -radius || tmpU > radius || tmpV > radius) {
                        // outside the region: use the destination's boundary pixel
                        int boundaryPixel = dstBitmap.getPixel(tmpU + dstPoint.x, tmpV + dstPoint.y);
                        mB[u + radius][v + radius][0] += (boundaryPixel & 0x00ff0000) >> 16;
                        mB[u + radius][v + radius][1] += (boundaryPixel & 0x0000ff00) >> 8;
                        mB[u + radius][v + radius][2] += (boundaryPixel & 0x000000ff) >> 0;
                    } else {
                        // inside the region: add the source gradient
                        int curDstPixel = srcBitmap.getPixel(tmpU + srcPoint.x, tmpV + srcPoint.y);
                        mB[u + radius][v + radius][0] += r - ((curDstPixel & 0x00ff0000) >> 16);
                        mB[u + radius][v + radius][1] += g - ((curDstPixel & 0x0000ff00) >> 8);
                        mB[u + radius][v + radius][2] += b - ((curDstPixel & 0x000000ff) >> 0);
                    }
                }
            }
        }

        // The error is measured before each sweep. The loop therefore always runs at least one
        // sweep, and stops after the sweep that followed an error of at most 1, or after threshold
        // sweeps.
        int loop = 0;
        float curError = Float.MAX_VALUE;
        do {
            curError = getError();
            Log.d("wraith", Float.toString(curError));
            iteration();
            loop++;
        } while (curError > 1 && loop < threshold);

        updateImage(dstBitmap, dstPoint);
        return true;
    }

    /**
     * One in-place sweep over the patch. Each cell's target is mB plus its in-patch neighbour
     * values, divided by 4; neighbours earlier in the sweep already hold their new values.
     * Neighbours outside the patch are skipped because their values are already folded into mB.
     */
    private void iteration() {
        for (int u = -mRadius; u <= mRadius; u++) {
            for (int v = -mRadius; v <= mRadius; v++) {
                int curU = u + mRadius;
                int curV = v + mRadius;
                for (int i = 0; i < 3; i++) {
                    mPreviousPixelValue[curU][curV][i] = mMiddlePixelValue[curU][curV][i];
                    mMiddlePixelValue[curU][curV][i] = mB[curU][curV][i];
                    for (int k = 0; k < 4; k++) {
                        if (u + diffPixel[k][0] < -mRadius ||
                                u + diffPixel[k][0] > mRadius ||
                                v + diffPixel[k][1] > mRadius ||
                                v + diffPixel[k][1] < -mRadius) {
                            continue;
                        }
                        mMiddlePixelValue[curU][curV][i] += mMiddlePixelValue[diffPixel[k][0] + curU][diffPixel[k][1] + curV][i];
                    }
                    // Over-relaxation with factor 1.9: an old value of 100 and a Gauss-Seidel
                    // value of 110 give 100 + 1.9 * 10 = 119.
                    mMiddlePixelValue[curU][curV][i] = mPreviousPixelValue[curU][curV][i] + 1.9f * (mMiddlePixelValue[curU][curV][i] / 4.0f - mPreviousPixelValue[curU][curV][i]);
                }
            }
        }
    }

    /**
     * Returns the Euclidean norm, over all channels, of the residual mB + neighbour sum - 4 *
     * value. Only interior cells are checked, since the outer ring's neighbours lie outside the
     * grids; for radius 0 nothing is checked and the error is 0.
     */
    private float getError() {
        float rError = 0;
        for (int u = -mRadius + 1; u <= mRadius - 1; u++) {
            for (int v = -mRadius + 1; v <= mRadius - 1; v++) {
                int curU = u + mRadius;
                int curV = v + mRadius;
                float tmpError[] = new float[3];
                for (int i = 0; i < 3; i++) {
                    tmpError[i] = mB[curU][curV][i];
                    for (int k = 0; k < 4; k++) {
                        tmpError[i] += mMiddlePixelValue[diffPixel[k][0] + curU][diffPixel[k][1] + curV][i];
                    }
                    tmpError[i] -= (4 * mMiddlePixelValue[curU][curV][i]);
                }
                rError += (tmpError[0] * tmpError[0] + tmpError[1] * tmpError[1] + tmpError[2] * tmpError[2]);
            }
        }
        return (float) Math.sqrt(rError);
    }

    /**
     * Rounds each solved value, clamps it to 0..255 and writes a fully opaque pixel, so 260.4
     * becomes 255 and -3.2 becomes 0; the destination's alpha in the patch is replaced.
     */
    private void updateImage(Bitmap dstBitmap, Point dstPoint) {
        for (int u = -mRadius; u <= mRadius; u++) {
            for (int v = -mRadius; v <= mRadius; v++) {
                int r = Math.round(mMiddlePixelValue[mRadius + u][mRadius + v][0]);
                int g = Math.round(mMiddlePixelValue[mRadius + u][mRadius + v][1]);
                int b = Math.round(mMiddlePixelValue[mRadius + u][mRadius + v][2]);

                int color = ((0xff) << 24) | ((Math.max(Math.min(r, 255), 0) << 16) & 0x00ff0000)
                        | ((Math.max(Math.min(g, 255), 0) << 8) & 0x0000ff00)
                        | ((Math.max(Math.min(b, 255), 0) << 0) & 0x000000ff);
                dstBitmap.setPixel(dstPoint.x + u, dstPoint.y + v, color);
            }
        }
    }
}
