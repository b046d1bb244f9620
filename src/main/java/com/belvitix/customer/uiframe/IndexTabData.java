package com.belvitix.customer.uiframe;

import android.graphics.drawable.Drawable;

/**
 * One tab of the main screen: its tag, the string shown as its label, the
 * drawable shown as its icon, the fragment it shows, and the two server icons
 * (normal/selected) that replace the built-in ones once both are cached.
 */
public class IndexTabData {
    public final String title;
    public int labelRes;
    public int iconRes;
    public final Class<?> targetClass;
    public Drawable selectedIcon;
    public Drawable normalIcon;

    public IndexTabData(String title, int labelRes, int iconRes, Class<?> targetClass) {
        this.title = title;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.targetClass = targetClass;
    }
}
