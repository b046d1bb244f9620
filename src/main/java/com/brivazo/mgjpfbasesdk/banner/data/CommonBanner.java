/*
 * Plain holder for a banner carousel's configuration and its list of BannerItem entries, filled
 * through setters or by field name, with @KeepClassMembers keeping those names intact. Values are
 * stored and returned exactly as given, with no checks or conversion.
 */
package com.brivazo.mgjpfbasesdk.banner.data;

import java.util.List;

import proguard.annotation.KeepClassMembers;

/**
 * 通用banner
 */

@KeepClassMembers
public class CommonBanner {

    /**
     * The numeric fields default to 0 and the flag defaults to false when never set.
     */
    private int w;
    private int h;
    private int ratio;
    private int lifecycle;
    private int slideshowDuration;
    private boolean showPageIndicator;
    /**
     * Indicator colors stay raw strings here. Callers must parse them to color ints before passing
     * them to CommonBannerIndicator.setIndicatorColor, which takes ints.
     */
    private String currentPageIndicatorColor;
    private String pageIndicatorColor;
    private int pageIndicatorAlignment;

    public void setW(int w) {
        this.w = w;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setLifecycle(int lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void setSlideshowDuration(int slideshowDuration) {
        this.slideshowDuration = slideshowDuration;
    }

    public void setShowPageIndicator(boolean showPageIndicator) {
        this.showPageIndicator = showPageIndicator;
    }

    public void setCurrentPageIndicatorColor(String currentPageIndicatorColor) {
        this.currentPageIndicatorColor = currentPageIndicatorColor;
    }

    public void setPageIndicatorColor(String pageIndicatorColor) {
        this.pageIndicatorColor = pageIndicatorColor;
    }

    public void setPageIndicatorAlignment(int pageIndicatorAlignment) {
        this.pageIndicatorAlignment = pageIndicatorAlignment;
    }

    public void setList(List<BannerItem> list) {
        this.list = list;
    }

    /**
     * Holds the caller's list reference itself, so later changes to that list show through
     * getList. It is null until set.
     */
    private List<BannerItem> list;

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    public int getLifecycle() {
        return lifecycle;
    }

    public int getSlideshowDuration() {
        return slideshowDuration;
    }

    public boolean isShowPageIndicator() {
        return showPageIndicator;
    }

    public String getCurrentPageIndicatorColor() {
        return currentPageIndicatorColor;
    }

    public String getPageIndicatorColor() {
        return pageIndicatorColor;
    }

    public int getPageIndicatorAlignment() {
        return pageIndicatorAlignment;
    }

    public List<BannerItem> getList() {
        return list;
    }
}
