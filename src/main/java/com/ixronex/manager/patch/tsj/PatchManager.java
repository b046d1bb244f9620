/*
 * Manages a single patch file, patch.jar under the app's patchStorage directory, together with its
 * metadata stored in a SharedPreferences file whose name includes the app version. patchCheck
 * either asks the server for patch info through APIHelper or downloads again from the saved URL.
 * The server reply lands in refreshTokenCallBack, which saves the new metadata and then calls
 * downLoadPatch. patchShouldInstall and verifyPatchMd5 compare the file's MD5 with the stored one,
 * and the stored support version with the running app version. getInstance must run first, because
 * it is what sets PATCH_FILEDIR.
 */
package com.ixronex.manager.patch.tsj;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixronex.config.TSConst;
import com.ixronex.debug.TDebug;
import com.ixronex.manager.patch.tsj.api.model.PatchInfo;
import com.ixronex.manager.patch.tsj.api.response.RespPatchInfo;
import com.taltedex.net.okhttp.callback.ResultCallback;
import com.taltedex.net.okhttp.request.OkHttpRequest;
import com.ixronex.net.volley.APIHelper;
import com.ixronex.net.volley.HttpCallBackBiz;
import com.jalvatro.module.im.ui.utils.MD5Util;
import com.taltedex.amutil.DeviceUtil;
import com.ixronex.utils.FileUtils;
import com.ixronex.utils.PackageUtil;
import com.ixronex.utils.ToastUtils;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.HashMap;

public class PatchManager {
    private static final String TAG = "PatchDownLoadHelper";
    /**
     * Parameter names for the update request that refreshPatchInfo builds.
     */
    interface PostKey{
        String patchVersion = "version";
        String patchMd5 = "md5";
        String appVersion = "app";
        String downloadType = "is_patch";
        String devicesType = "type";
        String osVersion = "osVersion";
        String deviceModels = "deviceModels";

    }
    private final String PATCHINFO_SPFILE;//使用单独的SP文件来存储Patch信息,将版本号加入文件名
    private final static String PATCHINFO_SPFILE_PREFIX = "2qwerOjnmsdfQdfBB";
    private static final String PATCH_NAME = "patch.jar";
    /**
     * This field is static but assigned in the constructor, so it stays null until getInstance has
     * created the instance.
     */
    public static String PATCH_FILEDIR;
    private static PatchManager patchDownLoadHelper = null;
    Context mContext;

    /**
     * Lazily creates a single instance without synchronization. The context from the first call is
     * kept for all later calls.
     */
    public static PatchManager getInstance(Context context){
        if(patchDownLoadHelper == null){
            patchDownLoadHelper = new PatchManager(context);
        }
        return patchDownLoadHelper;
    }

    private PatchManager(Context context){
        this.mContext = context;
        // The app version is part of the prefs file name, so patch info saved under one app
        // version is not read after the version changes.
        PATCHINFO_SPFILE = "2qwerOjnmsdfQdfBB" + "_" + PackageUtil.getVersion(this.mContext);
        PATCH_FILEDIR =  context.getFilesDir()+ File.separator + "patchStorage";
    }

    /**
     * 检查补丁信息并按需下载补丁
     */
    public void patchCheck() {
        // There are three cases. If the info is complete and the file exists, the server is asked
        // with the file's MD5 and the stored version. If the info is complete but the file is
        // missing, it is downloaded again from the saved URL. If the info is incomplete, it has
        // already been cleared by isPatchInfoExsit and the server is asked as if no patch exists.
        if (isPatchInfoExsit()) {
            if (isPatchExsit()) {//调用服务端接口刷新补丁信息
                refreshPatchInfo(true);
            } else {//按已保存的下载地址下载补丁
                String url = getPatchDownUrl();
                downLoadPatch(url);
            }
        } else {//本地没有完整的补丁信息,向服务端请求最新补丁信息
            refreshPatchInfo(false);
        }
    }

    /**
     * 验证Patch是否可用
     */
    public boolean patchShouldInstall() {
        boolean isUseful = false;
        // isPatchInfoExsit also clears incomplete info as a side effect, so this check can empty
        // the prefs file.
        if (!isPatchInfoExsit()) {
            return isUseful;
        }else {
            //验证补丁支持的版本号是否和当前运行 apk 的版本号一致
            String patchSupportVersion = getPatchSupportVersion();
            // Example: the stored support version equals the running version, the file exists and
            // its MD5 matches the stored one, so the result is true. Any single mismatch leaves it
            // false.
            if(!TextUtils.isEmpty(patchSupportVersion) && patchSupportVersion.equals(PackageUtil.getVersion(mContext))){
                if (isPatchExsit() && verifyPatchMd5()){
                    isUseful = true;
                    TDebug.e(TAG,"Patch 验证通过");
                }
            }
        }
        return isUseful;
    }


