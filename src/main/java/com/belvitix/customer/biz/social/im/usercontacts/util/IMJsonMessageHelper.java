/*
 * Turns a JSON-encoded message into a short display summary chosen by its integer "type" field.
 * Unknown types and text that fails to parse both fall back to the generic bracketed tag.
 */
package com.belvitix.customer.biz.social.im.usercontacts.util;

import org.json.JSONObject;

public class IMJsonMessageHelper {

    public static String getMessageSummary(String message) {
        try {
            JSONObject json = new JSONObject(message);
            // optInt yields 0 when "type" is missing or not numeric, and 0 matches no branch, so
            // such messages keep the default summary.
            int type = json.optInt("type");
            String summary = "[通知]";
            if(32 == type){
                summary = "客服转移";
            }else if(30 == type){
                summary = "客服关闭";
            }else if(31 == type){
                summary = "工单提示";
            }else if(5 == type){
                summary = "评价客服";
            }else if(34 == type){
                // Only product and order summaries include message fields. The price is appended
                // after a currency sign, so "Mug" and "9.90" give "[商品]Mug | ¥9.90".
                summary = "[商品]" + json.optString("goodTitle") + " | ¥" + json.optString("goodPrice") ;
            }else if(35 == type){
                summary = "[订单]" + json.optString("trade_title");
            }else if(33 == type){
                summary = "[位置]" ;
            }else if(4 == type){
                summary = "商品" ;
            }else if(7 == type){
                summary = "商品" ;
            }
            return summary;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "[通知]";
    }
}
