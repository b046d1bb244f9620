/*
 * A list adapter for choosing stocks: each row shows one stock's picture, name, price and buyer,
 * with a check icon lit when that stock's id appears in the selected list. Callers pass data
 * through setStockLists or setSelectedStocks; these setters only swap the lists and do not refresh
 * the view themselves. getCount decides between the real rows and a single empty-tip row and
 * records that choice in showEmpty, which getView then reads. So getCount must run before getView
 * for the same data. When the list is empty, the tip's picture depends on the list type given at
 * construction.
 */
package com.belvitix.customer.biz.social.publishshare.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.taltedex.amutil.ArrayUtils;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;
import com.jalvatro.bizcommon.view.TipViewPage;

import java.util.ArrayList;

public class ShareAddStockSelectAdapter extends BaseAdapter {

    Context context;


    /**
     * getView compares only the constants themselves, never mType.
     */
    public enum StockListAdapterType {
        Myfavor("myfavor"),
        Bought("bought"),
        Search("search"),
        Cart("cart");
        public final String mType;

        StockListAdapterType(String type) {
            mType = type;
        }
    }

    StockListAdapterType listType = StockListAdapterType.Myfavor;
    /**
     * hideCheck hides the check icon in every row. hideList starts false; while it is true the
     * list shows no rows at all.
     */
    boolean hideCheck = false,hideList;
    ArrayList<StockModelSimple> stocks, selectedStocks;

    /**
     * Check icons are shown.
     */
    public ShareAddStockSelectAdapter(Context context, StockListAdapterType type) {
        this.context = context;
        listType = type;
        hideCheck = false;

    }

    /**
     * Passing hide=true hides the check icon in every row, although the icon's selected state is
     * still set.
     */
    public ShareAddStockSelectAdapter(Context context, StockListAdapterType type, boolean hide) {
        this.context = context;
        listType = type;
        hideCheck = hide;

    }

    /**
     * The boxed Boolean is unboxed into a primitive field, so passing null throws a
     * NullPointerException.
     */
    public void setHideList(Boolean hide){
        hideList = hide;
    }

    /**
     * The lists are stored by reference, so later changes to them show up on the next layout. A
     * null or empty list is replaced by a new ArrayList, which leaves both fields non-null. A
     * caller who passes an empty list and fills it later will not see those items.
     */
    public void setStockLists(ArrayList<StockModelSimple> list , ArrayList<StockModelSimple> selected) {
        stocks = list;
        selectedStocks = selected;
        if(ArrayUtils.isEmpty(stocks)){
            stocks = new ArrayList<StockModelSimple>();
        }
        if(ArrayUtils.isEmpty(selectedStocks)){
            selectedStocks = new ArrayList<>();
        }
    }

    /**
     * Only the selection is replaced, with the same null or empty rule as setStockLists.
     */
    public void setSelectedStocks(ArrayList<StockModelSimple> selected) {
        selectedStocks = selected;
        if(ArrayUtils.isEmpty(selectedStocks)){
            selectedStocks = new ArrayList<>();
        }
    }

    /**
     * This flag is written by getCount and read by getView. It holds the result of the latest
     * count.
     */
    public boolean showEmpty;

    @Override
    public int getCount() {
        // hideList wins over the empty case, so not even the tip row is shown.
        if(hideList){
            return 0;
        }
        // For example, 0 stocks gives a count of 1 with showEmpty true, and 5 stocks gives 5 with
        // showEmpty false.
        if (stocks == null || stocks.size() == 0) {
            // a single row shows the empty tip
            showEmpty = true;
            return 1;
        } else {
            showEmpty = false;
            return stocks.size();
        }

    }