    /**
     * 向服务端请求最新的补丁信息
     */
    private void refreshPatchInfo(boolean isPatchFileExist) {
        //调用api 实时刷新更新信息
        HashMap<String, String> params = new HashMap<String, String>();
        // When the file exists, the server receives its real MD5 and the stored patch version.
        // Otherwise it receives version -1 and an empty MD5.
        if (isPatchFileExist) {
            String realPatchMd5 = getPatchMd5FromFile(getPatchFileAbsolutePath());
            if (!TextUtils.isEmpty(realPatchMd5)) {
                params.put(PostKey.patchMd5, realPatchMd5);
            } else {
                params.put(PostKey.patchMd5, "");
            }
            params.put(PostKey.patchVersion, "" + getPatchVersion());
        } else {
            params.put(PostKey.patchVersion, -1 + "");
            params.put(PostKey.patchMd5, "");
        }
        //加入通用字段
        params.put(PostKey.appVersion, PackageUtil.getVersion(mContext));
        params.put(PostKey.downloadType, 1 + "");
        params.put(PostKey.devicesType, 1 + "");
        params.put(PostKey.osVersion, DeviceUtil.getSdkVersion() + "");
        params.put(PostKey.deviceModels, DeviceUtil.getModel());
        //网络请求获取服务端的patch信息
        APIHelper.getInstance().post(null, "/patch/version/update", params, RespPatchInfo.class, refreshTokenCallBack);

    }

    /**
     * Accepts the server's info only when its MD5 differs from the local file's, its version is
     * strictly greater than the stored one, and its app version matches the running one. Example:
     * stored version 2, server version 3, a different MD5 and the same app version give true,
     * while server version 2 gives false. With no local file the local MD5 is null, so the MD5
     * condition passes.
     */
    final boolean verifyPatchInfoWithLocal(String patchMd5,int patchVersion,String patchApp){
        String localPatchMd5 = getPatchMd5FromFile(getPatchFileAbsolutePath());
        int localPatchVersion = getPatchVersion();
        String localVersion = PackageUtil.getVersion(mContext);
        return !patchMd5.equals(localPatchMd5) && patchVersion > localPatchVersion && patchApp.equals(localVersion);
    }

