/*
 * Shows a row of round avatars of users who favorited an item, plus a count line, and hides itself
 * when the like list is empty. setData stores the LikeListModel and rebuilds the row through
 * populateAvatars. The row holds up to five avatars and, when there are more entries, a sixth
 * "more" image whose click goes through CollectionUserAvatarView$1 to moreListener. Image views
 * are kept in avatarViews and reused on each rebuild instead of being created again.
 */
package com.belvitix.customer.biz.business.stock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.LikeListModel;
import com.taltedex.usercenter.modle.AMUserInfo;

import java.util.ArrayList;

public class CollectionUserAvatarView extends LinearLayout {
    /**
     * Package-private so CollectionUserAvatarView$1 can read it at click time; it is set only
     * through setOnClickMoreAvatar.
     */
    CollectionUserAvatarView$OnClickMoreAvatar moreListener;
    private int maxAvatarCount = 5;
    private TextView countText;
    private LinearLayout avatarContainer;
    private LikeListModel likeModel;
    /**
     * Pool of image views indexed by position in the row; it grows when a longer list arrives and
     * is never shrunk, so later rebuilds reuse the first entries.
     */
    private ArrayList<WebImageView> avatarViews;
    private int avatarSizeDp;
    private int avatarMarginDp;

    /**
     * The other constructors chain here, so the pool exists before initView and before any setData
     * call.
     */
    public CollectionUserAvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        avatarViews = new ArrayList<>();
        setOrientation(VERTICAL);
        initView(context);
    }

    public CollectionUserAvatarView(Context context) {
        this(context, null);
        try {
            // reference to the hotpatch marker class
            Class<BreakPreverified> preverify = BreakPreverified.class;
        } catch (Throwable ignored) {}
    }

    public CollectionUserAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        // Inflates a layout resource into this view; the lookups below expect it to contain
        // count_text and avatar_container.
        inflate(context, 2130969379, this);
        countText = (TextView) findViewById(R.id.count_text);
        avatarContainer = (LinearLayout) findViewById(R.id.avatar_container);
        // These dp values go through Utils.dip2px in populateAvatars each time the row is rebuilt.
        avatarSizeDp = 24;
        avatarMarginDp = 6;
    }

    public void setData(LikeListModel result) {
        likeModel = result;
        // A null model, a null list and an empty list all hide the whole view; avatars from an
        // earlier call stay in the container but are not shown.
        if (likeModel == null || likeModel.getLikeList() == null || likeModel.getLikeList().size() <= 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Pooled views are still attached from the last rebuild; removing them first lets
            // addView take them again, since addView throws when a child already has a parent.
            avatarContainer.removeAllViews();
            populateAvatars();
        }
    }

    /**
     * A null listener is ignored, so once a listener is set it can be replaced but not cleared.
     */
    public void setOnClickMoreAvatar(CollectionUserAvatarView$OnClickMoreAvatar listener) {
        if (listener != null) {
            moreListener = listener;
        }
    }

    /**
     * Fills positions 0 to maxAvatarCount from the like list. With 3 entries it adds 3 avatars.
     * With 9 entries it adds avatars for entries 0 to 4 and a "more" image at position 5, and
     * skips the rest.
     */
    private void populateAvatars() {
        int sizePx = Utils.dip2px(getContext(), avatarSizeDp);
        int marginPx = Utils.dip2px(getContext(), avatarMarginDp);
        WebImageView imageView = null;
        int usedIndex = 0;
        int totalUsedIndex = likeModel.getLikeList().size();
        for (int index = 0; index < totalUsedIndex; index++) {
            if (index <= maxAvatarCount) {
                if (usedIndex < avatarViews.size()) {
                    imageView = avatarViews.get(usedIndex);
                } else {
                    imageView = new WebImageView(getContext());
                    avatarViews.add(imageView);
                }
                usedIndex++;
                imageView.setBackgroundResource(2130837755);
                // With exactly 6 entries the sixth becomes the "more" image rather than an avatar,
                // because only positions below maxAvatarCount get a picture.
                if (index < maxAvatarCount) {
                    imageView.setCircleImageUrl(TSConst.IMG_HOST + likeModel.getLikeList().get(index).avatar_url);
                    // Clears any click listener left on a pooled view that served as the "more"
                    // image in an earlier rebuild.
                    imageView.setOnClickListener(null);
                } else {
                    imageView.setImageResource(2130838245);
                    imageView.setOnClickListener(new CollectionUserAvatarView$1(this));
                }
                // Each image gets square pixel params from the dip2px results and a right margin,
                // so the gap follows every image, including the last.
                LayoutParams lp = new LayoutParams(sizePx, sizePx);
                lp.rightMargin = marginPx;
                avatarContainer.addView(imageView, lp);
            }
        }
        // The count comes from getLiked, not the list size, and reads "N people favorited this
        // item"; for example, 42 gives "42人收藏了这个商品".
        countText.setText(likeModel.getLiked() + "人收藏了这个商品");
    }
}
