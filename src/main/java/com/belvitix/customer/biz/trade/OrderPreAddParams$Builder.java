/*
 * Keeps an OrderPreAddParams reference; build() does nothing and returns nothing.
 */
package com.belvitix.customer.biz.trade;

public class OrderPreAddParams$Builder
{
  final OrderPreAddParams params;

  public OrderPreAddParams$Builder(OrderPreAddParams params)
  {
    this.params = params;
  }

  public void build()
  {
  }
}
