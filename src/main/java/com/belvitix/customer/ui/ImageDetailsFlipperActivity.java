/*
 * Shows a swipeable full-screen set of images passed in the launch URI. handlerIntent, called from
 * BaseAct.onCreate, parses the json query parameter into an ImageList and the index parameter into
 * a start position. The rest of onCreate then adds a PhotoViewFlipper to the layout and loads
 * those images from that position. Tapping an item closes the activity.
 */
package com.belvitix.customer.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.belvitix.customer.R;
import com.jalvatro.bizcommon.commonapi.modle.ImageList;
import com.belvitix.customer.view.PhotoViewFlipper;
import com.belvitix.customer.view.PhotoViewFlipper$OnItemClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.a_photo)
public class ImageDetailsFlipperActivity extends BaseAct implements PhotoViewFlipper$OnItemClickListener
{

    PhotoViewFlipper flipper;

    @InjectView(R.id.a_photo)
    RelativeLayout lay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        flipper = new PhotoViewFlipper(this);
        lay.addView(flipper);

        // Relies on handlerIntent having filled imageUrls and startIndex during super.onCreate.
        flipper.setImagesFrom(imageUrls, startIndex);

        flipper.setOnItemClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Field initializers run when the object is constructed, before onCreate, so these defaults
     * (an empty list and index 0) apply only when the URI lacks the parameters.
     */
    private ArrayList<String> imageUrls = new ArrayList<String>();

    int startIndex = 0;

    @Override
    public void handlerIntent(Intent intent, Uri data) {
        if (data != null) {
            String json = data.getQueryParameter("json");
            String index = data.getQueryParameter("index");
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                ImageList list = gson.fromJson(json, ImageList.class);
                // Replaces the default list with the parsed one.
                imageUrls = list.imgs;
            }
            if (!TextUtils.isEmpty(index))
                startIndex = Integer.valueOf(index);
        }
    }

    @Override
    public void onItemClick() {
        finish();
    }
}
