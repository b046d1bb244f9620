/*
 * One sticker. getStickerUrl joins the image host prefix to picture, so a null picture gives the
 * host plus the text null.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.TSConst;

public class RespStickerList$Sticker {
  public String id;
  public String picture;
  public String name;

  public String getStickerUrl() {
    return TSConst.IMAGE_HOST + picture;
  }
}
