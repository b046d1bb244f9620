/*
 * Category filter panel: each parent category is a list row holding a grid of its child
 * categories. setData keeps the response list and sets a fresh adapter; the outer adapter binds a
 * parent title and hands the parent model to a child grid adapter, whose taps toggle the checked
 * flag stored on the response's CategoryInfo objects. Confirm collects checked children into the
 * policy's cate_ids and reports it, and reset clears every flag. Only reset sends an analytics
 * event, tagged with tab 2.
 */
package com.belvitix.customer.biz.business.search.view.popview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.ixronex.utils.Utils;
import com.ixronex.view.ExpandGridView;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.search.resp.StockSearchResp;
import com.taltedex.amutil.ArrayUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 分类筛选弹出层
 */
public class CatePopView extends BaseFilterView implements View.OnClickListener {

    Button confirmButton;
    Button resetButton;
    ListView listView;
    /**
     * Held by reference, so the checked flags toggled in the grid live in the caller's response
     * objects and survive hide and show.
     */
    ArrayList<StockSearchResp.CateModel> cateModels;
    CateAdapter adapter;

    /**
     * Scratch list refilled by each fillPolicy.
     */
    ArrayList<String> selectedIds = new ArrayList<String>();

    public CatePopView(Context context) {
        super(context);
        inflate(getContext(), 2130968895, this);
        listView = (ListView) findViewById(R.id.filter_cate_listview);
        confirmButton = (Button) findViewById(R.id.brand_search_button_confirm);
        resetButton = (Button) findViewById(R.id.search_edit_close);
        confirmButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
    }

    /**
     * Clicks from views other than the two buttons are ignored; confirm fills the policy, reports
     * it and hides.
     */
    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            confirm(searchPolicy);
        } else if (v == resetButton) {
            HashMap<String, Object> eventParam = new HashMap<>();
            eventParam.put("tab_id", 2);
            // 重置分类筛选点击
            MGVegetaGlass.instance().event("20000026", eventParam);
            resetSelection();
        }
    }

    /**
     * A null or empty list is ignored and the previous adapter stays. Each accepted list gets a
     * new adapter, so row views and their child adapters are created anew.
     */
    public void setData(ArrayList<StockSearchResp.CateModel> cateModels) {
        if (!ArrayUtils.isListEmpty(cateModels)) {
            this.cateModels = cateModels;
            adapter = new CateAdapter();
            listView.setAdapter(adapter);
        }
    }

    /**
     * Before setData has stored a list no category is selected. Parent 5 with children 51 and 52
     * checked gives "id:5_51,id:5_52".
     */
    @Override
    protected void fillPolicy() {
        selectedIds.clear();
        if (cateModels != null) {
            for (StockSearchResp.CateModel model : cateModels) {
                for (StockSearchResp.CategoryInfo categoryInfo : model.cate_info_list) {
                    if (categoryInfo.checked) {
                        selectedIds.add("id:" + model.cate_info_father.cate_id + "_" + categoryInfo.cate_id);
                    }
                }
            }
        }
        searchPolicy.cate_ids = join(selectedIds);
    }

    /**
     * Before setData has created the adapter only the policy is cleared. The cleared policy
     * reaches the listener only on the next confirm.
     */
    private void resetSelection() {
        if (cateModels != null) {
            for (StockSearchResp.CateModel model : cateModels) {
                for (StockSearchResp.CategoryInfo categoryInfo : model.cate_info_list) {
                    categoryInfo.checked = false;
                }
            }
            // adapter is non-null here because setData sets it together with cateModels.
            adapter.notifyDataSetChanged();
        }
        selectedIds.clear();
        searchPolicy.cate_ids = "";
    }

    /**
     * Outer list adapter over cateModels, one row per parent category.
     */
    class CateAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return ArrayUtils.isListEmpty(cateModels) ? 0 : cateModels.size();
        }

        @Override
        public Object getItem(int position) {
            return getCateModel(position);
        }

        /**
         * Indexes straight into cateModels, which setData has made non-empty before this adapter
         * exists.
         */
        public StockSearchResp.CateModel getCateModel(int position) {
            return cateModels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            VH vh = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(2130968744, parent, false);
                vh = new VH();
                vh.titleView = (TextView) convertView.findViewById(R.id.cate_father_title);
                vh.gridView = (ExpandGridView) convertView.findViewById(R.id.cate_gridview);
                convertView.setTag(vh);
            } else {
                vh = (VH) convertView.getTag();
            }

            StockSearchResp.CateModel model = getCateModel(position);
            vh.titleView.setText(model.cate_info_father.cate_name);
            // The first bind of a row view creates its grid adapter; later binds of the recycled
            // view reuse it, re-pointing it at the new parent model and refreshing the grid.
            if (vh.childAdapter == null) {
                vh.childAdapter = new CateChildAdapter();
                vh.childAdapter.setCateModel(model);
                vh.gridView.setAdapter(vh.childAdapter);
            } else {
                vh.childAdapter.setCateModel(model);
                vh.childAdapter.notifyDataSetChanged();
            }

            return convertView;
        }

        class VH {
            public TextView titleView;
            public ExpandGridView gridView;
            public CateChildAdapter childAdapter;
        }
    }

    /**
     * Grid adapter for one parent's children; with no parent model set it reports zero items.
     */
    class CateChildAdapter extends BaseAdapter {
        View.OnClickListener itemClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the plain view tag that getView sets on each bind, so a
                // recycled cell toggles the child it currently shows.
                int position = (int) v.getTag();
                StockSearchResp.CategoryInfo info = getCategoryInfo(position);
                info.checked = !info.checked;
                notifyDataSetChanged();
            }
        };

        private StockSearchResp.CateModel cateModel;

        @Override
        public Object getItem(int position) {
            return getCategoryInfo(position);
        }

        public void setCateModel(StockSearchResp.CateModel model) {
            this.cateModel = model;
        }

        @Override
        public int getCount() {
            // cate_info_list is read without a null check, so each parent must carry a non-null
            // list.
            return cateModel == null ? 0 : cateModel.cate_info_list.size();
        }

        public StockSearchResp.CategoryInfo getCategoryInfo(int postion) {
            return cateModel.cate_info_list.get(postion);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // No holder here: the two child views are looked up on every bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(2130968765, parent, false);
            }

            TextView textView = (TextView) convertView.findViewById(R.id.brand_search_cate_item_name);
            ImageView checkView = (ImageView) convertView.findViewById(R.id.brand_search_cate_item_check);

            StockSearchResp.CategoryInfo info = getCategoryInfo(position);
            textView.setText(info.cate_name);
            // Checked and unchecked cells differ by text color resource and the visibility of the
            // check mark.
            if (info.checked) {
                textView.setTextColor(Utils.getColor(2131558771));
                checkView.setVisibility(VISIBLE);
            } else {
                textView.setTextColor(Utils.getColor(2131558757));
                checkView.setVisibility(GONE);
            }
            // The listener is shared by all cells; the tag set next tells it which child was
            // tapped.
            convertView.setOnClickListener(itemClickListener);
            convertView.setTag(position);
            return convertView;
        }
    }
}
