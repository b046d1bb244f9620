package com.brivazo.transformer.utils.manager;

/**
 * information of subcategory
 *
 */
public class StickerManager$StickerSubCategoryInfo {

    /**
     * sub category id to which the information belongs
     */
    public int subCategoryID = -1;
    
    /**
     * category id to which the subcategory belongs
     */
    public int categoryID = -1;
    
    /**
     * category image url
     */
    public String categoryImage = null;
    
    /**
     * if current subcategory is hot
     */
    public boolean isHot = false;
    
    /**
     * if current subcategory is new
     */
    public boolean hasNew = false;
    
    /**
     * if downloading subcategory needs login
     */
    public boolean needLogin = false;
}
