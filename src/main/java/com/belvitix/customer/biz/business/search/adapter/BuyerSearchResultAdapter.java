/*
 * Backs a list of buyer search results in which each BuyerChannelItem becomes a card with avatar,
 * name, fan count, level, location, signature, follow button and up to three preview images with
 * prices. getCount chooses between cards, one empty-state cell or nothing, and records that choice
 * in showEmpty, which setViewData reads afterwards. Taps on the card go to buyerClickListener and
 * follow taps go to followListener, whose kind setSearchType picks. updateFollowState edits the
 * data after a follow change and refreshes the list.
 */
package com.belvitix.customer.biz.business.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.ixronex.image.WebImageView;
import com.jalvatro.bizcommon.bizhelper.FollowHelper.FollowClickListener;
import com.jalvatro.bizcommon.bizhelper.FollowHelper.FollowClickListenerType;
import com.jalvatro.bizcommon.commonapi.modle.BuyerChannelItem;
import com.jalvatro.bizcommon.commonapi.modle.BuyerInfoModel;
import com.jalvatro.bizcommon.commonapi.modle.BuyerStateItem;
import com.jalvatro.bizcommon.view.FollowView;
import com.jalvatro.bizcommon.view.LevelRatingBar;
import com.jalvatro.bizcommon.view.TipViewPage;

import java.util.ArrayList;
import java.util.HashMap;

public class BuyerSearchResultAdapter extends AbsBaseAdapterHolder<BuyerChannelItem> {

    /**
     * Written by getCount and read by setViewData; true while there is no data, so the single
     * bound cell shows the empty view instead of a card.
     */
    boolean showEmpty;
    /**
     * These two values are what searchType is compared against. For any other value, setSearchType
     * keeps the current followListener and card clicks are not logged.
     */
    static final int SEARCH_TYPE_KEY =2;
    static final int SEARCH_TYPE_COUNTRY =1;
    LayoutInflater inflater;
    /**
     * When true, a buyer stays in the list after being unfollowed; by default the card is removed.
     */
    boolean keepUnfollowed = false;
    /**
     * When true, getCount reports 0, so nothing is shown, not even the empty cell.
     */
    boolean listHidden = false;

    /**
     * Starts as the by-key type so follow taps work before setSearchType is called.
     */
    FollowClickListener followListener = new FollowClickListener(FollowClickListenerType.FromBuerSeacherResultByKey);
    View.OnClickListener itemClickListener = new BuyerSearchResultAdapter$1(this);
    /**
     * Bound to the card container and to all three preview images; each of them carries the buyer
     * id as its tag.
     */
    public View.OnClickListener buyerClickListener = new BuyerSearchResultAdapter$2(this);
    String searchKey;
    int searchType;


