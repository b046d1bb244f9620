/*
 * Holds an image address with width and height; getImg never returns null.
 */
package com.brivazo.base.data;

public class Image {
  private String img;
  public int w;
  public int h;

  public String getImg() {
    if (img == null) {
      img = "";
    }
    return img;
  }
}
