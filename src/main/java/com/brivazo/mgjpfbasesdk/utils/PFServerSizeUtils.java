package com.brivazo.mgjpfbasesdk.utils;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Converts sizes from the 750×1334 px design to device pixels, either by density or by screen
 * proportion.
 */
public class PFServerSizeUtils {
    
    private PFServerSizeUtils(){
        try {
            // 引用 hotpatch 的标记类
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    private static final int SCREEN_WIDTH_OF_UI_DESIGN = 750;// 以ui设计稿的px为基准
    private static final int SCREEN_HEIGHT_OF_UI_DESIGN = 1334;

    /**
     * Logo sizes in design units, always passed through getFinalSizeInDevice.
     */
    private static final int PURSE_TITLE_LOGO_WIDTH = 72;
    private static final int PURSE_TITLE_LOGO_HEIGHT = 72;
    private static final int PURSE_SUBTITLE_LOGO_WIDTH = 80;
    private static final int PURSE_SUBTITLE_LOGO_HEIGHT = 24;
    
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     * 
     * @param designSize
     *            以ui设计图的dp为基准
     * @return 最终放在设备上的px
     */
    public static int getFinalSizeInDevice(int designSize){
        // One dp here is two design units. With density 3.0, 72 becomes 108 px. The result is
        // truncated toward zero.
        return (int) (designSize * PFScreenInfoUtils.getDensity() / 2.0F);
    }

    public static int getFinalSubtitleLogoW() {
        return getFinalSizeInDevice(PURSE_SUBTITLE_LOGO_WIDTH);
    }

    public static int getFinalSubtitleLogoH() {
        return getFinalSizeInDevice(PURSE_SUBTITLE_LOGO_HEIGHT);
    }
    
    public static int getFinalTitleLogoW() {
        return getFinalSizeInDevice(PURSE_TITLE_LOGO_WIDTH);
    }
    
    public static int getFinalTitleLogoH() {
        return getFinalSizeInDevice(PURSE_TITLE_LOGO_HEIGHT);
    }
    
    /**
     * 将ui设计稿中的宽度(以SCREEN_WIDTH_OF_UI_DESIGN为基准)适配到设备的屏幕宽度上 </p> 如ui设计稿
     * 中一个View的width为750(750为SCREEN_WIDTH_OF_UI_DESIGN时),而手机屏幕的width为375时,该函数
     * 即是将750*375/750得到375,即适配当前设备的结果
     * 
     * @param designWidth
     *            ui设计稿中的宽度
     * @return 设备上的适配结果
     */
    public static int getScaledWidthInDevice(int designWidth) {
        return getScaledWidthInDevice(designWidth,SCREEN_WIDTH_OF_UI_DESIGN);
    }
    
    /**
     * 将ui设计稿中的宽度(以uiDesignWidth为基准)适配到设备的屏幕宽度上 </p> 如ui设计稿中一个View
     * 的width为750(750为uiDesignWidth时),而手机屏幕的width为375时,该函数即是将750*375/750
     * 得到375,即适配当前设备的结果
     * 
     * @param designWidth
     *            ui设计稿中的宽度
     * @param uiDesignWidth
     *            ui设计图中屏幕的宽度
     * @return 设备上的适配结果
     */
    public static int getScaledWidthInDevice(int designWidth, int uiDesignWidth) {
        // Multiplying before dividing keeps integer precision. With a screen 1080 wide, 100 of 750
        // gives 108000 / 750 = 144. A uiDesignWidth of 0 throws ArithmeticException.
        return PFScreenInfoUtils.getScreenWidth() * designWidth / uiDesignWidth;
    }
    
    /**
     * 将ui设计稿中的高度(以SCREEN_HEIGHT_OF_UI_DESIGN为基准)适配到设备的屏幕高度上 </p> 如ui设计稿
     * 中一个View的height为1334(1334为SCREEN_HEIGHT_OF_UI_DESIGN时),而手机屏幕的height为667时,该函
     * 数即是将1334*667/1334得到667,即适配当前设备的结果
     * 
     * @param designHeight
     *            ui设计稿中的高度
     * @return 设备上的适配结果
     */
    public static int getScaledHeightInDevice(int designHeight) {
        return getScaledHeightInDevice(designHeight,SCREEN_HEIGHT_OF_UI_DESIGN);
    }
    
    /**
     * 将ui设计稿中的高度(以uiDesignHeight为基准)适配到设备的屏幕高度上 </p> 如ui设计稿中一个View
     * 的height为1334(1334为uiDesignHeight时),而手机屏幕的height为667时,该函数即是将1334*667/1334
     * 得到667,即适配当前设备的结果
     * 
     * @param designHeight
     *            ui设计稿中的高度
     * @param uiDesignHeight
     *            ui设计图中屏幕的高度
     * @return 设备上的适配结果
     */
    public static int getScaledHeightInDevice(int designHeight, int uiDesignHeight) {
        // With a screen 1920 high, 200 of 1334 gives 384000 / 1334 = 287, truncated.
        return PFScreenInfoUtils.getScreenHeight() * designHeight / uiDesignHeight;
    }
    
    /**
     * 根据ui设计稿中一个View的width与height的比例,使用width占满屏幕width的方式通过width与height的比例来适配View的width与height </p>
     * ui设计稿中View的width以SCREEN_WIDTH_OF_UI_DESIGN为基准
     * 
     * @param v
     *            需要适配的View
     * @param designWidth
     *            ui设计稿中View的width
     * @param designHeight
     *            ui设计稿中View的height
     */
    public static void scaleViewByWidthRatio(View v, int designWidth, int designHeight) {
        scaleViewByWidthRatio(v,designWidth,designHeight,SCREEN_WIDTH_OF_UI_DESIGN);
    }
    
    /**
     * 根据ui设计稿中一个View的width与height的比例,使用width占满屏幕width的方式通过width与height的比例来适配View的width与height </p>
     * ui设计稿中View的width以uiDesignWidth基准
     * 
     * @param v
     *            需要适配的View
     * @param designWidth
     *            ui设计稿中View的width
     * @param designHeight
     *            ui设计稿中View的height
     * @param uiDesignWidth
     *            ui设计图中屏幕的宽度
     */
    public static void scaleViewByWidthRatio(View v, int designWidth, int designHeight, int uiDesignWidth) {
        int realWidth = getScaledWidthInDevice(designWidth,uiDesignWidth);
        // The view must already have LayoutParams. They are changed in place and no requestLayout
        // is made here, so the new size shows on the next layout pass.
        v.getLayoutParams().width = realWidth;
        // Height keeps the design aspect ratio but never exceeds the screen height. With realWidth
        // 1080 and a 750×375 design, it is 540. A designWidth of 0 throws.
        v.getLayoutParams().height = Math.min(realWidth*designHeight/designWidth,PFScreenInfoUtils.getScreenHeight());
    }
    
    /**
     * 根据ui设计稿中一个View的width与height的比例,使用height占满屏幕height的方式通过width与height的比例来适配View的width与height </p>
     * ui设计稿中View的height以SCREEN_HEIGHT_OF_UI_DESIGN基准
     * 
     * @param v
     *            需要适配的View
     * @param designWidth
     *            ui设计稿中View的width
     * @param designHeight
     *            ui设计稿中View的height
     */
    public static void scaleViewByHeightRatio(View v, int designWidth, int designHeight) {
        scaleViewByHeightRatio(v,designWidth,designHeight,SCREEN_HEIGHT_OF_UI_DESIGN);
    }
    
    /**
     * 根据ui设计稿中一个View的width与height的比例,使用height占满屏幕height的方式通过width与height的比例来适配View的width与height </p>
     * ui设计稿中View的height以uiDesignHeight基准
     * 
     * @param v
     *            需要适配的View
     * @param designWidth
     *            ui设计稿中View的width
     * @param designHeight
     *            ui设计稿中View的height
     * @param uiDesignHeight
     *            ui设计图中屏幕的高度
     */
    public static void scaleViewByHeightRatio(View v, int designWidth, int designHeight, int uiDesignHeight) {
        int realHeight = getScaledHeightInDevice(designHeight,uiDesignHeight);
        v.getLayoutParams().height = realHeight;
        // The mirror case: width follows the design ratio, is capped at the screen width, and
        // designHeight must not be 0.
        v.getLayoutParams().width = Math.min(realHeight*designWidth/designHeight,PFScreenInfoUtils.getScreenWidth());
    }

}
