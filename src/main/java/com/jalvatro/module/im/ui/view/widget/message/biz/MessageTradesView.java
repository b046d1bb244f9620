/*
 * Renders an order (trade) card in a chat list, using the same layouts and view IDs as the goods
 * card: image, title, price and a clickable bubble. setMessageInfo binds only an IMJsonMessage
 * whose JSON type is MESSAGE_JSON_TYPE_TRADE. It wraps the message in a TradeMessage, parses it,
 * runs the base class's common handling, then fills the card. The image comes from the stock image
 * URL, and a tap opens the message's jump URL through IMTS2Act.toUri. createView must run before
 * setMessageInfo because binding writes into the views it caches.
 */
package com.jalvatro.module.im.ui.view.widget.message.biz;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixronex.config.TSConst;
import com.brivazo.imsdk.data.domain.IMJsonMessage;
import com.brivazo.imsdk.data.entity.IMBaseMessage;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.biz.entity.expands.TradeMessage;
import com.jalvatro.module.im.ui.utils.IMTS2Act;
import com.jalvatro.module.im.ui.view.widget.IMBaseImageView;
import com.jalvatro.module.im.ui.view.widget.message.MessageBaseView;
import com.jalvatro.module.im.ui.view.widget.message.MessageViewType;

public class MessageTradesView extends MessageBaseView {

    /**
     * Outer bubble; it receives the tap listener on each bind.
     */
    private View messageLayout;
    /**
     * Status area handed to the base class in createView.
     */
    private View mContentLayout;
    private static final String TAG = "MessageTradesView";
    private IMBaseImageView goodsImage;
    private TextView priceTv;
    private TextView tradeTitle;


    public MessageTradesView(Context context, int type, IMBaseMessage msg) {
        super(context, type, msg);
    }

    public MessageTradesView(Context context, boolean isLeft, int type, IMBaseMessage msg) {
        super(context, isLeft, type, msg);
    }

    @Override
    public View createView(LayoutInflater inflater, boolean isLeft) {
        // 消息左右两边的气泡布局
        if (isLeft) {
            // Inflates the same hxgoods_detail layouts as MessageGoodsView; isLeft true picks the
            // im_mine variant and false the im_other one.
            convertView = inflater.inflate(R.layout.im_mine_hxgoods_detail_message_item, null);
        }
        else {
            convertView = inflater.inflate(R.layout.im_other_hxgoods_detail_message_item, null);
        }

        messageLayout = convertView.findViewById(R.id.message_layout_out);
        goodsImage = (IMBaseImageView) convertView.findViewById(R.id.img_goods);
        tradeTitle = (TextView) convertView.findViewById(R.id.tv_goods_title);
        priceTv = (TextView) convertView.findViewById(R.id.tv_goods_price);

        // 消息状态右两边的布局
        mContentLayout = convertView.findViewById(R.id.message_state_layout);
        setViewContentLayout(mContentLayout);
        return convertView;
    }

    @Override
    public void setMessageInfo(int position, IMBaseMessage msg, int transid) {
        IMJsonMessage message = null;
        if (msg instanceof IMJsonMessage) {
            // Anything else leaves message null, so the bind is skipped and the views keep their
            // earlier content.
            message = (IMJsonMessage) msg;
        }

        // 35: 订单消息
        if (message != null && message.getJsonType() == MessageViewType.BizJsonType.MESSAGE_JSON_TYPE_TRADE) {
            TradeMessage tradeMEssage = new TradeMessage(message);
            // 解析message的内容string
            tradeMEssage.parseFromDb();
            // 处理message的通用的部分
            dealWithCommonView(tradeMEssage);
            // 处理商品信息
            dealWithGoodsDetailMessage(tradeMEssage, isMineMessage());
        }
    }

    /**
     * Fills the card from a parsed TradeMessage; null or any other type does nothing.
     */
    private void dealWithGoodsDetailMessage(IMBaseMessage imBaseMessage, boolean isCurrentIgnore) {
        if (imBaseMessage != null && imBaseMessage instanceof TradeMessage) {
            final TradeMessage stockMessage = (TradeMessage) imBaseMessage;

            //文案若为空的话，应使用默认文案
            // 处理商品图片
            goodsImage.setDefaultImageRes(R.drawable.im_default_image);
            goodsImage.setVisibility(View.VISIBLE);
            goodsImage.setCenterCrop(true);
            // The default image is set before the URL, and a path without "http" is prefixed with
            // the image host by getGoodsImageUrl.
            goodsImage.setImageUrl(getGoodsImageUrl(stockMessage.getStockImgUrl()));
            // 处理商品标题
            if(!TextUtils.isEmpty(stockMessage.getTradeTitle())){
                tradeTitle.setText(stockMessage.getTradeTitle());
            }else{
                // An empty or null title falls back to im_no_goods_desc, so a reused row drops the
                // old title.
                tradeTitle.setText(getContext().getResources().getString(R.string.im_no_goods_desc));
            }
            // Zeros are not trimmed here, so "12.50" is shown as "¥12.50". An empty price hides
            // the label, so a reused row does not keep the previous message's price.
            if (!TextUtils.isEmpty(stockMessage.getGoodPrice())) {
                priceTv.setText("¥" + stockMessage.getGoodPrice());
                priceTv.setVisibility(View.VISIBLE);
            } else {
                priceTv.setVisibility(View.GONE);
            }
            // 结点消息设置点击事件，跳转至页面
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getContext() != null) {
                        // Captures this bind's message, and rebinding replaces the listener, so a
                        // tap follows the latest jump URL.
                        IMTS2Act.toUri(getContext(),stockMessage.getJumpURL());
                    }
                }
            };
            messageLayout.setOnClickListener(clickListener);

        }
    }

    /**
     * Same rule as the goods view: null, empty or any URL containing "http" passes through
     * unchanged, while "t/9.png" becomes TSConst.IMG_HOST + "t/9.png".
     */
    public String getGoodsImageUrl(String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl) && !imgUrl.contains("http")) {
            imgUrl = TSConst.IMG_HOST + imgUrl;
        }
        return imgUrl;
    }

}