    public BuyerSearchResultAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    /**
     * The Boolean is unboxed on assignment, so passing null throws a NullPointerException.
     */
    public BuyerSearchResultAdapter(Context context, Boolean keepUnfollowed) {
        super(context);
        this.keepUnfollowed = keepUnfollowed;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The Boolean is unboxed, so null throws a NullPointerException.
     */
    public void setListHidden(Boolean hidden) {
        listHidden = hidden;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    protected int getCellRid() {
        return R.layout.body_buyer_card_list_cell;
    }

    @Override
    public int getCount() {
        // Example: hidden gives 0; visible with null or empty datas gives 1 with showEmpty true;
        // visible with 5 items gives 5 with showEmpty false.
        if (!listHidden) {
            if (datas == null || datas.size() == 0) {
                // a single cell that shows the empty view
                showEmpty = true;
                return 1;
            } else {
                showEmpty = false;
                return datas.size();
            }
        } else {
            return 0;
        }
    }

    @Override
    protected Holder getViewHolder(View view) {
        BuyerSearchResultAdapter$VH vh = new BuyerSearchResultAdapter$VH(this);

        vh.container = (ViewGroup) view.findViewById(R.id.container);

        vh.emptyView = (TipViewPage) view.findViewById(R.id.empty_view);
        vh.avatar = (WebImageView) view.findViewById(R.id.head_image);
        vh.nameText = (TextView) view.findViewById(R.id.buyer_name);
        vh.fansText = (TextView) view.findViewById(R.id.buyer_fans_count);
        vh.levelBar = (LevelRatingBar) view.findViewById(R.id.buyer_level_bar);
        vh.locationText = (TextView) view.findViewById(R.id.buyer_location);
        vh.signatureText = (TextView) view.findViewById(R.id.buyer_signature);
        vh.followView = (FollowView) view.findViewById(R.id.buyer_follow_view);
        // Applied once per inflated cell rather than on every bind.
        vh.followView.setViewType(0);
        vh.priceText1 = (TextView) view.findViewById(R.id.buyer_image_price_1);
        vh.priceText2 = (TextView) view.findViewById(R.id.buyer_image_price_2);
        vh.priceText3 = (TextView) view.findViewById(R.id.buyer_image_price_3);
        vh.image1 = (WebImageView) view.findViewById(R.id.buyer_image_1);
        vh.image2 = (WebImageView) view.findViewById(R.id.buyer_image_2);
        vh.image3 = (WebImageView) view.findViewById(R.id.buyer_image_3);
        return vh;
    }

    @Override
    protected void setViewData(int i, Holder rawHolder, View view) {
        BuyerSearchResultAdapter$VH vh = (BuyerSearchResultAdapter$VH) rawHolder;
        // This branch depends on showEmpty from the latest getCount call and reads no item.
        if (showEmpty) {
            vh.emptyView.setVisibility(View.VISIBLE);
            vh.emptyView.setEmptyImg(R.drawable.nofollow);
            vh.emptyView.setEmptyDescVisable(false);
            vh.container.setVisibility(View.GONE);
        } else {
            vh.container.setVisibility(View.VISIBLE);
            vh.emptyView.setVisibility(View.GONE);
            int pos = i;
            BuyerChannelItem item = getItem(pos);
            // When buyer info is null, the header fields and listeners are left as they are, while
            // the preview images below are bound in every case.
            final BuyerInfoModel model = item.getBuyerInfo();

            if (model != null) {
                // Each clickable part carries the buyer id as its tag, which buyerClickListener
                // casts back to String.
                vh.container.setTag(model.id);
                vh.container.setOnClickListener(buyerClickListener);
                vh.image1.setTag(model.id);
                vh.image1.setOnClickListener(buyerClickListener);
                vh.image2.setTag(model.id);
                vh.image2.setOnClickListener(buyerClickListener);
                vh.image3.setTag(model.id);
                vh.image3.setOnClickListener(buyerClickListener);
                vh.avatar.setCircleImageUrl(model.getWholeHead());
                vh.nameText.setText(model.name);
                // Concatenation turns the numeric fan count into text for setText.
                vh.fansText.setText(model.fans + "");

                // The location row appears only when country is set, but it shows getWholeAddr
                // rather than country alone.
                if (TextUtils.isEmpty(model.country)) {
                    vh.locationText.setVisibility(View.GONE);
                } else {
                    vh.locationText.setVisibility(View.VISIBLE);
                    vh.locationText.setText(model.getWholeAddr());
                }
                if (TextUtils.isEmpty(model.signature)) {
                    vh.signatureText.setVisibility(View.GONE);
                } else {
                    vh.signatureText.setVisibility(View.VISIBLE);
                    vh.signatureText.setText(model.signature);
                }
                vh.levelBar.setData(model.getLevel());

                if (model.followed) {
                    vh.followView.setSelected(true);

                } else {
                    vh.followView.setSelected(false);
                }
                // Stores the buyer id as the default tag and the list position under
                // base_view_tag_first, so a click handler can get both from the view.
                vh.followView.setTag(model.id);
                vh.followView.setTag(R.id.base_view_tag_first, pos);
                vh.followView.setOnClickListener(followListener);
                // One listener serves every row, so each bind replaces its params with a new map
                // holding only the current searchKey under key.
                if (followListener != null) {
                    HashMap<String, String> param = new HashMap<>();
                    param.put("key", searchKey);
                    followListener.setParams(param);
                }

            }
            // Preview images are made square on each bind.
            vh.image1.setAspectRatio(1, 1);
            vh.image2.setAspectRatio(1, 1);
            vh.image3.setAspectRatio(1, 1);
            ArrayList<BuyerStateItem> stateList = item.getStateList();
            // A null state list counts as size zero, so all three slots show the placeholder.
            int size = stateList != null ? stateList.size() : 0;
            bindStateItem(vh.image1, vh.priceText1, stateList, size, 0);
            bindStateItem(vh.image2, vh.priceText2, stateList, size, 1);
            bindStateItem(vh.image3, vh.priceText3, stateList, size, 2);
        }
    }

    /**
     * Fills preview slot position (0 to 2). Example with size 2: slots 0 and 1 show the item image
     * cropped, plus a yuan price label where isStock is true, and slot 2 shows the centered
     * no_stock_img placeholder with no price.
     */
    private void bindStateItem(WebImageView imageView, TextView priceView, ArrayList<BuyerStateItem> itemList, int size, int position) {
        if (size > position) {
            BuyerStateItem item = itemList.get(position);
            if (item.isStock()) {
                priceView.setVisibility(View.VISIBLE);
                priceView.setText("¥" + item.getPrice());
            } else {
                priceView.setVisibility(View.GONE);
            }

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageUrl(item.getWholeImage());
        } else {
            priceView.setVisibility(View.GONE);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setImageResource(R.drawable.no_stock_img);
        }
    }

    /**
     * Updates only the first card whose buyer id matches, and buyerId must not be null. Following
     * adds one fan. Unfollowing takes one fan off and removes the card unless keepUnfollowed is
     * set.
     */
    public void updateFollowState(String buyerId, boolean state) {
        if (datas != null) {
            for (BuyerChannelItem item : datas) {
                // Cards without buyer info are skipped.
                if (item.getBuyerInfo() != null && buyerId.equals(item.getBuyerInfo().id)) {
                    item.getBuyerInfo().followed = state;
                    if (state) {
                        item.getBuyerInfo().fans += 1;
                    } else {
                        item.getBuyerInfo().fans -= 1;
                        if (!keepUnfollowed) {
                            // Removing inside the for-each is followed at once by break, so the
                            // iterator never advances over the changed list.
                            datas.remove(item);
                        }
                    }
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Read at bind time for follow params and at click time for logging, so a change takes effect
     * on the next bind or click.
     */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    /**
     * Only types 1 and 2 replace followListener; other values keep the previous one. Call this
     * before binding, because setViewData attaches whichever listener is current.
     */
    public void setSearchType(int searchType) {
        this.searchType = searchType;
        if(searchType==SEARCH_TYPE_KEY){
            followListener =  new FollowClickListener(FollowClickListenerType.FromBuerSeacherResultByKey);
        }else if(searchType==SEARCH_TYPE_COUNTRY){
            followListener =  new FollowClickListener(FollowClickListenerType.FromBuerSeacherResultByCountry);
        }
    }
}
