package com.brivazo.imutils;

import java.util.Locale;

/**
 * Facts about the device that the IM login sends along.
 */
public class SysInfoUtil {

    private SysInfoUtil() {
    }

    /**
     * The device's language and country, as "zh_CN".
     */
    public static String getLoacalLanguage() {
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        return country == null || country.length() == 0 ? locale.getLanguage() : locale.getLanguage() + "_" + country;
    }
}
