/*
 * Binds BuyerStateItem data from the base adapter's datas two to a row in the list_item_wishhouse
 * layout, or shows one row with an empty tip when there is no data. It supplies the base class
 * hooks: getCellRid names the layout, getViewHolder caches the row's views, and setViewData fills
 * them using the empty flag that getCount last set. Each filled image carries its route under
 * R.id.view_tag_key, and stock items also carry their name under R.id.st_tag_key, which the click
 * listener uses to decide whether to record an analytics event before navigating.
 */
package com.belvitix.customer.biz.buyer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.belvitix.customer.api.model.BuyerStateItem;
import com.belvitix.customer.util.Utils;
import com.ixronex.view.TipView;
import com.belvitix.lib.image.WebImageView;
import com.squareup.picasso.Picasso;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Buyer Detail Page, status list, two items per row
 */
public class BuyerDetailStatusAdapter extends AbsBaseAdapterHolder<BuyerStateItem> {

    LayoutInflater inflater;
    Context context;

    /**
     * skuSource and skuSourceArg are appended to every stock route built in bindItem; source, from
     * the four-argument constructor, selects the analytics label used on clicks.
     */
    int skuSource;
    String skuSourceArg;
    String source;

    /**
     * Written by getCount and read by setViewData, so binding reflects the count the list last
     * asked for.
     */
    boolean empty;


