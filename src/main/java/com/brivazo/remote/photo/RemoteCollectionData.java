/*
 * Wraps a map from folder path to a list of PhotoData so it can be sent through a Parcel, and most
 * methods delegate straight to that map. Parceling writes the map as a whole and reads it back
 * with PhotoData's class loader, substituting an empty map if none comes back. clone copies the
 * map and each list but shares the PhotoData objects, while getFolderContent hands out a copied
 * list for a single folder.
 */
package com.brivazo.remote.photo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RemoteCollectionData implements Parcelable, Cloneable {

    private HashMap<String, ArrayList<PhotoData>> mData;

    public static final Parcelable.Creator<RemoteCollectionData> CREATOR = new Creator<RemoteCollectionData>() {
        public RemoteCollectionData createFromParcel(Parcel source) {
            return new RemoteCollectionData(source);
        }

        public RemoteCollectionData[] newArray(int size) {
            return new RemoteCollectionData[size];
        }
    };

    public RemoteCollectionData() {
        mData = new HashMap<String, ArrayList<PhotoData>>();
    }

    private RemoteCollectionData(Parcel parcel){
        // PhotoData's class loader lets the list elements be rebuilt when the map is read back.
        mData = parcel.readHashMap(PhotoData.class.getClassLoader());
        if(mData == null){
            mData = new HashMap<String, ArrayList<PhotoData>>();
        }
    }

    private RemoteCollectionData(HashMap<String, ArrayList<PhotoData>> data) {
        mData = data;
    }

    /**
     * Returns the live map, so changes made through it alter this object.
     */
    public HashMap getInternal(){
        return mData;
    }

    public void putAll(Map<String, ArrayList<PhotoData>> map){
        mData.putAll(map);
    }

    @Override
    protected RemoteCollectionData clone(){
        final HashMap<String, ArrayList<PhotoData>> newData = new HashMap<String, ArrayList<PhotoData>>(mData.size());
        Set<Map.Entry<String, ArrayList<PhotoData>>> entrySet = mData.entrySet();
        for(Map.Entry<String, ArrayList<PhotoData>> entry : entrySet){
            String folder = entry.getKey();
            // A null list is kept as null rather than copied.
            ArrayList<PhotoData> list = entry.getValue() == null ? null : new ArrayList<PhotoData>(entry.getValue());
            newData.put(folder, list);
        }
        return new RemoteCollectionData(newData);
    }

    public ArrayList<PhotoData> put(String folder, ArrayList<PhotoData> dataArrayList) {
        return mData.put(folder, dataArrayList);
    }

    public ArrayList<PhotoData> remove(String folder) {
        return mData.remove(folder);
    }

    public boolean containsKey(String folder) {
        return mData.containsKey(folder);
    }

    public int size() {
        return mData.size();
    }

    public ArrayList<PhotoData> get(String folder) {
        return mData.get(folder);
    }

    public Set<Map.Entry<String, ArrayList<PhotoData>>> entrySet(){
        return mData.entrySet();
    }

    public ArrayList<PhotoData> getFolderList() {
        // holds the folder names, returned through the declared list type
        ArrayList dataArrayList = new ArrayList(mData.size());
        Set<Map.Entry<String, ArrayList<PhotoData>>> entrySet = mData.entrySet();
        for (Map.Entry<String, ArrayList<PhotoData>> entry : entrySet) {
            dataArrayList.add(entry.getKey());
        }
        return dataArrayList;
    }

    /**
     * Returns null both for an unknown folder and for a folder mapped to null. Otherwise it
     * returns a new list, which the caller can change without touching the stored one.
     */
    public ArrayList<PhotoData> getFolderContent(String folder) {
        if (!mData.containsKey(folder)) {
            return null;
        } else {
            ArrayList<PhotoData> listTemp = mData.get(folder);
            if (listTemp == null) {
                return null;
            } else {
                ArrayList<PhotoData> listRes = new ArrayList<PhotoData>(listTemp.size());
                listRes.addAll(listTemp);
                return listRes;
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay paired with readHashMap in the parcel constructor.
        dest.writeMap(mData);
    }

}
