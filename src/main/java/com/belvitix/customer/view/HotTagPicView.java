/*
 * A list item that inflates its own layout and shows a hot tag's first image with rounded corners
 * and its like count. setData stores the tag id. A click on the whole view sends an analytics
 * event carrying that id and then opens the share list for the tag.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.TSConst;
import com.belvitix.customer.api.model.HotTagModel2;
import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.lib.image.WebImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;

public class HotTagPicView extends LinearLayout {

    private WebImageView pic;
    private String prefValue = "";
    Context context;
    private TextView likeCountView;
    /**
     * Stays 0 until setData receives non-null data, so a click before that uses 0 as the tag id.
     */
    int tagId;

    public HotTagPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public HotTagPicView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        inflate(context, R.layout.hot_tag_pic_item, this);
        pic = (WebImageView) findViewById(R.id.hot_tag_pic_item_image);
        likeCountView = (TextView) findViewById(R.id.hot_tag_list_item_like_count);
        prefValue = TSPreferenceManager.getInstance().getImageHost();
        // The listener is attached once during construction and reads tagId at click time, so
        // later setData calls take effect without re-registering it.
        setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("tagid", tagId + "");
                TCAgent.onEvent(context, "热门标签列表页－标签内容点击", "标签", map);
                TS2Act.toShareList(context, tagId + "", "");
            }
        });

    }

    /**
     * A null argument leaves the previous image, count and tag id in place.
     */
    public void setData(HotTagModel2.HotTagImg data) {
        if (data != null) {
            // Only the first entry of imgs is shown, so a non-null data needs at least one image;
            // the path is appended to the image host constant.
            pic.setRoundCornerImageUrl(TSConst.IMAGE_HOST + data.imgs.get(0), 11);
            likeCountView.setText(data.likeCount + "");
            tagId = data.id;
        }
    }
}
