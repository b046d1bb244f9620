/*
 * Watches a money EditText and installs the money input filter on it. After each edit it reports
 * whether the amount passes the check, then cuts digits beyond the allowed decimal places. The
 * constructor only sets the filter; afterTextChanged runs once this object is added to the field
 * as a TextWatcher.
 */
package com.brivazo.mgjpfbasesdk.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.brivazo.hotpatch.BreakPreverified;

public class PFMoneyFormattingTextWatcher implements TextWatcher {
    
    private int mAfterDecimal;// 小数点后允许的位数, 默认 2
    private EditText mEt;
    private PFMoneyFormattingTextWatcher$OnMoneyInputListener mListener;
    
    public PFMoneyFormattingTextWatcher(EditText et, PFMoneyFormattingTextWatcher$OnMoneyInputListener listener) {
        this(et, listener, 2);
        try {
            // 引用 hotpatch 的标记类
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
    
    public PFMoneyFormattingTextWatcher(EditText et, PFMoneyFormattingTextWatcher$OnMoneyInputListener listener, int afterDecimal) {
        mEt = et;
        mAfterDecimal = afterDecimal;
        mListener = listener;
        // setFilters replaces any filters already on the field, such as a length limit.
        mEt.setFilters(new InputFilter[] { new PFMoneyFormattingTextWatcher$MoneyInputFilter(this)});
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        
    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();
        // The listener is told about the text before truncation, and it must not be null.
        if(inputMoneyCheckPass(str)){
            mListener.onInputCheckSuccess();
        } else {
            mListener.onInputCheckFail();
        }
        int index = str.indexOf(".");
        if(index >= 0) {
            // With two places, "12.345" has its dot at index 2 and three digits after it, so
            // characters from index 5 onward are deleted, leaving "12.34". Deleting edits the
            // Editable and fires this method again on the shorter text, so the listener is called
            // a second time.
            if(str.length() - (index + 1) > mAfterDecimal)
                s.delete(index + 1 + mAfterDecimal, str.length());
        }
    }
    
    /**
     * 检查输入的 money 是否是合法的<br>
     * return true 的条件是,字符串不是空,并且字符串不是以句号 . 结尾,
     * 并且字符串不是 "0","0.0","0.00"
     */
    private boolean inputMoneyCheckPass(String str) {
        return !TextUtils.isEmpty(str)
            && !str.endsWith(".")
            && !str.equals("0")
            && !str.equals("0.0")
            && !str.equals("0.00");
    }

}
