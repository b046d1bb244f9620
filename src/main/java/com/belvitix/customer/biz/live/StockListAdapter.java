/*
 * Feeds a two-column product grid: each list row shows up to two StockModel items, taken from
 * datas at indexes 2·row and 2·row+1, or one placeholder row with an empty-state image when there
 * is no data. getCount must run before setViewData for a bind, because it sets the isEmpty flag
 * that setViewData reads to choose between the placeholder and the product cells. Binding stores
 * each shown StockModel as the tag of its image and half-row layout, and onClick reads that tag
 * back to log analytics events and open the product detail screen. The StockListAdapterType given
 * at construction or through setType decides the empty-state image, whether the favorite or
 * country badges appear, and which tracking events and navigation arguments a tap uses.
 */
package com.belvitix.customer.biz.live;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.belvitix.customer.api.model.StockModel;
import com.belvitix.customer.biz.buyer.BuyerStockSearchResultAct;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TipViewPage;
import com.belvitix.lib.image.WebImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements OnClickListener itself, so one adapter instance handles taps on all four clickable
 * views of every row and tells them apart by view id.
 */
public class StockListAdapter extends AbsBaseAdapterHolder<StockModel> implements View.OnClickListener {
    /**
     * Set by getCount on each call it makes past the isInit check: true when datas is null or
     * empty, false otherwise. setViewData reads it, so it reflects the last count computed.
     */
    boolean isEmpty;
    Boolean isInit = false;// 标示数据初始化状态
    /**
     * Defaults to Category; the constructors overwrite it and setType can change it later, which
     * takes effect on the next bind or tap.
     */
    StockListAdapterType type = StockListAdapterType.Category;
    /**
     * Holds the constructor's desc argument. Most tap branches pass it as the extra string to
     * TS2Act.toStockDetail, and the Category, CategorySub, Wall, Brand and BrandHot branches apply
     * only when it is non-empty.
     */
    String mId;
    /**
     * SearchResult and SearchResultHot taps need this non-empty and pass it onward; Brand,
     * BrandHot and the buyer-stock branches also send or log it.
     */
    String keyword;
    String talkingDataDesc;
    /**
     * Same map object as map2, so entries that map2.put adds in the Category and CategorySub
     * branches are also present here for later TCAgent events.
     */
    Map<String, String> talkingDataMap;
    Context context;
    /**
     * Refers to the same map as talkingDataMap; tap handling reads its title and category entries
     * and writes click details into it before CollectUserData tracking.
     */
    Map<String, String> map2;
    int position;

    public void setType(StockListAdapterType type) {
        this.type = type;
    }

    /**
     * Delegates with an empty talkingDataDesc and no analytics map; the Category and CategorySub
     * tap branches write into that map, so callers of those types use the six-argument form.
     */
    public StockListAdapter(Context context, StockListAdapterType type, String desc, String keyword) {
        this(context, type, desc, keyword, "", null);
    }

    /**
     * While true, getCount reports zero rows, so neither the empty placeholder nor any product row
     * appears until it is set back to false.
     */
    public void setInitStatus(Boolean isInit) {
        this.isInit = isInit;
    }

    /**
     * Stores desc as mId, and stores talkingDataMap in two fields, map2 and talkingDataMap, that
     * point to the same object.
     */
    public StockListAdapter(Context context, StockListAdapterType type, String desc, String keyword, String talkingDataDesc, Map<String, String> talkingDataMap) {
        super(context);
        this.mId = desc;
        this.type = type;
        this.keyword = keyword;
        this.talkingDataDesc = talkingDataDesc;
        this.talkingDataMap = talkingDataMap;
        this.context = context;
        this.map2 = talkingDataMap;
    }

    @Override
    protected int getCellRid() {
        // Each list row inflates this layout, which holds both product halves and the empty-state
        // tip view.
        return R.layout.itemview_lists_stock;
    }

