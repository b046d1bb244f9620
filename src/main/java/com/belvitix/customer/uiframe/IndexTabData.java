package com.belvitix.customer.uiframe;

import android.graphics.drawable.Drawable;

/**
 * One tab of the main screen: its tag, the string shown as its label (normalTextColor), the
 * drawable shown as its icon (selectedTextColor), the fragment it shows, and the two server icons
 * (normal/selected) that replace the built-in ones once both are cached.
 */
public class IndexTabData {
    public final String title;
    public int normalTextColor;
    public int selectedTextColor;
    public final Class<?> targetClass;
    public Drawable normalIcon;
    public Drawable selectedIcon;

    public IndexTabData(String title, int normalTextColor, int selectedTextColor, Class<?> targetClass) {
        this.title = title;
        this.normalTextColor = normalTextColor;
        this.selectedTextColor = selectedTextColor;
        this.targetClass = targetClass;
    }
}