    /**
     * State items have a null name tag, so their clicks skip analytics. A stock item tapped with
     * source "recommand" or "follow" records a TCAgent event carrying its name, and every branch
     * then passes the route to TS2Act.toUri.
     */
    OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            if (Utils.isDoubleClick()) return;
            String target = (String) v.getTag(R.id.view_tag_key);
            String name = "";
            if (v.getTag(R.id.st_tag_key) != null) {
                name = (String) v.getTag(R.id.st_tag_key);
            }
            if (!TextUtils.isEmpty(source) && source.equals("recommand") && !TextUtils.isEmpty(name)) {

                Map<String, String> map = new HashMap<String, String>();
                map.put("name", name);
                TCAgent.onEvent(context, "商品点击", "推荐买手", map);
                TS2Act.toUri(context, target);
            } else if (!TextUtils.isEmpty(source) && source.equals("follow") && !TextUtils.isEmpty(name)) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("name", name);
                TCAgent.onEvent(context, "商品点击", "我关注的买手", map);
                TS2Act.toUri(context, target);
            } else {
                TS2Act.toUri(context, target);
            }
        }
    };


    /**
     * Passes an empty source, which matches neither analytics branch.
     */
    public BuyerDetailStatusAdapter(Context context, int skuSource, String skuSourceArg) {
        this(context, skuSource, skuSourceArg, "");
    }

    public BuyerDetailStatusAdapter(Context context, int skuSource, String skuSourceArg, String from) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.skuSource = skuSource;
        this.skuSourceArg = skuSourceArg;
        source = from;
    }

    @Override

    public int getCount() {
        // Two items per row: 5 items give ceil(5/2) = 3 rows, and with no data one row remains for
        // the empty tip.
        if (datas == null || datas.size() == 0) {
            empty = true;
            return 1;
        }
        empty = false;
        return (int) Math.ceil(datas.size() * 1.0f / 2);
    }


    @Override
    protected int getCellRid() {
        return R.layout.list_item_wishhouse;
    }

    @Override
    protected Holder getViewHolder(View v) {
        VHRecom vhRecom = new VHRecom(this);
        vhRecom.priceView1 = (TextView) v.findViewById(R.id.nameView1);
        vhRecom.priceView2 = (TextView) v.findViewById(R.id.nameView2);
        vhRecom.picture1 = (WebImageView) v.findViewById(R.id.imageView1);
        vhRecom.picture2 = (WebImageView) v.findViewById(R.id.imageView2);
        vhRecom.likedView1 = (TextView) v.findViewById(R.id.likedCount1View);
        vhRecom.likedView2 = (TextView) v.findViewById(R.id.likedCount2View);
        vhRecom.nameView1 = (TextView) v.findViewById(R.id.stockNameView1);
        vhRecom.nameView2 = (TextView) v.findViewById(R.id.stockNameView2);
        vhRecom.emptyTip = (TipView) v.findViewById(R.id.stockEmptyView);
        vhRecom.emptyLayout = (LinearLayout) v.findViewById(R.id.stockLayout);
        vhRecom.infoLayout = (RelativeLayout) v.findViewById(R.id.infoLayout);

        return vhRecom;
    }

    @Override
    protected void setViewData(int position, Holder h, View v) {


        VHRecom vhRecom = (VHRecom) h;

        if (empty) {
            vhRecom.emptyTip.setVisibility(View.VISIBLE);
            vhRecom.emptyLayout.setVisibility(View.GONE);
        } else {
            vhRecom.emptyLayout.setVisibility(View.VISIBLE);
            vhRecom.emptyTip.setVisibility(View.GONE);
            vhRecom.picture1.setAspectRatio(1, 1);
            vhRecom.picture2.setAspectRatio(1, 1);

            // Row 2 binds items 4 and 5; with 5 items, slot 1 finds nothing and gets the
            // placeholder.
            int index = position * 2;
            bindItem(index, 0, vhRecom.picture1, vhRecom.priceView1, vhRecom.nameView1, vhRecom.likedView1, vhRecom.infoLayout);
            bindItem(index, 1, vhRecom.picture2, vhRecom.priceView2, vhRecom.nameView2, vhRecom.likedView2, vhRecom.infoLayout);
        }
    }

    /**
     * infoLayout is shared by both slots, so a missing second item leaves it visible for the
     * first, and only a missing first item hides it; INVISIBLE keeps its space in the row.
     */
    private void bindItem(int index, int position, WebImageView imageView, TextView priceView, TextView nameView, TextView likedView, RelativeLayout infoLayout) {
        if (datas.size() > index + position) {
            BuyerStateItem item = datas.get(index + position);
            String tag;
            if (item.isState()) {
                tag = "statedetail?id=" + item.getId();
                priceView.setVisibility(View.GONE);
                // Cleared so a view reused from a stock item does not pass that item's name to the
                // click listener.
                imageView.setTag(R.id.st_tag_key, null);
            } else {
                tag = "stockdetail?id=" + item.getId() + "&sku_source=" + skuSource + "&sku_source_arg=" + skuSourceArg;
                priceView.setVisibility(View.VISIBLE);
                priceView.setText("¥" + item.getPrice());
                imageView.setTag(R.id.st_tag_key, item.name);
            }
            nameView.setText(item.name);
            infoLayout.setVisibility(View.VISIBLE);
            likedView.setText(String.valueOf(item.getLiked()));
            imageView.setTag(R.id.view_tag_key, tag);
            imageView.setOnClickListener(itemClickListener);
            imageView.setScaleType(ScaleType.CENTER_CROP);
            imageView.setImageUrl(item.getWholeImage());
        } else {
            priceView.setVisibility(View.GONE);
            nameView.setText("");
            if (position == 0) infoLayout.setVisibility(View.INVISIBLE);
            // Cancels any Picasso request still pending for this view before the placeholder is
            // set, so a load started for a recycled row cannot later overwrite it.
            Picasso.with(context).cancelRequest(imageView);
            imageView.setOnClickListener(null);
            imageView.setScaleType(ScaleType.CENTER);
            imageView.setImageResource(R.drawable.default_none);
        }

    }

    public static class VHRecom implements Holder {
        final BuyerDetailStatusAdapter adapter;
        TextView priceView1;
        TextView priceView2;
        WebImageView picture1;
        WebImageView picture2;
        TextView nameView1;
        TextView likedView1;
        TextView nameView2;
        TextView likedView2;
        TipView emptyTip;
        LinearLayout emptyLayout;
        RelativeLayout infoLayout;

        public VHRecom(BuyerDetailStatusAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
