/*
 * Binds the user's order list to list rows and runs the actions that each row's buttons trigger.
 * getCount decides whether the list shows nothing (hidden), one empty-state row, or one row per
 * order, and stores that choice in the empty flag. getView and isEmpty then read that flag, so
 * getCount must run before them. For orders still counting down, getView attaches row views to
 * TsCountDown timers kept in static maps on OrderListAct or OrderSearchListAct, and records in
 * countDownOwners which row currently owns each timer. The action methods confirm with a dialog
 * through the BaseAct context and call TsOrderApi. On success they post refresh intents on the
 * TSEvent bus or edit the list directly.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order.adapter;

import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$ButtonItem;

import com.belvitix.customer.R;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.biz.sdk.snsplatform.ShareUtil;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.OrderDelayResp;
import com.belvitix.customer.biz.sdk.tradeandorder.order.OrderListAct;
import com.belvitix.customer.biz.sdk.tradeandorder.order.OrderSearchListAct;
import com.belvitix.customer.biz.sdk.tradeandorder.order.view.ShowOrderSKUView;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseAct;
import com.ixronex.utils.PreferenceUtils;
import com.ixronex.utils.TypeEnum.ShareType;
import com.ixronex.utils.Utils;
import com.ixronex.view.TipViewPageNew;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.AllEnum;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderSKU;
import com.jalvatro.bizcommon.imbase.msg.OrderRemindHelper;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.bizcommon.share.modle.ShareInfo;
import com.taltedex.amutil.ArrayUtils;
import com.ixronex.utils.NetUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.TsCountDown;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.UICallBack;
import com.taltedex.net.volley.response.BaseResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单列表适配器
 */
public class ShowOrderAdapter extends BaseAdapter {

    private static final String TAG = "ShowOrderAdapter";

    /**
     * Held by reference, not copied, so deleteOrder's removal also changes the caller's list. It
     * may be null, which getCount treats the same as an empty list.
     */
    ArrayList<ShowOrderItem> orders;

    Context context;
    /**
     * Appended to payOrderId to build countdown keys, so the same order gets a separate key in
     * each list type. SEARCH also switches the lookup to OrderSearchListAct's timer map.
     */
    String orderType = OrderListType.ALL;
    /**
     * Written only by getCount and read by getView and isEmpty. It therefore reflects the most
     * recent getCount call that was not hidden.
     */
    boolean empty;
    /**
     * When true, getCount reports zero rows and leaves empty untouched, so isEmpty keeps returning
     * its earlier value.
     */
    boolean hidden;
    // Countdown key -> holder whose status text currently receives that countdown's ticks.
    private final HashMap<String, ViewHolder> countDownOwners = new HashMap<>();

    /**
     * Optional receiver for shareOrder. If it is unset, the share info is built and then dropped.
     */
    OnShareListener shareListener;

    /**
     * Leaves orderType at ALL, so countdowns are looked up in OrderListAct's map.
     */
    public ShowOrderAdapter(Context cxt) {
        this.context = cxt;
    }

    /**
     * The type must match one of the OrderListType strings for SEARCH routing and countdown keys
     * to line up with the keys the activities use.
     */
    public ShowOrderAdapter(Context cxt, String type) {
        this.context = cxt;
        this.orderType = type;
    }

    /**
     * Call notifyDataSetChanged afterwards so the list re-reads getCount.
     */
    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Stores the reference without notifying the list, so the caller must call
     * notifyDataSetChanged.
     */
    public void setOrders(ArrayList<ShowOrderItem> orders) {
        this.orders = orders;
    }


    /**
     * Returns 0 when hidden. A null or empty list returns 1, so one row can hold the empty-state
     * view. Otherwise it returns the order count. For example, three orders give 3 with
     * empty=false, and none give 1 with empty=true.
     */
    @Override
    public int getCount() {
        if (hidden) {
            return 0;
        } else {
            if (null == this.orders || this.orders.size() == 0) {
                empty = true;
                return 1;
            } else {
                empty = false;
                return this.orders.size();
            }
        }
    }

