/*
 * Holds the constants for the bind-card flow: result codes, card types, step indices, entry
 * sources, and the result parameter key and values. bindCardEventMap pairs four of the seven entry
 * sources with an event name. SparseArray.get returns null for the finance transfer-in,
 * transfer-out and mobile-change sources, so callers must handle a missing name. BindCardBizType
 * limits annotated int values to the seven FROM_ codes; lint checks this at build time only,
 * because the retention is SOURCE.
 */
package com.brivazo.mgjpfbasesdk.bindcard.util;

import android.support.annotation.IntDef;
import android.util.SparseArray;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PFBindCardConst {
   public static final String BINDCARD_EVENT_BANKCARD = "purse_cardlist_bind_card";
   public static final String BINDCARD_EVENT_REALNAME = "purse_realname_bind_card";
   public static final String BINDCARD_EVENT_RECHARGE = "purse_recharge_bind_card";
   public static final String BINDCARD_EVENT_WITHDRAW = "purse_withdraw_bind_card";
   /**
    * Result codes: 0 for success, 1 for failure and -1 while the result is not yet known.
    */
   public static final int BIND_RESULT_FAIL = 1;
   public static final int BIND_RESULT_SUCCESS = 0;
   public static final int BIND_RESULT_UNKNOW = -1;
   public static final int CREDIT_CARD = 2;
   public static final int DEPOSIT_CARD = 1;
   public static final int FIRST_STEP = 0;
   public static final int FROM_BANKCARD_BINDCARD = 4;
   public static final int FROM_FINANCE_TRANSFERIN_BINDCARD = 5;
   public static final int FROM_FINANCE_TRANSFEROUT_BINDCARD = 6;
   public static final int FROM_MOBILE_CHANGE_BINDCARD = 7;
   public static final int FROM_REALNAME_BINDCARD = 3;
   public static final int FROM_RECHARGE_BINDCARD = 2;
   public static final int FROM_WITHDRAW_BINDCARD = 1;
   public static final String PARAM_RESULT_FAIL_VALUE = "bindcard_fail";
   public static final String PARAM_RESULT_KEY = "bindcard_result";
   public static final String PARAM_RESULT_SUCCESS_VALUE = "bindcard_success";
   public static final int SECOND_STEP = 1;
   public static final int SEND_SMS_API_FAIL_ERROR_CODE = 672001;
   public static final int THIRD_STEP = 2;
   public static final SparseArray<String> bindCardEventMap;

   static {
      // Keys are the FROM_ source codes, so a lookup with a source value gives its event name; for
      // example, get(2) returns the recharge event.
      bindCardEventMap = new SparseArray<>();
      bindCardEventMap.put(FROM_WITHDRAW_BINDCARD, BINDCARD_EVENT_WITHDRAW);
      bindCardEventMap.put(FROM_RECHARGE_BINDCARD, BINDCARD_EVENT_RECHARGE);
      bindCardEventMap.put(FROM_REALNAME_BINDCARD, BINDCARD_EVENT_REALNAME);
      bindCardEventMap.put(FROM_BANKCARD_BINDCARD, BINDCARD_EVENT_BANKCARD);
   }

   @Retention(RetentionPolicy.SOURCE)
   @IntDef({FROM_WITHDRAW_BINDCARD, FROM_RECHARGE_BINDCARD, FROM_REALNAME_BINDCARD, FROM_BANKCARD_BINDCARD,
         FROM_FINANCE_TRANSFERIN_BINDCARD, FROM_FINANCE_TRANSFEROUT_BINDCARD, FROM_MOBILE_CHANGE_BINDCARD})
   public @interface BindCardBizType {
   }
}
