/*
 * Converts between stored mention markup of the form ##{id|name}## and styled text. Parsing uses
 * one regex pass: text between matches is copied into a buffer, and each match is replaced either
 * by "@name" (clickable mode) or by one space (image mode). The replacement ranges are collected
 * as Position records and then attached as spans. The two toMarkup overloads go the other way:
 * they read back the mention spans and replace each span's range with freshly encoded markup.
 * Names are URL-encoded in markup and decoded when parsed.
 */
package com.taltedex.amutil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MineTextUtil {
    public MineTextUtil() {
        try {
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    // Mentions are stored as ##{id|name}##
    private static String getMarkupPattern() {
        // Group 1 is an id of digits (possibly empty), group 2 the single bar, and group 3 a name
        // with no '#'. The match must be wrapped in "##{" and "}##".
        return "##\\{([0-9]*)(\\|{1})([^#]*)\\}##";
    }

    public static SpannableStringBuilder buildSpannable(Context context, String full, MineTextUtil$OnAtClickListener atClickListener, boolean isImageText) {
        return TextUtils.isEmpty(full)?new SpannableStringBuilder(""):(isImageText?buildImageText(context, full, atClickListener):buildClickableText(full, atClickListener));
    }

    public static SpannableStringBuilder buildSpannable(Context ctx, String full, MineTextUtil$OnAtClickListener listener) {
        return buildSpannable(ctx, full, listener, false);
    }

    public static SpannableStringBuilder buildSpannable(Context ctx, String full) {
        return buildSpannable(ctx, full, null, false);
    }

    public static SpannableStringBuilder buildSpannable(Context ctx, String full, boolean isImageText) {
        return buildSpannable(ctx, full, null, isImageText);
    }

    private static SpannableStringBuilder buildClickableText(String full, MineTextUtil$OnAtClickListener listener) {
        ArrayList<MineTextUtil$Position> posList = new ArrayList();
        StringBuffer buffer = new StringBuffer();
        String pattern = getMarkupPattern();
        SpannableStringBuilder ssb;
        if(TextUtils.isEmpty(pattern)) {
            ssb = new SpannableStringBuilder(full);
            return ssb;
        } else {
            Pattern regularEx = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
            Matcher matcher = regularEx.matcher(full);
            int start = 0;

            while(matcher.find()) {
                int matchStart = matcher.start();
                int matchEnd = matcher.end();
                // The matched substring is never empty, so splitMarkup returns the two-element
                // [id, decodedName].
                String[] parts = splitMarkup(full.substring(matchStart, matchEnd));
                if(parts.length > 0) {
                    String spanTxt = formatAtName(parts[1]);
                    buffer.append(full.substring(start, matchStart));
                    if(!TextUtils.isEmpty(spanTxt)) {
                        buffer.append(spanTxt);
                        // Buffer positions are recorded rather than match positions, because
                        // earlier replacements have already shifted the offsets.
                        posList.add(new MineTextUtil$Position(parts[0], parts[1], buffer.length() - spanTxt.length(), buffer.length()));
                    }
                }

                start = matchEnd;
            }

            // Copies the text that follows the last match; without this, any trailing text would
            // be lost.
            if(start < full.length()) {
                buffer.append(full.substring(start, full.length()));
            }

            int size = posList.size();
            ssb = new SpannableStringBuilder(buffer);

            for(int i = 0; i < size; ++i) {
                MineTextUtil$Position p = posList.get(i);
                MineTextUtil$MyClickableSpan span = new MineTextUtil$MyClickableSpan(p.userName, p.userId);
                span.listener = listener;
                ssb.setSpan(span, p.start, p.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            return ssb;
        }
    }

    /**
     * Each mention becomes a single space carrying both an image span and a clickable span.
     * Example: "hi ##{42|Bob}##!" builds "hi  !", where the space at index 3 gets both spans. The
     * drawable is made by ImageTools from the user name.
     */
    private static SpannableStringBuilder buildImageText(Context context, String full, MineTextUtil$OnAtClickListener listener) {
        ArrayList<MineTextUtil$Position> posList = new ArrayList();
        StringBuffer buffer = new StringBuffer();
        String pattern = getMarkupPattern();
        SpannableStringBuilder ssb;
        if(TextUtils.isEmpty(pattern)) {
            ssb = new SpannableStringBuilder(full);
            return ssb;
        } else {
            Pattern regularEx = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
            Matcher matcher = regularEx.matcher(full);
            int start = 0;

            int matchStart;
            while(matcher.find()) {
                matchStart = matcher.start();
                int matchEnd = matcher.end();
                String[] parts = splitMarkup(full.substring(matchStart, matchEnd));
                // The extra space is the placeholder character for the image, so the recorded
                // start is one past it.
                buffer.append(full.substring(start, matchStart) + " ");
                posList.add(new MineTextUtil$Position(parts[0], parts[1], buffer.length(), matchEnd));
                start = matchEnd;
            }

            if(start < full.length()) {
                buffer.append(full.substring(start, full.length()));
            }

            int size = posList.size();
            ssb = new SpannableStringBuilder(buffer);

            for(int i = 0; i < size; ++i) {
                MineTextUtil$Position p = posList.get(i);
                Drawable tempDraw = ImageTools.createTextDrawable(context, p.userName, true);
                MineTextUtil$MyImageSpan span = new MineTextUtil$MyImageSpan(tempDraw, ImageSpan.ALIGN_BOTTOM, p.userId, p.userName);
                // Only the range start-1..start is used: the placeholder space. The recorded end
                // is not used here.
                ssb.setSpan(span, p.start - 1, p.start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                MineTextUtil$MyClickableSpan clickSpan = new MineTextUtil$MyClickableSpan(p.userName, p.userId);
                clickSpan.listener = listener;
                ssb.setSpan(clickSpan, p.start - 1, p.start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            return ssb;
        }
    }

    /**
     * Extracts the id from between the first '{' and the first '|', and the name from between the
     * first '|' and the last '}'. The name is URL-decoded, so "##{42|Bob+S}##" gives ["42", "Bob
     * S"]. Empty input gives an empty array.
     */
    private static String[] splitMarkup(String str) {
        String[] result = new String[0];
        if(TextUtils.isEmpty(str)) {
            return result;
        } else {
            String uName = str.substring(str.indexOf("|") + 1, str.lastIndexOf("}"));

            try {
                // If decoding fails with UnsupportedEncodingException, the raw undecoded name is
                // kept.
                uName = URLDecoder.decode(uName, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            result = new String[]{str.substring(str.indexOf("{") + 1, str.indexOf("|")), uName};
            return result;
        }
    }

    /**
     * Inserts one space at pos and covers it with an image span for the mention. No clickable span
     * is added, so only the SpannableStringBuilder overload of toMarkup will see it. A null
     * builder returns a new empty builder with nothing inserted.
     */
    public static SpannableStringBuilder insertImageSpan(Context context, int pos, String name, String id, SpannableStringBuilder spannable) {
        if(spannable == null) {
            spannable = new SpannableStringBuilder("");
        } else {
            Drawable atd = ImageTools.createTextDrawable(context, name, true);
            MineTextUtil$MyImageSpan atSpan = new MineTextUtil$MyImageSpan(atd, ImageSpan.ALIGN_BOTTOM, id, name);
            spannable.insert(pos, " ");
            spannable.setSpan(atSpan, pos, pos + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }

    /**
     * Rebuilds markup from clickable spans. Each span's text range is replaced by its markup.
     * Spans are taken in the order getSpans returns them, without the sorting the builder overload
     * does. If a span has no usable id, its text is dropped and nothing takes its place.
     */
    public static String toMarkup(SpannableString spannable) {
        if(TextUtils.isEmpty(spannable)) {
            return "";
        } else {
            MineTextUtil$MyClickableSpan[] spans = spannable.getSpans(0, spannable.length(), MineTextUtil$MyClickableSpan.class);

            int index;
            for(index = 0; index < spans.length; ++index) {
                MineTextUtil$MyClickableSpan span = spans[index];
                int spanStart = spannable.getSpanStart(span);
                int spanEnd = spannable.getSpanEnd(span);
                // Ranges are cached on the span objects so the second loop can read them directly.
                span.start = spanStart;
                span.end = spanEnd;
            }

            StringBuffer buffer = new StringBuffer();
            int last = 0;

            for(index = 0; index < spans.length; ++index) {
                MineTextUtil$MyClickableSpan span = spans[index];
                String mark = buildMarkup(span.userId, span.userName);
                buffer.append(spannable.subSequence(last, span.start));
                last = span.end;
                buffer.append(mark);
            }

            if(last < spannable.length()) {
                buffer.append(spannable.subSequence(last, spannable.length()));
            }

            return buffer.toString();
        }
    }

    /**
     * Rebuilds markup from image spans, which makes it the inverse of image mode. Example: "hi  !"
     * with an image span on 3..4 (id 42, name Bob) gives "hi ##{42|Bob}##!".
     */
    public static String toMarkup(SpannableStringBuilder spannableStringBuilder) {
        if(TextUtils.isEmpty(spannableStringBuilder)) {
            return "";
        } else {
            MineTextUtil$MyImageSpan[] spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), MineTextUtil$MyImageSpan.class);

            int index;
            for(index = 0; index < spans.length; ++index) {
                MineTextUtil$MyImageSpan span = spans[index];
                int spanStart = spannableStringBuilder.getSpanStart(span);
                int spanEnd = spannableStringBuilder.getSpanEnd(span);
                span.start = spanStart;
                span.end = spanEnd;
            }

            // Sorting by start keeps last moving forward, so that each subSequence(last, start) is
            // a valid, non-overlapping slice.
            Arrays.sort(spans, new Comparator<MineTextUtil$MyImageSpan>() {
                @Override
                public int compare(MineTextUtil$MyImageSpan a, MineTextUtil$MyImageSpan b) {
                    return a.start < b.start ? -1 : (a.start > b.start ? 1 : 0);
                }
            });

            StringBuffer buffer = new StringBuffer();
            int last = 0;

            for(index = 0; index < spans.length; ++index) {
                MineTextUtil$MyImageSpan span = spans[index];
                buffer.append(spannableStringBuilder.subSequence(last, span.start));
                last = span.end;
                // A zero-length span adds no markup; its (empty) range is still skipped past.
                if(span.start != span.end) {
                    String mark = buildMarkup(span.userId, span.userName);
                    if(!TextUtils.isEmpty(mark)) {
                        buffer.append(mark);
                    }
                }
            }

            if(last < spannableStringBuilder.length()) {
                buffer.append(spannableStringBuilder.subSequence(last, spannableStringBuilder.length()));
            }

            return buffer.toString();
        }
    }

    /**
     * Returns "" when the id is empty or the literal string "null", so that mention is dropped
     * from the output. The name is URL-encoded, so "Bob S" is written as "Bob+S". Any '#' or '}'
     * in a name is percent-escaped, which keeps the result matchable by the pattern.
     */
    private static String buildMarkup(String id, String name) {
        String markup = "";
        if(TextUtils.isEmpty(id) || "null".equals(id)) {
            return markup;
        }

        StringBuffer buffer = new StringBuffer();

        try {
            buffer.append("##{").append(id).append("|").append(URLEncoder.encode(name, "utf-8")).append("}##");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        markup = buffer.toString();
        return markup;
    }

    public static String toAtText(String text) {
        if(TextUtils.isEmpty(text)) {
            return "";
        } else {
            StringBuffer fullAtText = new StringBuffer();
            Pattern regularEx = Pattern.compile(getMarkupPattern(), Pattern.CASE_INSENSITIVE);
            Matcher matcher = regularEx.matcher(text);
            int start = 0;

            while(matcher.find()) {
                int matchStart = matcher.start();
                int matchEnd = matcher.end();
                String[] sp = splitMarkup(text.substring(matchStart, matchEnd));
                if(sp.length > 0) {
                    String spanTxt = formatAtName(sp[1]);
                    fullAtText.append(text.substring(start, matchStart));
                    if(!TextUtils.isEmpty(spanTxt)) {
                        fullAtText.append(spanTxt);
                    }
                }

                start = matchEnd;
            }

            if(start < text.length()) {
                fullAtText.append(text.substring(start, text.length()));
            }

            return fullAtText.toString();
        }
    }

    /**
     * Prefixes the name with "@"; an empty or null name yields "" so the caller adds nothing.
     */
    private static String formatAtName(String name){
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return "@" + name;
    }
}
