/*
 * Binds ShipItem entries into the item_detail_pop_mail_layout cell, a lighter row than
 * DetailMailAdapter's with only a mark image, a title and a description. getViewHolder collects
 * those three views into a VH once, and setViewData fills them per position, taking the title's
 * text and color from ShipUtils by shipType.
 */
package com.belvitix.customer.biz.business.stock.adapter;

import com.belvitix.customer.R;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.jalvatro.bizcommon.bizhelper.logisticsHelper.ShipUtils;
import com.jalvatro.bizcommon.commonapi.modle.ShipItem;

public class DetailPopMailAdapter extends AbsBaseAdapterHolder<ShipItem> {

    public DetailPopMailAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getCellRid() {
        return R.layout.item_detail_pop_mail_layout;
    }

    @Override
    protected Holder getViewHolder(View view) {
        Holder viewHolder = new VH();
        ((VH) viewHolder).titleView = (TextView) view.findViewById(R.id.ship_title);
        ((VH) viewHolder).descView = (TextView) view.findViewById(R.id.ship_desc);
        ((VH) viewHolder).markView = (ImageView) view.findViewById(R.id.custom_mark);
        return viewHolder;
    }

    @Override
    protected void setViewData(int position, Holder viewHolder, View view) {
        VH vh = (VH) viewHolder;
        ShipItem item = getItem(position);
        // The mark, name and text color all key off the same shipType, so a row's badge and title
        // match.
        ShipUtils.addShipMark(vh.markView, item.shipType);
        vh.titleView.setText(ShipUtils.getShipNameByType(item.shipType));
        vh.titleView.setTextColor(ShipUtils.getTextColorByType(item.shipType));
        vh.descView.setText(item.shipDesc);
    }

    class VH implements Holder {
        ImageView markView;
        TextView titleView;
        TextView descView;
    }
}
