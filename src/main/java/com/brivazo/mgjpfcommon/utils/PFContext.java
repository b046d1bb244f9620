package com.brivazo.mgjpfcommon.utils;

/**
 * What a purse page offers its helpers: progress, soft keyboard and toasts.
 */
public interface PFContext {

    void showProgress();

    void hideProgress();

    boolean isProgressShowing();

    void showKeyboard();

    void hideKeyboard();

    void showToast(String msg);

    void showToastLong(String msg);
}
