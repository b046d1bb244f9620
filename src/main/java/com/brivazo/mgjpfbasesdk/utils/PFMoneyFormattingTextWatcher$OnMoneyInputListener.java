/*
 * Callback pair the money watcher calls after every edit, reporting pass or fail.
 */
package com.brivazo.mgjpfbasesdk.utils;

public interface PFMoneyFormattingTextWatcher$OnMoneyInputListener {
	    public abstract void onInputCheckSuccess();
	    public abstract void onInputCheckFail();
}
