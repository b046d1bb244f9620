/*
 * Wraps a response of eight integer counts and one tip string. Each getter returns its field
 * unchanged under a different name, for example waitToOrderShare through getWaitToCommenNum,
 * nouseCouponNum through getCouponUnuseNum and myFavorNum through getLikeStockNum. The int fields
 * start at 0 and the tip at null until they are set.
 */
package com.belvitix.customer.api.resp;

import java.io.Serializable;

public class MineStatisticResp extends BaseResp{

    Rst rst;

    public class Rst implements Serializable{
        int waitToPay;
        int waitToDeliver;
        int waitToReceive;
        int waitToOrderShare;
        int nouseCouponNum;
        int myFavorNum;
        int orderShareNum;
        int tradeCartNum;
        String expireCouponTip;

        public int getWaitToPayNum() {
            return waitToPay;
        }

        public int getWaitToDeliverNum() {
            return waitToDeliver;
        }

        public int getWaitToReceiveNum() {
            return waitToReceive;
        }

        public int getWaitToCommenNum() {
            return waitToOrderShare;
        }

        public int getCouponUnuseNum() {
            return nouseCouponNum;
        }

        public int getLikeStockNum() {
            return myFavorNum;
        }

        public int getMyShareNum() {
            return orderShareNum;
        }

        public int getCartStockNum() {
            return tradeCartNum;
        }

        public String getExpireCouponTip() {
            return expireCouponTip;
        }
    }

    public Rst getRst() {
        return rst;
    }
}
