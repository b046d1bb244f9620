/*
 * Draws and positions a draggable tag marker: a center dot with up to three lines that end in
 * small circles, each row labelled with an optional icon and a text. The layout follows one of
 * thirteen style codes, grouped by how many texts are shown. Data enters through setLableData,
 * which normalizes the LabelData and feeds three titles through setText1..3; each setter compacts
 * the texts, picks currStyle and re-runs measureCore. measureCore stores size, center and line
 * geometry in fields that onDraw reads, then calls setPointAt so the dot stays on its parent-space
 * point. Touches either drag the view or, as taps, toggle the style or notify listeners.
 */
package com.brivazo.transformersdk.lableview.LableView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixronex.debug.TDebug;
import com.ixronex.lable.itf.AllListener;
import com.brivazo.transformersdk.label.model.LabelData;
import com.taltedex.amutil.ArrayUtils;
import com.ixronex.utils.FontsUtils;
import com.brivazo.transformersdk.R;
import com.brivazo.transformersdk.Spirit;

import java.util.ArrayList;
import java.util.List;

/**
 * Works as a container as well as a drawn view: measureChildren and addView hold the pulse circles
 * from addCenterCircle, while onDraw paints the marker itself. The view registers itself as its
 * own OnTouchListener, so tap detection in onTouch runs beside the drag handling in onTouchEvent.
 */
public class Lable extends Spirit implements View.OnClickListener, View.OnTouchListener {

    private static final int ANIMATION_EACH_OFFSET = 400;
    private static final float ANIMATION_SCALE_MULTIPLE = 2.5F;

    public static String TAG = "Lable";
    /**
     * Shared by every instance and overwritten by each constructor with the device's scaled touch
     * slop. onTouchEvent starts a drag once the finger has moved this far from the down point on
     * either axis.
     */
    private static int TOUCH_SLOP = 0;

    //edit or show
    private int state;

    /**
     * Values for setState. In SHOW_STATUE, taps on a text row reach the brand and location
     * callbacks. In EDIT_STATUE, taps on the dot toggle the style, and style and position changes
     * are written back into lableData.
     */
    public final static int SHOW_STATUE = 0;
    public final static int EDIT_STATUE = 1;

    // style
    public static final int STYLE_NONE_TEXT = 0;

    /**
     * One-text codes. Codes 1 and 2 run a slanted segment and a line from the dot, with the dot at
     * the bottom right or bottom left. Codes 3 and 4 keep the dot level with the text and draw no
     * line; the dot is on the right for 3 and on the left for 4.
     */
    public static final int STYLE_ONE_TEXT_1 = 1;
    public static final int STYLE_ONE_TEXT_2 = 2;
    public static final int STYLE_ONE_TEXT_3 = 3;
    public static final int STYLE_ONE_TEXT_4 = 4;

    /**
     * Two-text codes sit at 11..14 and three-text codes at 21..24, so checkOrderStyle can validate
     * a forced style with one range test per text count. The last digit means the same in every
     * group: 1 and 2 use 45-degree segments from the dot, 3 and 4 use vertical ones. Codes 1 and 3
     * put the dot on the right with the text to its left, and 2 and 4 mirror that.
     */
    public static final int STYLE_TWO_TEXT_1 = 11;
    public static final int STYLE_TWO_TEXT_2 = 12;
    public static final int STYLE_TWO_TEXT_3 = 13;
    public static final int STYLE_TWO_TEXT_4 = 14;

    public static final int STYLE_THREE_TEXT_1 = 21;
    public static final int STYLE_THREE_TEXT_2 = 22;
    public static final int STYLE_THREE_TEXT_3 = 23;
    public static final int STYLE_THREE_TEXT_4 = 24;

    // 当前的样式
    private int currStyle = STYLE_NONE_TEXT;

    /**
     * Copies of the margins last applied in setPointAt, that is, the view's top-left offset that
     * puts the dot on the anchor point.
     */
    public int leftMargin;
    public int topMargin;

    // 所有的坐标 - - - 开始
    private int lastX;
    private int lastY;
    private ImageView dot;
    /**
     * Dot center in the view's own coordinates, recomputed by every measureStyle method.
     * setPointAt subtracts it from the anchor point to get the margins, and onDraw, the tap ranges
     * and addCenterCircle all read it.
     */
    public int centerY;
    public int centerX;


    // 点 1
    Lable$Point circlePoint1;
    // 点 1 的线终点
    Lable$Point pointLine1End;
    // 点 1 的拐角
    Lable$Point pointLine1Corner;


    // 点 2
    Lable$Point circlePoint2;
    // 点 2 的线终点
    Lable$Point pointLine2End;
    // 点 2 的拐角
    Lable$Point pointLine2Corner;


    // 点 3
    Lable$Point circlePoint3;
    // 点 3 的线终点
    Lable$Point pointLine3End;
    // 点 3 的拐角
    Lable$Point pointLine3Corner;

    // 所有的坐标 - - - 结束

    private Bitmap icon1;
    private Bitmap icon2;
    /**
     * Built on the first alwaysWave call and then shared by all cached circles, so a single cancel
     * in stopWave reaches every pulse.
     */
    AnimationSet animationSet;

    /**
     * Compacted form of text1..3, filled by checkDisplayText. Non-empty texts move up into the
     * first free slot, so the number of non-null slots always equals displayTextCount.
     */
    String displayText1;
    String displayText2;
    String displayText3;

    /**
     * Size chosen by the current measureStyle method. measureCore passes it to
     * setMeasuredDimension and also writes it into the layout params.
     */
    public int height;
    public int width;

    /**
     * Widths include defaultTextPadding on both sides (see getTextWidth), while heights are the
     * raw text-bound heights.
     */
    int text1Width;
    int text1Height;
    int text2Width;
    int text2Height;
    int text3Width;
    int text3Height;


    // 第一行文字
    private String text1;
    // 第二行文字
    private String text2;
    // 第三行文字
    private String text3;

    // 文字 padding
    int defaultTextPadding = 12;

    // 里圈颜色
    private int innerCircleColor = Color.parseColor("#fa565a");


    /**
     * Paint used both for measuring in getTextWidth and getTextHeight and for drawing in
     * drawIconAndText. The constructor sets its size to tag_text_size, so the measured widths
     * match the drawn text.
     */
    Paint txtPaint = new Paint();

    // 显示的 text 的数量
    int displayTextCount = 0;

    // 强制显示想要的样式
    // 当文字内容未确定时还不确定显示哪种的时候
    // 值为正常的样式的值
    private int orderStyle = -1;


    /**
     * Records which source each display slot holds: Brand from text1, Location from text2, Price
     * from text3. checkDisplayText assigns these as it fills the slots.
     */
    Lable$LableType text1Type = Lable$LableType.UNKNOWN;
    Lable$LableType text2Type = Lable$LableType.UNKNOWN;
    Lable$LableType text3Type = Lable$LableType.UNKNOWN;



    /**
     * Square of side 2 * outerR around the dot, set at the end of every measureStyle method;
     * isCenterClick tests taps against it.
     */
    Rect centerRect = new Rect();

    int textBoundHeight = 50;


    // 默认右边线长
    int defaultLineWidth = 80;


    /**
     * Fixed vertical room added to the text height in the two-text 3 and 4 layouts. With no
     * padding and a text height of 30, the height is 240, the dot sits at y 120, and the two lines
     * sit 98 above and below it, at 22 and 218.
     */
    private final int twoTextH = 210;


    // 圆心圈样式 - - - 开始

    // 圆心小圈半径
    int r = 14;
    // 圆心大圈半径
    int outerR = (int) (1.5 * r);
    // 直线宽度
    int lineWidth = 2;

    // 斜边长度
    int slantLength = 10 * r;

    // 斜边 x 轴或 y轴上的长度
    int slantLengthSqrt = (int) (slantLength / Math.sqrt(2));


    /**
     * With r = 14 the derived sizes are: outerR 21, slantLength 140, slantLengthSqrt 98 (140/√2 ≈
     * 98.99, truncated), and this end-circle radius 8 (0.6 × 14 = 8.4, truncated). All of them are
     * plain pixel counts and are not scaled by screen density.
     */
    int lineEndCrcleR = (int) (0.6 * r);

    /**
     * Gap between an end circle and the text on its left in the two-text and three-text 3 layouts:
     * 7 px with r = 14.
     */
    int distanceCircle2Text = (int) (0.5 * r);

    /**
     * Two 7 px gaps used by the multi-text layouts, one from the end circle to the icon and one
     * from the icon to the text. iconH (42 px) is the height every icon is scaled to; the icon's
     * width follows the bitmap's aspect ratio.
     */
    int distanceCircle2Icon = (int) (0.5 * r);
    int distanceIcon2Text = (int) (0.5 * r);
    int iconH = 3 * r;


    /**
     * Spacing for the one-text 3 and 4 layouts. drawIconAndText puts this 14 px between icon and
     * text, while the measure methods also reserve distanceIcon2TextOneText (7 px) in the width.
     */
    int distanceCircle2IconOneText = 1 * r;
    int distanceIcon2TextOneText = (int) (0.5 * r);

    // 圆心圈样式 - - - 结束


    int oneTextLineLendth = 1 * r;

    /**
     * Text size in whole pixels from the tag_text_size dimension. getTextWidthAndHeight and
     * drawIconAndText reset txtPaint to this size before measuring or drawing.
     */
    int defaultTextsize;

    // 是否已经绘制过
    // 默认没有
    boolean isDraw = false;


    // 外面大圈颜色
    public int outerCircleColor = 0xFFffffff;
    // 里面小圈颜色
    public int centerColor = 0xffff0000;
    // 直线的颜色
    public int lineColor = 0xff000000;
    // 文字的颜色
    public int textColor = Color.WHITE;
    // 线尾巴的小圈圈内的颜色
    public int lineEndColor = Color.parseColor("#7fffffff");



    // 普通的笔
    Paint paint;


    /**
     * Scratch rectangles reused by every icon and text placement, so no Rect is allocated per
     * frame. Their contents are valid only until the next placement call.
     */
    Rect bitmapRect = new Rect();
    Rect textRect = new Rect();
    private Lable$OnOuterSideClickListener onOuterSideClickListener;


    // 构造函数

    public LabelData lableData;

    /**
     * The order of steps matters. init decodes the icon bitmaps before anything is measured, and
     * info must exist before setPointAt writes pixel and percent values into it. The paints get
     * their size and bold typeface here, so the first measurement uses the same metrics as
     * drawing. setWillNotDraw(false) is needed because a ViewGroup skips onDraw by default.
     */
    public Lable(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        setWillNotDraw(false);

        init();

        info = new LabelModle();
        TOUCH_SLOP = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        // onTouch always returns false, so this listener only observes; every event still reaches
        // onTouchEvent.
        setOnTouchListener(this);

        // 画笔的初始化
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(r);
        defaultTextsize = (int) context.getResources().getDimension(R.dimen.tag_text_size);
        txtPaint.setTextSize(context.getResources().getDimension(R.dimen.tag_text_size));
        // The same bold typeface is applied again in drawIconAndText, so measured widths match the
        // drawn glyphs.
        txtPaint.setTypeface(FontsUtils.customFontBold);

        // alloc must run before any measurement, because every measureStyle method writes into
        // these point objects rather than creating new ones.
        alloc();

    }



    public Lable(Context context) {
        this(context, null);
    }

    // 申请内存
    private void alloc() {

        // The nine points are allocated once and then changed in place by each measurement.
        pointLine1Corner = new Lable$Point(this);
        pointLine1End = new Lable$Point(this);
        circlePoint1 = new Lable$Point(this);
        pointLine2Corner = new Lable$Point(this);
        pointLine2End = new Lable$Point(this);
        circlePoint2 = new Lable$Point(this);
        pointLine3Corner = new Lable$Point(this);
        pointLine3End = new Lable$Point(this);
        circlePoint3 = new Lable$Point(this);

    }


