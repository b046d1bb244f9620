/*
 * Supplies the rows of a search-category grid or list, drawing each row's name and a background
 * that marks one selected row. The owner hands over the list with setCategories, and getCount and
 * getView read it when the view asks for rows. A tap on a row first moves the selection, which
 * repaints only when it changes, and then reports the row's position and category id to the
 * CallBack given at construction.
 */
package com.belvitix.customer.biz.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.api.resp.StockSearchResp.SearchCategoryModel;

import java.util.ArrayList;

public class CategoryGridAdapter extends BaseAdapter {
    private ArrayList<SearchCategoryModel> categories;
    /**
     * Starts at 0, so the first row is drawn as selected until setSelectedPosition picks another.
     */
    private int selectedPosition;
    CallBack callback;

    public interface CallBack {
        public void onCategoryClick(int position, int catId);
    }

    public CategoryGridAdapter(CallBack callback) {
        this.callback = callback;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view asks for no rows before setCategories has been
        // called.
        return categories != null ? categories.size() : 0;
    }

    /**
     * Keeps the caller's list reference and does not notify, so the caller must call
     * notifyDataSetChanged after replacing the list.
     */
    public void setCategories(ArrayList<SearchCategoryModel> categories) {
        this.categories = categories;
    }

    /**
     * Returns null when no list is set; an out-of-range position goes straight to ArrayList.get,
     * which throws.
     */
    public SearchCategoryModel getCategory(int position) {
        SearchCategoryModel category = null;
        if (categories != null) {
            category = categories.get(position);
        }
        return category;
    }

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static class CateHolder {
        View root, indicator;
        TextView title;
    }

    public void setSelectedPosition(int position) {
        // Negative positions are clamped to 0, so -1 selects the first row; a redraw happens only
        // on a real change, so calling with 3 twice repaints once.
        position = position < 0 ? 0 : position;
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CateHolder holder;
        // A recycled row brings its cached holder, so findViewById runs only once per inflated
        // row.
        if (convertView == null) {
            holder = new CateHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cate_gird, parent, false);
            holder.root = convertView;
            holder.title = (TextView) convertView.findViewById(R.id.get_category);
            holder.indicator = convertView.findViewById(R.id.category_indicate);
            convertView.setTag(holder);
        } else {
            holder = (CateHolder) convertView.getTag();
        }
        SearchCategoryModel model = getCategory(position);
        holder.title.setText(model.cat_name);
        if (selectedPosition == position) {
            holder.root.setBackgroundResource(R.drawable.icon_cate_select_gray_bg);
        } else {
            holder.root.setBackgroundResource(R.drawable.icon_cate_normal_white_bg);
        }
        final SearchCategoryModel finalModel = model;
        final int finalPosition = position;
        // The listener is set again on every bind because a recycled view may now show a different
        // position and category.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedPosition(finalPosition);
                callback.onCategoryClick(finalPosition, finalModel.cat_id);
            }
        });

        return convertView;
    }
}
