package com.belvitix.customer.api.model;

/**
 * Unlike most models here, this one is not Serializable.
 */
public class LiveTypeItem {

    public String market;
    public String market_code;

    public int showTips;         // 客户端存储数据 用以标记是否显示 新功能Tip, 0 : 显示  1 : 不显示
}
