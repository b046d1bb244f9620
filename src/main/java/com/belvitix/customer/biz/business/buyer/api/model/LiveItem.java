/*
 * Holds one live session's details as sent by the server, serializable so it can be passed around
 * whole, with fields named after the server's keys and mostly plain getters. The getters named
 * Whole prepend the image host from PreferenceUtils to stored relative paths, and some flag
 * getters do the same while turning null into an empty string. A few methods derive display
 * values: the like flag as a boolean, the live stage from the open and close flags, a comma-joined
 * location and a slash-joined brand list. The constructor stamps the creation time on the
 * monotonic clock and clears the alarm flag.
 */
package com.belvitix.customer.biz.business.buyer.api.model;

import android.os.SystemClock;
import android.text.TextUtils;

import com.belvitix.customer.biz.live.LiveType;
import com.ixronex.utils.PreferenceUtils;
import com.jalvatro.bizcommon.commonapi.modle.LevelModel;
import com.taltedex.amutil.ArrayUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveItem implements Serializable{
    String id;
    String name;
    String intro;
    String buyer_id;
    String country;
    String province;
    String city;
    String address;
    ArrayList<String> brands;
    long start_time;
    long end_time;
    long create_time;
    String valid;
    long update_time;
    String status;
    int liked;
    /**
     * 1 means liked; isHas_liked and setHas_liked map it to and from a boolean, and any other
     * value reads as false.
     */
    int has_liked;
    int is_open;//是否开拍 0未开拍， 1已经开拍
    int is_close;//是否关停
    ArrayList<String> imgs;
    ArrayList<String> titbit_imgs;
    ArrayList<String> dim_imgs;
    ArrayList<String> stock_imgs;
    String product_type;

    long check_time;

    String checker_id;
    String check_words;
    String selector;

    String editor;
    String fee;
    int user_num;
    long left_time;

    int is_flow;
    String buyer_head;
    String buyer_name;
    String buyer_country;
    String country_flag;
    String buyer_country_flag;
    String buyer_easemob_username;
    int list_show;

    String type;

    public LevelModel buyer_level;

    /**
     * Starts false in the constructor; it is public so callers can set it directly.
     */
    public Boolean hasSetAlarm;
    /**
     * SystemClock.elapsedRealtime() at construction, in milliseconds since boot, so it is
     * unaffected by wall-clock changes.
     */
    long init_time;



    public boolean isHas_liked() {
        return has_liked == 1;
    }

    public void setHas_liked(boolean notice) {
        if(notice) {
            has_liked = 1;
        }else {
            has_liked = 0;
        }
    }

    public LiveItem() {
        init_time = SystemClock.elapsedRealtime();
        hasSetAlarm =false;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getBuyer_id() {
        return buyer_id;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public ArrayList<String> getBrands() {
        return brands;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getValid() {
        return valid;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public String getStatus() {
        return status;
    }

    public int getLiked() {
        return liked;
    }

    public void setLiked(int i) {
         liked = i;
    }


    public ArrayList<String> getImgs() {
        return imgs;
    }

    /**
     * Returns imgs itself when it is null or empty, otherwise a new list with the image host
     * prepended to each path: host H and [a.jpg, b.jpg] give [Ha.jpg, Hb.jpg]. imgs itself is left
     * unchanged.
     */
    public ArrayList<String> getWholeImgs() {
        ArrayList<String> newUrl = imgs;
        if (ArrayUtils.isListEmpty(imgs) == false) {
            newUrl = new ArrayList<String>();
            for (String url : imgs) {
                String nurl = PreferenceUtils.getImageHost() +url;
                newUrl.add(nurl);
            }
        }
        return newUrl;
    }

    /**
     * Same as getWholeImgs, for titbit_imgs.
     */
    public ArrayList<String> getWholeTitbitImgs() {
        ArrayList<String> newUrl = titbit_imgs;
        if (ArrayUtils.isListEmpty(titbit_imgs) == false) {
            newUrl = new ArrayList<String>();
            for (String url : titbit_imgs) {
                String nurl = PreferenceUtils.getImageHost() +url;
                newUrl.add(nurl);
            }
        }
        return newUrl;
    }

    public ArrayList<String> getDim_imgs() {
        return dim_imgs;
    }


    public String getProduct_type() {
        return product_type;
    }

    public long getCheck_time() {
        return check_time;
    }

    public String getChecker_id() {
        return checker_id;
    }

    public String getCheck_words() {
        return check_words;
    }

    public String getSelector() {
        return selector;
    }

    public String getEditor() {
        return editor;
    }

    public String getFee() {
        return fee;
    }

    public int getList_show() {
        return list_show;
    }

    public String getType() {
        return type;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public String getBuyer_country() {
        return buyer_country;
    }

    public String getWholeBuyer_head() {
        return PreferenceUtils.getImageHost() +buyer_head;
    }

    public String getBuyer_head() {
        return buyer_head;
    }

    public int getIs_flow() {
        return is_flow;
    }

    public ArrayList<String> getStock_imgs() {
        return stock_imgs;
    }

    public int getUser_num() {
        return user_num;
    }

    public long getLeft_time() {
        return left_time;
    }

    /**
     * Gives the full flag URL, or an empty string when no flag path was sent; getWholeCountry_flag
     * does the same.
     */
    public String getCountry_flag() {
        return country_flag == null ? "" : PreferenceUtils.getImageHost() +country_flag;
    }

    public String getWholeCountry_flag() {
        return country_flag == null ? "" : PreferenceUtils.getImageHost() +country_flag;
    }

    public String getBuyer_country_flag() {
        return buyer_country_flag == null ? "" : PreferenceUtils.getImageHost() +buyer_country_flag;
    }

    public String getWholeBuyer_country_flag() {
        return PreferenceUtils.getImageHost() + buyer_country_flag;
    }

    public LevelModel getLevel() {
        return buyer_level;
    }

    public String getBuyer_easemob_username() {
        return buyer_easemob_username;
    }

    public int getIs_close() {
        return is_close;
    }

    /**
     * The live's stage from the server's flags: a closed live has ended, one not yet opened is a
     * preview, any other is on.
     */
    public LiveType getLiveType() {
        // Closing takes precedence: is_close 1 gives End even when is_open is also 1.
        if (is_close == 1) {
            return LiveType.End;
        }
        return is_open == 1 ? LiveType.On : LiveType.Preview;
    }

    public long getInit_time() {
        return init_time;
    }

    /**
     * Builds a sample item with only a name and intro set; every other field keeps its default.
     */
    public static LiveItem debug() {
        LiveItem item = new LiveItem();
        item.name="美国最大的基督教大家都惊呆了";
        item.intro ="xxxxxxxxxx";
        return item;
    }


    /**
     * Starts from country and appends each present part after a comma: country A, province B and
     * city C give A,B,C. An empty province, or one equal to the fixed value compared below, is
     * skipped, giving A,C.
     */
    public String getWholeLiveAddr() {

        String addr = country;
        if(TextUtils.isEmpty(province) == false && !province.equals("地球")) {
            addr = addr + ","+province;
        }
        if(TextUtils.isEmpty(city) == false ) {
            addr = addr + "," + city;
        }

        return addr;
    }

    /**
     * Joins brands with slashes, so [x, y, z] gives x/y/z; a null or empty list gives an empty
     * string, and a single brand gives itself.
     */
    public String getBrandsStr() {
        String brandsStr = "";
        if(brands == null || brands.size() == 0) {
            return brandsStr;
        }
        brandsStr = brands.get(0);
        for (int i=1; i < brands.size(); i++) {
            brandsStr = brandsStr + "/" + brands.get(i);
        }
        return brandsStr;
    }
}
