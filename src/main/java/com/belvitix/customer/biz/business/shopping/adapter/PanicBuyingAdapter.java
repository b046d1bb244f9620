/*
 * Feeds a ListView of flash-sale items. setData stores a PanicBuyingModel and its stockInfo list.
 * getView binds each ModelSecKilling to a recycled row, and onClick, which is shared by every
 * row's layout and action button, routes taps by view id. The model's status, together with each
 * item's total, chooses the status label and the action button's text and behaviour, and status 2
 * manages calendar reminders through CalendarUtil. buyingModel and stockList are read by all of
 * these paths, so setData has to run before rows are shown or clicked. Clicks are reported through
 * CollectUserData and MGVegetaGlass and navigate with TS2Act.
 */
package com.belvitix.customer.biz.business.shopping.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.shopping.activity.PanicBuyingAct;
import com.belvitix.customer.biz.business.shopping.api.model.ModelSecKilling;
import com.belvitix.customer.biz.business.shopping.api.model.PanicBuyingModel;
import com.belvitix.customer.biz.business.shopping.util.CalendarUtil;
import android.net.Uri;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: 秒杀列表adapter
 */
public class PanicBuyingAdapter extends BaseAdapter implements View.OnClickListener {
    final int viewTypeFirst = 0;
    final int viewTypeSecond = 1;
    final int viewTypeThird = 2;

    /**
     * This is the current model. Its status, startTime, endTime, activityId and hour are read for
     * every bound row and every click.
     */
    PanicBuyingModel buyingModel;
    /**
     * Alias of buyingModel.stockInfo, assigned in setData. It is null until then, and getCount
     * reports that as zero rows.
     */
    ArrayList<ModelSecKilling> stockList;
    Context context;
    private LayoutInflater inflater;

    /**
     * The Context must be a PanicBuyingAct, because setData casts it to one; any other Context
     * throws ClassCastException there.
     */
    public PanicBuyingAdapter(Context c) {
        try {
            Class<BreakPreverified> localClass = BreakPreverified.class;
        } catch (Throwable igone) {
        }
        this.context = c;
        inflater = LayoutInflater.from(c);
    }

    /**
     * 设置数据
     *
     * @param secKilling
     */
    public void setData(PanicBuyingModel secKilling) {
        // secKilling must not be null. The activity's loading state is set to true when the list
        // is null or empty and to false otherwise. This method does not call notifyDataSetChanged
        // itself.
        buyingModel = secKilling;
        stockList = buyingModel.stockInfo;
        if (stockList == null || stockList.size() == 0) {
            ((PanicBuyingAct) context).setLoadingState(true);
        } else {
            ((PanicBuyingAct) context).setLoadingState(false);
        }
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows before setData.
        return stockList == null ? 0 : stockList.size();
    }


    @Override
    public Object getItem(int position) {
        return stockList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PanicBuyingAdapter$ViewHolder holder = null;
        // On first use the row is inflated and its views are cached in a holder stored under the
        // keyed tag tag_panic_buying_item. Recycled rows read the holder back from that same key.
        if (convertView == null) {
            holder = new PanicBuyingAdapter$ViewHolder(this);
            convertView = inflater.inflate(R.layout.layout_panic_buying_item, parent, false);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.panic_buying_item_holder_layout);

            holder.goodsImage = (WebImageView) convertView.findViewById(R.id.img_stock);
            holder.buyerHeadImage = (WebImageView) convertView.findViewById(R.id.img_buyer_head);
            holder.countryText = (TextView) convertView.findViewById(R.id.txt_buyer_country);
            holder.stockText = (TextView) convertView.findViewById(R.id.txt_stock_count);
            holder.originPriceText = (TextView) convertView.findViewById(R.id.txt_origin_price);
            // Strikes through the original price. setFlags replaces all paint flags, so
            // anti-aliasing has to be set again here.
            holder.originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.priceText = (TextView) convertView.findViewById(R.id.txt_price);
            holder.nameText = (TextView) convertView.findViewById(R.id.txt_name);
            holder.buyerNameText = (TextView) convertView.findViewById(R.id.txt_buyer_name);
            holder.statusText = (TextView) convertView.findViewById(R.id.txt_status);
            holder.titleText = (TextView) convertView.findViewById(R.id.txt_stock_title);
            holder.actionButton = (Button) convertView.findViewById(R.id.btn_action);

            convertView.setTag(R.id.tag_panic_buying_item, holder);
        } else {
            holder = (PanicBuyingAdapter$ViewHolder) convertView.getTag(R.id.tag_panic_buying_item);
        }

