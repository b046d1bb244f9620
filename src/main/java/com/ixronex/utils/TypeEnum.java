package com.ixronex.utils;

import com.brivazo.hotpatch.BreakPreverified;

public class TypeEnum {
    public TypeEnum() {
        // Hotpatch marker: references BreakPreverified so the class is not pre-verified
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    /**
     * 晒货所有点击类型
     */
    public enum ClickType {
        /**
         * 晒货详情页
         */
        ShareDetail("shareDetail"),
        /**
         * 大促活动
         */
        PanicBuying("panicBuying"),
        /**
         * 订单评论列表
         */
        OrderComment("orderComment"),
        /**
         * 晒货标签
         */
        ShareTags("shareTag"),
        /**
         * 外链导流页面
         */
        OtherShare("othershare"),
        /**
         * 股票页
         */
        StockShare("stockshare"),
        /**
         * 我的个人页（非自己的）
         */
        MineShare("mineShare"),
        /**
         * 我喜欢页面(非自己的)
         */
        MineLikeShare("minelikeshare"),
        /**
         * 我喜欢页面（自己的）
         */
        LikeShare("likeshare"),
        /**
         * 晒货tab
         */
        ShareTab("shareTab"),
        /**
         * 全部tab
         */
        AllTab("allTab"),
        /**
         * 关注tab
         */
        FollowTab("followTab"),
        /**
         * 买手详情页
         */
        BuyerShare("BuyerShare");

        /**
         * Key string for this click type. Its spelling and casing do not follow the constant name
         * ("shareTag" for ShareTags, "othershare" for OtherShare, "BuyerShare" capitalised), so
         * match against mType exactly.
         */
        public final String mType;

        ClickType(String type) {
            // Hotpatch marker: references BreakPreverified so the class is not pre-verified
            try {
                Class<BreakPreverified> marker = BreakPreverified.class;
            } catch (Throwable e) {}
            mType = type;
        }
    }

    /**
     * 发布晒货分类
     */
    public enum ShareType {
        /**
         * 标签列表页
         */
        ShareOrderByTag(1),
        /**
         * 晒货订单详情
         */
        ShareOrderDetail(2),
        /**
         * 发布大促晒货
         */
        ShareTypePanicBuying(3),
        /**
         * 话题详情
         */
        Topic(4),
        /**
         * 发布动态
         */
        Dynamic(5),
        /**
         * 发布股票晒货
         */
        ShareTypeStock(6),
        /**
         * 发布H5晒货
         */
        ShareH5URL(7);

        /**
         * Codes run 1 to 7 in declaration order, but they are set explicitly, so reordering
         * constants changes ordinal() and not mType. The field is not final, so an assignment
         * changes the code for every user of that constant.
         */
        public int mType;

        ShareType(int type) {
            // Hotpatch marker: references BreakPreverified so the class is not pre-verified
            try {
                Class<BreakPreverified> marker = BreakPreverified.class;
            } catch (Throwable e) {}
            this.mType = type;
        }
    };
}
