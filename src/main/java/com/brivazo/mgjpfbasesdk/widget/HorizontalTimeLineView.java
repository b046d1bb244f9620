/*
 * Draws a horizontal row of evenly stepped dots joined by bars, with up to three rows of captions
 * centered under or above each dot and an optional character inside each dot. Dots and bars up to
 * mCurrentSelection use the selected colors and the rest use the normal colors. onMeasure turns
 * the chosen LayoutStrategy into mDotWidth, mLineWidth and mLeft, and sets the vertical offsets
 * that onDraw then reads, so a layout pass must run before drawing. Two animations can run: an
 * IAnimator that moves and fades dots over mTotalDuration, redrawn frame by frame from onDraw, and
 * a 300 ms ObjectAnimator that grows or shrinks the selected bar after setSelection.
 */
package com.brivazo.mgjpfbasesdk.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

import com.belvitix.customer.R;
import com.brivazo.mgjpfbasesdk.utils.ThemeAttributeResolver;
import com.brivazo.mgjpfcommon.utils.ResUtils;

/**
 * A timeline view
 * <p/>
 * HTimeLineView is highly customizable.
 * It has following customizable configurable variables:
 * <p/>
 * - Number of dots
 * - Height and Width of line
 * - Height and width of Dots
 * - Color of line/dots
 * - Color band on dots text
 * - Color on text
 * - Size on text
 * - Distance between text and line..
 * <p/>
 * TimeLineView could be configured with different kind of strategies, they are located in {@link LayoutStrategy}, The meaning of the strategy are as follows:
 * - {@link LayoutStrategy#AVERAGE_SHARE} Dot and line share the available width equally.
 * - {@link LayoutStrategy#LOCK_WEIGHT} Dot and line width will be calculated according to the expected weights.
 * - {@link LayoutStrategy#LOCK_DOT} lock dot width or height as well as its margin.
 * - {@link LayoutStrategy#LOCK_LINE} lock line width or height as well as its margin.
 * <p/>
 * 注意：每个圈下面的文字，不可能太长，否额两个圈之间出现文字重叠会不美观
 */
public class HorizontalTimeLineView extends View {
    private int mLineColorNormal = 0xFF888888;
    private int mLineColorSelected = 0xFF000000;

    private int mDotColorNormal = 0xFF888888;
    private int mDotColorSelected = 0xFF000000;

    private int mDotTextColorNormal = 0xFFFFFFFF;
    private int mDotTextColorSelected = 0xFF888888;

    private int mTextColorNormal = 0xFF888888;
    private int mTextColorSelected = 0xFF000000;

    private int mDotWidth;
    private int mDotWeight;
    private int mDotTextSize;
    private int mDotTextMargin;
    private CharSequence[] mTextArray;
    private CharSequence[] mSecondRowTexts;
    /**
     * DEFAULT_TEXT_SIZE is a compile-time constant, so this default is 30 even though the constant
     * is declared further down.
     */
    private int mSecondRowTextSize = DEFAULT_TEXT_SIZE * 3;
    private int mSecondRowTextColor = 0xFF888888;

    private CharSequence[] mThirdRowTexts;
    /**
     * Field initializers run in order, so the third row starts at the second row's default of 30.
     */
    private int mThirdRowTextSize = mSecondRowTextSize;
    private int mThirdRowTextColor = 0xFF888888;

    /**
     * Vertical gap added before the second caption row, and one and a half times before the third;
     * set to 10dp in init.
     */
    private int rowTwoPaddingHeight = 0;

    private int mTextSize;
    private char[] mDotTextArray;

    private int mTextMargin;
    private int mLineWidth;
    private int mLineWeight;
    private int mLineHeight;

    /**
     * Dots with index up to and including this value count as selected, and so does the bar
     * leading into each of them.
     */
    private int mCurrentSelection;
    /**
     * X of the first dot's left edge, including left padding; set as a side effect of
     * recalculateWidth during measure.
     */
    private int mLeft;
    private int mTextTop;
    private int mLineTop;
    private int mDotTop;
    private int mDotCount;

    private Paint mPaint;
    private LayoutStrategy mLayoutStrategy = LayoutStrategy.LOCK_DOT;
    private TextLocation mTextLocation = TextLocation.BELOW;

