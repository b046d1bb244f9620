/*
 * Holds the selected tab index and the list of tab icons, and can be sent through a Parcel. The
 * list is written with writeList and read back with readList. ConfigResp$TabIconItem's class
 * loader lets each element's CREATOR be found. Reading must mirror writing: the int first, then
 * the list.
 */
package com.jalvatro.init.api.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;
import java.util.ArrayList;

public class ConfigResp$TabIconList implements Parcelable, Serializable{
    
 public int selectIndex;
 public ArrayList<ConfigResp$TabIconItem>  iconList;
 @Override
 public int describeContents() {
     return 0;
 }

 @Override
 public void writeToParcel(Parcel dest, int flags) {
     dest.writeInt(this.selectIndex);
     // writeList writes each TabIconItem as a Parcelable value.
     dest.writeList(this.iconList);
 }

 public ConfigResp$TabIconList()
 {
     // keeps the class from being pre-verified (hot patch)
     try {
         Class<BreakPreverified> c = BreakPreverified.class;
     } catch (Throwable e) {
     }
 } 
 protected ConfigResp$TabIconList(Parcel in) {
     this.selectIndex = in.readInt();
     // A fresh list is created before readList fills it, so after unparceling iconList is never
     // null, even when no items were written.
     this.iconList = new ArrayList<ConfigResp$TabIconItem >();
     in.readList(this.iconList, ConfigResp$TabIconItem.class.getClassLoader());
 }
  
 /**
  * Android uses this CREATOR when a whole TabIconList is read back from a Parcel.
  */
 public static final Parcelable.Creator<ConfigResp$TabIconList> CREATOR = new Parcelable.Creator<ConfigResp$TabIconList>() {
     @Override
     public ConfigResp$TabIconList createFromParcel(Parcel source) {
         return new ConfigResp$TabIconList(source);
     }

     @Override
     public ConfigResp$TabIconList[] newArray(int size) {
         return new ConfigResp$TabIconList[size];
     }
 };

}
