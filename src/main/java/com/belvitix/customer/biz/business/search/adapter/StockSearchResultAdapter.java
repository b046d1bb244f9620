/*
 * Binds a flat list of StockSearchModel items into a two-column list, where row p shows the items
 * at indexes 2p and 2p+1, and reports display and click analytics for them. The constructor picks
 * a page type from the class of the hosting Context, and that type later decides which collection
 * ids and extra keys each click sends. getCount sets the shared empty flag that setViewData reads,
 * so a null or empty list yields one row that shows only the empty image. Each bind fills both
 * halves, wires click listeners that open the stock detail page and log the current filter policy,
 * and sends one display event per shown item. setTrack can be called at any time, because the
 * listeners read trackId and transId only when clicked.
 */
package com.belvitix.customer.biz.business.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.search.act.BrandStockListAct;
import com.belvitix.customer.biz.business.search.act.CategoryTwoAct;
import com.belvitix.customer.biz.business.search.act.StockSearchResultAct;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.StockSearchModel;
import com.jalvatro.bizcommon.commonapi.search.model.SearchPolicy;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.HashMap;

/**
 * Each adapter row is one inflated search_result_cell holding two products, while datas keeps one
 * product per entry, so row and data indexes differ by a factor of two.
 */
public class StockSearchResultAdapter extends AbsBaseAdapterHolder<StockSearchModel> {

    /**
     * Page types are set once in the constructor and read only by the click handlers, to choose
     * the collection id and the extra keys logged.
     */
    static final int TYPE_SEARCH_RESULT = 0;
    static final int TYPE_CATEGORY = 1;
    static final int TYPE_STOCK_TAG = 2;
    static final int TYPE_BRAND = 3;

    /**
     * The country string of each item replaces %s to build its flag image URL.
     */
    static final String FLAG_URL_FORMAT = "http://img.shop.example" + "/flag/%s.png";

    /**
     * Written by getCount and read by setViewData, so binding relies on getCount having run for
     * the current data.
     */
    boolean empty;
    /**
     * Compared with "hotword" on click to choose the source argument passed to the detail page.
     */
    String source;
    /**
     * Passed to the detail page on every click, but logged as the search key only on search result
     * pages.
     */
    String keyword;
    /**
     * Both ids are read by the click listeners at click time, so values given later through
     * setTrack also apply to listeners already set.
     */
    String trackId;
    String transId;
    /**
     * Current filter and sort state; its fields are read at click time for logging and by
     * getSortType.
     */
    SearchPolicy policy;

    /**
     * Stays TYPE_SEARCH_RESULT when the Context is none of the three activity classes tested
     * below.
     */
    int pageType = TYPE_SEARCH_RESULT;

    public StockSearchResultAdapter(Context context, String source, String keyword, SearchPolicy policy) {
        super(context);
        this.source = source;
        this.keyword = keyword;
        this.policy = policy;
        if (context instanceof StockSearchResultAct) {
            pageType = TYPE_SEARCH_RESULT;
        } else if (context instanceof CategoryTwoAct) {
            // TextUtils.equals is null-safe, so a CategoryTwoAct whose type is null or anything
            // other than exactly "stockTag" falls back to TYPE_CATEGORY.
            if (TextUtils.equals(((CategoryTwoAct) context).type, "stockTag")) {
                pageType = TYPE_STOCK_TAG;
            } else {
                pageType = TYPE_CATEGORY;
            }
        } else if (context instanceof BrandStockListAct) {
            pageType = TYPE_BRAND;
        }
    }

    /**
     * Only stores the ids and rebinds nothing; the listeners pick the new values up on their next
     * click.
     */
    public void setTrack(String trackId, String transId) {
        this.trackId = trackId;
        this.transId = transId;
    }

    @Override
    protected int getCellRid() {
        return R.layout.search_result_cell;
    }

