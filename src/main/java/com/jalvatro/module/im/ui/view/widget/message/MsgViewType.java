package com.jalvatro.module.im.ui.view.widget.message;

/**
 * getViewType returns ordinal(), so constant order is the view type value. Inserting or reordering
 * shifts every later value; INVALID is currently 31.
 */
public enum MsgViewType {
	TEXT_MINE,
	TEXT_OTHER, // 文本消息
	
	IMAGE_MINE,
	IMAGE_OTHER,
	
	AUDIO_MINE,   //音频
	AUDIO_OTHER,
	
	EMOTION_MINE,   //表情
	EMOTION_OTHER,
	
	GIF_MINE,   // GIF 
	GIF_OTHER,
	
	JSON_GOODS_MINE,    //json图片
    JSON_GOODS_OTHER,
    JSON_JOIN_GROUP_MINE,
    JSON_JOIN_GROUP_OTHER,
    
    JSON_GROUP_CHANGE_TIPS, 
    JSON_EVALUATION,
    
    JSON_ORDER,// 订单列表消息
    JSON_REFUND,// 退款消息
    JSON_REFUND_SENSTIVE,// 敏感词退款消息
    JSON_RIGHTS,// 维权消息
    JSON_NEW_GOODS,//商品上新消息
    JSON_DUODUO_SECRETARY,//夺夺秘书
    JSON_ORDER_SECRETARY_ORDER,//订单秘书-订单消息
    JSON_ORDER_SECRETARY_REFUND,//订单秘书-退款消息
    JSON_COUPON_MINE,//优惠券
    JSON_COUPON_OTHER,//优惠券
    JSON_COUPON_TIPS, //编辑优惠券提示
    JSON_REMIND_PAYMENT,//发货提醒和付款催单
    
    TIME_LINE,
    SENSITIVE,
    SEND_ERROR_TIPS,
    INVALID,
    
    JSON_CS_CLOSE,	//客服评价消息
    JSON_CS_PROMPT,	//引导消息
    JSON_CS_TRANSFER,	//转接消息
    JSON_HX_ADRESS_MINE,
    JSON_HX_ADRESS_OTHER,  //定位
    
    JSON_GOODS_STOCK_MINE,
    JSON_GOODS_STOCK_OTHER, //库存
    
    JSON_GOODS_TRADE_MINE,
    JSON_GOODS_TRADE_OTHER  //交易
}
