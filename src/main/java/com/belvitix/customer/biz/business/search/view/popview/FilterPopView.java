/*
 * Builds the filter pop-up: a typed price range with preset intervals, plus optional hot-tag,
 * discount and buyer-country groups, each in its own grid. setData loads a model and attaches the
 * adapters, whose cells flip checked flags or pick a price preset as the user taps. fillPolicy
 * turns the price inputs and checked flags into strings on searchPolicy. resetFilter clears the
 * inputs, flags and those strings, then redraws every grid. Each button fires an event tagged with
 * tab_id 2, and the confirm one also carries the resulting filter strings.
 */
package com.belvitix.customer.biz.business.search.view.popview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belvitix.customer.R;
import com.ixronex.view.ExpandGridView;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.search.resp.StockSearchResp$BuyerCountry;
import com.jalvatro.bizcommon.commonapi.search.resp.StockSearchResp$DiscountTag;
import com.jalvatro.bizcommon.commonapi.search.resp.StockSearchResp$HotTag;
import com.jalvatro.bizcommon.commonapi.search.resp.StockSearchResp$SelectModel;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.debug.TDebug;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as the click listener for both buttons; onClick tells them apart by identity.
 */
public class FilterPopView extends BaseFilterView implements View.OnClickListener
{
    /**
     * These two inputs are the only source fillPolicy uses for price_ranges, and PriceRangeAdapter
     * writes into them directly.
     */
    EditText            minPriceInput;
    EditText            maxPriceInput;
    ExpandGridView      priceRangeGrid;
    LinearLayout        hotTagLayout;
    ExpandGridView      hotTagGrid;
    LinearLayout        discountLayout;
    ExpandGridView      discountGrid;
    LinearLayout        buyerCountryLayout;
    ExpandGridView      buyerCountryGrid;
    Button              confirmButton;
    Button              resetButton;

    FilterPopView$PriceRangeAdapter   priceRangeAdapter;
    FilterPopView$HotTagAdapter       hotTagAdapter;
    FilterPopView$DiscountAdapter     discountAdapter;
    FilterPopView$BuyerAdapter        buyerCountryAdapter;

    /**
     * The last non-null model passed to setData. It stays null until then, which resetFilter
     * guards against.
     */
    StockSearchResp$SelectModel selectModel;

    /**
     * Scratch list that fillPolicy reuses for each group in turn. It is cleared before every
     * group, so its contents only matter within one group.
     */
    ArrayList<String>   selectedIds     = new ArrayList<>();

    public FilterPopView(Context context)
    {
        super(context);
        initViews();
    }

    private void initViews()
    {
        // Inflates the layout into this view itself, so the findViewById calls below search its
        // children.
        inflate(getContext(), R.layout.view_filter_menu_pop, this);
        minPriceInput = (EditText) findViewById(R.id.filter_min_price_input);
        maxPriceInput = (EditText) findViewById(R.id.filter_max_price_input);
        priceRangeGrid = (ExpandGridView) findViewById(R.id.filter_price_range_grid);
        hotTagLayout = (LinearLayout) findViewById(R.id.filter_hot_tag_layout);
        hotTagGrid = (ExpandGridView) findViewById(R.id.filter_hot_tag_grid);
        discountLayout = (LinearLayout) findViewById(R.id.filter_discount_layout);
        discountGrid = (ExpandGridView) findViewById(R.id.filter_discount_grid);
        buyerCountryLayout = (LinearLayout) findViewById(R.id.filter_buyer_country_layout);
        buyerCountryGrid = (ExpandGridView) findViewById(R.id.filter_buyer_country_grid);
        confirmButton = (Button) findViewById(R.id.filter_confirm_button);
        resetButton = (Button) findViewById(R.id.filter_reset_button);


        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);


