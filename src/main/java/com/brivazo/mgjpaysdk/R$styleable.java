package com.brivazo.mgjpaysdk;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Each int array lists the attribute ids of one styleable. Each Name_attr constant is an index
 * into that array, as used with obtainStyledAttributes.
 */
public final class R$styleable
{
  /**
   * Indices must stay below the array length. HorizontalTimeLineView has 21 ids, so its indices
   * run 0 to 20, with selection at 19 and showProgressAnimation at 20.
   */
  public static final int HorizontalTimeLineView_dotColorNormal = 4;
  public static final int HorizontalTimeLineView_dotColorSelected = 5;
  public static final int HorizontalTimeLineView_dotCount = 18;
  public static final int HorizontalTimeLineView_dotTextColorNormal = 8;
  public static final int HorizontalTimeLineView_dotTextColorSelected = 9;
  public static final int HorizontalTimeLineView_dotTextMargin = 17;
  public static final int HorizontalTimeLineView_dotWeight = 14;
  public static final int HorizontalTimeLineView_dotWidth = 13;
  public static final int HorizontalTimeLineView_htlv_textColorNormal = 6;
  public static final int HorizontalTimeLineView_htlv_textColorSelected = 7;
  public static final int HorizontalTimeLineView_htlv_textSize = 15;
  public static final int HorizontalTimeLineView_htvLineHeight = 10;
  public static final int HorizontalTimeLineView_htvLineWeight = 12;
  public static final int HorizontalTimeLineView_htvLineWidth = 11;
  public static final int HorizontalTimeLineView_layoutStrategy = 1;
  public static final int HorizontalTimeLineView_lineColorNormal = 2;
  public static final int HorizontalTimeLineView_lineColorSelected = 3;
  public static final int HorizontalTimeLineView_selection = 19;
  public static final int HorizontalTimeLineView_showProgressAnimation = 20;
  public static final int HorizontalTimeLineView_textLocation = 0;
  public static final int HorizontalTimeLineView_textMargin = 16;
  /**
   * MGAutoScroll has 9 ids, so its indices run 0 to 8.
   */
  public static final int MGAutoScroll_AS_enableAutoScroll = 8;
  public static final int MGAutoScroll_AS_indicatorDrawable = 1;
  public static final int MGAutoScroll_AS_indicatorEnable = 0;
  public static final int MGAutoScroll_AS_indicatorGravity = 7;
  public static final int MGAutoScroll_AS_indicatorLayoutBG = 2;
  public static final int MGAutoScroll_AS_indicatorLayoutHMargin = 3;
  public static final int MGAutoScroll_AS_indicatorLayoutVMargin = 4;
  public static final int MGAutoScroll_AS_indicatorPadding = 5;
  public static final int MGAutoScroll_AS_loopEnable = 6;
  public static final int MGJToastStyle_android_background = 1;
  public static final int MGJToastStyle_android_textColor = 0;
  public static final int MGJToastTheme_mgjToastStyle = 0;
  public static final int PFCaptchaButton_countDownIntervalInSecond = 1;
  public static final int PFCaptchaButton_countDownQuantityInSecond = 0;
  public static final int PFCaptchaButton_isAuto = 2;
  public static final int WebImageViewWithCover_cover = 0;
  /**
   * Order matters here: moving an id changes which attribute every index constant points at.
   */
  public static final int[] HorizontalTimeLineView = {2130772095, 2130772096, 2130772097, 2130772098, 2130772099,
      2130772100, 2130772101, 2130772102, 2130772103, 2130772104, 2130772105, 2130772106, 2130772107, 2130772108,
      2130772109, 2130772110, 2130772111, 2130772112, 2130772113, 2130772114, 2130772115};
  public static final int[] MGAutoScroll = {2130772129, 2130772130, 2130772131, 2130772132, 2130772133, 2130772134,
      2130772135, 2130772136, 2130772137};
  public static final int[] MGJToastStyle = {16842904, 16842964};
  public static final int[] MGJToastTheme = {2130772140};
  public static final int[] PFCaptchaButton = {2130772161, 2130772162, 2130772163};
  public static final int[] WebImageViewWithCover = {2130772375};

  public R$styleable()
  {
    // Any Throwable from this reference is swallowed, so construction never fails because of it.
    try
    {
      // Keeps a reference to the hotpatch BreakPreverified class.
      Class<BreakPreverified> preverified = BreakPreverified.class;
    }
    catch (Throwable e)
    {
    }
  }
}
