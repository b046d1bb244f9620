/*
 * Turns fractional coordinates into pixels using the current size of the lable's parent, then
 * passes them to setPointAt.
 */
package com.brivazo.transformersdk.lableview.LableView;

import android.widget.RelativeLayout;

import com.ixronex.debug.TDebug;

class Lable$PointAtPercentRunnable implements Runnable {
    final Lable lable;
    private float xpc, ypc;

    public Lable$PointAtPercentRunnable(Lable lable, float xpc, float ypc) {
        this.lable = lable;
        this.xpc = xpc;
        this.ypc = ypc;
    }

    @Override
    public void run() {
        // Does nothing unless the parent is a RelativeLayout. For example, xpc 0.5 and ypc 0.25 in
        // a 1080x800 parent give 540, 200; before layout the width and height are 0, giving 0, 0.
        if (null != lable.getParent() && lable.getParent() instanceof RelativeLayout) {
            RelativeLayout par = (RelativeLayout) lable.getParent();
            float tpx = xpc * par.getWidth();
            float tpy = ypc * par.getHeight();
            TDebug.d("kkk", "据百分比计算后得到的坐标  pxX:" + tpx + "----pxY:" + tpy + "---父控件的width：" + par.getWidth() + "--height:" + par.getHeight());
            lable.setPointAt( tpx, tpy);
        }
    }
}