    /**
     * Only meaningful when empty is false. In the empty state, position 0 has no backing order.
     */
    @Override
    public Object getItem(int position) {
        return this.orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Binds the shared row layout in a fixed order. It toggles empty-state versus content,
     * releases any timer left from a previous order, and fills status, totals and SKUs. Last, it
     * resets both buttons and re-applies them from the order's buttonList. Every field is set on
     * every bind because recycled rows keep the previous order's values.
     */
    @SuppressWarnings("unchecked")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final ViewHolder viewHolder;
        // A fresh row caches all child views in a ViewHolder stored as the view's tag. A recycled
        // row reuses that holder and must not look the views up again.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.showorder_item, parent, false);
            viewHolder.statusText = (TextView) convertView.findViewById(R.id.item_order_status);
            viewHolder.totalPrice = (TextView) convertView.findViewById(R.id.item_order_total);
            viewHolder.shipPrice = (TextView) convertView.findViewById(R.id.total_ship_fee);
            viewHolder.totalLabel = (TextView) convertView.findViewById(R.id.total_label);
            viewHolder.statusIcon = (ImageView) convertView.findViewById(R.id.showorder_send_status);
            viewHolder.primaryButton = (Button) convertView.findViewById(R.id.showord_button_primary);
            viewHolder.secondaryButton = (Button) convertView.findViewById(R.id.showord_button_secondary);
            viewHolder.skuContainer = (ViewGroup) convertView.findViewById(R.id.showorder_sku_container);
            viewHolder.emptyTip = (TipViewPageNew) convertView.findViewById(R.id.empty_tip);
            viewHolder.contentLayout = (LinearLayout) convertView.findViewById(R.id.content_layout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        /** 空列表布局初始化 */
        if (empty) {
            // A single layout serves both cases, so the empty tip and the content layout are
            // switched on and off against each other on every bind.
            viewHolder.emptyTip.setVisibility(View.VISIBLE);
            viewHolder.emptyTip.setEmptyImg(R.drawable.ts_empty_img_wuding);
            viewHolder.contentLayout.setVisibility(View.GONE);
            viewHolder.emptyTip.setEmptyButton("随便逛逛", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollectUserData.onEvent(context, "510053", "随便逛逛", null);
                    TS2Act.toMain(context, 2);
                }
            });
        } else {
            viewHolder.emptyTip.setVisibility(View.GONE);
            viewHolder.contentLayout.setVisibility(View.VISIBLE);
        }

