/*
 * Holds one tracking value of five parts (site, page, module, index and id), which toString joins
 * with dots. The no-argument and fallback constructors take the site from the Woodpecker
 * singleton, defaulting to "am1" when it is empty, and create a random id with a check character
 * via PTPHash. setPage cuts a URL down to scheme, host, path and fcid, then hashes that with
 * PTPHash.pageHash. As a side effect, setPage copies any mt query parameter into the singleton's
 * current module.
 */
package com.brivazo.woodpecker;

import android.net.Uri;
import android.text.TextUtils;

public class PTP {
    String mSite;
    String mPage;
    String mModule = "0";
    String mIndex = "0";
    String mId;
    
    public PTP() {
        initDefault();
    }
    
    public PTP(PTP ptp) {
        mSite = ptp.mSite;
        mPage = ptp.mPage;
        mModule = ptp.mModule;
        mIndex = ptp.mIndex;
        mId = ptp.mId;
    }
    
    public PTP(String str[]) {
        // Only an array of exactly five parts is copied field by field. Null or any other length
        // falls back to the default site and a new id, leaving mPage null.
        if (null == str || 5 != str.length) {
            initDefault();
        } else {
            mSite = str[0];
            mPage = str[1];
            mModule = str[2];
            mIndex = str[3];
            mId = str[4];
        }
    }
    
    private void initDefault() {
        String str = Woodpecker.instance().mSite;
        mSite = TextUtils.isEmpty(str) ? "am1" : str;
        mId = createRandId();
    }

    public void setPage(String str) {
        if (null == str) {
            str = "";
        }
        mPage = trimPage(str);
    }
    
    public void setmPredefine(String predefine) {
        mPage = predefine;
    }
    
    public void setModule(String str) {
        if (TextUtils.isEmpty(str)) {
            mModule = "0";
        } else {
            mModule = str;
        }
    }
    
    public void setIndex(int i) {
        // Stores the index one-based as text, so 0 becomes "1"; PtpPage subtracts one again when
        // it reads an index from a URL.
        mIndex = String.valueOf(i + 1);
    }

    private String createRandId() {
        String str = PTPHash.rand(5);
        return PTPHash.attachVerify(str);
    }

    /**
     * 只保留scheme、host、path以及fcid参数，再计算页面hash
     */
    private String trimPage(String url) {
        try {
            Uri uri = Uri.parse(url);
            replaceMt(uri);
            
            StringBuffer sb = new StringBuffer();
            String sch = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();
            sb.append(sch).append("://").append(host).append(path);

            String fcid = uri.getQueryParameter("fcid");
            if (!TextUtils.isEmpty(fcid)) {
                sb.append("?").append("fcid=").append(fcid);
            }
            url = sb.toString();
            url = PTPHash.pageHash(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(mSite).append(".")
          .append(mPage).append(".")
          .append(mModule).append(".")
          .append(mIndex).append(".")
          .append(mId);
        return sb.toString();
    }
    
    void replaceMt(Uri uri) {
        String name = uri.getQueryParameter("mt");
        if (!TextUtils.isEmpty(name)) {
            // The first dot-separated segment is dropped, so "a.b.c" becomes "_mt-b-c". A value
            // without a dot is stored unchanged, and so is "a.", because split removes its
            // trailing empty part.
            String names[] = name.split("\\.");
            if (null != names && names.length >= 2) {
                StringBuffer sb = new StringBuffer();
                sb.append("_mt").append("-");
                for (int i = 1; i < names.length; ++i) {
                    sb.append(names[i]);
                    if (i != names.length - 1) {
                        sb.append("-");
                    }
                }
                name = sb.toString();
            }
            Woodpecker.instance().setCurModule(name);
        }
    }
}
