/*
 * Holds an IM token response as a serializable wrapper around a nested Result of public fields.
 * getResult creates an empty Result on first call, so it never returns null.
 */
package com.jalvatro.module.im.nova.conn.token;

import java.io.Serializable;

public class MgjIMTokenMeta implements Serializable {
    private Result result;


    public Result getResult() {
        // A newly built or deserialized meta with no result still yields a Result whose string
        // fields are null and whose isservice is 0.
        if (null == result) {
            result = new Result();
        }
        return result;
    }

    public MgjIMTokenMeta() {
    }


    public static class Result {
        public String token;
        public int isservice;
        public String serviceHost;
        public String serviceHostBackup;
        public String dao;
        public String userId;

        public Result() {
        }


        @Override
        public String toString() {
            // Prints only token, dao and serviceHost, with serviceHost labelled strHosts.
            return "IMToken{" +
                    "token='" + token + '\'' +
                    ", dao='" + dao + '\'' +
                    ", strHosts='" + serviceHost + '\'' +
                    '}';
        }
    }

}
