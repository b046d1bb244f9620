/*
 * Builds a page's tracking values when constructed and publishes them through the Woodpecker
 * singleton. The constructor first makes the page's own PTP, either from a five-part dotted string
 * or from a hash of the page URL. buildPtpUrl then derives the outgoing value from the previous
 * page's PTP, the url_ptp or ptp query parameter, and the current module and index. Finally this
 * page's PTP, URL value and referrer replace the global ones, so the next PtpPage sees this page
 * as the last.
 */
package com.brivazo.woodpecker;

import android.net.Uri;
import android.text.TextUtils;

import com.brivazo.vegetaglass.VegetaGlassLog;

public class PtpPage {
    private String mPgaeUrl;
    private String mPtpUrl;
    private String mPtpRef;
    private PTP mPtpCnt;
    
    public PtpPage(String pageUrl) {
        this(pageUrl, null);
    }
    
    public PtpPage(String pageUrl, String url) {
        mPgaeUrl = pageUrl;
        String cont[] = null;
        int contLen = 0;
        if (!TextUtils.isEmpty(url)) {
            String split = "\\.";
            cont = url.split(split);
            contLen = cont.length;
        }
        
        // A five-part value keeps its page, module, index and id, but its site is replaced by the
        // singleton's site.
        if (contLen == 5) {
            cont[0] = Woodpecker.instance().mSite;
            mPtpCnt = new PTP(cont);
        } else {
            mPtpCnt = new PTP();
            mPtpCnt.setPage(mPgaeUrl);
        }
        
        Woodpecker.instance().setPtpCnt(mPtpCnt.toString());

        buildPtpUrl();
    }
    
    void buildPtpUrl() {
        PTP lastPtpCnt = Woodpecker.instance().getLastPtpCnt();
        Uri uri = Uri.parse(mPgaeUrl);
        String ptpUrl = "";
        try {
            ptpUrl = uri.getQueryParameter("url_ptp");
            if (TextUtils.isEmpty(ptpUrl)) {
                ptpUrl = uri.getQueryParameter("ptp");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // With no previous page, the raw query value, or "", is used as it is.
        if (null == lastPtpCnt) {
            mPtpUrl = "";
            if (!TextUtils.isEmpty(ptpUrl)) {
                mPtpUrl = ptpUrl;
            }
        } else {
            PTP ptpUrlCont = null;
            if (!TextUtils.isEmpty(ptpUrl)) {
                ptpUrlCont = new PTP(lastPtpCnt);
                String[] arrStrUrl = ptpUrl.split("\\.");
                if (arrStrUrl.length == 5) {
                    // Site, page and id come from the query value only when its first part is "1"
                    // or "m1". Module and index go to the singleton for any site, and a "0" part
                    // changes nothing. For example, last "am1.pg.0.0.idX" with query
                    // "x.qq.mod.3.zz" gives "am1.pg.mod.3.idX".
                    boolean isPrefered = "1".equals(arrStrUrl[0])
                            || "m1".equals(arrStrUrl[0]);
                    if (isPrefered) {
                        ptpUrlCont.mSite = arrStrUrl[0];
                    }
                    if (!"0".equals(arrStrUrl[1]) && isPrefered) {
                        ptpUrlCont.mPage = arrStrUrl[1];
                    }
                    if (!"0".equals(arrStrUrl[2])) {
                        Woodpecker.instance().setCurModule(arrStrUrl[2]);
                    }
					if (!"0".equals(arrStrUrl[3])) {
						try {
							int indexUrl = Integer.parseInt(arrStrUrl[3]);
							// URL indexes are one-based and are stored zero-based, since setIndex
							// adds one back. A non-numeric part is caught and leaves the index
							// unchanged.
							Woodpecker.instance().setCurIndex(indexUrl-1);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
                    if (!"0".equals(arrStrUrl[4]) && isPrefered) {
                        ptpUrlCont.mId = arrStrUrl[4];
                    }
                }
            } else {
                ptpUrlCont = new PTP(lastPtpCnt);
            }
            
            PTP ptpCnt = new PTP(ptpUrlCont);
            ptpCnt.setModule(Woodpecker.instance().getCurModule());
            ptpCnt.setIndex(Woodpecker.instance().getCurIndex());
            mPtpUrl = ptpCnt.toString();
        }
        
        // The global URL still holds the previous page's value here, so it becomes this page's
        // referrer before updateSelf2Global overwrites it.
        Woodpecker.instance().setPtpRef(Woodpecker.instance().getPtpUrl());
        mPtpRef = Woodpecker.instance().getPtpRef();
        updateSelf2Global();
        
        VegetaGlassLog.d("ptp: ref=> " + Woodpecker.instance().getPtpRef());
        VegetaGlassLog.d("ptp: url=> " + mPtpUrl);
        VegetaGlassLog.d("ptp: cnt=> " + mPtpCnt);
    }
    
    public void updateSelf2Global() {
        Woodpecker.instance().setLastPtpCnt(mPtpCnt);
        Woodpecker.instance().setPtpUrl(mPtpUrl);
        Woodpecker.instance().setPtpRef(mPtpRef);
    }
    
    public String getPtpUrl() {
        return mPtpUrl;
    }
}
