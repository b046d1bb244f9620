/*
 * Fills the stock page's evaluation section from a StockDetailResp: a heading with the total
 * count, then the first evaluation only. The constructor inflates the layout and looks up its
 * views before setData can use them, and setData expects getRst() to be non-null. With no
 * evaluation block the views are left as they were; with an empty list only the heading shows.
 */
package com.belvitix.customer.biz.business.stock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.stock.api.model.StockEvaluateCoupleModel;
import com.belvitix.customer.biz.business.stock.api.resp.StockDetailResp;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;

/**
 * The evaluation section of the stock page: the evaluation count and the first evaluation (avatar,
 * user name, text, pictures, time and SKU).
 */
public class StockDetailEvaluationView extends LinearLayout {

    private TextView countText;
    private LinearLayout itemLayout;
    private WebImageView avatarImage;
    private TextView userNameText;
    private StockEvaluationView reviewView;

    public StockDetailEvaluationView(Context context) {
        this(context, null);
    }

    public StockDetailEvaluationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_stock_detail_evaluation, this);
        countText = (TextView) findViewById(R.id.evaluation_count);
        itemLayout = (LinearLayout) findViewById(R.id.evaluation_item_layout);
        avatarImage = (WebImageView) findViewById(R.id.evaluation_avatar);
        userNameText = (TextView) findViewById(R.id.evaluation_user_name);
        reviewView = (StockEvaluationView) findViewById(R.id.evaluation_review);
    }

    public void setData(StockDetailResp detailResp) {
        StockDetailResp.StockEvaluation evaluation = detailResp.getRst().getStockEvaluation();
        if (evaluation == null) {
            return;
        }
        // A missing statistics block shows as zero, e.g. 商品评价(0). Otherwise allCount is shown as
        // the server sent it.
        countText.setText("商品评价(" + (evaluation.statistics == null ? "0" : evaluation.statistics.allCount) + ")");

        if (evaluation.evaluationList == null || evaluation.evaluationList.isEmpty()) {
            itemLayout.setVisibility(View.GONE);
            return;
        }
        itemLayout.setVisibility(View.VISIBLE);
        // Only the first evaluation is shown, however many the list holds.
        StockEvaluateCoupleModel item = evaluation.evaluationList.get(0);
        avatarImage.setDefaultResId(R.drawable.common_ic_default_avatar);
        avatarImage.setCircleImageUrl(item.getAvatar_url());
        userNameText.setText(item.user_name);
        // The last line joins the formatted create time and the SKU text with two spaces.
        reviewView.setData(item.getWholeImgs(), item.review_detail,
                Utils.getShowOrderTime(item.create_time) + "  " + item.getSkuValue());
    }
}
