/*
 * Holds one sticker's data as plain public fields and is Serializable, so it can be stored or
 * passed as a whole.
 */
package com.brivazo.transformer.edit.sticker.model;

import java.io.Serializable;

public class StickerModel implements Serializable {

    public int id;

    public String picture;

    /**
     * sticker的显示的label
     */
    public String name;

    public int available;

    public String tagId;

    public int level;

    /**
     * 本地路径
     */
    public String path;
}
