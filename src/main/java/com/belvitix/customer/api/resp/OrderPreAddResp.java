/*
 * Wraps a response holding addresses, cart items, coupons, two coupon counts, two price strings, a
 * shipping tip and a direct-ship flag. Prices stay strings as received, and the flag is an int
 * that getCanDirectShip turns into a Boolean. The outer toString delegates to the toString of Rst,
 * which lists most fields.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.CouponModel;
import com.belvitix.customer.api.model.UserAddrModel;

import java.util.ArrayList;

public class OrderPreAddResp extends BaseResp {

    public class Rst {

        ArrayList<UserAddrModel> address;
        /**
         * Cart items reuse the nested item type of CartListResp.
         */
        ArrayList<CartListResp.CartListItem> trade_cart;
        ArrayList<CouponModel> coupons;
        public int coupons_total;
        public int coupons_available;
        String origin_price;
        String total_price;
        String orderShipTips;
        int canDirectShip;

        public ArrayList<UserAddrModel> getUserAddrModels() {
            return address;
        }

        public ArrayList<CartListResp.CartListItem> getCartList() {
            return trade_cart;
        }

        public ArrayList<CouponModel> getCouponModels() {
            return coupons;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getOrderShipTips() {
            return orderShipTips;
        }

        /**
         * Only the value 1 maps to true; 0, the int default, or any other number gives false, so
         * the boxed result is never null.
         */
        public Boolean getCanDirectShip() {
            return canDirectShip == 1;
        }

        @Override
        public String toString() {
            // Leaves out coupons_total and coupons_available, the two public counts.
            return "Rst{" +
                    "address=" + address +
                    ", trade_cart=" + trade_cart +
                    ", coupons=" + coupons +
                    ", origin_price='" + origin_price + '\'' +
                    ", total_price='" + total_price + '\'' +
                    ", orderShipTips='" + orderShipTips + '\'' +
                    ", canDirectShip=" + canDirectShip +
                    '}';
        }
    }

    public Rst rst;

    public Rst getRst() {
        return rst;
    }

    @Override
    public String toString() {
        // Returns a null reference, not the text "null", when rst is absent.
        return rst != null ? rst.toString() : null;
    }
}
