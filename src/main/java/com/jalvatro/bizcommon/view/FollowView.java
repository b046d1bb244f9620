/*
 * Shows a toggle button in one of three styles (follow, collect, buyer collect), each with an
 * icon, text and background. The constructor inflates the layout, caches the three child views and
 * defaults the style to TYPE_FOLLOW. setViewType only records the style; the icon, text, color and
 * background are applied inside setSelected. So the type must be set before setSelected, and
 * changing it later shows nothing until setSelected runs again. getSelected returns the flag from
 * the last setSelected call.
 */
package com.jalvatro.bizcommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvatro.bizcommon.R;

/**
 * 自定义关注View
 */
public class FollowView extends RelativeLayout {

	private ImageView ivIcon;
	private TextView tvDesc;
	// 是否已关注
	private boolean bFollowed;
	private View contentView;
	/**
	 * A value matching none of the three constants makes setSelected update only the selected flag
	 * and leave the child views as inflated.
	 */
	private int mType;
	// 关注
	public static final int TYPE_FOLLOW = 0x01;
	// 收藏
	public static final int TYPE_COLLECTION = 0x00;
	// 收藏，buyer样式
	public static final int TYPE_COLLECTION_BUYER = 0x02;
	public FollowView(Context context) {
		this(context, null);
	}

	public FollowView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FollowView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// initView must run before any setSelected call, since setSelected dereferences the views
		// it caches.
		initView();
		mType = TYPE_FOLLOW;
	}

	public void setViewType(int type){
		mType = type;
	}

	private void initView() {
		inflate(getContext(), R.layout.view_follow, this);

		ivIcon = (ImageView) findViewById(R.id.iv_icon);
		tvDesc = (TextView) findViewById(R.id.tv_desc);
		contentView = findViewById(R.id.ll_content);
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		// Recorded before the style branch, so getSelected reflects the call even for an unknown
		// type.
		bFollowed = selected;
		if (mType == TYPE_FOLLOW) {
            if (selected) {
                //已关注
                tvDesc.setText("已关注");
				tvDesc.setTextColor(getResources().getColor(R.color.text_666));
				ivIcon.setImageResource(R.drawable.icon_followed_new);
                contentView.setBackgroundResource(R.drawable.bg_grey_round_rect_frame);
            } else {
                tvDesc.setText("关注");
				tvDesc.setTextColor(getResources().getColor(R.color.red_fd5456));
				ivIcon.setImageResource(R.drawable.icon_unfollow_new);
				contentView.setBackgroundResource(R.drawable.bg_red_round_rect_frame);
            }
        } else if (mType == TYPE_COLLECTION) {
            if (selected) {
                //已收藏
                tvDesc.setText("已收藏");
				tvDesc.setTextColor(getResources().getColor(R.color.text_666));
                ivIcon.setImageResource(R.drawable.icon_followed_new);
                contentView.setBackgroundResource(R.drawable.bg_grey_round_rect_frame);
            } else {
                tvDesc.setText("收藏");
				tvDesc.setTextColor(getResources().getColor(R.color.red_fd5456));
                ivIcon.setImageResource(R.drawable.icon_unfollow_new);
				contentView.setBackgroundResource(R.drawable.bg_red_round_rect_frame);
            }
        } else if (mType == TYPE_COLLECTION_BUYER) {
            // The buyer style keeps white text and the same background in both states; only the
            // text and the icon change.
            if (selected) {
                //已收藏
                tvDesc.setText("已收藏");
                tvDesc.setTextColor(getResources().getColor(R.color.white));
				ivIcon.setImageResource(R.drawable.icon_focused_buyer);
				contentView.setBackgroundResource(R.drawable.bg_focus_buyer);
            } else {
                tvDesc.setText("收藏");
                tvDesc.setTextColor(getResources().getColor(R.color.white));
				ivIcon.setImageResource(R.drawable.icon_unfocus_buyer);
				contentView.setBackgroundResource(R.drawable.bg_focus_buyer);
            }
        }


	}

	/**
	 * Returns false until setSelected is first called. Otherwise it returns the value most
	 * recently passed to setSelected.
	 */
	public boolean getSelected() {
		return bFollowed;
	}

}
