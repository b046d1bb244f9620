/*
 * One page of comments: an int count, the list of ShareOrderWholeItem.Comment and its PageInfo.
 * Nothing here ties count to the size of data.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.PageInfo;
import com.belvitix.customer.api.model.ShareOrderWholeItem;

import java.util.ArrayList;

public class ShareOrderCommentResp$Rst {
  public int count;
  public ArrayList<ShareOrderWholeItem.Comment> data;
  public PageInfo pageInfo;
}
