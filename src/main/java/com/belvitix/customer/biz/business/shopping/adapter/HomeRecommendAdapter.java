/*
 * Feeds a PinnedSectionListView with a sort-tab header at position 0, followed by rows that each
 * show two products side by side from the stocks list. getCount and getItemViewType define that
 * layout. getView either builds a ShoppingStockTab or binds a recycled two-slot row through
 * ViewHolder, filling the slots from stocks[2*(position-1)] and stocks[2*(position-1)+1] and
 * reporting a statistics event for the shown items. Choosing a tab stores the sort type, which
 * changes the caption of rows bound afterwards, and passes it to the OnReqStockByType listener if
 * one is set.
 */
package com.belvitix.customer.biz.business.shopping.adapter;

import com.belvitix.customer.biz.business.shopping.view.ShoppingStockTab$OnTabItemClick;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.shopping.view.ShoppingStockTab;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.ixronex.view.PinnedSectionListView;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.StockSearchModel;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.ixronex.view.Fonts.FontTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HomeRecommendAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    //类型定义
    private final int typeTab = 0;
    /**
     * Both values are also returned by getItemViewType, so they must stay in the range 0 to
     * getViewTypeCount()-1, as BaseAdapter requires for view recycling.
     */
    private final int typeItem = 1;

    Context context;
    private LayoutInflater inflater;

    /**
     * Held by the reference passed in, not copied; it may be null, which makes getCount return 0,
     * and null entries are skipped when a slot is filled.
     */
    private ArrayList<StockSearchModel> stocks;

    /**
     * Starts as "new", which shows the liked count; any other value makes rows show the sold
     * amount instead.
     */
    String sortType;
    /**
     * Refers to the most recently built tab view; a new one is made each time position 0 arrives
     * without a reusable view.
     */
    private ShoppingStockTab stockTab;

    public HomeRecommendAdapter(Context context, ArrayList<StockSearchModel> stocks) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.stocks = stocks;

        sortType = "new";
    }

    @Override
    public int getCount() {

        // With no stocks there is no header either, so an empty or null list shows nothing.
        if (null != stocks && stocks.size() != 0) {
            // Two products per row plus the header row, rounding up: 5 stocks give (5+1)/2 = 3
            // product rows + 1 = 4; 4 stocks give 5/2 = 2 + 1 = 3.
            return ((stocks.size() + 1) / 2) + 1;
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than a product, so callers cannot read models through
        // getItem.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Remains null for the header, which is never dereferenced because every later holder use
        // is guarded by type != typeTab.
        ViewHolder holder = null;
        int type = getItemViewType(position);

        if (null == convertView) {

            //加载view
            if (type == typeTab) {
                stockTab = new ShoppingStockTab(context);
                // The callback's parameter shadows the local type; it carries the chosen sort
                // string.
                stockTab.setOnTabItemClick(new ShoppingStockTab$OnTabItemClick() {
                    @Override
                    public void onItemClick(String type) {
                        sortType = type;
                        if (listener != null) {
                            listener.request(type);
                        }
                    }
                });
                convertView = stockTab;
            } else {
                convertView = inflater.inflate(R.layout.item_home_stock_normal, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }



        } else {
            // Only product rows are tagged with a holder, and recycling keeps views within one
            // view type, so the header's view is never cast.
            if (type != typeTab) {
                holder = (ViewHolder) convertView.getTag();
            }
        }


        if (type != typeTab) {
            // Index among product rows: position 3 gives start 2, which selects stocks 4 and 5.
            final int start = position - 1;

            // Undoes a possible earlier hiding of the right slot, since a recycled row may have
            // shown a single product.
            holder.lay0.setVisibility(View.VISIBLE);
            // Collects the statistics entries for the products shown in this row.
            Map<String, Object> maps = new HashMap<>();



            if (start * 2 < stocks.size()) {
                final StockSearchModel model = stocks.get(start * 2);
                if (model != null) {

                    holder.imgCategory0.setAspectRatio(1, 1);
                    holder.imgCategory0.setDefaultResId(R.drawable.icon_default_near_loading);
                    holder.imgCategory0.setImageUrl(model.getWholeImgFirst());
                    holder.tvName0.setText(model.name);
                    holder.tvPrice0.setText("¥" + Utils.parseFloat(model.priceout));
                    holder.tvLocation.setText(model.country_name);

                    // Only the exact value "new" picks the liked count; the comparison also
                    // tolerates a null sortType.
                    if ("new".equals(sortType)) {
                        holder.tvSoldout.setText("收藏" + model.liked);
                    } else {
                        holder.tvSoldout.setText("已购买" + model.sold_amount);
                    }

                    holder.countryIcon.setImageUrl(model.getWholeCountryFlag());

                    //跳转至商品详情
                    holder.lay0.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TS2Act.toStockDetail(context, model.id, "", "");
                            Map<String, Object> maps = new HashMap<>();
                            maps.put("stock_id", model.id);
                            maps.put("index", start * 2);
                            MGVegetaGlass.instance().event("10000013", maps);
                        }
                    });

                    //填充参数
                    maps.put("index", start * 2);
                    maps.put("iids", model.id);
                }
            }

            // Example: 5 stocks at position 3 gives start 2 and index 5, which is not below 5, so
            // the right slot is hidden.
            if (start * 2 + 1 < stocks.size()) {
                final StockSearchModel model = stocks.get(start * 2 + 1);
                if (model != null) {

                    holder.imgCategory1.setAspectRatio(1, 1);
                    holder.imgCategory1.setDefaultResId(R.drawable.icon_default_near_loading);
                    holder.imgCategory1.setImageUrl(model.getWholeImgFirst());
                    holder.tvName1.setText(model.name);
                    holder.tvLocation1.setText(model.country_name);
                    holder.tvPrice1.setText("¥" + Utils.parseFloat(model.priceout));

                    if ("new".equals(sortType)) {
                        holder.tvSoldout1.setText("收藏" + model.liked);
                    } else {
                        holder.tvSoldout1.setText("已购买" + model.sold_amount);
                    }

                    holder.countryIcon1.setImageUrl(model.getWholeCountryFlag());

                    //跳转到商品详情
                    holder.lay1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TS2Act.toStockDetail(context, model.id, "", "");
                            Map<String, Object> maps = new HashMap<>();
                            maps.put("stock_id", model.id);
                            maps.put("index", start * 2 + 1);
                            MGVegetaGlass.instance().event("10000013", maps);
                        }
                    });

                    //填充参数
                    holder.lay1.setVisibility(View.VISIBLE);
                    // When both slots are filled, the left item's entries are sent first and a
                    // new map carries the right item.
                    if (!maps.isEmpty()) {
                        MGVegetaGlass.instance().event("20000083", maps);
                        maps = new HashMap<>();
                    }
                    // The right product's entries go into the map that is sent once both slots
                    // have been handled.
                    maps.put("index", start * 2 + 1);
                    maps.put("iids", model.id);

                }
            } else {
                // INVISIBLE keeps the slot's layout space, so the lone left product stays at its
                // usual width.
                holder.lay1.setVisibility(View.INVISIBLE); //partial show
            }

            //统计
            MGVegetaGlass.instance().event("20000083", maps);

        }

        return convertView;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only the header type is pinned by the list.
        return viewType == typeTab;
    }

    @Override
    public boolean isSectionNeedPinned(int position) {
        return getItemViewType(position) == typeTab;
    }

    @Override
    public int getItemViewType(int position) {
        // The first position is always the header, and every other position is a product row.
        return position == 0 ? typeTab : typeItem;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    //callback when type changed
    public interface OnReqStockByType {
        /**
         * Receives the sort string chosen in the tab, the same value stored in sortType.
         */
        void request(String sortType);
    }

    /**
     * May stay null; the tab callback checks it before calling request.
     */
    OnReqStockByType listener;

    public void setOnReqStockByType(OnReqStockByType listener) {
        this.listener = listener;
    }


    /**
     * Its fields are filled in the constructor by ButterKnife and read by getView for both slots
     * of a row.
     */
    static class ViewHolder {

        @Bind(R.id.img_category_0)
        WebImageView imgCategory0;
        @Bind(R.id.tv_name_0)
        FontTextView tvName0;
        @Bind(R.id.tv_price_0)
        FontTextView tvPrice0;
        @Bind(R.id.tv_soldout)
        FontTextView tvSoldout;
        @Bind(R.id.tv_location)
        FontTextView tvLocation;
        @Bind(R.id.lay_0)
        RelativeLayout lay0;
        @Bind(R.id.country_icon)
        WebImageView countryIcon;
        @Bind(R.id.img_category_1)
        WebImageView imgCategory1;
        @Bind(R.id.tv_name_1)
        FontTextView tvName1;
        @Bind(R.id.tv_price_1)
        FontTextView tvPrice1;
        @Bind(R.id.tv_soldout_1)
        FontTextView tvSoldout1;
        @Bind(R.id.tv_location_1)
        FontTextView tvLocation1;
        @Bind(R.id.lay_1)
        RelativeLayout lay1;
        @Bind(R.id.country_icon_1)
        WebImageView countryIcon1;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
