/*
 * Lays out products two to a list row, so row n shows datas[2n] on the left and datas[2n+1] on the
 * right. getCount derives the row count from the data size and records whether the data is empty.
 * setViewData binds both halves and hides the right one when the count is odd. onClick is shared
 * by every image and card: it logs two analytics events and opens the tapped product's detail
 * page, using the id kept in the view's tag.
 */
package com.belvitix.customer.biz.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.belvitix.customer.api.model.ModelStock;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TipViewPage;
import com.belvitix.lib.image.WebImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 大家都在买
 */
public class AdapterHomeStockes extends
        AbsBaseAdapterHolder<ModelStock> implements
        View.OnClickListener {

    /**
     * References for one row: the left product's views end in 0 and the right product's views end
     * in 1.
     */
    static class ViewHolder implements Holder {

        RelativeLayout lay0;
        RelativeLayout lay1;
        ViewGroup mLayoutContent;
        TipViewPage mTipView;
        WebImageView img0;
        WebImageView img1;

        TextView txtName0;
        TextView txtName1;
        TextView txtPrice0;
        TextView txtPrice1;
        TextView tvSalesNum0;
        TextView tvSalesNum1;
        ImageView imgFavored0;
        ImageView imgFavored1;
        ImageView icon_recommend0;
        ImageView icon_recommend1;

        TextView txtFavorNum0;
        TextView txtFavorNum1;

    }

    /**
     * Set as a side effect of each getCount call: true when the list is null or empty.
     */
    boolean isEmpty;

    public AdapterHomeStockes(Context context) {
        super(context);
    }

    @Override
    protected int getCellRid() {
        return R.layout.home_stocks_line_item;
    }

    @Override
    protected Holder getViewHolder(View convertView) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.mLayoutContent = (ViewGroup) convertView.findViewById(R.id.layoutContent);
        viewHolder.mTipView = (TipViewPage) convertView.findViewById(R.id.tipViewPager);

        viewHolder.lay0 = (RelativeLayout) convertView.findViewById(R.id.lay0);
        viewHolder.lay1 = (RelativeLayout) convertView.findViewById(R.id.lay1);

        viewHolder.img0 = (WebImageView) convertView.findViewById(R.id.iv_stock0);
        viewHolder.img1 = (WebImageView) convertView.findViewById(R.id.iv_stock1);

        viewHolder.txtName0 = (TextView) convertView.findViewById(R.id.tv_stock_name0);
        viewHolder.txtName1 = (TextView) convertView.findViewById(R.id.tv_stock_name1);

        viewHolder.txtPrice0 = (TextView) convertView.findViewById(R.id.tv_price0);
        viewHolder.txtPrice1 = (TextView) convertView.findViewById(R.id.tv_price1);

        viewHolder.tvSalesNum0 = (TextView) convertView.findViewById(R.id.tv_saleAmount_num0);
        viewHolder.tvSalesNum1 = (TextView) convertView.findViewById(R.id.tv_saleAmount_num1);

        viewHolder.imgFavored0 = (ImageView) convertView.findViewById(R.id.img_good0);
        viewHolder.imgFavored1 = (ImageView) convertView.findViewById(R.id.img_good1);

        viewHolder.icon_recommend0 = (ImageView) convertView.findViewById(R.id.icon_recommend0);
        viewHolder.icon_recommend1 = (ImageView) convertView.findViewById(R.id.icon_recommend1);

        viewHolder.txtFavorNum0 = (TextView) convertView.findViewById(R.id.tv_good0);
        viewHolder.txtFavorNum1 = (TextView) convertView.findViewById(R.id.tv_good1);

        return viewHolder;
    }

    @Override
    public boolean isEnabled(int position) {
        // Rows are not selectable as list items. Taps are handled only by the listeners set on the
        // card and image views inside them.
        return false;
    }

    @Override
    protected void setViewData(final int position, Holder holder, View convertView) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final ModelStock item0 = datas.get(position * 2);
        // Each bind shows the product content and hides the tip pager, so a recycled row starts
        // from the same state.
        viewHolder.mLayoutContent.setVisibility(View.VISIBLE);
        viewHolder.mTipView.setVisibility(View.GONE);
        viewHolder.img0.setAspectRatio(1, 1);
        viewHolder.img1.setAspectRatio(1, 1);
        // This adapter is the single listener for all four views, and onClick tells them apart by
        // view id.
        viewHolder.lay0.setClickable(true);
        viewHolder.lay0.setOnClickListener(this);
        viewHolder.lay1.setClickable(true);
        viewHolder.lay1.setOnClickListener(this);
        viewHolder.img0.setClickable(true);
        viewHolder.img0.setOnClickListener(this);
        viewHolder.img1.setClickable(true);
        viewHolder.img1.setOnClickListener(this);

        // Without a first image the view switches to CENTER, its picture is cleared and no URL is set.
        if (item0.imgs == null || item0.imgs.size() == 0 || item0.imgs.get(0) == null) {
            viewHolder.img0.setScaleType(ImageView.ScaleType.CENTER);
            viewHolder.img0.setImageDrawable(null);
        } else {
            viewHolder.img0.setScaleType(ImageView.ScaleType.CENTER_CROP);
            viewHolder.img0.setImageUrl(item0.getWholeImgs().get(0));
        }
        viewHolder.txtName0.setText(item0.name);
        viewHolder.txtPrice0.setText("¥" + item0.priceout);
        // onClick reads the product id in both tags to open the detail page.
        viewHolder.img0.setTag(item0.id);
        viewHolder.lay0.setTag(item0.id);

        // Counts are joined with an empty string to make text, because setText with an int would
        // be taken as a string resource id.
        viewHolder.txtFavorNum0.setText(item0.liked + "");
        viewHolder.tvSalesNum0.setText(item0.count + "");

        // The right half exists only when 2n+1 is a valid index. For example, 5 products make 3
        // rows: row 2 uses index 4, but index 5 is past the end, so its right card is hidden.
        if (position * 2 + 1 < datas.size()) {
            final ModelStock item1 = datas.get(position * 2 + 1);
            viewHolder.lay1.setVisibility(View.VISIBLE);

            // Same image handling as the left card.
            if (item1.imgs == null || item1.imgs.size() == 0 || item1.imgs.get(0) == null) {
                viewHolder.img1.setScaleType(ImageView.ScaleType.CENTER);
                viewHolder.img1.setImageDrawable(null);
            } else {
                viewHolder.img1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolder.img1.setImageUrl(item1.getWholeImgs().get(0));
            }

            viewHolder.txtName1.setText(item1.name);
            viewHolder.txtPrice1.setText("¥" + item1.priceout);

            viewHolder.txtFavorNum1.setText(item1.liked + "");

            viewHolder.tvSalesNum1.setText(item1.count + "");

            viewHolder.img1.setTag(item1.id);
            viewHolder.lay1.setTag(item1.id);
        } else {
            // Only visibility changes here; the hidden card keeps the last product's text and tag.
            viewHolder.lay1.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (Utils.isDoubleClick()) {
            return;
        }
        // The switch reacts only to the two card ids and the two image ids; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_stock0:
            case R.id.iv_stock1:
            case R.id.lay0:
            case R.id.lay1:
                Map<String, String> map = new HashMap<String, String>();
                // The tag is the id set in setViewData. The first event sees the map holding only
                // id, and the second sees it with stockid added.
                String id = (String) v.getTag();
                map.put("id", id);
                TCAgent.onEvent(getContext(), "单个商品点击", "热卖精选", map);
                map.put("stockid", id);
                CollectUserData.trackWithUser(getContext(), "10008", "大家都在买点击", map);
                TS2Act.toStockDetail(getContext(), id, 25, "");
                break;
        }
    }

    @Override
    public int getCount() {

        int mCount = 0;
        if (datas == null || datas.size() == 0) {
            isEmpty = true;

        } else {

            isEmpty = false;
            // Rounds up so an odd last product still gets a row; e.g. 5 products give (5 + 1) / 2
            // = 3.
            mCount = (datas.size() + 1) / 2;
        }


        return mCount;
    }


}
