package com.belvitix.customer.biz.buyer;

/**
 * The two stock lists of the buyer home page: newest (New) and best selling (Hot). Each keeps its
 * own page state in ActivityBuyerHome$ListPageLoadStatus.
 */
public enum TabNew {
    New,
    Hot
}
