/*
 * Supplies rows for a panic-buying list from a PanicBuyingModel. setModel stores the model and its
 * stockInfo list, then toggles the hosting activity's loading indicator; getCount reports the list
 * size unless hidden is set. getView inflates one row layout and caches its views in a ViewHolder
 * tag. It then binds name, prices, discount, images, country and remaining count, and attaches
 * click handlers that read the adapter's context and model when tapped.
 */
package com.belvitix.customer.biz.buy;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.api.model.ModelSeckilling;
import com.belvitix.customer.api.model.PanicBuyingModel;
import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TabView;
import com.belvitix.lib.image.WebImageView;

import java.util.ArrayList;

public class PanicBuyingAdapter extends BaseAdapter {

    Context context;
    /**
     * Value getItemViewType returns for every position; both switches in getView branch on it.
     */
    final int defaultType = 1;
    ArrayList<ModelSeckilling> stockList;
    /**
     * While true, getCount reports 0, so no rows show whatever stockList holds.
     */
    Boolean hidden = false;
    PanicBuyingModel model;
    TabView.OnTabClickListener tabClickListener; //切换tab监听器
    TabView.TabAdapter tabAdapter;

    public PanicBuyingAdapter(Context context) {
       this.context=context;
    }

    public PanicBuyingModel getModel() {
        return model;
    }

    public void setModel(PanicBuyingModel model) {

        this.model = model;

        // This holds the model's own list reference, so later changes to model.stockInfo show at
        // the next getCount.
        stockList = model.stockInfo;

        // A null or empty list shows the loading indicator, and any other list hides it. The
        // constructor's context is cast to PanicBuyingAct here, so the adapter must be built with
        // that activity.
        if(stockList==null || stockList.size()==0) {
            ((PanicBuyingAct)context).setLoadingVisible(true);
        } else {
            ((PanicBuyingAct)context).setLoadingVisible(false);
        }

    }

    /**
     * Returns 0 when hidden or before setModel supplies a list; for example, 5 stock entries with
     * hidden false give 5 rows.
     */
    public int getCount() {
        return hidden || stockList==null ? 0 : stockList.size();
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public Object getItem(int position) {
        return stockList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return defaultType;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        PanicBuyingAdapter$ViewHolder holder = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int type = getItemViewType(position);
        // A new row is inflated and its views cached in a holder stored as the view tag. A
        // recycled row gets its holder back from the tag instead.
        if (convertView == null) {

            switch (type) {
                case defaultType:

                    holder = new PanicBuyingAdapter$ViewHolder(this);

                    convertView = inflater.inflate(R.layout.item_panic_buying, parent, false);
                    holder.image = (WebImageView) convertView.findViewById(R.id.image);
                    holder.buyerHeadImage = (WebImageView) convertView.findViewById(R.id.buyerHeadImage);
                    holder.countryText = (TextView) convertView.findViewById(R.id.countryText);
                    holder.totalText = (TextView) convertView.findViewById(R.id.totalText);
                    holder.originPriceText = (TextView) convertView.findViewById(R.id.originPriceText);
                    holder.priceText = (TextView) convertView.findViewById(R.id.priceText);
                    holder.nameText = (TextView) convertView.findViewById(R.id.nameText);
                    holder.buyerNameText = (TextView)convertView.findViewById(R.id.buyerNameText);
                    holder.infoLayout= (RelativeLayout)convertView.findViewById(R.id.infoLayout);
                    holder.container = convertView.findViewById(R.id.container);
                    holder.discountText=(TextView)convertView.findViewById(R.id.discountText);
                    // Pivots the discount label at its left edge, 20dp down, and turns it 45
                    // degrees counter-clockwise. This runs only on inflation, so recycled rows
                    // keep the rotation.
                    holder.discountText.setPivotX(0);
                    holder.discountText.setPivotY(Utils.dipToPx(TSAppUtil.app,20));
                    holder.discountText.setRotation(-45);

                    holder.itemLayout=(RelativeLayout)convertView.findViewById(R.id.itemLayout);

                    holder.buyerLayout=(RelativeLayout)convertView.findViewById(R.id.buyerLayout);

                    convertView.setTag(holder);

                    break;
            }

        } else if (type == defaultType) {
            holder = (PanicBuyingAdapter$ViewHolder) convertView.getTag();
        }

        switch (type) {

            case defaultType:

                holder.container.setVisibility(View.VISIBLE);

                // A null entry skips all binding, so a recycled row keeps the previous entry's
                // text, images and listeners.
                final ModelSeckilling seckilling = stockList.get(position);

                if(seckilling!=null) {

                    holder.buyerNameText.setText(seckilling.buyerName);
                    holder.nameText.setText(seckilling.name);

                    holder.priceText.setText("￥" + seckilling.priceOut);

                    // An original price that converts to 0 hides the discount and blanks the
                    // original price. For example, originPrice 199 instead shows the discount text
                    // and "￥199".
                    if(Float.valueOf(seckilling.originPrice).floatValue()==0f) {
                        // INVISIBLE rather than GONE keeps the label's space, so the row layout
                        // does not shift.
                        holder.discountText.setVisibility(View.INVISIBLE);
                        holder.originPriceText.setText("");
                    } else {
                        holder.discountText.setVisibility(View.VISIBLE);
                        holder.discountText.setText(seckilling.discount);
                        holder.originPriceText.setText("￥" + seckilling.originPrice);
                    }

                    // Image paths are joined to the image host from preferences; the product image
                    // and the buyer head both get the prefix.
                    holder.image.setImageUrl(TSPreferenceManager.getInstance().getImageHost()+seckilling.img);
                    holder.buyerHeadImage.setCycleImageUrl(TSPreferenceManager.getInstance().getImageHost()+seckilling.buyerHead);
                    holder.countryText.setText(seckilling.country);

                    // The remaining count sits inside a red font tag and goes through
                    // Html.fromHtml, so only the number is coloured.
                    String text="仅剩<font color=\"#ff0000\">"+seckilling.total+"</font>件";

                    holder.totalText.setText(Html.fromHtml(text));

                    // New listeners are built on every bind, each capturing this row's entry and
                    // position. The item layout and image get identical stock handlers; the buyer
                    // area gets the buyer handler.
                    holder.itemLayout.setOnClickListener(new PanicBuyingAdapter$1(this, seckilling, position));

                    holder.image.setOnClickListener(new PanicBuyingAdapter$2(this, seckilling, position));

                    holder.buyerLayout.setOnClickListener(new PanicBuyingAdapter$3(this, seckilling, position));
                }
                break;

        }

        return convertView;
    }


    public void setTabClickListener(TabView.OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public void setTabAdapter(TabView.TabAdapter tabAdapter) {
        this.tabAdapter = tabAdapter;
    }
}
