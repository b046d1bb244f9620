package com.brivazo.transformersdk.label.view;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Integer pixel point tied to a Label. The one-argument constructor leaves x and y at zero.
 */
public class Label$Point {
    final Label label;

    public int x;

    public int y;

    public Label$Point(Label label){
        this.label = label;
        // 引用 BreakPreverified 以阻止类预校验
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public Label$Point(Label label, int xx,int yy){
        this.label = label;
        x= xx;
        y= yy;
    }
}
