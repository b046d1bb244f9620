/*
 * Holds one recorded paint step: the mode, the size ratio and, depending on which constructor
 * built it, a matrix with a path and colour, brush points, or pattern points with their resource
 * ids. Each constructor copies what it is given: Matrix and Path through their copy constructors,
 * lists into new ArrayLists, and the id array by clone. Later changes to the caller's containers
 * therefore do not alter the step, though the point objects inside the lists are shared.
 */
package com.brivazo.transformer.edit.paint;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Point;

import com.brivazo.transformer.edit.paint.PaintView.PAINTMODE;

import java.util.ArrayList;

public class PaintStep {


    public PAINTMODE mPaintMode;
    public float mSizeRatio;
    public Matrix mScaleMatrix;

    // used in painter mode
    public ArrayList<BrushPoint> mBrushPoints;
    public int mBrushResId;

    // used in color mode
    public Path mDrawPath;
    public int mPaintColor;

    // used in pattern mode
    public ArrayList<PatternPoint> mPatternPoints;
    public int[] mPatternResIds;

    /**
     * Fields used by the other constructors are left null or 0.
     */
    public PaintStep(PAINTMODE mPaintMode, float mSizeRatio, Matrix matrix, Path drawPath, int paintColor) {
        this.mPaintMode = mPaintMode;
        this.mSizeRatio = mSizeRatio;
        this.mScaleMatrix = new Matrix(matrix);
        this.mDrawPath = new Path(drawPath);
        mPaintColor = paintColor;
    }

    public PaintStep(PAINTMODE mPaintMode, float mSizeRatio,Matrix matrix, ArrayList<BrushPoint> brushPoints, int brushResId){
        this.mPaintMode = mPaintMode;
        this.mSizeRatio = mSizeRatio;
        this.mScaleMatrix = new Matrix(matrix);
        this.mBrushPoints = new ArrayList<BrushPoint>(brushPoints);
        this.mBrushResId = brushResId;
    }

    /**
     * Unlike the other brush-point constructor, this one leaves mScaleMatrix null and mBrushResId
     * at 0.
     */
    public PaintStep(PAINTMODE mPaintMode, float mSizeRatio, ArrayList<BrushPoint> brushPoints) {
        this.mPaintMode = mPaintMode;
        this.mSizeRatio = mSizeRatio;
        this.mBrushPoints = new ArrayList<BrushPoint>(brushPoints);
    }

    /**
     * No matrix is stored here either, so mScaleMatrix stays null.
     */
    public PaintStep(PAINTMODE mPaintMode, float mSizeRatio, ArrayList<PatternPoint> patternPoints, int[] patternResIds) {
        this.mPaintMode = mPaintMode;
        this.mSizeRatio = mSizeRatio;
        this.mPatternPoints = new ArrayList<PatternPoint>(patternPoints);
        this.mPatternResIds = patternResIds.clone();
    }

    public static class PatternPoint {
        public Point mPoint;
        public int mPatternIndex;

        public PatternPoint(Point point, int index) {
            mPoint = point;
            mPatternIndex = index;
        }
    }

    public static class BrushPoint {
        public Point mPoint;
        public float mBrushAngle;
        public int mBrushColor;

        /**
         * Delegates to the two-argument constructor first, so mPoint and mBrushColor are set
         * before the angle; that other constructor leaves the angle at 0.
         */
        public BrushPoint(float mBrushAngle, Point mPoint, int color) {
            this(mPoint, color);
            this.mBrushAngle = mBrushAngle;
        }

        public BrushPoint(Point mPoint, int color) {
            this.mPoint = mPoint;
            mBrushColor = color;
        }
    }
}
