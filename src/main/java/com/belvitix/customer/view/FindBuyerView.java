/*
 * Shows one banner entry as an image with a caption. Tapping the image logs the tap to TCAgent,
 * opens the banner's jump URI, then logs again through CollectUserData. setData has to be called
 * before any tap, because the click handler reads item directly.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.BannerItem;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.lib.image.WebImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 热门专题入口
 */

public class FindBuyerView extends LinearLayout{
    WebImageView image;
    TextView textView;
    Context context;
    BannerItem item;

    public FindBuyerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public FindBuyerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FindBuyerView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        inflate(context, R.layout.view_find_special, this);
        image = (WebImageView)findViewById(R.id.img_image);
        textView = (TextView)findViewById(R.id.txt_name);
        // Only the image reacts to taps; the caption and the rest of the layout do not.
        image.setOnClickListener(clickListener);
    }

     /**
      * Field initialisers run before the constructor body, so clickListener is already assigned
      * when init attaches it.
      */
     private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            // TalkingData
            Map<String, Object> mapData = new HashMap<>();
            // The same jump URI is read three times: for both analytics events and for the
            // navigation itself.
            mapData.put("url", item.getJumpUri());
            TCAgent.onEvent(getContext(), "H5入口点击", "热门专题", mapData);

            TS2Act.toUri(context, item.getJumpUri());

            Map<String, String> map = new HashMap<>();
            map.put("url", item.getJumpUri());
            CollectUserData.trackWithUser(context, "510027", "热门专题", map);
        }
    };

    public void setData(BannerItem item){
        this.item = item;
        bind();
    }

    private void bind(){
        // bind reads item directly, so the item passed to setData must be non-null.
        image.setImageUrl(item.getImageUrl());
        textView.setText(item.text_content);
    }
}
