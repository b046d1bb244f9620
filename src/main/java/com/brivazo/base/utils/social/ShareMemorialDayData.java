package com.brivazo.base.utils.social;

/**
 * Holds date, countdown, festival and detail text plus a big image reference, all null until set.
 */
public class ShareMemorialDayData extends ComponentShareData{
    public String date;
    public String untilDay;
    public String festival;
    public String detail;
    public String bigImage;
}
