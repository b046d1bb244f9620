package com.jalvatro.bizcommon.commonapi.modle;

import java.io.Serializable;

/**
 *  分页参数
 *
 *  {"num":3,"page":0,"totalNum":13,"maxPage":5,"hasPrev":true,"hasNext":true}
 */
public class PageInfo implements Serializable {

    /**
     * In the sample, 13 items at 3 per page give 5 pages.
     */
    public int num; // 每页大小
    public int page; // 当前页
    public int totalNum; // 总数据
    public int maxPage; // 最大页码
    public boolean hasPrev; // 有没有上一页
    public boolean hasNext; // 有没有下一页
}
