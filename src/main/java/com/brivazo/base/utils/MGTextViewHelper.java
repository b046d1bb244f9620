/*
 * Builds a collapsed and an expanded form of rich text for an MGTextView. The text is parsed into
 * spans by MGTextUtils.parseMGText, split into paragraphs on CR, LF or CRLF, then laid out line by
 * line by measuring with the view's paint until maxLine lines are used. The last visible line is
 * cut with TextUtils.ellipsize, and the cut is moved forward so that it stops before the next kept
 * span. The collapsed text is set on the view with a clickable tail that swaps in the full text.
 * getContent, every ellipsize callback and getNextSpan share the static field left, so calls must
 * not overlap.
 */
package com.brivazo.base.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.uikit.textview.MGTextView;
import com.brivazo.uikit.textview.utils.MGTextUtils;

import java.util.ArrayList;

public class MGTextViewHelper {
	/**
	 * Suffix added after a truncated last line; its measured width is reserved out of maxWidth.
	 */
	private static String ELLIPSIS_TEXT = "";

	public MGTextViewHelper() {
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
		} catch (Throwable t) {

		}
	}

	/**
	 * 返回两段文本:
	 * 第一个为截断到maxLine行后的文本
	 * 第二个为文本全部内容
	 */


    public static SpannableStringBuilder[] parseMoreText(MGTextView textView, CharSequence text, int maxWidth, final int maxLine, final int moreTextColor) {

        // Collects the full lines laid out so far, each followed by a newline.
        SpannableStringBuilder newText = new SpannableStringBuilder("");

        CharSequence contentText = MGTextUtils.parseMGText(
                textView.getContext(), text.toString(),
                (int) textView.getTextSize(), true, true, true, true, true, "");

        // Empty parsed text, like a width too small for the suffix below, returns two empty
        // builders and leaves the view untouched.
        if (contentText.length()==0){
            SpannableStringBuilder[] sbs = new SpannableStringBuilder[2];
            sbs[0] = sbs[1] = new SpannableStringBuilder("");
            return sbs;
        }

        TextPaint textPaint = textView.getPaint();
        final int availableWidth = (int) (maxWidth - textPaint.measureText(ELLIPSIS_TEXT));
        if (availableWidth < 0){
            SpannableStringBuilder[] sbs = new SpannableStringBuilder[2];
            sbs[0] = sbs[1] = new SpannableStringBuilder("");
            return sbs;
        }

        // CRLF counts as one break because i skips the LF, and a lone CR or LF also ends a
        // paragraph; back-to-back breaks yield empty paragraphs. Example: "a\r\nb\nc" gives a, b
        // and c.
        ArrayList<CharSequence> strList = new ArrayList<CharSequence>();
        int index = 0, i = 0;
        for (i = 0; i < contentText.length() && index < contentText.length(); i++) {
            if (contentText.charAt(i) == '\r' && i + 1 < contentText.length() && contentText.charAt(i + 1) == '\n') {
                CharSequence c = contentText.subSequence(index, i);
                strList.add(c);
                index = i + 2;
                i++;
            } else if(contentText.charAt(i) == '\n' || contentText.charAt(i) == '\r') {
                CharSequence c = contentText.subSequence(index, i);
                strList.add(c);
                index = i + 1;
            }
        }

        // Text after the last break becomes the final paragraph; a trailing break adds none.
        if(index < contentText.length()) {

            CharSequence c = contentText.subSequence(index, contentText.length());
            strList.add(c);
        }

        if (strList.size() == 0) {
            SpannableStringBuilder[] sbs = new SpannableStringBuilder[2];
            sbs[0] = sbs[1] = new SpannableStringBuilder("");
            return sbs;
        }

        // line is the part of the current paragraph not yet placed; k indexes the next paragraph
        // not yet started.
        CharSequence line = strList.get(0);
        int k = 1;
        // Fills the first maxLine - 1 lines, each taking as much of line as fits maxWidth and
        // moving to the next paragraph once line is used up. If the text runs out first, both
        // results are the same and the method returns early.
        for (i = 0; i < maxLine - 1; i++) {
            CharSequence tmp = getContent(line, textPaint, maxWidth);

            newText = new SpannableStringBuilder(newText).append(tmp);
            SpannableStringBuilder builder = new SpannableStringBuilder(line);
            line = builder.replace(0, tmp.length(), "");

            if (line.length() > 0 || strList.size() > k) {
                newText.append("\n");
                if(line.length() == 0) {
                    line = strList.get(k++);
                }
            } else {
                SpannableStringBuilder[] sbs = new SpannableStringBuilder[2];
                sbs[0] = sbs[1] = newText;
                setMoreClickable(sbs, textView, moreTextColor);
                textView.setText(sbs[0]);
                textView.setMovementMethod(MGTextView.LinkMovementClickMethod.getInstance());
                return sbs;
            }
        }

        // Lays out the last visible line; through the callback, left becomes the index where the
        // cut starts, and a positive left means the line was cut.
        CharSequence tmp = TextUtils.ellipsize(line, textPaint, maxWidth,TextUtils.TruncateAt.END, false,
                new TextUtils.EllipsizeCallback() {

                    @Override
                    public void ellipsized(int start, int end) {
                        left = start;
                    }
                });

        SpannableStringBuilder s = null;
        if (left > 0) {

            // Walks the cut forward one character at a time while the prefix still fits, without
            // passing the start of the next kept span; last ends at the longest fitting prefix.
            int end = getNextSpan(line);

            int last = left;
            for(int n = left; n <= end && n < line.length(); n++) {
                TextUtils.ellipsize(line.subSequence(0, n), textPaint, maxWidth,TextUtils.TruncateAt.END, false,new TextUtils.EllipsizeCallback() {

                            @Override
                            public void ellipsized(int start,
                                                   int stop) {
                                left = start;
                            }
                        });

                if (left > 0){
                    break;
                }

                last = n;
            }

            // last reaches the line length only when the whole line fits after all; the suffix is
            // then added only when more paragraphs follow.
            if (last == line.length()){
                tmp = line.subSequence(0, last);
                if (strList.size() > k){
                    tmp = getContent(line, textPaint, availableWidth);
                    s = new SpannableStringBuilder(newText).append(tmp).append(ELLIPSIS_TEXT);
                }else{
                    s = new SpannableStringBuilder(newText).append(tmp);
                }
            }else{
                // Refits the line in the width left after the suffix, so that text plus suffix
                // stays within maxWidth.
                tmp = getContent(line, textPaint, availableWidth);
                s = new SpannableStringBuilder(newText).append(tmp).append(ELLIPSIS_TEXT);
            }



        } else {
            // The line fits as is, so the suffix is added only when hidden paragraphs remain.
            if (strList.size() > k) {
                tmp = getContent(line, textPaint, availableWidth);
                s = new SpannableStringBuilder(newText).append(tmp).append(ELLIPSIS_TEXT);
            } else {
                s = new SpannableStringBuilder(newText).append(tmp);
            }
        }
        //ret[0]
        SpannableStringBuilder ret = s;

        //获取剩余文本
        line = new SpannableStringBuilder(line).replace(0, tmp.length(), "");
        //去掉末尾的ELLIPSIS_TEXT
        SpannableStringBuilder head = ret;
        // Checks the length first so the subsequence start cannot go negative.
        if(ret.length() >= ELLIPSIS_TEXT.length() && ret.subSequence(ret.length() - ELLIPSIS_TEXT.length(), ret.length()).toString().equals(ELLIPSIS_TEXT)) {
            head = new SpannableStringBuilder(ret.subSequence(0, ret.length() - ELLIPSIS_TEXT.length()));
        }

        //ret[1]
        s = new SpannableStringBuilder(head).append(line);
        // The expanded text is the collapsed head, then the rest of the current paragraph, then
        // each unshown paragraph on a new line.
        for(int m = k; m < strList.size(); m++) {
            s = s.append("\n").append(strList.get(m));
        }

        SpannableStringBuilder[] sbs = new SpannableStringBuilder[2];
        sbs[0] = ret;
        sbs[1] = s;
        setMoreClickable(sbs, textView, moreTextColor);
        textView.setText(sbs[0]);
        textView.setMovementMethod(MGTextView.LinkMovementClickMethod.getInstance());
        return sbs;
    }

    /**
     * Copies the collapsed builder and marks its last two characters with a MoreSpan, whose click
     * sets sbs[1] on the clicked view, and with the color from the moreTextColor resource id.
     */
    private static void setMoreClickable(final SpannableStringBuilder[] sbs, MGTextView textView, final int moreTextColor){
        if(sbs[0].toString().endsWith("")) {
            sbs[0] = new SpannableStringBuilder(sbs[0]);
            sbs[0].setSpan(new MGTextView.MoreSpan(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        ((TextView) v).setText(sbs[1]);
                }
            }), sbs[0].toString().length() - 2, sbs[0].toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sbs[0].setSpan(new ForegroundColorSpan(textView.getContext().getResources().getColor(moreTextColor)), sbs[0].toString().length() - 2, sbs[0].toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Shared result of every ellipsize callback, read right after each ellipsize call.
     */
    static int left;
    /**
     * Returns the longest prefix of line that fits maxWidth: the ellipsize result when nothing is
     * cut, otherwise a prefix extended up to the next kept span as in the last-line logic. Callers
     * remove tmp.length() characters from line, so the prefix length is what drives the layout.
     */
    private static CharSequence getContent(CharSequence line, TextPaint p, int maxWidth) {
        CharSequence tmp = TextUtils.ellipsize(line, p, maxWidth,TextUtils.TruncateAt.END, false,
                new TextUtils.EllipsizeCallback() {

                    @Override
                    public void ellipsized(int start, int end) {
                        left = start;
                    }
                });

        if(left > 0) {
            int end = getNextSpan(line);
            int last = left;
            for(int n = left; n <= end && n < line.length(); n++) {
                TextUtils.ellipsize(line.subSequence(0, n), p, maxWidth,TextUtils.TruncateAt.END, false,
                        new TextUtils.EllipsizeCallback() {

                            @Override
                            public void ellipsized(int start,
                                                   int stop) {
                                left = start;
                            }
                        });

                if(left > 0) {
                    break;
                }
                last = n;
            }
            return line.subSequence(0, last > line.length() ? line.length() : last);
        }
        return tmp;
    }

    /**
     * Scans span transitions from index left and returns the start of the first link, user, topic,
     * relative-size, color or image span it finds, or the line length if there is none or the line
     * is not Spanned. That start can lie before left when such a span covers left; the extension
     * loops then do not run and the cut stays at left.
     */
    private static int getNextSpan(CharSequence line){
        int end = line.length();
        if(line instanceof Spanned) {
            Spanned span = (Spanned)line;
            int next = 0;
            for(int i = left; i < span.length(); i = next) {
                next = span.nextSpanTransition(i, span.length(), CharacterStyle.class);
                CharacterStyle[] link = span.getSpans(i, next, CharacterStyle.class);

                boolean mark = false;
                for(int k = 0; k < link.length; k++) {
                    if(link[k] instanceof MGTextView.LinkSpan || link[k] instanceof MGTextView.UserSpan || link[k] instanceof MGTextView.TopicSpan
                            || link[k] instanceof RelativeSizeSpan || link[k] instanceof ForegroundColorSpan
                            || link[k] instanceof ImageSpan) {
                        mark = true;
                        int start = span.getSpanStart(link[k]);
                        end = Math.min(end, start);
                    }
                }
                if(mark) {
                    break;
                }

            }
        }

        return end;
    }
}
