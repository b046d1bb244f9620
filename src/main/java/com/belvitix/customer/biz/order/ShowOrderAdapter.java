/*
 * Binds a list of orders to rows of an order list, and shows a single empty-state row when there
 * are no orders. Each row shows a status icon and text, a price, a cancel button, one action
 * button chosen from the order's status flags, and one ShowOrderSKUView per SKU. Orders waiting
 * for payment attach their row's status text to a shared countdown in OrderListAct.countDowns,
 * keyed by payOrderId plus tagSuffix; countDownOwners and the status text's tag let a recycled row
 * detach the countdown it showed before. Cancelling or confirming receipt calls the API and then
 * posts two refresh intents on the app bus.
 */
package com.belvitix.customer.biz.order;

import android.app.AlertDialog;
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

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.ShowOrderItem;
import com.belvitix.customer.api.model.ShowOrderSKU;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TSAppUtil;
import com.ixronex.utils.TsCountDown;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TipViewPageNew;

import java.util.ArrayList;
import java.util.HashMap;

public class ShowOrderAdapter extends BaseAdapter {

    ArrayList<ShowOrderItem> items;
    /**
     * Set by getCount and read by getView, so getView relies on the list having called getCount
     * first for the current items.
     */
    boolean empty;
    /**
     * Appended to payOrderId to form the countdown key, so one order can have separate countdown
     * entries per list. With the one-argument constructor it stays null, and Java string
     * concatenation then appends the text "null".
     */
    String tagSuffix;
    Context context;
    /**
     * When true, getCount reports zero rows, and no empty-state row is shown either.
     */
    boolean hidden;
    // Countdown key -> holder whose status text currently receives that countdown's ticks.
    private final HashMap<String, ViewHolder> countDownOwners = new HashMap<>();

    public ShowOrderAdapter(Context context){
        this.context = context;
    }

