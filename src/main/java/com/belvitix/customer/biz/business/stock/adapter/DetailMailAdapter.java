/*
 * Fills rows for shipping options from ShipItem entries in the item_detail_mail_layout cell.
 * getViewHolder looks up the row's child views once into a VH, and setViewData fills them from the
 * item at each position. The title, mark, description, delivery time, tax line and price all come
 * from the same ShipItem, and ShipUtils maps its shipType to a name and a mark.
 */
package com.belvitix.customer.biz.business.stock.adapter;

import com.belvitix.customer.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.ixronex.image.WebImageView;
import com.jalvatro.bizcommon.bizhelper.logisticsHelper.ShipUtils;
import com.jalvatro.bizcommon.commonapi.modle.ShipItem;

public class DetailMailAdapter extends AbsBaseAdapterHolder<ShipItem> {

    public DetailMailAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getCellRid() {
        return R.layout.item_detail_mail_layout;
    }

    @Override
    protected Holder getViewHolder(View view) {
        // Each field is found once here, so setViewData can bind without further findViewById
        // calls.
        Holder viewHolder = new VH();
        ((VH) viewHolder).markView = (ImageView) view.findViewById(R.id.custom_mark);
        ((VH) viewHolder).titleView = (TextView) view.findViewById(R.id.ship_title);
        ((VH) viewHolder).priceView = (TextView) view.findViewById(R.id.ship_price);
        ((VH) viewHolder).timeView = (TextView) view.findViewById(R.id.recevice_time);
        ((VH) viewHolder).descView = (TextView) view.findViewById(R.id.ship_desc);
        ((VH) viewHolder).iconView = (WebImageView) view.findViewById(R.id.ship_icon);
        ((VH) viewHolder).taxLayout = (LinearLayout) view.findViewById(R.id.tax_layout);
        ((VH) viewHolder).taxView = (TextView) view.findViewById(R.id.ship_tax);
        return viewHolder;
    }

    @Override
    protected void setViewData(int position, Holder viewHolder, View view) {
        VH vh = (VH) viewHolder;
        ShipItem item = getItem(position);

        //标签
        ShipUtils.addShipMark(vh.markView, item.shipType);

        // The type name from ShipUtils gets the suffix "邮费" (postage).
        vh.titleView.setText(ShipUtils.getShipNameByType(item.shipType) + "邮费");

        vh.timeView.setText(item.shipReceiveTime);

        vh.descView.setText(item.shipDesc);

        vh.taxView.setText(item.showTax);

        // The tax row is hidden when showTax is null or empty and shown otherwise.
        vh.taxLayout.setVisibility(TextUtils.isEmpty(item.showTax) ? View.GONE : View.VISIBLE);

        // shipPrice is parsed as a double: "0" or "0.00" shows "免邮费" (free postage), while "12.5"
        // shows "¥12.5". A null or non-numeric string throws here.
        if (Double.valueOf(item.shipPrice) == 0) {
            vh.priceView.setText("免邮费");
        } else {
            vh.priceView.setText(String.format("¥%s", item.shipPrice));

        }

    }

    /**
     * Holds one row's views; the fields are package-visible so the adapter reads them directly.
     */
    class VH implements Holder {
        ImageView markView;
        TextView titleView;
        TextView priceView;
        TextView timeView;
        TextView descView;
        WebImageView iconView;
        LinearLayout taxLayout;
        TextView taxView;
    }
}
