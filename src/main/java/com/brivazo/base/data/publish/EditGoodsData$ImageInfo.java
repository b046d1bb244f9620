package com.brivazo.base.data.publish;

import java.io.Serializable;

/**
 * One picture of a goods post being edited, as the server has it: the image URL and its
 * thumbnail URL.
 */
public class EditGoodsData$ImageInfo implements Serializable {
    public String img = "";
    public String thumbUrl = "";
}
