/*
 * Feeds an expandable cart list in which each group is a buyer, keyed by a CartInfo, and its
 * children are that buyer's items as SkuInfo entries; ShopcardData.loadCart builds both from the
 * server's cart list. The binding methods fill recycled rows through view holders and attach one
 * shared instance of each listener. The listeners locate their row through position tags and write
 * select flags, quantities and deletions straight into the groups list. After a change they call
 * notifyDataSetChanged and notifySelectedInfoChanged, which hands the same ShopcardData to the
 * registered selection listener.
 */
package com.belvitix.customer.biz.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.api.resp.CartListResp.CartListItem;


import com.belvitix.customer.view.LevelRatingBar;
import com.belvitix.customer.view.MGNumPicker;
import com.belvitix.customer.view.MGNumPicker.OnPickerNumberChangeListener;
import com.belvitix.lib.image.WebImageView;
import com.easemob.chat.EMConversation;

import java.util.ArrayList;
import java.util.Map;

public class ShoppingAdapter extends BaseExpandableListAdapter {

    private static final String TAG = "ShoppingAdapter";
    /**
     * Built once per adapter, reused by setData, and passed as is to the selection listener.
     */
    ShopcardData shopcardData;
    /**
     * Ordered buyer groups. The listeners index this list directly by the positions they read from
     * view tags, so those tags must be refreshed after any insert or removal; notifyDataSetChanged
     * does this by rebinding rows.
     */
    ArrayList<Map.Entry<ShopcardData$CartInfo, ArrayList<ShopcardData$SkuInfo>>> groups;
    LayoutInflater inflater;
    Context context;

