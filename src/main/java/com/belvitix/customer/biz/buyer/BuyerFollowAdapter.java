/*
 * Binds each followed buyer to a cell_buyer row. The row shows the avatar, name, fan count, level
 * and follow button, and shows location and signature only when they are present. It also fills
 * three thumbnail slots from the buyer's state list, adding a price only for in-stock items.
 * getViewHolder caches the row's views once, and setViewData fills them for each position. Taps on
 * the row or a thumbnail open the buyer's detail page, using the buyer id kept in the view's tag.
 * notifyBuyerFollowedChanged keeps rows in step with follow events: a follow raises the fan count,
 * and an unfollow drops the buyer from the list.
 */
package com.belvitix.customer.biz.buyer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.TS2Act;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.belvitix.customer.api.model.BuyerChannelItem;
import com.belvitix.customer.api.model.BuyerInfoModel;
import com.belvitix.customer.api.model.BuyerStateItem;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.LevelRatingBar;
import com.belvitix.lib.image.WebImageView;
import com.customer.jalvatro.com.R;

import java.util.ArrayList;
import java.util.Iterator;

public class BuyerFollowAdapter extends AbsBaseAdapterHolder<BuyerChannelItem> {
    LayoutInflater mInflater;
    // The follow list is none of the listener's tracked sources, so no source type is given.
    FollowClickListener mFollowClickListener = new FollowClickListener(null);
    /**
     * Opens whatever URL string was stored as the clicked view's tag.
     */
    View.OnClickListener mRecomClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String url = (String) v.getTag();
            TS2Act.toUriLocal(context, url);
        }
    };

    public BuyerFollowAdapter(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    protected int getCellRid() {
        return R.layout.cell_buyer;
    }

    @Override
    protected Holder getViewHolder(View convertView) {
        // Looks each child view up once per inflated cell, so recycled rows skip findViewById when
        // they are bound again.
        VH vh = new VH();
        vh.mLayoutContent = (ViewGroup) convertView.findViewById(R.id.layout_content);
        vh.mImgAvatar = (WebImageView) convertView.findViewById(R.id.img_avatar);
        vh.mTvName = (TextView) convertView.findViewById(R.id.tv_name);
        vh.mTvFans = (TextView) convertView.findViewById(R.id.tv_fans);
        vh.mTvLv = (LevelRatingBar) convertView.findViewById(R.id.tv_lv);
        vh.mTvLocation = (TextView) convertView.findViewById(R.id.tv_location);
        vh.mTvSignature = (TextView) convertView.findViewById(R.id.tv_signature);

        vh.mBtnFollow = (Button) convertView.findViewById(R.id.btn_follow);
        vh.mTvRecom0 = (TextView) convertView.findViewById(R.id.tv_price_0);
        vh.mTvRecom1 = (TextView) convertView.findViewById(R.id.tv_price_1);
        vh.mTvRecom2 = (TextView) convertView.findViewById(R.id.tv_price_2);

        vh.mImgRecom0 = (WebImageView) convertView.findViewById(R.id.img_recom_0);
        vh.mImgRecom1 = (WebImageView) convertView.findViewById(R.id.img_recom_1);
        vh.mImgRecom2 = (WebImageView) convertView.findViewById(R.id.img_recom_2);
        return vh;
    }

    @Override
    protected void setViewData(int position, Holder holder, View convertView) {
        VH vh = (VH) holder;
        BuyerChannelItem buyerChannelItem = getItem(position);
        BuyerInfoModel buyerInfoModel = buyerChannelItem.getBuyerInfo();

        if (buyerInfoModel != null) {
            //layout
            vh.mLayoutContent.setTag(buyerInfoModel.id);
            vh.mLayoutContent.setOnClickListener(mBuyerClickListener);
            vh.mImgRecom0.setTag(buyerInfoModel.id);
            vh.mImgRecom0.setOnClickListener(mBuyerClickListener);
            vh.mImgRecom1.setTag(buyerInfoModel.id);
            vh.mImgRecom1.setOnClickListener(mBuyerClickListener);
            vh.mImgRecom2.setTag(buyerInfoModel.id);
            vh.mImgRecom2.setOnClickListener(mBuyerClickListener);

            vh.mImgAvatar.setCycleImageUrl(buyerInfoModel.getWholeHead());
            vh.mTvName.setText(buyerInfoModel.name);
            // Converts the fan count to a String so that setText receives text.
            vh.mTvFans.setText(buyerInfoModel.fans + "");
            // The visibility check looks at country, but the text shown is the full address from
            // getWholeAddr.
            if (TextUtils.isEmpty(buyerInfoModel.country)) {
                vh.mTvLocation.setVisibility(View.GONE);
            } else {
                vh.mTvLocation.setVisibility(View.VISIBLE);
                vh.mTvLocation.setText(buyerInfoModel.getWholeAddr());
            }
            if(TextUtils.isEmpty(buyerInfoModel.signature)){
                vh.mTvSignature.setVisibility(View.GONE);
            }else{
                vh.mTvSignature.setVisibility(View.VISIBLE);
                vh.mTvSignature.setText(buyerInfoModel.signature);
            }
            vh.mTvLv.setData(buyerInfoModel.getLevel());
            // The selected state mirrors the followed flag, and the label switches to match.
            if (buyerInfoModel.followed) {
                vh.mBtnFollow.setText("已关注");
                vh.mBtnFollow.setSelected(true);
            } else {
                vh.mBtnFollow.setText("关注");
                vh.mBtnFollow.setSelected(false);
            }
            vh.mBtnFollow.setTag(buyerInfoModel.id);
            // The follow button's tag is also the buyer id, which FollowClickListener gets from
            // the clicked view.
            vh.mBtnFollow.setOnClickListener(mFollowClickListener);
        }


        //recoms
        vh.mImgRecom0.setAspectRatio(1,1);
        // All three thumbnail slots are forced square, whether they show an image or the
        // placeholder.
        vh.mImgRecom1.setAspectRatio(1, 1);
        vh.mImgRecom2.setAspectRatio(1, 1);
        ArrayList<BuyerStateItem> buyerStateItems = buyerChannelItem.getStateList();
        // When the state list is null, all three thumbnail slots show the placeholder.
        if (buyerStateItems != null) {
            // Each slot checks its own index against size. With 2 states, slots 0 and 1 show items
            // and slot 2 shows the placeholder.
            int size = buyerStateItems.size();
            handlerBuyerStateView(vh.mImgRecom0, vh.mTvRecom0, buyerStateItems, size, 0);
            handlerBuyerStateView(vh.mImgRecom1, vh.mTvRecom1, buyerStateItems, size, 1);
            handlerBuyerStateView(vh.mImgRecom2, vh.mTvRecom2, buyerStateItems, size, 2);
        } else {
            handlerBuyerStateView(vh.mImgRecom0, vh.mTvRecom0, null, 0, 0);
            handlerBuyerStateView(vh.mImgRecom1, vh.mTvRecom1, null, 0, 1);
            handlerBuyerStateView(vh.mImgRecom2, vh.mTvRecom2, null, 0, 2);
        }
    }

    /**
     * Fills the slot at offset when the list is long enough; otherwise it hides the price and
     * shows the default icon. CENTER_CROP fills the square with a real image, while CENTER leaves
     * the small placeholder unscaled.
     */
    private void handlerBuyerStateView(WebImageView img, TextView tv, ArrayList<BuyerStateItem> buyerStateItems, int size, int offset) {
        if (size > offset) {
            BuyerStateItem item = buyerStateItems.get(offset);
            if (item.isStock()) {
                tv.setVisibility(View.VISIBLE);
                // The price appears only for in-stock items, after a yuan sign.
                tv.setText("￥" + (item.getPrice()));
            } else {
                tv.setVisibility(View.GONE);
            }
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img.setImageUrl(item.getWholeImage());
        } else {
            tv.setVisibility(View.GONE);
            img.setScaleType(ImageView.ScaleType.CENTER);
            img.setImageResource(R.drawable.default_smallicon);
        }
    }

    /**
     * Updates only the first item whose buyer id matches. buyer_id must be non-null because equals
     * is called on it. When there is no match, nothing changes and nothing is redrawn.
     */
    public void notifyBuyerFollowedChanged(String buyer_id, boolean followed) {
        if (datas != null) {
            Iterator<BuyerChannelItem> iterator = datas.iterator();
            while (iterator.hasNext()) {
                BuyerChannelItem item = iterator.next();
                if (item.getBuyerInfo() != null && buyer_id.equals(item.getBuyerInfo().id)) {
                    item.getBuyerInfo().followed = followed;
                    if (followed) {
                        item.getBuyerInfo().fans++;
                    }else{
                        // An unfollow removes the row entirely. The return right after stops the
                        // iterator from advancing over a list that has just changed, which would
                        // throw ConcurrentModificationException.
                        datas.remove(item);
                    }
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * Per-cell view cache that getViewHolder fills and setViewData reads back.
     */
    public class VH implements Holder {
        ViewGroup mLayoutContent;
        WebImageView mImgAvatar;
        TextView mTvName;
        TextView mTvFans;
        TextView mTvLocation;

        TextView mTvSignature;
        Button mBtnFollow;

        TextView mTvRecom0;
        TextView mTvRecom1;
        TextView mTvRecom2;
        WebImageView mImgRecom0;
        WebImageView mImgRecom1;
        WebImageView mImgRecom2;

        LevelRatingBar mTvLv;
    }

    public View.OnClickListener mBuyerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Rapid repeat taps are dropped, so only one detail screen opens.
            if(!Utils.isDoubleClick()){
                String buyer_id = (String) v.getTag();
                TS2Act.toBuyerDetail(context, buyer_id);
            }
        }
    };
}
