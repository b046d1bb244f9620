/*
 * Carries one tab icon: two image URLs and an index. It can be sent through an Android Parcel or
 * through Java serialization. writeToParcel and the Parcel constructor must keep the same field
 * order, or values land in the wrong fields.
 */
package com.jalvatro.init.api.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;

public class ConfigResp$TabIconItem implements Parcelable, Serializable{
    
 public String  normalImage_url;
 public String  highLightImage_url;
 public int index;
 @Override
 public int describeContents() {
  // 0 means the parcel holds no file descriptors.
  return 0;
 }
 
 @Override
 public void writeToParcel(Parcel dest, int flags) {
  dest.writeString(this.normalImage_url);
  dest.writeString(this.highLightImage_url);
  dest.writeInt(this.index);
 }
 
 public ConfigResp$TabIconItem()
 {
     // keeps the class from being pre-verified (hot patch)
     try {
         Class<BreakPreverified> c = BreakPreverified.class;
     } catch (Throwable e) {
     }
 } 
 /**
  * Reads in the write order: normal URL, highlight URL, index. This path skips the
  * BreakPreverified block run by the no-argument constructor.
  */
 protected ConfigResp$TabIconItem(Parcel in) {
  this.normalImage_url = in.readString();
  this.highLightImage_url = in.readString();
  this.index = in.readInt();
 }
 
 /**
  * Android looks up this static CREATOR to rebuild items from a Parcel, for example when a list is
  * read with this class's loader.
  */
 public static final Parcelable.Creator<ConfigResp$TabIconItem> CREATOR = new Parcelable.Creator<ConfigResp$TabIconItem>() {
  @Override
  public ConfigResp$TabIconItem createFromParcel(Parcel source) {
   return new ConfigResp$TabIconItem(source);
  }
  
  @Override
  public ConfigResp$TabIconItem[] newArray(int size) {
   return new ConfigResp$TabIconItem[size];
  }
 };
 
}
