/*
 * Receipt screen with up to four square thumbnails. onCreate wires each thumbnail to this
 * activity's click handler with its position as a tag and hides all four. It then requests the
 * receipt for the orderId that handlerIntent stored, and OrderReceiptAct$1 reveals the thumbnails
 * that have images. Clicking a thumbnail opens an image viewer URI with the full image list as
 * JSON and the clicked position as the start index.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.ixronex.baseui.BaseAct;
import com.ixronex.image.WebImageView;
import com.ixronex.view.TopBar;
import com.google.gson.Gson;
import com.jalvatro.bizcommon.commonapi.modle.ImageList;
import com.jalvatro.bizcommon.jump.TS2Act;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(value=2130968663)
public class OrderReceiptAct
extends BaseAct
implements View.OnClickListener {
    /**
     * Starts empty and receives the full URL list on success; onClick serializes it with Gson for
     * the viewer.
     */
    ImageList imageList = new ImageList();
    @InjectView(value=2131624109)
    WebImageView img1;
    @InjectView(value=2131624112)
    WebImageView img2;
    @InjectView(value=2131624337)
    WebImageView img3;
    @InjectView(value=2131624338)
    WebImageView img4;
    private String orderId;
    @InjectView(value=2131624073)
    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mTopBar.setTitle("\u5c0f\u7968");
        this.mTopBar.setBackBtnFinish(this);
        this.img1.setOnClickListener(this);
        this.img2.setOnClickListener(this);
        this.img3.setOnClickListener(this);
        this.img4.setOnClickListener(this);
        // Each tag is the view's zero-based position, matching the list index that
        // OrderReceiptAct$1 loads into it and serving as the viewer's start index.
        this.img1.setTag("0");
        this.img2.setTag("1");
        this.img3.setTag("2");
        this.img4.setTag("3");
        // All four views stay hidden until the response shows which positions have images.
        this.img1.setVisibility(View.GONE);
        this.img2.setVisibility(View.GONE);
        this.img3.setVisibility(View.GONE);
        this.img4.setVisibility(View.GONE);
        // Every thumbnail is drawn square.
        this.img1.setAspectRatio(1, 1);
        this.img2.setAspectRatio(1, 1);
        this.img3.setAspectRatio(1, 1);
        this.img4.setAspectRatio(1, 1);
        // Sends orderId as handlerIntent left it, which is null when no non-empty id query
        // parameter was given.
        TsOrderApi.getInstance().order_receipt(this.getClass(), this.orderId, new OrderReceiptAct$1(this));
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        // Only a non-empty id query parameter sets orderId; intent extras are not read.
        if (uri != null && !TextUtils.isEmpty(uri.getQueryParameter("id"))) {
            this.orderId = uri.getQueryParameter("id");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // A view without a non-empty tag is ignored. For example, clicking img3 builds a URI with
        // the whole imageList as json and index=2.
        String tag = (String)v.getTag();
        if (!TextUtils.isEmpty(tag)) {
            TS2Act.toUri(this, "amcustomerurl://imagedetailflipper?json=" + new Gson().toJson(this.imageList) + "&index=" + tag);
        }
    }

}
