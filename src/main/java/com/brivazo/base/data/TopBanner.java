/*
 * Plain holder of four banner strings; every field stays null until assigned.
 */
package com.brivazo.base.data;

public class TopBanner {
    public String desc;
    public String bgColor;
    public String icon;
    public String link;
}
