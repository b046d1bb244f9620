/*
 * Binds a list of CustomerUser entries into rows that show a round avatar, a name and a follow
 * button, and handles their clicks through one shared listener that switches on the clicked view's
 * id. Each row's user object reaches the listener as a view tag set in setViewData. A follow click
 * flips is_follow locally and redraws at once, then sends the request, and follow() undoes the
 * flip if the request fails. When the hosting MyFocusListAct has source 1, the row works as a
 * picker instead: tapping it returns the user's id and name as the activity result and finishes
 * the activity.
 */
package com.belvitix.customer.biz.social.mine.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.mine.ui.act.MyFocusListAct;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.CommunityApi;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.bizcommon.social.api.resp.FansListResp.CustomerUser;
import com.jalvatro.bizcommon.view.FollowView;
import com.ixronex.view.Fonts.FontTextView;
import com.taltedex.net.volley.response.BaseResp;

import java.util.HashMap;
import java.util.Map;

public class MyFansListAdapter extends AbsBaseAdapterHolder<CustomerUser> {

    public MyFansListAdapter(Context ctx) {
        super(ctx);
    }

    /**
     * Shared by every row and holds no row state itself; it gets the user from the clicked view's
     * tag.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.avatar:
                    // Tag set by setViewData; opens that user's personal share list, then passes
                    // the user id to an event call.
                    CustomerUser user = (CustomerUser) v.getTag();
                    if (user != null) {
                        TS2Act.toPersonalShareList(v.getContext(), user.user_id);

                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("user_id", user.user_id);
                        MGVegetaGlass.instance().event("20000038", map);
                    }
                    break;
                case R.id.followView:
                    CustomerUser item = (CustomerUser) v.getTag();
                    if (item != null) {
                        // Flips first, then sends the request: 0 becomes 1 and sends a follow
                        // (isUnFollow false), and any other value becomes 0 and sends an unfollow.
                        if (item.is_follow == 0) {
                            item.is_follow = 1;
                            follow(item.user_id, false);
                        } else {
                            item.is_follow = 0;
                            follow(item.user_id, true);
                        }
                        // Redraws before the server answers, so the button's selected state
                        // changes at once.
                        notifyDataSetChanged();
                    }
                    break;
                case R.id.container:
                    // selection mode: hand the chosen user back to the calling activity
                    user = (CustomerUser) v.getTag(R.id.user_id);
                    if (user != null) {
                        Intent intent = new Intent();
                        intent.putExtra("id", user.user_id);
                        intent.putExtra("name", user.user_name);
                        // With a context that is not an Activity, the tap has no effect.
                        if (context instanceof Activity) {
                            Activity activity = (Activity) context;
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        }
                    }

                    break;
            }
        }
    };

    @Override
    protected int getCellRid() {
        return R.layout.item_buyer_follow_list;
    }

    @Override
    protected Holder getViewHolder(View cellView) {
        FansViewHolder holder = new FansViewHolder();
        holder.avatar = (WebImageView) cellView.findViewById(R.id.avatar);
        // The layout's brandName view is a FontTextView, stored in the holder's plain TextView
        // field.
        holder.nameText = (FontTextView) cellView.findViewById(R.id.brandName);
        holder.followView = (FollowView) cellView.findViewById(R.id.followView);
        holder.container = (RelativeLayout) cellView.findViewById(R.id.container);
        return holder;
    }

    @Override
    protected void setViewData(int pos, Holder holder, View cellView) {
        CustomerUser user = getItem(pos);
        FansViewHolder fansViewHolder = (FansViewHolder) holder;
        fansViewHolder.avatar.setAspectRatio(1,1);
        // The avatar path is appended to the image host to form the URL, and the image is shown
        // cropped to a circle at a 1:1 ratio.
        fansViewHolder.avatar.setCircleImageUrl(TSConst.IMG_HOST + user.user_head);
        fansViewHolder.nameText.setText(user.user_name);
        // Any non-zero is_follow counts as followed.
        if (user.is_follow == 0) {
            fansViewHolder.followView.setSelected(false);
        } else {
            fansViewHolder.followView.setSelected(true);
        }

        fansViewHolder.followView.setTag(user);

        // Picker mode (MyFocusListAct with source 1) wires only the row container, and every other
        // case wires the avatar and follow button. The mode depends on the context, so it is the
        // same for every row of one adapter.
        if (context instanceof MyFocusListAct) {
            if (((MyFocusListAct) context).source != 1) {
                fansViewHolder.avatar.setOnClickListener(clickListener);
                fansViewHolder.followView.setOnClickListener(clickListener);
            } else {
                fansViewHolder.container.setOnClickListener(clickListener);
                fansViewHolder.container.setTag(R.id.user_id, user);
            }
        } else {
            fansViewHolder.avatar.setOnClickListener(clickListener);
            fansViewHolder.followView.setOnClickListener(clickListener);
        }

        // Set in both modes; the avatar case of the listener reads it.
        fansViewHolder.avatar.setTag(user);
    }

    /**
     * On failure, is_follow is set back to its value before the click and the list is redrawn.
     */
    final void follow(final String buyerId, final boolean isUnFollow) {
        // The request carries the target user's id under the key "id".
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", buyerId);
        CommunityApi.getInstance().requestFollow(context, params, isUnFollow, new CommunityApi.OnCallback() {
            @Override
            public void onSuccess(BaseResp resp) {

            }

            @Override
            public void onFail() {
                // Finds the user by id rather than by reference, so every row with that id is
                // reset, and a user no longer in the list is skipped.
                for (int i = 0; i < getCount(); i++) {
                    CustomerUser u = getItem(i);
                    if (u != null && buyerId != null && buyerId.equals(u.user_id)) {
                        // Example: unfollowing a followed user set is_follow to 0 and sent
                        // isUnFollow true, so on failure it goes back to 1.
                        u.is_follow = isUnFollow ? 1 : 0;
                    }
                }
                notifyDataSetChanged();
            }
        });
    }
}
