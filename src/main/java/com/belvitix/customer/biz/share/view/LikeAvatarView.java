/*
 * Shows a horizontal row of round liker avatars followed by a square cell with the total like
 * count. It hides itself when there are no likes. Only as many avatars are added as fit across the
 * screen with one slot left for the count cell.
 */
package com.belvitix.customer.biz.share.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.jalvatro.bizcommon.commonapi.modle.LikeItem;
import com.jalvatro.bizcommon.commonapi.modle.LikeSmallUnit;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;

import java.util.ArrayList;

public class LikeAvatarView extends LinearLayout{
	LikeItem likeItem;
	
	/**
	 * Unlike the XML constructor, this one does not set vertical centring.
	 */
	public LikeAvatarView(Context context) {
		super(context);
	}
	
	public LikeAvatarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
	}


	public void setData(LikeItem likeItem)
	{
		this.likeItem = likeItem;
		
		// For null or empty likes the view is only hidden, and any children from an earlier call
		// stay in place.
		if(likeItem == null || ArrayUtils.isNullOrEmpty(likeItem.likes))
		{
			setVisibility(View.GONE);
		}
		else
		{
			setVisibility(View.VISIBLE);
			// Clearing first keeps repeated setData calls from stacking rows.
			removeAllViews();
			populateAvatars();
		}
	}
	
	private void populateAvatars()
	{
		int x = 0;
		ArrayList<LikeSmallUnit> avatars = likeItem.likes;
		int count = avatars.size();
		int avatarSize = Utils.dipToPx(35);
		int margin = Utils.dipToPx(8);//头像间距
		int maxWidth = Utils.getScreenWidth(getContext()) - Utils.dipToPx(12);

		for(int i=0;i<count;i++)
		{
			// x is the width used up through avatar i; each slot is one avatar plus its right
			// margin.
			x += margin + avatarSize;
			
			// One slot is reserved for the count cell. With a 360dp screen, maxWidth is 348dp and
			// the limit is 305dp; slots are 43dp, so the seventh avatar ends at 301dp and the
			// eighth at 344dp breaks, leaving seven avatars.
			if(x > maxWidth - margin - avatarSize)
			{
				break;
			}
			
			WebImageView avatarImageView = new WebImageView(getContext());
			avatarImageView.setBackgroundResource(R.drawable.share_avatar_frame);
			avatarImageView.setCycleImageUrl(avatars.get(i).getWholeHead());
			
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
												(avatarSize, avatarSize);
			params.rightMargin = margin;
			addView(avatarImageView, params);
		}
		
		TextView likeCountView = new TextView(getContext());
		likeCountView.setBackgroundResource(R.drawable.share_like_count_frame_v2);
		likeCountView.setGravity(Gravity.CENTER);
		likeCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		likeCountView.setTextColor(Utils.getColor2(R.color.text_color_grey));
		// Shows like_count, not the list size, so it can exceed the number of avatars drawn.
		likeCountView.setText(String.valueOf(likeItem.like_count));

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
											(avatarSize, avatarSize);
		params.rightMargin = margin;
		addView(likeCountView, params);
	}
	
	
}
