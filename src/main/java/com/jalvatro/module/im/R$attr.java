package com.jalvatro.module.im;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Every field here is a compile-time constant, so the compiler copies its value into each class
 * that uses it. Changing an id here has no effect on a caller until that caller is rebuilt.
 * Reading one of these constants does not initialize this class, so the constructor runs only if
 * an instance is created.
 */
public final class R$attr {

    public static final int centered = 2130771969;
    public static final int gapWidth = 2130771971;
    /**
     * Several ids carry very short or common names, such as height, color, layout, title and
     * content. Each one is a distinct id, so check the exact name before use rather than a near
     * match.
     */
    public static final int height = 2130771972;
    public static final int isLightTheme = 2130771973;
    /**
     * Declaration order is not value order. This field is 2130771970 but follows isLightTheme at
     * 2130771973, and nothing in the class depends on the order.
     */
    public static final int drawerArrowStyle = 2130771970;
    public static final int unselectedColor = 2130772012;
    public static final int selectedColor = 2130772008;
    public static final int strokeWidth = 2130772009;
    public static final int titlePadding = 2130772345;
    public static final int clipPadding = 2130772336;
    public static final int topPadding = 2130772346;
    public static final int selectedBold = 2130772344;
    public static final int footerPadding = 2130772342;
    public static final int footerColor = 2130772337;
    public static final int footerLineHeight = 2130772338;
    public static final int footerIndicatorStyle = 2130772339;
    public static final int footerIndicatorHeight = 2130772340;
    public static final int footerIndicatorUnderlinePadding = 2130772341;
    public static final int linePosition = 2130772343;
    public static final int pstsIndicatorColor = 2130772164;
    public static final int pstsUnderlineColor = 2130772165;
    public static final int pstsDividerColor = 2130772166;
    public static final int pstsIndicatorHeight = 2130772167;
    public static final int pstsUnderlineHeight = 2130772168;
    public static final int pstsDividerPadding = 2130772169;
    public static final int pstsTabPaddingLeftRight = 2130772170;
    public static final int pstsTabMarginLeftRight = 2130772171;
    public static final int pstsScrollOffset = 2130772172;
    public static final int pstsTabBackground = 2130772173;
    public static final int pstsShouldExpand = 2130772174;
    public static final int pstsTextAllCaps = 2130772175;
    public static final int selectedTabTextColor = 2130772176;
    public static final int fillColor = 2130772049;
    public static final int pageColor = 2130772050;
    public static final int radius = 2130772051;
    public static final int snap = 2130772052;
    public static final int strokeColor = 2130772053;
    /**
     * numColumns (2130772048) and numColumn (2130772220) differ by one letter but are separate
     * ids. Using the wrong one reads a different attribute.
     */
    public static final int numColumns = 2130772048;
    public static final int separatorWidth = 2130772046;
    public static final int separatorColor = 2130772047;
    public static final int textAllCaps = 2130772045;
    public static final int listItemLayout = 2130772044;
    public static final int listLayout = 2130772041;
    public static final int multiChoiceItemLayout = 2130772042;
    public static final int singleChoiceItemLayout = 2130772043;
    public static final int selectableItemBackground = 2130772281;
    public static final int initialActivityCount = 2130772038;
    public static final int expandActivityOverflowButtonDrawable = 2130772039;
    public static final int closeItemLayout = 2130772037;
    public static final int buttonPanelSideLayout = 2130772040;
    /**
     * Names such as background, theme, elevation, paddingStart and backgroundTint also exist as
     * platform attributes. The ids here belong to this package and are not the platform's ids.
     */
    public static final int background = 2130772021;
    public static final int backgroundSplit = 2130772023;
    public static final int backgroundStacked = 2130772022;
    public static final int customNavigationLayout = 2130772024;
    public static final int homeLayout = 2130772025;
    public static final int progressBarStyle = 2130772026;
    public static final int indeterminateProgressStyle = 2130772027;
    public static final int progressBarPadding = 2130772028;
    public static final int itemPadding = 2130772029;
    public static final int hideOnContentScroll = 2130772030;
    public static final int contentInsetStart = 2130772031;
    public static final int contentInsetEnd = 2130772032;
    public static final int contentInsetLeft = 2130772033;
    public static final int contentInsetRight = 2130772034;
    public static final int elevation = 2130772035;
    public static final int popupTheme = 2130772036;
    public static final int cpb_colorProgress = 2130772061;
    public static final int cpb_colorIndicator = 2130772062;
    public static final int cpb_colorIndicatorBackground = 2130772063;
    public static final int cpb_iconError = 2130772064;
    public static final int cpb_iconComplete = 2130772065;
    public static final int cpb_cornerRadius = 2130772066;
    public static final int cpb_paddingProgress = 2130772067;
    public static final int cpb_selectorIdle = 2130772054;
    public static final int cpb_selectorComplete = 2130772055;
    public static final int cpb_selectorError = 2130772056;
    public static final int cpb_textComplete = 2130772057;
    public static final int cpb_textIdle = 2130772058;
    public static final int cpb_textError = 2130772059;
    public static final int cpb_textProgress = 2130772060;
    public static final int barSize = 2130772074;
    public static final int topBottomBarArrowSize = 2130772072;
    public static final int middleBarArrowSize = 2130772073;
    public static final int color = 2130772068;
    public static final int spinBars = 2130772069;
    public static final int drawableSize = 2130772070;
    public static final int gapBetweenBars = 2130772071;
    public static final int thickness = 2130772075;
    public static final int lineWidth = 2130772125;
    public static final int dividerPadding = 2130772128;
    public static final int measureWithLargestChild = 2130772126;
    public static final int showDividers = 2130772127;
    public static final int track = 2130772224;
    public static final int switchMinWidth = 2130772227;
    public static final int switchPadding = 2130772228;
    public static final int thumbTextPadding = 2130772225;
    public static final int switchTextAppearance = 2130772226;
    public static final int showText = 2130772230;
    public static final int splitTrack = 2130772229;
    public static final int windowActionBar = 2130772231;
    public static final int windowNoTitle = 2130772232;
    public static final int windowActionBarOverlay = 2130772233;
    public static final int windowActionModeOverlay = 2130772234;
    public static final int windowFixedWidthMajor = 2130772235;
    public static final int windowFixedHeightMinor = 2130772236;
    public static final int windowFixedWidthMinor = 2130772237;
    public static final int windowFixedHeightMajor = 2130772238;
    public static final int windowMinWidthMajor = 2130772239;
    public static final int windowMinWidthMinor = 2130772240;
    public static final int actionBarTabStyle = 2130772241;
    public static final int actionBarTabBarStyle = 2130772242;
    public static final int actionBarTabTextStyle = 2130772243;
    public static final int actionOverflowButtonStyle = 2130772244;
    public static final int actionOverflowMenuStyle = 2130772245;
    public static final int actionBarPopupTheme = 2130772246;
    public static final int actionBarStyle = 2130772247;
    public static final int actionBarSplitStyle = 2130772248;
    public static final int actionBarTheme = 2130772249;
    public static final int actionBarWidgetTheme = 2130772250;
    public static final int actionBarSize = 2130772251;
    public static final int actionBarDivider = 2130772252;
    public static final int actionBarItemBackground = 2130772253;
    public static final int actionMenuTextAppearance = 2130772254;
    public static final int actionMenuTextColor = 2130772255;
    public static final int actionModeStyle = 2130772256;
    public static final int actionModeCloseButtonStyle = 2130772257;
    public static final int actionModeBackground = 2130772258;
    public static final int actionModeSplitBackground = 2130772259;
    public static final int actionModeCloseDrawable = 2130772260;
    public static final int actionModeCutDrawable = 2130772261;
    public static final int actionModeCopyDrawable = 2130772262;
    public static final int actionModePasteDrawable = 2130772263;
    public static final int actionModeSelectAllDrawable = 2130772264;
    public static final int actionModeShareDrawable = 2130772265;
    public static final int actionModeFindDrawable = 2130772266;
    public static final int actionModeWebSearchDrawable = 2130772267;
    public static final int actionModePopupWindowStyle = 2130772268;
    public static final int textColorSearchUrl = 2130772295;
    public static final int searchViewStyle = 2130772296;
    public static final int textAppearanceSearchResultTitle = 2130772293;
    public static final int textAppearanceSearchResultSubtitle = 2130772294;
    public static final int listPreferredItemHeight = 2130772297;
    public static final int listPreferredItemHeightSmall = 2130772298;
    public static final int listPreferredItemHeightLarge = 2130772299;
    public static final int listPreferredItemPaddingLeft = 2130772300;
    public static final int listPreferredItemPaddingRight = 2130772301;
    public static final int dropDownListViewStyle = 2130772302;
    public static final int listPopupWindowStyle = 2130772303;
    public static final int textAppearanceListItem = 2130772304;
    public static final int textAppearanceListItemSmall = 2130772305;
    public static final int panelBackground = 2130772306;
    public static final int panelMenuListWidth = 2130772307;
    public static final int panelMenuListTheme = 2130772308;
    public static final int listChoiceBackgroundIndicator = 2130772309;
    public static final int colorPrimary = 2130772310;
    public static final int colorPrimaryDark = 2130772311;
    public static final int colorAccent = 2130772312;
    public static final int colorControlNormal = 2130772313;
    public static final int colorControlActivated = 2130772314;
    public static final int colorControlHighlight = 2130772315;
    public static final int colorButtonNormal = 2130772316;
    public static final int colorSwitchThumbNormal = 2130772317;
    public static final int alertDialogStyle = 2130772318;
    public static final int alertDialogButtonGroupStyle = 2130772319;
    public static final int alertDialogCenterButtons = 2130772320;
    public static final int alertDialogTheme = 2130772321;
    public static final int textColorAlertDialogListItem = 2130772322;
    public static final int buttonBarPositiveButtonStyle = 2130772323;
    public static final int buttonBarNegativeButtonStyle = 2130772324;
    public static final int buttonBarNeutralButtonStyle = 2130772325;
    public static final int autoCompleteTextViewStyle = 2130772326;
    public static final int buttonStyle = 2130772327;
    public static final int buttonStyleSmall = 2130772328;
    public static final int checkboxStyle = 2130772329;
    public static final int checkedTextViewStyle = 2130772330;
    public static final int editTextStyle = 2130772331;
    public static final int radioButtonStyle = 2130772332;
    public static final int ratingBarStyle = 2130772333;
    public static final int spinnerStyle = 2130772334;
    public static final int switchStyle = 2130772335;
    public static final int dropdownListPreferredItemHeight = 2130772275;
    public static final int spinnerDropDownItemStyle = 2130772276;
    public static final int homeAsUpIndicator = 2130772277;
    public static final int actionButtonStyle = 2130772278;
    public static final int actionDropDownStyle = 2130772274;
    public static final int buttonBarStyle = 2130772279;
    public static final int buttonBarButtonStyle = 2130772280;
    public static final int selectableItemBackgroundBorderless = 2130772282;
    public static final int borderlessButtonStyle = 2130772283;
    public static final int dividerVertical = 2130772284;
    public static final int dividerHorizontal = 2130772285;
    public static final int activityChooserViewStyle = 2130772286;
    public static final int toolbarStyle = 2130772287;
    public static final int toolbarNavigationButtonStyle = 2130772288;
    public static final int popupMenuStyle = 2130772289;
    public static final int popupWindowStyle = 2130772290;
    public static final int editTextColor = 2130772291;
    public static final int editTextBackground = 2130772292;
    public static final int dialogTheme = 2130772271;
    public static final int dialogPreferredPadding = 2130772272;
    public static final int listDividerAlertDialog = 2130772273;
    public static final int textAppearanceLargePopupMenu = 2130772269;
    public static final int textAppearanceSmallPopupMenu = 2130772270;
    public static final int mgjToastStyle = 2130772140;
    public static final int showAsAction = 2130772154;
    public static final int actionLayout = 2130772155;
    public static final int actionViewClass = 2130772156;
    public static final int actionProviderClass = 2130772157;
    public static final int preserveIconSpacing = 2130772158;
    public static final int subtitleTextStyle = 2130772017;
    public static final int titleTextStyle = 2130772016;
    public static final int subtitle = 2130772015;
    public static final int title = 2130772010;
    public static final int displayOptions = 2130772014;
    public static final int navigationMode = 2130772013;
    public static final int divider = 2130772020;
    public static final int icon = 2130772018;
    public static final int logo = 2130772019;
    public static final int is_left = 2130772200;
    public static final int layout = 2130772201;
    public static final int iconifiedByDefault = 2130772202;
    public static final int queryHint = 2130772203;
    public static final int defaultQueryHint = 2130772204;
    public static final int closeIcon = 2130772205;
    public static final int goIcon = 2130772206;
    public static final int searchIcon = 2130772207;
    public static final int searchHintIcon = 2130772208;
    public static final int voiceIcon = 2130772209;
    public static final int commitIcon = 2130772210;
    public static final int suggestionRowLayout = 2130772211;
    public static final int queryBackground = 2130772212;
    public static final int submitBackground = 2130772213;
    public static final int prompt = 2130772214;
    public static final int spinnerMode = 2130772215;
    public static final int popupPromptView = 2130772216;
    public static final int disableChildrenWhenDisabled = 2130772217;
    public static final int drawSelectorOnTop = 2130772219;
    public static final int numColumn = 2130772220;
    /**
     * state_above_anchor (2130772187) is declared before overlapAnchor but has the higher value,
     * one more than it.
     */
    public static final int state_above_anchor = 2130772187;
    public static final int overlapAnchor = 2130772186;
    public static final int vpiCirclePageIndicatorStyle = 2130772369;
    public static final int vpiIconPageIndicatorStyle = 2130772370;
    public static final int vpiLinePageIndicatorStyle = 2130772371;
    public static final int vpiTitlePageIndicatorStyle = 2130772372;
    public static final int vpiTabPageIndicatorStyle = 2130772373;
    public static final int vpiUnderlinePageIndicatorStyle = 2130772374;
    public static final int cover = 2130772375;
    public static final int backgroundTint = 2130772367;
    public static final int backgroundTintMode = 2130772368;
    public static final int theme = 2130772366;
    public static final int paddingStart = 2130772364;
    public static final int paddingEnd = 2130772365;
    public static final int fadeDelay = 2130772362;
    public static final int fadeLength = 2130772363;
    public static final int fades = 2130772361;
    public static final int deleteButton = 2130772360;
    public static final int content = 2130772359;
    public static final int navigationIcon = 2130772357;
    public static final int navigationContentDescription = 2130772358;
    public static final int maxButtonHeight = 2130772354;
    public static final int titleMarginBottom = 2130772353;
    public static final int titleMarginTop = 2130772352;
    public static final int collapseContentDescription = 2130772356;
    public static final int collapseIcon = 2130772355;
    public static final int titleTextAppearance = 2130772347;
    public static final int subtitleTextAppearance = 2130772348;
    public static final int titleMargins = 2130772349;
    public static final int titleMarginStart = 2130772350;
    public static final int titleMarginEnd = 2130772351;
    public static final int item_left_margin = 2130772090;
    public static final int item_top_margin = 2130772091;
    public static final int item_right_margin = 2130772092;
    public static final int item_bottom_margin = 2130772093;
    public static final int row_count_limited = 2130772094;
    public static final int top_height = 2130772379;
    public static final int isAutoLoadOnBottom = 2130772378;
    public static final int isOnBottomStyle = 2130772377;
    public static final int isDropDownStyle = 2130772376;

    public R$attr() {
        // A class literal loads BreakPreverified without running its static initializer. The catch
        // of Throwable keeps a load failure from escaping the constructor.
        try {
            // Referencing BreakPreverified keeps this class from being pre-verified
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
