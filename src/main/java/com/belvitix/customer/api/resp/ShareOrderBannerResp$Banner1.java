/*
 * Banner entry with an image, a value and a list of tags.
 */
package com.belvitix.customer.api.resp;

import java.util.ArrayList;

public class ShareOrderBannerResp$Banner1 {
  public String image;
  public String value;
  public ArrayList<ShareOrderBannerResp$Tag> tags;
}
