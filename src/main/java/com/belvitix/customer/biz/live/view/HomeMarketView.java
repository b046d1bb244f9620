/*
 * Shows a grid of market entries as images, each of which opens its URL and logs a tracking event
 * when tapped. setData hides the root for a null or empty list. Otherwise it builds a new
 * AdapterHomeMarket over the given list and sets it on the grid, so every call replaces the
 * previous adapter.
 */
package com.belvitix.customer.biz.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.TSConst;
import com.belvitix.customer.api.resp.RespHome$SixMarket;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.view.GrideViewBareness;
import com.belvitix.lib.image.WebImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeMarketView extends LinearLayout {
    private GrideViewBareness mCatesMarketView;
    private LinearLayout llRoot;

    public HomeMarketView(Context context) {
        super(context);
        initView();
    }

    public HomeMarketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setData(ArrayList<RespHome$SixMarket> data) {
        if (ArrayUtils.isNullOrEmpty(data)) {
            llRoot.setVisibility(View.GONE);
            return;
        }
        llRoot.setVisibility(View.VISIBLE);
        AdapterHomeMarket mx = new AdapterHomeMarket(data);
        mCatesMarketView.setAdapter(mx);
    }

    private void initView() {
        inflate(getContext(), R.layout.live_layout_market, this);
        mCatesMarketView = (GrideViewBareness) findViewById(R.id.gvHomeCatesMarket);
        llRoot = (LinearLayout) findViewById(R.id.ll_root);
    }

    /**
     * Adapter that keeps the caller's list reference as given; getCount treats a null list as zero
     * items.
     */
    static class AdapterHomeMarket extends BaseAdapter {
        private ArrayList<RespHome$SixMarket> sixMarkets;

        public AdapterHomeMarket(ArrayList<RespHome$SixMarket> sixMarkets) {
            this.sixMarkets = sixMarkets;
        }

        @Override
        public int getCount() {
            return sixMarkets != null ? sixMarkets.size() : 0;
        }

        @Override
        public RespHome$SixMarket getItem(int position) {
            return sixMarkets != null ? sixMarkets.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Context context = parent.getContext();
            VH h;
            // A cell is inflated only when no recycled view is offered; the holder stored as the
            // tag spares repeated findViewById calls when a view is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.onext_item_home_cates_market, parent, false);
                h = new VH();
                h.imageView = (WebImageView) convertView.findViewById(R.id.img);
                convertView.setTag(h);
            } else {
                h = (VH) convertView.getTag();
            }

            final RespHome$SixMarket item = getItem(position);
            // The aspect ratio is set on every bind, so recycled and newly inflated cells get the
            // same 750:408 proportion.
            h.imageView.setAspectRatio(750, 408);
            h.imageView.setImageUrl(TSConst.IMAGE_HOST + item.image_path);

            // The listener is replaced on each bind so that a recycled cell opens and reports the
            // item now at this position rather than the one it showed before.
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation starts before the event is logged; the props record the item's
                    // text, its URL and its grid position as a decimal string, for example "2" for
                    // the third cell.
                    TS2Act.toUri(context, item.url);
                    HashMap<String, String> props = new HashMap<>();
                    props.put("verticalMarket", item.text_content);
                    props.put("url", item.url);
                    props.put("position", String.valueOf(position));
                    CollectUserData.trackWithUser(context, "510000", "垂直市场点击", props);
                }
            });
            return convertView;
        }

        static class VH {
            WebImageView imageView;
        }
    }
}
