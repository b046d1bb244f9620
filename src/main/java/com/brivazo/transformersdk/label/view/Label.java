package com.brivazo.transformersdk.label.view;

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

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.transformersdk.R;
import com.brivazo.transformersdk.Spirit;
import com.brivazo.transformersdk.label.itf.ImageLabelListener$OnItemClickListener;
import com.brivazo.transformersdk.label.model.LabelData;
import com.brivazo.transformersdk.label.model.LabelModel;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.debug.TDebug;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state ties the methods together: the measureStyle methods write centerX/centerY,
 * width/height, centerRect and the Point fields, and the draw methods, limitXY and the click tests
 * read them. measureCore must therefore run after any change of text or style and before drawing
 * or placing, which is why every setter and changeStyle call it directly.
 */
public class Label extends Spirit implements View.OnClickListener, View.OnTouchListener {
	
	public static String TAG = "Lable";

    /**
     * Scaled touch slop from ViewConfiguration. It is static, so every constructor writes it again
     * and all labels share it. onTouchEvent starts a drag only once the finger has moved this far
     * from the down point on either axis.
     */
    private static int TOUCH_SLOP;

    public final static int STYLE_NONE_TEXT = 0;
    public final static int STYLE_ONE_TEXT_1 = 1;
    public final static int STYLE_ONE_TEXT_2 = 2;
    public final static int STYLE_ONE_TEXT_3 = 3;
    public final static int STYLE_ONE_TEXT_4 = 4;
    public final static int STYLE_TWO_TEXT_1 = 11;
    public final static int STYLE_TWO_TEXT_2 = 12;
    public final static int STYLE_TWO_TEXT_3 = 13;
    public final static int STYLE_TWO_TEXT_4 = 14;
    public final static int STYLE_THREE_TEXT_1 = 21;
    public final static int STYLE_THREE_TEXT_2 = 22;
    public final static int STYLE_THREE_TEXT_3 = 23;
    public final static int STYLE_THREE_TEXT_4 = 24;

    /** 编辑状态 */
    public final static int EDIT_STATUE = 1;
    /** 观看状态 */
    public final static int SHOW_STATUE = 0;

    /**
     * The wave animations scale from 1 to 2.5 around the view's centre. ANIMATION_EACH_OFFSET is
     * the time base in ms: 400 × 3 = 1200 ms per cycle and, in alwaysWave, 400 × 5 = 2000 ms of
     * start offset.
     */
    private final static float ANIMATION_SCALE_MULTIPLE = (float) 2.5;
    private final static int ANIMATION_EACH_OFFSET = 400;

    /**
     * Style read by measureCore and onDraw. A value outside the switch cases leaves width, height
     * and the points at their last measured values and draws nothing.
     */
    private int currStyle = STYLE_NONE_TEXT;
    /**
     * Dot centre in this view's own coordinates, written by the measureStyle methods. getPointAt
     * adds it to the view position and setPointAt subtracts it from the target point to convert
     * between the dot's place in the parent and the view's top-left corner.
     */
    public int centerX;
    public int centerY;
    /**
     * Measured size in px from the last measureCore. It is also copied into the layout params, and
     * limitXY and the click tests read it.
     */
    public int width;
    public int height;

    /**
     * Added on both sides of every measured text width (12 + 12 = 24 px). getTextWidth also
     * returns it doubled for blank text, and the fixed three-text drawers use it as the gap before
     * the text.
     */
    int defaultTextPadding = 12;
    // 内圈颜色
    private int innerCircleColor = Color.parseColor("#fa565a");
    /**
     * Copies of the margins last applied by setPointAt. They change only when setPointAt takes its
     * margin branch.
     */
    public int leftMargin;
    public int topMargin;

    /**
     * Measuring paint, also used by drawIconAndText to draw text. Its size starts at the raw
     * tag_text_size dimension. Once getTextWidthAndHeight or drawIconAndText runs it holds the
     * truncated defaultTextsize, so later getTextWidth and getTextHeight calls measure at that
     * size.
     */
    Paint txtPaint = new Paint();

    /**
     * Position of the last ACTION_DOWN in view coordinates. onTouch compares it with the ACTION_UP
     * position to tell a tap from a move.
     */
    private float downX;
    private float downY;

    /**
     * Raw texts as set, in slot order brand, location and price. Blank values are skipped by
     * checkDisplayText, so they take up no slot.
     */
    private String text1;
    private String text2;
    private String text3;
    /**
     * Style asked for through orderStyle(); -1 means nothing is pending. measureCore applies it
     * only when checkOrderStyle finds it fits the number of display texts, and then clears it.
     */
    private int orderStyle = -1;
    /**
     * Kind of text held in each display slot, set by checkDisplayText. That method only assigns
     * these fields and never resets them, so a slot it leaves empty keeps its previous type.
     */
    LableType text1Type = LableType.UNKNOWN;
    LableType text2Type = LableType.UNKNOWN;
    LableType text3Type = LableType.UNKNOWN;

    public LabelData mLabelData;

    // 为什么要设置displayText，而不用text1 ？
    // 是为了增加容错机制，假设text1，text2，text3
    // 如果他们都输入一个空白符，而displayText则只记录不是null不是空白符的text
    // 这样在onMeasure期间，可以直接按照displayText来判断style
    // 而不会出现写个空白符，结果却得到two_text的请况
    String displayText1;
    String displayText2;
    String displayText3;
    /**
     * Number of non-blank texts, 0 to 3. After checkDisplayText it always equals the number of
     * non-null displayText fields.
     */
    int displayTextCount = 0;

    /**
     * Measured text sizes in px for the current display texts. The widths include 2 ×
     * defaultTextPadding.
     */
    int text1Width;
    int text1Height;
    int text2Width;
    int text2Height;
    int text3Width;
    int text3Height;

    /**
     * Square of side 2 × outerR around the dot in view coordinates. Every measureStyle method sets
     * it, and isCenterClick tests against it.
     */
    Rect centerRect = new Rect();
    /**
     * Either EDIT_STATUE or SHOW_STATUE, set through setState. It starts at 0, which is
     * SHOW_STATUE.
     */
    private int state;

    // textBoundHeight：文字竖直方向的高度、 defaultLineWidth ：线长
    int textBoundHeight = 50;
    int defaultLineWidth = 80;

    // 两行文字样式的测量高度
    private final int twoTextH = 210;
    int centerRadius = 14; // 中心圆半径

    /**
     * With centerRadius 14 the derived sizes are: outerR 21, slantLength 140, slantLengthSqrt
     * (int)(140 / 1.414…) = 98, lineEndCrcleR 8, the three distance fields 7 each, iconH 42,
     * distanceCircle2IconOneText 14, distanceIcon2TextOneText 7 and oneTextLineLendth 14. Field
     * initialisers compute them once at construction, so changing centerRadius afterwards does not
     * update them.
     */
    int outerR = (int) (centerRadius * 1.5);// 外部白色圆的半径
    int lineWidth = 2;
    int slantLength = centerRadius * 10;
    /**
     * slantLengthSqrt is both the horizontal and the vertical leg of a 45° segment of length
     * slantLength. A corner point therefore sits 98 px from the dot on each axis.
     */
    int slantLengthSqrt = (int) (slantLength / Math.sqrt(2));// 斜着转折的线的长度
    /**
     * Receives onClickLabel in EDIT_STATUE, and clickBrand or clickLocation in SHOW_STATUE, from
     * onClick(float, float).
     */
    private ImageLabelListener$OnItemClickListener onItemClickListener;
    int lineEndCrcleR = (int) (centerRadius * 0.6);
    int distanceCircle2Text = (int) (centerRadius * 0.5);
    int distanceCircle2Icon = (int) (centerRadius * 0.5);
    int distanceIcon2Text = (int) (centerRadius * 0.5);
    /**
     * Every icon is drawn at this height (42 px), with its width scaled to keep the bitmap's
     * aspect ratio.
     */
    int iconH = centerRadius * 3;
    int distanceCircle2IconOneText = centerRadius;
    int distanceIcon2TextOneText = (int) (centerRadius * 0.5);
    int oneTextLineLendth = centerRadius * 1;

    /**
     * When true, onDraw returns without drawing. setLabelData and setLableData reset it to false.
     */
    boolean isDraw = false;

    // ---- 标签样式
    // 外圆颜色
    public int outerCircleColor = 0xFFFFFFFF;

    // 内圈颜色/或者是icon的颜色
    public int centerColor = 0xFFFF0000;

    // 连线颜色
    public int lineColor = 0xFF000000;

    // 字体颜色
    public int textColor = 0xFFFFFFFF;

    // 连线末端小圆圈的颜色
    public int lineEndColor = Color.parseColor("#7fffffff");

    /**
     * Line geometry filled in by the measureStyle methods. For line n the dot connects to
     * pointLineNCorner and then runs straight to pointLineNEnd. circlePointN is the centre of the
     * small end circle, one lineEndCrcleR further out. The first nine are created once in alloc()
     * and changed in place.
     */
    Point pointLine1Corner; // 一根线转的角在哪里
    Point pointLine1End; // 一根线的尽头落在哪
    Point circlePoint1; // 一根线尽头的小圆，圆心的坐标
    Point pointLine2Corner;
    Point pointLine2End;
    Point circlePoint2;
    Point pointLine3Corner;
    Point pointLine3End;
    Point circlePoint3;
    Point textPoint1;
    Point textPoint2;
    Point textPoint3;
    Point iconPoint1;
    Point iconPoint2;
    Point iconPoint3;

    /**
     * Set in onTouchEvent once a move passes TOUCH_SLOP, and cleared on the next ACTION_DOWN.
     * onTouch reads it so that a finished drag is not also treated as a tap.
     */
    private boolean mBeginDrag;
    /**
     * Model holding the texts and both pixel and percent positions. setLabelInfo replaces it,
     * setPointAt and updatePcXandPcY write into it, and getLabelInfo returns it.
     */
    private LabelModel info;
    /**
     * Raw screen coordinates of the last event and of the down event during a gesture. Raw values
     * keep the offsets steady while the view itself moves under the finger.
     */
    protected int mLastX;
    protected int mLastY;
    protected int mDownX;
    protected int mDownY;

    /**
     * Text size from tag_text_size, truncated to int.
     */
    int defaultTextsize;
    /**
     * Icons decoded once in init(). The generic drawers pass icon1 for the first display slot and
     * icon2 for the second.
     */
    private Bitmap icon1;
    private Bitmap icon2;
    /**
     * Reused rects. getRectByBitmap, getRectByText and drawIconAndText overwrite and return them,
     * so a result is only valid until the next call.
     */
    Rect bitmapRect = new Rect();
    Rect textRect = new Rect();
    private ImageView dot;
    
    // 拖动开关
    private boolean dragAble = true;
    /****************** 需要的气泡 ***********/
    private ArrayList<CircleView> cacheCircle = new ArrayList<CircleView>();

    /**
     * Shared paint for the draw methods. Colour, style, stroke width and shadow persist from one
     * step to the next, so each step sets what it needs before drawing.
     */
    Paint paint;

	/**
	 * Delegates to the two-argument constructor, which does all the set-up.
	 */
	public Label(Context context) {
		this(context, null);
		try {
			Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
		} catch (Throwable e) {
		}
	}

	/**
	 * Set-up runs in this order. init() decodes the icons, then the model and the touch slop are
	 * set. This view is registered as its own OnTouchListener, so onTouch sees each event before
	 * onTouchEvent. The paints are configured, and alloc() creates the line points the measure
	 * methods write into.
	 */
	public Label(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // As a container that calls addView and measureChildren, this view would otherwise skip
        // onDraw; this call lets onDraw run.
        setWillNotDraw(false);
        init();
        info = new LabelModel();
        TOUCH_SLOP = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        setOnTouchListener(this);
        paint = new Paint();

        // 默认的消除锯齿
        paint.setAntiAlias(true);
        // 默认粗细
        paint.setStrokeWidth(centerRadius);

        defaultTextsize = (int) context.getResources().getDimension(R.dimen.tag_text_size);

        txtPaint.setTextSize(context.getResources().getDimension(R.dimen.tag_text_size));

        alloc();
    }

    private void alloc() {
        pointLine1Corner = new Point(this); // 一根线转的角在哪里
        pointLine1End = new Point(this); // 一根线的尽头落在哪
        circlePoint1 = new Point(this); // 一根线尽头的小圆，圆心的坐标
        pointLine2Corner = new Point(this);
        pointLine2End = new Point(this);
        circlePoint2 = new Point(this);
        pointLine3Corner = new Point(this);
        pointLine3End = new Point(this);
        circlePoint3 = new Point(this);
    }

	/**
	 * Lets the parent class and the children measure first. measureCore then overrides the
	 * measured size with the width and height of the current style.
	 */
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        measureCore(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 测量核心
     * 
     * @param widthSpec
     * @param heightSpec
     */
	private void measureCore(int widthSpec, int heightSpec) {
        // The two spec arguments are not read, and callers pass currStyle or STYLE_NONE_TEXT. The
        // display texts are recomputed first because the order check and every measureStyle method
        // read displayTextCount and displayText1–3.
        checkDisplayText();
        // A pending orderStyle wins only if it matches the text count. For example, order 12 with
        // two texts becomes currStyle. With one text it is not applied and stays pending for a
        // later measure.
        if(checkOrderStyle()){
        	useOrderStyle();
        }
        
        TDebug.debug("www", "currStyle:" + currStyle);
        // Each measureStyle method sets width, height, centerX, centerY, the line points it uses
        // and centerRect for its style.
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
        }
        // setPointAt is re-run with the stored position because centerX and centerY may have
        // moved. The margins are recomputed, subject to limitXY's clamping, so the dot keeps its
        // parent position while the view's size changes. Before any placement, pointAtX/Y are 0,
        // which limitXY reads as a request to use the stored percentages.
        setMeasuredDimension(width, height);
        // 内容改变了的时候重新设置
        setPointAt(pointAtX, pointAtY);

        // The new size is also written into the layout params and the parent is asked to lay out
        // again. measureCore also runs outside onMeasure, from the text setters and changeStyle,
        // and those calls need the parent to pick up the new size.
        if (getLayoutParams() != null) {
            getLayoutParams().width = width;
            getLayoutParams().height = height;
        }

        if (getParent() != null) {
            getParent().requestLayout();
        }
    }

