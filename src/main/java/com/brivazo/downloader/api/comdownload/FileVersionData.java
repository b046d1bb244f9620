/*
 * Holder of a file's id, url, md5 and version. Each string getter stores an empty string in place
 * of a null field on first read, so callers never get null from these getters.
 */
package com.brivazo.downloader.api.comdownload;

import proguard.annotation.KeepClassMembers;

/**
 * 服务端下发的静态文件信息 (ConfigData.Result.infos 的一项)
 */
@KeepClassMembers
public class FileVersionData {

    private String fileId;
    private String url;
    private String md5;
    private int version;

    public String getFileId() {
        if (fileId == null) {
            fileId = "";
        }
        return fileId;
    }

    public String getUrl() {
        if (url == null) {
            url = "";
        }
        return url;
    }

    public String getMd5() {
        if (md5 == null) {
            md5 = "";
        }
        return md5;
    }

    public int getVersion() {
        return version;
    }
}
