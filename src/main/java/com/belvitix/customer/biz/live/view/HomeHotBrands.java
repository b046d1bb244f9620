/*
 * Renders a hot-brands section: one large image for the first brand, a header grid of up to four
 * brands, and a body grid holding all remaining ones. setData copies the list and takes out the
 * first brand for the big image and firstModel. It then splits the rest through getHeaderList and
 * getBodyList into two BrandAdapter instances. Tapping the section title opens brand search, while
 * tapping the big image or a grid cell logs analytics events with the brand's name and id and then
 * opens the brand's URL.
 */
package com.belvitix.customer.biz.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.TSConst;
import com.belvitix.customer.api.resp.RespHome;
import com.belvitix.customer.api.resp.RespHome$HotBrandModel;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.GrideViewBareness;
import com.belvitix.lib.image.WebImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HomeHotBrands extends LinearLayout implements View.OnClickListener {

    private LinearLayout llRoot;
    private TextView tvBrandTitle;
    private WebImageView imgBig;
    private GrideViewBareness gvHeader;
    private GrideViewBareness gvBody;

    /**
     * Holds the copy made by setData, minus the first brand once that has been removed.
     */
    private ArrayList<RespHome$HotBrandModel> hotbrand; // all brands
    /**
     * Null until setData receives a non-empty list; while it is null, a tap on the big image does
     * nothing.
     */
    private RespHome$HotBrandModel firstModel;

    public HomeHotBrands(Context context) {
        super(context);
        initView();
    }

    public HomeHotBrands(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.live_item_home_hot_brands, this);
        llRoot = (LinearLayout) findViewById(R.id.ll_root);
        tvBrandTitle = (TextView) findViewById(R.id.tvBrandTitle);
        imgBig = (WebImageView) findViewById(R.id.imgBig);
        gvHeader = (GrideViewBareness) findViewById(R.id.gvHeader);
        gvBody = (GrideViewBareness) findViewById(R.id.gvBody);

        findViewById(R.id.hotBrandsTitle).setOnClickListener(this);
        imgBig.setOnClickListener(this);
    }

    public void setData(ArrayList<RespHome$HotBrandModel> hotbs) {
        if (ArrayUtils.isNullOrEmpty(hotbs)) {
            llRoot.setVisibility(View.GONE);
            return;
        }
        llRoot.setVisibility(View.VISIBLE);
        this.hotbrand = new ArrayList<RespHome$HotBrandModel>(hotbs);
        // The first brand is taken from a copy, so the caller's list keeps it and the same list
        // can be passed again. With a single brand, both grids get empty lists.
        firstModel = hotbrand.remove(0);
        // The image URL is the fixed image host prefix joined with the brand's relative
        // image_path.
        imgBig.setImageUrl(TSConst.IMAGE_HOST + firstModel.image_path);

        gvHeader.setAdapter(new BrandAdapter(getHeaderList(hotbrand)));
        gvBody.setAdapter(new BrandAdapter(getBodyList(hotbrand)));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hotBrandsTitle:
                CollectUserData.trackWithUser(getContext(), "510004", "品牌页入口点击", null);
                TS2Act.toBrandSearch(getContext());
                break;
            case R.id.imgBig:
                if (firstModel == null) return;
                // The same map goes first to TCAgent holding only the brand name, then is extended
                // with id and URL for the user-data event, so the order of the put calls decides
                // what each event receives.
                Map<String, String> props = new HashMap<String, String>();
                props.put("hotbrand", firstModel.brand_name);
                TCAgent.onEvent(getContext(), "商品搜索", "热门品牌", props);
                props.put("brandid", firstModel.brand_id);
                props.put("url", firstModel.url);
                CollectUserData.trackWithUser(getContext(), "10007", "热门品牌点击", props);

                TS2Act.toUri(getContext(), firstModel.url);
                break;
        }
    }

    /**
     * Returns the first min(4, size) brands in order; for example, with 9 brands left after the
     * first is removed it returns indices 0 to 3, and with 2 left it returns both.
     */
    private ArrayList<RespHome$HotBrandModel> getHeaderList(ArrayList<RespHome$HotBrandModel> data) {
        int sHead = 4;
        if (data.size() <= 4) {
            sHead = data.size();
        }
        ArrayList<RespHome$HotBrandModel> res = new ArrayList<RespHome$HotBrandModel>(sHead);
        for (int i = 0; i < sHead; i++) {
            res.add(data.get(i));
        }
        return res;
    }

    /**
     * Returns every brand from index 4 onward, the part the header list does not take; with 9
     * brands that is indices 4 to 8 (five items), and with 4 or fewer it is empty, so the two
     * lists never overlap.
     */
    private ArrayList<RespHome$HotBrandModel> getBodyList(ArrayList<RespHome$HotBrandModel> data) {
        int sBody = 0;
        if (data.size() < 4) {
            sBody = 0;
        } else {
            sBody = data.size() - 4;
        }
        ArrayList<RespHome$HotBrandModel> res = new ArrayList<RespHome$HotBrandModel>(sBody);
        for (int i = 4; i < 4 + sBody; i++) {
            res.add(data.get(i));
        }
        return res;
    }

    public void setTitle(String title) {
        tvBrandTitle.setText(title);
    }

    /**
     * Adapter over a fixed brand list in which each cell shows one brand's image and opens its URL
     * when tapped; getCount treats a null list as empty.
     */
    static class BrandAdapter extends BaseAdapter {
        private ArrayList<RespHome$HotBrandModel> hotbrand;

        public BrandAdapter(ArrayList<RespHome$HotBrandModel> hotbrand) {
            this.hotbrand = hotbrand;
        }

        @Override
        public int getCount() {
            return hotbrand != null ? hotbrand.size() : 0;
        }

        @Override
        public RespHome$HotBrandModel getItem(int i) {
            return hotbrand != null ? hotbrand.get(i) : null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Context context = parent.getContext();
            VHolder h;
            if (convertView == null) {
                h = new VHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.live_item_brands, parent, false);

                // The cast relies on the parent, passed as root to inflate, having produced
                // AbsListView.LayoutParams; the width then fills the column and the height is
                // fixed at 70dp converted to pixels.
                AbsListView.LayoutParams params = (AbsListView.LayoutParams) convertView.getLayoutParams();
                params.width = AbsListView.LayoutParams.MATCH_PARENT;
                params.height = Utils.dipToPx(TSAppUtil.app, 70f);

                convertView.setLayoutParams(params);

                h.imgSmall = (WebImageView) convertView.findViewById(R.id.imgSmall);

                convertView.setTag(h);
            } else {
                h = (VHolder) convertView.getTag();
            }

            final RespHome$HotBrandModel item = getItem(position);

            h.imgSmall.setImageUrl(TSConst.IMAGE_HOST + item.image_path);
            // A new listener is set on every bind, because a recycled view would otherwise keep
            // the listener of the brand it showed before.
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that Utils.isDoubleClick() flags are dropped before any event is logged
                    // or navigation starts.
                    if (Utils.isDoubleClick()) return;
                    Map<String, String> props = new HashMap<String, String>();
                    props.put("hotbrand", item.brand_name);
                    TCAgent.onEvent(context, "商品搜索", "热门品牌", props);
                    props.put("brandid", item.brand_id);
                    CollectUserData.trackWithUser(context, "10007", "热门品牌点击", props);
                    TS2Act.toUri(context, item.url);
                }
            });
            return convertView;
        }

        static class VHolder {
            WebImageView imgSmall;
        }
    }

}
