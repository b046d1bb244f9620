/*
 * Lays out stock search results two to a row in a list, shows an empty-state image when there are
 * no results, and can let the user pick stocks up to a limit. getCount turns the item count into a
 * row count and sets isEmpty. setViewData reads isEmpty to choose between the empty image and the
 * two cells. Each cell stores its model and list index as view tags, so the shared click listener
 * can either toggle a selection or open the stock detail page. Selections are kept in selectIndex,
 * which may be shared with the caller through setSelectIndex. Each add or removal is announced as
 * an Intent on the TSEvent bus.
 */
package com.jalvatro.bizcommon.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.R;
import com.jalvatro.bizcommon.commonapi.modle.StockSearchModel;
import com.jalvatro.bizcommon.commonapi.search.model.SearchPolicy;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.manager.TSEvent;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class BuyerShopBabyAdapter extends AbsBaseAdapterHolder<StockSearchModel> {

    /**
     * Supplies order_by, which picks the counter shown under each price. It also supplies the
     * buyer_id and tab id used when a cell is opened.
     */
    SearchPolicy policy;
    /**
     * When true, cell taps toggle a selection instead of opening a page.
     */
    boolean isChoose;
    /**
     * Upper bound on selected stocks. A value of 0 or less means no limit is enforced.
     */
    int selectTotalNum;
    /**
     * Written by getCount and read by setViewData, so it is only accurate after getCount has run
     * for the current data.
     */
    boolean isEmpty;
    /**
     * Holds the selected models in the order they were picked and is created lazily by addStock.
     * Models are matched by id, not by object.
     */
    LinkedList<StockSearchModel> selectIndex;

    /**
     * Browse mode: isChoose stays false and selectTotalNum stays 0, so taps open stock details.
     */
    public BuyerShopBabyAdapter(Context context, SearchPolicy policy) {
        super(context);
        this.policy = policy;
    }

    /**
     * Selection mode when isChoose is true, capped at selectTotaNum picks.
     */
    public BuyerShopBabyAdapter(Context context, SearchPolicy policy, boolean isChoose, int selectTotaNum) {
        super(context);
        this.policy = policy;
        this.isChoose = isChoose;
        this.selectTotalNum = selectTotaNum;
    }

    @Override
    protected int getCellRid() {
        return R.layout.cell_buyer_shop_baby;
    }

    @Override
    protected Holder getViewHolder(View cellView) {
        return VH.fromView(cellView);
    }

    @Override
    public int getCount() {
        if (ArrayUtils.isListEmpty(datas)) {
            isEmpty = true;
            return 1;
        } else {
            isEmpty = false;
            return (datas.size() + 1) / 2;
        }
    }

    @Override
    protected void setViewData(final int position, Holder holder, View cell) {
        final VH viewHolder = (VH) holder;
        if (isEmpty) {
            viewHolder.empty.setVisibility(View.VISIBLE);
            viewHolder.layout0.setVisibility(View.GONE);
            viewHolder.layout1.setVisibility(View.GONE);
        } else {
            viewHolder.empty.setVisibility(View.GONE);
            viewHolder.layout0.setVisibility(View.VISIBLE);
            viewHolder.layout1.setVisibility(View.VISIBLE);
            Map<String, Object> map = new HashMap<String, Object>();
            // Row p shows item 2p on the left and item 2p + 1 on the right, so row 2 shows items 4
            // and 5.
            final StockSearchModel item = getItem(position * 2);
            if (item != null) {
                viewHolder.image0.setAspectRatio(1, 1);
                viewHolder.image0.setImageUrl(item.getWholeImgFirst());
                viewHolder.name0.setText(item.name);
                viewHolder.price0.setText(String.format("￥%s", item.priceout));
                // Sorting by sales or by price shows the sold count. Any other order_by, including
                // null, shows the favourite count.
                if (TextUtils.equals(policy.order_by, "sold") || TextUtils.equals(policy.order_by, "price")) {
                    viewHolder.favour0.setText(String.format("销量 %s", item.sold_amount));
                } else {
                    viewHolder.favour0.setText(String.format("收藏 %s", item.liked));
                }
                // The model and its list index are stored on the cell so the listener can get them
                // back. The index uses a keyed tag so it does not replace the model tag.
                viewHolder.layout0.setTag(item);
                viewHolder.layout0.setTag(R.id.tag_first, position * 2);
                viewHolder.layout0.setOnClickListener(listener);
                // The corner mark is shown only when it has a path and both of its dimensions are
                // non-zero. Its size in dp is converted to pixels before the image loads.
                if (item.markImg != null && !TextUtils.isEmpty(item.markImg.imgPath) && item.markImg.width != 0 && item.markImg.height != 0) {
                    viewHolder.mark0.setVisibility(View.VISIBLE);
                    viewHolder.mark0.getLayoutParams().width = Utils.dip2px(item.markImg.width);
                    viewHolder.mark0.getLayoutParams().height = Utils.dip2px(item.markImg.height);
                    viewHolder.mark0.setImageUrl(item.markImg.getWholeImgPath());
                } else {
                    viewHolder.mark0.setVisibility(View.GONE);
                }
                if (isChoose) {
                    // A model whose id is already in selectIndex is marked selected here. Binding
                    // only sets the flag and never clears it, so only the listener can deselect.
                    if (contains(item)) {
                        item.selected = true;
                    }
                    viewHolder.selectLeft.setVisibility(View.VISIBLE);
                    if (item.selected) {
                        viewHolder.selectLeft.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_stock_s));
                    } else {
                        viewHolder.selectLeft.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_stock_u));
                    }
                } else {
                    viewHolder.selectLeft.setVisibility(View.INVISIBLE);
                }

                // If the row also has a right item, these entries are sent first and a new map
                // carries the right item.
                map.put("index",position*2+"");
                map.put("iids",item.id+"");
                map.put("tabId","1");

                // The right item exists only if 2p + 1 is within datas. With 5 items, row 2 checks
                // 5 < 5 and leaves the right cell empty.
                if (position * 2 + 1 < datas.size()) {
                    final StockSearchModel item1 = getItem(position * 2 + 1);
                    viewHolder.image1.setAspectRatio(1, 1);
                    viewHolder.image1.setImageUrl(item1.getWholeImgFirst());
                    viewHolder.name1.setText(item1.name);
                    viewHolder.price1.setText(String.format("￥%s", item1.priceout));
                    if (TextUtils.equals(policy.order_by, "sold") || TextUtils.equals(policy.order_by, "price")) {
                        viewHolder.favour1.setText(String.format("销量 %s", item1.sold_amount));
                    } else {
                        viewHolder.favour1.setText(String.format("收藏 %s", item1.liked));
                    }
                    viewHolder.layout1.setVisibility(View.VISIBLE);
                    viewHolder.layout1.setOnClickListener(listener);
                    viewHolder.layout1.setTag(item1);
                    viewHolder.layout1.setTag(R.id.tag_first, position * 2 + 1);
                    if (item1.markImg != null && !TextUtils.isEmpty(item1.markImg.imgPath) && item1.markImg.width != 0 && item1.markImg.height != 0) {
                        viewHolder.mark1.setVisibility(View.VISIBLE);
                        viewHolder.mark1.getLayoutParams().width = Utils.dip2px(item1.markImg.width);
                        viewHolder.mark1.getLayoutParams().height = Utils.dip2px(item1.markImg.height);
                        viewHolder.mark1.setImageUrl(item1.markImg.getWholeImgPath());
                    } else {
                        viewHolder.mark1.setVisibility(View.GONE);
                    }
                    if (isChoose) {
                        if (contains(item1)) {
                            item1.selected = true;
                        }
                        viewHolder.selectRight.setVisibility(View.VISIBLE);
                        if (item1.selected) {
                            viewHolder.selectRight.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_stock_s));
                        } else {
                            viewHolder.selectRight.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_stock_u));
                        }
                    } else {

                        viewHolder.selectRight.setVisibility(View.INVISIBLE);
                    }
                    MGVegetaGlass.instance().event("20000082", map);
                    map = new HashMap<String, Object>();
                    map.put("index",(position*2+1)+"");
                    map.put("iids",item1.id+"");
                    map.put("tabId","1");
                } else {
                    // INVISIBLE rather than GONE keeps the empty right half taking up its space in
                    // the row.
                    viewHolder.layout1.setVisibility(View.INVISIBLE);
                }
                /*商品展示曝光数据上报*/
                MGVegetaGlass.instance().event("20000082", map);
            }
        }
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both cells' listeners are this one instance. The tags set in setViewData tell it
            // which item was tapped.
            final StockSearchModel model = (StockSearchModel) v.getTag();
            if (model != null) {
                int index = (int) v.getTag(R.id.tag_first);
                if (isChoose) {
                    int sum = selectIndex == null ? 0 : selectIndex.size();
                    // Selecting is refused once the count reaches a positive limit, while
                    // deselecting is always allowed. With a limit of 3 and 3 stocks picked,
                    // tapping an unpicked cell only shows the toast, while tapping a picked one
                    // removes it.
                    if (!model.selected && sum == selectTotalNum && selectTotalNum > 0) {
                        ToastUtils.showToast(context, "最多可选择" + selectTotalNum + "个!");
                    } else {
                        model.selected = !model.selected;
                        if (model.selected) {
                            addStock(model);
                        } else {
                            deleteStock(model);
                        }
                        // Rebinds all rows so that both selection icons show the new flags.
                        notifyDataSetChanged();
                    }
                } else {
                    String id = model.id;
                    if (!TextUtils.isEmpty(id)) {
                        // Opens the stock detail with the fixed argument "4" and the policy's
                        // buyer. The tap is then recorded three ways: the buyer-stock mark and two
                        // event calls.
                        TS2Act.toStockDetail(v.getContext(), id, "4",policy.buyer_id);

                        //标记已浏览
                        markBuyerStock(policy.buyer_id, id);

                        HashMap<String,Object> map = new HashMap<String, Object>();
                        map.put("stock_id",id);
                        map.put("tab_id",policy.getTabId(policy.order_by));
                        MGVegetaGlass.instance().event( "10000082" ,map);

                        HashMap<String,Object> dataMap = new HashMap<String, Object>();
                        dataMap.put("stockid",id);
                        MGVegetaGlass.instance().event(
                                "10000154",dataMap
                        );
                    }
                }
            }
        }
    };

    /**
     * Appends the model, creating the list on first use. It then posts an Intent on the TSEvent
     * bus with action shareadd_stock_select_add and the model under "data". It does not check for
     * an entry with the same id; the listener calls it only when the model's flag was off.
     */
    final void addStock(StockSearchModel model) {
        if (selectIndex == null) {
            selectIndex = new LinkedList<>();
        }
        selectIndex.add(model);
        Intent intent = new Intent();
        intent.putExtra("data", model);
        intent.setAction("shareadd_stock_select_add");
        TSEvent.getBus().post(intent);
    }

    /**
     * Removes only the first entry whose id matches and posts shareadd_stock_select_remove for it.
     * If nothing matches, or the list was never created, no event is posted.
     */
    final void deleteStock(StockSearchModel model) {
        if (selectIndex != null) {
            for (int i = 0; i < selectIndex.size(); i++) {
                StockSearchModel selectedModel = selectIndex.get(i);
                if (model.id.equals(selectedModel.id)) {
                    selectIndex.remove(i);
                    Intent intent = new Intent();
                    intent.putExtra("data", model);
                    intent.setAction("shareadd_stock_select_remove");
                    TSEvent.getBus().post(intent);
                    break;
                }
            }
        }
    }

    /**
     * Scans the list by id, so a different object with the same id counts as selected. An example
     * is an entry from a list passed to setSelectIndex.
     */
    private boolean contains(StockSearchModel model) {

        if (selectIndex != null) {
            for (int i = 0; i < selectIndex.size(); i++) {
                StockSearchModel selectedModel = selectIndex.get(i);
                if (model.id.equals(selectedModel.id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the adapter's own list, or null before any pick or setSelectIndex call. Changes made
     * through the returned list affect the adapter.
     */
    public LinkedList<StockSearchModel> getSelectIndex() {
        return selectIndex;
    }

    /**
     * Keeps a reference to the caller's list, so later picks and removals in this adapter change
     * that same list.
     */
    public void setSelectIndex(LinkedList<StockSearchModel> selectIndex) {
        this.selectIndex = selectIndex;
    }

    /**
     * Records the tapped stock, and the buyer it was reached through, as a user-data event with
     * the given id and label.
     */
    public void markBuyerStock(String buyerid, String stockid) {
        Map<String, String> map = new HashMap<>();
        map.put("buyerid", buyerid);
        map.put("stockid", stockid);
        CollectUserData.onEvent(TSAppUtil.application, "10051", "商品点击", map);
    }

    /**
     * Holds the views for both halves of one row. fromView looks up each view of an inflated cell
     * by its id.
     */
    static class VH implements Holder {
        public final WebImageView image0, image1, mark0, mark1;
        public final TextView name0;
        public final TextView name1;
        public final TextView price0;
        public final TextView price1;
        public final TextView favour0;
        public final TextView favour1;
        public final RelativeLayout layout0;
        public final RelativeLayout layout1;
        public final ImageView empty;
        public ImageView selectLeft;
        public ImageView selectRight;

        public VH(WebImageView image0, TextView name0, TextView price0, TextView favour0, WebImageView image1, TextView name1, TextView price1, TextView favour1, RelativeLayout layout0, RelativeLayout layout1, ImageView empty, ImageView selectLeft, ImageView selectRight, WebImageView mark0, WebImageView mark1) {
            this.image0 = image0;
            this.name0 = name0;
            this.price0 = price0;
            this.favour0 = favour0;
            this.image1 = image1;
            this.name1 = name1;
            this.price1 = price1;
            this.favour1 = favour1;
            this.layout0 = layout0;
            this.layout1 = layout1;
            this.empty = empty;
            this.selectLeft = selectLeft;
            this.selectRight = selectRight;
            this.mark0 = mark0;
            this.mark1 = mark1;
        }

        public static VH fromView(View view) {
            WebImageView image0 = (WebImageView) view.findViewById(R.id.img_category0);
            TextView name0 = (TextView) view.findViewById(R.id.tv_name0);
            TextView price0 = (TextView) view.findViewById(R.id.tv_price_0);
            TextView favour0 = (TextView) view.findViewById(R.id.tv_favour_0);
            WebImageView image1 = (WebImageView) view.findViewById(R.id.img_category1);
            TextView name1 = (TextView) view.findViewById(R.id.tv_name1);
            TextView price1 = (TextView) view.findViewById(R.id.tv_price_1);
            TextView favour1 = (TextView) view.findViewById(R.id.tv_favour_1);
            RelativeLayout layout0 = (RelativeLayout) view.findViewById(R.id.lay0);
            RelativeLayout layout1 = (RelativeLayout) view.findViewById(R.id.lay1);
            ImageView empty = (ImageView) view.findViewById(R.id.im_empty);
            ImageView selectRight = (ImageView) view.findViewById(R.id.iv_select_status_right);
            ImageView selectLeft = (ImageView) view.findViewById(R.id.iv_select_status_left);
            WebImageView mark0 = (WebImageView) view.findViewById(R.id.img_mark0);
            WebImageView mark1 = (WebImageView) view.findViewById(R.id.img_mark1);
            return new VH(image0, name0, price0, favour0,
                    image1, name1, price1, favour1,
                    layout0, layout1, empty, selectLeft, selectRight, mark0, mark1);
        }
    }
}
