/*
 * Lays out stock items two to a row: row position shows items 2*position and 2*position+1, so the
 * row count is half the item count rounded up. Each cell shows an image, name, price, like count
 * and like icon. Tapping an image opens that stock's detail page, using the id stored in the
 * image's tag. Rows themselves are disabled, so only the image taps respond.
 */
package com.belvitix.customer.biz.live;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.TS2Act;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.belvitix.customer.api.model.StockModel;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;
import com.customer.jalvatro.com.R;

public class WallAdapter extends AbsBaseAdapterHolder<StockModel> implements View.OnClickListener {
    public WallAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getCellRid() {
        return R.layout.cell_wall;
    }

    @Override
    protected Holder getViewHolder(View convertView) {
        // Fields come in pairs: suffix 0 is the left item and suffix 1 the right item of a row.
        ViewHolder holder = new ViewHolder();
        holder.lay0 = (RelativeLayout) convertView.findViewById(R.id.lay0);
        holder.lay1 = (RelativeLayout) convertView.findViewById(R.id.lay1);
        holder.img0 = (WebImageView) convertView.findViewById(R.id.img_category0);
        holder.img1 = (WebImageView) convertView.findViewById(R.id.img_category1);
        holder.txtName0 = (TextView) convertView.findViewById(R.id.tv_name0);
        holder.txtName1 = (TextView) convertView.findViewById(R.id.tv_name1);
        holder.txtPrice0 = (TextView) convertView.findViewById(R.id.tv_price_0);
        holder.txtPrice1 = (TextView) convertView.findViewById(R.id.tv_price_1);
        holder.imgFavored0 = (ImageView) convertView.findViewById(R.id.img_favour_0);
        holder.imgFavored1 = (ImageView) convertView.findViewById(R.id.img_favour_1);
        holder.txtFavorNum0 = (TextView) convertView.findViewById(R.id.tv_favour_0);
        holder.txtFavorNum1 = (TextView) convertView.findViewById(R.id.tv_favour_1);
        return holder;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    protected void setViewData(final int position, Holder baseHolder, View convertView) {
        // Row position maps to item index position*2; for example, row 3 shows items 6 and 7.
        StockModel item = datas.get(position * 2);
        ViewHolder holder = (ViewHolder) baseHolder;
        holder.img0.setAspectRatio(1, 1);
        holder.img1.setAspectRatio(1, 1);
        holder.img0.setDefaultResId(R.drawable.default_mediumicon);
        holder.img1.setDefaultResId(R.drawable.default_mediumicon);
        // The adapter itself listens on both images, and onClick tells them apart by view id.
        holder.img0.setClickable(true);
        holder.img0.setOnClickListener(this);
        holder.img1.setClickable(true);
        holder.img1.setOnClickListener(this);
        // With no first image, CENTER scaling is used and no URL is loaded; the default drawable
        // is shown.
        if (item.imgs == null || item.imgs.size() == 0 || item.imgs.get(0) == null) {
            holder.img0.setScaleType(ImageView.ScaleType.CENTER);
            holder.img0.setImageResource(R.drawable.default_mediumicon);
        } else {
            holder.img0.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.img0.setImageUrl(item.getWholeImgs().get(0));
        }

        holder.txtName0.setText(item.name);
        holder.txtPrice0.setText("¥" + item.priceout);
        holder.txtFavorNum0.setText("" + item.liked);
        holder.imgFavored0.setImageResource(item.followed ? R.drawable.icon_wall_like : R.drawable.icon_wall_unlike);
        // The stock id is kept as the image's tag, which onClick reads back as a String.
        holder.img0.setTag(item.getId());
        // A right cell exists only if there is an item after this row's left index; for example,
        // with 5 items, row 2 shows item 4 and hides the right cell.
        if (position * 2 + 1 < datas.size()) {
            StockModel item1 = datas.get(position * 2 + 1);
            holder.lay1.setVisibility(View.VISIBLE);
            if (item1.imgs == null || item1.imgs.size() == 0 || item1.imgs.get(0) == null) {
                holder.img1.setScaleType(ImageView.ScaleType.CENTER);
                holder.img1.setImageResource(R.drawable.default_mediumicon);
            } else {
                holder.img1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.img1.setImageUrl(item1.getWholeImgs().get(0));
            }
            holder.imgFavored1.setImageResource(item1.followed ? R.drawable.icon_wall_like : R.drawable.icon_wall_unlike);
            holder.txtName1.setText(item1.name);
            holder.txtPrice1.setText("¥" + item1.priceout);
            holder.txtFavorNum1.setText("" + item1.liked);
            holder.img1.setTag(item1.getId());
        } else {
            // Must be reset on every bind, since a recycled row view may still show an older right
            // item.
            holder.lay1.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (!Utils.isDoubleClick()) {
            // The id check limits navigation to the two image views that carry a stock id tag.
            if (v.getId() == R.id.img_category0 || v.getId() == R.id.img_category1) {
                String id = (String) v.getTag();
                TS2Act.toStockDetail(getContext(), id, "", "");
            }
        }
    }

    @Override
    public int getCount() {
        // (n+1)/2 rounds up: 5 items give 3 rows, 4 give 2, and 0 give 0; a null list also counts
        // as no rows.
        return datas == null ? 0 : (datas.size()+1)/2;
    }

    String getStrng(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    static class ViewHolder implements Holder {
        RelativeLayout lay0;
        RelativeLayout lay1;
        WebImageView img0;
        WebImageView img1;
        TextView txtName0;
        TextView txtName1;
        TextView txtPrice0;
        TextView txtPrice1;
        ImageView imgFavored0;
        ImageView imgFavored1;
        TextView  txtFavorNum0;
        TextView  txtFavorNum1;
    }
}
