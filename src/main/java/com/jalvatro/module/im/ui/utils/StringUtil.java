package com.jalvatro.module.im.ui.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import com.jalvatro.module.im.libs.emoji.utils.EmojiParser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds links in chat texts and marks them.
 */
public class StringUtil {

    private static final Pattern URL_PATTERN = Pattern.compile(
            "((https?|amcustomerurl)://[\\w\\-_]+(\\.[\\w\\-_]+)*([\\w\\-.,@?^=%&:/~+#]*[\\w\\-@?^=%&/~+#])?)",
            Pattern.CASE_INSENSITIVE);

    private static StringUtil instance;

    public static synchronized StringUtil getInstance() {
        if (instance == null) {
            instance = new StringUtil();
        }
        return instance;
    }

    /**
     * The first link in the text, or "" when it has none.
     */
    public String getUrlFromText(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        Matcher m = URL_PATTERN.matcher(text);
        return m.find() ? m.group() : "";
    }

    /**
     * The text with its emoji drawn and the link coloured; with underline the link is also
     * underlined. Links in messages the user sent are white, others blue.
     */
    public CharSequence getLinkCharSequence(Context context, String text, String url, boolean underline,
                                            boolean isMine) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        CharSequence emo = null;
        try {
            emo = EmojiParser.getInstance(context).emoCharsequence(text);
        } catch (RuntimeException e) {
            // no emoji set: the plain text is shown
        }
        SpannableString s = new SpannableString(emo == null ? text : emo);
        if (!TextUtils.isEmpty(url)) {
            int start = text.indexOf(url);
            while (start >= 0) {
                int end = start + url.length();
                s.setSpan(new ForegroundColorSpan(isMine ? Color.WHITE : Color.parseColor("#3d8be8")), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (underline) {
                    s.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                start = text.indexOf(url, end);
            }
        }
        return s;
    }
}
