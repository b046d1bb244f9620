/*
 * Shows one image, loaded from a URL taken from the launch uri, in a zoomable view, with a
 * progress dialog covering the load. The url field links the two paths: handlerIntent writes it
 * from the uri, and onCreate reads it to start the bitmap request.
 */
package com.belvitix.customer.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.live.ShareUtil;
import com.belvitix.customer.view.ZoomImageView;
import com.belvitix.lib.image.ImageRequestUtils;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_image_details)
public class ImageDetailsActivity extends BaseAct {
    /**
     * Starts empty; handlerIntent may replace it with null when the uri lacks a url parameter.
     */
    private String url = "";

    @InjectView(R.id.zoom_image_view)
    ZoomImageView zoomImageView;

    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("url______",String.valueOf(url));
        showProgressDialog();
        // The progress dialog shown above is dismissed in onSuccess or onFailed once the request ends.
        ShareUtil.getInstanse().getBitmap(this, url, new ImageRequestUtils.OnRequestListener() {
            @Override
            public void onSuccess(Bitmap bitm) {
                hiddenProgressDialog();
                Log.d("taooooooo______",bitm.toString());
                zoomImageView.setImageBitmap(bitm);
            }

            @Override
            public void onFailed() {
                // On failure the dialog closes and the zoom view is left without an image.
                hiddenProgressDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null){
            bitmap.recycle();
        }
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        // A null uri leaves url at its current value.
        if (uri != null){
            url = uri.getQueryParameter("url");
        }
    }
}
