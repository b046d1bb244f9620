/*
 * Restricts what can be typed into a money field. It is an InputFilter built on DigitsKeyListener
 * that takes only digits and a decimal point, with no sign, and it rewrites a few keystrokes so
 * the text stays a well-formed amount. The owning watcher installs it on its EditText.
 */
package com.brivazo.mgjpfbasesdk.utils;

import com.brivazo.mgjpfcommon.utils.LogUtils;

import android.text.Spanned;
import android.text.method.DigitsKeyListener;

import com.brivazo.hotpatch.BreakPreverified;

public class PFMoneyFormattingTextWatcher$MoneyInputFilter extends DigitsKeyListener {

	final PFMoneyFormattingTextWatcher mWatcher;

    public PFMoneyFormattingTextWatcher$MoneyInputFilter(PFMoneyFormattingTextWatcher mWatcher) {
    	// The arguments false, true mean no sign is allowed and a decimal point is allowed.
    	super(false, true);
    	this.mWatcher = mWatcher;
        try {
            // 引用 hotpatch 的标记类
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence out = null;

        LogUtils.d("MoneyInputFilter", "source: " + source + " start: " + start + " end: " + end);
        LogUtils.d("MoneyInputFilter", "dest: " + dest + " dstart: " + dstart + " dend: " + dend);

        // The returned text replaces the inserted range. A leading dot becomes "0.", typing 5
        // after a lone "0" yields ".5" and so "0.5", and an empty result drops a second dot.
        if(source.equals(".") && dstart == 0) {
            out = "0.";
        } else if(dest.toString().equals("0") && !source.equals(".") && !source.equals("") && dstart == 1){
            out = "." + source;
        } else if(dest.toString().indexOf(".") >= 0 && source.equals(".")){
            out = "";
        } else {
            LogUtils.d("MoneyInputFilter", "---------------------");
            out = super.filter(source, start, end, dest, dstart, dend);
        }

        return out;
    }
}