    @Override
    protected Holder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void setViewData(final int position, Holder holder, View convertView) {
        ViewHolder h = (ViewHolder) holder;

        // Rows are recycled, so both branches set all three visibilities, letting a row drawn in
        // the empty state later show products, or the reverse; the empty branch sets no listeners
        // and sends no events.
        if (empty) {
            h.emptyImage.setVisibility(View.VISIBLE);
            h.leftItem.setVisibility(View.GONE);
            h.rightItem.setVisibility(View.GONE);
            return;
        } else {
            h.emptyImage.setVisibility(View.GONE);
            h.leftItem.setVisibility(View.VISIBLE);
            h.rightItem.setVisibility(View.VISIBLE);
        }

        HashMap<String, Object> vegatedata = new HashMap<>();
        // Row p reads the items at 2p and 2p+1, so row 2 shows items 4 and 5.
        final StockSearchModel model = datas.get(position * 2);
        if (model != null) {
            h.leftImage.setAspectRatio(1, 1);
            h.leftImage.setDefaultResId(R.drawable.default_img_empty);
            h.leftImage.setImageUrl(model.getWholeImgFirst());
            Utils.addAuthShopFlag(h.leftName, model.name, model.isAuthShopFlag());
            h.leftPrice.setText("¥" + Utils.parseFloat(model.priceout));
            h.leftCountry.setText(model.country);
            h.leftFlag.setImageUrl(String.format(FLAG_URL_FORMAT, model.country));
            // A new listener is set on every bind, replacing the one left by a recycled row, and
            // it captures this bind's model and position.
            h.leftItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a source of exactly "hotword" passes "20"; any other source, null
                    // included, passes "7".
                    if (TextUtils.equals("hotword", source)) {
                        TS2Act.toStockDetail(getContext(), model.id, "20", keyword, trackId, transId);
                    } else {
                        TS2Act.toStockDetail(getContext(), model.id, "7", keyword, trackId, transId);
                    }

                    // 商品点击
                    HashMap<String, String> coldata = new HashMap<>();
                    coldata.put("stockid", model.id);
                    // The logged position is the flat data index, so the left item of row 3
                    // reports 6.
                    coldata.put("position", String.valueOf(position * 2));

                    // 商品排序
                    coldata.put("searchRankResult", policy.order_by);
                    // 商品品牌
                    coldata.put("searchBrandResult", policy.brand_ids);
                    // 商品价格
                    coldata.put("searchFilterPrice", policy.price_ranges);
                    // 商品标签
                    coldata.put("searchFilterTag", policy.tag_ids);
                    // 商品优惠
                    coldata.put("searchFilterPrefer", policy.discount_ids);
                    // 商品国家
                    coldata.put("searchFilterCountry", policy.country_ids);

                    // The filter keys above go with every page type; each branch adds its own keys
                    // and uses its own collection id, and only search result and category pages
                    // also send a second event through MGVegetaGlass.
                    if (pageType == TYPE_SEARCH_RESULT) {
                        // 搜索关键词
                        coldata.put("searchkey", keyword);
                        //搜索的反馈event id
                        coldata.put("se_trans_id", transId);
                        CollectUserData.collect(getContext(), "10017", "商品搜索结果", coldata);

                        HashMap<String, Object> vegadata = new HashMap<>();
                        // 商品id
                        vegadata.put("stock_id", model.id);
                        //搜索的反馈event id
                        vegadata.put("se_trans_id", transId);
                        // getSortType reads the policy at click time, so a sort changed after this
                        // row was bound is what gets reported.
                        vegadata.put("sort_id", getSortType());
                        vegadata.put("buyerid", model.buyer_id);
                        MGVegetaGlass.instance().event("10000140", vegadata);
                    } else if (pageType == TYPE_CATEGORY) {
                        // 父分类ID
                        coldata.put("pcatid", policy.filter_cat_p);
                        // 子分类ID
                        coldata.put("subcatid", policy.filter_cat);
                        // Category pages log the parent and child category filters in place of the
                        // search key.
                        CollectUserData.collect(getContext(), "10014", "二级类目商品页非HOT商品点击", coldata);

                        HashMap<String, Object> vegadata = new HashMap<>();
                        // 商品id
                        vegadata.put("stock_id", model.id);
                        //搜索的反馈event id
                        vegadata.put("se_trans_id", transId);
                        vegadata.put("sort_id", getSortType());
                        MGVegetaGlass.instance().event("10000158", vegadata);
                    } else if (pageType == TYPE_STOCK_TAG) {
                        // 商品标签ID
                        coldata.put("stockTagId", policy.filter_tag);
                        CollectUserData.collect(getContext(), "530025", "商品搜索结果", coldata);
                    } else if (pageType == TYPE_BRAND) {
                        // Brand pages log the page's single brand_id next to the brand_ids filter
                        // already added above.
                        coldata.put("brandid", policy.brand_id);
                        CollectUserData.collect(getContext(), "10019", "品牌搜索结果", coldata);
                    }
                }
            });
            // A mark needs a non-empty path and both sizes non-zero; otherwise the else branch
            // runs and the full-cut label may appear in its place.
            if (model.markImg != null && !TextUtils.isEmpty(model.markImg.imgPath)
                    && model.markImg.width != 0 && model.markImg.height != 0) {
                h.leftMark.setVisibility(View.VISIBLE);
                // The layout params are changed in place to the mark's size through Utils.dip2px,
                // and each mark bind sets both sizes again so a recycled row never keeps an
                // earlier item's size.
                h.leftMark.getLayoutParams().width = Utils.dip2px(model.markImg.width);
                h.leftMark.getLayoutParams().height = Utils.dip2px(model.markImg.height);
                h.leftMark.setImageUrl(model.markImg.getWholeImgPath());
                // Hidden here because the mark takes its place.
                h.leftFullCut.setVisibility(View.GONE);
            } else {
                h.leftMark.setVisibility(View.GONE);
                // The full-cut label can be shown only when no mark image is shown.
                if (model.isFullCutFlag()) {
                    h.leftFullCut.setVisibility(View.VISIBLE);
                } else {
                    h.leftFullCut.setVisibility(View.GONE);
                }
            }

            // 商品展示
            vegatedata.put("index", ""+ (position * 2));
            // Display data for the left item; it goes out either when a right item is found or
            // through the event at the end of this method.
            vegatedata.put("iids", ""+ (model.id));
            // With an odd item count the last row has no right item: 5 items give rows 0 to 2, and
            // row 2 would need index 5, which is out of range.
            if (position * 2 + 1 < datas.size()) {
                final StockSearchModel model1 = datas.get(position * 2 + 1);

                if (model1 != null) {
                    // 商品展示: the left item's entries are sent first and a new map carries the right item.
                    MGVegetaGlass.instance().event("20000088", vegatedata);
                    // A new map is made rather than clearing the old one, so the map already
                    // handed to the event above is not changed afterwards.
                    vegatedata = new HashMap<>();
                    vegatedata.put("index", ""+ (position * 2 + 1));
                    vegatedata.put("iids", ""+ (model1.id));
                }

                h.rightImage.setAspectRatio(1, 1);
                h.rightImage.setDefaultResId(R.drawable.default_img_empty);
                h.rightImage.setImageUrl(model1.getWholeImgFirst());
                Utils.addAuthShopFlag(h.rightName, model1.name, model1.isAuthShopFlag());
                h.rightCountry.setText(model1.country);
                h.rightPrice.setText("¥" + Utils.parseFloat(model1.priceout));
                h.rightFlag.setImageUrl(String.format(FLAG_URL_FORMAT, model1.country));
                // Mirrors the left listener, using model1 and the odd index 2p+1.
                h.rightItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.equals("hotword", source)) {
                            TS2Act.toStockDetail(getContext(), model1.id, "20", keyword, trackId, transId);
                        } else {
                            TS2Act.toStockDetail(getContext(), model1.id, "7", keyword, trackId, transId);
                        }

                        // 商品点击
                        HashMap<String, String> coldata = new HashMap<>();
                        coldata.put("stockid", model1.id);
                        coldata.put("position", String.valueOf(position * 2 + 1));

                        // 商品排序
                        coldata.put("searchRankResult", policy.order_by);
                        // 商品品牌
                        coldata.put("searchBrandResult", policy.brand_ids);
                        // 商品价格
                        coldata.put("searchFilterPrice", policy.price_ranges);
                        // 商品标签
                        coldata.put("searchFilterTag", policy.tag_ids);
                        // 商品优惠
                        coldata.put("searchFilterPrefer", policy.discount_ids);
                        // 商品国家
                        coldata.put("searchFilterCountry", policy.country_ids);

                        if (pageType == TYPE_SEARCH_RESULT) {
                            // 搜索关键词
                            coldata.put("searchkey", keyword);
                            // 搜索的反馈event id
                            coldata.put("se_trans_id", transId);
                            CollectUserData.collect(getContext(), "10017", "商品搜索结果", coldata);

                            HashMap<String, Object> vegadata = new HashMap<>();
                            // 商品id
                            vegadata.put("stock_id", model1.id);
                            // 搜索的反馈event id
                            vegadata.put("se_trans_id", transId);
                            vegadata.put("buyerid", model1.buyer_id);
                            vegadata.put("sort_id", getSortType());
                            MGVegetaGlass.instance().event("10000140", vegadata);
                        } else if (pageType == TYPE_CATEGORY) {
                            // 父分类ID
                            coldata.put("pcatid", policy.filter_cat_p);
                            // 子分类ID
                            coldata.put("subcatid", policy.filter_cat);
                            CollectUserData.collect(getContext(), "10014", "二级类目商品页非HOT商品点击", coldata);

                            HashMap<String, Object> vegadata = new HashMap<>();
                            // 商品id
                            vegadata.put("stock_id", model1.id);
                            // 搜索的反馈event id
                            vegadata.put("se_trans_id", transId);
                            vegadata.put("sort_id", getSortType());
                            MGVegetaGlass.instance().event("10000158", vegadata);
                        } else if (pageType == TYPE_STOCK_TAG) {
                            // 商品标签ID
                            coldata.put("stockTagId", policy.filter_tag);
                            CollectUserData.collect(getContext(), "530025", "商品搜索结果", coldata);
                        } else if (pageType == TYPE_BRAND) {
                            coldata.put("brandid", policy.brand_id);
                            CollectUserData.collect(getContext(), "10019", "品牌搜索结果", coldata);
                        }
                    }
                });
                // Set again because the else branch below makes it INVISIBLE, and a recycled row
                // may still be in that state.
                h.rightItem.setVisibility(View.VISIBLE);
                if (model1.markImg != null && !TextUtils.isEmpty(model1.markImg.imgPath)
                        && model1.markImg.width != 0 && model1.markImg.height != 0) {
                    h.rightMark.setVisibility(View.VISIBLE);
                    h.rightMark.getLayoutParams().width = Utils.dip2px(model1.markImg.width);
                    h.rightMark.getLayoutParams().height = Utils.dip2px(model1.markImg.height);
                    h.rightMark.setImageUrl(model1.markImg.getWholeImgPath());
                    h.rightFullCut.setVisibility(View.GONE);
                } else {
                    h.rightMark.setVisibility(View.GONE);
                    if (model1.isFullCutFlag()) {
                        h.rightFullCut.setVisibility(View.VISIBLE);
                    } else {
                        h.rightFullCut.setVisibility(View.GONE);
                    }
                }
            } else {
                // INVISIBLE hides the right half while keeping its space in the layout.
                h.rightItem.setVisibility(View.INVISIBLE);
            }

            // One display event per item is sent each time a row is bound, including when a recycled row is
            // bound again.
            MGVegetaGlass.instance().event("20000088", vegatedata);
        }
    }

    /**
     * Each row holds two items, so the count rounds up: 5 items give (5 + 1) / 2 = 3 rows and 4
     * give 2. It also sets empty, and with no data it returns 1 so the single empty row can still
     * be drawn.
     */
    @Override
    public int getCount() {
        if (datas == null || datas.size() == 0) {
            empty = true;
            return 1;
        } else {
            empty = false;
            return (datas.size() + 1) / 2;
        }
    }

    /**
     *  1 -- price_up
     *  2 -- price_down
     *  3 -- sold
     *  4 -- time
     *  0 -- default
     */
    final int getSortType() {
        // A "price" order maps by sort_type, asc to 1 and desc to 2; a "price" order with any
        // other sort_type passes none of the tests and gives 0, as do null and unknown orders,
        // while "sold" gives 3 and "time" gives 4 whatever sort_type is.
        return TextUtils.equals(policy.order_by, "price") && TextUtils.equals(policy.sort_type, "asc") ? 1 :
                TextUtils.equals(policy.order_by, "price") && TextUtils.equals(policy.sort_type, "desc") ? 2 :
                        TextUtils.equals(policy.order_by, "sold") ? 3 :
                                TextUtils.equals(policy.order_by, "time") ? 4 :
                                        0;
    }

    /**
     * Holds the cell's subviews, looked up once when the cell is inflated, so later binds of a
     * recycled cell skip repeated findViewById calls.
     */
    static class ViewHolder implements Holder {

        public View itemView;

        public View leftItem;
        public View rightItem;

        public WebImageView leftImage;
        public View leftBottom;
        public TextView leftName;
        public TextView leftPrice;
        public TextView leftCountry;
        public WebImageView leftFlag;
        public TextView leftExtraText;
        public TextView leftFullCut;
        public WebImageView leftMark;

        public WebImageView rightImage;
        public View rightBottom;
        public TextView rightName;
        public TextView rightPrice;
        public TextView rightCountry;
        public WebImageView rightFlag;
        public TextView rightExtraText;
        public TextView rightFullCut;
        public WebImageView rightMark;


        public ImageView emptyImage;

        ViewHolder(View view) {
            this.itemView = view;
            bindViews();
        }

        /**
         * Both halves use matching left_ and right_ ids; each cast assumes the layout declares
         * that view with that type, and a mismatch throws ClassCastException when the holder is
         * built.
         */
        void bindViews() {

            leftItem = itemView.findViewById(R.id.left_item);
            rightItem = itemView.findViewById(R.id.right_item);

            leftBottom = itemView.findViewById(R.id.left_bottom);
            rightBottom = itemView.findViewById(R.id.right_bottom);

            leftImage = (WebImageView) itemView.findViewById(R.id.left_image);
            rightImage = (WebImageView) itemView.findViewById(R.id.right_image);

            leftName = (TextView) itemView.findViewById(R.id.left_name);
            rightName = (TextView) itemView.findViewById(R.id.right_name);

            leftPrice = (TextView) itemView.findViewById(R.id.left_price);
            rightPrice = (TextView) itemView.findViewById(R.id.right_price);

            leftCountry = (TextView) itemView.findViewById(R.id.left_country);
            rightCountry = (TextView) itemView.findViewById(R.id.right_country);
            leftFullCut = (TextView) itemView.findViewById(R.id.left_full_cut);
            rightFullCut = (TextView) itemView.findViewById(R.id.right_full_cut);

            leftExtraText = (TextView) itemView.findViewById(R.id.left_extra_text);
            rightExtraText = (TextView) itemView.findViewById(R.id.right_extra_text);

            leftFlag = (WebImageView) itemView.findViewById(R.id.left_flag);
            rightFlag = (WebImageView) itemView.findViewById(R.id.right_flag);

            leftMark = (WebImageView) itemView.findViewById(R.id.left_big_sale);
            rightMark = (WebImageView) itemView.findViewById(R.id.right_big_sale);

            // Shown by setViewData only in the empty state.
            emptyImage = (ImageView) itemView.findViewById(R.id.empty);
        }
    }
}
