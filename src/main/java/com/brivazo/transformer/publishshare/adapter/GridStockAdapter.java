/*
 * Shows the chosen stock items as a grid of equal square tiles, each with an image, a price and a
 * delete button. Callers hand a list to setData and read it back through getDatas. A confirmed
 * delete removes the item from that same list object and refreshes the grid. When adding is off
 * and the last item is deleted, an empty-selection Intent is posted on the TSEvent bus so other
 * parts of the app can react.
 */
package com.brivazo.transformer.publishshare.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.baseui.BaseAct;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.brivazo.transformer.R;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;
import com.taltedex.amutil.manager.TSEvent;

import java.util.ArrayList;

public class GridStockAdapter extends BaseAdapter {

    Context mContext;

    ArrayList<StockModelSimple> datas = new ArrayList<StockModelSimple>();
    private LayoutInflater inflater;
    /**
     * Chooses the branch taken in getCount; when false, the deletion that empties the list also
     * posts the empty-selection event.
     */
    boolean canAdd = true;

    int itemWidth;
    int itemHeight;

    public GridStockAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);

        // Five tiles fit across after two outer margins of dip2px(20) and four gaps of dip2px(5).
        // For example, a 1080 px screen where those come to 60 and 15 gives (1080 - 120 - 60) / 5
        // = 180 px square tiles.
        itemWidth = (Utils.getScreenWith(context) - Utils.dip2px(context, 20.0f) * 2 - Utils.dip2px(context, 5.0f) * 4) / 5;
        itemHeight = itemWidth;
    }

    public void setCanAdd(boolean canAdd) {
        this.canAdd = canAdd;
    }

    public void setData(ArrayList<StockModelSimple> datas) {
        // A null list becomes an empty one, so getCount and the delete handler can call size()
        // without checks. A non-null list is kept by reference, so removals also show up in the
        // caller's list.
        if (datas == null) datas = new ArrayList<StockModelSimple>();

        this.datas = datas;
        this.notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        // In either mode the result equals datas.size(), or 0 for a null list; a five-item list
        // gives five tiles.
        int count = 0;

        if (canAdd) {
            if (datas != null && datas.size() == 5)
                count = 5;
            else if (datas != null)
                count = datas.size();
        }
        else {
            if (datas != null)
                count = datas.size();
        }

        return count;
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no item object here; callers read items through getDatas instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private int selectedPosition = -1;

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public class ViewHolder {

        public WebImageView image;

        public ImageView imageClose;
        
        public TextView tvPrice;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_shareadd_stock, parent, false);
            holder = new ViewHolder();

            holder.image = (WebImageView)convertView.findViewById(R.id.item_grida_image);

            // The tile size is applied only when a view is first inflated; a recycled view keeps
            // the same itemWidth and itemHeight from that first pass.
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)holder.image.getLayoutParams();
            rlp.width = itemWidth;
            rlp.height = itemHeight;

            holder.imageClose = (ImageView)convertView.findViewById(R.id.item_grida_close);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);

            
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        // position stays inside datas because getCount never reports more rows than the list
        // holds.
        StockModelSimple buyer = datas.get(position);

        holder.image.setDefaultResId(R.drawable.default_img_bg);
        holder.image.setImageUrl(buyer.getWholeImgFirst());
        holder.tvPrice.setText("¥" + datas.get(position).priceout);

        holder.imageClose.setVisibility(View.VISIBLE);
        holder.tvPrice.setVisibility(View.VISIBLE);
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // A new listener is attached on every bind so that it captures this binding's position.
        // mContext must be a BaseAct or the cast throws.
        holder.imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseAct)mContext).showDialog("确认删除该商品？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes by the index captured when the tile was bound.
                        // notifyDataSetChanged then rebinds the remaining tiles, which gives them
                        // fresh positions.
                        datas.remove(position);
                        notifyDataSetChanged();
                        
                        if (!canAdd && datas.size() == 0) {//not can add and the size is 0, post the empty selection event
                            Intent intent = new Intent("shareadd_stock_select_empty");
                            TSEvent.getBus().post(intent);
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    // The negative button does nothing and leaves the list unchanged.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {}
                });
            }
        });

        return convertView;
    }

    public ArrayList<StockModelSimple> getDatas() {
        return datas;
    }
}
