package com.jalvatro.bizcommon.commonapi.modle;

import java.io.Serializable;

/**
 * A shop's current activity, shown on the buyer's shop page and the stock detail header.
 */
public class ShopActivityModel implements Serializable {
}
