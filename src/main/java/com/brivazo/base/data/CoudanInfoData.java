/*
 * Wraps the response for combining items into one order. Its result groups the status, tips, popup
 * and shop-header titles, and several price strings. getResult creates an empty Result on first
 * call and keeps it, so callers never get null, though the string fields inside may still be null.
 */
package com.brivazo.base.data;

import com.bellano.model.MGBaseData;

/** 凑单信息 */
public class CoudanInfoData extends MGBaseData{
    public static class Result{
        /** 凑单状态 */
        public int coudanStatus;
        /** 凑单tips */
        public String tips;
        /** 凑单入口弹窗标题 */
        public String title;
        /** 店铺头部凑单公告标题 */
        public String cartCoudanTip1;
        /** 店铺头部凑单公告内容 */
        public String cartCoudanTip2;
        /** 凑单入口弹窗顶部标题 */
        public String wallTip1;
        /** 凑单入口弹窗顶部内容 */
        public String wallTip2;
        public String from;
        public String to;
        public String cutPrice;
        public String totalPrice;
    }
    private Result result;

    public Result getResult() {
        if (result == null) {
            result = new Result();
        }
        return result;
    }
}
