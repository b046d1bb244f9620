package com.jalvatro.bizcommon;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {


    public R() {
        // Referencing the hotpatch class keeps this class from being pre-verified.
        try {
            BreakPreverified.class.getName();
        } catch (Throwable localThrowable) {
        }
    }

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

        public static final int fade_in_fast = 2131034148;
        public static final int fade_out_fast = 2131034149;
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

        public anim() {
            try {
                BreakPreverified.class.getName();
            } catch (Throwable localThrowable) {
            }
        }
    }

    public static final class array {
        public static final int default_emo_phrase = 2131296256;
        public static final int im_week_date_array = 2131296257;
        public static final int rating_desc = 2131296258;
        public static final int rating_score = 2131296259;

        public array() {
            try {
                BreakPreverified.class.getName();
            } catch (Throwable localThrowable) {
            }
        }
    }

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

        public attr() {
            try {
                BreakPreverified.class.getName();
            } catch (Throwable localThrowable) {
            }
        }
    }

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

        public bool() {
            try {
                BreakPreverified.class.getName();
            } catch (Throwable localThrowable) {
            }
        }
    }

    /**
     * Color resource IDs for this package, in the Android 0xPPTTEEEE layout: a package byte, a type
     * byte, then a 16-bit entry index. Every value must match the resource table packaged with the
     * app. An edited number makes getColor or getColorStateList resolve a different entry or throw
     * Resources.NotFoundException.
     */
    public static final class color {
       /**
        * Fields are sorted by name, not by ID, so neighbouring names need not have neighbouring IDs.
        * For example, 2131558794 is 0x7F0D018A: package 0x7F, type 0x0D, entry 0x18A (394).
        */
       public static final int abc_background_cache_hint_selector_material_dark = 2131558794;
       public static final int abc_background_cache_hint_selector_material_light = 2131558795;
       /**
        * 2131558400 is 0x7F0D0000, entry 0 of the color type. Every ID in this class shares the 0x7F0D
        * prefix; the highest, 2131558824, is entry 424.
        */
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
       /**
        * IDs skip values here: 2131558417 lies between bg_cccccc and bg_eeeeee but has no field. Never
        * derive an ID by adding to a neighbour's value.
        */
       public static final int bg_eeeeee = 2131558418;
       public static final int bg_f8f9fa = 2131558419;
       public static final int bg_f9f9f9 = 2131558420;
       public static final int bg_fc5a57 = 2131558421;
       public static final int bg_ff5953 = 2131558422;
       public static final int black = 2131558423;
       public static final int black_30 = 2131558424;
       public static final int black_332D20 = 2131558425;
       public static final int black_333333 = 2131558426;
       public static final int black_4c4c4c = 2131558427;
       public static final int black_50 = 2131558428;
       public static final int black_80 = 2131558429;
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
       public static final int color_07_fa565a = 2131558462;
       public static final int color_323334 = 2131558464;
       public static final int color_333435 = 2131558466;
       public static final int color_656667 = 2131558469;
       public static final int color_666666 = 2131558470;
       public static final int color_718cd4 = 2131558471;
       public static final int color_728ed4 = 2131558472;
       public static final int color_98999a = 2131558473;
       /**
        * This field has no initializer and gets its value in the static block, so it is not a
        * compile-time constant. Callers read it at run time instead of having the number inlined, and
        * it cannot serve as a switch case label.
        */
       public static final int color_999999;
       public static final int color_e5ff5952 = 2131558478;
       public static final int color_e6e6e6 = 2131558479;
       public static final int color_ededed = 2131558480;
       public static final int color_edeeef = 2131558481;
       public static final int color_fa565a = 2131558482;
       public static final int color_fb8a84 = 2131558485;
       public static final int color_ff5952 = 2131558486;
       public static final int color_fff6d9 = 2131558488;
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
       public static final int drop_down_list_footer_font_color = 2131558531;
       public static final int drop_down_list_header_font_color = 2131558532;
       public static final int drop_down_list_header_second_font_color = 2131558533;
       public static final int emo_bk_color = 2131558536;
       public static final int emo_item_color = 2131558537;
       public static final int emo_item_pressed_color = 2131558538;
       public static final int evaluation_score_color = 2131558540;
       public static final int evaluation_tip_color = 2131558541;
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
       public static final int item_click_bg = 2131558584;
       public static final int layer_bg = 2131558586;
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
       /**
        * This is a blank final like color_999999, with its value set in the static block below.
        */
       public static final int red_fa565a;
       public static final int red_fb6d70 = 2131558727;
       /**
        * This is a blank final, assigned in the static block below.
        */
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
       /**
        * This is a blank final, assigned in the static block below.
        */
       public static final int text_666;
       /**
        * This is a blank final, assigned in the static block below.
        */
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
       /**
        * This is a blank final, assigned in the static block below.
        */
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
       /**
        * This is a blank final, assigned in the static block below.
        */
       public static final int white;
       public static final int white_50 = 2131558789;
       public static final int white_80 = 2131558790;
       public static final int white_90 = 2131558791;
       public static final int white_f2f0eb = 2131558792;
       public static final int white_f7f7f7 = 2131558793;

       static {
          // Each blank final above must be assigned exactly once here; a missing or repeated
          // assignment is a compile error. The values follow the same 0x7F0D numbering as the constant
          // fields. For example, red_fa565a at 2131558726 sits between red_fa5659 (2131558725) and
          // red_fb6d70 (2131558727), and red_fd5456 at 2131558728 comes just before
          // remind_payment_left_time (2131558729).
          red_fa565a = 2131558726;
          red_fd5456 = 2131558728;
          color_999999 = 2131558475;
          ts_red = 2131558771;
          text_666 = 2131558757;
          text_999 = 2131558758;
          white = 2131558788;
       }

       /**
        * Instances hold no state. The constructor's body contains nothing but the class-literal
        * reference below.
        */
       public color() {
          // references the hotpatch class so this class is not pre-verified
          try {
             // The local is never read, but the class literal is what creates the reference, so
             // removing the line as dead code removes the reference too. Catching Throwable means that
             // a missing or unloadable BreakPreverified cannot make construction fail.
             Class<BreakPreverified> preverifyClass = BreakPreverified.class;
          } catch (Throwable ignored) {
          }

       }
    }

    /**
     * Dimension resource IDs for this package, read through getDimension or getDimensionPixelSize.
     * They use the same 0xPPTTEEEE layout as the color IDs but type byte 0x08, and each value must
     * match the packaged resource table, or a lookup returns another entry or throws
     * Resources.NotFoundException.
     */
    public static final class dimen {
       /**
        * Fields are sorted by name, not by ID. For example, 2131230771 is 0x7F080033, which is entry
        * 51 of the dimen type.
        */
       public static final int abc_action_bar_content_inset_material = 2131230771;
       public static final int abc_action_bar_default_height_material = 2131230760;
       public static final int abc_action_bar_default_padding_material = 2131230761;
       public static final int abc_action_bar_icon_vertical_padding_material = 2131230775;
       public static final int abc_action_bar_navigation_padding_start_material = 2131230772;
       public static final int abc_action_bar_overflow_padding_end_material = 2131230773;
       public static final int abc_action_bar_overflow_padding_start_material = 2131230776;
       public static final int abc_action_bar_progress_bar_size = 2131230762;
       public static final int abc_action_bar_stacked_max_height = 2131230777;
       public static final int abc_action_bar_stacked_tab_max_width = 2131230778;
       public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230779;
       public static final int abc_action_bar_subtitle_top_margin_material = 2131230780;
       public static final int abc_action_button_min_height_material = 2131230781;
       public static final int abc_action_button_min_width_material = 2131230782;
       public static final int abc_action_button_min_width_overflow_material = 2131230783;
       public static final int abc_alert_dialog_button_bar_height = 2131230759;
       public static final int abc_button_inset_horizontal_material = 2131230784;
       public static final int abc_button_inset_vertical_material = 2131230785;
       public static final int abc_button_padding_horizontal_material = 2131230786;
       public static final int abc_button_padding_vertical_material = 2131230787;
       public static final int abc_config_prefDialogWidth = 2131230765;
       public static final int abc_control_corner_material = 2131230788;
       public static final int abc_control_inset_material = 2131230789;
       public static final int abc_control_padding_material = 2131230790;
       public static final int abc_dialog_list_padding_vertical_material = 2131230791;
       public static final int abc_dialog_min_width_major = 2131230792;
       public static final int abc_dialog_min_width_minor = 2131230793;
       public static final int abc_dialog_padding_material = 2131230794;
       public static final int abc_dialog_padding_top_material = 2131230795;
       public static final int abc_disabled_alpha_material_dark = 2131230796;
       public static final int abc_disabled_alpha_material_light = 2131230797;
       public static final int abc_dropdownitem_icon_width = 2131230798;
       public static final int abc_dropdownitem_text_padding_left = 2131230799;
       public static final int abc_dropdownitem_text_padding_right = 2131230800;
       public static final int abc_edit_text_inset_bottom_material = 2131230801;
       public static final int abc_edit_text_inset_horizontal_material = 2131230802;
       public static final int abc_edit_text_inset_top_material = 2131230803;
       public static final int abc_floating_window_z = 2131230804;
       public static final int abc_list_item_padding_horizontal_material = 2131230805;
       public static final int abc_panel_menu_list_width = 2131230806;
       public static final int abc_search_view_preferred_width = 2131230807;
       public static final int abc_search_view_text_min_width = 2131230766;
       public static final int abc_switch_padding = 2131230774;
       public static final int abc_text_size_body_1_material = 2131230808;
       public static final int abc_text_size_body_2_material = 2131230809;
       public static final int abc_text_size_button_material = 2131230810;
       public static final int abc_text_size_caption_material = 2131230811;
       public static final int abc_text_size_display_1_material = 2131230812;
       public static final int abc_text_size_display_2_material = 2131230813;
       public static final int abc_text_size_display_3_material = 2131230814;
       public static final int abc_text_size_display_4_material = 2131230815;
       public static final int abc_text_size_headline_material = 2131230816;
       public static final int abc_text_size_large_material = 2131230817;
       public static final int abc_text_size_medium_material = 2131230818;
       public static final int abc_text_size_menu_material = 2131230819;
       public static final int abc_text_size_small_material = 2131230820;
       public static final int abc_text_size_subhead_material = 2131230821;
       public static final int abc_text_size_subtitle_material_toolbar = 2131230763;
       public static final int abc_text_size_title_material = 2131230822;
       public static final int abc_text_size_title_material_toolbar = 2131230764;
       public static final int activity_horizontal_margin = 2131230724;
       public static final int activity_vertical_margin = 2131230725;
       /**
        * 2131230720 is 0x7F080000, entry 0. Every dimen ID here shares the 0x7F08 prefix; the highest,
        * 2131230970, is entry 250.
        */
       public static final int added_size = 2131230720;
       public static final int album_list_item_name_size = 2131230726;
       public static final int album_top_cancel_size = 2131230727;
       public static final int at_text_size = 2131230721;
       public static final int bottom_bar_default_height = 2131230728;
       public static final int btn_radius = 2131230729;
       public static final int default_circle_indicator_gap_width = 2131230832;
       public static final int default_circle_indicator_radius = 2131230833;
       public static final int default_circle_indicator_stroke_width = 2131230834;
       public static final int default_line_indicator_gap_width = 2131230835;
       public static final int default_line_indicator_line_width = 2131230836;
       public static final int default_line_indicator_stroke_width = 2131230837;
       public static final int default_title_indicator_clip_padding = 2131230838;
       public static final int default_title_indicator_footer_indicator_height = 2131230839;
       public static final int default_title_indicator_footer_indicator_underline_padding = 2131230840;
       public static final int default_title_indicator_footer_line_height = 2131230841;
       public static final int default_title_indicator_footer_padding = 2131230842;
       public static final int default_title_indicator_text_size = 2131230843;
       public static final int default_title_indicator_title_padding = 2131230844;
       public static final int default_title_indicator_top_padding = 2131230845;
       public static final int dialog_btn_textsize = 2131230730;
       public static final int dialog_fixed_height_major = 2131230767;
       public static final int dialog_fixed_height_minor = 2131230768;
       public static final int dialog_fixed_width_major = 2131230769;
       public static final int dialog_fixed_width_minor = 2131230770;
       public static final int dialog_horizontal_bigmargin = 2131230731;
       public static final int dialog_horizontal_margin = 2131230732;
       public static final int dialog_msg_textsize = 2131230733;
       public static final int dialog_title_textsize = 2131230734;
       public static final int dialog_title_vertical_margin = 2131230735;
       public static final int dialog_vertical_margin = 2131230736;
       public static final int disabled_alpha_material_dark = 2131230855;
       public static final int disabled_alpha_material_light = 2131230856;
       public static final int drop_down_list_footer_button_margin_left = 2131230737;
       public static final int drop_down_list_footer_progress_bar_height = 2131230738;
       public static final int drop_down_list_header_padding_bottom = 2131230739;
       public static final int drop_down_list_header_padding_top = 2131230740;
       public static final int drop_down_list_header_progress_bar_height = 2131230741;
       public static final int drop_down_list_header_release_min_distance = 2131230742;
       public static final int fastscroll_overlay_size = 2131230743;
       public static final int im_circular_stroke_width = 2131230744;
       public static final int im_create_group_padding_space = 2131230745;
       public static final int im_group_description_layout_height = 2131230746;
       public static final int im_group_view_radius = 2131230747;
       public static final int im_image_default_Spacing = 2131230893;
       public static final int im_msg_add_others_text = 2131230748;
       public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230897;
       public static final int message_item_popup_height = 2131230749;
       public static final int message_item_popup_width_double_long = 2131230750;
       public static final int message_item_popup_width_double_short = 2131230751;
       public static final int message_item_popup_width_single_long = 2131230752;
       public static final int message_item_popup_width_single_short = 2131230753;
       public static final int notification_large_icon_height = 2131230920;
       public static final int notification_large_icon_width = 2131230921;
       public static final int notification_subtext_size = 2131230922;
       /**
        * 2131230722 lies between at_text_size (2131230721) and this field but has no field of its own,
        * so IDs cannot be inferred from neighbours.
        */
       public static final int reduce_size = 2131230723;
       public static final int tag_text_size = 2131230950;
       public static final int textsize_large = 2131230962;
       public static final int textsize_largex = 2131230963;
       public static final int textsize_normal = 2131230964;
       public static final int textsize_small = 2131230965;
       public static final int textsize_superxlarge = 2131230966;
       public static final int textsize_superxxlarge = 2131230967;
       public static final int textsize_xlarge = 2131230968;
       public static final int textsize_xsmall = 2131230969;
       public static final int textsize_xxlarge = 2131230970;
       public static final int top_bar_btn_right_margin = 2131230754;
       public static final int top_bar_default_height = 2131230755;
       public static final int top_bar_left_max_width = 2131230756;
       public static final int top_bar_right_max_width = 2131230757;
       public static final int top_title_size = 2131230758;

       /**
        * This constructor works the same way as the one in R.color. The class literal below is the
        * only reason for its body, so it has to stay even though the local is unused.
        */
       public dimen() {
          // references the hotpatch class so this class is not pre-verified
          try {
             // A missing or unloadable BreakPreverified is caught here, so creating an instance cannot
             // fail because of it.
             Class<BreakPreverified> preverifyClass = BreakPreverified.class;
          } catch (Throwable ignored) {
          }

       }
    }

    /**
     * Table of integer IDs for drawable resources, one public field per resource name. Code elsewhere
     * passes these numbers to resource lookups, so each value must match the compiled resource table
     * it was generated with. A wrong number loads a different image or fails the lookup. Each value
     * must also stay unique within the class, or two names would resolve to the same resource.
     */
    public static final class drawable
    {

        /**
         * The constructor holds no state; every field is static. Constructing an instance only runs
         * the marker reference below.
         */
        public drawable()
        {
            // Touch the hotpatch marker class so this class is not pre-verified.
            try {
                // The local variable is never read; only the reference to the class literal matters.
                // The catch of Throwable means a failure while resolving that class is swallowed, so
                // the constructor itself never throws because of it.
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }

        /**
         * These fields are blank finals assigned here rather than at their declarations. They are not
         * compile-time constants, so other classes read them from this class at run time. In contrast,
         * every field declared with a literal value is copied into the classes that use it when those
         * classes are compiled. Because they are not constants, these fields cannot appear as case
         * labels in a switch. The language requires each to be assigned exactly once in this block:
         * dropping an assignment or adding a second one does not compile.
         */
        static
        {
            // Worked example: 2130837596 is 0x7F02005C in hex. Every ID in this class shares the high
            // bits 0x7F02, and only the low 16 bits differ between entries. This assignment, 0x5C,
            // falls between abc_textfield_search_material (0x7F02003A) and app_icon (0x7F02003D) on
            // one side and bg_grey_round_rect_frame_1 (0x7F020070) on the other.
            bg_circle_like = 2130837596;
            bg_editor_say_multi_line = 2130837605;
            bg_editor_say_single_line = 2130837606;
            bg_focus_buyer = 2130837610;
            bg_grey_round_rect_frame = 2130837615;
            bg_like = 2130837625;
            bg_like_circle = 2130837626;
            bg_like_circle_grey = 2130837627;
            bg_red_round_rect_frame = 2130837633;
            default_avatar = 2130837755;
            default_img_bg = 2130837761;
            icon_focused_buyer = 2130838100;
            icon_followed_new = 2130838106;
            icon_new_home_like = 2130838160;
            icon_new_home_unlike = 2130838162;
            icon_ship_axd = 2130838231;
            icon_ship_bsc = 2130838232;
            icon_ship_gnxh = 2130838233;
            icon_ship_hwzy = 2130838235;
            icon_stock_s = 2130838252;
            icon_stock_u = 2130838254;
            icon_unfocus_buyer = 2130838259;
            icon_unfollow_new = 2130838260;
            // shap_share_lable_bg is the last of the blank finals. Any new entry added to this block
            // needs a matching blank final declaration below, and every blank final below needs
            // exactly one line here.
            shap_share_lable_bg = 2130839098;
        }

        /**
         * Fields declared with a literal like this one are compile-time constants. Changing a number
         * here has no effect on already compiled code that used the old value until that code is
         * recompiled.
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
         * The numbers jump here, from 2130837562 to 2130837565. IDs in this class are not contiguous,
         * so never compute one ID from another by adding an offset.
         */
        public static final int app_icon = 2130837565;
        public static final int app_icon_small_2 = 2130837566;
        /**
         * This field has no initializer; its value comes only from the static block above. Moving it
         * to a literal initializer would make it a compile-time constant again, which changes how
         * callers pick it up.
         */
        public static final int bg_circle_like;
        public static final int bg_editor_say_multi_line;
        public static final int bg_editor_say_single_line;
        public static final int bg_focus_buyer;
        public static final int bg_grey_round_rect_frame;
        /**
         * This sibling of bg_grey_round_rect_frame is a literal constant, while
         * bg_grey_round_rect_frame itself is set in the static block. Names with a shared prefix do
         * not share a declaration style, so check each field before assuming how callers see it.
         */
        public static final int bg_grey_round_rect_frame_1 = 2130837616;
        public static final int bg_like;
        public static final int bg_like_circle;
        public static final int bg_like_circle_grey;
        public static final int bg_like_icon = 2130837628;
        public static final int bg_like_icon_un_s = 2130837629;
        public static final int bg_red_round_rect_frame;
        public static final int bg_stock = 2130837644;
        public static final int bg_tsj = 2130837647;
        public static final int brannan_contrast = 2130837655;
        public static final int brannan_luma = 2130837656;
        public static final int brannan_process = 2130837657;
        public static final int brannan_screen = 2130837658;
        public static final int btn_blue_bottom_disable = 2130837664;
        public static final int btn_blue_bottom_normal = 2130837665;
        public static final int btn_blue_bottom_pressed = 2130837666;
        /**
         * Names such as this selector and its _disable, _normal and _pressed siblings each have their
         * own ID. Code that picks among states must use the matching field; a state's ID cannot be
         * derived from the selector's ID.
         */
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
        /**
         * The value 2130839380 is far above its alphabetical neighbours and sits just after zoe. Field
         * order follows the names, not the numbers, so do not rely on numeric order matching
         * declaration order.
         */
        public static final int dd = 2130839380;
        /**
         * default_avatar and default_img_bg are blank finals, set in the static block to 2130837755
         * and 2130837761. Their literal neighbours dialog_button1 and cpb_background are inlined into
         * callers; these two are not.
         */
        public static final int default_avatar;
        public static final int default_img_bg;
        public static final int dialog_button1 = 2130837773;
        public static final int dialog_button1_selected = 2130837774;
        public static final int dialog_button1_selector = 2130837775;
        public static final int dialog_button2 = 2130837776;
        public static final int dialog_button2_selected = 2130837777;
        public static final int dialog_button2_selector = 2130837778;
        public static final int dialog_top = 2130837779;
        public static final int earlybird_blowout = 2130837793;
        public static final int earlybird_curves = 2130837794;
        public static final int earlybird_map = 2130837795;
        public static final int earlybird_overlay_map = 2130837796;
        public static final int et_rec_bg = 2130837838;
        public static final int home_logo = 2130837902;
        public static final int hot_tag_text_bg = 2130837906;
        public static final int ic_comment = 2130837923;
        public static final int ic_rotate_left = 2130838001;
        public static final int ic_rotate_right = 2130838002;
        public static final int icon_brand = 2130838036;
        public static final int icon_buyer_dynamic_like = 2130838044;
        public static final int icon_buyer_un = 2130838050;
        public static final int icon_byuer_share = 2130838055;
        public static final int icon_cb_s = 2130838061;
        public static final int icon_comment_gery = 2130838073;
        public static final int icon_comment_shareorder = 2130838076;
        public static final int icon_delete_gray = 2130838090;
        /**
         * icon_focused_buyer and icon_followed_new take their values from the static block.
         * icon_like_gery just below is a literal, so a change to the block reaches callers of the
         * first two only.
         */
        public static final int icon_focused_buyer;
        public static final int icon_followed_new;
        public static final int icon_like_gery = 2130838123;
        public static final int icon_like_shareorder = 2130838130;
        public static final int icon_liked = 2130838135;
        public static final int icon_location = 2130838139;
        public static final int icon_logo = 2130838145;
        public static final int icon_logo_shareorder = 2130838146;
        public static final int icon_lvnomore = 2130838147;
        public static final int icon_marka = 2130838149;
        /**
         * icon_new_home_like and icon_new_home_unlike are blank finals, while icon_notification below
         * is a literal. Callers see the two kinds of field differently, as described at the static
         * block.
         */
        public static final int icon_new_home_like;
        public static final int icon_new_home_unlike;
        public static final int icon_notification = 2130838166;
        public static final int icon_seacher_red = 2130838192;
        public static final int icon_share_comment = 2130838215;
        public static final int icon_share_like = 2130838220;
        public static final int icon_share_logo = 2130838221;
        public static final int icon_ship_axd;
        public static final int icon_ship_bsc;
        public static final int icon_ship_gnxh;
        /**
         * This literal 2130838234 lies between icon_ship_gnxh (2130838233) and icon_ship_hwzy
         * (2130838235), both of which are set in the static block. Constant and blank-final IDs are
         * interleaved within the same numeric run.
         */
        public static final int icon_ship_hwpy = 2130838234;
        public static final int icon_ship_hwzy;
        /**
         * icon_stock_s and icon_stock_u are 2130838252 and 2130838254, assigned in the static block.
         * The gap of 2 between them means neither ID can be found from the other by adding 1.
         */
        public static final int icon_stock_s;
        public static final int icon_stock_u;
        public static final int icon_unfocus_buyer;
        public static final int icon_unfollow_new;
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
         * im_e0 to im_e45 are numbered in string order of their names, not numeric order. For example,
         * im_e10 is 2130838342 but im_e2 is 2130838352. A loop that builds these by index must map
         * each index to its own field rather than adding the index to im_e0.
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
         * im_progress_loading_00 to _09 run consecutively, from 2130838473 to 2130838482, because
         * their zero-padded names sort in numeric order. That is a property of these names only; it
         * does not hold for the unpadded im_e series.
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
         * im_sound_volume_01 to _07 are consecutive, from 2130838508 to 2130838514. Treat the run as
         * seven separate values; nothing here guarantees that a later regeneration keeps them
         * adjacent.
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
         * The three playing frames for the mine and other voice nodes are consecutive within each
         * side. The two sides differ by 4: for example, 2130838528 for mine and 2130838532 for other.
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
        public static final int in1977_map = 2130838576;
        public static final int indicator_autocrop = 2130838577;
        public static final int inkwell_map = 2130838580;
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
        public static final int layer_share_add = 2130838607;
        public static final int layer_share_focus = 2130838608;
        public static final int layer_share_like = 2130838609;
        public static final int level_diamond = 2130838610;
        public static final int level_goldencrown = 2130838611;
        public static final int level_heart = 2130838612;
        public static final int level_silvercrown = 2130838613;
        /**
         * This is another of the high values from 2130839380 to 2130839385 that follow zoe
         * numerically. They are spread through the alphabetical list rather than grouped together.
         */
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
        public static final int mg_loading = 2130838652;
        public static final int mine_favor_empty = 2130838685;
        public static final int mine_share_order_list_empty = 2130838692;
        public static final int mine_voucher_empty = 2130838694;
        public static final int mm_title_back = 2130838698;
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
        public static final int progress_tsj = 2130838908;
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
        public static final int selector_crop_button = 2130838966;
        public static final int selector_indicator = 2130838977;
        public static final int selector_indicator_white_red = 2130838979;
        public static final int selector_red_button = 2130838984;
        public static final int selector_sku_button = 2130838997;
        public static final int selector_sku_tv = 2130838998;
        public static final int shap_lv_search_bg_white = 2130839074;
        public static final int shap_red_button_enable = 2130839082;
        public static final int shap_red_button_unselected = 2130839089;
        public static final int shap_red_button_white_unselected = 2130839091;
        public static final int shap_red_circle = 2130839092;
        /**
         * shap_share_lable_bg gets 2130839098 from the static block, while the surrounding shap_ and
         * shape_ fields are literals.
         */
        public static final int shap_share_lable_bg;
        public static final int shap_white_button_selected = 2130839113;
        public static final int shape_dashed_line = 2130839124;
        public static final int shape_search_et_bg = 2130839134;
        public static final int shape_toast_bg = 2130839144;
        public static final int shape_top_progressdialog = 2130839145;
        public static final int shape_toplist_bg = 2130839146;
        public static final int sharp_indicator_n = 2130839204;
        public static final int sharp_indicator_s_white = 2130839206;
        public static final int sharp_white_bg = 2130839208;
        public static final int sharp_white_bg_corner = 2130839209;
        public static final int sharp_white_bg_f5 = 2130839210;
        public static final int sierra_map = 2130839218;
        public static final int sierra_vignette = 2130839219;
        public static final int slidetab_bg_press = 2130839223;
        public static final int sticker_btn_hflip = 2130839234;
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
        /**
         * transparent and transparent_f5, at 2130839383 and 2130839384, belong to the same high run as
         * dd and light_gray. They are numbered after zoe even though they appear before it in the
         * list.
         */
        public static final int transparent = 2130839383;
        public static final int transparent_f5 = 2130839384;
        public static final int travel = 2130839326;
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
        /**
         * white is 2130839385, which is higher than white_circle just below it (2130839375).
         * Neighbouring names can carry IDs out of order.
         */
        public static final int white = 2130839385;
        /**
         * white_circle is 2130839375, lower than white above it. As elsewhere, the order of
         * declarations does not follow the order of the values.
         */
        public static final int white_circle = 2130839375;
        public static final int xpro_map = 2130839378;
        /**
         * zoe is last by name but not highest by value: 2130839379 sits below dd (2130839380) and the
         * rest of that run. To find the largest ID, compare the values rather than taking the final
         * field.
         */
        public static final int zoe = 2130839379;
    }

    /**
     * Holds the generated integer ids that layouts and code use to find views and id-typed resources
     * within this package. Each field is a compile-time constant, so Java copies its value into every
     * class compiled against it. Editing a number here does nothing for callers already compiled until
     * they are rebuilt. It also breaks the match with the resource table packaged alongside, which
     * still holds the old value.
     */
    public static final class id {
        /**
         * Fields are ordered by name, with upper-case letters before lower-case ones, not by value.
         * The values jump around from one line to the next. An id's neighbour in this list says
         * nothing about its numeric neighbour.
         */
        public static final int MGDialogContent = 2131625650;
        public static final int action = 2131625110;
        public static final int action0 = 2131626319;
        public static final int action_bar = 2131624046;
        /**
         * This is the lowest value in the class. It equals 32526 × 65536, so every id here sits in the
         * 65,536-wide block that starts at it. The highest, rl_text, is this value plus 2879. All
         * fields therefore share their upper 16 bits and differ only in the low 16.
         */
        public static final int action_bar_activity_content = 2131623936;
        public static final int action_bar_container = 2131624045;
        public static final int action_bar_root = 2131624041;
        public static final int action_bar_spinner = 2131623937;
        public static final int action_bar_subtitle = 2131624018;
        public static final int action_bar_title = 2131624017;
        public static final int action_context_bar = 2131624047;
        public static final int action_divider = 2131626323;
        public static final int action_menu_divider = 2131623938;
        public static final int action_menu_presenter = 2131623939;
        public static final int action_mode_bar = 2131624043;
        public static final int action_mode_bar_stub = 2131624042;
        public static final int action_mode_close_button = 2131624019;
        public static final int activity_chooser_view_content = 2131624020;
        public static final int add_others_panel = 2131625459;
        public static final int add_others_panel_1 = 2131625460;
        public static final int add_others_panel_2 = 2131625466;
        public static final int alertTitle = 2131624030;
        /**
         * Short names such as always, never, ifRoom, collapseActionView and withText sit in the same
         * int namespace as the view ids. Each is its own constant with its own value. Code that
         * switches on view ids can meet these values too.
         */
        public static final int always = 2131624000;
        public static final int audio_anim_view = 2131625660;
        public static final int audio_duration = 2131625662;
        public static final int audio_file_unfound = 2131625661;
        public static final int auto_scroll_banner = 2131626691;
        public static final int auto_scroll_view_indicator = 2131626692;
        public static final int avatar_layout = 2131625555;
        public static final int back_btn = 2131625435;
        public static final int beginning = 2131623992;
        public static final int bmapView = 2131624072;
        public static final int bottom = 2131624010;
        public static final int bottomContainer = 2131625652;
        public static final int bottom_ly = 2131625559;
        public static final int btn1 = 2131624382;
        public static final int btn2 = 2131626711;
        public static final int btn_cancel = 2131624474;
        public static final int btn_comment = 2131626705;
        public static final int btn_delete = 2131626710;
        public static final int btn_follow = 2131624570;
        public static final int btn_like_empty = 2131624909;
        public static final int btn_location_send = 2131624414;
        public static final int btn_search = 2131626749;
        public static final int btn_send = 2131624286;
        public static final int btn_text_topbar_right = 2131626798;
        public static final int btn_topbar_left = 2131624087;
        public static final int btn_topbar_right = 2131626795;
        public static final int btn_topbar_right2 = 2131626796;
        public static final int buttonPanel = 2131624036;
        public static final int cancel = 2131624438;
        public static final int cancel_action = 2131626320;
        public static final int chatting_load_progress = 2131625636;
        public static final int checkbox = 2131624038;
        public static final int chronometer = 2131626325;
        public static final int circle_pageindicator = 2131624412;
        public static final int close = 2131625657;
        public static final int closeContainer = 2131625656;
        public static final int collapseActionView = 2131624001;
        public static final int common_no_disturb_view = 2131625553;
        public static final int contact_portrait = 2131625541;
        public static final int contact_role = 2131625545;
        public static final int contact_role_flag = 2131625610;
        public static final int content = 2131624662;
        public static final int contentPanel = 2131624031;
        public static final int content_layout = 2131625658;
        public static final int copy_btn = 2131625695;
        public static final int count = 2131625569;
        public static final int custom = 2131624035;
        public static final int customPanel = 2131624034;
        public static final int custom_notification_icon = 2131626602;
        public static final int custom_notification_text = 2131626604;
        public static final int custom_notification_title = 2131626603;
        public static final int decor_content_parent = 2131624044;
        public static final int default_activity_button = 2131624023;
        public static final int dialog = 2131624005;
        public static final int dialog_bottom_splitline = 2131625651;
        public static final int dialog_contentContainer = 2131625648;
        public static final int dialog_icon = 2131625647;
        public static final int dialog_top_splitline = 2131625649;
        public static final int dialog_topcontainer = 2131625646;
        public static final int disableHome = 2131623975;
        public static final int discard = 2131625111;
        public static final int divider = 2131625279;
        public static final int drop_down_list_footer_button = 2131625517;
        public static final int drop_down_list_footer_progress_bar = 2131625516;
        public static final int drop_down_list_header_default_text = 2131625521;
        public static final int drop_down_list_header_default_text_layout = 2131625519;
        public static final int drop_down_list_header_image = 2131625520;
        public static final int drop_down_list_header_progress_bar = 2131625518;
        public static final int drop_down_list_header_second_text = 2131625522;
        public static final int dropdown = 2131624006;
        public static final int edit_query = 2131624048;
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
        /**
         * evaluation_btn and the similarly spelled evalution_btn further down are two separate ids
         * with different values. A lookup by one never finds a view tagged with the other, so the
         * spelling a caller uses decides which view it gets.
         */
        public static final int evaluation_btn = 2131625470;
        public static final int evaluation_view = 2131625469;
        /**
         * Distinct from evaluation_btn above. The two values differ by 148 and neither stands in for
         * the other.
         */
        public static final int evalution_btn = 2131625618;
        public static final int expand_activities_button = 2131624021;
        public static final int expandableListView = 2131625424;
        public static final int expanded_menu = 2131624037;
        public static final int fav = 2131625561;
        public static final int fav_icon = 2131625562;
        public static final int finish = 2131625436;
        public static final int fl_edit = 2131625887;
        public static final int fl_like = 2131624969;
        public static final int fl_root = 2131624683;
        public static final int fl_share = 2131624971;
        public static final int flowlayout = 2131624368;
        public static final int goods_desc = 2131625576;
        public static final int goods_detail = 2131625621;
        public static final int goods_fav = 2131625578;
        public static final int goods_fav_icon = 2131625579;
        public static final int goods_image = 2131625575;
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
        public static final int gridview = 2131625163;
        public static final int group_manager_flag = 2131625609;
        public static final int group_member_role = 2131625574;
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
        public static final int image_custom_notification_ll = 2131626600;
        public static final int image_download_progress = 2131625677;
        public static final int image_left_bg = 2131625678;
        public static final int image_right_bg = 2131625679;
        public static final int img_avatar = 2131624564;
        public static final int img_category0 = 2131624613;
        public static final int img_category1 = 2131624617;
        public static final int img_close_audio_toast = 2131625444;
        public static final int img_detail = 2131624511;
        public static final int img_goods = 2131624707;
        public static final int img_head = 2131624982;
        public static final int img_label_root = 2131626808;
        public static final int img_layer = 2131625912;
        public static final int img_mark0 = 2131624616;
        public static final int img_mark1 = 2131624620;
        public static final int img_message = 2131626590;
        public static final int img_share_content_stock = 2131625872;
        public static final int img_tip = 2131624906;
        public static final int img_topbar_titile = 2131626794;
        public static final int img_voucher_i = 2131626793;
        public static final int info = 2131626328;
        public static final int invisible = 2131623998;
        public static final int isselected = 2131625568;
        public static final int item_0 = 2131624979;
        public static final int item_1 = 2131624980;
        public static final int item_touch_helper_previous_elevation = 2131623951;
        public static final int iv_cart_tip = 2131624362;
        public static final int iv_content = 2131626811;
        public static final int iv_good = 2131624709;
        public static final int iv_icon = 2131624858;
        public static final int iv_like = 2131624179;
        public static final int iv_logo = 2131626810;
        public static final int iv_pic = 2131624981;
        public static final int iv_pop_community_upgrade_close = 2131626593;
        public static final int iv_pop_community_upgrade_show = 2131626594;
        public static final int iv_right = 2131625710;
        public static final int iv_select_status_left = 2131624615;
        public static final int iv_select_status_right = 2131624619;
        public static final int iv_share_order_like = 2131625886;
        public static final int iv_zxing = 2131626814;
        public static final int lay = 2131624510;
        public static final int lay0 = 2131624104;
        public static final int lay1 = 2131624108;
        public static final int lay_empty = 2131624905;
        public static final int lay_img_message = 2131626589;
        public static final int lay_nomore = 2131624685;
        public static final int lay_root = 2131625338;
        public static final int lay_share_lables = 2131624966;
        public static final int lay_tips = 2131624166;
        public static final int layout_bottom_bar = 2131624119;
        public static final int layout_content = 2131624330;
        public static final int layout_footview = 2131624684;
        /**
         * leftBtn and left_btn are unrelated constants with different values, even though only case
         * and an underscore tell them apart. A layout declaring one is not found by a lookup on the
         * other.
         */
        public static final int leftBtn = 2131625654;
        /**
         * See leftBtn above. This value is lower by 1153 and belongs to a different id.
         */
        public static final int left_btn = 2131624501;
        public static final int left_layout = 2131625425;
        public static final int left_txt = 2131625426;
        public static final int line = 2131624165;
        public static final int line1 = 2131626324;
        public static final int line3 = 2131626327;
        public static final int list = 2131625493;
        public static final int listMode = 2131623972;
        public static final int list_item = 2131624024;
        public static final int ll_bottom = 2131626812;
        public static final int ll_content = 2131624725;
        public static final int ll_qr_container = 2131626813;
        public static final int ll_share_comment_stock_more = 2131625889;
        public static final int ll_share_order_pop_filter = 2131625963;
        public static final int ll_tip = 2131625708;
        public static final int ll_whole = 2131624243;
        public static final int loading_text = 2131625698;
        public static final int location = 2131625463;
        public static final int lv_share_content_comment = 2131625884;
        public static final int lv_share_content_stock = 2131625888;
        public static final int manage_group_avatar = 2131625571;
        public static final int manage_group_role = 2131625573;
        public static final int manage_group_title = 2131625572;
        public static final int media_actions = 2131626322;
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
        public static final int no_disturb_view = 2131625556;
        public static final int none = 2131623977;
        public static final int normal = 2131623973;
        public static final int notification_big_picture = 2131626601;
        public static final int order_content = 2131625688;
        public static final int order_detail = 2131625628;
        public static final int paid_btn = 2131625690;
        public static final int pannel_container = 2131625451;
        public static final int parentPanel = 2131624027;
        public static final int pick_photo_act_divide = 2131625492;
        public static final int pick_photo_btn = 2131625462;
        public static final int picker_decrement = 2131626330;
        public static final int picker_increment = 2131626332;
        public static final int picker_input = 2131626331;
        public static final int picture_image = 2131625582;
        public static final int picture_item = 2131625581;
        public static final int picture_select = 2131625583;
        public static final int popup_list = 2131625692;
        public static final int preview = 2131624461;
        public static final int preview_btn = 2131625694;
        public static final int price = 2131625560;
        public static final int progress_bar = 2131625250;
        public static final int progress_circular = 2131623959;
        public static final int progress_horizontal = 2131623960;
        public static final int progressbar = 2131624375;
        public static final int radio = 2131624040;
        public static final int rate_btn = 2131625691;
        public static final int rating_bar = 2131625615;
        public static final int ratingbar_1 = 2131626745;
        public static final int ratingbar_2 = 2131626746;
        public static final int ratingbar_3 = 2131626747;
        public static final int ratingbar_4 = 2131626748;
        public static final int record_voice_btn = 2131625458;
        public static final int refresh_button = 2131625699;
        public static final int refund = 2131625631;
        public static final int report_btn = 2131625697;
        public static final int resend_btn = 2131625696;
        /**
         * rightBtn and right_btn below are separate ids. This one is the larger value, higher by 1152.
         */
        public static final int rightBtn = 2131625655;
        /**
         * Not interchangeable with rightBtn. Both names exist, and each resolves only the view
         * declared with that exact name.
         */
        public static final int right_btn = 2131624503;
        public static final int right_layout = 2131625429;
        public static final int right_notify_image = 2131625432;
        public static final int right_txt = 2131625430;
        public static final int right_txt_notify_single = 2131625431;
        public static final int rl_right = 2131625709;
        public static final int rl_share_content_stock = 2131625871;
        /**
         * This is the highest value in the class, 2879 above action_bar_activity_content. It still has
         * the same upper 16 bits as every other field here.
         */
        public static final int rl_text = 2131626815;
        public static final int rl_user = 2131624965;
        public static final int rl_whole = 2131624306;
        public static final int role = 2131625564;
        public static final int root_scroll = 2131626806;
        public static final int rotateLeft = 2131625112;
        public static final int rotateRight = 2131625113;
        public static final int save = 2131625114;
        public static final int score_desc = 2131625617;
        public static final int score_str = 2131625616;
        public static final int screen = 2131624013;
        public static final int scrollView = 2131624032;
        public static final int search_badge = 2131624050;
        public static final int search_bar = 2131624049;
        public static final int search_button = 2131624051;
        public static final int search_close_btn = 2131624056;
        public static final int search_edit_frame = 2131624052;
        public static final int search_go_btn = 2131624058;
        public static final int search_mag_icon = 2131624053;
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
        public static final int submit_area = 2131624057;
        public static final int tabMode = 2131623974;
        /**
         * tag_first, tag_four, tag_position, tag_second and tag_third are plain id constants like the
         * rest. Each has its own value, and consecutive names happen to get consecutive values from
         * tag_first through tag_third, apart from the ordering by name.
         */
        public static final int tag_first = 2131623962;
        public static final int tag_four = 2131623963;
        public static final int tag_position = 2131623964;
        public static final int tag_second = 2131623965;
        public static final int tag_third = 2131623966;
        public static final int take_camera_btn = 2131625461;
        public static final int text = 2131624624;
        public static final int text0 = 2131626281;
        public static final int text2 = 2131626326;
        public static final int textSpacerNoButtons = 2131624033;
        public static final int text_sticker_image = 2131623967;
        public static final int text_sticker_lyt = 2131623968;
        public static final int time = 2131624657;
        public static final int time_diver = 2131625634;
        public static final int time_title = 2131625635;
        /**
         * title, icon, image and similar one-word names are shared across many layouts. A lookup with
         * these ids returns whichever matching view is found in the searched hierarchy, so the scope
         * of the search decides the result.
         */
        public static final int title = 2131624026;
        public static final int titleContainer = 2131625645;
        public static final int title_body = 2131625427;
        public static final int title_goods = 2131625480;
        public static final int title_goods_icon = 2131625482;
        public static final int title_goods_text = 2131625481;
        public static final int title_picture = 2131625483;
        public static final int title_picture_icon = 2131625485;
        public static final int title_picture_text = 2131625484;
        public static final int title_template = 2131624029;
        public static final int to_shop = 2131625687;
        public static final int top = 2131624011;
        public static final int topPanel = 2131624028;
        public static final int top_tip = 2131625445;
        public static final int topbar = 2131624061;
        public static final int triangle = 2131624008;
        public static final int tv_0 = 2131624131;
        public static final int tv_1 = 2131624141;
        public static final int tv_comment = 2131624588;
        public static final int tv_comment_num = 2131624515;
        public static final int tv_content = 2131626706;
        public static final int tv_cs_tip = 2131625606;
        public static final int tv_cs_tiptitle = 2131625605;
        public static final int tv_cstransfer_tiptitle = 2131625607;
        public static final int tv_desc = 2131624278;
        public static final int tv_edit = 2131624552;
        public static final int tv_empty = 2131624907;
        public static final int tv_empty_click = 2131624910;
        public static final int tv_empty_small = 2131624908;
        public static final int tv_favour_0 = 2131624614;
        public static final int tv_favour_1 = 2131624618;
        public static final int tv_goods_price = 2131625674;
        public static final int tv_goods_title = 2131625673;
        public static final int tv_left = 2131624514;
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
        public static final int tv_pop_community_upgrade_tip = 2131626595;
        public static final int tv_price = 2131624123;
        public static final int tv_price_0 = 2131624573;
        public static final int tv_price_1 = 2131624575;
        public static final int tv_right2 = 2131626797;
        public static final int tv_search = 2131624252;
        public static final int tv_search_text = 2131624251;
        public static final int tv_select_group = 2131625442;
        public static final int tv_share = 2131624590;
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
        public static final int tv_time = 2131624631;
        public static final int tv_title = 2131624088;
        public static final int tv_topbar_titile = 2131626674;
        public static final int tv_user_name = 2131624556;
        public static final int twoBtnContainer = 2131625653;
        public static final int txt_order_tips = 2131624167;
        public static final int underline = 2131624009;
        public static final int unpaid_btn = 2131625689;
        public static final int up = 2131623969;
        public static final int useLogo = 2131623981;
        public static final int user_name = 2131625544;
        public static final int user_portrait = 2131625608;
        public static final int vertical = 2131623983;
        /**
         * viewGroup, viewPager, viewpage and viewpager each have a different value. Case and spelling
         * matter, so a lookup must use the exact name the layout declared.
         */
        public static final int viewGroup = 2131625497;
        /**
         * Differs from viewpager and viewpage by case or spelling. All three are separate constants.
         */
        public static final int viewPager = 2131625494;
        public static final int view_anchor = 2131624612;
        public static final int view_line = 2131626792;
        public static final int view_middle = 2131625913;
        public static final int view_top = 2131624647;
        /**
         * One letter short of viewpager, and a different id, lower by 1060.
         */
        public static final int viewpage = 2131624411;
        /**
         * Separate from viewPager and viewpage despite the near-identical name.
         */
        public static final int viewpager = 2131625471;
        public static final int visible = 2131623999;
        public static final int voice_btn = 2131625454;
        public static final int withText = 2131624004;
        public static final int wrap_content = 2131624007;

        /**
         * The class holds only static constants, so creating an instance gives nothing a caller needs.
         * The constructor exists to carry the class reference below. The object it builds has no
         * state.
         */
        public id() {
            // References the hotpatch marker class so this class is not preverified
            try {
                // The local is never read. The class literal is kept for the reference itself, which
                // is what the comment above depends on, so removing the line also removes that link.
                // Resolving the literal can throw an Error such as NoClassDefFoundError if the class
                // cannot be loaded. Catching Throwable rather than Exception lets construction finish
                // in that case instead of failing.
                Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Integer resource IDs with type byte 0x0A. member_count at 2131361792 is 0x7F0A0000, entry 0.
     * Values must match the packaged resource table.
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
          // references the hotpatch class so this class is not pre-verified
          try {
             // This is the same class-literal reference as in R.color. Catching Throwable keeps
             // construction from failing.
             Class<BreakPreverified> preverifyClass = BreakPreverified.class;
          } catch (Throwable ignored) {
          }

       }
    }

    /**
     * Android layout resource IDs for this module. Each ID is packed as 0xPPTTEEEE: a package byte, a
     * type byte and an entry index. For example, 2130968576 is 0x7F040000, which is package 0x7F, type
     * 0x04 and entry 0. Every value must equal the ID in the app's compiled resource table. A wrong
     * number inflates a different layout or makes the lookup throw Resources.NotFoundException.
     */
    public static final class layout {
        /**
         * A constant field like this is copied into each class that reads it when that class is
         * compiled. Changing the value here therefore does not reach callers already built against the
         * old number; they keep using the value they copied.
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
         * The numbers jump here, from 2130968600 to 2130968688, and at many later points. The IDs in
         * this class are not contiguous, so a new entry cannot be numbered by counting from its
         * neighbour. Take its value from the generated resource table instead.
         */
        public static final int activity_baidumap = 2130968688;
        /**
         * This field is declared without a value, and the static block below assigns it exactly once.
         * Java requires that of a blank static final: leaving out the assignment, or assigning twice,
         * fails compilation.
         */
        public static final int cell_buyer_shop_baby;
        public static final int cell_footview = 2130968764;
        public static final int cell_livedetail_brands_lables;
        public static final int cell_page_tipview;
        public static final int cell_page_tipview_new = 2130968820;
        public static final int cell_sharelist_collection_item;
        public static final int cell_sharelist_collection_unit = 2130968844;
        public static final int cell_tipview = 2130968867;
        public static final int cell_top_images;
        public static final int checkbox_sku = 2130968884;
        public static final int commom_back_btn = 2130968888;
        public static final int cropimage = 2130968889;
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
        public static final int image_details_flipper;
        public static final int item_share_content_stock;
        public static final int item_share_order_content;
        public static final int item_share_order_content_comment;
        public static final int item_share_order_user_info;
        public static final int item_tab_indicator = 2130969135;
        public static final int layer_collection_like;
        public static final int layer_find;
        public static final int layer_mine_fragment;
        public static final int layer_share_add;
        public static final int layer_share_focus;
        public static final int layer_share_like;
        public static final int like_view = 2130969158;
        public static final int list_tab_pop_view = 2130969159;
        public static final int main = 2130969162;
        public static final int newtoast = 2130969218;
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
        public static final int pop_community_upgrade;
        public static final int push_image_custom_notification = 2130969294;
        public static final int push_operations_custom_notification = 2130969295;
        public static final int push_system_custom_notification = 2130969296;
        public static final int select_dialog_item_material = 2130969305;
        public static final int select_dialog_multichoice_material = 2130969306;
        public static final int select_dialog_singlechoice_material = 2130969307;
        public static final int share_lables;
        public static final int support_simple_spinner_dropdown_item = 2130969315;
        public static final int view_autoscroll_banner = 2130969334;
        public static final int view_comment_send = 2130969340;
        public static final int view_delete_et = 2130969343;
        public static final int view_dialog = 2130969344;
        public static final int view_follow;
        public static final int view_photoview_flipper = 2130969356;
        public static final int view_progress = 2130969357;
        public static final int view_ratingbar_level;
        public static final int view_search_topbar = 2130969359;
        public static final int view_topbar = 2130969387;
        public static final int view_zx_shareorder;
        public static final int view_zxing2;

        // Assigned here rather than inline so these values are not compile-time constants
        static {
            // Because these fields are assigned here and not in their declarations, callers read them
            // from this class at run time instead of copying them. Replacing this class therefore
            // changes what every caller sees. They are not constant expressions, so they cannot be
            // used as switch case labels; callers must compare them with if/else.
            cell_buyer_shop_baby = 2130968734;
            cell_livedetail_brands_lables = 2130968793;
            cell_page_tipview = 2130968819;
            cell_sharelist_collection_item = 2130968843;
            cell_top_images = 2130968868;
            image_details_flipper = 2130969091;
            item_share_content_stock = 2130969120;
            item_share_order_content = 2130969125;
            item_share_order_content_comment = 2130969126;
            item_share_order_user_info = 2130969127;
            layer_collection_like = 2130969140;
            layer_find = 2130969141;
            layer_mine_fragment = 2130969142;
            layer_share_add = 2130969143;
            layer_share_focus = 2130969144;
            layer_share_like = 2130969145;
            pop_community_upgrade = 2130969290;
            share_lables = 2130969308;
            view_follow = 2130969347;
            view_ratingbar_level = 2130969358;
            view_zx_shareorder = 2130969391;
            view_zxing2 = 2130969392;
        }

        /**
         * The class holds only static fields, and reading them never runs this constructor. The
         * constructor's body matters only for the reference it contains.
         */
        public layout() {
            // Reference the hotpatch marker class so this class is not pre-verified
            try {
                // The local variable is never read. What counts is that this class's code names
                // BreakPreverified, and removing the line changes how verification treats the class.
                // The catch swallows any Throwable, including a failure to load BreakPreverified, so
                // construction never fails at this point.
                Class<BreakPreverified> preverifyMarker = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Mipmap resource IDs, type byte 0x03. For example, 2130903044 is 0x7F030004, entry 4.
     */
    public static final class mipmap {
        public static final int notification_app_icon = 2130903044;
        public static final int notification_app_icon_small = 2130903045;

        public mipmap() {
            // Reference the hotpatch marker class so this class is not pre-verified
            try {
                Class<BreakPreverified> preverifyMarker = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Raw resource IDs, type byte 0x06. For example, 2131099648 is 0x7F060000, entry 0. Files under
     * res/raw are packaged unprocessed and read as byte streams. Entries 4 and 5, among others, are
     * not listed here.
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
            // Reference the hotpatch marker class so this class is not pre-verified
            try {
                Class<BreakPreverified> preverifyMarker = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Maps each string resource name to its int id, as taken by calls such as Context.getString or
     * TextView.setText. The field name matches the resource name, and the value is the id the packaged
     * resource table holds for that string, so the two must change together. Every value here is a
     * compile-time constant, so javac copies it into each referencing class; editing a number only
     * reaches callers that are recompiled against this class.
     */
    public static final class string {
        /**
         * Ids follow the Android 0xPPTTEEEE layout: package byte, type byte, then a 16-bit entry
         * index. Here 2131165496 is 0x7F070138, which is package 0x7F, type 0x07 and entry 0x138
         * (312). Every field in this class keeps the same 0x7F07 prefix. Entries run up to 926, well
         * under the 16-bit limit of 65535, so no value spills into another type.
         */
        public static final int Making_sure_your_location = 2131165496;
        public static final int Network_error = 2131165497;
        /**
         * Fields are ordered by name, not by value. The abc_ ids sit near the bottom of the entry
         * range, for example 2131165185 is 0x7F070001, entry 1. Others, such as
         * abc_action_bar_home_description_format at entry 0x13A, sit much higher, so the next number
         * cannot be inferred from a neighbour's id.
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
        /**
         * The numbering has gaps. This field is entry 0x13D, and action_settings below it is 0x13F, so
         * a free-looking number may already belong to a string that has no field here. Two fields must
         * never share a value, since a lookup returns a single string per id.
         */
        public static final int abc_toolbar_collapse_description = 2131165501;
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
        public static final int no_contact = 2131165844;
        public static final int no_sdcard = 2131165464;
        public static final int no_storage_card = 2131165846;
        public static final int no_such_app_for_now = 2131165847;
        public static final int not_enough_space = 2131165848;
        public static final int notfound_audio_file = 2131165465;
        public static final int other_goods_detail_title = 2131165466;
        public static final int parameter_Illegal = 2131165857;
        public static final int photo_format_not_support = 2131165972;
        public static final int please_check = 2131165982;
        public static final int preparing_card = 2131165984;
        public static final int preview = 2131165467;
        public static final int release_to_send_voice = 2131165468;
        public static final int report = 2131165469;
        public static final int resend = 2131165470;
        public static final int rotate = 2131166001;
        public static final int save = 2131166003;
        public static final int saving_image = 2131166004;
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
        public static final int sticker_picker_last_used_category = 2131166062;
        public static final int take_camera_btn_text = 2131165488;
        public static final int take_photo_btn_text = 2131165489;
        public static final int timeout_operator = 2131165490;
        public static final int tip_for_voice_forward = 2131165491;
        public static final int tips_net_offline = 2131166071;
        public static final int tips_net_out = 2131166072;
        public static final int tips_parse_error = 2131166074;
        public static final int token_err = 2131166085;
        public static final int tslogin_status_error = 2131166086;
        public static final int tv_community_add_point = 2131166087;
        public static final int tv_community_upgrade = 2131166088;
        public static final int tv_message_title_right = 2131166090;
        /**
         * This is the highest id in the class: 2131166110 is 0x7F07039E, entry 926.
         */
        public static final int weibo_not_support = 2131166110;
        /**
         * 2131165495 is entry 0x137, the entry directly before Making_sure_your_location at 0x138,
         * even though the two names sit at opposite ends of the list.
         */
        public static final int write_audio_file_failed = 2131165495;

        /**
         * The class holds only static constants, so callers read ids without creating an instance. The
         * constructor exists only to carry the class reference below.
         */
        public string() {
            // Refers to the hotpatch marker class so this class is not pre-verified
            try {
                // Evaluating the class literal makes the runtime resolve BreakPreverified when this
                // constructor runs. If that class cannot be loaded, resolution throws an Error such as
                // NoClassDefFoundError. The surrounding catch of Throwable swallows it, so
                // constructing R$string still succeeds. The local variable is never read; the
                // reference itself is what matters, so removing the line removes the dependency on
                // BreakPreverified.
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {}
        }
    }
}
