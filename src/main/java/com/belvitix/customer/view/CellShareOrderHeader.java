/*
 * Renders one hot-tag cell: an image flipper fed with the tag's share list, and a text view with
 * the tag name. setData stores the HotTagModel, which the whole-cell click handler reads later. A
 * click opens the share list for that tag and reports the event to both CollectUserData and
 * TCAgent, in that order. position is package-visible and is logged as it stands, which is 0 if it
 * was never assigned.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.biz.social.share.api.model.HotTagModel;
import com.belvitix.users.analysis.CollectUserData;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;

/**
 * 热门标签单元：图片轮播和标签名
 */
public class CellShareOrderHeader extends LinearLayout{

    ImageViewFlipper imageFlipper;
    TextView tagNameView;
    Context context;
    HotTagModel tagModel;
    int position;

    public CellShareOrderHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CellShareOrderHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CellShareOrderHeader(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        inflate(context, R.layout.cell_hot_tag, this);
        this.context = context;
        imageFlipper = (ImageViewFlipper)findViewById(R.id.filpper_images);
        tagNameView = (TextView)findViewById(R.id.txt_name);
        // The listener sits on the whole cell, not on a child view. It reads tagModel at click
        // time, so it always acts on the most recent setData.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before any setData, or after setData(null), do nothing.
                if(tagModel == null)
                    return;
                TS2Act.toShareList(context, tagModel.id + "", tagModel.tag_name);

                HashMap<String, String> map = new HashMap<>();
                map.put("postion", position + "");
                map.put("hotTagId", tagModel.id);
                CollectUserData.trackWithUser(context, "510006", "热门标签点击", map);

                // TALKING DATA
                HashMap<String, Object> dataMap = new HashMap<String, Object>();
                dataMap.put("tagid", tagModel.id);
                TCAgent.onEvent(getContext(), "淘星球列表页－热门标签点击", "热门标签点击", dataMap);

            }
        });
    }

    public void setData(HotTagModel model){
        this.tagModel = model;
        // The flipper only gets URLs for a non-null model. setData(null) leaves the previous
        // images and name on screen but clears tagModel, so the cell stops reacting to clicks.
        if(imageFlipper != null && tagModel != null)
            imageFlipper.setUrls(model.shareList);
        if(model != null){
            tagNameView.setText(model.tag_name);
        }
    }

}
