/*
 * Card view that shows a buyer's avatar, name, level and address, plus either the fan count or the
 * signature, and a service-rating row on stock detail pages. Every constructor inflates the layout
 * into this view and binds the child references. A setData overload then fills those children from
 * a BuyerInfoModel and records the buyer id, view type and optional extra params. The click
 * handler set up at construction reads that recorded state later, so a tap before any setData has
 * no buyer to open and is reported as the non-stock-detail event.
 */
package com.belvitix.customer.biz.business.buyer.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.image.WebImageView;
import com.jalvatro.bizcommon.commonapi.modle.BuyerInfoModel;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.bizcommon.view.LevelRatingBar;

import java.util.HashMap;
import java.util.Map;

public class BuyerInfoView extends RelativeLayout {

    Context context;

    WebImageView avatarImage;

    TextView nameText;
    TextView fansText;
    LevelRatingBar levelRatingBar;
    TextView addressText;
    LinearLayout infoLayout;

    WebImageView backgroundImage;

    LinearLayout dsrLayout;
    TextView attitudeText;
    TextView shipText;
    TextView descText;

    String buyerId;

    /**
     * Extra tracking values read on click: "stockid" for StockDetail views and "cid" for the
     * others. When the map is null, the reported value is an empty string.
     */
    Map<String, String> extraParams;
    BuyerInfoViewType viewType;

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

    /**
     * Must run before any setData, because it binds every child view that setData writes to.
     */
    private void initViews(Context context) {
        this.context = context;
        inflate(context, R.layout.buyer_info_cell_layout, this);

        this.findViewById(R.id.infoParentLayout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation is skipped when no buyer id is set, but the tracking below still
                // runs.
                if (!TextUtils.isEmpty(buyerId)) {
                    TS2Act.toBuyerDetail(BuyerInfoView.this.context, buyerId);
                }
                // viewType is null until setData runs, and a null value falls through to the else
                // branch.
                if (viewType == BuyerInfoViewType.StockDetail) {//商品详情买手名片点击
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("buyerid", buyerId);
                    params.put("stockid", extraParams == null ? "" : extraParams.get("stockid"));
                    CollectUserData.trackEvent(BuyerInfoView.this.context, "10024", "商品详情买手名片", params);
                } else {//直播买手名片点击
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("buyerid", buyerId);
                    params.put("cid", extraParams == null ? "" : extraParams.get("cid"));
                    CollectUserData.trackEvent(BuyerInfoView.this.context, "10032", "直播买手名片", params);
                }
            }
        });

        avatarImage = (WebImageView) this.findViewById(R.id.avatarImage);
        infoLayout = (LinearLayout) this.findViewById(R.id.leftLayout);
        backgroundImage = (WebImageView) this.findViewById(R.id.backgroundImage);
        levelRatingBar = (LevelRatingBar) this.findViewById(R.id.levelLayout);
        nameText = (TextView) this.findViewById(R.id.buyerNameText);
        fansText = (TextView) this.findViewById(R.id.fansCountText);
        addressText = (TextView) this.findViewById(R.id.addressText);

        attitudeText = (TextView) this.findViewById(R.id.attitudeText);
        shipText = (TextView) this.findViewById(R.id.shipText);
        descText = (TextView) this.findViewById(R.id.descText);
        dsrLayout = (LinearLayout) this.findViewById(R.id.dsrLayout);
    }

    public void setData(BuyerInfoModel model) {
        setData(model, BuyerInfoViewType.Default);
    }


    /**
     * Does nothing when model is null, leaving the previous content and state in place. Default
     * shows the background picture and the fan count. Any other type hides the fans and appends
     * the signature, so address "A" with signature "S" shows "A | S", and with an empty signature
     * just "A".
     */
    public void setData(BuyerInfoModel model, BuyerInfoViewType type) {
        if (model != null) {
            viewType = type;
            buyerId = model.id;
            avatarImage.setDefaultResId(R.mipmap.head_default);
            avatarImage.setCircleImageUrl(model.getHead());
            nameText.setText(model.getName());
            if (type == BuyerInfoViewType.Default) {
                backgroundImage.setImageUrl(model.getBackground_pic());
                addressText.setText(model.getWholeAddr());
                fansText.setText(model.getFans() + "");
            } else {
                fansText.setVisibility(View.GONE);
                addressText.setText(model.getWholeAddr() + (TextUtils.isEmpty(model.signature) ? "" : " | " + model.signature));
                nameText.setTextColor(getResources().getColor(R.color.color_333333));
                addressText.setTextColor(getResources().getColor(R.color.color_999999));
            }
            levelRatingBar.setData(model.getLevel());
            updateDsr(model, type);

        }
    }

    public void setData(BuyerInfoModel model, Boolean backVisible) {
        setData(model);
    }

    /**
     * extraParams is assigned after the model is rendered, and even when the model is null. The
     * typed overload below stores it only for a non-null model.
     */
    public void setData(BuyerInfoModel model, Boolean backVisible, Map<String, String> extraParamsMap) {
        setData(model);
        extraParams = extraParamsMap;
    }

    /**
     * Renders the same way as setData(model, type), but stores extraParams first so the click
     * handler can report stockid or cid.
     */
    public void setData(BuyerInfoModel model, BuyerInfoViewType type, Map<String, String> extraParamsMap) {
        if (model != null) {
            extraParams = extraParamsMap;
            viewType = type;
            buyerId = model.id;
            avatarImage.setDefaultResId(R.mipmap.head_default);
            avatarImage.setCircleImageUrl(model.getHead());
            nameText.setText(model.getName());
            if (type == BuyerInfoViewType.Default) {
                backgroundImage.setImageUrl(model.getBackground_pic());
                addressText.setText(model.getWholeAddr());
                fansText.setText(model.getFans() + "");
            } else {
                fansText.setVisibility(View.GONE);
                addressText.setText(model.getWholeAddr() + (TextUtils.isEmpty(model.signature) ? "" : " | " + model.signature));
                nameText.setTextColor(getResources().getColor(R.color.color_333333));
                addressText.setTextColor(getResources().getColor(R.color.color_999999));
            }
            levelRatingBar.setData(model.getLevel());
            updateDsr(model, type);

        }

    }

    /**
     * The rating row shows only for StockDetail, and only when all three rating strings are
     * non-empty. A missing dsr or any blank rating hides the whole row rather than showing part of
     * it. Each text is a fixed label followed directly by the raw rating, so a ship rating of
     * "4.9" is appended right after its label with no space.
     */
    void updateDsr(BuyerInfoModel model, BuyerInfoViewType type) {
        if (BuyerInfoViewType.StockDetail == type &&//only for stock detail
                model.dsr != null &&//has dsr value
                !TextUtils.isEmpty(model.dsr.ratingAttitude) &&
                !TextUtils.isEmpty(model.dsr.ratingShip) &&
                !TextUtils.isEmpty(model.dsr.ratingDesc)) {

            dsrLayout.setVisibility(View.VISIBLE);
            attitudeText.setText("服务态度" + model.dsr.ratingAttitude);
            shipText.setText("发货速度" + model.dsr.ratingShip);
            descText.setText("商品描述" + model.dsr.ratingDesc);

        } else {
            dsrLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Chooses the click event that is reported, whether the rating row is visible, and the
     * fans-or-signature layout. Each constant also carries a lower-case string in mType.
     */
    public enum BuyerInfoViewType {

        Default("default"),
        StockDetail("stockdetail"),
        ;

        public final String mType;

        private BuyerInfoViewType(String type) {
            mType = type;
        }
    }

}
