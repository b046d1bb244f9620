/*
 * Static pass-throughs to the TSPreferenceManager singleton cover the image host, the search and
 * order search histories, and the order reminder ids. One reader rebuilds the list of lately
 * viewed stock ids from numbered keys. Each call fetches the manager's instance afresh, so this
 * class holds no state of its own.
 */
package com.ixronex.utils;

import com.ixronex.manager.datacache.TSPreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Static shortcuts to the app preferences kept by TSPreferenceManager.
 */
public class PreferenceUtils {

    public static String getImageHost() {
        return TSPreferenceManager.instance().getImageHost();
    }

    public static void setImageHost(String host) {
        TSPreferenceManager.instance().setImageHost(host);
    }

    public static ArrayList<String> getSearchHistory() {
        return TSPreferenceManager.instance().getSearchHistory();
    }

    public static void setSearchHistory(List<String> history) {
        TSPreferenceManager.instance().setSearchHistory(history);
    }

    public static void clearSearchHistory(List<String> history) {
        TSPreferenceManager.instance().clearSearchHistory(history);
    }

    public static List<String> getOrderSearchHistory() {
        return TSPreferenceManager.instance().getOrderSearchHistory();
    }

    public static void setOrderSearchHistory(List<String> history) {
        TSPreferenceManager.instance().setOrderSearchHistory(history);
    }

    public static List<String> getOrderRemindHistory() {
        return TSPreferenceManager.instance().getOrderRemindHistory();
    }

    public static void addOrderRemindHistory(String id) {
        TSPreferenceManager.instance().addOrderRemindHistory(id);
    }

    /** Ids of the stocks viewed lately, saved as remBrowseStock_size and remBrowseStock_0.. */
    public static ArrayList<String> getBrowseStockIds() {
        TSPreferenceManager pm = TSPreferenceManager.instance();
        ArrayList<String> ids = new ArrayList<>();
        // A missing count reads as 0 and gives an empty list. A size of 3 reads remBrowseStock_0
        // through remBrowseStock_2.
        int size = pm.getInt("remBrowseStock_size", 0);
        for (int i = 0; i < size; i++) {
            String id = pm.getString("remBrowseStock_" + i, null);
            // An index whose key is absent is skipped, so the list can be shorter than the stored
            // size.
            if (id != null) ids.add(id);
        }
        return ids;
    }
}
