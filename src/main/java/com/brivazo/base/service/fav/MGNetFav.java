/*
 * Sends add and delete favorite requests through MGApiFav and, on success, broadcasts the change
 * on the MGEvent bus before handing the result to the caller. A single lazily created instance is
 * shared. Both request methods wrap the caller's callback: a success first posts an Intent
 * carrying the current user's uid, the detail type and the item id, and failures pass straight
 * through.
 */
package com.brivazo.base.service.fav;

import android.content.Context;
import android.content.Intent;

import com.ixronex.mgevent.MGEvent;
import com.bellano.api.UICallback;
import com.bellano.model.MGBaseData;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.user.manager.MGUserManager;

class MGNetFav {
	private static MGNetFav mFavHelper;

	/**
	 * Synchronized so that concurrent first calls cannot create two instances; later calls return
	 * the same object.
	 */
	public static synchronized MGNetFav getInstance() {
		if (mFavHelper == null) {
			mFavHelper = new MGNetFav();
		}
		return mFavHelper;
	}

	private MGNetFav() {
		// Reference to the hotpatch marker class keeps this class from being pre-verified
		try {
			Class<BreakPreverified> marker = BreakPreverified.class;
		} catch (Throwable ignored) {}
	}

	public int delFav(final Context context, final int detailType,
			final String iid, final UICallback<MGBaseData> callback) {
		return MGApiFav.delFav(detailType, iid, new UICallback<MGBaseData>() {
			{
				// Reference to the hotpatch marker class keeps this class from being pre-verified
				try {
					Class<BreakPreverified> marker = BreakPreverified.class;
				} catch (Throwable ignored) {}
			}

			@Override
			public void onSuccess(MGBaseData data) {
				// The event is posted before the caller's callback runs, so bus listeners see the
				// removal first.
				notifyFavChanged(context, detailType, iid, "delete_fav");
				callback.onSuccess(data);
			}

			@Override
			public void onFailure(int code, String message) {
				callback.onFailure(code, message);
			}
		});
	}

	public int addFav(final Context context, final int detailType,
			final String iid, final UICallback<MGBaseData> callback) {
		return MGApiFav.addFav(detailType, iid, new UICallback<MGBaseData>() {
			{
				// Reference to the hotpatch marker class keeps this class from being pre-verified
				try {
					Class<BreakPreverified> marker = BreakPreverified.class;
				} catch (Throwable ignored) {}
			}

			@Override
			public void onSuccess(MGBaseData data) {
				notifyFavChanged(context, detailType, iid, "add_fav");
				callback.onSuccess(data);
			}

			@Override
			public void onFailure(int code, String message) {
				callback.onFailure(code, message);
			}
		});
	}

	final void notifyFavChanged(Context context, int detailType, String iid,
			String action) {
		Intent intent = new Intent();
		intent.setAction(action);
		intent.putExtra("uid", MGUserManager.getInstance(context).getUid());
		// The type is sent as text, so a detailType of 3 arrives as the extra "3".
		intent.putExtra("type", String.valueOf(detailType));
		intent.putExtra("iid", iid);
		MGEvent.getBus().post(intent);
	}
}
