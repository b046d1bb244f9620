package com.belvitix.customer.biz.business.stock.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;

import java.util.List;

/**
 * The stock's description pictures, one under the other, each as wide as the screen and as high
 * as its own width/height ratio gives (the sizes come as strings). Hidden when there are none.
 */
public class StockDetailPictureView extends LinearLayout {

    public StockDetailPictureView(Context context) {
        this(context, null);
    }

    public StockDetailPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(StockModel stockModel) {
        removeAllViews();
        List<StockModel.DescribeImg> imgs = stockModel.getDescribeImgs();
        if (imgs == null || imgs.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        int width = Utils.getScreenWith(getContext());
        for (StockModel.DescribeImg img : imgs) {
            if (img == null || TextUtils.isEmpty(img.path)) {
                continue;
            }
            int height = LayoutParams.WRAP_CONTENT;
            try {
                int w = Integer.parseInt(img.width);
                int h = Integer.parseInt(img.height);
                if (w > 0 && h > 0) {
                    height = width * h / w;
                }
            } catch (NumberFormatException e) {
                // no usable size: the picture keeps its own height
            }
            WebImageView imageView = new WebImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(height == LayoutParams.WRAP_CONTENT);
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            imageView.setImageUrl(TSConst.IMG_HOST + img.path);
        }
    }
}
