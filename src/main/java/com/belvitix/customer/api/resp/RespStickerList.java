/*
 * Response whose rst is a RespStickerList$StickerInfo rather than a class named Rst.
 */
package com.belvitix.customer.api.resp;

public class RespStickerList extends BaseResp {
    public RespStickerList$StickerInfo rst;
}
