/*
 * Process-wide entry point for favoriting that keeps the application context and passes it, with
 * each add or delete request, to MGNetFav, returning MGNetFav's int result.
 */
package com.brivazo.base.service.fav;

import android.content.Context;

import com.bellano.api.UICallback;
import com.bellano.model.MGBaseData;

public class MGFavHelper {
	
	public static final String FAV_UID = "uid";
	public static final String FAV_IID = "iid";
	public static final String FAV_TYPE = "type";
	
    private Context mContext;
    
    private static MGFavHelper sInstance;
	
    private MGFavHelper(Context context) {
    	// Keeps the application context rather than the caller's own context. The context passed
    	// on any later getInstance call is ignored once the instance exists.
    	mContext = context.getApplicationContext();
    }
    
    public static MGFavHelper getInstance(Context context) {
    	if (null == sInstance) {
    		synchronized (MGFavHelper.class) {
				if (null == sInstance) {
					sInstance = new MGFavHelper(context);
				}
			}
    	}
    	return sInstance;
    }
    
    public int addFav(int objectType, String objectId, UICallback<MGBaseData> callback) {
    	return MGNetFav.getInstance().addFav(mContext, objectType, objectId, callback);
    }
    
    public int delFav(int objectType, String objectId, UICallback<MGBaseData> callback) {
    	return MGNetFav.getInstance().delFav(mContext, objectType, objectId, callback);
    }
}
