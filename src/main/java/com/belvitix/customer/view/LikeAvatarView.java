/*
 * Shows a like toggle with a like count and up to seven liker avatars for one target, either a
 * stock or a buyer state. Callers push state in through setData, which stores the target, like
 * flag, count and liker list and redraws through refreshView. A tap sends a logged-out user to
 * login, or fires the like or unlike request chosen by targetType and liked, and disables the
 * button until LikeCallBack answers. On success the callback updates the view's fields only if the
 * view still shows the same target, then posts a "stock_liked" intent on the app bus carrying the
 * id, new flag and new count.
 */
package com.belvitix.customer.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.TSConst.Debug;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.AMUserInfo;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.lib.image.WebImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我喜欢的和头像混合
 * 
 */
public class LikeAvatarView  extends LinearLayout {

	// 点赞数
	TextView countText;
	ImageView likeIcon;
	LinearLayout likeButton;

	Context context;
	private boolean showAvatars = true;

	/**
	 * Values for targetType; any value other than TYPE_BUYER_STATE goes to the stock like and
	 * unlike endpoints.
	 */
	public static final int TYPE_STOCK = 0;
	public static final int TYPE_BUYER_STATE = 1;

	public LikeAvatarView(Context context) {
		super(context);
		initViews(context);
	}

	public LikeAvatarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public LikeAvatarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	/**
	 * Seven avatar slots, filled in layout order by initViews; slot i shows likeUsers entry i.
	 */
	ArrayList<WebImageView> avatarViews = new ArrayList<WebImageView>();

