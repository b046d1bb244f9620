/*
 * Renders buyer search results as cards, each with avatar, name, fan count, level, optional
 * address and signature, a follow button and up to three product thumbnails. getCount picks
 * between no rows when hidden, a single empty-tip row, or one row per item, and it records the
 * empty case in a flag that setViewData reads when binding. Taps on a card or thumbnail open the
 * buyer detail page and log an event chosen by sourceType. Follow taps go to a FollowClickListener
 * whose origin setSourceType picks. updateFollowState edits the held items after a follow change
 * and refreshes the list.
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

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.belvitix.customer.api.model.BuyerChannelItem;
import com.belvitix.customer.api.model.BuyerInfoModel;
import com.belvitix.customer.api.model.BuyerStateItem;
import com.belvitix.customer.biz.buyer.FollowClickListener.FollowClickListenerType;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.LevelRatingBar;
import com.belvitix.customer.view.TipViewPage;
import com.belvitix.lib.image.WebImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BuyerSearchResultAdapter extends AbsBaseAdapterHolder<BuyerChannelItem> {
    /**
     * Source types accepted by setSourceType; they select both the analytics code for card taps
     * and the origin of the follow listener. With any other value no tracking branch matches, so
     * card taps are not logged.
     */
    private static final int TYPE_BY_COUNTRY = 1;
    private static final int TYPE_BY_KEY = 2;
    LayoutInflater inflater;
    String keyword;
    /**
     * Written by getCount and read by setViewData, so it reflects the data size at the last
     * getCount call.
     */
    boolean empty;
    /**
     * When true, an unfollowed buyer stays in the list with its updated state; when false,
     * updateFollowState drops it.
     */
    boolean keepUnfollowed = false;
    boolean hidden = false;
    int sourceType;
    /**
     * Starts with the by-key origin; setSourceType replaces it, and rows bound before that keep
     * the listener they were given.
     */
    FollowClickListener followListener = new FollowClickListener(FollowClickListenerType.FromBuerSeacherResultByKey);

    /**
     * Opens the buyer detail page for the id stored as the view tag, without the double-click
     * guard or tracking that cardClickListener adds.
     */
    View.OnClickListener shopClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String buyerId = (String) v.getTag();
            TS2Act.toBuyerDetail(context, buyerId);
        }
    };

    public BuyerSearchResultAdapter(Context c) {
        super(c);
        inflater = LayoutInflater.from(c);
    }

    public BuyerSearchResultAdapter(Context c, Boolean keepUnfollowed) {
        super(c);
        this.keepUnfollowed = keepUnfollowed;
        inflater = LayoutInflater.from(c);
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    protected int getCellRid() {
        return R.layout.item_buyer_search_result;
    }

    @Override
    public int getCount() {
        // Hidden wins even over non-empty data. With null or empty data one row is still reported
        // so the empty tip can be shown; e.g. 0 items gives 1 row with empty=true, and 5 items
        // gives 5 rows with empty=false.
        if (hidden) {
            return 0;
        } else if (datas == null || datas.size() == 0) {
            empty = true;
            return 1;
        } else {
            empty = false;
            return datas.size();
        }
    }

    @Override
    protected Holder getViewHolder(View convertView) {
        // Looks up every child once per inflated cell so setViewData can bind without repeated
        // findViewById calls.
        VH holder = new VH(this);

        holder.container = (ViewGroup) convertView.findViewById(R.id.shop_container);
        holder.emptyTip = (TipViewPage) convertView.findViewById(R.id.emptyTip);
        holder.head = (WebImageView) convertView.findViewById(R.id.shop_head);
        holder.nameView = (TextView) convertView.findViewById(R.id.shop_name);
        holder.fansView = (TextView) convertView.findViewById(R.id.shop_fans);
        holder.levelBar = (LevelRatingBar) convertView.findViewById(R.id.shop_level);
        holder.addressView = (TextView) convertView.findViewById(R.id.shop_address);
        holder.signatureView = (TextView) convertView.findViewById(R.id.shop_signature);
        holder.followButton = (Button) convertView.findViewById(R.id.shop_follow);

        holder.firstStockPrice = (TextView) convertView.findViewById(R.id.first_stock_price);
        holder.secondStockPrice = (TextView) convertView.findViewById(R.id.second_stock_price);
        holder.thirdStockPrice = (TextView) convertView.findViewById(R.id.third_stock_price);

        holder.firstStockImage = (WebImageView) convertView.findViewById(R.id.first_stock_image);
        holder.secondStockImage = (WebImageView) convertView.findViewById(R.id.second_stock_image);
        holder.thirdStockImage = (WebImageView) convertView.findViewById(R.id.third_stock_image);
        return holder;
    }

    public View.OnClickListener cardClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Ignores rapid repeat taps so one tap does not open the detail page twice. The buyer
            // id comes from the tag that setViewData puts on the card and on each thumbnail. The
            // keyword is sent under the "country" key, and the event code depends on sourceType.
            if (!Utils.isDoubleClick()) {
                String buyerId = (String) v.getTag();
                TS2Act.toBuyerDetail(context, buyerId);
                Map<String, String> params = new HashMap<String, String>();
                params.put("buyerid", buyerId);
                params.put("country", keyword);
                if (sourceType == TYPE_BY_KEY) {
                    CollectUserData.trackWithParams(getContext(), "10047", "买手搜索结果买手名片的点击", params);
                } else if (sourceType == TYPE_BY_COUNTRY) {
                    CollectUserData.trackWithParams(getContext(), "10045", "买手搜索结果买手名片的点击", params);
                }

            }
        }
    };

    @Override
    protected void setViewData(int pos, Holder holders, View view) {
        VH holder = ((VH) holders);
        // The empty row hides the card container and shows the tip with the empty-buyers image and
        // no description; a normal row does the reverse, so a recycled view shows exactly one of
        // the two.
        if (empty) {
            holder.emptyTip.setVisibility(View.VISIBLE);
            holder.emptyTip.setEmptyImg(R.drawable.search_empty_buyers_list);
            holder.emptyTip.setEmptyDescVisable(false);
            holder.container.setVisibility(View.GONE);
        } else {
            holder.container.setVisibility(View.VISIBLE);
            holder.emptyTip.setVisibility(View.GONE);

            BuyerChannelItem buyerChannelItem = getItem(pos);
            BuyerInfoModel buyer = buyerChannelItem.getBuyerInfo();
            if (buyer != null) {
                holder.container.setTag(buyer.id);
                holder.container.setOnClickListener(cardClickListener);

                holder.firstStockImage.setTag(buyer.id);
                holder.firstStockImage.setOnClickListener(cardClickListener);
                holder.secondStockImage.setTag(buyer.id);
                holder.secondStockImage.setOnClickListener(cardClickListener);
                holder.thirdStockImage.setTag(buyer.id);
                holder.thirdStockImage.setOnClickListener(cardClickListener);

                holder.head.setCycleImageUrl(buyer.getWholeHead());
                holder.nameView.setText(buyer.name);
                // fans is turned into text by concatenation, because an int passed to setText
                // would be read as a resource id.
                holder.fansView.setText(buyer.fans + "");
                // Visibility follows country, but the shown text comes from getWholeAddr.
                if (TextUtils.isEmpty(buyer.country)) {
                    holder.addressView.setVisibility(View.GONE);
                } else {
                    holder.addressView.setVisibility(View.VISIBLE);
                    holder.addressView.setText(buyer.getWholeAddr());
                }

                if (TextUtils.isEmpty(buyer.signature)) {
                    holder.signatureView.setVisibility(View.GONE);
                } else {
                    holder.signatureView.setVisibility(View.VISIBLE);
                    holder.signatureView.setText(buyer.signature);
                }

                holder.levelBar.setData(buyer.getLevel());

                // The selected state gives the button its followed styling alongside the text.
                if (buyer.followed) {
                    holder.followButton.setText("已关注");
                    holder.followButton.setSelected(true);
                } else {
                    holder.followButton.setText("关注");
                    holder.followButton.setSelected(false);
                }
                // 根据关注状态设置view文本以及颜色

                holder.followButton.setTag(buyer.id);
                // The buyer id is the default tag and the row position sits under item_position,
                // so the follow listener gets both from the button alone.
                holder.followButton.setTag(R.id.item_position, Integer.valueOf(pos));
                holder.followButton.setOnClickListener(followListener);

                // The params are set on the one shared listener at every bind, so every row
                // reports the latest keyword under "key".
                if (followListener != null) {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("key", keyword);
                    followListener.setTrackParams(params);
                }
            }

            holder.firstStockImage.setAspectRatio(1, 1);
            holder.secondStockImage.setAspectRatio(1, 1);
            holder.thirdStockImage.setAspectRatio(1, 1);

            ArrayList<BuyerStateItem> stateItems = buyerChannelItem.getStateList();
            // Only the first three state items are shown; bindStockItem gets the list size so
            // slots past the end fall back to a placeholder.
            if (stateItems != null) {
                int count = stateItems.size();

                bindStockItem(holder.firstStockImage, holder.firstStockPrice,
                        stateItems, count, 0);
                bindStockItem(holder.secondStockImage, holder.secondStockPrice,
                        stateItems, count, 1);
                bindStockItem(holder.thirdStockImage, holder.thirdStockPrice,
                        stateItems, count, 2);
            }
        }
    }

    /**
     * Example: with count 2, slots 0 and 1 get cropped images, while slot 2 (2 > 2 is false) shows
     * the default drawable centered with no price. A price with the yuan sign appears only for
     * items whose isStock is true.
     */
    private void bindStockItem(WebImageView imageView, TextView priceView, ArrayList<BuyerStateItem> stateItems, int count, int index) {
        if (count > index) {
            BuyerStateItem item = stateItems.get(index);

            if (item.isStock()) {
                priceView.setVisibility(View.VISIBLE);
                priceView.setText("￥" + item.getPrice());
            } else {
                priceView.setVisibility(View.GONE);
            }

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageUrl(item.getWholeImage());
        } else {
            priceView.setVisibility(View.GONE);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setImageResource(R.drawable.home_img_default);
        }
    }

    public static class VH implements Holder {
        final BuyerSearchResultAdapter adapter;
        ViewGroup container;
        WebImageView head;
        TextView nameView;
        TextView fansView;
        TextView addressView;
        TextView signatureView;
        Button followButton;
        TextView firstStockPrice;
        TextView secondStockPrice;
        TextView thirdStockPrice;
        WebImageView firstStockImage;
        WebImageView secondStockImage;
        WebImageView thirdStockImage;
        LevelRatingBar levelBar;
        TipViewPage emptyTip;

        public VH(BuyerSearchResultAdapter adapter) {
            this.adapter = adapter;
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    /**
     * buyerId must not be null, since equals is called on it. Only the first item with that id
     * changes: fans goes up by one on follow or down by one on unfollow, and an unfollowed item is
     * removed unless keepUnfollowed is set. Returning right after the change keeps the loop from
     * continuing over a list it may just have shortened. If no item matches, nothing is refreshed.
     */
    public void updateFollowState(String buyerId, boolean isFollow) {
        if (datas == null) return;

        for (BuyerChannelItem item : datas) {
            if (item.getBuyerInfo() != null &&
                    buyerId.equals(item.getBuyerInfo().id)) {
                item.getBuyerInfo().followed = isFollow;
                if (isFollow) {
                    item.getBuyerInfo().fans++;
                } else {
                    item.getBuyerInfo().fans--;
                    if (!keepUnfollowed) {
                        datas.remove(item);
                    }
                }

                notifyDataSetChanged();
                return;
            }
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Codes other than the two known types still update sourceType but keep the current follow
     * listener.
     */
    public void setSourceType(int type) {
        this.sourceType = type;
        if (type == TYPE_BY_KEY) {
            followListener = new FollowClickListener(FollowClickListenerType.FromBuerSeacherResultByKey);
        } else if (type == TYPE_BY_COUNTRY) {
            followListener = new FollowClickListener(FollowClickListenerType.FromBuerSeacherResultByCountry);
        }
    }
}
