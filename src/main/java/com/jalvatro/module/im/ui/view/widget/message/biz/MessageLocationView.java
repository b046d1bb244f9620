/*
 * Renders a location bubble in a chat list. createView inflates one of two layouts and caches the
 * address text and the clickable container, and setMessageInfo fills them for an IMJsonMessage
 * whose JSON type is MESSAGE_JSON_TYPE_LOCATION. The message is wrapped in a LocationMessage,
 * parsed and passed to the base class's common handling. Its address is then shown, and a tap
 * opens a map through IMTS2Act.toBaiduMap with the address, latitude and longitude. createView has
 * to run first because binding writes into the cached views.
 */
package com.jalvatro.module.im.ui.view.widget.message.biz;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivazo.imsdk.data.domain.IMJsonMessage;
import com.brivazo.imsdk.data.entity.IMBaseMessage;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.biz.entity.expands.LocationMessage;
import com.jalvatro.module.im.ui.utils.IMTS2Act;
import com.jalvatro.module.im.ui.view.widget.message.MessageBaseView;
import com.jalvatro.module.im.ui.view.widget.message.MessageViewType;

/**
 * 商家的发送位置的消息
 *
 */
public class MessageLocationView extends MessageBaseView {
    /**
     * Shows the address; it is looked up in createView and rewritten on each bind.
     */
    private TextView locationAdress;
    /**
     * Outer bubble; its click listener is replaced on each bind.
     */
    private View messageLayout;
    private View mContentLayout;
    private static final String TAG = "MessageLocationView";

    public MessageLocationView(Context context, int type, IMBaseMessage msg) {
        super(context, type, msg);
    }

    public MessageLocationView(Context context, boolean isLeft, int type, IMBaseMessage msg) {
        super(context, isLeft, type, msg);
    }

    @Override
    public View createView(LayoutInflater inflater, boolean isLeft) {
        // 消息左右两边的气泡布局
        if (isLeft) {
            // isLeft true picks the im_mine layout and false the im_other one; both need
            // message_layout_out, tv_location and message_state_layout.
            convertView = inflater.inflate(R.layout.im_mine_location_message_item, null);
        }
        else {
            convertView = inflater.inflate(R.layout.im_other_location_message_item, null);
        }

        messageLayout = convertView.findViewById(R.id.message_layout_out);
        locationAdress = (TextView) convertView.findViewById(R.id.tv_location);

        // 消息状态右两边的布局
        mContentLayout = convertView.findViewById(R.id.message_state_layout);
        setViewContentLayout(mContentLayout);
        return convertView;
    }

    @Override
    public void setMessageInfo(int position, IMBaseMessage msg, int transid) {
        IMJsonMessage message = null;
        // A non-JSON message or another JSON type leaves message null, so the view keeps its
        // earlier content.
        if (msg instanceof IMJsonMessage) {
            message = (IMJsonMessage) msg;
        }

        // 33: 位置消息
        if (message != null && message.getJsonType() == MessageViewType.BizJsonType.MESSAGE_JSON_TYPE_LOCATION) {
            LocationMessage lstockMessage = new LocationMessage(message);
            // 解析message的内容string
            lstockMessage.parseFromDb();
            // 处理message的通用的部分
            dealWithCommonView(lstockMessage);
            // 处理位置信息
            dealWithLocationDetailMessage(lstockMessage, isMineMessage());
        }
    }

    /**
     * The instanceof check makes this do nothing for null or for a message that is not a
     * LocationMessage.
     */
    private void dealWithLocationDetailMessage(IMBaseMessage imBaseMessage, boolean isCurrentIgnore) {
        if (imBaseMessage != null && imBaseMessage instanceof LocationMessage) {
            final LocationMessage locationMessage = (LocationMessage) imBaseMessage;
            // 处理地址
            if(!TextUtils.isEmpty(locationMessage.getAddress())){
                locationAdress.setText(locationMessage.getAddress());
            }else{
                // A null or empty address shows the im_no_goods_desc string, the same fallback the
                // goods and trade views use for a missing title.
                locationAdress.setText(getContext().getResources().getString(R.string.im_no_goods_desc));
            }
            // 结点消息设置点击事件，跳转至页面
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getContext() != null) {
                        // The address and coordinates come from the message captured at bind time.
                        // The map is opened even when the address is empty.
                        IMTS2Act.toBaiduMap(getContext(),locationMessage.getAddress(),locationMessage.getLatitude(),locationMessage.getLongitude());
                    }
                }
            };
            messageLayout.setOnClickListener(clickListener);
        }
    }
}
