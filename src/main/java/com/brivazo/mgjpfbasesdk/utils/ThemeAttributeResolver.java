/*
 * Resolves theme attributes that hold colours, returning TypedValue.data when the theme resolves
 * the attribute, following references because resolveRefs is true, and the caller's fallback
 * otherwise. A single TypedValue is reused across calls.
 */
package com.brivazo.mgjpfbasesdk.utils;

import android.content.res.Resources;
import android.util.TypedValue;

public class ThemeAttributeResolver {
    private final Resources.Theme theme;
    private final TypedValue typedValue;

    public ThemeAttributeResolver(Resources.Theme theme) {
        this.typedValue = new TypedValue();
        this.theme = theme;
    }

    public int resolveColorAttribute(int resid, int fallback) {
        if (theme.resolveAttribute(resid, typedValue, true)) {
            return typedValue.data;
        }
        return fallback;
    }
}