    public ShowOrderAdapter(Context context,String tagSuffix){
        this.context = context;
        this.tagSuffix = tagSuffix;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public void setItems(ArrayList<ShowOrderItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        if (hidden)
            return 0;
        if (items == null||items.size()==0) {
            empty = true;
            return 1;
        } else {
            empty = false;
            return items.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    /**
     * Builds or rebinds one row. Every visibility, text and listener is reassigned on each call,
     * because a recycled convertView still carries the state of whatever order it last showed.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The fresh holder is kept only when a new row is inflated. For a recycled view, it is
        // replaced by the holder stored in the view's tag.
        ViewHolder viewHolder = new ViewHolder();
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_show_order, parent, false);
            viewHolder.statusText = (TextView) convertView.findViewById(R.id.order_item_status);
            viewHolder.priceText = (TextView) convertView.findViewById(R.id.order_item_pay_text);
            viewHolder.labelText = (TextView) convertView.findViewById(R.id.order_item_type_tv);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.order_item_status_image);
            viewHolder.cancelButton = (Button) convertView.findViewById(R.id.order_item_check_order_btn);
            viewHolder.actionButton = (Button) convertView.findViewById(R.id.order_item_check_order_share_btn);
            viewHolder.skuContainer = (ViewGroup) convertView.findViewById(R.id.order_item_layout_sub);
            viewHolder.emptyView = (TipViewPageNew) convertView.findViewById(R.id.profile_show_empty_linear);
            viewHolder.contentLayout = (LinearLayout) convertView.findViewById(R.id.order_item_linear_layout);
            // Storing the holder in the tag is what lets later calls skip the findViewById lookups
            // for this view.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The empty state hides the whole content layout, so none of the order bindings below run
        // for that row.
        if (empty) {
            viewHolder.emptyView.setVisibility(View.VISIBLE);
            viewHolder.emptyView.setEmptyImg(R.drawable.th_order_empty);
            viewHolder.contentLayout.setVisibility(View.GONE);
        } else {
            viewHolder.emptyView.setVisibility(View.GONE);
            viewHolder.contentLayout.setVisibility(View.VISIBLE);
            final ShowOrderItem item = items.get(position);
            if (item != null) {
                // A tap on the row body records an analytics event with the first SKU id, then
                // opens that SKU's detail page.
                viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String,String> event = new HashMap<>();
                        event.put("suboid",""+item.getFirstSKUId());
                        CollectUserData.trackWithUser(context, "10101", "订单详情",event);
                        TS2Act.toOrderDetail(context,item.getFirstSKUId());
                    }
                });

                // detach the countdown previously bound to this recycled view
                if (viewHolder.statusText.getTag() != null && OrderListAct.countDowns.get(String.valueOf(viewHolder.statusText.getTag())) != null
                        && countDownOwners.get(String.valueOf(viewHolder.statusText.getTag())) == viewHolder) {
                    // The status text's tag still holds the key from this view's previous binding.
                    // The listener is cleared only if this holder is still that countdown's
                    // recorded owner, so a countdown that another row has since taken over keeps
                    // updating that other row.
                    OrderListAct.countDowns.get(String.valueOf(viewHolder.statusText.getTag())).clearCounterDownListener();
                }


                // Orders waiting for payment get the red countdown style; every other status shows
                // the creation time in a different color.
                if (item.orderDesc.sub_status == OrderListAct.SUB_STATUS_WAIT_PAY) {
                    viewHolder.image.setImageResource(R.drawable.th_order_waitpay);
                    viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_theme_red));
                    // A positive leftTime is taken to mean a countdown entry exists under this
                    // order's key; otherwise the text is fixed at 00:00:00.
                    if (item.orderDesc.leftTime > 0) {
                        final ViewHolder countDownHolder = viewHolder;
                        // Ticks write straight into this holder's status text. Recording the owner
                        // right after binding is what the detach check above compares against when
                        // the view is recycled.
                        OrderListAct.countDowns.get(item.payOrderId+tagSuffix).setCounterDownListener(new TsCountDown.CounterDownListener() {
                            @Override
                            public void onTick(String desc) {
                                countDownHolder.statusText.setText(desc);
                            }

                            @Override
                            public void onFinish() {
                                countDownHolder.statusText.setText("00:00:00");
                            }
                        });
                        countDownOwners.put(item.payOrderId+tagSuffix, viewHolder);
                        // Writes the current remaining time immediately, so the row does not stay
                        // blank or stale until the countdown's next tick.
                        viewHolder.statusText.setText("" + TsCountDown.getLeftTime(OrderListAct.countDowns.get(item.payOrderId+tagSuffix).nowTime));
                    } else {
                        viewHolder.statusText.setText("00:00:00");
                    }
                } else{
                    viewHolder.image.setImageResource(R.drawable.th_order_complete);
                    if (!TextUtils.isEmpty(item.orderDesc.createTime)) {
                        viewHolder.statusText.setText(Utils.formatDateFromString(item.orderDesc.createTime));
                    } else {
                        viewHolder.statusText.setText("");
                    }
                    viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_theme_yellow2));
                }

                // Tagged for every order, not only waiting ones, so the next rebind of this view
                // knows which key to check before detaching.
                viewHolder.statusText.setTag(item.payOrderId+tagSuffix);
                viewHolder.labelText.setText("合计 ");

                Float priceReal = item.paymentInfo.realpay;
                // A real payment of zero or less is displayed as 0.01, so 0 shows as 0.01 while
                // 12.5 is shown unchanged.
                priceReal = (priceReal>0)?priceReal:0.01f;
                viewHolder.priceText.setText(context.getResources().getString(R.string.order_list_price_real, priceReal));

                // A true isStatusShown on ref_status hides the cancel button whatever the sub
                // status; otherwise it appears only for orders waiting for payment.
                if (OrderListAct.isStatusShown(item.orderDesc.ref_status)){
                    viewHolder.cancelButton.setVisibility(View.GONE);
                }else if (item.orderDesc.sub_status == OrderListAct.SUB_STATUS_WAIT_PAY) {
                    viewHolder.cancelButton.setVisibility(View.VISIBLE);
                    viewHolder.cancelButton.setText("取消订单");
                    viewHolder.cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!Utils.isDoubleClick())
                                showCancelDialog(item);
                        }
                    });
                }else{
                    viewHolder.cancelButton.setVisibility(View.GONE);
                }

                ///////actionbutton
                if (OrderListAct.isStatusShown(item.orderDesc.ref_status)){
                    viewHolder.actionButton.setVisibility(View.GONE);
                }else if (item.orderDesc.sub_status == OrderListAct.SUB_STATUS_CODE_7 && (item.getCanShare() || item.getCanAddShare())) {
                    viewHolder.actionButton.setVisibility(View.VISIBLE);
                    if (item.getCanShare()) {
                        viewHolder.actionButton.setText("评价晒单");
                        viewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!Utils.isDoubleClick()) {
                                    HashMap<String,String> event = new HashMap<String,String>();
                                    event.put("suboid",""+item.getFirstSKUId());
                                    CollectUserData.trackWithUser(context,"10103","评价按钮",event);
                                    OrderListAct.openPage(context, item.getFirstSKUId(),OrderCommentAct.PageType.Comment);
                                }
                            }
                        });
                    } else {
                        viewHolder.actionButton.setText("追加晒单");
                        viewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!Utils.isDoubleClick()) {
                                    OrderListAct.openPage(context, item.getFirstSKUId(),OrderCommentAct.PageType.AddShare);
                                }
                            }
                        });
                    }
                } else if (item.orderDesc.sub_status == 0) {
                    viewHolder.actionButton.setVisibility(View.VISIBLE);
                    viewHolder.actionButton.setText("立即付款");
                    viewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!Utils.isDoubleClick()) {
                                HashMap<String,String> event = new HashMap<String,String>();
                                event.put("suboid",""+item.getFirstSKUId());
                                CollectUserData.trackWithUser(context,"10102","付款按钮",event);
                                OrderListAct.requestPayOrderInfo(context, item);
                            }
                        }
                    });
                } else if (item.orderDesc.sub_status == OrderListAct.SUB_STATUS_CODE_6) {
                    viewHolder.actionButton.setVisibility(View.VISIBLE);
                    viewHolder.actionButton.setText("确认收货");
                    viewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!Utils.isDoubleClick()) {
                                confirmReceive(item);
                            }
                        }
                    });
                }else{
                    viewHolder.actionButton.setVisibility(View.GONE);
                }

                // Cleared first so a recycled row does not keep the SKU views of its previous
                // order. Each SKU gets its own view, which also receives the order's desc text.
                viewHolder.skuContainer.removeAllViews();
                for (ShowOrderSKU skuItem : item.skuOrderList) {
                    ShowOrderSKUView subView = new ShowOrderSKUView(context);
                    subView.setData(skuItem,item.orderDesc.desc);
                    viewHolder.skuContainer.addView(subView);
                }

            }
        }

        return convertView;
    }

    /**
     * Asks for confirmation, then reports receipt using the first SKU's id. The negative button
     * does nothing.
     */
    public void confirmReceive(final ShowOrderItem item) {
        Utils.showConfirmDialog(context, "确认收货？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With no SKU there is no id to send, so the confirmation ends silently without a
                // request or a message.
                if (item.skuOrderList == null || item.skuOrderList.size() == 0) {
                    return;
                }
                TSAppUtil.app.getApi().order_confirm_receive(getClass(), item.skuOrderList.get(0).id, new HttpCallBackBiz<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp baseResp) {
                        // A response that arrives but is not successful posts nothing and shows no
                        // toast; only onFail shows the failure message.
                        if (baseResp.isSuccess()) {
                            Intent intent = new Intent("mine_order_info_refresh");
                            // Two bus intents are posted so both the order-info screen and the
                            // order list can reload and show the new status.
                            TSAppUtil.getBus().post(intent);
                            Intent intent2 = new Intent("action_show_order_list_refresh");
                            TSAppUtil.getBus().post(intent2);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        Utils.showToast(context, "确认收货失败");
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
     * Cancels by payOrderId, unlike confirmReceive, which sends a SKU id. On success it posts the
     * same two refresh intents, and a network failure shows a toast.
     */
    public void showCancelDialog(final ShowOrderItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("确认取消订单？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                TSAppUtil.app.getApi().order_cancel(getClass(), item.payOrderId, new HttpCallBackBiz<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp baseResp) {
                        if (baseResp.isSuccess()) {
                            Intent intent = new Intent("mine_order_info_refresh");
                            TSAppUtil.getBus().post(intent);
                            Intent intent2 = new Intent("action_show_order_list_refresh");
                            TSAppUtil.getBus().post(intent2);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        Utils.showToast(context, "取消订单失败");
                    }
                });

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.show();
    }

    /**
     * One holder per inflated row, stored in the row's tag; its statusText tag also carries the
     * countdown key of the order last bound.
     */
    public class ViewHolder {
        ImageView image;
        TextView statusText;
        TextView priceText;
        TextView labelText;
        Button cancelButton;
        Button actionButton;
        ViewGroup skuContainer;
        TipViewPageNew emptyView;
        LinearLayout contentLayout;
    }
}
