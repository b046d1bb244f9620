/*
 * Wraps one private SharedPreferences file, named after the app package, behind a lazily created
 * shared instance. Typed getters return fixed defaults, and the numbered putters write with
 * commit. A string list is stored as a size entry plus one indexed entry per element.
 */
package com.belvitix.customer.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvitix.customer.TSConst;
import com.belvitix.customer.util.TSAppUtil;

import java.util.ArrayList;
import java.util.List;

public class TSPreferenceManager {

  /**
   * Built on the first getInstance call, and every later call returns the same object.
   */
  private static TSPreferenceManager instance;

  private SharedPreferences prefs;

  private TSPreferenceManager() {
    // Needs TSAppUtil.app to be set before the first getInstance call, or this dereference fails.
    prefs = TSAppUtil.app.getSharedPreferences(
      TSAppUtil.app.getPackageName(), Context.MODE_PRIVATE);
  }

  public static TSPreferenceManager getInstance() {
    if (instance == null) {
      instance = new TSPreferenceManager();
    }
    return instance;
  }

  public String getString(String key) {
    // A missing key and a stored empty string both read as "".
    return prefs.getString(key, "");
  }


  public String getStringOr(String key, String def) {
    return prefs.getString(key, def);
  }

  public void putString2(String key, String value) {
    // commit writes to storage before returning, unlike the apply in setImageHost.
    prefs.edit().putString(key, value).commit();
  }



  public void putLong2(String key, long value) {
    prefs.edit().putLong(key,value).commit();
  }


  public long getLong(String key) {
    // Returns 0 for a missing key, so the caller cannot tell that apart from a stored 0.
    return prefs.getLong(key, 0);
  }


  public int getInt(String key) {
    return prefs.getInt(key, 0);
  }

  public void putInt2(String key, int value) {
    prefs.edit().putInt(key, value).commit();
  }

  public boolean getBoolean(String key, boolean def) {
    return prefs.getBoolean(key, def);
  }

  public void putBoolean2(String key, boolean value) {
    prefs.edit().putBoolean(key, value).commit();
  }


  public boolean contains(String key) {
    return prefs.contains(key);
  }

  public void remove2(String key) {
    prefs.edit().remove(key).commit();
  }

  public void putStringList(List<String> list)
  {
    // The size is written first, then each element under "remStr_" plus its index. For example,
    // ["a","b"] gives remStr_size=2, remStr_0="a" and remStr_1="b". Entries past the new size are
    // left in storage, but getStringList never reads them.
    prefs.edit().putInt("remStr_size", list.size()).commit();
    for (int i = 0; i < list.size(); i++) {
      prefs.edit().remove("remStr_" + i);
      prefs.edit().putString("remStr_" + i, list.get(i)).commit();
    }
  }
  public List<String> getStringList()
  {
    List<String> list = new ArrayList<>();
    int size = prefs.getInt("remStr_size", 0);
    for (int i = 0; i < size; i++)
    {
      // An index with no stored entry adds null to the list rather than being skipped.
      list.add(prefs.getString("remStr_" + i, null));
    }
    return list;
  }

  /**
   * 获取图片主机域名
   */
  public String getImageHost(){
    return prefs.getString("preference_image_host", TSConst.IMAGE_HOST);
  }

  /**
   * 设置图片主机域名
   */
  public void setImageHost(String host){
    // apply queues the write asynchronously, so a read right after sees the in-memory value.
    prefs.edit().putString("preference_image_host", host).apply();
  }

}
