/*
 * Shows a white, vertical block of topic cards in a banner pager that does not scroll by itself.
 * Below the pager sit an inflated layout and an "all topics" button. setData wraps the given list
 * in a SujectPageAdapter and passes it, with the list size, to the banner. Each page is built when
 * asked for: it shows a cover image and up to three tag thumbnails, each with its like count.
 * Tapping the button or a card opens a screen through TS2Act and logs an event through TCAgent.
 */
package com.belvitix.customer.biz.share.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.TSConst;
import com.belvitix.customer.api.resp.ShareOrderBannerResp$Banner1;
import com.belvitix.customer.api.resp.ShareOrderBannerResp$Tag;
import com.belvitix.customer.util.Utils;
import com.ixronex.view.AutoScrollViewBanner;
import com.belvitix.lib.image.WebImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectedSubjectView extends LinearLayout {

    AutoScrollViewBanner banner;

    public SelectedSubjectView(Context context) {
        super(context);
        initView();
    }

    public SelectedSubjectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The banner is added before the layout is inflated. Because the layout is inflated with this
     * view as root, its children come after the banner, so the pager sits at the top.
     */
    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        int width = 750, height = 390;
        banner = new AutoScrollViewBanner(getContext(), width, height);
        // Turns off automatic page turning; pages change only when the user swipes.
        banner.setAuto(false);
        addView(banner);
        inflate(getContext(), R.layout.ts_selected_subject, this);
        // This lookup only works after the inflate call above, because that is what adds
        // allSubject to this view.
        findViewById(R.id.allSubject).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TS2Act.openTopicList(getContext());
                TCAgent.onEvent(getContext(), "淘星球列表页－全部话题按钮点击", "全部话题按钮点击");
            }
        });
    }

    /**
     * The list must be non-null, since its size is read here. Each call builds a new adapter over
     * the list that was passed in; an empty list gives zero pages.
     */
    public void setData(ArrayList<ShareOrderBannerResp$Banner1> banners) {
        banner.initData(null, new SujectPageAdapter(this, banners), banners.size());
    }

    /**
     * Gets its Context from the explicit selectedView reference rather than from the enclosing
     * instance.
     */
    class SujectPageAdapter extends PagerAdapter {
        ArrayList<ShareOrderBannerResp$Banner1> banners;
        final SelectedSubjectView selectedView;

        /**
         * The raw ArrayList is stored without a check. An element that is not a Banner1 fails only
         * later, with a ClassCastException when instantiateItem reads it.
         */
        public SujectPageAdapter(SelectedSubjectView selectedView, ArrayList banners) {
            this.selectedView = selectedView;
            this.banners = banners;
        }

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The object for each page is the inflated view itself, as returned by
            // instantiateItem, so an identity check is enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with attachToRoot false, so the page is attached only once, by the addView
            // call further down.
            View view = LayoutInflater.from(selectedView.getContext())
                    .inflate(R.layout.ts_selected_subject_item_view, container, false);
            WebImageView banner_image = (WebImageView) view.findViewById(R.id.selected_subject_image);
            WebImageView wiv_image1 = (WebImageView) view.findViewById(R.id.wiv_image1);
            WebImageView wiv_image2 = (WebImageView) view.findViewById(R.id.wiv_image2);
            WebImageView wiv_image3 = (WebImageView) view.findViewById(R.id.wiv_image3);
            TextView tv_heart1 = (TextView) view.findViewById(R.id.tv_heart1);
            TextView tv_heart2 = (TextView) view.findViewById(R.id.tv_heart2);
            TextView tv_heart3 = (TextView) view.findViewById(R.id.tv_heart3);
            // Declared final so the click listener below can capture this position's banner.
            final ShareOrderBannerResp$Banner1 banner = banners.get(position);
            // Image fields hold relative paths, so TSConst.IMAGE_HOST is put in front of each one.
            banner_image.setImageUrl(TSConst.IMAGE_HOST + banner.image);
            WebImageView[] wivs = {wiv_image1, wiv_image2, wiv_image3};
            TextView[] tvs = {tv_heart1, tv_heart2, tv_heart3};
            // Caps the count at the three thumbnail slots. For example, 5 tags fill 3 slots, while
            // 2 tags fill slots one and two and leave the third as the layout draws it. tags must
            // be non-null.
            int count = banner.tags.size() > 3 ? 3 : banner.tags.size();
            for(int i = 0; i < count; i++) {
                ShareOrderBannerResp$Tag tag = banner.tags.get(i);
                wivs[i].setRoundCornerImageUrl(TSConst.IMAGE_HOST + tag.image, Utils.dipToPx(3.0F));
                tvs[i].setText(String.valueOf(tag.likeCount));
            }
            container.addView(view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the share list using banner.value as the topic key and an empty second
                    // argument. The same value is logged as "tagid".
                    TS2Act.toShareList(selectedView.getContext(), banner.value, "");
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("tagid", banner.value);
                    TCAgent.onEvent(selectedView.getContext(),"淘星球列表页－话题banner点击","话题banner点击", map);
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Undoes the addView done in instantiateItem for this page.
            container.removeView((View) object);
        }
    }
}
