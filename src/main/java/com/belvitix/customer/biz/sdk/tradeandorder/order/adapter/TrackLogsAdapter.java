/*
 * Shows an order's shipment tracking as an expandable list, with one group per shipping leg (home
 * leg first, then the abroad leg) and one child row per tracking event. The constructor collects
 * the legs from the response. For a leg with no events, getChildrenCount returns a single
 * placeholder row and sets the domesticEmpty or abroadEmpty flag, and getChildView reads that flag
 * to draw a notice with an action button instead of an event. getGroupView writes each leg's
 * tracking number into the shared Logistic holder, and the click listeners read it back to attach
 * order id, leg type and number to the event they report.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order.adapter;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.TrackLogsResp$Rst$Track;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.TrackLogsResp$Rst$Log;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.TrackLogsResp;
import com.belvitix.users.analysis.CollectUserData;
import com.jalvatro.bizcommon.bizhelper.logisticsHelper.ShipUtils;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderSKU;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 国内外物流
 */
public class TrackLogsAdapter extends BaseExpandableListAdapter {

    Context context;
    private LayoutInflater inflater;
    private TrackLogsResp resp;
    /**
     * Holds at most two legs, home before abroad, so when both are present group 0 is the home leg
     * and group 1 the abroad leg; stays null when the response has no result.
     */
    private ArrayList<TrackLogsResp$Rst$Track> tracks;
    ShowOrderSKU order;
    private String shipType;
    /**
     * Set to true only inside getChildrenCount and not cleared here, so once a leg is found empty
     * its placeholder stays for the adapter's lifetime; getChildView depends on getChildrenCount
     * having already visited that group.
     */
    private Boolean domesticEmpty = false;
    private Boolean abroadEmpty = false;

    /**
     * Shared by the group views and the listeners: getGroupView overwrites the number each time it
     * binds a leg, so a listener reports the number last bound for that leg type.
     */
    Logistic logistic = new Logistic();

    public TrackLogsAdapter(Context context, TrackLogsResp resp, ShowOrderSKU order, String shipType) {
        this.context = context;
        this.order = order;
        this.shipType = shipType;
        this.resp = resp;
        this.inflater = LayoutInflater.from(this.context);
        // Without a result, tracks stays null and getGroupCount reports zero groups, which keeps
        // the list empty.
        if (this.resp.getRst() != null) {
            tracks = new ArrayList<>();
            if (this.resp.getRst().getHome() != null) {
                tracks.add(this.resp.getRst().getHome());
            }
            if (this.resp.getRst().getAbroad() != null) {
                tracks.add(this.resp.getRst().getAbroad());
            }
        }
    }

    @Override
    public int getGroupCount() {
        return tracks == null ? 0 : tracks.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts the leg's tracking events, treating a null list as zero.
        int nums = tracks.get(groupPosition).getTrackings() == null ? 0 : tracks.get(groupPosition).getTrackings().size();
        // With both legs present, an empty home leg at group 0 gets one placeholder row and marks
        // domesticEmpty; for example, home with 0 events and abroad with 3 gives counts 1 and 3.
        if (nums == 0 && groupPosition == 0 && getGroupCount() == 2) {//中国国内有两个物流，国内物流信息为空
            this.domesticEmpty = true;
            nums = 1;

        } else if (nums == 0 && (groupPosition == 1 & getGroupCount() == 2)) {//中国国外有两个物流，国外物流信息为空
            this.abroadEmpty = true;
            nums = 1;

        } else if (nums == 0 && groupPosition == 0 && getGroupCount() == 1) {//只有一个物流，信息为空
            this.domesticEmpty = true;
            this.abroadEmpty = true;
            nums = 1;
        }
        // Returns the real event count, or 1 for an empty leg, since the three branches cover
        // every group of a one-leg or two-leg list.
        return nums;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Group and child objects are just their positions; nothing in this adapter reads them
        // back.
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are positions rather than keys tied to the data, hence false.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        GroupHolder holder;
        // Inflates the group row once and caches its views in a GroupHolder on the tag; a recycled
        // row reuses that holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v6_item_track_object, null);
            holder = new GroupHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.text_title);
            holder.numberText = (TextView) convertView.findViewById(R.id.text_number);
            holder.copyButton = (Button) convertView.findViewById(R.id.btn_copy);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        final TrackLogsResp$Rst$Track track = tracks.get(groupPosition);
        final String logisticType;
        // Type 1 is the domestic leg; any other type is labelled international and recorded as
        // overseas.
        if (1 == track.type) {
            logistic.domesticNo = track.logistic_no;
            holder.titleText.setText("物流公司：" + track.getLogistic_provider());
            logisticType = logistic.domesticType;
        } else {
            logistic.overseasNo = track.logistic_no;
            holder.titleText.setText("国际物流公司：" + track.getLogistic_provider());
            logisticType = logistic.overseasType;
        }

