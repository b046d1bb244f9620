/*
 * Receives the receipt response for OrderReceiptAct. Success stores the image URL list for the
 * full-screen viewer and reveals up to four thumbnails. Failure shows a toast only when the
 * exception is a BizException, using its message.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.view.View;
import android.widget.ImageView;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.ShowOrderReceiptResp;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

class OrderReceiptAct$1
extends HttpCallBackBiz {
    final OrderReceiptAct activity;

    OrderReceiptAct$1(OrderReceiptAct orderReceiptAct) {
        this.activity = orderReceiptAct;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
        this.onReceiptLoaded((ShowOrderReceiptResp)baseResp);
    }

    @Override
    public void onFail(Exception exception) {
        // Other exception types pass silently, leaving all four thumbnails hidden.
        if (exception instanceof BizException) {
            ToastUtils.showToast(this.activity, exception.getMessage());
        }
    }

    public void onReceiptLoaded(ShowOrderReceiptResp resp) {
        // When the image list is empty, nothing changes; the thumbnails stay hidden and imageList
        // keeps its empty default.
        if (!ArrayUtils.isListEmpty(resp.getRst().getWholeImgs())) {
            // The whole list is stored, so the viewer opened by onClick can page through every
            // image, including any beyond the fourth.
            this.activity.imageList.imgs = resp.getRst().getWholeImgs();
            // The checks run from four down to one, and each reveals the view at that position.
            // With two images, only the checks for two and one pass: img2 gets index 1 and img1
            // index 0, while img3 and img4 stay hidden.
            if (resp.getRst().getWholeImgs().size() >= 4) {
                this.activity.img4.setVisibility(View.VISIBLE);
                this.activity.img4.setScaleType(ImageView.ScaleType.CENTER_CROP);
                this.activity.img4.setImageUrl(resp.getRst().getWholeImgs().get(3));
            }
            if (resp.getRst().getWholeImgs().size() >= 3) {
                this.activity.img3.setVisibility(View.VISIBLE);
                this.activity.img3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                this.activity.img3.setImageUrl(resp.getRst().getWholeImgs().get(2));
            }
            if (resp.getRst().getWholeImgs().size() >= 2) {
                this.activity.img2.setVisibility(View.VISIBLE);
                this.activity.img2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                this.activity.img2.setImageUrl(resp.getRst().getWholeImgs().get(1));
            }
            if (resp.getRst().getWholeImgs().size() >= 1) {
                this.activity.img1.setVisibility(View.VISIBLE);
                this.activity.img1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                this.activity.img1.setImageUrl(resp.getRst().getWholeImgs().get(0));
            }
        }
    }
}
