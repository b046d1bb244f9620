package com.belvitix.customer.biz.buyer;

/**
 * The two lists of the buyer detail page: the buyer's posts (Recommend) and past lives (Lived).
 * BuyerDetailTabView and BuyerDetailAdapter keep it as the tabs' button tags.
 */
public enum Tab {
    Recommend,
    Lived
}
