/*
 * Lists the hot brand images for one category through the BaseAdapter contract, with the brands
 * and the category id supplied together by replaceBrands. Each cell shows a brand image whose tag
 * holds its position, and image clicks come back to this adapter. It then logs the category id,
 * brand id and url, and opens the brand url through TS2Act.
 */
package com.belvitix.customer.biz.business.search.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.search.api.model.HotBrandModel;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryHotBrandAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Filled by replaceBrands, which does not notify observers, so notifyDataSetChanged is needed
     * afterwards for the list to redraw.
     */
    private List<HotBrandModel> brands = new ArrayList<HotBrandModel>();
    private LayoutInflater inflater;
    private Activity activity;

    private String categoryId;

    public CategoryHotBrandAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
    }

    public void replaceBrands(List<HotBrandModel> brands, String categoryId) {
        this.brands.clear();
        this.brands.addAll(brands);
        this.categoryId = categoryId;
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Object getItem(int position) {
        return getBrand(position);
    }

    public HotBrandModel getBrand(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Inflates only when no recycled view is passed in; otherwise the given view is rebound.
        if (view == null) {
            view = inflater.inflate(R.layout.category_hot_brand_cell, viewGroup, false);
        }

        WebImageView webImageView =(WebImageView) Utils.ViewHolder.get(view, R.id.web_android);
        HotBrandModel brandModel = getBrand(position);

        webImageView.setImageUrl(TSConst.IMG_HOST + brandModel.getImagePath());
        // The position tag and listener are set on every bind, so a recycled cell reports its
        // current row.
        webImageView.setTag(position);
        webImageView.setOnClickListener(this);

        return view;
    }


    @Override
    public void onClick(View view) {
        // Only the web_android image is handled; any other id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.web_android: {
                // Reads the Integer position set in getView and unboxes it.
                int pos = (int) view.getTag();
                HotBrandModel brandModel = brands.get(pos);
                Map<String, String> params = new HashMap<String, String>();
                params.put("pcatid", categoryId);
                params.put("brandid", brandModel.getBrandId());
                params.put("url", brandModel.getUrl());
                CollectUserData.collect(activity, "530005", "品牌点击", params);
                TS2Act.toUri(activity, brandModel.getUrl());
            }
            break;


            default:
                break;
        }
    }
}
