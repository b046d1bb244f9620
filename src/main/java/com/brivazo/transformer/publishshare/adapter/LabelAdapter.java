/*
 * Fills a label picker list from one LabelRstData response, showing its brand search results, its
 * categories or its locations according to currentType. setData and setCurrentType must both be
 * called before the list asks for rows, because getCount, getItem and getView all branch on that
 * same type. Each row takes its text from its model and shows an enter arrow when the model's type
 * is 1. The model's name and id are stored as view tags under tag_third and tag_second. An
 * optional preText prefix is applied only to category rows.
 */
package com.brivazo.transformer.publishshare.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivazo.transformer.R;
import com.brivazo.transformer.hub.LabelBrandModel;
import com.brivazo.transformer.hub.LabelCateModel;
import com.brivazo.transformer.hub.LabelLocationModel;
import com.brivazo.transformer.publishshare.api.resp.LabelResp;

public class LabelAdapter extends BaseAdapter {

    Context context;
    public LabelResp.LabelRstData lableData;

    public static final int BRAND = 0;
    public static final int CATE = 1;
    public static final int LOCATION = 2;
    /**
     * No branch in getCount, getItem or getView handles this value. Choosing it, like the initial
     * -1, gives an empty list.
     */
    public static final int BUYEDBRAND = 3;

    // 标签类型
    public int currentType = -1;

    public static final int NORMAL = 0;
    public static final int TAG = 2;
    public static final int MINE = 1;

    String preText;

    @Override
    public int getCount() {
        // lableData must be non-null whenever currentType is BRAND, CATE or LOCATION; a null
        // sublist counts as zero rows.
        int count = 0;
        if (currentType == BRAND) {
            count = lableData.brandSearchList != null ? lableData.brandSearchList.size() : 0;
        }
        else if (currentType == CATE) {
            count = lableData.cateList != null ? lableData.cateList.size() : 0;
        }
        else if (currentType == LOCATION) {
            count = lableData.locationList != null ? lableData.locationList.size() : 0;
        }

        return count;
    }

    @Override
    public Object getItem(int position) {

        // Returns the model from the list that matches currentType, or null for any other type.
        Object item = null;
        if (currentType == BRAND) {
            item = lableData.brandSearchList.get(position);
        }
        else if (currentType == CATE) {
            item = lableData.cateList.get(position);
        }
        else if (currentType == LOCATION) {
            item = lableData.locationList.get(position);
        }

        return item;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    public LabelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cell_lable_item, parent, false);
            holder = new ViewHolder();

            holder.name = (TextView)convertView.findViewById(R.id.lable_item);
            holder.ivEnter = (ImageView)convertView.findViewById(R.id.iv_enter);
            holder.tipTv = (TextView)convertView.findViewById(R.id.tv_label_search_item);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder)convertView.getTag();
        }

        if (currentType == BRAND) {

            // Each search result shows only the first entry of its brand_info_list, so that list
            // must hold at least one element.
            LabelBrandModel brandInfo = lableData.brandSearchList.get(position).brand_info_list.get(0);

            // the brand type decides the text shown and the enter arrow
            if (brandInfo.type == 1) {
                // Type 1 parses brand_cname as HTML and shows the enter arrow, while types 2 and 3
                // show brand_ename as plain text without it.
                holder.name.setText(Html.fromHtml(brandInfo.brand_cname));
                holder.ivEnter.setVisibility(View.VISIBLE);
                holder.tipTv.setVisibility(View.INVISIBLE);
            }
            else if (brandInfo.type == 2) {
                holder.name.setText(brandInfo.brand_ename);
                holder.ivEnter.setVisibility(View.INVISIBLE);
                holder.tipTv.setVisibility(View.INVISIBLE);
            }
            else if (brandInfo.type == 3) {

                holder.name.setText(brandInfo.brand_ename);
                holder.ivEnter.setVisibility(View.INVISIBLE);
                // Only the first three rows, positions 0 to 2, of a type-3 brand show the tip; a
                // type-3 brand at position 4 hides it.
                if (position <= 2) {

                    holder.tipTv.setText("已购买");
                    holder.tipTv.setVisibility(View.VISIBLE);
                }
                else {
                    holder.tipTv.setVisibility(View.INVISIBLE);
                }
            }
            else {
                // Any other type joins both names with a space and parses the result as HTML.
                holder.name.setText(Html.fromHtml(brandInfo.brand_ename + " " + brandInfo.brand_cname));
                holder.ivEnter.setVisibility(View.INVISIBLE);
                holder.tipTv.setVisibility(View.INVISIBLE);
            }

            // These tags let click handlers read the display name and id back from the row view
            // without going through the adapter.
            convertView.setTag(R.id.tag_third, brandInfo.brand_cname);
            convertView.setTag(R.id.tag_second, brandInfo.brand_id);
        }
        else if (currentType == CATE) {

            LabelCateModel model = lableData.cateList.get(position);
            TextView tv = holder.tipTv;
            // The tip is hidden explicitly because a recycled row may still show it from a brand
            // list.
            tv.setVisibility(View.INVISIBLE);
            // With no preText, every category shows only its own name. With preText, only
            // categories whose type is not 1 are prefixed, joined by two spaces; preText "A" with
            // cate_name "B" renders "A  B".
            if (TextUtils.isEmpty(preText)) {

                holder.name.setText(Html.fromHtml(model.cate_name));
            }
            else {

                if (model.type == 1) {

                    holder.name.setText(Html.fromHtml(model.cate_name));
                }
                else {

                    holder.name.setText(Html.fromHtml(preText + "  " + model.cate_name));
                }

            }

            // Both visibilities are set because views are recycled across rows of either type.
            if (model.type == 1) {

                holder.ivEnter.setVisibility(View.VISIBLE);
            }
            else {

                holder.ivEnter.setVisibility(View.INVISIBLE);
            }

            convertView.setTag(R.id.tag_third, model.cate_name);
            convertView.setTag(R.id.tag_second, model.cate_id);
        }
        else if (currentType == LOCATION) {

            LabelLocationModel model = lableData.locationList.get(position);
            // Location names are parsed as HTML, like the category and most brand names.
            holder.name.setText(Html.fromHtml(model.name));
            TextView tv = holder.tipTv;
            tv.setVisibility(View.INVISIBLE);

            convertView.setTag(R.id.tag_third, model.name);
            convertView.setTag(R.id.tag_second, model.id);

            if (model.type == 1) {

                holder.ivEnter.setVisibility(View.VISIBLE);
            }
            else {
                holder.ivEnter.setVisibility(View.INVISIBLE);
            }
        }

        return convertView;
    }

    class ViewHolder {
        public TextView name;
        public ImageView ivEnter;
        public TextView tipTv;
    }

    /**
     * The setter does not refresh the list, so callers must call notifyDataSetChanged after
     * switching type.
     */
    public void setCurrentType(int currentType) {

        this.currentType = currentType;
    }

    /**
     * @param lableData the lableData to set
     */
    public void setData(LabelResp.LabelRstData lableData) {

        // The response is kept by reference; later changes to its lists show on the next refresh.
        this.lableData = lableData;
    }

    /**
     * @param preText the preText to set
     */
    public void setPreText(String preText) {

        // Read during getView for category rows only.
        this.preText = preText;
    }

}
