package com.jalvatro.module.im;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Style resource IDs for this module, one public static int per style, each read as R$style.Name.
 * Every value has the Android resource ID layout 0xPPTTEEEE: package byte, type byte, entry index.
 * All of them fall in 0x7F0B0000 to 0x7F0B01B4, so package 0x7F, type 0x0B, entries 0 to 436.
 */
public final class R$style {
    
    /**
     * Worked number: 2131427447 is 0x7F0B0077, entry 0x77 = 119, because 2131427447 - 2131427328 =
     * 119. A field with a literal initializer like this one is a compile-time constant, so javac
     * copies the number into every class that reads it. Changing the value here does nothing for
     * callers until they are recompiled too.
     */
    public static final int AddGroupSettingTipsStyle = 2131427447; // @style/AddGroupSettingTipsStyle
    public static final int AlertDialog_AppCompat = 2131427448; // @style/AlertDialog.AppCompat
    public static final int AlertDialog_AppCompat_Light = 2131427449; // @style/AlertDialog.AppCompat.Light
    /**
     * Blank final, assigned only in the static block below. It is not a constant expression, so
     * readers load it at run time and get the value this class holds when it is initialized. For
     * the same reason it cannot serve as a switch case label or an annotation value.
     */
    public static final int AnimBottom; // @style/AnimBottom
    public static final int AnimSpeeker = 2131427451; // @style/AnimSpeeker
    public static final int Animation_AppCompat_Dialog = 2131427452; // @style/Animation.AppCompat.Dialog
    public static final int Animation_AppCompat_DropDownUp = 2131427453; // @style/Animation.AppCompat.DropDownUp
    public static final int AppBaseTheme = 2131427454; // @style/AppBaseTheme
    public static final int AppTheme = 2131427455; // @style/AppTheme
    public static final int Base_AlertDialog_AppCompat = 2131427456; // @style/Base.AlertDialog.AppCompat
    public static final int Base_AlertDialog_AppCompat_Light = 2131427457; // @style/Base.AlertDialog.AppCompat.Light
    public static final int Base_Animation_AppCompat_Dialog = 2131427458; // @style/Base.Animation.AppCompat.Dialog
    public static final int Base_Animation_AppCompat_DropDownUp = 2131427459; // @style/Base.Animation.AppCompat.DropDownUp
    /**
     * Fields are listed by field name, and '_' (0x5F) sorts after letters, so
     * "...TitleBackground..." comes before "...Title_AppCompat". The values run the other way
     * here, 461 after 460. Order in this file says nothing about numeric order.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2131427461; // @style/Base.DialogWindowTitleBackground.AppCompat
    public static final int Base_DialogWindowTitle_AppCompat = 2131427460; // @style/Base.DialogWindowTitle.AppCompat
    /**
     * Values are not monotonic down the list: this one, ...378, follows ...459 to ...461. Code
     * must not assume neighbouring fields hold neighbouring IDs or compute one ID from another.
     */
    public static final int Base_TextAppearance_AppCompat = 2131427378; // @style/Base.TextAppearance.AppCompat
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131427379; // @style/Base.TextAppearance.AppCompat.Body1
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131427380; // @style/Base.TextAppearance.AppCompat.Body2
    public static final int Base_TextAppearance_AppCompat_Button = 2131427352; // @style/Base.TextAppearance.AppCompat.Button
    public static final int Base_TextAppearance_AppCompat_Caption = 2131427381; // @style/Base.TextAppearance.AppCompat.Caption
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131427382; // @style/Base.TextAppearance.AppCompat.Display1
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131427383; // @style/Base.TextAppearance.AppCompat.Display2
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131427384; // @style/Base.TextAppearance.AppCompat.Display3
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131427385; // @style/Base.TextAppearance.AppCompat.Display4
    public static final int Base_TextAppearance_AppCompat_Headline = 2131427386; // @style/Base.TextAppearance.AppCompat.Headline
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131427331; // @style/Base.TextAppearance.AppCompat.Inverse
    public static final int Base_TextAppearance_AppCompat_Large = 2131427387; // @style/Base.TextAppearance.AppCompat.Large
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131427332; // @style/Base.TextAppearance.AppCompat.Large.Inverse
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131427388; // @style/Base.TextAppearance.AppCompat.Light.Widget.PopupMenu.Large
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131427389; // @style/Base.TextAppearance.AppCompat.Light.Widget.PopupMenu.Small
    public static final int Base_TextAppearance_AppCompat_Medium = 2131427390; // @style/Base.TextAppearance.AppCompat.Medium
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131427333; // @style/Base.TextAppearance.AppCompat.Medium.Inverse
    public static final int Base_TextAppearance_AppCompat_Menu = 2131427391; // @style/Base.TextAppearance.AppCompat.Menu
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131427462; // @style/Base.TextAppearance.AppCompat.SearchResult
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131427392; // @style/Base.TextAppearance.AppCompat.SearchResult.Subtitle
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131427393; // @style/Base.TextAppearance.AppCompat.SearchResult.Title
    public static final int Base_TextAppearance_AppCompat_Small = 2131427394; // @style/Base.TextAppearance.AppCompat.Small
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131427334; // @style/Base.TextAppearance.AppCompat.Small.Inverse
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131427395; // @style/Base.TextAppearance.AppCompat.Subhead
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131427335; // @style/Base.TextAppearance.AppCompat.Subhead.Inverse
    public static final int Base_TextAppearance_AppCompat_Title = 2131427396; // @style/Base.TextAppearance.AppCompat.Title
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131427336; // @style/Base.TextAppearance.AppCompat.Title.Inverse
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131427397; // @style/Base.TextAppearance.AppCompat.Widget.ActionBar.Menu
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131427398; // @style/Base.TextAppearance.AppCompat.Widget.ActionBar.Subtitle
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131427399; // @style/Base.TextAppearance.AppCompat.Widget.ActionBar.Subtitle.Inverse
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131427400; // @style/Base.TextAppearance.AppCompat.Widget.ActionBar.Title
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131427401; // @style/Base.TextAppearance.AppCompat.Widget.ActionBar.Title.Inverse
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131427402; // @style/Base.TextAppearance.AppCompat.Widget.ActionMode.Subtitle
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131427403; // @style/Base.TextAppearance.AppCompat.Widget.ActionMode.Title
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131427463; // @style/Base.TextAppearance.AppCompat.Widget.DropDownItem
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131427404; // @style/Base.TextAppearance.AppCompat.Widget.PopupMenu.Large
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131427405; // @style/Base.TextAppearance.AppCompat.Widget.PopupMenu.Small
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131427406; // @style/Base.TextAppearance.AppCompat.Widget.Switch
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131427407; // @style/Base.TextAppearance.AppCompat.Widget.TextView.SpinnerItem
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131427464; // @style/Base.TextAppearance.Widget.AppCompat.ExpandedMenu.Item
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131427408; // @style/Base.TextAppearance.Widget.AppCompat.Toolbar.Subtitle
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131427409; // @style/Base.TextAppearance.Widget.AppCompat.Toolbar.Title
    public static final int Base_ThemeOverlay_AppCompat = 2131427473; // @style/Base.ThemeOverlay.AppCompat
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131427474; // @style/Base.ThemeOverlay.AppCompat.ActionBar
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131427475; // @style/Base.ThemeOverlay.AppCompat.Dark
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131427476; // @style/Base.ThemeOverlay.AppCompat.Dark.ActionBar
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131427477; // @style/Base.ThemeOverlay.AppCompat.Light
    public static final int Base_Theme_AppCompat = 2131427410; // @style/Base.Theme.AppCompat
    public static final int Base_Theme_AppCompat_CompactMenu = 2131427465; // @style/Base.Theme.AppCompat.CompactMenu
    public static final int Base_Theme_AppCompat_Dialog = 2131427337; // @style/Base.Theme.AppCompat.Dialog
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131427329; // @style/Base.Theme.AppCompat.DialogWhenLarge
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2131427466; // @style/Base.Theme.AppCompat.Dialog.Alert
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131427467; // @style/Base.Theme.AppCompat.Dialog.FixedSize
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131427468; // @style/Base.Theme.AppCompat.Dialog.MinWidth
    public static final int Base_Theme_AppCompat_Light = 2131427411; // @style/Base.Theme.AppCompat.Light
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131427469; // @style/Base.Theme.AppCompat.Light.DarkActionBar
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131427338; // @style/Base.Theme.AppCompat.Light.Dialog
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131427330; // @style/Base.Theme.AppCompat.Light.DialogWhenLarge
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131427470; // @style/Base.Theme.AppCompat.Light.Dialog.Alert
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131427471; // @style/Base.Theme.AppCompat.Light.Dialog.FixedSize
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131427472; // @style/Base.Theme.AppCompat.Light.Dialog.MinWidth
    public static final int Base_V11_Theme_AppCompat_Dialog = 2131427339; // @style/Base.V11.Theme.AppCompat.Dialog
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131427340; // @style/Base.V11.Theme.AppCompat.Light.Dialog
    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2131427348; // @style/Base.V12.Widget.AppCompat.AutoCompleteTextView
    public static final int Base_V12_Widget_AppCompat_EditText = 2131427349; // @style/Base.V12.Widget.AppCompat.EditText
    public static final int Base_V21_Theme_AppCompat = 2131427412; // @style/Base.V21.Theme.AppCompat
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131427413; // @style/Base.V21.Theme.AppCompat.Dialog
    public static final int Base_V21_Theme_AppCompat_Light = 2131427414; // @style/Base.V21.Theme.AppCompat.Light
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131427415; // @style/Base.V21.Theme.AppCompat.Light.Dialog
    public static final int Base_V7_Theme_AppCompat = 2131427478; // @style/Base.V7.Theme.AppCompat
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131427479; // @style/Base.V7.Theme.AppCompat.Dialog
    public static final int Base_V7_Theme_AppCompat_Light = 2131427480; // @style/Base.V7.Theme.AppCompat.Light
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131427481; // @style/Base.V7.Theme.AppCompat.Light.Dialog
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131427482; // @style/Base.V7.Widget.AppCompat.AutoCompleteTextView
    public static final int Base_V7_Widget_AppCompat_EditText = 2131427483; // @style/Base.V7.Widget.AppCompat.EditText
    public static final int Base_Widget_AppCompat_ActionBar = 2131427484; // @style/Base.Widget.AppCompat.ActionBar
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131427485; // @style/Base.Widget.AppCompat.ActionBar.Solid
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131427486; // @style/Base.Widget.AppCompat.ActionBar.TabBar
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131427416; // @style/Base.Widget.AppCompat.ActionBar.TabText
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131427417; // @style/Base.Widget.AppCompat.ActionBar.TabView
    public static final int Base_Widget_AppCompat_ActionButton = 2131427418; // @style/Base.Widget.AppCompat.ActionButton
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131427419; // @style/Base.Widget.AppCompat.ActionButton.CloseMode
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131427420; // @style/Base.Widget.AppCompat.ActionButton.Overflow
    public static final int Base_Widget_AppCompat_ActionMode = 2131427487; // @style/Base.Widget.AppCompat.ActionMode
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131427488; // @style/Base.Widget.AppCompat.ActivityChooserView
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131427350; // @style/Base.Widget.AppCompat.AutoCompleteTextView
    public static final int Base_Widget_AppCompat_Button = 2131427421; // @style/Base.Widget.AppCompat.Button
    public static final int Base_Widget_AppCompat_ButtonBar = 2131427425; // @style/Base.Widget.AppCompat.ButtonBar
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131427490; // @style/Base.Widget.AppCompat.ButtonBar.AlertDialog
    public static final int Base_Widget_AppCompat_Button_Borderless = 2131427422; // @style/Base.Widget.AppCompat.Button.Borderless
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131427423; // @style/Base.Widget.AppCompat.Button.Borderless.Colored
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131427489; // @style/Base.Widget.AppCompat.Button.ButtonBar.AlertDialog
    public static final int Base_Widget_AppCompat_Button_Small = 2131427424; // @style/Base.Widget.AppCompat.Button.Small
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131427426; // @style/Base.Widget.AppCompat.CompoundButton.CheckBox
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131427427; // @style/Base.Widget.AppCompat.CompoundButton.RadioButton
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131427491; // @style/Base.Widget.AppCompat.CompoundButton.Switch
    /**
     * Lowest value in the class: 2131427328 = 0x7F0B0000, entry index 0.
     */
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131427328; // @style/Base.Widget.AppCompat.DrawerArrowToggle
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131427492; // @style/Base.Widget.AppCompat.DrawerArrowToggle.Common
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131427428; // @style/Base.Widget.AppCompat.DropDownItem.Spinner
    public static final int Base_Widget_AppCompat_EditText = 2131427351; // @style/Base.Widget.AppCompat.EditText
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131427493; // @style/Base.Widget.AppCompat.Light.ActionBar
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131427494; // @style/Base.Widget.AppCompat.Light.ActionBar.Solid
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131427495; // @style/Base.Widget.AppCompat.Light.ActionBar.TabBar
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131427429; // @style/Base.Widget.AppCompat.Light.ActionBar.TabText
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131427430; // @style/Base.Widget.AppCompat.Light.ActionBar.TabText.Inverse
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131427431; // @style/Base.Widget.AppCompat.Light.ActionBar.TabView
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131427432; // @style/Base.Widget.AppCompat.Light.PopupMenu
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131427433; // @style/Base.Widget.AppCompat.Light.PopupMenu.Overflow
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131427434; // @style/Base.Widget.AppCompat.ListPopupWindow
    public static final int Base_Widget_AppCompat_ListView = 2131427435; // @style/Base.Widget.AppCompat.ListView
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131427436; // @style/Base.Widget.AppCompat.ListView.DropDown
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131427437; // @style/Base.Widget.AppCompat.ListView.Menu
    public static final int Base_Widget_AppCompat_PopupMenu = 2131427438; // @style/Base.Widget.AppCompat.PopupMenu
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131427439; // @style/Base.Widget.AppCompat.PopupMenu.Overflow
    public static final int Base_Widget_AppCompat_PopupWindow = 2131427496; // @style/Base.Widget.AppCompat.PopupWindow
    public static final int Base_Widget_AppCompat_ProgressBar = 2131427341; // @style/Base.Widget.AppCompat.ProgressBar
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131427342; // @style/Base.Widget.AppCompat.ProgressBar.Horizontal
    public static final int Base_Widget_AppCompat_RatingBar = 2131427440; // @style/Base.Widget.AppCompat.RatingBar
    public static final int Base_Widget_AppCompat_SearchView = 2131427497; // @style/Base.Widget.AppCompat.SearchView
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131427498; // @style/Base.Widget.AppCompat.SearchView.ActionBar
    public static final int Base_Widget_AppCompat_Spinner = 2131427343; // @style/Base.Widget.AppCompat.Spinner
    public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 2131427441; // @style/Base.Widget.AppCompat.Spinner.DropDown.ActionBar
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131427442; // @style/Base.Widget.AppCompat.Spinner.Underlined
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131427443; // @style/Base.Widget.AppCompat.TextView.SpinnerItem
    public static final int Base_Widget_AppCompat_Toolbar = 2131427499; // @style/Base.Widget.AppCompat.Toolbar
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131427444; // @style/Base.Widget.AppCompat.Toolbar.Button.Navigation
    /**
     * Entries are not contiguous: 2131427501 lies between this field and the next, ...502, and no
     * field here holds it. Likewise 503 to 505 have no field before Dialog at 506. A missing
     * number between neighbours is expected.
     */
    public static final int CropButton = 2131427500; // @style/CropButton
    public static final int CustomTabPageIndicator_Text = 2131427502; // @style/CustomTabPageIndicator.Text
    public static final int Dialog = 2131427506; // @style/Dialog
    /**
     * Blank final, like AnimBottom. Its value comes only from the static block, so it is not
     * inlined and cannot be used where a constant expression is required.
     */
    public static final int IMBaseDialogStyle; // @style/IMBaseDialogStyle
    public static final int IMGroupShareEntryStyle = 2131427510; // @style/IMGroupShareEntryStyle
    public static final int IMTextViewStyle = 2131427511; // @style/IMTextViewStyle
    public static final int LoginFormContainer = 2131427513; // @style/LoginFormContainer
    public static final int MGDialogContainer = 2131427514; // @style/MGDialogContainer
    public static final int MGDialogMidContainer = 2131427515; // @style/MGDialogMidContainer
    /**
     * Blank final, set in the static block to 2131427516.
     */
    public static final int MGDialogTheme; // @style/MGDialogTheme
    public static final int MGDialogTitle = 2131427517; // @style/MGDialogTitle
    public static final int MGDialog_Anim; // @style/MGDialog_Anim
    public static final int MGDialog_BottomBtn = 2131427519; // @style/MGDialog_BottomBtn
    public static final int MGJToastStyleDefault = 2131427523; // @style/MGJToastStyleDefault
    public static final int MGJToastThemeDefault = 2131427524; // @style/MGJToastThemeDefault
    public static final int NewMessageTip = 2131427529; // @style/NewMessageTip
    public static final int NoTranslucentTheme = 2131427530; // @style/NoTranslucentTheme
    public static final int Platform_AppCompat = 2131427344; // @style/Platform.AppCompat
    public static final int Platform_AppCompat_Light = 2131427345; // @style/Platform.AppCompat.Light
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131427445; // @style/Platform.ThemeOverlay.AppCompat.Dark
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131427446; // @style/Platform.ThemeOverlay.AppCompat.Light
    public static final int Platform_V11_AppCompat = 2131427346; // @style/Platform.V11.AppCompat
    public static final int Platform_V11_AppCompat_Light = 2131427347; // @style/Platform.V11.AppCompat.Light
    public static final int Platform_V14_AppCompat = 2131427353; // @style/Platform.V14.AppCompat
    public static final int Platform_V14_AppCompat_Light = 2131427354; // @style/Platform.V14.AppCompat.Light
    /**
     * Blank final, set in the static block to 2131427549.
     */
    public static final int PopupMessageAnimation; // @style/PopupMessageAnimation
    public static final int Rightin = 2131427551; // @style/Rightin
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131427361; // @style/RtlOverlay.DialogWindowTitle.AppCompat
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131427362; // @style/RtlOverlay.Widget.AppCompat.ActionBar.TitleItem
    public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 2131427363; // @style/RtlOverlay.Widget.AppCompat.ActionButton.Overflow
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131427364; // @style/RtlOverlay.Widget.AppCompat.DialogTitle.Icon
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131427365; // @style/RtlOverlay.Widget.AppCompat.PopupMenuItem
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131427366; // @style/RtlOverlay.Widget.AppCompat.PopupMenuItem.InternalGroup
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131427367; // @style/RtlOverlay.Widget.AppCompat.PopupMenuItem.Text
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131427373; // @style/RtlOverlay.Widget.AppCompat.SearchView.MagIcon
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131427368; // @style/RtlOverlay.Widget.AppCompat.Search.DropDown
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131427369; // @style/RtlOverlay.Widget.AppCompat.Search.DropDown.Icon1
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131427370; // @style/RtlOverlay.Widget.AppCompat.Search.DropDown.Icon2
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131427371; // @style/RtlOverlay.Widget.AppCompat.Search.DropDown.Query
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131427372; // @style/RtlOverlay.Widget.AppCompat.Search.DropDown.Text
    public static final int RtlOverlay_Widget_AppCompat_Toolbar_Button_Navigation = 2131427374; // @style/RtlOverlay.Widget.AppCompat.Toolbar.Button.Navigation
    /**
     * Blank final, set in the static block to 2131427552.
     */
    public static final int SoundVolumeStyle; // @style/SoundVolumeStyle
    public static final int TextAppearance_AppCompat = 2131427561; // @style/TextAppearance.AppCompat
    public static final int TextAppearance_AppCompat_Body1 = 2131427562; // @style/TextAppearance.AppCompat.Body1
    public static final int TextAppearance_AppCompat_Body2 = 2131427563; // @style/TextAppearance.AppCompat.Body2
    public static final int TextAppearance_AppCompat_Button = 2131427564; // @style/TextAppearance.AppCompat.Button
    public static final int TextAppearance_AppCompat_Caption = 2131427565; // @style/TextAppearance.AppCompat.Caption
    public static final int TextAppearance_AppCompat_Display1 = 2131427566; // @style/TextAppearance.AppCompat.Display1
    public static final int TextAppearance_AppCompat_Display2 = 2131427567; // @style/TextAppearance.AppCompat.Display2
    public static final int TextAppearance_AppCompat_Display3 = 2131427568; // @style/TextAppearance.AppCompat.Display3
    public static final int TextAppearance_AppCompat_Display4 = 2131427569; // @style/TextAppearance.AppCompat.Display4
    public static final int TextAppearance_AppCompat_Headline = 2131427570; // @style/TextAppearance.AppCompat.Headline
    public static final int TextAppearance_AppCompat_Inverse = 2131427571; // @style/TextAppearance.AppCompat.Inverse
    public static final int TextAppearance_AppCompat_Large = 2131427572; // @style/TextAppearance.AppCompat.Large
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131427573; // @style/TextAppearance.AppCompat.Large.Inverse
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131427574; // @style/TextAppearance.AppCompat.Light.SearchResult.Subtitle
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131427575; // @style/TextAppearance.AppCompat.Light.SearchResult.Title
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131427576; // @style/TextAppearance.AppCompat.Light.Widget.PopupMenu.Large
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131427577; // @style/TextAppearance.AppCompat.Light.Widget.PopupMenu.Small
    public static final int TextAppearance_AppCompat_Medium = 2131427578; // @style/TextAppearance.AppCompat.Medium
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131427579; // @style/TextAppearance.AppCompat.Medium.Inverse
    public static final int TextAppearance_AppCompat_Menu = 2131427580; // @style/TextAppearance.AppCompat.Menu
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131427581; // @style/TextAppearance.AppCompat.SearchResult.Subtitle
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131427582; // @style/TextAppearance.AppCompat.SearchResult.Title
    public static final int TextAppearance_AppCompat_Small = 2131427583; // @style/TextAppearance.AppCompat.Small
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131427584; // @style/TextAppearance.AppCompat.Small.Inverse
    public static final int TextAppearance_AppCompat_Subhead = 2131427585; // @style/TextAppearance.AppCompat.Subhead
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131427586; // @style/TextAppearance.AppCompat.Subhead.Inverse
    public static final int TextAppearance_AppCompat_Title = 2131427587; // @style/TextAppearance.AppCompat.Title
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131427588; // @style/TextAppearance.AppCompat.Title.Inverse
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131427589; // @style/TextAppearance.AppCompat.Widget.ActionBar.Menu
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131427590; // @style/TextAppearance.AppCompat.Widget.ActionBar.Subtitle
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131427591; // @style/TextAppearance.AppCompat.Widget.ActionBar.Subtitle.Inverse
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131427592; // @style/TextAppearance.AppCompat.Widget.ActionBar.Title
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131427593; // @style/TextAppearance.AppCompat.Widget.ActionBar.Title.Inverse
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131427594; // @style/TextAppearance.AppCompat.Widget.ActionMode.Subtitle
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131427595; // @style/TextAppearance.AppCompat.Widget.ActionMode.Subtitle.Inverse
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131427596; // @style/TextAppearance.AppCompat.Widget.ActionMode.Title
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131427597; // @style/TextAppearance.AppCompat.Widget.ActionMode.Title.Inverse
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131427598; // @style/TextAppearance.AppCompat.Widget.DropDownItem
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131427599; // @style/TextAppearance.AppCompat.Widget.PopupMenu.Large
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131427600; // @style/TextAppearance.AppCompat.Widget.PopupMenu.Small
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131427601; // @style/TextAppearance.AppCompat.Widget.Switch
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131427602; // @style/TextAppearance.AppCompat.Widget.TextView.SpinnerItem
    public static final int TextAppearance_StatusBar_EventContent = 2131427355; // @style/TextAppearance.StatusBar.EventContent
    public static final int TextAppearance_StatusBar_EventContent_Info = 2131427356; // @style/TextAppearance.StatusBar.EventContent.Info
    public static final int TextAppearance_StatusBar_EventContent_Line2 = 2131427357; // @style/TextAppearance.StatusBar.EventContent.Line2
    public static final int TextAppearance_StatusBar_EventContent_Time = 2131427358; // @style/TextAppearance.StatusBar.EventContent.Time
    public static final int TextAppearance_StatusBar_EventContent_Title = 2131427359; // @style/TextAppearance.StatusBar.EventContent.Title
    public static final int TextAppearance_TabPageIndicator = 2131427603; // @style/TextAppearance.TabPageIndicator
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131427604; // @style/TextAppearance.Widget.AppCompat.ExpandedMenu.Item
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131427605; // @style/TextAppearance.Widget.AppCompat.Toolbar.Subtitle
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131427606; // @style/TextAppearance.Widget.AppCompat.Toolbar.Title
    public static final int Theme_AppCompat = 2131427607; // @style/Theme.AppCompat
    public static final int Theme_AppCompat_CompactMenu = 2131427608; // @style/Theme.AppCompat.CompactMenu
    public static final int Theme_AppCompat_Dialog = 2131427609; // @style/Theme.AppCompat.Dialog
    /**
     * Listed before Dialog_Alert and Dialog_MinWidth because 'W' (0x57) sorts before '_' (0x5F) in
     * field names. Its value, ...612, is higher than theirs, ...610 and ...611. That matches the
     * dotted names, where '.' (0x2E) sorts before 'W'.
     */
    public static final int Theme_AppCompat_DialogWhenLarge = 2131427612; // @style/Theme.AppCompat.DialogWhenLarge
    public static final int Theme_AppCompat_Dialog_Alert = 2131427610; // @style/Theme.AppCompat.Dialog.Alert
    public static final int Theme_AppCompat_Dialog_MinWidth = 2131427611; // @style/Theme.AppCompat.Dialog.MinWidth
    public static final int Theme_AppCompat_Light = 2131427613; // @style/Theme.AppCompat.Light
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131427614; // @style/Theme.AppCompat.Light.DarkActionBar
    public static final int Theme_AppCompat_Light_Dialog = 2131427615; // @style/Theme.AppCompat.Light.Dialog
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131427618; // @style/Theme.AppCompat.Light.DialogWhenLarge
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2131427616; // @style/Theme.AppCompat.Light.Dialog.Alert
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131427617; // @style/Theme.AppCompat.Light.Dialog.MinWidth
    public static final int Theme_AppCompat_Light_NoActionBar = 2131427619; // @style/Theme.AppCompat.Light.NoActionBar
    public static final int Theme_AppCompat_NoActionBar = 2131427620; // @style/Theme.AppCompat.NoActionBar
    public static final int Theme_PageIndicatorDefaults = 2131427623; // @style/Theme.PageIndicatorDefaults
    public static final int Theme_Rightin = 2131427624; // @style/Theme.Rightin
    public static final int Theme_Ts_ProgressDialog = 2131427625; // @style/Theme.Ts.ProgressDialog
    public static final int ThemeOverlay_AppCompat = 2131427626; // @style/ThemeOverlay.AppCompat
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131427627; // @style/ThemeOverlay.AppCompat.ActionBar
    public static final int ThemeOverlay_AppCompat_Dark = 2131427628; // @style/ThemeOverlay.AppCompat.Dark
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131427629; // @style/ThemeOverlay.AppCompat.Dark.ActionBar
    public static final int ThemeOverlay_AppCompat_Light = 2131427630; // @style/ThemeOverlay.AppCompat.Light
    /**
     * Blank final, set in the static block to 2131427633.
     */
    public static final int TransparentDialog; // @style/TransparentDialog
    public static final int Widget = 2131427634; // @style/Widget
    public static final int Widget_AppCompat_ActionBar = 2131427635; // @style/Widget.AppCompat.ActionBar
    public static final int Widget_AppCompat_ActionBar_Solid = 2131427636; // @style/Widget.AppCompat.ActionBar.Solid
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131427637; // @style/Widget.AppCompat.ActionBar.TabBar
    public static final int Widget_AppCompat_ActionBar_TabText = 2131427638; // @style/Widget.AppCompat.ActionBar.TabText
    public static final int Widget_AppCompat_ActionBar_TabView = 2131427639; // @style/Widget.AppCompat.ActionBar.TabView
    public static final int Widget_AppCompat_ActionButton = 2131427640; // @style/Widget.AppCompat.ActionButton
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131427641; // @style/Widget.AppCompat.ActionButton.CloseMode
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131427642; // @style/Widget.AppCompat.ActionButton.Overflow
    public static final int Widget_AppCompat_ActionMode = 2131427643; // @style/Widget.AppCompat.ActionMode
    public static final int Widget_AppCompat_ActivityChooserView = 2131427644; // @style/Widget.AppCompat.ActivityChooserView
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131427645; // @style/Widget.AppCompat.AutoCompleteTextView
    public static final int Widget_AppCompat_Button = 2131427646; // @style/Widget.AppCompat.Button
    public static final int Widget_AppCompat_ButtonBar = 2131427651; // @style/Widget.AppCompat.ButtonBar
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131427652; // @style/Widget.AppCompat.ButtonBar.AlertDialog
    public static final int Widget_AppCompat_Button_Borderless = 2131427647; // @style/Widget.AppCompat.Button.Borderless
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2131427648; // @style/Widget.AppCompat.Button.Borderless.Colored
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131427649; // @style/Widget.AppCompat.Button.ButtonBar.AlertDialog
    public static final int Widget_AppCompat_Button_Small = 2131427650; // @style/Widget.AppCompat.Button.Small
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131427653; // @style/Widget.AppCompat.CompoundButton.CheckBox
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131427654; // @style/Widget.AppCompat.CompoundButton.RadioButton
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131427655; // @style/Widget.AppCompat.CompoundButton.Switch
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131427656; // @style/Widget.AppCompat.DrawerArrowToggle
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131427657; // @style/Widget.AppCompat.DropDownItem.Spinner
    public static final int Widget_AppCompat_EditText = 2131427658; // @style/Widget.AppCompat.EditText
    public static final int Widget_AppCompat_Light_ActionBar = 2131427659; // @style/Widget.AppCompat.Light.ActionBar
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131427660; // @style/Widget.AppCompat.Light.ActionBar.Solid
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131427661; // @style/Widget.AppCompat.Light.ActionBar.Solid.Inverse
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131427662; // @style/Widget.AppCompat.Light.ActionBar.TabBar
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131427663; // @style/Widget.AppCompat.Light.ActionBar.TabBar.Inverse
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131427664; // @style/Widget.AppCompat.Light.ActionBar.TabText
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131427665; // @style/Widget.AppCompat.Light.ActionBar.TabText.Inverse
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131427666; // @style/Widget.AppCompat.Light.ActionBar.TabView
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131427667; // @style/Widget.AppCompat.Light.ActionBar.TabView.Inverse
    public static final int Widget_AppCompat_Light_ActionButton = 2131427668; // @style/Widget.AppCompat.Light.ActionButton
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131427669; // @style/Widget.AppCompat.Light.ActionButton.CloseMode
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131427670; // @style/Widget.AppCompat.Light.ActionButton.Overflow
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131427671; // @style/Widget.AppCompat.Light.ActionMode.Inverse
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131427672; // @style/Widget.AppCompat.Light.ActivityChooserView
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131427673; // @style/Widget.AppCompat.Light.AutoCompleteTextView
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131427674; // @style/Widget.AppCompat.Light.DropDownItem.Spinner
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131427675; // @style/Widget.AppCompat.Light.ListPopupWindow
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131427676; // @style/Widget.AppCompat.Light.ListView.DropDown
    public static final int Widget_AppCompat_Light_PopupMenu = 2131427677; // @style/Widget.AppCompat.Light.PopupMenu
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131427678; // @style/Widget.AppCompat.Light.PopupMenu.Overflow
    public static final int Widget_AppCompat_Light_SearchView = 2131427679; // @style/Widget.AppCompat.Light.SearchView
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131427680; // @style/Widget.AppCompat.Light.Spinner.DropDown.ActionBar
    public static final int Widget_AppCompat_ListPopupWindow = 2131427681; // @style/Widget.AppCompat.ListPopupWindow
    public static final int Widget_AppCompat_ListView = 2131427682; // @style/Widget.AppCompat.ListView
    public static final int Widget_AppCompat_ListView_DropDown = 2131427683; // @style/Widget.AppCompat.ListView.DropDown
    public static final int Widget_AppCompat_ListView_Menu = 2131427684; // @style/Widget.AppCompat.ListView.Menu
    public static final int Widget_AppCompat_PopupMenu = 2131427685; // @style/Widget.AppCompat.PopupMenu
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131427686; // @style/Widget.AppCompat.PopupMenu.Overflow
    public static final int Widget_AppCompat_PopupWindow = 2131427687; // @style/Widget.AppCompat.PopupWindow
    public static final int Widget_AppCompat_ProgressBar = 2131427688; // @style/Widget.AppCompat.ProgressBar
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131427689; // @style/Widget.AppCompat.ProgressBar.Horizontal
    public static final int Widget_AppCompat_RatingBar = 2131427690; // @style/Widget.AppCompat.RatingBar
    public static final int Widget_AppCompat_SearchView = 2131427691; // @style/Widget.AppCompat.SearchView
    public static final int Widget_AppCompat_SearchView_ActionBar = 2131427692; // @style/Widget.AppCompat.SearchView.ActionBar
    public static final int Widget_AppCompat_Spinner = 2131427693; // @style/Widget.AppCompat.Spinner
    public static final int Widget_AppCompat_Spinner_DropDown = 2131427694; // @style/Widget.AppCompat.Spinner.DropDown
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131427695; // @style/Widget.AppCompat.Spinner.DropDown.ActionBar
    public static final int Widget_AppCompat_Spinner_Underlined = 2131427696; // @style/Widget.AppCompat.Spinner.Underlined
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2131427697; // @style/Widget.AppCompat.TextView.SpinnerItem
    public static final int Widget_AppCompat_Toolbar = 2131427698; // @style/Widget.AppCompat.Toolbar
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131427699; // @style/Widget.AppCompat.Toolbar.Button.Navigation
    public static final int Widget_IconPageIndicator = 2131427700; // @style/Widget.IconPageIndicator
    public static final int Widget_TabPageIndicator = 2131427701; // @style/Widget.TabPageIndicator
    /**
     * The lower-case names from here on sort after all upper-case ones, since upper-case ASCII
     * letters come first. They are still in the same 0x7F0B type range.
     */
    public static final int chat_content_date_style2 = 2131427705; // @style/chat_content_date_style2
    public static final int chat_text_name_style2 = 2131427708; // @style/chat_text_name_style2
    public static final int contact_menu_animstyle = 2131427711; // @style/contact_menu_animstyle
    public static final int drop_down_list_footer_font_style = 2131427722; // @style/drop_down_list_footer_font_style
    public static final int drop_down_list_footer_progress_bar_style = 2131427723; // @style/drop_down_list_footer_progress_bar_style
    public static final int drop_down_list_header_font_style = 2131427724; // @style/drop_down_list_header_font_style
    public static final int drop_down_list_header_progress_bar_style = 2131427725; // @style/drop_down_list_header_progress_bar_style
    public static final int drop_down_list_header_second_font_style = 2131427726; // @style/drop_down_list_header_second_font_style
    public static final int evaluationRatingBar = 2131427727; // @style/evaluationRatingBar
    /**
     * Blank final, set in the static block to 2131427728. imDialogText and its variants that
     * follow are ordinary inlined constants.
     */
    public static final int imDialog; // @style/imDialog
    public static final int imDialogText = 2131427729; // @style/imDialogText
    public static final int imDialogText_SubTitle = 2131427730; // @style/imDialogText_SubTitle
    public static final int imDialogText_Title = 2131427731; // @style/imDialogText_Title
    public static final int notificationText = 2131427745; // @style/notificationText
    public static final int notificationTitle = 2131427746; // @style/notificationTitle
    public static final int style_popup_animation = 2131427755; // @style/style_popup_animation
    public static final int textLargeStyle = 2131427756; // @style/textLargeStyle
    public static final int textLargeXStyle = 2131427757; // @style/textLargeXStyle
    public static final int textNormalStyle = 2131427758; // @style/textNormalStyle
    public static final int textSmallStyle = 2131427759; // @style/textSmallStyle
    public static final int textSuperXLargeStyle = 2131427760; // @style/textSuperXLargeStyle
    public static final int textSuperXXLargeStyle = 2131427761; // @style/textSuperXXLargeStyle
    public static final int textXLargeStyle = 2131427762; // @style/textXLargeStyle
    public static final int textXSmallStyle = 2131427763; // @style/textXSmallStyle
    /**
     * Highest value in the class: 2131427764 = 0x7F0B01B4, entry 436.
     */
    public static final int textXXLargeStyle = 2131427764; // @style/textXXLargeStyle

    // Assigned at class initialization rather than as compile-time constants, so they are not inlined.
    static {
        // Each of the eight blank finals must be assigned exactly once, here. Dropping or
        // repeating a line is a compile error. The assignments do not depend on each other, so
        // their order does not matter. Until this block has run, during class initialization, the
        // fields read as 0; any code reached from a static initializer cycle could observe that.
        AnimBottom = 2131427450;
        IMBaseDialogStyle = 2131427509;
        MGDialogTheme = 2131427516;
        MGDialog_Anim = 2131427518;
        PopupMessageAnimation = 2131427549;
        SoundVolumeStyle = 2131427552;
        TransparentDialog = 2131427633;
        imDialog = 2131427728;
    }

    /**
     * All members are static, so an instance carries no state. Constructing one is never needed to
     * read the IDs.
     */
    public R$style() {
        // Referencing the hotpatch marker class keeps this class from being pre-verified.
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

}
