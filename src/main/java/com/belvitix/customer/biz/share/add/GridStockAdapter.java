/*
 * Backs a grid of square stock cells, each showing a picture and a price with a delete button,
 * plus an optional trailing add cell while fewer than five stocks are held. Deleting asks for
 * confirmation, removes the stock from stockList by position and redraws. When the add cell is
 * hidden and the last stock is removed, an intent with action "shareadd_stock_select_empty" is
 * posted on the bus from TSAppUtil.getBus(). setStockList keeps the caller's list by reference and
 * refreshes the grid immediately.
 */
package com.belvitix.customer.biz.share.add;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;

import java.util.ArrayList;

public class GridStockAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    private int selectedPosition = -1;// 选中的位置
    /**
     * When false the grid holds only stocks, with no add cell and no five-cell cap.
     */
    boolean showAddButton = true;

    ArrayList<StockModelSimple> stockList = new ArrayList<StockModelSimple>();

    int itemWidth;
    int itemHeight;

    public GridStockAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Same sizing as the image grid: screen width less 3dp, three 1dp and 12dp over four
        // columns, e.g. 256px on a 1080px screen at density 3.
        itemWidth = (Utils.getScreenWidth(context) - Utils.dipToPx(context, 3.0f) - Utils
                .dipToPx(context, 1.0f) * 3 - Utils.dipToPx(context, 12.0f)) / 4;
        itemHeight = itemWidth;
    }

    /**
     * Does not refresh the grid; the new mode shows once the count is read again.
     */
    public void setShowAddButton(boolean sSAB) {
        showAddButton = sSAB;
    }

    public void setStockList(ArrayList<StockModelSimple> stockList) {
        this.stockList = stockList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (showAddButton) {
            // Three stocks give four cells with the add cell last; five stocks give five cells and
            // no add cell.
            return stockList.size() == 5 ? 5 : stockList.size() + 1;
        } else {
            return stockList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public static class ViewHolder {
        public WebImageView image;
        public TextView priceText;
        public ImageView deleteButton;

        public ViewHolder() {
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view and holder are inflated for every position and convertView is ignored, so
        // nothing from an earlier binding carries over.
        convertView = inflater.inflate(R.layout.grid_item_stock_edit,
                parent, false);
        final ViewHolder holder = new ViewHolder();
        holder.image = (WebImageView) convertView.findViewById(R.id.image);
        holder.deleteButton = (ImageView) convertView
                .findViewById(R.id.delete_button);
        holder.priceText = (TextView) convertView.findViewById(R.id.price_text);

        convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth,
                itemHeight));

        convertView.setTag(holder);
        if (position == stockList.size()) {
            // The add cell draws the add drawable decoded from resources and hides both the price
            // and the delete button.
            holder.image.setImageBitmap(BitmapFactory.decodeResource(
                    context.getResources(), R.drawable.add_image_selector));
            holder.deleteButton.setVisibility(View.GONE);
            holder.priceText.setVisibility(View.GONE);

            if (position == 5) {
                holder.image.setVisibility(View.GONE);
            }
        } else {
            holder.image.setImageUrl(stockList.get(position).getWholeImgFirst());
            // The price is the yen/yuan sign followed by priceout exactly as stored.
            holder.priceText.setText("\u00A5" + stockList.get(position).priceout);
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.priceText.setVisibility(View.VISIBLE);
        }

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.showConfirmDialog(context, "确认删除该商品？",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                stockList.remove(position);
                                notifyDataSetChanged();

                                // Fires only in the mode without an add cell, where an empty list
                                // leaves the grid with no cells at all.
                                if (!showAddButton && stockList.size() == 0) {
                                    Intent intent = new Intent(
                                            "shareadd_stock_select_empty");
                                    TSAppUtil.getBus().post(intent);
                                }

                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                            }
                        });
            }
        });
        return convertView;
    }
}
