/*
 * Caches JSON-serialized objects on disk and returns decoded objects to CacheCallback receivers.
 * Each entry's directory and file names are MD5 hashes, taken from a URL's path and query or from
 * a given directory and file name. Public save, read, modify and clear calls each start a
 * TaskManager background task. That task runs a method of this same object, named by string, and
 * its result is delivered to the method named in a Callback, such as onGetDataDone. File I/O goes
 * to CacheManager, and ETags are kept in a private SharedPreferences file keyed by the cache file
 * path. Request ids recorded when network data is saved let onGetDataDone drop a later cached
 * result for the same request.
 */
package com.brivazo.fulltank.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.ixronex.utils.EncryptUtil;
import com.google.gson.Gson;
import com.brivazo.fulltank.CacheCallback;
import com.brivazo.fulltank.asyn.Callback;
import com.brivazo.fulltank.asyn.CallbackResult;
import com.brivazo.fulltank.asyn.CallbackResult.Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TankManager {

    private static final String SP_NAME = "result_info";

    private static TankManager instance;
    /**
     * Cap on remembered request ids. saveData removes the oldest once the list reaches this size,
     * so at most 14 remain after each call.
     */
    private static final int MAX_REQUEST_SIZE = 15;

    private CacheManager mCacheManager;

    private Context mContext;

    private SharedPreferences mSp;

    /**
     * Query parameter names left out of the cache key, so URLs that differ only in these share one
     * file. setFilterKeyList replaces the whole list.
     */
    private ArrayList<String> mFilterKeyList = new ArrayList<String>();
    /**
     * Ids of requests whose network data was passed to saveData. The synchronized wrapper makes
     * each single add, remove or contains call atomic.
     */
    private List<Integer> mValidRequestIds = Collections.synchronizedList(new ArrayList<Integer>());

    /**
     * The background scan of existing cache files is started last, after mCacheManager is set,
     * because that task calls into it.
     */
    public TankManager(Context context) {
        mContext = context;
        mCacheManager = CacheManager.getInstance(mContext);
        mSp = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        recordAllSavedFile();
    }

    // 单例
    public static TankManager getInstance(Context context) {
        // The first caller's Context is kept for the life of the singleton. Context arguments on
        // later calls are ignored.
        if (instance == null) {
            instance = new TankManager(context);
        }
        return instance;
    }

    public long getCacheFileSize() {
        // Returns 0 when the CacheManager or its running size total is missing.
        if (CacheManager.getInstance(mContext) != null
                && CacheManager.getInstance(mContext).mCurrentAllSize != null) {
            return CacheManager.getInstance(mContext).mCurrentAllSize.get();
        } else {
            return 0;
        }
    }

    public int getCacheFileCount() {
        if (CacheManager.getInstance(mContext) != null) {
            return CacheManager.getInstance(mContext).getFileCounter();
        } else {
            return 0;
        }
    }

    public <T> void recordAllSavedFile() {
        // recordAllCachedFile runs on the task pool, and its completion goes to onSaveDataDone.
        Callback callback = new Callback(this, "onSaveDataDone");
        TaskManager.getInstance().startAsynTask("recordData", false, callback, this,
                "recordAllCachedFile");
    }

    /**
     * 查询缓存目录下所有文件并记录
     */
    public void recordAllCachedFile() {
        // Any exception during the scan is swallowed, so the task ends normally.
        try {
            if (mCacheManager != null) {
                mCacheManager.recordAllCachedFile();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 从cache中获取数据 (callbackRecver一般不能为当前activity or fragment)
     * 
     * @param callbackRecver
     * @param <T>
     * @param url
     * @param clazz
     * @param requestId
     */
    public <T> void getData(CacheCallback<T> callbackRecver, String url, Class<T> clazz,
            int requestId) {
        // Delegates with longSave false, so the file name gets no longsave_ prefix.
        getData(callbackRecver, url, clazz, requestId, false);

    }

    /**
     * 从cache中获取数据
     * 
     * @param callbackRecver 获取缓存成功后回调(callbackRecver一般不能为当前activity or fragment)
     * @param <T>
     * @param url 请求url
     * @param clazz 解析类型
     * @param requestId 本次请求id
     * @param longSave 是否是持久化存储
     */
    public <T> void getData(CacheCallback<T> callbackRecver, String url, Class<T> clazz,
            int requestId, boolean longSave) {
        // getDataFromCache runs on the pool with these arguments in this order. The CacheBack it
        // returns reaches onGetDataDone as the task result.
        Callback callback = new Callback(this, "onGetDataDone");
        TaskManager.getInstance().startAsynTask("getData", false, callback, this,
                "getDataFromCache", callbackRecver, url, clazz, requestId, longSave);
    }

    /**
     * 从cache中获取数据
     * 
     * @param callbackRecver 获取缓存成功后回调(callbackRecver一般不能为当前activity or fragment)
     * @param <T>
     * @param dir 文件目录
     * @param fileName 文件名
     * @param clazz 解析类型
     * @param longSave 是否是持久化存储
     */
    public <T> void getMWPData(CacheCallback<T> callbackRecver, String dir, String fileName,
            Class<T> clazz, boolean longSave) {
        // Same path as getData but through getWMPDataFromCache. Its results carry
        // Integer.MIN_VALUE as request id, so they skip the request-id check in onGetDataDone.
        Callback callback = new Callback(this, "onGetDataDone");
        TaskManager.getInstance().startAsynTask("getMWPData", false, callback, this,
                "getWMPDataFromCache", callbackRecver, dir, fileName, clazz, longSave);
    }

    /**
     * 保存网络返回数据至缓存中
     * 
     * @param <T>
     * @param url 请求url
     * @param json 保存的json数据
     */
    public <T> void saveData(String url, String json, boolean longSave) {
        Callback callback = new Callback(this, "onSaveDataDone");
        // The arguments are ordered json, url, longSave to match saveDataToCache's signature, not
        // this method's.
        TaskManager.getInstance().startAsynTask("readData", false, callback, this,
                "saveDataToCache", json, url, longSave);
    }

    /**
     * 保存外部MWP数据至本地mwp文件缓存中
     * 
     * @param <T>
     * @param dir 文件目录
     * @param fileName 文件名
     * @param value 待保存的对象数据
     */
    public <T> void saveMWPData(String dir, String fileName, T value, Class<T> clazz,
            boolean longSave) {
        try {
            // Gson serialization runs here on the caller's thread. If it throws, no task is
            // started and the error is dropped.
            Callback callback = new Callback(this, "onSaveDataDone");
            TaskManager
                    .getInstance()
                    .startAsynTask("readData", false, callback, this, "saveMWPDataToCache",
                            new Gson().toJson(value, clazz), dir, fileName, longSave);
        } catch (Exception e) {
        }
    }

    /**
     * 保存网络返回数据至缓存中
     * 
     * @param <T>
     * @param url 请求url
     * @param value 待保存的对象数据
     * @param clazz 数据的class类型
     * @param requestId 本次请求id
     * @param longSave 是否是持久化存储
     */
    public <T> void saveData(String url, T value, Class<T> clazz, int requestId, boolean longSave) {
        // The id is recorded before saving, so a cached read with the same id that finishes later
        // is dropped in onGetDataDone. Example: with 14 ids stored, adding a fifteenth reaches
        // MAX_REQUEST_SIZE and index 0 is removed, leaving 14.
        mValidRequestIds.add(requestId);
        if (mValidRequestIds.size() >= MAX_REQUEST_SIZE) {
            mValidRequestIds.remove(0);
        }
        try {
            // A serialization failure is swallowed after the id has already been recorded.
            saveData(url, new Gson().toJson(value, clazz), longSave);
        } catch (Exception e) {
        }
    }

    /**
     * 保存网络返回数据至缓存中
     * 
     * @param <T>
     * @param url 请求url
     * @param value 待保存的对象数据
     * @param clazz 数据的class类型
     * @param requestId 本次请求id
     */
    public <T> void saveData(String url, T value, Class<T> clazz, int requestId, String eTag) {
        // Always saves as a normal, non-long-save entry. This matches the longSave false key that
        // saveETag and getETag use through getCacheFile(url).
        saveData(url, value, clazz, requestId, false);
        if (!TextUtils.isEmpty(eTag)) {
            // The ETag is written synchronously with commit while the data save is still queued,
            // so the tag can exist before its file is written.
            saveETag(url, eTag);
        }
    }

    /**
     * 修改对应key数据
     * 
     * @param <T>
     * @param key 缓存key
     * @param value 待保存的对象数据
     * @param clazz 数据的class类型
     */
    public <T> void saveModifyData(String key, T value, Class<T> clazz) {
        Callback callback = new Callback(this, "onSaveDataDone");
        // The key goes unchanged to saveModifyDataString and is not hashed the way URL keys are.
        TaskManager.getInstance().startAsynTask("modify", false, callback, this,
                "saveModifyDataString", key, new Gson().toJson(value, clazz));
    }

    /**
     * 修改key为key的缓存记录cache中的data
     * 
     * @param key 修改的key
     * @param data 修改之后的data
     */
    public boolean saveModifyDataString(String key, String data) {
        boolean result = false;

        try {
            // Uses CacheManager's key-based overload. The result is true only if that call returns
            // without throwing.
            mCacheManager.refreshCacheWithString(key, data);
            result = true;
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * 保存etag数据
     */
    private void saveETag(String url, String eTag) {
        try {
            CacheFile cacheFile = getCacheFile(url);
            // The preference key is md5(path)/md5(params), so an ETag follows the same
            // host-independent, filter-aware key as its data.
            mSp.edit().putString(cacheFile.getFilePath(), eTag).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取etag数据
     */
    public String getETag(String url) {
        String etag = null;
        try {
            CacheFile cacheFile = getCacheFile(url);
            // Returns an empty string when no tag is stored, and null if building the key or
            // reading the preference throws.
            etag = mSp.getString(cacheFile.getFilePath(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return etag;
    }

    /**
     * 保存数据完成回调
     * 
     * @param result
     */
    public void onSaveDataDone(CallbackResult result) {
        if (result.getStatus() == Status.SUCCESS) {
            if (result.getResult() == null) {
            } else {
            }
        } else {
        }
    }

    /**
     * 从cache中获取数据完成回调
     * 
     * @param result
     */
    public <T> void onGetDataDone(CallbackResult result) {
        // Delivers only on success with a non-null CacheBack that has both an object and a
        // receiver. A failed read makes getDataFromCache return null, so nothing is delivered.
        if (result.getStatus() == Status.SUCCESS) {
            if (result.getResult() != null) {
                @SuppressWarnings("unchecked")
                CacheBack<T> back = (CacheBack<T>)result.getResult();
                if (back.t != null) {
                    Integer requestId = back.requestId;
                    if (back.cacheCallback != null) {
                        // Integer.MIN_VALUE marks results from getWMPDataFromCache, which are
                        // delivered without checking saved request ids.
                        if (requestId == Integer.MIN_VALUE) {
                            back.cacheCallback.onGetDataDone(back.t, back.fileDir);
                        } else {
                            // An id found here means saveData already stored network data for this
                            // request, so the cached copy is not passed on.
                            if (mValidRequestIds.contains(requestId)) { // 快速切换
                            } else {
                                back.cacheCallback.onGetDataDone(back.t, back.fileDir);
                            }
                        }
                    }
                }
            } else {
            }
        } else {
        }
    }

    /** 保存json数据 */
    public boolean saveDataToCache(String json, String url, boolean longSave) {
        boolean result = false;

        try {
            // result becomes true only after CacheManager writes without throwing. An exception
            // from hashing or writing leaves it false.
            CacheFile cacheFile = getCacheFile(url, longSave);
            if (cacheFile != null) {
                mCacheManager.refreshCacheWithString(cacheFile.file, cacheFile.fileName, json);
                result = true;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /** 保存json数据 */
    public boolean saveMWPDataToCache(String json, String dir, String fileName, boolean longSave) {
        boolean result = false;

        try {
            CacheFile cacheFile = getCacheFile(dir, fileName, longSave);
            if (cacheFile != null) {
                mCacheManager.refreshCacheWithString(cacheFile.file, cacheFile.fileName, json);
                result = true;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /** 获取数据对象 */
    public <T> CacheBack<T> getDataFromCache(CacheCallback<T> callbackRecver, String url,
            Class<T> clazz, int requestId, boolean longSave) {
        CacheBack<T> back = null;

        try {
            CacheFile cacheFile = getCacheFile(url, longSave);
            // Any exception here, from hashing, reading or Gson parsing, makes this method return
            // null, and onGetDataDone ignores null.
            String json = mCacheManager.getStringFromCache(cacheFile.fileName, cacheFile.file);
            String fileDir = cacheFile.getFilePath();
            back = new CacheBack<T>(callbackRecver, new Gson().fromJson(json, clazz), requestId,
                    fileDir);
        } catch (Exception e) {
        }

        return back;
    }

    /** 获取MWP数据对象 */
    public <T> CacheBack<T> getWMPDataFromCache(CacheCallback<T> callbackRecver, String dir,
            String fileName, Class<T> clazz, boolean longSave) {
        CacheBack<T> back = null;

        try {
            CacheFile cacheFile = getCacheFile(dir, fileName, longSave);
            String json = mCacheManager.getStringFromCache(cacheFile.fileName, cacheFile.file);
            String fileDir = cacheFile.getFilePath();
            // Integer.MIN_VALUE tells onGetDataDone to skip the request-id check.
            back = new CacheBack<T>(callbackRecver, new Gson().fromJson(json, clazz),
                    Integer.MIN_VALUE, fileDir);
        } catch (Exception e) {
        }

        return back;
    }

    /**
     * Carries a read result from the pool task back to onGetDataDone. It also holds the receiver
     * to notify, the request id and the cache file path handed to the receiver.
     */
    private class CacheBack<T> {
        public CacheCallback cacheCallback;
        public T t;
        public int requestId;
        public String fileDir;

        public CacheBack(CacheCallback cacheCallback, T t, int requestId, String fileDir) {
            this.cacheCallback = cacheCallback;
            this.t = t;
            this.requestId = requestId;
            this.fileDir = fileDir;
        }
    }

    private CacheFile getCacheFile(String url) {
        return getCacheFile(url, false);
    }

    /**
     * 提取url中的参数
     */
    private String extractParametersFromUrl(Uri uri) {
        // Value tag
        String DELI = ";";

        // extract parameters from url
        Set<String> nameSet = uri.getQueryParameterNames();
        // Appends name=value; for each non-empty, unfiltered parameter name, with a missing value
        // written as empty, in the set's iteration order. For ?a=1&b= this gives a=1;b=; and a URL
        // with no query gives null.
        StringBuffer sb = new StringBuffer();
        String preEncodeParams = "";
        if (null == nameSet || nameSet.size() == 0) {
            preEncodeParams = null;
        } else {
            String value = null;
            Map<String, String> pairs = new HashMap<String, String>();
            for (String name : nameSet) {
                if (!TextUtils.isEmpty(name)) {
                    value = uri.getQueryParameter(name);
                    if (value == null) {
                        value = "";
                    }
                    // Filtered names are skipped. With t in the filter list, both ?a=1&t=5 and
                    // ?a=1&t=6 give a=1;
                    if (!isFilteredKey(name)) {
                        sb = sb.append(name).append("=").append(value).append(DELI);
                    }
                }
            }
            preEncodeParams = sb.toString();
        }

        return preEncodeParams;
    }

    /**
     * 根据url获取对应文件路径
     */
    private CacheFile getCacheFile(String url, boolean longSave) {
        // The directory is the MD5 of the URL path and the file name is the MD5 of the parameter
        // string. Scheme and host play no part, so two hosts with the same path and query share
        // one file.
        Uri uri = Uri.parse(url);
        String preEncodeParams = extractParametersFromUrl(uri);
        String md5FileName = EncryptUtil.instance().strToMD5(preEncodeParams);
        String md5FilePath = EncryptUtil.instance().strToMD5(uri.getPath());
        if (longSave) {
            // The prefix is added after hashing, so the long-save and normal entries for one URL
            // sit side by side in the same directory.
            md5FileName = "longsave_" + md5FileName;
        }

        return new CacheFile(md5FilePath, md5FileName);
    }

    /**
     * 根据目录和文件名获取对应文件路径
     */
    private CacheFile getCacheFile(String dir, String fileName, boolean longSave) {
        // Hashes dir and fileName directly, with no parameter extraction or filtering.
        String md5FileName = EncryptUtil.instance().strToMD5(fileName);
        String md5FilePath = EncryptUtil.instance().strToMD5(dir);
        if (longSave) {
            md5FileName = "longsave_" + md5FileName;
        }

        return new CacheFile(md5FilePath, md5FileName);
    }

    /**
     * file holds the hashed directory and fileName the hashed, possibly prefixed, name.
     * getFilePath joins them with a slash to form ETag keys and the path given to receivers.
     */
    protected class CacheFile {
        public String file;

        public String fileName;

        public CacheFile(String file, String fileName) {
            this.file = file;
            this.fileName = fileName;
        }

        public String getFilePath() {
            return this.file + "/" + this.fileName;
        }
    }

    public void clearCache() {
        // clearDueCache runs on the pool, and onClearCacheDone receives its completion.
        Callback callback = new Callback(this, "onClearCacheDone");
        TaskManager.getInstance().startAsynTask("clearCache", false, callback, this,
                "clearDueCache");
    }

    /**
     * 清除所有缓存
     */
    public void clearDueCache() {
        if (mCacheManager != null) {
            mCacheManager.clearAllCache();
        }
    }

    public void onClearCacheDone(CallbackResult result) {
        if (result.getStatus() == Status.SUCCESS) {
            if (result.getResult() == null) {
            } else {
            }
        } else {
        }
    }

    /**
     * 判断参数是否是要过滤掉的参数
     * 
     * @param name
     * @return
     */
    private boolean isFilteredKey(String name) {
        // Uses an exact, case-sensitive match against each filter key. An empty or null name is
        // never filtered.
        if (!TextUtils.isEmpty(name)) {
            for (String filterKey : mFilterKeyList) {
                if (name.equals(filterKey)) {
                    return true;
                }
            }
        }

        return false;
    }

    public void setFilterKeyList(ArrayList<String> mFilterKeyList) {
        // A null argument leaves the current filters unchanged. Otherwise the contents are copied,
        // so later changes to the argument have no effect. Changing the filters changes cache
        // keys, so entries saved under the old filters are no longer found by URL.
        if (mFilterKeyList != null) {
            this.mFilterKeyList.clear();
            this.mFilterKeyList.addAll(mFilterKeyList);
        }
    }
}
