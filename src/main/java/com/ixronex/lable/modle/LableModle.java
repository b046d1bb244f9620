/*
 * Groups one label's brand, price string, category and location.
 */
package com.ixronex.lable.modle;

public class LableModle {

    public LableBrandModel brand;

    public String price;

    public LableCateModel category;

    public LableLocationModel location;
}
