/*
 * Slim stock entry used for window stock, with the price kept as a string.
 */
package com.belvitix.customer.api.resp;

public class RespBuyerHome$StockModelTemp {
  public String name;
  public String id;
  public String img;
  public String priceout;
  public int quick_tag;

  /**
   * True only when quick_tag is exactly 1; 0, 2 or any other value gives false.
   */
  public boolean isJSD() {
    return quick_tag == 1;
  }
}
