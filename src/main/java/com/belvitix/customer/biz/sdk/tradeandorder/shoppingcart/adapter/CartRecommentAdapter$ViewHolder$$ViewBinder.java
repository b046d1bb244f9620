/*
 * Fills and clears the eight view fields of the recommendation row holder. bind looks up each view
 * under the given source by its R.id and casts it to the field's declared type. unbind nulls the
 * same eight fields, so a holder must be bound again before its views are used after an unbind.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter;

import com.belvitix.customer.R;
import butterknife.ButterKnife;

import com.brivazo.hotpatch.BreakPreverified;

public class CartRecommentAdapter$ViewHolder$$ViewBinder<T extends CartRecommentAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
    public CartRecommentAdapter$ViewHolder$$ViewBinder() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable th) {
        }
    }

    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        // findRequiredView fails instead of returning null when a view is missing, and its message
        // uses the quoted field name. castView then converts the found view to the field's type,
        // so a layout that lacks any of these ids, or has the wrong view type, fails while
        // binding.
        holder.imgCategory0 = finder.castView(finder.findRequiredView(source, R.id.img_category_0, "field 'imgCategory0'"), R.id.img_category_0, "field 'imgCategory0'");
        holder.tvName0 = finder.castView(finder.findRequiredView(source, R.id.tv_name_0, "field 'tvName0'"), R.id.tv_name_0, "field 'tvName0'");
        holder.tvPrice0 = finder.castView(finder.findRequiredView(source, R.id.tv_price_0, "field 'tvPrice0'"), R.id.tv_price_0, "field 'tvPrice0'");
        holder.lay0 = finder.castView(finder.findRequiredView(source, R.id.lay_0, "field 'lay0'"), R.id.lay_0, "field 'lay0'");
        holder.imgCategory1 = finder.castView(finder.findRequiredView(source, R.id.img_category_1, "field 'imgCategory1'"), R.id.img_category_1, "field 'imgCategory1'");
        holder.tvName1 = finder.castView(finder.findRequiredView(source, R.id.tv_name_1, "field 'tvName1'"), R.id.tv_name_1, "field 'tvName1'");
        holder.tvPrice1 = finder.castView(finder.findRequiredView(source, R.id.tv_price_1, "field 'tvPrice1'"), R.id.tv_price_1, "field 'tvPrice1'");
        holder.lay1 = finder.castView(finder.findRequiredView(source, R.id.lay_1, "field 'lay1'"), R.id.lay_1, "field 'lay1'");
    }

    @Override
    public void unbind(T holder) {
        // Dropping every reference lets the holder stop holding the row's views. After this,
        // reading any field gives null until bind runs again.
        holder.imgCategory0 = null;
        holder.tvName0 = null;
        holder.tvPrice0 = null;
        holder.lay0 = null;
        holder.imgCategory1 = null;
        holder.tvName1 = null;
        holder.tvPrice1 = null;
        holder.lay1 = null;
    }
}
