/*
 * Time slot chosen by AdapterHomeSeckill.getPoint; zero covers the hours before the first
 * configured slot.
 */
package com.belvitix.customer.biz.live.adapter;

public enum AdapterHomeSeckill$SeckillingPoint {
  zero, one, two, three;
}
