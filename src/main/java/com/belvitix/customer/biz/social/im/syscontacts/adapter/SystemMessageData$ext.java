/*
 * Names the keys the adapters look up in a message's msg_text map. Each constant holds the literal
 * key string.
 */
package com.belvitix.customer.biz.social.im.syscontacts.adapter;

interface SystemMessageData$ext
{
  public static final String commentId = "commentId";
  public static final String content = "content";
  /**
   * The key text does not always match the constant name. jumpUrl looks up "jumpURL", and msgNum
   * looks up "msg_num".
   */
  public static final String jumpUrl = "jumpURL";
  public static final String msgNum = "msg_num";
  public static final String orderId = "order_id";
  public static final String orderShareId = "orderShareId";
  public static final String orderShareImg = "orderShareImg";
  public static final String originalContent = "originalContent";
  public static final String shareId = "shareId";
  public static final String shareImg = "shareImg";
  public static final String stockImageUrl = "stock_imageUrl";
  public static final String title = "title";
  public static final String tradeTitle = "trade_title";
  public static final String type = "type";
  public static final String userHead = "userHead";
  public static final String userId = "userId";
  public static final String userName = "userName";
}
