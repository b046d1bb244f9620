/*
 * Holds one live session and its nested buyer record; the session and BuyerInfo each build a full
 * image address by prefixing TSConst.IMAGE_HOST to their own relative img.
 */
package com.belvitix.customer.api.model;

import com.jalvatro.bizcommon.commonapi.modle.LevelModel;
import android.os.SystemClock;

import com.belvitix.customer.TSConst;

import java.io.Serializable;

public class ModelLiveItem implements Serializable {

    public String id;
    public String img;
    public String name;
    public String intro;
    public String url;
    public int user_num;
    public String start_time;
    public String end_time;
    public BuyerInfo buyerInfo;
    public String pt;
    public String brands_label;
    /**
     * Stamped once at construction from SystemClock.elapsedRealtime(), in milliseconds since boot,
     * which changes to the wall clock do not move; a Java-deserialized copy keeps the stored value
     * rather than taking a new reading.
     */
    public long init_time = SystemClock.elapsedRealtime();
    public long left_time; // 直播还有多久开始

    public String getWholeImg() {
        return TSConst.IMAGE_HOST + img;
    }

    public class BuyerInfo implements Serializable {

        public String id;
        public String name;
        public String img;
        public String country;
        public LevelModel buyer_level;

        public String getWholeImg() {
            return TSConst.IMAGE_HOST + img;
        }

    }

}
