package com.belvitix.customer.api.model;

import java.io.Serializable;

/**
 * Unset ints stay 0 and unset flags stay false.
 */
public class PageInfo implements Serializable{
	
	public int num;       //每页的个数
   public int page;      //当前第几页
  public int totalNum;    //总共个数
  public  int maxPage;    //最大页码
  public  boolean hasNext;  //是否有下一页
  public  boolean hasPrev;  //是否有前一页
}
