/*
 * Shows one stock evaluation. The constructor inflates the row's layout into the view itself and
 * keeps its three child views. Each setData call then refills the text and the time, and rebuilds
 * the picture row from scratch, so one instance can be reused for another evaluation.
 */
package com.belvitix.customer.biz.business.stock.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;

import java.util.ArrayList;

/**
 * One evaluation: its text (may carry html, e.g. a bold label in front), its pictures in a row and
 * its time line.
 */
public class StockEvaluationView extends LinearLayout {

    private TextView contentText;
    private LinearLayout imagesLayout;
    private TextView timeText;

    public StockEvaluationView(Context context) {
        this(context, null);
    }

    public StockEvaluationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The inflated layout becomes this view's children, so the findViewById calls below only
        // work if view_stock_evaluation defines these three ids.
        inflate(context, R.layout.view_stock_evaluation, this);
        contentText = (TextView) findViewById(R.id.evaluation_content);
        imagesLayout = (LinearLayout) findViewById(R.id.evaluation_images);
        timeText = (TextView) findViewById(R.id.evaluation_time);
    }

    public void setData(ArrayList<String> imgs, String content, String time) {
        // A null content shows as empty text; any other content is parsed as html, so tags such as
        // <b> become styling instead of showing as text.
        contentText.setText(content == null ? "" : Html.fromHtml(content));
        timeText.setText(time);

        // Pictures from the previous call are dropped first, so reusing the view never stacks old
        // thumbnails in front of new ones.
        imagesLayout.removeAllViews();
        if (imgs == null || imgs.isEmpty()) {
            imagesLayout.setVisibility(View.GONE);
            return;
        }
        imagesLayout.setVisibility(View.VISIBLE);
        // Each thumbnail is a 70 dp square, converted to pixels for this screen, with a 5 dp gap
        // on its right.
        int size = Utils.dip2px(getContext(), 70);
        int margin = Utils.dip2px(getContext(), 5);
        for (String img : imgs) {
            WebImageView imageView = new WebImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = margin;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imagesLayout.addView(imageView, params);
            // The image is asked for at the thumbnail's pixel size, so only a picture of that size
            // has to be loaded.
            imageView.setResizeImageUrl(img, size, size);
        }
    }
}
