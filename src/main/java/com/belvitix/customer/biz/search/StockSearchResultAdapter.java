/*
 * Adapter that lays the flat result list out two per row: row n shows items 2n and 2n+1, and
 * getCount reports half the size rounded up. For each row it fills both cells, sets item and buyer
 * click listeners that carry the source type and keyword, shows a promotion label taken from
 * stored preferences, and shows sold counts only while the policy sorts by sales. The policy is
 * the object the activity changes, so a new sort field applies from the next bind.
 */
package com.belvitix.customer.biz.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.belvitix.customer.R;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.belvitix.customer.api.model.StockSearchModel;
import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.util.Utils;

public class StockSearchResultAdapter extends AbsBaseAdapterHolder<StockSearchModel> {
    /**
     * Both preference values are read once per adapter; the promotion label needs the switch to
     * equal 1 and the wording to be non-empty.
     */
    private int countrySwitch = TSPreferenceManager.getInstance().getInt("preference_country_switcher");
    private String countryWording = TSPreferenceManager.getInstance().getString("preference_country_wording");

    String sourceType;
    String keyword;

    private StockSearchResultAct$SearchPolicy policy;

    public StockSearchResultAdapter(Context context, String sourceType, String keyword, StockSearchResultAct$SearchPolicy policy) {
        super(context);
        this.sourceType = sourceType;
        this.keyword = keyword;
        this.policy = policy;
    }

    @Override
    protected int getCellRid() {
        return R.layout.feeds_item_home_new;
    }

    @Override
    protected Holder getViewHolder(View view) {
        return new StockSearchResultAdapter$ViewHolder(view);
    }

    @Override
    protected void setViewData(final int position, Holder holder, View view) {
        StockSearchResultAdapter$ViewHolder viewHolder = (StockSearchResultAdapter$ViewHolder)holder;

        // The left item always exists, because getCount rounds up only to cover an odd last item.
        final StockSearchModel model = datas.get(position * 2);
        viewHolder.image1.setAspectRatio(1, 1);
        viewHolder.image1.setImageUrl(model.getWholeImgFirst());
        Utils.setTextWithPrefixIcon(viewHolder.title1, model.name, model.isJSD());
        viewHolder.price1.setText("￥" + Utils.formatPrice(model.priceout));
        viewHolder.avatar1.setCycleImageUrl(model.getWholeBuyerAvatar());
        viewHolder.buyerName1.setText(model.buyer_name);
        viewHolder.country1.setText(model.country);
        if (model.isPromotion() && countrySwitch == 1 && !TextUtils.isEmpty(countryWording)) {
            // Each # in the stored wording becomes a line break.
            viewHolder.promotion1.setText(countryWording.replace("#", "\n"));
            viewHolder.promotion1.setVisibility(View.VISIBLE);
        } else {
            viewHolder.promotion1.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind, so a recycled row opens the item it now shows and
        // not the one it showed before.
        viewHolder.item1Container.setOnClickListener(new StockSearchResultAdapter$1(this, model, position));

        viewHolder.buyer1Container.setOnClickListener(new StockSearchResultAdapter$2(this, model));

        // Hidden in the other branch too, so a recycled row does not keep a stale sold count once
        // the sort changes.
        if (TextUtils.equals(policy.sortField, StockSearchResultAct$Status.SORT_SOLD)) {
            viewHolder.soldLabel1.setVisibility(View.VISIBLE);
            viewHolder.sold1.setVisibility(View.VISIBLE);
            viewHolder.sold1.setText(String.valueOf(model.sold_amount));
        } else {
            viewHolder.soldLabel1.setVisibility(View.GONE);
            viewHolder.sold1.setVisibility(View.GONE);
        }


        // Example: with 5 items, row 2 shows index 4 on the left, and since 5 is not below 5 the
        // right cell is hidden.
        if (position * 2 + 1 < datas.size()) {
            final StockSearchModel mode2 = datas.get(position * 2 + 1);
            viewHolder.image2.setAspectRatio(1, 1);
            viewHolder.image2.setImageUrl(mode2.getWholeImgFirst());
            Utils.setTextWithPrefixIcon(viewHolder.title2, mode2.name, mode2.isJSD());
            viewHolder.country2.setText(mode2.country);
            viewHolder.avatar2.setCycleImageUrl(mode2.getWholeBuyerAvatar());
            viewHolder.buyerName2.setText(mode2.buyer_name);
            viewHolder.price2.setText("￥" + Utils.formatPrice(mode2.priceout));
            if (mode2.isPromotion() && countrySwitch == 1 && !TextUtils.isEmpty(countryWording)) {
                viewHolder.promotion2.setText(countryWording.replace("#", "\n"));
                viewHolder.promotion2.setVisibility(View.VISIBLE);
            } else {
                viewHolder.promotion2.setVisibility(View.GONE);
            }
            viewHolder.item2Container.setOnClickListener(new StockSearchResultAdapter$3(this, mode2, position));
            viewHolder.buyer2Container.setOnClickListener(new StockSearchResultAdapter$4(this, mode2));

            if (TextUtils.equals(policy.sortField, StockSearchResultAct$Status.SORT_SOLD)) {
                viewHolder.soldLabel2.setVisibility(View.VISIBLE);
                viewHolder.sold2.setVisibility(View.VISIBLE);
                viewHolder.sold2.setText(String.valueOf(mode2.sold_amount));
            } else {
                viewHolder.soldLabel2.setVisibility(View.GONE);
                viewHolder.sold2.setVisibility(View.GONE);
            }
            viewHolder.item2Container.setVisibility(View.VISIBLE);

        } else {
            // The right cell keeps its old content but is hidden, and it keeps its space in the
            // row.
            viewHolder.item2Container.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getCount() {
        // Half the count rounded up: 5 items give (5+1)/2 = 3 rows, 4 give 2, and a null or empty
        // list gives 0.
        return datas == null || datas.size() == 0 ? 0 : (datas.size() + 1) / 2;
    }
}
