/*
 * Live states, each carrying its lowercase string code in mType.
 */
package com.belvitix.customer.biz.live;

public enum LiveType {
    On("on"), Preview("preview"), End("end");

    public final String mType;
    LiveType(String type){
        mType = type;
    }
}
