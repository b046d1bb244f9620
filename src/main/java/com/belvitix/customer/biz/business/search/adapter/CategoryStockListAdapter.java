/*
 * Feeds a pinned-section list in which row 0 is a sort-tab header and each later row shows two
 * stock items side by side. A null or empty list gives a count of one, and while loading the count
 * is zero. getCount sets the empty flag that getView then reads, so the list must call getCount
 * before binding rows, as ListView does. Choosing a sort option in the header stores its orderBy
 * in searchFilter and passes the policy to the refresh listener. Tapping an item image or cell
 * logs an analytics event carrying that filter and opens the stock detail; tapping a buyer area
 * opens the buyer detail when a buyer id is set.
 */
package com.belvitix.customer.biz.business.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.search.view.Category2StockTab;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.adapter.Holder;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.ixronex.view.PinnedSectionListView;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;
import com.jalvatro.bizcommon.commonapi.modle.StockSearchModel;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.bizcommon.view.TipViewPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CategoryStockListAdapter extends BaseAdapter implements View.OnClickListener, PinnedSectionListView.PinnedSectionListAdapter {
    /**
     * Written by getCount and read by getView; true when stockList is null or has no entries.
     */
    boolean empty;

    /**
     * The header view, built only when the list passes no recycled view for position 0.
     */
    Category2StockTab tabView;
    String categoryId;
    /**
     * Starts with the constructor's value and is replaced by the orderBy of each tapped sort
     * option; sent with every item-click analytics event.
     */
    String searchFilter;
    /**
     * Read only when the header is first built, so a provider set after that has no effect until
     * the header is rebuilt.
     */
    CategoryStockListAdapter.MarkItf markProvider;
    //刷新回调
    CategoryStockListAdapter.RefreshDataItf refreshListener;

    Context context;
    /**
     * Holds two entries per list row: row n (counting from 1) shows entries 2(n-1) and 2(n-1)+1.
     */
    protected ArrayList<StockSearchModel> stockList = new ArrayList<>();
    /**
     * While true, getCount returns 0, so not even the header row is shown.
     */
    Boolean loading = false;

    public CategoryStockListAdapter(Context context, String categoryId, String searchFilter) {
        this.context = context;
        this.categoryId = categoryId;
        this.searchFilter = searchFilter;
    }

    final Context getContext() {
        return context;
    }


    /**
     * Assigns the reference as given, with no copy and no notifyDataSetChanged, so the caller must
     * notify the list afterwards.
     */
    public void setStockList(ArrayList<StockSearchModel> stockList) {
        this.stockList = stockList;
    }


    public void setLoading(Boolean loading) {
        this.loading = loading;
    }


    @Override
    public int getCount() {
        // One header row plus the item rows, with the number of items halved and rounded up. For
        // example, 5 items gives (5+1)/2 + 1 = 4, and 4 items gives 2 + 1 = 3.
        int result = 0;
        if (!loading) {
            if (null != stockList && stockList.size() != 0) {
                empty = false;
                result = (stockList.size() + 1) / 2 + 1;
            } else {
                empty = true;
                result = 1;
            }
        }
        return result;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not a stock model.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Index of the item row without the header, set on every bind; entries currentPosition*2 and
     * currentPosition*2+1 fill the row.
     */
    int currentPosition;

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        CategoryStockListAdapter.ViewHolder holder = null;
        final int type = getItemViewType(position);

        // ListView recycles views per view type, because getViewTypeCount returns 2, so a recycled
        // view for the header position is the tab view and never an item row.
        if (null == view) {
            if (type == headerType) {
                tabView = new Category2StockTab(context);
                tabView.setOnItemClick(new Category2StockTab.OnItemClick() {
                    @Override
                    public void onItemClick(Category2StockTab.SearchPolicy item) {
                        // With no refresh listener, a tap changes nothing, and searchFilter keeps
                        // its old value.
                        if (refreshListener != null){
                            searchFilter = item.orderBy;
                            refreshListener.onRefresh(item);
                        }

                    }
                });
                view = tabView;
                // The provider's map should contain "transId" and "keyword"; a missing key passes
                // null to setMarkData.
                if (markProvider != null) {
                    Map<String, String> markP = markProvider.getMarkParams();
                    tabView.setMarkData(markP.get("transId"), markP.get("keyword"));
                }
            } else {
                // Inflated without a parent, so the list assigns its own layout params.
                view = LayoutInflater.from(context).inflate(R.layout.search_category_list_item, null);
                holder = new CategoryStockListAdapter.ViewHolder();
                holder.contentGroup = (ViewGroup) view.findViewById(R.id.contentGroup);
                holder.emptyView = (TipViewPage) view.findViewById(R.id.search_no_result);
                holder.itemLayout = (RelativeLayout) view.findViewById(R.id.item_left);
                holder.itemLayoutSecond = (RelativeLayout) view.findViewById(R.id.item_right);
                holder.image = (WebImageView) view.findViewById(R.id.img_left);
                holder.imageSecond = (WebImageView) view.findViewById(R.id.img_right);
                holder.name = (TextView) view.findViewById(R.id.goods_name_left);
                holder.nameSecond = (TextView) view.findViewById(R.id.goods_name_right);
                holder.activityTag = (TextView) view.findViewById(R.id.goods_activity_left);
                holder.activityTagSecond = (TextView) view.findViewById(R.id.goods_activity_right);
                holder.price = (TextView) view.findViewById(R.id.goods_price_left);
                holder.priceSecond = (TextView) view.findViewById(R.id.goods_price_right);
                //不可用标记
                holder.hiddenBadge = (ImageView) view.findViewById(R.id.item_forbidden_bg_left);
                holder.hiddenBadgeSecond = (ImageView) view.findViewById(R.id.item_forbidden_bg_right);
                //推荐标记
                holder.recommendBadge = (ImageView) view.findViewById(R.id.item_recommend_bg_left);
                holder.recommendBadgeSecond = (ImageView) view.findViewById(R.id.item_recommend_bg_right);
                //不可用标签
                holder.hiddenTag = (TextView) view.findViewById(R.id.item_bg_forbidden_tag_left);
                holder.hiddenTagSecond = (TextView) view.findViewById(R.id.item_bg_forbidden_tag_right);
                //买手信息
                holder.buyerLayout=(RelativeLayout) view.findViewById(R.id.stock_left_buyer);
                holder.buyerLayoutSecond=(RelativeLayout) view.findViewById(R.id.stock_right_buyer);
                holder.buyerAvatar=(WebImageView)view.findViewById(R.id.buyer_avatar_left);
                holder.buyerAvatarSecond=(WebImageView)view.findViewById(R.id.buyer_avatar_right);
                holder.buyerName=(TextView) view.findViewById(R.id.buyer_name_left);
                holder.buyerNameSecond=(TextView) view.findViewById(R.id.buyer_name_right);
                holder.country=(TextView) view.findViewById(R.id.country_left);
                holder.countrySecond=(TextView) view.findViewById(R.id.country_right);
                view.setTag(holder);
            }

        } else if (type != headerType) {
            holder = (CategoryStockListAdapter.ViewHolder) view.getTag();
        }

        if (type != headerType) {
            // Position 3 gives pair index 2, which covers stockList entries 4 and 5.
            currentPosition = position - 1;
            if (empty) {
                holder.emptyView.setVisibility(View.VISIBLE);
                holder.emptyView.setEmptyImg(R.drawable.icon_empty_stock);
                holder.emptyView.setEmptyDesc("该类别还没有内容哦...");
                holder.contentGroup.setVisibility(View.GONE);
            } else {
                // Skips binding if the left index is past the end, leaving the recycled row's old
                // content in place.
                if (currentPosition * 2 < stockList.size()) {
                    final StockSearchModel stockLeft = stockList.get(currentPosition * 2);
                    holder.contentGroup.setVisibility(View.VISIBLE);
                    holder.emptyView.setVisibility(View.GONE);
                    // Listeners and clickability are reset on every bind; onClick tells the four
                    // views apart by their ids.
                    holder.image.setAspectRatio(1, 1);
                    holder.imageSecond.setAspectRatio(1, 1);
                    holder.itemLayout.setClickable(true);
                    holder.itemLayout.setOnClickListener(CategoryStockListAdapter.this);
                    holder.itemLayoutSecond.setClickable(true);
                    holder.itemLayoutSecond.setOnClickListener(CategoryStockListAdapter.this);
                    holder.image.setClickable(true);
                    holder.image.setOnClickListener(CategoryStockListAdapter.this);
                    holder.imageSecond.setClickable(true);
                    holder.imageSecond.setOnClickListener(CategoryStockListAdapter.this);


                    // With no first image, the view is cleared so a recycled row does not keep the
                    // previous item's picture.
                    if (stockLeft.imgs == null || stockLeft.imgs.size() == 0 || stockLeft.imgs.get(0) == null) {
                        holder.image.setScaleType(ImageView.ScaleType.CENTER);
                        holder.image.setImageDrawable(null);
                    } else {
                        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        holder.image.setImageUrl(stockLeft.getWholeImgs().get(0));
                    }


                    // INVISIBLE rather than GONE keeps the badge's space, so the layout does not
                    // shift between items.
                    holder.recommendBadge.setVisibility(1 == stockLeft.getIsRecommend() ? View.VISIBLE : View.INVISIBLE);

                    holder.name.setText(stockLeft.name);
                    holder.price.setText("¥" + stockLeft.priceout);

                    //特价活动标签
                    if (stockLeft.activityInfo != null && !TextUtils.isEmpty(stockLeft.activityInfo.activityTag)) {
                        holder.activityTag.setVisibility(View.VISIBLE);
                        holder.activityTag.setText(stockLeft.activityInfo.activityTag);
                    } else {
                        holder.activityTag.setVisibility(View.GONE);
                    }

                    // The unavailable tag and badge are hidden for every bound item in this
                    // adapter.
                    holder.hiddenTag.setVisibility(View.GONE);
                    holder.hiddenBadge.setVisibility(View.GONE);

                    // onClick reads these tags back as a StockModel to find the stock id.
                    holder.image.setTag(stockLeft);
                    holder.itemLayout.setTag(stockLeft);

                    //买手信息
                    holder.country.setText(stockLeft.country);
                    holder.buyerName.setText(stockLeft.buyer_name);
                    holder.buyerAvatar.setCircleImageUrl(stockLeft.getWholeBuyerAvatar());
                    // A new listener is created on each bind and captures this row's left stock,
                    // so tapping opens that stock's buyer.
                    holder.buyerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(stockLeft.buyer_id)){
                                TS2Act.toBuyerDetail(getContext(),stockLeft.buyer_id);
                            }

                        }
                    });


                    // 如果第二个商品超出范围的话  不显示第二个商品项
                    if (currentPosition * 2 + 1 < stockList.size()) {
                        // With 5 items, pair index 2 gives left index 4 and right index 5; 5 is
                        // not below 5, so the right cell is hidden.
                        final StockSearchModel stockRight = stockList.get(currentPosition * 2 + 1);

                        holder.itemLayoutSecond.setVisibility(View.VISIBLE);
                        if (stockRight.imgs == null || stockRight.imgs.size() == 0 || stockRight.imgs.get(0) == null) {
                            holder.imageSecond.setScaleType(ImageView.ScaleType.CENTER);
                            holder.imageSecond.setImageDrawable(null);
                        } else {
                            holder.imageSecond.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            holder.imageSecond.setImageUrl(stockRight.getWholeImgs().get(0));
                        }


                        holder.recommendBadgeSecond.setVisibility(1 == stockRight.getIsRecommend() ? View.VISIBLE : View.INVISIBLE);

                        //特价活动标签
                        if (stockRight.activityInfo != null && !TextUtils.isEmpty(stockRight.activityInfo.activityTag)) {
                            holder.activityTagSecond.setVisibility(View.VISIBLE);
                            holder.activityTagSecond.setText(stockRight.activityInfo.activityTag);
                        } else {
                            holder.activityTagSecond.setVisibility(View.GONE);
                        }

                        holder.hiddenTagSecond.setVisibility(View.GONE);
                        holder.hiddenBadgeSecond.setVisibility(View.GONE);

                        holder.nameSecond.setText(stockRight.name);
                        holder.priceSecond.setText("¥" + stockRight.priceout);
                        holder.imageSecond.setTag(stockRight);
                        holder.itemLayoutSecond.setTag(stockRight);

                        //买手信息
                        holder.countrySecond.setText(stockRight.country);
                        holder.buyerNameSecond.setText(stockRight.buyer_name);
                        holder.buyerAvatarSecond.setCircleImageUrl(stockRight.getWholeBuyerAvatar());
                        holder.buyerLayoutSecond.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(stockRight.buyer_id)){
                                    TS2Act.toBuyerDetail(getContext(),stockRight.buyer_id);
                                }

                            }
                        });

                    } else {
                        // Hidden with GONE so a recycled row does not show the previous row's
                        // right item on an odd final row.
                        holder.itemLayoutSecond.setVisibility(View.GONE);
                    }
                }
            }

        }
        return view;
    }

    @Override
    public boolean isItemViewTypePinned(int itemType) {
        // Only the header view type stays pinned while the list scrolls.
        if (itemType == this.headerType) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否显示标签为header是否正常显示
     *
     * @param position
     * @return
     */
    @Override
    public boolean isSectionNeedPinned(int position) {
        // Only position 0, the header, is a section start.
        if (position == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * View types must fall between 0 and getViewTypeCount() - 1, which is why they are 0 and 1.
     */
    private final int headerType = 0;
    private final int itemType = 1;

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return this.headerType;
        } else {
            return this.itemType;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Holds the views of both cells of an item row, with each left field paired with its "Second"
     * right counterpart, plus the empty view; it is stored as the row view's tag.
     */
    static class ViewHolder implements Holder {
        ViewGroup contentGroup;
        RelativeLayout itemLayout;
        RelativeLayout itemLayoutSecond;
        WebImageView image;
        WebImageView imageSecond;
        TextView name;
        TextView nameSecond;
        TextView activityTag;
        TextView activityTagSecond;
        TextView price;
        TextView priceSecond;
        TextView hiddenTag;
        TextView hiddenTagSecond;
        TipViewPage emptyView;
        ImageView hiddenBadge;
        ImageView hiddenBadgeSecond;
        ImageView recommendBadge;
        ImageView recommendBadgeSecond;

        public RelativeLayout  buyerLayout;
        public RelativeLayout  buyerLayoutSecond;
        public WebImageView  buyerAvatar;
        public WebImageView  buyerAvatarSecond;
        public TextView buyerName;
        public TextView buyerNameSecond;
        public TextView country;
        public TextView countrySecond;
    }

    @Override
    public void onClick(View v) {
        // Taps that Utils.isFastDoubleClick reports as too quick are ignored.
        if (!Utils.isFastDoubleClick()) {
            //图片或商品项被点击
            if (v.getId() == R.id.img_left
                    || v.getId() == R.id.img_right || v.getId() == R.id.item_left
                    || v.getId() == R.id.item_right) {
                // The tag is set in getView; it is null for a cell that has never been bound, and
                // then nothing happens.
                StockModel stockModel = (StockModel) v.getTag();
                if (null != stockModel) {
                    // Analytics parameters: the adapter's category id, the tapped stock id, and
                    // the sort filter last chosen in the header.
                    Map<String, String> param = new HashMap<String, String>();
                    param.put("pcatid", categoryId);
                    param.put("stockid", stockModel.id);
                    param.put("searchFilter",searchFilter);
                    CollectUserData.onEvent(context, "10012", "一级类目页精选商品", param);

                    TS2Act.toStockDetail(getContext(), stockModel.id, "12", categoryId);

                }
            }
        }
    }

    /**
     * 添加刷新回调
     *
     * @param refreshListener
     */
    public void setRefreshListener(CategoryStockListAdapter.RefreshDataItf refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * 压点
     *
     * @param markProvider
     */
    public void setMarkProvider(CategoryStockListAdapter.MarkItf markProvider) {
        this.markProvider = markProvider;
    }

    /**
     * Called from the header tab with the chosen sort policy, after searchFilter has been updated.
     */
    public interface RefreshDataItf {
        void onRefresh(Category2StockTab.SearchPolicy policy);
    }

    /**
     * Provides the "transId" and "keyword" values passed to the header tab's mark data.
     */
    public interface MarkItf {
        Map<String, String> getMarkParams();
    }
}