        // Padding is set on every bind because a recycled view may come from another position. The
        // first row gets no top padding, and every other row gets 24dp converted to pixels for the
        // device.
        if (position == 0) {
            convertView.setPadding(0, 0, 0, 0);
        } else {
            convertView.setPadding(0, Utils.dip2px(context, 24f), 0, 0);
        }
        ModelSecKilling stock = stockList.get(position);
        // A null entry returns the row as it is, still showing whatever a recycled view last held.
        if (stock == null) {
            return convertView;
        }
        // The position is stored under its own key so that onClick can find the item when the
        // whole row is tapped.
        holder.itemLayout.setTag(R.id.tag_panic_buying_item_pos, position);
        holder.itemLayout.setOnClickListener(this);
        holder.buyerNameText.setText(stock.buyerName);
        holder.nameText.setText(stock.name);
        // Prices are shown as the raw field values after a yuan sign, with no number formatting.
        holder.priceText.setText("¥" + stock.priceOut);
        holder.originPriceText.setText("¥" + stock.originPrice);
        holder.goodsImage.setDefaultResId(R.drawable.bg_loading_default_small);
        holder.goodsImage.setImageUrl(stock.getWholeImgUrl());
        holder.buyerHeadImage.setCircleImageUrl(stock.getWholeBuyerHeadUrl());

        // Visibility is set in both branches because a recycled row may have had the country
        // hidden.
        if (TextUtils.isEmpty(stock.country)) {
            holder.countryText.setVisibility(View.GONE);
        } else {
            holder.countryText.setVisibility(View.VISIBLE);
            holder.countryText.setText(stock.country);
        }

        // Reads as "only N items"; for example, total 3 gives "仅 3 件".
        holder.stockText.setText("仅 " + stock.total + " 件");

        if (!TextUtils.isEmpty(stock.title)) {
            holder.titleText.setText(stock.title);
            holder.titleText.setVisibility(View.VISIBLE);
        } else {
            holder.titleText.setVisibility(View.GONE);
        }

        // The status label appears only when total is 0. It reads "ended" for status 0 and "sold
        // out" for status 1, and it is hidden for status 2. For any other status it stays visible
        // with its previous text.
        if (stock.total == 0) {
            holder.statusText.setVisibility(View.VISIBLE);
            if (buyingModel.status == 0) {
                holder.statusText.setText("已结束");
            } else if (buyingModel.status == 1) {
                holder.statusText.setText("已抢光");
            } else if (buyingModel.status == 2) {
                holder.statusText.setVisibility(View.GONE);
            }
        } else {
            holder.statusText.setVisibility(View.GONE);
        }

        // Status 0 always offers "visit store". Status 1 offers "visit store" when the item is
        // sold out and "go buy" otherwise. Status 2 depends on the start time and the calendar.
        // Any other status leaves the recycled button unchanged.
        if (buyingModel.status == 0) {
            holder.actionButton.setText("进店逛逛");
            holder.actionButton.setSelected(true);
        } else if (buyingModel.status == 1) {
            if (stock.total == 0) {
                holder.actionButton.setText("进店逛逛");
            } else {
                holder.actionButton.setText("去购买");
            }
            holder.actionButton.setSelected(true);
        } else if (buyingModel.status == 2) {
            // startTime is in seconds and is scaled to milliseconds. When the start is five
            // minutes away or less, including times already past, the button reads "starting
            // soon". For example, startTime 1000 with now at 800000 ms gives 200000 ≤ 300000, so
            // this branch runs.
            if ((buyingModel.startTime * 1000L) - System.currentTimeMillis() <= 5 * 60 * 1000) {
                holder.actionButton.setText("即将开始");
                holder.actionButton.setSelected(true);
            } else {
                // The calendar is queried on every bind. An existing event for this activity, item
                // and start time shows "cancel reminder" with the button unselected; otherwise the
                // button shows "remind me" and is selected.
                if (CalendarUtil.getInstance(context).hasEvent(buyingModel.activityId, stock.stockId, buyingModel.startTime)) {
                    holder.actionButton.setText("取消提醒");
                    holder.actionButton.setSelected(false);
                } else {
                    holder.actionButton.setText("提醒我");
                    holder.actionButton.setSelected(true);
                }
            }
        }

