/*
 * Holds one order item with a single img, an imgs list of relative paths and SKU details; both
 * image getters prefix the host from TSPreferenceManager.getInstance(), fetched on each call.
 */
package com.belvitix.customer.api.model;

import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.util.ArrayUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareAddOrderSearchModel implements Serializable{
    public String id;
    public String brandId;
    public String name;
    public String priceout;
    public String img;
    public ArrayList<String> imgs;
    public String realPrice;
    public String createTime;
    public String buyerName;
    public int hasShared;
    public String orderid;
    /**
     * Prefixes without a null check, so a null img gives the host followed by the text null.
     */
    public String getWholeImg(){
      return TSPreferenceManager.getInstance().getImageHost() + img;
    }
    /**
     * Returns an empty string when there are no images, otherwise the host plus the first entry
     * only.
     */
    public String getWholeImgFirst(){
      if(ArrayUtils.isNullOrEmpty(imgs) || imgs.size() == 0){
    	  return "";
      }else{
    	  return TSPreferenceManager.getInstance().getImageHost() + imgs.get(0);
      }
    }
    public int skuSource;
    public String skuValue;  //sku值 尺码
    public String skuSourceArg; //尺码的单位
    public int shareFullWrite;
}
