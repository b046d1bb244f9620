/*
 * A white vertical header showing a row of hot tag cells and a single banner image, both inside
 * one inflated layout. Each setter hides its part when given a null or empty list. The "more"
 * button opens the hot tags screen, and the banner opens its value as a URI. Each click also logs
 * a TalkingData event.
 */
package com.belvitix.customer.biz.share.view;

import com.belvitix.customer.api.resp.ShareOrderBannerResp$Banner2;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.TSConst;
import com.belvitix.customer.biz.social.share.api.model.HotTagModel;
import com.belvitix.customer.api.resp.ShareOrderBannerResp;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.CellShareOrderHeader;
import com.belvitix.lib.image.WebImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

public class SelectedHotLabel extends LinearLayout {
    LinearLayout tagContainer;
    TextView moreButton;
    WebImageView bannerImage;
    View headerView;
    View bannerDivider;

    LayoutInflater inflater;

    public SelectedHotLabel(Context context) {
        super(context);
        init();
    }

    public SelectedHotLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);

        inflater = LayoutInflater.from(getContext());
        // Inflated without attaching and then added, so headerView is this layout's only child.
        headerView = inflater.inflate(R.layout.share_selected_hot_label, this, false);
        addView(headerView);

        tagContainer = (LinearLayout) headerView.findViewById(R.id.selected_tag_container);
        moreButton = (TextView) headerView.findViewById(R.id.selected_tag_more);
        // Found from this rather than headerView; the search reaches it through headerView, so the
        // banner sits inside headerView.
        bannerImage = (WebImageView) findViewById(R.id.selected_banner_image);
        bannerDivider = findViewById(R.id.selected_banner_divider);

        LinearLayout.LayoutParams bannerImageParams = (LinearLayout.LayoutParams) bannerImage.getLayoutParams();
        // 0.26666668 is 200/750, matching the 750:200 ratio; a 1080px screen gives a 288px banner
        // height.
        bannerImageParams.height = (int) (Utils.getScreenWidth(getContext()) * 0.26666668F);
        bannerImage.setAspectRatio(750, 200);

        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TS2Act.startHotTagsAct(getContext());
                TCAgent.onEvent(getContext(), "淘星球列表页－热门标签更多按钮点击", "热门标签更多按钮点击");
            }
        });
    }

    public void setHotTagsData(ArrayList<HotTagModel> tags) {
        // Hiding headerView also hides the banner, since the banner lives inside it.
        if (ArrayUtils.isNullOrEmpty(tags)) {
            headerView.setVisibility(View.GONE);

            return;
        } else
            headerView.setVisibility(View.VISIBLE);

        // Old cells are removed so repeated calls replace the tags instead of adding to them.
        tagContainer.removeAllViews();

        for (int i = 0; i < tags.size(); i++) {
            CellShareOrderHeader cellView = new CellShareOrderHeader(getContext());
            cellView.setData(tags.get(i));
            tagContainer.addView(cellView);
        }
    }

    public void setBanner2Data(ArrayList<ShareOrderBannerResp$Banner2> banner2List) {
        if (ArrayUtils.isNullOrEmpty(banner2List)) {
            bannerImage.setVisibility(View.GONE);
            bannerDivider.setVisibility(View.GONE);
        } else {
            bannerImage.setVisibility(View.VISIBLE);
            bannerDivider.setVisibility(View.VISIBLE);

            // Only the first banner is shown; any others are ignored.
            final ShareOrderBannerResp$Banner2 banner2 = banner2List.get(0);
            // The image field is joined after IMAGE_HOST, so it must be a path relative to that
            // host.
            bannerImage.setImageUrl(TSConst.IMAGE_HOST + banner2.image);
            // Each call replaces the listener, and banner2 is final so the click uses the banner
            // captured in that call.
            bannerImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TS2Act.toUri(getContext(), banner2.value);
                    TCAgent.onEvent(getContext(), "淘星球列表页－传统运营banner", "传统运营banner");
                }
            });
        }
    }

}
