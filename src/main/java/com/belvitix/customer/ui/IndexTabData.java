/*
 * Holds one tab's fixed title and target class, plus icon and label resource ids that can change.
 */
package com.belvitix.customer.ui;

public class IndexTabData {

    public final String title;
    public int iconRes;
    public int labelRes;

    public final Class<?> target;

    public IndexTabData(String title, int iconRes,  int labelRes, Class<?> target) {
        this.title = title;
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.target = target;
    }

}
