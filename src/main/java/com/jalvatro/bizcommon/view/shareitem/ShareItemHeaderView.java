/*
 * Header of a shared item showing avatar, name, a tip line and a follow button. bindView must run
 * before any click is handled: it stores the item, sets visibility, selection and tags, and
 * registers this view as click listener. A follow click flips the item's follow flag at once,
 * sends the request, and disables the button until ShareItemHeaderView$1 re-enables it; on failure
 * that callback restores the flag. The avatar is loaded by Picasso into one target created in the
 * constructor and reused on every bind.
 */
package com.jalvatro.bizcommon.view.shareitem;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.TypeEnum.ClickType;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.squareup.picasso.Picasso;
import com.jalvatro.bizcommon.R;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.CommunityApi;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderWholeItem;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.bizcommon.view.FollowView;
import com.taltedex.usercenter.UserManager;

import java.util.HashMap;

/**
 * preface: share item user info View
 */
public class ShareItemHeaderView extends LinearLayout implements View.OnClickListener {

    private View rlUserView;
    /**
     * Package-private so the callback and image target classes can reach these views directly.
     */
    WebImageView imgUser;
    FollowView tvFollow;
    private TextView txtUserName;
    private TextView txtTips;
    ShareItemHeaderView$OnItemClickListener mOnItemClickListener;
    /**
     * Held in a field, and also set as the avatar's tag, because Picasso keeps targets only weakly
     * and would otherwise lose the load.
     */
    private ShareItemHeaderView$ImageLoadTarget mTarget;

    /**
     * All constructors funnel into the three-argument one, which inflates the layout and creates
     * the image target.
     */
    public ShareItemHeaderView(Context context) {
        this(context, null);
        try {
            // Reference the hotpatch BreakPreverified class
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public ShareItemHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareItemHeaderView(Context context, AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initView();
        mTarget = new ShareItemHeaderView$ImageLoadTarget(this);
    }

    private void initView() {
        inflate(getContext(), R.layout.item_share_order_user_info, this);
        rlUserView = findViewById(R.id.rl_user);
        imgUser = (WebImageView) findViewById(R.id.img_avatar);
        txtUserName = (TextView) findViewById(R.id.tv_name);
        txtTips = (TextView) findViewById(R.id.tv_time);
        tvFollow = (FollowView) findViewById(R.id.btn_follow);
    }

    /**
     * Set by bindView and read by onClick for the user id, so clicks assume a bind has already
     * happened.
     */
    ShareOrderWholeItem itemWhole;




    public void bindView(ShareOrderWholeItem itemWhole, ClickType type, String followUser, boolean followStatus ) {

        this.itemWhole = itemWhole;
        if (type == ClickType.MineShare) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }

        // A follow change known from elsewhere overrides the item's flag, but only for the
        // matching user. For example, followUser "42" with user_id "42" and followStatus true sets
        // follow to 1.
        if (!TextUtils.isEmpty(followUser) && followUser.equals(itemWhole.user_id)) {
            itemWhole.follow = followStatus ? 1 : 0;
        }

        Picasso.with(getContext()).load(TSConst.IMG_HOST + itemWhole.user_head).into(mTarget);
        imgUser.setTag(mTarget);

        txtUserName.setText(itemWhole.user_name);

        // The official flag takes priority over the click type. After that, FollowTab and
        // BuyerShare show position, ShareTab hides the line, and every other type shows tips.
        if (itemWhole.isOffice == 1) {
            txtTips.setVisibility(View.VISIBLE);
            txtTips.setText("示例商城官方");
        } else if (type == ClickType.FollowTab || type == ClickType.BuyerShare) {
            txtTips.setVisibility(View.VISIBLE);
            txtTips.setText(itemWhole.position);
        } else if (type == ClickType.ShareTab) {
            txtTips.setVisibility(GONE); // no show
        } else {
            txtTips.setVisibility(View.VISIBLE);
            txtTips.setText(itemWhole.tips);
        }


        // The follow button is hidden on the current user's own items.
        if (UserManager.isCurrentUser(itemWhole.user_id)) {
            tvFollow.setVisibility(GONE);
        } else {
            tvFollow.setVisibility(VISIBLE);
        }

        //follow
        if (itemWhole.follow == 0) {
            tvFollow.setSelected(false);
        } else {
            tvFollow.setSelected(true);
        }

        // The item is stored as the tag so onClick can read it back from the follow button.
        tvFollow.setTag(itemWhole);
        tvFollow.setOnClickListener(this);
        rlUserView.setTag(itemWhole);

        rlUserView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_user) {
            if (!TextUtils.isEmpty(itemWhole.user_id)) {
                TS2Act.toPersonalShareList(getContext(), itemWhole.user_id);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickUserInfo(v);

                }
            }
        } else if (id == R.id.btn_follow) {
            if (!UserManager.isLogin(getContext())) {
                TS2Act.toLogin(getContext());
            } else {
                // This is the same item as itemWhole after bindView, since bindView tags the
                // button with it.
                ShareOrderWholeItem itemGot = (ShareOrderWholeItem) v.getTag();

                // The flag is toggled before the request returns. The second argument to
                // requestFollow is the state before the click: 0 to 1 passes false, and 1 to 0
                // passes true.
                if (itemGot.follow == 0) {
                    itemGot.follow = 1;

                    MGVegetaGlass.instance().event("10002004");
                    requestFollow(itemWhole.user_id, false);
                } else {
                    itemGot.follow = 0;
                    MGVegetaGlass.instance().event("10002003");
                    requestFollow(itemWhole.user_id, true);

                }

                // The listener hears of the click before the network result, seeing the
                // already-toggled flag.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickFollow(v);
                }

                // Disabled until the request callback re-enables it, which blocks a second request
                // while one is pending.
                v.setEnabled(false);
            }
        }
    }


    /**
     * A null argument is ignored, so this cannot clear an existing listener.
     */
    public void setOnItemClickListener(ShareItemHeaderView$OnItemClickListener mOnItemClickListener) {
        if (mOnItemClickListener != null) {
            this.mOnItemClickListener = mOnItemClickListener;
        }
    }

    /**
     * This changes only the button's appearance; the bound item's follow flag is left as it is.
     */
    public void setFollow(boolean status) {
        tvFollow.setSelected(status);
    }

    /**
     * Sends the user id under key "id". The callback receives isFollow so it can restore the flag
     * if the request fails.
     */
    private void requestFollow(String userId, final boolean isFollow) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", userId);

        CommunityApi.getInstance().requestFollow(getContext(), map, isFollow, new ShareItemHeaderView$1(this, isFollow));
    }
}
