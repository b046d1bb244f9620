package com.jalvatro.init;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {
    public R() {
        try {
            // Refers to the hotpatch class so this class is not pre-verified
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable unused) {
        }
    }

    /**
     * Each constant is an Android resource ID in the form 0xPPTTEEEE: package byte, type byte, then a
     * 16-bit entry index. Every value in this class shares the prefix 0x7F05, so all anim entries have
     * the same package and type. Only the low 16 bits differ between entries.
     */
    public static final class anim {
        /**
         * 2131034112 is 0x7F050000, which is entry 0 of this type. Because these are compile-time
         * constants, javac copies the number into every class that uses it. Editing a value here does
         * nothing for those classes until they are recompiled.
         */
        public static final int abc_fade_in = 2131034112;
        public static final int abc_fade_out = 2131034113;
        public static final int abc_grow_fade_in_from_bottom = 2131034114;
        public static final int abc_popup_enter = 2131034115;
        public static final int abc_popup_exit = 2131034116;
        public static final int abc_shrink_fade_out_from_bottom = 2131034117;
        public static final int abc_slide_in_bottom = 2131034118;
        public static final int abc_slide_in_top = 2131034119;
        public static final int abc_slide_out_bottom = 2131034120;
        public static final int abc_slide_out_top = 2131034121;
        public static final int anim_window_close_in = 2131034129;
        public static final int anim_window_close_out = 2131034130;
        public static final int anim_window_in = 2131034131;
        public static final int anim_window_out = 2131034132;
        public static final int anim_zoom_in_enter = 2131034133;
        public static final int anim_zoom_out_exit = 2131034134;
        public static final int animation_down_in = 2131034135;
        public static final int animation_left_in = 2131034139;
        public static final int animation_right_in = 2131034141;
        public static final int animation_up_in = 2131034143;
        public static final int fade_anim_in = 2131034146;
        public static final int fade_anim_out = 2131034147;
        public static final int fade_in_fast = 2131034148;
        public static final int fade_out_fast = 2131034149;
        public static final int fav_anim1 = 2131034150;
        public static final int fav_anim2 = 2131034151;
        public static final int im_album_enter = 2131034156;
        public static final int im_album_exit = 2131034157;
        public static final int im_bottom_enter = 2131034158;
        public static final int im_bottom_exit = 2131034159;
        public static final int im_contact_menu_in = 2131034160;
        public static final int im_contact_menu_out = 2131034161;
        public static final int im_fav_anim1 = 2131034162;
        public static final int im_fav_anim2 = 2131034163;
        public static final int im_mg_dialog_enter = 2131034164;
        public static final int im_mg_dialog_exit = 2131034165;
        public static final int im_preview_enter = 2131034166;
        public static final int im_preview_exit = 2131034167;
        public static final int im_speeker_in = 2131034168;
        public static final int im_speeker_out = 2131034169;
        public static final int im_stay = 2131034170;
        public static final int light_dot_scale_anim = 2131034172;
        public static final int lightly_dot_spread_anim = 2131034173;
        public static final int lv_alpha_animation = 2131034174;
        public static final int pop_community_upgrade_enter = 2131034185;
        public static final int pop_community_upgrade_exit = 2131034186;
        public static final int pop_enter_message = 2131034188;
        public static final int pop_exit_message = 2131034190;
        public static final int pop_select_menu_enter = 2131034191;
        public static final int pop_select_menu_exit = 2131034192;
        /**
         * 2131034210 is 0x7F050062, so the entry index here is 0x62 (98).
         */
        public static final int video_option_entry_from_bottom = 2131034210;
        public static final int video_option_leave_from_bottom = 2131034211;

        /**
         * Only creating an instance runs this constructor. Reading a constant field never does,
         * because the value is inlined.
         */
        public anim() {
            // Catching Throwable means a failure to resolve the referenced class can never make
            // construction throw.
            try {
                // Refers to the hotpatch class so this class is not pre-verified
                Class<BreakPreverified> cls = BreakPreverified.class;
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * All IDs here share the prefix 0x7F09, the array type.
     */
    public static final class array {
        /**
         * 2131296256 is 0x7F090000, entry 0.
         */
        public static final int default_emo_phrase = 2131296256;
        public static final int im_week_date_array = 2131296257;
        public static final int rating_desc = 2131296258;
        public static final int rating_score = 2131296259;
        public static final int xwalk_resources_list = 2131296262;

        public array() {
            try {
                // Refers to the hotpatch class so this class is not pre-verified
                Class<BreakPreverified> cls = BreakPreverified.class;
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Every attr ID shares the prefix 0x7F01, and the low 16 bits are the entry index. Fields are
     * declared in name order, not ID order, so code must not assume that declaration order matches
     * numeric order.
     */
    public static final class attr {
        /**
         * Like every field here, this is a compile-time constant. Users get a copy of the number, so
         * changing it means recompiling every class that reads it.
         */
        public static final int actionBarDivider = 2130772252;
        public static final int actionBarItemBackground = 2130772253;
        /**
         * This ID sits below the ones declared just before it (0x7F010116 against 0x7F01011C). That
         * shows names and entry indices are sorted independently.
         */
        public static final int actionBarPopupTheme = 2130772246;
        public static final int actionBarSize = 2130772251;
        public static final int actionBarSplitStyle = 2130772248;
        public static final int actionBarStyle = 2130772247;
        public static final int actionBarTabBarStyle = 2130772242;
        public static final int actionBarTabStyle = 2130772241;
        public static final int actionBarTabTextStyle = 2130772243;
        public static final int actionBarTheme = 2130772249;
        public static final int actionBarWidgetTheme = 2130772250;
        public static final int actionButtonStyle = 2130772278;
        public static final int actionDropDownStyle = 2130772274;
        public static final int actionLayout = 2130772155;
        public static final int actionMenuTextAppearance = 2130772254;
        public static final int actionMenuTextColor = 2130772255;
        public static final int actionModeBackground = 2130772258;
        public static final int actionModeCloseButtonStyle = 2130772257;
        public static final int actionModeCloseDrawable = 2130772260;
        public static final int actionModeCopyDrawable = 2130772262;
        public static final int actionModeCutDrawable = 2130772261;
        public static final int actionModeFindDrawable = 2130772266;
        public static final int actionModePasteDrawable = 2130772263;
        public static final int actionModePopupWindowStyle = 2130772268;
        public static final int actionModeSelectAllDrawable = 2130772264;
        public static final int actionModeShareDrawable = 2130772265;
        public static final int actionModeSplitBackground = 2130772259;
        public static final int actionModeStyle = 2130772256;
        public static final int actionModeWebSearchDrawable = 2130772267;
        public static final int actionOverflowButtonStyle = 2130772244;
        public static final int actionOverflowMenuStyle = 2130772245;
        public static final int actionProviderClass = 2130772157;
        public static final int actionViewClass = 2130772156;
        public static final int activityChooserViewStyle = 2130772286;
        public static final int alertDialogButtonGroupStyle = 2130772319;
        public static final int alertDialogCenterButtons = 2130772320;
        public static final int alertDialogStyle = 2130772318;
        public static final int alertDialogTheme = 2130772321;
        public static final int arrow_height = 2130772148;
        public static final int arrow_width = 2130772147;
        public static final int autoCompleteTextViewStyle = 2130772326;
        /**
         * "background" and "background_color" are separate entries with separate IDs (0x7F010035 and
         * 0x7F0100AE). A shared name prefix does not mean a shared or related value.
         */
        public static final int background = 2130772021;
        public static final int backgroundSplit = 2130772023;
        public static final int backgroundStacked = 2130772022;
        public static final int backgroundTint = 2130772367;
        public static final int backgroundTintMode = 2130772368;
        public static final int background_color = 2130772142;
        public static final int barSize = 2130772074;
        /**
         * 2130771968 is 0x7F010000, the lowest entry (index 0) of this type.
         */
        public static final int borderRadius = 2130771968;
        public static final int borderlessButtonStyle = 2130772283;
        public static final int buttonBarButtonStyle = 2130772280;
        public static final int buttonBarNegativeButtonStyle = 2130772324;
        public static final int buttonBarNeutralButtonStyle = 2130772325;
        public static final int buttonBarPositiveButtonStyle = 2130772323;
        public static final int buttonBarStyle = 2130772279;
        public static final int buttonPanelSideLayout = 2130772040;
        public static final int buttonStyle = 2130772327;
        public static final int buttonStyleSmall = 2130772328;
        public static final int centered = 2130771969;
        public static final int checkboxStyle = 2130772329;
        public static final int checkedTextViewStyle = 2130772330;
        public static final int clipPadding = 2130772336;
        public static final int closeIcon = 2130772205;
        public static final int closeItemLayout = 2130772037;
        public static final int collapseContentDescription = 2130772356;
        public static final int collapseIcon = 2130772355;
        public static final int color = 2130772068;
        public static final int colorAccent = 2130772312;
        public static final int colorButtonNormal = 2130772316;
        public static final int colorControlActivated = 2130772314;
        public static final int colorControlHighlight = 2130772315;
        public static final int colorControlNormal = 2130772313;
        public static final int colorPrimary = 2130772310;
        public static final int colorPrimaryDark = 2130772311;
        public static final int colorSwitchThumbNormal = 2130772317;
        public static final int commitIcon = 2130772210;
        public static final int content = 2130772359;
        public static final int contentInsetEnd = 2130772032;
        public static final int contentInsetLeft = 2130772033;
        public static final int contentInsetRight = 2130772034;
        public static final int contentInsetStart = 2130772031;
        public static final int cover = 2130772375;
        /**
         * The cpb_ entries take the adjacent indices 0x56 to 0x63 (cpb_selectorIdle through
         * cpb_paddingProgress). They are declared here in name order, not in that index order.
         */
        public static final int cpb_colorIndicator = 2130772062;
        public static final int cpb_colorIndicatorBackground = 2130772063;
        public static final int cpb_colorProgress = 2130772061;
        public static final int cpb_cornerRadius = 2130772066;
        public static final int cpb_iconComplete = 2130772065;
        public static final int cpb_iconError = 2130772064;
        public static final int cpb_paddingProgress = 2130772067;
        public static final int cpb_selectorComplete = 2130772055;
        public static final int cpb_selectorError = 2130772056;
        public static final int cpb_selectorIdle = 2130772054;
        public static final int cpb_textComplete = 2130772057;
        public static final int cpb_textError = 2130772059;
        public static final int cpb_textIdle = 2130772058;
        public static final int cpb_textProgress = 2130772060;
        public static final int customNavigationLayout = 2130772024;
        public static final int debugDraw = 2130772086;
        public static final int defaultQueryHint = 2130772204;
        public static final int degree = 2130772192;
        public static final int deleteButton = 2130772360;
        public static final int dialogPreferredPadding = 2130772272;
        public static final int dialogTheme = 2130772271;
        public static final int disableChildrenWhenDisabled = 2130772217;
        public static final int displayOptions = 2130772014;
        public static final int divider = 2130772020;
        public static final int dividerHorizontal = 2130772285;
        public static final int dividerPadding = 2130772128;
        public static final int dividerVertical = 2130772284;
        public static final int drawSelectorOnTop = 2130772219;
        public static final int drawableSize = 2130772070;
        public static final int drawerArrowStyle = 2130771970;
        public static final int dropDownListViewStyle = 2130772302;
        public static final int dropdownListPreferredItemHeight = 2130772275;
        public static final int editTextBackground = 2130772292;
        public static final int editTextColor = 2130772291;
        public static final int editTextStyle = 2130772331;
        public static final int elevation = 2130772035;
        public static final int enable_circle_background = 2130772146;
        public static final int expandActivityOverflowButtonDrawable = 2130772039;
        public static final int fadeDelay = 2130772362;
        public static final int fadeLength = 2130772363;
        public static final int fades = 2130772361;
        public static final int fileImageView_heightBased = 2130772138;
        public static final int fileImageView_proportion = 2130772139;
        public static final int fillColor = 2130772049;
        public static final int fixedProportion = 2130772079;
        public static final int footerColor = 2130772337;
        public static final int footerIndicatorHeight = 2130772340;
        public static final int footerIndicatorStyle = 2130772339;
        public static final int footerIndicatorUnderlinePadding = 2130772341;
        public static final int footerLineHeight = 2130772338;
        public static final int footerPadding = 2130772342;
        public static final int gapBetweenBars = 2130772071;
        public static final int gapWidth = 2130771971;
        public static final int goIcon = 2130772206;
        public static final int height = 2130771972;
        public static final int heightBased = 2130772080;
        public static final int hideOnContentScroll = 2130772030;
        public static final int homeAsUpIndicator = 2130772277;
        public static final int homeLayout = 2130772025;
        public static final int horizontalSpacing = 2130772083;
        public static final int icon = 2130772018;
        public static final int iconifiedByDefault = 2130772202;
        public static final int indeterminateProgressStyle = 2130772027;
        public static final int initialActivityCount = 2130772038;
        public static final int inner_radius = 2130772141;
        public static final int isAutoLoadOnBottom = 2130772378;
        public static final int isDropDownStyle = 2130772376;
        public static final int isLightTheme = 2130771973;
        public static final int isOnBottomStyle = 2130772377;
        public static final int is_left = 2130772200;
        public static final int itemPadding = 2130772029;
        public static final int item_bottom_margin = 2130772093;
        public static final int item_left_margin = 2130772090;
        public static final int item_right_margin = 2130772092;
        public static final int item_top_margin = 2130772091;
        public static final int layout = 2130772201;
        public static final int layoutManager = 2130772188;
        public static final int layout_horizontalSpacing = 2130772088;
        public static final int layout_newLine = 2130772087;
        public static final int layout_verticalSpacing = 2130772089;
        public static final int linePosition = 2130772343;
        public static final int lineWidth = 2130772125;
        public static final int listChoiceBackgroundIndicator = 2130772309;
        public static final int listDividerAlertDialog = 2130772273;
        public static final int listItemLayout = 2130772044;
        public static final int listLayout = 2130772041;
        public static final int listPopupWindowStyle = 2130772303;
        public static final int listPreferredItemHeight = 2130772297;
        public static final int listPreferredItemHeightLarge = 2130772299;
        public static final int listPreferredItemHeightSmall = 2130772298;
        public static final int listPreferredItemPaddingLeft = 2130772300;
        public static final int listPreferredItemPaddingRight = 2130772301;
        public static final int logo = 2130772019;
        public static final int maskedColor = 2130772081;
        public static final int max = 2130772150;
        public static final int maxButtonHeight = 2130772354;
        public static final int measureWithLargestChild = 2130772126;
        public static final int mgjToastStyle = 2130772140;
        public static final int middleBarArrowSize = 2130772073;
        public static final int multiChoiceItemLayout = 2130772042;
        public static final int navigationContentDescription = 2130772358;
        public static final int navigationIcon = 2130772357;
        public static final int navigationMode = 2130772013;
        public static final int needColorMask = 2130772082;
        public static final int numColumn = 2130772220;
        public static final int numColumns = 2130772048;
        /**
         * The name matches a common platform attribute, but this is the 0x7F01 value of this package.
         * It is a different ID from any platform one.
         */
        public static final int orientation = 2130772085;
        public static final int overlapAnchor = 2130772186;
        public static final int paddingEnd = 2130772365;
        public static final int paddingStart = 2130772364;
        public static final int pageColor = 2130772050;
        public static final int panelBackground = 2130772306;
        public static final int panelMenuListTheme = 2130772308;
        public static final int panelMenuListWidth = 2130772307;
        public static final int popupMenuStyle = 2130772289;
        public static final int popupPromptView = 2130772216;
        public static final int popupTheme = 2130772036;
        public static final int popupWindowStyle = 2130772290;
        public static final int preserveIconSpacing = 2130772158;
        public static final int progress = 2130772149;
        public static final int progressBarPadding = 2130772028;
        public static final int progressBarStyle = 2130772026;
        public static final int progress_color = 2130772143;
        public static final int progress_stoke_width = 2130772144;
        public static final int progress_text_color = 2130772152;
        public static final int progress_text_size = 2130772151;
        public static final int progress_text_visibility = 2130772153;
        public static final int prompt = 2130772214;
        public static final int pstsDividerColor = 2130772166;
        public static final int pstsDividerPadding = 2130772169;
        public static final int pstsIndicatorColor = 2130772164;
        public static final int pstsIndicatorHeight = 2130772167;
        public static final int pstsScrollOffset = 2130772172;
        public static final int pstsShouldExpand = 2130772174;
        public static final int pstsTabBackground = 2130772173;
        public static final int pstsTabMarginLeftRight = 2130772171;
        public static final int pstsTabPaddingLeftRight = 2130772170;
        public static final int pstsTextAllCaps = 2130772175;
        public static final int pstsUnderlineColor = 2130772165;
        public static final int pstsUnderlineHeight = 2130772168;
        public static final int queryBackground = 2130772212;
        public static final int queryHint = 2130772203;
        public static final int radioButtonStyle = 2130772332;
        public static final int radius = 2130772051;
        public static final int ratingBarStyle = 2130772333;
        public static final int reverseLayout = 2130772190;
        public static final int row_count_limited = 2130772094;
        public static final int searchHintIcon = 2130772208;
        public static final int searchIcon = 2130772207;
        public static final int searchViewStyle = 2130772296;
        public static final int select_dialog_multichoice = 2130772006;
        public static final int select_dialog_singlechoice = 2130772007;
        public static final int selectableItemBackground = 2130772281;
        public static final int selectableItemBackgroundBorderless = 2130772282;
        public static final int selectedBold = 2130772344;
        public static final int selectedColor = 2130772008;
        public static final int selectedTabTextColor = 2130772176;
        public static final int separatorColor = 2130772047;
        public static final int separatorWidth = 2130772046;
        public static final int showAsAction = 2130772154;
        public static final int showDividers = 2130772127;
        public static final int showText = 2130772230;
        public static final int show_arrow = 2130772145;
        public static final int singleChoiceItemLayout = 2130772043;
        public static final int snap = 2130772052;
        public static final int spanCount = 2130772189;
        public static final int spinBars = 2130772069;
        public static final int spinnerDropDownItemStyle = 2130772276;
        public static final int spinnerMode = 2130772215;
        public static final int spinnerStyle = 2130772334;
        public static final int splitTrack = 2130772229;
        public static final int stackFromEnd = 2130772191;
        public static final int stage_editable = 2130772218;
        public static final int state_above_anchor = 2130772187;
        public static final int sticker_close_background = 2130772222;
        public static final int sticker_hflip_background = 2130772223;
        public static final int sticker_transform_background = 2130772221;
        public static final int strokeColor = 2130772053;
        public static final int strokeWidth = 2130772009;
        public static final int submitBackground = 2130772213;
        public static final int subtitle = 2130772015;
        public static final int subtitleTextAppearance = 2130772348;
        public static final int subtitleTextStyle = 2130772017;
        public static final int suggestionRowLayout = 2130772211;
        public static final int switchMinWidth = 2130772227;
        public static final int switchPadding = 2130772228;
        public static final int switchStyle = 2130772335;
        public static final int switchTextAppearance = 2130772226;
        public static final int textAllCaps = 2130772045;
        public static final int textAppearanceLargePopupMenu = 2130772269;
        public static final int textAppearanceListItem = 2130772304;
        public static final int textAppearanceListItemSmall = 2130772305;
        public static final int textAppearanceSearchResultSubtitle = 2130772294;
        public static final int textAppearanceSearchResultTitle = 2130772293;
        public static final int textAppearanceSmallPopupMenu = 2130772270;
        public static final int textColorAlertDialogListItem = 2130772322;
        public static final int textColorSearchUrl = 2130772295;
        public static final int theme = 2130772366;
        public static final int thickness = 2130772075;
        public static final int thumbTextPadding = 2130772225;
        public static final int title = 2130772010;
        public static final int titleMarginBottom = 2130772353;
        public static final int titleMarginEnd = 2130772351;
        public static final int titleMarginStart = 2130772350;
        public static final int titleMarginTop = 2130772352;
        public static final int titleMargins = 2130772349;
        public static final int titlePadding = 2130772345;
        public static final int titleTextAppearance = 2130772347;
        public static final int titleTextStyle = 2130772016;
        public static final int toolbarNavigationButtonStyle = 2130772288;
        public static final int toolbarStyle = 2130772287;
        public static final int topBottomBarArrowSize = 2130772072;
        public static final int topPadding = 2130772346;
        /**
         * 2130772379 is 0x7F01019B, the highest entry index here (411).
         */
        public static final int top_height = 2130772379;
        public static final int track = 2130772224;
        public static final int type = 2130772011;
        public static final int unselectedColor = 2130772012;
        public static final int verticalSpacing = 2130772084;
        public static final int voiceIcon = 2130772209;
        public static final int vpiCirclePageIndicatorStyle = 2130772369;
        public static final int vpiIconPageIndicatorStyle = 2130772370;
        public static final int vpiLinePageIndicatorStyle = 2130772371;
        public static final int vpiTabPageIndicatorStyle = 2130772373;
        public static final int vpiTitlePageIndicatorStyle = 2130772372;
        public static final int vpiUnderlinePageIndicatorStyle = 2130772374;
        public static final int windowActionBar = 2130772231;
        public static final int windowActionBarOverlay = 2130772233;
        public static final int windowActionModeOverlay = 2130772234;
        public static final int windowFixedHeightMajor = 2130772238;
        public static final int windowFixedHeightMinor = 2130772236;
        public static final int windowFixedWidthMajor = 2130772235;
        public static final int windowFixedWidthMinor = 2130772237;
        public static final int windowMinWidthMajor = 2130772239;
        public static final int windowMinWidthMinor = 2130772240;
        /**
         * 2130772232 is 0x7F010108, entry index 264.
         */
        public static final int windowNoTitle = 2130772232;

        /**
         * Only creating an instance runs this constructor. Reading a constant field does not run it
         * and does not load this class.
         */
        public attr() {
            // Catching Throwable means resolving the referenced class can never make construction
            // fail.
            try {
                // Refers to the hotpatch class so this class is not pre-verified
                Class<BreakPreverified> cls = BreakPreverified.class;
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Bool IDs share the prefix 0x7F0C. They are declared by name, so the lowest ID is not the first
     * field.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131492866;
        /**
         * 2131492864 is 0x7F0C0000, entry 0. It sits two entries below abc_action_bar_embed_tabs
         * (0x7F0C0002).
         */
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131492864;
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131492868;
        public static final int abc_config_actionMenuItemAllCaps = 2131492869;
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131492865;
        public static final int abc_config_closeDialogWhenTouchOutside = 2131492870;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131492871;
        public static final int default_circle_indicator_centered = 2131492872;
        public static final int default_circle_indicator_snap = 2131492873;
        public static final int default_line_indicator_centered = 2131492874;
        public static final int default_title_indicator_selected_bold = 2131492875;
        public static final int default_underline_indicator_fades = 2131492876;

        /**
         * Only instantiation runs this. Reading the constant fields does not, because their values are
         * inlined.
         */
        public bool() {
            try {
                // Refers to the hotpatch class so this class is not pre-verified
                Class<BreakPreverified> cls = BreakPreverified.class;
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Each constant is a compile-time int, so javac copies the value into every class that reads it.
     * Changing a value here has no effect on already compiled callers until they are rebuilt. Every
     * value has to equal an entry in the resource table packaged with the app. An id with no entry
     * makes a lookup such as Resources.getColor throw Resources.NotFoundException, and a wrong but
     * existing id quietly yields a different resource.
     */
    @SuppressWarnings("all")
    public static final class color {
	
    	/**
    	 * Ids follow the Android package, type and entry layout. In 0x7f0d018a the top byte 0x7f is
    	 * the application package, 0x0d is the type byte shared by every constant in this class, and
    	 * 0x018a (394) is the entry index. Fields are ordered by name, not by id, so this one sits far
    	 * above its neighbour at 0x7f0d0000.
    	 */
    	public static final int abc_background_cache_hint_selector_material_dark = 0x7f0d018a;
	
    	public static final int abc_background_cache_hint_selector_material_light = 0x7f0d018b;
	
    	/**
    	 * This is entry index 0x0000, the lowest in the class. Ids run upward from here but are spread
    	 * over the whole list rather than following it.
    	 */
    	public static final int abc_input_method_navigation_guard = 0x7f0d0000;
	
    	public static final int abc_primary_text_disable_only_material_dark = 0x7f0d018c;
	
    	public static final int abc_primary_text_disable_only_material_light = 0x7f0d018d;
	
    	public static final int abc_primary_text_material_dark = 0x7f0d018e;
	
    	public static final int abc_primary_text_material_light = 0x7f0d018f;
	
    	/**
    	 * Names that share a prefix do not share a range. This one is entry 0x0190, while the three
    	 * names after it hold 0x0001 to 0x0003, so a new entry's value cannot be inferred from where
    	 * its name sorts.
    	 */
    	public static final int abc_search_url_text = 0x7f0d0190;
    	public static final int abc_search_url_text_normal = 0x7f0d0001;
    	public static final int abc_search_url_text_pressed = 0x7f0d0002;
    	public static final int abc_search_url_text_selected = 0x7f0d0003;
	
    	public static final int abc_secondary_text_material_dark = 0x7f0d0191;
	
    	public static final int abc_secondary_text_material_light = 0x7f0d0192;
	
    	public static final int accent_material_dark = 0x7f0d0004;
	
    	public static final int accent_material_light = 0x7f0d0005;
	
    	public static final int activity_divider_color = 0x7f0d0006;
	
    	public static final  int album_list_item_count_color = 0x7f0d0007;
	
    	public static final  int albumback = 0x7f0d0008;
	
    	public static final  int audio_duration = 0x7f0d0009;
	
    	public static final int background_floating_material_dark = 0x7f0d000a;
	
    	public static final int background_floating_material_light = 0x7f0d000b;
	
    	public static final int background_material_dark = 0x7f0d000c;
	
    	public static final int background_material_light = 0x7f0d000d;
	
    	public static final  int background_tab_pressed = 0x7f0d000e;
	
    	public static final   int bg_c4bcbc = 0x7f0d000f;
	
    	/**
    	 * After 0x0010 the next value is 0x0012. Entry indexes are not consecutive, and renumbering to
    	 * close a gap would point these names at other resources in the packaged table.
    	 */
    	public static final   int bg_cccccc = 0x7f0d0010;
	
    	public static final  int bg_eeeeee = 0x7f0d0012;
	
    	public static final  int bg_f8f9fa = 0x7f0d0013;
	
    	public static final  int bg_f9f9f9 = 0x7f0d0014;
	
    	public static final  int bg_fc5a57 = 0x7f0d0015;
	
    	public static final int bg_ff5953 = 0x7f0d0016;
	
    	/**
    	 * Every value in this class appears once. Two names sharing an id would both resolve to the
    	 * same resource.
    	 */
    	public static final int black = 0x7f0d0017;
	
    	public static final int black_30 = 0x7f0d0018;
	
    	public static final int black_332D20 =0x7f0d0019;
	
    	public static final int black_333333 = 0x7f0d001a;
	
    	public static final int black_4c4c4c = 0x7f0d001b;
	
    	public static final int black_50 = 0x7f0d001c;
	
    	public static final int black_80 = 0x7f0d001d;
	
    	public static final int blue_728dd3 = 0x7f0d001f;
	
    	public static final int bright_foreground_disabled_material_dark = 0x7f0d0022;
	
    	public static final int bright_foreground_disabled_material_light =0x7f0d0023;
	
    	public static final int bright_foreground_inverse_material_dark = 0x7f0d0024;
	
    	public static final int bright_foreground_inverse_material_light = 0x7f0d0025;
	
    	public static final int bright_foreground_material_dark = 0x7f0d0026;
	
    	public static final  int bright_foreground_material_light = 0x7f0d0027;
	
    	public static final  int button_material_dark = 0x7f0d0038;
	
    	public static final  int button_material_light = 0x7f0d0039;
	
    	public static final int colorAccent = 0x7f0d003a;
	
    	public static final int colorPrimary = 0x7f0d003b;
	
    	public static final int colorPrimaryDark = 0x7f0d003c;
	
    	public static final int color_07_fa565a = 0x7f0d003e;
	
    	public static final int color_323334 = 0x7f0d0040;
	
    	public static final  int color_333435 = 0x7f0d0042;
	
    	public static final int color_656667 = 0x7f0d0045;
	
    	public static final int color_666666 = 0x7f0d0046;
	
    	public static final int color_718cd4 = 0x7f0d0047;
	
    	public static final int color_728ed4 = 0x7f0d0048;
	
    	public static final int color_98999a = 0x7f0d0049;
	
    	public static final  int color_999999 = 0x7f0d004b;
	
    	public static final int color_e5ff5952 = 0x7f0d004e;
	
    	public static final int color_e6e6e6 = 0x7f0d004f;
	
    	public static final  int color_ededed = 0x7f0d0050;
	
    	public static final  int color_edeeef = 0x7f0d0051;
	
    	public static final  int color_fa565a = 0x7f0d0052;
	
    	public static final int color_fb8a84 = 0x7f0d0055;
	
    	public static final  int color_ff5952 = 0x7f0d0056;
	
    	public static final  int color_fff6d9 = 0x7f0d0058;
	
    	public static final int color_picker_background_color = 0x7f0d005a;
    	public static final  int color_picker_border_color = 0x7f0d005b;
    	public static final int conact_menu_sel_color = 0x7f0d0061;
    	public static final int contact_menu_forground_color = 0x7f0d0062;
    	public static final  int contact_notice_push_text_color = 0x7f0d0063;
    	public static final int contact_notice_push_text_color_gray = 0x7f0d0064;
    	public static final  int contact_sys_user_bk = 0x7f0d0065;
    	public static final int cpb_blue = 0x7f0d0066;
    	public static final int cpb_blue_dark = 0x7f0d0067;
    	/**
    	 * This id, and the other two cpb selector ids, lie in the 0x0194 to 0x0196 range, away from
    	 * the plain cpb entries at 0x0066 to 0x0071 around them.
    	 */
    	public static final int cpb_complete_state_selector = 0x7f0d0194;
    	public static final int cpb_error_state_selector = 0x7f0d0195;
    	public static final  int cpb_green = 0x7f0d0068;
    	public static final  int cpb_green_dark = 0x7f0d0069;
    	public static final int cpb_grey = 0x7f0d006a;
    	public static final int cpb_grey_dark = 0x7f0d006b;
    	public static final int cpb_idle_state_selector = 0x7f0d0196;
    	public static final int cpb_light_grey = 0x7f0d006c;
    	public static final int cpb_pink = 0x7f0d006d;
    	public static final int cpb_pink_dark = 0x7f0d006e;
    	public static final int cpb_red = 0x7f0d006f;
    	public static final int cpb_red_dark = 0x7f0d0070;
    	public static final int cpb_white = 0x7f0d0071;
    	public static final int cs_transfer_bg_color = 0x7f0d0072;
    	public static final int default_circle_indicator_fill_color = 0x7f0d0073;
    	public static final int default_circle_indicator_page_color = 0x7f0d0074;
    	public static final int default_circle_indicator_stroke_color = 0x7f0d0075;
    	public static final int default_light_black_color = 0x7f0d0076;
    	public static final int default_line_indicator_selected_color = 0x7f0d0077;
    	public static final int default_line_indicator_unselected_color = 0x7f0d0078;
    	public static final int default_title_indicator_footer_color = 0x7f0d0079;
    	public static final int default_title_indicator_selected_color = 0x7f0d007a;
    	public static final int default_title_indicator_text_color = 0x7f0d007b;
    	public static final int default_underline_indicator_selected_color = 0x7f0d007c;
    	public static final int dim_foreground_disabled_material_dark = 0x7f0d007d;
    	public static final int dim_foreground_disabled_material_light = 0x7f0d007e;
    	public static final int dim_foreground_material_dark = 0x7f0d007f;
    	public static final int dim_foreground_material_light = 0x7f0d0080;
    	public static final int divider = 0x7f0d0081;
    	public static final int drop_down_list_footer_font_color = 0x7f0d0083;
    	public static final int drop_down_list_header_font_color = 0x7f0d0084;
    	public static final  int drop_down_list_header_second_font_color = 0x7f0d0085;
    	public static final  int dropdown_dark_divider_color = 0x7f0d0086;
    	public static final int dropdown_divider_color = 0x7f0d0087;
    	public static final int emo_bk_color = 0x7f0d0088;
    	public static final int emo_item_color = 0x7f0d0089;
    	public static final int emo_item_pressed_color = 0x7f0d008a;
    	public static final int evaluation_score_color = 0x7f0d008c;
    	public static final int evaluation_tip_color = 0x7f0d008d;
    	public static final  int gray_4c4c4c = 0x7f0d0094;
    	public static final int gray_666666 = 0x7f0d0095;
    	public static final int gray_b2b2b2 = 0x7f0d0098;
    	public static final int gray_b3b3b3 = 0x7f0d0099;
    	public static final int gray_ededed = 0x7f0d009a;
    	public static final int group_chat_name_color = 0x7f0d00a0;
    	public static final int group_manager_line = 0x7f0d00a1;
    	public static final int highlighted_text_material_dark = 0x7f0d00a2;
    	public static final int highlighted_text_material_light = 0x7f0d00a3;
    	public static final int hint_foreground_material_dark = 0x7f0d00a4;
    	public static final int hint_foreground_material_light = 0x7f0d00a5;
    	public static final  int im_add_group_source_title_color = 0x7f0d00a6;
    	public static final int im_default_bubble_color = 0x7f0d00a7;
    	public static final int im_default_item_color = 0x7f0d00a8;
    	public static final int im_dialog_default_color = 0x7f0d00a9;
    	public static final int im_dialog_default_text_color = 0x7f0d00aa;
    	/**
    	 * The value 0x019a belongs to the upper block, apart from the other im_ entries, which run
    	 * from 0x00a6 to 0x00b7.
    	 */
    	public static final  int im_dialog_negative_text_color = 0x7f0d019a;
    	public static final int im_group_detail_group_manager_info_color = 0x7f0d00ab;
    	public static final int im_group_detail_group_manager_name_color = 0x7f0d00ac;
    	public static final int im_item_default_color = 0x7f0d00ad;
    	public static final int im_item_other_text_color = 0x7f0d00ae;
    	public static final int im_item_selected_color = 0x7f0d00af;
    	public static final int im_list_divider_color = 0x7f0d00b0;
    	public static final int im_message_setting_item_color = 0x7f0d00b1;
    	public static final int im_mine_text_link_color = 0x7f0d00b2;
    	public static final int im_other_text_link_color = 0x7f0d00b3;
    	public static final  int im_positive_text_color = 0x7f0d019b;
    	public static final int im_pressed_item_color = 0x7f0d00b4;
    	public static final int im_record_voice_btn_color = 0x7f0d00b5;
    	public static final int im_search_key_color = 0x7f0d00b6;
    	public static final int im_send_goods_title_color = 0x7f0d00b7;
    	public static final int item_click_bg = 0x7f0d00b8;
    	public static final int keyboard_accessory_suggestion_background_color = 0x7f0d00b9;
    	public static final int layer_bg = 0x7f0d00ba;
    	public static final int light_grey_bg = 0x7f0d00e5;
    	public static final  int light_red_bg = 0x7f0d00e6;
    	public static final int line_color = 0x7f0d00e7;
    	public static final int link_text_material_dark = 0x7f0d00e8;
    	public static final int link_text_material_light = 0x7f0d00e9;
    	public static final int list_divider_color = 0x7f0d00ea;
    	public static final  int live_bg_1 = 0x7f0d00eb;
    	public static final  int live_bg_10 = 0x7f0d00ec;
    	public static final  int live_bg_11 = 0x7f0d00ed;
    	public static final  int live_bg_12 = 0x7f0d00ee;
    	public static final  int live_bg_13 = 0x7f0d00ef;
    	public static final int live_bg_14 = 0x7f0d00f0;
    	public static final int live_bg_15 = 0x7f0d00f1;
    	public static final int live_bg_16 = 0x7f0d00f2;
    	public static final int live_bg_17 = 0x7f0d00f3;
    	public static final int live_bg_18 = 0x7f0d00f4;
    	public static final int live_bg_19 = 0x7f0d00f5;
    	public static final int live_bg_2 = 0x7f0d00f6;
    	public static final  int live_bg_20 = 0x7f0d00f7;
    	public static final  int live_bg_3 = 0x7f0d00f8;
    	public static final  int live_bg_4 = 0x7f0d00f9;
    	public static final int live_bg_5 = 0x7f0d00fa;
    	public static final int live_bg_6 = 0x7f0d00fb;
    	public static final  int live_bg_7 = 0x7f0d00fc;
    	public static final  int live_bg_8 = 0x7f0d00fd;
    	public static final int live_bg_9 = 0x7f0d00fe;
    	public static final int live_devideline_grey = 0x7f0d00ff;
    	public static final int live_preview_bg_red = 0x7f0d0100;
    	public static final int logistics_o = 0x7f0d0101;
    	public static final int material_blue_grey_800 = 0x7f0d0102;
    	public static final int material_blue_grey_900 = 0x7f0d0103;
    	public static final int material_blue_grey_950 = 0x7f0d0104;
    	public static final int material_deep_teal_200 = 0x7f0d0105;
    	public static final int material_deep_teal_500 = 0x7f0d0106;
    	public static final int message_body_text_color = 0x7f0d0107;
    	public static final int message_item_new_time_color = 0x7f0d0108;
    	public static final int message_listview_bk_color = 0x7f0d0109;
    	public static final int message_time_color = 0x7f0d010a;
    	public static final int messgae_uname_dark_color = 0x7f0d010b;
    	/**
    	 * The value 0x019e is in the upper block, while none_color on the next line is 0x011f.
    	 */
    	public static final int negative_btn_text_color = 0x7f0d019e;
    	public static final int none_color = 0x7f0d011f;
    	public static final int official_text0 = 0x7f0d0120;
    	public static final int official_text1 = 0x7f0d0121;
    	public static final int official_text2 = 0x7f0d0122;
    	public static final int person_black = 0x7f0d0128;
    	public static final  int person_black_light = 0x7f0d0129;
    	public static final int person_dark_grey = 0x7f0d012a;
    	public static final int person_grey = 0x7f0d012b;
    	public static final  int person_light_grey = 0x7f0d012c;
    	public static final int pink_feeeee = 0x7f0d0137;
    	public static final int plank_trans_30 = 0x7f0d0138;
    	public static final int plugin_camera_black = 0x7f0d0139;
    	/**
    	 * The value 0x01a0 is in the upper block. It does not follow the values of the neighbouring
    	 * names.
    	 */
    	public static final int positive_btn_text_color = 0x7f0d01a0;
    	public static final  int primary_dark_material_dark = 0x7f0d013a;
    	public static final int primary_dark_material_light = 0x7f0d013b;
    	public static final int primary_material_dark = 0x7f0d013c;
    	public static final int primary_material_light = 0x7f0d013d;
    	public static final int primary_text_default_material_dark = 0x7f0d013e;
    	public static final int primary_text_default_material_light = 0x7f0d013f;
    	public static final int primary_text_disabled_material_dark = 0x7f0d0140;
    	public static final int primary_text_disabled_material_light = 0x7f0d0141;
    	public static final int province_line_border = 0x7f0d0142;
    	public static final int red_dark_font = 0x7f0d0143;
    	public static final int red_f85859 = 0x7f0d0144;
    	public static final  int red_fa5659 = 0x7f0d0145;
    	public static final int red_fa565a = 0x7f0d0146;
    	public static final int red_fb6d70 = 0x7f0d0147;
    	public static final int red_fd5456 = 0x7f0d0148;
    	public static final int remind_payment_left_time = 0x7f0d0149;
    	public static final int ripple_material_dark = 0x7f0d014a;
    	public static final int ripple_material_light = 0x7f0d014b;
    	public static final int secondary_text_default_material_dark = 0x7f0d014c;
    	public static final int secondary_text_default_material_light = 0x7f0d014d;
    	public static final  int secondary_text_disabled_material_dark = 0x7f0d014e;
    	public static final  int secondary_text_disabled_material_light = 0x7f0d014f;
    	public static final  int separate_line_color = 0x7f0d0150;
    	public static final int sgk_black_text_color = 0x7f0d0151;
    	public static final int sgk_gray_userhome_separate = 0x7f0d0152;
    	public static final int sgk_red_common_bg = 0x7f0d0153;
    	public static final int shadow_bottom = 0x7f0d0154;
    	public static final int shadow_left = 0x7f0d0155;
    	public static final  int splite_bbbbbb = 0x7f0d0156;
    	public static final int splite_cccccc = 0x7f0d0157;
    	public static final  int splite_e5e5e5 = 0x7f0d0158;
    	public static final  int splite_ededed = 0x7f0d0159;
    	public static final int splite_ff5952 = 0x7f0d015a;
    	public static final  int style_divider_color = 0x7f0d015d;
    	public static final int style_red = 0x7f0d015e;
    	public static final int switch_thumb_disabled_material_dark = 0x7f0d015f;
    	public static final int switch_thumb_disabled_material_light = 0x7f0d0160;
    	/**
    	 * The two switch_thumb_material ids (0x01a4 and 0x01a5) sit between names holding 0x0160 and
    	 * 0x0161, so the values break the name order here.
    	 */
    	public static final  int switch_thumb_material_dark = 0x7f0d01a4;
    	public static final  int switch_thumb_material_light = 0x7f0d01a5;
    	public static final int switch_thumb_normal_material_dark = 0x7f0d0161;
    	public static final int switch_thumb_normal_material_light = 0x7f0d0162;
    	public static final int text_333333 = 0x7f0d0163;
    	public static final int text_4c4c4c = 0x7f0d0164;
    	public static final int text_666 = 0x7f0d0165;
    	public static final int text_999 = 0x7f0d0166;
    	public static final int text_b2b2b2 = 0x7f0d0167;
    	public static final int text_ff5952 = 0x7f0d0168;
    	public static final int transparent = 0x7f0d016a;
    	public static final int transparent_30 = 0x7f0d016b;
    	public static final int transparent_70 = 0x7f0d016c;
    	public static final int transparent_90 = 0x7f0d016d;
    	public static final int transparent_black = 0x7f0d016e;
    	public static final int ts_44 = 0x7f0d016f;
    	public static final int ts_99 = 0x7f0d0170;
    	public static final int ts_btn_press = 0x7f0d0171;
    	public static final int ts_followed = 0x7f0d0172;
    	public static final int ts_red = 0x7f0d0173;
    	public static final int ts_red_a = 0x7f0d0174;
    	public static final int ts_red_press = 0x7f0d0175;
    	public static final int ts_section_buyer = 0x7f0d0176;
    	public static final int ts_tab_gray = 0x7f0d0177;
    	public static final int tv_search_hint = 0x7f0d0178;
	
    	public static final int txt_hint_color = 0x7f0d0179;
	
    	public static final int vpi__background_holo_dark = 0x7f0d017c;
    	public static final int vpi__background_holo_light = 0x7f0d017d;
    	public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f0d017e;
    	public static final int vpi__bright_foreground_disabled_holo_light = 0x7f0d017f;
    	public static final int vpi__bright_foreground_holo_dark = 0x7f0d0180;
    	public static final int vpi__bright_foreground_holo_light = 0x7f0d0181;
    	public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f0d0182;
    	public static final int vpi__bright_foreground_inverse_holo_light = 0x7f0d0183;
    	/**
    	 * The value 0x01a7 and 0x01a8 on the next line are the highest entry indexes in the class.
    	 */
    	public static final int vpi__dark_theme = 0x7f0d01a7;
    	public static final int vpi__light_theme = 0x7f0d01a8;
    	/**
    	 * The values from 0x0184 here up to 0x0189 on white_f7f7f7 end the lower block. Everything
    	 * from 0x018a up, wherever its name sorts, lies in the second block.
    	 */
    	public static final int white = 0x7f0d0184;
    	public static final int white_50 = 0x7f0d0185;
    	public static final int white_80 = 0x7f0d0186;
    	public static final int white_90 = 0x7f0d0187;
    	public static final int white_f2f0eb = 0x7f0d0188;
    	public static final int white_f7f7f7 = 0x7f0d0189;

    	/**
    	 * All members are static, so this constructor runs only if something calls new color().
    	 */
    	public color() {
    		// Any Throwable raised while resolving the marker class is caught and dropped, so
    		// construction completes even if that class cannot be loaded.
    		try {
    			// Referencing the hotpatch marker class keeps this class from being pre-verified
    			Class<BreakPreverified> c = BreakPreverified.class;
    		} catch (Throwable e) {
    		}
    	}

    }

    /**
     * *com.jalvatro.init.R$dimen usually is dimen reference resource file for applications
     */
    @SuppressWarnings("all")
    public static final class dimen {

    	/**
    	 * As with every static final int, callers hold a copy of these values, so a change needs them
    	 * rebuilt. The type byte here is 0x08. In 0x7f080004, 0x7f is the application package and
    	 * 0x0004 is entry 4. Resources turns these ids into sizes whose pixel value depends on the
    	 * device's display density.
    	 */
    	public static final int activity_horizontal_margin = 0x7f080004;
    	public static final int activity_vertical_margin = 0x7f080005;
    	/**
    	 * The value 0x0000 is the lowest entry in the class. The next three values, 0x0001, 0x0003 and
    	 * 0x0004, are spread between names far apart in the list.
    	 */
    	public static final  int added_size = 0x7f080000;
    	public static final int album_list_item_name_size = 0x7f080006;
    	public static final int album_top_cancel_size = 0x7f080007;
    	public static final int at_text_size = 0x7f080001;
    	public static final int base_title_bar_height = 0x7f080068;
    	public static final int bottom_bar_default_height = 0x7f080008;
    	public static final int btn_radius = 0x7f080009;
    	public static final int color_button_height = 0x7f08006c;
    	public static final int color_picker_gradient_margin = 0x7f08006d;
    	public static final int config_min_scaling_span = 0x7f08006e;
    	public static final int config_min_scaling_touch_major = 0x7f08006f;
    	public static final int default_circle_indicator_gap_width = 0x7f080070;
    	public static final int default_circle_indicator_radius = 0x7f080071;
    	public static final int default_circle_indicator_stroke_width = 0x7f080072;
    	public static final int default_line_indicator_gap_width = 0x7f080073;
    	public static final int default_line_indicator_line_width = 0x7f080074;
    	public static final int default_line_indicator_stroke_width = 0x7f080075;
    	public static final int default_title_indicator_clip_padding = 0x7f080076;
    	public static final int default_title_indicator_footer_indicator_height = 0x7f080077;
    	public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f080078;
    	public static final int default_title_indicator_footer_line_height = 0x7f080079;
    	public static final int default_title_indicator_footer_padding = 0x7f08007a;
    	public static final int default_title_indicator_text_size = 0x7f08007b;
    	public static final int default_title_indicator_title_padding = 0x7f08007c;
    	public static final int default_title_indicator_top_padding = 0x7f08007d;
    	public static final  int dialog_btn_textsize = 0x7f08000a;
    	public static final int dialog_horizontal_bigmargin = 0x7f08000b;
    	public static final int dialog_horizontal_margin = 0x7f08000c;
    	public static final int dialog_msg_textsize = 0x7f08000d;
    	public static final int dialog_title_textsize = 0x7f08000e;
    	public static final int dialog_title_vertical_margin = 0x7f08000f;
    	public static final int dialog_vertical_margin = 0x7f080010;
    	public static final int disabled_alpha_material_dark = 0x7f080087;
    	public static final int disabled_alpha_material_light = 0x7f080088;
    	public static final int drop_down_list_footer_button_margin_left = 0x7f080011;
    	public static final int drop_down_list_footer_progress_bar_height = 0x7f080012;
    	public static final int drop_down_list_header_padding_bottom = 0x7f080013;
    	public static final int drop_down_list_header_padding_top = 0x7f080014;
    	public static final int drop_down_list_header_progress_bar_height = 0x7f080015;
    	public static final int drop_down_list_header_release_min_distance = 0x7f080016;
    	public static final int dropdown_item_divider_height = 0x7f08009d;
    	public static final int dropdown_item_height = 0x7f08009e;
    	public static final int fastscroll_overlay_size = 0x7f080017;
    	public static final int im_circular_stroke_width = 0x7f080018;
    	public static final int im_create_group_padding_space = 0x7f080019;
    	public static final int im_group_description_layout_height = 0x7f08001a;
    	public static final  int im_group_view_radius = 0x7f08001b;
    	/**
    	 * The value 0x00ad sits among names holding 0x001a to 0x001c. Each id has to match the
    	 * packaged table, not the order of this list.
    	 */
    	public static final int im_image_default_Spacing = 0x7f0800ad;
    	public static final  int im_msg_add_others_text = 0x7f08001c;
    	public static final  int message_item_popup_height = 0x7f08001d;
    	public static final int message_item_popup_width_double_long = 0x7f08001e;
    	public static final int message_item_popup_width_double_short = 0x7f08001f;
    	public static final int message_item_popup_width_single_long = 0x7f080020;
    	public static final int message_item_popup_width_single_short = 0x7f080021;
    	public static final  int top_bar_btn_right_margin = 0x7f080022;
    	public static final int top_bar_default_height = 0x7f080023;
    	public static final int top_bar_left_max_width = 0x7f080024;
    	public static final int top_bar_right_max_width = 0x7f080025;
    	public static final  int top_title_size = 0x7f080026;
    	/**
    	 * From here the list restarts with its own ordering. The dialog_fixed entries hold 0x002f to
    	 * 0x0032, and the abc entries below jump between 0x0027 and 0x0066, so neighbours give no hint
    	 * of the next free index.
    	 */
    	public static final  int dialog_fixed_height_major = 0x7f08002f;
	
    	public static final  int dialog_fixed_height_minor = 0x7f080030;
    	public static final  int dialog_fixed_width_major = 0x7f080031;
    	public static final int dialog_fixed_width_minor = 0x7f080032;
    	public static final int abc_action_bar_content_inset_material = 0x7f080033;
    	public static final int abc_action_bar_default_height_material = 0x7f080028;
    	public static final int abc_action_bar_default_padding_material = 0x7f080029;
    	public static final int abc_action_bar_icon_vertical_padding_material = 0x7f080037;
    	public static final int abc_action_bar_navigation_padding_start_material = 0x7f080034;
    	public static final int abc_action_bar_overflow_padding_end_material = 0x7f080035;
    	public static final int abc_action_bar_overflow_padding_start_material = 0x7f080038;
    	public static final int abc_action_bar_progress_bar_size = 0x7f08002a;
    	public static final int abc_action_bar_stacked_max_height = 0x7f080039;
    	public static final int abc_action_bar_stacked_tab_max_width = 0x7f08003a;
    	public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f08003b;
    	public static final int abc_action_bar_subtitle_top_margin_material = 0x7f08003c;
    	public static final int abc_action_button_min_height_material = 0x7f08003d;
    	public static final int abc_action_button_min_width_material = 0x7f08003e;
    	public static final int abc_action_button_min_width_overflow_material = 0x7f08003f;
    	/**
    	 * The value 0x0027 is the lowest index in the abc block, although the name sits in the middle
    	 * of it.
    	 */
    	public static final int abc_alert_dialog_button_bar_height = 0x7f080027;
    	public static final int abc_button_inset_horizontal_material = 0x7f080040;
    	public static final int abc_button_inset_vertical_material = 0x7f080041;
    	public static final int abc_button_padding_horizontal_material = 0x7f080042;
    	public static final int abc_button_padding_vertical_material = 0x7f080043;
    	public static final int abc_config_prefDialogWidth = 0x7f08002d;
    	public static final int abc_control_corner_material = 0x7f080044;
    	public static final int abc_control_inset_material = 0x7f080045;
    	public static final int abc_control_padding_material = 0x7f080046;
    	public static final int abc_dialog_list_padding_vertical_material = 0x7f080047;
    	public static final int abc_dialog_min_width_major = 0x7f080048;
    	public static final int abc_dialog_min_width_minor = 0x7f080049;
    	public static final int abc_dialog_padding_material = 0x7f08004a;
    	public static final int abc_dialog_padding_top_material = 0x7f08004b;
    	public static final int abc_disabled_alpha_material_dark = 0x7f08004c;
    	public static final int abc_disabled_alpha_material_light = 0x7f08004d;
    	public static final int abc_dropdownitem_icon_width = 0x7f08004e;
    	public static final int abc_dropdownitem_text_padding_left = 0x7f08004f;
    	public static final int abc_dropdownitem_text_padding_right = 0x7f080050;
    	public static final int abc_edit_text_inset_bottom_material = 0x7f080051;
    	public static final int abc_edit_text_inset_horizontal_material = 0x7f080052;
    	public static final int abc_edit_text_inset_top_material = 0x7f080053;
    	public static final int abc_floating_window_z = 0x7f080054;
    	public static final int abc_list_item_padding_horizontal_material = 0x7f080055;
    	public static final int abc_panel_menu_list_width = 0x7f080056;
    	public static final int abc_search_view_preferred_width = 0x7f080057;
    	public static final  int abc_search_view_text_min_width = 0x7f08002e;
    	public static final  int abc_switch_padding = 0x7f080036;
    	public static final int abc_text_size_body_1_material = 0x7f080058;
    	public static final int abc_text_size_body_2_material = 0x7f080059;
    	public static final int abc_text_size_button_material = 0x7f08005a;
    	public static final int abc_text_size_caption_material = 0x7f08005b;
    	public static final int abc_text_size_display_1_material = 0x7f08005c;
    	public static final int abc_text_size_display_2_material = 0x7f08005d;
    	public static final int abc_text_size_display_3_material = 0x7f08005e;
    	public static final int abc_text_size_display_4_material = 0x7f08005f;
    	public static final int abc_text_size_headline_material = 0x7f080060;
    	public static final int abc_text_size_large_material = 0x7f080061;
    	public static final int abc_text_size_medium_material = 0x7f080062;
    	public static final int abc_text_size_menu_material = 0x7f080063;
    	public static final int abc_text_size_small_material = 0x7f080064;
    	public static final int abc_text_size_subhead_material = 0x7f080065;
    	public static final  int abc_text_size_subtitle_material_toolbar = 0x7f08002b;
    	public static final int abc_text_size_title_material = 0x7f080066;
    	public static final int abc_text_size_title_material_toolbar = 0x7f08002c;
    	/**
    	 * The values from here on skip past 0x0066 to 0x00b1 and above. The gaps are not free slots
    	 * unless the packaged table agrees.
    	 */
    	public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0800b1;
    	public static final int link_preview_overlay_radius = 0x7f0800ba;
    	public static final int notification_large_icon_height = 0x7f0800c8;
    	public static final int notification_large_icon_width = 0x7f0800c9;
    	public static final  int notification_subtext_size = 0x7f0800ca;
    	public static final  int reduce_size = 0x7f080003;
    	public static final  int tag_text_size = 0x7f0800e6;
    	public static final int textsize_large = 0x7f0800f2;
    	public static final  int textsize_largex = 0x7f0800f3;
    	public static final  int textsize_normal = 0x7f0800f4;
    	public static final  int textsize_small = 0x7f0800f5;
    	public static final int textsize_superxlarge = 0x7f0800f6;
    	public static final int textsize_superxxlarge = 0x7f0800f7;
    	public static final int textsize_xlarge = 0x7f0800f8;
    	public static final int textsize_xsmall = 0x7f0800f9;
    	public static final int textsize_xxlarge = 0x7f0800fa;
    	public static final int title_max_width = 0x7f0800fb;

    	/**
    	 * All members are static, so this constructor runs only when something calls new dimen().
    	 * Any Throwable from resolving the marker class is caught, so construction does not fail
    	 * because of it.
    	 */
    	public dimen() {
    		try {
    			// Referencing the hotpatch marker class keeps this class from being pre-verified
    			Class<BreakPreverified> c = BreakPreverified.class;
    		} catch (Throwable e) {
    		}
    	}
    }

    /**
     * Each field is the int id that the Android resource table gives one drawable, for calls such as
     * Resources.getDrawable or View.setBackgroundResource. An id packs package, type and entry as
     * 0xPPTTEEEE. For example, abc_ab_share_pack_mtrl_alpha = 2130837504 = 0x7f020000, which is
     * package 0x7f, type 0x02, entry 0. Every id in this class lies between 0x7f020000 and 0x7f020759,
     * so all share the 0x7f02 prefix and are positive. None is 0, the value Android treats as no
     * resource. Each value must match the resource table packaged with the app; a number edited by
     * hand loads a different drawable or throws Resources.NotFoundException.
     */
    public static final class drawable {
        /**
         * Entries 0 to 58 (2130837504 to 2130837562) run without a gap through the abc_ names. After
         * that the ids skip values, so an id cannot be worked out from the one before it.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
        public static final int abc_btn_borderless_material = 2130837505;
        public static final int abc_btn_check_material = 2130837506;
        public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
        public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
        public static final int abc_btn_default_mtrl_shape = 2130837509;
        public static final int abc_btn_radio_material = 2130837510;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
        public static final int abc_cab_background_internal_bg = 2130837517;
        public static final int abc_cab_background_top_material = 2130837518;
        public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
        public static final int abc_dialog_material_background_dark = 2130837520;
        public static final int abc_dialog_material_background_light = 2130837521;
        public static final int abc_edit_text_material = 2130837522;
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
        public static final int abc_ic_clear_mtrl_alpha = 2130837524;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
        public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
        public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
        public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
        public static final int abc_item_background_holo_dark = 2130837535;
        public static final int abc_item_background_holo_light = 2130837536;
        public static final int abc_list_divider_mtrl_alpha = 2130837537;
        public static final int abc_list_focused_holo = 2130837538;
        public static final int abc_list_longpressed_holo = 2130837539;
        public static final int abc_list_pressed_holo_dark = 2130837540;
        public static final int abc_list_pressed_holo_light = 2130837541;
        public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
        public static final int abc_list_selector_background_transition_holo_light = 2130837543;
        public static final int abc_list_selector_disabled_holo_dark = 2130837544;
        public static final int abc_list_selector_disabled_holo_light = 2130837545;
        public static final int abc_list_selector_holo_dark = 2130837546;
        public static final int abc_list_selector_holo_light = 2130837547;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
        public static final int abc_popup_background_mtrl_mult = 2130837549;
        public static final int abc_ratingbar_full_material = 2130837550;
        public static final int abc_spinner_mtrl_am_alpha = 2130837551;
        public static final int abc_spinner_textfield_background_material = 2130837552;
        public static final int abc_switch_thumb_material = 2130837553;
        public static final int abc_switch_track_mtrl_alpha = 2130837554;
        public static final int abc_tab_indicator_material = 2130837555;
        public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
        public static final int abc_text_cursor_mtrl_alpha = 2130837557;
        public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
        public static final int abc_textfield_default_mtrl_alpha = 2130837559;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
        public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
        public static final int abc_textfield_search_material = 2130837562;
        /**
         * This is entry 61 (2130837565 - 2130837504). Entries 59 and 60 belong to no field of this
         * class.
         */
        public static final int app_icon = 2130837565;
        public static final int app_icon_small_2 = 2130837566;
        public static final int back_btn = 2130837572;
        public static final int bg_circle_like = 2130837596;
        public static final int bg_editor_say_multi_line = 2130837605;
        public static final int bg_editor_say_single_line = 2130837606;
        public static final int bg_focus_buyer = 2130837610;
        public static final int bg_grey_round_rect_frame = 2130837615;
        public static final int bg_grey_round_rect_frame_1 = 2130837616;
        public static final int bg_like = 2130837625;
        public static final int bg_like_circle = 2130837626;
        public static final int bg_like_circle_grey = 2130837627;
        public static final int bg_like_icon = 2130837628;
        public static final int bg_like_icon_un_s = 2130837629;
        public static final int bg_red_round_rect_frame = 2130837633;
        public static final int bg_stock = 2130837644;
        public static final int bg_tsj = 2130837647;
        public static final int brannan_contrast = 2130837655;
        public static final int brannan_luma = 2130837656;
        public static final int brannan_process = 2130837657;
        public static final int brannan_screen = 2130837658;
        public static final int btn_blue_bottom_disable = 2130837664;
        public static final int btn_blue_bottom_normal = 2130837665;
        public static final int btn_blue_bottom_pressed = 2130837666;
        public static final int btn_blue_bottom_selector = 2130837667;
        public static final int btn_close_white = 2130837673;
        public static final int btn_crop_operator = 2130837674;
        public static final int btn_crop_pressed = 2130837675;
        public static final int btn_gray_bottom_disable = 2130837676;
        public static final int btn_gray_bottom_normal = 2130837677;
        public static final int btn_gray_bottom_pressed = 2130837678;
        public static final int btn_gray_bottom_selector = 2130837679;
        public static final int btn_like = 2130837680;
        public static final int btn_share_edit = 2130837685;
        public static final int btn_unlike = 2130837689;
        public static final int buyer_search_icon = 2130837691;
        public static final int camera_crop_height = 2130837693;
        public static final int camera_crop_width = 2130837694;
        public static final int cccc = 2130837700;
        public static final int chat_location_noraml = 2130837701;
        public static final int chat_location_pressed = 2130837702;
        public static final int chat_location_selector = 2130837703;
        public static final int check_mark = 2130837719;
        public static final int cleam = 2130837725;
        public static final int close_btn_bg = 2130837726;
        public static final int color_button_background = 2130837727;
        public static final int color_picker_advanced_select_handle = 2130837728;
        public static final int color_picker_border = 2130837729;
        public static final int common_tab_bg = 2130837731;
        public static final int constellation_share_bg = 2130837732;
        public static final int contact_btn_bg = 2130837733;
        public static final int cpb_background = 2130837736;

        /**
         * Ids 2130839380 to 2130839385 continue on from zoe (2130839379), the last name in
         * alphabetical order. This field, light_gray, notification_template_icon_bg, transparent,
         * transparent_f5 and white therefore carry ids above every other field. Sorting by name does
         * not sort by id.
         */
        public static final int dd = 2130839380;
        public static final int default_avatar = 2130837755;
        public static final int default_img_bg = 2130837761;
        public static final int detail_goods_presale_rule_close_icon = 2130837769;
        public static final int detail_share_model_desc_ly_bg = 2130837770;
        public static final int detail_share_model_image_ly_bg = 2130837771;
        public static final int detail_share_model_lifestyle_bg = 2130837772;
        public static final int dialog_button1 = 2130837773;
        public static final int dialog_button1_selected = 2130837774;
        public static final int dialog_button1_selector = 2130837775;
        public static final int dialog_button2 = 2130837776;
        public static final int dialog_button2_selected = 2130837777;
        public static final int dialog_button2_selector = 2130837778;
        public static final int dialog_top = 2130837779;
        public static final int double12_banner = 2130837781;
        public static final int dropdown_popup_background = 2130837784;
        public static final int dropdown_popup_background_down = 2130837785;
        public static final int dropdown_popup_background_up = 2130837786;
        public static final int dy_dialog_positive_btn_bg = 2130837788;
        public static final int dy_dialog_positive_btn_bg_disabled = 2130837789;
        public static final int dy_dialog_positive_btn_bg_normal = 2130837790;
        public static final int dy_dialog_positive_btn_bg_pressed = 2130837791;
        public static final int dy_loadfail = 2130837792;
        public static final int earlybird_blowout = 2130837793;
        public static final int earlybird_curves = 2130837794;
        public static final int earlybird_map = 2130837795;
        public static final int earlybird_overlay_map = 2130837796;
        public static final int et_rec_bg = 2130837838;
        public static final int fan_ani_view = 2130837842;
        public static final int food_share_model_image_ly_bg = 2130837875;
        public static final int food_share_model_lifestyle_bg = 2130837876;
        public static final int goods_share_321price_corner_bg = 2130837883;
        public static final int goods_share_model_bottom_corner = 2130837884;
        public static final int goods_share_model_ly_bg = 2130837885;
        public static final int goods_share_model_mogulogo = 2130837886;
        public static final int goods_share_model_top_corner_bg = 2130837887;
        public static final int goods_share_price_corner_bg = 2130837888;
        public static final int goods_shop_logo_border = 2130837889;
        public static final int home_logo = 2130837902;
        public static final int hot_tag_text_bg = 2130837906;
        public static final int ic_comment = 2130837923;
        public static final int ic_menu_share_holo_light = 2130837966;
        public static final int ic_rotate_left = 2130838001;
        public static final int ic_rotate_right = 2130838002;
        public static final int ic_search = 2130838003;
        public static final int icon_brand = 2130838036;
        public static final int icon_buyer_dynamic_like = 2130838044;
        public static final int icon_buyer_un = 2130838050;
        public static final int icon_byuer_share = 2130838055;
        public static final int icon_cb_s = 2130838061;
        public static final int icon_comment_gery = 2130838073;
        public static final int icon_comment_shareorder = 2130838076;
        public static final int icon_delete_gray = 2130838090;
        public static final int icon_focused_buyer = 2130838100;
        public static final int icon_followed_new = 2130838106;
        public static final int icon_like_gery = 2130838123;
        public static final int icon_like_shareorder = 2130838130;
        public static final int icon_liked = 2130838135;
        public static final int icon_location = 2130838139;
        public static final int icon_logo = 2130838145;
        public static final int icon_logo_shareorder = 2130838146;
        public static final int icon_lvnomore = 2130838147;
        public static final int icon_marka = 2130838149;
        public static final int icon_new_home_like = 2130838160;
        public static final int icon_new_home_unlike = 2130838162;
        public static final int icon_notification = 2130838166;
        public static final int icon_seacher_red = 2130838192;
        public static final int icon_share_comment = 2130838215;
        public static final int icon_share_like = 2130838220;
        public static final int icon_share_logo = 2130838221;
        public static final int icon_ship_axd = 2130838231;
        public static final int icon_ship_bsc = 2130838232;
        public static final int icon_ship_gnxh = 2130838233;
        public static final int icon_ship_hwpy = 2130838234;
        public static final int icon_ship_hwzy = 2130838235;
        public static final int icon_stock_s = 2130838252;
        public static final int icon_stock_u = 2130838254;
        public static final int icon_unfocus_buyer = 2130838259;
        public static final int icon_unfollow_new = 2130838260;
        public static final int icon_unlike = 2130838262;
        public static final int icon_watermark = 2130838269;
        public static final int im_add_memeber_load_more = 2130838280;
        public static final int im_add_photo_press_btn = 2130838281;
        public static final int im_album_arrow = 2130838282;
        public static final int im_album_img_select_nor = 2130838283;
        public static final int im_album_img_selected = 2130838284;
        public static final int im_audio_close_icon = 2130838285;
        public static final int im_audio_handset_mode = 2130838286;
        public static final int im_back_btn = 2130838287;
        public static final int im_background_tab = 2130838288;
        public static final int im_bg_popup_left_nomal = 2130838289;
        public static final int im_bg_popup_left_pressed = 2130838290;
        public static final int im_bg_popup_normal = 2130838291;
        public static final int im_bg_popup_pressed = 2130838292;
        public static final int im_bg_popup_right_nomal = 2130838293;
        public static final int im_bg_popup_right_pressed = 2130838294;
        public static final int im_border_aaa = 2130838295;
        public static final int im_chatting_biaoqing_btn_normal = 2130838296;
        public static final int im_chatting_biaoqing_btn_press = 2130838297;
        public static final int im_chk_bk_group_notification = 2130838298;
        public static final int im_clock_icon = 2130838299;
        public static final int im_contact_create_group = 2130838300;
        public static final int im_contact_group_manager = 2130838301;
        public static final int im_contact_item_bk = 2130838302;
        public static final int im_contact_item_bk_default = 2130838303;
        public static final int im_contact_item_bk_selected = 2130838304;
        public static final int im_contact_menu_bg = 2130838305;
        public static final int im_contact_menu_btn = 2130838306;
        public static final int im_contact_menu_item_bk = 2130838307;
        public static final int im_contact_notice_community_flag = 2130838308;
        public static final int im_contact_notice_notice_flag = 2130838309;
        public static final int im_contact_notice_notify_bg = 2130838310;
        public static final int im_contact_search_friend = 2130838311;
        public static final int im_contact_shop_icon = 2130838312;
        public static final int im_coupon_bg = 2130838313;
        public static final int im_coupon_btn = 2130838314;
        public static final int im_coupon_close_img = 2130838315;
        public static final int im_coupon_progress1 = 2130838316;
        public static final int im_coupon_progress2 = 2130838317;
        public static final int im_coupon_progress3 = 2130838318;
        public static final int im_coupon_progressbar = 2130838319;
        public static final int im_csprompt_item_bk_shap = 2130838320;
        public static final int im_default_album_grid_image = 2130838321;
        public static final int im_default_dot_down = 2130838322;
        public static final int im_default_dot_up = 2130838323;
        public static final int im_default_emo_dots = 2130838324;
        public static final int im_default_image = 2130838325;
        public static final int im_default_message_error_image = 2130838326;
        public static final int im_default_message_image = 2130838327;
        public static final int im_default_user_portrait_corner = 2130838328;
        public static final int im_detail_like_icon_grey = 2130838329;
        public static final int im_detail_like_icon_red = 2130838330;
        public static final int im_dialog_bg = 2130838331;
        public static final int im_dialog_icon_warn = 2130838332;
        public static final int im_dialog_navigative_btn_bg_normal = 2130838333;
        public static final int im_dialog_navigative_btn_bg_pressed = 2130838334;
        public static final int im_dialog_negative_btn_bg = 2130838335;
        public static final int im_dialog_positive_btn_bg = 2130838336;
        public static final int im_dialog_positive_btn_bg_normal = 2130838337;
        public static final int im_dialog_positive_btn_bg_pressed = 2130838338;
        public static final int im_drop_down_list_arrow = 2130838339;
        /**
         * The im_e fields follow string order, not numeric order: im_e10 (2130838342) comes before
         * im_e2 (2130838352). im_e0 + n is right only for n = 0 and 1. For example, im_e0 + 2 is
         * im_e10 and im_e0 + 45 is im_e9. Code that picks one of these by number has to go through the
         * names.
         */
        public static final int im_e0 = 2130838340;
        public static final int im_e1 = 2130838341;
        public static final int im_e10 = 2130838342;
        public static final int im_e11 = 2130838343;
        public static final int im_e12 = 2130838344;
        public static final int im_e13 = 2130838345;
        public static final int im_e14 = 2130838346;
        public static final int im_e15 = 2130838347;
        public static final int im_e16 = 2130838348;
        public static final int im_e17 = 2130838349;
        public static final int im_e18 = 2130838350;
        public static final int im_e19 = 2130838351;
        public static final int im_e2 = 2130838352;
        public static final int im_e20 = 2130838353;
        public static final int im_e21 = 2130838354;
        public static final int im_e22 = 2130838355;
        public static final int im_e23 = 2130838356;
        public static final int im_e24 = 2130838357;
        public static final int im_e25 = 2130838358;
        public static final int im_e26 = 2130838359;
        public static final int im_e27 = 2130838360;
        public static final int im_e28 = 2130838361;
        public static final int im_e29 = 2130838362;
        public static final int im_e3 = 2130838363;
        public static final int im_e30 = 2130838364;
        public static final int im_e31 = 2130838365;
        public static final int im_e32 = 2130838366;
        public static final int im_e33 = 2130838367;
        public static final int im_e34 = 2130838368;
        public static final int im_e35 = 2130838369;
        public static final int im_e36 = 2130838370;
        public static final int im_e37 = 2130838371;
        public static final int im_e38 = 2130838372;
        public static final int im_e39 = 2130838373;
        public static final int im_e4 = 2130838374;
        public static final int im_e40 = 2130838375;
        public static final int im_e41 = 2130838376;
        public static final int im_e42 = 2130838377;
        public static final int im_e43 = 2130838378;
        public static final int im_e44 = 2130838379;
        public static final int im_e45 = 2130838380;
        public static final int im_e5 = 2130838381;
        public static final int im_e6 = 2130838382;
        public static final int im_e7 = 2130838383;
        public static final int im_e8 = 2130838384;
        public static final int im_e9 = 2130838385;
        public static final int im_emoji_item_selector = 2130838386;
        public static final int im_empty = 2130838387;
        public static final int im_empty_group_icon = 2130838388;
        public static final int im_empty_no_contact_icon = 2130838389;
        public static final int im_evaluation_btn_bg = 2130838390;
        public static final int im_evaluation_item_bk = 2130838391;
        public static final int im_evaluation_sel_star = 2130838392;
        public static final int im_evaluation_unsel_star = 2130838393;
        public static final int im_evalution_score_bk = 2130838394;
        public static final int im_fan_ani_view = 2130838395;
        public static final int im_goods_message_price_bg = 2130838396;
        public static final int im_goods_title_bg = 2130838397;
        public static final int im_group_avatar_bk = 2130838398;
        public static final int im_group_chk = 2130838399;
        public static final int im_group_detail_admin_bg = 2130838400;
        public static final int im_group_goods_default_image = 2130838401;
        public static final int im_group_manager_role_bg_chat = 2130838402;
        public static final int im_group_member_count = 2130838403;
        public static final int im_group_new_member_accept_img = 2130838404;
        public static final int im_group_new_member_accepted_img = 2130838405;
        public static final int im_group_qrcode_img = 2130838406;
        public static final int im_group_round_rect_bg = 2130838407;
        public static final int im_group_tag_cancel = 2130838408;
        public static final int im_group_tag_item_bg = 2130838409;
        public static final int im_group_title_bg = 2130838410;
        public static final int im_group_unchk = 2130838411;
        public static final int im_image_loading = 2130838412;
        public static final int im_image_progressbar = 2130838413;
        public static final int im_index_dot = 2130838414;
        public static final int im_item_selector = 2130838415;
        public static final int im_like_icon_grey = 2130838416;
        public static final int im_list_chk = 2130838417;
        public static final int im_list_chk_pic = 2130838418;
        public static final int im_list_expand_pic = 2130838419;
        public static final int im_list_shrink_pic = 2130838420;
        public static final int im_list_unchk_pic = 2130838421;
        public static final int im_maybe_send = 2130838422;
        public static final int im_message_cursor = 2130838423;
        public static final int im_message_item_btn_bk = 2130838424;
        public static final int im_message_item_btn_disabled_bk = 2130838425;
        public static final int im_message_item_unable_btn_bk = 2130838426;
        public static final int im_message_mine_conpon_bg = 2130838427;
        public static final int im_message_notify_double = 2130838428;
        public static final int im_message_notify_no_disturb = 2130838429;
        public static final int im_message_notify_single = 2130838430;
        public static final int im_message_other_coupon_bg = 2130838431;
        public static final int im_message_send_status = 2130838432;
        public static final int im_message_sensitive_bg = 2130838433;
        public static final int im_message_setting = 2130838434;
        public static final int im_message_setting_divide = 2130838435;
        public static final int im_message_setting_item_selector = 2130838436;
        public static final int im_message_setting_order_item_bg = 2130838437;
        public static final int im_message_shop_icon = 2130838438;
        public static final int im_message_shop_icon_bg = 2130838439;
        public static final int im_message_text_bk = 2130838440;
        public static final int im_message_title_time_bg = 2130838441;
        public static final int im_message_top_bk = 2130838442;
        public static final int im_message_top_left = 2130838443;
        public static final int im_mine_bubble_bg = 2130838444;
        public static final int im_mine_goods_image_left = 2130838445;
        public static final int im_mine_goods_image_right = 2130838446;
        public static final int im_mine_image_bk = 2130838447;
        public static final int im_mine_image_horizontal_bk = 2130838448;
        public static final int im_mine_image_vertical_bk = 2130838449;
        public static final int im_mine_item_bg = 2130838450;
        public static final int im_mine_item_bg_normal = 2130838451;
        public static final int im_mine_item_bg_pressed = 2130838452;
        public static final int im_msg_tip = 2130838453;
        public static final int im_my_release_like_send = 2130838454;
        public static final int im_new_goods_item_arrow = 2130838455;
        public static final int im_new_goods_message_item_bk = 2130838456;
        public static final int im_new_message_tip_bk = 2130838457;
        public static final int im_no_disturb_image = 2130838458;
        public static final int im_order_mesage_bg = 2130838459;
        public static final int im_other_bubble_bg = 2130838460;
        public static final int im_other_goods_image_left = 2130838461;
        public static final int im_other_goods_image_right = 2130838462;
        public static final int im_other_image_bk = 2130838463;
        public static final int im_other_image_horizontal_bk = 2130838464;
        public static final int im_other_image_vertical_bk = 2130838465;
        public static final int im_other_item_bg = 2130838466;
        public static final int im_other_item_bg_normal = 2130838467;
        public static final int im_other_item_bg_pressed = 2130838468;
        public static final int im_panel_voice_forward = 2130838469;
        public static final int im_pannel_bk = 2130838470;
        public static final int im_pannel_btn_voiceforward_normal = 2130838471;
        public static final int im_pannel_btn_voiceforward_pressed = 2130838472;
        /**
         * The two-digit suffixes make string order match numeric order, so frames 00 to 09 are
         * contiguous: im_progress_loading_nn = 2130838473 + nn. For example, 05 gives 2130838478.
         */
        public static final int im_progress_loading_00 = 2130838473;
        public static final int im_progress_loading_01 = 2130838474;
        public static final int im_progress_loading_02 = 2130838475;
        public static final int im_progress_loading_03 = 2130838476;
        public static final int im_progress_loading_04 = 2130838477;
        public static final int im_progress_loading_05 = 2130838478;
        public static final int im_progress_loading_06 = 2130838479;
        public static final int im_progress_loading_07 = 2130838480;
        public static final int im_progress_loading_08 = 2130838481;
        public static final int im_progress_loading_09 = 2130838482;
        public static final int im_progressbar = 2130838483;
        public static final int im_quit_group_btn = 2130838484;
        public static final int im_rating_bar = 2130838485;
        public static final int im_search_clear_pic = 2130838486;
        public static final int im_search_edt_bar = 2130838487;
        public static final int im_search_edt_bk = 2130838488;
        public static final int im_send_goods = 2130838489;
        public static final int im_send_goods_item_bk = 2130838490;
        public static final int im_send_goods_item_bk_default = 2130838491;
        public static final int im_send_group_inv_btn = 2130838492;
        public static final int im_send_join_group_item_bk = 2130838493;
        public static final int im_send_like_goods = 2130838494;
        public static final int im_send_message_btn_bg = 2130838495;
        public static final int im_share_download = 2130838496;
        public static final int im_share_other = 2130838497;
        public static final int im_share_pengyouquan = 2130838498;
        public static final int im_share_weixin = 2130838499;
        public static final int im_share_xinlang = 2130838500;
        public static final int im_shoppingcart_btn = 2130838501;
        public static final int im_show_add_photo_btn = 2130838502;
        public static final int im_show_addphoto_btn = 2130838503;
        public static final int im_show_emo_btn = 2130838504;
        public static final int im_show_keyboard_btn = 2130838505;
        public static final int im_show_voice_btn = 2130838506;
        public static final int im_social_notify_dot = 2130838507;
        /**
         * Levels 01 to 07 are contiguous from 2130838508, so level n = 2130838507 + n for n from 1 to
         * 7. Level 0 would land on im_social_notify_dot (2130838507), and level 8 on
         * im_sound_volume_cancel_bk.
         */
        public static final int im_sound_volume_01 = 2130838508;
        public static final int im_sound_volume_02 = 2130838509;
        public static final int im_sound_volume_03 = 2130838510;
        public static final int im_sound_volume_04 = 2130838511;
        public static final int im_sound_volume_05 = 2130838512;
        public static final int im_sound_volume_06 = 2130838513;
        public static final int im_sound_volume_07 = 2130838514;
        public static final int im_sound_volume_cancel_bk = 2130838515;
        public static final int im_sound_volume_default_bk = 2130838516;
        public static final int im_sound_volume_short_tip_bk = 2130838517;
        public static final int im_speeker_tip_bg = 2130838518;
        public static final int im_switch_to_keyboard_btn = 2130838519;
        public static final int im_switch_to_keyboard_pressed_btn = 2130838520;
        public static final int im_take_camera_btn_bg = 2130838521;
        public static final int im_take_photo_btn_bg = 2130838522;
        public static final int im_text_while = 2130838523;
        public static final int im_to_all_message_image = 2130838524;
        public static final int im_unfan_ani_view = 2130838525;
        public static final int im_voice_btn_btn = 2130838526;
        public static final int im_voice_node_mine = 2130838527;
        /**
         * Frames 001 to 003 follow im_voice_node_mine (2130838527) directly, so frame k = 2130838527 +
         * k. The "other" frames follow im_voice_node_other (2130838531) the same way.
         */
        public static final int im_voice_node_mine_playing001 = 2130838528;
        public static final int im_voice_node_mine_playing002 = 2130838529;
        public static final int im_voice_node_mine_playing003 = 2130838530;
        public static final int im_voice_node_other = 2130838531;
        public static final int im_voice_node_other_playing001 = 2130838532;
        public static final int im_voice_node_other_playing002 = 2130838533;
        public static final int im_voice_node_other_playing003 = 2130838534;
        public static final int im_voice_play_mine = 2130838535;
        public static final int im_voice_play_other = 2130838536;
        public static final int im_voice_press_btn = 2130838537;
        /**
         * This is a blank final. The static block has to assign it exactly once, or the class does not
         * compile.
         */
        public static final int img_guide_1;
        public static final int img_guide_2;
        public static final int img_guide_3;
        public static final int img_guide_4;
        public static final int img_guide_btn = 2130838571;
        public static final int img_guide_logo = 2130838572;
        public static final int img_welcom_animationbg = 2130838573;
        /**
         * This is also a blank final. Its value, 2130838574, falls between img_welcom_animationbg
         * (2130838573) and img_welcom_rotation (2130838575).
         */
        public static final int img_welcom_bg_new;
        public static final int img_welcom_rotation = 2130838575;
        public static final int in1977_map = 2130838576;
        public static final int indicator_autocrop = 2130838577;
        public static final int inkwell_map = 2130838580;
        public static final int label_tsj = 2130838591;
        public static final int layer_collection_like = 2130838593;
        public static final int layer_find = 2130838595;
        public static final int layer_float = 2130838596;
        /**
         * Levels 1 to 4 are contiguous, so layer_level_n = 2130838596 + n. Level 0 would land on
         * layer_float.
         */
        public static final int layer_level_1 = 2130838597;
        public static final int layer_level_2 = 2130838598;
        public static final int layer_level_3 = 2130838599;
        public static final int layer_level_4 = 2130838600;
        public static final int layer_line_left = 2130838601;
        public static final int layer_line_right = 2130838602;
        public static final int layer_line_right3 = 2130838604;
        public static final int layer_mine = 2130838605;
        public static final int layer_share_add = 2130838607;
        public static final int layer_share_focus = 2130838608;
        public static final int layer_share_like = 2130838609;
        public static final int level_diamond = 2130838610;
        public static final int level_goldencrown = 2130838611;
        public static final int level_heart = 2130838612;
        public static final int level_silvercrown = 2130838613;
        public static final int light_gray = 2130839381;
        public static final int lightly_tag_bg_flipped = 2130838628;
        public static final int lightly_tag_bg_normal = 2130838629;
        public static final int lightly_tag_brand_icon = 2130838630;
        public static final int lightly_tag_people_icon = 2130838631;
        public static final int lightly_tag_scale_dot = 2130838632;
        public static final int lightly_tag_spread_dot = 2130838633;
        public static final int loading_red = 2130838641;
        public static final int loading_red_progressbar = 2130838642;
        public static final int location_msg = 2130838643;
        public static final int memorial_share_model_image_ly_bg = 2130838647;
        public static final int memorial_share_model_text_ly_bg = 2130838648;
        public static final int memorial_share_qrcode_ly_bg = 2130838649;
        public static final int mg_loading = 2130838652;
        public static final int mg_share_cancel_bg = 2130838653;
        public static final int mine_favor_empty = 2130838685;
        public static final int mine_share_order_list_empty = 2130838692;
        public static final int mine_voucher_empty = 2130838694;
        public static final int mm_title_back = 2130838698;
        public static final int negative_btn_bg = 2130838702;
        public static final int negative_btn_bg_disabled = 2130838703;
        public static final int negative_btn_bg_normal = 2130838704;
        public static final int negative_btn_bg_pressed = 2130838705;
        public static final int notification_template_icon_bg = 2130839382;
        public static final int num_picker_decr = 2130838707;
        public static final int num_picker_decrement = 2130838708;
        public static final int num_picker_decrement_dis = 2130838709;
        public static final int num_picker_decrement_s = 2130838710;
        public static final int num_picker_frame_left = 2130838711;
        public static final int num_picker_frame_mid = 2130838712;
        public static final int num_picker_frame_right = 2130838713;
        public static final int num_picker_incr = 2130838714;
        public static final int num_picker_increment = 2130838715;
        public static final int num_picker_increment_dis = 2130838716;
        public static final int num_picker_increment_s = 2130838717;
        public static final int ondemand_overlay = 2130838718;
        public static final int orderlist_empty = 2130838725;
        public static final int overlay_map = 2130838726;
        public static final int pay_result_alert = 2130838778;
        public static final int paysdk_tsj_progress_drawable = 2130838803;
        public static final int pink_color = 2130838886;
        public static final int point_select = 2130838894;
        public static final int point_unselect = 2130838895;
        public static final int pop_cancel = 2130838897;
        public static final int pop_community_upgrade_close = 2130838898;
        public static final int pop_community_upgrade_show = 2130838899;
        public static final int pop_share_tab_bg = 2130838903;
        public static final int positive_btn_bg = 2130838904;
        public static final int positive_btn_bg_disabled = 2130838905;
        public static final int positive_btn_bg_normal = 2130838906;
        public static final int positive_btn_bg_pressed = 2130838907;
        public static final int progress_tsj = 2130838908;
        public static final int push = 2130838910;
        public static final int qrcode_share_logo = 2130838911;
        public static final int qrcode_share_xd_logo = 2130838912;
        public static final int red_circle = 2130838931;
        public static final int red_color = 2130838932;
        public static final int rise_map = 2130838938;
        public static final int rookiecam_mild = 2130838939;
        public static final int sdk_amaro_map = 2130838941;
        public static final int sdk_blackboard_1024 = 2130838942;
        public static final int sdk_brannan_blowout = 2130838943;
        public static final int seacher_empty = 2130838944;
        public static final int search_icon = 2130838946;
        public static final int search_icon_red = 2130838947;
        public static final int selector_btn_guide = 2130838957;
        public static final int selector_crop_button = 2130838966;
        public static final int selector_indicator = 2130838977;
        public static final int selector_indicator_white_red = 2130838979;
        public static final int selector_red_button = 2130838984;
        public static final int selector_sku_button = 2130838997;
        public static final int selector_sku_tv = 2130838998;
        public static final int shap_guide_btn = 2130839059;
        public static final int shap_guide_btn_press = 2130839060;
        public static final int shap_lv_search_bg_white = 2130839074;
        public static final int shap_red_button_enable = 2130839082;
        public static final int shap_red_button_unselected = 2130839089;
        public static final int shap_red_button_white_unselected = 2130839091;
        public static final int shap_red_circle = 2130839092;
        public static final int shap_share_lable_bg = 2130839098;
        public static final int shap_white_button_selected = 2130839113;
        public static final int shape_dashed_line = 2130839124;
        public static final int shape_search_et_bg = 2130839134;
        public static final int shape_toast_bg = 2130839144;
        public static final int shape_top_progressdialog = 2130839145;
        public static final int shape_toplist_bg = 2130839146;
        public static final int share_copy_bg = 2130839148;
        public static final int share_facebook_bg = 2130839149;
        public static final int share_friend_bg = 2130839150;
        public static final int share_icon = 2130839151;
        public static final int share_im_bg = 2130839152;
        public static final int share_life_detail_avatar_bg = 2130839153;
        public static final int share_life_food_avatar_bg = 2130839154;
        public static final int share_logo_1212 = 2130839155;
        public static final int share_logo_321 = 2130839156;
        public static final int share_logo_icon = 2130839157;
        public static final int share_logo_ordinary = 2130839158;
        public static final int share_memorial_bg = 2130839159;
        public static final int share_memorial_logo = 2130839160;
        public static final int share_model_close_btn = 2130839161;
        public static final int share_model_load_image_failed = 2130839162;
        public static final int share_note_avatar_bg = 2130839163;
        public static final int share_note_content_bg = 2130839164;
        public static final int share_note_default_avatar = 2130839165;
        public static final int share_note_logo = 2130839166;
        public static final int share_note_top_bg = 2130839167;
        public static final int share_pinterest_bg = 2130839168;
        public static final int share_pricelogo321 = 2130839169;
        public static final int share_punch_card_avatar_bg = 2130839170;
        public static final int share_punch_card_bg_blue_line = 2130839171;
        public static final int share_punch_card_bg_green_line = 2130839172;
        public static final int share_punch_card_bg_orange_line = 2130839173;
        public static final int share_punch_card_bg_yellow_line = 2130839174;
        public static final int share_punch_card_blue_bg = 2130839175;
        public static final int share_punch_card_bottom_bg = 2130839176;
        public static final int share_punch_card_content_bg = 2130839177;
        public static final int share_punch_card_count_blue_bg = 2130839178;
        public static final int share_punch_card_count_green_bg = 2130839179;
        public static final int share_punch_card_count_orange_bg = 2130839180;
        public static final int share_punch_card_count_yellow_bg = 2130839181;
        public static final int share_punch_card_curve = 2130839182;
        public static final int share_punch_card_green_bg = 2130839183;
        public static final int share_punch_card_line = 2130839184;
        public static final int share_punch_card_logo = 2130839185;
        public static final int share_punch_card_orange_bg = 2130839186;
        public static final int share_punch_card_qr_code_logo = 2130839187;
        public static final int share_punch_card_yellow_bg = 2130839188;
        public static final int share_qq_bg = 2130839189;
        public static final int share_qrcode_bg = 2130839190;
        public static final int share_qrcode_icon = 2130839191;
        public static final int share_qzone_bg = 2130839192;
        public static final int share_save_bg = 2130839193;
        public static final int share_save_to_local = 2130839194;
        public static final int share_shadow = 2130839195;
        public static final int share_sina_bg = 2130839196;
        public static final int share_twitter_bg = 2130839197;
        public static final int share_user_default_bg = 2130839198;
        public static final int share_wechat_bg = 2130839199;
        public static final int share_xd_icon = 2130839200;
        public static final int share_xiaodian_icon = 2130839201;
        public static final int sharp_indicator_n = 2130839204;
        public static final int sharp_indicator_s_white = 2130839206;
        public static final int sharp_white_bg = 2130839208;
        public static final int sharp_white_bg_corner = 2130839209;
        public static final int sharp_white_bg_f5 = 2130839210;
        public static final int shop_share_avatar_rect = 2130839213;
        public static final int shop_share_goods_image_bg = 2130839214;
        public static final int shop_share_model_bg = 2130839215;
        public static final int sierra_map = 2130839218;
        public static final int sierra_vignette = 2130839219;
        public static final int slidetab_bg_press = 2130839223;
        public static final int sticker_btn_hflip = 2130839234;
        public static final int title_bg = 2130839296;
        public static final int toast_bg = 2130839297;
        public static final int toaster_color_shift = 2130839298;
        public static final int toaster_curves = 2130839299;
        public static final int toaster_metal = 2130839300;
        public static final int toaster_overlay_map_warm = 2130839301;
        public static final int toaster_soft_light = 2130839302;
        public static final int top_back_red = 2130839304;
        public static final int top_cart_red = 2130839306;
        public static final int top_share_red = 2130839310;
        public static final int transform_btn_bg = 2130839315;
        public static final int transparent = 2130839383;
        public static final int transparent_f5 = 2130839384;
        public static final int travel = 2130839326;
        public static final int unfan_ani_view = 2130839333;
        public static final int user_share_model_avatar_bg = 2130839340;
        public static final int user_share_model_desc_bg = 2130839341;
        public static final int user_share_model_desc_ly_bg = 2130839342;
        public static final int user_share_model_qrcode_center_img = 2130839343;
        public static final int verify_checkmark = 2130839344;
        public static final int video_bg_bar = 2130839345;
        public static final int video_thumb_bar = 2130839346;
        public static final int vignette_map = 2130839347;
        public static final int vpi__tab_indicator = 2130839366;
        public static final int vpi__tab_selected_focused_holo = 2130839367;
        public static final int vpi__tab_selected_holo = 2130839368;
        public static final int vpi__tab_selected_pressed_holo = 2130839369;
        public static final int vpi__tab_unselected_focused_holo = 2130839370;
        public static final int vpi__tab_unselected_holo = 2130839371;
        public static final int vpi__tab_unselected_pressed_holo = 2130839372;
        public static final int wheel_bg = 2130839373;
        public static final int wheel_val = 2130839374;
        public static final int white_circle = 2130839375;
        public static final int xpro_map = 2130839378;
        public static final int zoe = 2130839379;
        /**
         * White sorts before zoe by name, yet it is declared last and has the highest id here:
         * 2130839385 = 0x7f020759, entry 1881.
         */
        public static final int white = 2130839385;

        // Assigned here rather than inline so these ids are not compile-time constants
        static {
            // The fields that have initializers are compile-time constants. javac copies their numbers
            // into every class that uses them, so a changed value in this file reaches that code only
            // once it is recompiled. These five are read from this class at run time instead. The four
            // guide ids run 2130838567 to 2130838570, so img_guide_n = 2130838566 + n, and
            // img_guide_btn (2130838571) follows them.
            img_guide_1 = 2130838567;
            img_guide_2 = 2130838568;
            img_guide_3 = 2130838569;
            img_guide_4 = 2130838570;
            img_welcom_bg_new = 2130838574;
        }

        /**
         * Instances hold no state, since every id is a static field.
         */
        public drawable() {
            // References a class from another dex so the hotpatch loader can replace this class
            try {
                // Any Throwable from this reference is caught and dropped, so construction never fails
                // here. The local is never read.
                Class<BreakPreverified> preverifyClass = BreakPreverified.class;
            } catch (Throwable e) {}
        }
    }

    /**
     * Holds the int identifiers for view and resource ids. Each value packs three parts as 0xPPTTEEEE:
     * a package byte, a type byte and a 16-bit entry index. For MGDialogContent, 0x7f0e06b2 splits
     * into package 0x7f, type 0x0e and entry 0x06b2, which is 1714. Every value here shares the 0x7f0e
     * prefix, so only the low 16 bits tell two ids apart. The class is final and every field is
     * static, so there is nothing to subclass and an instance carries no state.
     */
    public static final class id
    {

    	/**
    	 * A field written with an initializer is a compile-time constant, so Java copies its value
    	 * into every class that reads it. Changing one of these numbers means recompiling those
    	 * readers too, or they keep the old value. Because the package byte is 0x7f, the top bit of
    	 * the int stays clear and every id is a positive int. For example, 0x7f0e0000 is 127 *
    	 * 16777216 + 14 * 65536 = 2131623936.
    	 */
    	public final static int MGDialogContent = 0x7f0e06b2;
    	/**
    	 * Values must stay distinct. Two names holding one number would be interchangeable at every
    	 * place they are used, and nothing in this class would report it.
    	 */
    	public final static int action = 0x7f0e0496;
    	public final static int action0 = 0x7f0e094f;
    	public final static int action_bar = 0x7f0e006e;
    	/**
    	 * This field uses entry 0x0000, the lowest index. The highest is select_action_menu_web_search
    	 * at 0x0b4d, which is 2893, so all entries fit well inside the 16 bits the format allows.
    	 */
    	public final static int action_bar_activity_content = 0x7f0e0000;
    	public final static int action_bar_container = 0x7f0e006d;
    	public final static int action_bar_root = 0x7f0e0069;
    	public final static int action_bar_spinner = 0x7f0e0001;
    	public final static int action_bar_subtitle = 0x7f0e0052;
    	public final static int action_bar_title = 0x7f0e0051;
    	public final static int action_context_bar = 0x7f0e006f;
    	public final static int action_divider = 0x7f0e0953;
    	public final static int action_menu_divider = 0x7f0e0002;
    	public final static int action_menu_presenter = 0x7f0e0003;
    	public final static int action_mode_bar = 0x7f0e006b;
    	public final static int action_mode_bar_stub = 0x7f0e006a;
    	public final static int action_mode_close_button = 0x7f0e0053;
    	public final static int activity_chooser_view_content = 0x7f0e0054;
    	public final static int add_others_panel = 0x7f0e05f3;
    	public final static int add_others_panel_1 = 0x7f0e05f4;
    	public final static int add_others_panel_2 = 0x7f0e05fa;
    	public final static int alertTitle = 0x7f0e005e;
    	/**
    	 * Names such as always, never, ifRoom and withText are ids in the same 0x7f0e space as the
    	 * view ids around them. The number records only which entry they hold, not what they mean.
    	 */
    	public final static int always = 0x7f0e0040;
    	public final static int ampm = 0x7f0e0923;
    	public final static int anchor_sales = 0x7f0e085d;
    	public final static int app_logo = 0x7f0e0705;
    	public final static int app_logo_province = 0x7f0e0706;
    	public final static int app_name = 0x7f0e0707;
    	public final static int app_name_title = 0x7f0e0704;
    	public final static int app_need_size = 0x7f0e070a;
    	public final static int app_progress = 0x7f0e070b;
    	public final static int app_size = 0x7f0e0709;
    	public final static int app_version = 0x7f0e0708;
    	public final static int audio_anim_view = 0x7f0e06bc;
    	public final static int audio_duration = 0x7f0e06be;
    	public final static int audio_file_unfound = 0x7f0e06bd;
    	public final static int auto_scroll_banner = 0x7f0e0ac3;
    	public final static int auto_scroll_view_indicator = 0x7f0e0ac4;
    	public final static int avatar = 0x7f0e02cc;
    	public final static int avatar_layout = 0x7f0e0653;
    	public final static int avatar_ly = 0x7f0e0873;
    	public final static int back_btn = 0x7f0e05db;
    	public final static int baseInfo = 0x7f0e0872;
    	public final static int base_layout_title = 0x7f0e0232;
    	public final static int base_layout_title_divider = 0x7f0e0233;
    	public final static int base_ly_act_layout = 0x7f0e0231;
    	public final static int beginning = 0x7f0e0038;
    	public final static int bg_base_info = 0x7f0e0870;
    	public final static int bmapView = 0x7f0e0088;
    	public final static int body = 0x7f0e0234;
    	public final static int bottom = 0x7f0e004a;
    	public final static int bottomContainer = 0x7f0e06b4;
    	public final static int bottom_layout = 0x7f0e01e5;
    	public final static int bottom_ly = 0x7f0e0657;
    	public final static int bt_resetconfig = 0x7f0e021b;
    	public final static int btn = 0x7f0e04c6;
    	public final static int btn1 = 0x7f0e01be;
    	public final static int btn2 = 0x7f0e0ad7;
    	public final static int btn_cancel = 0x7f0e021a;
    	public final static int btn_close = 0x7f0e0abc;
    	public final static int btn_comment = 0x7f0e0ad1;
    	public final static int btn_config_entry_domain = 0x7f0e00eb;
    	public final static int btn_config_entry_h5debug = 0x7f0e00ec;
    	public final static int btn_delete = 0x7f0e0ad6;
    	public final static int btn_follow = 0x7f0e027a;
    	/**
    	 * btn_go has no initializer. It is a blank final, set once in the static block below. That
    	 * means it is not a compile-time constant: readers load it at run time, and it cannot be used
    	 * as a case label in a switch.
    	 */
    	public final static int btn_go;
    	public final static int btn_h5debug_go = 0x7f0e00fa;
    	public final static int btn_like_empty = 0x7f0e03cd;
    	public final static int btn_location_send = 0x7f0e01de;
    	public final static int btn_screen_toggle = 0x7f0e0abe;
    	public final static int btn_search = 0x7f0e0afd;
    	public final static int btn_send = 0x7f0e015e;
    	public final static int btn_text_topbar_right = 0x7f0e0b2e;
    	public final static int btn_topbar_left = 0x7f0e0097;
    	public final static int btn_topbar_right = 0x7f0e0b2b;
    	public final static int btn_topbar_right2 = 0x7f0e0b2c;
    	public final static int buttonPanel = 0x7f0e0064;
    	public final static int cancel = 0x7f0e01f6;
    	public final static int cancel_action = 0x7f0e0950;
    	public final static int certified_name = 0x7f0e0875;
    	public final static int chatting_load_progress = 0x7f0e06a4;
    	public final static int checkbox = 0x7f0e0066;
    	public final static int chronometer = 0x7f0e0955;
    	public final static int circle = 0x7f0e0022;
    	/**
    	 * circle_pageindicator is a blank final like btn_go. It gets its value in the static block, is
    	 * read at run time and cannot be a switch case label.
    	 */
    	public final static int circle_pageindicator;
    	public final static int click_down = 0x7f0e0717;
    	public final static int click_down_img = 0x7f0e0718;
    	public final static int click_upload = 0x7f0e070c;
    	public final static int close = 0x7f0e06b9;
    	public final static int closeContainer = 0x7f0e06b8;
    	public final static int collapseActionView = 0x7f0e0041;
    	public final static int color_button_swatch = 0x7f0e0b47;
    	public final static int color_picker_advanced = 0x7f0e0490;
    	public final static int color_picker_simple = 0x7f0e0491;
    	public final static int common_no_disturb_view = 0x7f0e0651;
    	public final static int config_tiltle = 0x7f0e026f;
    	public final static int config_value = 0x7f0e0270;
    	public final static int constellation_image = 0x7f0e080d;
    	public final static int constellation_qrcode_rl = 0x7f0e080e;
    	public final static int constellation_share_image_load_failed = 0x7f0e080c;
    	public final static int constellation_share_ly = 0x7f0e080b;
    	public final static int constellation_share_qrcode = 0x7f0e080f;
    	public final static int constellation_share_tips = 0x7f0e0810;
    	public final static int contact_portrait = 0x7f0e0645;
    	public final static int contact_role = 0x7f0e0649;
    	public final static int contact_role_flag = 0x7f0e068a;
    	public final static int content = 0x7f0e02d6;
    	public final static int contentPanel = 0x7f0e005f;
    	public final static int content_layout = 0x7f0e06ba;
    	public final static int content_ly = 0x7f0e04a0;
    	public final static int copy_btn = 0x7f0e06df;
    	public final static int count = 0x7f0e0661;
    	public final static int custom = 0x7f0e0063;
    	public final static int customPanel = 0x7f0e0062;
    	public final static int custom_notification_icon = 0x7f0e0a6a;
    	public final static int custom_notification_text = 0x7f0e0a6c;
    	public final static int custom_notification_title = 0x7f0e0a6b;
    	public final static int date_picker = 0x7f0e049b;
    	public final static int date_time_suggestion = 0x7f0e049d;
    	public final static int date_time_suggestion_label = 0x7f0e049f;
    	public final static int date_time_suggestion_value = 0x7f0e049e;
    	public final static int days = 0x7f0e083d;
    	public final static int days_later = 0x7f0e083e;
    	public final static int decor_content_parent = 0x7f0e006c;
    	public final static int default_activity_button = 0x7f0e0057;
    	public final static int detail_goods_presale_rule_close = 0x7f0e04a3;
    	public final static int detail_goods_presale_rule_image = 0x7f0e04a2;
    	public final static int detail_goods_presale_rule_listview = 0x7f0e04a1;
    	public final static int detail_layout = 0x7f0e083c;
    	public final static int detail_share_1212_banner = 0x7f0e0837;
    	public final static int detail_share_avatar = 0x7f0e0839;
    	public final static int detail_share_avatar_ly = 0x7f0e0838;
    	public final static int detail_share_desc_layout = 0x7f0e0816;
    	public final static int detail_share_image = 0x7f0e0812;
    	public final static int detail_share_image_load_failed = 0x7f0e0813;
    	public final static int detail_share_image_ly = 0x7f0e0811;
    	public final static int detail_share_price = 0x7f0e0815;
    	public final static int detail_share_qrcode = 0x7f0e0817;
    	public final static int detail_share_tips = 0x7f0e0819;
    	public final static int detail_share_title = 0x7f0e0818;
    	public final static int detail_share_user_name = 0x7f0e0814;
    	public final static int dialog = 0x7f0e0045;
    	public final static int dialog_bottom_splitline = 0x7f0e06b3;
    	public final static int dialog_contentContainer = 0x7f0e06b0;
    	public final static int dialog_icon = 0x7f0e06af;
    	public final static int dialog_top_splitline = 0x7f0e06b1;
    	public final static int dialog_topcontainer = 0x7f0e06ae;
    	public final static int disableHome = 0x7f0e0027;
    	public final static int discard = 0x7f0e0497;
    	public final static int divider = 0x7f0e053f;
    	public final static int down_click_linearLayout = 0x7f0e0712;
    	public final static int downlaod_progress_horizontal = 0x7f0e0948;
    	public final static int download_app_name = 0x7f0e0946;
    	public final static int download_app_version = 0x7f0e0947;
    	public final static int download_layout = 0x7f0e0942;
    	public final static int drop_down_list_footer_button = 0x7f0e062d;
    	public final static int drop_down_list_footer_progress_bar = 0x7f0e062c;
    	public final static int drop_down_list_header_default_text = 0x7f0e0631;
    	public final static int drop_down_list_header_default_text_layout = 0x7f0e062f;
    	public final static int drop_down_list_header_image = 0x7f0e0630;
    	public final static int drop_down_list_header_progress_bar = 0x7f0e062e;
    	public final static int drop_down_list_header_second_text = 0x7f0e0632;
    	public final static int dropdown = 0x7f0e0046;
    	public final static int dropdown_icon = 0x7f0e04c2;
    	public final static int dropdown_label = 0x7f0e04c0;
    	public final static int dropdown_label_wrapper = 0x7f0e04bf;
    	public final static int dropdown_popup_window = 0x7f0e0004;
    	public final static int dropdown_sublabel = 0x7f0e04c1;
    	public final static int duoduo_btn = 0x7f0e0239;
    	public final static int edit_query = 0x7f0e0070;
    	public final static int edt_input = 0x7f0e0ad5;
    	public final static int emo_gridview = 0x7f0e05e9;
    	public final static int emoji_gird_item_image = 0x7f0e0633;
    	public final static int emoji_linearLayout = 0x7f0e0634;
    	public final static int emoji_tabs = 0x7f0e0637;
    	public final static int emoji_tabs_layout = 0x7f0e0636;
    	public final static int emoji_viewPager = 0x7f0e0635;
    	public final static int emotion_img = 0x7f0e0a7e;
    	public final static int end = 0x7f0e0039;
    	public final static int end_padder = 0x7f0e0959;
    	public final static int et_comment = 0x7f0e00a4;
    	public final static int et_h5debug_url = 0x7f0e00f9;
    	public final static int evaluation_btn = 0x7f0e05fe;
    	public final static int evaluation_view = 0x7f0e05fd;
    	public final static int evalution_btn = 0x7f0e0692;
    	public final static int expand_activities_button = 0x7f0e0055;
    	public final static int expandableListView = 0x7f0e05d0;
    	public final static int expanded_menu = 0x7f0e0065;
    	public final static int fail_img = 0x7f0e04c5;
    	public final static int fans = 0x7f0e0877;
    	public final static int fav = 0x7f0e0659;
    	public final static int fav_icon = 0x7f0e065a;
    	public final static int finish = 0x7f0e05dc;
    	public final static int fl_edit = 0x7f0e079f;
    	public final static int fl_like = 0x7f0e0409;
    	public final static int fl_root = 0x7f0e02eb;
    	public final static int fl_share = 0x7f0e040b;
    	public final static int flowlayout = 0x7f0e01b0;
    	public final static int follow = 0x7f0e0876;
    	public final static int food_qrcode_rl = 0x7f0e081f;
    	public final static int food_share_avatar = 0x7f0e0824;
    	public final static int food_share_avatar_ly = 0x7f0e0823;
    	public final static int food_share_desc_layout = 0x7f0e081e;
    	public final static int food_share_image = 0x7f0e081c;
    	public final static int food_share_image_load_failed = 0x7f0e081d;
    	public final static int food_share_image_ly = 0x7f0e081b;
    	public final static int food_share_ly = 0x7f0e081a;
    	public final static int food_share_qrcode = 0x7f0e0820;
    	public final static int food_share_tips = 0x7f0e0822;
    	public final static int food_share_title = 0x7f0e0821;
    	public final static int food_share_user_name = 0x7f0e0825;
    	public final static int getui_notification__style2_title = 0x7f0e052c;
    	public final static int getui_notification_bg = 0x7f0e0524;
    	public final static int getui_notification_date = 0x7f0e0526;
    	public final static int getui_notification_download_content = 0x7f0e0530;
    	public final static int getui_notification_download_progressbar = 0x7f0e0531;
    	public final static int getui_notification_icon = 0x7f0e0525;
    	public final static int getui_notification_icon2 = 0x7f0e0527;
    	public final static int getui_notification_style1 = 0x7f0e0528;
    	public final static int getui_notification_style1_content = 0x7f0e052a;
    	public final static int getui_notification_style1_title = 0x7f0e0529;
    	public final static int getui_notification_style2 = 0x7f0e052b;
    	public final static int getui_notification_style3 = 0x7f0e052d;
    	public final static int getui_notification_style3_content = 0x7f0e052e;
    	public final static int getui_notification_style4 = 0x7f0e052f;
    	public final static int goods_desc = 0x7f0e0668;
    	public final static int goods_descly = 0x7f0e082c;
    	public final static int goods_detail = 0x7f0e0695;
    	public final static int goods_fav = 0x7f0e066a;
    	public final static int goods_fav_icon = 0x7f0e066b;
    	public final static int goods_image = 0x7f0e0667;
    	public final static int goods_image1 = 0x7f0e064d;
    	public final static int goods_image2 = 0x7f0e064e;
    	public final static int goods_image3 = 0x7f0e064f;
    	public final static int goods_item = 0x7f0e0656;
    	public final static int goods_like_btn = 0x7f0e06c6;
    	public final static int goods_like_btn_container = 0x7f0e06c5;
    	public final static int goods_like_btn_text = 0x7f0e06c7;
    	public final static int goods_now_price = 0x7f0e06c8;
    	public final static int goods_num = 0x7f0e0696;
    	public final static int goods_price = 0x7f0e0669;
    	public final static int goods_select = 0x7f0e066c;
    	public final static int goods_share_desc = 0x7f0e082e;
    	public final static int goods_share_extra_price = 0x7f0e0832;
    	public final static int goods_share_image = 0x7f0e0826;
    	public final static int goods_share_image_load_failed = 0x7f0e0827;
    	public final static int goods_share_name = 0x7f0e082d;
    	public final static int goods_share_price = 0x7f0e082f;
    	public final static int goods_share_price321 = 0x7f0e0831;
    	public final static int goods_share_pricely321 = 0x7f0e0830;
    	public final static int goods_share_qrcode = 0x7f0e0835;
    	public final static int goods_share_qrcode_ly = 0x7f0e0833;
    	public final static int goods_share_qrcode_rl = 0x7f0e0834;
    	public final static int goods_share_shop_icon = 0x7f0e0829;
    	public final static int goods_share_shop_name = 0x7f0e082a;
    	public final static int goods_title = 0x7f0e06c4;
    	public final static int goods_xiaodian_icon = 0x7f0e082b;
    	public final static int gradient = 0x7f0e048e;
    	public final static int gradient_border = 0x7f0e048d;
    	public final static int gridview = 0x7f0e04cb;
    	public final static int group_manager_flag = 0x7f0e0689;
    	public final static int group_member_role = 0x7f0e0666;
    	public final static int home = 0x7f0e0008;
    	public final static int homeAsUp = 0x7f0e0028;
    	public final static int horizontal = 0x7f0e002e;
    	public final static int hour = 0x7f0e091d;
    	public final static int icon = 0x7f0e0059;
    	public final static int id_stickynavlayout_adapterview = 0x7f0e000a;
    	public final static int id_stickynavlayout_indicator = 0x7f0e000b;
    	public final static int id_stickynavlayout_innerscrollview = 0x7f0e000c;
    	public final static int id_stickynavlayout_topview = 0x7f0e000d;
    	public final static int id_stickynavlayout_viewpager = 0x7f0e000e;
    	public final static int ifRoom = 0x7f0e0042;
    	public final static int imContent = 0x7f0e06f1;
    	public final static int imNegativeButton = 0x7f0e06f2;
    	public final static int imPositiveButton = 0x7f0e06f3;
    	public final static int imSubTitle = 0x7f0e06f0;
    	public final static int imTitle = 0x7f0e06ef;
    	public final static int im_add_group_member = 0x7f0e0640;
    	public final static int im_add_group_member_avatar = 0x7f0e063d;
    	public final static int im_add_group_member_chk = 0x7f0e063f;
    	public final static int im_add_group_member_expand = 0x7f0e0641;
    	public final static int im_add_group_member_item_layout = 0x7f0e063c;
    	public final static int im_add_group_member_more_btn = 0x7f0e0642;
    	public final static int im_add_group_member_more_progress = 0x7f0e0643;
    	public final static int im_add_group_member_title = 0x7f0e063e;
    	public final static int im_album_arrow = 0x7f0e0662;
    	public final static int im_all_group_btn = 0x7f0e0622;
    	public final static int im_all_message_image_left_btn = 0x7f0e05ce;
    	public final static int im_all_message_image_title = 0x7f0e05cf;
    	public final static int im_allgroup_avatar_layout = 0x7f0e061d;
    	public final static int im_allgroup_message = 0x7f0e061f;
    	public final static int im_allgroup_message_time = 0x7f0e0620;
    	public final static int im_allgroup_no_disturb_view = 0x7f0e0621;
    	public final static int im_allgroup_user_name = 0x7f0e061e;
    	public final static int im_audio_handset_mode = 0x7f0e05d4;
    	public final static int im_avatar = 0x7f0e0b37;
    	public final static int im_contact_common_item_layout = 0x7f0e0644;
    	public final static int im_contact_group_item_layout = 0x7f0e0652;
    	public final static int im_contact_notice_avatar = 0x7f0e0625;
    	public final static int im_contact_notice_content = 0x7f0e0627;
    	public final static int im_contact_notice_divide_view = 0x7f0e0624;
    	public final static int im_contact_notice_num_notify = 0x7f0e0629;
    	public final static int im_contact_social_notice_dot = 0x7f0e0628;
    	public final static int im_contat_notice_arrow = 0x7f0e062a;
    	public final static int im_contat_notice_name = 0x7f0e0626;
    	public final static int im_content = 0x7f0e062b;
    	public final static int im_coupon_apply_item = 0x7f0e067c;
    	public final static int im_coupon_apply_progress = 0x7f0e067e;
    	public final static int im_coupon_apply_text = 0x7f0e067d;
    	public final static int im_coupon_bottom_layout = 0x7f0e0675;
    	public final static int im_coupon_close_img = 0x7f0e0676;
    	public final static int im_coupon_count_text = 0x7f0e067b;
    	public final static int im_coupon_tip_text = 0x7f0e0679;
    	public final static int im_coupon_user_name = 0x7f0e0678;
    	public final static int im_coupon_user_portrait = 0x7f0e0677;
    	public final static int im_coupon_validity_text = 0x7f0e067a;
    	public final static int im_empty = 0x7f0e00f8;
    	public final static int im_goto_payment = 0x7f0e06a1;
    	public final static int im_group_goods_tips = 0x7f0e0601;
    	public final static int im_group_goods_water_fall_title = 0x7f0e05d9;
    	public final static int im_group_grid_avatar = 0x7f0e065b;
    	public final static int im_group_manager_btn = 0x7f0e0623;
    	public final static int im_group_new_member_accept_btn = 0x7f0e065f;
    	public final static int im_group_new_member_avatar = 0x7f0e065d;
    	public final static int im_group_new_member_name = 0x7f0e065e;
    	public final static int im_group_tag_item_cancel_btn = 0x7f0e063b;
    	public final static int im_group_tag_item_text = 0x7f0e063a;
    	public final static int im_image_act_cancle = 0x7f0e0683;
    	public final static int im_maybe_send_image = 0x7f0e06e8;
    	public final static int im_maybe_send_image_layout = 0x7f0e06e6;
    	public final static int im_maybe_send_image_text = 0x7f0e06e7;
    	public final static int im_message_blur_mask = 0x7f0e0605;
    	public final static int im_message_bottom_bar = 0x7f0e05e1;
    	public final static int im_message_bottom_edit = 0x7f0e05e8;
    	public final static int im_message_coupon_count = 0x7f0e06c1;
    	public final static int im_message_coupon_tip = 0x7f0e06c0;
    	public final static int im_message_coupon_validity = 0x7f0e06bf;
    	public final static int im_message_forbidden_tip_text = 0x7f0e0693;
    	public final static int im_message_group_chang_tip = 0x7f0e0694;
    	public final static int im_message_image_gridView = 0x7f0e061c;
    	public final static int im_message_join_group_avatar = 0x7f0e06d2;
    	public final static int im_message_join_group_item = 0x7f0e06d0;
    	public final static int im_message_join_group_tip = 0x7f0e06d3;
    	public final static int im_message_join_group_title = 0x7f0e06d1;
    	public final static int im_message_more_panel = 0x7f0e05ea;
    	public final static int im_message_prompt_view = 0x7f0e0674;
    	public final static int im_message_pull_down_view = 0x7f0e05df;
    	public final static int im_message_setting_forbid_cancel_btn = 0x7f0e06a6;
    	public final static int im_message_setting_forbid_confirm_btn = 0x7f0e06a5;
    	public final static int im_message_setting_order_name = 0x7f0e06aa;
    	public final static int im_message_setting_order_portrait = 0x7f0e06a9;
    	public final static int im_message_setting_order_price = 0x7f0e06ac;
    	public final static int im_message_setting_order_source_type = 0x7f0e06ab;
    	public final static int im_message_setting_order_state = 0x7f0e06a8;
    	public final static int im_message_setting_order_time = 0x7f0e06a7;
    	public final static int im_message_shop_name_bar_shelter = 0x7f0e0602;
    	public final static int im_message_shop_name_overlay = 0x7f0e0604;
    	public final static int im_message_shop_name_shelter = 0x7f0e0603;
    	public final static int im_message_title = 0x7f0e05dd;
    	public final static int im_new_message = 0x7f0e05e6;
    	public final static int im_order_count = 0x7f0e0697;
    	public final static int im_order_left_time = 0x7f0e06a0;
    	public final static int im_order_numder = 0x7f0e069a;
    	public final static int im_order_price = 0x7f0e069b;
    	public final static int im_order_send_time = 0x7f0e0699;
    	public final static int im_order_status = 0x7f0e0698;
    	public final static int im_order_time = 0x7f0e069d;
    	public final static int im_preview_image = 0x7f0e0638;
    	public final static int im_preview_image_download = 0x7f0e0639;
    	public final static int im_progress = 0x7f0e06e5;
    	public final static int im_progress_bar = 0x7f0e06e4;
    	public final static int im_read_qrcode = 0x7f0e0682;
    	public final static int im_read_qrcode_layout = 0x7f0e0681;
    	public final static int im_resize_layout = 0x7f0e05de;
    	public final static int im_save_image = 0x7f0e0680;
    	public final static int im_send_goods_layout_topbar = 0x7f0e0606;
    	public final static int im_send_goods_left_btn = 0x7f0e0607;
    	public final static int im_send_goods_progress_bar = 0x7f0e0613;
    	public final static int im_send_image_to_friend = 0x7f0e067f;
    	public final static int im_to_all_image = 0x7f0e0600;
    	public final static int im_top_prompt_body = 0x7f0e05e3;
    	public final static int im_zxing = 0x7f0e0b39;
    	public final static int image = 0x7f0e0056;
    	public final static int image1 = 0x7f0e04cc;
    	public final static int image2 = 0x7f0e04cd;
    	public final static int image_custom_notification_ll = 0x7f0e0a68;
    	public final static int image_download_progress = 0x7f0e06cd;
    	public final static int image_left_bg = 0x7f0e06ce;
    	public final static int image_right_bg = 0x7f0e06cf;
    	public final static int img_avatar = 0x7f0e0274;
    	public final static int img_category0 = 0x7f0e02a5;
    	public final static int img_category1 = 0x7f0e02a9;
    	public final static int img_close_audio_toast = 0x7f0e05e4;
    	public final static int img_contain = 0x7f0e084d;
    	public final static int img_detail = 0x7f0e023f;
    	public final static int img_goods = 0x7f0e0303;
    	public final static int img_head = 0x7f0e0416;
    	public final static int img_label_root = 0x7f0e0b38;
    	public final static int img_layer = 0x7f0e07b8;
    	public final static int img_mark0 = 0x7f0e02a8;
    	public final static int img_mark1 = 0x7f0e02ac;
    	public final static int img_message = 0x7f0e0a5e;
    	public final static int img_share_content_stock = 0x7f0e0790;
    	public final static int img_tip = 0x7f0e03ca;
    	public final static int img_topbar_titile = 0x7f0e0b2a;
    	public final static int img_voucher_i = 0x7f0e0b29;
    	public final static int img_welcome = 0x7f0e01da;
    	public final static int include_api = 0x7f0e0221;
    	public final static int include_h5 = 0x7f0e0222;
    	public final static int include_im = 0x7f0e0225;
    	public final static int include_img = 0x7f0e0226;
    	public final static int include_imserver = 0x7f0e0224;
    	public final static int include_pay = 0x7f0e0223;
    	public final static int info = 0x7f0e0958;
    	public final static int invisible = 0x7f0e003e;
    	public final static int isselected = 0x7f0e0660;
    	public final static int item_0 = 0x7f0e0413;
    	public final static int item_1 = 0x7f0e0414;
    	public final static int item_touch_helper_previous_elevation = 0x7f0e000f;
    	public final static int iv_cart_tip = 0x7f0e01aa;
    	public final static int iv_content = 0x7f0e0b3b;
    	public final static int iv_good = 0x7f0e0305;
    	public final static int iv_icon = 0x7f0e039a;
    	public final static int iv_like = 0x7f0e00f3;
    	public final static int iv_logo = 0x7f0e0b3a;
    	public final static int iv_pic = 0x7f0e0415;
    	public final static int iv_pop_community_upgrade_close = 0x7f0e0a61;
    	public final static int iv_pop_community_upgrade_show = 0x7f0e0a62;
    	public final static int iv_right = 0x7f0e06ee;
    	public final static int iv_select_status_left = 0x7f0e02a7;
    	public final static int iv_select_status_right = 0x7f0e02ab;
    	public final static int iv_share_order_like = 0x7f0e079e;
    	public final static int iv_zxing = 0x7f0e0b3e;
    	public final static int lay = 0x7f0e023e;
    	public final static int lay0 = 0x7f0e00a8;
    	public final static int lay1 = 0x7f0e00ac;
    	public final static int lay_empty = 0x7f0e03c9;
    	public final static int lay_img_message = 0x7f0e0a5d;
    	public final static int lay_nomore = 0x7f0e02ed;
    	public final static int lay_root = 0x7f0e057a;
    	public final static int lay_share_lables = 0x7f0e0406;
    	public final static int lay_tips = 0x7f0e00e6;
    	public final static int layout_bottom_bar = 0x7f0e00b7;
    	public final static int layout_content = 0x7f0e018a;
    	public final static int layout_footview = 0x7f0e02ec;
    	public final static int leftBtn = 0x7f0e06b6;
    	public final static int left_btn = 0x7f0e0235;
    	public final static int left_layout = 0x7f0e05d1;
    	public final static int left_txt = 0x7f0e05d2;
    	public final static int line = 0x7f0e00e5;
    	public final static int line1 = 0x7f0e0954;
    	public final static int line3 = 0x7f0e0957;
    	public final static int list = 0x7f0e0615;
    	public final static int listMode = 0x7f0e0024;
    	public final static int list_item = 0x7f0e0058;
    	public final static int ll = 0x7f0e056d;
    	public final static int ll_bottom = 0x7f0e0b3c;
    	public final static int ll_content = 0x7f0e0315;
    	public final static int ll_qr_container = 0x7f0e0b3d;
    	public final static int ll_share_comment_stock_more = 0x7f0e07a1;
    	public final static int ll_share_order_pop_filter = 0x7f0e07eb;
    	public final static int ll_tip = 0x7f0e06ec;
    	public final static int ll_videoview = 0x7f0e0aba;
    	public final static int ll_whole = 0x7f0e0133;
    	public final static int loading_text = 0x7f0e06e2;
    	public final static int location = 0x7f0e05f7;
    	public final static int logo = 0x7f0e0848;
    	public final static int lv_share_content_comment = 0x7f0e079c;
    	public final static int lv_share_content_stock = 0x7f0e07a0;
    	public final static int m_background = 0x7f0e0703;
    	public final static int manage_app = 0x7f0e0714;
    	public final static int manage_group_avatar = 0x7f0e0663;
    	public final static int manage_group_role = 0x7f0e0665;
    	public final static int manage_group_title = 0x7f0e0664;
    	public final static int maybe = 0x7f0e0719;
    	public final static int maybe_list = 0x7f0e071a;
    	public final static int media_actions = 0x7f0e0952;
    	public final static int memorial_day = 0x7f0e083f;
    	public final static int memorial_share_desc_layout = 0x7f0e0843;
    	public final static int memorial_share_detail = 0x7f0e0842;
    	public final static int memorial_share_image = 0x7f0e0841;
    	public final static int memorial_share_ly = 0x7f0e083a;
    	public final static int memorial_share_qrcode = 0x7f0e0844;
    	public final static int memorial_time = 0x7f0e0840;
    	public final static int menu_title = 0x7f0e0655;
    	public final static int message = 0x7f0e02d2;
    	public final static int message_activity_progress_bar = 0x7f0e05e7;
    	public final static int message_body = 0x7f0e064b;
    	public final static int message_content = 0x7f0e06d4;
    	public final static int message_count_notify = 0x7f0e0646;
    	public final static int message_count_undisturb_notify = 0x7f0e0647;
    	public final static int message_divider_footer = 0x7f0e0672;
    	public final static int message_emotion_gif = 0x7f0e061a;
    	public final static int message_emotion_gif_text = 0x7f0e06c2;
    	public final static int message_emotion_image = 0x7f0e061b;
    	public final static int message_emotion_image_text = 0x7f0e06c3;
    	public final static int message_image = 0x7f0e06cc;
    	public final static int message_image_gird_item = 0x7f0e0684;
    	public final static int message_image_layout = 0x7f0e06cb;
    	public final static int message_layout = 0x7f0e06bb;
    	public final static int message_layout_out = 0x7f0e068b;
    	public final static int message_list = 0x7f0e05e0;
    	public final static int message_state_failed = 0x7f0e068d;
    	public final static int message_state_layout = 0x7f0e068c;
    	public final static int message_state_sending = 0x7f0e068e;
    	public final static int message_text = 0x7f0e05ec;
    	public final static int message_time = 0x7f0e0650;
    	public final static int mg_share_button_ly = 0x7f0e0852;
    	public final static int middle = 0x7f0e003a;
    	public final static int middle_text = 0x7f0e0236;
    	public final static int milli = 0x7f0e0922;
    	public final static int minute = 0x7f0e091e;
    	public final static int more_colors_button = 0x7f0e0493;
    	public final static int more_colors_button_border = 0x7f0e0492;
    	public final static int multiply = 0x7f0e004c;
    	public final static int name = 0x7f0e02cf;
    	public final static int never = 0x7f0e0043;
    	public final static int new_goods_images_layout = 0x7f0e064c;
    	public final static int new_goods_time = 0x7f0e06d6;
    	public final static int new_goods_title = 0x7f0e06d5;
    	public final static int next_time = 0x7f0e0716;
    	public final static int nickname_ll = 0x7f0e0874;
    	public final static int no_disturb_view = 0x7f0e0654;
    	public final static int none = 0x7f0e0029;
    	public final static int normal = 0x7f0e0025;
    	public final static int note_share_desc_layout = 0x7f0e0a79;
    	public final static int note_share_image = 0x7f0e0a78;
    	public final static int note_share_qrcode = 0x7f0e0a80;
    	public final static int note_share_qrcode_inside = 0x7f0e0a81;
    	public final static int note_share_text = 0x7f0e0a7f;
    	public final static int note_share_tips = 0x7f0e0a82;
    	public final static int note_time_day = 0x7f0e0a7b;
    	public final static int note_time_ly = 0x7f0e0a7a;
    	public final static int note_time_month = 0x7f0e0a7c;
    	public final static int note_time_year = 0x7f0e0a7d;
    	public final static int note_user_name = 0x7f0e0a83;
    	public final static int notes_share_image_ly = 0x7f0e0a77;
    	public final static int notification_background = 0x7f0e0932;
    	public final static int notification_big_picture = 0x7f0e0a69;
    	public final static int notification_diffsize = 0x7f0e093f;
    	public final static int notification_fullsize = 0x7f0e093e;
    	public final static int notification_icon = 0x7f0e0934;
    	public final static int notification_layout = 0x7f0e0933;
    	public final static int notification_name = 0x7f0e0936;
    	public final static int notification_right = 0x7f0e0939;
    	public final static int notification_right_left = 0x7f0e093a;
    	public final static int notification_right_top_left = 0x7f0e093b;
    	public final static int notification_right_under_left = 0x7f0e093d;
    	public final static int notification_version = 0x7f0e093c;
    	public final static int notification_update_icon = 0x7f0e0940;
    	public final static int notification_update_text = 0x7f0e0941;
    	public final static int order_content = 0x7f0e06d8;
    	public final static int order_detail = 0x7f0e069c;
    	public final static int other_operation = 0x7f0e0713;
    	public final static int paid_btn = 0x7f0e06da;
    	public final static int pannel_container = 0x7f0e05eb;
    	public final static int parentPanel = 0x7f0e005b;
    	public final static int pick_photo_act_divide = 0x7f0e0614;
    	public final static int pick_photo_btn = 0x7f0e05f6;
    	public final static int picker_decrement = 0x7f0e095a;
    	public final static int picker_increment = 0x7f0e095c;
    	public final static int picker_input = 0x7f0e095b;
    	public final static int pickers = 0x7f0e0ab6;
    	public final static int picture_image = 0x7f0e066e;
    	public final static int picture_item = 0x7f0e066d;
    	public final static int picture_select = 0x7f0e066f;
    	public final static int play_btn = 0x7f0e0abd;
    	public final static int play_time = 0x7f0e0ac0;
    	public final static int popup_list = 0x7f0e06dc;
    	public final static int position_in_year = 0x7f0e0ab7;
    	public final static int preview = 0x7f0e020d;
    	public final static int preview_btn = 0x7f0e06de;
    	public final static int price = 0x7f0e0658;
    	public final static int progress = 0x7f0e0abb;
    	public final static int progress_bar = 0x7f0e0522;
    	public final static int progress_circular = 0x7f0e0017;
    	public final static int progress_horizontal = 0x7f0e0018;
    	public final static int progressbar = 0x7f0e01b7;
    	public final static int punch_card_content = 0x7f0e084c;
    	public final static int punch_card_count_view = 0x7f0e0849;
    	public final static int punch_card_img = 0x7f0e084e;
    	public final static int punch_card_time = 0x7f0e084b;
    	public final static int punch_card_title = 0x7f0e084a;
    	public final static int punch_card_top_bg = 0x7f0e0846;
    	public final static int punch_card_top_img = 0x7f0e0847;
    	public final static int radio = 0x7f0e0068;
    	public final static int rate_btn = 0x7f0e06db;
    	public final static int rating_bar = 0x7f0e068f;
    	public final static int ratingbar_1 = 0x7f0e0af9;
    	public final static int ratingbar_2 = 0x7f0e0afa;
    	public final static int ratingbar_3 = 0x7f0e0afb;
    	public final static int ratingbar_4 = 0x7f0e0afc;
    	public final static int rb_online = 0x7f0e021d;
    	public final static int rb_pre = 0x7f0e021e;
    	public final static int rb_qa = 0x7f0e021f;
    	public final static int rec_install1 = 0x7f0e071d;
    	public final static int rec_install2 = 0x7f0e0723;
    	public final static int rec_install3 = 0x7f0e0729;
    	public final static int rec_install4 = 0x7f0e072f;
    	public final static int recommend1 = 0x7f0e0720;
    	public final static int recommend2 = 0x7f0e0726;
    	public final static int recommend3 = 0x7f0e072c;
    	public final static int recommend4 = 0x7f0e0732;
    	public final static int recommend_lin1 = 0x7f0e071b;
    	public final static int recommend_lin2 = 0x7f0e0721;
    	public final static int recommend_lin3 = 0x7f0e0727;
    	public final static int recommend_lin4 = 0x7f0e072d;
    	public final static int recommend_logo1 = 0x7f0e071c;
    	public final static int recommend_logo2 = 0x7f0e0722;
    	public final static int recommend_logo3 = 0x7f0e0728;
    	public final static int recommend_logo4 = 0x7f0e072e;
    	public final static int recommend_pro1 = 0x7f0e071e;
    	public final static int recommend_pro2 = 0x7f0e0724;
    	public final static int recommend_pro3 = 0x7f0e072a;
    	public final static int recommend_pro4 = 0x7f0e0730;
    	public final static int record_voice_btn = 0x7f0e05f2;
    	public final static int refresh_button = 0x7f0e06e3;
    	public final static int refund = 0x7f0e069f;
    	public final static int report_btn = 0x7f0e06e1;
    	public final static int resend_btn = 0x7f0e06e0;
    	public final static int rightBtn = 0x7f0e06b7;
    	public final static int right_btn = 0x7f0e0237;
    	public final static int right_image_btn = 0x7f0e0238;
    	public final static int right_layout = 0x7f0e05d5;
    	public final static int right_notify_image = 0x7f0e05d8;
    	public final static int right_txt = 0x7f0e05d6;
    	public final static int right_txt_notify_single = 0x7f0e05d7;
    	public final static int rl_bottom = 0x7f0e0335;
    	public final static int rl_right = 0x7f0e06ed;
    	public final static int rl_share_content_stock = 0x7f0e078f;
    	public final static int rl_text = 0x7f0e0b3f;
    	public final static int rl_user = 0x7f0e0405;
    	public final static int rl_video = 0x7f0e0ab9;
    	public final static int rl_whole = 0x7f0e0172;
    	public final static int role = 0x7f0e065c;
    	public final static int root_scroll = 0x7f0e0b36;
    	public final static int rotateLeft = 0x7f0e0498;
    	public final static int rotateRight = 0x7f0e0499;
    	public final static int round = 0x7f0e0023;
    	public final static int save = 0x7f0e049a;
    	public final static int score_desc = 0x7f0e0691;
    	public final static int score_str = 0x7f0e0690;
    	public final static int screen = 0x7f0e004d;
    	public final static int scrollView = 0x7f0e0060;
    	public final static int search_badge = 0x7f0e0072;
    	public final static int search_bar = 0x7f0e0071;
    	public final static int search_button = 0x7f0e0073;
    	public final static int search_close_btn = 0x7f0e0078;
    	public final static int search_edit_frame = 0x7f0e0074;
    	public final static int search_go_btn = 0x7f0e007a;
    	public final static int search_mag_icon = 0x7f0e0075;
    	public final static int search_plate = 0x7f0e0076;
    	public final static int search_src_text = 0x7f0e0077;
    	public final static int search_voice_btn = 0x7f0e007b;
    	public final static int second = 0x7f0e0920;
    	public final static int second_colon = 0x7f0e091f;
    	public final static int second_dot = 0x7f0e0921;
    	public final static int seek_bar = 0x7f0e048f;
    	public final static int seekbar = 0x7f0e0abf;
    	public final static int select_action_menu_copy = 0x7f0e0b4a;
    	public final static int select_action_menu_cut = 0x7f0e0b49;
    	public final static int select_action_menu_paste = 0x7f0e0b4b;
    	public final static int select_action_menu_select_all = 0x7f0e0b48;
    	public final static int select_action_menu_share = 0x7f0e0b4c;
    	public final static int select_action_menu_web_search = 0x7f0e0b4d;
    	public final static int select_btn = 0x7f0e0617;
    	public final static int select_dialog_listview = 0x7f0e007c;
    	public final static int selected_color_view = 0x7f0e0495;
    	public final static int selected_color_view_border = 0x7f0e0494;
    	public final static int send_btn = 0x7f0e0618;
    	public final static int send_confirm = 0x7f0e0610;
    	public final static int send_confirm_num = 0x7f0e0611;
    	public final static int send_confirm_text = 0x7f0e0612;
    	public final static int send_goods_avatar = 0x7f0e0670;
    	public final static int send_goods_btn = 0x7f0e05f8;
    	public final static int send_goods_grid_view = 0x7f0e060e;
    	public final static int send_goods_title = 0x7f0e0671;
    	public final static int send_join_group_btn = 0x7f0e05fc;
    	public final static int send_join_group_layout = 0x7f0e05fb;
    	public final static int send_join_group_title = 0x7f0e0673;
    	public final static int send_like_goods_btn = 0x7f0e05f9;
    	public final static int send_message_btn = 0x7f0e05ef;
    	public final static int send_pictures_grid_view = 0x7f0e060f;
    	public final static int sensitive_content = 0x7f0e069e;
    	public final static int setup_app_name = 0x7f0e094a;
    	public final static int setup_app_version = 0x7f0e094b;
    	public final static int setup_icon = 0x7f0e094d;
    	public final static int setup_layout = 0x7f0e0949;
    	public final static int setup_message = 0x7f0e094c;
    	public final static int setup_text = 0x7f0e094e;
    	public final static int share_logo = 0x7f0e083b;
    	public final static int share_logo_icon = 0x7f0e0828;
    	public final static int share_ly = 0x7f0e0845;
    	public final static int share_qr_code = 0x7f0e084f;
    	public final static int share_qrcode_inside = 0x7f0e0850;
    	public final static int share_tips = 0x7f0e0851;
    	public final static int shop_header_sales_ly = 0x7f0e085b;
    	public final static int shop_role = 0x7f0e064a;
    	public final static int shop_share_avatar = 0x7f0e0858;
    	public final static int shop_share_collect_count = 0x7f0e085e;
    	public final static int shop_share_goods_top3 = 0x7f0e085f;
    	public final static int shop_share_header_bg = 0x7f0e0854;
    	public final static int shop_share_header_bottom_bg = 0x7f0e0857;
    	public final static int shop_share_header_bottom_rl = 0x7f0e0856;
    	public final static int shop_share_header_layout = 0x7f0e0853;
    	public final static int shop_share_header_xd_icon = 0x7f0e085a;
    	public final static int shop_share_brivazo_logo = 0x7f0e0855;
    	public final static int shop_share_name = 0x7f0e0859;
    	public final static int shop_share_sales = 0x7f0e085c;
    	public final static int shop_share_service_img1 = 0x7f0e0861;
    	public final static int shop_share_service_img2 = 0x7f0e0863;
    	public final static int shop_share_service_img3 = 0x7f0e0865;
    	public final static int shop_share_service_layout = 0x7f0e0860;
    	public final static int shop_share_service_txt1 = 0x7f0e0862;
    	public final static int shop_share_service_txt2 = 0x7f0e0864;
    	public final static int shop_share_service_txt3 = 0x7f0e0866;
    	public final static int shortcut = 0x7f0e0067;
    	public final static int showCustom = 0x7f0e002a;
    	public final static int showHome = 0x7f0e002b;
    	public final static int showTitle = 0x7f0e002c;
    	public final static int show_add_photo_btn = 0x7f0e05f1;
    	public final static int show_emo_btn = 0x7f0e05ed;
    	public final static int show_keyboard_btn = 0x7f0e05f0;
    	public final static int sound_volume_bk = 0x7f0e06e9;
    	public final static int sound_volume_img = 0x7f0e06ea;
    	public final static int sound_volume_text = 0x7f0e06eb;
    	public final static int speaker_btn = 0x7f0e06dd;
    	public final static int split_action_bar = 0x7f0e0019;
    	public final static int src_atop = 0x7f0e004e;
    	public final static int src_in = 0x7f0e004f;
    	public final static int src_over = 0x7f0e0050;
    	public final static int staggeredGridView = 0x7f0e05da;
    	public final static int status = 0x7f0e0943;
    	public final static int status1 = 0x7f0e071f;
    	public final static int status2 = 0x7f0e0725;
    	public final static int status3 = 0x7f0e072b;
    	public final static int status4 = 0x7f0e0731;
    	public final static int status_bar_latest_event_content = 0x7f0e0951;
    	public final static int status_img = 0x7f0e0944;
    	public final static int status_txt = 0x7f0e0945;
    	public final static int submit_area = 0x7f0e0079;
    	public final static int switch_https = 0x7f0e0220;
    	/**
    	 * Declaration order carries no meaning in this class. rg_shortcut sitting among the s names
    	 * changes neither its value nor how it is looked up.
    	 */
    	public final static int rg_shortcut = 0x7f0e021c;
    	public final static int tabMode = 0x7f0e0026;
    	public final static int tag_first = 0x7f0e001a;
    	public final static int tag_four = 0x7f0e001b;
    	public final static int tag_position = 0x7f0e001c;
    	public final static int tag_second = 0x7f0e001d;
    	public final static int tag_third = 0x7f0e001e;
    	public final static int take_camera_btn = 0x7f0e05f5;
    	public final static int text = 0x7f0e02b0;
    	public final static int text0 = 0x7f0e0929;
    	public final static int text2 = 0x7f0e0956;
    	public final static int textSpacerNoButtons = 0x7f0e0061;
    	public final static int text_sticker_image = 0x7f0e001f;
    	public final static int text_sticker_lyt = 0x7f0e0020;
    	public final static int time = 0x7f0e02d1;
    	public final static int time_diver = 0x7f0e06a2;
    	public final static int time_picker = 0x7f0e049c;
    	public final static int time_title = 0x7f0e06a3;
    	public final static int title = 0x7f0e005a;
    	public final static int titleContainer = 0x7f0e06ad;
    	public final static int title_body = 0x7f0e05d3;
    	public final static int title_center_name = 0x7f0e04c4;
    	public final static int title_goods = 0x7f0e0608;
    	public final static int title_goods_icon = 0x7f0e060a;
    	public final static int title_goods_text = 0x7f0e0609;
    	public final static int title_ly = 0x7f0e04c3;
    	public final static int title_picture = 0x7f0e060b;
    	public final static int title_picture_icon = 0x7f0e060d;
    	public final static int title_picture_text = 0x7f0e060c;
    	public final static int title_template = 0x7f0e005d;
    	public final static int to_shop = 0x7f0e06d7;
    	public final static int top = 0x7f0e004b;
    	public final static int topPanel = 0x7f0e005c;
    	public final static int top_layout = 0x7f0e01e3;
    	public final static int top_tip = 0x7f0e05e5;
    	public final static int topbar = 0x7f0e007d;
    	public final static int total_time = 0x7f0e0ac1;
    	public final static int triangle = 0x7f0e0048;
    	public final static int tv_0 = 0x7f0e00c3;
    	public final static int tv_1 = 0x7f0e00cd;
    	public final static int tv_comment = 0x7f0e028c;
    	public final static int tv_comment_num = 0x7f0e0243;
    	public final static int tv_content = 0x7f0e0ad2;
    	public final static int tv_cs_tip = 0x7f0e0686;
    	public final static int tv_cs_tiptitle = 0x7f0e0685;
    	public final static int tv_cstransfer_tiptitle = 0x7f0e0687;
    	public final static int tv_desc = 0x7f0e0156;
    	public final static int tv_edit = 0x7f0e0268;
    	public final static int tv_empty = 0x7f0e03cb;
    	public final static int tv_empty_click = 0x7f0e03ce;
    	public final static int tv_empty_small = 0x7f0e03cc;
    	public final static int tv_favour_0 = 0x7f0e02a6;
    	public final static int tv_favour_1 = 0x7f0e02aa;
    	public final static int tv_goods_price = 0x7f0e06ca;
    	public final static int tv_goods_title = 0x7f0e06c9;
    	public final static int tv_left = 0x7f0e0242;
    	public final static int tv_like = 0x7f0e028a;
    	public final static int tv_like_num = 0x7f0e0245;
    	public final static int tv_location = 0x7f0e0279;
    	public final static int tv_long_click_tip = 0x7f0e0836;
    	public final static int tv_message = 0x7f0e0302;
    	public final static int tv_message_price = 0x7f0e0a60;
    	public final static int tv_message_str = 0x7f0e0a5f;
    	public final static int tv_more = 0x7f0e02ee;
    	public final static int tv_name = 0x7f0e0261;
    	public final static int tv_name0 = 0x7f0e00aa;
    	public final static int tv_name1 = 0x7f0e00ae;
    	public final static int tv_pop_community_upgrade_tip = 0x7f0e0a63;
    	public final static int tv_price = 0x7f0e00bb;
    	public final static int tv_price_0 = 0x7f0e027d;
    	public final static int tv_price_1 = 0x7f0e027f;
    	public final static int tv_right2 = 0x7f0e0b2d;
    	public final static int tv_search = 0x7f0e013c;
    	public final static int tv_search_text = 0x7f0e013b;
    	public final static int tv_select_group = 0x7f0e05e2;
    	public final static int tv_share = 0x7f0e028e;
    	public final static int tv_share_comment_desc_more = 0x7f0e0799;
    	public final static int tv_share_comment_stock_more = 0x7f0e07a2;
    	public final static int tv_share_content_comment_add = 0x7f0e079d;
    	public final static int tv_share_content_comment_item = 0x7f0e07a3;
    	public final static int tv_share_content_comment_num = 0x7f0e079b;
    	public final static int tv_share_content_editor_say = 0x7f0e079a;
    	public final static int tv_share_content_stock = 0x7f0e0791;
    	public final static int tv_share_content_stock_price = 0x7f0e0792;
    	public final static int tv_share_top_all = 0x7f0e07ec;
    	public final static int tv_share_top_follow = 0x7f0e07ed;
    	public final static int tv_time = 0x7f0e02b7;
    	/**
    	 * tv_timer is another blank final. The static block assigns it, so it is read at run time
    	 * rather than copied into readers.
    	 */
    	public final static int tv_timer;
    	public final static int tv_tip = 0x7f0e015d;
    	public final static int tv_title = 0x7f0e0098;
    	public final static int tv_topbar_titile = 0x7f0e0ab2;
    	public final static int tv_user_name = 0x7f0e026c;
    	public final static int twoBtnContainer = 0x7f0e06b5;
    	public final static int txt_order_tips = 0x7f0e00e7;
    	public final static int underline = 0x7f0e0049;
    	public final static int unpaid_btn = 0x7f0e06d9;
    	public final static int up = 0x7f0e0021;
    	public final static int update = 0x7f0e070e;
    	public final static int update_msg = 0x7f0e070f;
    	public final static int update_msg1 = 0x7f0e0710;
    	public final static int update_msg2 = 0x7f0e0711;
    	public final static int upload_status = 0x7f0e070d;
    	public final static int useLogo = 0x7f0e002d;
    	public final static int user_name = 0x7f0e0648;
    	public final static int user_portrait = 0x7f0e0688;
    	public final static int user_share_1212_banner = 0x7f0e0879;
    	public final static int user_share_avatar = 0x7f0e086b;
    	public final static int user_share_desc = 0x7f0e086d;
    	public final static int user_share_desc_layout = 0x7f0e086a;
    	public final static int user_share_logo = 0x7f0e0871;
    	public final static int user_share_name = 0x7f0e086c;
    	public final static int user_share_qrcode = 0x7f0e0868;
    	public final static int user_share_qrcode_baseinfo = 0x7f0e086f;
    	public final static int user_share_qrcode_img = 0x7f0e086e;
    	public final static int user_share_qrcode_ly = 0x7f0e0867;
    	public final static int user_share_qrcode_rl = 0x7f0e0878;
    	public final static int user_share_tips = 0x7f0e0869;
    	public final static int vertical = 0x7f0e002f;
    	public final static int viewGroup = 0x7f0e0619;
    	public final static int viewPager = 0x7f0e0616;
    	public final static int view_anchor = 0x7f0e02a4;
    	public final static int view_line = 0x7f0e0b28;
    	public final static int view_middle = 0x7f0e07b9;
    	public final static int view_top = 0x7f0e02c7;
    	/**
    	 * viewpage is a blank final set in the static block. It is distinct from viewpager on the next
    	 * line, which has its own constant value.
    	 */
    	public final static int viewpage;
    	public final static int viewpager = 0x7f0e05ff;
    	public final static int viewstub_guide = 0x7f0e01d9;
    	public final static int visible = 0x7f0e003f;
    	public final static int voice_btn = 0x7f0e05ee;
    	public final static int volumnView = 0x7f0e0ac2;
    	/**
    	 * webimageview and webimageview_second are both blank finals. Their values come from the
    	 * static block and sit next to each other in the entry range.
    	 */
    	public final static int webimageview;
    	public final static int webimageview_second;
    	public final static int wifi_download = 0x7f0e0715;
    	public final static int withText = 0x7f0e0044;
    	public final static int wrap_content = 0x7f0e0047;
    	public final static int year = 0x7f0e0ab8;

    	/**
    	 * Nothing in the class needs an instance, since every field is static. The constructor's only
    	 * work is to touch BreakPreverified.class.
    	 */
    	public id()
    	{
    		// The reference sits in a try block that catches Throwable with an empty handler. If
    		// resolving BreakPreverified fails, the error is dropped and the constructor still returns
    		// normally. A class literal does not run the static initializer of the class it names.
    		try
    		{
    			// Class reference that keeps the hotpatch preverification hook in place
    			Class<BreakPreverified> preverified = BreakPreverified.class;
    		}
    		catch (Throwable e)
    		{

    		}
    	}

    	/**
    	 * This block runs once, when R$id is first initialized, and before any of the six blank finals
    	 * can be read from outside. Java requires each of them to be assigned exactly once here; the
    	 * class does not compile if one is missed or assigned twice. Moving a value out of here into
    	 * an initializer on its declaration turns it back into a compile-time constant, with the
    	 * inlining that brings.
    	 */
    	static
    	{
    		// Entries 0x01db to 0x01dd go to viewpage, circle_pageindicator and btn_go. Entries 0x0107
    		// to 0x0109 go to webimageview_second, webimageview and tv_timer. Both groups use the same
    		// 0x7f0e prefix as the declared constants, so none of them can collide with a value
    		// outside that space.
    		btn_go = 0x7f0e01dd;
    		circle_pageindicator = 0x7f0e01dc;
    		tv_timer = 0x7f0e0109;
    		viewpage = 0x7f0e01db;
    		webimageview = 0x7f0e0108;
    		webimageview_second = 0x7f0e0107;
    	}
    }

    /**
     * Field order follows the names, not the values: member_count holds the lowest id, 2131361792, and
     * abc_max_action_buttons the next. Each initializer is a constant, so callers compile the number
     * in and keep it until they are rebuilt.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 2131361794;
        public static final int abc_config_activityShortDur = 2131361795;
        public static final int abc_max_action_buttons = 2131361793;
        public static final int cancel_button_image_alpha = 2131361796;
        public static final int default_circle_indicator_orientation = 2131361797;
        public static final int default_title_indicator_footer_indicator_style = 2131361798;
        public static final int default_title_indicator_line_position = 2131361799;
        public static final int default_underline_indicator_fade_delay = 2131361800;
        public static final int default_underline_indicator_fade_length = 2131361801;
        public static final int left_in_anima_duration = 2131361802;
        public static final int left_out_anima_duration = 2131361803;
        public static final int member_count = 2131361792;
        public static final int status_bar_notification_info_maxnum = 2131361806;

        public integer() {
            // Referencing BreakPreverified keeps this class from being pre-verified.
            try {
                Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
            } catch (Throwable e) {}
        }
    }

    /**
     * Ids ascend with the field names, from 2130968576 for abc_action_bar_title_item up to 2130969392
     * for view_zxing2, but with gaps. Never work out one layout id from a neighbour by adding an
     * offset; look each one up by name.
     */
    public static final class layout {
        /**
         * The abc_ entries take the first 25 ids with no gap, 2130968576 through 2130968600.
         */
        public static final int abc_action_bar_title_item = 2130968576;
        public static final int abc_action_bar_up_container = 2130968577;
        public static final int abc_action_bar_view_list_nav_layout = 2130968578;
        public static final int abc_action_menu_item_layout = 2130968579;
        public static final int abc_action_menu_layout = 2130968580;
        public static final int abc_action_mode_bar = 2130968581;
        public static final int abc_action_mode_close_item_material = 2130968582;
        public static final int abc_activity_chooser_view = 2130968583;
        public static final int abc_activity_chooser_view_list_item = 2130968584;
        public static final int abc_alert_dialog_material = 2130968585;
        public static final int abc_dialog_title_material = 2130968586;
        public static final int abc_expanded_menu_layout = 2130968587;
        public static final int abc_list_menu_item_checkbox = 2130968588;
        public static final int abc_list_menu_item_icon = 2130968589;
        public static final int abc_list_menu_item_layout = 2130968590;
        public static final int abc_list_menu_item_radio = 2130968591;
        public static final int abc_popup_menu_item_layout = 2130968592;
        public static final int abc_screen_content_include = 2130968593;
        public static final int abc_screen_simple = 2130968594;
        public static final int abc_screen_simple_overlay_action_mode = 2130968595;
        public static final int abc_screen_toolbar = 2130968596;
        public static final int abc_search_dropdown_item_icons_2line = 2130968597;
        public static final int abc_search_view = 2130968598;
        public static final int abc_select_dialog_material = 2130968599;
        public static final int abc_simple_dropdown_hint = 2130968600;
        /**
         * Here the sequence jumps from 2130968600 to 2130968622, one of the gaps that rules out offset
         * arithmetic.
         */
        public static final int act_config_entry = 2130968622;
        public static final int act_h5debug_entry = 2130968625;
        /**
         * act_init is a blank final with no initializer. It holds 0 until the static block runs and
         * must be assigned there exactly once, or the class fails to compile.
         */
        public static final int act_init;
        /**
         * act_welcome is a constant, unlike its neighbours act_init and act_welcome_guice. Any class
         * compiled against it carries 2130968686 inline and keeps that number until it is itself
         * rebuilt.
         */
        public static final int act_welcome = 2130968686;
        /**
         * This is also a blank final. Its value, 2130968687, sits between act_welcome at 2130968686
         * and activity_baidumap at 2130968688, so name order and id order still agree.
         */
        public static final int act_welcome_guice;
        public static final int activity_baidumap = 2130968688;
        public static final int appconfig_act_main = 2130968703;
        public static final int autofill_suggestion_item = 2130968705;
        public static final int base_ly_act = 2130968707;
        public static final int base_title = 2130968708;
        public static final int cell_appconfig = 2130968717;
        public static final int cell_buyer_shop_baby = 2130968734;
        public static final int cell_footview = 2130968764;
        public static final int cell_livedetail_brands_lables = 2130968793;
        public static final int cell_page_tipview = 2130968819;
        public static final int cell_page_tipview_new = 2130968820;
        public static final int cell_sharelist_collection_item = 2130968843;
        public static final int cell_sharelist_collection_unit = 2130968844;
        public static final int cell_tipview = 2130968867;
        public static final int cell_top_images = 2130968868;
        public static final int checkbox_sku = 2130968884;
        public static final int color_picker_advanced_component = 2130968885;
        public static final int color_picker_dialog_content = 2130968886;
        public static final int color_picker_dialog_title = 2130968887;
        public static final int commom_back_btn = 2130968888;
        public static final int cropimage = 2130968889;
        public static final int date_time_picker_dialog = 2130968890;
        public static final int date_time_suggestion = 2130968891;
        public static final int detail_goods_presale_rule_item_ly = 2130968892;
        public static final int detail_goods_presale_rule_layout = 2130968893;
        public static final int dropdown_item = 2130968902;
        public static final int dynamic_empty_view = 2130968903;
        public static final int fan_pop_view = 2130968907;
        public static final int getui_notification = 2130968940;
        public static final int home_header_divider = 2130968989;
        /**
         * The im_ entries run without a gap from 2130968991 to 2130969089, 99 ids in all.
         */
        public static final int im_activity_all_message_image = 2130968991;
        public static final int im_activity_base = 2130968992;
        public static final int im_activity_group_goods_waterfall = 2130968993;
        public static final int im_activity_image_grid = 2130968994;
        public static final int im_activity_message = 2130968995;
        public static final int im_activity_message_bottom_bar = 2130968996;
        public static final int im_activity_message_bottom_edit = 2130968997;
        public static final int im_activity_message_bottom_more = 2130968998;
        public static final int im_activity_message_images_preview = 2130968999;
        public static final int im_activity_message_main = 2130969000;
        public static final int im_activity_my_release_like = 2130969001;
        public static final int im_activity_pick_photo = 2130969002;
        public static final int im_activity_preview = 2130969003;
        public static final int im_activity_preview_text = 2130969004;
        public static final int im_all_message_image_gridview = 2130969005;
        public static final int im_allgroup_item_layout = 2130969006;
        public static final int im_contact_menu_popup = 2130969007;
        public static final int im_contact_notice_divide_item_view = 2130969008;
        public static final int im_contact_notice_item_view = 2130969009;
        public static final int im_create_group_activity_layout = 2130969010;
        public static final int im_drop_down_list_footer = 2130969011;
        public static final int im_drop_down_list_header = 2130969012;
        public static final int im_emoji_cell = 2130969013;
        public static final int im_emoji_layout = 2130969014;
        public static final int im_fan_pop_view = 2130969015;
        public static final int im_fragment_message_image = 2130969016;
        public static final int im_group_tag_item_layout = 2130969017;
        public static final int im_item_add_group_member = 2130969018;
        public static final int im_item_add_group_member_expandview = 2130969019;
        public static final int im_item_add_group_member_more = 2130969020;
        public static final int im_item_contact_common = 2130969021;
        public static final int im_item_contact_group = 2130969022;
        public static final int im_item_contact_menu = 2130969023;
        public static final int im_item_contact_shop = 2130969024;
        public static final int im_item_contact_user = 2130969025;
        public static final int im_item_group_goods_waterfall = 2130969026;
        public static final int im_item_group_grid = 2130969027;
        public static final int im_item_group_new_member = 2130969028;
        public static final int im_item_image_grid = 2130969029;
        public static final int im_item_image_pick = 2130969030;
        public static final int im_item_manage_group = 2130969031;
        public static final int im_item_release_like_goods = 2130969032;
        public static final int im_item_release_like_picture = 2130969033;
        public static final int im_item_send_goods = 2130969034;
        public static final int im_item_send_join_group = 2130969035;
        public static final int im_item_share_contact_common = 2130969036;
        public static final int im_item_share_contact_group = 2130969037;
        public static final int im_message_conpon_prompt_tip_item = 2130969038;
        public static final int im_message_coupon_dialog_view = 2130969039;
        public static final int im_message_image_act_layout = 2130969040;
        public static final int im_message_image_cell = 2130969041;
        public static final int im_message_item_csprompt = 2130969042;
        public static final int im_message_item_cstransferprompt = 2130969043;
        public static final int im_message_item_duoduo_sec = 2130969044;
        public static final int im_message_item_evaluation = 2130969045;
        public static final int im_message_item_forbidden_user_tips = 2130969046;
        public static final int im_message_item_group_change_tips = 2130969047;
        public static final int im_message_item_order_sec = 2130969048;
        public static final int im_message_item_order_sec_refund = 2130969049;
        public static final int im_message_item_refund_sensitive = 2130969050;
        public static final int im_message_item_remind_payment = 2130969051;
        public static final int im_message_item_sensitive = 2130969052;
        public static final int im_message_item_title_time = 2130969053;
        public static final int im_message_loading_view = 2130969054;
        public static final int im_message_setting_forbid_dialog_layout = 2130969055;
        public static final int im_messsage_setting_order_list_item = 2130969056;
        public static final int im_mg_dialog = 2130969057;
        /**
         * The im_mine_ and im_other_ items pair up by name, but im_other_ has three more names.
         * Matching ids differ by 10 as far as location (2130969066 and 2130969076), while the text
         * items, 2130969067 and 2130969080, differ by 13. No fixed offset converts one side to the
         * other.
         */
        public static final int im_mine_audio_message_item = 2130969058;
        public static final int im_mine_discount_coupon_message_item = 2130969059;
        public static final int im_mine_emotion_gif_message_item = 2130969060;
        public static final int im_mine_emotion_image_message_item = 2130969061;
        public static final int im_mine_goods_detail_message_item = 2130969062;
        public static final int im_mine_hxgoods_detail_message_item = 2130969063;
        public static final int im_mine_image_message_item = 2130969064;
        public static final int im_mine_join_group_item = 2130969065;
        public static final int im_mine_location_message_item = 2130969066;
        public static final int im_mine_text_message_item = 2130969067;
        public static final int im_other_audio_message_item = 2130969068;
        public static final int im_other_discount_coupon_message_item = 2130969069;
        public static final int im_other_emotion_gif_message_item = 2130969070;
        public static final int im_other_emotion_image_message_item = 2130969071;
        public static final int im_other_goods_detail_message_item = 2130969072;
        public static final int im_other_hxgoods_detail_message_item = 2130969073;
        public static final int im_other_image_message_item = 2130969074;
        public static final int im_other_join_group_item = 2130969075;
        public static final int im_other_location_message_item = 2130969076;
        /**
         * new_goods, order and refund_rights have no im_mine_ counterpart.
         */
        public static final int im_other_new_goods_message_item = 2130969077;
        public static final int im_other_order_message_item = 2130969078;
        public static final int im_other_refund_rights_message_item = 2130969079;
        public static final int im_other_text_message_item = 2130969080;
        public static final int im_popup_list = 2130969081;
        public static final int im_progress = 2130969082;
        public static final int im_progress_dialog = 2130969083;
        public static final int im_progress_ly = 2130969084;
        public static final int im_shortcut_send_image = 2130969085;
        public static final int im_sound_volume_dialog = 2130969086;
        public static final int im_speeker_layout = 2130969087;
        public static final int im_view_buyer_time_tip = 2130969088;
        public static final int im_view_dialog_base = 2130969089;
        public static final int image_details_flipper = 2130969091;
        public static final int increment_popup_dialog = 2130969094;
        public static final int item_share_content_stock = 2130969120;
        public static final int item_share_order_content = 2130969125;
        public static final int item_share_order_content_comment = 2130969126;
        public static final int item_share_order_user_info = 2130969127;
        public static final int item_tab_indicator = 2130969135;
        public static final int layer_collection_like = 2130969140;
        public static final int layer_find = 2130969141;
        public static final int layer_mine_fragment = 2130969142;
        public static final int layer_share_add = 2130969143;
        public static final int layer_share_focus = 2130969144;
        public static final int layer_share_like = 2130969145;
        public static final int like_view = 2130969158;
        public static final int list_tab_pop_view = 2130969159;
        public static final int main = 2130969162;
        /**
         * The mg_ share layouts are contiguous, 2130969164 through 2130969174, with
         * mg_user_share_model_new directly after mg_user_share_model.
         */
        public static final int mg_constellation_share_model = 2130969164;
        public static final int mg_detail_share_model = 2130969165;
        public static final int mg_food_share_model = 2130969166;
        public static final int mg_goods_share_model = 2130969167;
        public static final int mg_lifestyle_detail_share_model = 2130969168;
        public static final int mg_memorial_day_share_model = 2130969169;
        public static final int mg_punch_card_share_model = 2130969170;
        public static final int mg_share_layout = 2130969171;
        public static final int mg_shop_share_model = 2130969172;
        public static final int mg_user_share_model = 2130969173;
        public static final int mg_user_share_model_new = 2130969174;
        public static final int multi_field_time_picker_dialog = 2130969215;
        public static final int newtoast = 2130969218;
        /**
         * The notification_ layouts from notification_inc to notification_template_part_time are
         * contiguous, 2130969222 through 2130969230.
         */
        public static final int notification_inc = 2130969222;
        public static final int notification_media_action = 2130969223;
        public static final int notification_media_cancel_action = 2130969224;
        public static final int notification_template_big_media = 2130969225;
        public static final int notification_template_big_media_narrow = 2130969226;
        public static final int notification_template_lines = 2130969227;
        public static final int notification_template_media = 2130969228;
        public static final int notification_template_part_chronometer = 2130969229;
        public static final int notification_template_part_time = 2130969230;
        public static final int num_picker_layout = 2130969231;
        public static final int pop_chat_message = 2130969289;
        public static final int pop_community_upgrade = 2130969290;
        public static final int progress_ly = 2130969293;
        public static final int push_image_custom_notification = 2130969294;
        public static final int push_operations_custom_notification = 2130969295;
        public static final int push_system_custom_notification = 2130969296;
        /**
         * The three select_dialog_ layouts are consecutive, 2130969305 to 2130969307.
         */
        public static final int select_dialog_item_material = 2130969305;
        public static final int select_dialog_multichoice_material = 2130969306;
        public static final int select_dialog_singlechoice_material = 2130969307;
        public static final int share_lables = 2130969308;
        public static final int share_note_model = 2130969309;
        public static final int support_simple_spinner_dropdown_item = 2130969315;
        public static final int two_field_date_picker = 2130969331;
        public static final int video_mgu_layout = 2130969332;
        public static final int video_vv = 2130969333;
        public static final int view_autoscroll_banner = 2130969334;
        /**
         * After view_autoscroll_banner at 2130969334, the next entry is 2130969340, another gap.
         */
        public static final int view_comment_send = 2130969340;
        public static final int view_delete_et = 2130969343;
        public static final int view_dialog = 2130969344;
        public static final int view_follow = 2130969347;
        public static final int view_photoview_flipper = 2130969356;
        public static final int view_progress = 2130969357;
        public static final int view_ratingbar_level = 2130969358;
        public static final int view_search_topbar = 2130969359;
        public static final int view_topbar = 2130969387;
        public static final int view_zx_shareorder = 2130969391;
        public static final int view_zxing2 = 2130969392;

        // Assigned here rather than inline so the values are not compile-time constants.
        static {
            // These two fields are read at run time, so a changed value here reaches callers without
            // recompiling them. In exchange, neither can serve as a switch case label or an annotation
            // value.
            act_init = 2130968631;
            // Java runs this block during class initialization, which completes before another class
            // can read either field, so those readers never see the default 0.
            act_welcome_guice = 2130968687;
        }

        /**
         * The ids are static, so no instance is needed to read them. The constructor's only work is to
         * carry the class reference below.
         */
        public layout() {
            // Referencing BreakPreverified keeps this class from being pre-verified.
            try {
                // Keep this class literal even though the local is never read. If BreakPreverified
                // cannot be loaded, catch Throwable swallows the resulting error, so construction does
                // not fail on it.
                Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
            } catch (Throwable e) {}
        }
    }

    public static final class menu {
        /**
         * This is the only menu id, and its constant value is compiled into every caller.
         */
        public static final int select_action_menu = 2131689472;

        public menu() {
            // Referencing BreakPreverified keeps this class from being pre-verified.
            try {
                Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
            } catch (Throwable e) {}
        }
    }

    /**
     * Ids ascend with the names from 2130903040, but 2130903043 is skipped between
     * cart_red_point_double and notification_app_icon, so neighbouring fields are not always one
     * apart. Each value is a constant that callers compile in, so a change needs them rebuilt.
     */
    public static final class mipmap {
        public static final int app_icon = 2130903040;
        public static final int cart_red_point = 2130903041;
        public static final int cart_red_point_double = 2130903042;
        public static final int notification_app_icon = 2130903044;
        public static final int notification_app_icon_small = 2130903045;
        public static final int share_logo_321 = 2130903046;
        public static final int share_logo_icon = 2130903047;
        public static final int share_model_close_btn = 2130903048;
        public static final int share_model_load_image_failed = 2130903049;
        public static final int share_save_to_local = 2130903050;
        public static final int share_save_to_local_grey = 2130903051;
        public static final int share_shadow = 2130903052;
        public static final int user_share_model_isv = 2130903053;
        public static final int video_btn_close = 2130903054;
        public static final int video_btn_pause = 2130903055;
        public static final int video_btn_play = 2130903056;
        public static final int video_btn_screen_full = 2130903057;
        public static final int video_btn_screen_small = 2130903058;
        public static final int video_ring_icon = 2130903059;
        public static final int video_seekbar_point = 2130903060;

        public mipmap() {
            // Referencing BreakPreverified keeps this class from being pre-verified.
            try {
                Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
            } catch (Throwable e) {}
        }
    }

    /**
     * The twenty ids are contiguous and in name order, 2131099648 for adjust_colortype through
     * 2131099667 for xwalk. Each field name is the raw resource's file name without extension, so
     * renaming a file renames its field and breaks references to it.
     */
    public static final class raw {
        public static final int adjust_colortype = 2131099648;
        public static final int adjust_contrast = 2131099649;
        public static final int adjust_luminance = 2131099650;
        public static final int adjust_saturation = 2131099651;
        public static final int contacts_api = 2131099652;
        public static final int device_capabilities_api = 2131099653;
        public static final int horizental_gauss_blue = 2131099654;
        public static final int horizental_gauss_blur_line = 2131099655;
        public static final int keep = 2131099656;
        public static final int launch_screen_api = 2131099657;
        public static final int messaging_api = 2131099658;
        public static final int oil_painting = 2131099659;
        public static final int presentation_api = 2131099660;
        public static final int red_mei_fu = 2131099661;
        public static final int sharp_of_smooth_skin = 2131099662;
        public static final int simple_oil_painting = 2131099663;
        public static final int sobel_edge_detect = 2131099664;
        public static final int toon_fragment = 2131099665;
        public static final int vertical_gauss_blur_line = 2131099666;
        public static final int xwalk = 2131099667;

        public raw() {
            // Referencing BreakPreverified keeps this class from being pre-verified.
            try {
                Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
            } catch (Throwable e) {}
        }
    }

    /**
     * Holder for the integer ids of string resources. Each field name mirrors a resource entry name
     * character for character, so keep spellings and case exactly as they stand. Renaming a field here
     * does not rename the resource it points to. Every field is a static final int with a literal
     * initializer, which makes it a compile-time constant. Java copies such constants into every class
     * compiled against them. So if a value here changes, classes that were not recompiled keep looking
     * up the old id. The values must match the resource table packaged with the app. An id that table
     * does not contain makes Resources.getString throw Resources.NotFoundException, and an id from
     * another entry silently shows the wrong text.
     */
    public static final class string {
        /**
         * Fields are sorted by name, not by value, so ids do not rise down the list. Upper-case names
         * sort before lower-case ones, which is why this entry comes first, yet its id is larger than
         * the abc_ ids below it. Android ids use the 0xPPTTEEEE layout: package byte, type byte, then
         * entry index. For example, 2131165496 is 0x7F070138, meaning package 0x7F, type 0x07 and
         * entry 0x0138 (312).
         */
        public static final int Making_sure_your_location = 2131165496;
        public static final int Network_error = 2131165497;
        /**
         * 2131165185 is 0x7F070001, entry index 1 under the same package and type bytes as every other
         * field in this class. All values here share the 0x7F07 prefix, so a value outside 0x7F070000
         * to 0x7F07FFFF would not belong to this type.
         */
        public static final int abc_action_bar_home_description = 2131165185;
        public static final int abc_action_bar_home_description_format = 2131165498;
        public static final int abc_action_bar_home_subtitle_description_format = 2131165499;
        public static final int abc_action_bar_up_description = 2131165186;
        public static final int abc_action_menu_overflow_description = 2131165187;
        public static final int abc_action_mode_done = 2131165188;
        public static final int abc_activity_chooser_view_see_all = 2131165189;
        public static final int abc_activitychooserview_choose_application = 2131165190;
        public static final int abc_search_hint = 2131165500;
        public static final int abc_searchview_description_clear = 2131165191;
        public static final int abc_searchview_description_query = 2131165192;
        public static final int abc_searchview_description_search = 2131165193;
        public static final int abc_searchview_description_submit = 2131165194;
        public static final int abc_searchview_description_voice = 2131165195;
        public static final int abc_shareactionprovider_share_with = 2131165196;
        public static final int abc_shareactionprovider_share_with_application = 2131165197;
        public static final int abc_toolbar_collapse_description = 2131165501;
        /**
         * The accessibility_* ids also happen to be consecutive, 2131165198 to 2131165207 (entries 14
         * to 23). Code must reference each constant by name rather than by offset from the first.
         */
        public static final int accessibility_date_picker_month = 2131165198;
        public static final int accessibility_date_picker_week = 2131165199;
        public static final int accessibility_date_picker_year = 2131165200;
        public static final int accessibility_datetime_picker_date = 2131165201;
        public static final int accessibility_datetime_picker_time = 2131165202;
        public static final int accessibility_time_picker_ampm = 2131165203;
        public static final int accessibility_time_picker_hour = 2131165204;
        public static final int accessibility_time_picker_milli = 2131165205;
        public static final int accessibility_time_picker_minute = 2131165206;
        public static final int accessibility_time_picker_second = 2131165207;
        public static final int action_settings = 2131165503;
        public static final int actionbar_share = 2131165208;
        public static final int actionbar_web_search = 2131165209;
        public static final int app_name = 2131165506;
        public static final int autofill_popup_content_description = 2131165210;
        public static final int btn_empty_tocollect = 2131165519;
        public static final int call_mode = 2131165252;
        /**
         * cancel, im_cancel (127), xwalk_cancel (483) and color_picker_button_cancel (50) are four
         * separate entries with separate ids. Swapping one for another changes which resource is
         * loaded, even though the names look alike.
         */
        public static final int cancel = 2131165536;
        public static final int cancel_download = 2131165537;
        public static final int check_no_uname_dialog_tip = 2131165540;
        public static final int check_uname_dialog_tip = 2131165541;
        public static final int choose_the_goods = 2131165253;
        /**
         * The color_picker_* entries run from 2131165211 to 2131165225 (entries 27 to 41) without a
         * break in this listing. Any loop over them still has to list the constants one by one.
         */
        public static final int color_picker_button_black = 2131165211;
        public static final int color_picker_button_blue = 2131165212;
        public static final int color_picker_button_cancel = 2131165213;
        public static final int color_picker_button_cyan = 2131165214;
        public static final int color_picker_button_green = 2131165215;
        public static final int color_picker_button_magenta = 2131165216;
        public static final int color_picker_button_more = 2131165217;
        public static final int color_picker_button_red = 2131165218;
        public static final int color_picker_button_set = 2131165219;
        public static final int color_picker_button_white = 2131165220;
        public static final int color_picker_button_yellow = 2131165221;
        public static final int color_picker_dialog_title = 2131165222;
        public static final int color_picker_hue = 2131165223;
        public static final int color_picker_saturation = 2131165224;
        public static final int color_picker_value = 2131165225;
        public static final int confirm_to_send = 2131165254;
        public static final int contact_name = 2131165255;
        public static final int contact_name_conn_disconnected = 2131165256;
        public static final int contact_name_conning = 2131165257;
        /**
         * copy (0x7F0700CA) and share_copy (473, 0x7F070291) are distinct entries. Code that compares
         * ids must use the exact constant it expects.
         */
        public static final int copy = 2131165258;
        public static final int copy_to_clipboard_failure_message = 2131165226;
        public static final int crosswalk_install_title = 2131165552;
        public static final int customer_service_tip = 2131165553;
        public static final int customer_service_transfer_tip = 2131165554;
        public static final int date_picker_dialog_clear = 2131165227;
        public static final int date_picker_dialog_other_button_label = 2131165228;
        public static final int date_picker_dialog_set = 2131165229;
        public static final int date_picker_dialog_title = 2131165230;
        public static final int date_time_picker_dialog_title = 2131165231;
        /**
         * day, hour (111), minute (369) and the im_*_ago_str entries are independent ids. Code that
         * formats time ranges must fetch each one separately, since no arithmetic on these numbers
         * maps one unit to another.
         */
        public static final int day = 2131165555;
        public static final int decompression_progress_message = 2131165556;
        public static final int download_already_exists_toast = 2131165563;
        public static final int download_failed_device_not_found = 2131165564;
        public static final int download_failed_insufficient_space = 2131165565;
        public static final int download_failed_message = 2131165566;
        public static final int download_failed_time_out = 2131165567;
        public static final int download_failed_toast = 2131165568;
        public static final int download_finished_toast = 2131165569;
        public static final int download_no_permission_toast = 2131165570;
        public static final int download_progress_message = 2131165571;
        public static final int download_start_toast = 2131165572;
        public static final int evaluation = 2131165259;
        public static final int evaluation_failed = 2131165260;
        public static final int evaluation_illegal = 2131165261;
        public static final int evaluation_illegal_expire = 2131165262;
        public static final int evaluation_repeat = 2131165263;
        public static final int evaluation_submit = 2131165264;
        public static final int evaluation_success = 2131165265;
        public static final int evaluation_title = 2131165266;
        public static final int evaluation_unvalible = 2131165267;
        public static final int evaluationed = 2131165268;
        public static final int evaluationed_expire = 2131165269;
        public static final int evalution_btn_text = 2131165270;
        public static final int failed_operator = 2131165271;
        public static final int failed_operator_network_disconnected = 2131165580;
        /**
         * finished (2131165583, 0x7F07018F) and im_finish_str (170, 2131165311, 0x7F07007F) are
         * unrelated entries. Their ids differ in the low 16 bits only, as every pair in this class
         * does.
         */
        public static final int finished = 2131165583;
        public static final int goods_detail_title = 2131165272;
        public static final int hello_world = 2131165591;
        public static final int history_divider_text = 2131165273;
        public static final int host_urgent_patch_left_btn = 2131165274;
        public static final int host_urgent_patch_message = 2131165275;
        public static final int host_urgent_patch_right_btn = 2131165276;
        public static final int host_urgent_patch_title = 2131165277;
        public static final int hour = 2131165593;
        public static final int http_auth_log_in = 2131165595;
        public static final int http_auth_password = 2131165596;
        public static final int http_auth_title = 2131165597;
        public static final int http_auth_user_name = 2131165598;
        /**
         * The im_ group mixes ids from two separate number ranges, for example 2131165278 (entry 94)
         * and 2131165601 (entry 417). So the prefix says nothing about where an id falls.
         */
        public static final int im_accepte_str = 2131165278;
        public static final int im_accepted_str = 2131165279;
        public static final int im_add_group_member_load_more = 2131165280;
        public static final int im_admin_user_str = 2131165281;
        public static final int im_all_group_str = 2131165282;
        public static final int im_all_message_image = 2131165601;
        public static final int im_audio_file_unfound = 2131165602;
        public static final int im_audio_in_call = 2131165283;
        public static final int im_audio_in_speeker = 2131165284;
        public static final int im_block_chat = 2131165285;
        public static final int im_buy_str = 2131165286;
        public static final int im_cancel = 2131165287;
        public static final int im_cancel_disturb_str = 2131165288;
        public static final int im_cancel_group_manager_str = 2131165289;
        public static final int im_cant_talk_with_self = 2131165603;
        public static final int im_community_str = 2131165604;
        public static final int im_confirm = 2131165290;
        public static final int im_confirm_str = 2131165291;
        public static final int im_connecting = 2131165292;
        public static final int im_contact_role_mgj_boy = 2131165293;
        public static final int im_contact_role_mgj_girl = 2131165294;
        public static final int im_contact_role_mgj_offical = 2131165295;
        public static final int im_contact_role_mgj_sys = 2131165605;
        public static final int im_contentDescription = 2131165296;
        public static final int im_copy_group_link_success = 2131165297;
        public static final int im_coupon_check_str = 2131165606;
        public static final int im_coupon_free_count_str = 2131165607;
        public static final int im_coupon_get_fail_str = 2131165608;
        public static final int im_coupon_get_loading_str = 2131165609;
        public static final int im_coupon_get_str = 2131165610;
        public static final int im_coupon_get_success_str = 2131165611;
        public static final int im_coupon_get_tip_str = 2131165612;
        public static final int im_coupon_invalid_str = 2131165613;
        public static final int im_coupon_no_count_str = 2131165614;
        public static final int im_coupon_tip_str = 2131165615;
        public static final int im_coupon_total_count_str = 2131165616;
        public static final int im_coupon_validity_str = 2131165617;
        public static final int im_create_group_add_setting_apply_add = 2131165298;
        public static final int im_create_group_add_setting_tips = 2131165299;
        public static final int im_create_group_des_hint_str = 2131165300;
        public static final int im_create_group_str = 2131165301;
        public static final int im_create_group_title_hint_str = 2131165302;
        public static final int im_cs_select_group = 2131165618;
        public static final int im_del_group_str = 2131165303;
        public static final int im_del_str = 2131165304;
        public static final int im_dialog_close = 2131165619;
        public static final int im_dialog_submit = 2131165620;
        public static final int im_dialog_tips = 2131165621;
        public static final int im_disconnected = 2131165305;
        public static final int im_emoji_error_default_show = 2131165306;
        public static final int im_emoji_normal_default_show = 2131165307;
        public static final int im_empty_group_default_str = 2131165308;
        public static final int im_enter_group_str = 2131165309;
        public static final int im_fans_user_str = 2131165310;
        public static final int im_finish_str = 2131165311;
        public static final int im_goods_like = 2131165312;
        public static final int im_goto_detail = 2131165313;
        public static final int im_goto_payment = 2131165624;
        public static final int im_group_add_member_success = 2131165314;
        public static final int im_group_add_member_tip = 2131165315;
        public static final int im_group_add_member_title = 2131165316;
        public static final int im_group_apply_join_str = 2131165625;
        public static final int im_group_apply_public_join_str = 2131165626;
        public static final int im_group_apply_sent_str = 2131165627;
        public static final int im_group_chat_message_str = 2131165317;
        public static final int im_group_chat_message_title_str = 2131165318;
        public static final int im_group_chat_str = 2131165628;
        public static final int im_group_create_desc_tip = 2131165319;
        public static final int im_group_create_name_tip = 2131165320;
        public static final int im_group_create_same_tip = 2131165321;
        public static final int im_group_create_str = 2131165322;
        public static final int im_group_create_tip = 2131165323;
        public static final int im_group_created = 2131165324;
        public static final int im_group_del_message_str = 2131165325;
        public static final int im_group_del_success = 2131165326;
        public static final int im_group_del_tip_str = 2131165327;
        public static final int im_group_description_str = 2131165328;
        public static final int im_group_download_success = 2131165329;
        public static final int im_group_goods_tip = 2131165330;
        public static final int im_group_info = 2131165331;
        public static final int im_group_info_str = 2131165332;
        public static final int im_group_invite_member_str = 2131165629;
        public static final int im_group_join_timeout_str = 2131165333;
        public static final int im_group_leave = 2131165334;
        public static final int im_group_link = 2131165335;
        public static final int im_group_manager = 2131165336;
        public static final int im_group_manager_message = 2131165337;
        public static final int im_group_member_detail_str = 2131165338;
        public static final int im_group_member_role_admin = 2131165339;
        public static final int im_group_member_role_owner = 2131165340;
        public static final int im_group_member_str = 2131165341;
        public static final int im_group_member_tip_str = 2131165630;
        public static final int im_group_msg_no_tip = 2131165342;
        public static final int im_group_name = 2131165343;
        public static final int im_group_name_str = 2131165344;
        public static final int im_group_new_member_apply_str = 2131165345;
        public static final int im_group_new_member_str = 2131165346;
        public static final int im_group_owner_quit_tip = 2131165347;
        public static final int im_group_owner_str = 2131165348;
        public static final int im_group_owner_tip_str = 2131165631;
        public static final int im_group_quit_negative = 2131165349;
        public static final int im_group_quit_positive = 2131165350;
        public static final int im_group_quit_success = 2131165351;
        public static final int im_group_quit_tip = 2131165352;
        public static final int im_group_remove_same_level_admin_fail = 2131165353;
        public static final int im_group_remove_success = 2131165354;
        public static final int im_group_search_str = 2131165355;
        public static final int im_group_setting_desp_tip = 2131165356;
        public static final int im_group_setting_failed = 2131165357;
        public static final int im_group_setting_name_tip = 2131165358;
        public static final int im_group_setting_successed = 2131165359;
        public static final int im_group_share_entry_tips = 2131165360;
        public static final int im_group_share_qrcode_long_press_str = 2131165361;
        public static final int im_group_share_title_container = 2131165362;
        public static final int im_group_share_title_str = 2131165363;
        public static final int im_group_tag_setting_default_count_str = 2131165364;
        public static final int im_group_tag_setting_des_str = 2131165365;
        public static final int im_group_tag_setting_edit_add_str = 2131165366;
        public static final int im_group_tag_setting_edit_hint_str = 2131165367;
        public static final int im_group_tag_setting_empty_str = 2131165368;
        public static final int im_group_tag_setting_exist_str = 2131165369;
        public static final int im_group_tag_setting_max_str = 2131165370;
        public static final int im_group_tag_setting_str = 2131165371;
        public static final int im_group_tag_setting_title_str = 2131165372;
        public static final int im_group_tag_text_max_str = 2131165373;
        public static final int im_hours_ago_str = 2131165374;
        public static final int im_i_know = 2131165375;
        public static final int im_join_group_tip = 2131165376;
        public static final int im_just_now_str = 2131165377;
        public static final int im_kick_off = 2131165378;
        public static final int im_link_str = 2131165632;
        public static final int im_load_group_goods_failed = 2131165379;
        public static final int im_load_group_goods_timeout = 2131165380;
        public static final int im_loading = 2131165381;
        public static final int im_maybe_send_image = 2131165633;
        public static final int im_messaeg_forbidden_str = 2131165382;
        public static final int im_message_constant_coupon_str = 2131165634;
        public static final int im_message_constant_evaluation_str = 2131165383;
        public static final int im_message_constant_goods_detail_str = 2131165384;
        public static final int im_message_constant_group_join_str = 2131165385;
        public static final int im_message_constant_image_str = 2131165386;
        public static final int im_message_constant_new_str = 2131165387;
        public static final int im_message_constant_offical_notification = 2131165388;
        public static final int im_message_constant_voice_str = 2131165389;
        public static final int im_message_count_str = 2131165390;
        public static final int im_message_forbid_user_send_str = 2131165391;
        public static final int im_message_group_join_str = 2131165635;
        public static final int im_message_group_join_tip_str = 2131165636;
        public static final int im_message_order_str = 2131165392;
        public static final int im_message_report_str = 2131165393;
        public static final int im_message_senstive_link_tip_str = 2131165394;
        public static final int im_message_setting_forbid_tip_str = 2131165395;
        public static final int im_message_undisturb_str = 2131165396;
        public static final int im_message_up_str = 2131165397;
        public static final int im_message_voice_tip1 = 2131165398;
        public static final int im_message_voice_tip2 = 2131165399;
        public static final int im_message_voice_tip3 = 2131165400;
        public static final int im_message_voice_tip4 = 2131165637;
        public static final int im_minutes_ago_str = 2131165401;
        public static final int im_need_choose_goods_or_picture = 2131165638;
        public static final int im_new_goods = 2131165402;
        public static final int im_new_msg_tip = 2131165403;
        public static final int im_next_step_str = 2131165404;
        public static final int im_no_contact_and_customer = 2131165405;
        public static final int im_no_goods_desc = 2131165406;
        public static final int im_no_group_str = 2131165407;
        public static final int im_order_left_time = 2131165639;
        public static final int im_order_num = 2131165408;
        public static final int im_order_price = 2131165409;
        public static final int im_order_status = 2131165410;
        public static final int im_paid = 2131165411;
        public static final int im_photos = 2131165412;
        public static final int im_quit_group_str = 2131165413;
        public static final int im_rate_now = 2131165414;
        public static final int im_read_qrcode_str = 2131165640;
        public static final int im_recent_user_str = 2131165415;
        public static final int im_refresh = 2131165416;
        public static final int im_refund_num = 2131165417;
        public static final int im_refund_price = 2131165418;
        public static final int im_refund_status = 2131165419;
        public static final int im_remove_str = 2131165420;
        public static final int im_request_custom_service_failed = 2131165421;
        public static final int im_request_data_failed = 2131165422;
        public static final int im_requesting = 2131165423;
        public static final int im_save_image = 2131165641;
        public static final int im_save_image_fail = 2131165642;
        public static final int im_save_image_success = 2131165643;
        public static final int im_sdcard_unavaluable = 2131165424;
        public static final int im_search = 2131165425;
        public static final int im_search_friend = 2131165426;
        public static final int im_search_group_name = 2131165427;
        public static final int im_select_max_goods_and_picture = 2131165644;
        public static final int im_select_max_pic_str = 2131165428;
        public static final int im_send = 2131165429;
        public static final int im_send_goods_title = 2131165430;
        public static final int im_send_group_title = 2131165431;
        public static final int im_send_image_exception = 2131165645;
        public static final int im_send_image_success = 2131165646;
        public static final int im_send_image_to_friend = 2131165647;
        public static final int im_send_join_group_title = 2131165432;
        public static final int im_send_like_goods_title = 2131165433;
        public static final int im_send_my_release_like = 2131165648;
        public static final int im_set_disturb_str = 2131165434;
        public static final int im_set_group_manager_str = 2131165435;
        public static final int im_share_cancle = 2131165436;
        public static final int im_share_fail = 2131165437;
        public static final int im_sys_push_name = 2131165438;
        public static final int im_sys_push_name_tip = 2131165439;
        public static final int im_target_user_error = 2131165440;
        public static final int im_title_goods_text = 2131165650;
        public static final int im_title_picture_text = 2131165651;
        public static final int im_to_shop = 2131165441;
        public static final int im_total_order_count = 2131165652;
        public static final int im_total_order_num = 2131165442;
        public static final int im_trade_user_str = 2131165443;
        public static final int im_unavailable_image_file = 2131165444;
        public static final int im_unavailable_login = 2131165445;
        public static final int im_unavailable_server = 2131165446;
        public static final int im_unpaid = 2131165447;
        public static final int im_unsupport_message_default_show = 2131165448;
        public static final int im_user_no_forbidden_with_inorder = 2131165653;
        public static final int im_yesterday_str = 2131165449;
        public static final int js_alert_title = 2131165661;
        public static final int js_confirm_title = 2131165662;
        public static final int js_prompt_title = 2131165663;
        public static final int link_is_connecting = 2131165450;
        /**
         * list_nomore is 2131165737, which is 0x7F070229, entry 553. Like every field here it is
         * looked up by that number at runtime, not by its name.
         */
        public static final int list_nomore = 2131165737;
        public static final int load_contacts_failed = 2131165451;
        public static final int load_contacts_timeout = 2131165452;
        public static final int loading_contact = 2131165453;
        public static final int login_status_error = 2131165743;
        public static final int loginfail_tsj = 2131165744;
        public static final int logining_tsj = 2131165745;
        public static final int long_click_to_collect = 2131165454;
        public static final int long_click_to_follow = 2131165455;
        public static final int long_click_to_look_constellation_small_screen = 2131165748;
        public static final int long_click_to_look_detail = 2131165456;
        public static final int long_click_to_look_detail_small_screen = 2131165457;
        public static final int long_click_to_look_food = 2131165749;
        public static final int long_click_to_look_food_small_screen = 2131165750;
        public static final int long_click_to_look_goods = 2131165751;
        public static final int long_click_to_look_memorial_small_screen = 2131165752;
        public static final int low_memory_error = 2131165232;
        public static final int map_location = 2131165755;
        public static final int market_open_failed_message = 2131165756;
        public static final int media_player_error_button = 2131165233;
        public static final int media_player_error_text_invalid_progressive_playback = 2131165234;
        public static final int media_player_error_text_unknown = 2131165235;
        public static final int media_player_error_title = 2131165236;
        public static final int media_player_loading_video = 2131165237;
        public static final int message_image_desc = 2131165458;
        public static final int message_null = 2131165459;
        public static final int message_too_long = 2131165460;
        public static final int minute = 2131165836;
        public static final int month_picker_dialog_title = 2131165238;
        public static final int need_choose_images = 2131165461;
        public static final int need_refund = 2131165462;
        public static final int net_err = 2131165838;
        public static final int net_err_xd = 2131165839;
        public static final int network_was_disconnected = 2131165463;
        public static final int no_contact = 2131165844;
        public static final int no_sdcard = 2131165464;
        public static final int no_storage_card = 2131165846;
        public static final int no_such_app_for_now = 2131165847;
        public static final int not_enough_space = 2131165848;
        public static final int notfound_audio_file = 2131165465;
        public static final int opening_file_error = 2131165239;
        public static final int other_goods_detail_title = 2131165466;
        public static final int parameter_Illegal = 2131165857;
        public static final int password_generation_popup_content_description = 2131165240;
        public static final int photo_format_not_support = 2131165972;
        public static final int please_check = 2131165982;
        public static final int preparing_card = 2131165984;
        public static final int preview = 2131165467;
        public static final int profiler_error_toast = 2131165241;
        public static final int profiler_no_storage_toast = 2131165242;
        public static final int profiler_started_toast = 2131165243;
        public static final int profiler_stopped_toast = 2131165244;
        public static final int release_to_send_voice = 2131165468;
        public static final int report = 2131165469;
        public static final int resend = 2131165470;
        public static final int rotate = 2131166001;
        public static final int save = 2131166003;
        public static final int saving_image = 2131166004;
        public static final int scan_to_buy = 2131166005;
        public static final int send_message = 2131165471;
        public static final int server_err = 2131166017;
        public static final int share_a_da = 2131166019;
        public static final int share_a_good = 2131166020;
        public static final int share_a_picture = 2131166021;
        /**
         * share_cancel and im_share_cancle (320) are distinct entries with different ids. The field
         * name has to be used as spelled, or the code will not compile against this class.
         */
        public static final int share_cancel = 2131165472;
        public static final int share_cliptext_prefix = 2131166022;
        public static final int share_copy = 2131165473;
        public static final int share_copy_failed = 2131166024;
        public static final int share_copy_success = 2131166025;
        public static final int share_dialog_message_prefix = 2131166026;
        public static final int share_facebook_text = 2131165474;
        public static final int share_fail = 2131166027;
        public static final int share_failed_toast = 2131165475;
        public static final int share_friendcicle_text = 2131165476;
        public static final int share_im_text = 2131165477;
        public static final int share_low_wechat = 2131166028;
        public static final int share_need_reauth = 2131166029;
        public static final int share_no_qq = 2131166030;
        public static final int share_no_qq_zone = 2131166031;
        public static final int share_no_sdcard = 2131166032;
        public static final int share_no_wechat = 2131166033;
        public static final int share_pinterest_text = 2131165478;
        public static final int share_qq_text = 2131165479;
        public static final int share_qqzone_text = 2131165480;
        public static final int share_qrcode = 2131165481;
        public static final int share_save_fail = 2131166034;
        public static final int share_save_success = 2131166035;
        public static final int share_save_text = 2131165482;
        public static final int share_save_to_local = 2131165483;
        public static final int share_shop_shop_collect = 2131166036;
        public static final int share_shop_shop_sales = 2131166037;
        public static final int share_success = 2131166038;
        public static final int share_title_with_bracket = 2131166039;
        public static final int share_twitter_text = 2131165484;
        public static final int share_user_fan_num_text = 2131166040;
        public static final int share_user_follow_num_text = 2131166041;
        public static final int share_wechat_goods_desc = 2131166042;
        public static final int share_wechat_text = 2131165485;
        public static final int share_xinlang_text = 2131165486;
        public static final int speaker_mode = 2131165487;
        public static final int ssl_alert_title = 2131166043;
        /**
         * The startup_*_message and startup_*_title ids pair up by name, for example 2131166045 and
         * 2131166046. Any message/title pairing is by name only, since the id of one cannot be derived
         * from the other.
         */
        public static final int startup_architecture_mismatch_message = 2131166045;
        public static final int startup_architecture_mismatch_title = 2131166046;
        public static final int startup_newer_version_message = 2131166047;
        public static final int startup_newer_version_title = 2131166048;
        public static final int startup_not_found_message = 2131166049;
        public static final int startup_not_found_title = 2131166050;
        public static final int startup_older_version_message = 2131166051;
        public static final int startup_older_version_title = 2131166052;
        public static final int startup_signature_check_error_message = 2131166053;
        public static final int startup_signature_check_error_title = 2131166054;
        public static final int status_bar_notification_info_overflow = 2131166055;
        public static final int sticker_picker_last_used_category = 2131166062;
        public static final int take_camera_btn_text = 2131165488;
        public static final int take_photo_btn_text = 2131165489;
        /**
         * The time_picker_dialog_* ids run consecutively from 2131165245 to 2131165250 (entries 61 to
         * 66). That adjacency is only how the values came out, and no code may count on it, because
         * fields are matched by name.
         */
        public static final int time_picker_dialog_am = 2131165245;
        public static final int time_picker_dialog_hour_minute_separator = 2131165246;
        public static final int time_picker_dialog_minute_second_separator = 2131165247;
        public static final int time_picker_dialog_pm = 2131165248;
        public static final int time_picker_dialog_second_subsecond_separator = 2131165249;
        public static final int time_picker_dialog_title = 2131165250;
        public static final int timeout_operator = 2131165490;
        public static final int tip_for_voice_forward = 2131165491;
        public static final int tips_net_offline = 2131166071;
        public static final int tips_net_out = 2131166072;
        public static final int tips_parse_error = 2131166074;
        public static final int to_collect = 2131165492;
        public static final int to_follow = 2131165493;
        public static final int to_look_detail = 2131165494;
        public static final int token_err = 2131166085;
        public static final int tslogin_status_error = 2131166086;
        public static final int tv_community_add_point = 2131166087;
        public static final int tv_community_upgrade = 2131166088;
        public static final int tv_message_title_right = 2131166090;
        public static final int venus_test = 2131166102;
        public static final int video_error = 2131166105;
        public static final int video_slash_left = 2131166106;
        public static final int video_timeformat = 2131166107;
        public static final int week_picker_dialog_title = 2131165251;
        public static final int weibo_not_support = 2131166110;
        public static final int write_audio_file_failed = 2131165495;
        public static final int xwalk_cancel = 2131166111;
        public static final int xwalk_close = 2131166112;
        public static final int xwalk_continue = 2131166113;
        /**
         * 2131166114 is 0x7F0703A2, entry index 930, the largest value in this class. Entry indices
         * only have to be unique within the type. Two fields holding the same number would make two
         * names resolve to one string.
         */
        public static final int xwalk_retry = 2131166114;

        /**
         * A class literal is resolved when this statement runs, and if the class cannot be found that
         * resolution can throw an Error such as NoClassDefFoundError. The catch takes every Throwable,
         * so a failed lookup is ignored and construction still completes with no state set. Nothing
         * else runs in this constructor, so the try block is its whole effect apart from calling
         * Object().
         */
        public string() {
            // Reference the hotpatch marker class so this class is not pre-verified
            try {
                // The local variable is never read, but the class literal is the reference the comment
                // above depends on. Removing it as an unused variable would also remove that reference
                // from the constructor. Keep at least one real use of BreakPreverified in a method
                // body here.
                Class<BreakPreverified> preverifyMarker = BreakPreverified.class;
            } catch (Throwable e) {}
        }
    }
}