        // The plain tag holds the position for onClick's btn_action case, which casts it back to
        // int.
        holder.actionButton.setTag(position);
        holder.actionButton.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // One listener serves both the action button and the whole row, and the view id picks the
        // branch.
        int id = v.getId();
        switch (id) {
            case R.id.btn_action:
                // The position indexes stockList as it is at click time, so it relies on the list
                // not having shrunk since the bind.
                int pos = (int) v.getTag();
                ModelSecKilling stock = stockList.get(pos);
                if (stock == null)
                    return;
                // Status 0, and status 1 with the item sold out, open the buyer page through
                // reportBuyerClick. Status 1 with stock logs "go buy" and opens the item detail,
                // passing "24" as the third argument.
                if (buyingModel.status == 0) {
                    reportBuyerClick(pos, stock);
                } else if (buyingModel.status == 1) {
                    if (stock.total == 0) {
                        reportBuyerClick(pos, stock);
                    } else {
                        reportButtonClick(pos, stock, "去购买");
                        TS2Act.toStockDetail(context, stock.stockId, "24", null);

                    }
                } else if (buyingModel.status == 2) {
                    // The reminder title is built before the time check, but it is used only when
                    // a new event is added.
                    String eventTitle = "淘世界提醒：“" + stock.name + "”抢购要开始啦，准备好哟~";
                    // This uses the same five-minute window as getView. Tapping "starting soon"
                    // logs the click and opens the item detail without touching the calendar.
                    if ((buyingModel.startTime * 1000L) - System.currentTimeMillis() <= 5 * 60 * 1000) {
                        reportButtonClick(pos, stock, "即将开始");
                        TS2Act.toStockDetail(context, stock.stockId, "24", null);
                        return;
                    }
                    // The existing event is removed. The toast and rebind happen only when the
                    // delete count is exactly 1, and the rebind flips the button back to "remind
                    // me". The click is logged in either case.
                    if (CalendarUtil.getInstance(context).hasEvent(buyingModel.activityId, stock.stockId, buyingModel.startTime)) {
                        if (CalendarUtil.getInstance(context).deleteEvent(buyingModel.activityId, stock.stockId, buyingModel.startTime) == 1) {
                            ToastUtils.showToast(context, "取消成功");
                            notifyDataSetChanged();
                        }
                        reportButtonClick(pos, stock, "取消提醒");
                    } else {
                        // startTime and endTime are passed unscaled. A null Uri is treated as
                        // missing calendar permission. On success the rows are rebound, and a
                        // separate "550001" event is sent with the application context.
                        Uri eventUri = CalendarUtil.getInstance(context).addEvent(eventTitle, buyingModel.startTime, buyingModel.endTime, buyingModel.activityId, stock.stockId);
                        if (eventUri != null) {
                            ToastUtils.showToast(context, "设置成功，开抢前5分钟小淘将提醒您哒");
                            notifyDataSetChanged();
                            Map<String, String> collectParams = new HashMap<String, String>();
                            collectParams.put("stockid", stock.stockId);
                            CollectUserData.onEvent(TSAppUtil.application, "550001", "提醒我", collectParams);
                        } else {
                            //打开系统-隐私-日历权限
                            ToastUtils.showToast(context, "请开启访问日历的权限");
                        }
                        // The "remind me" click is logged whether or not the event was added.
                        reportButtonClick(pos, stock, "提醒我");
                    }
                }
                break;
            case R.id.panic_buying_item_holder_layout:
                // Row taps read the position from the keyed tag set in getView and open the item
                // detail. They are logged as "go buy" whatever the status.
                int rowPosition = (int) v.getTag(R.id.tag_panic_buying_item_pos);
                if (stockList.get(rowPosition) != null) {
                    reportButtonClick(rowPosition, stockList.get(rowPosition), "去购买");
                    TS2Act.toStockDetail(context, stockList.get(rowPosition).stockId, "24", null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 抢购商品点击
     *
     * @param stock
     */
    private void reportButtonClick(int pos, ModelSecKilling stock, String button_name) {
        // Each click is sent twice: to CollectUserData under "510024" with string values, and to
        // MGVegetaGlass under "10000102" with the raw index, hour and button label.
        if (stock == null) {
            return;
        }
        Map<String, String> collectParams = new HashMap<>();
        collectParams.put("stockid", stock.stockId);
        collectParams.put("position", pos + "");
        collectParams.put("activityTime", buyingModel.hour + "");
        CollectUserData.onEvent(context, "510024", "抢购商品点击", collectParams);

        Map<String, Object> mgData = new HashMap<String, Object>();
        mgData.put("index", pos);
        mgData.put("stock_id", stock.stockId);
        mgData.put("tab_time", buyingModel.hour);
        mgData.put("button_name", button_name);
        MGVegetaGlass.instance().event("10000102", mgData);
    }

    /**
     * 买手点击
     *
     * @param stock
     */
    private void reportBuyerClick(int pos, ModelSecKilling stock) {
        // Opens the buyer page first and then logs. CollectUserData receives stockId, position,
        // buyerId and hour, while MGVegetaGlass receives only hour and buyerId.
        if (stock == null) {
            return;
        }
        TS2Act.toBuyerDetail(context, stock.buyerId);

        Map<String, String> collectParams = new HashMap<>();
        collectParams.put("stockid", stock.stockId);
        collectParams.put("position", pos + "");
        collectParams.put("buyerid", stock.buyerId);
        collectParams.put("activityTime", buyingModel.hour + "");
        CollectUserData.onEvent(context, "510025", "买手点击", collectParams);

        Map<String, Object> mgData = new HashMap<String, Object>();
        mgData.put("tab_time", buyingModel.hour);
        mgData.put("buyer_id", stock.buyerId);
        MGVegetaGlass.instance().event("10000100", mgData);
    }
}
