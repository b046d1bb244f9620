package com.belvitix.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;
import com.jalvatro.bizcommon.commonapi.modle.LikeItem;
import com.jalvatro.bizcommon.commonapi.modle.LikeSmallUnit;

import java.util.ArrayList;

/**
 * The like block of a share order (the older biz.order share list rows and share detail): the like
 * toggle with its count and, stacked under it, the likers' avatars. A tap likes or unlikes the
 * share (TSAPI.share_like / share_unlike); a logged-out user is sent to login instead.
 */
public class LikeAvatarViewVertical extends LinearLayout {
    /** At most this many likers are shown (32dp avatars), as in the horizontal LikeAvatarView. */
    private static final int MAX_AVATARS = 7;

    LinearLayout likeButton;
    ImageView likeIcon;
    TextView countText;
    LinearLayout avatarContainer;
    LikeItem likeItem;

    public LikeAvatarViewVertical(Context context) {
        super(context);
        initViews(context);
    }

    public LikeAvatarViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.layout_like_user_vertical, this);
        likeButton = (LinearLayout) findViewById(R.id.toggle_like_giver);
        likeIcon = (ImageView) findViewById(R.id.like_icon);
        countText = (TextView) findViewById(R.id.count);
        avatarContainer = (LinearLayout) findViewById(R.id.avatar_container);
        likeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleLike();
            }
        });
    }

    /** shareId: the share order; likes may be null (no likers yet). */
    public void setData(String shareId, boolean liked, int likeCount, ArrayList<LikeSmallUnit> likes) {
        likeItem = new LikeItem(0, likeCount, liked ? 1 : 0, likes != null ? likes : new ArrayList<LikeSmallUnit>());
        likeItem.id = shareId;
        refreshView();
    }

    final void refreshView() {
        likeIcon.setImageResource(likeItem.has_liked == 1 ? R.drawable.like : R.drawable.like_gray);
        // A count of zero hides the number rather than showing "0".
        if (likeItem.like_count == 0) {
            countText.setVisibility(View.GONE);
        } else {
            countText.setText(String.valueOf(likeItem.like_count));
            countText.setVisibility(View.VISIBLE);
        }
        avatarContainer.removeAllViews();
        int size = Math.min(likeItem.likes.size(), MAX_AVATARS);
        int side = Utils.dipToPx(getContext(), 32.0F);
        for (int i = 0; i < size; i++) {
            WebImageView avatar = new WebImageView(getContext());
            avatar.setDefaultResId(R.drawable.setting_avatar);
            avatar.setCycleImageUrl(likeItem.likes.get(i).getWholeHead());
            avatarContainer.addView(avatar, new ViewGroup.LayoutParams(side, side));
        }
    }

    final void toggleLike() {
        if (likeItem == null) {
            return;
        }
        if (!UserManager.isLoggedIn2(getContext())) {
            TS2Act.toLogin(getContext());
            return;
        }
        final boolean like = likeItem.has_liked != 1;
        final String shareId = likeItem.id;
        // Disabled until the answer arrives, so one tap sends one request.
        likeButton.setEnabled(false);
        HttpCallBackBiz<BaseResp> callBack = new HttpCallBackBiz<BaseResp>() {
            @Override
            public void onSuccess(BaseResp resp) {
                likeButton.setEnabled(true);
                // The view may have been given another share while the request ran.
                if (resp.isSuccess() && likeItem != null && shareId.equals(likeItem.id)) {
                    likeItem.setLike(like);
                    likeItem.like_count += like ? 1 : -1;
                    refreshView();
                }
            }

            @Override
            public void onFail(Exception e) {
                likeButton.setEnabled(true);
            }
        };
        if (like) {
            TSAppUtil.app.getApi().share_like(getContext().getClass(), Integer.parseInt(shareId), callBack);
        } else {
            TSAppUtil.app.getApi().share_unlike(getContext().getClass(), Integer.parseInt(shareId), callBack);
        }
    }
}
