/*
 * Holds one banner's image and link; both getters replace a missing value with an empty string and
 * keep it, so they never return null.
 */
package com.brivazo.base.data;

public class Banner {
  //单张Banner
  private String image;
  private String link;

  public String getImage() {
    if (image == null) {
      image = "";
    }
    return image;
  }
  public String getLink() {
    if (link == null) {
      link = "";
    }
    return link;
  }
}