    /**
     * Left empty; taps are handled by onClick(float, float), which onTouch calls.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * x and y are in the parent's coordinates; subtracting getX/getY makes them local before
     * testing centerRect. Example: a view at x 100 with centerX 56 and outerR 21 accepts parent x
     * from 135 up to, but not including, 177.
     */
    public boolean isCenterClick(float x, float y) {
        return centerRect.contains((int) (x - getX()), (int) (y - getY()));
    }
    /**
     * Toggles between the 3 and 4 variant of the current style, then re-measures and redraws.
     */
    public void onCenterClick() {
        changeStyle();
    }

    private OnOuterSideClickListener onOuterSideClickListener;

    public void setOnOuterSideClickListener(OnOuterSideClickListener l) {
        onOuterSideClickListener = l;
    }

    /**
     * Forwards this label to the registered OnOuterSideClickListener, if there is one.
     */
    public void onOuterSideClick() {
        if (null != onOuterSideClickListener) {
            onOuterSideClickListener.onOuterClick(this);
        }
    }
    
    private void initDot() {
    	
	}

    private void init() {
        // Decodes the two icons once. Measuring and drawing read their pixel sizes through
        // getBitmapRectW and the rect helpers.
        icon1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_brand);
        icon2 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_location);
    }

    /**
     * 波动效果
     */
    public void wave() {

        // Runs a pulse on dot: scale 1 → 2.5 and alpha 1 → 0.3 around its centre over 1200 ms. The
        // set's duration applies to both children, and each child is set to repeat 5 times.
        // Nothing happens while dot is null.
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation meaDrinScaleAnimation = new ScaleAnimation(1f, ANIMATION_SCALE_MULTIPLE, 1f, ANIMATION_SCALE_MULTIPLE,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        meaDrinScaleAnimation.setDuration(ANIMATION_EACH_OFFSET * 3l);
        meaDrinScaleAnimation.setRepeatCount(5);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.3f);
        alphaAnimation.setRepeatCount(5);
        set.setDuration(ANIMATION_EACH_OFFSET * 3l);
        set.addAnimation(meaDrinScaleAnimation);
        set.addAnimation(alphaAnimation);
        if (dot != null) {
            dot.startAnimation(set);
        }
    }

    AnimationSet waveAnimationSet;

    /** * 一直在动 */
    public void alwaysWave() {
        // Skipped while cacheCircle is empty, that is, before addCenterCircle has added a circle.
        // The animation set is built once and shared by every cached view, so any later change to
        // it affects all of them.
        if (!ArrayUtils.isListEmpty(cacheCircle)) {
            if (waveAnimationSet == null) {
                waveAnimationSet = new AnimationSet(true);
                ScaleAnimation meaDrinScaleAnimation = new ScaleAnimation(1f, ANIMATION_SCALE_MULTIPLE, 1f, ANIMATION_SCALE_MULTIPLE,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                meaDrinScaleAnimation.setDuration(ANIMATION_EACH_OFFSET * 3l);
                meaDrinScaleAnimation.setRepeatMode(Animation.RESTART);
                meaDrinScaleAnimation.setRepeatCount(Animation.INFINITE);
                // Each child gets a 2000 ms start offset and endless RESTART repeats. The set
                // scales 1 → 2.5 and fades 1 → 0.2 over 1200 ms, and it runs until stopWave.
                meaDrinScaleAnimation.setStartOffset(ANIMATION_EACH_OFFSET * 5l);

                AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.2f);
                alphaAnimation.setRepeatMode(Animation.RESTART);
                alphaAnimation.setRepeatCount(Animation.INFINITE);
                waveAnimationSet.setDuration(ANIMATION_EACH_OFFSET * 3l);
                alphaAnimation.setStartOffset(ANIMATION_EACH_OFFSET * 5l);
                waveAnimationSet.addAnimation(meaDrinScaleAnimation);
                waveAnimationSet.addAnimation(alphaAnimation);
            }

            for (int i = 0; i < cacheCircle.size(); i++) {
                View view = cacheCircle.get(i);
                // Views that already carry an animation are skipped, so repeated calls do not
                // restart the wave. After stopWave clears them, the next call starts them again.
                if (view.getAnimation() == null) {
                    waveAnimationSet.setAnimationListener(new Animation.AnimationListener() {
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
                    view.startAnimation(waveAnimationSet);
                    TDebug.debug("fuk", "开始的时候,是否有动画 ："+view.getAnimation());
                }

            }
        }
    }

    /**
     * Cancels each child of the shared set but, unlike stopWave, leaves the animation attached to
     * the views.
     */
    private void stopAlwaysWave() {
        if (waveAnimationSet != null) {
            List<Animation> animations = waveAnimationSet.getAnimations();
            if (animations != null) {
                for (int i = 0; i < animations.size(); i++) {
                    animations.get(i).cancel();
                }
            }
        }
    }

    /** * 显示 */
    public void show() {
        setVisibility(View.VISIBLE);
    }

    /** * 隐藏 */
    public void hide() {
        setVisibility(View.GONE);
    }

    public void setEmpty() {
    }

    /**
     * Each text setter runs the same chain: repack the display texts, pick a style from the new
     * count with style as the preferred variant, then re-measure and redraw. A style that is not
     * the 3 or 4 variant of the fitting group falls back to the 4 variant.
     */
    public void setText1(String text1, int style) {
        this.text1 = text1;
        checkDisplayText();
        checkStyle(style);
        updateViewAfterSetText();
    }

    public void setText2(String text2, int style) {
        this.text2 = text2;
        checkDisplayText();
        checkStyle(style);
        updateViewAfterSetText();
    }

    public void setText3(String text3, int style) {
        this.text3 = text3;
        checkDisplayText();
        checkStyle(style);
        updateViewAfterSetText();
    }

    /**
     * Re-measures at once, which also repositions the view through setPointAt, then invalidates.
     * The layout params are therefore current before the next layout pass.
     */
    public void updateViewAfterSetText() {
        measureCore(currStyle, currStyle);// 内容改变需要重新测量
        invalidate();
    }
    
    /**
     * 在下一次测量的时候，强制使用指定title样式
     * 
     * @param style
     */
    public void orderStyle(int style) {
        // The argument is stored only when currStyle differs from the pending orderStyle, not from
        // the argument itself. For example, with currStyle 14 and 14 pending, a call with 13 is
        // ignored.
        if (currStyle!= orderStyle) {
            this.orderStyle= style;
        }
    }
    
    //指定的样式是否有效
    private boolean checkOrderStyle() {
    	// Checks that the pending style belongs to the group for displayTextCount: 0 for none, 1–4
    	// for one, 11–14 for two and 21–24 for three. A negative orderStyle means nothing is
    	// pending and gives false.
    	boolean result = false;
        if (orderStyle >=0) {
            if (displayTextCount == 0) {
                if (orderStyle == 0) {
                    result = true;
                }
            } else if (displayTextCount == 1) {
                if (1 <= orderStyle && orderStyle <= 4) {
                    result = true;
                }
            } else if (displayTextCount == 2) {
                if (11 <= orderStyle && orderStyle <= 14) {
                    result = true;
                }
            } else if (displayTextCount == 3) {
                if (21 <= orderStyle && orderStyle <= 24) {
                    result = true;
                }
            }
        }
        return result;
    }
    
    //重置为指定的样式
    private void useOrderStyle() {
    	// Clears the order so it applies to one measure only.
    	currStyle = orderStyle;
    	orderStyle = -1;
    }

    /**
     * 切换样式
     */
    private void changeStyle() {
        // Toggles variant 3 and variant 4 within the current group. Variants 1 and 2 are left as
        // they are but are still re-measured below.
        if (currStyle == STYLE_NONE_TEXT) {// 无文字状态 不需要切换
            return;
        }

        if (STYLE_ONE_TEXT_3 == currStyle) {
            currStyle = STYLE_ONE_TEXT_4;
        } else if (STYLE_ONE_TEXT_4 == currStyle) {
            currStyle = STYLE_ONE_TEXT_3;
        }

        if (STYLE_TWO_TEXT_3 == currStyle) {
            currStyle = STYLE_TWO_TEXT_4;
        } else if (STYLE_TWO_TEXT_4 == currStyle) {
            currStyle = STYLE_TWO_TEXT_3;
        }

        if (STYLE_THREE_TEXT_3 == currStyle) {
            currStyle = STYLE_THREE_TEXT_4;
        } else if (STYLE_THREE_TEXT_4 == currStyle) {
            currStyle = STYLE_THREE_TEXT_3;
        }

        // centerX and width still hold the previous style's measurements here, because measureCore
        // runs only afterwards. The setX shift is computed from those values.
        if (STYLE_ONE_TEXT_3 == currStyle || STYLE_TWO_TEXT_3 == currStyle || STYLE_THREE_TEXT_3 == currStyle) {
            setX(getX() + centerX - centerRadius * 4 - getPaddingLeft());
        } else if (STYLE_ONE_TEXT_4 == currStyle || STYLE_TWO_TEXT_4 == currStyle || STYLE_THREE_TEXT_4 == currStyle) {
            setX(getX() - (width - centerX - centerRadius * 4 - getPaddingRight()));
        }
        // In EDIT_STATUE the chosen style is written back to mLabelData so it is kept with the
        // label data.
        if (null != mLabelData && state == EDIT_STATUE) {
            mLabelData.style = currStyle;
        }
        // Re-measuring calls setPointAt with the stored pointAtX/pointAtY. That resets the margins
        // from the new centerX, so the dot keeps its place in the parent, within limitXY's limits.
        measureCore(currStyle, currStyle);// 内容改变需要重新测量
        invalidate();
    }

    private float downEventX;
    private float downEventY;
    private int lastX;//抬的时候抬起的x
    private int lastY;

    /**
     * Runs before onTouchEvent for every event and returns false, so onTouchEvent still receives
     * the event and can drag. Only ACTION_DOWN and ACTION_UP do work here. MOVE is ignored because
     * dragging belongs to onTouchEvent.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                downEventX = event.getX();
                downEventY = event.getY();
            }
                TDebug.debug("mk", "按下的x：" + downEventX);
                break;

            case MotionEvent.ACTION_MOVE: {
                break;
            }
            case MotionEvent.ACTION_UP: {// 抬起的操作
                lastX = (int) event.getX();
        		lastY = (int) event.getY();
                TDebug.debug("mk", "起来时的的x：" + event.getX());
            	 // The straight-line distance between down and up decides the tap; it counts only
            	 // below 15 px and when no drag started. Example: down (10, 10) and up (19, 22)
            	 // are sqrt(81 + 144) = 15 px apart, so that gesture is not a tap.
            	 double moveLength1 = Math.sqrt((Math.abs(lastX - downX)
                         * Math.abs(lastX - downX))
                         + (Math.abs(lastY - downY)
                         * Math.abs(lastY - downY)));
            	 if(moveLength1 < 15 &&!mBeginDrag){
            		 onClick(event.getX(), event.getY());
            	 }
                
                break;
            }
            default:
                break;
        }
        return (false);
    }

   

    /** * 检查数据 */
    private boolean checkDisplayText() {
        // Packs the non-blank texts upward: text1 goes to slot 1, text2 to the first free slot and
        // text3 to the next one. Example: text1 " ", text2 "Park" and text3 "9" give displayText1
        // "Park" as Location, displayText2 "9" as Price and a count of 2. Returns true when at
        // least one text is shown.
        boolean result = false;

        int orgTextCount = displayTextCount;

        displayTextCount = 0;
        displayText1 = null;
        displayText2 = null;
        displayText3 = null;

        // --- 1 拿出第1条有效text 品牌
        if (!isNull(text1)) {
            displayText1 = text1;// 存入
            text1Type = LableType.Brand;
        }

        // --- 2 拿出第2条有效text 地址
        if (!isNull(text2)) {
            if (displayText1 == null) {
                displayText1 = text2;// 从第 一行开始存
                text1Type = LableType.Location;
            } else {
                displayText2 = text2;// 从第二行开始存
                text2Type = LableType.Location;
            }
        }

        // --- 3 拿出第3条有效text 价格
        if (!isNull(text3)) {
            if (displayText1 == null) {
                displayText1 = text3;
                text1Type = LableType.Price;
            } else if (displayText2 == null) {
                displayText2 = text3;
                text2Type = LableType.Price;
            } else {
                displayText3 = text3;
                text3Type = LableType.Price;
            }
        }

        // Slots fill in order, so the first null slot gives the count.
        if (displayText1 == null) {
            displayTextCount = 0;
        } else if (displayText2 == null) {
            displayTextCount = 1;
        } else if (displayText3 == null) {
            displayTextCount = 2;
        } else {
            displayTextCount = 3;
        }

        if (displayTextCount >= 1) {
            result = true;
        }

        return result;
    }

    /** * 当修改了Displayext后，改变样式 */
    private void onDisplayTextCountChange() {
        // Maps the text count to the 4 variant of its group, with a count of 0 giving
        // STYLE_NONE_TEXT. In EDIT_STATUE it records the result in mLabelData when that is set.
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
        if (null != mLabelData && state == EDIT_STATUE) {
            mLabelData.style = currStyle;
        }
    }

    private void initIcon() {
        loadBitmap(icon1, text1Type);
        loadBitmap(icon2, text2Type);
    }

    private void loadBitmap(Bitmap icon, LableType type) {
        if (LableType.Brand == type) {
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.close_btn_bg);
        } else if (LableType.Price == type) {
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.close_btn_bg);
        } else if (LableType.Location == type) {
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.close_btn_bg);
        }
    }

    /**
     * Square hit area with half side outerR. For example, centre (56, 56) gives (35, 35, 77, 77).
     */
    private void setCenterRect(int x, int y) {
        centerRect.set(x - outerR, y - outerR, x + outerR, y + outerR);

    }// setCenterRect

    /**
     * onMeasure测量时，不同样式有不同的 样式
     */
    private void measureStyleNoText() {
        // Only the dot. With zero padding the view is 42 × 42 and the centre is (21, 21).
        centerX = getPaddingLeft() + outerR;
        centerY = getPaddingTop() + outerR;
        width = getPaddingLeft() + outerR * 2 + getPaddingRight();
        height = getPaddingTop() + outerR * 2 + getPaddingBottom();

        setCenterRect(centerX, centerY);
    }

    /**
     * Dot at bottom-right with the text up-left of it. A 98 px diagonal rises to pointLine1Corner,
     * then a defaultLineWidth (80 px) line runs left to pointLine1End, and the end circle sits 8
     * px further left. The width adds the icon, line, end circle, gaps, text, diagonal and outerR.
     */
    private void measureStyleOneText1() {
        text1Width = getTextWidth(displayText1);
        text1Height = getTextHeight(displayText1);
        int iconW = getBitmapRectW(icon1);
        height = getPaddingTop() + text1Height / 2 + slantLengthSqrt + outerR + getPaddingBottom();
        width = iconW + (getPaddingLeft() + defaultLineWidth + lineEndCrcleR * 2 + distanceCircle2Icon
                + distanceIcon2Text + text1Width) + slantLengthSqrt + outerR + getPaddingRight();
        centerX = width - getPaddingRight() - outerR;
        centerY = height - getPaddingBottom() - outerR;
        pointLine1Corner.x = centerX - slantLengthSqrt;
        pointLine1Corner.y = centerY - slantLengthSqrt;
        pointLine1End.x = pointLine1Corner.x - defaultLineWidth;
        pointLine1End.y = pointLine1Corner.y;
        circlePoint1.y = pointLine1End.y;
        circlePoint1.x = pointLine1End.x - lineEndCrcleR;
        setCenterRect(centerX, centerY);
    }

    /**
     * Mirror of one-text style 1: the dot at bottom-left, the diagonal rising to the right, and
     * the line and end circle continuing to the right.
     */
    private void measureStyleOneText2() {
        text1Width = getTextWidth(displayText1);
        text1Height = getTextHeight(displayText1);
        int iconW = getBitmapRectW(icon1);
        height = getPaddingTop() + text1Height / 2 + slantLengthSqrt + outerR + getPaddingBottom();
        width = iconW + (getPaddingLeft() + defaultLineWidth + lineEndCrcleR * 2 + distanceCircle2Icon
                + distanceIcon2Text + text1Width) + slantLengthSqrt + outerR + getPaddingRight();
        centerX = getPaddingLeft() + outerR;
        centerY = height - getPaddingBottom() - outerR;
        pointLine1Corner.x = centerX + slantLengthSqrt;
        pointLine1Corner.y = centerY - slantLengthSqrt;
        pointLine1End.x = pointLine1Corner.x + defaultLineWidth;
        pointLine1End.y = pointLine1Corner.y;
        circlePoint1.y = pointLine1End.y;
        circlePoint1.x = pointLine1End.x + lineEndCrcleR;
        setCenterRect(centerX, centerY);
    }

    /**
     * Compact one-text layout with the dot on the right, centerRadius × 4 = 56 px in from the
     * right padding and vertically centred. Only circlePoint1 is set, 21 + 14 = 35 px left of the
     * centre. The height is at least centerRadius × 8 = 112 px.
     */
    private void measureStyleOneText3() {
        text1Width = getTextWidth(displayText1);
        text1Height = getTextHeight(displayText1);
        int iconW = getBitmapRectW(icon1);
        height = Math.max(centerRadius * 8, text1Height);
        width = iconW + (getPaddingLeft() + text1Width + distanceIcon2TextOneText) + distanceCircle2IconOneText
                + centerRadius * 4 + getPaddingRight() + outerR + oneTextLineLendth;
        centerX = width - getPaddingRight() - centerRadius * 4;
        centerY = height / 2;
        circlePoint1.y = centerY;
        circlePoint1.x = centerX - outerR - oneTextLineLendth;
        setCenterRect(centerX, centerY);
    }

    /**
     * Mirror of one-text style 3, with the dot on the left. Example with zero padding, a 42 px
     * icon and a 100 px text: width = 42 + 100 + 7 + 14 + 56 + 21 + 14 = 254, centerX = 56 and
     * circlePoint1.x = 56 + 35 = 91.
     */
    private void measureStyleOneText4() {
        text1Width = getTextWidth(displayText1);
        text1Height = getTextHeight(displayText1);
        int iconW = getBitmapRectW(icon1);
        height = Math.max(centerRadius * 8, text1Height);
        width = iconW + (getPaddingLeft() + text1Width + distanceIcon2TextOneText) + distanceCircle2IconOneText
                + centerRadius * 4 + getPaddingRight() + outerR + oneTextLineLendth;
        centerX = getPaddingLeft() + centerRadius * 4;
        centerY = height / 2;
        circlePoint1.y = centerY;
        circlePoint1.x = centerX + outerR + oneTextLineLendth;
        setCenterRect(centerX, centerY);
    }

    /**
     * Dot on the right, with two lines fanning up-left and down-left by 98 px on each axis and
     * each continuing 80 px left. The height spans two diagonals plus one text height. centerY
     * sits half a text height plus one diagonal below the top padding, so the upper text is
     * centred on its line end.
     */
    private void measureStyleTwoText1() {
        text1Width = getTextWidth(displayText1);
        text1Height = getTextHeight(displayText1);
        text2Width = getTextWidth(displayText2);
        text2Height = getTextHeight(displayText2);
        int iconW1 = getBitmapRectW(icon1);
        int iconW2 = getBitmapRectW(icon2);
        height = getPaddingTop() + text1Height + slantLengthSqrt * 2 + getPaddingBottom();
        int contentW = getPaddingLeft() + defaultLineWidth + lineEndCrcleR * 2 + distanceCircle2Icon + distanceIcon2Text
                + Math.max(text1Width, text2Width);
        width = Math.max(iconW1, iconW2) + contentW + slantLengthSqrt + outerR + getPaddingRight();
        centerX = width - getPaddingRight() - outerR;
        centerY = getPaddingTop() + text1Height / 2 + slantLengthSqrt;
        pointLine1Corner.x = centerX - slantLengthSqrt;
        pointLine1Corner.y = centerY - slantLengthSqrt;
        pointLine1End.x = pointLine1Corner.x - defaultLineWidth;
        pointLine1End.y = pointLine1Corner.y;
        pointLine2Corner.x = centerX - slantLengthSqrt;
        pointLine2Corner.y = centerY + slantLengthSqrt;
        pointLine2End.x = pointLine2Corner.x - defaultLineWidth;
        pointLine2End.y = pointLine2Corner.y;
        circlePoint1.y = pointLine1End.y;
        circlePoint1.x = pointLine1End.x - lineEndCrcleR;
        circlePoint2.y = pointLine2End.y;
        circlePoint2.x = pointLine2End.x - lineEndCrcleR;
        setCenterRect(centerX, centerY);
    }

    /**
     * Mirror of two-text style 1, with the dot on the left and the lines running right.
     */
    private void measureStyleTwoText2() {
        text1Width = getTextWidth(displayText1);
        text1Height = getTextHeight(displayText1);
        text2Width = getTextWidth(displayText2);
        text2Height = getTextHeight(displayText2);
        int iconW1 = getBitmapRectW(icon1);
        int iconW2 = getBitmapRectW(icon2);
        height = getPaddingTop() + text1Height + slantLengthSqrt * 2 + getPaddingBottom();
        int contentW = getPaddingLeft() + defaultLineWidth + lineEndCrcleR * 2 + distanceCircle2Icon + distanceIcon2Text
                + Math.max(text1Width, text2Width);
        width = Math.max(iconW1, iconW2) + contentW + slantLengthSqrt + outerR + getPaddingRight();
        centerX = getPaddingLeft() + outerR;
        centerY = getPaddingTop() + text1Height / 2 + slantLengthSqrt;
        pointLine1Corner.x = centerX + slantLengthSqrt;
        pointLine1Corner.y = centerY - slantLengthSqrt;
        pointLine1End.x = pointLine1Corner.x + defaultLineWidth;
        pointLine1End.y = pointLine1Corner.y;
        pointLine2Corner.x = centerX + slantLengthSqrt;
        pointLine2Corner.y = centerY + slantLengthSqrt;
        pointLine2End.x = pointLine2Corner.x + defaultLineWidth;
        pointLine2End.y = pointLine2Corner.y;
        circlePoint1.y = pointLine1End.y;
        circlePoint1.x = pointLine1End.x + lineEndCrcleR;
        circlePoint2.y = pointLine2End.y;
        circlePoint2.x = pointLine2End.x + lineEndCrcleR;
        setCenterRect(centerX, centerY);
    }

    /**
     * Dot on the right, 56 px in from the right padding and vertically centred in a height of
     * text1Height + twoTextH (210) plus padding. Both lines go straight up or down 98 px from the
     * dot, then 80 px left.
     */
    private void measureStyleTwoText3() {
        text1Width = getTextWidth(displayText1);
        text1Height = getTextHeight(displayText1);
        text2Width = getTextWidth(displayText2);
        text2Height = getTextHeight(displayText2);
        int iconW1 = getBitmapRectW(icon1);
        int iconW2 = getBitmapRectW(icon2);
        height = getPaddingTop() + text1Height + twoTextH + getPaddingBottom();
        int contentW = getPaddingLeft() + Math.max(text1Width, text2Width) + distanceIcon2Text;
        width = Math.max(iconW1, iconW2) + contentW + distanceCircle2Icon + lineEndCrcleR * 2 + defaultLineWidth
                + centerRadius * 4 + getPaddingRight();
        centerX = width - getPaddingRight() - centerRadius * 4;
        centerY = height / 2;
        pointLine1Corner.x = centerX;
        pointLine1Corner.y = centerY - slantLengthSqrt;
        pointLine1End.x = pointLine1Corner.x - defaultLineWidth;
        pointLine1End.y = pointLine1Corner.y;
        pointLine2Corner.x = centerX;
        pointLine2Corner.y = centerY + slantLengthSqrt;
        pointLine2End.x = pointLine2Corner.x - defaultLineWidth;
        pointLine2End.y = pointLine2Corner.y;
        circlePoint1.y = pointLine1End.y;
        circlePoint1.x = pointLine1End.x - lineEndCrcleR;
        circlePoint2.y = pointLine2End.y;
        circlePoint2.x = pointLine2End.x - lineEndCrcleR;
        setCenterRect(centerX, centerY);
    }

    /**
     * Mirror of two-text style 3, with the dot on the left and the lines running right.
     */
    private void measureStyleTwoText4() {
        text1Width = getTextWidth(displayText1);
        text1Height = getTextHeight(displayText1);
        text2Width = getTextWidth(displayText2);
        text2Height = getTextHeight(displayText2);
        int iconW1 = getBitmapRectW(icon1);
        int iconW2 = getBitmapRectW(icon2);
        int contentW = getPaddingLeft() + Math.max(text1Width, text2Width) + distanceIcon2Text;
        width = Math.max(iconW1, iconW2) + contentW + distanceCircle2Icon + lineEndCrcleR * 2 + defaultLineWidth
                + centerRadius * 4 + getPaddingRight();
        height = getPaddingTop() + text1Height + twoTextH + getPaddingBottom();
        centerX = getPaddingLeft() + centerRadius * 4;
        centerY = height / 2;
        pointLine1Corner.x = centerX;
        pointLine1Corner.y = centerY - slantLengthSqrt;
        pointLine1End.x = pointLine1Corner.x + defaultLineWidth;
        pointLine1End.y = pointLine1Corner.y;
        pointLine2Corner.x = centerX;
        pointLine2Corner.y = centerY + slantLengthSqrt;
        pointLine2End.x = pointLine2Corner.x + defaultLineWidth;
        pointLine2End.y = pointLine2Corner.y;
        circlePoint1.y = pointLine1End.y;
        circlePoint1.x = pointLine1End.x + lineEndCrcleR;
        circlePoint2.y = pointLine2End.y;
        circlePoint2.x = pointLine2End.x + lineEndCrcleR;
        setCenterRect(centerX, centerY);
    }

    /**
     * Three-line fan with the dot on the right. The upper and lower lines match two-text style 1,
     * and the middle line runs straight left for 98 + 80 px. iconW3 is taken from icon2.
     */
    private void measureStyleThreeText1() {
        text1Width = getTextWidth(displayText1);
        text1Height = getTextHeight(displayText1);
        text2Width = getTextWidth(displayText2);
        text2Height = getTextHeight(displayText2);
        text3Width = getTextWidth(displayText3);
        text3Height = getTextHeight(displayText3);
        int iconW1 = getBitmapRectW(icon1);
        int iconW2 = getBitmapRectW(icon2);
        int iconW3 = getBitmapRectW(icon2);
        height = getPaddingTop() + text1Height + slantLengthSqrt * 2 + getPaddingBottom();
        int contentW = getPaddingLeft() + defaultLineWidth + lineEndCrcleR * 2 + distanceCircle2Icon + distanceIcon2Text
                + Math.max(text1Width, Math.max(text2Width, text3Width));
        width = Math.max(iconW1, Math.max(iconW2, iconW3)) + contentW + outerR + getPaddingRight();
        centerX = width - getPaddingRight() - outerR;
        centerY = getPaddingTop() + text1Height / 2 + slantLengthSqrt;
        pointLine1Corner.x = centerX - slantLengthSqrt;
        pointLine1Corner.y = centerY - slantLengthSqrt;
        pointLine1End.x = pointLine1Corner.x - defaultLineWidth;
        pointLine1End.y = pointLine1Corner.y;
        pointLine2Corner.x = centerX;
        pointLine2Corner.y = centerY;
        pointLine2End.x = pointLine2Corner.x - slantLengthSqrt - defaultLineWidth;
        pointLine2End.y = pointLine2Corner.y;
        pointLine3Corner.x = centerX - slantLengthSqrt;
        pointLine3Corner.y = centerY + slantLengthSqrt;
        pointLine3End.x = pointLine3Corner.x - defaultLineWidth;
        pointLine3End.y = pointLine3Corner.y;
        circlePoint1.y = pointLine1End.y;
        circlePoint1.x = pointLine1End.x - lineEndCrcleR;
        circlePoint2.y = pointLine2End.y;
        circlePoint2.x = pointLine2End.x - lineEndCrcleR;
        circlePoint3.y = pointLine3End.y;
        circlePoint3.x = pointLine3End.x - lineEndCrcleR;
        setCenterRect(centerX, centerY);
    }

    /**
     * Mirror of three-text style 1, with the dot on the left and all three lines running right.
     */
    private void measureStyleThreeText2() {
        text1Width = getTextWidth(displayText1);
        text1Height = getTextHeight(displayText1);
        text2Width = getTextWidth(displayText2);
        text2Height = getTextHeight(displayText2);
        text3Width = getTextWidth(displayText3);
        text3Height = getTextHeight(displayText3);
        int iconW1 = getBitmapRectW(icon1);
        int iconW2 = getBitmapRectW(icon2);
        int iconW3 = getBitmapRectW(icon2);
        height = getPaddingTop() + text1Height + slantLengthSqrt * 2 + getPaddingBottom();
        int contentW = getPaddingLeft() + defaultLineWidth + lineEndCrcleR * 2 + distanceCircle2Icon + distanceIcon2Text
                + Math.max(text1Width, Math.max(text2Width, text3Width));
        width = Math.max(iconW1, Math.max(iconW2, iconW3)) + contentW + outerR + getPaddingRight();
        centerX = getPaddingLeft() + outerR;
        centerY = getPaddingTop() + text1Height / 2 + slantLengthSqrt;
        pointLine1Corner.x = centerX + slantLengthSqrt;
        pointLine1Corner.y = centerY - slantLengthSqrt;
        pointLine1End.x = pointLine1Corner.x + defaultLineWidth;
        pointLine1End.y = pointLine1Corner.y;
        pointLine2Corner.x = centerX;
        pointLine2Corner.y = centerY;
        pointLine2End.x = pointLine2Corner.x + slantLengthSqrt + defaultLineWidth;
        pointLine2End.y = pointLine2Corner.y;
        pointLine3Corner.x = centerX + slantLengthSqrt;
        pointLine3Corner.y = centerY + slantLengthSqrt;
        pointLine3End.x = pointLine3Corner.x + defaultLineWidth;
        pointLine3End.y = pointLine3Corner.y;
        circlePoint1.y = pointLine1End.y;
        circlePoint1.x = pointLine1End.x + lineEndCrcleR;
        circlePoint2.y = pointLine2End.y;
        circlePoint2.x = pointLine2End.x + lineEndCrcleR;
        circlePoint3.y = pointLine3End.y;
        circlePoint3.x = pointLine3End.x + lineEndCrcleR;
        setCenterRect(centerX, centerY);
    }

    /**
     * Dot on the right, vertically centred in text1Height + 2 × slantLength (280) plus padding.
     * The upper and lower lines rise or fall 98 px and then run 80 px left, and the middle line
     * runs 80 px straight left, so the three end circles share one x.
     */
    private void measureStyleThreeText3() {
        text1Width = getTextWidth(displayText1);
        text1Height = getTextHeight(displayText1);
        text2Width = getTextWidth(displayText2);
        text2Height = getTextHeight(displayText2);
        text3Width = getTextWidth(displayText3);
        text3Height = getTextHeight(displayText3);
        TDebug.debug("ccc", "displayText1:" + displayText1 + "--text1Width:" + text1Width + "displayText2:" + displayText2
                + "--text2Width:" + text2Width + " displayText3" + displayText3 + "--text3Width:" + text3Width);
        int iconW1 = getBitmapRectW(icon1);
        int iconW2 = getBitmapRectW(icon2);
        height = getPaddingTop() + text1Height + slantLength * 2 + getPaddingBottom();
        int contentW = getPaddingLeft() + Math.max(text1Width, Math.max(text2Width, text3Width)) + distanceIcon2Text;
        width = Math.max(iconW1, iconW2) + contentW + distanceCircle2Icon + lineEndCrcleR * 2 + defaultLineWidth
                + centerRadius * 4 + getPaddingRight();
        centerX = width - getPaddingRight() - centerRadius * 4;
        centerY = height / 2;
        pointLine1Corner.x = centerX;
        pointLine1Corner.y = centerY - slantLengthSqrt;
        pointLine1End.x = pointLine1Corner.x - defaultLineWidth;
        pointLine1End.y = pointLine1Corner.y;
        pointLine2Corner.x = centerX;
        pointLine2Corner.y = centerY;
        pointLine2End.x = centerX - defaultLineWidth;
        pointLine2End.y = centerY;
        pointLine3Corner.x = centerX;
        pointLine3Corner.y = centerY + slantLengthSqrt;
        pointLine3End.x = pointLine3Corner.x - defaultLineWidth;
        pointLine3End.y = pointLine3Corner.y;
        circlePoint1.y = pointLine1End.y;
        circlePoint1.x = pointLine1End.x - lineEndCrcleR;
        circlePoint2.y = pointLine2End.y;
        circlePoint2.x = pointLine2End.x - lineEndCrcleR;
        circlePoint3.y = pointLine3End.y;
        circlePoint3.x = pointLine3End.x - lineEndCrcleR;
        setCenterRect(centerX, centerY);
    }

    /**
     * Mirror of three-text style 3, with the dot on the left and the lines running right.
     */
    private void measureStyleThreeText4() {
        text1Width = getTextWidth(displayText1);
        text1Height = getTextHeight(displayText1);
        text2Width = getTextWidth(displayText2);
        text2Height = getTextHeight(displayText2);
        text3Width = getTextWidth(displayText3);
        text3Height = getTextHeight(displayText3);
        int iconW1 = getBitmapRectW(icon1);
        int iconW2 = getBitmapRectW(icon2);
        height = getPaddingTop() + text1Height + slantLength * 2 + getPaddingBottom();
        int contentW = getPaddingLeft() + Math.max(text1Width, Math.max(text2Width, text3Width)) + distanceIcon2Text;
        width = Math.max(iconW1, iconW2) + contentW + distanceCircle2Icon + lineEndCrcleR * 2 + defaultLineWidth
                + centerRadius * 4 + getPaddingRight();
        centerX = getPaddingLeft() + centerRadius * 4;
        centerY = height / 2;
        pointLine1Corner.x = centerX;
        pointLine1Corner.y = centerY - slantLengthSqrt;
        pointLine1End.x = pointLine1Corner.x + defaultLineWidth;
        pointLine1End.y = pointLine1Corner.y;
        pointLine2Corner.x = centerX;
        pointLine2Corner.y = centerY;
        pointLine2End.x = centerX + defaultLineWidth;
        pointLine2End.y = centerY;
        pointLine3Corner.x = centerX;
        pointLine3Corner.y = centerY + slantLengthSqrt;
        pointLine3End.x = pointLine3Corner.x + defaultLineWidth;
        pointLine3End.y = pointLine3Corner.y;
        circlePoint1.y = pointLine1End.y;
        circlePoint1.x = pointLine1End.x + lineEndCrcleR;
        circlePoint2.y = pointLine2End.y;
        circlePoint2.x = pointLine2End.x + lineEndCrcleR;
        circlePoint3.y = pointLine3End.y;
        circlePoint3.x = pointLine3End.x + lineEndCrcleR;
        setCenterRect(centerX, centerY);
    }

    private void drawNoText(Canvas canvas) {
        // Draws the outer circle and then the centre circle over it, with the shared paint left in
        // FILL style by earlier draws.
        paint.setColor(outerCircleColor);
        canvas.drawCircle(centerX, centerY, outerR, paint);

        paint.setColor(centerColor);
        canvas.drawCircle(centerX, centerY, centerRadius, paint);
    }

    /**
     * 画一个线的样式，1 a
     * 
     * @param canvas
     */
    private void drawOneText1(Canvas canvas) {
        // 画线条1 -绘制了两条连线
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        // Draws the diagonal and then the straight part. The end circle follows as a lineColor
        // ring with a white fill 1 px smaller.
        canvas.drawLine(centerX, centerY, pointLine1Corner.x, pointLine1Corner.y, paint);
        canvas.drawLine(pointLine1Corner.x, pointLine1Corner.y, pointLine1End.x, pointLine1End.y, paint);

        paint.setColor(outerCircleColor);
        paint.setColor(centerColor);

        // 画尽头小圆1
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawCircle(circlePoint1.x, circlePoint1.y, lineEndCrcleR, paint);
        // 实心
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(circlePoint1.x, circlePoint1.y, lineEndCrcleR - 1, paint);
        // 画icon
        Rect bRect = getRectByBitmap(icon1, circlePoint1, STYLE_ONE_TEXT_1);
        if (null != bRect) {
            canvas.drawBitmap(icon1, null, bRect, null);
        }
        // 画text
        Rect tRect = getRectByText(displayText1, circlePoint1, STYLE_ONE_TEXT_1, icon1);
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));
        canvas.drawText(displayText1, tRect.left, tRect.bottom, paint);
    }

    private void drawOneText2(Canvas canvas) {
        // 画两条线
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        // Same steps as the one-text-1 drawer, but it also draws the dot. The icon and text are
        // placed with the STYLE_TWO_TEXT_2 rules of the rect helpers, to the right of
        // circlePoint1.
        canvas.drawLine(centerX, centerY, pointLine1Corner.x, pointLine1Corner.y, paint);
        canvas.drawLine(pointLine1Corner.x, pointLine1Corner.y, pointLine1End.x, pointLine1End.y, paint);

        // 画一个大圆
        paint.setColor(outerCircleColor);
        canvas.drawCircle(centerX, centerY, outerR, paint);

        // 画中圆
        paint.setColor(centerColor);
        canvas.drawCircle(centerX, centerY, centerRadius, paint);

        // 画尽头的点
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawCircle(circlePoint1.x, circlePoint1.y, lineEndCrcleR, paint);
        // 实心
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(circlePoint1.x, circlePoint1.y, lineEndCrcleR - 1, paint);
        // 画icon
        Rect bRect = getRectByBitmap(icon1, circlePoint1, STYLE_TWO_TEXT_2);
        if (null != bRect) {
            canvas.drawBitmap(icon1, null, bRect, null);
        }
        // 用提供的文字高度，来居中绘图
        Rect tRect = getRectByText(displayText1, circlePoint1, STYLE_TWO_TEXT_2, icon1);
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));
        canvas.drawText(displayText1, tRect.left, tRect.bottom, paint);
    }

    private void drawOneText3(Canvas canvas) {
        // 画外圆
        paint.setColor(outerCircleColor);
        canvas.drawCircle(centerX, centerY, outerR, paint);
        // 画中圆
        paint.setColor(centerColor);
        canvas.drawCircle(centerX, centerY, centerRadius, paint);

        // 画icon
        Rect bRect = getRectByBitmap(icon1, pointLine1End, STYLE_ONE_TEXT_3);
        if (null != bRect) {
            canvas.drawBitmap(icon1, null, bRect, null);
        }

        // Only the x and y of circlePoint1 are used. In this style the text's right edge lands on
        // it.
        Rect tRect = getRectByText(displayText1, circlePoint1, STYLE_ONE_TEXT_3, icon1);// 只用xy坐标
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));
        canvas.drawText(displayText1, tRect.left, tRect.bottom, paint);
    }

    private void drawOneText4(Canvas canvas) {
        // 只有一个类别的时候，文字在右边，一个小圆点的特殊样式
        paint.setColor(outerCircleColor);
        canvas.drawCircle(centerX, centerY, outerR, paint);

        // 画中圆
        paint.setColor(centerColor);
        canvas.drawCircle(centerX, centerY, centerRadius, paint);

        // 画icon
        Rect bRect = getRectByBitmap(icon1, pointLine1End, STYLE_ONE_TEXT_4);
        if (null != bRect) {
            canvas.drawBitmap(icon1, null, bRect, null);
        }

        Rect tRect = getRectByText(displayText1, circlePoint1, STYLE_ONE_TEXT_4, icon1);// 只用xy坐标
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));
        canvas.drawText(displayText1, tRect.left, tRect.bottom, paint);
    }

    private void drawTwoText1(Canvas canvas) {
        // 画线条1
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        // The lines are drawn before the circles, so the dot covers the point where they start.
        canvas.drawLine(centerX, centerY, pointLine1Corner.x, pointLine1Corner.y, paint);
        canvas.drawLine(pointLine1Corner.x, pointLine1Corner.y, pointLine1End.x, pointLine1End.y, paint);
        // 画线条2
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine2Corner.x, pointLine2Corner.y, paint);
        canvas.drawLine(pointLine2Corner.x, pointLine2Corner.y, pointLine2End.x, pointLine2End.y, paint);

        // 画外圆
        paint.setColor(outerCircleColor);
        canvas.drawCircle(centerX, centerY, outerR, paint);

        // 画中圆
        paint.setColor(centerColor);
        canvas.drawCircle(centerX, centerY, centerRadius, paint);

        // 画线的终点圆1，界线width
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawCircle(circlePoint1.x, circlePoint1.y, lineEndCrcleR, paint);
        // 实心coor
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(circlePoint1.x, circlePoint1.y, lineEndCrcleR - 1, paint);
        // 画icon
        Rect bRect = getRectByBitmap(icon1, circlePoint1, STYLE_TWO_TEXT_1);
        if (null != bRect) {
            canvas.drawBitmap(icon1, null, bRect, null);
        }

        Rect tRect = getRectByText(displayText1, circlePoint1, STYLE_TWO_TEXT_1, icon1);
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));
        canvas.drawText(displayText1, tRect.left, tRect.bottom, paint);

        // 画线的终点圆2,brand-界线wtdith
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawCircle(circlePoint2.x, circlePoint2.y, lineEndCrcleR, paint);
        // 实心coor
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(circlePoint2.x, circlePoint2.y, lineEndCrcleR - 1, paint);
        // 画icon
        Rect bRect1 = getRectByBitmap(icon1, circlePoint2, STYLE_TWO_TEXT_1);
        if (null != bRect) {
            canvas.drawBitmap(icon1, null, bRect1, null);
        }
        // text2
        Rect tRect1 = getRectByText(displayText2, circlePoint2, STYLE_TWO_TEXT_1, icon2);
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));
        canvas.drawText(displayText2, tRect1.left, tRect1.bottom, paint);
    }

    private void drawTwoText2(Canvas canvas) {
        // 画连接线1
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine1Corner.x, pointLine1Corner.y, paint);
        canvas.drawLine(pointLine1Corner.x, pointLine1Corner.y, pointLine1End.x, pointLine1End.y, paint);
        // 画连接线2
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine2Corner.x, pointLine2Corner.y, paint);
        canvas.drawLine(pointLine2Corner.x, pointLine2Corner.y, pointLine2End.x, pointLine2End.y, paint);

        // 画外圆
        paint.setColor(outerCircleColor);
        canvas.drawCircle(centerX, centerY, outerR, paint);

        // 画中圆
        paint.setColor(centerColor);
        canvas.drawCircle(centerX, centerY, centerRadius, paint);

        // 画连接线小圆1
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawCircle(circlePoint1.x, circlePoint1.y, lineEndCrcleR, paint);
        // 实心
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(circlePoint1.x, circlePoint1.y, lineEndCrcleR - 1, paint);
        // 画icon
        Rect bRect = getRectByBitmap(icon1, circlePoint1, STYLE_TWO_TEXT_2);
        if (null != bRect) {
            canvas.drawBitmap(icon1, null, bRect, null);
        }
        // 画text1
        Rect tRect3 = getRectByText(displayText1, circlePoint1, STYLE_TWO_TEXT_2, icon1);
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));
        canvas.drawText(displayText1, tRect3.left, tRect3.bottom, paint);

        // 画连接线小圆2
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawCircle(circlePoint2.x, circlePoint2.y, lineEndCrcleR, paint);
        // 实心
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(circlePoint2.x, circlePoint2.y, lineEndCrcleR - 1, paint);
        // 画icon
        Rect bRect1 = getRectByBitmap(icon2, circlePoint2, STYLE_TWO_TEXT_2);
        if (null != bRect) {
            canvas.drawBitmap(icon2, null, bRect1, null);
        }
        // 画text2
        Rect tRect4 = getRectByText(displayText2, circlePoint2, STYLE_TWO_TEXT_2, icon2);
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));
        canvas.drawText(displayText2, tRect4.left, tRect4.bottom, paint);
    }

    private void drawTwoText3(Canvas canvas) {
        // 和11形式对称 画线到里圆
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine1Corner.x, pointLine1Corner.y, paint);
        canvas.drawLine(pointLine1Corner.x, pointLine1Corner.y, pointLine1End.x, pointLine1End.y, paint);
        // line2
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine2Corner.x, pointLine2Corner.y, paint);
        canvas.drawLine(pointLine2Corner.x, pointLine2Corner.y, pointLine2End.x, pointLine2End.y, paint);

        // 画外圆
        paint.setColor(outerCircleColor);
        canvas.drawCircle(centerX, centerY, outerR, paint);

        // 画中圆
        paint.setColor(centerColor);
        canvas.drawCircle(centerX, centerY, centerRadius, paint);

        // 画线的终点圆1，界线width
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawCircle(circlePoint1.x, circlePoint1.y, lineEndCrcleR, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(circlePoint1.x, circlePoint1.y, lineEndCrcleR - 1, paint);
        // 画icon
        Rect bRect = getRectByBitmap(icon1, circlePoint1, STYLE_TWO_TEXT_3);
        if (null != bRect) {
            canvas.drawBitmap(icon1, null, bRect, null);
        }
        // 画text
        Rect tRect = getRectByText(displayText1, circlePoint1, STYLE_TWO_TEXT_3, icon1);
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));
        canvas.drawText(displayText1, tRect.left, tRect.bottom, paint);

        // 画线的终点圆2,brand-界线wtdith
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawCircle(circlePoint2.x, circlePoint2.y, lineEndCrcleR, paint);
        // 实心coor
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(circlePoint2.x, circlePoint2.y, lineEndCrcleR - 1, paint);
        // 画icon
        Rect bRect1 = getRectByBitmap(icon2, circlePoint2, STYLE_TWO_TEXT_3);
        if (null != bRect) {
            canvas.drawBitmap(icon2, null, bRect1, null);
        }
        Rect tRect1 = getRectByText(displayText2, circlePoint2, STYLE_TWO_TEXT_3, icon2);
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));
        canvas.drawText(displayText2, tRect1.left, tRect1.bottom, paint);
    }

    private void drawTwoText4(Canvas canvas) {
        // 和12对称样式

        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine1Corner.x, pointLine1Corner.y, paint);
        canvas.drawLine(pointLine1Corner.x, pointLine1Corner.y, pointLine1End.x, pointLine1End.y, paint);
        // line2
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine2Corner.x, pointLine2Corner.y, paint);
        canvas.drawLine(pointLine2Corner.x, pointLine2Corner.y, pointLine2End.x, pointLine2End.y, paint);
        // 画外圆
        paint.setColor(outerCircleColor);
        canvas.drawCircle(centerX, centerY, outerR, paint);

        // 画中圆
        paint.setColor(centerColor);
        canvas.drawCircle(centerX, centerY, centerRadius, paint);

        // 画线的终点圆1，界线width
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawCircle(circlePoint1.x, circlePoint1.y, lineEndCrcleR, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(circlePoint1.x, circlePoint1.y, lineEndCrcleR - 1, paint);
        // 画icon
        Rect bRect = getRectByBitmap(icon1, circlePoint1, STYLE_TWO_TEXT_4);
        if (null != bRect) {
            canvas.drawBitmap(icon1, null, bRect, null);
        }
        // 画text
        Rect tRect = getRectByText(displayText1, circlePoint1, STYLE_TWO_TEXT_4, icon1);
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));
        canvas.drawText(displayText1, tRect.left, tRect.bottom, paint);

        // 画线的终点圆2,brand-界线wtdith
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawCircle(circlePoint2.x, circlePoint2.y, lineEndCrcleR, paint);
        // 实心coor
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(circlePoint2.x, circlePoint2.y, lineEndCrcleR - 1, paint);
        // 画icon
        Rect bRect1 = getRectByBitmap(icon2, circlePoint2, STYLE_TWO_TEXT_4);
        if (null != bRect) {
            canvas.drawBitmap(icon2, null, bRect1, null);
        }
        Rect tRect1 = getRectByText(displayText2, circlePoint2, STYLE_TWO_TEXT_4, icon2);
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));
        canvas.drawText(displayText2, tRect1.left, tRect1.bottom, paint);
    }

    private void drawThreeText2(Canvas canvas) {
        // 画外圆
        paint.setColor(outerCircleColor);
        canvas.drawCircle(centerX, centerY, outerR, paint);

        // 画中圆
        paint.setColor(centerColor);
        canvas.drawCircle(centerX, centerY, centerRadius, paint);

        // 画线条1
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        // The texts are drawn at the corner or end points plus defaultTextPadding, without icons
        // or end circles, using the shared paint and the raw dimension text size.
        canvas.drawLine(centerX, centerY, pointLine1Corner.x, pointLine1Corner.y, paint);
        canvas.drawLine(pointLine1Corner.x, pointLine1Corner.y, pointLine1End.x, pointLine1End.y, paint);
        // 画文字1
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));
        canvas.drawText(displayText1, pointLine1Corner.x + defaultTextPadding, pointLine1End.y, paint);

        // 画线条2
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine2Corner.x, pointLine2Corner.y, paint);
        canvas.drawLine(pointLine2Corner.x, pointLine2Corner.y, pointLine2End.x, pointLine2End.y, paint);
        // 画文字2
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));
        canvas.drawText(displayText2, pointLine2End.x + defaultTextPadding, pointLine2End.y, paint);
        // 画线条3
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine3Corner.x, pointLine3Corner.y, paint);
        canvas.drawLine(pointLine3Corner.x, pointLine3Corner.y, pointLine3End.x, pointLine3End.y, paint);
        // 画文字3
        paint.setColor(textColor);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.tag_text_size));
        canvas.drawText(displayText3, pointLine3Corner.x + defaultTextPadding, pointLine3End.y, paint);

    }

    private void drawThreeText3(Canvas canvas) {
        // Uses a fresh local Paint, so the shared paint's style and shadow do not carry in and are
        // not changed here.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(centerRadius);

        // 画外圆
        paint.setColor(outerCircleColor);
        canvas.drawCircle(centerX, centerY, outerR, paint);

        // 画中圆
        paint.setColor(centerColor);
        canvas.drawCircle(centerX, centerY, centerRadius, paint);

        // 画线条1
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine1Corner.x, pointLine1Corner.y, paint);
        canvas.drawLine(pointLine1Corner.x, pointLine1Corner.y, pointLine1End.x, pointLine1End.y, paint);
        // 画文字1
        paint.setColor(textColor);
        paint.setTextSize(defaultTextsize);
        canvas.drawText(displayText1, pointLine1End.x + defaultTextPadding, pointLine1End.y, paint);
        // 画线条2
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        // The middle line is one straight segment from the dot to pointLine2End, since its corner
        // equals the dot.
        canvas.drawLine(centerX, centerY, pointLine2End.x, pointLine2End.y, paint);
        // 画文字2
        paint.setColor(textColor);
        paint.setTextSize(defaultTextsize);
        canvas.drawText(displayText2, pointLine2End.x + defaultTextPadding, pointLine2End.y, paint);
        // 画线条3
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine3Corner.x, pointLine3Corner.y, paint);
        canvas.drawLine(pointLine3Corner.x, pointLine3Corner.y, pointLine3End.x, pointLine3End.y, paint);
        // 画文字3
        paint.setColor(textColor);
        paint.setTextSize(defaultTextsize);
        canvas.drawText(displayText3, pointLine3End.x + defaultTextPadding, pointLine3End.y, paint);
    }

    private void drawThreeText4(Canvas canvas) { // 和22对称

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(centerRadius);

        // 画外圆
        paint.setColor(outerCircleColor);
        canvas.drawCircle(centerX, centerY, outerR, paint);

        // 画中圆
        paint.setColor(centerColor);
        canvas.drawCircle(centerX, centerY, centerRadius, paint);

        // 画线条-中圆到拐点[右上戳]
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine1Corner.x, pointLine1Corner.y, paint);
        canvas.drawLine(pointLine1Corner.x, pointLine1Corner.y, pointLine1End.x, pointLine1End.y, paint);
        // 画文字
        paint.setColor(textColor);
        paint.setTextSize(defaultTextsize);
        // The texts here are anchored at the corner points rather than the line ends, except the
        // middle one, which starts at the dot.
        canvas.drawText(displayText1, pointLine1Corner.x + defaultTextPadding, pointLine1Corner.y, paint);
        // 画线条2-平直线
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine2End.x, pointLine2End.y, paint);
        // 画文字2
        paint.setColor(textColor);
        paint.setTextSize(defaultTextsize);
        canvas.drawText(displayText2, centerX + defaultTextPadding, centerY, paint);
        // 画线条3-右下戳
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(centerX, centerY, pointLine3Corner.x, pointLine3Corner.y, paint);
        canvas.drawLine(pointLine3Corner.x, pointLine3Corner.y, pointLine3End.x, pointLine3End.y, paint);
        // 画文字3
        paint.setColor(textColor);
        paint.setTextSize(defaultTextsize);
        canvas.drawText(displayText3, pointLine3Corner.x + defaultTextPadding, pointLine3Corner.y, paint);
    }

    /** 核心画图 */
    @Override
    protected void onDraw(Canvas canvas) {
        // onDraw dispatches only to drawNoText and the three generic drawers drawOneText,
        // drawTwoText and drawThreeText. These read the geometry from the last measureCore.
        if (isDraw) {
            return;
        }
        TDebug.debug("la", "onDraw" + getId());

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
        }
    }

    /**
     * 获得绝对坐标系的原点坐标，需要依赖一个parent辅助
     * 
     * @return
     */
    private Point getPointAt() {
        // Dot position in parent coordinates: the view's x and y, which include translation, plus
        // the local centre. Each call logs and allocates a new Point.
        int x = (int) getX() + centerX;
        int y = (int) getY() + centerY;
        Log.d("pointAt:", x + "/" + y);
        return new Point(this, x, y);
    }

    /**
     * Last clamped dot position in parent px, as set by setPointAt. measureCore applies it again
     * after each re-measure.
     */
    public int pointAtX;
    public int pointAtY;

    /**
     * 设置绝对坐标系，0，0
     * 
     * @param x
     * @param y
     */
    public void setPointAt(float x, float y) {
        // First clamps with limitXY, then stores the pixel position in pointAtX/Y and in info, and
        // refreshes the percentages outside SHOW_STATUE. Finally it turns the point into margins
        // so the view's top-left is the point minus the centre. Example: point (300, 200) with
        // centre (56, 56) gives margins 244 and 144.
        TDebug.debug("xxx", "开始设置绝对坐标 X:" + x + "---y:" + y);
        float[] pointF = limitXY(x, y);
        x = pointF[0];
        y = pointF[1];
        TDebug.debug("xxx", "限制之后的 绝对坐标 X:" + x + "---y:" + y);
        pointAtX = (int) x;
        pointAtY = (int) y;
        info.pxX = x;
        info.pxY = y;

        if (state != SHOW_STATUE) {
            updatePcXandPcY(x, y);
        }
        // Without layout params a fresh wrap-content MarginLayoutParams is created. It is
        // installed only when the branch below runs.
        ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) getLayoutParams();
        if (lp == null) {
            lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        // When x is left of centerX the margins and the leftMargin/topMargin copies are not
        // changed, so the view stays where it was.
        if (x >= centerX) {
            lp.leftMargin = (int) (x - centerX);
            lp.topMargin = (int) (y - centerY);
            TDebug.debug("xxx", "最终的 leftMargin：" + lp.leftMargin + "---topMargin:" + lp.topMargin);
            leftMargin = lp.leftMargin;
            topMargin = lp.topMargin;
            if (state == EDIT_STATUE) {
                setLayoutParams(lp);
            }
            setLayoutParams(lp);
        }
    }

    /**
     * 更新百分比
     * 
     * @param x
     * @param y
     */
    private void updatePcXandPcY(float x, float y) {
        // The percentages are x and y divided by the parent size; for example, x 540 in a 1080 px
        // parent gives 0.5. The update is skipped until the parent has a non-zero size, so pcX/pcY
        // keep their old values.
        if (getParent() != null) {
            float w = ((ViewGroup) getParent()).getWidth();
            float h = ((ViewGroup) getParent()).getHeight();
            if (w > 0 && h > 0 && info != null) {
                info.pcX = x / w;
                info.pcY = y / h;
                if (mLabelData != null && mLabelData.position != null && state == EDIT_STATUE) {
                    mLabelData.position.x = info.pcX;
                    mLabelData.position.y = info.pcY;
                    TDebug.debug("kkk", "更新百分比: pcx" + info.pcX + "---pcy:" + info.pcY);
                }
            }
        }
    }

    /**
     * 百分比
     * 
     * @param xpc
     * @param ypc
     */
    public void setPointAtPercent(float xpc, float ypc) {
        // Only a RelativeLayout parent is handled; with another parent the percentages are stored
        // but the view does not move. Before the parent is laid out its size is 0, so the point
        // becomes (0, 0). limitXY reads (0, 0) as "use the stored percentages", which again gives
        // 0, and then clamps to the nearest allowed position.
        info.pcX = xpc;
        info.pcY = ypc;
        TDebug.debug("kkk", "开始的百分比： xpc:" + xpc + "----ypc" + ypc);
        if (getParent() != null && getParent() instanceof RelativeLayout) {
            RelativeLayout parent = (RelativeLayout) getParent();

            float pxX = parent.getWidth() * xpc;
            float pxY = parent.getHeight() * ypc;
            TDebug.debug("kkk", "据百分比计算后得到的坐标  pxX:" + pxX + "----pxY:" + pxY + "---父控件的width：" + parent.getWidth() + "--height:" + parent.getHeight());

            setPointAt(pxX, pxY);
        }
    }

    public void addTo(ViewGroup parent, int left, int top) {

        // The view is added first so that limitXY inside setPointAt can read the parent's size.
        parent.addView(this);
        setPointAt(left, top);

    }

    public Point getCenter() {
        // Returns a new Point, so callers cannot move the dot through it.
        return new Point(this, centerX, centerY);
    }

    /**
     * adapter数据，显示用的
     * 
     * @param info
     */
    public void setLabelInfo(LabelModel info, int style) {
        // Each setText call re-runs the text packing, the style choice and the measuring, so after
        // the third call the style fits the full text count. For the position, percentages win
        // when both are positive and are read from mLabelData.position, so mLabelData must be set.
        // Otherwise positive pixel values are used, and with neither the view keeps its place.
        if (null != info) {
            this.info = info;
            float x = info.pxX;
            float y = info.pxY;
            TDebug.debug("kkk", "开始的百分比： xpc:" + info.pcX + "----ypc" + info.pcY);
            setText1(info.title1Text, style);
            setText2(info.title2Text, style);
            setText3(info.title3Text, style);

            if (info.pcX > 0f && info.pcY > 0f) {
                setPointAtPercent(mLabelData.position.x, mLabelData.position.y);
            } else if (x > 0 && y > 0) {
                setPointAt(x, y);
            }
        }
    }

    public void setLabelData(LabelData data) {
        isDraw = false;
        checkData(data);
        mLabelData = data;
        LabelModel info = new LabelModel();
        info.pcX = data.position.x;
        info.pcY = data.position.y;
        if (data.tagInfo != null) {
            // --------------------------标题----------------------
            if (data.tagInfo.brand != null && !TextUtils.isEmpty(data.tagInfo.brand.name)) {
                info.title1Text = data.tagInfo.brand.name;
            }
            // The category is appended to the brand, or used alone, so both share the first slot.
            if (data.tagInfo.category != null && !TextUtils.isEmpty(data.tagInfo.category.name)) {// 需要拼上category
                info.title1Text = info.title1Text == null ? data.tagInfo.category.name
                        : info.title1Text + " " + data.tagInfo.category.name;
            }
            if (data.tagInfo.location != null && !TextUtils.isEmpty(data.tagInfo.location.name)) {
                info.title2Text = data.tagInfo.location.name;
            }
            // The price goes to slot 3 as it is, after checkData has added the ￥ prefix.
            info.title3Text = data.tagInfo.price;
        }
        setLabelInfo(info, -1);
    }

    public void setLableData(LabelData data, int style) {
        // Like setLabelData, but it keeps the caller's style. currStyle is set first, and the
        // style is passed to every setter, which keeps it only if it is the 3 or 4 variant of the
        // group that fits the text count. The brand and location names are copied even when empty;
        // checkDisplayText ignores blank text later.
        isDraw = false;
        checkData(data);
        mLabelData = data;
        currStyle = style;
        LabelModel info = new LabelModel();
        info.pcX = data.position.x;
        info.pcY = data.position.y;
        if (data.tagInfo != null) {
            // --------------------------标题----------------------
            if (data.tagInfo.brand != null) {
                info.title1Text = data.tagInfo.brand.name;
            }
            if (data.tagInfo.category != null && !TextUtils.isEmpty(data.tagInfo.category.name)) {// 需要拼上category
                info.title1Text = info.title1Text == null ? data.tagInfo.category.name
                        : info.title1Text + " " + data.tagInfo.category.name;
            }
            if (data.tagInfo.location != null) {
                info.title2Text = data.tagInfo.location.name;
            }
            info.title3Text = data.tagInfo.price;
        }
        setLabelInfo(info, style);
    }

    /**
     * 数据检查：百分比换算、价格加上￥、按文字数量矫正样式
     * 
     * @param data
     */
    public void checkData(LabelData data) {
        // Changes data in place. Position values of 1 or more are read as 0–100 and scaled to 0–1:
        // 45 becomes 0.45, and exactly 1 becomes 0.01.
        if (null != data) {
            if (data.position != null) {// 设置百分比
                if (data.position.y >= 1f) {
                    data.position.y = data.position.y * 0.01f;
                }
                if (data.position.x >= 1f) {
                    data.position.x = data.position.x * 0.01f;
                }
            }

            // textCount counts category, brand and price but not location. A non-empty price gets
            // the ￥ prefix only once.
            int textCount = 0;
            if (data.tagInfo != null) {// 样式矫正
                if (data.tagInfo.category != null && !TextUtils.isEmpty(data.tagInfo.category.name)) {
                    textCount++;
                }
                if (data.tagInfo.brand != null && !TextUtils.isEmpty(data.tagInfo.brand.name)) {
                    textCount++;
                }
                if (data.tagInfo.price != null && !TextUtils.isEmpty(data.tagInfo.price)) {
                    textCount++;
                    if (!data.tagInfo.price.contains("￥")) {
                        data.tagInfo.price = "￥" + data.tagInfo.price;
                    }
                }
                // Moves a stored style down one group when there are fewer texts than it needs;
                // for example, 23 becomes 13 when only two are present. Other values are left as
                // they are.
                if (textCount == 1) {// 只有一种text，换成单行样式
                    if (data.style == 13) {
                        data.style = 3;
                    } else if (data.style == 14) {
                        data.style = 4;
                    }
                } else if (textCount == 2) {// 只有两种text，换成两行样式
                    if (data.style == 23) {
                        data.style = 13;
                    } else if (data.style == 24) {
                        data.style = 14;
                    }
                } else if (textCount == 3) {// 三种text，换成三行样式

                    if (data.style == 33) {
                        data.style = 23;
                    } else if (data.style == 34) {
                        data.style = 24;
                    }
                }
            }
        }
    }

    /**
     * 数据检查,合并title和输入
     * 
     * @param title
     * @param input
     */
    public String combineTitleNInput(String title, String input) {
        // Joins title and input with one space and drops whichever is blank: ("A", "B") gives "A
        // B", (" ", "B") gives "B", ("A", null) gives "A", and two blanks give "".
        if (isNull(title) && isNull(input)) {
            input = "";
        } else if (isNull(title)) {// input != null
            input = input;
        } else if (isNull(input)) {
            input = title;
        } else {
            input = title + " " + input;
        }
        return input;
    }

    public LabelModel getLabelInfo() {
        // Refreshes the pixel position from the view's current place and returns the shared model,
        // not a copy.
        info.pxX = getPointAt().x;
        info.pxY = getPointAt().y;
        return info;
    }

    private void fixBoundary(LabelModel info) {
        if (null != info) {
            // Re-measures, then raises the stored percentage or pixel position so it lies at least
            // one view width and height from the parent's top-left corner. Percentages take
            // priority when both are positive.
            measureCore(STYLE_NONE_TEXT, STYLE_NONE_TEXT);
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                if (info.pcX > 0 && info.pcY > 0) {
                    int x = (int) (parent.getWidth() * info.pcX);
                    int y = (int) (parent.getWidth() * info.pcY);
                    if (x < width) { // 超过左上角
                        info.pcX = (float) width / (float) parent.getWidth();
                    }

                    if (y < height) {
                        info.pcY = (float) height / (float) parent.getHeight();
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
     * 转折边的限制，其实是根据中心点做限制
     * 
     * @param x
     * @param y
     * @return
     */
    private float[] limitXY(float x, float y) {
        // (0, 0) is read as "unset" and replaced from the stored percentages when a parent exists.
        ViewGroup parent = (ViewGroup) getParent();
        // 百分比
        if (x == 0 && y == 0 && parent != null) {
            x = info.pcX * parent.getWidth();
            y = info.pcY * parent.getHeight();
        }

        // In text-left styles the dot is near the right edge, so x must leave room for the whole
        // view to its left; in text-right styles it must leave room to the right. Example: a
        // text-right style with width 254, no padding and a 1080 px parent allows x from 21 to
        // 1080 − 233 = 847.
        if(isTextLeft()){//文本在左
            if (x < width-getPaddingRight()-outerR) {
                x = width-getPaddingRight()-outerR;
            } else if(parent!=null&&x+outerR+getPaddingRight()>parent.getWidth()){
                x =  parent.getWidth()-outerR-getPaddingRight();
            }
        }else if(isTextRight()){//文本在右
            if (x < getPaddingLeft()+outerR) {
                x = getPaddingLeft()+outerR;
            } else if(parent!=null&&x>parent.getWidth()-(width-getPaddingLeft()-outerR)){
                x = parent.getWidth()-(width-getPaddingLeft()-outerR);
            }
        }

        // y is kept at least half the height from the top and from the bottom. Height 112 in an
        // 800 px parent with no padding allows 56 to 744.
        if(y < height/2){
            y = height/2-getPaddingTop();
        }else if(parent!=null&&y>parent.getHeight()-height/2){
            y = parent.getHeight()-height/2;
        }

        return new float[] { x, y };
    }

    /**
     * Variants 2 and 4 of each group draw the text to the right of the dot. STYLE_NONE_TEXT is in
     * neither this list nor isTextLeft, so limitXY leaves x unclamped for it.
     */
    private boolean isTextRight() {
        return currStyle == STYLE_TWO_TEXT_2 || currStyle == STYLE_ONE_TEXT_4 || currStyle == STYLE_ONE_TEXT_2
               || currStyle == STYLE_TWO_TEXT_4 || currStyle == STYLE_THREE_TEXT_2 || currStyle == STYLE_THREE_TEXT_4;
    }

    private boolean isTextLeft() {
        return currStyle == STYLE_TWO_TEXT_1 || currStyle == STYLE_ONE_TEXT_3 || currStyle == STYLE_ONE_TEXT_1
               || currStyle == STYLE_TWO_TEXT_3 || currStyle == STYLE_THREE_TEXT_3 || currStyle == STYLE_THREE_TEXT_1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true, so the view keeps receiving the rest of the gesture. With dragging
        // off, every event is consumed without moving the view.
        if(!dragAble){
            return true;
        }
        int action = event.getAction();
        int rawX = (int)event.getRawX();
        int rawY = (int)event.getRawY();

        int offsetX = 0;
        int offsetY = 0;

        if (action == MotionEvent.ACTION_DOWN) {
            mBeginDrag = false;

            mLastX= rawX;
            mDownX= rawX;
            mLastY= rawY;
            mDownY= rawY;
        } else if (action == MotionEvent.ACTION_MOVE) {
            offsetX= rawX - mLastX;
            offsetY= rawY - mLastY;

            // A drag starts once the finger is TOUCH_SLOP or more from the down point on either
            // axis. Until then the move offsets are not applied.
            if (!mBeginDrag && (Math.abs(rawX - mDownX) >= TOUCH_SLOP || Math.abs(rawY - mDownY) >= TOUCH_SLOP)) {
                mBeginDrag= true;
            }

            if (mBeginDrag) {
                dragBy(offsetX, offsetY);
            }

            mLastX= rawX;
            mLastY= rawY;
        } else {
            // Any other action, including ACTION_CANCEL, ends the gesture. An ACTION_UP without a
            // drag on a clickable view becomes performClick, and after a drag checkoutBoundary
            // clamps the view again.
            mLastX = mLastY = mDownX = mDownY = 0;
            
            if (action == MotionEvent.ACTION_UP && !mBeginDrag && isClickable()) {
                performClick();
            } else {
                if (mBeginDrag) {
                    checkoutBoundary();
                }
            }
        }

        return true;
    }

    @Override
    public void dragBy(int offsetX, int offsetY) {
        // Requires MarginLayoutParams. The local named top holds leftMargin and left holds
        // topMargin. The new dot point leftMargin + centerX + offsetX, topMargin + centerY +
        // offsetY goes to setPointAt, which clamps it.
        ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) getLayoutParams();
        int left = lp.topMargin; // top...
        int top = lp.leftMargin; // left...

        int right = getMeasuredWidth() + top; // right
        int bottom = getMeasuredHeight() + left; // bottom

        setPointAt(top + centerX + offsetX, left + centerY + offsetY);

    }

    /**
     * 渣写，枚举所有的style情况
     * 
     * @param icon
     * @param base
     * @return
     */
    private Rect getRectByBitmap(Bitmap icon, Point base, int style) {
        // Returns a new empty rect for a null icon or base. Otherwise it fills and returns the
        // shared bitmapRect, 42 px tall with the width scaled by aspect: a 64 × 32 icon is 64 × 42
        // / 32 = 84 px wide. Example for style 12 with base x 200: left = 200 + 8 + 7 = 215, right
        // 299, top = base y − 21.
        if (icon == null || base == null) {
            return new Rect(0, 0, 0, 0);
        }

        int w = icon.getWidth();
        int h = icon.getHeight();

        int baseW = w * iconH / h;

        if (style == STYLE_TWO_TEXT_1 || style == STYLE_TWO_TEXT_3 || style == STYLE_THREE_TEXT_1 || style == STYLE_THREE_TEXT_3) {
            // icon是以base为尽头的
            int l = base.x - lineEndCrcleR - distanceCircle2Icon - baseW;
            int t = base.y - iconH / 2;
            bitmapRect.set(l, t, l + baseW, t + iconH);
        } else if (style == STYLE_TWO_TEXT_2 || style == STYLE_TWO_TEXT_4 || style == STYLE_THREE_TEXT_2 || style == STYLE_THREE_TEXT_4) {
            int l = base.x + lineEndCrcleR + distanceCircle2Icon;
            int t = base.y - iconH / 2;
            bitmapRect.set(l, t, l + baseW, t + iconH);
        } else if (style == STYLE_ONE_TEXT_3 || style == STYLE_ONE_TEXT_1) {
            // icon的右端落在线的末端
            int l = pointLine1End.x - baseW;
            int t = pointLine1End.y - iconH / 2;
            bitmapRect.set(l, t, l + baseW, t + iconH);
        } else if (style == STYLE_ONE_TEXT_2 || style == STYLE_ONE_TEXT_4) {
            // Here the icon's left edge starts at pointLine1End. As in the branch above, base is
            // ignored.
            int l = pointLine1End.x;
            int t = pointLine1End.y - iconH / 2;
            bitmapRect.set(l, t, l + baseW, t + iconH);
        }

        return bitmapRect;

    }

    private int getBitmapRectW(Bitmap icon) {
        // Scaled icon width used by the measure methods. A null icon gives 0, so layouts without
        // an icon reserve no room for it.
        if (icon != null) {
            int w = icon.getWidth();
            int h = icon.getHeight();

            int baseW = w * iconH / h;
            return baseW;
        } else {
            return 0;
        }
    }

    private Rect getRectByText(String text, Point base, int style, Bitmap icon) {
        // Returns null for empty text or a null base. Otherwise it places the text relative to the
        // icon rect from getRectByBitmap. For style 12 with base x 200 and an 84 px icon: left =
        // 200 + 8 + 7 + 7 + 84 = 306.
        if (TextUtils.isEmpty(text) || base == null) {
            return null;
        }

        Rect bRect = getRectByBitmap(icon, base, style);// 先得到头像的坐标，以便于辅助计算

        int[] wh = getTextWidthAndHeight(text);

        if (style == STYLE_TWO_TEXT_1 || style == STYLE_TWO_TEXT_3 || style == STYLE_THREE_TEXT_1 || style == STYLE_THREE_TEXT_3) {
            // text-and-icon是以base为尽头的
            int l = base.x - lineEndCrcleR - distanceCircle2Icon - bRect.width() - wh[0] - distanceIcon2Text;
            int t = base.y - wh[1] / 2;
            textRect.set(l, t, l + wh[0], t + wh[1]);
        } else if (style == STYLE_TWO_TEXT_2 || style == STYLE_TWO_TEXT_4 || style == STYLE_THREE_TEXT_2 || style == STYLE_THREE_TEXT_4) {
            int l = base.x + lineEndCrcleR + distanceCircle2Icon + distanceIcon2Text + bRect.width();
            int t = base.y - wh[1] / 2;
            textRect.set(l, t, l + wh[0], t + wh[1]);
        } else if (style == STYLE_ONE_TEXT_3 || style == STYLE_ONE_TEXT_1) {
            // text的右端落在base
            int l = base.x - wh[0];
            int t = base.y - wh[1] / 2;
            textRect.set(l, t, l + wh[0], t + wh[1]);
        } else if (style == STYLE_ONE_TEXT_2 || style == STYLE_ONE_TEXT_4) {
            int l = base.x;
            int t = base.y - wh[1] / 2;
            textRect.set(l, t, l + wh[0], t + wh[1]);
        }

        return textRect;

    }

    private boolean isNull(String text) {
        // Blank means null, or text that String.trim reduces to an empty string.
        return text == null || "".equals(text.trim());
    }

    private int getTextWidth(String text) {
        // Bounds width plus 12 px on each side, so blank text still reserves 24 px. It uses
        // txtPaint's current text size.
        if (isNull(text)) {
            return defaultTextPadding * 2;
        }
        Rect rect = new Rect();
        txtPaint.getTextBounds(text, 0, text.length(), rect);
        float w = rect.width();
        TDebug.debug("tag", "文字：" + text + "  宽度：" + w);
        return (int) (w + defaultTextPadding + defaultTextPadding);
    }

    private int[] getTextWidthAndHeight(String text) {
        // Sets txtPaint to defaultTextsize before measuring, which also changes what later
        // getTextWidth and getTextHeight calls measure. Blank text gives {0, 0}.
        if (isNull(text)) {
            return new int[] { 0, 0 };
        }
        Rect rect = new Rect();
        txtPaint.setTextSize(defaultTextsize);
        txtPaint.getTextBounds(text, 0, text.length(), rect);
        return new int[] { (int) ((float) rect.width() + defaultTextPadding + defaultTextPadding), rect.height() };
    }

    private int getTextHeight(String text) {
        // Checks only for null, so blank text is measured by Paint rather than treated as absent.
        if (text == null) {
            return 0;
        }
        Rect rect = new Rect();
        txtPaint.getTextBounds(text, 0, text.length(), rect);
        return (int) (float) rect.height();
    }

    /** 画线 * @param Canvas * @param Paint * @param x1 * @param y1 * @param x2 * @param y2 */
    private void drawLine(Canvas canvas, Paint paint, int x1, int y1, int x2, int y2) {
        // Sets stroke and colour on the given paint on each call, so settings from the previous
        // step do not carry into the line.
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    /**
     * 画出线的尽头
     * 
     * @param Canvas
     * @param Paint
     * @param Point
     *            圆心坐标
     */
    private void drawLineEndCircle(Canvas canvas, Paint paint, Point p) {
        // Draws a ring in lineColor, then a fill 1 px smaller in lineEndColor. It leaves the paint
        // in FILL style, and the next circles drawn with the shared paint rely on that.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawCircle(p.x, p.y, lineEndCrcleR, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(lineEndColor);
        canvas.drawCircle(p.x, p.y, lineEndCrcleR - 1, paint);
    }

    private void drawIcon(Canvas canvas, Point p, int style, Bitmap icon) {
        Rect bRect1 = getRectByBitmap(icon, p, style);
        if (null != bRect1) {
            canvas.drawBitmap(icon, null, bRect1, null);
        }
    }

    private void drawText(Canvas canvas, Paint paint, Point p, int style, String text, Bitmap icon) {
        Rect tRect1 = getRectByText(text, p, style, icon);
        // Adds a shadow layer to the given paint, and it stays on that paint for later draws.
        paint.setColor(textColor);
        paint.setTextSize(defaultTextsize);
        paint.setShadowLayer(5, 3, 3, 0xFF666565);
        canvas.drawText(text, tRect1.left, tRect1.bottom, paint);
    }

    private void drawThreeText(Canvas canvas, int style) {
        // 画线
        drawLine(canvas, paint, centerX, centerY, pointLine1Corner.x, pointLine1Corner.y);
        drawLine(canvas, paint, pointLine1Corner.x, pointLine1Corner.y, pointLine1End.x, pointLine1End.y);

        drawLine(canvas, paint, centerX, centerY, pointLine2Corner.x, pointLine2Corner.y);
        drawLine(canvas, paint, pointLine2Corner.x, pointLine2Corner.y, pointLine2End.x, pointLine2End.y);

        drawLine(canvas, paint, centerX, centerY, pointLine3Corner.x, pointLine3Corner.y);
        drawLine(canvas, paint, pointLine3Corner.x, pointLine3Corner.y, pointLine3End.x, pointLine3End.y);

        // 画外圆
        paint.setColor(outerCircleColor);
        canvas.drawCircle(centerX, centerY, outerR, paint);

        // 画中圆
        paint.setColor(centerColor);
        canvas.drawCircle(centerX, centerY, centerRadius, paint);

        TDebug.debug("ccc", "centerX:" + centerX + "centerY:" + centerY + "  draw");

        // 画线的尽头
        drawLineEndCircle(canvas, paint, circlePoint1);
        drawLineEndCircle(canvas, paint, circlePoint2);
        drawLineEndCircle(canvas, paint, circlePoint3);

        // 画icon和text

        drawIconAndText(icon1, displayText1, circlePoint1, style, canvas);
        drawIconAndText(icon2, displayText2, circlePoint2, style, canvas);
        drawIconAndText(null, displayText3, circlePoint3, style, canvas);
    }

    /**
     * 画一条线的样式
     * 
     * @param c
     */
    private void drawOneText(Canvas c, int style) {

        // 无需画线条
        // 画外圆
        paint.setColor(outerCircleColor);
        // No connecting lines. The text and icon sit next to circlePoint1 as placed by
        // drawIconAndText.
        c.drawCircle(centerX, centerY, outerR, paint);

        // 画中圆
        paint.setColor(centerColor);
        c.drawCircle(centerX, centerY, centerRadius, paint);

        TDebug.debug("ccc", "centerX:" + centerX + "centerY:" + centerY);
        drawIconAndText(icon1, displayText1, circlePoint1, style, c);
    }

    private void drawTwoText(Canvas canvas, int style) {
        // 画线
        drawLine(canvas, paint, centerX, centerY, pointLine1Corner.x, pointLine1Corner.y);
        drawLine(canvas, paint, pointLine1Corner.x, pointLine1Corner.y, pointLine1End.x, pointLine1End.y);

        drawLine(canvas, paint, centerX, centerY, pointLine2Corner.x, pointLine2Corner.y);
        drawLine(canvas, paint, pointLine2Corner.x, pointLine2Corner.y, pointLine2End.x, pointLine2End.y);

        // 画外圆
        paint.setColor(outerCircleColor);
        canvas.drawCircle(centerX, centerY, outerR, paint);

        // 画中圆
        paint.setColor(centerColor);
        canvas.drawCircle(centerX, centerY, centerRadius, paint);

        TDebug.debug("ccc", "centerX:" + centerX + "centerY:" + centerY);

        // 画线的尽头
        drawLineEndCircle(canvas, paint, circlePoint1);
        drawLineEndCircle(canvas, paint, circlePoint2);

        // 画icon和text
        drawIconAndText(icon1, displayText1, circlePoint1, style, canvas);
        // displayText2 can be the price when there is no location, because checkDisplayText moves
        // texts up. Checking mLabelData's location keeps the location icon off a price line.
        if(mLabelData == null || mLabelData.tagInfo == null || mLabelData.tagInfo.location == null
                || TextUtils.isEmpty(mLabelData.tagInfo.location.name)){
        	//当地址为空时不画icon
        	drawIconAndText(null, displayText2, circlePoint2, style, canvas);
        }else {
        	drawIconAndText(icon2, displayText2, circlePoint2, style, canvas);
		}
    }

    @Override
    public Object saveData() {
        // Returns the live data object, which the EDIT_STATUE updates keep in step with the label.
        return mLabelData;
    }
    
    public void setDragAble(boolean enable){
    	dragAble = enable;
    }

    /**
     * 检查一下标签的位置，防止溢出
     */
    public void checkoutBoundary() {
        // Re-runs setPointAt with the current dot position, so limitXY pulls the view back inside
        // the parent. onTouchEvent calls it when a drag ends.
        setPointAt(getX() + centerX, getY() + centerY);
    }

    public void setOnItemClickListener(ImageLabelListener$OnItemClickListener listener) {
        onItemClickListener = listener;
    }
    
    public void setState(int state) {
		this.state = state;
	}
    
	/** 标签去监听所有点击事件，并且识别后给出 反馈 */
    private void onClick(float x, float y) {
    	 // x and y are view-local. In EDIT_STATUE, for variants 3 and 4, a tap in the dot zone
    	 // toggles the style and returns. Any other tap sends onClickLabel and then falls through
    	 // to the checks below, whose listener calls need SHOW_STATUE. Example: for a 254 px wide
    	 // style-3 label with no padding, the zone starts at 254 − 67 = 187.
    	 TDebug.debug("dd", "x:"+x+"  y:"+y+"getWidth:"+getWidth()+" getCircleClickRangeX:"+getCircleClickRangeX());
        if (state == EDIT_STATUE) {
            	//中心圆点点击判断
            	if (currStyle == STYLE_ONE_TEXT_3|| currStyle == STYLE_TWO_TEXT_3
					|| currStyle == STYLE_THREE_TEXT_3) {
            		
            		if (x
        					>= (getWidth() -getCircleClickRangeX())) {
            			//圆圈区域点击
            			TDebug.debug("dd", "圆圈点击");
            			changeStyle();
                        return;
            		}else {
            			if (onItemClickListener != null)
            				//其他区域点击
            			{
    						onItemClickListener.onClickLabel(mLabelData,(String) getTag());
            			}
					}
						
				}
            	if (currStyle == STYLE_ONE_TEXT_4|| currStyle == STYLE_TWO_TEXT_4
					|| currStyle == STYLE_THREE_TEXT_4) {
					
            		TDebug.debug("dd", "x:"+x+"   getCircleClickRangeX: "+getCircleClickRangeX());
					if (x < getCircleClickRangeX()) {
						//圆圈区域点击
						  changeStyle();
		                  return;
						
					}else {
						//其他区域点击
					if (onItemClickListener != null) {
						onItemClickListener.onClickLabel(mLabelData,(String) getTag());
					}
					}
				}
		}
		/** 查看状态 */
		/** 带一个标签 */

		if (displayTextCount == 1) {

			// With one text only a brand tap is reported, only on the text side of the dot zone
			// and only in SHOW_STATUE.
			if (onItemClickListener != null && mLabelData!= null&& mLabelData.tagInfo != null&& mLabelData.tagInfo.brand != null) {
				
	            TDebug.debug("dd", "品牌点击");

				if (currStyle==STYLE_ONE_TEXT_3) {

					if (x< ( getWidth()-getCircleClickRangeX() )) {//板点击
						TDebug.debug("dd", "品牌点击");
						if (state == SHOW_STATUE)
							//品牌点击区域点击
							onItemClickListener.clickBrand(
									mLabelData.tagInfo.brand.name,
									mLabelData.tagInfo.brand.tag_id);
					}
				}else if (currStyle==STYLE_ONE_TEXT_4) {
					if (x>= getCircleClickRangeX()) {//板点击
						TDebug.debug("dd", "品牌点击");
						if (state == SHOW_STATUE)
							//品牌点击区域点击
							onItemClickListener.clickBrand(
									mLabelData.tagInfo.brand.name,
									mLabelData.tagInfo.brand.tag_id);
					}
				}
			}

		} else if (displayTextCount == 2) {// 带两个标签

			// With two texts the view is split at half height. The upper half reports the brand,
			// and the lower half reports the location if one is present. A price tap is only
			// logged.
			if (mLabelData == null || mLabelData.tagInfo == null) {

			}else if (y > 0 && y < getHeight()/2&&  x > 0 ) {
				// 品牌点击
				if (mLabelData.tagInfo.brand != null
						&& onItemClickListener != null){
					TDebug.debug("dd", "品牌点击");
					if (state == SHOW_STATUE)
						//品牌点击区域点击
						onItemClickListener.clickBrand(
								mLabelData.tagInfo.brand.name,
								mLabelData.tagInfo.brand.tag_id);
				}
			}else if ( y > getHeight()/2 && y < getHeight() ) {
				//地址点击 或者价格点击
				if (mLabelData.tagInfo.location != null
						&& onItemClickListener != null){
					TDebug.debug("dd", "地址点击");
					if (state == SHOW_STATUE)
						onItemClickListener.clickLocation(
								mLabelData.tagInfo.location.name,
								mLabelData.tagInfo.location.tag_id);
				}else {
					if (!TextUtils.isEmpty(mLabelData.tagInfo.price)) {
						//价格点击
						TDebug.debug("dd", "价格点击");
					}
				}
			}

		} else if (displayTextCount == 3) {// 带三个标签

			// With three texts the height splits into thirds: brand, location, then price. Only
			// the first two reach the listener, and only in SHOW_STATUE.
			if (mLabelData == null || mLabelData.tagInfo == null) {

			}else if( y > 0 && y < getHeight() / 3 && x > 0) {
				TDebug.debug("dd", "品牌点击");
				if (mLabelData.tagInfo.brand != null
						&& onItemClickListener != null){
					if (state == SHOW_STATUE)//查阅状态
						onItemClickListener.clickBrand(
								mLabelData.tagInfo.brand.name,
								mLabelData.tagInfo.brand.tag_id);
				}
			}else if( y < (getHeight()*2/3)&&  y > getHeight()/3) {
				TDebug.debug("dd", "地址点击");
				if (mLabelData.tagInfo.location != null
						&& onItemClickListener != null){
					if (state == SHOW_STATUE)//查阅状态
						onItemClickListener.clickLocation(
								mLabelData.tagInfo.location.name,
								mLabelData.tagInfo.location.tag_id);
				} 
			}else if ( y < getHeight() && y > (getHeight()*2/3)){
				TDebug.debug("dd", "价格点击");
			}
		}
    }
    
	private int getCircleClickRangeX() {
		
		// Width of the dot zone measured from the dot's side of the view: padding + outerR +
		// slantLength / 3, which is 0 + 21 + 46 = 67 px without padding. STYLE_ONE_TEXT_4 adds 7 +
		// 8 = 15 px, giving 82 px.
		int width = 0;
		width += (getPaddingLeft()+outerR+slantLength/3);
		
		if (currStyle == STYLE_ONE_TEXT_4) {
			width += (distanceCircle2Icon + lineEndCrcleR);
		}
		
		
		return width;
	}

    CircleRelative circleRelative;
    CircleView circleRed;
    
    public void addCenterCircle(){
        // Creates the overlay and the red circle once and centres them on (centerX, centerY);
        // later calls only move them. Call it again after a re-measure changes the centre. The
        // overlay's circle goes into cacheCircle, which alwaysWave animates.
        if (circleRelative == null) {
            circleRelative = new CircleRelative(getContext());
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            circleRelative.setLayoutParams(p);
            addView(circleRelative);
            circleRelative.addCenterCircle(centerX-circleRelative.circleView.size/2, centerY-circleRelative.circleView.size/2);
            cacheCircle.add(circleRelative.circleView);
            TDebug.debug("yuan", "topMargin:" + (centerY-circleRelative.circleView.size/2)+"  centerY:"+centerY+"  circleRelative_size:"+ circleRelative.circleView.size);
        }else {
            circleRelative.update(centerX-circleRelative.circleView.size/2, centerY-circleRelative.circleView.size/2);
        }
        
        if (circleRed == null) {
        	circleRed = new CircleView(getContext());
        	circleRed.setColor(getResources().getColor(R.color.red_fa5659));
        	RelativeLayout.LayoutParams pp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            pp.leftMargin = centerX-circleRed.size/2-getPaddingLeft();
            pp.topMargin = centerY-circleRed.size/2-getPaddingTop();
            TDebug.debug("yuan", "params2.topMargin:" + pp.topMargin+"  centerY:"+centerY+"  circleRelative_size:"+ circleRed.size);
            circleRed.setLayoutParams(pp);
            addView(circleRed);
		}else {
			RelativeLayout.LayoutParams pp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	      pp.leftMargin = centerX-circleRed.size/2-getPaddingLeft();
	      pp.topMargin = centerY-circleRed.size/2-getPaddingTop();
			circleRed.setLayoutParams(pp);
		}
    }
    
    /** * 波效果停止 */
    public void stopWave() {
        // Clears each cached view's animation and cancels the shared set. The set itself is kept,
        // so a later alwaysWave can reuse it.
        for (int i = 0; i < cacheCircle.size(); i++) {
            View view = cacheCircle.get(i);
            TDebug.debug("fuk", "取消动画之后是否还有动画:  "+view.getAnimation());
            view.clearAnimation();
        }
        if (waveAnimationSet != null) {
            waveAnimationSet.cancel();
        }
    }

    public int getCurrStyle() {
        return currStyle;
    }
    
   /** 画图标和文字 */ 
    private void drawIconAndText(Bitmap icon , String text,Point p , int style , Canvas canvas){
    	
    	// Draws nothing for a null point. Variant 4 lays out dot, icon, text from left to right;
    	// variant 3 lays out text, icon, dot, working leftwards from the point. Other styles are
    	// not drawn here. The text baseline is the rect bottom minus 6 px, with a fixed shadow on
    	// txtPaint.
    	if (p == null) {
    		
		}else {
			if (style == STYLE_THREE_TEXT_4||style == STYLE_ONE_TEXT_4||style == STYLE_TWO_TEXT_4) {//圆点在左，图标和文字在右
				
				int l = 0 ;
				int width = 0 ;
				// For STYLE_ONE_TEXT_4 the icon starts at the point itself; the other variants
				// leave a gap of distanceCircle2Icon + lineEndCrcleR (15 px). Without an icon the
				// width stays 0, so the text starts where the icon would have.
				if (icon != null) {
					 width = icon.getWidth()* iconH / icon.getHeight();
					if (style == STYLE_ONE_TEXT_4) {
						l = p.x ;
					}else {
						l = p.x + distanceCircle2Icon + lineEndCrcleR;
					}
					    int t = p.y - iconH / 2;
					    bitmapRect.set(l, t, l + width, t + iconH);
					    canvas.drawBitmap(icon, null, bitmapRect, null);
				}else {
					l = p.x + distanceCircle2Icon + lineEndCrcleR;
				}
				
				 // Example for two-text style 4 with point x 100 and an 84 px icon: the icon spans
				 // 115 to 199 and the text starts at 199 + 7 = 206.
				 int[] wh = getTextWidthAndHeight(text);  
                 if (style == STYLE_ONE_TEXT_4) {
                     l = l+width+distanceCircle2IconOneText;
                 }else {
                     l = l+width+distanceIcon2Text;
                 }
                 int t = p.y - wh[1] / 2;
                 textRect.set(l, t, l + wh[0], t + wh[1]);
                 txtPaint.setColor(textColor);
                 txtPaint.setTextSize(defaultTextsize);
                 txtPaint.setShadowLayer(5, 3, 3, 0xBF000000);
                 txtPaint.setAntiAlias(true);
                 canvas.drawText(text, textRect.left, textRect.bottom-6, txtPaint);
				
                 
			}else if (style == STYLE_THREE_TEXT_3||style == STYLE_ONE_TEXT_3||style == STYLE_TWO_TEXT_3) {
				// The text is placed first. Its right edge is at the point for one-text style 3,
				// and 8 + 7 = 15 px left of it otherwise. The icon then goes to the left of the
				// text.
				int[] wh = getTextWidthAndHeight(text);  
				int l = 0;
				//文字的右边缘
				if (style == STYLE_ONE_TEXT_3) {
					l = p.x;
				}else {
					l = p.x - lineEndCrcleR - distanceCircle2Text;
				}
			    //文字的左边缘l
			    l = l -wh[0];
			    int t = p.y - wh[1] / 2;
			    textRect.set(l, t, l + wh[0], t + wh[1]);
			    txtPaint.setColor(textColor);
			    txtPaint.setTextSize(defaultTextsize);
			    txtPaint.setShadowLayer(5, 3, 3, 0xBF000000);
			    txtPaint.setAntiAlias(true);
			    canvas.drawText(text, textRect.left, textRect.bottom-6, txtPaint);
			    
			    //画图标
			    if (icon != null) {
		            int w = icon.getWidth();
		            int h = icon.getHeight();

		            int baseW = 0;
		            baseW = w * iconH / h;
		            
		            if (style == STYLE_ONE_TEXT_3) {
		                l =l-distanceCircle2IconOneText-baseW;
		            }else {
		                l =l-distanceIcon2Text-baseW;
		            }
		            t = p.y - wh[1] / 2;
		            bitmapRect.set(l, t, l + baseW, t + iconH);
		            canvas.drawBitmap(icon, null, bitmapRect, null);
		        }
			}
		}
    }
    
    /** 用数据判断displayCount,从而修改style*/
    private void checkStyle(int style) {
    	
    	// Keeps style only if it is the 3 or 4 variant of the group that matches displayTextCount,
    	// and otherwise uses the 4 variant. With two texts, 13 stays, while 12 or -1 become 14. A
    	// count of 0 leaves currStyle unchanged.
    	if (displayTextCount ==1) {
			if (style == STYLE_ONE_TEXT_3 || style == STYLE_ONE_TEXT_4) {
				currStyle = style ;
			}else {
				currStyle = STYLE_ONE_TEXT_4;
			}
				
		}else if (displayTextCount == 2) {
			if (style == STYLE_TWO_TEXT_3|| style == STYLE_TWO_TEXT_4) {
				currStyle = style ;
			}else {
				currStyle = STYLE_TWO_TEXT_4;
			}
		}else if (displayTextCount == 3) {
			if(style ==STYLE_THREE_TEXT_3 || style ==STYLE_THREE_TEXT_4){
				currStyle = style ;
			}else {
				currStyle = STYLE_THREE_TEXT_4;
			}
		}
    	
    	// This write requires mLabelData to be set whenever the label is in EDIT_STATUE.
    	if (state == EDIT_STATUE) {
    		mLabelData.style = currStyle ;
		}
	}

    /**
     * Mutable integer point tied to its label. The measure methods overwrite the shared instances
     * in place, so copy x and y to keep a value.
     */
    public static class Point {
        final Label label;

        public int x;

        public int y;

        public Point(Label label){
            this.label = label;
        }

        public Point(Label label, int xx,int yy){
            this.label = label;
            x= xx;
            y= yy;
        }
    }

    /**
     * 标签 的简单类型
     */
    public enum LableType
    {
        // 品牌
        Brand(0),

        // 地标
        Location(1),

        // 简单的标签价格类
        Price(2),

        /**
         * Starting type of every slot until checkDisplayText assigns one.
         */
        UNKNOWN(3);

        /**
         * Numeric code of the kind, 0 to 3.
         */
        public int mType;

        LableType(int type)
        {
            mType = type;
        }
    }

    /**
     * Callback that onOuterSideClick fires with the label itself.
     */
    public interface OnOuterSideClickListener {
        public void onOuterClick(Label label);
    }
}
