package com.belvitix.customer.biz.social.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.ixronex.application.TSAppUtil;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.taltedex.net.volley.response.BaseResp;
import com.ixronex.usercenter.UserManager;
import com.taltedex.amutil.MineTextUtil;
import com.ixronex.utils.anim.CommonAnimation;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.CommunityApi;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderItem;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows a flat list of shared orders in two columns: row n shows items 2n and 2n+1, so the row
 * count is half the item count, rounded up. getView binds both cells through a ViewHolder kept in
 * the row's tag. It hides both cells first and shows only those that have an item. Each like icon
 * keeps its item's index as its tag, and the shared likeClickListener uses that index to flip the
 * item's liked flag and icon. It then sends the change through like(), which refreshes the list on
 * success.
 */
public class ShareListAdapter extends BaseAdapter {

    Context context;
    ArrayList<ShareOrderItem> items;

    /**
     * When true, getCount reports zero rows whatever items holds.
     */
    Boolean hidden = false;
    LayoutInflater inflater;

    String title;

    public ArrayList<ShareOrderItem> getItems() {
        return items;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public void setItems(ArrayList<ShareOrderItem> items) {
        this.items = items;
    }

    public void setTitle(String s) {
        title = s;
    }

    public ShareListAdapter(Context c) {
        context = c;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {
        if (hidden) {
            return 0;
        }
        if (items == null || items.size() == 0) {
            return 0;
        }
        // Example: 4 items give 2 rows; 5 items give 5 / 2 + 1 = 3 rows, and the last row has only
        // a left cell.
        if (items.size() % 2 == 0) {
            return items.size() / 2;
        }
        return items.size() / 2 + 1;
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    /**
     * Sends a like or unlike for one share id. On success, notifyDataSetChanged rebinds the
     * visible rows from items, whose flag was already changed by the caller. onFail does nothing,
     * so that flag stays as set.
     */
    final void like(String order_id, boolean like) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("share_id", order_id);
        CommunityApi.getInstance().doLike(context, map, like, new CommunityApi.OnCallback() {
            @Override
            public void onSuccess(BaseResp resp) {
                notifyDataSetChanged();
            }

            @Override
            public void onFail() {

            }
        });

    }

    /**
     * Holds both halves' views for one row, so a recycled row is rebound without new lookups. Each
     * side's views come from the same ids, found inside the lefthand or righthand container.
     */
    public class ViewHolder {

        View leftLayout;
        TextView leftDetail;
        WebImageView leftImage;
        WebImageView leftAvatar;
        TextView leftName;
        ImageView leftLike;

        View rightLayout;
        TextView rightDetail;
        WebImageView rightImage;
        WebImageView rightAvatar;
        TextView rightName;
        ImageView rightLike;

    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_find_order, null);
            holder = new ViewHolder();

            View left = view.findViewById(R.id.lefthand);
            // Cells start INVISIBLE rather than GONE, so a hidden right cell still takes its space
            // and the left cell keeps its column width.
            left.setVisibility(View.INVISIBLE);
            holder.leftLayout = left;
            holder.leftImage = (WebImageView) left.findViewById(R.id.image_order);
            holder.leftDetail = (TextView) left.findViewById(R.id.detail_order);
            holder.leftAvatar = (WebImageView) left.findViewById(R.id.avatar_order);
            holder.leftName = (TextView) left.findViewById(R.id.name_order);
            holder.leftLike = (ImageView) left.findViewById(R.id.like_order);

            View right = view.findViewById(R.id.righthand);
            right.setVisibility(View.INVISIBLE);
            holder.rightLayout = right;
            holder.rightImage = (WebImageView) right.findViewById(R.id.image_order);
            holder.rightDetail = (TextView) right.findViewById(R.id.detail_order);
            holder.rightAvatar = (WebImageView) right.findViewById(R.id.avatar_order);
            holder.rightName = (TextView) right.findViewById(R.id.name_order);
            holder.rightLike = (ImageView) right.findViewById(R.id.like_order);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
            // A recycled row still shows the previous row's cells; hiding both here keeps a half
            // with no item for this position hidden.
            holder.leftLayout.setVisibility(View.INVISIBLE);
            holder.rightLayout.setVisibility(View.INVISIBLE);
        }

        // Maps the row to its left item's index: row 2 shows items 4 and 5.
        int i = position * 2;
        if (i < items.size()) {
            final ShareOrderItem item = items.get(i);
            final ShareOrderItem itemright;
            holder.leftName.setText("" + item.user_name);
            holder.leftLike.setImageResource(item.hasLiked() ? R.drawable.full : R.drawable.empty);
            holder.leftDetail.setText(MineTextUtil.buildSpannable(context,item.review_detail));

            // When the item has no images, img stays empty and only the host prefix is passed to
            // the image view.
            String img = "";
            if (item.imgs != null && item.imgs.size() != 0) {
                img = item.imgs.get(0);
            }

            holder.leftImage.setImageUrl(TSConst.IMG_HOST + img);
            holder.leftAvatar.setDefaultResId(R.drawable.hostpic);
            holder.leftAvatar.setCircleImageUrl(item.getUserHead());
            holder.leftLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TS2Act.toShareOrder(context, item.id);
                }
            });
            // The tag is the item's index in items, which likeClickListener reads back.
            holder.leftLike.setTag(i);
            holder.leftLike.setOnClickListener(likeClickListener);
            holder.leftLayout.setVisibility(View.VISIBLE);
            // i now indexes the right-hand item. For the last row of an odd-sized list it equals
            // items.size(), so the right half stays hidden.
            i++;
            if (i < items.size()) {
                itemright = items.get(i);
                holder.rightName.setText("" + itemright.user_name);
                holder.rightLike.setImageResource(itemright.hasLiked() ? R.drawable.full : R.drawable.empty);
                holder.rightDetail.setText(MineTextUtil.buildSpannable(context, itemright.review_detail));
                String imgright = "";
                if (itemright.imgs != null && itemright.imgs.size() != 0) {
                    imgright = itemright.imgs.get(0);
                }
                holder.rightImage.setImageUrl(TSConst.IMG_HOST+ imgright);

                holder.rightAvatar.setDefaultResId(R.drawable.hostpic);
                holder.rightAvatar.setCircleImageUrl(itemright.getUserHead());
                holder.rightLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TS2Act.toShareOrder(context, itemright.id);
                    }
                });
                holder.rightLayout.setVisibility(View.VISIBLE);
                holder.rightLike.setTag(i);
                holder.rightLike.setOnClickListener(likeClickListener);
            }

        }


        return view;
    }

    /**
     * One listener serves every like icon. The login check comes first, so a logged-out tap only
     * opens login and changes no item.
     */
    View.OnClickListener likeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!UserManager.isLogin(TSAppUtil.sApp)) {
                TS2Act.toLogin(context);
                return;
            }
            if (view.getTag() == null) {
                return;
            }
            // The index is the one set in getView when this icon was last bound.
            int index = (Integer) view.getTag();
            final ShareOrderItem item = items.get(index);
            // The flag and icon change at once, before the request returns. The like animation
            // plays only when liking, not when unliking.
            if (!item.hasLiked()) {
                item.setLiked(true);
                ((ImageView) view).setImageResource(R.drawable.full);
                like(item.id, true);
                CommonAnimation.playLikeAnimation(view);
            } else {
                item.setLiked(false);
                ((ImageView) view).setImageResource(R.drawable.empty);
                like(item.id, false);
            }
        }

    };
}
