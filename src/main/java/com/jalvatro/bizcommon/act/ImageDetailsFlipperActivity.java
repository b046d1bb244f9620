/*
 * Shows a full-screen flipper of images and closes when an image is tapped. The image URLs and the
 * starting position arrive as query parameters of the launching URI. handlerIntent fills urls and
 * index from the "json" and "index" parameters, and onInitView finds the container. onCreate then
 * builds a PhotoViewFlipper inside that container with the list and start position, so its body
 * relies on both methods having run during super.onCreate.
 */
package com.jalvatro.bizcommon.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.ixronex.baseui.BaseActivity;
import com.ixronex.view.PhotoViewFlipper;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jalvatro.bizcommon.R;
import com.jalvatro.bizcommon.commonapi.modle.ImageList;

import java.util.ArrayList;

public class ImageDetailsFlipperActivity extends BaseActivity implements PhotoViewFlipper.OnItemClickListener {
    PhotoViewFlipper photoViewFlipper;
    RelativeLayout lay;
    private ArrayList<String> urls = new ArrayList<String>();
    int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The addView call below needs lay, and only onInitView assigns it.
        photoViewFlipper = new PhotoViewFlipper(ImageDetailsFlipperActivity.this);
        lay.addView(photoViewFlipper);
        photoViewFlipper.initData(urls, index);
        photoViewFlipper.setOnItemClickListener(this);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.image_details_flipper;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        if (uri != null) {
            String json = uri.getQueryParameter("json");
            String sindex = uri.getQueryParameter("index");
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                try {
                    ImageList list = gson.fromJson(json, ImageList.class);
                    if (list != null) {
                        urls = list.imgs;
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }
            if(!TextUtils.isEmpty(sindex)){

                // A non-numeric index is ignored. The value is not checked
                // against the size of urls.
                try {
                    index  = Integer.valueOf(sindex);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    protected void onInitView() {
        lay = getView(RelativeLayout.class, R.id.lay);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onAdapterLayout() {

    }

    @Override
    protected void onSetListener() {

    }


    @Override
    public void onItemClick() {
        finish();
    }

}
