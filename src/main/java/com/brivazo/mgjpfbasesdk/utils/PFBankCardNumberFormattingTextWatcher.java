/*
 * Formats a card number in an EditText as groups of four digits separated by spaces while the user
 * types. On each change, afterTextChanged reports the length to the listener, switches between a
 * normal and a bold typeface, and installs the digit-and-space filter. When the text does not
 * match REGEXP, it strips every space and reinserts them, with mIsUpdating guarding the nested
 * callbacks. getCardNum reads the number back without spaces.
 */
package com.brivazo.mgjpfbasesdk.utils;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 出于代码复用的目的，提出的
 * @see android.telephony.PhoneNumberFormattingTextWatcher
 */
public class PFBankCardNumberFormattingTextWatcher implements TextWatcher {

    /**
     * 17 is 14 digits plus the 3 separating spaces, since the lengths compared against it include
     * spaces.
     */
    private static final int MIN_CARD_NUMBER_LENGTH_WITH_SPACE = 17; // 不带空格的卡号长度为14位
    private static final int MAX_CARD_NUMBER_LENGTH_WITH_SPACE = 23; // 不带空格的卡号长度为19位
    private boolean mIsUpdating;

    private EditText mEt;
    private InputFilter[] mFilters;

    public PFBankCardNumberFormattingTextWatcher(EditText editText, OnCardNumLengthChangeListener listener) {
        mEt = editText;
        mListener = listener;
        mFilters = new InputFilter[] {
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start,
                            int end, Spanned dest, int dstart, int dend) {
                        // Returning null keeps the typed text as is; otherwise only the digits and
                        // space characters are kept, so pasting "12a3" inserts "123".
                        boolean keepOriginal = true;
                        StringBuilder sb = new StringBuilder(end - start);
                        for (int i = start; i < end; i++) {
                            char c = source.charAt(i);
                            if (isCharAllowed(c)) {
                                sb.append(c);
                            } else {
                                keepOriginal = false;
                            }

                        }
                        if (keepOriginal) {
                            return null;
                        } else {
                            if (source instanceof Spanned) {
                                SpannableString sp = new SpannableString(sb);
                                TextUtils.copySpansFrom((Spanned) source, start, sb.length(), null, sp, 0);
                                return sp;
                            } else {
                                return sb;
                            }
                        }
                    }

                    private boolean isCharAllowed(char c) {
                        return Character.isDigit(c) || Character.isSpaceChar(c);
                    }
                }
        };
    }

    public static String getCardNum(EditText editText) {
        if (editText != null) {
            String numlwithoutspace = editText.getText().toString().replace(" ",
                    "");
            return numlwithoutspace;
        }
        return "";
    }

    /**
     * Matches zero or more four-digit groups, each followed by whitespace, then up to four digits,
     * with no trailing whitespace: "1234 5678 9" matches, "12345" does not.
     */
    private final String REGEXP = "^(\\d{4}\\s)*\\d{0,4}(?<!\\s)$"; // 正确格式的正则，末位不是空格
    private OnCardNumLengthChangeListener mListener;

    public interface OnCardNumLengthChangeListener {
        void onLenghCheckSuccess();

        void onLengthCheckFail();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable editable) {
        // mIsUpdating为标志位，避免进入死循环
        int length = editable.length();
        // The length includes spaces, so success needs at least 14 digits once the number is
        // formatted; mListener must be non-null here.
        if (length >= MIN_CARD_NUMBER_LENGTH_WITH_SPACE) {
            mListener.onLenghCheckSuccess();
        } else {
            mListener.onLengthCheckFail();
        }
        if (length == 0) {
            mEt.setTypeface(null, Typeface.NORMAL);
        } else {
            mEt.setTypeface(null, Typeface.BOLD);
        }
        // The filter applies to later edits of this Editable, including the spaces inserted below.
        editable.setFilters(mFilters);
        // The deletes and inserts below re-enter afterTextChanged; the flag makes those nested
        // calls skip reformatting.
        if (!mIsUpdating && !editable.toString().matches(REGEXP)) {
            mIsUpdating = true;
            int index = 0;
            while ((index = editable.toString().indexOf(' ', index)) >= 0) {
                editable.delete(index, index + 1);
            }

            // Spaces go at indices 4, 9, 14 and 19 only while that index lies inside the text, so
            // none trails: "123456789" becomes "1234 5678 9". The split check stops after four
            // spaces, leaving at most five groups.
            for (int i = 0; ((i + 1) * 4 + i) < editable.length(); i++) {
                // 每4位插入一个空格，最多插入4个空格
                if(editable.toString().split(" ").length <= 4)
                    editable.insert((i + 1) * 4 + i, " ");
            }
            int realindex = mEt.getSelectionStart();

            // 光标停在空格之后时，前移一位
            if (realindex > 0 && editable.charAt(realindex - 1) == ' ')
            {
                mEt.setSelection(realindex - 1);
            }
            mIsUpdating = false;
        }
    }

}