    //动画显示相关
    private long mLastDrawTime;
    /**
     * Milliseconds since mLastDrawTime, clamped to mTotalDuration in onDraw and passed to the
     * IAnimator.
     */
    private int mPassedTime;
    private int mTotalDuration = DEFAULT_DURATION;
    private IAnimator mAnimator;
    private AnimationState mAnimationState = AnimationState.UN_DRAW;

    private boolean mShouldAnimateProgress;
    /**
     * Fraction from 0 to 1 of the selected bar drawn by drawAnimation; driven by
     * PROGRESS_PROPERTY.
     */
    private float mAnimationProgress;
    private LineAnimationDirection mLineAnimationDirection = LineAnimationDirection.FORWARD;
    /**
     * Lets ObjectAnimator read and write mAnimationProgress; the setter also calls invalidate, so
     * each animated value triggers a redraw.
     */
    private static final Property<HorizontalTimeLineView, Float> PROGRESS_PROPERTY = new Property<HorizontalTimeLineView, Float>(Float.class, "progressProperty") {
        @Override
        public Float get(HorizontalTimeLineView object) {
            return object.getAnimationProgress();
        }

        @Override
        public void set(HorizontalTimeLineView object, Float value) {
            object.setAnimationProgress(value);
        }
    };

    /**
     * DRAW keeps onDraw invalidating while the IAnimator runs; once the time is clamped, DRAW_LAST
     * allows one more frame at the final time, then UN_DRAW stops the loop.
     */
    enum AnimationState {
        DRAW, DRAW_LAST, UN_DRAW
    }

    public enum LayoutStrategy {
        AVERAGE_SHARE, LOCK_WEIGHT, LOCK_DOT, LOCK_LINE
    }

    public enum TextLocation {
        ABOVE, BELOW
    }


    private static final int DEFAULT_LINE_HEIGHT = 5;
    private static final int DEFAULT_DOT_WIDTH = 30;
    private static final int DEFAULT_LINE_WIDTH = 30;
    private static final int DEFAULT_TEXT_SIZE = 10;
    private static final int DEFAULT_DURATION = 700;

    /**
     * applyConfig runs before init and does not touch mPaint, so this order is safe.
     * setWillNotDraw(false) makes sure onDraw is called for this View.
     */
    public HorizontalTimeLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        applyConfig(context, attrs);
        init();

