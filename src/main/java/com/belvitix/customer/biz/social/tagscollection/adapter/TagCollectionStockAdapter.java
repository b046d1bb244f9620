/*
 * Shows stocks two to a row: getCount halves the list size, rounding up, and convert fills the
 * left cell from index position*2 and the right cell from position*2+1, hiding the right cell when
 * that index is past the end. Each cell stores its StockModelSimple as the view tag. The adapter
 * is also the click listener for both cells, so onClick reads that tag back to open stock detail
 * with sourceTag and to send an event carrying the stock id.
 */
package com.belvitix.customer.biz.social.tagscollection.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.ixronex.adapter.CommonBaseAdapter;
import com.ixronex.adapter.ViewHolder;
import com.ixronex.image.WebImageView;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagCollectionStockAdapter extends CommonBaseAdapter<StockModelSimple>
        implements View.OnClickListener {
    /**
     * Forwarded unchanged to TS2Act.toStockDetail on every cell click.
     */
    private String sourceTag;
    private String tagName;

    public static String stockDetailType="stock_detail";
    public static String stockRecommendType="stock_recommend";

    /**
     * The tag argument becomes sourceTag for clicks, and the name argument is stored as tagName.
     */
    public TagCollectionStockAdapter(Context mContext, List<StockModelSimple> mDatas,
                                     int mLayoutId, String tag, String name) {
        super(mContext, mDatas, mLayoutId);
        this.sourceTag = tag;
        this.tagName = name;
    }
    @Override
    public void convert(ViewHolder holder, int position) {
        // Both cells share this adapter as listener, and onClick tells them apart only by view id,
        // so the ids here must match the check in onClick.
        RelativeLayout detailLayout = (RelativeLayout) holder.getView(R.id.item_stock_detail);
        detailLayout.setOnClickListener(this);
        RelativeLayout recommendLayout = (RelativeLayout) holder.getView(R.id.item_stock_recommend);
        recommendLayout.setOnClickListener(this);

        // 2130837761: placeholder drawable shown while the image loads
        WebImageView detailImageView = (WebImageView) holder.getView(R.id
                .moguDetailWebImageView);
        // Both images are forced square and share the same placeholder resource.
        detailImageView.setAspectRatio(1, 1);
        detailImageView.setDefaultResId(2130837761);
        WebImageView recommendImageView = (WebImageView) holder.getView(R.id
                .moguRecommendWebImageView);
        recommendImageView.setAspectRatio(1, 1);
        recommendImageView.setDefaultResId(2130837761);

        // each row shows two stocks side by side
        StockModelSimple detailModel = mDatas.get(position * 2);
        String imgUrl = detailModel.getWholeImgFirst();
        detailImageView.setImageUrl(imgUrl);

        TextView detailTitleTextView = (TextView) holder.getView(R.id
                .moguTitleTextView);
        detailTitleTextView.setText(detailModel.name);
        TextView detailPriceTextView = (TextView) holder.getView(R.id
                .moguPriceTextView);
        detailPriceTextView.setText("¥" + detailModel.priceout);
        // Rebinding a recycled row overwrites this tag, so a click always reaches the model
        // currently shown.
        detailLayout.setTag(detailModel);

        // With 5 stocks, row 2 takes index 4 on the left; the right index 5 is not below 5, so the
        // right cell is hidden.
        if ((position * 2) + 1 < mDatas.size()) {
            recommendLayout.setVisibility(View.VISIBLE);
            StockModelSimple recommendModel = mDatas.get(position * 2 + 1);
            String recommendImgUrl = recommendModel.getWholeImgFirst();
            recommendImageView.setImageUrl(recommendImgUrl);
            TextView recommendTitleTextView = (TextView) holder.getView(R.id
                    .recommendTitleTextView);
            recommendTitleTextView.setText(recommendModel.name);
            TextView recommendPriceTextView = (TextView) holder.getView(R.id
                    .recommendPriceTextView);
            recommendPriceTextView.setText("¥" + recommendModel.priceout);
            // The right cell's tag is set only in this branch.
            recommendLayout.setTag(recommendModel);
        } else {
            // A GONE view takes no clicks, so a stale tag left from a recycled row is never read.
            recommendLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows, so convert is never asked to read mDatas.
        if (mDatas == null || mDatas.size() == 0) {
            return 0;
        }
        // Integer division rounds up an odd count: 5 stocks give 3 rows, 4 give 2.
        return (mDatas.size() + 1) / 2;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.item_stock_detail || v.getId() ==
                R.id.item_stock_recommend) {
            // A cell whose tag was never set yields null, and the click then does nothing.
            StockModelSimple model = (StockModelSimple) v.getTag();
            if (model != null) {
                TS2Act.toStockDetail(mContext, model.id, "101", sourceTag);
                Map<String, String> map = new HashMap<>();
                // The id is turned into a string by concatenating it with an empty string, because
                // the map holds only strings.
                map.put("stock_id", model.id+"");
                MGVegetaGlass.instance().event("20000072", map);
            }
        }
    }
}
