/*
 * Requests hotfix metadata from a fixed endpoint through BaseApi, which parses the reply into
 * HotfixData. When the reply carries both a download URL and a hash, they are passed to
 * HotPatch.downloadHotPatch together with the app's version name. Request failures are ignored,
 * and nothing is retried.
 */
package com.ixronex.manager.patch.mgj;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ixronex.application.TSAppUtil;
import com.bellano.api.BaseApi;
import com.bellano.api.UICallback;
import com.brivazo.hotpatchlib.HotPatch;

public class HotPatchUtil {
    static final String PATCH_URL = "https://www.hotfix.example/nmapi/system/v1/stat/hotfix";

    public static void patchRequest(){
        BaseApi.getInstance().get(PATCH_URL,null,HotfixData.class,true,new UICallback<HotfixData>(){
            @Override
            public void onSuccess(HotfixData hotfixData) {
                // getResult never returns null, so only the nested hotfix and its two fields need
                // checks. If any of them is missing, the download is skipped without notice.
                if(hotfixData!=null && hotfixData.getResult().hotfix!=null
                        && hotfixData.getResult().hotfix.url!=null && hotfixData.getResult().hotfix.hashValue!=null){
                    String url=hotfixData.getResult().hotfix.url;
                    String hashValue=hotfixData.getResult().hotfix.hashValue;
                    Context context= TSAppUtil.sApp.getApplicationContext();
                    String versionName=null;
                    try {
                        versionName = TSAppUtil.sApp.getPackageManager()
                                .getPackageInfo(context.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // If the package lookup failed, a placeholder string is passed instead, so the
                    // download still goes ahead.
                    if(versionName!=null) {
                        HotPatch.downloadHotPatch(context,url, hashValue, versionName);
                    } else {
                        HotPatch.downloadHotPatch(context,url, hashValue, "no_version_name");
                    }
                }
            }

            @Override
            public void onFailure(int i, String s) {
            }
        });
    }
}
