/*
 * Wraps the list of stickers under the name stickerList.
 */
package com.belvitix.customer.api.resp;

import java.util.List;

public class RespStickerList$StickerInfo {
  public List<RespStickerList$Sticker> stickerList;
}
