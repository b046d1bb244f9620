/*
 * Shows stock items two per list row: row p binds the items at indices 2p and 2p+1, and getCount
 * halves the item count, rounding up. Each half shows the item's first image or a default, a
 * recommended badge, the name, the price and an optional mark image, and stores its StockModel as
 * the tag of its clickable layout. The adapter is the click listener itself: onClick reads that
 * tag back, logs analytics events, one of them chosen by source, and opens the stock detail page.
 */
package com.belvitix.customer.biz.business.stock.adapter;

import com.belvitix.customer.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.adapter.CommonBaseAdapter;
import com.ixronex.adapter.ViewHolder;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopStockAdapter extends CommonBaseAdapter<StockModel> implements View.OnClickListener {
    private String shopId;
    /**
     * Compared with source in onClick to pick which CollectUserData event is reported; any other
     * source reports neither.
     */
    public static String STOCK_DETAIL_SOURCE = "stock_detail";
    public static String STOCK_RECOMMEND_SOURCE = "stock_recommend";
    private String source;

    public ShopStockAdapter(Context context, List<StockModel> datas, int layoutId, String shopId, String source) {
        super(context, datas, layoutId);
        this.shopId = shopId;
        this.source = source;
    }

    @Override
    public void convert(ViewHolder viewHolder, int position) {
        //左边的item
        WebImageView leftImage = viewHolder.getView(R.id.image_left_model);
        // Both images get a 1:1 aspect ratio with default_figure as their default resource.
        leftImage.setAspectRatio(1, 1);
        leftImage.setDefaultResId(R.drawable.default_figure);
        WebImageView rightImage = viewHolder.getView(R.id.iamge_right_model);
        rightImage.setDefaultResId(R.drawable.default_figure);
        rightImage.setAspectRatio(1, 1);

        //左侧点击跳转商品详情
        RelativeLayout relativeLayoutLeft = viewHolder.getView(R.id.item_right_left);
        // onClick learns which item was tapped only from the tag set on these layouts further
        // down.
        relativeLayoutLeft.setOnClickListener(this);
        RelativeLayout relativeLayoutRight = viewHolder.getView(R.id.item_right_right);
        relativeLayoutRight.setOnClickListener(this);

        // Row p starts at item 2p, so row 0 shows items 0 and 1 and row 2 shows items 4 and 5.
        StockModel model = mDatas.get(position * 2);
        // getWholeImgs is read only when imgs is non-null, non-empty and has a non-null first
        // entry; otherwise the default drawable is shown centered without cropping.
        if (model.imgs != null && model.imgs.size() > 0 && model.imgs.get(0) != null) {
            leftImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            leftImage.setImageUrl(model.getWholeImgs().get(0));
        } else {
            leftImage.setScaleType(ImageView.ScaleType.CENTER);
            leftImage.setImageResource(R.drawable.default_figure);
        }
        ImageView recommendLeft = viewHolder.getView(R.id.image_left_recommend);
        // Only a value of exactly 1 shows the badge; INVISIBLE keeps its space, so the layout does
        // not shift.
        recommendLeft.setVisibility(1 == model.getIsRecommend() ? View.VISIBLE : View.INVISIBLE);
        ((TextView) viewHolder.getView(R.id.tv_left_name)).setText(model.name);
        ((TextView) viewHolder.getView(R.id.tv_left_price)).setText("¥" + model.priceout);
        WebImageView blockLeft = viewHolder.getView(R.id.image_mark_stock_left);
        if (model.markImg != null && !TextUtils.isEmpty(model.markImg.imgPath)) {
            blockLeft.setVisibility(View.VISIBLE);
            // The mark size in dp is applied only when both dimensions are non-zero; otherwise the
            // view keeps its current layout params.
            if (model.markImg.height != 0 && model.markImg.width != 0) {
                blockLeft.getLayoutParams().width = Utils.dip2px(mContext, model.markImg.width);
                blockLeft.getLayoutParams().height = Utils.dip2px(mContext, model.markImg.height);
            }
            blockLeft.setImageUrl(model.markImg.getWholeImgPath());
        } else {
            blockLeft.setVisibility(View.GONE);
        }
        relativeLayoutLeft.setTag(model);

        // With an odd count, such as 5 items, row 2 would need index 5, which is out of range, so
        // the right half is hidden.
        if (position * 2 + 1 < mDatas.size()) {
            relativeLayoutRight.setVisibility(View.VISIBLE);
            //右侧item
            StockModel rightModel = mDatas.get(position * 2 + 1);
            if (rightModel.imgs == null || rightModel.imgs.size() == 0 || rightModel.imgs.get(0) == null) {
                rightImage.setScaleType(ImageView.ScaleType.CENTER);
                rightImage.setImageResource(R.drawable.default_figure);
            } else {
                rightImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                rightImage.setImageUrl(rightModel.getWholeImgs().get(0));
            }
            ImageView recommendRight = viewHolder.getView(R.id.image_right_recommend);
            recommendRight.setVisibility(1 == rightModel.getIsRecommend() ? View.VISIBLE : View.INVISIBLE);
            ((TextView) viewHolder.getView(R.id.tv_right_name)).setText(rightModel.name);
            ((TextView) viewHolder.getView(R.id.tv_right_price)).setText("¥" + rightModel.priceout);
            WebImageView blockRight = viewHolder.getView(R.id.image_mark_stock_right);
            if (rightModel.markImg != null && !TextUtils.isEmpty(rightModel.markImg.imgPath)) {
                blockRight.setVisibility(View.VISIBLE);
                if (rightModel.markImg.height != 0 && rightModel.markImg.width != 0) {
                    blockRight.getLayoutParams().width = Utils.dip2px(mContext, rightModel.markImg.width);
                    blockRight.getLayoutParams().height = Utils.dip2px(mContext, rightModel.markImg.height);
                }
                blockRight.setImageUrl(rightModel.markImg.getWholeImgPath());
            } else {
                blockRight.setVisibility(View.GONE);
            }
            relativeLayoutRight.setTag(rightModel);
        } else {
            relativeLayoutRight.setVisibility(View.GONE);
        }

    }

    @Override
    public int getCount() {
        // (size + 1) / 2 rounds up: 5 items give 3 rows and 4 give 2; null or empty data gives 0.
        return (mDatas == null || mDatas.size() == 0) ? 0 : (mDatas.size() + 1) / 2;
    }


    @Override
    public void onClick(View v) {
        // Only the two half layouts react, and their tag holds the StockModel bound to them most
        // recently.
        if (v.getId() == R.id.item_right_left || v.getId() == R.id.item_right_right) {
            StockModel stockModel = (StockModel) v.getTag();
            HashMap<String, String> map = new HashMap<>();
            // "stockid" carries shopId, while "stockidFollow" carries the clicked item's id.
            map.put("stockid", shopId);
            map.put("stockidFollow", stockModel.id);
            if (STOCK_DETAIL_SOURCE.equals(source)) {
                CollectUserData.onEvent(mContext, "10029", "商品详情页中其他商品", map);
            }
            if (STOCK_RECOMMEND_SOURCE.equals(source)) {
                CollectUserData.onEvent(mContext, "540007", "店铺推荐商品点击", map);
            }
            Map<String, Object> param = new HashMap<>();
            param.put("stock_id", stockModel.id);
            // This event and the navigation happen for any source, unlike the CollectUserData
            // events above.
            MGVegetaGlass.instance().event("20000010", param);
            TS2Act.toStockDetail(mContext, stockModel.id, "101", shopId);
        }
    }
}
