/*
 * Compound card that inflates the buyer-info layout into itself and shows a buyer's avatar, name,
 * level and address. The setData overloads bind a BuyerInfoModel and store buyerId, the display
 * type and optional extras, which the card's click handler reads later. In the Default type the
 * card also shows the background picture and fan count; in StockDetail it hides the fan count,
 * appends the signature to the address and recolours the text. A tap opens the buyer detail screen
 * when an id is known and always records an analytics event chosen by the type.
 */
package com.belvitix.customer.biz.buyer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.BuyerInfoModel;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.view.LevelRatingBar;
import com.belvitix.lib.image.WebImageView;

import java.util.HashMap;
import java.util.Map;

public class BuyerInfoView extends RelativeLayout {

    WebImageView backgroundImage;
    WebImageView avatar;
    LinearLayout extraLayout;
    TextView nameText;
    TextView fansText;
    LevelRatingBar levelBar;
    TextView addressText;

    String buyerId;
    BuyerInfoViewType type;

    Context context;
    Map<String, String> extras;

    public BuyerInfoView(Context context) {
        super(context);
        initViews(context);
    }

    public BuyerInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BuyerInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context ctx) {
        context = ctx;
        View.inflate(context, R.layout.view_buyer_info, this);

        // The listener reads buyerId, type and extras at click time, so it sees whatever the
        // latest setData stored.
        findViewById(R.id.item_home_buyer_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(buyerId)) {
                    TS2Act.toBuyerDetail(context,buyerId);
                }

                // Any type other than StockDetail, including null before any data is bound, logs
                // the second event with the cid extra. A missing extras map gives an empty value;
                // a map without the key gives null.
                if(type == BuyerInfoViewType.StockDetail) {
                    Map<String,String> map = new HashMap<String, String>();
                    map.put("buyerid",buyerId);
                    map.put("stockid",extras == null?"":extras.get("stockid"));
                    CollectUserData.collectEvent(context, "10024", "商品详情买手名片", map);
                } else {
                    Map<String,String> map = new HashMap<String, String>();
                    map.put("buyerid", buyerId);
                    map.put("cid",extras == null?"":extras.get("cid"));
                    CollectUserData.collectEvent(context, "10032", "直播买手名片", map);
                }
            }
        });

        avatar = (WebImageView) findViewById(R.id.item_home_buyer_avatar);
        extraLayout = (LinearLayout) findViewById(R.id.item_home_buyer_ex_layout);
        backgroundImage = (WebImageView) findViewById(R.id.item_home_buyer_pic);
        levelBar = (LevelRatingBar) findViewById(R.id.item_home_buyer_rating_bar);
        nameText = (TextView) findViewById(R.id.item_home_buyer_name);
        fansText = (TextView) findViewById(R.id.item_home_buyer_fans);
        addressText = (TextView) findViewById(R.id.item_home_buyer_address);

    }

    /**
     * Binds with the Default type and leaves extras untouched.
     */
    public void setData(BuyerInfoModel buyer) {
        setData(buyer, BuyerInfoViewType.Default);
    }

    public void setData(BuyerInfoModel buyer, BuyerInfoViewType buyerInfoViewType) {
        // A null buyer changes nothing, so the card keeps its previous content and type.
        if (buyer != null) {
            type = buyerInfoViewType;
            buyerId = buyer.id;

            avatar.setDefaultResId(R.drawable.default_pic_default);
            avatar.setCycleImageUrl(buyer.getHead());

            nameText.setText(buyer.getName());

            if(buyerInfoViewType == BuyerInfoViewType.Default) {
                backgroundImage.setImageUrl(buyer.getBackground_pic());
                addressText.setText(buyer.getWholeAddr());
                fansText.setText(buyer.getFans() + "");
            } else {
                // The hidden visibility and the colours set here are not reset by the Default
                // branch, so they remain if the same view is later bound as Default.
                fansText.setVisibility(GONE);
                // For example, address Paris with signature Vintage bags yields "Paris | Vintage
                // bags"; an empty signature leaves just the address.
                addressText.setText(buyer.getWholeAddr() + (TextUtils.isEmpty(buyer.signature)? "" : (" | " + buyer.signature)));
                nameText.setTextColor(getResources().getColor(R.color.item_home_buyer_name_color));
                addressText.setTextColor(getResources().getColor(R.color.nav_time));
            }

            levelBar.setData(buyer.getLevel());
        }
    }

    /**
     * isFree is not read; this binds exactly like setData(buyer).
     */
    public void setData(BuyerInfoModel buyer,Boolean isFree) {
        setData(buyer);
    }

    public void setData(BuyerInfoModel buyer,Boolean isFree,Map<String, String> extras) {
        setData(buyer);
        // Unlike the typed overload below, extras are stored here even when buyer is null.
        this.extras = extras;
    }

    public void setData(BuyerInfoModel buyer, BuyerInfoViewType buyerInfoViewType, Map<String, String> extras) {
        if (buyer != null) {
            // Same binding as the two-argument typed form, but extras are stored first so the
            // click handler sends the stockid or cid from this map.
            this.extras = extras;
            type = buyerInfoViewType;
            buyerId = buyer.id;

            avatar.setDefaultResId(R.drawable.default_pic_default);
            avatar.setCycleImageUrl(buyer.getHead());

            nameText.setText(buyer.getName());

            if(buyerInfoViewType == BuyerInfoViewType.Default) {
                backgroundImage.setImageUrl(buyer.getBackground_pic());
                addressText.setText(buyer.getWholeAddr());
                fansText.setText(buyer.getFans() + "");
            } else {
                fansText.setVisibility(GONE);
                addressText.setText(buyer.getWholeAddr() + (TextUtils.isEmpty(buyer.signature)?"":(" | " + buyer.signature)));
                nameText.setTextColor(getResources().getColor(R.color.item_home_buyer_name_color));
                addressText.setTextColor(getResources().getColor(R.color.nav_time));
            }

            levelBar.setData(buyer.getLevel());
        }
    }

    /**
     * 买手信息View显示类型
     */
    public enum BuyerInfoViewType {
        Default("default"),             // 默认，显示买手的背景图片，地址等信息
        StockDetail("stockdetail");     // 用于商品详情的买手名片


        /**
         * Lowercase key carried by each constant; the shown code compares the constants themselves
         * rather than this string.
         */
        public final String mType;

        private BuyerInfoViewType(String type) {
            this.mType = type;
        }

    }

}
