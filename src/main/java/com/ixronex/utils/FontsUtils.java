package com.ixronex.utils;

import android.graphics.Typeface;

/**
 * The app-wide typefaces the Font* views and the label drawing use. The app ships no font files,
 * so they are the system's regular and bold faces.
 */
public class FontsUtils {

    public static Typeface customFont = Typeface.DEFAULT;
    public static Typeface customFontBold = Typeface.DEFAULT_BOLD;
}
