/*
 * Shows one share-order entry as an image, captioned with its liked count. Tapping the image logs
 * to TCAgent, opens that share order by id, then logs through CollectUserData. setData must come
 * before any tap, since the click handler and bind both read item directly.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.BannerShareItem;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.lib.image.WebImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 晒单入口
 */

public class FindShareView extends LinearLayout {
    WebImageView image;
    TextView textView;
    Context context;
    BannerShareItem item;

    public FindShareView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public FindShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FindShareView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        inflate(context, R.layout.view_find_share, this);
        image = (WebImageView)findViewById(R.id.img_image);
        textView = (TextView)findViewById(R.id.txt_name);
        image.setOnClickListener(clickListener);
    }

    /**
     * Assigned by a field initialiser, which runs before the constructor calls init, so the
     * listener is non-null when it is attached.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            //TalkingData
            Map<String,Object>maMap = new HashMap<>();
            // The two analytics maps use different keys for the same item.id: id for TCAgent and
            // showid for CollectUserData.
            maMap.put("id", "" + item.id);
            TCAgent.onEvent(context, "晒单及直播点击","晒单", maMap);

            TS2Act.toShareOrder(context, item.id);

            Map<String, String> map = new HashMap<>();
            map.put("showid", item.id);
            CollectUserData.trackWithUser(context, "10058", "晒单", map);
        }
    };

    public void setData(BannerShareItem item){
        this.item = item;
        bind();
    }

    private void bind(){
        image.setImageUrl(item.getImageUrl());
        // The caption is the liked count shown as text, not a name; a liked value of 12 displays
        // as "12".
        textView.setText(item.liked + "");
    }
}
