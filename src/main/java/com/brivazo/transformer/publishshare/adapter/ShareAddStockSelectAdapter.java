/*
 * Backs a selectable stock list for one of the four list kinds named by StockListAdapterType.
 * setDatas supplies the rows and the current selection. Each row shows a stock image, name, price
 * and buyer, with a filled check mark when contains finds the item's id in the selection. With no
 * rows, getCount reports a single placeholder row and sets isEmpty, which getView then reads to
 * show a TipViewPage whose image depends on the type. While isInit is true, the list shows nothing
 * at all.
 */
package com.brivazo.transformer.publishshare.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.brivazo.transformer.R;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;
import com.jalvatro.bizcommon.view.TipViewPage;
import com.taltedex.amutil.ArrayUtils;

import java.util.ArrayList;

public class ShareAddStockSelectAdapter extends BaseAdapter {

    Context mContext;
    /**
     * Written by getCount and read by getView, so getView relies on getCount having run for the
     * current data, as ListView does before it binds rows.
     */
    public boolean isEmpty;
    StockListAdapterType type = StockListAdapterType.Myfavor;
    ArrayList<StockModelSimple> datas;
    ArrayList<StockModelSimple> datasSelected;
    boolean isSearch = false;
    /**
     * When true, getCount returns 0 and hides even the empty tip. Passing a null Boolean to
     * setInitStatus throws on unboxing.
     */
    boolean isInit;

    public static enum StockListAdapterType {
        /**
         * Each constant carries a lowercase string in mType; getView compares the enum constants
         * themselves, not the strings.
         */
        Myfavor("myfavor"), Bought("bought"), Search("search"), Cart("cart");

        public final String mType;

        StockListAdapterType(String type) {
            this.mType = type;
        }
    }

    /*default, not a search list, the checked mark is shown*/
    public ShareAddStockSelectAdapter(Context context, StockListAdapterType type) {
        this.mContext = context;
        this.type = type;
        // Search lists hide the check mark; this constructor always sets isSearch to false.
        isSearch = false;
    }

    public ShareAddStockSelectAdapter(Context context, StockListAdapterType type, boolean isSearch) {
        this.mContext = context;
        this.type = type;
        this.isSearch = isSearch;
    }

    public void setInitStatus(Boolean isInit) {
        this.isInit = isInit;
    }

    /**
     * A list that ArrayUtils.isListEmpty reports as null or empty is swapped for a new one, so the
     * caller's own empty list is no longer tracked. Non-empty lists are kept by reference. Neither
     * setter calls notifyDataSetChanged.
     */
    public void setDatas(ArrayList<StockModelSimple> datas, ArrayList<StockModelSimple> datasSelected) {
        this.datas = datas;
        this.datasSelected = datasSelected;

        if (ArrayUtils.isListEmpty(this.datas)) {
            this.datas = new ArrayList<StockModelSimple>();
        }

        if (ArrayUtils.isListEmpty(datasSelected)) {
            this.datasSelected = new ArrayList<StockModelSimple>();
        }
    }

    /**
     * Replaces only the selection that contains reads; check marks change on the next bind.
     */
    public void setDataSelected(ArrayList<StockModelSimple> datasSelected) {
        this.datasSelected = datasSelected;

        if (ArrayUtils.isListEmpty(datasSelected)) {
            this.datasSelected = new ArrayList<StockModelSimple>();
        }
    }

