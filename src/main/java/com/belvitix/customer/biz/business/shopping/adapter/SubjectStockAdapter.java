/*
 * Shows up to ten products as fixed-width tiles in a RecyclerView, and turns the tenth into a
 * "more" tile when the list is full. setStockList fills the shared stocks list and moreUri, and
 * getItemViewType picks tile type 0 or 1. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder sizes each tile and tags its view so that one itemClickListener can tell a
 * product tap from a "more" tap. setStockList calls no notify method, so the caller has to refresh
 * the list after it.
 */
package com.belvitix.customer.biz.business.shopping.adapter;

import com.belvitix.customer.R;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.belvitix.customer.TSApp;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.ixronex.view.Fonts.FontTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SubjectStockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Holds at most ten items; getItemViewType relies on that cap to detect a full list.
     */
    private ArrayList<StockModel> stocks = new ArrayList<>();

    private int itemWidth;

    /**
     * Target opened by the "more" tile; it changes only when setStockList gets a non-null list.
     */
    String moreUri ;

    public void setStockList(ArrayList<StockModel> stockList,String itemUri) {
        // A null list leaves both stocks and moreUri as they were.
        if (stockList != null) {
            stocks.clear();
            moreUri = itemUri ;
            // Keeps only the first ten items, e.g. a list of 14 keeps indices 0 to 9.
            int len = stockList.size() > 10 ? 10 : stockList.size();
            for (int i = 0; i < len; i++) {
                stocks.add(stockList.get(i));
            }

        }
    }

    public SubjectStockAdapter() {

        // Splits the screen width minus a 40dp margin into three equal tiles, and integer division
        // drops any remainder; e.g. a 1080px screen with the margin at 120px gives (1080 - 120) /
        // 3 = 320px.
        itemWidth = (Utils.getScreenWith(TSApp.sApp) - Utils.dip2px(TSApp.sApp, 40)) / 3;

    }

    // 列表满 10 条时，最后一项显示为“更多”
    @Override
    public int getItemViewType(int position) {
        // With exactly ten items, position 9 becomes type 1 (the "more" tile), so the tenth
        // product is not shown; with nine or fewer items, every position is a product tile.
        if (stocks.size() == 10) {
            if (position == 9) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        // Type 0 gets the product layout, and any other type gets the "more" layout.
        if (viewType == 0) {

            View itemview = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_item_home_recommend_stock, parent, false);
            holder = new ViewHolder(itemview);
        } else {

            View itemview = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_item_home_recommend_stock_more, parent, false);
            holder = new MoreViewHolder(itemview);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = ((ViewHolder) holder);
            StockModel stck = stocks.get(position);
            // For a null entry the recycled holder keeps its previous content and tags.
            if (stck != null) {
                // 更新布局
                viewHolder.mRootLl.getLayoutParams().width = itemWidth;
                // The image is made square at the tile width, and setAspectRatio(1, 1) keeps the
                // ratio the same.
                viewHolder.imgStock.getLayoutParams().width = itemWidth;
                viewHolder.imgStock.getLayoutParams().height = itemWidth;
                viewHolder.imgStock.setAspectRatio(1, 1);

                viewHolder.imgStock.setImageUrl(stck.getWholeImgFirst());
                viewHolder.mBrandTv.setText(stck.getBrandName());
                viewHolder.mNameTv.setText(stck.name);
                viewHolder.tvStockPrice.setText("￥"+stck.priceout);

                // Hides the discount label when discountName is null or empty, so a recycled
                // holder does not show a previous item's label.
                if(!TextUtils.isEmpty(stck.discountName)){
                    viewHolder.mDiscountTv.setVisibility(View.VISIBLE);
                    viewHolder.mDiscountTv.setText(stck.discountName);
                }else{
                    viewHolder.mDiscountTv.setVisibility(View.GONE);
                }

                // 设置点击事件
                viewHolder.itemView.setOnClickListener(itemClickListener);
                // The plain tag picks the branch in itemClickListener, and the keyed tags carry
                // the product id and list position for that branch to read.
                viewHolder.itemView.setTag("stock");
                viewHolder.itemView.setTag(R.id.rcv_tag_one, stck.id);
                viewHolder.itemView.setTag(R.id.rcv_tag_two, position);
            }
        } else {
            MoreViewHolder viewHolder = ((MoreViewHolder) holder);
            // 更新布局
            viewHolder.mRootLl.getLayoutParams().width = itemWidth;
            // The "more" tile is square at the tile width.
            viewHolder.mRootLl.getLayoutParams().height = itemWidth;

            // 设置点击事件
            viewHolder.itemView.setOnClickListener(itemClickListener);
            // Only the plain tag is set; the listener reads moreUri at click time, so it follows
            // the latest setStockList call.
            viewHolder.itemView.setTag("more");
        }
    }

    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The plain tag set in onBindViewHolder picks the action; a string other than these
            // two does nothing.
            switch (((String) v.getTag())) {
                case "stock":
                    // 跳转商品详情
                    String stockId = (String) v.getTag(R.id.rcv_tag_one);
                    // Opens the product detail for the id stored under rcv_tag_one and passes
                    // empty strings for the two remaining arguments.
                    TS2Act.toStockDetail(v.getContext(), stockId, "", "");
                    //埋点部分
                    Map<String, Object> stockClick = new HashMap<>();
                    stockClick.put("stock_id", stockId);
                    // The tracking event records the product id and the tile's position, taken
                    // from rcv_tag_two.
                    stockClick.put("index", v.getTag(R.id.rcv_tag_two));
                    MGVegetaGlass.instance().event("10000011", stockClick);
                    break;
                case "more":
                    // 跳转更多页面
                    TS2Act.toUri(v.getContext(), moreUri);
                    break;

            }
        }
    };

    @Override
    public int getItemCount() {
        // When the list is full, the "more" tile counts as one of the ten positions.
        return stocks != null ? stocks.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.imgStock)
        WebImageView imgStock;
        @Bind(R.id.tvStockPrice)
        FontTextView tvStockPrice;
        @Bind(R.id.rlRootRoot)
        LinearLayout mRootLl;

        @Bind(R.id.tvStockName)
        TextView mBrandTv;

        @Bind(R.id.tvDetailContent)
        TextView mNameTv;

        @Bind(R.id.tvDiscountName)
        TextView mDiscountTv;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Holder for the "more" tile, bound the same way; its mRootLl annotation uses a literal
     * numeric id instead of an R.id constant.
     */
    static class MoreViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvMore)
        FontTextView tvMore;
        @Bind(2131625061)
        LinearLayout mRootLl;

        MoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
