/*
 * Asks the server whether the current user's nickname must be changed, and can prompt the user
 * with a dialog leading to the nickname edit page. The checkDefaultNickName overloads all end in
 * the four-argument version. That version maps result status 0 to needShow false and status 1 to
 * needShow true, and shows the dialog only for status 1 when asked. showChangeNickNameView logs a
 * tracking event and builds a dialog that can't be cancelled, titled with the current user name.
 * Confirming the dialog logs a second event and opens the profile nickname edit page.
 */
package com.brivazo.base.service.uname;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.bellano.api.UICallback;
import com.brivazo.mgjpfbasesdk.utils.PFUriToActUtils;
import com.brivazo.base.R;
import com.brivazo.base.comservice.api.IProfileService$PageUrl;
import com.brivazo.uikit.dialog.MGDialog;
import com.brivazo.user.manager.MGUserManager;
import com.brivazo.utils.MGVegetaGlass;

import java.util.HashMap;
import java.util.Map;

public class MGCheckUnameHelper {

    private static MGCheckUnameHelper sInstance;

    public static MGCheckUnameHelper getInstance() {
        if (sInstance == null) {
            synchronized (MGCheckUnameHelper.class) {
                if (sInstance == null) {
                    sInstance = new MGCheckUnameHelper();
                }
            }
        }
        return sInstance;
    }

    private MGCheckUnameHelper() {
    }

    public void checkDefaultNickName(final MGCheckUnameHelper$OnCheckUnameCallBack callBack) {
        // No dialog and a null context; the context is only read when the dialog is shown.
        checkDefaultNickName(callBack, false, null);
    }

    public void checkDefaultNickName(final MGCheckUnameHelper$OnCheckUnameCallBack callBack, final boolean needShowDialog, final Context context) {
        // A null source means the tracking events are sent without a set_uname_source parameter.
        checkDefaultNickName(callBack, needShowDialog, null, context);
    }

    public void checkDefaultNickName(final MGCheckUnameHelper$OnCheckUnameCallBack callBack, final boolean needShowDialog, final String from, final Context context) {
        MGCheckUnameApi.checkUname(new UICallback<MGCheckUnameData>() {
            @Override
            public void onSuccess(MGCheckUnameData checkUnameData) {
                // getResult never returns null, so only null data skips this block, and then
                // neither callback method is called.
                if (checkUnameData != null && checkUnameData.getResult() != null) {
                    // Statuses other than 0 or 1 produce no callback at all. callBack is used
                    // without a null check, so it must not be null.
                    if (checkUnameData.getResult().status == 0) {
                        callBack.onCheckUnameSuc(false, checkUnameData);
                    }
                    if (checkUnameData.getResult().status == 1) {
                        callBack.onCheckUnameSuc(true, checkUnameData);
                        // The callback is told first, then the dialog is shown. context must be
                        // non-null here because showChangeNickNameView reads strings from it.
                        if (needShowDialog) {
                            showChangeNickNameView(context, from);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                callBack.onCheckUnameFailure(statusCode, msg);
            }
        });
    }

    public void showChangeNickNameView(final Context context) {
        showChangeNickNameView(context, null);
    }

    public void showChangeNickNameView(final Context context, final String from) {
        // An empty source logs event "03058" alone; otherwise the source goes along as
        // set_uname_source.
        if (TextUtils.isEmpty(from)) {
            MGVegetaGlass.instance().event("03058");
        } else {
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("set_uname_source", from);
            MGVegetaGlass.instance().event("03058", param);
        }
        MGCheckUnameDialog$DialogBuilder dialogBuilder = new MGCheckUnameDialog$DialogBuilder(context);
        // An empty name selects the no-name tip; otherwise the name is formatted into the tip
        // string.
        String uname = MGUserManager.getInstance(context).getUname();
        dialogBuilder.setTitleText(
                        !TextUtils.isEmpty(uname) ? String.format(context.getString(R.string.check_uname_dialog_tip), uname) : context.getString(R.string.check_no_uname_dialog_tip))
                .setNegativeButtonText("取消")
                .setPositiveButtonText("去设置昵称");
        MGDialog dialog = dialogBuilder.build();
        // Back and outside taps can't close the dialog, so only its two buttons dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView textView = dialogBuilder.getTitleView();
        // The listener and show() run only when the title view is found; otherwise the dialog is
        // built but never displayed.
        if (textView != null) {
            // Adds 2 pixels of extra spacing between lines at normal line height.
            textView.setLineSpacing(2f, 1f);
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setGravity(Gravity.LEFT);
            textView.setTextSize(16);
            dialog.setOnButtonClickListener(new MGDialog.OnButtonClickListener() {
                @Override
                public void onOKButtonClick(MGDialog dialog) {
                    // Mirrors the open event: "03057" is logged with set_uname_source only when a
                    // source was given.
                    if (TextUtils.isEmpty(from)) {
                        MGVegetaGlass.instance().event("03057");
                    } else {
                        Map<String, Object> param = new HashMap<String, Object>();
                        param.put("set_uname_source", from);
                        MGVegetaGlass.instance().event("03057", param);
                    }
                    // The dialog is closed before navigating to the edit page.
                    dialog.dismiss();
                    PFUriToActUtils.toUriAct(context, IProfileService$PageUrl.EDIT_PROFILE_U_NAME);
                }

                @Override
                public void onCancelButtonClick(MGDialog dialog) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Values callers pass as the from argument, logged as set_uname_source.
     */
    public static final String FROM_RATE = "from_rate";

    public static final String FROM_COMMUNITY = "from_community";

    public static final String FROM_LIFESTYLE_COMMENT = "from_style_comment";

    public static final String FROM_LIFESTYLE_ALL_COMMENT = "from_style_comment_all";
}
