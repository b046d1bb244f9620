/*
 * Shows at most four rows of buyer suggestions for a search result: the first three are buyers and
 * the fourth is a link to the full buyer search. setSuggestions only stores the list, so the
 * caller must refresh the list view itself. getView reuses rows through the VH holder kept in the
 * view tag, and on every call it rebinds both the visible parts and the click listener. Both click
 * handlers cast the row's context to StockSearchResultAct to read its keyword, so they assume the
 * list is hosted by that activity.
 */
package com.belvitix.customer.biz.business.search.adapter;

import com.belvitix.customer.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.biz.business.search.act.StockSearchResultAct;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.search.model.BuyerSuggestion;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.bizcommon.view.LevelRatingBar;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchTopBuyerAdapter extends BaseAdapter {

    /**
     * Set by setSuggestions and may be null, in which case getCount reports zero rows.
     */
    ArrayList<BuyerSuggestion> suggestions;

    @Override
    public int getCount() {
        // Caps the row count at four: 10 suggestions give 4 rows and 2 give 2. Because position 3
        // becomes the "more" row, a list of exactly four shows its fourth buyer only as that
        // entry, and a list of fewer than four shows no "more" row.
        return suggestions == null ? 0 : (suggestions.size() > 4 ? 4 : suggestions.size());
    }

    public void setSuggestions(ArrayList<BuyerSuggestion> suggestions) {
        // Keeps the reference without calling notifyDataSetChanged.
        this.suggestions = suggestions;
    }

    @Override
    public Object getItem(int position) {
        return getSuggestion(position);
    }

    public BuyerSuggestion getSuggestion(int position) {
        // No bounds check; positions are kept below the list size only through getCount.
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VH vh;
        final Context ctx = parent.getContext();
        if (convertView == null) {
            vh = new VH();
            // Inflating with the parent but without attaching lets the parent's layout params
            // apply to the row.
            convertView = LayoutInflater.from(ctx).inflate(R.layout.search_buyer_suggestion_item, parent, false);

            vh.image = (WebImageView) convertView.findViewById(R.id.suggestion_buyer_image);
            vh.name = (TextView) convertView.findViewById(R.id.suggestion_buyer_name);
            vh.moreIcon = (ImageView) convertView.findViewById(R.id.search_more_icon);
            vh.ratingBar = (LevelRatingBar) convertView.findViewById(R.id.suggestion_buyer_level);
            vh.infoLayout = convertView.findViewById(R.id.suggestion_buyer_info_layout);
            vh.country = (TextView) convertView.findViewById(R.id.suggestion_buyer_info_text);
            // The holder in the tag spares the findViewById lookups when this row is recycled.
            convertView.setTag(vh);
        } else {
            vh = (VH) convertView.getTag();
        }

        // The fourth slot is the "more buyers" entry instead of a buyer
        if (position == 3) {
            vh.moreIcon.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the info area's space, so this row has the same
            // height as the buyer rows.
            vh.infoLayout.setVisibility(View.INVISIBLE);
            // A new listener replaces any left over from this view's earlier use as a buyer row.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StockSearchResultAct act = (StockSearchResultAct) ctx;
                    // Opens the buyer search with the activity's current keyword, then logs the
                    // click with that keyword and the class-wide lastKeyword.
                    TS2Act.toBuyerSearchResult(ctx, 2, "", act.keyword);
                    HashMap<String, String> map = new HashMap();
                    map.put("searchkey", act.keyword);
                    map.put("se_trans_id", StockSearchResultAct.lastKeyword);
                    CollectUserData.onEvent(ctx, "530014", "更多买手点击", map);
                }
            });
        } else {
            vh.moreIcon.setVisibility(View.INVISIBLE);
            vh.infoLayout.setVisibility(View.VISIBLE);
            // Captured here so the listener opens the buyer that was bound during this call.
            final BuyerSuggestion suggestion = getSuggestion(position);
            vh.image.setAspectRatio(1, 1);
            // The icon field is a path that is appended to the image host constant.
            vh.image.setCircleImageUrl(TSConst.IMG_HOST + suggestion.buyer_icon);
            vh.name.setText(suggestion.buyer_name);
            vh.country.setText(suggestion.buyer_country);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the buyer's detail page, then sends two tracking events: one through
                    // CollectUserData with keyword, buyer id and lastKeyword, and one through
                    // MGVegetaGlass without lastKeyword.
                    TS2Act.toBuyerDetail(ctx, suggestion.buyer_id);
                    HashMap<String, String> map = new HashMap();
                    StockSearchResultAct act = (StockSearchResultAct) ctx;
                    map.put("searchkey", act.keyword);
                    map.put("buyerid", suggestion.buyer_id);
                    map.put("se_trans_id", StockSearchResultAct.lastKeyword);
                    CollectUserData.onEvent(ctx, "530013", "搜索结果买手点击", map);

                    HashMap<String, Object> map2 = new HashMap();
                    map2.put("searchkey", act.keyword);
                    map2.put("buyerid", suggestion.buyer_id);
                    MGVegetaGlass.instance().event("10000022", map2);
                }
            });

        }
        return convertView;
    }

    /**
     * Holds the row's child views, which are found once for each inflated row.
     */
    class VH {
        WebImageView image;
        TextView name;
        TextView country;
        ImageView moreIcon;
        LevelRatingBar ratingBar;
        View infoLayout;
    }

}
