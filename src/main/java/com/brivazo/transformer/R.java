package com.brivazo.transformer;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {
    public R() {
        try {
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable th) {
        }
    }

    /**
     * Animation resource ids, each packed as 0xPPTTEEEE (package, type, entry). For example,
     * 2131034112 is 0x7F050000: package 0x7F, type 0x05, entry 0. Constant fields are copied into
     * calling classes when those classes compile, so a changed value only reaches callers that are
     * rebuilt.
     */
    public static final class anim {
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
        /**
         * Blank final, set in the static block. Callers read it from this class at run time, and that
         * first read triggers R$anim's static initialization.
         */
        public static final int alpha_in;
        /**
         * Entries are not contiguous. alpha_in is entry 12 (2131034124) and this is entry 17
         * (2131034129 - 2131034112), so no id can be worked out from a neighbour's.
         */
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
        public static final int cycle_3 = 2131034145;
        public static final int fade_in_fast = 2131034148;
        public static final int fade_out_fast = 2131034149;
        public static final int halo_1_anim;
        public static final int halo_2_anim;
        public static final int halo_3_anim;
        public static final int halo_4_anim;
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
        public static final int no_anination = 2131034182;
        public static final int pop_community_upgrade_enter = 2131034185;
        public static final int pop_community_upgrade_exit = 2131034186;
        public static final int pop_enter_message = 2131034188;
        public static final int pop_exit_message = 2131034190;
        public static final int pop_select_menu_enter = 2131034191;
        public static final int pop_select_menu_exit = 2131034192;
        public static final int pophidden_anim = 2131034195;
        public static final int popshow_anim = 2131034196;
        public static final int sticker_picker_cell_loading_anim = 2131034203;
        public static final int tag_categories_in = 2131034204;
        public static final int tag_categories_out = 2131034205;
        public static final int tag_tutorial;
        public static final int transform_alpha_in = 2131034207;
        public static final int transform_alpha_out = 2131034208;
        public static final int transform_shake_anim = 2131034209;
        public static final int white_mask_alphain_alphaout;

        // Assigned at class init so these ids are not inlined as compile-time constants
        static {
            alpha_in = 2131034124;
            halo_1_anim = 2131034152;
            halo_2_anim = 2131034153;
            halo_3_anim = 2131034154;
            halo_4_anim = 2131034155;
            tag_tutorial = 2131034206;
            white_mask_alphain_alphaout = 2131034212;
        }

        /**
         * Only the reference to BreakPreverified.class matters. Any Throwable it raises, such as a
         * failed class load, is swallowed, so the constructor never fails.
         */
        public anim() {
            try {
                Class<BreakPreverified> cls = BreakPreverified.class;
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Array resource ids of type 0x09. For example, 2131296256 is 0x7F090000, entry 0.
     */
    public static final class array {
        public static final int default_emo_phrase = 2131296256;
        public static final int im_week_date_array = 2131296257;
        public static final int life_painter_titles;
        public static final int painter_thumbs;
        public static final int rating_desc = 2131296258;
        public static final int rating_score = 2131296259;

        // Assigned at class init so these ids are not inlined as compile-time constants
        static {
            life_painter_titles = 2131296260;
            painter_thumbs = 2131296261;
        }

        /**
         * Same BreakPreverified reference as in R.anim. Any Throwable it raises is swallowed.
         */
        public array() {
            try {
                Class<BreakPreverified> cls = BreakPreverified.class;
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Attribute ids of type 0x01. Fields are ordered by name, not by value, so the ids are not sorted.
     * actionBarDivider is 2130772252 = 0x7F01011C, entry 284, while actionBarPopupTheme just below it
     * is entry 278. Every value must stay unique within this class, since one id names exactly one
     * attribute.
     */
    public static final class attr {
        public static final int actionBarDivider = 2130772252;
        public static final int actionBarItemBackground = 2130772253;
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
        public static final int background = 2130772021;
        public static final int backgroundSplit = 2130772023;
        public static final int backgroundStacked = 2130772022;
        public static final int backgroundTint = 2130772367;
        public static final int backgroundTintMode = 2130772368;
        public static final int background_color = 2130772142;
        public static final int barSize = 2130772074;
        public static final int borderlessButtonStyle = 2130772283;
        public static final int buttonBarButtonStyle = 2130772280;
        public static final int buttonBarNegativeButtonStyle = 2130772324;
        public static final int buttonBarNeutralButtonStyle = 2130772325;
        public static final int buttonBarPositiveButtonStyle = 2130772323;
        public static final int buttonBarStyle = 2130772279;
        public static final int buttonPanelSideLayout = 2130772040;
        public static final int buttonStyle = 2130772327;
        public static final int buttonStyleSmall = 2130772328;
        /**
         * Lowest attribute id listed: 2130771969 is 0x7F010001, entry 1.
         */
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
         * Within the cpb_ group, ids do not follow the names. cpb_selectorIdle is 2130772054, ahead of
         * cpb_selectorComplete (2130772055) and cpb_textComplete (2130772057).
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
        /**
         * The life_ prefix is part of the attribute name. life_Crop_ratio and the other life_ fields
         * are attributes of their own and are not aliases of unprefixed names.
         */
        public static final int life_Crop_ratio = 2130772116;
        public static final int life_Crop_scale_type = 2130772117;
        public static final int life_FilterSeekbar_cursor = 2130772121;
        public static final int life_FilterSeekbar_railwayColorNormal = 2130772118;
        public static final int life_FilterSeekbar_railwayColorSelected = 2130772119;
        public static final int life_FilterSeekbar_railwayHeight = 2130772120;
        public static final int life_roundHeight = 2130772123;
        public static final int life_roundWidth = 2130772122;
        /**
         * life_stage_editable (2130772124) and stage_editable (2130772218) are different attributes. A
         * value set under one name is not found under the other's id.
         */
        public static final int life_stage_editable = 2130772124;
        /**
         * life_sticker_close_background (2130772381) is separate from sticker_close_background
         * (2130772222). The same holds for the two transform_background fields, 2130772380 and
         * 2130772221.
         */
        public static final int life_sticker_close_background = 2130772381;
        public static final int life_sticker_transform_background = 2130772380;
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
        public static final int max = 2130772150;
        public static final int maxButtonHeight = 2130772354;
        public static final int measureWithLargestChild = 2130772126;
        public static final int mgjToastStyle = 2130772140;
        public static final int middleBarArrowSize = 2130772073;
        public static final int multiChoiceItemLayout = 2130772042;
        public static final int navigationContentDescription = 2130772358;
        public static final int navigationIcon = 2130772357;
        public static final int navigationMode = 2130772013;
        /**
         * numColumn (2130772220) and numColumns (2130772048) differ by one letter but are separate
         * ids, so swapping the names selects a different attribute.
         */
        public static final int numColumn = 2130772220;
        public static final int numColumns = 2130772048;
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
        public static final int top_height = 2130772379;
        public static final int track = 2130772224;
        public static final int unselectedColor = 2130772012;
        public static final int verticalSpacing = 2130772084;
        public static final int voiceIcon = 2130772209;
        /**
         * Declaration order is not id order here either. vpiTabPageIndicatorStyle (2130772373) sits
         * after vpiTitlePageIndicatorStyle (2130772372) in value but before it by name.
         */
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
        public static final int windowNoTitle = 2130772232;

        /**
         * Same BreakPreverified reference as in the other resource classes. Any Throwable it raises is
         * swallowed, so construction cannot fail.
         */
        public attr() {
            try {
                Class<BreakPreverified> cls = BreakPreverified.class;
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Boolean resource ids of type 0x0C. abc_action_bar_embed_tabs_pre_jb is 2131492864 = 0x7F0C0000,
     * entry 0, even though it is declared second, because fields are ordered by name.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131492866;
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
         * Any Throwable from the BreakPreverified reference is swallowed.
         */
        public bool() {
            try {
                Class<BreakPreverified> cls = BreakPreverified.class;
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Holds one int per color name and no instance state. A field with an initializer is a
     * compile-time constant, so javac copies its literal into every class that reads it. Editing such
     * a number here does not reach those callers until they are recompiled as well; until then they
     * keep the old value at runtime.
     */
    public static final class color {
        public static final int abc_background_cache_hint_selector_material_dark = 2131558794;
        public static final int abc_background_cache_hint_selector_material_light = 2131558795;
        public static final int abc_input_method_navigation_guard = 2131558400;
        public static final int abc_primary_text_disable_only_material_dark = 2131558796;
        public static final int abc_primary_text_disable_only_material_light = 2131558797;
        public static final int abc_primary_text_material_dark = 2131558798;
        public static final int abc_primary_text_material_light = 2131558799;
        public static final int abc_search_url_text = 2131558800;
        public static final int abc_search_url_text_normal = 2131558401;
        public static final int abc_search_url_text_pressed = 2131558402;
        public static final int abc_search_url_text_selected = 2131558403;
        public static final int abc_secondary_text_material_dark = 2131558801;
        public static final int abc_secondary_text_material_light = 2131558802;
        public static final int accent_material_dark = 2131558404;
        public static final int accent_material_light = 2131558405;
        public static final int activity_divider_color = 2131558406;
        public static final int album_list_item_count_color = 2131558407;
        public static final int albumback = 2131558408;
        public static final int audio_duration = 2131558409;
        public static final int background_floating_material_dark = 2131558410;
        public static final int background_floating_material_light = 2131558411;
        public static final int background_material_dark = 2131558412;
        public static final int background_material_light = 2131558413;
        public static final int background_tab_pressed = 2131558414;
        public static final int bg_c4bcbc = 2131558415;
        public static final int bg_cccccc = 2131558416;
        public static final int bg_eeeeee = 2131558418;
        public static final int bg_f8f9fa = 2131558419;
        public static final int bg_f9f9f9 = 2131558420;
        public static final int bg_fc5a57 = 2131558421;
        public static final int bg_ff5953 = 2131558422;
        /**
         * This field has no initializer, so it is a blank final rather than a constant variable.
         * Callers read it from this class at runtime instead of inlining it. Because of that it cannot
         * be used as a switch case label, and reading it triggers class initialization. Its value is
         * set in the static block below.
         */
        public static final int black;
        public static final int black_30 = 2131558424;
        public static final int black_332D20 = 2131558425;
        public static final int black_333333;
        public static final int black_4c4c4c = 2131558427;
        public static final int black_50 = 2131558428;
        public static final int black_80 = 2131558429;
        public static final int black_red = 2131558803;
        public static final int blue_728dd3 = 2131558431;
        public static final int bright_foreground_disabled_material_dark = 2131558434;
        public static final int bright_foreground_disabled_material_light = 2131558435;
        public static final int bright_foreground_inverse_material_dark = 2131558436;
        public static final int bright_foreground_inverse_material_light = 2131558437;
        public static final int bright_foreground_material_dark = 2131558438;
        public static final int bright_foreground_material_light = 2131558439;
        public static final int button_material_dark = 2131558456;
        public static final int button_material_light = 2131558457;
        public static final int colorAccent = 2131558458;
        public static final int colorPrimary = 2131558459;
        public static final int colorPrimaryDark = 2131558460;
        public static final int color_00000000 = 2131558461;
        public static final int color_07_fa565a = 2131558462;
        public static final int color_0d000000 = 2131558463;
        public static final int color_323334 = 2131558464;
        public static final int color_333333;
        public static final int color_333435 = 2131558466;
        public static final int color_4d4d4d = 2131558468;
        public static final int color_656667 = 2131558469;
        public static final int color_666666 = 2131558470;
        public static final int color_718cd4 = 2131558471;
        public static final int color_728ed4 = 2131558472;
        public static final int color_98999a = 2131558473;
        public static final int color_99000000 = 2131558474;
        public static final int color_999999;
        public static final int color_b2b2b2 = 2131558476;
        public static final int color_default_bg;
        public static final int color_e5ff5952 = 2131558478;
        public static final int color_e6e6e6 = 2131558479;
        public static final int color_ededed = 2131558480;
        public static final int color_edeeef = 2131558481;
        public static final int color_fa565a;
        public static final int color_fa5956;
        public static final int color_fb8a84 = 2131558485;
        public static final int color_ff5952 = 2131558486;
        public static final int color_fff6d9 = 2131558488;
        public static final int color_ffffff = 2131558489;
        public static final int conact_menu_sel_color = 2131558497;
        public static final int contact_menu_forground_color = 2131558498;
        public static final int contact_notice_push_text_color = 2131558499;
        public static final int contact_notice_push_text_color_gray = 2131558500;
        public static final int contact_sys_user_bk = 2131558501;
        public static final int cpb_blue = 2131558502;
        public static final int cpb_blue_dark = 2131558503;
        public static final int cpb_complete_state_selector = 2131558804;
        public static final int cpb_error_state_selector = 2131558805;
        public static final int cpb_green = 2131558504;
        public static final int cpb_green_dark = 2131558505;
        public static final int cpb_grey = 2131558506;
        public static final int cpb_grey_dark = 2131558507;
        public static final int cpb_idle_state_selector = 2131558806;
        public static final int cpb_light_grey = 2131558508;
        public static final int cpb_pink = 2131558509;
        public static final int cpb_pink_dark = 2131558510;
        public static final int cpb_red = 2131558511;
        public static final int cpb_red_dark = 2131558512;
        public static final int cpb_white = 2131558513;
        public static final int cs_transfer_bg_color = 2131558514;
        public static final int default_circle_indicator_fill_color = 2131558515;
        public static final int default_circle_indicator_page_color = 2131558516;
        public static final int default_circle_indicator_stroke_color = 2131558517;
        public static final int default_light_black_color = 2131558518;
        public static final int default_line_indicator_selected_color = 2131558519;
        public static final int default_line_indicator_unselected_color = 2131558520;
        public static final int default_title_indicator_footer_color = 2131558521;
        public static final int default_title_indicator_selected_color = 2131558522;
        public static final int default_title_indicator_text_color = 2131558523;
        public static final int default_underline_indicator_selected_color = 2131558524;
        public static final int dim_foreground_disabled_material_dark = 2131558525;
        public static final int dim_foreground_disabled_material_light = 2131558526;
        public static final int dim_foreground_material_dark = 2131558527;
        public static final int dim_foreground_material_light = 2131558528;
        public static final int divider = 2131558529;
        public static final int drawer_category_text_color = 2131558807;
        public static final int drawer_subcategory_text_color = 2131558808;
        public static final int drop_down_list_footer_font_color = 2131558531;
        public static final int drop_down_list_header_font_color = 2131558532;
        public static final int drop_down_list_header_second_font_color = 2131558533;
        public static final int emo_bk_color = 2131558536;
        public static final int emo_item_color = 2131558537;
        public static final int emo_item_pressed_color = 2131558538;
        public static final int evaluation_score_color = 2131558540;
        public static final int evaluation_tip_color = 2131558541;
        public static final int gallery_camera_bg = 2131558542;
        public static final int gallery_topbar_background_color = 2131558543;
        public static final int gallery_topbar_button_color = 2131558544;
        public static final int gallery_topbar_divider = 2131558545;
        public static final int gallery_topbar_image_count = 2131558546;
        public static final int gallery_topbar_title_color = 2131558547;
        public static final int gray_4c4c4c = 2131558548;
        public static final int gray_666666 = 2131558549;
        public static final int gray_b2b2b2 = 2131558552;
        public static final int gray_b3b3b3 = 2131558553;
        public static final int gray_ededed = 2131558554;
        public static final int group_chat_name_color = 2131558560;
        public static final int group_manager_line = 2131558561;
        public static final int highlighted_text_material_dark = 2131558562;
        public static final int highlighted_text_material_light = 2131558563;
        public static final int hint_foreground_material_dark = 2131558564;
        public static final int hint_foreground_material_light = 2131558565;
        public static final int im_add_group_source_title_color = 2131558566;
        public static final int im_default_bubble_color = 2131558567;
        public static final int im_default_item_color = 2131558568;
        public static final int im_dialog_default_color = 2131558569;
        public static final int im_dialog_default_text_color = 2131558570;
        public static final int im_dialog_negative_text_color = 2131558810;
        public static final int im_group_detail_group_manager_info_color = 2131558571;
        public static final int im_group_detail_group_manager_name_color = 2131558572;
        public static final int im_item_default_color = 2131558573;
        public static final int im_item_other_text_color = 2131558574;
        public static final int im_item_selected_color = 2131558575;
        public static final int im_list_divider_color = 2131558576;
        public static final int im_message_setting_item_color = 2131558577;
        public static final int im_mine_text_link_color = 2131558578;
        public static final int im_other_text_link_color = 2131558579;
        public static final int im_positive_text_color = 2131558811;
        public static final int im_pressed_item_color = 2131558580;
        public static final int im_record_voice_btn_color = 2131558581;
        public static final int im_search_key_color = 2131558582;
        public static final int im_send_goods_title_color = 2131558583;
        public static final int image_crop_text_color = 2131558812;
        public static final int image_edit_button_label_color;
        public static final int item_click_bg = 2131558584;
        public static final int layer_bg = 2131558586;
        public static final int life_color_242223 = 2131558587;
        public static final int life_color_444041 = 2131558588;
        public static final int life_color_9f9e9f = 2131558589;
        public static final int life_image_edit_bottom_bar_background = 2131558590;
        public static final int life_official_red = 2131558591;
        public static final int life_painter_color_green;
        public static final int life_painter_color_red;
        public static final int life_painter_color_yellow;
        public static final int life_painter_item_text_color = 2131558595;
        public static final int life_red_color = 2131558596;
        public static final int life_sticker_cell_color;
        public static final int life_sticker_drawer_child_divider = 2131558598;
        public static final int life_sticker_drawer_group_divider = 2131558599;
        public static final int life_sticker_mask_bg = 2131558600;
        public static final int life_tag_band_bg = 2131558601;
        public static final int life_tag_band_list_cell_bg = 2131558602;
        public static final int life_tag_band_list_head_bg = 2131558603;
        public static final int life_tag_category_bg = 2131558604;
        public static final int life_tag_category_text_color = 2131558605;
        public static final int life_tag_describe_hot_bg_up_end = 2131558606;
        public static final int life_tag_describe_hot_bg_up_start = 2131558607;
        public static final int life_tag_describe_module_bg = 2131558608;
        public static final int life_tag_describe_module_bg_new = 2131558609;
        public static final int life_tag_describe_module_bg_up_end = 2131558610;
        public static final int life_tag_describe_module_bg_up_start = 2131558611;
        public static final int life_tag_gray_text = 2131558612;
        public static final int life_tag_search_bg = 2131558613;
        public static final int life_tag_search_item_divider = 2131558614;
        public static final int life_tag_search_item_text_dark = 2131558615;
        public static final int life_tag_search_item_text_light = 2131558616;
        public static final int life_tag_search_people_avatar_bg = 2131558617;
        public static final int life_tag_search_people_history = 2131558618;
        public static final int life_tag_search_people_recommended = 2131558619;
        public static final int life_tag_search_widget_bg = 2131558620;
        public static final int life_tag_search_widget_clear_text = 2131558621;
        public static final int life_tag_search_widget_hint_text = 2131558622;
        public static final int life_tag_search_widget_text = 2131558623;
        public static final int life_textSticker_et_bg;
        public static final int life_transformer_topbar_background_color = 2131558625;
        public static final int life_transformer_topbar_button_color = 2131558626;
        public static final int life_transformer_topbar_nextstep = 2131558627;
        public static final int life_transformer_topbar_title_color = 2131558628;
        public static final int light_grey_bg = 2131558629;
        public static final int light_red_bg = 2131558630;
        public static final int line_color = 2131558631;
        public static final int link_text_material_dark = 2131558632;
        public static final int link_text_material_light = 2131558633;
        public static final int list_divider_color = 2131558634;
        public static final int live_bg_1 = 2131558635;
        public static final int live_bg_10 = 2131558636;
        public static final int live_bg_11 = 2131558637;
        public static final int live_bg_12 = 2131558638;
        public static final int live_bg_13 = 2131558639;
        public static final int live_bg_14 = 2131558640;
        public static final int live_bg_15 = 2131558641;
        public static final int live_bg_16 = 2131558642;
        public static final int live_bg_17 = 2131558643;
        public static final int live_bg_18 = 2131558644;
        public static final int live_bg_19 = 2131558645;
        public static final int live_bg_2 = 2131558646;
        public static final int live_bg_20 = 2131558647;
        public static final int live_bg_3 = 2131558648;
        public static final int live_bg_4 = 2131558649;
        public static final int live_bg_5 = 2131558650;
        public static final int live_bg_6 = 2131558651;
        public static final int live_bg_7 = 2131558652;
        public static final int live_bg_8 = 2131558653;
        public static final int live_bg_9 = 2131558654;
        public static final int live_devideline_grey = 2131558655;
        public static final int live_preview_bg_red = 2131558656;
        public static final int logistics_o = 2131558657;
        public static final int material_blue_grey_800 = 2131558658;
        public static final int material_blue_grey_900 = 2131558659;
        public static final int material_blue_grey_950 = 2131558660;
        public static final int material_deep_teal_200 = 2131558661;
        public static final int material_deep_teal_500 = 2131558662;
        public static final int message_body_text_color = 2131558663;
        public static final int message_item_new_time_color = 2131558664;
        public static final int message_listview_bk_color = 2131558665;
        public static final int message_time_color = 2131558666;
        public static final int messgae_uname_dark_color = 2131558667;
        public static final int none_color = 2131558687;
        public static final int person_black = 2131558696;
        public static final int person_black_light = 2131558697;
        public static final int person_dark_grey = 2131558698;
        public static final int person_grey = 2131558699;
        public static final int person_light_grey = 2131558700;
        public static final int picker_edit_bottom_first_bg = 2131558706;
        public static final int picker_edit_bottom_second_bg = 2131558707;
        public static final int picker_edit_bottom_thirsd_bg = 2131558708;
        public static final int picker_slide_layout_bg = 2131558709;
        public static final int picker_title_bar_press = 2131558710;
        public static final int pink_feeeee = 2131558711;
        public static final int plank_trans_30 = 2131558712;
        public static final int plugin_camera_black = 2131558713;
        public static final int primary_dark_material_dark = 2131558714;
        public static final int primary_dark_material_light = 2131558715;
        public static final int primary_material_dark = 2131558716;
        public static final int primary_material_light = 2131558717;
        public static final int primary_text_default_material_dark = 2131558718;
        public static final int primary_text_default_material_light = 2131558719;
        public static final int primary_text_disabled_material_dark = 2131558720;
        public static final int primary_text_disabled_material_light = 2131558721;
        public static final int province_line_border = 2131558722;
        public static final int red_dark_font = 2131558723;
        public static final int red_f85859 = 2131558724;
        public static final int red_fa5659 = 2131558725;
        public static final int red_fa565a = 2131558726;
        public static final int red_fb6d70 = 2131558727;
        public static final int red_fd5456;
        public static final int remind_payment_left_time = 2131558729;
        public static final int ripple_material_dark = 2131558730;
        public static final int ripple_material_light = 2131558731;
        public static final int secondary_text_default_material_dark = 2131558732;
        public static final int secondary_text_default_material_light = 2131558733;
        public static final int secondary_text_disabled_material_dark = 2131558734;
        public static final int secondary_text_disabled_material_light = 2131558735;
        public static final int separate_line_color = 2131558736;
        public static final int sgk_black_text_color = 2131558737;
        public static final int sgk_gray_userhome_separate = 2131558738;
        public static final int sgk_red_common_bg = 2131558739;
        public static final int shadow_bottom = 2131558740;
        public static final int shadow_left = 2131558741;
        public static final int splite_bbbbbb = 2131558742;
        public static final int splite_cccccc = 2131558743;
        public static final int splite_e5e5e5 = 2131558744;
        public static final int splite_ededed = 2131558745;
        public static final int splite_ff5952 = 2131558746;
        public static final int sticker_cannot_use_bg = 2131558747;
        public static final int sticker_cannot_use_text_color = 2131558748;
        public static final int sticker_picker_category_cell_text_color = 2131558819;
        public static final int style_divider_color = 2131558749;
        public static final int style_red = 2131558750;
        public static final int switch_thumb_disabled_material_dark = 2131558751;
        public static final int switch_thumb_disabled_material_light = 2131558752;
        public static final int switch_thumb_material_dark = 2131558820;
        public static final int switch_thumb_material_light = 2131558821;
        public static final int switch_thumb_normal_material_dark = 2131558753;
        public static final int switch_thumb_normal_material_light = 2131558754;
        public static final int text_333333 = 2131558755;
        public static final int text_4c4c4c = 2131558756;
        public static final int text_666 = 2131558757;
        public static final int text_999;
        public static final int text_b2b2b2 = 2131558759;
        public static final int text_ff5952 = 2131558760;
        public static final int transparent = 2131558762;
        public static final int transparent_30 = 2131558763;
        public static final int transparent_70 = 2131558764;
        public static final int transparent_90 = 2131558765;
        public static final int transparent_black = 2131558766;
        public static final int ts_44 = 2131558767;
        public static final int ts_99 = 2131558768;
        public static final int ts_btn_press = 2131558769;
        public static final int ts_followed = 2131558770;
        public static final int ts_red;
        public static final int ts_red_a = 2131558772;
        public static final int ts_red_press = 2131558773;
        public static final int ts_section_buyer = 2131558774;
        public static final int ts_tab_gray = 2131558775;
        public static final int tv_search_hint = 2131558776;
        public static final int txt_hint_color = 2131558777;
        public static final int vpi__background_holo_dark = 2131558780;
        public static final int vpi__background_holo_light = 2131558781;
        public static final int vpi__bright_foreground_disabled_holo_dark = 2131558782;
        public static final int vpi__bright_foreground_disabled_holo_light = 2131558783;
        public static final int vpi__bright_foreground_holo_dark = 2131558784;
        public static final int vpi__bright_foreground_holo_light = 2131558785;
        public static final int vpi__bright_foreground_inverse_holo_dark = 2131558786;
        public static final int vpi__bright_foreground_inverse_holo_light = 2131558787;
        public static final int vpi__dark_theme = 2131558823;
        public static final int vpi__light_theme = 2131558824;
        public static final int white;
        public static final int white_50 = 2131558789;
        public static final int white_80 = 2131558790;
        public static final int white_90 = 2131558791;
        public static final int white_f2f0eb = 2131558792;
        public static final int white_f7f7f7 = 2131558793;

        // Assigned at class init so these values are not inlined into callers.
        static {
            black = 2131558423;
            black_333333 = 2131558426;
            color_333333 = 2131558465;
            color_999999 = 2131558475;
            color_default_bg = 2131558477;
            color_fa565a = 2131558482;
            color_fa5956 = 2131558484;
            image_edit_button_label_color = 2131558813;
            life_painter_color_green = 2131558592;
            life_painter_color_red = 2131558593;
            life_painter_color_yellow = 2131558594;
            life_sticker_cell_color = 2131558597;
            life_textSticker_et_bg = 2131558624;
            red_fd5456 = 2131558728;
            text_999 = 2131558758;
            ts_red = 2131558771;
            white = 2131558788;
        }

        /**
         * Naming BreakPreverified.class makes the JVM resolve that class when this line runs. If
         * loading or linking it fails, the Throwable (for example a NoClassDefFoundError) is caught
         * and dropped, so the constructor returns normally either way.
         */
        public color() {
            try {
                Class cls = BreakPreverified.class;
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Holds one int ID per dimension resource, listed by name rather than by value, so neighbouring
     * fields do not hold neighbouring IDs. Every value shown falls between 2131230720 and 2131230970.
     * Other code refers to these fields by name, so renaming one changes every reference to it.
     */
    public static final class dimen {
        public final static int abc_action_bar_content_inset_material = 2131230771;
        public final static int abc_action_bar_default_height_material = 2131230760;
        public final static int abc_action_bar_default_padding_material = 2131230761;
        public final static int abc_action_bar_icon_vertical_padding_material = 2131230775;
        public final static int abc_action_bar_navigation_padding_start_material = 2131230772;
        public final static int abc_action_bar_overflow_padding_end_material = 2131230773;
        public final static int abc_action_bar_overflow_padding_start_material = 2131230776;
        public final static int abc_action_bar_progress_bar_size = 2131230762;
        public final static int abc_action_bar_stacked_max_height = 2131230777;
        public final static int abc_action_bar_stacked_tab_max_width = 2131230778;
        public final static int abc_action_bar_subtitle_bottom_margin_material = 2131230779;
        public final static int abc_action_bar_subtitle_top_margin_material = 2131230780;
        public final static int abc_action_button_min_height_material = 2131230781;
        public final static int abc_action_button_min_width_material = 2131230782;
        public final static int abc_action_button_min_width_overflow_material = 2131230783;
        public final static int abc_alert_dialog_button_bar_height = 2131230759;
        public final static int abc_button_inset_horizontal_material = 2131230784;
        public final static int abc_button_inset_vertical_material = 2131230785;
        public final static int abc_button_padding_horizontal_material = 2131230786;
        public final static int abc_button_padding_vertical_material = 2131230787;
        public final static int abc_config_prefDialogWidth = 2131230765;
        public final static int abc_control_corner_material = 2131230788;
        public final static int abc_control_inset_material = 2131230789;
        public final static int abc_control_padding_material = 2131230790;
        public final static int abc_dialog_list_padding_vertical_material = 2131230791;
        public final static int abc_dialog_min_width_major = 2131230792;
        public final static int abc_dialog_min_width_minor = 2131230793;
        public final static int abc_dialog_padding_material = 2131230794;
        public final static int abc_dialog_padding_top_material = 2131230795;
        public final static int abc_disabled_alpha_material_dark = 2131230796;
        public final static int abc_disabled_alpha_material_light = 2131230797;
        public final static int abc_dropdownitem_icon_width = 2131230798;
        public final static int abc_dropdownitem_text_padding_left = 2131230799;
        public final static int abc_dropdownitem_text_padding_right = 2131230800;
        public final static int abc_edit_text_inset_bottom_material = 2131230801;
        public final static int abc_edit_text_inset_horizontal_material = 2131230802;
        public final static int abc_edit_text_inset_top_material = 2131230803;
        public final static int abc_floating_window_z = 2131230804;
        public final static int abc_list_item_padding_horizontal_material = 2131230805;
        public final static int abc_panel_menu_list_width = 2131230806;
        public final static int abc_search_view_preferred_width = 2131230807;
        public final static int abc_search_view_text_min_width = 2131230766;
        public final static int abc_switch_padding = 2131230774;
        public final static int abc_text_size_body_1_material = 2131230808;
        public final static int abc_text_size_body_2_material = 2131230809;
        public final static int abc_text_size_button_material = 2131230810;
        public final static int abc_text_size_caption_material = 2131230811;
        public final static int abc_text_size_display_1_material = 2131230812;
        public final static int abc_text_size_display_2_material = 2131230813;
        public final static int abc_text_size_display_3_material = 2131230814;
        public final static int abc_text_size_display_4_material = 2131230815;
        public final static int abc_text_size_headline_material = 2131230816;
        public final static int abc_text_size_large_material = 2131230817;
        public final static int abc_text_size_medium_material = 2131230818;
        public final static int abc_text_size_menu_material = 2131230819;
        public final static int abc_text_size_small_material = 2131230820;
        public final static int abc_text_size_subhead_material = 2131230821;
        public final static int abc_text_size_subtitle_material_toolbar = 2131230763;
        public final static int abc_text_size_title_material = 2131230822;
        public final static int abc_text_size_title_material_toolbar = 2131230764;
        public final static int activity_horizontal_margin = 2131230724;
        public final static int activity_vertical_margin = 2131230725;
        public final static int added_size = 2131230720;
        public final static int album_cover_size = 2131230823;
        public final static int album_list_item_name_size = 2131230726;
        public final static int album_top_cancel_size = 2131230727;
        public final static int at_text_size = 2131230721;
        public final static int bottom_bar_default_height = 2131230728;
        public final static int btn_radius = 2131230729;
        public final static int default_circle_indicator_gap_width = 2131230832;
        public final static int default_circle_indicator_radius = 2131230833;
        public final static int default_circle_indicator_stroke_width = 2131230834;
        public final static int default_line_indicator_gap_width = 2131230835;
        public final static int default_line_indicator_line_width = 2131230836;
        public final static int default_line_indicator_stroke_width = 2131230837;
        public final static int default_title_indicator_clip_padding = 2131230838;
        public final static int default_title_indicator_footer_indicator_height = 2131230839;
        public final static int default_title_indicator_footer_indicator_underline_padding = 2131230840;
        public final static int default_title_indicator_footer_line_height = 2131230841;
        public final static int default_title_indicator_footer_padding = 2131230842;
        public final static int default_title_indicator_text_size = 2131230843;
        public final static int default_title_indicator_title_padding = 2131230844;
        public final static int default_title_indicator_top_padding = 2131230845;
        public final static int dialog_btn_textsize = 2131230730;
        public final static int dialog_fixed_height_major = 2131230767;
        public final static int dialog_fixed_height_minor = 2131230768;
        public final static int dialog_fixed_width_major = 2131230769;
        public final static int dialog_fixed_width_minor = 2131230770;
        public final static int dialog_horizontal_bigmargin = 2131230731;
        public final static int dialog_horizontal_margin = 2131230732;
        public final static int dialog_msg_textsize = 2131230733;
        public final static int dialog_title_textsize = 2131230734;
        public final static int dialog_title_vertical_margin = 2131230735;
        public final static int dialog_vertical_margin = 2131230736;
        /**
         * This field is distinct from abc_disabled_alpha_material_dark and has its own ID, so the two
         * names resolve to different values.
         */
        public final static int disabled_alpha_material_dark = 2131230855;
        public final static int disabled_alpha_material_light = 2131230856;
        public final static int drop_down_list_footer_button_margin_left = 2131230737;
        public final static int drop_down_list_footer_progress_bar_height = 2131230738;
        public final static int drop_down_list_header_padding_bottom = 2131230739;
        public final static int drop_down_list_header_padding_top = 2131230740;
        public final static int drop_down_list_header_progress_bar_height = 2131230741;
        public final static int drop_down_list_header_release_min_distance = 2131230742;
        public final static int edit_thumbnail_bar_height = 2131230879;
        public final static int edit_thumbnail_img_heigth = 2131230880;
        public final static int fastscroll_overlay_size = 2131230743;
        public final static int gallery_grid_spacing = 2131230883;
        public final static int gallery_topbar_button_padding = 2131230884;
        public final static int gallery_topbar_height = 2131230885;
        public final static int gallery_topbar_text_button_text_size = 2131230886;
        public final static int gallery_topbar_title_text_size = 2131230887;
        public final static int im_circular_stroke_width = 2131230744;
        public final static int im_create_group_padding_space = 2131230745;
        public final static int im_group_description_layout_height = 2131230746;
        public final static int im_group_view_radius = 2131230747;
        public final static int im_image_default_Spacing = 2131230893;
        public final static int im_msg_add_others_text = 2131230748;
        public final static int item_touch_helper_max_drag_scroll_per_frame = 2131230897;
        public final static int life_activity_horizontal_margin = 2131230898;
        public final static int life_activity_vertical_margin = 2131230899;
        /**
         * This field is declared blank and set in the static block, so unlike its neighbours it is not
         * a compile-time constant. Referencing classes read it at run time instead of copying the
         * number in, and it cannot serve as a switch case label or annotation value.
         */
        public final static int life_gallery_grid_spacing;
        public final static int life_sticker_cell_padding = 2131230901;
        public final static int life_transformer_topbar_button_padding = 2131230902;
        public final static int life_transformer_topbar_height = 2131230903;
        public final static int life_transformer_topbar_text_button_text_size = 2131230904;
        public final static int life_transformer_topbar_title_text_size = 2131230905;
        public final static int message_item_popup_height = 2131230749;
        public final static int message_item_popup_width_double_long = 2131230750;
        public final static int message_item_popup_width_double_short = 2131230751;
        public final static int message_item_popup_width_single_long = 2131230752;
        public final static int message_item_popup_width_single_short = 2131230753;
        public final static int notification_large_icon_height = 2131230920;
        public final static int notification_large_icon_width = 2131230921;
        public final static int notification_subtext_size = 2131230922;
        public final static int person_margin = 2131230927;
        public final static int picker_album_cover_size = 2131230928;
        public final static int picker_base_text_size = 2131230929;
        public final static int picker_camera_poster_width = 2131230930;
        public final static int picker_grid_margin = 2131230931;
        public final static int picker_grid_spacing = 2131230932;
        public final static int reduce_size = 2131230723;
        public final static int sticker_cannot_use_button_height = 2131230937;
        public final static int sticker_cannot_use_button_width = 2131230938;
        public final static int sticker_cannot_use_height = 2131230939;
        public final static int sticker_cannot_use_text_size = 2131230940;
        public final static int sticker_cannot_use_widht = 2131230941;
        public final static int sticker_immedidately_use_button_height = 2131230942;
        public final static int sticker_immedidately_use_button_padding = 2131230943;
        /**
         * Like life_gallery_grid_spacing, this is a blank final assigned once in the static block. It
         * is therefore not usable where Java requires a constant expression.
         */
        public final static int sticker_immedidately_use_dialog_corner;
        public final static int sticker_immedidately_use_gridview_height = 2131230945;
        public final static int sticker_immedidately_use_image_height = 2131230946;
        public final static int sticker_immedidately_use_text_size = 2131230947;
        public final static int sticker_loop_play_height = 2131230948;
        public final static int sticker_viewpager_point_width = 2131230949;
        public final static int tag_text_size = 2131230950;
        public final static int textsize_large = 2131230962;
        public final static int textsize_largex = 2131230963;
        public final static int textsize_normal = 2131230964;
        public final static int textsize_small = 2131230965;
        public final static int textsize_superxlarge = 2131230966;
        public final static int textsize_superxxlarge = 2131230967;
        public final static int textsize_xlarge = 2131230968;
        public final static int textsize_xsmall = 2131230969;
        public final static int textsize_xxlarge = 2131230970;
        public final static int top_bar_btn_right_margin = 2131230754;
        public final static int top_bar_default_height = 2131230755;
        public final static int top_bar_left_max_width = 2131230756;
        public final static int top_bar_right_max_width = 2131230757;
        public final static int top_title_size = 2131230758;

        static {
            // Each blank final declared above must be assigned exactly once here. Dropping or
            // repeating an assignment is a compile error.
            life_gallery_grid_spacing = 2131230900;
            // Because the value is assigned here and not inline, a change to it reaches referencing
            // classes without recompiling them. A change to an inline constant above does not.
            sticker_immedidately_use_dialog_corner = 2131230944;
        }

        /**
         * All fields are static, so an instance carries no state. Creating one only runs the marker
         * reference below.
         */
        public dimen() {
            // Referencing the hotpatch marker class keeps this class from being pre-verified
            try {
                // Only the class literal reference matters, and the local exists to hold it. Any
                // Throwable from it is caught and dropped, so construction does not fail at this
                // point.
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {}
        }
    }

    /**
     * Maps each drawable name to its int resource id. Every id here has the form 0x7F02xxxx: package
     * byte 0x7F, type byte 0x02 and a 16-bit entry index. So 2130837504 is 0x7F020000, entry 0, and
     * each value must match its entry in the resource table packaged with the app. Passing an id that
     * has no entry to the platform Resources lookup throws Resources.NotFoundException.
     */
    public static final class drawable {
        /**
         * Instances hold no state, since every id is static. Construction matters only for the class
         * reference made inside the try block.
         */
        public drawable() {
            // References the hotpatch marker class so this class is not pre-verified.
            try {
                // A class literal is resolved when this line runs. If the marker class cannot be
                // loaded, the error is caught by the Throwable handler, so constructing this class
                // never fails because of it.
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {}
        }

        /**
         * Fields with an initializer are compile-time constants. javac copies the number into every
         * class that reads them, so a changed value here reaches other classes only after they are
         * recompiled too. In exchange, these names may be used as switch case labels.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
        /**
         * Worked example: 2130837505 - 2130837504 = 1, i.e. 0x7F020001, entry 1. Ids in this file
         * increase strictly in file order, so a renamed or re-sorted entry must keep its own value
         * rather than take its new neighbour's.
         */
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
         * Values need not be consecutive. The previous entry is 2130837562 (entry 58) and this one is
         * 2130837565 (entry 61). Only uniqueness and agreement with the resource table matter, not the
         * absence of gaps.
         */
        public static final int app_icon = 2130837565;
        public static final int app_icon_small_2 = 2130837566;
        /**
         * A blank final: it has no initializer here and is assigned exactly once in the static block
         * at the end of the class. It is therefore not a constant variable. Readers load it at run
         * time instead of inlining it, and it cannot be used as a switch case label. Removing its
         * assignment, or assigning it twice, is a compile error.
         */
        public static final int beauty_aim;
        /**
         * This id (2130837574, entry 70) directly follows beauty_aim's 2130837573 (entry 69), which is
         * set in the static block. Blank finals keep their place in the id sequence even though their
         * values live elsewhere.
         */
        public static final int beauty_big_eye_aim = 2130837574;
        public static final int beauty_icon_bigeye = 2130837575;
        public static final int beauty_icon_bigeye_selected = 2130837576;
        public static final int beauty_icon_filter = 2130837577;
        public static final int beauty_icon_filter_selected = 2130837578;
        public static final int beauty_icon_removepox = 2130837579;
        public static final int beauty_icon_removepox_selected = 2130837580;
        public static final int beauty_icon_smallface = 2130837581;
        public static final int beauty_icon_smallface_selected = 2130837582;
        public static final int beauty_touch = 2130837583;
        public static final int beauty_touch_drawable = 2130837584;
        public static final int beauty_touch_selected = 2130837585;
        public static final int bg_circle_like = 2130837596;
        public static final int bg_clear = 2130837597;
        public static final int bg_editor_say_multi_line = 2130837605;
        public static final int bg_editor_say_single_line = 2130837606;
        public static final int bg_focus_buyer = 2130837610;
        public static final int bg_grey_full_round_rect_frame = 2130837614;
        public static final int bg_grey_round_rect_frame = 2130837615;
        public static final int bg_grey_round_rect_frame_1 = 2130837616;
        public static final int bg_label = 2130837623;
        public static final int bg_like = 2130837625;
        public static final int bg_like_circle = 2130837626;
        public static final int bg_like_circle_grey = 2130837627;
        public static final int bg_like_icon = 2130837628;
        public static final int bg_like_icon_un_s = 2130837629;
        public static final int bg_red_round_rect_frame = 2130837633;
        public static final int bg_share_add_label_default = 2130837639;
        public static final int bg_share_add_label_selected = 2130837640;
        public static final int bg_stock = 2130837644;
        public static final int bg_tag_label = 2130837645;
        public static final int bg_tsj = 2130837647;
        public static final int big_eye_view = 2130837652;
        public static final int brand = 2130837653;
        public static final int brand_tag_history_item_bg = 2130837654;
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
        public static final int cleam = 2130837725;
        public static final int close_btn_bg = 2130837726;
        public static final int common_tab_bg = 2130837731;
        public static final int cpb_background = 2130837736;
        public static final int cut_rotate = 2130837747;
        public static final int cut_rotate_selected = 2130837748;
        public static final int cut_size11 = 2130837749;
        public static final int cut_size11_selected = 2130837750;
        public static final int cut_size23 = 2130837751;
        public static final int cut_size23_selected = 2130837752;
        public static final int cut_size34 = 2130837753;
        public static final int cut_size34_selected = 2130837754;
        public static final int default_avatar = 2130837755;
        /**
         * Assigned in the static block, as 2130837761, which falls between default_avatar's 2130837755
         * and dialog_button1's 2130837773. Code in other classes always reads the current value from
         * this class rather than a copied number.
         */
        public static final int default_img_bg;
        public static final int dialog_button1 = 2130837773;
        public static final int dialog_button1_selected = 2130837774;
        public static final int dialog_button1_selector = 2130837775;
        public static final int dialog_button2 = 2130837776;
        public static final int dialog_button2_selected = 2130837777;
        public static final int dialog_button2_selector = 2130837778;
        public static final int dialog_top = 2130837779;
        public static final int drawer_listview_childdivider = 2130837782;
        public static final int drawer_listview_groupdivider = 2130837783;
        public static final int dustbin = 2130837787;
        public static final int earlybird_blowout = 2130837793;
        public static final int earlybird_curves = 2130837794;
        public static final int earlybird_map = 2130837795;
        public static final int earlybird_overlay_map = 2130837796;
        /**
         * This and the next line are blank finals, assigned 2130837797 and 2130837798 in the static
         * block. They sit just before edit_close's 2130837799.
         */
        public static final int edit_base_redo;
        public static final int edit_base_undo;
        public static final int edit_close = 2130837799;
        public static final int edit_icon_beauty = 2130837800;
        public static final int edit_icon_beauty_selected = 2130837801;
        public static final int edit_save = 2130837802;
        public static final int et_rec_bg = 2130837838;
        /**
         * fb_food through fb_travel are all assigned in the static block, as 2130837843 to 2130837848,
         * consecutive entries. filter_adjust_seekbar_cursor then continues at 2130837849.
         */
        public static final int fb_food;
        public static final int fb_meiyan;
        public static final int fb_origin;
        public static final int fb_recommend;
        public static final int fb_sida;
        public static final int fb_travel;
        public static final int filter_adjust_seekbar_cursor = 2130837849;
        /**
         * filter_cell is set to 2130837850 in the static block. That value sits between
         * filter_adjust_seekbar_cursor (2130837849) and filter_select_border (2130837851).
         */
        public static final int filter_cell;
        public static final int filter_select_border = 2130837851;
        public static final int fm_kulou = 2130837863;
        public static final int fm_mianhuatang = 2130837864;
        public static final int fm_party = 2130837865;
        public static final int fm_planet = 2130837866;
        public static final int fm_star_color = 2130837867;
        public static final int fm_star_yellow = 2130837868;
        public static final int fm_travel = 2130837869;
        public static final int fm_triangle = 2130837870;
        public static final int fm_tuya = 2130837871;
        public static final int fm_vagetable = 2130837872;
        public static final int fm_young_lady = 2130837873;
        public static final int gallery_image_count = 2130837878;
        public static final int gallery_image_preview_back = 2130837879;
        public static final int gallery_image_preview_checkbox = 2130837880;
        public static final int gallery_image_preview_selected = 2130837881;
        public static final int gallery_image_preview_unselected = 2130837882;
        public static final int gui_01;
        public static final int gui_02;
        public static final int gui_04;
        public static final int halo_1;
        public static final int halo_2;
        public static final int halo_3;
        public static final int halo_4;
        public static final int history = 2130837899;
        public static final int home_logo = 2130837902;
        public static final int hot_corner = 2130837903;
        public static final int hot_tag_text_bg = 2130837906;
        public static final int ic_addtag_select;
        public static final int ic_addtag_unselect;
        public static final int ic_at = 2130837909;
        public static final int ic_banner_pop_close = 2130837911;
        public static final int ic_blur_select;
        public static final int ic_blur_unselect;
        public static final int ic_camera = 2130837914;
        public static final int ic_chaping_red = 2130837918;
        public static final int ic_chaping_select;
        public static final int ic_chaping_unselect;
        public static final int ic_close = 2130837922;
        public static final int ic_comment = 2130837923;
        public static final int ic_crop = 2130837932;
        public static final int ic_crop_selected = 2130837933;
        public static final int ic_crop_unselected = 2130837934;
        public static final int ic_expanded = 2130837938;
        public static final int ic_filter_select;
        public static final int ic_filter_unselect;
        public static final int ic_haoping_red = 2130837947;
        public static final int ic_haoping_select;
        public static final int ic_haoping_unselect;
        public static final int ic_image_selected = 2130837950;
        public static final int ic_image_unselected = 2130837951;
        public static final int ic_picker_btn_magicsticker_normal = 2130837969;
        public static final int ic_picker_btn_magicsticker_pressed = 2130837970;
        public static final int ic_picker_camera_poster_thumb_default = 2130837971;
        public static final int ic_picker_magicsticker_bg = 2130837972;
        public static final int ic_picker_poster_flip = 2130837973;
        public static final int ic_picker_poster_image_eight = 2130837974;
        public static final int ic_picker_poster_image_five = 2130837975;
        public static final int ic_picker_poster_image_four = 2130837976;
        public static final int ic_picker_poster_image_nine = 2130837977;
        public static final int ic_picker_poster_image_one = 2130837978;
        public static final int ic_picker_poster_image_seven = 2130837979;
        public static final int ic_picker_poster_image_six = 2130837980;
        public static final int ic_picker_poster_image_ten = 2130837981;
        public static final int ic_picker_poster_image_three = 2130837982;
        public static final int ic_picker_poster_image_two = 2130837983;
        public static final int ic_picker_poster_thumb_01 = 2130837984;
        public static final int ic_picker_poster_thumb_02 = 2130837985;
        public static final int ic_picker_poster_thumb_03 = 2130837986;
        public static final int ic_picker_poster_thumb_04 = 2130837987;
        public static final int ic_picker_poster_thumb_06 = 2130837988;
        public static final int ic_picker_poster_thumb_11 = 2130837989;
        public static final int ic_picker_poster_thumb_13 = 2130837990;
        public static final int ic_picker_poster_thumb_five = 2130837991;
        public static final int ic_picker_poster_thumb_four = 2130837992;
        public static final int ic_picker_poster_thumb_one = 2130837993;
        public static final int ic_picker_poster_thumb_seven = 2130837994;
        public static final int ic_picker_poster_thumb_ten = 2130837995;
        public static final int ic_picker_poster_thumb_three = 2130837996;
        public static final int ic_picker_poster_thumb_two = 2130837997;
        public static final int ic_picker_thumbnail_border = 2130837998;
        public static final int ic_poster_a = 2130837999;
        public static final int ic_poster_b = 2130838000;
        public static final int ic_rotate_left = 2130838001;
        public static final int ic_rotate_right = 2130838002;
        public static final int ic_search_tag_cancel = 2130838004;
        public static final int ic_search_transformer = 2130838005;
        public static final int ic_share_publish_tips = 2130838006;
        public static final int ic_shrinked = 2130838008;
        public static final int ic_sticker_select;
        public static final int ic_tag_hot_description = 2130838011;
        public static final int ic_tag_tutorial_dot = 2130838012;
        public static final int ic_tag_tutorial_dot_white = 2130838013;
        public static final int ic_tag_tutorial_hand = 2130838014;
        public static final int ic_tag_tutorial_hand_white = 2130838015;
        public static final int ic_textsticker_et_clear = 2130838016;
        public static final int ic_textsticker_et_close = 2130838017;
        public static final int ic_zhongping_red = 2130838020;
        public static final int ic_zhongping_select;
        public static final int ic_zhongping_unselect;
        public static final int icon_add_tag = 2130838024;
        public static final int icon_arrow_default;
        public static final int icon_arrow_edit;
        public static final int icon_arrow_next_white = 2130838033;
        public static final int icon_brand = 2130838036;
        public static final int icon_brand_select;
        public static final int icon_brand_unselect;
        public static final int icon_buyed_select;
        public static final int icon_buyed_unselect;
        public static final int icon_buyer_dynamic_like = 2130838044;
        public static final int icon_buyer_un = 2130838050;
        public static final int icon_byuer_share = 2130838055;
        public static final int icon_cb_s = 2130838061;
        public static final int icon_change_pic1;
        public static final int icon_change_pic2;
        public static final int icon_close_hover = 2130838068;
        public static final int icon_close_meiyan;
        public static final int icon_comment_gery = 2130838073;
        public static final int icon_comment_shareorder = 2130838076;
        public static final int icon_comparing = 2130838078;
        public static final int icon_delete = 2130838089;
        public static final int icon_delete_gray = 2130838090;
        public static final int icon_delete_unselect = 2130838092;
        public static final int icon_deletephoto = 2130838093;
        public static final int icon_focused_buyer = 2130838100;
        public static final int icon_followed_new = 2130838106;
        public static final int icon_like_gery = 2130838123;
        public static final int icon_like_shareorder = 2130838130;
        public static final int icon_liked = 2130838135;
        public static final int icon_location;
        public static final int icon_location_select;
        public static final int icon_location_unselect;
        public static final int icon_logo = 2130838145;
        public static final int icon_logo_shareorder = 2130838146;
        public static final int icon_lvnomore = 2130838147;
        public static final int icon_marka = 2130838149;
        public static final int icon_new_home_like = 2130838160;
        public static final int icon_new_home_unlike = 2130838162;
        public static final int icon_notification = 2130838166;
        public static final int icon_red;
        public static final int icon_right_arrow = 2130838188;
        public static final int icon_seacher_red = 2130838192;
        public static final int icon_select_s;
        public static final int icon_select_u;
        public static final int icon_selected_price;
        public static final int icon_share_comment = 2130838215;
        public static final int icon_share_like = 2130838220;
        public static final int icon_share_logo = 2130838221;
        public static final int icon_ship_axd = 2130838231;
        public static final int icon_ship_bsc = 2130838232;
        public static final int icon_ship_gnxh = 2130838233;
        public static final int icon_ship_hwpy = 2130838234;
        public static final int icon_ship_hwzy = 2130838235;
        public static final int icon_star_s = 2130838241;
        public static final int icon_star_u = 2130838242;
        public static final int icon_sticker_unselect;
        public static final int icon_stock_s = 2130838252;
        public static final int icon_stock_select = 2130838253;
        public static final int icon_stock_u = 2130838254;
        public static final int icon_unfocus_buyer = 2130838259;
        public static final int icon_unfollow_new = 2130838260;
        public static final int icon_unlike = 2130838262;
        public static final int icon_unselected_price;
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
         * image_add is assigned 2130838538 in the static block, one below image_crop_ratio_11's
         * 2130838539. Changing one of these values without the other can make two names share an id,
         * and both would then resolve to the same drawable.
         */
        public static final int image_add;
        public static final int image_crop_ratio_11 = 2130838539;
        public static final int image_crop_ratio_11_normal = 2130838540;
        public static final int image_crop_ratio_11_selected = 2130838541;
        public static final int image_crop_ratio_23 = 2130838542;
        public static final int image_crop_ratio_23_normal = 2130838543;
        public static final int image_crop_ratio_23_selected = 2130838544;
        public static final int image_crop_ratio_34 = 2130838545;
        public static final int image_crop_ratio_34_normal = 2130838546;
        public static final int image_crop_ratio_34_selected = 2130838547;
        public static final int image_crop_rotate = 2130838548;
        public static final int image_crop_rotate_normal = 2130838549;
        public static final int image_edit_done_icon = 2130838550;
        public static final int image_edit_filter_icon = 2130838551;
        public static final int image_edit_filter_icon_selected = 2130838552;
        public static final int image_edit_filter_icon_unselected = 2130838553;
        public static final int image_edit_go_forward_icon = 2130838554;
        public static final int image_edit_meifu_icon = 2130838555;
        public static final int image_edit_paint_icon = 2130838556;
        public static final int image_edit_poster_icon = 2130838557;
        public static final int image_edit_poster_icon_selected = 2130838558;
        public static final int image_edit_sticker_icon = 2130838559;
        public static final int image_edit_sticker_icon_selected = 2130838560;
        public static final int image_edit_sticker_icon_unselected = 2130838561;
        public static final int image_edit_virtual_icon = 2130838562;
        public static final int image_picker_cell_checkbox = 2130838563;
        public static final int image_picker_cell_title_arrow_bg = 2130838564;
        public static final int image_picker_notice_close_btn_bg = 2130838565;
        public static final int image_picker_take_camera_button = 2130838566;
        public static final int in1977_map = 2130838576;
        public static final int indicator_autocrop = 2130838577;
        public static final int inkwell_map = 2130838580;
        public static final int input_edit_cursor = 2130838583;
        public static final int input_picker_cell_bg = 2130838584;
        public static final int input_picker_cell_bg_normal = 2130838585;
        public static final int input_picker_cell_bg_selected = 2130838586;
        public static final int input_picker_input_bg = 2130838587;
        public static final int label_tsj = 2130838591;
        public static final int layer_collection_like = 2130838593;
        public static final int layer_find = 2130838595;
        public static final int layer_float = 2130838596;
        public static final int layer_level_1 = 2130838597;
        public static final int layer_level_2 = 2130838598;
        public static final int layer_level_3 = 2130838599;
        public static final int layer_level_4 = 2130838600;
        public static final int layer_line_left = 2130838601;
        public static final int layer_line_right = 2130838602;
        public static final int layer_line_right3 = 2130838604;
        public static final int layer_mine = 2130838605;
        public static final int layer_rating = 2130838606;
        public static final int layer_share_add = 2130838607;
        public static final int layer_share_focus = 2130838608;
        public static final int layer_share_like = 2130838609;
        public static final int level_diamond = 2130838610;
        public static final int level_goldencrown = 2130838611;
        public static final int level_heart = 2130838612;
        public static final int level_silvercrown = 2130838613;
        public static final int life_sticker_corner_v1 = 2130838614;
        public static final int life_sticker_corner_v2 = 2130838615;
        public static final int life_sticker_corner_v3 = 2130838616;
        public static final int life_sticker_corner_v4 = 2130838617;
        public static final int life_sticker_vip_bg = 2130838618;
        public static final int life_transformer_onekey_beauty;
        public static final int life_transformer_selector_sticker_close_drawer = 2130838620;
        public static final int life_transformer_selector_sticker_open_drawer = 2130838621;
        public static final int life_transformer_sticker_close_drawer = 2130838622;
        public static final int life_transformer_sticker_close_drawer_hover = 2130838623;
        public static final int life_transformer_sticker_open_drawer = 2130838624;
        public static final int life_transformer_sticker_open_drawer_hover = 2130838625;
        public static final int life_transformer_sticker_toggle_drawer_bg = 2130838626;
        public static final int life_transformer_toogle_drawer_btn = 2130838627;
        public static final int lightly_tag_bg_flipped = 2130838628;
        public static final int lightly_tag_bg_normal = 2130838629;
        public static final int lightly_tag_brand_icon = 2130838630;
        public static final int lightly_tag_people_icon = 2130838631;
        public static final int lightly_tag_scale_dot = 2130838632;
        public static final int lightly_tag_spread_dot = 2130838633;
        public static final int list_selector = 2130838639;
        public static final int loading_red = 2130838641;
        public static final int loading_red_progressbar = 2130838642;
        public static final int location_msg = 2130838643;
        public static final int meifu_icon = 2130838645;
        public static final int meifu_icon_selected = 2130838646;
        public static final int menu_close = 2130838650;
        public static final int message = 2130838651;
        public static final int mg_loading = 2130838652;
        public static final int mine_favor_empty;
        public static final int mine_share_order_list_empty;
        public static final int mine_voucher_empty = 2130838694;
        public static final int mm_title_back = 2130838698;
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
        public static final int orderlist_empty;
        public static final int overlay_map = 2130838726;
        public static final int paint_glass_triangle;
        public static final int paint_heart;
        public static final int paint_icon = 2130838729;
        public static final int paint_kulou;
        public static final int paint_lady_heart;
        public static final int paint_mianhua;
        public static final int paint_party;
        public static final int paint_planet;
        public static final int paint_selected = 2130838735;
        public static final int paint_star_colorful;
        public static final int paint_star_yellow;
        public static final int paint_tower;
        public static final int paint_travel;
        public static final int paint_tuya;
        public static final int paint_vegetable;
        public static final int painter_celebrate_balloon = 2130838742;
        public static final int painter_celebrate_cup = 2130838743;
        public static final int painter_celebrate_gift = 2130838744;
        public static final int painter_celebrate_hat = 2130838745;
        public static final int painter_crayon;
        public static final int painter_forest_bird = 2130838747;
        public static final int painter_forest_bird_green = 2130838748;
        public static final int painter_forest_flower_red = 2130838749;
        public static final int painter_forest_flower_yellow = 2130838750;
        public static final int painter_fruit_citrus = 2130838751;
        public static final int painter_fruit_grape = 2130838752;
        public static final int painter_fruit_pineapple = 2130838753;
        public static final int painter_fruit_strawberry = 2130838754;
        public static final int painter_fruit_watermelon = 2130838755;
        public static final int painter_item_bg = 2130838756;
        public static final int painter_item_bg_s = 2130838757;
        public static final int painter_item_bg_u = 2130838758;
        public static final int painter_oil_paint;
        public static final int painter_operation_cancel = 2130838760;
        public static final int painter_operation_confirm = 2130838761;
        public static final int painter_operation_last_step_s;
        public static final int painter_operation_last_step_u;
        public static final int painter_operation_next_step_s;
        public static final int painter_operation_next_step_u;
        public static final int painter_size_max = 2130838766;
        public static final int painter_size_max_s = 2130838767;
        public static final int painter_size_max_u = 2130838768;
        public static final int painter_thumb_celebrate = 2130838769;
        public static final int painter_thumb_crayon = 2130838770;
        public static final int painter_thumb_forest = 2130838771;
        public static final int painter_thumb_fruit = 2130838772;
        public static final int painter_thumb_green = 2130838773;
        public static final int painter_thumb_mosaic = 2130838774;
        public static final int painter_thumb_oil_paint = 2130838775;
        public static final int painter_thumb_red = 2130838776;
        public static final int painter_thumb_yellow = 2130838777;
        public static final int pay_result_alert = 2130838778;
        public static final int paysdk_tsj_progress_drawable = 2130838803;
        public static final int pciker_camera_focus_line = 2130838823;
        public static final int people = 2130838824;
        public static final int picker_album = 2130838833;
        public static final int picker_album_arrow_right = 2130838834;
        public static final int picker_arrow_expand = 2130838835;
        public static final int picker_arrow_shrink = 2130838836;
        public static final int picker_btn_camera_booster_off_normal = 2130838837;
        public static final int picker_btn_camera_booster_on_normal = 2130838838;
        public static final int picker_btn_camera_booster_press = 2130838839;
        public static final int picker_btn_camera_front_normal = 2130838840;
        public static final int picker_btn_camera_poster_switch = 2130838841;
        public static final int picker_btn_camera_ratio_11 = 2130838842;
        public static final int picker_btn_camera_ratio_34 = 2130838843;
        public static final int picker_btn_capture = 2130838844;
        public static final int picker_btn_capture_normal = 2130838845;
        public static final int picker_btn_capture_press = 2130838846;
        public static final int picker_btn_flash_auto = 2130838847;
        public static final int picker_btn_flash_off = 2130838848;
        public static final int picker_btn_flash_on = 2130838849;
        public static final int picker_camera = 2130838850;
        public static final int picker_camera_back_normal = 2130838851;
        public static final int picker_camera_back_press = 2130838852;
        public static final int picker_camera_bg = 2130838853;
        public static final int picker_camera_cut11_nomal = 2130838854;
        public static final int picker_camera_cut11_press = 2130838855;
        public static final int picker_camera_cut34_normal = 2130838856;
        public static final int picker_camera_cut34_press = 2130838857;
        public static final int picker_camera_dividing_off = 2130838858;
        public static final int picker_camera_flash_off_normal = 2130838859;
        public static final int picker_camera_flash_on_normal = 2130838860;
        public static final int picker_camera_flash_on_press = 2130838861;
        public static final int picker_camera_flashlight_auto_normal = 2130838862;
        public static final int picker_camera_flashlight_auto_press = 2130838863;
        public static final int picker_camera_front_press = 2130838864;
        public static final int picker_choice_album_item_bg = 2130838865;
        public static final int picker_choice_album_item_normal = 2130838866;
        public static final int picker_choice_album_item_pressed = 2130838867;
        public static final int picker_default_blur_bg = 2130838868;
        public static final int picker_drag_image = 2130838869;
        public static final int picker_gallery_image_preview_selected = 2130838870;
        public static final int picker_gallery_image_preview_unselected = 2130838871;
        public static final int picker_guide_img = 2130838872;
        public static final int picker_ic_image_selected = 2130838873;
        public static final int picker_image_picker_cell_checkbox = 2130838874;
        public static final int picker_liyifeng_guide_img = 2130838875;
        public static final int picker_pager_count_bg = 2130838876;
        public static final int picker_pager_item_shadow = 2130838877;
        public static final int picker_red_point = 2130838878;
        public static final int picker_selector_camera_booster_off = 2130838879;
        public static final int picker_selector_camera_booster_on = 2130838880;
        public static final int picker_switchfilter_guide_img = 2130838881;
        public static final int picker_title_close = 2130838882;
        public static final int picker_title_close_normal = 2130838883;
        public static final int picker_title_close_press = 2130838884;
        public static final int picker_title_text_color = 2130838885;
        public static final int pink_color = 2130838886;
        public static final int point_select = 2130838894;
        public static final int point_unselect = 2130838895;
        public static final int pop_cancel = 2130838897;
        public static final int pop_community_upgrade_close = 2130838898;
        public static final int pop_community_upgrade_show = 2130838899;
        public static final int pop_share_tab_bg = 2130838903;
        public static final int progress_tsj = 2130838908;
        public static final int red_circle = 2130838931;
        public static final int red_color = 2130838932;
        /**
         * redo and redo_unuseable receive 2130838933 and 2130838934 in the static block. Any caller
         * that needs them in a switch must use if/else instead, because they are not constants.
         */
        public static final int redo;
        public static final int redo_unuseable;
        public static final int remove_pox_icon;
        public static final int rise_map = 2130838938;
        public static final int rookiecam_mild = 2130838939;
        public static final int round_undo = 2130838940;
        public static final int sdk_amaro_map = 2130838941;
        public static final int sdk_blackboard_1024 = 2130838942;
        public static final int sdk_brannan_blowout = 2130838943;
        public static final int seacher_empty;
        public static final int search_icon = 2130838946;
        public static final int search_icon_red = 2130838947;
        public static final int search_people_tip = 2130838948;
        public static final int search_text_cursor = 2130838950;
        public static final int search_widget_et_bg = 2130838951;
        public static final int selector_album_item = 2130838953;
        public static final int selector_camera_round_corner = 2130838960;
        public static final int selector_crop_button = 2130838966;
        public static final int selector_full_red_button = 2130838975;
        public static final int selector_indicator = 2130838977;
        public static final int selector_indicator_white_red = 2130838979;
        public static final int selector_post_round_corner = 2130838981;
        public static final int selector_red_button = 2130838984;
        public static final int selector_round_corner = 2130838991;
        public static final int selector_share_add_label;
        public static final int selector_sku_button = 2130838997;
        public static final int selector_sku_tv = 2130838998;
        public static final int selector_sticker_all_icon = 2130838999;
        public static final int selector_sticker_viewpager_point = 2130839000;
        public static final int selector_tabindicator_shareaddstock = 2130839008;
        public static final int selector_white_black_bg = 2130839014;
        public static final int shap_full_button_grey = 2130839038;
        public static final int shap_full_button_red = 2130839039;
        public static final int shap_full_button_red_s = 2130839040;
        public static final int shap_lv_grey_sqr_border = 2130839070;
        public static final int shap_lv_search_bg_white = 2130839074;
        public static final int shap_red_button_enable = 2130839082;
        public static final int shap_red_button_unselected = 2130839089;
        public static final int shap_red_button_white_unselected = 2130839091;
        public static final int shap_red_circle = 2130839092;
        public static final int shap_share_lable_bg = 2130839098;
        public static final int shap_sticker_dialog_corner = 2130839102;
        public static final int shap_sticker_viewpager_icon_point_selected = 2130839103;
        public static final int shap_sticker_viewpager_icon_point_unselected = 2130839104;
        public static final int shap_white_button_selected = 2130839113;
        public static final int shape_album_item_normal = 2130839118;
        public static final int shape_album_item_pressed = 2130839119;
        public static final int shape_circle_bg = 2130839122;
        public static final int shape_circle_button = 2130839123;
        public static final int shape_dashed_line = 2130839124;
        public static final int shape_description_history_bg = 2130839125;
        public static final int shape_description_history_bg_up = 2130839126;
        public static final int shape_description_hot_bg_up = 2130839127;
        public static final int shape_lable_bg = 2130839129;
        public static final int shape_round_corner = 2130839133;
        public static final int shape_search_et_bg = 2130839134;
        public static final int shape_search_people_tip_bg = 2130839135;
        public static final int shape_search_tag_textcursor = 2130839136;
        public static final int shape_sticker_author_avatar_circle_border = 2130839137;
        public static final int shape_sticker_cannot_use_bg = 2130839138;
        public static final int shape_sticker_cannot_use_button = 2130839139;
        public static final int shape_sticker_immediately_use_button = 2130839140;
        public static final int shape_toast_bg = 2130839144;
        public static final int shape_top_progressdialog = 2130839145;
        public static final int shape_toplist_bg = 2130839146;
        public static final int sharp_indicator_n = 2130839204;
        public static final int sharp_indicator_s_white = 2130839206;
        public static final int sharp_white_bg = 2130839208;
        public static final int sharp_white_bg_corner = 2130839209;
        public static final int sharp_white_bg_f5 = 2130839210;
        public static final int shenfenzheng_back = 2130839211;
        public static final int shenfenzheng_front = 2130839212;
        public static final int shopping_cart_empty;
        public static final int sidebar_background;
        public static final int sierra_map = 2130839218;
        public static final int sierra_vignette = 2130839219;
        public static final int slidetab_bg_press = 2130839223;
        public static final int sort_arrow_asc;
        public static final int sort_arrow_desc;
        public static final int star_heart = 2130839228;
        public static final int star_tower = 2130839229;
        public static final int sticker_all;
        public static final int sticker_all_icon = 2130839231;
        public static final int sticker_all_icon_hover = 2130839232;
        public static final int sticker_bg = 2130839233;
        public static final int sticker_btn_hflip = 2130839234;
        public static final int sticker_category_bubble_hot = 2130839235;
        public static final int sticker_category_bubble_new = 2130839236;
        public static final int sticker_category_new_bg = 2130839237;
        public static final int sticker_corner_hot = 2130839238;
        public static final int sticker_corner_trial = 2130839239;
        public static final int sticker_item_bg = 2130839240;
        public static final int sticker_line = 2130839241;
        public static final int sticker_lock = 2130839242;
        public static final int sticker_new_icon = 2130839243;
        public static final int sticker_notify_dot_bg = 2130839244;
        public static final int sticker_page_bubble_recommend = 2130839245;
        public static final int sticker_picker_arrow_bg = 2130839246;
        public static final int sticker_picker_cell_background = 2130839247;
        public static final int sticker_picker_cell_loading = 2130839248;
        public static final int sticker_picker_cell_scene_background = 2130839249;
        public static final int sticker_recently = 2130839250;
        public static final int tag_operation_button_bg = 2130839282;
        public static final int thin_face_aim = 2130839287;
        public static final int thin_face_icon = 2130839288;
        public static final int thumbnail_add;
        public static final int thumbnail_border = 2130839290;
        public static final int thumbnail_delete = 2130839291;
        public static final int thumbnail_mask_left = 2130839292;
        public static final int thumbnail_mask_right = 2130839293;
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
        public static final int transformer_back_button;
        public static final int transformer_close_button = 2130839317;
        public static final int transformer_gray_arrow = 2130839318;
        public static final int transformer_ic_camera;
        public static final int transformer_ic_image_selected = 2130839320;
        public static final int transformer_ic_image_unselected = 2130839321;
        public static final int transformer_image_count = 2130839322;
        public static final int transformer_image_picker_cell_checkbox;
        public static final int transformer_index_search_bg = 2130839324;
        public static final int transformer_white_arrow = 2130839325;
        public static final int travel = 2130839326;
        public static final int undo;
        public static final int undo_unuseable;
        public static final int vignette_map = 2130839347;
        public static final int virtual_circle = 2130839348;
        public static final int virtual_circle_select = 2130839349;
        public static final int virtual_circle_selector = 2130839350;
        public static final int virtual_horizental = 2130839351;
        public static final int virtual_horizental_select = 2130839352;
        public static final int virtual_horizental_selector = 2130839353;
        public static final int virtual_icon = 2130839354;
        public static final int virtual_selected = 2130839355;
        public static final int virtual_shut_down = 2130839356;
        public static final int virtual_shut_down_select = 2130839357;
        public static final int virtual_shutdown = 2130839358;
        public static final int virtual_vertical = 2130839359;
        public static final int virtual_vertical_select = 2130839360;
        public static final int virtual_vertical_selector = 2130839361;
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
        public static final int white_mask;
        public static final int xpro_map = 2130839378;
        /**
         * zoe is 2130839379, entry 1875. The entries that follow continue the id sequence, not the
         * alphabetical order of names, so sorting the file by name would not keep ids ascending.
         */
        public static final int zoe = 2130839379;
        /**
         * 2130839380 - 2130837504 = 1876, i.e. 0x7F020754. It is one above zoe's entry even though the
         * name sorts earlier.
         */
        public static final int dd = 2130839380;
        public static final int light_gray = 2130839381;
        public static final int notification_template_icon_bg = 2130839382;
        public static final int transparent = 2130839383;
        public static final int transparent_f5 = 2130839384;
        /**
         * This is the largest id here: 2130839385, entry 1881 (0x7F020759). The entry index must stay
         * below 65536. 0x7F02FFFF (2130903039) is the highest value that keeps type byte 0x02, and
         * anything larger would carry into the type field.
         */
        public static final int white = 2130839385;

        // Assigned here so these ids are not compile-time constants.
        static {
            // Runs once, when the class is initialized, before any other class can read these fields.
            // Reading a field from another class triggers this initialization first, so outside code
            // never observes the default 0. Every blank final declared above must be assigned exactly
            // once in this block.
            beauty_aim = 2130837573;
            default_img_bg = 2130837761;
            edit_base_redo = 2130837797;
            edit_base_undo = 2130837798;
            fb_food = 2130837843;
            fb_meiyan = 2130837844;
            fb_origin = 2130837845;
            fb_recommend = 2130837846;
            fb_sida = 2130837847;
            fb_travel = 2130837848;
            filter_cell = 2130837850;
            gui_01 = 2130837891;
            gui_02 = 2130837892;
            gui_04 = 2130837894;
            halo_1 = 2130837895;
            halo_2 = 2130837896;
            halo_3 = 2130837897;
            halo_4 = 2130837898;
            ic_addtag_select = 2130837907;
            ic_addtag_unselect = 2130837908;
            ic_blur_select = 2130837912;
            ic_blur_unselect = 2130837913;
            ic_chaping_select = 2130837919;
            ic_chaping_unselect = 2130837920;
            ic_filter_select = 2130837943;
            ic_filter_unselect = 2130837944;
            ic_haoping_select = 2130837948;
            ic_haoping_unselect = 2130837949;
            ic_sticker_select = 2130838009;
            ic_zhongping_select = 2130838021;
            ic_zhongping_unselect = 2130838022;
            icon_arrow_default = 2130838028;
            icon_arrow_edit = 2130838031;
            icon_brand_select = 2130838037;
            icon_brand_unselect = 2130838038;
            icon_buyed_select = 2130838039;
            icon_buyed_unselect = 2130838040;
            icon_change_pic1 = 2130838063;
            icon_change_pic2 = 2130838064;
            icon_close_meiyan = 2130838069;
            icon_location = 2130838139;
            icon_location_select = 2130838142;
            icon_location_unselect = 2130838143;
            icon_red = 2130838183;
            icon_select_s = 2130838195;
            icon_select_u = 2130838196;
            icon_selected_price = 2130838199;
            icon_sticker_unselect = 2130838243;
            icon_unselected_price = 2130838264;
            image_add = 2130838538;
            life_transformer_onekey_beauty = 2130838619;
            mine_favor_empty = 2130838685;
            mine_share_order_list_empty = 2130838692;
            orderlist_empty = 2130838725;
            paint_glass_triangle = 2130838727;
            paint_heart = 2130838728;
            paint_kulou = 2130838730;
            paint_lady_heart = 2130838731;
            paint_mianhua = 2130838732;
            paint_party = 2130838733;
            paint_planet = 2130838734;
            paint_star_colorful = 2130838736;
            paint_star_yellow = 2130838737;
            paint_tower = 2130838738;
            paint_travel = 2130838739;
            paint_tuya = 2130838740;
            paint_vegetable = 2130838741;
            painter_crayon = 2130838746;
            painter_oil_paint = 2130838759;
            painter_operation_last_step_s = 2130838762;
            painter_operation_last_step_u = 2130838763;
            painter_operation_next_step_s = 2130838764;
            painter_operation_next_step_u = 2130838765;
            redo = 2130838933;
            redo_unuseable = 2130838934;
            remove_pox_icon = 2130838937;
            seacher_empty = 2130838944;
            selector_share_add_label = 2130838996;
            shopping_cart_empty = 2130839216;
            sidebar_background = 2130839217;
            sort_arrow_asc = 2130839224;
            sort_arrow_desc = 2130839226;
            sticker_all = 2130839230;
            thumbnail_add = 2130839289;
            transformer_back_button = 2130839316;
            transformer_ic_camera = 2130839319;
            transformer_image_picker_cell_checkbox = 2130839323;
            undo = 2130839331;
            undo_unuseable = 2130839332;
            // This is the last blank final assigned (2130839376, entry 1872). It sits between
            // white_circle's 2130839375 and xpro_map's 2130839378.
            white_mask = 2130839376;
        }
    }

    /**
     * Holds one int constant per id declared in this package's resources. The constant name is how
     * layouts and code agree on a view. The number is assigned by the resource build and can change
     * whenever ids are added or removed. Code should always refer to R.id.name and never to a copied
     * literal or a value computed from another id.
     */
    public static final class id  {
       /**
        * Every field is static final and set from an int literal, which makes it a compile-time
        * constant. The Java compiler copies the number into each class that reads it. A class compiled
        * against an older R$id keeps the old number until it is recompiled, even if this file changes.
        * The same property lets these ids be used as switch case labels.
        */
       public static final int MGDialogContent = 2131625650;
       public static final int action = 2131625110;
       public static final int action0 = 2131626319;
       public static final int action_bar = 2131624046;
       /**
        * action_bar_activity_content holds 2131623936, the smallest value in the class. Since values
        * are assigned by the build, their relative order carries no meaning for code.
        */
       public static final int action_bar_activity_content = 2131623936;
       public static final int action_bar_spinner = 2131623937;
       public static final int action_bar_title = 2131624017;
       public static final int action_bar_subtitle = 2131624018;
       public static final int action_bar_container = 2131624045;
       public static final int action_bar_root = 2131624041;
       public static final int action_context_bar = 2131624047;
       public static final int action_divider = 2131626323;
       public static final int cancel_action = 2131626320;
       public static final int action_menu_presenter = 2131623939;
       public static final int action_menu_divider = 2131623938;
       public static final int action_mode_bar_stub = 2131624042;
       public static final int action_mode_bar = 2131624043;
       public static final int action_mode_close_button = 2131624019;
       public static final int activity_chooser_view_content = 2131624020;
       public static final int add_new_brand_layout = 2131626694;
       public static final int add_new_brand_textView = 2131626695;
       public static final int add_others_panel = 2131625459;
       public static final int add_others_panel_1 = 2131625460;
       public static final int add_others_panel_2 = 2131625466;
       public static final int album_arrow = 2131626539;
       public static final int album_list = 2131624468;
       public static final int alertTitle = 2131624030;
       public static final int always = 2131624000;
       public static final int arrow = 2131625788;
       public static final int audio_anim_view = 2131625660;
       public static final int audio_duration = 2131625662;
       public static final int audio_file_unfound = 2131625661;
       public static final int author_info = 2131626765;
       public static final int auto_flash_icon = 2131626521;
       public static final int auto_scroll_banner = 2131626691;
       public static final int auto_scroll_view_indicator = 2131626692;
       public static final int avatar = 2131624652;
       public static final int avatar_layout = 2131625555;
       public static final int back_btn = 2131625435;
       public static final int beginning = 2131623992;
       public static final int bg_view = 2131626507;
       public static final int border_mask = 2131626715;
       public static final int big_eye_auto_hand_swap = 2131624508;
       public static final int big_eye_radius_size_selector = 2131624507;
       public static final int bigeye_popup_seekbar = 2131624506;
       public static final int bmapView = 2131624072;
       public static final int bottom = 2131624010;
       public static final int bottomContainer = 2131625652;
       public static final int bottomCoverView = 2131626543;
       public static final int bottom_bar = 2131624509;
       public static final int bottom_edit_frame_layout = 2131624423;
       public static final int bottom_layout = 2131624421;
       public static final int bottom_line = 2131625924;
       public static final int bottom_ly = 2131625559;
       public static final int bottom_lyt = 2131625181;
       public static final int brand_button = 2131626734;
       public static final int brand_image = 2131624415;
       public static final int brand_layout = 2131626733;
       public static final int brand_list_layout = 2131626696;
       public static final int btn1 = 2131624382;
       public static final int btn2 = 2131626711;
       public static final int btn_booster = 2131626517;
       /**
        * btn_cancel (2131624474) and btn_cancle (2131625911) are two separate ids. A view declared
        * with one is not found by a lookup with the other, and findViewById returns null in that case.
        */
       public static final int btn_cancel = 2131624474;
       public static final int btn_cancle = 2131625911;
       public static final int btn_close_camera = 2131626515;
       public static final int btn_comment = 2131626705;
       public static final int btn_delete = 2131626710;
       public static final int btn_follow = 2131624570;
       public static final int btn_hide_camera = 2131626512;
       public static final int btn_like_empty = 2131624909;
       public static final int btn_location_send = 2131624414;
       public static final int btn_next = 2131624291;
       public static final int btn_poster_switch = 2131626544;
       public static final int btn_search = 2131626749;
       public static final int btn_send = 2131624286;
       public static final int btn_showImage = 2131626511;
       public static final int btn_text_topbar_right = 2131626798;
       public static final int btn_topbar_left = 2131624087;
       public static final int btn_topbar_right = 2131626795;
       public static final int btn_topbar_right2 = 2131626796;
       public static final int buttonPanel = 2131624036;
       public static final int cameraBooster = 2131626527;
       public static final int camera_img = 2131625267;
       public static final int camera_preview_layout = 2131626523;
       public static final int camera_preview_view = 2131626524;
       public static final int camera_tools_view = 2131626514;
       public static final int cancel = 2131624438;
       public static final int capture_image_button = 2131626529;
       public static final int captureView = 2131626528;
       public static final int category_icon = 2131625922;
       public static final int category_name = 2131625923;
       /**
        * The four cell*_lock ids are 2131625942, 2131625947, 2131625952 and 2131625957, five apart.
        * That matches the five sticker_picker_cell_content ids per cell further down. The spacing
        * comes from this build's assignment order and is not a rule the class enforces.
        */
       public static final int cell1_lock = 2131625942;
       public static final int cell2_lock = 2131625947;
       public static final int cell3_lock = 2131625952;
       public static final int cell4_lock = 2131625957;
       public static final int change_camera = 2131626518;
       public static final int chatting_load_progress = 2131625636;
       public static final int checkbox = 2131624038;
       public static final int chronometer = 2131626325;
       public static final int circle_pageindicator = 2131624412;
       public static final int clear_iv = 2131626787;
       public static final int clickdot_scale = 2131626782;
       public static final int clickdot_spread1 = 2131626780;
       public static final int clickdot_spread2 = 2131626781;
       public static final int close = 2131625657;
       public static final int closeContainer = 2131625656;
       public static final int close_btn = 2131626784;
       public static final int collapseActionView = 2131624001;
       public static final int common_no_disturb_view = 2131625553;
       public static final int confirm = 2131624439;
       public static final int container = 2131624416;
       public static final int contact_portrait = 2131625541;
       public static final int contact_role = 2131625545;
       public static final int contact_role_flag = 2131625610;
       public static final int content = 2131624662;
       public static final int contentPanel = 2131624031;
       public static final int content_et = 2131626785;
       public static final int content_layout = 2131625658;
       public static final int content_view = 2131626506;
       public static final int copy_btn = 2131625695;
       public static final int count = 2131625569;
       public static final int country_lvcountry = 2131626697;
       public static final int custom = 2131624035;
       public static final int customPanel = 2131624034;
       public static final int custom_notification_icon = 2131626602;
       public static final int custom_notification_text = 2131626604;
       public static final int custom_notification_title = 2131626603;
       public static final int decor_content_parent = 2131624044;
       public static final int default_activity_button = 2131624023;
       public static final int description_button = 2131626732;
       public static final int description_layout = 2131626731;
       public static final int dialog = 2131624005;
       public static final int dialog_bottom_splitline = 2131625651;
       public static final int dialog_contentContainer = 2131625648;
       public static final int dialog_icon = 2131625647;
       public static final int dialog_top_splitline = 2131625649;
       public static final int dialog_topcontainer = 2131625646;
       public static final int disableHome = 2131623975;
       public static final int discard = 2131625111;
       public static final int display_origin_image = 2131624426;
       public static final int divider = 2131625279;
       /**
        * Numbered names do not give ordered values. divider_0 is 2131626383, divider_1 is 2131624702
        * and divider_2 is 2131626386, so divider_1 is the smallest of the three. Code that maps an
        * index to a divider must use an explicit table of these constants, not base + index.
        */
       public static final int divider_0 = 2131626383;
       public static final int divider_1 = 2131624702;
       public static final int divider_2 = 2131626386;
       public static final int done_btn = 2131626786;
       public static final int drag_image_view = 2131626551;
       public static final int drag_view = 2131626550;
       public static final int drager_layout = 2131626545;
       public static final int drawer_listview = 2131625960;
       public static final int drop_down_list_footer_button = 2131625517;
       public static final int drop_down_list_footer_progress_bar = 2131625516;
       public static final int drop_down_list_header_default_text = 2131625521;
       public static final int drop_down_list_header_default_text_layout = 2131625519;
       public static final int drop_down_list_header_image = 2131625520;
       public static final int drop_down_list_header_progress_bar = 2131625518;
       public static final int drop_down_list_header_second_text = 2131625522;
       public static final int dropdown = 2131624006;
       public static final int edit_base_redo_button = 2131624429;
       public static final int edit_base_undo_button = 2131624428;
       public static final int edit_manner_choose_bar = 2131626728;
       public static final int edit_manner_cell_image_layout = 2131625159;
       public static final int edit_manner_image = 2131625160;
       public static final int edit_manner_name = 2131625162;
       public static final int edit_query = 2131624048;
       public static final int edit_text = 2131624458;
       public static final int edt_input = 2131626709;
       public static final int emo_gridview = 2131625449;
       public static final int emoji_gird_item_image = 2131625523;
       public static final int emoji_linearLayout = 2131625524;
       public static final int emoji_tabs = 2131625527;
       public static final int emoji_tabs_layout = 2131625526;
       public static final int emoji_viewPager = 2131625525;
       public static final int end = 2131623993;
       public static final int end_padder = 2131626329;
       public static final int et_comment = 2131624100;
       public static final int et_name = 2131626415;
       public static final int et_seacher = 2131625909;
       /**
        * evaluation_btn (2131625470) and evalution_btn (2131625618) are distinct ids. Each layout and
        * its reading code must use the same spelling.
        */
       public static final int evaluation_btn = 2131625470;
       public static final int evaluation_view = 2131625469;
       public static final int evalution_btn = 2131625618;
       public static final int expand_activities_button = 2131624021;
       public static final int expandableListView = 2131625424;
       public static final int expanded_menu = 2131624037;
       public static final int fav = 2131625561;
       public static final int fav_icon = 2131625562;
       public static final int filter_category_layout = 2131626285;
       public static final int filter_close = 2131625717;
       public static final int filter_name_background = 2131626713;
       public static final int filter_popup_cell_image = 2131626712;
       public static final int filter_popup_cell_text = 2131626714;
       public static final int filter_popup_seekbar = 2131624431;
       public static final int filter_popup_slide_show = 2131626284;
       public static final int filter_save = 2131625718;
       public static final int finish = 2131625436;
       public static final int fl_change_pic = 2131626724;
       public static final int fl_content = 2131624115;
       public static final int fl_edit = 2131625887;
       public static final int fl_like = 2131624969;
       public static final int fl_root = 2131624683;
       public static final int fl_share = 2131624971;
       public static final int flash = 2131626519;
       public static final int flash_icon = 2131626520;
       public static final int flowlayout = 2131624368;
       public static final int fragment_container = 2131626509;
       public static final int gallery_album_cover = 2131624470;
       public static final int gallery_album_item = 2131624469;
       public static final int gallery_album_name = 2131624471;
       public static final int gallery_album_num = 2131626541;
       public static final int gallery_gridview = 2131624451;
       public static final int gallery_mask = 2131624452;
       public static final int gallery_topbar = 2131624445;
       public static final int gallery_topbar_image_count = 2131624450;
       public static final int gallery_topbar_left_button = 2131624448;
       public static final int gallery_topbar_lyt = 2131624446;
       public static final int gallery_topbar_right_text_button = 2131624449;
       public static final int gallery_topbar_title = 2131624447;
       public static final int goods_desc = 2131625576;
       public static final int goods_detail = 2131625621;
       public static final int goods_fav = 2131625578;
       public static final int goods_fav_icon = 2131625579;
       public static final int goods_image = 2131625575;
       /**
        * goods_image1 to goods_image3 happen to be consecutive (2131625549, 2131625550, 2131625551).
        * Nothing in this class guarantees that, so loops over them should list the three constants
        * explicitly.
        */
       public static final int goods_image1 = 2131625549;
       public static final int goods_image2 = 2131625550;
       public static final int goods_image3 = 2131625551;
       public static final int goods_item = 2131625558;
       public static final int goods_like_btn = 2131625670;
       public static final int goods_like_btn_container = 2131625669;
       public static final int goods_like_btn_text = 2131625671;
       public static final int goods_now_price = 2131625672;
       public static final int goods_num = 2131625622;
       public static final int goods_price = 2131625577;
       public static final int goods_select = 2131625580;
       public static final int goods_title = 2131625668;
       public static final int grid_camera = 2131625266;
       public static final int grid_checkbox = 2131625270;
       public static final int grid_checkbox_clicker = 2131625272;
       public static final int grid_image = 2131625269;
       public static final int grid_imageindex = 2131625271;
       public static final int grid_view = 2131626549;
       public static final int gridview = 2131625163;
       public static final int group_manager_flag = 2131625609;
       public static final int group_member_role = 2131625574;
       public static final int guide_bg = 2131626532;
       public static final int guide_filter_switch_view = 2131626536;
       public static final int guide_image_view = 2131626534;
       public static final int guide_liyifeng_view = 2131626535;
       public static final int guide_view = 2131626533;
       public static final int gv_image = 2131626755;
       public static final int header_layout = 2131625927;
       public static final int home = 2131623944;
       public static final int homeAsUp = 2131623976;
       public static final int horizontal = 2131623982;
       public static final int icon = 2131624025;
       public static final int id_stickynavlayout_adapterview = 2131623946;
       public static final int id_stickynavlayout_indicator = 2131623947;
       public static final int id_stickynavlayout_innerscrollview = 2131623948;
       public static final int id_stickynavlayout_topview = 2131623949;
       public static final int id_stickynavlayout_viewpager = 2131623950;
       public static final int ifRoom = 2131624002;
       public static final int imContent = 2131625713;
       public static final int imNegativeButton = 2131625714;
       public static final int imPositiveButton = 2131625715;
       public static final int imSubTitle = 2131625712;
       public static final int imTitle = 2131625711;
       public static final int im_add_group_member = 2131625536;
       public static final int im_add_group_member_avatar = 2131625533;
       public static final int im_add_group_member_chk = 2131625535;
       public static final int im_add_group_member_expand = 2131625537;
       public static final int im_add_group_member_item_layout = 2131625532;
       public static final int im_add_group_member_more_btn = 2131625538;
       public static final int im_add_group_member_more_progress = 2131625539;
       public static final int im_add_group_member_title = 2131625534;
       public static final int im_album_arrow = 2131625570;
       public static final int im_all_group_btn = 2131625506;
       public static final int im_all_message_image_left_btn = 2131625422;
       public static final int im_all_message_image_title = 2131625423;
       public static final int im_allgroup_avatar_layout = 2131625501;
       public static final int im_allgroup_message = 2131625503;
       public static final int im_allgroup_message_time = 2131625504;
       public static final int im_allgroup_no_disturb_view = 2131625505;
       public static final int im_allgroup_user_name = 2131625502;
       public static final int im_audio_handset_mode = 2131625428;
       public static final int im_avatar = 2131626807;
       public static final int im_contact_common_item_layout = 2131625540;
       public static final int im_contact_group_item_layout = 2131625554;
       public static final int im_contact_notice_avatar = 2131625509;
       public static final int im_contact_notice_content = 2131625511;
       public static final int im_contact_notice_divide_view = 2131625508;
       public static final int im_contact_notice_num_notify = 2131625513;
       public static final int im_contact_social_notice_dot = 2131625512;
       /**
        * im_contat_notice_arrow and im_contat_notice_name are spelled differently from the
        * im_contact_notice_* ids next to them. All of them are separate constants, so the exact name
        * used in the layout is the one code must look up.
        */
       public static final int im_contat_notice_arrow = 2131625514;
       public static final int im_contat_notice_name = 2131625510;
       public static final int im_content = 2131625515;
       public static final int im_coupon_apply_item = 2131625596;
       public static final int im_coupon_apply_progress = 2131625598;
       public static final int im_coupon_apply_text = 2131625597;
       public static final int im_coupon_bottom_layout = 2131625589;
       public static final int im_coupon_close_img = 2131625590;
       public static final int im_coupon_count_text = 2131625595;
       public static final int im_coupon_tip_text = 2131625593;
       public static final int im_coupon_user_name = 2131625592;
       public static final int im_coupon_user_portrait = 2131625591;
       public static final int im_coupon_validity_text = 2131625594;
       public static final int im_empty = 2131624184;
       public static final int im_goto_payment = 2131625633;
       public static final int im_group_goods_tips = 2131625473;
       public static final int im_group_goods_water_fall_title = 2131625433;
       public static final int im_group_grid_avatar = 2131625563;
       public static final int im_group_manager_btn = 2131625507;
       public static final int im_group_new_member_accept_btn = 2131625567;
       public static final int im_group_new_member_avatar = 2131625565;
       public static final int im_group_new_member_name = 2131625566;
       public static final int im_group_tag_item_cancel_btn = 2131625531;
       public static final int im_group_tag_item_text = 2131625530;
       public static final int im_image_act_cancle = 2131625603;
       public static final int im_maybe_send_image = 2131625704;
       public static final int im_maybe_send_image_layout = 2131625702;
       public static final int im_maybe_send_image_text = 2131625703;
       public static final int im_message_blur_mask = 2131625477;
       public static final int im_message_bottom_bar = 2131625441;
       public static final int im_message_bottom_edit = 2131625448;
       public static final int im_message_coupon_count = 2131625665;
       public static final int im_message_coupon_tip = 2131625664;
       public static final int im_message_coupon_validity = 2131625663;
       public static final int im_message_forbidden_tip_text = 2131625619;
       public static final int im_message_group_chang_tip = 2131625620;
       public static final int im_message_image_gridView = 2131625500;
       public static final int im_message_join_group_avatar = 2131625682;
       public static final int im_message_join_group_item = 2131625680;
       public static final int im_message_join_group_tip = 2131625683;
       public static final int im_message_join_group_title = 2131625681;
       public static final int im_message_more_panel = 2131625450;
       public static final int im_message_prompt_view = 2131625588;
       public static final int im_message_pull_down_view = 2131625439;
       public static final int im_message_setting_forbid_cancel_btn = 2131625638;
       public static final int im_message_setting_forbid_confirm_btn = 2131625637;
       public static final int im_message_setting_order_name = 2131625642;
       public static final int im_message_setting_order_portrait = 2131625641;
       public static final int im_message_setting_order_price = 2131625644;
       public static final int im_message_setting_order_source_type = 2131625643;
       public static final int im_message_setting_order_state = 2131625640;
       public static final int im_message_setting_order_time = 2131625639;
       public static final int im_message_shop_name_bar_shelter = 2131625474;
       public static final int im_message_shop_name_overlay = 2131625476;
       public static final int im_message_shop_name_shelter = 2131625475;
       public static final int im_message_title = 2131625437;
       public static final int im_new_message = 2131625446;
       public static final int im_order_count = 2131625623;
       public static final int im_order_left_time = 2131625632;
       public static final int im_order_numder = 2131625626;
       public static final int im_order_price = 2131625627;
       public static final int im_order_send_time = 2131625625;
       public static final int im_order_status = 2131625624;
       public static final int im_order_time = 2131625629;
       public static final int im_preview_image = 2131625528;
       public static final int im_preview_image_download = 2131625529;
       public static final int im_price_arrow = 2131624536;
       public static final int im_progress = 2131625701;
       public static final int im_progress_bar = 2131625700;
       public static final int im_read_qrcode = 2131625602;
       public static final int im_read_qrcode_layout = 2131625601;
       public static final int im_resize_layout = 2131625438;
       public static final int im_save_image = 2131625600;
       public static final int im_send_goods_layout_topbar = 2131625478;
       public static final int im_send_goods_left_btn = 2131625479;
       public static final int im_send_goods_progress_bar = 2131625491;
       public static final int im_send_image_to_friend = 2131625599;
       public static final int im_to_all_image = 2131625472;
       public static final int im_top_prompt_body = 2131625443;
       public static final int im_zxing = 2131626809;
       public static final int image = 2131624022;
       public static final int image1 = 2131625164;
       public static final int image2 = 2131625165;
       public static final int image_big = 2131626756;
       public static final int image_close = 2131626757;
       public static final int image_container_and_seekbar_layout = 2131624424;
       public static final int image_crop_1_by_1 = 2131626718;
       public static final int image_crop_11_icon = 2131626719;
       public static final int image_crop_2_by_3 = 2131626716;
       public static final int image_crop_23_icon = 2131626717;
       public static final int image_crop_34_icon = 2131626723;
       public static final int image_crop_3_by_4 = 2131626722;
       public static final int image_crop_pager = 2131624418;
       public static final int image_crop_rotate = 2131626720;
       public static final int image_crop_rotate_icon = 2131626721;
       public static final int image_crop_tool_bar = 2131625182;
       public static final int image_custom_notification_ll = 2131626600;
       public static final int image_download_progress = 2131625677;
       public static final int image_edit_bottom_bar = 2131624422;
       public static final int image_edit_container = 2131624425;
       public static final int image_edit_notify_dot = 2131625161;
       public static final int image_edit_topbar = 2131624417;
       public static final int image_filter_edit = 2131626283;
       public static final int image_item = 2131625892;
       public static final int image_left_bg = 2131625678;
       public static final int image_picker_content_cell3 = 2131625268;
       public static final int image_picker_notice_close_btn = 2131626729;
       public static final int image_right_bg = 2131625679;
       public static final int img_avatar = 2131624564;
       public static final int img_camera_poster_thumb = 2131625916;
       public static final int img_category0 = 2131624613;
       public static final int img_category1 = 2131624617;
       public static final int img_checked = 2131624974;
       public static final int img_close_audio_toast = 2131625444;
       public static final int img_content = 2131626510;
       public static final int img_detail = 2131624511;
       public static final int img_goods = 2131624707;
       public static final int img_head = 2131624982;
       public static final int img_label_root = 2131626808;
       public static final int img_layer = 2131625912;
       public static final int img_mark0 = 2131624616;
       public static final int img_mark1 = 2131624620;
       public static final int img_masker = 2131625917;
       public static final int img_message = 2131626590;
       public static final int img_poster_thumb = 2131625919;
       public static final int img_share_content_stock = 2131625872;
       public static final int img_sku = 2131624387;
       public static final int img_stock = 2131624681;
       public static final int img_tip = 2131624906;
       /**
        * img_topbar_titile (2131626794) is its own id, distinct from transformer_topbar_title
        * (2131626799). Code must use the name exactly as the layout declares it.
        */
       public static final int img_topbar_titile = 2131626794;
       public static final int img_voucher_i = 2131626793;
       public static final int indicator_lay = 2131626547;
       public static final int info = 2131626328;
       public static final int input_picker_content_list = 2131624462;
       public static final int input_picker_preview_title = 2131624460;
       public static final int input_picker_topbar = 2131624457;
       public static final int invisible = 2131623998;
       public static final int isselected = 2131625568;
       public static final int item_0 = 2131624979;
       public static final int item_1 = 2131624980;
       public static final int item_grida_close = 2131625870;
       public static final int item_grida_image = 2131625869;
       /**
        * This id and the others in the low 21316239xx range are plain constants like the rest. Whether
        * they name a view or serve as a tag key depends only on the code that uses them.
        */
       public static final int item_touch_helper_previous_elevation = 2131623951;
       public static final int iv_at = 2131624319;
       public static final int iv_avatar = 2131624626;
       public static final int iv_buy_record_go = 2131626701;
       public static final int iv_cart_tip = 2131624362;
       public static final int iv_change = 2131626726;
       public static final int iv_content = 2131626811;
       public static final int iv_delete = 2131625910;
       public static final int iv_enter = 2131624697;
       public static final int iv_good = 2131624709;
       public static final int iv_icon = 2131624858;
       public static final int iv_like = 2131624179;
       public static final int iv_logo = 2131626810;
       public static final int iv_pic = 2131624981;
       public static final int iv_pop_community_upgrade_close = 2131626593;
       public static final int iv_pop_community_upgrade_show = 2131626594;
       public static final int iv_right = 2131625710;
       public static final int iv_seacher = 2131625908;
       public static final int iv_select = 2131626531;
       public static final int iv_select_status_left = 2131624615;
       public static final int iv_select_status_right = 2131624619;
       public static final int iv_share_add_stock_empty = 2131624196;
       public static final int iv_share_order_like = 2131625886;
       public static final int iv_zxing = 2131626814;
       public static final int labelBaseContainer = 2131626737;
       public static final int lable_brand = 2131626580;
       public static final int lable_item = 2131624710;
       public static final int lable_location = 2131626581;
       public static final int lable_price = 2131626582;
       public static final int last_step = 2131624442;
       public static final int lay = 2131624510;
       public static final int lay0 = 2131624104;
       public static final int lay1 = 2131624108;
       public static final int lay_bottom = 2131624187;
       public static final int lay_buyer_rating = 2131624395;
       public static final int lay_empty = 2131624905;
       public static final int lay_evaluate_show = 2131624392;
       public static final int lay_evaluate_write = 2131624388;
       public static final int lay_img_message = 2131626589;
       public static final int lay_nomore = 2131624685;
       public static final int lay_root = 2131625338;
       public static final int lay_share_lables = 2131624966;
       public static final int lay_stock_img = 2131624973;
       public static final int lay_stock_select = 2131624315;
       public static final int lay_tag_select = 2131624308;
       public static final int lay_tips = 2131624166;
       public static final int lay_whole = 2131624544;
       public static final int layout_bg = 2131625915;
       public static final int layout_bottom_bar = 2131624119;
       public static final int layout_content = 2131624330;
       public static final int layout_footview = 2131624684;
       public static final int layout_img = 2131624386;
       public static final int layout_posrer = 2131625185;
       public static final int leftBtn = 2131625654;
       public static final int left_btn = 2131624501;
       public static final int left_img = 2131625785;
       public static final int left_layout = 2131625425;
       public static final int left_part = 2131625784;
       public static final int left_txt = 2131625426;
       public static final int life_center_crop = 2131623990;
       public static final int life_center_inside = 2131623991;
       public static final int life_image_edit_topbar_delete_button_id = 2131623952;
       public static final int life_input_picker_cell_child_index = 2131623953;
       public static final int life_input_picker_cell_group_index = 2131623954;
       public static final int life_tag_search_widget = 2131623955;
       public static final int life_transformer_sticker_content_title_category_type = 2131623956;
       public static final int life_transformer_sticker_content_title_type0 = 2131623957;
       public static final int life_transformer_sticker_content_title_type0_child = 2131623958;
       public static final int lightlytag_content_container = 2131626738;
       public static final int lightlytag_search_et = 2131626743;
       public static final int lighttag_brand_header = 2131626699;
       public static final int limit_text = 2131624459;
       public static final int line = 2131624165;
       public static final int line1 = 2131626324;
       public static final int line3 = 2131626327;
       public static final int list = 2131625493;
       public static final int listMode = 2131623972;
       public static final int list_item = 2131624024;
       public static final int listview = 2131624079;
       public static final int ll_bottom = 2131626812;
       public static final int ll_change = 2131626725;
       public static final int ll_container = 2131625188;
       public static final int ll_content = 2131624725;
       public static final int ll_points = 2131626759;
       public static final int ll_qr_container = 2131626813;
       public static final int ll_share_add_mine_shop = 2131624312;
       public static final int ll_share_comment_stock_more = 2131625889;
       public static final int ll_share_order_pop_filter = 2131625963;
       public static final int ll_tip = 2131625708;
       public static final int ll_whole = 2131624243;
       public static final int loading_text = 2131625698;
       public static final int location = 2131625463;
       public static final int lock = 2131626774;
       public static final int loop_view_pager = 2131626760;
       public static final int love_eat = 2131626287;
       public static final int lv = 2131624084;
       public static final int lv_share_content_comment = 2131625884;
       public static final int lv_share_content_stock = 2131625888;
       public static final int main_lay = 2131626537;
       public static final int manage_group_avatar = 2131625571;
       public static final int manage_group_role = 2131625573;
       public static final int manage_group_title = 2131625572;
       public static final int media_actions = 2131626322;
       public static final int meirong_bigEye = 2131625990;
       public static final int meirong_bottom_bar = 2131625987;
       public static final int meirong_manner = 2131625988;
       public static final int meirong_remove_pox = 2131625992;
       public static final int meirong_remove_pox_by_hand = 2131625993;
       public static final int meirong_shutdown = 2131625989;
       public static final int meirong_thin_face = 2131625991;
       public static final int meirong_title_bar = 2131625994;
       public static final int meiyan_back = 2131626744;
       public static final int menu_title = 2131625557;
       public static final int message_activity_progress_bar = 2131625447;
       public static final int message_body = 2131625547;
       public static final int message_content = 2131625684;
       public static final int message_count_notify = 2131625542;
       public static final int message_count_undisturb_notify = 2131625543;
       public static final int message_divider_footer = 2131625586;
       public static final int message_emotion_gif = 2131625498;
       public static final int message_emotion_gif_text = 2131625666;
       public static final int message_emotion_image = 2131625499;
       public static final int message_emotion_image_text = 2131625667;
       public static final int message_image = 2131625676;
       public static final int message_image_gird_item = 2131625604;
       public static final int message_image_layout = 2131625675;
       public static final int message_layout = 2131625659;
       public static final int message_layout_out = 2131625611;
       public static final int message_list = 2131625440;
       public static final int message_state_failed = 2131625613;
       public static final int message_state_layout = 2131625612;
       public static final int message_state_sending = 2131625614;
       public static final int message_text = 2131625452;
       public static final int message_time = 2131625552;
       public static final int middle = 2131623994;
       public static final int multiply = 2131624012;
       public static final int name = 2131624655;
       public static final int never = 2131624003;
       public static final int new_goods_images_layout = 2131625548;
       public static final int new_goods_time = 2131625686;
       public static final int new_goods_title = 2131625685;
       public static final int next = 2131626708;
       public static final int next_step = 2131624443;
       public static final int noScrollgridview = 2131624307;
       public static final int noScrollgridview_stock = 2131624317;
       public static final int no_disturb_view = 2131625556;
       public static final int none = 2131623977;
       public static final int normal = 2131623973;
       public static final int notification_big_picture = 2131626601;
       public static final int order_content = 2131625688;
       public static final int order_detail = 2131625628;
       public static final int pager = 2131624169;
       public static final int pager_indicator = 2131626548;
       public static final int paid_btn = 2131625690;
       public static final int paint_text = 2131624440;
       public static final int paint_view = 2131624444;
       public static final int painter_ly = 2131624435;
       public static final int painter_size_selector = 2131624436;
       public static final int painter_text = 2131626381;
       public static final int painter_thumb = 2131626380;
       public static final int painter_type_selector = 2131624437;
       public static final int pannel_container = 2131625451;
       public static final int parentPanel = 2131624027;
       public static final int pb = 2131626513;
       public static final int people_avatar = 2131626501;
       public static final int people_desc = 2131626503;
       public static final int people_latest_list = 2131626612;
       public static final int people_name_button = 2131626736;
       public static final int people_name_layout = 2131626735;
       public static final int people_search_list = 2131626613;
       public static final int people_uname = 2131626502;
       public static final int pick_photo_act_divide = 2131625492;
       public static final int pick_photo_btn = 2131625462;
       public static final int picker_decrement = 2131626330;
       public static final int picker_increment = 2131626332;
       public static final int picker_input = 2131626331;
       public static final int picture_image = 2131625582;
       public static final int picture_item = 2131625581;
       public static final int picture_select = 2131625583;
       public static final int popup_list = 2131625692;
       public static final int poster_image_view = 2131626525;
       public static final int pox_radius_size_selector = 2131626605;
       public static final int preview = 2131624461;
       public static final int preview_back = 2131624454;
       public static final int preview_btn = 2131625694;
       public static final int preview_checkbox = 2131624455;
       public static final int preview_image = 2131624456;
       public static final int preview_layout = 2131626522;
       public static final int preview_ratio = 2131626516;
       public static final int preview_topbar = 2131624453;
       public static final int price = 2131625560;
       public static final int private_collocation = 2131626289;
       public static final int progress_bar = 2131625250;
       public static final int progress_circular = 2131623959;
       public static final int progress_horizontal = 2131623960;
       public static final int progressbar = 2131624375;
       public static final int radio = 2131624040;
       public static final int rate_btn = 2131625691;
       public static final int rating_bar = 2131625615;
       /**
        * ratingbar_1 to ratingbar_4 are consecutive here (2131626745 to 2131626748). Rely on the
        * names, not the adjacency, for the same reason as the other numbered groups.
        */
       public static final int ratingbar_1 = 2131626745;
       public static final int ratingbar_2 = 2131626746;
       public static final int ratingbar_3 = 2131626747;
       public static final int ratingbar_4 = 2131626748;
       /**
        * rb_comment0, rb_comment1 and rb_comment2 are 2131624398, 2131624400 and 2131624402.
        * tv_rate_desc0, tv_rate_desc1 and tv_rate_desc2 are 2131624397, 2131624399 and 2131624401, so
        * the two groups interleave with a stride of 2. The pairing of a rating button with its
        * description only holds by name, not by any fixed offset.
        */
       public static final int rb_comment0 = 2131624398;
       public static final int rb_comment1 = 2131624400;
       public static final int rb_comment2 = 2131624402;
       public static final int recommend = 2131626286;
       public static final int record_ly = 2131624441;
       public static final int record_voice_btn = 2131625458;
       public static final int refresh_button = 2131625699;
       public static final int refund = 2131625631;
       public static final int report_btn = 2131625697;
       public static final int resend_btn = 2131625696;
       public static final int rightBtn = 2131625655;
       public static final int right_btn = 2131624503;
       public static final int right_img = 2131625787;
       public static final int right_layout = 2131625429;
       public static final int right_notify_image = 2131625432;
       public static final int right_part = 2131625786;
       public static final int right_txt = 2131625430;
       public static final int right_txt_notify_single = 2131625431;
       public static final int rl_add_label_buy_record = 2131626700;
       public static final int rl_avatar = 2131624978;
       public static final int rl_bar = 2131624430;
       public static final int rl_bottom_bar = 2131624098;
       public static final int rl_container = 2131625907;
       public static final int rl_gallery_album_name = 2131626540;
       public static final int rl_outer = 2131626769;
       public static final int rl_page_container = 2131625183;
       public static final int rl_right = 2131625709;
       public static final int rl_share_content_stock = 2131625871;
       public static final int rl_sort_new_good = 2131624540;
       public static final int rl_sort_price = 2131624534;
       public static final int rl_sort_sales = 2131624537;
       public static final int rl_sort_sum = 2131624532;
       public static final int rl_text = 2131626815;
       public static final int rl_tip = 2131624432;
       public static final int rl_user = 2131624965;
       public static final int rl_whole = 2131624306;
       public static final int role = 2131625564;
       public static final int root_scroll = 2131626806;
       public static final int rotateLeft = 2131625112;
       public static final int rotateRight = 2131625113;
       public static final int rv_camera_poster = 2131626552;
       public static final int rv_posters = 2131625184;
       public static final int save = 2131625114;
       public static final int score_desc = 2131625617;
       public static final int score_str = 2131625616;
       public static final int screen = 2131624013;
       public static final int scrollView = 2131624032;
       public static final int search_badge = 2131624050;
       public static final int search_bar = 2131624049;
       public static final int search_brand_view = 2131626693;
       public static final int search_button = 2131624051;
       public static final int search_close_btn = 2131624056;
       public static final int search_edit_frame = 2131624052;
       public static final int search_go_btn = 2131624058;
       public static final int search_mag_icon = 2131624053;
       public static final int search_people_recommended = 2131626504;
       public static final int search_people_tag_clear_his = 2131626505;
       public static final int search_plate = 2131624054;
       public static final int search_src_text = 2131624055;
       public static final int search_voice_btn = 2131624059;
       public static final int select_btn = 2131625495;
       public static final int select_dialog_listview = 2131624060;
       public static final int send_btn = 2131625496;
       public static final int send_confirm = 2131625488;
       public static final int send_confirm_num = 2131625489;
       public static final int send_confirm_text = 2131625490;
       public static final int send_goods_avatar = 2131625584;
       public static final int send_goods_btn = 2131625464;
       public static final int send_goods_grid_view = 2131625486;
       public static final int send_goods_title = 2131625585;
       public static final int send_join_group_btn = 2131625468;
       public static final int send_join_group_layout = 2131625467;
       public static final int send_join_group_title = 2131625587;
       public static final int send_like_goods_btn = 2131625465;
       public static final int send_message_btn = 2131625455;
       public static final int send_pictures_grid_view = 2131625487;
       public static final int sensitive_content = 2131625630;
       public static final int shop_role = 2131625546;
       public static final int shortcut = 2131624039;
       public static final int showCustom = 2131623978;
       public static final int showHome = 2131623979;
       public static final int showTitle = 2131623980;
       public static final int show_add_photo_btn = 2131625457;
       public static final int show_emo_btn = 2131625453;
       public static final int show_keyboard_btn = 2131625456;
       public static final int sidebar = 2131626698;
       /**
        * size_0 to size_3 are 2131626382, 2131626384, 2131626385 and 2131626387. divider_0
        * (2131626383) and divider_2 (2131626386) fall in the gaps. Adding the index to size_0 would
        * land on a divider id for index 1 and be off by one after that.
        */
       public static final int size_0 = 2131626382;
       public static final int size_1 = 2131626384;
       public static final int size_2 = 2131626385;
       public static final int size_3 = 2131626387;
       public static final int slideLayout = 2131626526;
       public static final int sound_volume_bk = 2131625705;
       public static final int sound_volume_img = 2131625706;
       public static final int sound_volume_text = 2131625707;
       public static final int speaker_btn = 2131625693;
       public static final int split_action_bar = 2131623961;
       public static final int src_atop = 2131624014;
       public static final int src_in = 2131624015;
       public static final int src_over = 2131624016;
       public static final int staggeredGridView = 2131625434;
       public static final int status_bar_latest_event_content = 2131626321;
       public static final int sticker_cell_icon = 2131626772;
       public static final int sticker_cell_text = 2131626771;
       public static final int sticker_cell_thumb = 2131626773;
       public static final int sticker_picker_arrow_indicator_text = 2131625932;
       public static final int sticker_picker_category_bubble = 2131626764;
       public static final int sticker_picker_category_cell = 2131626762;
       public static final int sticker_picker_category_panel = 2131624466;
       public static final int sticker_picker_category_text = 2131626763;
       /**
        * Each cell's ids form a block of five in this build. Cell 1 uses 2131625940 to 2131625944
        * (cell, img, lock, loading, isNew) and cell 2 starts at 2131625945. Any code handling the four
        * cells should hold a table per cell rather than add multiples of 5, because inserting one id
        * in this range would shift every later value.
        */
       public static final int sticker_picker_cell_content_cell1 = 2131625940;
       public static final int sticker_picker_cell_content_cell2 = 2131625945;
       public static final int sticker_picker_cell_content_cell3 = 2131625950;
       public static final int sticker_picker_cell_content_cell4 = 2131625955;
       public static final int sticker_picker_cell_content_img1 = 2131625941;
       public static final int sticker_picker_cell_content_img2 = 2131625946;
       public static final int sticker_picker_cell_content_img3 = 2131625951;
       public static final int sticker_picker_cell_content_img4 = 2131625956;
       public static final int sticker_picker_cell_content_isNew1 = 2131625944;
       public static final int sticker_picker_cell_content_isNew2 = 2131625949;
       public static final int sticker_picker_cell_content_isNew3 = 2131625954;
       public static final int sticker_picker_cell_content_isNew4 = 2131625959;
       public static final int sticker_picker_cell_content_layout = 2131625939;
       public static final int sticker_picker_cell_content_loading1 = 2131625943;
       public static final int sticker_picker_cell_content_loading2 = 2131625948;
       public static final int sticker_picker_cell_content_loading3 = 2131625953;
       public static final int sticker_picker_cell_content_loading4 = 2131625958;
       public static final int sticker_picker_pager = 2131624467;
       public static final int sticker_picker_title_arrow = 2131625931;
       public static final int sticker_picker_title_bubble = 2131625929;
       public static final int sticker_picker_title_text = 2131625928;
       public static final int sticker_picker_topbar = 2131624465;
       public static final int sticker_picker_vip_tips = 2131625930;
       public static final int sticker_popup = 2131626761;
       public static final int sticker_popup_cell_image = 2131626770;
       public static final int sticker_right = 2131625934;
       public static final int stickershop_content = 2131625936;
       public static final int stickershop_content_banner = 2131625920;
       public static final int stickershop_content_bg = 2131625935;
       public static final int stickershop_content_category = 2131625926;
       public static final int stickershop_content_category_title = 2131625925;
       public static final int stickershop_drawer = 2131625938;
       public static final int stickershop_drawerlayout = 2131625933;
       public static final int subcategory_icon = 2131625962;
       public static final int subcategory_name = 2131625961;
       public static final int submit_area = 2131624057;
       public static final int swiperefreshlayout = 2131624074;
       public static final int tabMode = 2131623974;
       public static final int tab_pageindicator = 2131624164;
       public static final int tag_categories_layout = 2131626730;
       public static final int tag_description_search_item_hot_attentions_tv = 2131626610;
       public static final int tag_description_search_item_hot_tv = 2131626609;
       public static final int tag_description_search_item_tv = 2131626607;
       public static final int tag_description_search_new_tv = 2131626606;
       public static final int tag_first = 2131623962;
       public static final int tag_four = 2131623963;
       public static final int tag_operation_del = 2131626754;
       public static final int tag_operation_flip = 2131626752;
       public static final int tag_operation_modify = 2131626753;
       public static final int tag_people_search_lyt = 2131626611;
       public static final int tag_position = 2131623964;
       public static final int tag_search_left_lyt = 2131626739;
       public static final int tag_search_people_tip = 2131626614;
       public static final int tag_search_widget_cancel = 2131626740;
       public static final int tag_search_widget_clear = 2131626741;
       public static final int tag_search_widget_keyword_cnt = 2131626742;
       public static final int tag_second = 2131623965;
       public static final int tag_third = 2131623966;
       public static final int tag_tutorial_dot = 2131626783;
       public static final int take_camera_btn = 2131625461;
       public static final int text = 2131624624;
       public static final int text0 = 2131626281;
       public static final int text2 = 2131626326;
       public static final int textSpacerNoButtons = 2131624033;
       public static final int text_sticker_image = 2131623967;
       public static final int text_sticker_lyt = 2131623968;
       public static final int textsticker_edit_view = 2131624434;
       public static final int thin_face_auto_hand_swap = 2131626665;
       public static final int thin_face_popup_seekbar = 2131626663;
       public static final int thin_face_radius_size_selector = 2131626664;
       public static final int thumbnail_add = 2131626791;
       public static final int thumbnail_border = 2131626789;
       public static final int thumbnail_delete = 2131626790;
       public static final int thumbnail_image = 2131626788;
       public static final int time = 2131624657;
       public static final int time_diver = 2131625634;
       public static final int time_title = 2131625635;
       public static final int tipview = 2131624578;
       public static final int title = 2131624026;
       public static final int titleContainer = 2131625645;
       public static final int title_bg = 2131626557;
       public static final int title_body = 2131625427;
       public static final int title_center_text = 2131626556;
       public static final int title_goods = 2131625480;
       public static final int title_goods_icon = 2131625482;
       public static final int title_goods_text = 2131625481;
       public static final int title_image_count = 2131626555;
       public static final int title_lay = 2131626508;
       public static final int title_left_close = 2131626553;
       public static final int title_picture = 2131625483;
       public static final int title_picture_icon = 2131625485;
       public static final int title_picture_text = 2131625484;
       public static final int title_right_next = 2131626554;
       public static final int title_template = 2131624029;
       public static final int to_shop = 2131625687;
       public static final int toggle_drawer_btn = 2131625937;
       public static final int top = 2131624011;
       public static final int topCoverView = 2131626542;
       public static final int topPanel = 2131624028;
       public static final int top_bar = 2131624073;
       public static final int top_layout = 2131624419;
       public static final int top_line = 2131625921;
       public static final int top_tip = 2131625445;
       public static final int top_view = 2131626546;
       public static final int topbar = 2131624061;
       public static final int transform_top_thumbnail_lyt = 2131626803;
       public static final int transformer_topbar_left_button = 2131626800;
       public static final int transformer_topbar_right_button = 2131626801;
       public static final int transformer_topbar_right_text_button = 2131626802;
       public static final int transformer_topbar_thumnail = 2131626804;
       public static final int transformer_topbar_title = 2131626799;
       public static final int travel = 2131626288;
       public static final int triangle = 2131624008;
       public static final int tv_0 = 2131624131;
       public static final int tv_1 = 2131624141;
       public static final int tv_action_name = 2131626530;
       public static final int tv_activity_sticker = 2131626766;
       public static final int tv_buyer_name = 2131624628;
       public static final int tv_camera_poster_name = 2131625918;
       public static final int tv_cancle = 2131626577;
       public static final int tv_cha = 2131624391;
       public static final int tv_change_pic = 2131626727;
       public static final int tv_clear = 2131626583;
       public static final int tv_comment = 2131624588;
       public static final int tv_comment_num = 2131624515;
       public static final int tv_comment_submit = 2131624403;
       public static final int tv_content = 2131626706;
       public static final int tv_count = 2131624975;
       public static final int tv_cs_tip = 2131625606;
       public static final int tv_cs_tiptitle = 2131625605;
       public static final int tv_cstransfer_tiptitle = 2131625607;
       public static final int tv_desc = 2131624278;
       public static final int tv_descrip = 2131624850;
       public static final int tv_edit = 2131624552;
       public static final int tv_empty = 2131624907;
       public static final int tv_empty_click = 2131624910;
       public static final int tv_empty_small = 2131624908;
       public static final int tv_evaluate = 2131624393;
       public static final int tv_evaluate_time = 2131624394;
       public static final int tv_favour_0 = 2131624614;
       public static final int tv_favour_1 = 2131624618;
       public static final int tv_goods_price = 2131625674;
       public static final int tv_goods_title = 2131625673;
       public static final int tv_hao = 2131624389;
       public static final int tv_has_commented = 2131624396;
       public static final int tv_label_search_item = 2131624711;
       public static final int tv_left = 2131624514;
       public static final int tv_level = 2131624747;
       public static final int tv_like = 2131624586;
       public static final int tv_like_num = 2131624517;
       public static final int tv_location = 2131624569;
       public static final int tv_message = 2131624706;
       public static final int tv_message_price = 2131626592;
       public static final int tv_message_str = 2131626591;
       public static final int tv_more = 2131624686;
       public static final int tv_name = 2131624545;
       public static final int tv_name0 = 2131624106;
       public static final int tv_name1 = 2131624110;
       public static final int tv_num = 2131624250;
       public static final int tv_ok = 2131626578;
       public static final int tv_pop_community_upgrade_tip = 2131626595;
       public static final int tv_price = 2131624123;
       public static final int tv_price_0 = 2131624573;
       public static final int tv_price_1 = 2131624575;
       public static final int tv_privilege_sticker = 2131626768;
       public static final int tv_rate_desc0 = 2131624397;
       public static final int tv_rate_desc1 = 2131624399;
       public static final int tv_rate_desc2 = 2131624401;
       public static final int tv_right2 = 2131626797;
       public static final int tv_search = 2131624252;
       public static final int tv_search_text = 2131624251;
       public static final int tv_select_group = 2131625442;
       public static final int tv_share = 2131624590;
       public static final int tv_share_add_bottom_tips = 2131624318;
       public static final int tv_share_add_mine_shop = 2131624313;
       public static final int tv_share_comment_desc_more = 2131625881;
       public static final int tv_share_comment_stock_more = 2131625890;
       public static final int tv_share_content_comment_add = 2131625885;
       public static final int tv_share_content_comment_item = 2131625891;
       public static final int tv_share_content_comment_num = 2131625883;
       public static final int tv_share_content_editor_say = 2131625882;
       public static final int tv_share_content_stock = 2131625873;
       public static final int tv_share_content_stock_price = 2131625874;
       public static final int tv_share_top_all = 2131625964;
       public static final int tv_share_top_follow = 2131625965;
       public static final int tv_sort_new_good = 2131624541;
       public static final int tv_sort_price = 2131624535;
       public static final int tv_sort_sales = 2131624538;
       public static final int tv_sort_sum = 2131624533;
       public static final int tv_status = 2131625028;
       public static final int tv_stock_select = 2131624316;
       public static final int tv_tag_select = 2131624309;
       public static final int tv_theme_sticker = 2131626767;
       public static final int tv_tip = 2131624285;
       public static final int tv_tip2 = 2131624433;
       public static final int tv_title = 2131624088;
       /**
        * tv_topbar_titile (2131626674) is a different id from tv_title (2131624088) and from the
        * *_topbar_title ids. A lookup by any of those will not return the view declared with this
        * name.
        */
       public static final int tv_topbar_titile = 2131626674;
       public static final int tv_user_name = 2131624556;
       public static final int tv_zhong = 2131624390;
       public static final int twoBtnContainer = 2131625653;
       public static final int txt_order_tips = 2131624167;
       public static final int underline = 2131624009;
       public static final int undo_redo_layout = 2131624427;
       public static final int unpaid_btn = 2131625689;
       public static final int up = 2131623969;
       public static final int useLogo = 2131623981;
       public static final int user_name = 2131625544;
       public static final int user_portrait = 2131625608;
       public static final int v_add_label_buy_record = 2131626579;
       public static final int v_share_add_label_line_one = 2131624310;
       public static final int v_share_add_label_line_two = 2131624311;
       public static final int v_share_add_mine_shop_divider = 2131624314;
       public static final int vertical = 2131623983;
       public static final int viewGroup = 2131625497;
       public static final int viewPager = 2131625494;
       public static final int view_anchor = 2131624612;
       public static final int view_bg = 2131624420;
       public static final int view_float = 2131626538;
       public static final int view_line = 2131626792;
       public static final int view_middle = 2131625913;
       public static final int view_pager = 2131626758;
       public static final int view_top = 2131624647;
       public static final int viewpage = 2131624411;
       public static final int viewpager = 2131625471;
       public static final int virtual_bottom_bar = 2131626816;
       public static final int virtual_circle = 2131626819;
       public static final int virtual_horizontal = 2131626821;
       public static final int virtual_manner = 2131626817;
       public static final int virtual_shutdown = 2131626818;
       public static final int virtual_vertical = 2131626820;
       public static final int visible = 2131623999;
       public static final int voice_btn = 2131625454;
       public static final int withText = 2131624004;
       public static final int wrap_content = 2131624007;

       /**
        * No field here needs an instance, since every id is static. The constructor exists to hold the
        * marker-class reference below. Removing the reference, or the whole constructor body, would
        * drop the one link from this class to BreakPreverified that the comment inside describes.
        */
       public id() {
          // Referencing the hotpatch marker class keeps this class from being pre-verified.
          try {
             // The local is never read; the class literal is only there so this constructor refers to
             // BreakPreverified. If that class cannot be resolved when the line runs, the resulting
             // Error is a Throwable and is swallowed by the empty catch. Creating an R$id therefore
             // never fails because of the marker class. Keep the reference inside the try so that
             // stays true.
             Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
          } catch (Throwable e) {
          }
       }
    }

    /**
     * Holds one int ID per integer resource, listed by name rather than value. All values shown lie
     * between 2131361792 and 2131361806. All are compile-time constants, so referencing classes copy
     * the numbers in.
     */
    public static final class integer {
        public final static int abc_config_activityDefaultDur = 2131361794;
        public final static int abc_config_activityShortDur = 2131361795;
        public final static int abc_max_action_buttons = 2131361793;
        public final static int cancel_button_image_alpha = 2131361796;
        public final static int default_circle_indicator_orientation = 2131361797;
        public final static int default_title_indicator_footer_indicator_style = 2131361798;
        public final static int default_title_indicator_line_position = 2131361799;
        public final static int default_underline_indicator_fade_delay = 2131361800;
        public final static int default_underline_indicator_fade_length = 2131361801;
        public final static int left_in_anima_duration = 2131361802;
        public final static int left_out_anima_duration = 2131361803;
        public final static int member_count = 2131361792;
        public final static int status_bar_notification_info_maxnum = 2131361806;

        public integer() {
            // Referencing the hotpatch marker class keeps this class from being pre-verified
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {}
        }
    }

    /**
     * Layout resource IDs in Android's packed form 0xPPTTEEEE: a package byte, a type byte and a
     * 16-bit entry index. Every value in this class has package 0x7F and type 0x04. The class holds
     * only static fields, and creating an instance leaves them unchanged.
     */
    public static final class layout {
        /**
         * 2130968576 is 0x7F040000, entry index 0. Each ID below is this base plus its index, e.g.
         * abc_simple_dropdown_hint is 2130968600, index 24. IDs rise in the alphabetical order of the
         * names, but they are not contiguous, so never derive one ID from a neighbour by adding an
         * offset.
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
         * From here on, fields without an initializer get their value in the static block. They are
         * not constant expressions, so they cannot be used as switch case labels or annotation values.
         * A changed value reaches callers without rebuilding them. A field that has an initializer is
         * copied into each caller at compile time, so a new value for it only appears in callers that
         * are built again.
         */
        public static final int act_buyer_shop;
        public static final int act_lable_search;
        public static final int act_share_add;
        public static final int act_shareadd_stock_select_list;
        public static final int act_trade_comment;
        /**
         * Both kinds of field share one sorted sequence. act_trade_comment (2130968681, set in the
         * static block) falls between abc_simple_dropdown_hint (2130968600) and activity_baidumap
         * (2130968688). A new entry of either kind must keep its ID unique across both kinds, or two
         * names would resolve to the same layout.
         */
        public static final int activity_baidumap = 2130968688;
        public static final int activity_group_member_item = 2130968689;
        public static final int activity_image_crop;
        public static final int activity_image_crop_forweb = 2130968691;
        public static final int activity_image_edit;
        public static final int activity_image_edit_tag = 2130968693;
        public static final int activity_image_paint;
        public static final int activity_image_picker = 2130968695;
        public static final int activity_image_preview = 2130968696;
        public static final int activity_input_picker = 2130968697;
        /**
         * 2130968699 is index 123. Index 122 (2130968698) has no field in this class, which is why
         * gaps like this appear throughout the table.
         */
        public static final int activity_sticker_picker = 2130968699;
        public static final int album_list = 2130968700;
        public static final int album_list_item = 2130968701;
        public static final int big_eye_popup_layout = 2130968709;
        public static final int cell_buyer_shop_baby = 2130968734;
        public static final int cell_footview = 2130968764;
        public static final int cell_lable_item;
        public static final int cell_livedetail_brands_lables = 2130968793;
        public static final int cell_page_tipview = 2130968819;
        public static final int cell_page_tipview_new = 2130968820;
        public static final int cell_shareadd_stock_select_item;
        public static final int cell_sharelist_collection_item = 2130968843;
        public static final int cell_sharelist_collection_unit = 2130968844;
        public static final int cell_tipview = 2130968867;
        public static final int cell_top_images = 2130968868;
        public static final int checkbox_sku = 2130968884;
        public static final int commom_back_btn = 2130968888;
        public static final int cropimage = 2130968889;
        public static final int edit_manner_cell;
        public static final int frag_mine_shop;
        public static final int fragment_image_crop;
        public static final int fragment_image_crop_top_bar;
        public static final int fragment_image_poster = 2130968920;
        public static final int fragment_shareadd_stock_select_list;
        public static final int fragment_sticker_picker = 2130968933;
        public static final int grid_item_camera = 2130968941;
        public static final int grid_item_image = 2130968942;
        public static final int header_buyer_shop_baby;
        public static final int home_header_divider = 2130968989;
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
        public static final int image_edit_bottom_bar = 2130969092;
        public static final int input_picker_child_item = 2130969097;
        public static final int input_picker_group_item = 2130969098;
        public static final int item_published_grida;
        public static final int item_share_content_stock = 2130969120;
        public static final int item_share_order_content = 2130969125;
        public static final int item_share_order_content_comment = 2130969126;
        public static final int item_share_order_user_info = 2130969127;
        public static final int item_shareadd_stock;
        public static final int item_sticker_immediately_use = 2130969129;
        public static final int item_tab_indicator = 2130969135;
        public static final int lable_search_topbar;
        public static final int layer_collection_like = 2130969140;
        public static final int layer_find = 2130969141;
        public static final int layer_mine_fragment = 2130969142;
        public static final int layer_share_add = 2130969143;
        public static final int layer_share_focus = 2130969144;
        public static final int layer_share_like = 2130969145;
        public static final int layout_camera_poster_item = 2130969147;
        public static final int layout_poster_item = 2130969148;
        public static final int life_transform_sticker_shop_header = 2130969149;
        public static final int life_transformer_sticker_category_item = 2130969150;
        public static final int life_transformer_sticker_content_title_category_type = 2130969151;
        public static final int life_transformer_sticker_content_title_type0 = 2130969152;
        public static final int life_transformer_sticker_shop = 2130969153;
        public static final int life_transformer_sticker_shop_content_cell = 2130969154;
        public static final int life_transformer_sticker_shop_content_dummy = 2130969155;
        public static final int life_transformer_sticker_shop_drawer = 2130969156;
        public static final int life_transformer_sticker_subcategory_item = 2130969157;
        public static final int like_view = 2130969158;
        public static final int list_tab_pop_view = 2130969159;
        public static final int main = 2130969162;
        public static final int meirong_view_layout = 2130969163;
        public static final int newtoast = 2130969218;
        public static final int normal_filter_popup;
        public static final int notification_media_action = 2130969223;
        public static final int notification_media_cancel_action = 2130969224;
        public static final int notification_template_big_media = 2130969225;
        public static final int notification_template_big_media_narrow = 2130969226;
        public static final int notification_template_lines = 2130969227;
        public static final int notification_template_media = 2130969228;
        public static final int notification_template_part_chronometer = 2130969229;
        public static final int notification_template_part_time = 2130969230;
        public static final int num_picker_layout = 2130969231;
        public static final int painter_selector_item;
        public static final int painter_size_selector;
        public static final int people_item = 2130969261;
        public static final int people_latest_contact_header = 2130969262;
        public static final int people_latest_history_header = 2130969263;
        public static final int people_latest_recommended_header = 2130969264;
        public static final int picker_activity_album_choice = 2130969265;
        public static final int picker_activity_camera = 2130969266;
        public static final int picker_big_image_preview = 2130969267;
        public static final int picker_fragment_camera = 2130969268;
        public static final int picker_grid_item_camera = 2130969269;
        public static final int picker_grid_item_image = 2130969270;
        public static final int picker_guide_view = 2130969271;
        public static final int picker_id_fragment_camera = 2130969273;
        public static final int picker_item_album_choice = 2130969274;
        public static final int picker_layout_camerbooster = 2130969275;
        public static final int picker_layout_focus_view = 2130969276;
        public static final int picker_main_base_act = 2130969277;
        public static final int picker_pager_item_view = 2130969278;
        public static final int picker_title_view = 2130969279;
        public static final int pop_add_lable;
        public static final int pop_chat_message = 2130969289;
        public static final int pop_community_upgrade = 2130969290;
        public static final int push_image_custom_notification = 2130969294;
        public static final int push_operations_custom_notification = 2130969295;
        public static final int push_system_custom_notification = 2130969296;
        public static final int remove_pox_popup_layout;
        public static final int search_description_tag_header = 2130969298;
        public static final int search_description_tag_hot_header = 2130969299;
        public static final int search_description_tag_item = 2130969300;
        public static final int search_hot_description_tag_item = 2130969302;
        public static final int search_people_tag = 2130969303;
        public static final int search_people_tag_empty = 2130969304;
        public static final int select_dialog_item_material = 2130969305;
        public static final int select_dialog_multichoice_material = 2130969306;
        public static final int select_dialog_singlechoice_material = 2130969307;
        public static final int share_lables = 2130969308;
        public static final int support_simple_spinner_dropdown_item = 2130969315;
        public static final int thin_face_popup_layout = 2130969324;
        public static final int view_autoscroll_banner = 2130969334;
        public static final int view_brand_search = 2130969336;
        public static final int view_brand_tag_header = 2130969337;
        public static final int view_buy_record;
        public static final int view_comment_send = 2130969340;
        public static final int view_crop_bottom = 2130969342;
        public static final int view_delete_et = 2130969343;
        public static final int view_dialog = 2130969344;
        public static final int view_filter_popup;
        public static final int view_filter_popup_cell;
        public static final int view_follow = 2130969347;
        public static final int view_image_crop_tool_bar = 2130969348;
        public static final int view_image_edit_bottom_bar;
        public static final int view_image_picker_notice = 2130969350;
        public static final int view_lable_choose;
        public static final int view_lable_text;
        public static final int view_lightlytag_picker = 2130969353;
        public static final int view_meiyan_back;
        public static final int view_photoview_flipper = 2130969356;
        public static final int view_progress = 2130969357;
        public static final int view_ratingbar_level = 2130969358;
        public static final int view_search_topbar = 2130969359;
        public static final int view_spirit_operation_popup;
        public static final int view_sticker_banner_item = 2130969363;
        public static final int view_sticker_banner_viewpager_item = 2130969364;
        public static final int view_sticker_banner_viewpager_point = 2130969365;
        public static final int view_sticker_immediately_use = 2130969366;
        public static final int view_sticker_loop_play = 2130969367;
        public static final int view_sticker_more_popup = 2130969368;
        public static final int view_sticker_picker_category_cell = 2130969369;
        public static final int view_sticker_picker_cell_content = 2130969370;
        public static final int view_sticker_picker_cell_title_type0 = 2130969371;
        public static final int view_sticker_picker_cell_title_type1 = 2130969372;
        public static final int view_sticker_popup;
        public static final int view_sticker_popup_cell;
        public static final int view_sticker_popup_cell_all = 2130969375;
        public static final int view_sticker_popup_cell_lateststickers = 2130969376;
        public static final int view_sticker_popup_cell_stickers = 2130969377;
        public static final int view_tag_click_dot;
        public static final int view_tag_popup;
        public static final int view_tag_tutorial;
        public static final int view_text_sticker_edit;
        public static final int view_thumbnail_item;
        public static final int view_thumbnail_item_add;
        public static final int view_topbar = 2130969387;
        public static final int view_transformer_topbar = 2130969388;
        public static final int view_transformer_topbar_edit = 2130969389;
        public static final int view_zx_shareorder = 2130969391;
        public static final int view_zxing2 = 2130969392;
        /**
         * This is the highest layout ID here: 2130969394 is 0x7F040332, index 818. The entry index has
         * only 16 bits, so it must stay below 0x10000. A larger index would carry into the type byte
         * and produce an ID of another resource type.
         */
        public static final int virtual_background_layout;

        // Assigned here rather than at declaration so they are not inlined as compile-time constants.
        static {
            // Each blank final declared above must be assigned exactly once in this block, or the
            // class does not compile. The block runs once, when the class is initialized, before other
            // classes can read these fields. Example: 2130968613 is 0x7F040025, index 37.
            act_buyer_shop = 2130968613;
            act_lable_search = 2130968632;
            act_share_add = 2130968651;
            act_shareadd_stock_select_list = 2130968658;
            act_trade_comment = 2130968681;
            activity_image_crop = 2130968690;
            activity_image_edit = 2130968692;
            activity_image_paint = 2130968694;
            cell_lable_item = 2130968780;
            cell_shareadd_stock_select_item = 2130968842;
            edit_manner_cell = 2130968904;
            frag_mine_shop = 2130968912;
            fragment_image_crop = 2130968918;
            fragment_image_crop_top_bar = 2130968919;
            fragment_shareadd_stock_select_list = 2130968930;
            header_buyer_shop_baby = 2130968947;
            item_published_grida = 2130969119;
            item_shareadd_stock = 2130969128;
            lable_search_topbar = 2130969139;
            normal_filter_popup = 2130969220;
            painter_selector_item = 2130969235;
            painter_size_selector = 2130969236;
            pop_add_lable = 2130969286;
            remove_pox_popup_layout = 2130969297;
            view_buy_record = 2130969338;
            view_filter_popup = 2130969345;
            view_filter_popup_cell = 2130969346;
            view_image_edit_bottom_bar = 2130969349;
            view_lable_choose = 2130969351;
            view_lable_text = 2130969352;
            view_meiyan_back = 2130969355;
            view_spirit_operation_popup = 2130969362;
            view_sticker_popup = 2130969373;
            view_sticker_popup_cell = 2130969374;
            view_tag_click_dot = 2130969381;
            view_tag_popup = 2130969382;
            view_tag_tutorial = 2130969383;
            view_text_sticker_edit = 2130969384;
            view_thumbnail_item = 2130969385;
            view_thumbnail_item_add = 2130969386;
            virtual_background_layout = 2130969394;
        }

        /**
         * The constructor only names BreakPreverified through its class literal and stores the result
         * in a local that nothing reads. Any Throwable raised while resolving that class, such as
         * NoClassDefFoundError when it cannot be loaded, is caught and dropped. So construction does
         * not fail because of it.
         */
        public layout() {
            try {
                // This class literal is the only reference from this class to com.brivazo.hotpatch.
                // Deleting the line removes that reference from the bytecode, even though the value is
                // never used.
                Class<BreakPreverified> cls = BreakPreverified.class;
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Mipmap IDs use type byte 0x03: 2130903044 is 0x7F030004, index 4.
     */
    public static final class mipmap {
        public static final int notification_app_icon = 2130903044;
        public static final int notification_app_icon_small = 2130903045;

        public mipmap() {
            try {
                Class<BreakPreverified> cls = BreakPreverified.class;
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Raw resource IDs use type byte 0x06: 2131099648 is 0x7F060000, index 0. Indices 4 and 5 have no
     * field here, so the IDs are not contiguous.
     */
    public static final class raw {
        public static final int adjust_colortype = 2131099648;
        public static final int adjust_contrast = 2131099649;
        public static final int adjust_luminance = 2131099650;
        public static final int adjust_saturation = 2131099651;
        public static final int horizental_gauss_blue = 2131099654;
        public static final int horizental_gauss_blur_line = 2131099655;
        public static final int oil_painting = 2131099659;
        public static final int red_mei_fu = 2131099661;
        public static final int sharp_of_smooth_skin = 2131099662;
        public static final int simple_oil_painting = 2131099663;
        public static final int sobel_edge_detect = 2131099664;
        public static final int toon_fragment = 2131099665;
        public static final int vertical_gauss_blur_line = 2131099666;

        public raw() {
            try {
                Class<BreakPreverified> cls = BreakPreverified.class;
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Integer handles for string resources, one static field per resource name; the class holds no
     * instance state. Each value packs a package byte, a type byte and a 16-bit entry index. Every
     * value here falls between 2131165185 and 2131166110, so all of them share the prefix 0x7F07 and
     * differ only in the entry index. Two names given the same value would resolve to the same string,
     * so each value has to stay distinct.
     */
    public static final class string {
        /**
         * For example, 2131165496 is 0x7F070138: package 0x7F, type 0x07, entry 0x0138 (312).
         */
        public static final int Making_sure_your_location = 2131165496;
        public static final int Network_error = 2131165497;
        /**
         * Fields are listed by name, not by value, so neighbours in the source can be far apart. This
         * one is entry 1 (2131165185 - 2131165184), while the field above it is entry 312. Don't infer
         * one field's value from the fields next to it.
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
         * Fields with an initializer are compile-time constants. javac copies their values into every
         * class that reads them. If a value here changes, those callers keep the old number until they
         * are recompiled too.
         */
        public static final int action_settings = 2131165503;
        public static final int app_name = 2131165506;
        public static final int btn_empty_tocollect = 2131165519;
        public static final int call_mode = 2131165252;
        public static final int cancel = 2131165536;
        public static final int cancel_download = 2131165537;
        public static final int choose_the_goods = 2131165253;
        public static final int confirm_to_send = 2131165254;
        public static final int contact_name = 2131165255;
        public static final int contact_name_conn_disconnected = 2131165256;
        public static final int contact_name_conning = 2131165257;
        public static final int copy = 2131165258;
        public static final int customer_service_tip = 2131165553;
        public static final int customer_service_transfer_tip = 2131165554;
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
        public static final int gallery_no_photo = 2131165585;
        public static final int gallery_scanning = 2131165586;
        public static final int gallery_topbar_right_text = 2131165587;
        public static final int goods_detail_title = 2131165272;
        public static final int hello_world = 2131165591;
        public static final int history_divider_text = 2131165273;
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
        public static final int life_add_new_brand = 2131165664;
        /**
         * This field has no initializer, so it is a blank final and gets its value once in the static
         * block below. It is not a constant expression, so it is never copied into callers. Each read
         * goes through the field at run time and first triggers initialization of this class. It also
         * cannot serve as a switch case label or an annotation value, unlike the initialized fields.
         */
        public static final int life_bigeye;
        public static final int life_crop_confirm_msg;
        public static final int life_crop_confirm_no = 2131165667;
        public static final int life_crop_confirm_yes = 2131165668;
        public static final int life_edittag_quit_confirm_msg = 2131165669;
        public static final int life_edittag_quit_confirm_no = 2131165670;
        public static final int life_edittag_quit_confirm_yes = 2131165671;
        public static final int life_exit_editing_confirm = 2131165672;
        public static final int life_filter_original = 2131165673;
        public static final int life_image_crop_topbar_nextStep = 2131165674;
        /**
         * This is a blank final like life_bigeye. Giving it an initializer as well as the static-block
         * assignment would be a compile error, because a final field can be assigned only once.
         */
        public static final int life_image_crop_topbar_title;
        public static final int life_image_edit_crop_button_label;
        public static final int life_image_edit_filter_button_text;
        public static final int life_image_edit_save_file_failed = 2131165678;
        public static final int life_image_edit_sticker_button_text;
        public static final int life_image_edit_tag_button_label = 2131165680;
        public static final int life_image_edit_tag_popup_text = 2131165681;
        public static final int life_image_edit_topbar_title;
        public static final int life_image_picker_image_count_reach_limit_notice;
        public static final int life_image_picker_image_count_zero_notice;
        public static final int life_image_picker_notice_1 = 2131165685;
        public static final int life_image_picker_notice_2 = 2131165686;
        public static final int life_input_picker_edittext_hint = 2131165687;
        public static final int life_input_picker_no_input_notice = 2131165688;
        public static final int life_input_picker_preview = 2131165689;
        public static final int life_label;
        public static final int life_meiyan;
        public static final int life_meiyan_back;
        public static final int life_next_step_text;
        public static final int life_no_more_local_storage_space;
        public static final int life_one_key_beauty;
        public static final int life_paint;
        public static final int life_remove_pox;
        public static final int life_sticker_all = 2131165698;
        public static final int life_sticker_delete_tips = 2131165699;
        public static final int life_sticker_download_failed = 2131165700;
        public static final int life_sticker_latest = 2131165701;
        public static final int life_sticker_picker_last_used_category = 2131165702;
        public static final int life_sticker_picker_title;
        public static final int life_tag_category_brand = 2131165704;
        public static final int life_tag_category_description = 2131165705;
        public static final int life_tag_category_people = 2131165706;
        public static final int life_tag_clip_tip_text = 2131165707;
        public static final int life_tag_count_out_of_bounds = 2131165708;
        public static final int life_tag_description_history = 2131165709;
        public static final int life_tag_description_history_clear = 2131165710;
        public static final int life_tag_description_myrecord = 2131165711;
        public static final int life_tag_hot_description = 2131165712;
        public static final int life_tag_new_description = 2131165713;
        public static final int life_tag_operation_del_text = 2131165714;
        public static final int life_tag_operation_flip_text = 2131165715;
        public static final int life_tag_operation_modify_text = 2131165716;
        public static final int life_tag_search_brand_hint = 2131165717;
        public static final int life_tag_search_brand_history = 2131165718;
        public static final int life_tag_search_brand_history_clear = 2131165719;
        public static final int life_tag_search_cancel = 2131165720;
        public static final int life_tag_search_description_hint = 2131165721;
        public static final int life_tag_search_people_hint = 2131165722;
        public static final int life_tag_search_people_history = 2131165723;
        public static final int life_tag_search_people_history_clear = 2131165724;
        public static final int life_tag_search_people_latestcontact = 2131165725;
        public static final int life_tag_search_people_recommended = 2131165726;
        public static final int life_textsticker_confirm = 2131165727;
        public static final int life_thin_face;
        public static final int life_thumbnail_only_one_left;
        public static final int life_transformer_sticker_vip_tips = 2131165730;
        public static final int life_transformer_stickershop_title = 2131165731;
        public static final int life_virtual;
        public static final int life_virtual_circle = 2131165733;
        public static final int life_virtual_horizental = 2131165734;
        public static final int life_virtual_shutdown = 2131165735;
        public static final int life_virtual_vertical = 2131165736;
        public static final int link_is_connecting = 2131165450;
        public static final int list_nomore = 2131165737;
        public static final int load_contacts_failed = 2131165451;
        public static final int load_contacts_timeout = 2131165452;
        public static final int loading_contact = 2131165453;
        public static final int login_status_error = 2131165743;
        public static final int loginfail_tsj = 2131165744;
        public static final int logining_tsj = 2131165745;
        public static final int map_location = 2131165755;
        public static final int message_image_desc = 2131165458;
        public static final int message_null = 2131165459;
        public static final int message_too_long = 2131165460;
        public static final int need_choose_images = 2131165461;
        public static final int need_refund = 2131165462;
        public static final int net_err = 2131165838;
        public static final int net_err_xd = 2131165839;
        public static final int network_was_disconnected = 2131165463;
        public static final int no_camera_found = 2131165842;
        public static final int no_contact = 2131165844;
        public static final int no_sdcard = 2131165464;
        public static final int no_storage_card = 2131165846;
        public static final int no_such_app_for_now = 2131165847;
        public static final int not_enough_space = 2131165848;
        public static final int notfound_audio_file = 2131165465;
        public static final int other_goods_detail_title = 2131165466;
        public static final int parameter_Illegal = 2131165857;
        public static final int photo_format_not_support = 2131165972;
        public static final int picker_album = 2131165973;
        public static final int picker_camera = 2131165974;
        public static final int picker_camera_dir_name = 2131165975;
        public static final int picker_dialog_open_camera_faild_title = 2131165976;
        public static final int picker_dialog_yes = 2131165977;
        public static final int picker_title_center_next = 2131165978;
        public static final int picker_title_no_photo = 2131165979;
        public static final int picker_title_right_next = 2131165980;
        public static final int please_check = 2131165982;
        public static final int preparing_card = 2131165984;
        public static final int preview = 2131165467;
        public static final int publish_quit_confirm_msg = 2131165987;
        public static final int publish_quit_confirm_no = 2131165988;
        public static final int publish_quit_confirm_yes = 2131165989;
        /**
         * This is a blank final assigned in the static block. 2131165990 is entry 806, which sits
         * between publish_quit_confirm_yes (805) and publish_unfinish_tips (807).
         */
        public static final int publish_type_unknown;
        public static final int publish_unfinish_tips = 2131165991;
        public static final int release_to_send_voice = 2131165468;
        public static final int report = 2131165469;
        public static final int resend = 2131165470;
        public static final int rotate = 2131166001;
        public static final int save = 2131166003;
        public static final int saving_image = 2131166004;
        public static final int scene_poster;
        public static final int send_message = 2131165471;
        public static final int server_err = 2131166017;
        public static final int share_a_da = 2131166019;
        public static final int share_a_good = 2131166020;
        public static final int share_a_picture = 2131166021;
        public static final int share_fail = 2131166027;
        public static final int share_low_wechat = 2131166028;
        public static final int share_need_reauth = 2131166029;
        public static final int share_no_qq = 2131166030;
        public static final int share_no_qq_zone = 2131166031;
        public static final int share_no_sdcard = 2131166032;
        public static final int share_no_wechat = 2131166033;
        public static final int share_save_fail = 2131166034;
        public static final int share_save_success = 2131166035;
        public static final int share_success = 2131166038;
        public static final int speaker_mode = 2131165487;
        public static final int status_bar_notification_info_overflow = 2131166055;
        public static final int sticker_cannot_use_lbutton_text = 2131166056;
        public static final int sticker_cannot_use_rbutton_text = 2131166057;
        public static final int sticker_cannot_use_text_prompt1 = 2131166058;
        public static final int sticker_cannot_use_text_prompt2 = 2131166059;
        public static final int sticker_immediately_use_text = 2131166060;
        public static final int sticker_picker_last_used_category = 2131166062;
        public static final int take_camera_btn_text = 2131165488;
        public static final int take_photo_btn_text = 2131165489;
        public static final int timeout_operator = 2131165490;
        public static final int tip_for_voice_forward = 2131165491;
        public static final int tips_net_offline = 2131166071;
        public static final int tips_net_out = 2131166072;
        public static final int tips_parse_error = 2131166074;
        public static final int title_item_newgoods = 2131166075;
        public static final int title_item_price = 2131166076;
        public static final int title_item_sales = 2131166077;
        public static final int title_item_sum = 2131166079;
        public static final int token_err = 2131166085;
        public static final int tslogin_status_error = 2131166086;
        public static final int tv_community_add_point = 2131166087;
        public static final int tv_community_upgrade = 2131166088;
        public static final int tv_message_title_right = 2131166090;
        /**
         * These two blank finals are assigned entries 907 and 908, right after tv_message_title_right
         * (906).
         */
        public static final int tv_share_add_quit_tip;
        public static final int tv_share_add_select_stock_max_num;
        public static final int weibo_not_support = 2131166110;
        public static final int write_audio_file_failed = 2131165495;

        static {
            // Each blank final declared above must be assigned exactly once here. A missing or
            // repeated assignment fails to compile. All assignments finish during class
            // initialization, before any other code can read these fields, so their order in this
            // block does not matter. For example, life_bigeye is 2131165665, which is entry 0x1E1
            // (481). It falls between life_add_new_brand (480) and life_crop_confirm_msg (482).
            life_bigeye = 2131165665;
            life_crop_confirm_msg = 2131165666;
            life_image_crop_topbar_title = 2131165675;
            life_image_edit_crop_button_label = 2131165676;
            life_image_edit_filter_button_text = 2131165677;
            life_image_edit_sticker_button_text = 2131165679;
            life_image_edit_topbar_title = 2131165682;
            life_image_picker_image_count_reach_limit_notice = 2131165683;
            life_image_picker_image_count_zero_notice = 2131165684;
            life_label = 2131165690;
            life_meiyan = 2131165691;
            life_meiyan_back = 2131165692;
            life_next_step_text = 2131165693;
            // life_no_more_local_storage_space gets entry 510 (2131165694 - 2131165184). Entries 506
            // through 513 here run without gaps, in the same order as the field names.
            life_no_more_local_storage_space = 2131165694;
            life_one_key_beauty = 2131165695;
            life_paint = 2131165696;
            life_remove_pox = 2131165697;
            life_sticker_picker_title = 2131165703;
            life_thin_face = 2131165728;
            life_thumbnail_only_one_left = 2131165729;
            // life_virtual (entry 548) sits just before life_virtual_circle (549), which already has
            // an initializer in the field list.
            life_virtual = 2131165732;
            publish_type_unknown = 2131165990;
            scene_poster = 2131166006;
            tv_share_add_quit_tip = 2131166091;
            tv_share_add_select_stock_max_num = 2131166092;
        }

        /**
         * All fields are static, so no instance is needed to read them. Constructing one only runs the
         * body below.
         */
        public string() {
            // Reference to the hot-patch marker class
            try {
                // The class literal makes this constructor resolve BreakPreverified when it runs. The
                // local variable is never read, but deleting the line would also remove that
                // reference. A failure to load the class surfaces as an Error such as
                // NoClassDefFoundError, not an Exception. Catching Throwable means the constructor
                // still completes in that case.
                Class<?> cls = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Style resource IDs as int constants, one field per style name. Every value shares the upper 16
     * bits 0x7F0B, the package and type bytes of the Android resource ID layout. Only the low 16 bits,
     * the entry index, differ between fields. Example: 2131427447 = 0x7F0B0077, entry 0x77 = 119.
     * Values must stay unique within the class, because a style is looked up by this number alone.
     */
    public static final class style {
        public static final int AddGroupSettingTipsStyle = 2131427447;
        public static final int AlertDialog_AppCompat = 2131427448;
        public static final int AlertDialog_AppCompat_Light = 2131427449;
        public static final int AnimBottom = 2131427450;
        public static final int AnimSpeeker = 2131427451;
        public static final int Animation_AppCompat_Dialog = 2131427452;
        public static final int Animation_AppCompat_DropDownUp = 2131427453;
        public static final int AppBaseTheme = 2131427454;
        public static final int AppTheme = 2131427455;
        public static final int Base_AlertDialog_AppCompat = 2131427456;
        public static final int Base_AlertDialog_AppCompat_Light = 2131427457;
        public static final int Base_Animation_AppCompat_Dialog = 2131427458;
        public static final int Base_Animation_AppCompat_DropDownUp = 2131427459;
        /**
         * Declaration order is plain character order of the names, not ID order. "TitleBackground"
         * sorts before "Title_" because 'B' (66) is below '_' (95), even though this ID (…461) is one
         * above the next line's (…460). Adjacent lines therefore do not imply adjacent IDs.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 2131427461;
        public static final int Base_DialogWindowTitle_AppCompat = 2131427460;
        /**
         * The Base_ variant and the plain TextAppearance_AppCompat further down (2131427561) are
         * separate IDs. A name differing only by a prefix never shares a number here.
         */
        public static final int Base_TextAppearance_AppCompat = 2131427378;
        public static final int Base_TextAppearance_AppCompat_Body1 = 2131427379;
        public static final int Base_TextAppearance_AppCompat_Body2 = 2131427380;
        /**
         * IDs are not contiguous across the list. This one (…352) falls between
         * Base_Widget_AppCompat_EditText (…351) and Platform_V14_AppCompat (…353), far from its
         * alphabetical neighbours. Never derive one field's ID from another by adding an offset;
         * always use the named field.
         */
        public static final int Base_TextAppearance_AppCompat_Button = 2131427352;
        public static final int Base_TextAppearance_AppCompat_Caption = 2131427381;
        public static final int Base_TextAppearance_AppCompat_Display1 = 2131427382;
        public static final int Base_TextAppearance_AppCompat_Display2 = 2131427383;
        public static final int Base_TextAppearance_AppCompat_Display3 = 2131427384;
        public static final int Base_TextAppearance_AppCompat_Display4 = 2131427385;
        public static final int Base_TextAppearance_AppCompat_Headline = 2131427386;
        public static final int Base_TextAppearance_AppCompat_Inverse = 2131427331;
        public static final int Base_TextAppearance_AppCompat_Large = 2131427387;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131427332;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131427388;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131427389;
        public static final int Base_TextAppearance_AppCompat_Medium = 2131427390;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131427333;
        public static final int Base_TextAppearance_AppCompat_Menu = 2131427391;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 2131427462;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131427392;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131427393;
        public static final int Base_TextAppearance_AppCompat_Small = 2131427394;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131427334;
        public static final int Base_TextAppearance_AppCompat_Subhead = 2131427395;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131427335;
        public static final int Base_TextAppearance_AppCompat_Title = 2131427396;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131427336;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131427397;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131427398;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131427399;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131427400;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131427401;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131427402;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131427403;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131427463;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131427404;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131427405;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131427406;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131427407;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131427464;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131427408;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131427409;
        public static final int Base_ThemeOverlay_AppCompat = 2131427473;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131427474;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 2131427475;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131427476;
        public static final int Base_ThemeOverlay_AppCompat_Light = 2131427477;
        public static final int Base_Theme_AppCompat = 2131427410;
        public static final int Base_Theme_AppCompat_CompactMenu = 2131427465;
        public static final int Base_Theme_AppCompat_Dialog = 2131427337;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131427329;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 2131427466;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131427467;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131427468;
        public static final int Base_Theme_AppCompat_Light = 2131427411;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131427469;
        public static final int Base_Theme_AppCompat_Light_Dialog = 2131427338;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131427330;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131427470;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131427471;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131427472;
        /**
         * Version-qualified names (V7, V11, V12, V21) are distinct styles with their own IDs, not
         * aliases of the unqualified name.
         */
        public static final int Base_V11_Theme_AppCompat_Dialog = 2131427339;
        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131427340;
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2131427348;
        public static final int Base_V12_Widget_AppCompat_EditText = 2131427349;
        public static final int Base_V21_Theme_AppCompat = 2131427412;
        public static final int Base_V21_Theme_AppCompat_Dialog = 2131427413;
        public static final int Base_V21_Theme_AppCompat_Light = 2131427414;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131427415;
        public static final int Base_V7_Theme_AppCompat = 2131427478;
        public static final int Base_V7_Theme_AppCompat_Dialog = 2131427479;
        public static final int Base_V7_Theme_AppCompat_Light = 2131427480;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131427481;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131427482;
        public static final int Base_V7_Widget_AppCompat_EditText = 2131427483;
        public static final int Base_Widget_AppCompat_ActionBar = 2131427484;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131427485;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131427486;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131427416;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131427417;
        public static final int Base_Widget_AppCompat_ActionButton = 2131427418;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131427419;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131427420;
        public static final int Base_Widget_AppCompat_ActionMode = 2131427487;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 2131427488;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131427350;
        public static final int Base_Widget_AppCompat_Button = 2131427421;
        public static final int Base_Widget_AppCompat_ButtonBar = 2131427425;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131427490;
        public static final int Base_Widget_AppCompat_Button_Borderless = 2131427422;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131427423;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131427489;
        public static final int Base_Widget_AppCompat_Button_Small = 2131427424;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131427426;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131427427;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131427491;
        /**
         * Smallest value in the class: 2131427328 = 0x7F0B0000, entry index 0. Fields are listed by
         * name, not by ID, so the lowest number sits in the middle of the list.
         */
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131427328;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131427492;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131427428;
        public static final int Base_Widget_AppCompat_EditText = 2131427351;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 2131427493;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131427494;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131427495;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131427429;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131427430;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131427431;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131427432;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131427433;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 2131427434;
        public static final int Base_Widget_AppCompat_ListView = 2131427435;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 2131427436;
        public static final int Base_Widget_AppCompat_ListView_Menu = 2131427437;
        public static final int Base_Widget_AppCompat_PopupMenu = 2131427438;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131427439;
        public static final int Base_Widget_AppCompat_PopupWindow = 2131427496;
        public static final int Base_Widget_AppCompat_ProgressBar = 2131427341;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131427342;
        public static final int Base_Widget_AppCompat_RatingBar = 2131427440;
        public static final int Base_Widget_AppCompat_SearchView = 2131427497;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131427498;
        public static final int Base_Widget_AppCompat_Spinner = 2131427343;
        public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 2131427441;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131427442;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131427443;
        public static final int Base_Widget_AppCompat_Toolbar = 2131427499;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131427444;
        /**
         * From here the IDs skip values between neighbours, e.g. …500 then …502 then …506. The gaps
         * belong to the entry index space, so a value in a gap is not guaranteed to name any style in
         * this class.
         */
        public static final int CropButton = 2131427500;
        public static final int CustomTabPageIndicator_Text = 2131427502;
        public static final int Dialog = 2131427506;
        public static final int IMBaseDialogStyle = 2131427509;
        public static final int IMGroupShareEntryStyle = 2131427510;
        public static final int IMTextViewStyle = 2131427511;
        public static final int LoginFormContainer = 2131427513;
        public static final int MGDialogContainer = 2131427514;
        public static final int MGDialogMidContainer = 2131427515;
        public static final int MGDialogTheme = 2131427516;
        public static final int MGDialogTitle = 2131427517;
        public static final int MGDialog_Anim = 2131427518;
        public static final int MGDialog_BottomBtn = 2131427519;
        public static final int MGJToastStyleDefault = 2131427523;
        public static final int MGJToastThemeDefault = 2131427524;
        public static final int NewMessageTip = 2131427529;
        public static final int NoTranslucentTheme = 2131427530;
        public static final int Platform_AppCompat = 2131427344;
        public static final int Platform_AppCompat_Light = 2131427345;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131427445;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 2131427446;
        public static final int Platform_V11_AppCompat = 2131427346;
        public static final int Platform_V11_AppCompat_Light = 2131427347;
        public static final int Platform_V14_AppCompat = 2131427353;
        public static final int Platform_V14_AppCompat_Light = 2131427354;
        public static final int PopupMessageAnimation = 2131427549;
        public static final int Rightin = 2131427551;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131427361;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131427362;
        public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 2131427363;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131427364;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131427365;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131427366;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131427367;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131427373;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131427368;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131427369;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131427370;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131427371;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131427372;
        public static final int RtlOverlay_Widget_AppCompat_Toolbar_Button_Navigation = 2131427374;
        public static final int SoundVolumeStyle = 2131427552;
        public static final int TSLevelBar = 2131427557;
        public static final int TSRatingBar = 2131427558;
        public static final int TabPageIndicatorShareAddStock = 2131427559;
        public static final int TextAppearance_AppCompat = 2131427561;
        public static final int TextAppearance_AppCompat_Body1 = 2131427562;
        public static final int TextAppearance_AppCompat_Body2 = 2131427563;
        public static final int TextAppearance_AppCompat_Button = 2131427564;
        public static final int TextAppearance_AppCompat_Caption = 2131427565;
        public static final int TextAppearance_AppCompat_Display1 = 2131427566;
        public static final int TextAppearance_AppCompat_Display2 = 2131427567;
        public static final int TextAppearance_AppCompat_Display3 = 2131427568;
        public static final int TextAppearance_AppCompat_Display4 = 2131427569;
        public static final int TextAppearance_AppCompat_Headline = 2131427570;
        public static final int TextAppearance_AppCompat_Inverse = 2131427571;
        public static final int TextAppearance_AppCompat_Large = 2131427572;
        public static final int TextAppearance_AppCompat_Large_Inverse = 2131427573;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131427574;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131427575;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131427576;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131427577;
        public static final int TextAppearance_AppCompat_Medium = 2131427578;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 2131427579;
        public static final int TextAppearance_AppCompat_Menu = 2131427580;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131427581;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 2131427582;
        public static final int TextAppearance_AppCompat_Small = 2131427583;
        public static final int TextAppearance_AppCompat_Small_Inverse = 2131427584;
        public static final int TextAppearance_AppCompat_Subhead = 2131427585;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131427586;
        public static final int TextAppearance_AppCompat_Title = 2131427587;
        public static final int TextAppearance_AppCompat_Title_Inverse = 2131427588;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131427589;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131427590;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131427591;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131427592;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131427593;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131427594;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131427595;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131427596;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131427597;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131427598;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131427599;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131427600;
        public static final int TextAppearance_AppCompat_Widget_Switch = 2131427601;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131427602;
        public static final int TextAppearance_StatusBar_EventContent = 2131427355;
        public static final int TextAppearance_StatusBar_EventContent_Info = 2131427356;
        public static final int TextAppearance_StatusBar_EventContent_Line2 = 2131427357;
        public static final int TextAppearance_StatusBar_EventContent_Time = 2131427358;
        public static final int TextAppearance_StatusBar_EventContent_Title = 2131427359;
        public static final int TextAppearance_TabPageIndicator = 2131427603;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131427604;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131427605;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131427606;
        public static final int ThemeOverlay_AppCompat = 2131427626;
        public static final int ThemeOverlay_AppCompat_ActionBar = 2131427627;
        public static final int ThemeOverlay_AppCompat_Dark = 2131427628;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131427629;
        public static final int ThemeOverlay_AppCompat_Light = 2131427630;
        public static final int ThemeShareAddStock = 2131427631;
        /**
         * Theme_ names sort after ThemeOverlay_ and ThemeShareAddStock because 'O' and 'S' are below
         * '_'. The ID order agrees here: Theme_AppCompat (…607) is lower than ThemeOverlay_AppCompat
         * (…626).
         */
        public static final int Theme_AppCompat = 2131427607;
        public static final int Theme_AppCompat_CompactMenu = 2131427608;
        public static final int Theme_AppCompat_Dialog = 2131427609;
        /**
         * Theme_AppCompat_DialogWhenLarge (…612) is listed before Dialog_Alert (…610) and
         * Dialog_MinWidth (…611). That is again because uppercase 'W' sorts before '_'. The three IDs
         * still run consecutively.
         */
        public static final int Theme_AppCompat_DialogWhenLarge = 2131427612;
        public static final int Theme_AppCompat_Dialog_Alert = 2131427610;
        public static final int Theme_AppCompat_Dialog_MinWidth = 2131427611;
        public static final int Theme_AppCompat_Light = 2131427613;
        public static final int Theme_AppCompat_Light_DarkActionBar = 2131427614;
        public static final int Theme_AppCompat_Light_Dialog = 2131427615;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131427618;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 2131427616;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131427617;
        public static final int Theme_AppCompat_Light_NoActionBar = 2131427619;
        public static final int Theme_AppCompat_NoActionBar = 2131427620;
        public static final int Theme_PageIndicatorDefaults = 2131427623;
        public static final int Theme_Rightin = 2131427624;
        public static final int Theme_Ts_ProgressDialog = 2131427625;
        public static final int TransparentDialog = 2131427633;
        public static final int Widget = 2131427634;
        public static final int Widget_AppCompat_ActionBar = 2131427635;
        public static final int Widget_AppCompat_ActionBar_Solid = 2131427636;
        public static final int Widget_AppCompat_ActionBar_TabBar = 2131427637;
        public static final int Widget_AppCompat_ActionBar_TabText = 2131427638;
        public static final int Widget_AppCompat_ActionBar_TabView = 2131427639;
        public static final int Widget_AppCompat_ActionButton = 2131427640;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 2131427641;
        public static final int Widget_AppCompat_ActionButton_Overflow = 2131427642;
        public static final int Widget_AppCompat_ActionMode = 2131427643;
        public static final int Widget_AppCompat_ActivityChooserView = 2131427644;
        public static final int Widget_AppCompat_AutoCompleteTextView = 2131427645;
        public static final int Widget_AppCompat_Button = 2131427646;
        public static final int Widget_AppCompat_ButtonBar = 2131427651;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131427652;
        public static final int Widget_AppCompat_Button_Borderless = 2131427647;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 2131427648;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131427649;
        public static final int Widget_AppCompat_Button_Small = 2131427650;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131427653;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131427654;
        public static final int Widget_AppCompat_CompoundButton_Switch = 2131427655;
        public static final int Widget_AppCompat_DrawerArrowToggle = 2131427656;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 2131427657;
        public static final int Widget_AppCompat_EditText = 2131427658;
        public static final int Widget_AppCompat_Light_ActionBar = 2131427659;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131427660;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131427661;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131427662;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131427663;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131427664;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131427665;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131427666;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131427667;
        public static final int Widget_AppCompat_Light_ActionButton = 2131427668;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131427669;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131427670;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131427671;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 2131427672;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131427673;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131427674;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 2131427675;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 2131427676;
        public static final int Widget_AppCompat_Light_PopupMenu = 2131427677;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131427678;
        public static final int Widget_AppCompat_Light_SearchView = 2131427679;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131427680;
        public static final int Widget_AppCompat_ListPopupWindow = 2131427681;
        public static final int Widget_AppCompat_ListView = 2131427682;
        public static final int Widget_AppCompat_ListView_DropDown = 2131427683;
        public static final int Widget_AppCompat_ListView_Menu = 2131427684;
        public static final int Widget_AppCompat_PopupMenu = 2131427685;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 2131427686;
        public static final int Widget_AppCompat_PopupWindow = 2131427687;
        public static final int Widget_AppCompat_ProgressBar = 2131427688;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131427689;
        public static final int Widget_AppCompat_RatingBar = 2131427690;
        public static final int Widget_AppCompat_SearchView = 2131427691;
        public static final int Widget_AppCompat_SearchView_ActionBar = 2131427692;
        public static final int Widget_AppCompat_Spinner = 2131427693;
        public static final int Widget_AppCompat_Spinner_DropDown = 2131427694;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131427695;
        public static final int Widget_AppCompat_Spinner_Underlined = 2131427696;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 2131427697;
        public static final int Widget_AppCompat_Toolbar = 2131427698;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131427699;
        public static final int Widget_IconPageIndicator = 2131427700;
        public static final int Widget_TabPageIndicator = 2131427701;
        /**
         * Lower-case names follow all upper-case ones, since 'a' (97) is above 'Z' (90) and '_' (95)
         * in character order. The IDs here also continue upward from the Widget_ block (…701 to …702).
         */
        public static final int add_lable_dialog_style = 2131427702;
        public static final int chat_content_date_style2 = 2131427705;
        public static final int chat_text_name_style2 = 2131427708;
        public static final int contact_menu_animstyle = 2131427711;
        /**
         * Names are used exactly as written, including spelling. A layout or theme that refers to a
         * style by a different spelling resolves to a different resource, or to none.
         */
        public static final int dialog_all_tansparent = 2131427714;
        public static final int dialog_corner = 2131427718;
        public static final int dialog_half_tansparent = 2131427719;
        public static final int drop_down_list_footer_font_style = 2131427722;
        public static final int drop_down_list_footer_progress_bar_style = 2131427723;
        public static final int drop_down_list_header_font_style = 2131427724;
        public static final int drop_down_list_header_progress_bar_style = 2131427725;
        public static final int drop_down_list_header_second_font_style = 2131427726;
        public static final int evaluationRatingBar = 2131427727;
        public static final int imDialog = 2131427728;
        public static final int imDialogText = 2131427729;
        public static final int imDialogText_SubTitle = 2131427730;
        public static final int imDialogText_Title = 2131427731;
        public static final int life_FullScreenTheme = 2131427732;
        /**
         * Declared without a value and assigned in the static block, so unlike every other field here
         * it is not a compile-time constant. Code that reads it does not get the number copied into
         * its own bytecode. It reads the field at runtime, which loads this class and runs the static
         * block. Moving the value back onto this line would make it a constant again, and callers
         * would keep whatever value they were compiled with.
         */
        public static final int life_SpiritOperationPopup_style;
        public static final int life_TagTutorial_style = 2131427734;
        public static final int life_TransformerTheme = 2131427735;
        public static final int life_tag_categories_text = 2131427736;
        public static final int mypopwindow_anim_style = 2131427740;
        /**
         * notificationText and notificationTitle are adjacent IDs (…745, …746). Their order is still
         * set by the names, where "Tex" sorts before "Tit".
         */
        public static final int notificationText = 2131427745;
        public static final int notificationTitle = 2131427746;
        public static final int picker_title_button = 2131427747;
        public static final int pop_community_upgrade_anim = 2131427748;
        public static final int pop_select_menu_anim = 2131427749;
        public static final int style_popup_animation = 2131427755;
        public static final int textLargeStyle = 2131427756;
        public static final int textLargeXStyle = 2131427757;
        public static final int textNormalStyle = 2131427758;
        public static final int textSmallStyle = 2131427759;
        public static final int textSuperXLargeStyle = 2131427760;
        public static final int textSuperXXLargeStyle = 2131427761;
        public static final int textXLargeStyle = 2131427762;
        public static final int textXSmallStyle = 2131427763;
        /**
         * Largest value in the class: 2131427764 = 0x7F0B01B4, entry 436. All IDs here lie within
         * entries 0 through 436 of this one type.
         */
        public static final int textXXLargeStyle = 2131427764;

        static {
            // The only statement of the class initializer. It has to assign the blank final exactly
            // once, or the class does not compile. The value, 2131427733 (0x7F0B0195), lies between
            // its neighbours life_FullScreenTheme (…732) and life_TagTutorial_style (…734).
            life_SpiritOperationPopup_style = 2131427733;
        }

        /**
         * Every ID is static, so reading them never runs this constructor. All fields except the one
         * set in the static block are also inlined into callers at compile time. Referring to them
         * therefore does not even load this class.
         */
        public style() {
            // References BreakPreverified so this class is not pre-verified.
            try {
                // The local is never read; what matters is the class literal in this method's
                // bytecode. Resolving it can throw an Error such as NoClassDefFoundError. Catching
                // Throwable keeps that from escaping the constructor, so new style() completes
                // either way.
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable th) {
            }
        }
    }
}
