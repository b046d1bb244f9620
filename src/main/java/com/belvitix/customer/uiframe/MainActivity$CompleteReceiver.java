/*
 * Listens for download-completion broadcasts and starts installation through Utils.install with
 * the owning MainActivity, but only when the finished download's id equals the id saved under
 * "downloadId" in preferences.
 */
package com.belvitix.customer.uiframe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixronex.utils.Utils;
import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;

class MainActivity$CompleteReceiver extends BroadcastReceiver
{
	final MainActivity activity;

	MainActivity$CompleteReceiver(MainActivity mainActivity)
	{
		super();
		this.activity = mainActivity;
		try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable th) {
        }
	}

	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		// A missing extra yields -1, so such broadcasts match only if the stored id is also -1; a
		// stored 42 with extra 42 installs.
		if (("android.intent.action.DOWNLOAD_COMPLETE".equals(action)) && (intent.getLongExtra("extra_download_id", -1L) == TSPreferenceManager.getInstance().getLong("downloadId")))
			Utils.install(this.activity);
	}
}