        // A new listener is set on every bind so that a recycled row copies the number of the
        // track it now shows, held in the captured final local.
        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(track.getLogistic_no());

                ToastUtils.showToast(context, "复制成功！");

                // When order is null, the event is still sent, but with empty properties.
                Map<String, String> props = new HashMap<>();
                if (order != null) {
                    props.put("orderId", order == null ? "" : order.id);
                    props.put("trackingNO", track.getLogistic_no());
                    props.put("logisticType", logisticType);
                }

                CollectUserData.collect(context, "530027", "复制单号", props);
            }
        });

        holder.numberText.setText("物流单号：" + track.getLogistic_no());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v6_item_tracking_order, null);
            holder = new ChildHolder();
            holder.dotImage = (ImageView) convertView.findViewById(R.id.image_dot);
            holder.contentText = (TextView) convertView.findViewById(R.id.text_content);
            holder.timeText = (TextView) convertView.findViewById(R.id.text_time);
            holder.trackLayout = (LinearLayout) convertView.findViewById(R.id.layout_tracking);
            holder.noticeLayout = (LinearLayout) convertView.findViewById(R.id.layout_no_tracking);
            holder.hintText = (TextView) convertView.findViewById(R.id.text_cannot_get_logistics_info);
            holder.actionButton = (Button) convertView.findViewById(R.id.btn_action);
            holder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        final TrackLogsResp$Rst$Track track = tracks.get(groupPosition);

        // Placeholder case: the leg had no events, so getChildrenCount gave it one row and set its
        // flag, and the notice layout replaces the event layout.
        if (track.type == 0 && abroadEmpty) {
            holder.noticeLayout.setVisibility(View.VISIBLE);
            holder.trackLayout.setVisibility(View.GONE);
            // With no official site, the button opens a chat with the seller, and the overseas
            // type goes in the plain tag, which is where contactSellerListener reads it.
            if (TextUtils.isEmpty(track.official_http)) {
                holder.hintText.setText("无法获取物流信息，请联系买手查询");
                holder.actionButton.setText("联系买手");
                holder.actionButton.setTag(logistic.overseasType);
                holder.actionButton.setOnClickListener(contactSellerListener);

            } else {
                // With a site, the address and the leg type go under keyed tags, which is where
                // officialSiteListener looks for them.
                holder.hintText.setText("没有查到物流信息，请复制单号到官网查询");
                holder.actionButton.setText("去官网查询");
                holder.actionButton.setTag(R.id.tag_official_website_http, track.official_http);
                holder.actionButton.setTag(R.id.tag_logistic_type, logistic.overseasType);
                holder.actionButton.setOnClickListener(officialSiteListener);
            }

        } else if (track.type == 1 && domesticEmpty) {
            holder.noticeLayout.setVisibility(View.VISIBLE);
            holder.trackLayout.setVisibility(View.GONE);
            if (TextUtils.isEmpty(track.official_http)) {
                // For the domestic leg with no site, shipType is parsed as an integer, and
                // ShipUtils.isDirect chooses between contacting the seller and contacting customer
                // service.
                if (ShipUtils.isDirect(Integer.valueOf(this.shipType))) {
                    holder.hintText.setText("无法获取物流信息，请联系买手查询");
                    holder.actionButton.setText("联系买手");
                    holder.actionButton.setTag(logistic.domesticType);
                    holder.actionButton.setOnClickListener(contactSellerListener);
                } else {
                    holder.hintText.setText("无法获取物流信息，请联系客服查询");
                    holder.actionButton.setText("联系客服");
                    holder.actionButton.setOnClickListener(contactServiceListener);
                }

            } else {
                holder.hintText.setText("没有查到物流信息，请复制单号到官网查询");
                holder.actionButton.setText("去官网查询");
                holder.actionButton.setTag(R.id.tag_official_website_http, track.official_http);
                holder.actionButton.setTag(R.id.tag_logistic_type, logistic.domesticType);
                holder.actionButton.setOnClickListener(officialSiteListener);
            }

        } else {
            holder.noticeLayout.setVisibility(View.GONE);
            holder.trackLayout.setVisibility(View.VISIBLE);
            // Normal case: the row shows event childPosition of this leg.
            final TrackLogsResp$Rst$Log log = track.getTrackings().get(childPosition);

            // Event 0 gets the active dot and brown text with its divider hidden; later events get
            // the plain dot, gray text and a visible divider. Both branches set every property
            // because a recycled row may still carry the other styling.
            if (childPosition == 0) {
                holder.dotImage.setImageResource(R.drawable.tracking_dot_active);
                holder.contentText.setTextColor(context.getResources().getColor(R.color.text_brown));
                holder.timeText.setTextColor(context.getResources().getColor(R.color.text_brown));
                holder.divider.setVisibility(View.INVISIBLE);
            } else {
                holder.dotImage.setImageResource(R.drawable.tracking_dot);
                holder.contentText.setTextColor(context.getResources().getColor(R.color.text_gray));
                holder.timeText.setTextColor(context.getResources().getColor(R.color.text_gray));
                holder.divider.setVisibility(View.VISIBLE);
            }

            holder.contentText.setText(log.getContext());
            holder.timeText.setText(log.getShow_time());
        }

        return convertView;
    }

    /**
     * Rows only display data; clicks are handled by the buttons inside them.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Opens a chat about the order with order.buyerInfo.imUid. It then reads the leg type from the
     * button's plain tag to pick the stored number: the domestic type selects domesticNo, and
     * anything else selects overseasNo.
     */
    View.OnClickListener contactSellerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without an order there is nothing to open the chat with, so it shows a toast and
            // reports no event.
            if (order == null) {
                ToastUtils.showToast(context, "获取不到订单信息");
                return;
            }
            String sellerUid = order.buyerInfo.imUid;
            TS2Act.toChatWidthOrder(context, sellerUid, order, false);

            String logisticType = (String) v.getTag();
            Map<String, String> props = new HashMap<>();
            if (order != null) {
                props.put("orderId", order == null ? "" : order.id);
                props.put("logisticType", logisticType);
                if (logisticType.equals(logistic.domesticType)) {
                    props.put("trackingNO", logistic.domesticNo);
                } else {
                    props.put("trackingNO", logistic.overseasNo);
                }
            }

            CollectUserData.collect(context, "530029", "联系买手", props);
        }
    };

    /**
     * Reached only from the domestic placeholder, so it reports the domestic type and number; the
     * button gets no tag on this path.
     */
    View.OnClickListener contactServiceListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TS2Act.jumpOfficeCS(context);

            Map<String, String> props = new HashMap<>();
            if (order != null) {
                props.put("orderId", order == null ? "" : order.id);
                props.put("logisticType", logistic.domesticType);
                props.put("trackingNO", logistic.domesticNo);
            }
            CollectUserData.collect(context, "530030", "联系客服", props);
        }
    };

    View.OnClickListener officialSiteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the address and leg type from the keyed tags that getChildView set on the
            // button.
            String officialWebsiteHttp = (String) v.getTag(R.id.tag_official_website_http);
            String logisticType = (String) v.getTag(R.id.tag_logistic_type);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            if (!officialWebsiteHttp.contains("http")) {
                officialWebsiteHttp = "http://" + officialWebsiteHttp;
            }
            Uri content_url = Uri.parse(officialWebsiteHttp);
            intent.setData(content_url);
            context.startActivity(intent);

            Map<String, String> props = new HashMap<>();
            if (order != null) {
                props.put("orderId", order == null ? "" : order.id);
                props.put("logisticType", logisticType);
                if (logisticType.equals(logistic.domesticType)) {
                    props.put("trackingNO", logistic.domesticNo);
                } else {
                    props.put("trackingNO", logistic.overseasNo);
                }
            }

            CollectUserData.collect(context, "530028", "去官网查询", props);
        }
    };

    /**
     * Caches a group row's views so that findViewById runs only when the row is first inflated.
     */
    class GroupHolder {
        TextView titleText;
        TextView numberText;
        Button copyButton;
    }

    class ChildHolder {
        View divider;
        Button actionButton;
        TextView hintText;
        ImageView dotImage;
        TextView contentText;
        TextView timeText;
        LinearLayout noticeLayout;
        LinearLayout trackLayout;
    }

    /**
     * The type strings are both the logisticType values sent with events and the tags the
     * listeners compare against; the numbers stay empty until getGroupView fills them.
     */
    public class Logistic {
        public String domesticType = "domestic";
        public String overseasType = "overseas";

        public String overseasNo = "";
        public String domesticNo = "";
    }
}
