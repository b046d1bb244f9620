/*
 * A mutable int x/y pair bound to the Lable given at construction. The one-argument constructor
 * leaves both coordinates at 0.
 */
package com.brivazo.transformersdk.lableview.LableView;

/**
 * A Point
 *
 */
public class Lable$Point {
        final Lable lable;
        /**
         * x值
         */
        public int x;
        /**
         * y值
         */
        public int y;

        public Lable$Point(Lable lable) {
            this.lable = lable;
        }

        public Lable$Point(Lable lable, int x, int y) {
            this.lable = lable;
            this.x = x;
            this.y = y;
        }
    }
