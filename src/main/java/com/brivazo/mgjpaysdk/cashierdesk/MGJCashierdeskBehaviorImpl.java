/*
 * Cashier desk behavior that puts the "more pay items" action behind an account security check
 * done once per day for each user. It also forwards back and left-title presses to
 * MGCashierDeskAct's own handlers. The day of the last check is kept in private SharedPreferences
 * under a key built from the user id. On a user's first tap of a day, the API reply decides
 * whether the items expand or preShowMore runs; later taps that day expand directly.
 */
package com.brivazo.mgjpaysdk.cashierdesk;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.bellano.api.BaseApi;
import com.bellano.api.UnpackUICallback;
import com.brivazo.mgjpaysdk.adapter.PayItemsAdapter;
import com.brivazo.mgjpfbasesdk.activity.FundBaseAct;
import com.brivazo.mgjpfbasesdk.user.PFUserManager;
import com.brivazo.mgjpfcommon.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;

public class MGJCashierdeskBehaviorImpl extends StandardCashierdeskBehaviorImpl {
    private static final String PREFS_NAME = "paysdk_cashierdesk_dialog_prefs";
    private static final String PREFS_KEY_CHANGE_PAYMENT_DIALOG_SHOW_DAY = "change_payment_dialog_show_day";
    private static final String ACCOUNT_SECURITY_API_URL = "https://pay.example/insurance/api/accountsecurity/myinsurance";

    /**
     * Opened lazily from the first activity passed to showMorePayItems and reused after that.
     */
    SharedPreferences mPrefs;

    @Override
    public void showMorePayItems(final FundBaseAct act, final PayItemsAdapter adapter, final View moreHintView) {
        if (mPrefs == null) {
            mPrefs = act.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        // Only the day of the month is stored and compared.
        final int currentShowDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        final String uid = PFUserManager.getInstance().getUid();
        // 每天第一次点击showMore区域时需要先检查账户安全状态
        if (isNewDay(uid, currentShowDay)) {
            act.showProgress();
            // The day is saved only in onSuccess, after the reply is handled; onFailure just hides
            // the progress, so the next tap checks again.
            checkShowMyInsurance(new UnpackUICallback() {
                @Override
                public void onSuccess(String rst) {
                    act.hideProgress();
                    try {
                        JSONObject jsonObject = new JSONObject(rst);
                        int accountsecurity = jsonObject.getInt("accountsecurity");

                        // Any value other than 1 expands the list at once; exactly 1 calls
                        // preShowMore instead.
                        if (accountsecurity != 1) {
                            adapter.expandPayItems(moreHintView);
                        } else {
                            adapter.preShowMore();
                        }
                    } catch (JSONException e) {
                        LogUtils.logStackTrace(e);
                    }
                    // 记录用户已经检查过的当前日期
                    mPrefs.edit().putInt(getPrefsKey(uid), currentShowDay).apply();
                }

                @Override
                public void onFailure(int code, String msg) {
                    act.hideProgress();
                }
            });
        }
        // 当天已经检查过, 直接展开支付方式
        else {
            adapter.expandPayItems(moreHintView);
        }
    }

    private int checkShowMyInsurance(UnpackUICallback callback) {
        return BaseApi.getInstance().get(ACCOUNT_SECURITY_API_URL, null, true, callback);
    }

    private boolean isNewDay(String uid, int currentDay) {
        // The default 0 never equals a day of the month (1 to 31), so a user with no saved entry
        // always counts as a new day.
        int savedDay = mPrefs.getInt(getPrefsKey(uid), 0);
        return savedDay != currentDay;
    }

    final String getPrefsKey(String uid) {
        // Builds a per-user key; for example, uid 42 gives "42_change_payment_dialog_show_day".
        return uid + "_" + PREFS_KEY_CHANGE_PAYMENT_DIALOG_SHOW_DAY;
    }

    @Override
    public void onLeftTitleBtnClicked(FundBaseAct act) {
        // Both overrides hand the event to the MGCashierDeskAct returned by getCashierDeskAct.
        MGCashierDeskAct cashierDeskAct = getCashierDeskAct(act);
        cashierDeskAct.leftTitleBtnClickedFromMgj();
    }

    @Override
    public void onBackPressed(FundBaseAct act) {
        MGCashierDeskAct cashierDeskAct = getCashierDeskAct(act);
        cashierDeskAct.backKeyPressedFromMgj();
    }
}
