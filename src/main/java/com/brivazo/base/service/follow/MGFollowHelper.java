/*
 * Follows and unfollows users for the current account and tells other code the result. Each
 * request logs a MGVegetaGlass event and goes out through MGApiFollow. On success it posts an
 * Intent on the MGEvent bus and passes the result to the caller. Then, if a profile uri was given,
 * it rewrites the follow status inside the cached profile held by TankManager. One shared instance
 * keeps the Context from its first creation and uses it for the user lookup and the cache.
 */
package com.brivazo.base.service.follow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ixronex.mgevent.MGEvent;
import com.bellano.api.BaseApi;
import com.bellano.api.UICallback;
import com.bellano.model.MGBaseData;
import com.brivazo.base.data.MGFollowData;
import com.brivazo.base.data.MGProfileData;
import com.brivazo.fulltank.CacheCallback;
import com.brivazo.fulltank.manager.TankManager;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.user.manager.MGUserManager;
import com.brivazo.utils.MGVegetaGlass;

import java.util.HashMap;
import java.util.Map;

public class MGFollowHelper {

	private static MGFollowHelper mFollowHelper;

	/**
	 * The context passed on later calls is ignored; the instance keeps the one from the first
	 * call.
	 */
	public static synchronized MGFollowHelper getInstance(Context context) {
		if (mFollowHelper == null) {
			mFollowHelper = new MGFollowHelper(context);
		}
		return mFollowHelper;
	}

	Context mCtx;

	private MGFollowHelper(Context context) {
		// Reference to the hotpatch marker class keeps this class from being pre-verified
		try {
			Class<BreakPreverified> marker = BreakPreverified.class;
		} catch (Throwable ignored) {}
		mCtx = context;
	}

	public int delFollow(String fUid, UICallback<MGBaseData> callback) {
		// An empty uri makes changeProfileCache return at once, so no cached profile is touched.
		return delFollow("", fUid, callback);
	}

	public int delFollow(final String uriStr, final String fUid,
			final UICallback<MGBaseData> callback) {
		MGVegetaGlass.instance().event("01101");
		// With a null callback no wrapper is passed, so no bus event is posted and the profile
		// cache is left as it is.
		return MGApiFollow.unfollowUser(fUid, callback == null ? null
				: new UICallback<MGBaseData>() {
					{
						// Reference to the hotpatch marker class keeps this class from being pre-verified
						try {
							Class<BreakPreverified> marker = BreakPreverified.class;
						} catch (Throwable ignored) {}
					}

					@Override
					public void onSuccess(MGBaseData data) {
						Intent intent = new Intent();
						intent.setAction("unfollow_user");
						intent.putExtra("uid", MGUserManager.getInstance(mCtx)
								.getUid());
						intent.putExtra("f_uid", fUid);
						MGEvent.getBus().post(intent);

						callback.onSuccess(data);

						// After an unfollow the cached status is set to 0, and isFollowed(0) is
						// false.
						changeProfileCache(uriStr, 0);
					}

					@Override
					public void onFailure(int code, String message) {
						callback.onFailure(code, message);
					}
				});
	}

	/**
	 * Statuses 1 and 3 count as followed; any other value, such as 0 or 2, does not.
	 */
	public static boolean isFollowed(int followStatus) {
		return followStatus == 1 || followStatus == 3;
	}

	public int addFollow(String fUid, UICallback<MGFollowData> callback) {
		return addFollow("", fUid, callback);
	}

	public int addFollow(final String uriStr, final String fUid,
			final UICallback<MGFollowData> callback) {
		MGVegetaGlass.instance().event("01000");
		return MGApiFollow.followUser(fUid, callback == null ? null
				: new UICallback<MGFollowData>() {
					{
						// Reference to the hotpatch marker class keeps this class from being pre-verified
						try {
							Class<BreakPreverified> marker = BreakPreverified.class;
						} catch (Throwable ignored) {}
					}

					@Override
					public void onSuccess(MGFollowData data) {
						Intent intent = new Intent();
						intent.setAction("follow_user");
						intent.putExtra("uid", MGUserManager.getInstance(mCtx)
								.getUid());
						intent.putExtra("f_uid", fUid);
						// Both f_status and the cache take the status from the server reply rather
						// than a fixed value.
						intent.putExtra("f_status", data.getResult()
								.getFollowStatus());
						MGEvent.getBus().post(intent);

						callback.onSuccess(data);

						changeProfileCache(uriStr, data.getResult()
								.getFollowStatus());
					}

					@Override
					public void onFailure(int code, String message) {
						callback.onFailure(code, message);
					}
				});
	}

	final void changeProfileCache(String uriStr, final int followStatus) {
		if (!TextUtils.isEmpty(uriStr)) {
			Uri uri = Uri.parse(uriStr);
			if (uri != null) {
				Map<String, String> map = new HashMap<String, String>();
				String uid = uri.getQueryParameter("uid");
				String uname = "";
				// uname is read only when uid is missing, and an absent uname becomes "", so the
				// request key always carries either uid or uname.
				if (TextUtils.isEmpty(uid)) {
					uname = uri.getQueryParameter("uname");
					if (TextUtils.isEmpty(uname)) {
						uname = "";
					}
				}
				String shopId = uri.getQueryParameter("shopId");
				if (!TextUtils.isEmpty(uid)) {
					map.put("uid", uid);
				} else {
					map.put("uname", uname);
				}
				if (!TextUtils.isEmpty(shopId)) {
					map.put("shopId", shopId);
				}
				// The profile request URL is rebuilt from the same parameters to look up the
				// cached entry. A query of uid=42&shopId=7 yields the map {uid=42, shopId=7},
				// while uname=abc alone yields {uname=abc}.
				String url = BaseApi.getInstance().makeUrl("http://www.shop.example/nmapi/user/v10/account/getprofile", map, false) ;
				TankManager.getInstance(mCtx).getData(
						new CacheCallback<MGProfileData>() {
							{
								// Reference to the hotpatch marker class keeps this class from being pre-verified
								try {
									Class<BreakPreverified> marker = BreakPreverified.class;
								} catch (Throwable ignored) {}
							}

							@Override
							public void onGetDataDone(MGProfileData data,
									String cacheKey) {
								// Only an existing cached profile is changed: the new status is
								// written into its result and saved back under the reported cache
								// key.
								if (data != null) {
									data.getResult()
											.setFollowStatus(followStatus);
									TankManager.getInstance(mCtx)
											.saveModifyData(cacheKey, data,
													MGProfileData.class);
								}
							}
						}, url, MGProfileData.class, 0) ;
			}
		}
	}

	private static final String KEY_FOLLOW_TALENT_CATEGORY_DONE = "key_follow_talent_category_done_";

	/**
	 * Builds a per-user key by appending the current uid, so uid 42 gives
	 * key_follow_talent_category_done_42.
	 */
	public String getFollowTalentCateggoryDonePrefKey() {
		return KEY_FOLLOW_TALENT_CATEGORY_DONE
				+ MGUserManager.getInstance(mCtx).getUid();
	}

}
