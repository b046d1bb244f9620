/*
 * Callback that receives the Lable whose outer part was clicked.
 */
package com.brivazo.transformersdk.lableview.LableView;

/**
 * 外层部分点击事件的监听器
 */
public interface Lable$OnOuterSideClickListener {
        public void onOuterClick(Lable v);
    }
