/*
 * Shows up to four photos of an order receipt and opens a full-screen image viewer when one is
 * tapped. handlerIntent reads the receipt id from the incoming URI, and onCreate requests the
 * receipt with that id. The success callback stores the full image list in imageList and reveals
 * one view per image. onClick later serializes that same imageList, so the viewer receives every
 * returned image even when more than four exist.
 */
package com.belvitix.customer.biz.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.BizException;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.jalvatro.bizcommon.commonapi.modle.ImageList;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.ShowOrderReceiptResp;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopBar;
import com.belvitix.lib.image.WebImageView;
import com.google.gson.Gson;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_show_order_receipt)
public class OrderReceiptAct extends BaseAct implements View.OnClickListener {

    /**
     * Set only from a non-empty "id" query parameter; the request in onCreate sends whatever value
     * this field holds at that moment.
     */
    private String receiptId;
    @InjectView(R.id.top_bar)
    TopBar mTopBar;

    @InjectView(R.id.img1)
    WebImageView img1;

    @InjectView(R.id.img2)
    WebImageView img2;

    @InjectView(R.id.img3)
    WebImageView img3;

    @InjectView(R.id.img4)
    WebImageView img4;

    /**
     * Starts empty and is replaced by the response's image list; taps cannot arrive before that,
     * because all four views start hidden and a GONE view takes no clicks.
     */
    ImageList imageList = new ImageList();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        mTopBar.setTitle("小票");
        mTopBar.setBackBtnFinish(this);
        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);
        img4.setOnClickListener(this);

        // The tag is the image index passed to the image viewer
        img1.setTag("0");
        img2.setTag("1");
        img3.setTag("2");
        img4.setTag("3");

        // All slots start hidden so that only slots with a matching image become visible; for
        // example, a response with two images shows img1 and img2 and leaves img3 and img4 gone.
        img1.setVisibility(View.GONE);
        img2.setVisibility(View.GONE);
        img3.setVisibility(View.GONE);
        img4.setVisibility(View.GONE);

        img1.setAspectRatio(1,1);
        img2.setAspectRatio(1,1);
        img3.setAspectRatio(1,1);
        img4.setAspectRatio(1,1);

        getAPI().order_receipt(this.getClass(), receiptId, new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp resp) {
                showReceiptImages((ShowOrderReceiptResp) resp);
            }

            public void showReceiptImages(ShowOrderReceiptResp resp) {
                // A missing or empty list leaves every slot hidden and imageList unchanged.
                if (!ArrayUtils.isNullOrEmpty(resp.getRst().getWholeImgs())) {

                    imageList.imgs = resp.getRst().getWholeImgs();

                    // The checks are cumulative, so a list of size n fills slots 1 to min(n, 4)
                    // with items 0 onward; a fifth or later image gets no slot here but still
                    // reaches the viewer through imageList.
                    if (resp.getRst().getWholeImgs().size() >= 4) {
                        img4.setVisibility(View.VISIBLE);
                        img4.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        img4.setImageUrl(resp.getRst().getWholeImgs().get(3));
                    }

                    if (resp.getRst().getWholeImgs().size() >= 3) {
                        img3.setVisibility(View.VISIBLE);
                        img3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        img3.setImageUrl(resp.getRst().getWholeImgs().get(2));
                    }

                    if (resp.getRst().getWholeImgs().size() >= 2) {
                        img2.setVisibility(View.VISIBLE);
                        img2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        img2.setImageUrl(resp.getRst().getWholeImgs().get(1));
                    }

                    if (resp.getRst().getWholeImgs().size() >= 1) {
                        img1.setVisibility(View.VISIBLE);
                        img1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        img1.setImageUrl(resp.getRst().getWholeImgs().get(0));
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                // Only business errors surface a toast with their message; any other failure
                // leaves the slots hidden with no feedback.
                if (e instanceof BizException) {
                    Utils.showToast(OrderReceiptAct.this, e.getMessage());
                }
            }
        });
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        if (uri != null && !TextUtils.isEmpty(uri.getQueryParameter("id"))) {
            receiptId = uri.getQueryParameter("id");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The tag set in onCreate gives the zero-based position of the tapped image, and the
        // viewer receives it as its starting index together with the whole list as JSON.
        String index = (String) v.getTag();
        if (!TextUtils.isEmpty(index)){
            String ujson = new Gson().toJson(imageList);
            TS2Act.toUri(this,"amcustomerurl://imagedetailflipper?json="+ ujson+"&index="+index);
        }
    }
}
