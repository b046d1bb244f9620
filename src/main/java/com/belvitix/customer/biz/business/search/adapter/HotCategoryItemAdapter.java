/*
 * Shows category rows, each with an image, a title and a subtitle. setCategories copies the given
 * categories into the adapter's own list and notifies the list. getView recycles the row view and
 * binds all three fields from the category at that position.
 */
package com.belvitix.customer.biz.business.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.search.api.model.CategoryItem;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HotCategoryItemAdapter extends BaseAdapter {

    /**
     * Owned by the adapter; setCategories refills it rather than keeping the caller's list.
     */
    private List<CategoryItem> categories = new ArrayList<CategoryItem>();
    private Context context;
    private LayoutInflater inflater;

    public HotCategoryItemAdapter(Activity activity) {
        this.context = activity;
        this.inflater = activity.getLayoutInflater();
    }

    public void setCategories(List<CategoryItem> categories) {
        // Null or empty input is ignored, leaving the categories already shown in place and giving
        // no way to clear the list here.
        if (categories != null && categories.size() > 0) {
            this.categories.clear();
            this.categories.addAll(categories);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int i) {
        return getCategory(i);
    }


    public CategoryItem getCategory(int i) {
        return categories.get(i);
    }


    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.category_list_item, viewGroup, false);
        }

        WebImageView imageView = Utils.ViewHolder.get(view, R.id.hot_category_image_view);
        TextView content = Utils.ViewHolder.get(view, R.id.hot_category_content);
        TextView subContent = Utils.ViewHolder.get(view, R.id.hot_sub_category_content);

        // Unlike the brand adapter, the image address is used as the category returns it, with no
        // host prefix added.
        imageView.setImageUrl(getCategory(i).getImg());
        content.setText(getCategory(i).getContent());
        subContent.setText(getCategory(i).getSubContent());

        return view;
    }
}
