/*
 * Lazily creates one wrapper around a SharedPreferences file named after the package, obtained
 * from TSAppUtil.sApp, so TSAppUtil.setApplicationContext must run before the first instance()
 * call. The typed getters and setters map directly onto the preferences, with most writes using
 * commit. On top of these it stores lists as an indexed key family, a size key plus one key per
 * index. This layout serves search history, order search history and an order reminder list that
 * is valid only on the day it was written.
 */
package com.ixronex.manager.datacache;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixronex.application.TSAppUtil;
import com.ixronex.config.TSConst;
import com.taltedex.amutil.ArrayUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 用于APP 的全局SharedPreference 的读写，减少对系统API的调用
 */
public class TSPreferenceManager {

  private static TSPreferenceManager sPreference = null;
  private SharedPreferences mAppPreference;

  /**
   * Throws NullPointerException if sApp has not been set yet.
   */
  private TSPreferenceManager() {
    mAppPreference = TSAppUtil.sApp.getSharedPreferences(TSAppUtil.sApp.getPackageName(),
        Context.MODE_PRIVATE);
  }

  public static TSPreferenceManager instance() {
    if (null == sPreference) {
      sPreference = new TSPreferenceManager();
    }
    return sPreference;
  }

  public String getString(String key) {
    // A missing key reads as an empty string.
    return mAppPreference.getString(key, "");
  }

  public String getString(String key, String defaultValue) {
    return mAppPreference.getString(key, defaultValue);
  }

  public void setString(String key, String value) {
    mAppPreference.edit().putString(key, value).commit();
  }

  public void setLong(String key, long value) {
    mAppPreference.edit().putLong(key, value).commit();
  }

  public long getLong(String key) {
    return mAppPreference.getLong(key, 0);
  }

  public long getLong(String key, long defaultVal) {
    return mAppPreference.getLong(key, defaultVal);
  }

  public int getInt(String key) {
    return mAppPreference.getInt(key, 0);
  }

  public int getInt(String key, int defaultInt) {
    return mAppPreference.getInt(key, defaultInt);
  }

  public void setInt(String key, int value) {
    mAppPreference.edit().putInt(key, value).commit();
  }

  public boolean getBoolean(String key, boolean defaultBoolean) {
    return mAppPreference.getBoolean(key, defaultBoolean);
  }

  public void setBoolean(String key, boolean bool) {
    mAppPreference.edit().putBoolean(key, bool).commit();
  }

  public boolean contains(String key) {
    return mAppPreference.contains(key);
  }

  public void remove(String key) {
    mAppPreference.edit().remove(key).commit();
  }

  /**
   * 设置搜索关键词的历史纪录
   * @param lst
   */
  public void setSearchHistory(List<String> lst) {
    // The list is stored as remStr_size plus remStr_0 to remStr_{n-1}; writing a shorter list
    // leaves higher-index keys stored, but reads stop at remStr_size so they are not returned.
    mAppPreference.edit().putInt("remStr_size", lst.size()).commit();
    for (int i = 0; i < lst.size(); i++) {
      mAppPreference.edit().putString("remStr_" + i, lst.get(i)).commit();
    }
  }

  public ArrayList<String> getSearchHistory() {
    ArrayList<String> history = new ArrayList<>();
    int size = mAppPreference.getInt("remStr_size", 0);
    // Reads are capped at five: with remStr_size 8, only remStr_0 to remStr_4 come back.
    if(size>5){
      size = 5;
    }
    for (int i = 0; i < size; i++) {
      // An index key that is missing is added as null.
      history.add(mAppPreference.getString("remStr_" + i, null));
    }
    return history;
  }


  /**
   * Only the contents' count is used: it removes remStr_size and remStr_0 up to
   * remStr_{lstStr.size()-1}, so keys at or above that index stay.
   */
  public void clearSearchHistory(List<String> lstStr) {
    mAppPreference.edit().remove("remStr_size").commit();
    for (int i = 0; i < lstStr.size(); i++) {
      mAppPreference.edit().remove("remStr_" + i).commit();
    }
  }

  /**
   * 设置订单搜索关键词的历史纪录
   * @param lst
   */
  public void setOrderSearchHistory(List<String> lst) {
    // Same indexed layout under remOrderStr_, but getOrderSearchHistory reads every stored entry
    // with no cap.
    mAppPreference.edit().putInt("remOrderStr_size", lst.size()).commit();
    for (int i = 0; i < lst.size(); i++) {
      mAppPreference.edit().remove("remOrderStr_" + i);
      mAppPreference.edit().putString("remOrderStr_" + i, lst.get(i)).commit();
    }
  }

  public List<String> getOrderSearchHistory() {
    List<String> history = new ArrayList<>();
    int size = mAppPreference.getInt("remOrderStr_size", 0);
    for (int i = 0; i < size; i++) {
      history.add(mAppPreference.getString("remOrderStr_" + i, null));
    }
    return history;
  }

  /*********************  debug的配置 ************************/
  /**
   * 设置图片服务器域名
   * @param value
   */
  public void setImageHost(String value){
    // apply saves asynchronously, while the static TSConst.IMG_HOST is updated at once for code
    // that reads the constant directly.
    mAppPreference.edit().putString("preference_image_host", value).apply();
    TSConst.IMG_HOST = value;
  }

  public String getImageHost(){
    // Falls back to the current TSConst.IMG_HOST when nothing is stored.
    return mAppPreference.getString("preference_image_host", TSConst.IMG_HOST);
  }

  public void setOrderNowDate() {
    // Dates are yyyy-MM-dd in the device's default time zone and are compared as strings, so a day
    // change is detected by inequality alone.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    Date curDate = new Date();
    String dateStr = sdf.format(curDate);
    mAppPreference.edit().putString("preference_order_remind_date", dateStr).apply();
  }

  /**
   * 获得最新的记录时间
   */
  public String getOrderLatestRecordDate() {
    return mAppPreference.getString("preference_order_remind_date", "");
  }

  public void setOrderRemindHistory(List<String> lst) {
    // Stamping today's date first makes getOrderRemindHistory treat the list written here as
    // current.
    setOrderNowDate();
    mAppPreference.edit().putInt("remOrderRemindStr_size", lst.size()).commit();
    for (int i = 0; i < lst.size(); i++) {
      mAppPreference.edit().remove("remOrderRemindStr_" + i);
      mAppPreference.edit().putString("remOrderRemindStr_" + i, lst.get(i)).commit();
    }
  }

  public void addOrderRemindHistory(String order) {
    // On a new day this returns an empty list, so the stored reminders are replaced by a list
    // holding only this order.
    List<String> orderIds = getOrderRemindHistory();
    if (ArrayUtils.isEmpty(orderIds)) {
      orderIds = new ArrayList<>();
    }
    orderIds.add(order);
    setOrderRemindHistory(orderIds);
  }

  public List<String> getOrderRemindHistory() {
    /**
     * 判断时间是否过期
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    Date curDate = new Date();
    String dateStr = sdf.format(curDate);
    List<String> orderIds = null;
    // A different stored date, or none at all (empty string), gives an empty list, although the
    // old remOrderRemindStr_ keys stay stored.
    if (dateStr.equals(getOrderLatestRecordDate())) {
      //还在同一天，加载
      orderIds = new ArrayList<>();
      int size = mAppPreference.getInt("remOrderRemindStr_size", 0);
      for (int i = 0; i < size; i++) {
        orderIds.add(mAppPreference.getString("remOrderRemindStr_" + i, null));
      }
    } else {
      orderIds = new ArrayList<>();
    }
    return orderIds;
  }
}
