/*
 * Serializable pair of a text label and an img value.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import java.io.Serializable;

public class StoreTag  implements Serializable{
    public String text;
    public String img;
}
