/*
 * Drives a two-level cart list in which each group row is a buyer (ShopcardData$CartInfo) and each
 * child row is one cart line (ShopcardData$SkuInfo). The groups come from ShopcardData.wrapper
 * applied to the raw buyerItems. Views are recycled through GroupView and ChildView holders, and
 * one shared set of click listeners reads the group and child positions back from view tags set
 * during binding. Every check, quantity or delete action changes both cartGroups and buyerItems,
 * then refreshes the list and passes buyerItems to the selection listener. Quantity edits also
 * collect in updateCountItems until the host reads them. getGroupCount must run before
 * getGroupView, because it sets the isEmpty flag that binding reads.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.stock.view.StockCouponPopWindow;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.MyOrderModel;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.UpdateShoppingCartCountItem;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseAct;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.ixronex.view.MGNumPicker;
import com.ixronex.view.MGNumPicker.OnPickerNumberChangeListener;
import com.ixronex.view.TsSwipeDeleteLayout;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.BuyerInfoModel;
import com.jalvatro.bizcommon.commonapi.search.model.SearchPolicy;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.usercenter.UserManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ShoppingAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "ShoppingAdapter";

    /**
     * Formats totals with exactly two decimals, so 12.5 is shown as "12.50".
     */
    DecimalFormat priceFormat;
    Context context;
    LayoutInflater inflater;
    /**
     * Raw cart model, nested as buyer, then activity, then MyOrderModel. Deletes strip matching
     * entries from here through removeSkuById so that it stays in step with cartGroups.
     */
    ArrayList<CartListBuyerItem> buyerItems;
    /**
     * One entry per group row, with the buyer's cart info as key and its child rows as value.
     * Built from buyerItems by shopcardData.wrapper and rebuilt by setCartItems.
     */
    ArrayList<Map.Entry<ShopcardData$CartInfo, ArrayList<ShopcardData$SkuInfo>>> cartGroups;
    onUserSelectedInfoChangedListener userSelectedInfoChangedListener;
    onShoppingCartItemDeleteListener shoppingCartItemDeleteListener;
    /**
     * Quantities waiting to be sent, keyed by stock_amount_id. Filled by collectUpdateCountItems
     * and patched by updateItemNumber.
     */
    ArrayList<UpdateShoppingCartCountItem> updateCountItems;
    ShopcardData shopcardData;
    OnGetCouponClickListener getCouponClickListener;
    /**
     * Set as a side effect of getGroupCount. When true, the single group row shows the empty-cart
     * bar instead of a buyer.
     */
    boolean isEmpty;
    /**
     * When true, getGroupCount reports no groups at all. The setter does not refresh the list by
     * itself.
     */
    boolean groupsHidden;
    /**
     * Locks every child swipe layout in getChildView, so neither open nor closed rows can be
     * swiped to delete.
     */
    boolean editLocked;

	/**
	 * 购物车为空时，点击逛一逛执行事件
	 */
    private OnClickListener goShoppingClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            TS2Act.toMain(v.getContext(), 2);
        }
    };

	/**
	 * 点击买手卡片执行事件
	 */
	private OnClickListener buyerCardClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
        	// A second tap arriving quickly after the first is ignored, so one gesture cannot open
        	// two detail pages.
        	if (Utils.isFastDoubleClick()) {
                return;
            }
            // The tag holds the group position set in getGroupView. It is read at click time, so
            // it follows the current order of cartGroups.
            int groupPosition = (Integer) v.getTag();
            ShopcardData$CartInfo cartInfo = cartGroups.get(groupPosition).getKey();
            BuyerInfoModel buyerModel = cartInfo.buyer;
            TS2Act.toBuyerDetail(context, buyerModel.id);

            Map<String, String> args = new HashMap<>();
            args.put("buyerid", buyerModel.getId());
            CollectUserData.onEvent(context, "10067", "买手名片", args);

            Map<String, Object> eventParam = new HashMap<>();
            eventParam.put("buyer_id", buyerModel.getId());
            MGVegetaGlass.instance().event("100000101", eventParam);
        }
    };

	/**
	 * 点击领取优惠券按钮执行事件
	 */
    private OnClickListener couponClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Utils.isFastDoubleClick()) {
                return;
            }
            int groupPosition = (Integer) v.getTag();
            ShopcardData$CartInfo cartInfo = cartGroups.get(groupPosition).getKey();
            BuyerInfoModel buyerModel = cartInfo.buyer;
            final StockCouponPopWindow popWindow = new StockCouponPopWindow(v.getContext());
            popWindow.loadCoupons(buyerModel.id, buyerModel.name);
            popWindow.showAt(v);
            if (getCouponClickListener != null) {
                getCouponClickListener.onCouponPopupShown();
            }
            // The dismiss callback is attached after showAt returns. A null getCouponClickListener
            // skips both callbacks.
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (getCouponClickListener != null) {
                        getCouponClickListener.onCouponPopupDismissed();
                    }
                }
            });
            //商品优惠卷领取点击
            MGVegetaGlass.instance().event("100000104");
        }
    };

	/**
	 * 点击“联系买手”执行事件
	 */
    private OnClickListener contactBuyerClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Utils.isFastDoubleClick()) {
                return;
            }
            int groupPosition = (Integer) v.getTag();
            ShopcardData$CartInfo cartInfo = cartGroups.get(groupPosition).getKey();
            BuyerInfoModel buyerModel = cartInfo.buyer;
            String chatId = buyerModel.getImUid();
            if (UserManager.isLogin(context)) {

                //联系买手按钮点击
                Map<String, Object> eventParam = new HashMap<>();
                eventParam.put("buyer_id", buyerModel.getId());
                MGVegetaGlass.instance().event("10000062", eventParam);

                TS2Act.toChat(context, chatId);
            } else {
                TS2Act.toLogin(context);
            }

            Map<String, String> args = new HashMap<>();
            args.put("buyerid", buyerModel.getId());
            CollectUserData.onEvent(context, "10068", "联系买手", args);

        }
    };

    /**
     * Toggles every open child of a group to the opposite of the group's current flag. Closed
     * children are left as they are.
     */
    private OnClickListener groupCheckClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Utils.isFastDoubleClick()) {
                return;
            }
            int groupPosition = (Integer) v.getTag();
            ShopcardData$CartInfo cartInfo = cartGroups.get(groupPosition).getKey();
            ArrayList<ShopcardData$SkuInfo> children = cartGroups.get(groupPosition).getValue();
            int invalidCount = 0;
            // invalidCount actually counts the open children that were toggled. Each child still
            // re-runs updatedActivityInfo over the whole group, closed ones included.
            for (ShopcardData$SkuInfo skuInfo : children) {
                if (!skuInfo.order.isIsClose()) {
                    skuInfo.checked = !cartInfo.checked;;
                    invalidCount++;
                }
                skuInfo.activityInfo.updatedActivityInfo(children);
            }
            // Example: an unchecked group with three children, one of them closed, checks the two
            // open ones, the count is 2, and the group becomes checked. If every child is closed
            // the count is 0, so the icon is disabled and the group is forced to unchecked.
            if (invalidCount == 0) {
                v.setEnabled(false);
                cartInfo.checked = false;
            } else {
                v.setEnabled(true);
                cartInfo.checked = !cartInfo.checked;
            }
            notifyDataSetChanged();
            notifyUserSelectionChanged();
        }
    };

    /**
     * Reads the CheckBox's new state into its SkuInfo, then recomputes the group flag. This
     * listener has no double-click guard, so every tap is applied.
     */
    private OnClickListener childCheckClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int groupPosition = (Integer) v.getTag(R.id.shoppingcard_groupposition);
            int childPosition = (Integer) v.getTag(R.id.shoppingcard_childposition);
            ShopcardData$CartInfo cartInfo = cartGroups.get(groupPosition).getKey();
            ArrayList<ShopcardData$SkuInfo> children = cartGroups.get(groupPosition).getValue();
            ShopcardData$SkuInfo skuInfo = children.get(childPosition);
            skuInfo.checked = ((CheckBox) v).isChecked();
            // 只有当其他子item都为选中，组item也才为选中
            boolean isAllSelected = true;
            // Closed children count as selected here. Example: [checked, closed and unchecked,
            // checked] leaves isAllSelected true, but a single open unchecked child makes it
            // false.
            for (ShopcardData$SkuInfo infoTemp : children) {
                if (!(infoTemp.checked || infoTemp.order.isIsClose())) {
                    isAllSelected = false;
                    break;
                }
            }
            skuInfo.activityInfo.updatedActivityInfo(children);
            cartInfo.checked = isAllSelected;

            notifyDataSetChanged();
            notifyUserSelectionChanged();
        }
    };

    /**
     * Stores the picker's new value in order.number and always records it in updateCountItems. The
     * list is refreshed on every change.
     */
    private OnPickerNumberChangeListener numberChangeListener = new OnPickerNumberChangeListener() {
        @Override
        public void onNumberChanged(View v, boolean isPlus, int newValue) {
            int groupPosition = (Integer) v.getTag(R.id.shoppingcard_groupposition);
            int childPosition = (Integer) v.getTag(R.id.shoppingcard_childposition);
            ShopcardData$SkuInfo skuInfo = cartGroups.get(groupPosition).getValue().get(childPosition);
            skuInfo.order.number = newValue;
            // Activity totals and the selection listener are refreshed only for checked rows. An
            // unchecked row changes only its stored quantity.
            if (skuInfo.checked) {
                skuInfo.activityInfo.updatedActivityInfo(cartGroups.get(groupPosition).getValue());
                notifyUserSelectionChanged();
            }
            notifyDataSetChanged();
            // stock_amount_id is parsed with Integer.valueOf, so a non-numeric id throws
            // NumberFormatException before the event below is sent.
            updateItemNumber(Integer.valueOf(skuInfo.order.stock_amount_id), newValue);

            Map<String, String> args = new HashMap<>();
            args.put("stockid", skuInfo.order.stock_id);
            CollectUserData.onEvent(context, "10071", "加减按钮", args);
        }
    };

    /**
     * Bound to the delete text that appears only on the last child row of a group containing
     * closed items. After confirmation it removes every child of that group.
     */
    private OnClickListener deleteGroupClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Utils.isFastDoubleClick()) {
                return;
            }
            final int groupPosition = (Integer) v.getTag();
            final ArrayList<ShopcardData$SkuInfo> children = cartGroups.get(groupPosition).getValue();
            ((BaseAct) context).showDialog("确认删除？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // All ids are gathered so the group is deleted with one tradeCart_del request.
                    // The same loop also strips each one from buyerItems.
                    ArrayList<String> ids = new ArrayList<>(children.size());
                    ArrayList<String> amountIds = new ArrayList<>(children.size());
                    for (ShopcardData$SkuInfo skuInfo : children) {
                        ids.add(skuInfo.order.id);
                        amountIds.add(skuInfo.order.stock_amount_id);
                        removeSkuById(skuInfo.order.id);
                    }
                    TsOrderApi.getInstance().tradeCart_del(context.getClass(), Utils.listToString(ids),
                            Utils.listToString(amountIds), null);
                    // groupPosition was captured when the dialog opened, so the group at that
                    // index is removed. Neither the selection listener nor onAllItemsDeleted is
                    // called here.
                    cartGroups.remove(groupPosition);
                    notifyDataSetChanged();
                }
            }, null);

            //清除已失效数据
            MGVegetaGlass.instance().event("100000103");
        }
    };

    /**
     * The tag holds the row's MyOrderModel. Its brand, parent category, sub category and id fill a
     * SearchPolicy, which is used for a keyword-type search for similar stock.
     */
    private OnClickListener similarSearchClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Utils.isFastDoubleClick()) {
                return;
            }

            MyOrderModel orderModel = (MyOrderModel) v.getTag();
            // Without stock_info the click does nothing and records no event.
            if (orderModel.stock_info != null) {
                SearchPolicy policy = new SearchPolicy();
                policy.brand_id = orderModel.stock_info.brand_id;
                policy.filter_cat_p = orderModel.stock_info.category_parent_id;
                policy.filter_cat = orderModel.stock_info.category_sub_id;
                policy.alike_stock_id = orderModel.stock_info.id;
                TS2Act.toStockSearchResult(v.getContext(), "", "", "keyword", policy);
                //搜索相似按钮点击
            	MGVegetaGlass.instance().event("100000106");
            }
        }
    };

    /**
     * Deletes one child row after the user confirms. The group is dropped when it empties, and the
     * host hears when the cart has no groups left.
     */
    private OnClickListener deleteItemClickListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (Utils.isFastDoubleClick()) {
                return;
            }

            final int groupPosition = (Integer) v.getTag(R.id.shoppingcard_groupposition);
            final int childPosition = (Integer) v.getTag(R.id.shoppingcard_childposition);
            final ArrayList<ShopcardData$SkuInfo> children = cartGroups.get(groupPosition).getValue();
            final ShopcardData$SkuInfo childInfo = children.get(childPosition);
            ((BaseAct) context).showDialog("确认删除？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The server request is sent before the local lists change and is given a null
                    // callback, so local removal does not wait for its result.
                    TsOrderApi.getInstance().tradeCart_del(context.getClass(), childInfo.order.id,
                            childInfo.order.stock_amount_id,
                            null);

                    children.remove(childInfo);
                    // Removing the last child drops the whole group. Otherwise the group flag is
                    // recomputed over the remaining children, skipping closed ones; a group left
                    // with closed ones only is unselected.
                    if (children.size() == 0) {
                        cartGroups.remove(groupPosition);
                    } else {
                        boolean allSelected = true;
                        boolean hasOpen = false;
                        for (ShopcardData$SkuInfo info : children) {
                            if (info.order.isIsClose()) {
                                continue;
                            }
                            hasOpen = true;
                            if (!info.checked) {
                                allSelected = false;
                                break;
                            }
                        }
                        cartGroups.get(groupPosition).getKey().checked = allSelected && hasOpen;
                    }
                    // Runs on the removed item with the remaining children, so the group's
                    // activity info reflects the shortened list.
                    childInfo.activityInfo.updatedActivityInfo(children);
                    removeSkuById(childInfo.order.id);

                    // The selection listener fires only if the deleted row was checked, since
                    // removing an unchecked row leaves the selection unchanged.
                    if (childInfo.checked) {
                        notifyUserSelectionChanged();
                    }

                    notifyDataSetChanged();

                    // onAllItemsDeleted fires only when this delete removed the last group. It
                    // runs after notifyDataSetChanged, so the list already shows the empty row.
                    if (cartGroups.size() == 0) {
                        if (shoppingCartItemDeleteListener != null) {
                            shoppingCartItemDeleteListener.onAllItemsDeleted();
                        }
                    }
                }
            }, null);
            // These two events are recorded when the dialog opens, before and regardless of
            // whether the user confirms.
            if(childInfo!=null && childInfo.order!=null){
                Map<String, String> args = new HashMap<>();
                args.put("stockid", childInfo.order.stock_id);
                CollectUserData.onEvent(context, "10066", "删除", args);

                Map<String, Object> eventParam = new HashMap<>();
                eventParam.put("stockid", childInfo.order.stock_id);
                MGVegetaGlass.instance().event("10000159", eventParam);
            }
        }
    };

    /**
     * Builds cartGroups from the given items through a fresh ShopcardData. The same ShopcardData
     * is reused later by setCartItems and saveCheckState.
     */
    public ShoppingAdapter(Context context, ArrayList<CartListBuyerItem> buyerItems) {
        this.context = context;
        this.buyerItems = buyerItems;
        this.shopcardData = new ShopcardData();
        this.cartGroups = shopcardData.wrapper(this.buyerItems);
        this.inflater = LayoutInflater.from(context);
        this.priceFormat = new DecimalFormat("0.00");
    }

    /**
     * Replaces updateCountItems with one entry per MyOrderModel found in buyerItems, taking the
     * number stored in each. Empty buyer or activity lists are skipped. Example: two buyers whose
     * lists hold two and zero SKUs give two entries. An empty cart gives an empty list, not null.
     */
    public ArrayList<UpdateShoppingCartCountItem> collectUpdateCountItems() {
        this.updateCountItems = new ArrayList<>();
        if (ArrayUtils.isListEmpty(buyerItems)) {
            return this.updateCountItems;
        }
        for (int i = 0; i < buyerItems.size(); i++) {
            if (ArrayUtils.isListEmpty(buyerItems.get(i).activity_sku_list)) {
                continue;
            }
            for (int j = 0; j < buyerItems.get(i).activity_sku_list.size(); j++) {
                if (ArrayUtils.isListEmpty(buyerItems.get(i).activity_sku_list.get(j).sku_info)) {
                    continue;
                }
                for (int k = 0; k < buyerItems.get(i).activity_sku_list.get(j).sku_info.size(); k++) {
                    MyOrderModel model = buyerItems.get(i).activity_sku_list.get(j).sku_info.get(k);
                    updateCountItems.add(new UpdateShoppingCartCountItem(model.stock_amount_id, model.number));
                }
            }
        }
        return this.updateCountItems;
    }

    /**
     * Updates the first entry whose stock_amount_id matches, or appends a new one. Example: if 42
     * is present with number 1, updateItemNumber(42, 3) sets it to 3, while an unseen id adds a
     * new entry.
     */
    public void updateItemNumber(int stockAmountId, int number) {
        if (updateCountItems == null) {
            updateCountItems = new ArrayList<>();
        }
        for (int i = 0; i < updateCountItems.size(); i++) {
            if (stockAmountId == updateCountItems.get(i).stock_amount_id) {
                updateCountItems.get(i).number = number;
                return;
            }
        }
        UpdateShoppingCartCountItem countItem = new UpdateShoppingCartCountItem(stockAmountId, number);
        updateCountItems.add(countItem);
    }

    /**
     * Replaces the raw items and rebuilds the groups with the existing ShopcardData, then redraws.
     * updateCountItems is kept as it was.
     */
    public void setCartItems(ArrayList<CartListBuyerItem> buyerItems) {
        this.buyerItems = buyerItems;
        this.cartGroups = shopcardData.wrapper(this.buyerItems);
        notifyDataSetChanged();
    }

    public void setGroupsHidden(boolean groupsHidden) {
        this.groupsHidden = groupsHidden;
    }

    public void setEditLocked(boolean editLocked){
        this.editLocked = editLocked;
        notifyDataSetChanged();
    }

    /**
     * Reports 0 when groups are hidden. Otherwise it reports one placeholder row for an empty or
     * null cartGroups, or one row per group. isEmpty is left unchanged while groups are hidden.
     */
    @Override
    public int getGroupCount() {
        int k = 0;
        if (!groupsHidden) {
            // 购物车为空时仍显示一行，用于展示空购物车提示
            if (ArrayUtils.isListEmpty(cartGroups)) {
                isEmpty = true;
                k = 1;
            } else {
                isEmpty = false;
                k = cartGroups.size();
            }
        }
        return k;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Positions past the end, such as the placeholder row's 0 on an empty cart, report no
        // children instead of throwing.
        if (cartGroups != null && groupPosition <= (cartGroups.size() - 1)) {
            return cartGroups.get(groupPosition).getValue().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getCartInfo(groupPosition);
    }

    /**
     * There is no bounds check, so it must not be called for the placeholder row of an empty cart.
     */
    public ShopcardData$CartInfo getCartInfo(int groupPosition) {
        return this.cartGroups.get(groupPosition).getKey();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getSkuInfo(groupPosition, childPosition);
    }

    public ShopcardData$SkuInfo getSkuInfo(int groupPosition, int childPosition) {
        return this.cartGroups.get(groupPosition).getValue().get(childPosition);
    }

    /**
     * Ids are plain positions, and hasStableIds returns false, so they carry no identity across
     * data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Inflates and caches the buyer row views on first use, then binds either the empty-cart bar
     * or the buyer header, depending on isEmpty.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupView groupView;
        if (convertView == null) {
            groupView = new GroupView();
            convertView = inflater.inflate(R.layout.shopping_cart_buyer_item, parent, false);

            groupView.contentView = convertView.findViewById(R.id.shoppingcart_row_container);
            groupView.selectIcon = (ImageView) convertView.findViewById(R.id.shoppingcart_row_check_icon);
            groupView.headImage = (WebImageView) convertView.findViewById(R.id.shoppingcart_row_head);
            groupView.nameText = (TextView) convertView.findViewById(R.id.shoppingcart_row_name);
            groupView.contactText = (TextView) convertView.findViewById(R.id.shoppingcart_row_contact_text);
            groupView.couponText = (TextView) convertView.findViewById(R.id.shoppingcart_row_coupon_text);

            groupView.deleteBarLayout = convertView.findViewById(R.id.shoppingcart_row_delete_bar);
            groupView.goShoppingButton = (Button) groupView.deleteBarLayout.findViewById(R.id.shoppingcart_row_delete_button);
            convertView.setTag(groupView);
        } else {
            groupView = (GroupView) convertView.getTag();
        }

        // In the empty state only the go-shopping button gets a listener. The buyer header is
        // hidden, so no position tags are needed.
        if (isEmpty) {
            groupView.deleteBarLayout.setVisibility(View.VISIBLE);
            groupView.contentView.setVisibility(View.GONE);

            groupView.goShoppingButton.setOnClickListener(goShoppingClickListener);

        } else {
            groupView.deleteBarLayout.setVisibility(View.GONE);
            // A group whose buyer id is empty keeps its row but hides the header, so its children
            // appear without a buyer.
            boolean hasBuyer = !TextUtils.isEmpty(getCartInfo(groupPosition).buyer.id);
            if (!hasBuyer) {
                groupView.contentView.setVisibility(View.GONE);
            } else {
                groupView.contentView.setVisibility(View.VISIBLE);
            }

            // Recycled rows may still carry the previous group's listeners and text, so these are
            // cleared before the new group is bound.
            groupView.selectIcon.setOnClickListener(null);
            groupView.contactText.setOnClickListener(null);
            groupView.headImage.setOnClickListener(null);

            groupView.nameText.setText("");
            groupView.selectIcon.setEnabled(true);

            ShopcardData$CartInfo cartInfo = getCartInfo(groupPosition);

            groupView.couponText.setVisibility(cartInfo.buyer.hasCoupon() ? View.VISIBLE : View.GONE);
            groupView.couponText.setTag(groupPosition);
            groupView.couponText.setOnClickListener(couponClickListener);

            groupView.selectIcon.setSelected(cartInfo.checked);
            groupView.headImage.setCircleImageUrl(cartInfo.buyer.getWholeHead());
            groupView.nameText.setText(cartInfo.buyer.getName());

            groupView.selectIcon.setTag(groupPosition);
            groupView.selectIcon.setOnClickListener(groupCheckClickListener);

            groupView.contactText.setTag(groupPosition);
            groupView.contactText.setOnClickListener(contactBuyerClickListener);

            groupView.headImage.setTag(groupPosition);
            groupView.headImage.setOnClickListener(buyerCardClickListener);

            groupView.nameText.setTag(groupPosition);
            groupView.nameText.setOnClickListener(buyerCardClickListener);
        }

        return convertView;
    }

    /**
     * Binds one cart line. The layout differs for open and closed items, the activity header is
     * shown only on info.first, the totals bar only on info.last, and the picker and checkbox are
     * rewired with fresh position tags.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             final ViewGroup parent) {
        ChildView childView;
        if (convertView == null) {
            childView = new ChildView();
            convertView = inflater.inflate(R.layout.shopping_cart_sku_item, null);

            childView.swipeLayout = (TsSwipeDeleteLayout) convertView.findViewById(R.id.ts_shopping_cart_swipe_layout);
            childView.contentLayout = (RelativeLayout) convertView.findViewById(R.id.shopping_cart_sku_item_content);

            childView.checkBox = (CheckBox) convertView.findViewById(R.id.shoppingcart_row_item_check_icon);
            childView.numberPicker = (MGNumPicker) convertView.findViewById(R.id.shoppingcart_row_item_number_picker);
            childView.closeReasonText = (TextView) convertView.findViewById(R.id.shoppingcart_row_item_close_reason_text);
            childView.priceText = (TextView) convertView.findViewById(R.id.item_price);
            childView.skuNameText = (TextView) convertView.findViewById(R.id.item_name);
            childView.skuValueText = (TextView) convertView.findViewById(R.id.shoppingcart_row_item_title);
            childView.divider = convertView.findViewById(R.id.line0);
            childView.skuImage = (WebImageView) convertView.findViewById(R.id.shoppingcart_row_item_image);
            childView.activityLayout = (RelativeLayout) convertView.findViewById(R.id.shoppingcart_row_item_activity_layout);
            childView.priceLayout = (RelativeLayout) convertView.findViewById(R.id.shopping_cart_sku_price_bar);
            childView.sourcePriceText = (TextView) convertView.findViewById(R.id.shoppingcart_row_item_source_price);
            childView.payPriceText = (TextView) convertView.findViewById(R.id.shoppingcart_row_item_pay_price);

            childView.activityTagText = (TextView) convertView.findViewById(R.id.shoppingcart_row_item_activity_tag);
            childView.activityTipText = (TextView) convertView.findViewById(R.id.shoppingcart_row_item_activity_tip);
            childView.activityJumpText = (TextView) convertView.findViewById(R.id.shoppingcart_row_item_activity_jump);
            childView.promotionText = (TextView) convertView.findViewById(R.id.shopping_cart_sku_promotion);
            childView.closedSearchText = (TextView) convertView.findViewById(R.id.shoppingcart_row_item_closed_similar_search);
            childView.closedDeleteText = (TextView) convertView
                    .findViewById(R.id.shoppingcart_row_closed_item_delete_text);
            childView.similarSearchText = (TextView) convertView
                    .findViewById(R.id.shoppingcart_row_item_similar_search);
            childView.deleteText = (TextView) convertView.findViewById(R.id.shoppingcart_row_item_delete);
            convertView.setTag(childView);
        } else {
            childView = (ChildView) convertView.getTag();
        }

        final ShopcardData$SkuInfo info = getSkuInfo(groupPosition, childPosition);
        int close_type = info.order.is_closed;

        // A new item-click listener is created on every bind, so a recycled row always opens the
        // stock it currently shows.
        childView.swipeLayout.setOnItemClickListener(new TsSwipeDeleteLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                MyOrderModel model = info.order;
                TS2Act.toStockDetail(context, model.getStock_id(), model.sku_source, model.sku_source_arg);

                Map<String, Object> eventParam = new HashMap<>();
                //商品ID
                eventParam.put("stock_id", model.stock_id);
                MGVegetaGlass.instance().event("100000102", eventParam);
            }
        });

        // is_closed of 0 selects the open layout, which has a checkbox, a picker and
        // swipe-to-delete. Any other value hides the picker, locks swiping and offers similar
        // search instead.
        if (close_type == 0) {
            childView.closedSearchText.setVisibility(View.GONE);
            childView.closedDeleteText.setVisibility(View.GONE);
            childView.checkBox.setVisibility(View.VISIBLE);
            childView.numberPicker.setVisibility(View.VISIBLE);
            childView.similarSearchText.setTag(info.order);
            childView.similarSearchText.setOnClickListener(similarSearchClickListener);

            childView.deleteText.setTag(R.id.shoppingcard_groupposition, groupPosition);
            childView.deleteText.setTag(R.id.shoppingcard_childposition, childPosition);
            childView.deleteText.setOnClickListener(deleteItemClickListener);
            childView.swipeLayout.setLocked(false);
        } else {
            childView.closedSearchText.setVisibility(View.VISIBLE);
            childView.checkBox.setVisibility(View.INVISIBLE);
            childView.numberPicker.setVisibility(View.GONE);
            // Only the group's last child shows the delete text for closed items, so the
            // group-wide delete appears once per group.
            if (childPosition == getChildrenCount(groupPosition) - 1) {
                childView.closedDeleteText.setVisibility(View.VISIBLE);
            } else {
                childView.closedDeleteText.setVisibility(View.GONE);
            }
            childView.priceLayout.setVisibility(View.GONE);

            childView.closedDeleteText.setOnClickListener(deleteGroupClickListener);
            childView.closedDeleteText.setTag(groupPosition);
            childView.closedSearchText.setOnClickListener(similarSearchClickListener);
            childView.closedSearchText.setTag(info.order);
            childView.swipeLayout.setLocked(true);
        }

        // editLocked overrides the unlock above, so no row can be swiped while it is set.
        if (editLocked) {
            childView.swipeLayout.setLocked(true);
        }

        //滑动item复位
        childView.swipeLayout.closeDeleteButton();

        // The activity header appears on the first row of an activity group. The jump link shows
        // only when the activity is not reduceAble, its campaign_type is not 2, and jump_url is
        // not empty.
        if (info.first) {
            childView.activityLayout.setVisibility(View.VISIBLE);
            childView.activityTipText.setText(info.activityInfo.tips);
            childView.activityJumpText
                    .setVisibility(!info.activityInfo.reduceAble && 2 != info.activityInfo.campaign_type && !TextUtils
                            .isEmpty(info.activityInfo.jump_url) ? View.VISIBLE : View.GONE);

            childView.activityJumpText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> args = new HashMap<>();
                    args.put("buyerid", info.activityInfo.buyer_id + "");
                    args.put("activityId", info.activityInfo.campaign_id + "");
                    CollectUserData.onEvent(context, "530035", "去凑单", args);

                    TS2Act.toUri(context, info.activityInfo.jump_url);

                    //去凑单点击
                    HashMap<String, Object> eventParam = new HashMap<>();
                    eventParam.put("buyer_id", info.activityInfo.buyer_id + "");
                    MGVegetaGlass.instance().event("20000018", eventParam);
                }
            });

            childView.activityTagText.setBackgroundColor(
                    info.activityInfo.campaign_type == 2 ? Color.parseColor("#738ed3") : context.getResources()
                            .getColor(R.color.gray7c));
        } else {
            childView.activityLayout.setVisibility(View.GONE);
        }

        // The totals bar appears on the last row of an activity group. Example: a payTotalPrice of
        // 99.9 is shown as "¥99.90".
        if (info.last) {
            childView.priceLayout.setVisibility(View.VISIBLE);
            childView.payPriceText.setText("\u00a5" + priceFormat.format(info.activityInfo.payTotalPrice));
            childView.sourcePriceText.setText("\u00a5" + priceFormat.format(info.activityInfo.sourceTotalPrice));
            childView.sourcePriceText.setVisibility(info.activityInfo.reduceAble ? View.VISIBLE : View.INVISIBLE);
            // The strike-through flag is set on every bind. The original price is shown only when
            // reduceAble is true and is INVISIBLE otherwise, so the layout keeps its space.
            childView.sourcePriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            childView.priceLayout.setVisibility(View.GONE);
        }

        // Old listeners are removed first, so the setChecked and setValue calls below cannot
        // trigger the handlers with the previous row's tags.
        childView.checkBox.setOnCheckedChangeListener(null);
        childView.numberPicker.setOnNumberChangeListener(null);
        // Rows without stock_info show the default image and blank name and price. With
        // stock_info, only the first image is used, and the image is left unchanged if the list is
        // empty.
        if (info.order.stock_info == null) {
            childView.skuImage.setDefaultResId(R.drawable.default_img);
            childView.skuNameText.setText("");
            childView.priceText.setText("");
        } else {
            if (!ArrayUtils.isListEmpty(info.order.stock_info.getWholeImgs())) {
                childView.skuImage.setImageUrl(info.order.stock_info.getWholeImgs().get(0));
            }
            childView.skuNameText.setText(info.order.stock_info.name);
            childView.priceText.setText("\u00a5" + info.getPrice());
        }
        String promotion = info.getPtMessage();
        if (TextUtils.isEmpty(promotion)) {
            childView.promotionText.setVisibility(View.GONE);
        } else {
            childView.promotionText.setVisibility(View.VISIBLE);
            childView.promotionText.setText(promotion);
        }
        childView.skuValueText.setText(info.order.sku_value);
        childView.checkBox.setChecked(info.checked);
        childView.checkBox.setTag(R.id.shoppingcard_groupposition, groupPosition);
        childView.checkBox.setTag(R.id.shoppingcard_childposition, childPosition);
        childView.checkBox.setOnClickListener(childCheckClickListener);
        // isIsClose() controls whether the picker and checkbox are enabled, while is_closed above
        // controls which layout is shown. The close reason appears only when it is non-empty.
        if (info.order.isIsClose()) {
            childView.numberPicker.setEnabled(false);
            childView.checkBox.setEnabled(false);
            if (!TextUtils.isEmpty(info.order.close_reason)) {
                childView.closeReasonText.setVisibility(View.VISIBLE);
                childView.closeReasonText.setText(info.order.close_reason);
            } else {
                childView.closeReasonText.setVisibility(View.GONE);
            }
        } else {
            childView.closeReasonText.setVisibility(View.GONE);
            childView.numberPicker.setEnabled(true);
            childView.checkBox.setEnabled(true);
        }

        // The picker is limited to the range from 1 to order.amount, so the quantity cannot drop
        // below 1 here. Deletion goes through the delete actions instead.
        childView.numberPicker.setMinValue(1);
        childView.numberPicker.setMaxValue(info.order.amount);
        childView.numberPicker.setValue(info.order.number);
        childView.numberPicker.setTag(R.id.shoppingcard_groupposition, groupPosition);
        childView.numberPicker.setTag(R.id.shoppingcard_childposition, childPosition);
        childView.numberPicker.setOnNumberChangeListener(numberChangeListener);

        return convertView;
    }

    /**
     * Rows are not selectable through the list. Taps are handled by the swipe layout's item
     * listener and the views inside the row.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Removes every MyOrderModel with the given id from the nested raw lists. The iterator's
     * remove avoids a ConcurrentModificationException during the walk. A null or empty buyerItems
     * list is left untouched.
     */
    private void removeSkuById(String skuId) {
        ArrayList<CartListBuyerItem> buyerItems = this.buyerItems;
        if (!ArrayUtils.isListEmpty(buyerItems)) {
            for (CartListBuyerItem buyerItem : buyerItems) {
                for (CartListActivityItem activityItem : buyerItem.activity_sku_list) {
                    Iterator<MyOrderModel> iterator = activityItem.sku_info.iterator();
                    while (iterator.hasNext()) {
                        MyOrderModel model = iterator.next();
                        if (TextUtils.equals(skuId, model.id)) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * A null argument is ignored and the previous listener is kept, so this setter cannot clear
     * the listener.
     */
    public void setUserSelectedInfoChangedListener(
            onUserSelectedInfoChangedListener userSelectedInfoChangedListener) {
        if (userSelectedInfoChangedListener != null) {
            this.userSelectedInfoChangedListener = userSelectedInfoChangedListener;
        }
    }

    public void setShoppingCartItemDeleteListener(onShoppingCartItemDeleteListener shoppingCartItemDeleteListener) {
        this.shoppingCartItemDeleteListener = shoppingCartItemDeleteListener;
    }

    public void setGetCouponClickListener(OnGetCouponClickListener listener) {
        this.getCouponClickListener = listener;
    }

    /**
     * Passes the raw buyerItems, not cartGroups, so deletes must strip buyerItems first for the
     * receiver to see them.
     */
    final void notifyUserSelectionChanged() {
        if (userSelectedInfoChangedListener != null) {
            userSelectedInfoChangedListener.onUserSelectedInfoChanged(buyerItems);
        }
    }

    public ShopcardData getShopcardData() {
        return this.shopcardData;
    }

    /**
     * Delegates to ShopcardData.saveCheck when shopcardData is non-null.
     */
    public void saveCheckState() {
        if (this.shopcardData != null) {
            this.shopcardData.saveCheck();
        }
    }

    public ArrayList<CartListBuyerItem> getBuyerItems() {
        return buyerItems;
    }

    /**
     * Holds the view references for a buyer row, cached as the row's tag so recycled rows skip
     * findViewById.
     */
    static class GroupView {
        View contentView;
        ImageView selectIcon;
        WebImageView headImage;
        TextView nameText;
        TextView contactText;
        TextView couponText;

        View deleteBarLayout;
        Button goShoppingButton;
    }

    /**
     * Holds the view references for a cart-line row, cached as the row's tag. contentLayout and
     * divider are looked up but not bound in getChildView.
     */
    static class ChildView {
        TsSwipeDeleteLayout swipeLayout;
        RelativeLayout contentLayout;

        CheckBox checkBox;
        WebImageView skuImage;
        TextView skuNameText;
        TextView skuValueText;
        TextView priceText;
        MGNumPicker numberPicker;
        TextView closeReasonText;
        View divider;

        RelativeLayout activityLayout;
        TextView activityTagText;
        TextView activityTipText;
        TextView activityJumpText;

        RelativeLayout priceLayout;
        TextView sourcePriceText;
        TextView payPriceText;

        TextView similarSearchText;
        TextView deleteText;
        TextView closedSearchText;
        TextView closedDeleteText;
        TextView promotionText;
    }

    /**
     * Receives the full raw item list after any check, quantity or delete change that touches a
     * checked row.
     */
    public interface onUserSelectedInfoChangedListener {
        void onUserSelectedInfoChanged(ArrayList<CartListBuyerItem> items);
    }

    /**
     * Called once a single-item delete leaves no groups.
     */
    public interface onShoppingCartItemDeleteListener {
        void onAllItemsDeleted();
    }

    /**
     * Told when the coupon popup is shown and again when it is dismissed.
     */
    public interface OnGetCouponClickListener {
        void onCouponPopupShown();

        void onCouponPopupDismissed();
    }
}