    @Override
    public int getCount() {
        int size = 0;

        // For example, with isInit false, an empty datas gives 1 row and sets isEmpty to true,
        // while three items give 3 rows and set it to false.
        if (!isInit) {
            if (datas == null || datas.size() == 0) {
                isEmpty = true;
                size = 1; // one item for the empty tip view
            } else {
                isEmpty = false;
                size = datas.size();
            }
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        StockModelSimple tmpItem;
        // Positions past the data, including position 0 of the placeholder row on an empty list,
        // get a fresh empty StockModelSimple instead of an exception.
        if (ArrayUtils.isListEmpty(datas) || datas.size() <= position) {
            tmpItem = new StockModelSimple();
        } else {
            tmpItem = datas.get(position);
        }

        return tmpItem;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    public class ViewHolder {

        LinearLayout layWhole;//main body

        public ViewHolder() {
        }

        TextView txtBuyerName;
        ImageView imgSelected;
        WebImageView ivAvatar;
        WebImageView imgStock;
        TextView txtName;
        TextView txtPrice;

        TipViewPage tipViewPage;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup group) {
        View view = convertView;
        LayoutInflater inflater = LayoutInflater.from(group.getContext());
        // A holder is created even for recycled views, but it is then replaced by the one stored
        // in the view's tag.
        ViewHolder vh = new ViewHolder();

        if (convertView == null) {

            view = inflater.inflate(R.layout.cell_shareadd_stock_select_item, group, false);

            vh.txtName = (TextView)view.findViewById(R.id.tv_name);

            vh.imgSelected = (ImageView)view.findViewById(R.id.img_checked);
            vh.txtBuyerName = (TextView)view.findViewById(R.id.tv_buyer_name);
            vh.txtPrice = (TextView)view.findViewById(R.id.tv_price);
            vh.imgStock = (WebImageView)view.findViewById(R.id.img_stock);
            vh.tipViewPage = (TipViewPage)view.findViewById(R.id.tipview);
            vh.layWhole = (LinearLayout)view.findViewById(R.id.lay_whole);

            vh.ivAvatar = (WebImageView)view.findViewById(R.id.iv_avatar);

            view.setTag(vh);
        }
        else{
            vh = (ViewHolder)view.getTag();
        }

        // Both views have their visibility set on every bind because the same recycled view can
        // switch between the placeholder and a data row.
        if(isEmpty) {
            vh.tipViewPage.setVisibility(View.VISIBLE);
            // Any type other than Bought, Cart and Search, which here means Myfavor, falls through
            // to the last image.
            if (StockListAdapterType.Bought == type) {
                vh.tipViewPage.setEmptyImg(R.drawable.mine_share_order_list_empty);
            } else if (StockListAdapterType.Cart == type) {
                vh.tipViewPage.setEmptyImg(R.drawable.shopping_cart_empty);
            } else if (StockListAdapterType.Search == type) {
                vh.tipViewPage.setEmptyImg(R.drawable.seacher_empty);
            } else {
                vh.tipViewPage.setEmptyImg(R.drawable.mine_favor_empty);
            }
            
            vh.layWhole.setVisibility(View.GONE);
        }  else {
            vh.tipViewPage.setVisibility(View.GONE);
            vh.layWhole.setVisibility(View.VISIBLE);

            StockModelSimple item = datas.get(position);

            if (item != null) {
                // The image is made non-focusable and non-clickable so that taps reach the list
                // row instead of being taken by the image.
                vh.imgStock.setFocusable(false);
                vh.imgStock.setClickable(false);

                vh.imgSelected.setVisibility(isSearch ? View.GONE : View.VISIBLE);
                // Selection is recomputed from datasSelected on every bind, so changes to it show
                // after the next refresh.
                vh.imgSelected.setImageResource(contains(item) ? R.drawable.icon_select_s : R.drawable.icon_select_u);

                vh.txtPrice.setText("¥" + item.priceout);

                vh.txtName.setText(item.name);
                vh.txtBuyerName.setText(item.buyerName);

                // The avatar URL is built by putting TSConst.IMG_HOST in front of buyerHead.
                vh.ivAvatar.setCircleImageUrl(TSConst.IMG_HOST + item.buyerHead);

                vh.imgStock.setImageUrl(item.getWholeImgFirst());
            }
        }

        return view;
    }

    /**
     * Matching uses ids only. The result is false for a null item, for an item with an empty id,
     * or for an empty selection.
     */
    Boolean contains(StockModelSimple item) {
        Boolean isSelected = false;

        if (item == null) return isSelected;

        if (!ArrayUtils.isListEmpty(datasSelected)) {
            for (StockModelSimple temp : datasSelected) {
                if (temp == null) return isSelected;

                if (!TextUtils.isEmpty(item.id) && item.id.equals(temp.id)) {
                    isSelected = true;
                    break;
                }
            }
        }

        return isSelected;
    }
}
