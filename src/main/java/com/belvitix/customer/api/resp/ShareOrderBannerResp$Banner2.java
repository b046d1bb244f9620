/*
 * Banner entry with only an image and a value, and no tags.
 */
package com.belvitix.customer.api.resp;

public class ShareOrderBannerResp$Banner2 {
  public String image;
  public String value;
}