	/**
	 * Current target and like state, set by setData and changed in place by LikeCallBack, which
	 * compares targetId to decide whether a reply still belongs to this view.
	 */
	int targetType;
	String targetId;
	boolean liked;
	int likeCount;
	ArrayList<AMUserInfo> likeUsers;
	
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// A logged-out user only gets the login screen; no request is sent and the button
			// stays enabled.
			if (!UserManager.isLoggedIn2(v.getContext())) {
				TS2Act.toLogin(v.getContext());
			}else{

				// liked chooses unlike (callback type 1) or like (type 0); likeCount is handed
				// over as the tap-time value the callback moves by one.
				if(liked){
					if (targetType == TYPE_BUYER_STATE) {
						TSAppUtil.app.getApi().buyerState_unlike(
								getContext().getClass(), targetId,
								new LikeCallBack(LikeAvatarView.this,1, targetId, likeCount));
					}else{
						TSAppUtil.app.getApi().stock_unlike(
								getContext().getClass(), targetId,
								new LikeCallBack(LikeAvatarView.this,1, targetId, likeCount));
					}
				}else{
					if (targetType == TYPE_BUYER_STATE) {
						TSAppUtil.app.getApi().buyerState_like(
								getContext().getClass(), targetId,
								new LikeCallBack(LikeAvatarView.this,0, targetId, likeCount));
					}else{
						TSAppUtil.app.getApi().stock_like(
								getContext().getClass(), targetId,
								new LikeCallBack(LikeAvatarView.this,0, targetId, likeCount));
					}
				}
				
				// Blocks a second tap while the request is in flight; onFail re-enables it, and so
				// does onSuccess unless it returns early for a finishing activity.
				likeButton.setEnabled(false);

				// Tracking event tagged with the target id as "cid".
				Map<String ,String> paramsMap = new HashMap<String, String>();
				paramsMap.put("cid",targetId);
				CollectUserData.trackWithUser(context, "10034", "直播详情我喜欢按钮" ,paramsMap);
			}

		}
	};
	/**
	 * Carries the request kind (0 like, 1 unlike), the target id and the count at tap time, so the
	 * reply can be applied without rereading the view.
	 */
	public static class LikeCallBack extends HttpCallBackBiz<BaseResp> {
		final LikeAvatarView avatarView;
		private int type;
		private String targetId;
		private int count;
		public LikeCallBack(LikeAvatarView avatarView, int type, String id,
				int count) {
			super();
			this.avatarView = avatarView;
			this.type = type;
			targetId = id;
			this.count = count;

		}
		@Override
		public void onSuccess(BaseResp resp) {
			// Nothing is touched once the hosting activity is finishing; the view's context is
			// cast to Activity here.
			if (((Activity) avatarView.getContext()).isFinishing()) {
				return;
			}
			avatarView.likeButton.setEnabled(true);
			if (resp.isSuccess()) {
				Intent liked = new Intent("stock_liked");
				liked.putExtra("stockorstatusid", targetId);
				// Example: a like with a tap-time count of 4 yields 5 and like=true; an unlike
				// with 4 yields 3 and like=false.
				switch (type) {
				case 0:
					count++;
					liked.putExtra("like", true);

					break;
				case 1:
					count--;
					liked.putExtra("like", false);
					break;
				}

				liked.putExtra("likecount", count);

				// setData may have bound the view to another target since the tap; then its state
				// is left alone, though the broadcast below still goes out.
				if (TextUtils.equals(targetId, avatarView.targetId)) {
					avatarView.liked = liked.getBooleanExtra("like", avatarView.liked);
					avatarView.likeCount = count;
					if (type == 0) {
						try {
							// The new liker is put first so their avatar takes slot 0; if loading
							// the user throws, the list is left unchanged.
							AMUserInfo user = UserManager.loadCurrentUser(avatarView.getContext());
							avatarView.likeUsers.add(0, user);
						} catch (Exception e) {

						}
					} else {
						// On unlike, the current user's entry is removed only when found in the
						// list.
						if (avatarView.getMineIndex() != -1) {
							avatarView.likeUsers.remove(avatarView.getMineIndex());
						}
					}
					avatarView.refreshView();
				}

				TSAppUtil.getBus().post(liked);
			}
		}
		@Override
		public void onFail(Exception e) {
			avatarView.likeButton.setEnabled(true);
		}
	}

	/**
	 * Linear search of likeUsers for the logged-in user's id; returns the first matching position,
	 * or -1.
	 */
	final int getMineIndex() {

		AMUserInfo user = UserManager.loadCurrentUser(getContext());
		for (int i = 0; i < likeUsers.size(); i++) {
			if (likeUsers.get(i).id.equals(user.id)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Inflates the layout into this view and caches its children; the avatar slots are added in
	 * order so index i maps to the i-th liker.
	 */
	private void initViews(Context context) {
		this.context=context;
		inflate(context, R.layout.layout_like_user, this);
		countText = (TextView) this.findViewById(R.id.count);
		likeIcon = (ImageView) this.findViewById(R.id.like_icon);
		likeButton = (LinearLayout) this.findViewById(R.id.toggle_like_giver);

		avatarViews.add((WebImageView) findViewById(R.id.avatar_img));
		avatarViews.add((WebImageView) findViewById(R.id.avatar_img2));
		avatarViews.add((WebImageView) findViewById(R.id.avatar_img3));
		avatarViews.add((WebImageView) findViewById(R.id.avatar_img4));
		avatarViews.add((WebImageView) findViewById(R.id.avatar_img5));
		avatarViews.add((WebImageView) findViewById(R.id.avatar_img6));
		avatarViews.add((WebImageView) findViewById(R.id.avatar_img7));
		likeButton.setOnClickListener(clickListener);
	}

	/**
	 * Points every avatar slot at the debug image URL; visibility and stored data are untouched.
	 */
	public void resetAvatars(){
		for(WebImageView imageView:avatarViews){
			imageView.setCycleImageUrl(Debug.DEBUG_IMAGE_URL);
		}
	}

	/**
	 * Replaces all state at once and redraws; the liker list is kept by reference, so the
	 * callback's adds and removes change the caller's list too.
	 */
	public void setData(int targetType, String targetId, boolean liked,
			int likeCount, ArrayList<AMUserInfo> likeUsers) {

		this.targetType = targetType;
		this.targetId = targetId;
		this.liked = liked;
		this.likeCount = likeCount;
		this.likeUsers = likeUsers;

		refreshView();
	}

	/**
	 * Same as the five-argument form, but also stores showAvatars.
	 */
	public void setData(int targetType, String targetId, boolean liked,
			int likeCount, ArrayList<AMUserInfo> likeUsers
			, boolean showAvatars) {

		this.targetType = targetType;
		this.targetId = targetId;
		this.liked = liked;
		this.likeCount = likeCount;
		this.likeUsers = likeUsers;
		this.showAvatars=showAvatars;

		refreshView();
	}
	final void refreshView() {
		if (liked) {
			likeIcon.setImageResource(R.drawable.like);
		} else {
			likeIcon.setImageResource(R.drawable.like_gray);
		}

		// A zero count hides the number rather than showing 0.
		if (likeCount == 0) {
			countText.setVisibility(View.GONE);
		} else {
			countText.setText(likeCount+"");
			countText.setVisibility(View.VISIBLE);
		}

		// A null liker list becomes an empty one, so the loop hides every slot and the callback
		// has a list to add to.
		if(likeUsers==null)
		{
			likeUsers=new ArrayList<AMUserInfo>();
		}

		{
				// Example: three likers fill slots 0 to 2 and hide 3 to 6; likers beyond the
				// seventh are not shown.
				for (int i = 0; i < avatarViews.size(); i++) {
					if (i < likeUsers.size()) {
						AMUserInfo user = likeUsers.get(i);
						WebImageView imageView = avatarViews.get(i);
						imageView.setVisibility(View.VISIBLE);
						imageView.setDefaultResId(R.drawable.setting_avatar);
						imageView.setCycleImageUrl(user
								.getWholeAvatarUrl());
					} else {
						// empty image view
						avatarViews.get(i).setVisibility(View.GONE);
					}
				}
		}
	}
}
