package com.ixronex.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * URL rules from the start-up config: Regexs maps a pattern of a web address to the app route it
 * stands for (config urlMap), hdpWebRegexs lists the patterns of addresses that open in the
 * in-app web page (config webContainerUrl).
 */
public class AMUtils4TSJ {

    /** pattern -> replacement, in the order the config gives them. */
    public static Map<String, String> Regexs = new LinkedHashMap<String, String>();
    public static List<String> hdpWebRegexs = new ArrayList<String>();

    /**
     * Empties both tables, so a new config replaces the rules of the previous one.
     */
    public static void initRegexs() {
        Regexs.clear();
        hdpWebRegexs.clear();
    }

    /**
     * The address to open for url: the route of the first urlMap pattern the whole url matches
     * (groups referenced as $1... in the replacement), else url itself when it matches a web
     * container pattern, else null. A pattern that does not compile is skipped.
     */
    public static String translateUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String text = url.trim();
        for (Map.Entry<String, String> entry : Regexs.entrySet()) {
            Matcher matcher = compile(entry.getKey(), text);
            if (matcher != null && matcher.matches() && entry.getValue() != null) {
                return matcher.replaceFirst(entry.getValue());
            }
        }
        for (String regex : hdpWebRegexs) {
            Matcher matcher = compile(regex, text);
            if (matcher != null && matcher.matches()) {
                return text;
            }
        }
        return null;
    }

    private static Matcher compile(String regex, String text) {
        if (TextUtils.isEmpty(regex)) {
            return null;
        }
        try {
            return Pattern.compile(regex).matcher(text);
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