    /**
     * Builds the groups at once, so the adapter can be set on a list straight after construction.
     */
    public ShoppingAdapter(Context c, ArrayList<CartListItem> cartLists) {
        context = c;
        shopcardData = new ShopcardData();
        groups = shopcardData.loadCart(cartLists);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the groups list with whatever loadCart returns for the new items and redraws.
     */
    public void setData(ArrayList<CartListItem> cartLists) {
        this.groups = shopcardData.loadCart(cartLists);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A position past the end gives 0 instead of throwing; e.g. with 2 groups, position 2
        // yields 0.
        return groups == null || groupPosition > groups.size() - 1 ? 0 : groups.get(groupPosition).getValue().size();
    }

    public ShopcardData$CartInfo getCartInfo(int groupPosition) {
        return groups.get(groupPosition).getKey();
    }

    public ShopcardData$SkuInfo getSkuInfo(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getValue().get(childPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getCartInfo(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getSkuInfo(groupPosition, childPosition);
    }

    /**
     * Ids are just positions, which is why hasStableIds reports false: after a deletion the same
     * id points at a different group.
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

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.card_cart_group, null);
            holder.selectIcon = (ImageView) convertView.findViewById(R.id.ic_select);
            holder.headImage = (WebImageView) convertView.findViewById(R.id.iv_head);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.levelRatingBar = (LevelRatingBar) convertView.findViewById(R.id.level_rating_bar);
            holder.contactText = (TextView) convertView.findViewById(R.id.tv_contact);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // Listeners are detached before rebinding, since a recycled header still carries the
        // previous group's tag.
        holder.selectIcon.setOnClickListener(null);
        holder.contactText.setOnClickListener(null);
        holder.headImage.setOnClickListener(null);

        holder.nameText.setText("");
        // Re-enables the icon, which SelectGroupListener may have disabled for a group with no
        // open items.
        holder.selectIcon.setEnabled(true);

        ShopcardData$CartInfo cartInfo = getCartInfo(groupPosition);
        holder.selectIcon.setSelected(cartInfo.selected);
        holder.headImage.setCycleImageUrl(cartInfo.buyerInfo.getWholeHead());
        holder.nameText.setText(cartInfo.buyerInfo.getName());
        holder.levelRatingBar.setData(cartInfo.buyerInfo.getLevel());

        // Group views tag the plain position, which the three header listeners read back with
        // getTag().
        holder.selectIcon.setTag(groupPosition);
        holder.selectIcon.setOnClickListener(selectGroupListener);
        holder.contactText.setTag(groupPosition);
        holder.contactText.setOnClickListener(contactBuyerListener);
        holder.headImage.setTag(groupPosition);
        holder.headImage.setOnClickListener(viewBuyerCardListener);

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder holder = null;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.card_cart_child, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_cart_child);
            holder.deleteButton = (ImageButton) convertView.findViewById(R.id.btn_delete);
            holder.numPicker = (MGNumPicker) convertView.findViewById(R.id.num_picker);
            holder.closeReasonText = (TextView) convertView.findViewById(R.id.tv_close_reason);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            holder.skuValueText = (TextView) convertView.findViewById(R.id.tv_sku_value);
            holder.closedMask = convertView.findViewById(R.id.closed_mask);
            holder.productImage = (WebImageView) convertView.findViewById(R.id.img_product);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Listeners come off first so that setChecked and setValue below, which reflect the model,
        // are not taken as user changes on the previous row's tags; CheckBox.setChecked does fire
        // its change listener.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.numPicker.setOnNumberChangeListener(null);
        holder.productImage.setOnClickListener(null);
        holder.deleteButton.setOnClickListener(null);

        ShopcardData$SkuInfo skuInfo = getSkuInfo(groupPosition, childPosition);

        // sku info
        if (skuInfo.orderModel.stock_info == null) {
            holder.productImage.setDefaultResId(R.drawable.ic_default_sku);
            holder.titleText.setText("");
            holder.priceText.setText("");
        } else {
            // Only the first image is shown, and the price is the priceout field behind a currency
            // sign.
            holder.productImage.setImageUrl(skuInfo.orderModel.stock_info.getWholeImgs().get(0));
            holder.titleText.setText(skuInfo.orderModel.stock_info.name);
            holder.priceText.setText("￥" + skuInfo.orderModel.stock_info.priceout);
        }
        holder.skuValueText.setText(skuInfo.orderModel.sku_value);

        holder.checkBox.setChecked(skuInfo.selected);
        // Child widgets keep both positions under separate id keys so one listener can serve every
        // row.
        holder.checkBox.setTag(R.id.tag_group_position, groupPosition);
        holder.checkBox.setTag(R.id.tag_child_position, childPosition);
        holder.checkBox.setOnCheckedChangeListener(skuCheckedListener);

        // A closed item is masked and its picker and checkbox are disabled, so it cannot be
        // selected or resized; its close reason is shown only when not empty.
        if (skuInfo.orderModel.isIsClose()) {
            holder.closedMask.setVisibility(View.VISIBLE);
            holder.numPicker.setEnabled(false);
            holder.checkBox.setEnabled(false);
            if (!TextUtils.isEmpty(skuInfo.orderModel.close_reason)) {
                holder.closeReasonText.setVisibility(View.VISIBLE);
                holder.closeReasonText.setText(skuInfo.orderModel.close_reason);
            } else {
                holder.closeReasonText.setVisibility(View.GONE);
            }
        } else {
            holder.closedMask.setVisibility(View.GONE);
            holder.closeReasonText.setVisibility(View.GONE);
            holder.numPicker.setEnabled(true);
            holder.checkBox.setEnabled(true);
        }

        // Allowed quantities run from 1 to 99.
        holder.numPicker.setMinValue(1);
        holder.numPicker.setMaxValue(99);

        // An unparsable or null quantity string leaves 0, which is passed to the picker; e.g. "3"
        // gives 3 and "abc" gives 0.
        int number = 0;
        try {
            number = Integer.parseInt(skuInfo.orderModel.number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.numPicker.setValue(number);
        holder.numPicker.setTag(R.id.tag_group_position, groupPosition);
        holder.numPicker.setTag(R.id.tag_child_position, childPosition);
        holder.numPicker.setOnNumberChangeListener(numberChangeListener);

        // The product image carries the order model itself rather than positions, so
        // ProductClickListener needs no lookup.
        holder.productImage.setTag(skuInfo.orderModel);
        holder.productImage.setOnClickListener(productClickListener);

        holder.deleteButton.setTag(R.id.tag_group_position, groupPosition);
        holder.deleteButton.setTag(R.id.tag_child_position, childPosition);
        holder.deleteButton.setOnClickListener(deleteClickListener);

        return convertView;
    }

    /**
     * Item rows react only through their own widgets; the list itself never treats them as
     * selectable.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Ignores the conversation and simply rebinds all rows.
     */
    public void onConversationChanged(EMConversation conversation) {
        notifyDataSetChanged();
    }

    /**
     * Opens the chat with the buyer (the IM route takes the buyer's user id). It is
     * package-private so ContactBuyerListener can call it.
     */
    final void startChat(Context c, String hxName, String nick, String userId) {
        com.jalvatro.bizcommon.jump.TS2Act.toChat(c, userId);
    }

    /**
     * Field initializers run before the constructor body, so each listener gets this adapter while
     * context and groups are still null; the listeners read those fields only when an event fires.
     */
    private View.OnClickListener deleteClickListener = new DeleteClickListener(this);

    private OnPickerNumberChangeListener numberChangeListener = new NumberChangeListener(this);

    private View.OnClickListener productClickListener = new ProductClickListener(this);

    private CompoundButton.OnCheckedChangeListener skuCheckedListener = new SkuCheckedListener(this);

    private View.OnClickListener selectGroupListener = new SelectGroupListener(this);

    private View.OnClickListener contactBuyerListener = new ContactBuyerListener(this);

    private View.OnClickListener viewBuyerCardListener = new ViewBuyerCardListener(this);

    /**
     * May be null, in which case notifySelectedInfoChanged does nothing.
     */
    onUserSelectedInfoChangedListener selectedInfoListener;

    public void setOnUserSelectedInfoChangedListener(onUserSelectedInfoChangedListener listener) {
        selectedInfoListener = listener;
    }

    /**
     * Called by DeleteClickListener once the last group is removed; may stay null.
     */
    onShoppingCartItemDeleteListener cartItemDeleteListener;

    public void setOnShoppingCartItemDeleteListener(onShoppingCartItemDeleteListener listener) {
        cartItemDeleteListener = listener;
    }

    /**
     * Sends the adapter's own ShopcardData reference, so the receiver reads the current state of
     * this adapter's data.
     */
    final void notifySelectedInfoChanged() {
        if (selectedInfoListener != null) selectedInfoListener.onSelectedInfoChanged(shopcardData);
    }

    public ShopcardData getShopcardData() {
        return shopcardData;
    }

    /**
     * Told when item selection changes, or when the quantity of a selected item changes.
     */
    public interface onUserSelectedInfoChangedListener {
        void onSelectedInfoChanged(ShopcardData data);
    }

    /**
     * Told when deleting leaves the cart without groups.
     */
    public interface onShoppingCartItemDeleteListener {
        void onCartItemDeleted();
    }
}
