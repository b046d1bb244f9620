/*
 * Shows hot brands as image rows of fixed height. setBrands copies the given brands into the
 * adapter's own list and refreshes it. getView sets every row to full width and 46dp height, then
 * loads the brand image from TSConst.IMG_HOST joined with the brand's image path.
 */
package com.belvitix.customer.biz.business.search.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.search.api.model.HotBrandModel;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ChoicenessBrandItemAdapter extends BaseAdapter {

    /**
     * Owned by the adapter; setBrands refills it rather than keeping the caller's list.
     */
    private List<HotBrandModel> brands = new ArrayList<HotBrandModel>();
    private Activity activity;
    private LayoutInflater inflater;

    public ChoicenessBrandItemAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
    }

    public void setBrands(List<HotBrandModel> brands) {
        // Null or empty input is ignored, so the brands already shown stay and the list cannot be
        // cleared through this method.
        if (brands != null && brands.size() > 0) {
            this.brands.clear();
            this.brands.addAll(brands);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Object getItem(int i) {
        return getBrand(i);
    }


    public HotBrandModel getBrand(int i) {
        return brands.get(i);
    }


    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.hot_brand_list_item, viewGroup, false);
        }
        //设置条目的尺寸
        AbsListView.LayoutParams p = (AbsListView.LayoutParams) view.getLayoutParams();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = Utils.dip2px(activity, 46);
        view.setLayoutParams(p);

        WebImageView imageView = Utils.ViewHolder.get(view, R.id.goods_brand_view);
        imageView.setImageUrl(TSConst.IMG_HOST + getBrand(i).getImagePath());
        return view;
    }
}
