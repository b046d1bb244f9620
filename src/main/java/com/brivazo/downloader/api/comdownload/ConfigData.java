/*
 * Holds the parsed file-list response. Both getters create empty objects on first access, so
 * callers can chain getResult().getInfos() without null checks and get an empty list when nothing
 * was parsed.
 */
package com.brivazo.downloader.api.comdownload;

import com.bellano.model.MGBaseData;

import java.util.ArrayList;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class ConfigData extends MGBaseData {

    private Result result;

    public Result getResult() {
        if (result == null) {
            result = new Result();
        }
        return result;
    }

    @KeepClassMembers
    public static class Result {

        private ArrayList<FileVersionData> infos;

        /**
         * The returned list is the field itself, so changes made to it persist.
         */
        public ArrayList<FileVersionData> getInfos() {
            if (infos == null) {
                infos = new ArrayList<FileVersionData>();
            }
            return infos;
        }
    }
}
