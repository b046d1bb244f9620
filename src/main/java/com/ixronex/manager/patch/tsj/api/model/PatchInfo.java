package com.ixronex.manager.patch.tsj.api.model;

import java.io.Serializable;

/**
 * The patch the server offers (Gson): whether there is one, its version, the app version it is
 * for, its download url and MD5, and a description.
 */
public class PatchInfo implements Serializable {
    private boolean update;
    private int version = -1;
    private String app;
    private String url;
    private String md5;
    private String description;

    public boolean isUpdate() {
        return update;
    }

    public int getVersion() {
        return version;
    }

    public String getApp() {
        return app;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public String getDescription() {
        return description;
    }
}
