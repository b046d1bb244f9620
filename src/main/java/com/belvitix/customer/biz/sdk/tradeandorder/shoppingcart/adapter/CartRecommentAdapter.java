/*
 * List adapter that shows recommended stock models two to a row. Row p reads items 2p and 2p+1
 * from the inherited datas list and fills the left and right cells. Each filled cell gets its own
 * click listener, which opens the detail screen and reports an event that depends on sourceType.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter;

import com.belvitix.customer.R;
import android.content.Context;
import android.view.View;

import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.ixronex.utils.Utils;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.StockSearchModel;

public class CartRecommentAdapter extends AbsBaseAdapterHolder<StockSearchModel> {

    /**
     * Read by the cell click listeners at click time to pick the event id and "type" value. It is
     * 0 until setSourceType is called.
     */
    int sourceType;

    public CartRecommentAdapter(Context context){
        super(context);
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable th) {
        }
    }

    @Override
    protected Holder getViewHolder(View convertView) {
        return new CartRecommentAdapter$ViewHolder(convertView);
    }

    @Override
    protected int getCellRid() {
        return R.layout.cart_recommond_item;
    }

    @Override
    public int getCount() {
        // Halving rounded up: 5 items give (5+1)/2 = 3 rows, the last holding only a left cell.
        // Null or empty data give 0 rows.
        return datas != null && datas.size() != 0 ? (datas.size()+1)/2 : 0;
    }

    public void setSourceType(int sourceType)
    {
        this.sourceType = sourceType;
    }

    @Override
    protected void setViewData(int position, final Holder holder, View convertView) {
        CartRecommentAdapter$ViewHolder viewholder = (CartRecommentAdapter$ViewHolder) holder;
        // Both cells are first made visible, so a row view that earlier hid its right cell shows
        // it again.
        viewholder.lay0.setVisibility(View.VISIBLE);
        viewholder.lay1.setVisibility(View.VISIBLE);

        final StockSearchModel model = datas.get(position*2);
        viewholder.imgCategory0.setAspectRatio(1, 1);
        viewholder.imgCategory0.setImageUrl(model.getWholeImgFirst());
        viewholder.tvName0.setText(model.name);

        viewholder.tvPrice0.setText("¥"+Utils.parseFloat(model.priceout));

        viewholder.lay0.setOnClickListener(new CartRecommentAdapter$1(this, model));

        // With 5 items, row 2 asks for index 5. That is not below 5, so the right cell is hidden.
        if(position*2 + 1 < datas.size()) {
            final StockSearchModel model1 = datas.get(position*2 + 1);
            viewholder.imgCategory1.setAspectRatio(1, 1);
            viewholder.imgCategory1.setImageUrl(model1.getWholeImgFirst());
            viewholder.tvName1.setText(model1.name);

            viewholder.tvPrice1.setText("¥"+Utils.parseFloat(model1.priceout));
            viewholder.lay1.setVisibility(View.VISIBLE);

            viewholder.lay1.setOnClickListener(new CartRecommentAdapter$2(this, model1));
        } else {
            // INVISIBLE keeps the cell's layout space rather than removing it.
            viewholder.lay1.setVisibility(View.INVISIBLE);
        }

    }
}