    @Override
    protected Holder getViewHolder(View convertView) {
        // Looks up every child view of a row once, so setViewData can rebind recycled rows without
        // repeated findViewById calls. Fields ending in 0 belong to the left product and fields
        // ending in 1 to the right.
        ViewHolder holder = new ViewHolder();
        holder.mLayoutContent = (ViewGroup) convertView.findViewById(R.id.layout_content);
        holder.mTipView = (TipViewPage) convertView.findViewById(R.id.tip_view);

        holder.lay0 = (RelativeLayout) convertView.findViewById(R.id.rlay_left);
        holder.lay1 = (RelativeLayout) convertView.findViewById(R.id.rlay_right);

        holder.img0 = (WebImageView) convertView.findViewById(R.id.img_left);
        holder.img1 = (WebImageView) convertView.findViewById(R.id.img_right);

        holder.txtName0 = (TextView) convertView.findViewById(R.id.txt_name_left);
        holder.txtName1 = (TextView) convertView.findViewById(R.id.txt_name_right);

        holder.txtActivity0 = (TextView) convertView.findViewById(R.id.txt_activity_left);
        holder.txtActivity1 = (TextView) convertView.findViewById(R.id.txt_activity_right);

        holder.txtPrice0 = (TextView) convertView.findViewById(R.id.txt_price_left);
        holder.txtPrice1 = (TextView) convertView.findViewById(R.id.txt_price_right);

        holder.imgFavored0 = (ImageView) convertView.findViewById(R.id.img_favored_left);
        holder.imgFavored1 = (ImageView) convertView.findViewById(R.id.img_favored_right);
        holder.icon_recommend0 = (ImageView) convertView.findViewById(R.id.img_icon_recommend_left);
        holder.icon_recommend1 = (ImageView) convertView.findViewById(R.id.img_icon_recommend_right);

        holder.txtFavorNum0 = (TextView) convertView.findViewById(R.id.txt_favor_num_left);
        holder.txtFavorNum1 = (TextView) convertView.findViewById(R.id.txt_favor_num_right);

        return holder;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position makes rows non-selectable as list items; taps reach a
        // product only through the listeners that setViewData attaches to each half.
        return false;
    }

