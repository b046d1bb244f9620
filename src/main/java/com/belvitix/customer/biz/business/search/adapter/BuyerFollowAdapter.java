/*
 * Renders the user's followed buyers, each with avatar, name, fan count, address, signature,
 * level, a follow button and up to three state thumbnails with prices. When there is no data, a
 * single row shows an empty tip instead of a buyer card. getCount sets the empty flag that
 * setViewData reads, so binding relies on getCount running first. Tapping a card or thumbnail
 * opens the buyer's detail page and logs an event. The follow buttons share one
 * FollowClickListener. updateFollowState writes the result back into the data: following raises
 * the fan count, and unfollowing removes the buyer from the list.
 */
package com.belvitix.customer.biz.business.search.adapter;

import com.belvitix.customer.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.jalvatro.bizcommon.bizhelper.FollowHelper.FollowClickListener;
import com.jalvatro.bizcommon.bizhelper.FollowHelper.FollowClickListenerType;
import com.jalvatro.bizcommon.commonapi.modle.BuyerChannelItem;
import com.jalvatro.bizcommon.commonapi.modle.BuyerInfoModel;
import com.jalvatro.bizcommon.commonapi.modle.BuyerStateItem;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.bizcommon.view.LevelRatingBar;
import com.jalvatro.bizcommon.view.TipViewPage;

import java.util.ArrayList;
import java.util.HashMap;

public class BuyerFollowAdapter extends AbsBaseAdapterHolder<BuyerChannelItem> {
    /**
     * Cached views of one buyer_channel_list_item cell, holding both the buyer card (container)
     * and the emptyTip shown in its place.
     */
    public static class VH implements Holder {
        final BuyerFollowAdapter adapter;
        ViewGroup container;
        WebImageView avatar;
        TextView nameText;
        TextView fansText;
        LevelRatingBar levelBar;
        TextView addressText;
        TextView signatureText;
        Button followButton;
        TextView priceText1;
        TextView priceText2;
        TextView priceText3;
        WebImageView stateImage1;
        WebImageView stateImage2;
        WebImageView stateImage3;
        TipViewPage emptyTip;

        public VH(BuyerFollowAdapter adapter) {
            this.adapter = adapter;
        }
    }


    LayoutInflater inflater;
    /**
     * When true, getCount returns 0, so the list shows no rows, not even the empty tip.
     */
    boolean paused = false;
    /**
     * Written by getCount and read by setViewData to choose between the empty tip and the buyer
     * card.
     */
    boolean empty;

    /**
     * One listener instance is shared by all follow buttons; each button is tagged with its buyer
     * id at bind time.
     */
    FollowClickListener followListener = new FollowClickListener(FollowClickListenerType.FromBuerMineFollow);

