/*
 * Resolves a theme attribute, following references, to its resource id, and returns 0 when the
 * theme does not resolve the attribute.
 */
package com.brivazo.mgjpfbasesdk.utils;

import android.content.res.Resources;
import android.util.TypedValue;

public class AttrUtils {
    public static int obtainAttrResId(Resources.Theme theme, int attr) {
        TypedValue out = new TypedValue();
        return theme.resolveAttribute(attr, out, true) ? out.resourceId : 0;
    }
}
