/*
 * Tag shown on a banner: an image, an id and an int likeCount.
 */
package com.belvitix.customer.api.resp;

public class ShareOrderBannerResp$Tag {
  public String image;
  public String id;
  public int likeCount;
}