    @Override
    public Object getItem(int i) {
        // An out-of-range position or an empty list gives a blank StockModelSimple instead of
        // throwing. This covers the tip row at position 0.
        return !ArrayUtils.isEmpty(stocks) && stocks.size() > i ? stocks.get(i) :
                new StockModelSimple();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public boolean isEnabled(int i) {
        return true;
    }

    @Override
    public View getView(int i, View cv, ViewGroup parent) {
        // The inflater comes from the parent's context, not the context field.
        Context context = parent.getContext();
        LayoutInflater li = LayoutInflater.from(context);
        // A holder is created on every call but is discarded when a recycled view brings its own
        // through the tag.
        ViewHolder holder = new ViewHolder(this);
        if (cv == null) {
            cv = li.inflate(R.layout.item_sellerhome_bigpic, parent, false);
            holder.name = (TextView) cv.findViewById(R.id.itemsel_paresouceshome_name);
            holder.checkIcon = (ImageView) cv.findViewById(R.id.sel_choose_ico);
            holder.buyerName = (TextView) cv.findViewById(R.id.sellerhome_icon_name);
            holder.price = (TextView) cv.findViewById(R.id.itemsel_paresouceshome_price);
            holder.image = (WebImageView) cv.findViewById(R.id.itemsel_paresouceshome_img);
            holder.emptyTip = (TipViewPage) cv.findViewById(R.id.tipv_apply_list);
            holder.contentLayout = (LinearLayout) cv.findViewById(R.id.itemsel_paresouceshome_content);
            holder.buyerAvatar = (WebImageView) cv.findViewById(R.id.sellerhome_icon);
            cv.setTag(holder);
        } else {
            holder = (ViewHolder) cv.getTag();
        }

        // The empty row returns early, before stocks.get, which would fail on the empty list.
        if (showEmpty) {
            holder.emptyTip.setVisibility(View.VISIBLE);

            // Myfavor, and any type not named here, falls through to the default image.
            if (StockListAdapterType.Bought == listType)
                holder.emptyTip.setEmptyImg(R.drawable.big_bg_nothing);
            else if (StockListAdapterType.Cart == listType)
                holder.emptyTip.setEmptyImg(R.drawable.empty_no_shoping_cart);
            else if (StockListAdapterType.Search == listType)
                holder.emptyTip.setEmptyImg(R.drawable.no_relevant);
            else
                holder.emptyTip.setEmptyImg(R.drawable.big_bg_nodings);

            holder.contentLayout.setVisibility(View.GONE);
            return cv;
        } else {
            // Both visibilities are reset because a recycled view may last have been the empty-tip
            // row.
            holder.emptyTip.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
        }

        // Here i is below stocks.size(), because getCount returned that size when showEmpty is
        // false.
        StockModelSimple stock = stocks.get(i);
        if (stock != null) {
            // The picture is made non-focusable and non-clickable so that taps reach the list's
            // item click instead of the image.
            holder.image.setFocusable(false);//itemClick
            holder.image.setClickable(false);//item click

            holder.checkIcon.setVisibility(hideCheck ? View.GONE : View.VISIBLE);
            holder.checkIcon.setImageResource(isSelected(stock) ? R.drawable.img_selected : R.drawable.img_unselect);
            holder.price.setText("¥" + stock.priceout);
            holder.name.setText(stock.name);
            holder.buyerName.setText(stock.buyerName);
            // The avatar URL is IMG_HOST with the stock's buyerHead appended.
            holder.buyerAvatar.setCircleImageUrl(TSConst.IMG_HOST + stock.buyerHead);
            holder.image.setImageUrl(stock.getWholeImgFirst());

        }
        return cv;
    }

    /**
     * Holds the row's views, cached on the row through setTag so that recycled rows skip
     * findViewById.
     */
    static public class ViewHolder {
        ShareAddStockSelectAdapter adapter;
        TextView name, price, buyerName;
        WebImageView image, buyerAvatar;
        TipViewPage emptyTip;
        LinearLayout contentLayout;
        ImageView checkIcon;

        public ViewHolder(ShareAddStockSelectAdapter adapter) {
            this.adapter = adapter;
        }
    }

    /**
     * A match is decided by equal ids; a stock with an empty id is never selected. A null entry
     * ends the search with false, so later entries are not checked. For example, with selected ids
     * "a" and "b" and a stock id of "b", the method returns true on the second pass.
     */
    Boolean isSelected(StockModelSimple stock) {
        if (stock == null || ArrayUtils.isEmpty(selectedStocks)) return false;
        for (StockModelSimple s : selectedStocks) {
            if (s == null) return false;
            if (!TextUtils.isEmpty(stock.id) && stock.id.equals(s.id)) return true;
        }
        return false;
    }



}