        // The adapters are built here but attached to their grids only in setData, so the grids
        // stay empty until a model arrives.
        priceRangeAdapter = new FilterPopView$PriceRangeAdapter(this, getContext());
        discountAdapter = new FilterPopView$DiscountAdapter(this, getContext());
        buyerCountryAdapter = new FilterPopView$BuyerAdapter(this, getContext());
        hotTagAdapter = new FilterPopView$HotTagAdapter(this, getContext());
    }

    @Override
    public void onClick(View v)
    {
        // Built on every click. The confirm and reset events both carry tab_id 2, and for any
        // other view the map goes unused.
        final HashMap<String, Object> vegetaMap = new HashMap<>();
        vegetaMap.put("tab_id", 2);
        if (v == confirmButton)
        {
            confirm(searchPolicy);

            // These fields are read after applyFilter has run, so the event reports whatever
            // applyFilter left in searchPolicy.
            vegetaMap.put("searchFilterTag", searchPolicy.tag_ids);
            vegetaMap.put("searchFilterCountry", searchPolicy.country_ids);
            vegetaMap.put("searchFilterPrice", searchPolicy.price_ranges);
            vegetaMap.put("searchFilterCoupon", searchPolicy.discount_ids);
            MGVegetaGlass.instance().event("20000028", vegetaMap);
        } else if (v == resetButton)
        {
            // The reset event fires even when resetFilter returns early because no model is set.
            resetFilter();
            MGVegetaGlass.instance().event("20000026", vegetaMap);
        }
    }

    public void setData(StockSearchResp$SelectModel selectModel)
    {
        // A null model is ignored, leaving the previous model and grids in place.
        if (selectModel != null)
        {
            this.selectModel = selectModel;
            // The price grid is always attached. The other three groups are hidden when
            // ArrayUtils.isListEmpty reports their list empty.
            priceRangeAdapter.setDatas(selectModel.price_intval_list);
            priceRangeGrid.setAdapter(priceRangeAdapter);

            // A hidden group's adapter keeps whatever data it held before. fillPolicy reads
            // selectModel, not the adapters, so those stale cells never reach the policy.
            if (ArrayUtils.isListEmpty(selectModel.discount_list))
                discountLayout.setVisibility(GONE);
            else
            {
                discountAdapter.setDatas(selectModel.discount_list);
                discountGrid.setAdapter(discountAdapter);
                discountLayout.setVisibility(VISIBLE);
            }

            if (ArrayUtils.isListEmpty(selectModel.hot_tag_list))
                hotTagLayout.setVisibility(GONE);
            else
            {
                hotTagAdapter.setDatas(selectModel.hot_tag_list);
                hotTagGrid.setAdapter(hotTagAdapter);
                hotTagLayout.setVisibility(VISIBLE);
            }

            if (ArrayUtils.isListEmpty(selectModel.buyercountry_list))
                buyerCountryLayout.setVisibility(GONE);
            else
            {
                buyerCountryAdapter.setDatas(selectModel.buyercountry_list);
                buyerCountryGrid.setAdapter(buyerCountryAdapter);
                buyerCountryLayout.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    protected void fillPolicy()
    {
        String minPrice = minPriceInput.getText().toString().trim(),
                maxPrice = maxPriceInput.getText().toString().trim();
        // Both inputs are trimmed, so whitespace alone counts as empty, and a blank side becomes
        // -1. For example, min "100" with max blank gives "id:100_-1", min blank with max "500"
        // gives "id:-1_500", and both blank give "".
        if (TextUtils.isEmpty(minPrice) && TextUtils.isEmpty(maxPrice)) searchPolicy.price_ranges = "";
        else if (TextUtils.isEmpty(minPrice)) searchPolicy.price_ranges = "id:" + -1 + "_" + maxPrice;
        else if (TextUtils.isEmpty(maxPrice)) searchPolicy.price_ranges = "id:" + minPrice + "_" + -1;
        else searchPolicy.price_ranges = "id:" + minPrice + "_" + maxPrice;
        TDebug.debug("price_ranges = " + searchPolicy.price_ranges);

        // Each group becomes its checked ids, each prefixed "id:", passed to joinIds. For example,
        // checked tag ids 3 and 7 give join(["id:3", "id:7"]). All three lists are read from
        // selectModel, so setData must have stored a model first.
        selectedIds.clear();
        // The null checks let a model with missing groups through, matching setData, which hides
        // such groups rather than requiring them.
        if (selectModel.hot_tag_list != null)
            for(StockSearchResp$HotTag tag : selectModel.hot_tag_list)
                if (tag.checked) selectedIds.add("id:" + tag.tag_id);
        searchPolicy.tag_ids = join(selectedIds);
        TDebug.debug("tag_ids = " + searchPolicy.tag_ids);

        selectedIds.clear();
        if (selectModel.discount_list != null)
            for(StockSearchResp$DiscountTag tag : selectModel.discount_list)
                if (tag.checked) selectedIds.add("id:" + tag.discount_id);
        searchPolicy.discount_ids = join(selectedIds);
        TDebug.debug("discount_ids = " + searchPolicy.discount_ids);

        selectedIds.clear();
        if (selectModel.buyercountry_list != null)
            for(StockSearchResp$BuyerCountry country : selectModel.buyercountry_list)
                if (country.checked) selectedIds.add("id:" + country.country_id);
        searchPolicy.country_ids = join(selectedIds);
        TDebug.debug("country_ids = " + searchPolicy.country_ids);
    }

    private void resetFilter()
    {
        // Without a model there is nothing to clear, and searchPolicy is left as it was.
        if (selectModel == null) return;

        selectedIds.clear();
        minPriceInput.setText("");
        maxPriceInput.setText("");
        searchPolicy.price_ranges = "";
        // clearSelection drops the highlighted preset and each interval's checked flag; emptying
        // the inputs alone would leave the preset marked.
        priceRangeAdapter.clearSelection();

        if (selectModel.hot_tag_list != null)
            for (StockSearchResp$HotTag tag : selectModel.hot_tag_list)
                tag.checked = false;
        searchPolicy.tag_ids = "";

        if (selectModel.discount_list != null)
            for (StockSearchResp$DiscountTag discount : selectModel.discount_list)
                discount.checked = false;
        searchPolicy.discount_ids = "";

        if (selectModel.buyercountry_list != null)
            for (StockSearchResp$BuyerCountry country : selectModel.buyercountry_list)
                country.checked = false;
        searchPolicy.country_ids = "";
        // Redraws each grid so cells drop their check icons and selected text, because setViewData
        // draws from the now-cleared state. Only searchPolicy fields change here; nothing in this
        // method re-runs the search.
        hotTagAdapter.notifyDataSetChanged();
        priceRangeAdapter.notifyDataSetChanged();
        discountAdapter.notifyDataSetChanged();
        buyerCountryAdapter.notifyDataSetChanged();
    }

}