    public BuyerFollowAdapter(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        if (paused) {
            return 0;
        }

        // A null or empty list yields one row with empty set to true, so the user sees the empty
        // tip rather than a blank list.
        if (this.datas == null || this.datas.size() == 0) {
            empty = true;
            return 1;
        }
        empty = false;
        return this.datas.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    /**
     * The Boolean is unboxed, so passing null throws. The method does not notify the list, so the
     * caller must refresh it.
     */
    public void setPaused(Boolean isPaused) {
        this.paused = isPaused;
    }

    @Override
    protected int getCellRid() {
        return R.layout.buyer_channel_list_item;
    }


    @Override
    protected Holder getViewHolder(View view) {
        VH holder = new VH(this);
        holder.container = (ViewGroup) view.findViewById(R.id.buyer_item_container);
        holder.avatar = (WebImageView) view.findViewById(R.id.iv_buyer_avatar);
        holder.nameText = (TextView) view.findViewById(R.id.txtv_buyer_nick_name);
        holder.fansText = (TextView) view.findViewById(R.id.txtv_fans_number);
        holder.levelBar = (LevelRatingBar) view.findViewById(R.id.buyer_level_bar);
        holder.addressText = (TextView) view.findViewById(R.id.txtv_buyer_country);
        holder.signatureText = (TextView) view.findViewById(R.id.txtv_buyer_info);
        holder.followButton = (Button) view.findViewById(R.id.btn_follow);
        holder.priceText1 = (TextView) view.findViewById(R.id.txtv_buyer_stock_1);
        holder.priceText2 = (TextView) view.findViewById(R.id.txtv_buyer_stock_2);
        holder.priceText3 = (TextView) view.findViewById(R.id.txtv_buyer_stock_3);
        holder.stateImage1 = (WebImageView) view.findViewById(R.id.iv_buyer_stock_1);
        holder.stateImage2 = (WebImageView) view.findViewById(R.id.iv_buyer_stock_2);
        holder.stateImage3 = (WebImageView) view.findViewById(R.id.iv_buyer_stock_3);
        holder.emptyTip = (TipViewPage) view.findViewById(R.id.empty_tip);
        return holder;
    }

    @Override
    protected void setViewData(int position, Holder holder, View view) {
        VH h = (VH) holder;
        if (empty) {
            h.emptyTip.setVisibility(View.VISIBLE);
            h.emptyTip.setEmptyImg(R.drawable.icon_shaidan);
            h.emptyTip.setEmptyDescVisable(false);
            h.container.setVisibility(View.GONE);
        } else {
            h.emptyTip.setVisibility(View.GONE);
            h.container.setVisibility(View.VISIBLE);
            BuyerChannelItem data = this.getItem(position);
            BuyerInfoModel buyerModel = data.getBuyerInfo();
            // With no buyer info, the tags, texts and follow button are left untouched, so a
            // recycled cell keeps the previous buyer's values; the thumbnails are still rebound
            // below.
            if (buyerModel != null) {
                // Tags carry the buyer id, which the shared buyerClickListener reads. The
                // thumbnails also open the buyer rather than the item.
                h.container.setTag(buyerModel.id);
                h.container.setOnClickListener(buyerClickListener);

                h.stateImage1.setTag(buyerModel.id);
                h.stateImage1.setOnClickListener(buyerClickListener);
                h.stateImage2.setTag(buyerModel.id);
                h.stateImage2.setOnClickListener(buyerClickListener);
                h.stateImage3.setTag(buyerModel.id);
                h.stateImage3.setOnClickListener(buyerClickListener);

                h.avatar.setDefaultResId(R.drawable.default_avatar_circle);
                h.avatar.setCircleImageUrl(buyerModel.getWholeHead());
                h.nameText.setText(buyerModel.name);
                // Concatenation turns the numeric count into a string for setText.
                h.fansText.setText(buyerModel.fans + "");
                // The visibility test uses country, while the text shown is the whole address from
                // getWholeAddr.
                if (TextUtils.isEmpty(buyerModel.country)) {
                    h.addressText.setVisibility(View.GONE);
                } else {
                    h.addressText.setVisibility(View.VISIBLE);
                    h.addressText.setText(buyerModel.getWholeAddr());
                }

                if (TextUtils.isEmpty(buyerModel.signature)) {
                    h.signatureText.setVisibility(View.GONE);
                } else {
                    h.signatureText.setVisibility(View.VISIBLE);
                    h.signatureText.setText(buyerModel.signature);
                }

                h.levelBar.setData(buyerModel.getLevel());

                // The button's label and its selected state both mirror the followed flag, so the
                // selector and text stay in step.
                if (buyerModel.followed) {
                    h.followButton.setText("已关注");
                    h.followButton.setSelected(true);
                } else {
                    h.followButton.setText("关注");
                    h.followButton.setSelected(false);
                }

                h.followButton.setTag(buyerModel.id);
                h.followButton.setOnClickListener(followListener);
            }
            h.stateImage1.setAspectRatio(1, 1);
            h.stateImage2.setAspectRatio(1, 1);
            h.stateImage3.setAspectRatio(1, 1);

            ArrayList<BuyerStateItem> itemList = data.getStateList();
            // A missing state list counts as 0 items, which sends all three slots to the
            // placeholder branch.
            int count = itemList != null ? itemList.size() : 0;
            bindStateItem(h.stateImage1, h.priceText1, itemList, count, 0);
            bindStateItem(h.stateImage2, h.priceText2, itemList, count, 1);
            bindStateItem(h.stateImage3, h.priceText3, itemList, count, 2);
        }
    }

    /**
     * Fills thumbnail slot position (0 to 2) from itemList. If the slot has an item, the price is
     * shown with a yen sign, but only when the item is in stock, and the item's image is loaded.
     * Otherwise the slot shows a placeholder with no price. For example, with two items slots 0
     * and 1 are filled and slot 2 shows buyer_state_holder.
     */
    private void bindStateItem(WebImageView image, TextView priceText, ArrayList<BuyerStateItem> itemList, int count, int position) {
        if (count > position) {
            BuyerStateItem stateItem = itemList.get(position);
            if (stateItem.isStock()) {
                priceText.setVisibility(View.VISIBLE);
                priceText.setText("\u00A5" + stateItem.getPrice());
            } else {
                priceText.setVisibility(View.GONE);
            }
            // The scale type is set on every bind (CENTER_CROP for real images, CENTER for the
            // placeholder), because a recycled view may carry the other one.
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageUrl(stateItem.getWholeImage());
        } else {
            priceText.setVisibility(View.GONE);
            image.setScaleType(ImageView.ScaleType.CENTER);
            image.setImageResource(R.drawable.buyer_state_holder);
        }
    }

    /**
     * Opens the uri string stored in the clicked view's tag.
     */
    View.OnClickListener uriClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String uri = (String) v.getTag();
            TS2Act.toUriLocal(context, uri);
        }
    };

    /**
     * Navigation happens before logging; a fast repeated tap does neither.
     */
    public View.OnClickListener buyerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!Utils.isFastDoubleClick()) {
                String buyerId = (String) v.getTag();
                TS2Act.toBuyerDetail(context, buyerId);
                // ---- 数据统计
                HashMap<String, String> params = new HashMap<>();
                // Concatenation turns a null id into the string "null" instead of storing null.
                params.put("buyerid", buyerId + "");
                CollectUserData.onEvent(context, "510071", "关注买手推荐点击", params);
            }
        }
    };

    /**
     * Finds the first item whose buyer id matches. id must be non-null because it is the receiver
     * of equals. Following sets followed and adds one fan; unfollowing removes the item, so an
     * unfollowed buyer disappears from this list.
     */
    public void updateFollowState(String id, boolean followState) {
        if (this.datas != null) {
            for (BuyerChannelItem item : this.datas) {
                if (item.getBuyerInfo() != null && id.equals(item.getBuyerInfo().id)) {
                    item.getBuyerInfo().followed = followState;
                    if (followState) {
                        item.getBuyerInfo().fans++;
                    } else {
                        this.datas.remove(item);
                    }
                    notifyDataSetChanged();
                    // The break is required after remove, because continuing the for-each over the
                    // modified list would throw ConcurrentModificationException on the next step.
                    break;
                }
            }
        }
    }
}