    @Override
    protected void setViewData(int position, Holder h, View convertView) {
        ViewHolder holder = (ViewHolder) h;
        this.position = position;

        // isEmpty comes from the latest getCount; in that case the single row is the placeholder,
        // and position is not used to index datas.
        if (isEmpty) {
            holder.mTipView.setVisibility(View.VISIBLE);
            // Default empty image. Category keeps it, and the branches below replace it for the
            // other types.
            holder.mTipView.setEmptyImg(R.drawable.ic_store_noswipe);
            // Search, brand, and buyer-stock search or category lists share the search empty image
            // with no description; every other type picks an image by type below.
            if (type != StockListAdapterType.SearchResult && type != StockListAdapterType.SearchResultHot
                    && type != StockListAdapterType.BrandHot && type != StockListAdapterType.Brand
                    && type != StockListAdapterType.BuyerStockSearchNew && type != StockListAdapterType.BuyerStockCategorySale &&
                    type != StockListAdapterType.BuyerStockSearchSale && type != StockListAdapterType.BuyerStockCategoryNew) {
                // Only Category shows a text description, and it keeps the default image set
                // above.
                if (type == StockListAdapterType.Category) {
                    holder.mTipView.setEmptyDesc("该类别还没有内容哦...");
                } else if (type == StockListAdapterType.Myfavor) {
                    holder.mTipView.setEmptyImg(R.drawable.ic_store_nofavor);
                    holder.mTipView.setEmptyDescVisable(false);
                } else if (type == StockListAdapterType.BuyerHomeHot || type == StockListAdapterType.BuyerHomeNew) {
                    holder.mTipView.setEmptyDescVisable(false);
                    holder.mTipView.setEmptyImg(R.drawable.ic_store_nonew);
                } else {
                    holder.mTipView.setEmptyImg(R.drawable.ic_store_noswipe);
                    holder.mTipView.setEmptyDescVisable(false);
                }
            } else {
                holder.mTipView.setEmptyImg(R.drawable.ic_search_nonew);
                holder.mTipView.setEmptyDescVisable(false);
            }
            // Hides the product cells so only the tip view fills the row.
            holder.mLayoutContent.setVisibility(View.GONE);
        } else {
            // Row r shows datas[2r] on the left. For example, with 5 items getCount gives (5+1)/2
            // = 3 rows, and row 2 shows index 4 alone.
            StockModel m1 = datas.get(position * 2);
            holder.mLayoutContent.setVisibility(View.VISIBLE);
            // Hides the tip view explicitly, because a recycled row may have shown the placeholder
            // on an earlier bind.
            holder.mTipView.setVisibility(View.GONE);

            // Both images are forced square on every bind.
            holder.img0.setAspectRatio(1, 1);
            holder.img1.setAspectRatio(1, 1);

            // Listeners are reattached on each bind, all pointing at this adapter, whose onClick
            // switches on the four view ids.
            holder.lay0.setClickable(true);
            holder.lay0.setOnClickListener(this);
            holder.lay1.setClickable(true);
            holder.lay1.setOnClickListener(this);
            holder.img0.setClickable(true);
            holder.img0.setOnClickListener(this);
            holder.img1.setClickable(true);
            holder.img1.setOnClickListener(this);


            // With no usable first image, the cell clears its drawable and switches to CENTER, so
            // a recycled row does not keep the previous product's picture. Otherwise it loads the
            // first URL from getWholeImgs with CENTER_CROP.
            if (m1.imgs == null || m1.imgs.size() == 0 || m1.imgs.get(0) == null) {
                holder.img0.setScaleType(ImageView.ScaleType.CENTER);
                holder.img0.setImageDrawable(null);
            } else {
                holder.img0.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.img0.setImageUrl(m1.getWholeImgs().get(0));
            }
            // INVISIBLE rather than GONE keeps the badge's space, so the layout stays the same
            // whether or not getIsRecommend returns 1.
            holder.icon_recommend0.setVisibility(1 == m1.getIsRecommend() ? View.VISIBLE : View.INVISIBLE);
            Utils.setTextWithPrefixIcon(holder.txtName0, m1.name, m1.isJSD());
            // Price is priceout shown with a ¥ prefix and no further formatting.
            holder.txtPrice0.setText("¥" + m1.priceout);

            // The activity tag line shows only when activityInfo exists with a non-empty
            // activityTag; otherwise it is removed from the layout.
            if (m1.activityInfo != null && !TextUtils.isEmpty(m1.activityInfo.activityTag)) {
                holder.txtActivity0.setVisibility(View.VISIBLE);
                holder.txtActivity0.setText(m1.activityInfo.activityTag);
            } else {
                holder.txtActivity0.setVisibility(View.GONE);
            }
            // Badges appear only for SearchResult and SearchResultHot. A showType of "country"
            // with a non-empty buyerCountry shows the country and the country icon; "like" shows
            // the liked count with a filled or empty heart depending on followed; any other value
            // hides both views.
            if (StockListAdapterType.SearchResult == type || StockListAdapterType.SearchResultHot == type) {
                holder.txtFavorNum0.setVisibility(View.VISIBLE);
                holder.imgFavored0.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(m1.showType) && m1.showType.equals("country") && !TextUtils.isEmpty(m1.buyerCountry)) {
                    holder.txtFavorNum0.setText(m1.buyerCountry);
                    holder.imgFavored0.setImageResource(R.drawable.ic_focus_country);
                } else if (!TextUtils.isEmpty(m1.showType) && m1.showType.equals("like")) {
                    holder.txtFavorNum0.setText(m1.liked + "");
                    holder.imgFavored0.setImageResource(m1.followed ? R.drawable.ic_favo_heart_on_14dp : R.drawable.ic_favo_heart_off_14dp);
                } else {
                    holder.txtFavorNum0.setVisibility(View.GONE);
                    holder.imgFavored0.setVisibility(View.GONE);
                }
            } else {
                holder.txtFavorNum0.setVisibility(View.GONE);
                holder.imgFavored0.setVisibility(View.GONE);
            }
            // Tags carry the bound model to onClick, and every bind resets them, so a recycled
            // visible half never reports an earlier product.
            holder.img0.setTag(m1);
            holder.lay0.setTag(m1);

            // The right half exists only while an item at the odd index remains. With 4 items, row
            // 1 shows indexes 2 and 3; with 3 items, 2·1+1 = 3 is not below 3, so row 1 shows only
            // index 2.
            if (position * 2 + 1 < datas.size()) {
                StockModel m2 = datas.get(position * 2 + 1);
                holder.lay1.setVisibility(View.VISIBLE);
                if (m2.imgs == null || m2.imgs.size() == 0 || m2.imgs.get(0) == null) {
                    holder.img1.setScaleType(ImageView.ScaleType.CENTER);
                    holder.img1.setImageDrawable(null);
                } else {
                    holder.img1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.img1.setImageUrl(m2.getWholeImgs().get(0));
                }

                holder.icon_recommend1.setVisibility(1 == m2.getIsRecommend() ? View.VISIBLE : View.INVISIBLE);

                if (m2.activityInfo != null && !TextUtils.isEmpty(m2.activityInfo.activityTag)) {
                    holder.txtActivity1.setVisibility(View.VISIBLE);
                    holder.txtActivity1.setText(m2.activityInfo.activityTag);
                } else {
                    holder.txtActivity1.setVisibility(View.GONE);
                }

                if (StockListAdapterType.SearchResult == type || StockListAdapterType.SearchResultHot == type) {
                    holder.txtFavorNum1.setVisibility(View.VISIBLE);
                    holder.imgFavored1.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(m2.showType) && m2.showType.equals("country") && !TextUtils.isEmpty(m2.buyerCountry)) {
                        holder.txtFavorNum1.setText(m2.buyerCountry);
                        holder.imgFavored1.setImageResource(R.drawable.ic_focus_country);
                    } else if (!TextUtils.isEmpty(m2.showType) && m2.showType.equals("like")) {
                        holder.txtFavorNum1.setText(m2.liked + "");
                        holder.imgFavored1.setImageResource(m2.followed ? R.drawable.ic_favo_heart_on_14dp : R.drawable.ic_favo_heart_off_14dp);
                    } else {
                        holder.txtFavorNum1.setVisibility(View.GONE);
                        holder.imgFavored1.setVisibility(View.GONE);
                    }
                } else {
                    holder.txtFavorNum1.setVisibility(View.GONE);
                    holder.imgFavored1.setVisibility(View.GONE);
                }
                Utils.setTextWithPrefixIcon(holder.txtName1, m2.name, m2.isJSD());
                holder.txtPrice1.setText("¥" + m2.priceout);

                holder.img1.setTag(m2);
                holder.lay1.setTag(m2);
            } else {
                // GONE removes the right half from the layout, and a GONE view receives no taps,
                // so its tag from an earlier bind is never read.
                holder.lay1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Counts rows, not items: zero while isInit is true, one placeholder row when there is no data
     * (zero for StockDetail), and otherwise half the item count rounded up. isEmpty keeps its
     * previous value while isInit is true.
     */
    @Override
    public int getCount() {
        int count;
        if (isInit)
            count = 0;
        else {
            if (datas == null || datas.size() == 0) {
                isEmpty = true;
                if (StockListAdapterType.StockDetail == type) {
                    count = 0;
                } else
                    count = 1;
            } else {
                isEmpty = false;
                // Rounds up so an odd last item gets its own row; 7 items give (7+1)/2 = 4 rows.
                count = (datas.size() + 1) / 2;
            }
        }

        return count;
    }

    /**
     * Reads the StockModel tagged on the tapped view, logs analytics according to type, and opens
     * the detail screen through TS2Act.toStockDetail with a numeric code and an extra string
     * chosen per type.
     */
    @Override
    public void onClick(View v) {
        // Ignores taps that Utils.isDoubleClick flags as repeats.
        if (Utils.isDoubleClick()) return;
        switch (v.getId()) {
            case R.id.img_left:
            case R.id.img_right:
            case R.id.rlay_left:
            case R.id.rlay_right:
                StockModel m = (StockModel) v.getTag();
                // A view whose tag was never set yields null, and the tap is then ignored.
                if (m == null) return;
                String id = m.id;
                // Branches are tried in order and the first match wins. A type whose guard fails,
                // such as Category with an empty mId, matches none of the later checks and reaches
                // the final else with code 100.
                if (type == StockListAdapterType.Category && !TextUtils.isEmpty(mId)) {
                    TCAgent.onEvent(getContext(), "总商品点击", talkingDataDesc, talkingDataMap);
                    // Updates the shared map in place: pcatid is copied from its title entry and
                    // stockid is added, and these entries stay in talkingDataMap for later events.
                    map2.put("pcatid", map2.get("title"));
                    map2.put("stockid", m.id);
                    // datas.indexOf gives the zero-based index of the first element equal to m, or
                    // -1 if m is no longer in datas; it is stored under the key postion.
                    map2.put("postion", "" + datas.indexOf(m));
                    CollectUserData.trackWithUser(context, "10012", "一级类目页精选商品", map2);
                    TS2Act.toStockDetail(getContext(), id, 12, mId);
                } else if (type == StockListAdapterType.CategorySub && !TextUtils.isEmpty(mId)) {
                    // Recommended items (getIsRecommend returns 1) and the rest log different
                    // tracking ids, 10013 and 10014, but navigate with the same code and mId.
                    if (m.getIsRecommend() == 1) {
                        TCAgent.onEvent(getContext(), "总商品点击", talkingDataDesc, talkingDataMap);
                        map2.put("pcatid", talkingDataDesc);
                        map2.put("subcatid", map2.get("category"));
                        map2.put("stockid", m.id);
                        map2.put("postion", "" + datas.indexOf(m));
                        CollectUserData.trackWithUser(context, "10013", "二级类目商品页HOT商品", map2);
                        TS2Act.toStockDetail(getContext(), id, 9, mId);

                    } else {
                        // The TCAgent event here gets a fresh map holding only the id. Its label
                        // joins talkingDataDesc, talkingDataMap's category entry and a fixed
                        // suffix with hyphens.
                        Map map = new HashMap<String, String>();
                        map.put("id", id);
                        TCAgent.onEvent(getContext(), "单个商品点击", talkingDataDesc + "-" + talkingDataMap.get("category") + "-推荐位商品", map);
                        map2.put("pcatid", talkingDataDesc);
                        map2.put("subcatid", map2.get("category"));
                        map2.put("stockid", m.id);
                        map2.put("postion", "" + datas.indexOf(m));
                        CollectUserData.trackWithUser(context, "10014", "二级类目商品页非HOT商品", map2);
                        TS2Act.toStockDetail(getContext(), id, 9, mId);
                    }
                } else if (type == StockListAdapterType.SearchResultHot && !TextUtils.isEmpty(keyword)) {
                    TCAgent.onEvent(getContext(), "总商品点击", talkingDataDesc, talkingDataMap);
                    TS2Act.toStockDetail(getContext(), id, 20, keyword);
                } else if (type == StockListAdapterType.SearchResult && !TextUtils.isEmpty(keyword)) {
                    TCAgent.onEvent(getContext(), "总商品点击", talkingDataDesc, talkingDataMap);
                    TS2Act.toStockDetail(getContext(), id, 7, keyword);
                } else if (type == StockListAdapterType.Myfavor) {
                    TS2Act.toStockDetail(getContext(), id, 8, "");
                    Map<String, String> map = new HashMap<>();
                    map.put("stockid", m.getId());
                    CollectUserData.trackWithUser(context, "10100", "我喜欢页商品点击", map);
                } else if (type == StockListAdapterType.Wall && !TextUtils.isEmpty(mId)) {
                    TS2Act.toStockDetail(getContext(), id, 2, mId);
                } else if (StockListAdapterType.Find == type) {
                    TCAgent.onEvent(getContext(), "总商品点击", talkingDataDesc, talkingDataMap);
                    Map map = new HashMap();
                    map.put("stockid", m.getId());
                    // The 1-based row of the tapped item.
                    map.put("position", (datas.indexOf(m) / 2 + 1) + "");
                    CollectUserData.trackWithUser(context, "10059", "发现美物", map);
                    TS2Act.toStockDetail(getContext(), id, 13, "");
                } else if (StockListAdapterType.Brand == type && !TextUtils.isEmpty(mId)) {
                    TCAgent.onEvent(getContext(), "总商品点击", talkingDataDesc, talkingDataMap);
                    TS2Act.toStockDetail(getContext(), id, 32, keyword);
                    Map map = new HashMap();
                    map.put("stockid", m.getName());
                    map.put("position", (datas.indexOf(m) / 2 + 1) + "");
                    map.put("brandname", keyword);
                    CollectUserData.trackWithUser(getContext(), "10019", "品牌搜索结果", map);
                } else if (StockListAdapterType.BrandHot == type && !TextUtils.isEmpty(mId)) {
                    TCAgent.onEvent(getContext(), "总商品点击", talkingDataDesc, talkingDataMap);
                    TS2Act.toStockDetail(getContext(), id, 11, keyword);
                } else if (StockListAdapterType.BuyerHomeHot == type || StockListAdapterType.BuyerHomeNew == type) {
                    HashMap map = new HashMap<String, String>();
                    map.put("buyerid", mId);
                    map.put("stockid", m.id);
                    map.put("postion", "" + datas.indexOf(m));
                    CollectUserData.trackWithUser(v.getContext(), "10051", "商品", map);
                    TS2Act.toStockDetail(getContext(), id, 4, mId);
                } else if (StockListAdapterType.StockDetail == type) {
                    HashMap map = new HashMap<String, String>();
                    map.put("stockid", m.id);
                    map.put("sfStockId", mId);
                    map.put("postion", "" + datas.indexOf(m));
                    CollectUserData.trackWithUser(v.getContext(), "10029", "商品详情页中其他商品", map);
                    TS2Act.toStockDetail(getContext(), id, 101, mId);
                } else if (StockListAdapterType.ShareOrderDetail == type) {
                    TS2Act.toStockDetail(getContext(), id, 22, mId);
                } else if (StockListAdapterType.BuyerStockSearchNew == type) {
                    HashMap<String, String> strings = new HashMap<String, String>();
                    strings.put("buyerid", mId);
                    strings.put("searchkey", keyword);
                    strings.put("stockid", id);
                    strings.put("tabName", "520005_01_新品");
                    // 1-based row of the tap, as in Find: datas index 5 gives 5/2+1 = 3.
                    strings.put("position", String.valueOf(datas.indexOf(m) / 2 + 1));
                    strings.put("se_trans_id", BuyerStockSearchResultAct.searchTransId);
                    CollectUserData.trackWithUser(getContext(), "510029", "店铺搜索结果点击", strings);
                    TS2Act.toStockDetail(getContext(), id, 20, mId);
                } else if (StockListAdapterType.BuyerStockSearchSale == type) {
                    HashMap<String, String> strings = new HashMap<String, String>();
                    strings.put("buyerid", mId);
                    strings.put("searchkey", keyword);
                    strings.put("stockid", id);
                    strings.put("tabName", "520005_02_销量");
                    strings.put("position", String.valueOf(datas.indexOf(m) / 2 + 1));
                    strings.put("se_trans_id", BuyerStockSearchResultAct.searchTransId);
                    CollectUserData.trackWithUser(getContext(), "510029", "店铺搜索结果点击", strings);
                    TS2Act.toStockDetail(getContext(), id, 20, mId);
                } else if (StockListAdapterType.BuyerStockCategoryNew == type) {
                    HashMap<String, String> strings = new HashMap<String, String>();
                    strings.put("buyerid", mId);
                    strings.put("searchkey", keyword);
                    strings.put("pcatid", keyword);
                    strings.put("stockid", id);
                    strings.put("tabName", "520007_01_新品");
                    strings.put("position", String.valueOf(datas.indexOf(m) / 2 + 1));
                    strings.put("se_trans_id", BuyerStockSearchResultAct.searchTransId);
                    CollectUserData.trackWithUser(getContext(), "510032", "商品点击", strings);
                    TS2Act.toStockDetail(getContext(), id, 20, mId);
                } else if (StockListAdapterType.BuyerStockCategorySale == type) {
                    HashMap<String, String> strings = new HashMap<String, String>();
                    strings.put("buyerid", mId);
                    strings.put("searchkey", keyword);
                    strings.put("pcatid", keyword);
                    strings.put("tabName", "520007_02_销量");
                    strings.put("stockid", id);
                    strings.put("position", String.valueOf(datas.indexOf(m) / 2 + 1));
                    strings.put("se_trans_id", BuyerStockSearchResultAct.searchTransId);
                    CollectUserData.trackWithUser(getContext(), "510032", "商品点击", strings);
                    TS2Act.toStockDetail(getContext(), id, 20, mId);
                } else {
                    TS2Act.toStockDetail(getContext(), id, 100, mId);
                }

                break;


        }
    }


    /**
     * Looks up a string resource through the context passed in, not through the adapter's own
     * context.
     */
    String getStrng(Context context,int resId){
        return context.getResources().getString(resId);
    }

    /**
     * Selects, per list screen, the empty-state image, badge rules and tap handling used above.
     * Each constant carries a lowercase string form in mType.
     */
    public enum StockListAdapterType {

        Category("category"),
        CategorySub("categorysub"),
        SearchResult("searchresult"),
        SearchResultHot("searchresulthot"),
        Myfavor("myfavor"),
        Find("find"),
        Brand("brand"),
        BrandHot("brandhot"),
        Wall("wall"),
        BuyerHomeNew("buyerhomenew"),
        BuyerHomeHot("buyerhomehot"),
        ShareOrderDetail("shareorderdetail"),
        StockDetail("stockdetail"),
        BuyerStockSearchNew("buyerstocksearchnew"),
        BuyerStockSearchSale("buyerstocksearchsale"),
        BuyerStockCategoryNew("buyerstockcategorynew"),
        BuyerStockCategorySale("buyerstockcategorysale"),

        ;

        /**
         * 列表的类型
         */
        public final String mType;

        StockListAdapterType(String type) {
            this.mType = type;
        }
    }

    /**
     * Per-row cache filled by getViewHolder; setViewData shows either mTipView or mLayoutContent
     * and hides the other, depending on isEmpty.
     */
    static class ViewHolder implements Holder {
        TipViewPage mTipView;
        ViewGroup mLayoutContent;

        RelativeLayout lay0,lay1;
        WebImageView img0,img1;
        TextView txtName0,txtActivity0,txtPrice0,txtName1,txtActivity1,txtPrice1;
        TextView txtFavorNum0,txtFavorNum1;
        ImageView imgFavored0,imgFavored1;
        ImageView icon_recommend0,icon_recommend1;

    }
}
