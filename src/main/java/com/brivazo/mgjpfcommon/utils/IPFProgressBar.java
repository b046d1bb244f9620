package com.brivazo.mgjpfcommon.utils;

/**
 * The progress indicator a PFContext shows.
 */
public interface IPFProgressBar {

    void showProgress();

    void hideProgress();

    boolean isProgressShowing();
}
