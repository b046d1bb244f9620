/*
 * Binds each ShipItem in the list to a shipitem row. getViewHolder looks up the icon, price and
 * info views once per row view. setViewData then fills them for the item at a position, using
 * ShipUtils for the mark and the name that match its shipType.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade.adapter;

import com.belvitix.customer.R;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.jalvatro.bizcommon.bizhelper.logisticsHelper.ShipUtils;
import com.jalvatro.bizcommon.commonapi.modle.ShipItem;

public class ShipItemAdapter extends AbsBaseAdapterHolder<ShipItem> {

    public ShipItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getCellRid() {
        return R.layout.shipitem;
    }

    @Override
    protected Holder getViewHolder(View v) {
        final VH vh = new VH();
        vh.shipPrice = (TextView) v.findViewById(R.id.ship_price);
        vh.shipInfo = (TextView) v.findViewById(R.id.ship_info);
        vh.shipIcon = (ImageView) v.findViewById(R.id.ship_icon_img);
        return vh;
    }

    @Override
    protected void setViewData(int position, Holder holder, View v) {
        VH vh = (VH) holder;
        ShipItem shipItem = getItem(position);
        ShipUtils.addShipMark(vh.shipIcon,shipItem.shipType);
        // %s prints shipPrice through its string form, so a price whose text is 12.5 shows as
        // ¥12.5 with no rounding.
        vh.shipPrice.setText(String.format("¥%s",shipItem.shipPrice));
        vh.shipInfo.setText(ShipUtils.getShipNameByType(shipItem.shipType)+"邮费("+shipItem.weight+")");
    }

    public class VH implements Holder {

        ImageView shipIcon;

        TextView shipInfo;

        TextView shipPrice;

    }
}
