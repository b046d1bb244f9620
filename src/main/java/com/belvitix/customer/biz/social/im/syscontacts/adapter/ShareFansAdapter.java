/*
 * Lists fans with an avatar, a name, an optional time and a follow toggle, on top of
 * AbsBaseAdapterHolder. getCellRid gives the row layout, getViewHolder builds a VH, and
 * setViewData binds one user and tags the clickable views. One shared listener switches on the
 * clicked view's id. A row tap hands the user's id and name back as the hosting Activity's result.
 * The toggle flips is_follow locally before calling follow, and the avatar opens the user's share
 * list. follow sends the request and reverts the local flag on failure.
 */
package com.belvitix.customer.biz.social.im.syscontacts.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.CommunityApi;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.bizcommon.social.api.resp.FansListResp;
import com.jalvatro.bizcommon.view.FollowView;
import com.jalvatro.module.im.ui.utils.DateUtil;
import com.taltedex.net.volley.response.BaseResp;
import com.ixronex.view.Fonts.FontTextView;

import java.util.HashMap;

public class ShareFansAdapter extends AbsBaseAdapterHolder<FansListResp.CustomerUser> {

    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The row reads the user from key 2131623965, set in setViewData. If the context
                // is not an Activity, nothing is returned or finished.
                case 2131624306:
                    FansListResp.CustomerUser user = (FansListResp.CustomerUser) v.getTag(2131623965);
                    if (user != null) {

                        Intent intent = new Intent();
                        intent.putExtra("id", user.user_id);
                        intent.putExtra("name", user.user_name);
                        if (context instanceof Activity) {
                            Activity activity = (Activity) context;
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        }
                    }

                    break;
                // The follow view uses the plain tag. is_follow 0 sends a follow (cancel false)
                // and sets 1 at once, before any response. Any non-zero value is treated as
                // following and sends an unfollow.
                case 2131624732:
                    FansListResp.CustomerUser followUser = (FansListResp.CustomerUser) v.getTag();
                    if ( followUser.is_follow== 0) {
                        follow(followUser.user_id, false);
                        followUser.is_follow = 1;
                    } else {
                        follow(followUser.user_id, true);
                        followUser.is_follow = 0;
                    }
                    // The redraw makes the toggle's selected state match the new flag.
                    ShareFansAdapter.this.notifyDataSetChanged();
                    break;
                // The avatar also carries the user in its plain tag.
                case 2131624864:
                    FansListResp.CustomerUser profileUser = (FansListResp.CustomerUser) v.getTag();
                    TS2Act.toPersonalShareList(v.getContext(),profileUser.user_id);

                    break;
            }
        }
    };

    public ShareFansAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getCellRid() {
        // The base class inflates this layout for each new row.
        return 2130969115;
    }

    @Override
    protected Holder getViewHolder(View view) {
        VH holder = new VH();
        holder.avatar = (WebImageView) view.findViewById(2131624864);
        holder.userName = (FontTextView) view.findViewById(2131624556);
        holder. follow = (FollowView) view.findViewById(2131624732);
        holder.itemLayout = (RelativeLayout) view.findViewById(2131624306);
        holder.time = (TextView) view.findViewById(2131624631);

        return holder;
    }

    @Override
    protected void setViewData(int position, Holder holder, View contentView) {
        FansListResp.CustomerUser user = getItem(position);
        VH viewHolder = (VH) holder;
        viewHolder.avatar.setDefaultResId(2130837755);
        viewHolder.avatar.setAspectRatio(1, 1);
        viewHolder.avatar.setCircleImageUrl(TSConst.IMG_HOST + user.user_head);
        viewHolder.userName.setText(user.user_name);
        // timeStamp is taken as seconds: 1500 becomes 1,500,000 ms. The long literal keeps the
        // multiply in long arithmetic. A value of zero or less hides the time.
        if (user.timeStamp > 0){
            viewHolder.time.setVisibility(View.VISIBLE);
            viewHolder.time.setText(DateUtil.getDateTimeString(Long.valueOf(user.timeStamp * 1000L)));
        }else {
            viewHolder.time.setVisibility(View.GONE);
        }
        // Selected shows following, which is any non-zero is_follow.
        if ( user.is_follow == 0) {
            viewHolder.follow.setSelected(false);
        } else {
            viewHolder.follow.setSelected(true);
        }
        // The follow view and avatar use the plain tag, and the row layout uses the keyed one,
        // matching how each listener case reads it back.
        viewHolder.follow.setTag(user);
        viewHolder.itemLayout.setTag(2131623965, user);
        viewHolder.itemLayout.setOnClickListener(itemClickListener);
        viewHolder.avatar.setOnClickListener(itemClickListener);
        viewHolder.follow.setOnClickListener(itemClickListener);
        viewHolder.avatar.setTag(user);
    }

    /**
     * cancel true sends an unfollow and false a follow, with targetId sent as the id parameter.
     */
    final void follow(final String targetId, final boolean cancel) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("id", targetId);
        // On failure the caller's local is_follow change is undone for the matching user.
        CommunityApi.getInstance().requestFollow(context, param, cancel,
                new CommunityApi.OnCallback() {
                    @Override
                    public void onSuccess(BaseResp response) {
                    }

                    @Override
                    public void onFail() {
                        // cancel true means the caller had set 0, so 1 is restored, and false
                        // restores 0. Every item with that id is reset. onSuccess keeps the local
                        // value.
                        for (int i = 0; i < ShareFansAdapter.this.getCount(); i++) {
                            FansListResp.CustomerUser item = ShareFansAdapter.this.getItem(i);
                            if (item != null && targetId != null && targetId.equals(item.user_id)) {
                                item.is_follow = cancel ? 1 : 0;
                            }
                        }
                        ShareFansAdapter.this.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Holds the row views built once in getViewHolder.
     */
    class VH implements Holder {
        WebImageView avatar;
        TextView userName;
        FollowView follow;
        RelativeLayout itemLayout;
        TextView time;
    }
}