        if (!empty) {
            // Safe only because empty=false guarantees orders is non-null and position is within
            // its size.
            final ShowOrderItem item = orders.get(position);
            if (item != null) {
                // Replaced on each bind so the click always opens the detail page of the order
                // bound now, using its first SKU id.
                viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap data = new HashMap<String, String>();
                        data.put("suboid", item.getFirstSKUId() + "");
                        CollectUserData.onEvent(context, "10101", "订单详情", data);
                        TS2Act.toOrderDetail(context, item.getFirstSKUId());
                    }
                });
                // A recycled row still carries the countdown key of the order it showed before.
                // That countdown gets initListener called before the row is rebound to another
                // order, so the old timer is detached from this view first, unless a row bound since
                // has taken it over.
                if (viewHolder.statusText.getTag() != null) {
                    // Timers live in the activity's static map under the key stored in the status
                    // text's tag. The identity comparison with countDownOwners stops this row from
                    // resetting a timer that another row registered for after this one did. A
                    // timer that is missing from the map is skipped.
                    if ((OrderListType.SEARCH.equals(orderType)
                            ? OrderSearchListAct.countDowns.get(String.valueOf(viewHolder.statusText.getTag()))
                            : OrderListAct.countDowns.get(String.valueOf(viewHolder.statusText.getTag()))) != null
                            && countDownOwners.get(String.valueOf(viewHolder.statusText.getTag())) == viewHolder) {
                        if (OrderListType.SEARCH.equals(orderType)) {
                            OrderSearchListAct.countDowns.get(String.valueOf(viewHolder.statusText.getTag())).initListener();
                        } else {
                            OrderListAct.countDowns.get(String.valueOf(viewHolder.statusText.getTag())).initListener();
                        }
                    }
                }
                // Re-enabled on every bind because the countdown branches below, or an earlier
                // onFinish, may have disabled this recycled button.
                viewHolder.secondaryButton.setEnabled(true);
                // A countdown is shown when sub_status is 0, or when sub_status is 1 and
                // gm_group_act is 1. Any other combination shows the creation date instead.
                if (item.orderDesc.sub_status == 0 || (item.orderDesc.sub_status == 1 && 1 == item.orderDesc.gm_group_act)) {
                    viewHolder.statusIcon.setImageResource(R.drawable.ic_order_down_time_clock);
                    viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.dark_red));
                    // Both timers must be non-positive to treat the order as already expired. For
                    // example, leftTime 0 with gm_group_end_time 5000 still goes on to look up a
                    // countdown.
                    if (item.orderDesc.leftTime <= 0 && item.orderDesc.gm_group_end_time <= 0) {
                        viewHolder.secondaryButton.setEnabled(false);
                        viewHolder.statusText.setText("00:00:00");
                    } else {
                        // The key is payOrderId followed by orderType. For example, order "123" in
                        // the all list uses "123all", which matches the tag set on the status text
                        // below.
                        TsCountDown countDown;
                        if (OrderListType.SEARCH.equals(orderType)) {
                            countDown = OrderSearchListAct.countDowns.get(item.payOrderId + orderType);
                        } else {
                            countDown = OrderListAct.countDowns.get(item.payOrderId + orderType);
                        }
                        // A timer with one second or less remaining counts as expired. For
                        // example, millisRemaining of 800 takes the else branch and shows
                        // 00:00:00. A null timer means the activity created none for this key.
                        if (null != countDown && countDown.millisRemaining > 1000) {
                            // The listener captures this holder. Ticks keep writing to this row
                            // until the timer is handed a new listener by a later bind, or by the
                            // reset at the top of getView.
                            countDown.setListener(new TsCountDown.CounterDownListener() {
                                @Override
                                public void onTimeText(String timeText) {
                                    viewHolder.statusText.setText(timeText);
                                }

                                @Override
                                public void onFinish() {
                                    viewHolder.secondaryButton.setEnabled(false);
                                    viewHolder.statusText.setText("00:00:00");
                                }
                            });
                            // Marks this holder as the current owner of the key. A row later
                            // rebound for the same order overwrites this entry, which stops the
                            // earlier holder from resetting the timer.
                            countDownOwners.put(item.payOrderId + orderType, viewHolder);
                            // Writes the current remaining time at once so the row is not blank
                            // until the next tick arrives.
                            viewHolder.statusText.setText(TsCountDown.formatTime(countDown.millisRemaining) + "");
                        } else {

                            viewHolder.secondaryButton.setEnabled(false);
                            viewHolder.statusText.setText("00:00:00");
                        }
                    }
                } else {
                    // Non-countdown orders show the formatted creation time in gray. An empty
                    // createTime clears the text so a recycled row does not keep the old value.
                    viewHolder.statusIcon.setImageResource(R.drawable.ic_order_date);
                    if (!TextUtils.isEmpty(item.orderDesc.createTime)) {
                        viewHolder.statusText.setText(Utils.getShowOrderTime(item.orderDesc.createTime));
                    } else {
                        viewHolder.statusText.setText("");
                    }
                    viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.middle_gray));
                }
                // Tagged for every order, countdown or not, so the next rebind of this row can
                // find and release whichever timer this key owns.
                viewHolder.statusText.setTag(item.payOrderId + orderType);

                viewHolder.totalLabel.setText("合计 ");
                // Non-positive amounts are shown as zero. For example, a realpay of -2.5 displays
                // as the rmb string formatted with 0.0.
                Float paied = item.paymentInfo.realpay;
                Float ship = item.paymentInfo.shipPrice;

                if (paied <= 0)
                    paied = Float.valueOf(0);
                if (ship <= 0)
                    ship = Float.valueOf(0);
                viewHolder.totalPrice.setText(context.getResources().getString(R.string.rmb, paied));
                viewHolder.shipPrice.setText(context.getResources().getString(R.string.templete_order_ship_fee, ship));

                // The SKU sub-views are rebuilt from scratch each bind. Each SKU gets one
                // ShowOrderSKUView that receives the order-level description.
                viewHolder.skuContainer.removeAllViews();
                List<ShowOrderSKU> skuOrderList = item.skuOrderList;
                for (ShowOrderSKU sku : skuOrderList) {
                    ShowOrderSKUView skuOrderView = new ShowOrderSKUView(this.context);
                    skuOrderView.setData(sku, item.orderDesc.desc);
                    viewHolder.skuContainer.addView(skuOrderView);
                }

                // 设置按钮为默认状态（隐藏）
                viewHolder.primaryButton.setVisibility(View.GONE);
                // The gray border background is restored here because the remind case may have
                // switched it to the pressed background for another order.
                viewHolder.secondaryButton.setVisibility(View.GONE);
                viewHolder.secondaryButton.setBackgroundResource(R.drawable.btn_border_gray_selector);

                // 获取订单所有按钮，没有按钮就什么都不显示
                if (!ArrayUtils.isListEmpty(item.buttonList)) {
                    // Each known type writes to the primary or the secondary slot. If several
                    // types share a slot, the last one in the list sets its text and click
                    // handler. Types not listed in the switch are ignored.
                    int buttonCount = item.buttonList.size();
                    // 对所有按钮进行遍历，按按钮类型显示对应的按钮
                    for (int indexButton = 0; indexButton < buttonCount; indexButton++) {
                        switch (item.buttonList.get(indexButton).type) {
                            // 个性化的
                            case 31:
                                viewHolder.primaryButton.setVisibility(View.VISIBLE);
                                viewHolder.primaryButton.setText(item.buttonList.get(indexButton).text);
                                // Copied into a final local so the click handler keeps this
                                // button's URL even after the loop index moves on.
                                final String url = item.buttonList.get(indexButton).url;
                                viewHolder.primaryButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (Utils.isFastDoubleClick())
                                            return;
                                        TS2Act.toUri(context, url);
                                    }
                                });
                                break;

                            // 删除订单
                            case 11:
                                viewHolder.primaryButton.setVisibility(View.VISIBLE);
                                viewHolder.primaryButton.setText(item.buttonList.get(indexButton).text);
                                viewHolder.primaryButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        deleteOrder(item);
                                    }
                                });
                                break;

                            // 取消订单
                            case 12:
                                viewHolder.primaryButton.setVisibility(View.VISIBLE);
                                viewHolder.primaryButton.setText(item.buttonList.get(indexButton).text);
                                viewHolder.primaryButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (Utils.isFastDoubleClick())
                                            return;
                                        cancelOrder(item);
                                    }
                                });
                                break;

                            // 延长收货
                            case 13:
                                viewHolder.primaryButton.setVisibility(View.VISIBLE);
                                viewHolder.primaryButton.setText(item.buttonList.get(indexButton).text);
                                viewHolder.primaryButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (Utils.isFastDoubleClick())
                                            return;
                                        checkReceiveDelay(item);
                                    }
                                });
                                break;

                            // 提醒发货
                            case 14:
                                viewHolder.secondaryButton.setVisibility(View.VISIBLE);
                                viewHolder.secondaryButton.setText(item.buttonList.get(indexButton).text);
                                viewHolder.secondaryButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (Utils.isFastDoubleClick())
                                            return;
                                        // Passes the button so a successful reminder can switch
                                        // its background without rebinding the row.
                                        remindSeller(item, viewHolder.secondaryButton);
                                    }
                                });
                                // Shows the button as already pressed when Utils.getHasRemind says
                                // this order's first SKU was reminded. The click is still wired
                                // up, and remindSeller then answers with a toast.
                                if (Utils.getHasRemind(item.getFirstSKUId())) {
                                    viewHolder.secondaryButton.setBackgroundResource(R.drawable.btn_bg_default_pressed);
                                }

                                break;

                            // 发起评价
                            case 15:
                                viewHolder.secondaryButton.setVisibility(View.VISIBLE);
                                viewHolder.secondaryButton.setText(item.buttonList.get(indexButton).text);
                                viewHolder.secondaryButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (Utils.isFastDoubleClick())
                                            return;
                                        HashMap data = new HashMap<String, String>();
                                        data.put("suboid", item.getFirstSKUId() + "");
                                        CollectUserData.onEvent(context, "10103", "评价按钮", data);
                                        HashMap params = new HashMap<String, String>();
                                        params.put("suboid", item.getFirstSKUId() + "");
                                        params.put("ordertype", "0");
                                        MGVegetaGlass.instance().event("100000137", params);
                                        OrderListAct.openOrderComment(context, item.getFirstSKUId(),
                                                AllEnum.PageType.Comment);
                                    }
                                });
                                break;

                            // 去追加评价
                            case 16:
                                viewHolder.secondaryButton.setVisibility(View.VISIBLE);
                                viewHolder.secondaryButton.setText(item.buttonList.get(indexButton).text);
                                viewHolder.secondaryButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (Utils.isFastDoubleClick())
                                            return;
                                        HashMap data = new HashMap<String, String>();
                                        data.put("suboid", item.getFirstSKUId() + "");
                                        CollectUserData.onEvent(context, "510079", "追加评价", data);
                                        HashMap params = new HashMap<String, String>();
                                        params.put("suboid", item.getFirstSKUId() + "");
                                        params.put("ordertype", "0");
                                        MGVegetaGlass.instance().event("100000131", params);
                                        OrderListAct.openOrderComment(context, item.getFirstSKUId(),
                                                AllEnum.PageType.AddShare);
                                    }
                                });
                                break;

                            // 支付，去支付
                            case 17:

                                viewHolder.secondaryButton.setVisibility(View.VISIBLE);
                                viewHolder.secondaryButton.setText(item.buttonList.get(indexButton).text);
                                viewHolder.secondaryButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (Utils.isFastDoubleClick())
                                            return;
                                        HashMap data = new HashMap<String, String>();
                                        data.put("suboid", item.getFirstSKUId() + "");
                                        CollectUserData.onEvent(context, "10102", "付款按钮", data);
                                        HashMap params = new HashMap<String, String>();
                                        params.put("suboid", item.getFirstSKUId() + "");
                                        params.put("ordertype", "0");
                                        MGVegetaGlass.instance().event("100000136", params);
                                        OrderListAct.jumpToPay(context, item);
                                    }
                                });
                                break;

                            // 分享
                            case 32:
                                viewHolder.secondaryButton.setVisibility(View.VISIBLE);
                                viewHolder.secondaryButton.setText(item.buttonList.get(indexButton).text);
                                // Captured so shareOrder can read the group title, description and
                                // URL from this specific button entry.
                                final ShowOrderItem$ButtonItem buttonItem = item.buttonList.get(indexButton);
                                viewHolder.secondaryButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (Utils.isFastDoubleClick())
                                            return;
                                        shareOrder(item, buttonItem);
                                    }
                                });
                                break;

                            // 确认收货
                            case 18:

                                viewHolder.secondaryButton.setVisibility(View.VISIBLE);
                                viewHolder.secondaryButton.setText(item.buttonList.get(indexButton).text);
                                viewHolder.secondaryButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (Utils.isFastDoubleClick())
                                            return;
                                        confirmReceive(item);
                                    }
                                });
                                break;
                        }
                    }
                }
            }
        }
        // Returned as-is in the hidden case too, although getCount 0 means the list does not
        // request rows then.
        return convertView;
    }

    /**
     * 类功能描述:显示订单页面上的view holder
     */
    public class ViewHolder {
        /**
         * Views cached per row layout. The statusText tag doubles as the countdown key for the
         * order last bound to the row.
         */
        ImageView statusIcon;
        TextView statusText;
        TextView totalPrice;
        TextView shipPrice;
        TextView totalLabel;
        Button primaryButton;
        Button secondaryButton;
        ViewGroup skuContainer;
        TipViewPageNew emptyTip;
        LinearLayout contentLayout;
    }

    /**
     * Every row is clickable, including the empty-state row, whose own button handles navigation.
     */
    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    /**
     * 确认收货
     */
    public void confirmReceive(final ShowOrderItem item) {
        // Analytics fire before the dialog, so they are recorded even when the user declines. The
        // context is cast to BaseAct, so the adapter must be created with a BaseAct.
        HashMap data = new HashMap<String, String>();
        data.put("suboid", item.getFirstSKUId() + "");
        CollectUserData.onEvent(context, "510080", "确认收货", data);
        HashMap params = new HashMap<String, String>();
        params.put("suboid", item.getFirstSKUId() + "");
        params.put("ordertype", "0");
        MGVegetaGlass.instance().event("100000132", params);
        ((BaseAct) context).showDialog("确认收货？", new DialogInterface.OnClickListener() {


            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The request needs the first SKU's id, so an order with no SKUs simply closes the
                // dialog.
                if (item.skuOrderList == null || item.skuOrderList.size() == 0) {
                    return;
                }
                TsOrderApi.getInstance().order_confirm_receive(getClass(),
                        item.skuOrderList.get(0).id,
                        new HttpCallBackBiz<BaseResp>() {
                            @Override
                            public void onSuccess(BaseResp resp) {
                                // The list is not edited locally. The two bus intents ask the
                                // order-info and order-list screens to reload.
                                if (resp.isSuccess()) {
                                    Intent intent = new Intent("mine_order_info_refresh");
                                    TSEvent.getBus().post(intent);
                                    Intent listIntent = new Intent("action_show_order_list_refresh");
                                    TSEvent.getBus().post(listIntent);
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                // BizException messages come from the server and are shown as-is.
                                // Any other failure gets a fixed message.
                                if (e instanceof BizException) {
                                    ToastUtils.showToast(context, e.getMessage());
                                } else {
                                    ToastUtils.showToast(context, "确认收货失败");
                                }
                            }
                        });
            }
        }, new DialogInterface.OnClickListener() {


            // Declining only closes the dialog.
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

    }

    /**
     * 延长收货
     */
    public void checkReceiveDelay(final ShowOrderItem item) {
        // Asks the server whether this order can still be extended. The confirmation dialog in
        // delayReceive opens only when that check succeeds, and failures are toasted.
        TsOrderApi.getInstance().order_receive_delay_ability(
                this.getClass(),
                item.skuOrderList.get(0).id,
                new HttpCallBackBiz<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp resp) {
                        if (resp.isSuccess()) {
                            delayReceive(item);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (e instanceof BizException) {
                            ToastUtils.showToast(context, e.getMessage());
                        } else {
                            ToastUtils.showToast(context, "延长收货失败");
                        }
                    }
                });
    }

    /**
     * Second step after checkReceiveDelay. On confirmation it sends the extend request for the
     * first SKU, then posts only the list-refresh intent.
     */
    public void delayReceive(final ShowOrderItem item) {
        ((BaseAct) context).showDialog("确认延长收货？", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (item.skuOrderList == null || item.skuOrderList.size() == 0) {
                    return;
                }
                TsOrderApi.getInstance()
                        .order_receive_delay(
                                this.getClass(),
                                item.skuOrderList.get(0).id,
                                new HttpCallBackBiz() {
                                    @Override
                                    public void onSuccess(BaseResp resp) {
                                        // The callback is untyped, so the response is cast to
                                        // OrderDelayResp to read its success flag.
                                        OrderDelayResp delay = (OrderDelayResp) resp;
                                        if (delay.isSuccess()) {
                                            Intent listIntent = new Intent("action_show_order_list_refresh");
                                            TSEvent.getBus().post(listIntent);
                                        }
                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                        // Unlike the other actions, every failure here gets the
                                        // same fixed message, including server-side messages.
                                        ToastUtils.showToast(context, "延长收货失败");
                                    }
                                });
            }
        }, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    /**
     * 删除订单
     */
    public void deleteOrder(final ShowOrderItem item) {
        // Tracks the delete tap, then asks for confirmation. Event "100000135" is logged with
        // success "1" on confirm and "0" on cancel, so it records the user's choice rather than
        // the server result.
        HashMap data = new HashMap<String, String>();
        data.put("suboid", item.getFirstSKUId() + "");
        CollectUserData.onEvent(context, "510077", "删除订单", data);
        HashMap params = new HashMap<String, String>();
        params.put("suboid", item.getFirstSKUId() + "");
        params.put("ordertype", "0");
        MGVegetaGlass.instance().event("100000129", params);
        ((BaseAct) context).showDialog("您确定删除该订单么？删除后将无法找回。", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Map data = new HashMap<String, String>();
                data.put("suboid", item.getFirstSKUId() + "");
                data.put("success", "1");
                data.put("ordertype", "0");
                MGVegetaGlass.instance().event(
                        "100000135", data);
                // Deletion is keyed by the first SKU id, while cancelOrder uses payOrderId.
                TsOrderApi.getInstance().order_delete(getClass(), item.getFirstSKUId(), new HttpCallBackBiz<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp resp) {
                        if (resp.isSuccess()) {
                            Intent intent = new Intent("mine_order_info_refresh");
                            TSEvent.getBus().post(intent);
                            ToastUtils.showToast(context, "删除订单成功");
                            // Removing locally and notifying redraws the list without waiting for
                            // a reload. If this was the last order, getCount switches to the
                            // single empty row.
                            orders.remove(item);
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (e instanceof BizException) {
                            ToastUtils.showToast(context, e.getMessage());
                        } else {
                            ToastUtils.showToast(context, "删除订单失败");
                        }
                    }
                });
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Map data = new HashMap<String, String>();
                data.put("suboid", item.getFirstSKUId() + "");
                data.put("success", "0");
                data.put("ordertype", "0");
                MGVegetaGlass.instance().event(
                        "100000135", data);
            }
        });
    }

    /**
     * 取消订单
     */
    public void cancelOrder(final ShowOrderItem item) {
        // Logs analytics, then on confirmation cancels the whole pay order by payOrderId. On
        // success it posts both refresh intents and a toast, and leaves the local list to be
        // reloaded.
        HashMap data = new HashMap<String, String>();
        data.put("suboid", item.getFirstSKUId() + "");
        CollectUserData.onEvent(context, "510078", "取消订单", data);
        HashMap params = new HashMap<String, String>();
        params.put("suboid", item.getFirstSKUId() + "");
        params.put("ordertype", "0");
        MGVegetaGlass.instance().event("100000130", params);
        ((BaseAct) context).showDialog("确认取消订单？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TsOrderApi.getInstance().order_cancel(
                        getClass(),
                        item.payOrderId,
                        new HttpCallBackBiz<BaseResp>() {
                            @Override
                            public void onSuccess(BaseResp resp) {
                                if (resp.isSuccess()) {
                                    Intent intent = new Intent("mine_order_info_refresh");
                                    TSEvent.getBus().post(intent);
                                    Intent listIntent = new Intent("action_show_order_list_refresh");
                                    TSEvent.getBus().post(listIntent);
                                    ToastUtils.showToast(context, "取消成功");
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                if (e instanceof BizException) {
                                    ToastUtils.showToast(context, e.getMessage());
                                } else {
                                    ToastUtils.showToast(context, "取消订单失败");
                                }
                            }
                        });
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    /**
     * 提醒卖家发货
     */
    public void remindSeller(final ShowOrderItem item, final Button button) {
        // The checks run in this order: already reminded, then network, then order data. The
        // progress dialog opens before the data check, so that exit path must hide it again.
        if (Utils.getHasRemind(item.getFirstSKUId())) {
            ToastUtils.showToast(context, "今天已经提醒~买手可能有时差，请耐心等待");
            return;
        }

        // A net type of -1 stops the reminder before any analytics or dialog.
        if (-1 == NetUtils.getNetType(context)) {
            ToastUtils.showToast(context, "网络异常，请检查后重试");
            return;
        }
        HashMap data = new HashMap<String, String>();
        data.put("suboid", item.getFirstSKUId() + "");
        CollectUserData.onEvent(context, "530038", "提醒发货", data);
        ((BaseAct) context).showProgressDialog();
        // The reminder goes to the first SKU's buyerInfo IM uid. Without it, the call is logged as
        // an error and abandoned.
        if (null == item || ArrayUtils.isListEmpty(item.skuOrderList) || null == item.skuOrderList.get(0).buyerInfo) {
            TDebug.error(TAG, context.getString(R.string.im_notify_uid_repert));
            ((BaseAct) context).hiddenProgressDialog();
            return;
        }
        String msg = context.getString(R.string.i0000);
        // Sent as a message built from R.string.i0000 together with the first SKU, through
        // OrderRemindHelper with the argument 1. The UICallBack must hide the progress dialog on
        // both outcomes.
        OrderRemindHelper.remindBuyerSend(item.skuOrderList.get(0).buyerInfo.getImUid(),
                1, msg, item.skuOrderList.get(0), new UICallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        ((BaseAct) context).hiddenProgressDialog();
                        ToastUtils.showToast(context, context.getResources().getString(R.string.remind_send_success));
                        // Updates the tapped button right away. The history entry added next makes
                        // later binds and taps treat the order as reminded.
                        button.setBackgroundResource(R.drawable.btn_bg_default_pressed);
                        PreferenceUtils.addOrderRemindHistory(item.getFirstSKUId());
                        Intent intent = new Intent("show_order_list_need_notify");
                        TSEvent.getBus().post(intent);
                    }

                    @Override
                    public void onError(Exception e) {
                        ((BaseAct) context).hiddenProgressDialog();
                        // The progress dialog is always hidden, but only a BizException produces a
                        // toast. Other errors fail without a message.
                        if (e instanceof BizException) {
                            ToastUtils.showToast(context, "提醒失败");
                        }
                    }
                });
    }

    /**
     * 分享订单
     */
    public void shareOrder(ShowOrderItem item, ShowOrderItem$ButtonItem button) {
        // Nothing happens unless the order has a first SKU with a non-empty whole-stock image.
        // That image is used as the share picture, with the title, description and link taken from
        // the button.
        if (item != null && !ArrayUtils.isListEmpty(item.skuOrderList) && !TextUtils.isEmpty(item.skuOrderList.get(0).getWholeStockImg())) {
            ShareInfo info = ShareUtil.getInstance().buildShareInfo(context,
                    button.gm_group_title,
                    item.skuOrderList.get(0).getWholeStockImg(),
                    button.gm_group_desc,
                    button.url);
            // Marks the share as an H5 URL share before handing it to the listener.
            info.shareType = ShareType.ShareH5URL;
            if (shareListener != null) {
                shareListener.onShare(info);
            }
        }
    }

    /**
     * Mirrors the flag from the last getCount, so it is true whenever the one visible row is the
     * empty-state row.
     */
    @Override
    public boolean isEmpty() {
        return empty;
    }

    public void setShareListener(OnShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Implemented by the hosting screen, which performs the actual share with the prepared
     * ShareInfo.
     */
    public interface OnShareListener {

        void onShare(ShareInfo info);
    }


    /**
     * 订单列表类型
     */
    public interface OrderListType {
        /**
         * These values are appended to countdown keys, so they must match the type strings the
         * activities use when filling their countDowns maps.
         */
        final static String ALL = "all";
        final static String WAIT_TO_PAY = "wait2pay";
        final static String WAIT_TO_DELIVER = "wait2deliver";
        final static String WAIT_TO_RECEIVE = "wait2receive";
        final static String SUCCESS = "success";
        final static String REFUND = "refund";
        final static String SEARCH = "search";
    }
}
