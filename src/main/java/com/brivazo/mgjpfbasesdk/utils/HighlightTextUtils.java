/*
 * Builds text in which chosen substrings get a foreground color or become clickable links. A
 * shared singleton holds one SpannableStringBuilder: formatTextWith, setTextIn and appendTextTo
 * compose the whole text, setTextStyle rebuilds the builder with one span per ColorLinkText, and
 * into pushes that builder into a TextView. Each compose call replaces the previous builder, so
 * into must directly follow the compose call it belongs to. changePartTextColor is a standalone
 * static shortcut.
 */
package com.brivazo.mgjpfbasesdk.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

/**
 * 特定文本前景颜色/超链接处理.
 * 说明: <br> 1. 以前遗留的\n不用特殊处理，会保留；<br> 2.
 * 如果没有特殊情况，ColorLinkText中的start和end可设为-1，内部自动寻找;<br> 3.
 * 处理后用 HighlightTextUtils.ins().into(tv) 方法设置到textView，单例模式<br>
 * HighlightTextUtils.ins().setTextIn("你好", ColorLinkText)<br>
 * 4. ColorLinkText中的color参数为颜色值，直接使用
 */
public class HighlightTextUtils {
    private static HighlightTextUtils mInstance;
    private SpannableStringBuilder mSpanBuilder;

    private HighlightTextUtils() {

    }

    public static HighlightTextUtils ins() {
        if (mInstance == null) {
            synchronized (HighlightTextUtils.class) {
                if (mInstance == null) {
                    mInstance = new HighlightTextUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * 改变String某一部分的颜色
     *
     * @param view
     * @param wholeText
     * @param partText
     * @param color
     */
    public static void changePartTextColor(TextView view, String wholeText, String partText, int color) {
        // Colors only the first occurrence of partText; if wholeText is empty or partText is
        // absent, the view's text is left unchanged. For example, "Pay 100" with "100" gives start
        // 4 and colors indices 4 to 7.
        if (!TextUtils.isEmpty(wholeText)) {
            int start = wholeText.indexOf(partText);
            if (start == -1) {
                return;
            }
            SpannableString sp = new SpannableString(wholeText);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            sp.setSpan(colorSpan, start, start + partText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            view.setText(sp);
        }
    }

    public void into(TextView view) {
        if (view != null) {
            // A transparent highlight hides the background that is drawn while a clickable span is
            // pressed.
            view.setHighlightColor(Color.TRANSPARENT);
            // 设置textview为可点击模式
            view.setMovementMethod(LinkMovementMethod.getInstance());
            view.setText(mSpanBuilder);
        }
    }

    public HighlightTextUtils formatTextWith(String format, ColorLinkText... spans) {
        // String.format turns each ColorLinkText into its text through toString, so "%s and %s"
        // with spans "A" and "B" yields "A and B". setTextStyle then locates each span by
        // searching for that text.
        String wholeText = String.format(format, spans);
        setTextStyle(wholeText, spans);
        return this;
    }

    public HighlightTextUtils setTextIn(String wholeText, ColorLinkText span) {
        setTextStyle(wholeText, span);
        return this;
    }

    public HighlightTextUtils appendTextTo(String prefix, ColorLinkText... spans) {
        return appendTextTo(prefix, " ", spans);
    }

    /**
     * Appends each span's text followed by suffix after prefix: "Read " with spans "Terms" and
     * "Policy" and the default " " gives "Read Terms Policy ", trailing suffix included.
     */
    public HighlightTextUtils appendTextTo(String prefix, String suffix, ColorLinkText... spans) {
        StringBuilder builder = new StringBuilder(prefix);
        for (ColorLinkText span : spans) {
            builder.append(span);
            builder.append(suffix);
        }
        String wholeText = builder.toString();
        setTextStyle(wholeText, spans);
        return this;
    }

    /**
     * Starts a fresh builder for wholeText, dropping any earlier spans, and resolves each span's
     * range in array order.
     */
    private void setTextStyle(String wholeText, ColorLinkText... spans) {
        mSpanBuilder = new SpannableStringBuilder(wholeText);
        for (int i = 0; i < spans.length; i++) {
            final ColorLinkText span = spans[i];
            int start = span.getStart();
            int end = span.getEnd();

            // A -1 bound means the range is found automatically as the first occurrence of the
            // span text. If the same text appears earlier, for example in the prefix, that earlier
            // copy is the one styled; missing text yields -1 from indexOf.
            if (start == -1 || end == -1) {
                start = wholeText.indexOf(span.getText());
                end = start + span.getText().length();
            } else {
                // An explicit range must be non-empty; start 5 with end 5 is turned into -1 so it
                // fails the check below.
                if (start >= end) {
                    start = -1;
                    end = -1;
                }
            }
            // An unresolved range ends the loop, so this span and every span after it stay
            // unstyled.
            if (start == -1 || end == -1) {
                break;
            }
            if (span.clickable()) {
                // The clickable span forwards taps to the ColorLinkText listener and draws in its
                // color without an underline.
                mSpanBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        span.getListener().onClick(widget);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false); // 去掉了下划线
                        ds.setColor(span.getColor());
                    }
                }, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                mSpanBuilder.setSpan(new ForegroundColorSpan(span.getColor()), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
    }

    public static class ColorLinkText {
        private String text;
        private int color;
        private int start;
        private int end;
        private OnClickListener listener;

        public ColorLinkText(String text, int color, int start, int end,
                             OnClickListener l) {
            this.text = text;
            this.color = color;
            this.start = start;
            this.end = end;
            this.listener = l;
        }

        @Override
        public String toString() {
            return text;
        }

        public String getText() {
            return text;
        }

        public int getColor() {
            return color;
        }

        /**
         * 可以不设置，内部自动寻找
         */
        public int getStart() {
            return start;
        }

        /**
         * 可以不设置，内部自动寻找
         */
        public int getEnd() {
            return end;
        }

        public OnClickListener getListener() {
            return listener;
        }

        public boolean clickable() {
            return listener != null;
        }

        /**
         * Start and end default to -1, so the range is found from the text unless both are set; a
         * span with no listener is only colored.
         */
        public static class Builder {
            String text;
            int color;
            int start = -1;
            int end = -1;
            OnClickListener listener;

            public ColorLinkText build() {
                return new ColorLinkText(text, color, start, end, listener);
            }

            public Builder setText(String text) {
                this.text = text;
                return this;
            }

            public Builder setColor(int color) {
                this.color = color;
                return this;
            }

            public Builder setStart(int start) {
                this.start = start;
                return this;
            }

            public Builder setEnd(int end) {
                this.end = end;
                return this;
            }

            public Builder setOnClickListener(OnClickListener l) {
                this.listener = l;
                return this;
            }
        }
    }
}
