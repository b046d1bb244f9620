/*
 * Keeps shared tracking state in one lazily created instance. It holds the site, the current
 * module and zero-based index, the last page's PTP, and the text of the current cnt, url and ref
 * values that PTP, PtpPage and PTPUtils read and write.
 */
package com.brivazo.woodpecker;

public class Woodpecker {
    private static Woodpecker sWoodpecker;
    
    String mSite = "am1";
    private PTP mLastPtpCnt; 
    private String mPtpCnt;
    private String mPtpUrl;
    private String mPtpRef;
    /**
     * Null until a module is set; PTP.setModule turns null into "0".
     */
    private String mCurModuel;
    private int mCurIndex;
    
    private Woodpecker() { }
    
    public static Woodpecker instance() {
        if (null == sWoodpecker) {
            sWoodpecker = new Woodpecker();
        }
        return sWoodpecker;
    }
    
    public void initSite(String site) {
        mSite = site;
    }
    
    public void setCurModule(String module) {
        mCurModuel = module;
    }
    
    public void setCurIndex(int i) {
    	mCurIndex = i;
    }
    
    public void setPtpRef(String ref) {
        mPtpRef = ref;
    }
    
    public void setPtpUrl(String url) {
        mPtpUrl = url;
    }
    
    public void setLastPtpCnt(PTP cnt) {
        mLastPtpCnt = cnt;
    }
    
    public void setPtpCnt(String cnt) {
        mPtpCnt = cnt;
    }
    
    public String getCurModule() {
        return mCurModuel;
    }
    
    public int getCurIndex() {
        return mCurIndex;
    }
    
    public String getPtpRef() {
        // The string getters turn a null field into "" and store it, so callers get "" instead of
        // null.
        if (null == mPtpRef) {
            mPtpRef = "";
        }
        return mPtpRef;
    }
    
    public String getPtpUrl() {
        if (null == mPtpUrl) {
            mPtpUrl = "";
        }
        return mPtpUrl;
    }
    
    public String getPtpCnt() {
        if (null == mPtpCnt) {
            mPtpCnt = "";
        }
        return mPtpCnt;
    }
    
    public PTP getLastPtpCnt() {
        return mLastPtpCnt;
    }
}
