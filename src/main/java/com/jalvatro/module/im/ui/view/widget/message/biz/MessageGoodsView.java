/*
 * Renders a goods (stock) card in a chat list. createView inflates one of two bubble layouts and
 * caches the image, title, price and clickable container views, and setMessageInfo later fills
 * them. Binding happens only for an IMJsonMessage whose JSON type is MESSAGE_JSON_TYPE_STOCK: the
 * message is wrapped in a StockMessage, parsed, passed to the base class's common handling, then
 * to the goods filler. createView must run before setMessageInfo because the filler writes into
 * the cached views. Tapping the card opens the message's jump URL through IMTS2Act.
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
import com.jalvatro.module.im.biz.entity.expands.StockMessage;
import com.jalvatro.module.im.ui.utils.IMTS2Act;
import com.jalvatro.module.im.ui.view.widget.IMBaseImageView;
import com.jalvatro.module.im.ui.view.widget.message.MessageBaseView;
import com.jalvatro.module.im.ui.view.widget.message.MessageViewType;

/**
 *  展示发送和接收商家发送消息
 * StockMessage
 */
public class MessageGoodsView extends MessageBaseView {

    /**
     * Outer bubble container; the listener that opens the goods link is set on it again on every
     * bind.
     */
    private View messageLayout;
    /**
     * Status area beside the bubble, handed to the base class through setViewContentLayout in
     * createView.
     */
    private View mContentLayout;
    private static final String TAG = "MessageGoodsView";
    private IMBaseImageView goodsImage;
    private TextView goodPrice;
    private TextView goodsTitle;


    public MessageGoodsView(Context context, int type, IMBaseMessage msg) {
        super(context, type, msg);
    }

    public MessageGoodsView(Context context, boolean isLeft, int type, IMBaseMessage msg) {
        super(context, isLeft, type, msg);
    }

    @Override
    public View createView(LayoutInflater inflater, boolean isLeft) {
        // 消息左右两边的气泡布局
        if (isLeft) {
            // isLeft true inflates the im_mine layout and false the im_other layout; both must
            // define the same view IDs because the lookups below are shared.
            convertView = inflater.inflate(R.layout.im_mine_hxgoods_detail_message_item, null);
        }
        else {
            convertView = inflater.inflate(R.layout.im_other_hxgoods_detail_message_item, null);
        }

        messageLayout = convertView.findViewById(R.id.message_layout_out);
        goodsImage = (IMBaseImageView) convertView.findViewById(R.id.img_goods);
        goodsTitle = (TextView) convertView.findViewById(R.id.tv_goods_title);
        goodPrice = (TextView) convertView.findViewById(R.id.tv_goods_price);

        // 消息状态右两边的布局
        mContentLayout = convertView.findViewById(R.id.message_state_layout);
        // The status area is handed to the base class once per inflated view, before the view is
        // returned.
        setViewContentLayout(mContentLayout);
        return convertView;
    }

    @Override
    public void setMessageInfo(int position, IMBaseMessage msg, int transid) {
        IMJsonMessage message = null;
        // Any other message class leaves message null, and then nothing below runs, so the views
        // keep whatever they showed before.
        if (msg instanceof IMJsonMessage) {
            message = (IMJsonMessage) msg;
        }

        // 34: 商品消息
        if (message != null && message.getJsonType() == MessageViewType.BizJsonType.MESSAGE_JSON_TYPE_STOCK) {
            StockMessage stockMessage = new StockMessage(message);
            // 解析message的内容string
            stockMessage.parseFromDb();
            // 处理message的通用的部分
            dealWithCommonView(stockMessage);
            // 处理商品信息
            dealWithGoodsDetailMessage(stockMessage, isMineMessage());
        }
    }

    /**
     * Fills image, title, price and click target from a parsed StockMessage; the instanceof check
     * makes this do nothing for null or any other type.
     */
    private void dealWithGoodsDetailMessage(IMBaseMessage imBaseMessage, boolean isCurrentIgnore) {
        if (imBaseMessage != null && imBaseMessage instanceof StockMessage) {
            final StockMessage stockMessage = (StockMessage) imBaseMessage;
            // 处理商品图片
            goodsImage.setDefaultImageRes(R.drawable.im_default_image);
            goodsImage.setVisibility(View.VISIBLE);
            goodsImage.setCenterCrop(true);
            // The default resource is set before the URL, and a relative path is prefixed with the
            // image host by getGoodsImageUrl.
            goodsImage.setImageUrl(getGoodsImageUrl(stockMessage.getGoodUrl()));
            // 处理商品标题
            if(!TextUtils.isEmpty(stockMessage.getGoodTitle())){
                goodsTitle.setText(stockMessage.getGoodTitle());
            }else{
                // An empty or null title falls back to the im_no_goods_desc string, so a reused
                // row does not keep the previous title.
                goodsTitle.setText(getContext().getResources().getString(R.string.im_no_goods_desc));
            }
            // 将goodprice的信息抽出来显示
            goodPrice.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(stockMessage.getGoodPrice())) {
                // Trailing zeros are trimmed before the yuan sign is added, e.g. "12.50" becomes
                // "¥12.5" and "30.00" becomes "¥30".
                String hxPrice = getPriceRemoveZero(stockMessage.getGoodPrice());
                goodPrice.setText("¥" + hxPrice);
                goodPrice.setVisibility(View.VISIBLE);
            } else {
                goodPrice.setVisibility(View.GONE);
            }
            // 结点消息设置点击事件，跳转至页面
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getContext() != null) {
                        // The listener captures this bind's stockMessage, and setting it again on
                        // rebind replaces the old one, so a tap uses the latest bound jump URL.
                        IMTS2Act.toUri(getContext(),stockMessage.getJumpURL());
                    }
                }
            };
            messageLayout.setOnClickListener(clickListener);

        }
    }

    /**
     * Returns the URL unchanged if it is null, empty or contains "http" anywhere; otherwise
     * prepends TSConst.IMG_HOST, so "p/1.jpg" becomes IMG_HOST + "p/1.jpg".
     */
    public String getGoodsImageUrl(String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl) && !imgUrl.contains("http")) {
            imgUrl = TSConst.IMG_HOST + imgUrl;
        }
        return imgUrl;
    }

    /**
     * 获取去掉末尾0的价格
     * @param price 价格
     * @return 去掉末尾0后的价格
     */
    public static String getPriceRemoveZero(String price) {
        if (TextUtils.isEmpty(price)) {
            return price;
        }

        // Trims only when there is a dot that is not the first character and at least one zero
        // somewhere, so "100" and ".50" come back unchanged. The first pattern removes the whole
        // trailing run of zeros ("12.500" to "12.5", "30.00" to "30."), and the second drops a dot
        // left at the end ("30." to "30"). Zeros before the dot are kept because the dot ends the
        // run, so "100.0" becomes "100".
        if (price.contains(".") && price.contains("0") && price.indexOf(".") > 0) {
            price = price.replaceAll("0+?$", ""); //去掉后面多余的零
            price = price.replaceAll("[.]$", ""); //如最后一位是.则去掉
        }
        return price;
    }

}
