/*
 * Turns connectivity broadcasts into pause or resume calls on Athrun, the singleton that
 * registered it. Only CONNECTIVITY_ACTION intents are handled here, read through the "networkInfo"
 * extra. Network info that is not wifi causes no call.
 */
package com.brivazo.downloader.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

class NetReceiver extends BroadcastReceiver {
	final Athrun athrun;

	NetReceiver(Athrun athrun) {
		this.athrun = athrun;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
			if (intent.getAction().equals(
					ConnectivityManager.CONNECTIVITY_ACTION)) {
				NetworkInfo info = intent
						.getParcelableExtra("networkInfo");
				// The flag is read and then cleared for any connectivity broadcast. So only a
				// wifi-connected first broadcast is skipped, while a first wifi-off still pauses.
				boolean firstReceive = athrun.mIsFirstReceive;
				athrun.mIsFirstReceive = false;
				if (info != null) {
					if(info.getType()== ConnectivityManager.TYPE_WIFI&&!info.isConnected()){
                        Log.i("djdjdj","wifi off");
						athrun.networkStateChanged(false);
					}else if(info.getType()== ConnectivityManager.TYPE_WIFI&&info.isConnected()){
                        // the first broadcast arrives right after registering, skip it
                        if(firstReceive){
                            athrun.mIsFirstReceive = false;
                        }else{
                            Log.i("djdjdj","wifion");
                            athrun.networkStateChanged(true);
                        }

                    }
				}
			}
		}
	}
}
