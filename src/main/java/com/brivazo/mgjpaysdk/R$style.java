package com.brivazo.mgjpaysdk;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Holds the style resource ids, under the same inlining rule as the string ids: callers keep their
 * own copy of each number, so a value change only takes effect once those callers are recompiled.
 * For example, 2131427360 is 0x7f0b0020, which means package 0x7f, type 0x0b and entry 32.
 */
public final class R$style
{
    public static final int DropdownPopupWindow = 2131427360;
    public static final int MGJPFAppTheme = 2131427520;
    public static final int MGJPF_tv_btn = 2131427521;
    public static final int MGJPF_tv_btn_PFCaptcha = 2131427522;
    public static final int MGJToastStyleDefault = 2131427523;
    public static final int MGJToastThemeDefault = 2131427524;
    public static final int PFDialog = 2131427531;
    public static final int PFDialogText = 2131427532;
    public static final int PFDialogText_Btn = 2131427533;
    public static final int PFDialogText_Btn_LEFT_CANCEL = 2131427534;
    public static final int PFDialogText_Btn_RIGHT_OK = 2131427535;
    public static final int PFDialogText_Msg = 2131427536;
    public static final int PFDialogText_Title = 2131427537;
    public static final int PFInputPwdActStyle = 2131427538;
    public static final int PFInputPwdKeyboardBtn = 2131427539;
    public static final int PFRowTextView = 2131427540;
    public static final int PFRowTextView_PFRowLeftTextView = 2131427541;
    public static final int PFRowTextView_PFRowRightEditText = 2131427542;
    public static final int PFRowTextView_PFRowRightEditText_InputCaptcha = 2131427543;
    public static final int PFRowTextView_PayCaptchaLeftTextView = 2131427544;
    public static final int PFRowTextView_PayCaptchaRightTextView = 2131427545;
    public static final int PFRowTextView_sms_verify_info_item = 2131427546;
    public static final int PayLiyifengDialog = 2131427547;
    public static final int ProgressBar_Horizontal = 2131427550;
    /**
     * Here SelectActionMenuShare is entry 0x2f, while the line before it is entry 0xde. Ids follow
     * neither the listed order nor name prefixes.
     */
    public static final int SelectActionMenuShare = 2131427375;
    public static final int SelectActionMenuWebSearch = 2131427376;
    public static final int SelectPopupDialog = 2131427377;
    public static final int mgjpf_basesdk_hdivider = 2131427737;
    public static final int mgjpf_basesdk_vdivider = 2131427738;
    public static final int mgjpf_paysdk_hdivider = 2131427739;
    public static final int notificationText = 2131427745;
    public static final int notificationTitle = 2131427746;

    public R$style()
    {
        // Touches the hotpatch marker class so this class is not pre-verified
        try
        {
            Class<BreakPreverified> hotpatchClass = com.brivazo.hotpatch.BreakPreverified.class;
            return;
        }
        catch (Throwable throwable)
        {
            // Catching Throwable keeps a failed marker-class resolution from breaking
            // construction.
            return;
        }
    }
}