        setWillNotDraw(false);
    }

    public HorizontalTimeLineView(Context context) {
        // With no AttributeSet, applyConfig sets nothing, so sizes stay 0 and mDotCount stays 0
        // until the setters are used.
        this(context, null);
    }

    public HorizontalTimeLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        rowTwoPaddingHeight = ResUtils.dp2Px(10.0F);
    }

    private void applyConfig(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.HorizontalTimeLineView);

            mLineColorNormal = attributes.getColor(R.styleable.HorizontalTimeLineView_lineColorNormal, 0xFF888888);
            mLineColorSelected = attributes.getColor(R.styleable.HorizontalTimeLineView_lineColorSelected, 0xFF000000);
            mDotColorNormal = attributes.getColor(R.styleable.HorizontalTimeLineView_dotColorNormal, 0xFF888888);
            mDotColorSelected = attributes.getColor(R.styleable.HorizontalTimeLineView_dotColorSelected, 0xFF000000);
            mTextColorNormal = attributes.getColor(R.styleable.HorizontalTimeLineView_htlv_textColorNormal, 0xFF888888);
            mTextColorSelected = attributes.getColor(R.styleable.HorizontalTimeLineView_htlv_textColorSelected, 0xFF000000);
            mDotTextColorNormal = attributes.getColor(R.styleable.HorizontalTimeLineView_dotTextColorNormal, 0xFFFFFFFF);
            mDotTextColorSelected = attributes.getColor(R.styleable.HorizontalTimeLineView_dotTextColorSelected, 0xFF888888);

            mShouldAnimateProgress = attributes.getBoolean(R.styleable.HorizontalTimeLineView_showProgressAnimation, false);

            // The integer attribute is used directly as an index into values(), so it must lie in
            // 0..3; when the attribute is absent, LOCK_DOT is the default.
            mLayoutStrategy = LayoutStrategy.values()[attributes.getInt(R.styleable.HorizontalTimeLineView_layoutStrategy, LayoutStrategy.LOCK_DOT.ordinal())];
            mTextLocation = TextLocation.values()[attributes.getInt(R.styleable.HorizontalTimeLineView_textLocation, TextLocation.BELOW.ordinal())];
            // AVERAGE_SHARE is LOCK_WEIGHT with both weights forced to 1. These weights are only
            // set here, so the setters must supply them when the view is built in code.
            if (mLayoutStrategy == LayoutStrategy.AVERAGE_SHARE) {
                mLineWeight = 1;
                mDotWeight = 1;
            } else if (mLayoutStrategy == LayoutStrategy.LOCK_WEIGHT) {
                mLineWeight = attributes.getInt(R.styleable.HorizontalTimeLineView_htvLineWeight, 1);
                mDotWeight = attributes.getInt(R.styleable.HorizontalTimeLineView_dotWeight, 1);
            } else {
                // Only the locked dimension is read; the other one is computed from the measured
                // width in calculateDotAndLineDependsStrategy.
                if (mLayoutStrategy == LayoutStrategy.LOCK_DOT) {
                    mDotWidth = (int) attributes.getDimension(R.styleable.HorizontalTimeLineView_dotWidth, DEFAULT_DOT_WIDTH);
                } else {
                    mLineWidth = (int) attributes.getDimension(R.styleable.HorizontalTimeLineView_htvLineWidth, DEFAULT_LINE_WIDTH);
                }
            }

            mLineHeight = (int) attributes.getDimension(R.styleable.HorizontalTimeLineView_htvLineHeight, DEFAULT_LINE_HEIGHT);
            mTextSize = (int) attributes.getDimension(R.styleable.HorizontalTimeLineView_htlv_textSize, DEFAULT_TEXT_SIZE);
            mTextMargin = (int) attributes.getDimension(R.styleable.HorizontalTimeLineView_textMargin, 0);
            mDotTextMargin = (int) attributes.getDimension(R.styleable.HorizontalTimeLineView_dotTextMargin, 0);
            mDotCount = attributes.getInt(R.styleable.HorizontalTimeLineView_dotCount, 1);

            attributes.recycle();

            //支持主题属性覆盖颜色
            ThemeAttributeResolver res = new ThemeAttributeResolver(getContext().getTheme());
            // This runs after recycle and receives the XML-derived colors; the results replace
            // them, so matching theme attributes override the layout attributes.
            mDotColorNormal = res.resolveColorAttribute(R.attr.pf_timeline_dot_unselected_color, mDotColorNormal);
            mDotColorSelected = res.resolveColorAttribute(R.attr.pf_timeline_dot_selected_color, mDotColorSelected);
            mDotTextColorNormal = res.resolveColorAttribute(R.attr.pf_timeline_dot_text_unselected_color, mDotTextColorNormal);
            mDotTextColorSelected = res.resolveColorAttribute(R.attr.pf_timeline_dot_text_selected_color, mDotTextColorSelected);
            mTextColorNormal = res.resolveColorAttribute(R.attr.pf_timeline_text_unselected_color, mTextColorNormal);
            mTextColorSelected = res.resolveColorAttribute(R.attr.pf_timeline_text_selected_color, mTextColorSelected);
            mLineColorNormal = res.resolveColorAttribute(R.attr.pf_timeline_line_unselected_color, mLineColorNormal);
            mLineColorSelected = res.resolveColorAttribute(R.attr.pf_timeline_line_selected_color, mLineColorSelected);
        }
    }

    /**
     * Like the other setters, this only stores the value without requestLayout or invalidate, so
     * it takes effect at the next measure and draw.
     */
    public void setDotCount(int count) {
        mDotCount = count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // This must run first, because the height and width checks below and mDotTextSize all read
        // the freshly computed mDotWidth and mLineWidth.
        calculateDotAndLineDependsStrategy(width);

        int calculateHeight = calculateHeightNeeded();
        int calculateWidth = calculateWidthNeeded();

        //设置文字高度和最大宽度
        mDotTextSize = mDotWidth - mDotTextMargin * 2;

        //调整line和dot的top height
        if (mTextLocation == TextLocation.ABOVE) {
            mTextTop = getPaddingTop();
            int topOfNode = getPaddingTop() + mTextSize + mTextMargin;
            if (mLineHeight < mDotWidth) {
                mLineTop = topOfNode + (mDotWidth - mLineHeight) / 2;
                mDotTop = topOfNode;
            } else {
                mLineTop = topOfNode;
                mDotTop = topOfNode + (mLineHeight - mDotWidth) / 2;
            }
        } else {
            // With the text below, whichever is taller of the dot and the bar sits at the top
            // padding and the other is centered on it. The text starts below the taller one plus
            // mTextMargin.
            if (mLineHeight < mDotWidth) {
                mLineTop = getPaddingTop() + (mDotWidth - mLineHeight) / 2;
                mDotTop = getPaddingTop();
            } else {
                mLineTop = getPaddingTop();
                mDotTop = getPaddingTop() + (mLineHeight - mDotWidth) / 2;
            }
            mTextTop = getPaddingTop() + Math.max(mLineHeight, mDotWidth) + mTextMargin;
        }

        // The spec is only replaced when the offered size is smaller than needed. It then becomes
        // EXACTLY the needed size, which also covers UNSPECIFIED specs that report size 0.
        if (height < calculateHeight) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(calculateHeight, MeasureSpec.EXACTLY);
        }

        if (width < calculateWidth) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(calculateWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 根据不同的策略，重新计算DotWidth和LineWidth
     */
    private void calculateDotAndLineDependsStrategy(int totalWidth) {
        //去除首尾文字居中占用的宽度后的可用宽度
        int extraWidth;

        //控件真实的绘制宽度
        totalWidth = totalWidth - getPaddingLeft() - getPaddingRight();
        int firstColWidth = 0;
        int lastColWidth = 0;
        if (mTextArray != null && mTextArray.length != 0) {
            mTextArray[0].toString();
            mPaint.setTextSize(mTextSize);
            firstColWidth = getFirstColumnTextWidth();
            lastColWidth = getLastColumnTextWidth();
        }

        if (mLayoutStrategy == LayoutStrategy.AVERAGE_SHARE || mLayoutStrategy == LayoutStrategy.LOCK_WEIGHT) {
            // Both sizes are first set to one weight unit to estimate how far the edge captions
            // overhang, and then the unit is recomputed from the reduced width. With 3 dots and
            // weights of 1, allWeights is 5 and 500 px gives 100. A first caption of 140 px
            // removes 20 and a last caption of 120 px removes 10, leaving 470 / 5 = 94.
            int allWeights = mDotCount * mDotWeight + (mDotCount - 1) * mLineWeight;
            int commonWeight = totalWidth / allWeights;
            mDotWidth = mLineWidth = commonWeight;
            extraWidth = recalculateWidth(totalWidth, mDotWidth, firstColWidth, lastColWidth);
            mDotWidth = mLineWidth = extraWidth / allWeights;
        } else {
            if (mLayoutStrategy == LayoutStrategy.LOCK_DOT) {
                // Worked example with 4 dots 30 wide in 500px: first text 60 gives 500 - 15 = 485,
                // last text 40 gives 485 - 5 = 480, and each of the 3 lines is (480 - 120) / 3 =
                // 120. A single dot has no line.
                extraWidth = recalculateWidth(totalWidth, mDotWidth, firstColWidth, lastColWidth);
                mLineWidth = mDotCount > 1 ? (extraWidth - mDotCount * mDotWidth) / (mDotCount - 1) : 0;
            } else {
                //todo 小于单个文本的距离
                mDotWidth = (totalWidth - (mDotCount - 1) * mLineWidth) / mDotCount;
                extraWidth = recalculateWidth(totalWidth, mDotWidth, firstColWidth, lastColWidth);
                mDotWidth = (extraWidth - (mDotCount - 1) * mLineWidth) / mDotCount;
            }
        }
    }

    /**
     * 为了美观考虑，总文字宽度必须小于等于控制宽度，否则会影响布局，这里最后一列文字宽度取所对应的列展示的文字中相对布局最宽的
     */
    private int getLastColumnTextWidth() {
        // Index mDotCount - 1 picks the caption under the last dot. Rows that are shorter or null
        // give 0 through getTextLengthFromArrayAtIndex.
        int lastRawTextWidth = getTextLengthFromArrayAtIndex(mTextArray, mDotCount - 1, mTextSize);
        int lastSecondRowTextWidth = getTextLengthFromArrayAtIndex(mSecondRowTexts, mDotCount - 1, mSecondRowTextSize);
        int lastThirdRawTextWidth = getTextLengthFromArrayAtIndex(mThirdRowTexts, mDotCount - 1, mThirdRowTextSize);
        return Math.max(Math.max(lastRawTextWidth, lastSecondRowTextWidth), lastThirdRawTextWidth);
    }


    /**
     * Widest caption in any of the three rows under the first dot, used to reserve room at the
     * left edge.
     */
    private int getFirstColumnTextWidth() {
        int firstRawWidth = getTextLengthFromArrayAtIndex(mTextArray, 0, mTextSize);
        int secondRowWidth = getTextLengthFromArrayAtIndex(mSecondRowTexts, 0, mSecondRowTextSize);
        int thirdRowWidth = getTextLengthFromArrayAtIndex(mThirdRowTexts, 0, mThirdRowTextSize);
        return Math.max(Math.max(firstRawWidth, secondRowWidth), thirdRowWidth);
    }

    /**
     * Returns 0 when the array is null or too short for the index. Otherwise it measures with the
     * paint set to the given size, which leaves mPaint's text size changed.
     */
    private int getTextLengthFromArrayAtIndex(CharSequence[] wholeText, int index, int textSize) {
        if (wholeText != null && wholeText.length > index) {
            String text = wholeText[index].toString();

            mPaint.setTextSize(textSize);
            return (int) mPaint.measureText(text);
        }
        return 0;
    }

    /**
     * When an edge caption is wider than a dot, half of the excess would spill outside the content
     * area. That half is removed from the usable width, and for the first caption it also shifts
     * mLeft right. With dot 100 and first caption 140, mLeft becomes padding + 20.
     */
    private int recalculateWidth(int totalWidth, int dotWidth, int firstColWidth, int lastColWidth) {
        int extraWidth;//首尾文字比圆点宽时，扣除其超出圆点的一半宽度
        if (dotWidth < firstColWidth) {
            int extraSpace = (firstColWidth - dotWidth) / 2;
            extraWidth = totalWidth - extraSpace;
            mLeft = extraSpace + getPaddingLeft();
        } else {
            extraWidth = totalWidth;
            mLeft = getPaddingLeft();
        }

        if (dotWidth < lastColWidth) {
            extraWidth = extraWidth - (lastColWidth - dotWidth) / 2;
        }
        return extraWidth;
    }

    /**
     * Padding, plus the taller of the dot and the bar, plus the margin and the first caption row's
     * text size. For example, 30 + 4 + 10 = 44 px with no padding.
     */
    private int calculateHeightNeeded() {
        return getPaddingTop() + getPaddingBottom() + Math.max(mDotWidth, mLineHeight) + mTextMargin + mTextSize;
    }

    /**
     * Width of all dots plus the gaps between them. For example, 4 dots of 30 px and 3 lines of
     * 120 px need 480 px plus padding.
     */
    private int calculateWidthNeeded() {
        return getPaddingLeft() + getPaddingRight() + (mDotWidth * mDotCount + mLineWidth * (mDotCount - 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero mLastDrawTime marks the start of timing, so the first frame after construction or
        // playAnimation sets the reference time.
        if (mLastDrawTime == 0) {
            mLastDrawTime = System.currentTimeMillis();
        }
        mPassedTime = (int) (System.currentTimeMillis() - mLastDrawTime);
        // Past the duration, the time is held at its end value and the state moves down one step
        // per frame, giving one final frame at full time before redraws stop.
        if (mPassedTime > mTotalDuration) {
            mPassedTime = mTotalDuration;
            if (mAnimationState == AnimationState.DRAW) {
                mAnimationState = AnimationState.DRAW_LAST;
            } else if (mAnimationState == AnimationState.DRAW_LAST) {
                mAnimationState = AnimationState.UN_DRAW;
            }
        }
        //Draw lines, dots and texts
        for (int i = 0; i < mDotCount; i++) {
            drawLine(i, canvas);
            drawDotAndText(i, canvas);
        }
        if (mAnimationState != AnimationState.UN_DRAW) {
            invalidate();
        }
    }

    /**
     * Position in units of step, where step is the dot width plus the line width. With no
     * animator, dot i rests at slot i.
     */
    private float getAnimatedOffsetX(int index) {
        if (mAnimator == null) {
            return index;
        }
        return mAnimator.calculateDotOffsetX(index, mDotCount, mPassedTime, mTotalDuration);
    }

    /**
     * The animator's value is clamped to 0..255 before it is used as an alpha; with no animator
     * every element is fully opaque.
     */
    private int getAnimatedAlpha(int index) {
        int alpha = 0xFF;
        if (mAnimator != null) {
            alpha = mAnimator.calculateDotAlpha(index, mDotCount, mPassedTime, mTotalDuration);
            if (alpha < 0) {
                alpha = 0;
            } else if (alpha > 0xFF) {
                alpha = 0xFF;
            }
        }
        return alpha;
    }

    private void drawLine(int index, Canvas canvas) {
        if (index < 0 || index >= mDotCount) {
            return;
        }
        // Bar i spans from the left edge of dot i to the left edge of dot i + 1, so its rectangle
        // is step wide at rest and is partly hidden under both dots.
        int previousIndex = index;
        int nextIndex = previousIndex + 1;

        int step = mDotWidth + mLineWidth;
        int alpha = getAnimatedAlpha(previousIndex);
        int width;

        float previousDotOff = getAnimatedOffsetX(previousIndex);
        float currentDotOff = getAnimatedOffsetX(nextIndex);

        int startOff = (int) (step * previousDotOff + mLeft);
        int endOff = (int) (step * currentDotOff + mLeft);
        width = Math.abs(endOff - startOff);
        // Skipped when an animation has moved two neighbouring dots closer than one dot width, so
        // no bar shows between overlapping dots.
        if (width < mDotWidth) {
            return;
        }

        if (mShouldAnimateProgress) {
            drawAnimation(index, canvas, nextIndex, step, alpha, startOff, endOff, width);
        } else {
            if (nextIndex < mDotCount) {
                int color = mLineColorNormal;
                // The bar leading into a dot shares that dot's selected state. With selection 2,
                // bars 0 and 1 use the selected color.
                if (nextIndex <= mCurrentSelection) {
                    color = mLineColorSelected;
                }
                mPaint.setColor(convertColor(alpha, color));
                canvas.drawRect(
                        Math.min(startOff, endOff),
                        mLineTop,
                        Math.min(startOff, endOff) + width,
                        mLineTop + mLineHeight,
                        mPaint);
            }
        }
    }

    /**
     * The base bar is drawn first, then the selected-color progress bar over it. Forward, the bar
     * into the new selection grows from the left as mAnimationProgress rises from 0 to 1.
     */
    private void drawAnimation(int index, Canvas canvas, int nextIndex, int step, int alpha, int startOff, int endOff, int width) {
        if (nextIndex < mDotCount) {//最后一个点后面不画线
            if (nextIndex < mCurrentSelection) {//左侧为选中颜色
                mPaint.setColor(convertColor(alpha, mLineColorSelected));
            } else if (nextIndex == mCurrentSelection) {//当前线：后退时为选中颜色，前进时为普通颜色
                mPaint.setColor(convertColor(alpha, isBackward() ? mLineColorSelected : mLineColorNormal));
            } else {//右侧为普通颜色
                mPaint.setColor(convertColor(alpha, mLineColorNormal));
            }
            canvas.drawRect(
                    Math.min(startOff, endOff),
                    mLineTop,
                    Math.min(startOff, endOff) + width,
                    mLineTop + mLineHeight,
                    mPaint);

        }
        //绘制进度动画
        mPaint.setColor(convertColor(alpha, mLineColorSelected));
        if (index == mCurrentSelection - 1 && !isBackward()) {
            canvas.drawRect(
                    Math.min(startOff, endOff),
                    mLineTop,
                    Math.min(startOff, endOff) + width * mAnimationProgress,
                    mLineTop + mLineHeight,
                    mPaint);
        } else if (index == mCurrentSelection + 1 && isBackward()) {
            // Backward, this segment runs from the right edge of dot index - 1 to the left edge of
            // dot index, so it covers the bar the selection just left, and it shrinks as progress
            // falls from 1 to 0.
            int startOffNew = (int) (step * getAnimatedOffsetX(index - 1) + mLeft + mDotWidth);
            int endOffNew = (int) (step * getAnimatedOffsetX(index) + mLeft);
            int widthNew = Math.abs(endOffNew - startOffNew);
            canvas.drawRect(
                    Math.min(startOffNew, endOffNew),
                    mLineTop,
                    Math.min(startOffNew, endOffNew) + widthNew * mAnimationProgress,
                    mLineTop + mLineHeight,
                    mPaint);
        }
    }

    private void drawDotAndText(int index, Canvas canvas) {
        float offset = getAnimatedOffsetX(index);
        int alpha = getAnimatedAlpha(index);
        int step = mDotWidth + mLineWidth;

        // A dot is selected when its index is at or below mCurrentSelection; the dot fill, the dot
        // character and the first caption row all follow this flag.
        boolean hasSelected = index <= mCurrentSelection;
        int dotColor = hasSelected ? mDotColorSelected : mDotColorNormal;
        int dotTextColor = hasSelected ? mDotTextColorSelected : mDotTextColorNormal;
        int textColor = hasSelected ? mTextColorSelected : mTextColorNormal;

        mPaint.setColor(convertColor(alpha, dotColor));
        int dotRadius = mDotWidth / 2;
        // Center of the dot at its animated slot. For example, step 150, mLeft 15, radius 15 and
        // index 2 give 300 + 15 + 15 = 330.
        float centerX = step * offset + dotRadius + mLeft;
        canvas.drawCircle(centerX, mDotTop + dotRadius, dotRadius, mPaint);

        //draw dot text
        if (mDotTextSize > 0) {
            if (mDotTextArray != null && index < mDotTextArray.length) {
                mPaint.setColor(convertColor(alpha, dotTextColor));
                mPaint.setTextSize(mDotTextSize);
                float dotTextLength = mPaint.measureText(String.valueOf(mDotTextArray[index]));
                float dotTextLeftStart = centerX - dotTextLength / 2;
                // The baseline is pushed half the text size below the dot center and raised by
                // half the descent, which places the glyph close to the middle of the circle.
                canvas.drawText(String.valueOf(mDotTextArray[index]), dotTextLeftStart, mDotTop + dotRadius + mDotTextSize / 2 - mPaint.getFontMetrics().descent / 2, mPaint);
            }
        }

        //draw Text
        drawRowText(mTextArray, index, canvas, offset, textColor, mTextSize, mTextTop, centerX);
        //draw second row text
        drawRowText(mSecondRowTexts, index, canvas, offset, mSecondRowTextColor, mSecondRowTextSize, mTextTop + mTextSize + rowTwoPaddingHeight, centerX);
        //draw third row text
        drawRowText(mThirdRowTexts, index, canvas, offset, mThirdRowTextColor, mThirdRowTextSize, mTextTop + mTextSize + mSecondRowTextSize + rowTwoPaddingHeight + rowTwoPaddingHeight / 2, centerX);
    }

    private void drawRowText(CharSequence[] wholeText, int index, Canvas canvas, float offset, int textColor, int textSize, int textTop, float centerX) {
        // Captions are drawn only while the dot sits exactly on its resting slot, so they stay
        // hidden while an IAnimator is moving that dot. The given top is turned into a baseline by
        // adding textSize.
        if (offset == index && wholeText != null && index < wholeText.length) {
            mPaint.setColor(textColor);
            mPaint.setTextSize(textSize);
            int textWidth = (int) mPaint.measureText(wholeText[index].toString());
            int left = (int) (centerX - textWidth / 2);
            canvas.drawText(wholeText[index].toString(), left, textTop + textSize, mPaint);
        }
    }

    private void drawFirstRowText(int index, Canvas canvas, float offset, int textColor, int textWidth, float centerX) {
        if (offset == index && mTextArray != null && index < mTextArray.length) {
            mPaint.setColor(textColor);
            mPaint.setTextSize(mTextSize);
            int firstRowTextLength = (int) mPaint.measureText(mTextArray[index].toString());
            int firstRowTextStart = (int) (centerX - textWidth + mDotWidth / 2 - firstRowTextLength / 2);
            canvas.drawText(mTextArray[index].toString(), firstRowTextStart, mTextTop + mTextSize, mPaint);
        }
    }

    private void drawSecondRowText(int index, Canvas canvas, float offset, int textColor, int textWidth, float centerX) {
        if (offset == index && mSecondRowTexts != null && index < mSecondRowTexts.length) {
            mPaint.setColor(textColor);
            mPaint.setTextSize(mTextSize);
            int secondRowTextLength = (int) mPaint.measureText(mSecondRowTexts[index].toString());
            int secondRowTextStart = (int) (centerX - textWidth + mDotWidth / 2 - secondRowTextLength / 2);
            canvas.drawText(mSecondRowTexts[index].toString(), secondRowTextStart, mTextTop + mTextSize + mTextSize, mPaint);
        }
    }

    /**
     * Keeps the RGB channels of color and replaces its alpha with the animated value, so any alpha
     * in the configured color is dropped.
     */
    private int convertColor(int alpha, int color) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    public void setTextLocation(TextLocation mTextLocation) {
        this.mTextLocation = mTextLocation;
    }

    public void setDotColorNormal(int dotColorNormal) {
        mDotColorNormal = dotColorNormal;
    }

    public void setDotColorSelected(int dotColorSelected) {
        mDotColorSelected = dotColorSelected;
    }

    public void setLineColorNormal(int lineColorNormal) {
        mLineColorNormal = lineColorNormal;
    }

    public void setLineColorSelected(int lineColorSelected) {
        mLineColorSelected = lineColorSelected;
    }

    public void setTextColorNormal(int textColorNormal) {
        mTextColorNormal = textColorNormal;
    }

    public void setTextColorSelected(int textColorSelected) {
        mTextColorSelected = textColorSelected;
    }

    public void setDotTextColorNormal(int dotTextColorNormal) {
        mDotTextColorNormal = dotTextColorNormal;
    }

    public void setDotTextColorSelected(int dotTextColorSelected) {
        mDotTextColorSelected = dotTextColorSelected;
    }

    public void setTextArray(CharSequence[] textArray) {
        mTextArray = textArray;
    }

    public void setSecondRowTexts(CharSequence[] texts) {
        mSecondRowTexts = texts;
    }

    public void setSecondRowTextSize(int textSize) {
        mSecondRowTextSize = textSize;
    }

    public void setSecondRowTextColor(int textColor) {
        mSecondRowTextColor = textColor;
    }

    public void setThirdRowTexts(CharSequence[] thirdRowTexts) {
        mThirdRowTexts = thirdRowTexts;
    }

    public void setThirdRowTextSize(int mThirdRowTextSize) {
        this.mThirdRowTextSize = mThirdRowTextSize;
    }

    public void setThirdRowTextColor(int mThirdRowTextColor) {
        this.mThirdRowTextColor = mThirdRowTextColor;
    }

    public void setTextMargin(int textMargin) {
        mTextMargin = textMargin;
    }

    public void setTextSize(int textSize) {
        mTextSize = textSize;
    }

    public void setDotTextArray(char[] dotTextArray) {
        mDotTextArray = dotTextArray;
    }

    public void setDotTextMargin(int dotTextMargin) {
        mDotTextMargin = dotTextMargin;
    }

    public void setLineHeight(int lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(int lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setLineWeight(int lineWeight) {
        mLineWeight = lineWeight;
    }

    /**
     * Only kept under LOCK_DOT; the other strategies overwrite mDotWidth at the next measure.
     */
    public void setDotWidth(int dotWidth) {
        mDotWidth = dotWidth;
    }

    public void setDotWeight(int dotWeight) {
        mDotWeight = dotWeight;
    }

    /**
     * @param animator IAnimator.
     * @return True if animation has started, false otherwise.
     */
    public boolean playAnimation(IAnimator animator) {
        mAnimator = animator;
        // Refused when the animator is null or when a draw has already clamped mPassedTime to the
        // full duration. Because mLastDrawTime is only reset here on success, timing counts from
        // the first draw.
        boolean canPlay = mPassedTime != mTotalDuration && animator != null;
        if (canPlay) {
            mPassedTime = 0;
            mLastDrawTime = 0;
            mAnimationState = AnimationState.DRAW;
            invalidate();
        }
        return canPlay;
    }

    public void setSelection(int selection) {
        if (selection != mCurrentSelection) {
            if (mShouldAnimateProgress) {
                //稍作延迟后再开始进度动画
                final LineAnimationDirection direction = selection < mCurrentSelection ? LineAnimationDirection.BACKWARD : LineAnimationDirection.FORWARD;
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animateProgress(direction);
                    }
                }, 100);
            }
            mCurrentSelection = selection;
        }
    }

    final void animateProgress(LineAnimationDirection direction) {
        mLineAnimationDirection = direction;
        mAnimationProgress = 0;
        // Forward animates progress from 0 to 1 and backward from 1 to 0, matching the growing and
        // shrinking bars in drawAnimation.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, PROGRESS_PROPERTY, isBackward() ? 1.0F : 0.0F, !isBackward() ? 1.0F : 0.0F);
        animator.setDuration(300);
        animator.start();
    }

    private boolean isBackward() {
        return mLineAnimationDirection == LineAnimationDirection.BACKWARD;
    }

    public void setTotalDuration(int duration) {
        mTotalDuration = duration;
    }

    public float getAnimationProgress() {
        return mAnimationProgress;
    }

    public void setAnimationProgress(float progress) {
        mAnimationProgress = progress;
        invalidate();
    }

    enum LineAnimationDirection {
        FORWARD, BACKWARD
    }
}
