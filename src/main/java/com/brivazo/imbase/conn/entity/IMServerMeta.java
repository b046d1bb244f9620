/*
 * Plain holder of connection settings for one user: identity, token, a dao string, a primary and a
 * backup address, and a port.
 */
package com.brivazo.imbase.conn.entity;

import android.text.TextUtils;

public class IMServerMeta {
    public String userId;
    public String token;
    public String dao;
    public String priorIP;
    public String backupIP;
    public int port;

    /**
     * Passes only when token, priorIP and userId are non-empty and port is not negative; dao and
     * backupIP are not checked, so an empty backup still passes.
     */
    public boolean check() {
        return !TextUtils.isEmpty(token)
                && !TextUtils.isEmpty(priorIP)
                && (port >= 0)
                && (!TextUtils.isEmpty(userId));
    }

    @Override
    public String toString() {
        return "IMServerMeta{" +
                "userId='" + userId + '\'' +
                ", token='" + token + '\'' +
                ", dao='" + dao + '\'' +
                ", priorIP='" + priorIP + '\'' +
                ", backupIP='" + backupIP + '\'' +
                ", port=" + port +
                '}';
    }
}
