/*
 * Holds one shared order with relative image paths and the poster's head image; the getters build
 * full addresses by prefixing the host from TSPreferenceManager.getInstance(), fetched anew for
 * each image.
 */
package com.belvitix.customer.api.model;

import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.util.ArrayUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareOrderItem implements Serializable {

    public String id;
    public ArrayList<String> imgs;
    public String review_detail;
    public long order_time;
    public long create_time;
    public int like_count;
    public ArrayList<ShareLable> tagList;
    public String user_name;
    public String user_head;
    public String user_id;
    
    /**
     * Always returns a new list, empty when imgs is null or empty, so callers never receive null
     * or the original list.
     */
    public ArrayList<String> getImgsWholeUrl(){
      ArrayList<String> arr = new ArrayList<String>();
     if(imgs == null || imgs.size() == 0){
      return arr;
    }else{
      for(int i=0; i< imgs.size(); i++){
        String one = TSPreferenceManager.getInstance().getImageHost() + imgs.get(i);
        arr.add(one);
      }
    }
   return arr;
    
  }
   /**
    * Returns an empty string when there are no images, otherwise only the first full address.
    */
   public String getWholeImgFirst(){
        if(ArrayUtils.isNullOrEmpty(imgs) || imgs.size() == 0){
       	  return "";
         }else{
       	  return TSPreferenceManager.getInstance().getImageHost() + imgs.get(0);
         }
       }

  /**
   * Prefixes without a null check, so a missing user_head yields the host followed by the text
   * null.
   */
  public String getUserHead(){
      return TSPreferenceManager.getInstance().getImageHost() + user_head;
  }



}
