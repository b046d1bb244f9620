/*
 * Response whose rst extends CommunityRst with per-user counters, such as orders awaiting payment,
 * delivery, receipt or sharing, unused coupons, cart items, likes, fans and follows, plus a user
 * level string. Each counter is a package-private int with its own getter and setter. A counter
 * that is never set stays at the int default of 0, so a zero cannot tell a missing value from a
 * real zero. Several getter names differ from their fields, so search by field name when tracing a
 * value.
 */
package com.belvitix.customer.biz.social.mine.api.resp;

import com.jalvatro.bizcommon.bizhelper.LevelHelper.model.CommunityRst;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;

public class MineStatisticResp extends BaseResp {

    Rst rst;

    public Rst getRst() {
        return rst;
    }

    /**
     * Non-static inner class extending CommunityRst, so each instance needs an enclosing
     * MineStatisticResp.
     */
    public class Rst extends CommunityRst implements Serializable {
        int waitToPay;      //待付款数量
        int waitToDeliver;     //待发货数量
        int waitToReceive; //待收货数量
        int waitToOrderShare;   //待晒单
        int totalOrderNum;   //总订单
        int nouseCouponNum;   //未使用优惠券
        int myFavorNum;     // 我的点赞
        int tradeCartNum;   //购物车商品
        int orderShareNum;  //晒单
        int fansNum;        // 话题的粉丝
        int followTagNum;    // 话题
        int myFans;          //我的粉丝
        /**
         * followTags is a separate field from followTagNum, and each has its own getter and
         * setter.
         */
        int followTags;
        int myFollowUser;

        public String getUserLevel() {
            return userLevel;
        }

        /**
         * Private, with only a getter and no setter here, so getUserLevel returns null until
         * something outside this class sets it.
         */
        private String userLevel;   // 用户等级

        public int getWaitToPayNum() {
            return waitToPay;
        }

        public int getWaitToDeliverNum() {
            return waitToDeliver;
        }

        public int getWaitToReceiveNum() {
            return waitToReceive;
        }

        /**
         * Returns the waitToOrderShare count despite the method name.
         */
        public int getWaitToCommenNum() {
            return waitToOrderShare;
        }

        /**
         * Reads nouseCouponNum, the unused coupon count.
         */
        public int getCouponUnuseNum(){return nouseCouponNum;}

        public int getTotalOrderNum() {
            return totalOrderNum;
        }

        /**
         * Getter names here map to differently named fields: getLikeStockNum reads myFavorNum,
         * getMyShareNum reads orderShareNum, getCartStockNum reads tradeCartNum.
         */
        public int getLikeStockNum() {
            return myFavorNum;
        }

        public int getMyShareNum() {
            return orderShareNum;
        }

        public int getCartStockNum() {
            return tradeCartNum;
        }

        public int getFansNum() {
            return fansNum;
        }

        public int getFollowTagNum() {
            return followTagNum;
        }

        public int getMyFans() {
            return myFans;
        }

        public int getMyFollowUser() {
            return myFollowUser;
        }

        public int getFollowTags() {
            return followTags;
        }

        public void setWaitToPay(int waitToPay) {
            this.waitToPay = waitToPay;
        }

        public void setWaitToDeliver(int waitToDeliver) {
            this.waitToDeliver = waitToDeliver;
        }

        public void setWaitToReceive(int waitToReceive) {
            this.waitToReceive = waitToReceive;
        }

        public void setWaitToOrderShare(int waitToOrderShare) {
            this.waitToOrderShare = waitToOrderShare;
        }

        public void setTotalOrderNum(int totalOrderNum) {
            this.totalOrderNum = totalOrderNum;
        }

        public void setNouseCouponNum(int nouseCouponNum){this.nouseCouponNum = nouseCouponNum;}

        public void setMyFavorNum(int myFavorNum) {
            this.myFavorNum = myFavorNum;
        }

        public void setTradeCartNum(int tradeCartNum) {
            this.tradeCartNum = tradeCartNum;
        }

        public void setOrderShareNum(int orderShareNum) {
            this.orderShareNum = orderShareNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public void setFollowTagNum(int followTagNum) {
            this.followTagNum = followTagNum;
        }

        public void setFollowTags(int followTags) {
            this.followTags = followTags;
        }

        public void setMyFollowUser(int myFollowUser) {
            this.myFollowUser = myFollowUser;
        }

        public void setMyFans(int myFans) {
            this.myFans = myFans;
        }
    }
}