    /**
     * Measures the child views (the pulse circles from addCenterCircle) first, then replaces this
     * view's own size with the content-derived size from measureCore.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measureChildren(widthMeasureSpec, heightMeasureSpec);

        measureCore(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * Runs the whole layout pipeline. It refreshes the compacted texts, applies a pending forced
     * style if it fits the text count, computes the geometry for currStyle, and re-anchors the
     * view with setPointAt, because a new size moves centerX and centerY and so changes the
     * margins needed to keep the dot on pointAtX/pointAtY. The size comes only from text, icon and
     * padding metrics. The setText paths and changeStyle also call it directly, outside any layout
     * pass.
     */
    private void measureCore(int widthMeasureSpec, int heightMeasureSpec) {

        checkDisplayText();

        // A forced style is applied at most once, because useOrderStyle clears it. A style that
        // does not fit the text count (for example 12 while only one text is shown) stays pending
        // for a later measurement.
        if (checkOrderStyle()) {
            useOrderStyle();
        }

        TDebug.d("www", "currStyle:" + currStyle);
        // An unknown code falls through to default, which keeps the width, height and points from
        // the previous measurement.
        switch (currStyle) {

            case STYLE_NONE_TEXT:
                measureStyleNoText();
                break;

            case STYLE_ONE_TEXT_1:
                measureStyleOneText1();
                break;

            case STYLE_ONE_TEXT_2:
                measureStyleOneText2();
                break;

            case STYLE_ONE_TEXT_3:
                measureStyleOneText3();
                break;

            case STYLE_ONE_TEXT_4:
                measureStyleOneText4();
                break;

            case STYLE_TWO_TEXT_1:
                measureStyleTwoText1();
                break;

            case STYLE_TWO_TEXT_2:
                measureStyleTwoText2();
                break;

            case STYLE_TWO_TEXT_3:
                measureStyleTwoText3();
                break;

            case STYLE_TWO_TEXT_4:
                measureStyleTwoText4();
                break;

            case STYLE_THREE_TEXT_1:
                measureStyleThreeText1();
                break;

            case STYLE_THREE_TEXT_2:
                measureStyleThreeText2();
                break;

            case STYLE_THREE_TEXT_3:
                measureStyleThreeText3();
                break;

            case STYLE_THREE_TEXT_4:
                measureStyleThreeText4();
                break;

            default:
                break;


        }

        setMeasuredDimension(width, height);

        // Re-applies the stored anchor; limitXY may shift it now that the size has changed.
        setPointAt(pointAtX, pointAtY);

        // Writing the new size into the layout params, and asking the parent for a layout, makes a
        // resize stick when measureCore runs outside a layout pass.
        if (getLayoutParams() != null) {
            getLayoutParams().width = width;
            getLayoutParams().height = height;
        }

        if (getParent() != null) {
            getParent().requestLayout();
        }

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Takes coordinates in the parent's space; subtracting getX and getY converts them to this
     * view's space before testing centerRect. Example: with the view at x 200 and centerRect
     * spanning 35..77, a parent tap at x 240 maps to 40 and counts as a hit.
     */
    public boolean isCenterClick(float x, float y) {
        if (centerRect.contains((int) (x - getX()), (int) (y - getY()))) {
            return true;
        }
        return false;
    }

    /**
     * Has the same effect as tapping the dot in edit state: it toggles between the 3 and 4 variant
     * of the current text group.
     */
    public void onCenterClick() {
        changeStyle();
    }

    public void setOnOuterSideClickListener(Lable$OnOuterSideClickListener onOuterSideClickListener) {
        this.onOuterSideClickListener = onOuterSideClickListener;
    }

    public void onOuterSideClick() {
        if (this.onOuterSideClickListener != null) {
            this.onOuterSideClickListener.onOuterClick(this);
        }
    }

    private void initDot() {
    }

    private void init() {
        // 初始化 Bitmap
        icon1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_brand);
        icon2 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_location);
    }

    public void wave() {
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 2.5f, 1, 2.5f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimation.setDuration(1200);
        scaleAnimation.setRepeatCount(5);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.3f);
        alphaAnimation.setRepeatCount(5);
        set.setDuration(1200);
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);
        if (dot != null) {
            dot.startAnimation(set);
        }
    }


    /**
     * Starts an endless pulse on each cached circle from addCenterCircle that has no animation
     * yet, so repeated calls do not restart pulses that are already running. The pulse scales from
     * 1 to 2.5 around its center and fades alpha from 1 to 0.2 over 1200 ms, after a 2000 ms start
     * offset. Nothing happens until addCenterCircle has filled cacheCircle.
     */
    public void alwaysWave() {
        if (!ArrayUtils.isEmpty(cacheCircle)) {

            if (animationSet == null) {
                animationSet = new AnimationSet(true);
                ScaleAnimation scaleAnimation = new ScaleAnimation(1, 2.5f, 1, 2.5f, Animation.RELATIVE_TO_SELF, .5f,
                        Animation.RELATIVE_TO_SELF, .5f);
                scaleAnimation.setDuration(1200);
                scaleAnimation.setRepeatMode(Animation.RESTART);
                scaleAnimation.setRepeatCount(Animation.INFINITE);
                scaleAnimation.setStartOffset(2000);

                AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.2f);
                alphaAnimation.setRepeatMode(Animation.RESTART);
                alphaAnimation.setRepeatCount(Animation.INFINITE);
                // AnimationSet.setDuration sets the duration of every child animation, so both the
                // scale and the alpha animation run for 1200 ms.
                animationSet.setDuration(1200);
                alphaAnimation.setStartOffset(2000);
                animationSet.addAnimation(scaleAnimation);
                animationSet.addAnimation(alphaAnimation);
            }
            for (int i = 0; i < cacheCircle.size(); i++) {
                CircleView circleView = cacheCircle.get(i);
                if (circleView.getAnimation() == null) {
                    animationSet.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    circleView.startAnimation(animationSet);
                    TDebug.d("fuk", "开始的时候,是否有动画 ：" + circleView.getAnimation());
                }
            }
        }

    }

    private void stopAlwaysWave() {
        if (animationSet != null) {
            List<Animation> animations = animationSet.getAnimations();
            if (animations != null) {
                for (int i = 0; i < animations.size(); i++) {
                    animations.get(i).cancel();
                }
            }
        }
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }


    public void setEmpty() {
    }

    /**
     * Each setter stores its raw text, re-compacts the display texts so the count is current,
     * validates the requested style against that count, then re-measures and invalidates. Calling
     * all three in turn, as setLabelInfo does, therefore measures three times, and the text count
     * at the last call decides the final style.
     */
    public void setText1(String text, int style) {
        this.text1 = text;
        checkDisplayText();
        checkStyle(style);

        updateViewAfterSetText();
    }

    public void setText2(String text, int style) {
        this.text2 = text;
        checkDisplayText();
        checkStyle(style);

        updateViewAfterSetText();
    }

    public void setText3(String text, int style) {
        this.text3 = text;
        checkDisplayText();
        checkStyle(style);
        updateViewAfterSetText();
    }

    /**
     * Re-measures at once instead of waiting for a layout pass, so width, height and the anchor
     * margins are current before the next draw.
     */
    public void updateViewAfterSetText() {
        measureCore(currStyle, currStyle);

        invalidate();
    }

    /**
     * Queues a style to force on the next measurement, for use when the texts are not set yet. The
     * value is stored only when currStyle differs from the style currently queued; measureCore
     * validates it and then consumes it.
     */
    public void orderStyle(int style) {
        if (currStyle != orderStyle) {
            orderStyle = style;
        }
    }

    /**
     * Accepts the forced style only within the range for the current text count: 0 with no text,
     * 1..4, 11..14 or 21..24. A negative value means nothing is queued.
     */
    private boolean checkOrderStyle() {
        boolean ok = false;
        if (orderStyle >= 0) {
            if (displayTextCount == 0 && orderStyle == 0) {
                ok = true;
            } else if (displayTextCount == 1) {
                if (STYLE_ONE_TEXT_1 <= orderStyle && orderStyle <= STYLE_ONE_TEXT_4) {
                    ok = true;
                }
            } else if (displayTextCount == 2) {
                if (STYLE_TWO_TEXT_1 <= orderStyle && orderStyle <= STYLE_TWO_TEXT_4) {
                    ok = true;
                }
            } else if (displayTextCount == 3) {
                if (STYLE_THREE_TEXT_1 <= orderStyle && orderStyle <= STYLE_THREE_TEXT_4) {
                    ok = true;
                }
            }
        }
        return ok;
    }

    private void useOrderStyle() {
        currStyle = orderStyle;
        orderStyle = -1;
    }

    /**
     * Flips between the dot-right (3) and dot-left (4) variant of the current text group and
     * leaves the 1 and 2 variants as they are. The three if-blocks test disjoint codes, so at most
     * one flip happens. Nothing changes while no text is shown.
     */
    private void changeStyle() {
        if (currStyle != STYLE_NONE_TEXT) {
            //  有字母 最右的情况
            if (STYLE_ONE_TEXT_3 == currStyle) {
                currStyle = STYLE_ONE_TEXT_4;

            } else if (STYLE_ONE_TEXT_4 == currStyle) {
                currStyle = STYLE_ONE_TEXT_3;

            }


            //  有2字母 最右的情况

            if (STYLE_TWO_TEXT_3 == currStyle) {
                currStyle = STYLE_TWO_TEXT_4;

            } else if (STYLE_TWO_TEXT_4 == currStyle) {
                currStyle = STYLE_TWO_TEXT_3;

            }


            //  有3字母 最右的情况

            if (STYLE_THREE_TEXT_3 == currStyle) {
                currStyle = STYLE_THREE_TEXT_4;

            } else if (STYLE_THREE_TEXT_4 == currStyle) {
                currStyle = STYLE_THREE_TEXT_3;

            }

            //  切换后移动位置,保持中心点不动

            if (STYLE_ONE_TEXT_3 == currStyle || STYLE_TWO_TEXT_3 == currStyle || STYLE_THREE_TEXT_3 == currStyle) {

                // These offsets use the centerX from the previous measurement, because measureCore
                // has not run yet. measureCore below then re-anchors the margins around pointAtX
                // through setPointAt.
                setX(getX() + centerX - r * 4 - getPaddingLeft());


            } else if (STYLE_ONE_TEXT_4 == currStyle || STYLE_TWO_TEXT_4 == currStyle || STYLE_THREE_TEXT_4 == currStyle) {

                setX(getX() - (width - centerX - r * 4 - getPaddingRight()));
            }

            // The toggled style is written back only in edit state, so the saved data carries the
            // user's choice.
            if (lableData != null && state == EDIT_STATUE) {
                lableData.style = currStyle;
            }

            measureCore(currStyle, currStyle);

            invalidate();

        }

    }

    /**
     * Set by onTouchEvent once movement passes TOUCH_SLOP, and cleared there on up or cancel.
     * onTouch reads it on ACTION_UP before onTouchEvent runs, which tells a tap apart from the end
     * of a drag.
     */
    private boolean mBeginDrag;

    /**
     * Runs before onTouchEvent for each event, because the OnTouchListener is called first;
     * returning false lets the event continue. Coordinates are view-local. An up event less than
     * 15 px from the down point, with no drag, counts as a tap. Example: down (40, 50) and up (49,
     * 62) give a distance of exactly 15, which is not less than 15, so no tap.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int action = event.getAction();
        switch (action) {

            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downEventX = event.getX();
                downEventY = event.getY();
                TDebug.d("mk", "按下的x：" + downEventX);
                break;

            case MotionEvent.ACTION_UP:
                lastX = (int) event.getX();
                lastY = (int) event.getY();
                double distans = Math.sqrt(Math.abs(lastX - downX) * Math.abs(lastX - downX) + Math.abs(lastY - downY) * Math.abs(lastY - downY));

                TDebug.d("mk", "起来时的的x：" + event.getX());
                if (distans < 15 && !mBeginDrag) {
                    // Passes the view-local up position to onClick(float, float), which decides
                    // between a style toggle and the item callbacks.
                    onClick(event.getX(), event.getY());
                }
                break;

        }

        return false;

    }


    /**
     * Packs the non-empty raw texts into the first free display slots, in the order text1, text2,
     * text3, and derives displayTextCount from the filled slots. Example: text1 null, text2 "Park"
     * and text3 "20" give displayText1 "Park" as Location, displayText2 "20" as Price, and a count
     * of 2. Whitespace-only texts count as empty. Returns true when at least one text is shown.
     */
    private boolean checkDisplayText() {
        boolean ok = false;
        int oldDisplayTextCount = displayTextCount;
        displayTextCount = 0;
        displayText1 = null;
        displayText2 = null;
        displayText3 = null;

        if (!isNull(text1)) {
            displayText1 = text1;
            text1Type = Lable$LableType.Brand;
        }
        if (!isNull(text2)) {
            if (displayText1 == null) {
                displayText1 = text2;
                text1Type = Lable$LableType.Location;
            } else {
                displayText2 = text2;
                text2Type = Lable$LableType.Location;
            }
        }
        if (!isNull(text3)) {
            if (displayText1 == null) {
                displayText1 = text3;
                text1Type = Lable$LableType.Price;
            } else if (displayText2 == null) {
                displayText2 = text3;
                text2Type = Lable$LableType.Price;
            } else {
                displayText3 = text3;
                text3Type = Lable$LableType.Price;
            }
        }

        if (displayText1 == null) {
            displayTextCount = 0;
        } else if (displayText2 == null) {
            displayTextCount = 1;
        } else if (displayText3 == null) {
            displayTextCount = 2;
        } else {
            displayTextCount = 3;
        }
        ok = displayTextCount >= 1;
        return ok;
    }

    private void onDisplayTextCountChange() {
        switch (displayTextCount) {
            case 0:
                currStyle = STYLE_NONE_TEXT;
                break;
            case 1:
                currStyle = STYLE_ONE_TEXT_4;
                break;
            case 2:
                currStyle = STYLE_TWO_TEXT_4;
                break;
            case 3:
                currStyle = STYLE_THREE_TEXT_4;
                break;
        }

        if (lableData != null && state == EDIT_STATUE) {
            lableData.style = currStyle;
        }
    }

    private void initIcon() {
        loadBitmap(icon1, text1Type);
        loadBitmap(icon2, text2Type);
    }

    private void loadBitmap(Bitmap icon, Lable$LableType leibie) {
        if (Lable$LableType.Brand == leibie) {
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.close_btn_bg);
        } else if (Lable$LableType.Price == leibie) {
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.close_btn_bg);
        } else if (Lable$LableType.Location == leibie) {
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.close_btn_bg);
        }
    }



    /**
     * Example: a center at (56, 56) with outerR 21 gives the rect from 35,35 to 77,77, the tap
     * target for the dot.
     */
    private void setCenterRect(int centerX2, int centerY2) {

        centerRect.set(centerX2 - outerR, centerY2 - outerR, centerX2 + outerR, centerY2 + outerR);
    }

    //------------------------测量部分----------------------------------------------------

    private void measureStyleNoText() {

        // Only the dot: a square of 2 * outerR plus padding, for example 42 x 42 with no padding,
        // with the dot at (21, 21).
        centerX = getPaddingLeft() + outerR;
        centerY = getPaddingTop() + outerR;
        width = getPaddingLeft() + outerR * 2 + getPaddingRight();
        height = getPaddingTop() + outerR * 2 + getPaddingBottom();

        setCenterRect(centerX, centerY);
    }


    // 	右边一根线,线上面右中下，右中下                   左
    //  右边一根线,文字在右,线上面右中下，右中下             左
    private void measureStyleOneText1() {
        text1Width = getTextWidth(displayText1);
        text1Height = getTextHeight(displayText1);

        int icon1Width = getBitmapRectW(icon1);

        // The height holds half the text, the 45-degree segment (98) and the dot radius. The dot
        // sits at the bottom right, and its segment rises 98 up and to the left to the corner,
        // where an 80 px line runs left to the end circle. Example with no padding and text height
        // 30: height 134 and centerY 113, so the corner lands at y 15, level with the text's
        // middle.
        height = getPaddingTop() + text1Height / 2 + slantLengthSqrt + outerR + getPaddingBottom();
        width = icon1Width + getPaddingLeft() + defaultLineWidth + lineEndCrcleR * 2 + distanceCircle2Icon + distanceIcon2Text + text1Width + slantLengthSqrt + outerR + getPaddingRight();

        centerX = width - getPaddingRight() - outerR;
        centerY = height - getPaddingBottom() - outerR;

        pointLine1Corner.x = centerX - slantLengthSqrt;
        pointLine1Corner.y =  centerY - slantLengthSqrt;
        // 线1
        pointLine1End.x = pointLine1Corner.x - defaultLineWidth;
        pointLine1End.y = pointLine1Corner.y;

        // 第一个小圈圈
        circlePoint1.y = pointLine1End.y;
        circlePoint1.x = pointLine1End.x - lineEndCrcleR;

        setCenterRect(centerX, centerY);

    }

    //  左边一根线,中心点外面,           左（文字在右）
    private void measureStyleOneText2() {

        text1Width = getTextWidth(displayText1);
        text1Height = getTextHeight(displayText1);

        int icon1Width = getBitmapRectW(icon1);

        height = getPaddingTop() + text1Height / 2 + slantLengthSqrt + outerR + getPaddingBottom();

        width = icon1Width + getPaddingLeft() + defaultLineWidth + lineEndCrcleR * 2 + distanceCircle2Icon + distanceIcon2Text + text1Width + slantLengthSqrt + outerR + getPaddingRight();

        // Mirror of style 1, with the same width sum: the dot sits at the bottom left, the corner
        // is 98 up and to the right, and the line and end circle run to the right.
        centerX = getPaddingLeft() + outerR;
        centerY = height - getPaddingBottom() - outerR;

        pointLine1Corner.x = centerX + slantLengthSqrt;
        pointLine1Corner.y = centerY - slantLengthSqrt;
        // 线1
        pointLine1End.x = pointLine1Corner.x + defaultLineWidth;
        pointLine1End.y = pointLine1Corner.y;

        // 第一个小圈圈
        circlePoint1.y = pointLine1End.y;
        circlePoint1.x = pointLine1End.x + lineEndCrcleR;

        setCenterRect(centerX, centerY);

    }

    /**
     * Dot on the right, level with the text, with no segment. The height is at least 8r (112) and
     * the dot is vertically centered. Example with no padding, text width 100 and icon width 30:
     * width is 100+7+30+14+56+21+14 = 242, centerX is 242-56 = 186 and centerY is 56.
     * circlePoint1.x is 186-21-14 = 151, the point drawIconAndText right-aligns the text to.
     */
    private void measureStyleOneText3() {

        text1Width = getTextWidth(displayText1);
        text1Height = getTextHeight(displayText1);

        int icon1Width = getBitmapRectW(icon1);

        height = Math.max(r * 8, text1Height);


        width = getPaddingLeft() + text1Width + distanceIcon2TextOneText + icon1Width  + distanceCircle2IconOneText + r * 4 + getPaddingRight() + outerR + oneTextLineLendth;

        centerX = width - getPaddingRight() - r * 4;
        centerY = height / 2;


        circlePoint1.y = centerY;
        circlePoint1.x = centerX - outerR - oneTextLineLendth;
        setCenterRect(centerX, centerY);


    }

    /**
     * Mirror of style 3. The dot sits at paddingLeft + 4r, and circlePoint1 is outerR +
     * oneTextLineLendth (35 px) to its right, which is where drawIconAndText starts the icon. With
     * no padding, centerX is 56 and circlePoint1.x is 91.
     */
    private void measureStyleOneText4() {
        text1Width = getTextWidth(displayText1);
        text1Height = getTextHeight(displayText1);

        int icon1Width = getBitmapRectW(icon1);


        height = Math.max(r * 8, text1Height);
        width = getPaddingLeft() + text1Width + distanceIcon2TextOneText + icon1Width + distanceCircle2IconOneText + r * 4 + getPaddingRight() + outerR + oneTextLineLendth;

        centerX = getPaddingLeft() + r * 4;
        centerY = height / 2;


        circlePoint1.y = centerY;
        circlePoint1.x = centerX + outerR + oneTextLineLendth;
        setCenterRect(centerX, centerY);

    }


    //   右边上下两根线,	右上右下，
    //   右边上下两根线,有Text，	右上右下，
    private void measureStyleTwoText1() {

        text1Width = getTextWidth(displayText1);
        text1Height = getTextHeight(displayText1);

        text2Width = getTextWidth(displayText2);
        text2Height = getTextHeight(displayText2);

        int icon1Width = getBitmapRectW(icon1);
        int icon2Width = getBitmapRectW(icon2);

        // The height leaves half of text1's height above the upper line plus 98 px for each
        // slanted segment; text2Height does not enter the sum. The width uses the wider of the two
        // texts and of the two icons. The dot sits at the right edge, at y text1Height/2 + 98. The
        // corners sit 98 up-left and 98 down-left of it, each followed by an 80 px line to the
        // left.
        height = getPaddingTop() + text1Height + slantLengthSqrt * 2 + getPaddingBottom();
        width = Math.max(icon1Width, icon2Width) + getPaddingLeft() + defaultLineWidth + lineEndCrcleR * 2 + distanceCircle2Icon + distanceIcon2Text + Math.max(text1Width, text2Width) + slantLengthSqrt + outerR + getPaddingRight();
        // 中心点
        // right line1
        centerX = width - getPaddingRight() - outerR;
        centerY = getPaddingTop() + text1Height / 2 + slantLengthSqrt;

        // 拐点
        pointLine1Corner.x = centerX - slantLengthSqrt;
        pointLine1Corner.y = centerY - slantLengthSqrt;
        // 线1
        pointLine1End.x = pointLine1Corner.x - defaultLineWidth;
        pointLine1End.y = pointLine1Corner.y;

        // 拐点2
        pointLine2Corner.x = centerX - slantLengthSqrt;
        pointLine2Corner.y = centerY + slantLengthSqrt;
        // 线2
        pointLine2End.x = pointLine2Corner.x - defaultLineWidth;
        pointLine2End.y = pointLine2Corner.y;

        // 第一个小圈圈
        circlePoint1.y = pointLine1End.y;
        circlePoint1.x = pointLine1End.x - lineEndCrcleR;

        // 第2个小圈圈
        circlePoint2.y = pointLine2End.y;
        circlePoint2.x = pointLine2End.x - lineEndCrcleR;

        setCenterRect(centerX, centerY);

    }

    //  左边上下两根线,	  左上左下，	右上右下，
    //  左边上下两根线，有Text，	 左上左下，	右上右下，
    private void measureStyleTwoText2() {

        text1Width = getTextWidth(displayText1);
        text1Height = getTextHeight(displayText1);

        text2Width = getTextWidth(displayText2);
        text2Height = getTextHeight(displayText2);


        int icon1Width = getBitmapRectW(icon1);
        int icon2Width = getBitmapRectW(icon2);


        // Mirror of two-text style 1: the dot is at the left edge and both lines run to the right.
        height = getPaddingTop() + text1Height + slantLengthSqrt * 2 + getPaddingBottom();
        width = Math.max(icon1Width, icon2Width) + getPaddingLeft() + defaultLineWidth + lineEndCrcleR * 2 + distanceCircle2Icon + distanceIcon2Text + Math.max(text1Width, text2Width) + slantLengthSqrt + outerR + getPaddingRight();
        // 中心点
        // left line1
        centerX = getPaddingLeft() + outerR;
        centerY = getPaddingTop() + text1Height / 2 + slantLengthSqrt;

        // 拐点
        pointLine1Corner.x = centerX + slantLengthSqrt;
        pointLine1Corner.y = centerY - slantLengthSqrt;
        // 线1
        pointLine1End.x = pointLine1Corner.x + defaultLineWidth;
        pointLine1End.y = pointLine1Corner.y;

        // 拐点2
        pointLine2Corner.x = centerX + slantLengthSqrt;
        pointLine2Corner.y = centerY + slantLengthSqrt;
        // 线2
        pointLine2End.x = pointLine2Corner.x + defaultLineWidth;
        pointLine2End.y = pointLine2Corner.y;


        // 第一个小圈圈
        circlePoint1.y = pointLine1End.y;
        circlePoint1.x = pointLine1End.x + lineEndCrcleR;

        // 第2个小圈圈
        circlePoint2.y = pointLine2End.y;
        circlePoint2.x = pointLine2End.x + lineEndCrcleR;

        setCenterRect(centerX, centerY);


    }

    //   左右各一根水平线，	右上右下，
    //  左右各一根水平线,有Text，	右上右下，
    private void measureStyleTwoText3() {

        text1Width = getTextWidth(displayText1);
        text1Height = getTextHeight(displayText1);

        text2Width = getTextWidth(displayText2);
        text2Height = getTextHeight(displayText2);

        int icon1Width = getBitmapRectW(icon1);
        int icon2Width = getBitmapRectW(icon2);

        // The dot sits at width - paddingRight - 4r, vertically centered. Both corners sit
        // straight above and below it at ±98, and each has an 80 px line going left.
        height = getPaddingTop() + text1Height + twoTextH + getPaddingBottom();
        width = Math.max(icon1Width, icon2Width) + getPaddingLeft() + Math.max(text1Width, text2Width) + distanceIcon2Text + distanceCircle2Icon + lineEndCrcleR * 2 + defaultLineWidth + r * 4 + getPaddingRight();

        // 中心点
        // right line1
        centerX = width - getPaddingRight() - r * 4;
        centerY = height / 2;

        // 拐点
        pointLine1Corner.x = centerX;
        pointLine1Corner.y = centerY - slantLengthSqrt;
        // 线1
        pointLine1End.x = pointLine1Corner.x - defaultLineWidth;
        pointLine1End.y = pointLine1Corner.y;

        // 拐点2
        pointLine2Corner.x = centerX;
        pointLine2Corner.y = centerY + slantLengthSqrt;
        // 线2
        pointLine2End.x = pointLine2Corner.x - defaultLineWidth;
        pointLine2End.y = pointLine2Corner.y;

        // 第一个小圈圈
        circlePoint1.y = pointLine1End.y;
        circlePoint1.x = pointLine1End.x - lineEndCrcleR;

        // 第2个小圈圈
        circlePoint2.y = pointLine2End.y;
        circlePoint2.x = pointLine2End.x - lineEndCrcleR;

        setCenterRect(centerX, centerY);

    }

    //  左右各一根水平线,	左上左下，
    //  左右各一根水平线,有Text，	左上左下，
    private void measureStyleTwoText4() {

        text1Width = getTextWidth(displayText1);
        text1Height = getTextHeight(displayText1);

        text2Width = getTextWidth(displayText2);
        text2Height = getTextHeight(displayText2);

        int icon1Width = getBitmapRectW(icon1);
        int icon2Width = getBitmapRectW(icon2);


        // Mirror of two-text style 3: the dot sits at paddingLeft + 4r and both lines run to the
        // right.
        width = Math.max(icon1Width, icon2Width) + getPaddingLeft() + Math.max(text1Width, text2Width) + distanceIcon2Text + distanceCircle2Icon + lineEndCrcleR * 2 + defaultLineWidth + r * 4 + getPaddingRight();
        height = getPaddingTop() + text1Height + twoTextH + getPaddingBottom();

        // 中心点
        centerX = getPaddingLeft() + r * 4;
        centerY = height / 2;

        // 拐点
        pointLine1Corner.x = centerX;
        pointLine1Corner.y = centerY - slantLengthSqrt;
        // 线1
        pointLine1End.x = pointLine1Corner.x + defaultLineWidth;
        pointLine1End.y = pointLine1Corner.y;

        // 拐点2
        pointLine2Corner.x = centerX;
        pointLine2Corner.y = centerY + slantLengthSqrt;
        // 线2
        pointLine2End.x = pointLine2Corner.x + defaultLineWidth;
        pointLine2End.y = pointLine2Corner.y;

        // 第一个小圈圈
        circlePoint1.y = pointLine1End.y;
        circlePoint1.x = pointLine1End.x + lineEndCrcleR;

        // 第2个小圈圈
        circlePoint2.y = pointLine2End.y;
        circlePoint2.x = pointLine2End.x + lineEndCrcleR;

        setCenterRect(centerX, centerY);


    }


    //   右边上下两根线，	右上右中右下，
    //   右边上下两根线,有Text，	右上右中右下，
    private void measureStyleThreeText1() {


        text1Width = getTextWidth(displayText1);
        text1Height = getTextHeight(displayText1);

        text2Width = getTextWidth(displayText2);
        text2Height = getTextHeight(displayText2);

        text3Width = getTextWidth(displayText3);
        text3Height = getTextHeight(displayText3);


        int icon1Width = getBitmapRectW(icon1);
        int icon2Width = getBitmapRectW(icon2);
        int icon3Width = getBitmapRectW(icon2);


        // The upper and lower rows match two-text style 1. The middle line runs straight left from
        // the dot for 98 + 80 px, so its end lines up with the other two. icon3Width is measured
        // from icon2.
        height = getPaddingTop() + text1Height + slantLengthSqrt * 2 + getPaddingBottom();
        width = Math.max(icon1Width, Math.max(icon2Width, icon3Width)) + getPaddingLeft() + defaultLineWidth + lineEndCrcleR * 2 + distanceCircle2Icon + distanceIcon2Text + Math.max(text1Width, Math.max(text2Width, text3Width)) + outerR + getPaddingRight();

        // 中心点
        // right line1
        centerX = width - getPaddingRight() - outerR;
        centerY = getPaddingTop() + text1Height / 2 + slantLengthSqrt;


        // 拐点1
        pointLine1Corner.x = centerX - slantLengthSqrt;
        pointLine1Corner.y = centerY - slantLengthSqrt;
        // 线1
        pointLine1End.x = pointLine1Corner.x - defaultLineWidth;
        pointLine1End.y = pointLine1Corner.y;

        // 拐点2
        pointLine2Corner.x = centerX;
        pointLine2Corner.y = centerY;
        // 线2
        pointLine2End.x = pointLine2Corner.x - slantLengthSqrt - defaultLineWidth;
        pointLine2End.y = pointLine2Corner.y;


        // 拐点3
        pointLine3Corner.x = centerX - slantLengthSqrt;
        pointLine3Corner.y = centerY + slantLengthSqrt;
        // 线3
        pointLine3End.x = pointLine3Corner.x - defaultLineWidth;
        pointLine3End.y = pointLine3Corner.y;

        // 第一个小圈圈
        circlePoint1.y = pointLine1End.y;
        circlePoint1.x = pointLine1End.x - lineEndCrcleR;

        // 第2个小圈圈
        circlePoint2.y = pointLine2End.y;
        circlePoint2.x = pointLine2End.x - lineEndCrcleR;

        // 第3个小圈圈
        circlePoint3.y = pointLine3End.y;
        circlePoint3.x = pointLine3End.x - lineEndCrcleR;

        setCenterRect(centerX, centerY);

    }


    //   左边上下两根线,	左上左中左下，
    //   左边上下两根线,有Text，	左上左中左下，
    private void measureStyleThreeText2() {

        text1Width = getTextWidth(displayText1);
        text1Height = getTextHeight(displayText1);

        text2Width = getTextWidth(displayText2);
        text2Height = getTextHeight(displayText2);

        text3Width = getTextWidth(displayText3);
        text3Height = getTextHeight(displayText3);


        int icon1Width = getBitmapRectW(icon1);
        int icon2Width = getBitmapRectW(icon2);
        int icon3Width = getBitmapRectW(icon2);


        // Mirror of three-text style 1: the dot is at the left edge and the middle line runs right
        // for 98 + 80 px.
        height = getPaddingTop() + text1Height + slantLengthSqrt * 2 + getPaddingBottom();

        width = Math.max(icon1Width, Math.max(icon2Width, icon3Width)) + getPaddingLeft() + defaultLineWidth + lineEndCrcleR * 2 + distanceCircle2Icon + distanceIcon2Text + Math.max(text1Width, Math.max(text2Width, text3Width)) + outerR + getPaddingRight();

        // 中心点
        centerX = getPaddingLeft() + outerR;
        centerY = getPaddingTop() + text1Height / 2 + slantLengthSqrt;


        // 拐点1
        pointLine1Corner.x = centerX + slantLengthSqrt;
        pointLine1Corner.y = centerY - slantLengthSqrt;
        // 线1
        pointLine1End.x = pointLine1Corner.x + defaultLineWidth;
        pointLine1End.y = pointLine1Corner.y;

        // 拐点2
        pointLine2Corner.x = centerX;
        pointLine2Corner.y = centerY;
        // 线2
        pointLine2End.x = pointLine2Corner.x + slantLengthSqrt + defaultLineWidth;
        pointLine2End.y = pointLine2Corner.y;


        // 拐点3
        pointLine3Corner.x = centerX + slantLengthSqrt;
        pointLine3Corner.y = centerY + slantLengthSqrt;
        // 线3
        pointLine3End.x = pointLine3Corner.x + defaultLineWidth;
        pointLine3End.y = pointLine3Corner.y;

        // 第一个小圈圈
        circlePoint1.y = pointLine1End.y;
        circlePoint1.x = pointLine1End.x + lineEndCrcleR;

        // 第2个小圈圈
        circlePoint2.y = pointLine2End.y;
        circlePoint2.x = pointLine2End.x + lineEndCrcleR;

        // 第3个小圈圈
        circlePoint3.y = pointLine3End.y;
        circlePoint3.x = pointLine3End.x + lineEndCrcleR;

        setCenterRect(centerX, centerY);

    }

    //  左右各一根水平线,	左上右中左下，
    //  左右各一根水平线，有Text，	左上右中左下，
    private void measureStyleThreeText3() {

        text1Width = getTextWidth(displayText1);
        text1Height = getTextHeight(displayText1);

        text2Width = getTextWidth(displayText2);
        text2Height = getTextHeight(displayText2);

        text3Width = getTextWidth(displayText3);
        text3Height = getTextHeight(displayText3);
        TDebug.d("ccc", "displayText1:" + displayText1 + "--text1Width:" + text1Width + "displayText2:" + displayText2
                + "--text2Width:" + text2Width + " displayText3" + displayText3 + "--text3Width:" + text3Width);


        int icon1Width = getBitmapRectW(icon1);
        int icon2Width = getBitmapRectW(icon2);


        // The height uses the full slantLength (140) on each side: with text height 30 and no
        // padding it is 310, and the dot sits at y 155. The corners still sit only slantLengthSqrt
        // (98) above and below the dot. All three lines run 80 px left from x = centerX, the
        // middle one straight from the dot.
        height = getPaddingTop() + text1Height + slantLength * 2 + getPaddingBottom();

        width = Math.max(icon1Width, icon2Width) + getPaddingLeft() + Math.max(text1Width, Math.max(text2Width, text3Width)) + distanceIcon2Text + distanceCircle2Icon + lineEndCrcleR * 2 + defaultLineWidth + r * 4 + getPaddingRight();

        // 中心点
        // right line1
        centerX = width - getPaddingRight() - r * 4;
        centerY = height / 2;

        // 拐点
        pointLine1Corner.x = centerX;
        pointLine1Corner.y = centerY - slantLengthSqrt;
        // 线1
        pointLine1End.x = pointLine1Corner.x - defaultLineWidth;
        pointLine1End.y = pointLine1Corner.y;

        // 拐点2
        pointLine2Corner.x = centerX;
        pointLine2Corner.y = centerY;
        // 线2
        pointLine2End.x = centerX - defaultLineWidth;
        pointLine2End.y = centerY;


        // 拐点3
        pointLine3Corner.x = centerX;
        pointLine3Corner.y = centerY + slantLengthSqrt;
        // 线3
        pointLine3End.x = pointLine3Corner.x - defaultLineWidth;
        pointLine3End.y = pointLine3Corner.y;

        // 第一个小圈圈
        circlePoint1.y = pointLine1End.y;
        circlePoint1.x = pointLine1End.x - lineEndCrcleR;

        // 第2个小圈圈
        circlePoint2.y = pointLine2End.y;
        circlePoint2.x = pointLine2End.x - lineEndCrcleR;

        // 第3个小圈圈
        circlePoint3.y = pointLine3End.y;
        circlePoint3.x = pointLine3End.x - lineEndCrcleR;

        setCenterRect(centerX, centerY);

    }

    //  左右各一根水平线,	左上右中左下，
    //  左右各一根水平线,有Text，	左上右中左下，
    private void measureStyleThreeText4() {

        text1Width = getTextWidth(displayText1);
        text1Height = getTextHeight(displayText1);

        text2Width = getTextWidth(displayText2);
        text2Height = getTextHeight(displayText2);

        text3Width = getTextWidth(displayText3);
        text3Height = getTextHeight(displayText3);


        int icon1Width = getBitmapRectW(icon1);
        int icon2Width = getBitmapRectW(icon2);


        // Mirror of three-text style 3: the dot sits at paddingLeft + 4r and all three lines run
        // 80 px to the right.
        height = getPaddingTop() + text1Height + slantLength * 2 + getPaddingBottom();

        width = Math.max(icon1Width, icon2Width) + getPaddingLeft() + Math.max(text1Width, Math.max(text2Width, text3Width)) + distanceIcon2Text + distanceCircle2Icon + lineEndCrcleR * 2 + defaultLineWidth + r * 4 + getPaddingRight();

        centerX = getPaddingLeft() + r * 4;
        centerY = height / 2;

        // 拐点
        pointLine1Corner.x = centerX;
        pointLine1Corner.y = centerY - slantLengthSqrt;
        // 线1
        pointLine1End.x = pointLine1Corner.x + defaultLineWidth;
        pointLine1End.y = pointLine1Corner.y;

        // 拐点2
        pointLine2Corner.x = centerX;
        pointLine2Corner.y = centerY;
        // 线2
        pointLine2End.x = centerX + defaultLineWidth;
        pointLine2End.y = centerY;


        // 拐点3
        pointLine3Corner.x = centerX;
        pointLine3Corner.y = centerY + slantLengthSqrt;
        // 线3
        pointLine3End.x = pointLine3Corner.x + defaultLineWidth;
        pointLine3End.y = pointLine3Corner.y;

        // 第一个小圈圈
        circlePoint1.y = pointLine1End.y;
        circlePoint1.x = pointLine1End.x + lineEndCrcleR;

        // 第2个小圈圈
        circlePoint2.y = pointLine2End.y;
        circlePoint2.x = pointLine2End.x + lineEndCrcleR;

        // 第3个小圈圈
        circlePoint3.y = pointLine3End.y;
        circlePoint3.x = pointLine3End.x + lineEndCrcleR;

        setCenterRect(centerX, centerY);

    }

    /**
     * ------------------  绘制部分 ---------------------------
     */
    @Override
    protected void onDraw(Canvas canvas) {

        // setLableData resets isDraw to false; while it is true, nothing is painted. Each branch
        // reads the geometry stored by the last measurement.
        if (!isDraw) {
            TDebug.d("la", "onDraw" + getId());
            switch (currStyle) {

                case STYLE_NONE_TEXT:
                    drawNoText(canvas);
                    break;

                case STYLE_ONE_TEXT_1:
                    drawOneText(canvas, STYLE_ONE_TEXT_1);
                    break;

                case STYLE_ONE_TEXT_2:
                    drawOneText(canvas, STYLE_ONE_TEXT_2);
                    break;

                case STYLE_ONE_TEXT_3:
                    drawOneText(canvas, STYLE_ONE_TEXT_3);
                    break;

                case STYLE_ONE_TEXT_4:
                    drawOneText(canvas, STYLE_ONE_TEXT_4);
                    break;

                case STYLE_TWO_TEXT_1:
                    drawTwoText(canvas, STYLE_TWO_TEXT_1);
                    break;

                case STYLE_TWO_TEXT_2:
                    drawTwoText(canvas, STYLE_TWO_TEXT_2);
                    break;

                case STYLE_TWO_TEXT_3:
                    drawTwoText(canvas, STYLE_TWO_TEXT_3);
                    break;

                case STYLE_TWO_TEXT_4:
                    drawTwoText(canvas, STYLE_TWO_TEXT_4);
                    break;

                case STYLE_THREE_TEXT_1:
                    drawThreeText(canvas, STYLE_THREE_TEXT_1);
                    break;

                case STYLE_THREE_TEXT_2:
                    drawThreeText(canvas, STYLE_THREE_TEXT_2);
                    break;

                case STYLE_THREE_TEXT_3:
                    drawThreeText(canvas, STYLE_THREE_TEXT_3);
                    break;

                case STYLE_THREE_TEXT_4:
                    drawThreeText(canvas, STYLE_THREE_TEXT_4);
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * Converts the dot center to parent coordinates by adding the view's current x and y, which
     * include any translation. Returns a new point on each call.
     */
    private Lable$Point getPointAt() {
        int pointAtX = (int) getX() + centerX;
        int pointAtY = (int) getY() + centerY;
        Log.d("pointAt:", pointAtX + "/" + pointAtY);
        return new Lable$Point(this, pointAtX, pointAtY);
    }

    /**
     * Last anchor in parent pixels, after limitXY clamping; measureCore re-applies it after every
     * size change.
     */
    public int pointAtX;

    public int pointAtY;


    /**
     * Anchors the dot at a parent-space point. It clamps the point, records it in info (pixels
     * always, percentages except in show state), then sets the margins so the view's top-left is
     * the point minus the dot center. Example: point (300, 400) with centerX = centerY = 56 gives
     * leftMargin 244 and topMargin 344. The layout params are cast to MarginLayoutParams, so the
     * parent must supply a compatible type.
     */
    public void setPointAt(float pointAtX2, float pointAtY2) {

        TDebug.d("xxx", "开始设置绝对坐标 X:" + pointAtX2 + "---y:" + pointAtY2);
        // Clamping comes before storing, so the stored pixel and percentage values are the clamped
        // ones.
        float[] ints = limitXY(pointAtX2, pointAtY2);

        pointAtX2 = ints[0];
        pointAtY2 = ints[1];

        TDebug.d("xxx", "限制之后的 绝对坐标 X:" + pointAtX2 + "---y:" + pointAtY2);
        pointAtX = (int) pointAtX2;

        pointAtY = (int) pointAtY2;


        // The pixel anchor is always recorded, so getLabelInfo and setLabelInfo have it to fall
        // back on.
        info.pxX = pointAtX2;
        info.pxY = pointAtY2;

        // In show state the loaded percentages are kept as they are; in any other state they are
        // recomputed from the pixel point.
        if (state != SHOW_STATUE) {
            updatePcXandPcY(pointAtX2, pointAtY2);
        }


        // If the view has no params yet, fresh WRAP_CONTENT margin params are created and
        // installed below.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // A point left of centerX would need a negative left margin; such a call leaves the
        // current margins unchanged.
        if (pointAtX2 >= centerX) {

            layoutParams.leftMargin = (int) (pointAtX2 - centerX);
            layoutParams.topMargin = (int) (pointAtY2 - centerY);

            TDebug.d("xxx", "最终的 leftMargin：" + layoutParams.leftMargin + "---topMargin:" + layoutParams.topMargin);
            leftMargin = layoutParams.leftMargin;
            topMargin = layoutParams.topMargin;

            if (state == EDIT_STATUE) {
                setLayoutParams(layoutParams);
            }
            setLayoutParams(layoutParams);


        }
    }

    /**
     * Stores the point as fractions of the parent's current size; for example, x 540 in a
     * 1080-wide parent gives 0.5. Nothing is stored while the parent has no size yet, so the old
     * percentages remain. In edit state the fractions also go into lableData.position.
     */
    private void updatePcXandPcY(float pointAtX2, float pointAtY2) {
        if (getParent() != null) {
            float width = ((ViewGroup)getParent()).getWidth();
            float height = ((ViewGroup)getParent()).getHeight();

            if (width > 0 && height > 0 && null != info) {
                info.pcX = pointAtX2 / width;
                info.pcY = pointAtY2 / height;

                if (null != lableData && null != lableData.position  && state == EDIT_STATUE) {
                    lableData.position.x = info.pcX;
                    lableData.position.y = info.pcY;
                    TDebug.d("kkk", "更新百分比: pcx" + info.pcX + "---pcy:" + info.pcY);
                }
            }
        }

    }

    /**
     * Reverse of updatePcXandPcY: the percentages times the parent's size give the pixel anchor.
     * Only a RelativeLayout parent is handled; with any other parent, only the percentages in info
     * change.
     */
    public void setPointAtPercent(float xPercent, float yPercent) {
        info.pcX = xPercent;
        info.pcY = yPercent;

        TDebug.d("kkk", "开始的百分比： xpc:" + xPercent + "----ypc" + yPercent);
        if (getParent() != null && getParent() instanceof RelativeLayout) {

            RelativeLayout relativeLayout = (RelativeLayout) getParent();
            float x = relativeLayout.getWidth() * xPercent;
            float y = relativeLayout.getHeight() * yPercent;

            TDebug.d("kkk", "据百分比计算后得到的坐标  pxX:" + x + "----pxY:" + y + "---父控件的width：" + relativeLayout.getWidth() + "--height:" + relativeLayout.getHeight());
            setPointAt(x, y);
        }
    }

    /**
     * Adds the view first so that getParent is set when setPointAt clamps against the parent and
     * computes percentages.
     */
    public void addTo(ViewGroup viewGroup, int pointAtX2, int pointAtY2) {
        viewGroup.addView(this);
        setPointAt(pointAtX2, pointAtY2);
    }



    // draw 部分 - -------------------------- 开始

    private void drawNoText(Canvas canvas) {

        // 画外面大圈圈
        paint.setColor(outerCircleColor);
        // The outer disc is painted first and the smaller dot disc over it, which leaves a ring
        // outerR - r = 7 px wide.
        canvas.drawCircle(centerX, centerY, outerR, paint);


        // 画里面小圈圈
        paint.setColor(centerColor);
        canvas.drawCircle(centerX, centerY, r, paint);

    }

    // 	右边一根线linel1eft,文字在右                   右
    //  右边一根线linel1eft,文字在右,有Text                 右
    private void drawOneText1(Canvas canvas) {

        // 画 圈1 的线
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine1Corner.x, pointLine1Corner.y, paint);
        canvas.drawLine(pointLine1Corner.x, pointLine1Corner.y, pointLine1End.x, pointLine1End.y, paint);


        paint.setColor(outerCircleColor);


        paint.setColor(centerColor);



        // 画 圈1 的小圈圈
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawCircle(circlePoint1.x, circlePoint1.y, lineEndCrcleR, paint);


        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(circlePoint1.x, circlePoint1.y, lineEndCrcleR - 1, paint);


        Rect iconRect = getRectByBitmap(icon1, circlePoint1, 1);

        // 1 的图片
        if (iconRect != null) {
            canvas.drawBitmap(icon1, null, iconRect, null);
        }


        Rect textRect = getRectByText(displayText1, circlePoint1, 1, icon1);


        // 画 文字
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));
        canvas.drawText(displayText1, textRect.left, textRect.bottom, paint);


    }

    //  左边一根线,文字在右 左
    private void drawOneText2(Canvas canvas) {

        // 画 圈1 的线
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine1Corner.x, pointLine1Corner.y, paint);
        canvas.drawLine(pointLine1Corner.x, pointLine1Corner.y, pointLine1End.x, pointLine1End.y, paint);

        // 画外面大圈圈
        paint.setColor(outerCircleColor);
        canvas.drawCircle(centerX, centerY, outerR, paint);


        // 画中心小圈圈
        paint.setColor(centerColor);
        canvas.drawCircle(centerX, centerY, r, paint);



        // 画 圈1 的小圈圈
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawCircle(circlePoint1.x, circlePoint1.y, lineEndCrcleR, paint);


        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(circlePoint1.x, circlePoint1.y, lineEndCrcleR - 1, paint);


        Rect iconRect = getRectByBitmap(icon1, circlePoint1, STYLE_TWO_TEXT_2);

        // 1 的图片
        if (iconRect != null) {
            canvas.drawBitmap(icon1, null, iconRect, null);
        }

        Rect textRect = getRectByText(displayText1, circlePoint1, STYLE_TWO_TEXT_2, icon1);


        // 画 文字
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));
        canvas.drawText(displayText1, textRect.left, textRect.bottom, paint);


    }

    private void drawOneText3(Canvas canvas) {


        // 画外面大圈圈
        paint.setColor(outerCircleColor);
        canvas.drawCircle(centerX, centerY, outerR, paint);


        // 画中心小圈圈
        paint.setColor(centerColor);
        canvas.drawCircle(centerX, centerY, r, paint);


        Rect iconRect = getRectByBitmap(icon1, pointLine1End, STYLE_ONE_TEXT_3);

        // 1 的图片
        if (iconRect != null) {
            canvas.drawBitmap(icon1, null, iconRect, null);
        }


        Rect textRect = getRectByText(displayText1, circlePoint1, STYLE_ONE_TEXT_3, icon1);


        // 画 文字
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));
        canvas.drawText(displayText1, textRect.left, textRect.bottom, paint);

    }

    private void drawOneText4(Canvas canvas) {

        // 画外面大圈圈
        paint.setColor(outerCircleColor);
        canvas.drawCircle(centerX, centerY, outerR, paint);


        // 画中心小圈圈
        paint.setColor(centerColor);
        canvas.drawCircle(centerX, centerY, r, paint);


        Rect iconRect = getRectByBitmap(icon1, pointLine1End, STYLE_ONE_TEXT_4);

        // 1 的图片
        if (iconRect != null) {
            canvas.drawBitmap(icon1, null, iconRect, null);
        }


        Rect textRect = getRectByText(displayText1, circlePoint1, STYLE_ONE_TEXT_4, icon1);


        // 画 文字
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));
        canvas.drawText(displayText1, textRect.left, textRect.bottom, paint);

    }

    //   右边上下两根线,	右上右下，	右
    //   右边上下两根线,有Text，	右上右下，  右
    private void drawTwoText1(Canvas canvas) {

        // 画 圈1 的线

        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine1Corner.x, pointLine1Corner.y, paint);
        canvas.drawLine(pointLine1Corner.x, pointLine1Corner.y, pointLine1End.x, pointLine1End.y, paint);


        // 画 圈2 的线

        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine2Corner.x, pointLine2Corner.y, paint);
        canvas.drawLine(pointLine2Corner.x, pointLine2Corner.y, pointLine2End.x, pointLine2End.y, paint);


        // 画外面大圈圈
        paint.setColor(outerCircleColor);
        canvas.drawCircle(centerX, centerY, outerR, paint);


        // 画中心小圈圈
        paint.setColor(centerColor);
        canvas.drawCircle(centerX, centerY, r, paint);



        // 画 圈1 的小圈圈
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawCircle(circlePoint1.x, circlePoint1.y, lineEndCrcleR, paint);


        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(circlePoint1.x, circlePoint1.y, lineEndCrcleR - 1, paint);


        Rect iconRect1 = getRectByBitmap(icon1, circlePoint1, STYLE_TWO_TEXT_1);

        // 1 的图片
        if (iconRect1 != null) {
            canvas.drawBitmap(icon1, null, iconRect1, null);
        }

        Rect textRect1 = getRectByText(displayText1, circlePoint1, STYLE_TWO_TEXT_1, icon1);


        // 画 1 的文字
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));

        canvas.drawText(displayText1, textRect1.left, textRect1.bottom, paint);


        // 画 圈2的小圈圈
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawCircle(circlePoint2.x, circlePoint2.y, lineEndCrcleR, paint);


        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(circlePoint2.x, circlePoint2.y, lineEndCrcleR - 1, paint);


        Rect iconRect2 = getRectByBitmap(icon1, circlePoint2, STYLE_TWO_TEXT_1);

        // 2 的图片
        if (iconRect1 != null) {
            canvas.drawBitmap(icon1, null, iconRect2, null);
        }

        Rect textRect2 = getRectByText(displayText2, circlePoint2, STYLE_TWO_TEXT_1, icon2);


        // 画2的文字
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));
        canvas.drawText(displayText2, textRect2.left, textRect2.bottom, paint);


    }

    //   左边上下两根线,	左上左下，	左
    //   左边上下两根线，有Text，	 左上左下，	左
    private void drawTwoText2(Canvas canvas) {

        // 画 圈1 的线

        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine1Corner.x, pointLine1Corner.y, paint);
        canvas.drawLine(pointLine1Corner.x, pointLine1Corner.y, pointLine1End.x, pointLine1End.y, paint);


        // 画 圈2 的线

        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine2Corner.x, pointLine2Corner.y, paint);
        canvas.drawLine(pointLine2Corner.x, pointLine2Corner.y, pointLine2End.x, pointLine2End.y, paint);


        // 画外面大圈圈
        paint.setColor(outerCircleColor);
        canvas.drawCircle(centerX, centerY, outerR, paint);


        // 画中心小圈圈
        paint.setColor(centerColor);
        canvas.drawCircle(centerX, centerY, r, paint);



        // 画 圈1 的小圈圈
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawCircle(circlePoint1.x, circlePoint1.y, lineEndCrcleR, paint);


        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(circlePoint1.x, circlePoint1.y, lineEndCrcleR - 1, paint);


        Rect iconRect1 = getRectByBitmap(icon1, circlePoint1, STYLE_TWO_TEXT_2);

        // 1 的图片
        if (iconRect1 != null) {
            canvas.drawBitmap(icon1, null, iconRect1, null);
        }

        Rect textRect1 = getRectByText(displayText1, circlePoint1, STYLE_TWO_TEXT_2, icon1);


        // 画 1 的文字
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));

        canvas.drawText(displayText1, textRect1.left, textRect1.bottom, paint);


        // 画 圈2的小圈圈
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawCircle(circlePoint2.x, circlePoint2.y, lineEndCrcleR, paint);


        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(circlePoint2.x, circlePoint2.y, lineEndCrcleR - 1, paint);


        Rect iconRect2 = getRectByBitmap(icon2, circlePoint2, STYLE_TWO_TEXT_2);

        // 2 的图片
        if (iconRect1 != null) {
            canvas.drawBitmap(icon2, null, iconRect2, null);
        }

        Rect textRect2 = getRectByText(displayText2, circlePoint2, STYLE_TWO_TEXT_2, icon2);


        // 画2的文字
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));
        canvas.drawText(displayText2, textRect2.left, textRect2.bottom, paint);


    }

    //   左右各一根水平线,	右上右下，	右
    //  左右各一根水平线,有Text，	右上右下，  右
    private void drawTwoText3(Canvas canvas) {

        // 画 圈1 的线

        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine1Corner.x, pointLine1Corner.y, paint);
        canvas.drawLine(pointLine1Corner.x, pointLine1Corner.y, pointLine1End.x, pointLine1End.y, paint);


        // 画 圈2 的线

        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine2Corner.x, pointLine2Corner.y, paint);
        canvas.drawLine(pointLine2Corner.x, pointLine2Corner.y, pointLine2End.x, pointLine2End.y, paint);


        // 画外面大圈圈
        paint.setColor(outerCircleColor);
        canvas.drawCircle(centerX, centerY, outerR, paint);


        // 画中心小圈圈
        paint.setColor(centerColor);
        canvas.drawCircle(centerX, centerY, r, paint);


        // 画 圈1 的小圈圈
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawCircle(circlePoint1.x, circlePoint1.y, lineEndCrcleR, paint);


        paint.setStyle(Paint.Style.FILL);

        paint.setColor(Color.WHITE);
        canvas.drawCircle(circlePoint1.x, circlePoint1.y, lineEndCrcleR - 1, paint);


        Rect iconRect1 = getRectByBitmap(icon1, circlePoint1, STYLE_TWO_TEXT_3);


        // 1 的图片
        if (iconRect1 != null) {
            canvas.drawBitmap(icon1, null, iconRect1, null);
        }

        Rect textRect1 = getRectByText(displayText1, circlePoint1, STYLE_TWO_TEXT_3, icon1);


        // 画 1 的文字
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));

        canvas.drawText(displayText1, textRect1.left, textRect1.bottom, paint);


        // 画 圈2的小圈圈
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawCircle(circlePoint2.x, circlePoint2.y, lineEndCrcleR, paint);


        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(circlePoint2.x, circlePoint2.y, lineEndCrcleR - 1, paint);


        Rect iconRect2 = getRectByBitmap(icon2, circlePoint2, STYLE_TWO_TEXT_3);

        // 2 的图片
        if (iconRect1 != null) {
            canvas.drawBitmap(icon2, null, iconRect2, null);
        }

        Rect textRect2 = getRectByText(displayText2, circlePoint2, STYLE_TWO_TEXT_3, icon2);


        // 画 2 的文字
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));

        canvas.drawText(displayText2, textRect2.left, textRect2.bottom, paint);


    }

    //   左右各一根水平线,	左上左下，	左
    //  左右各一根水平线,有Text，	左上左下，  左
    private void drawTwoText4(Canvas canvas) {

        // 画 圈1 的线

        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine1Corner.x, pointLine1Corner.y, paint);
        canvas.drawLine(pointLine1Corner.x, pointLine1Corner.y, pointLine1End.x, pointLine1End.y, paint);


        // 画 圈2 的线

        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine2Corner.x, pointLine2Corner.y, paint);
        canvas.drawLine(pointLine2Corner.x, pointLine2Corner.y, pointLine2End.x, pointLine2End.y, paint);


        // 画外面大圈圈
        paint.setColor(outerCircleColor);
        canvas.drawCircle(centerX, centerY, outerR, paint);


        // 画中心小圈圈
        paint.setColor(centerColor);
        canvas.drawCircle(centerX, centerY, r, paint);


        // 画 圈1 的小圈圈
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawCircle(circlePoint1.x, circlePoint1.y, lineEndCrcleR, paint);


        paint.setStyle(Paint.Style.FILL);

        paint.setColor(Color.WHITE);
        canvas.drawCircle(circlePoint1.x, circlePoint1.y, lineEndCrcleR - 1, paint);


        Rect iconRect1 = getRectByBitmap(icon1, circlePoint1, STYLE_TWO_TEXT_4);


        // 1 的图片
        if (iconRect1 != null) {
            canvas.drawBitmap(icon1, null, iconRect1, null);
        }

        Rect textRect1 = getRectByText(displayText1, circlePoint1, STYLE_TWO_TEXT_4, icon1);


        // 画 1 的文字
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));

        canvas.drawText(displayText1, textRect1.left, textRect1.bottom, paint);


        // 画 圈2的小圈圈
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawCircle(circlePoint2.x, circlePoint2.y, lineEndCrcleR, paint);


        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(circlePoint2.x, circlePoint2.y, lineEndCrcleR - 1, paint);


        Rect iconRect2 = getRectByBitmap(icon2, circlePoint2, STYLE_TWO_TEXT_4);

        // 2 的图片
        if (iconRect1 != null) {
            canvas.drawBitmap(icon2, null, iconRect2, null);
        }

        Rect textRect2 = getRectByText(displayText2, circlePoint2, STYLE_TWO_TEXT_4, icon2);


        // 画 2 的文字
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));

        canvas.drawText(displayText2, textRect2.left, textRect2.bottom, paint);


    }

    //   左边上下两根斜线,	左上左中左下	，左
    //  左边上下两根斜线,有Text，	左上左中左下 	左
    private void drawThreeText2(Canvas canvas) {

        // 画外面大圈圈
        paint.setColor(outerCircleColor);
        canvas.drawCircle(centerX, centerY, outerR, paint);
        // 画中心小圈圈
        paint.setColor(centerColor);
        canvas.drawCircle(centerX, centerY, r, paint);

        // 画 圈1 的线
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine1Corner.x, pointLine1Corner.y, paint);
        canvas.drawLine(pointLine1Corner.x, pointLine1Corner.y, pointLine1End.x, pointLine1End.y, paint);
        // 画 1 的文字
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));
        canvas.drawText(displayText1, pointLine1Corner.x + defaultTextPadding, pointLine1End.y, paint);

        // 画 圈2 的线
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine2Corner.x, pointLine2Corner.y, paint);
        canvas.drawLine(pointLine2Corner.x, pointLine2Corner.y, pointLine2End.x, pointLine2End.y, paint);
        // 画 2 的文字
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));
        canvas.drawText(displayText2, pointLine2End.x + defaultTextPadding, pointLine2End.y, paint);

        // 画 圈3 的线
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine3Corner.x, pointLine3Corner.y, paint);
        canvas.drawLine(pointLine3Corner.x, pointLine3Corner.y, pointLine3End.x, pointLine3End.y, paint);
        // 画 3的文字
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));
        canvas.drawText(displayText3, pointLine3Corner.x + defaultTextPadding, pointLine3End.y, paint);


    }

    //   左边上下两根斜线,	右上右中右下，	右
    //   左边上下两根斜线,有Text，    右上右中右下，	右
    private void drawThreeText3(Canvas canvas) {

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(r);


        // 画外面大圈圈
        paint.setColor(outerCircleColor);
        canvas.drawCircle(centerX, centerY, outerR, paint);
        // 画中心小圈圈
        paint.setColor(centerColor);
        canvas.drawCircle(centerX, centerY, r, paint);


        // 画 圈1 的线
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine1Corner.x, pointLine1Corner.y, paint);
        canvas.drawLine(pointLine1Corner.x, pointLine1Corner.y, pointLine1End.x, pointLine1End.y, paint);
        // 画 1 的文字
        paint.setColor(textColor);
        paint.setTextSize(defaultTextsize);
        canvas.drawText(displayText1, pointLine1End.x + defaultTextPadding, pointLine1End.y, paint);

        // 画 圈2 的线
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine2End.x, pointLine2End.y, paint);

        // 画 2 的文字
        paint.setColor(textColor);
        paint.setTextSize(defaultTextsize);
        canvas.drawText(displayText2, pointLine2End.x + defaultTextPadding, pointLine2End.y, paint);

        // 画 圈3 的线
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine3Corner.x, pointLine3Corner.y, paint);
        canvas.drawLine(pointLine3Corner.x, pointLine3Corner.y, pointLine3End.x, pointLine3End.y, paint);


        // 画 3的文字
        paint.setColor(textColor);
        paint.setTextSize(defaultTextsize);
        canvas.drawText(displayText3, pointLine3End.x + defaultTextPadding, pointLine3End.y, paint);

    }

    //  左右各一根水平线,	左上右中左下，	左
    //  左右各一根水平线,有Text，	左上右中左下，	左
    private void drawThreeText4(Canvas canvas) {

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(r);


        // 画外面大圈圈
        paint.setColor(outerCircleColor);
        canvas.drawCircle(centerX, centerY, outerR, paint);
        // 画中心小圈圈
        paint.setColor(centerColor);
        canvas.drawCircle(centerX, centerY, r, paint);


        // 画 圈1 的线
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine1Corner.x, pointLine1Corner.y, paint);
        canvas.drawLine(pointLine1Corner.x, pointLine1Corner.y, pointLine1End.x, pointLine1End.y, paint);
        // 画 1 的文字
        paint.setColor(textColor);
        paint.setTextSize(defaultTextsize);
        canvas.drawText(displayText1, pointLine1Corner.x + defaultTextPadding, pointLine1Corner.y, paint);

        // 画 圈2 的线
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine2End.x, pointLine2End.y, paint);

        // 画 2 的文字
        paint.setColor(textColor);
        paint.setTextSize(defaultTextsize);
        canvas.drawText(displayText2, centerX + defaultTextPadding, centerY, paint);

        // 画 圈3 的线
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine3Corner.x, pointLine3Corner.y, paint);
        canvas.drawLine(pointLine3Corner.x, pointLine3Corner.y, pointLine3End.x, pointLine3End.y, paint);


        // 画 3的文字
        paint.setColor(textColor);
        paint.setTextSize(defaultTextsize);
        canvas.drawText(displayText3, pointLine3Corner.x + defaultTextPadding, pointLine3Corner.y, paint);


    }


    // 判断字符串是空还是不为空
    private boolean isNull(String str) {
        // Treats null and whitespace-only strings alike, so a title of spaces produces no display
        // slot.
        return str == null || "".equals(str.trim());
    }

    /**
     * Bound width plus 12 px of padding on each side; an empty text still reserves 24 px. Example:
     * bounds 76 px wide give 100.
     */
    private int getTextWidth(String text) {
        int textWidth = 0;
        if (isNull(text)) {
            textWidth = defaultTextPadding + defaultTextPadding;
        } else {
            Rect rect = new Rect();
            txtPaint.getTextBounds(text, 0, text.length(), rect);
            float width = rect.width();
            TDebug.d("tag", "文字：" + text + "  宽度：" + width);
            textWidth = (int) (width + defaultTextPadding + defaultTextPadding);
        }

        return textWidth;
    }

    /**
     * @param text text
     * @return 0: 文字宽度;  1： 文字高度
     */
    private int[] getTextWidthAndHeight(String text) {
        // Returns {padded width, bound height} measured at defaultTextsize, or {0, 0} for empty
        // text. As a side effect it sets txtPaint's size.
        int textWidth = 0;
        int height = 0;
        int[] up2Padding = null;
        if (isNull(text)) {
            return new int[]{0, 0};
        } else {
            Rect rect = new Rect();
            txtPaint.setTextSize(defaultTextsize);
            txtPaint.getTextBounds(text, 0, text.length(), rect);
            float width = rect.width();
            height = rect.height();
            textWidth = (int) (width + defaultTextPadding + defaultTextPadding);
            up2Padding = new int[]{textWidth, height};
        }

        return up2Padding;
    }

    /**
     * Height of the text's tight bounds, so it depends on the glyphs; a string without descenders
     * measures shorter. Unlike getTextWidth it has no empty check and needs a non-null string.
     */
    private int getTextHeight(String text) {
        int textWidth = 0;
        Rect rect = new Rect();
        txtPaint.getTextBounds(text, 0, text.length(), rect);
        int width = rect.height();
        textWidth = (int) (width);
        return textWidth;
    }

    // 获取圆心坐标
    public Lable$Point getCenter() {
        // Returns the dot center in view coordinates, as a new point on each call.
        Lable$Point point = new Lable$Point(this, centerX, centerY);
        return point;
    }

    /**
     * Position and titles of this label. setLabelInfo replaces it, limitXY reads its percentages,
     * and setPointAt writes into it.
     */
    private LabelModle info;

    /**
     * Adopts the model, runs its titles through setText1..3 with the requested style, then
     * positions the view. Percentages win when both are positive, and they are read from
     * lableData.position rather than from info; otherwise positive pixel values are used. With
     * neither, the position stays as it is. The percentage branch needs lableData, which
     * setLableData sets before calling this.
     */
    public void setLabelInfo(LabelModle info, int style) {
        if (info != null) {
            this.info = info;

            // Pixel anchor captured before the setters run, because measuring inside them calls
            // setPointAt, which can overwrite info.pxX and info.pxY.
            float xpc = info.pxX;
            float ypc = info.pxY;
            TDebug.d("kkk", "开始的百分比： xpc:" + info.pcX + "----ypc" + info.pcY);

                setText1(info.title1Text, style);
                setText2(info.title2Text, style);
                setText3(info.title3Text, style);


            if (info.pcX > 0 && info.pcY > 0) {
                setPointAtPercent(lableData.position.x, lableData.position.y);
            } else if (xpc > 0 && ypc > 0){
                setPointAt(xpc, ypc);
            }

        }
    }

    public void setLableData(LabelData data) {
        isDraw = false;
        checkData(data);
        this.lableData = data;
        LabelModle modle = new LabelModle();
        modle.pcX = data.position.x;
        modle.pcY = data.position.y;
        if (data.tagInfo != null) {
            if (data.tagInfo.brand != null && !TextUtils.isEmpty(data.tagInfo.brand.name)) {
                modle.title1Text = data.tagInfo.brand.name;
            }

            if (data.tagInfo.category != null && !TextUtils.isEmpty(data.tagInfo.category.name)) {
                modle.title1Text += " " + data.tagInfo.category.name;
            }

            if (data.tagInfo.location != null && !TextUtils.isEmpty(data.tagInfo.location.name)) {
                modle.title2Text = data.tagInfo.location.name;
            }

            modle.title3Text = data.tagInfo.price;
        }
        setLabelInfo(modle , -1);
    }

    /**
     * Like setLableData(LabelData), but it resets currStyle first and copies the brand and location
     * names without an emptiness check.
     */
    public void setLableData(LabelData data, int style) {
        isDraw = false;
        checkData(data);
        this.lableData = data;
        this.currStyle = STYLE_NONE_TEXT;
        LabelModle modle = new LabelModle();
        modle.pcX = data.position.x;
        modle.pcY = data.position.y;
        if (data.tagInfo != null) {
            if (data.tagInfo.brand != null) {
                modle.title1Text = data.tagInfo.brand.name;
            }

            if (data.tagInfo.category != null && !TextUtils.isEmpty(data.tagInfo.category.name)) {
                modle.title1Text += " " + data.tagInfo.category.name;
            }

            if (data.tagInfo.location != null) {
                modle.title2Text = data.tagInfo.location.name;
            }

            modle.title3Text = data.tagInfo.price;
        }
        setLabelInfo(modle , style);
    }


    /**
     * Normalizes data in place before use. Position values of 1 or more are read as percents and
     * multiplied by 0.01, so 35 becomes 0.35 and exactly 1 becomes 0.01. A price gets a leading ￥
     * unless it already contains one. A stored style is moved into the group that matches the
     * number of non-empty brand, category and price fields; for example, two such fields with
     * style 23 give 13.
     */
    public void checkData(LabelData data) {
        if (data != null) {
            if (data.position != null) {
                if (data.position.y >= 1) {
                    data.position.y = data.position.y * 0.01f;
                }
                if (data.position.x >= 1) {
                    data.position.x = data.position.x * 0.01f;
                }
            }
            int displayTextCount = 0;
            if (data.tagInfo != null) {
                if (data.tagInfo.category != null && !TextUtils.isEmpty(data.tagInfo.category.name)) {
                    displayTextCount++;
                }

                if (data.tagInfo.brand != null && !TextUtils.isEmpty(data.tagInfo.brand.name)) {
                    displayTextCount++;
                }

                if (data.tagInfo.price != null && !TextUtils.isEmpty(data.tagInfo.price)) {
                    displayTextCount++;
                    if (!data.tagInfo.price.contains("￥")) {
                        data.tagInfo.price = "￥" + data.tagInfo.price;
                    }
                }

                if (displayTextCount == 1) {
                    if (data.style == STYLE_TWO_TEXT_3) {
                        data.style = STYLE_ONE_TEXT_3;
                    } else if (data.style == STYLE_TWO_TEXT_4) {
                        data.style = STYLE_ONE_TEXT_4;
                    }
                } else if (displayTextCount == 2) {
                    if (data.style == STYLE_THREE_TEXT_3) {
                        data.style = STYLE_TWO_TEXT_3;
                    } else if (data.style == STYLE_THREE_TEXT_4) {
                        data.style = STYLE_TWO_TEXT_4;
                    }
                } else if (displayTextCount == 3) {
                    if (data.style == 33) {
                        data.style = STYLE_THREE_TEXT_3;
                    } else if (data.style == 34) {
                        data.style = STYLE_THREE_TEXT_4;
                    }
                }
            }

        }
    }

    /**
     * Joins title and input with a single space when both are non-blank, returns whichever one is
     * non-blank otherwise, and returns an empty string when neither is. A non-blank title is kept
     * untrimmed.
     */
    public String combineTitleNInput(String title, String input) {

        String combine = "";
        if (isNull(title) && isNull(input)) {


        } else if (!isNull(title)) {
            if (isNull(input)) {
                combine = title;
            } else {
                combine = title + " " + input;
            }
        } else if (isNull(title)) {
            combine = input;
        }

        return combine;
    }

    /**
     * Refreshes the pixel anchor in info from the view's current position, including translation,
     * then returns the same info instance the view keeps using.
     */
    public LabelModle getLabelInfo() {

        info.pxX = getPointAt().x;
        info.pxY = getPointAt().y;


        return info;
    }

    private void fixBoundary(LabelModle info) {
        if (info != null) {
            measureCore(STYLE_NONE_TEXT, STYLE_NONE_TEXT);
            ViewGroup viewGroup = (ViewGroup) getParent();
            if (viewGroup != null) {

                if (info.pcX > 0 && info.pcY > 0) {

                    int xx = (int) (viewGroup.getWidth() * info.pcX);
                    int yy = (int) (viewGroup.getWidth() * info.pcY);

                    if (xx < width) {
                        info.pcX = (float) width / viewGroup.getWidth();
                    }

                    if (yy < height) {
                        info.pcY = (float) height / viewGroup.getHeight();
                    }

                } else if (info.pxX > 0 && info.pxY > 0) {

                    if (info.pxX < width) {
                        info.pxX = width;
                    }

                    if (info.pxY < height) {
                        info.pxY = height;
                    }
                }
            }
        }
    }

    /**
     * Styles whose text extends left of the dot, used by limitXY to keep the dot far enough to the
     * right. STYLE_NONE_TEXT belongs to neither this set nor isTextRight's, so limitXY leaves its
     * x unclamped.
     */
    private boolean isTextLeft() {
        return currStyle == STYLE_TWO_TEXT_1
                || currStyle == STYLE_ONE_TEXT_3
                || currStyle == STYLE_ONE_TEXT_1
                || currStyle == STYLE_TWO_TEXT_3
                || currStyle == STYLE_THREE_TEXT_3
                || currStyle == STYLE_THREE_TEXT_1;
    }

    private boolean isTextRight() {
        return currStyle == STYLE_TWO_TEXT_2
                || currStyle == STYLE_ONE_TEXT_2
                || currStyle == STYLE_ONE_TEXT_4
                || currStyle == STYLE_TWO_TEXT_4
                || currStyle == STYLE_THREE_TEXT_2
                || currStyle == STYLE_THREE_TEXT_4;
    }

    // 防止点出可视范围之外
    private float[] limitXY(float x, float y) {
        // Both coordinates at 0 means there is no pixel position yet, so the stored percentages
        // are used instead when a parent is attached.
        ViewGroup viewGroup = (ViewGroup) getParent();

        if (x == 0 && y == 0 && viewGroup != null) {
            x = info.pcX * viewGroup.getWidth();
            y = info.pcY * viewGroup.getHeight();
        }

        // For text-left styles the dot stays at least width - paddingRight - outerR from the left
        // edge and at least outerR + paddingRight from the right edge. Example with width 242, no
        // padding and a 1080-wide parent: x is kept within 221..1059.
        if (isTextLeft()) {
            if (x < width - getPaddingRight() - outerR) {
                x = width - getPaddingRight() - outerR;
            } else if (viewGroup != null && x + outerR + getPaddingRight() > viewGroup.getWidth()) {
                x = viewGroup.getWidth() - outerR - getPaddingRight();
            }
        } else if (isTextRight()) {
            // For text-right styles the dot stays at least paddingLeft + outerR from the left edge
            // and leaves room on the right for the rest of the width. Example with width 242, no
            // padding and a 1080-wide parent: x is kept within 21..859.
            if (x < getPaddingLeft() + outerR) {
                x = getPaddingLeft() + outerR;
            } else if (viewGroup != null && (x > viewGroup.getWidth() - (width - getPaddingLeft() - outerR))) {
                x = viewGroup.getWidth() - (width - getPaddingLeft() - outerR);
            }
        }


        // Vertically, the anchor stays about half the height from the top (less paddingTop) and
        // half the height from the parent's bottom. Example: height 112 in a 1920-tall parent
        // keeps y within 56..1864.
        if (y < (height / 2)) {
            y = height / 2 - getPaddingTop();
        } else if (viewGroup != null && y > viewGroup.getHeight() - (height / 2)) {
            y = viewGroup.getHeight() - height / 2;
        }

        float[] ints = {x, y};
        return ints;
    }

    // 滑动部分 _开始
    protected int mDownX;
    /**
     * Raw screen coordinates of the down point and of the previous move. They are used instead of
     * view-local ones because the view itself moves while dragging, which would skew local deltas.
     */
    protected int mDownY;
    protected int mLastX;
    protected int mLastY;

    /**
     * When false, onTouchEvent still consumes events but ignores them, so the label can be neither
     * dragged nor clicked through performClick.
     */
    private boolean dragAble = true;

    /**
     * Pulse circles added by addCenterCircle; alwaysWave and stopWave iterate this list.
     */
    private ArrayList<CircleView> cacheCircle = new ArrayList<CircleView>();


    /**
     * Returns true for every event, so the gesture stays with this view. Once either axis has
     * moved TOUCH_SLOP from the down point, each move shifts the view by the delta since the
     * previous move. Example with slop 24: a first move of (10, 30) from the down point starts the
     * drag and moves by (10, 30) at once; a next move to (18, 35) moves by (8, 5).
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (dragAble) {

            int action = event.getAction();
            int currentX = (int) event.getRawX();
            int currentY = (int) event.getRawY();
            if (action == MotionEvent.ACTION_DOWN) {
                mBeginDrag = false;
                mDownX = mLastX = currentX;
                mDownY = mLastY = currentY;
            } else if (action == MotionEvent.ACTION_MOVE) {
                int dx = currentX - mLastX;
                int dy = currentY - mLastY;
                if (!mBeginDrag) {
                    if (Math.abs(currentX - mDownX) >= TOUCH_SLOP || Math.abs(currentY - mDownY) >= TOUCH_SLOP) {
                        mBeginDrag = true;


                    }
                }
                if (mBeginDrag) {
                    dragBy(dx, dy);


                }
                mLastX = currentX;
                mLastY = currentY;

            } else {
                // Any action other than down and move ends the gesture, including cancel. An up
                // without a drag performs a click, and the end of a drag re-clamps through
                // checkoutBoundary.
                mDownX = mDownY = mLastX = mLastY = 0;
                if (action == MotionEvent.ACTION_UP && !mBeginDrag && isClickable()) {
                    performClick();


                } else if (mBeginDrag) {
                    checkoutBoundary();
                }
                mBeginDrag = false;
            }


        }

        return true;
    }

    /**
     * The current margins plus the dot center give the present anchor in parent space. The delta
     * is added to it, and setPointAt clamps and re-applies it. Like setPointAt, this needs
     * MarginLayoutParams.
     */
    @Override
    public void dragBy(int dx, int dy) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();


        int topMargin = lp.topMargin;
        int leftMargin = lp.leftMargin;


        int right = getMeasuredWidth() + leftMargin;
        int bottom = getMeasuredHeight() + topMargin;

        // 防止出界
        setPointAt(leftMargin + centerX + dx, topMargin + centerY + dy);

    }
    // 拖动部分 - - - 结束



    // draw 部分 - -------------------------- 开始

    private Rect getRectByBitmap(Bitmap bitmap, Lable$Point point, int style) {

        Rect iconRect;
        if (bitmap != null && point != null) {

            // 保留原宽高比例
            int  newIconW = iconH * bitmap.getWidth() / bitmap.getHeight();

            if (style == STYLE_TWO_TEXT_1
                    || style == STYLE_THREE_TEXT_1
                    || style == STYLE_TWO_TEXT_3
                    || style == STYLE_THREE_TEXT_3) {

                int newIconX = point.x - lineEndCrcleR - distanceCircle2Icon - newIconW;
                int newIconY = point.y - iconH / 2;

                bitmapRect.set(newIconX, newIconY, newIconX + newIconW, newIconY + iconH);

            } else if (    style == STYLE_TWO_TEXT_2
                    || style == STYLE_THREE_TEXT_2
                    || style == STYLE_TWO_TEXT_4
                    || style == STYLE_THREE_TEXT_4) {

                int newIconX = point.x + lineEndCrcleR + distanceCircle2Icon;
                int newIconY = point.y - iconH / 2;

                bitmapRect.set(newIconX, newIconY, newIconX + newIconW, newIconY + iconH);
            } else if (style == STYLE_ONE_TEXT_3 || style == STYLE_ONE_TEXT_1) {


                int newIconX = pointLine1End.x - newIconW;
                int newIconY = pointLine1End.y - iconH / 2;

                bitmapRect.set(newIconX, newIconY, newIconX + newIconW, newIconY + iconH);


            } else if (style == STYLE_ONE_TEXT_2 || style == STYLE_ONE_TEXT_4) {

                int newIconX = pointLine1End.x;
                int newIconY = pointLine1End.y - iconH / 2;

                bitmapRect.set(newIconX, newIconY, newIconX + newIconW, newIconY + iconH);


            }

            iconRect = bitmapRect;
        } else {
            iconRect = new Rect(0, 0, 0, 0);
        }

        return iconRect;
    }

    /**
     * Width of an icon scaled to iconH while keeping its aspect ratio; for example, a 64 x 32
     * bitmap gives 64 * 42 / 32 = 84. Returns 0 when there is no bitmap.
     */
    private int getBitmapRectW(Bitmap bitmap) {
        return (bitmap != null) ? ( bitmap.getWidth() * iconH / bitmap.getHeight()) : 0;
    }

    private Rect getRectByText(String text, Lable$Point point, int style, Bitmap bitmap) {
        Rect textRect = null;
        if (!TextUtils.isEmpty(text) && point != null) {

            Rect iconRect = getRectByBitmap(bitmap, point, style);

            int[] textWidthAndHeight = getTextWidthAndHeight(text);

            if ( style == STYLE_TWO_TEXT_1
                    || style == STYLE_THREE_TEXT_1
                    || style == STYLE_TWO_TEXT_3
                    || style == STYLE_THREE_TEXT_3) {

                int leftConstant = point.x - lineEndCrcleR - distanceCircle2Icon - iconRect.width() - textWidthAndHeight[0] - distanceIcon2Text;

                int topConstant = point.y  - textWidthAndHeight[1] / 2;
                int bottomConstant = topConstant + textWidthAndHeight[1];
                this.textRect.set(leftConstant, topConstant, leftConstant + textWidthAndHeight[0], bottomConstant);


            } else if (    style == STYLE_TWO_TEXT_2
                    || style == STYLE_THREE_TEXT_2
                    || style == STYLE_TWO_TEXT_4
                    || style == STYLE_THREE_TEXT_4) {

                int leftConstant = point.x + lineEndCrcleR + distanceCircle2Icon + distanceIcon2Text;
                int rightContant = leftConstant + iconRect.width();

                int topConstant = point.y - textWidthAndHeight[1] / 2;
                int bottomConstant = topConstant + textWidthAndHeight[1];
                this.textRect.set(rightContant, topConstant, rightContant + textWidthAndHeight[0], bottomConstant);


            } else if (style == STYLE_ONE_TEXT_3 || style == STYLE_ONE_TEXT_1) {

                int leftConstant =  point.x - textWidthAndHeight[0];
                int topConstant = point.y  - textWidthAndHeight[1] / 2;
                int bottomConstant = topConstant + textWidthAndHeight[1];
                this.textRect.set(leftConstant, topConstant, leftConstant + textWidthAndHeight[0], bottomConstant);

            } else if (style == STYLE_ONE_TEXT_4 || style == STYLE_ONE_TEXT_2) {

                int leftConstant =  point.x;
                int topConstant = point.y - textWidthAndHeight[1] / 2;
                int bottomConstant = topConstant + textWidthAndHeight[1];
                this.textRect.set(leftConstant, topConstant, leftConstant + textWidthAndHeight[0], bottomConstant);

            }

            textRect = this.textRect;

        }
        return textRect;
    }



    /**
     * Sets stroke width and color on the shared paint each time, because other draw steps change
     * them.
     */
    private void drawLine(Canvas canvas, Paint paint, int startx, int starty, int endx, int endy) {
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(startx, starty, endx, endy, paint);
    }

    /**
     * Draws an outlined circle of radius 8 in lineColor, then a disc of lineEndColor one pixel
     * smaller on top. It leaves the shared paint in FILL style.
     */
    private void drawLineEndCircle(Canvas canvas, Paint paint, Lable$Point point) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawCircle(point.x, point.y, lineEndCrcleR, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(lineEndColor);
        canvas.drawCircle(point.x, point.y, lineEndCrcleR - 1, paint);
    }

    private void drawIcon(Canvas canvas, Lable$Point pointStart, int style, Bitmap icon) {

        Rect iconRect = getRectByBitmap(icon, pointStart, style);

        if (iconRect != null) {
            canvas.drawBitmap(icon, null, iconRect, null);
        }
    }

    private void drawText(Canvas canvas, Paint paint, Lable$Point pointStart, int style, String displayText1, Bitmap icon) {

        Rect textRect = getRectByText(displayText1, pointStart, style, icon);

        // 画 文字
        paint.setColor(textColor);
        paint.setTextSize(defaultTextsize);
        paint.setShadowLayer(5f, 3f, 3f, 0xFF666565);
        canvas.drawText(displayText1, textRect.left, textRect.bottom, paint);
    }

    /**
     * Paints in layers: the three two-segment lines, then the dot discs over their common start,
     * then the end circles, then icons and text. Only the first two rows get icons, and the price
     * row gets none. Row texts appear only for the 3 and 4 variants, because drawIconAndText
     * handles only those.
     */
    private void drawThreeText(Canvas canvas, int style) {

        drawLine(canvas, paint, centerX, centerY, pointLine1Corner.x, pointLine1Corner.y);
        drawLine(canvas, paint, pointLine1Corner.x, pointLine1Corner.y, pointLine1End.x, pointLine1End.y);

        drawLine(canvas, paint, centerX, centerY, pointLine2Corner.x, pointLine2Corner.y);
        drawLine(canvas, paint, pointLine2Corner.x, pointLine2Corner.y, pointLine2End.x, pointLine2End.y);

        drawLine(canvas, paint, centerX, centerY, pointLine3Corner.x, pointLine3Corner.y);
        drawLine(canvas, paint, pointLine3Corner.x, pointLine3Corner.y, pointLine3End.x, pointLine3End.y);


        paint.setColor(outerCircleColor);
        canvas.drawCircle(centerX, centerY, outerR, paint);
        paint.setColor(centerColor);
        canvas.drawCircle(centerX, centerY, r, paint);

        TDebug.d("ccc", "centerX:" + centerX + "centerY:" + centerY + "  draw");
        drawLineEndCircle(canvas, paint, circlePoint1);
        drawLineEndCircle(canvas, paint, circlePoint2);
        drawLineEndCircle(canvas, paint, circlePoint3);

        drawIconAndText(icon1, displayText1, circlePoint1, style, canvas);


        drawIconAndText(icon2, displayText2, circlePoint2, style, canvas);

        drawIconAndText(null, displayText3, circlePoint3, style, canvas);


    }



    /**
     * One-text styles draw no line: only the dot discs, plus the icon and text placed from
     * circlePoint1.
     */
    private void drawOneText(Canvas canvas, int style) {
        paint.setColor(outerCircleColor);
        canvas.drawCircle(centerX, centerY, outerR, paint);
        paint.setColor(centerColor);
        canvas.drawCircle(centerX, centerY, r, paint);

        TDebug.d("ccc", "centerX:" + centerX + "centerY:" + centerY);




        drawIconAndText(icon1, displayText1, circlePoint1, style, canvas);

    }

    /**
     * Same layering as drawThreeText, for two rows. The second row gets the location icon only
     * when lableData holds a non-empty location name; otherwise it is drawn without an icon. This
     * reads lableData.tagInfo directly, so two-text drawing needs lableData and its tagInfo set.
     */
    private void drawTwoText(Canvas canvas, int style) {
        drawLine(canvas, paint, centerX, centerY, pointLine1Corner.x, pointLine1Corner.y);
        drawLine(canvas, paint, pointLine1Corner.x, pointLine1Corner.y, pointLine1End.x, pointLine1End.y);

        drawLine(canvas, paint, centerX, centerY, pointLine2Corner.x, pointLine2Corner.y);
        drawLine(canvas, paint, pointLine2Corner.x, pointLine2Corner.y, pointLine2End.x, pointLine2End.y);


        paint.setColor(outerCircleColor);
        canvas.drawCircle(centerX, centerY, outerR, paint);
        paint.setColor(centerColor);
        canvas.drawCircle(centerX, centerY, r, paint);

        TDebug.d("ccc", "centerX:" + centerX + "centerY:" + centerY);
        drawLineEndCircle(canvas, paint, circlePoint1);
        drawLineEndCircle(canvas, paint, circlePoint2);


        drawIconAndText(icon1, displayText1, circlePoint1, style, canvas);


        // 没有地址时第二行不画地址图标
        if (lableData.tagInfo.location == null || TextUtils.isEmpty(lableData.tagInfo.location.name)) {
            drawIconAndText(null, displayText2, circlePoint2, style, canvas);

        } else {
            drawIconAndText(icon2, displayText2, circlePoint2, style, canvas);

        }

    }


    /**
     * Returns the live LabelData, normalized by checkData and carrying any style and position
     * written back in edit state.
     */
    @Override
    public Object saveData() {

        return lableData;
    }

    public void setDragAble(boolean dragAble) {
        this.dragAble = dragAble;
    }

    /**
     * Reads the dot's on-screen position, including translation, and re-anchors it there; after a
     * drag this clamps the dot back into the parent.
     */
    public void checkoutBoundary() {
        float xxx = getX() + centerX;
        float yyy = getY() + centerY;
        setPointAt(xxx, yyy);
    }

    private AllListener.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(AllListener.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Interprets a tap in view-local coordinates. In edit state, a tap in the dot's column toggles
     * the style and returns; a tap elsewhere reports the label through onClickLable, whose tag
     * argument needs getTag to be a String or null. Next, taps are matched to rows by text count:
     * for one text, outside the dot column; for two, the upper or lower half; for three, thirds.
     * The brand and location callbacks fire only in show state.
     */
    private void onClick(float x, float y) {
        TDebug.d("dd", "x:" + x + "  y:" + y + "getWidth:" + getWidth() + " getCircleClickRangeX:" + getCircleClickRangeX());

        if (state == EDIT_STATUE) {
            if (currStyle == STYLE_ONE_TEXT_3
                    || currStyle == STYLE_TWO_TEXT_3
                    || currStyle == STYLE_THREE_TEXT_3) {
                // With the dot on the right (3 variants), the dot's column is the last
                // getCircleClickRangeX pixels; for example, width 242 and range 67 make any x of
                // 175 or more a dot tap.
                if (x >= getWidth() - getCircleClickRangeX()) {
                    TDebug.d("dd", "圆圈点击");
                    changeStyle();
                    return;
                } else if (onItemClickListener != null) {
                    onItemClickListener.onClickLable(lableData, ((String) getTag()));
                }
            } else if (currStyle == STYLE_ONE_TEXT_4
                    || currStyle == STYLE_TWO_TEXT_4
                    || currStyle == STYLE_THREE_TEXT_4) {

                TDebug.d("dd", "x:" + x + "   getCircleClickRangeX: " + getCircleClickRangeX());
                // With the dot on the left, the column is the first range pixels; for example, x
                // below 82 for one-text style 4 with no padding.
                if (x < getCircleClickRangeX()) {
                    changeStyle();
                    return;
                } else if (onItemClickListener != null) {
                    onItemClickListener.onClickLable(lableData, ((String) getTag()));
                }
            }
        }


        if (displayTextCount == 1) {
            if (onItemClickListener != null && lableData != null && lableData.tagInfo != null) {

                if (lableData.tagInfo.brand != null) {
                    TDebug.d("dd", "品牌点击");
                    if (currStyle == STYLE_ONE_TEXT_3) {
                        if (x < getWidth() - getCircleClickRangeX()) {
                            TDebug.d("dd", "品牌点击");
                            if (state == SHOW_STATUE) {
                                onItemClickListener.clickBrand(lableData.tagInfo.brand.name, lableData.tagInfo.brand.tag_id);
                            }
                        }
                    } else if (currStyle == STYLE_ONE_TEXT_4) {
                        if (x >=  getCircleClickRangeX()) {
                            TDebug.d("dd", "品牌点击");
                            if (state == SHOW_STATUE) {
                                onItemClickListener.clickBrand(lableData.tagInfo.brand.name, lableData.tagInfo.brand.tag_id);
                            }
                        }
                    }

                }

            }
        } else if (displayTextCount == 2) {
            if (lableData != null && lableData.tagInfo != null) {
                // Two rows split at half the height, with the brand row above and the location row
                // below. When location or the listener is missing, the lower half only logs, and
                // only if a price exists.
                if (y > 0 && y < getHeight() / 2 && x > 0) {
                    if (lableData.tagInfo.brand != null) {
                        if (onItemClickListener != null) {
                            TDebug.d("dd", "品牌点击");
                            if (state == SHOW_STATUE) {
                                onItemClickListener.clickBrand(lableData.tagInfo.brand.name, lableData.tagInfo.brand.tag_id);
                            }
                        }
                    }
                } else if (y > getHeight() / 2 && y < getHeight()) {
                    if (lableData.tagInfo.location != null && onItemClickListener != null) {
                        TDebug.d("dd", "地址点击");
                        if (state == SHOW_STATUE) {
                            onItemClickListener.clickLocation(lableData.tagInfo.location.name, lableData.tagInfo.location.tag_id);
                        }
                    } else {

                        if (!TextUtils.isEmpty(lableData.tagInfo.price)) {

                            TDebug.d("dd", "价格点击");
                        }
                    }
                }
            }
        } else if (displayTextCount == 3) {
            if (lableData != null && lableData.tagInfo != null) {

                // Three rows split by integer thirds of the height; for example, height 310 gives
                // a brand band below 103, a location band between 103 and 206, and a price band
                // above 206. A tap exactly on 103 or 206 matches no band.
                if (y > 0 && y < getHeight() / 3 && x > 0) {

                    TDebug.d("dd", "品牌点击");
                    if (lableData.tagInfo.brand != null) {
                        if (onItemClickListener != null) {
                            if (state == SHOW_STATUE) {
                                onItemClickListener.clickBrand(lableData.tagInfo.brand.name, lableData.tagInfo.brand.tag_id);
                            }
                        }
                    }

                } else if (y < getHeight() * 2 / 3 && y > getHeight() / 3) {

                    TDebug.d("dd", "地址点击");
                    if (lableData.tagInfo.location != null) {
                        if (onItemClickListener != null) {
                            if (state == SHOW_STATUE) {
                                onItemClickListener.clickLocation(lableData.tagInfo.location.name, lableData.tagInfo.location.tag_id);
                            }
                        }
                    }
                } else if (y < getHeight() && y > getHeight() * 2 / 3) {

                    TDebug.d("dd", "价格点击");
                }
            }
        }
    }


    /**
     * Width of the dot's tap column: paddingLeft + outerR + a third of slantLength, which with r =
     * 14 is paddingLeft + 21 + 46 = paddingLeft + 67. One-text style 4 adds the 7 px icon gap and
     * the 8 px end-circle radius, giving paddingLeft + 82.
     */
    private int getCircleClickRangeX() {
        int x = getPaddingLeft() + outerR  + slantLength / 3;
        if (currStyle == STYLE_ONE_TEXT_4) {
             x += distanceCircle2Icon + lineEndCrcleR;
        }
        return  x;
    }


    /**
     * View-local down point stored by onTouch for its tap-distance test.
     */
    private float downX;
    private float downY;

    private float downEventX;
    private float downEventY;
    /**
     * Takes SHOW_STATUE or EDIT_STATUE. Write-backs into lableData during setLableData, and the
     * percentage updates in setPointAt, happen only if the state is already set when they run.
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * Adds two child views centered on the dot, or repositions them on later calls. The first is a
     * CircleRelative that fills the view; its circle is placed at the dot minus half its size and
     * cached for alwaysWave. The second is a red CircleView placed by margins that also subtract
     * the padding. Call this after a measurement so centerX and centerY are current.
     */
    public void addCenterCircle() {
        if (circleRelative == null) {
            circleRelative = new CircleRelative(getContext());

            RelativeLayout.LayoutParams cLayoutParams = new RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            circleRelative.setLayoutParams(cLayoutParams);
            addView(circleRelative);

            circleRelative.addCenterCircle(centerX - circleRelative.circleView.size / 2, centerY - circleRelative.circleView.size / 2);
            cacheCircle.add(circleRelative.circleView);
            TDebug.d("yuan", "topMargin:" + (centerY - circleRelative.circleView.size / 2) + "  centerY:" + centerY + "  circleRelative_size:" + circleRelative.circleView.size);


        } else {
            circleRelative.update(centerX - circleRelative.circleView.size / 2, centerY - circleRelative.circleView.size / 2);
        }

        if (circleRed == null) {
            circleRed = new CircleView(getContext());
            circleRed.setColor(getResources().getColor(R.color.red_fa5659));
            RelativeLayout.LayoutParams redCircleParams = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            redCircleParams.leftMargin = centerX - circleRed.size / 2 - getPaddingLeft();
            redCircleParams.topMargin = centerY - circleRed.size / 2 - getPaddingTop();
            TDebug.d("yuan", "params2.topMargin:" + redCircleParams.topMargin + "  centerY:" + centerY + "  circleRelative_size:" + circleRed.size);

            circleRed.setLayoutParams(redCircleParams);
            addView(circleRed);


        } else {
            RelativeLayout.LayoutParams redCircleParams = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            redCircleParams.leftMargin = centerX - circleRed.size / 2 - getPaddingLeft();
            redCircleParams.topMargin = centerY - circleRed.size / 2 - getPaddingTop();
            circleRed.setLayoutParams(redCircleParams);
        }

    }

    /**
     * Clears the animation from every cached circle and cancels the shared set. animationSet is
     * created only by alwaysWave, so alwaysWave has to run first.
     */
    public void stopWave() {

        for (int i = 0; i < cacheCircle.size(); i++) {
            CircleView circleView = cacheCircle.get(i);
            TDebug.d("fuk", "取消动画之后是否还有动画:  " + circleView.getAnimation());
            circleView.clearAnimation();
        }
        animationSet.cancel();
    }
    CircleView circleRed;
    CircleRelative circleRelative;

    public int getCurrStyle() {
        return currStyle;
    }

    /**
     * Lays out and draws one row for the 3 and 4 variants; other styles draw nothing here. Variant
     * 4 runs left to right from the row point: icon, gap, text. Variant 3 right-aligns the text,
     * then places the icon to its left. The text is vertically centered on the row by its bound
     * height, with the baseline at the text bottom minus 6 px.
     */
    private void drawIconAndText(Bitmap icon, String text, Lable$Point point, int style, Canvas canvas) {

        if (point == null) {
            return;
        }

        if (style == STYLE_TWO_TEXT_4 || style == STYLE_ONE_TEXT_4 || style == STYLE_THREE_TEXT_4) {
            int[] textWidthAndHeight = getTextWidthAndHeight(text);

            int iconW = 0;
            int iconLeft = 0;
            if (icon != null) {
                // Icon width follows the bitmap's aspect ratio at height iconH; for example, a 60
                // x 84 bitmap gives 30.
                iconW = icon.getWidth() * iconH / icon.getHeight();
                if (style == STYLE_ONE_TEXT_4) {
                    iconLeft = point.x;
                } else {
                    // Multi-text rows start the icon past the end circle's radius plus the 7 px
                    // gap. The one-text row starts at circlePoint1 itself, which
                    // measureStyleOneText4 placed 35 px right of the dot: at x 91 a 30 px icon
                    // spans 91..121 and the text starts at 135.
                    iconLeft = point.x + distanceCircle2Icon + lineEndCrcleR;
                }
                int iconTop = point.y - iconH / 2;
                bitmapRect.set(iconLeft, iconTop, iconLeft + iconW , iconTop + iconH);

                canvas.drawBitmap(icon, null, bitmapRect, null);
            } else {
                // Without an icon, iconW stays 0, so the text starts right after the circle gap.
                iconLeft = point.x + distanceCircle2Icon + lineEndCrcleR;


            }


            int textLeft = 0;
            if (style == STYLE_ONE_TEXT_4) {
                textLeft = iconLeft + iconW + distanceCircle2IconOneText;
            } else {

                textLeft = iconLeft + iconW + distanceIcon2Text;
            }

            int textTop = point.y - textWidthAndHeight[1] / 2;
            textRect.set(textLeft, textTop,
                    textLeft + textWidthAndHeight[0], textTop + textWidthAndHeight[1]);
            txtPaint.setColor(textColor);
            txtPaint.setTextSize(defaultTextsize);
            txtPaint.setShadowLayer(5f, 3f, 3f, 0xBF000000);
            txtPaint.setTypeface(FontsUtils.customFontBold);

            txtPaint.setAntiAlias(true);
            canvas.drawText(text, textRect.left, textRect.bottom - 6, txtPaint);


        } else if (style == STYLE_ONE_TEXT_3 || style == STYLE_TWO_TEXT_3 || style == STYLE_THREE_TEXT_3) {
            int[] textWidthAndHeight = getTextWidthAndHeight(text);

            int textRight = 0;

            if (style == STYLE_ONE_TEXT_3) {
                textRight = point.x;
            } else {
                // In multi-text rows the text ends 8 + 7 = 15 px left of the end circle's center;
                // the one-text row ends the text at the point itself.
                textRight = point.x - lineEndCrcleR - distanceCircle2Text;
            }

            int textTop = point.y - textWidthAndHeight[1] / 2;
            textRect.set(textRight - textWidthAndHeight[0], textTop,
                    textRight, textTop + textWidthAndHeight[1]);
            txtPaint.setColor(textColor);
            txtPaint.setTextSize(defaultTextsize);
            txtPaint.setShadowLayer(5f, 3f, 3f, 0xBF000000);
            txtPaint.setTypeface(FontsUtils.customFontBold);

            txtPaint.setAntiAlias(true);

            canvas.drawText(text, textRect.left, textRect.bottom - 6, txtPaint);

            if (icon != null) {
                int iconW = icon.getWidth() * iconH / icon.getHeight();
                int iconRight = 0;

                if (style == STYLE_ONE_TEXT_3) {
                    // The icon's right edge sits one gap left of the text's padded width: 14 px
                    // for one text, 7 px otherwise.
                    iconRight = textRight - textWidthAndHeight[0] - distanceCircle2IconOneText;
                } else {
                    iconRight = textRight - textWidthAndHeight[0] - distanceIcon2Text;
                }

                int iconLeft = iconRight - iconW;
                int iconTop = point.y - iconH / 2;
                bitmapRect.set(iconLeft, iconTop,
                        iconRight, iconTop + iconH);
                canvas.drawBitmap(icon, null, bitmapRect, null);
            }
        }

    }


    /**
     * Keeps the requested style only if it is the 3 or 4 variant for the current text count; any
     * other value, including -1, falls back to the 4 variant. With no text, currStyle is left
     * unchanged. Example: count 2 with style 23 gives 14.
     */
    private void checkStyle(int style) {
        if (displayTextCount == 1) {
            if (style == STYLE_ONE_TEXT_3 || style == STYLE_ONE_TEXT_4) {
                currStyle = style;
                if (state == EDIT_STATUE && lableData != null) lableData.style = currStyle;
                return;
            } else {
                currStyle = STYLE_ONE_TEXT_4;
            }
        } else if (displayTextCount == 2) {
            if (style == STYLE_TWO_TEXT_3 || style == STYLE_TWO_TEXT_4) {
                currStyle = style;
                if (state == EDIT_STATUE && lableData != null) lableData.style = currStyle;
                return;
            } else {
                currStyle = STYLE_TWO_TEXT_4;
            }
        } else if (displayTextCount == 3) {
            if (style == STYLE_THREE_TEXT_3 || style == STYLE_THREE_TEXT_4) {
                currStyle = style;
                if (state == EDIT_STATUE && lableData != null) lableData.style = currStyle;
                return;
            } else {
                currStyle = STYLE_THREE_TEXT_4;
            }
        }
        // Reached only on fallback. Accepted styles are written back before they return early. In edit
        // state, lableData must be set here.
        if (state == EDIT_STATUE) {
            lableData.style = currStyle;
        }
    }
}
