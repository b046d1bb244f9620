/*
 * Brand filter panel: a list of brands grouped under headings, with a side index that jumps to a
 * heading. setData flattens the grouped response into one list of heading rows (type 0) and brand
 * rows (type 1) that the inner adapter renders, and tapping a brand row toggles its checked flag.
 * Confirm turns the checked rows into a comma-joined id string in the policy and reports it, while
 * reset clears every flag and the policy field. Both buttons also send an analytics event tagged
 * with tab 1.
 */
package com.belvitix.customer.biz.business.search.view.popview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.ixronex.view.IndexSideBar;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.search.resp.StockSearchResp;
import com.taltedex.amutil.ArrayUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class BrandPopView extends BaseFilterView implements View.OnClickListener, IndexSideBar.OnTouchingLetterChangedListener {
    Button confirmButton;
    Button resetButton;
    ListView listView;
    IndexSideBar indexSideBar;
    BrandAdapter adapter;
    /**
     * Flat display list shared by the adapter and the index lookup; headings and brands interleave
     * in response order.
     */
    ArrayList<BrandItemModel> items = new ArrayList<BrandItemModel>();
    /**
     * Scratch list rebuilt on every fill; it only holds ids between fillPolicy and the join.
     */
    ArrayList<String> selectedIds = new ArrayList<String>();

    public BrandPopView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), 2130968894, this);
        confirmButton = (Button) findViewById(R.id.brand_search_button_confirm);
        resetButton = (Button) findViewById(R.id.search_edit_close);
        listView = (ListView) findViewById(R.id.filter_brand_listview);
        indexSideBar = (IndexSideBar) findViewById(R.id.filter_brand_sidebar);
        confirmButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        indexSideBar.setOnTouchingLetterChangedListener(this);
        adapter = new BrandAdapter();
        listView.setAdapter(adapter);
    }

    /**
     * Any click other than confirm is treated as reset. The brand ids are put into the event after
     * confirm because confirm's fillPolicy is what writes them, so the event carries the
     * just-confirmed selection.
     */
    @Override
    public void onClick(View v) {
        HashMap<String, Object> eventParam = new HashMap<>();
        eventParam.put("tab_id", 1);
        if (v == confirmButton) {
            confirm(searchPolicy);
            eventParam.put("brand_id", searchPolicy.brand_ids);
            // 确认品牌点击
            MGVegetaGlass.instance().event("20000027", eventParam);
        } else {
            // 重置品牌筛选点击
            MGVegetaGlass.instance().event("20000026", eventParam);
            resetSelection();
        }
    }

    @Override
    protected void fillPolicy() {
        // Example: checked brands with ids 12 and 30 give "id:12,id:30"; heading rows stay
        // unchecked and add nothing, and no checks give an empty string.
        selectedIds.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            BrandItemModel model = adapter.getBrandItem(i);
            if (model.checked) {
                selectedIds.add("id:" + model.brandId);
            }
        }
        searchPolicy.brand_ids = join(selectedIds);
    }

    private void resetSelection() {
        for (int i = 0; i < adapter.getCount(); i++) {
            BrandItemModel model = adapter.getBrandItem(i);
            model.checked = false;
        }
        // Redraws so the check icons vanish; the empty policy value reaches the listener only on
        // the next confirm.
        adapter.notifyDataSetChanged();
        selectedIds.clear();
        searchPolicy.brand_ids = "";
    }

    /**
     * Scans for the first heading row whose label equals the touched letter and scrolls it to the
     * top; a letter with no heading, or no data yet, leaves the list where it is.
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        if (!ArrayUtils.isListEmpty(items)) {
            int index = -1;
            for (int i = 0; i < items.size(); i++) {
                BrandItemModel model = items.get(i);
                if (model.type == 0 && TextUtils.equals(s, model.label)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                listView.setSelection(index);
            }
        }
    }

    /**
     * A null or empty list is ignored and the old rows stay. Otherwise rows are rebuilt from new
     * models, so earlier checks are lost. Groups A (2 brands) and B (1 brand) give rows A, brand,
     * brand, B, brand and sidebar labels [A, B].
     */
    public void setData(ArrayList<StockSearchResp.BrandModel> cateModels) {
        if (!ArrayUtils.isListEmpty(cateModels)) {
            items.clear();
            ArrayList<String> labels = new ArrayList<>();
            for (StockSearchResp.BrandModel brands : cateModels) {
                BrandItemModel labelItem = new BrandItemModel();
                labelItem.type = 0;
                labelItem.label = brands.converge;
                items.add(labelItem);
                for (StockSearchResp.BrandInfo info : brands.brand_info_list) {
                    BrandItemModel itemModel = new BrandItemModel();
                    itemModel.type = 1;
                    itemModel.brandId = info.brand_id;
                    itemModel.brandCname = info.brand_cname;
                    itemModel.brandEname = info.brand_ename;
                    items.add(itemModel);
                }
                labels.add(brands.converge);
            }
            adapter.notifyDataSetChanged();
            indexSideBar.setIndexData(labels);
        }
    }

    class BrandAdapter extends BaseAdapter {

        /**
         * Toggles the row stored under tag_position, which getView rewrites on every bind because
         * recycled rows move between positions.
         */
        View.OnClickListener itemClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag(R.id.tag_position);
                BrandItemModel model = getBrandItem(pos);
                model.checked = !model.checked;
                notifyDataSetChanged();
            }
        };

        @Override
        public int getCount() {
            return ArrayUtils.isListEmpty(items) ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return getBrandItem(position);
        }

        public BrandItemModel getBrandItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /**
         * The row type doubles as the view type, so it must stay 0 or 1 to fit getViewTypeCount.
         */
        @Override
        public int getItemViewType(int position) {
            BrandItemModel model = getBrandItem(position);
            return model.type;
        }

        /**
         * Heading rows are disabled, so they show no press state and take no item clicks.
         */
        @Override
        public boolean isEnabled(int position) {
            return getItemViewType(position) != 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BrandVH brandVH = null;
            LabelVH labelVH = null;
            int viewType = getItemViewType(position);
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // ListView hands back only a recycled view of the same type, so the holder cast below
            // matches viewType.
            if (convertView == null) {
                if (viewType == 0) {
                    convertView = inflater.inflate(2130968719, parent, false);
                    labelVH = new LabelVH();
                    labelVH.titleView = (TextView) convertView.findViewById(R.id.filter_brand_title);
                    convertView.setTag(labelVH);
                } else {
                    convertView = inflater.inflate(2130968718, parent, false);
                    brandVH = new BrandVH();
                    brandVH.nameView = (TextView) convertView.findViewById(R.id.search_brand_item_name);
                    brandVH.checkIcon = (ImageView) convertView.findViewById(R.id.search_brand_item_check);
                    convertView.setTag(brandVH);
                }
            } else {
                if (viewType == 0) {
                    labelVH = (LabelVH) convertView.getTag();
                } else {
                    brandVH = (BrandVH) convertView.getTag();
                }
            }

            BrandItemModel model = getBrandItem(position);

            if (viewType == 0) {
                labelVH.titleView.setText(model.label);
            } else {
                // Shows brandEname and brandCname separated by two spaces; nameView's selected
                // state mirrors the checked flag for its styling.
                brandVH.nameView.setText(String.format("%s  %s", model.brandEname, model.brandCname));
                if (model.checked) {
                    brandVH.checkIcon.setVisibility(VISIBLE);
                    brandVH.nameView.setSelected(true);
                } else {
                    brandVH.checkIcon.setVisibility(GONE);
                    brandVH.nameView.setSelected(false);
                }
                convertView.setTag(R.id.tag_position, position);
                convertView.setOnClickListener(itemClickListener);
            }

            return convertView;
        }

        class BrandVH {
            TextView nameView;
            ImageView checkIcon;
        }

        class LabelVH {
            TextView titleView;
        }
    }

    /**
     * One display row: type 0 uses only label, type 1 uses the brand fields and checked.
     */
    class BrandItemModel {
        int type;
        String label;
        String brandId;
        String brandCname;
        String brandEname;
        boolean checked;
    }
}