    /**
     * Downloads to patch.jar in PATCH_FILEDIR. The success handler checks the file against the
     * stored MD5, so savePatchInfo has to write the new MD5 before this call.
     */
    final void downLoadPatch(String  patchDownUrl){
        new OkHttpRequest.Builder()
                .url(patchDownUrl)
                .destFileName(PATCH_NAME)
                .destFileDir(PATCH_FILEDIR)
                .download(new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        TDebug.e(TAG, "补丁文件下载失败");
                        ToastUtils.myToast(mContext, "补丁下载失败", TSConst.debug);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        TDebug.e(TAG, "补丁文件下载成功");
                        if (verifyPatchMd5()) {
                            TDebug.e(TAG, "新补丁文件MD5验证成功");
                            ToastUtils.myToast(mContext, "补丁下载成功,重启APP修复BUG", TSConst.debug);
                        } else {
                            TDebug.e(TAG, "新补丁文件MD5验证失败");
                            ToastUtils.myToast(mContext, "补丁下载成功,md5校验失败", TSConst.debug);
                            // After this deletion the next patchCheck finds complete info but no
                            // file, and downloads again from the saved URL.
                            deletePatchFile(getPatchFileAbsolutePath());
                        }
                    }
                });

    }

    /**
     * 将patch的相关信息存入SP
     *
     * @param patchMd5        补丁MD5
     * @param patchVersion    补丁版本号
     * @param detailDescription 补丁具体描述
     * @param supportVersion  适用的安装包版本号
     * @param patchUrl        补丁下载路径URL
     */
    final void savePatchInfo(String patchMd5, int patchVersion, String detailDescription, String supportVersion,
                             String patchUrl) {
        // commit() writes synchronously, so the new MD5 is already stored when the download that
        // follows is verified.
        SharedPreferences ph = mContext.getSharedPreferences(PATCHINFO_SPFILE, Context.MODE_PRIVATE);
        ph.edit().putString("patch_md5", patchMd5).putInt("patch_version", patchVersion)
                .putString("support_version", supportVersion).putString("patch_detailinfo", detailDescription)
                .putString("patch_download", patchUrl).commit();
    }

    /**
     * 获取保存的补丁下载地址
     */
    private String getPatchDownUrl() {
        SharedPreferences ph = mContext.getSharedPreferences(PATCHINFO_SPFILE, Context.MODE_PRIVATE);
        return ph.getString("patch_download", "");
    }

    /**
     * 获取当前Patch版本
     */
    public int getPatchVersion() {
        SharedPreferences ph = mContext.getSharedPreferences(PATCHINFO_SPFILE, Context.MODE_PRIVATE);
        // The default of -1 matches the "no patch" version that refreshPatchInfo sends.
        return ph.getInt("patch_version", -1);
    }

    /**
     * 获取当前Patch版本对应的补丁说明
     */
    public String getPatchDescription() {
        SharedPreferences ph = mContext.getSharedPreferences(PATCHINFO_SPFILE, Context.MODE_PRIVATE);
        return ph.getString("patch_detailinfo", "");
    }

    /**
     * 获取当前补丁支持的安装包版本号
     */
    private String getPatchSupportVersion() {
        SharedPreferences ph = mContext.getSharedPreferences(PATCHINFO_SPFILE, Context.MODE_PRIVATE);
        return ph.getString("support_version", "");
    }

    /**
     * 获取实际Patch文件的MD5
     */
    private String getPatchMd5FromFile(String filePath) {
        // Returns null when the patch file is missing. null never equals a stored MD5.
        if (isPatchExsit()) {
            return MD5Util.getFileMD5(filePath, true);
        } else {
            return null;
        }
    }

    /**
     * 删除本地的Patch补丁文件
     */
    final boolean deletePatchFile(String path) {
        // Returns true only if a file existed at the path and was deleted. An empty path, a
        // missing file or an exception each give false.
        boolean isDelete = false;
        try {
            if (!TextUtils.isEmpty(path)) {
                File f = new File(path);
                if (f.exists()) {
                    isDelete = f.delete();
                }
            }
        } catch (Exception e) {
            TDebug.e(TAG, "补丁文件删除失败");
            e.printStackTrace();
        }
        return isDelete;
    }

    /**
     * 获取本地保存的补丁MD5
     */
    private String getPatchMd5FromStorage() {
        SharedPreferences ph = mContext.getSharedPreferences(PATCHINFO_SPFILE, Context.MODE_PRIVATE);
        return ph.getString("patch_md5", "");
    }

    /**
     * 判断保存的Patch相关信息是否完整(是否都找得到),不完整时清空
     */
    private boolean isPatchInfoExsit() {
        boolean isExsit = false;
        SharedPreferences ph = mContext.getSharedPreferences(PATCHINFO_SPFILE, Context.MODE_PRIVATE);
        String md5 = ph.getString("patch_md5", "");
        // The default here is 0, so a missing version key does not fail the check on its own. Only
        // a stored -1 fails it.
        int version = ph.getInt("patch_version", 0);
        String description = ph.getString("support_version", "");
        String downloadUrl = ph.getString("patch_download", "");

        if (!TextUtils.isEmpty(md5) && -1 != version && !TextUtils.isEmpty(description)
                && !TextUtils.isEmpty(downloadUrl)) {
            isExsit = true;
        } else {
            // Clears every key in this prefs file, so partly saved info never reaches
            // patchShouldInstall or the re-download path.
            ph.edit().clear().commit();
        }
        return isExsit;
    }

    /**
     * 判断当前系统是否存在Patch文件
     */
    private boolean isPatchExsit() {
        return FileUtils.isFileExists(getPatchFileAbsolutePath());
    }

    /**
     * 验证本地文件的MD5 是否和存储的Md5一致
     */
    public boolean verifyPatchMd5() {
        String patchMd5FromFile = getPatchMd5FromFile(getPatchFileAbsolutePath());
        String patchMd5FromSP = getPatchMd5FromStorage();
        // An empty stored MD5 never verifies, and neither does a missing file.
        return !TextUtils.isEmpty(patchMd5FromSP) && patchMd5FromSP.equals(patchMd5FromFile);
    }

    public String getPatchFileAbsolutePath() {
        return PATCH_FILEDIR + File.separator + PATCH_NAME;
    }


    /**
     * Handles the server's reply to refreshPatchInfo. Both methods are synchronized on this
     * callback object.
     */
    private HttpCallBackBiz<RespPatchInfo> refreshTokenCallBack = new HttpCallBackBiz<RespPatchInfo>() {
        public synchronized void onSuccess(RespPatchInfo info) {
            if (null != info && null != info.getRst()) {
                PatchInfo mInfo = info.getRst();
                if (mInfo.isUpdate()) {
                    String patchMd5 = mInfo.getMd5();
                    String patchDownloadUrl = mInfo.getUrl();
                    int patchVersion = mInfo.getVersion();
                    String patchApp = mInfo.getApp();
                    // The info is saved before the download starts so that downLoadPatch can
                    // verify against the new MD5. No update flag, any missing field, a negative
                    // version or a failed local comparison falls through to the toast.
                    if (!TextUtils.isEmpty(patchMd5) && !TextUtils.isEmpty(patchDownloadUrl) && patchVersion >= 0
                            && !TextUtils.isEmpty(patchApp) && verifyPatchInfoWithLocal(patchMd5,patchVersion,patchApp)) {
                        savePatchInfo(patchMd5, patchVersion, mInfo.getDescription(), patchApp,patchDownloadUrl);
                        downLoadPatch(patchDownloadUrl);
                        return;
                    }
                }
            }
            ToastUtils.myToast(mContext, "没有检查到补丁信息", TSConst.debug);
        }

        // Request failures are ignored, and nothing is retried.
        public synchronized void onFail(Exception e) {
        }
    };

}
