/*
 * Shows brands grouped under index keys in a list beside an IndexSideBar and reports taps on brand
 * rows to a listener. setData flattens the grouped reply into the items list as a header row (type
 * 0) followed by its brand rows (type 1), and hands the keys to the side bar. BrandAdapter draws
 * straight from items, and touching a letter on the bar scrolls to the matching header. The tapped
 * row's view carries the brand id and a display name in its tags when it reaches the listener.
 */
package com.belvitix.customer.biz.social.publishshare.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.publishshare.api.resp.LableResp;
import com.ixronex.debug.TDebug;
import com.taltedex.amutil.ArrayUtils;
import com.ixronex.view.IndexSideBar;

import java.util.ArrayList;

public class LableBrandFilterView extends LinearLayout implements IndexSideBar.OnTouchingLetterChangedListener{
    ListView listView;
    IndexSideBar indexSideBar;

    BrandAdapter adapter;

    OnBrandItemOnClickListener itemClickListener;

    /**
     * One flat list with each header followed by its brands, so adapter and setSelection positions
     * are indices into it.
     */
    ArrayList<BrandItemModel> items = new ArrayList<>();
    ArrayList<String> indexKeys = new ArrayList<>();




    public LableBrandFilterView(Context context) {
        super(context);
        initView();
    }

    public LableBrandFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LableBrandFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Each constructor ends here; the layout is inflated with this view as parent, so the list and
     * side bar are found among its children.
     */
    private void initView() {
        View.inflate(getContext(), R.layout.view_label_brand_filter, this);
        listView = (ListView) findViewById(R.id.brand_listview);
        indexSideBar = (IndexSideBar) findViewById(R.id.brand_indexsidebar);
        indexSideBar.setOnTouchingLetterChangedListener(this);

        adapter = new BrandAdapter();
        listView.setAdapter(adapter);
    }



    @Override
    public void onTouchingLetterChanged(String s) {
        // Finds the first header whose key equals the touched letter: for items [A, brand, brand,
        // B], touching B selects position 3. A letter with no header leaves the list where it is.
        if (!ArrayUtils.isEmpty(items)) {
            int pos = -1;
            for (int i = 0; i < items.size(); i++) {
                BrandItemModel model = items.get(i);
                if (model.type == 0 && TextUtils.equals(s, model.key)) {
                    pos = i;
                    break;
                }
            }
            if (pos != -1)
                listView.setSelection(pos);
        }
    }

    /**
     * Null or empty input returns before clearing, so the previous brands stay shown. Groups A
     * with two brands and B with one give five items: A at 0, its brands at 1 and 2, B at 3 and
     * its brand at 4, with keys [A, B].
     */
    public void setData(ArrayList<LableResp.BrandFilterItemModel> brandLabels) {
        if(ArrayUtils.isEmpty(brandLabels)) {
            return;
        }
        items.clear();
        ArrayList<String> keys = new ArrayList<>();
        for (LableResp.BrandFilterItemModel model : brandLabels) {
            BrandItemModel grouModel = new BrandItemModel();
            grouModel.type = 0;
            grouModel.key = model.key;
            items.add(grouModel);
            for (LableResp.RespBrandModel inModel : model.value) {
                BrandItemModel brandItemModel = new BrandItemModel();
                brandItemModel.type = 1;
                brandItemModel.id = inModel.id;
                brandItemModel.cname = inModel.cname;
                brandItemModel.ename = inModel.ename;
                items.add(brandItemModel);
            }
            keys.add(model.key);
        }
        adapter.notifyDataSetChanged();
        indexSideBar.setIndexData(keys);
    }

    public void setOnBrandItemOnClickListener(OnBrandItemOnClickListener l) {
        this.itemClickListener = l;
    }


    class BrandItemModel {
        String id;

        int type;      //0：分组，1 item



        String cname;
        String ename;
        boolean checked;

        String key;        //索引
    }

    /**
     * Reads the outer items list directly, so a rebuild of items must be followed by
     * notifyDataSetChanged.
     */
    class BrandAdapter extends BaseAdapter {

        @Override
        public Object getItem(int position) {
            return getModel(position);
        }

        @Override
        public int getCount() {
            TDebug.d("www", "getCount" + ":" + (ArrayUtils.isEmpty(items)? 0: items.size()));
            return items != null ? items.size() : 0;
        }

        public BrandItemModel getModel(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The type values 0 and 1 double as view type indices, which is why getViewTypeCount
         * returns 2; a new type value needs both kept in step.
         */
        @Override
        public int getItemViewType(int position) {
            return getModel(position).type;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /**
         * Header rows are disabled, so the list does not treat them as clickable.
         */
        @Override
        public boolean isEnabled(int position) {
            return getModel(position).type != 0;
        }

        /**
         * One listener serves all brand rows. It reads the position from tag_first, then stores
         * ename, or cname when ename is empty, in tag_fourth and the id in tag_second before
         * calling the listener; with no listener set, nothing is tagged.
         */
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.id.tag_first);
                BrandItemModel model = getModel(position);
                if (itemClickListener != null) {
                    if (TextUtils.isEmpty(model.ename)) {
                        v.setTag(R.id.tag_fourth, model.cname);
                    } else {
                        v.setTag(R.id.tag_fourth, model.ename);
                    }
                    v.setTag(R.id.tag_second, model.id);
                    itemClickListener.onBrandItemClick(v);
                }
            }
        };

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TDebug.d("www", "getView");
            LabelVH vh = null;
            BrandVH brandVH = null;
            View view = null;
            int type = getItemViewType(position);
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            // ListView only hands back a convertView made for the same view type, so the tag cast
            // below matches the holder built for that type.
            if (convertView == null) {
                switch (type){
                    case 0:
                        view = mInflater.inflate(R.layout.item_f_dynamic_first, parent, false);
                        vh = new LabelVH();
                        vh.textView = (TextView) view.findViewById(R.id.item_first_name);
                        view.setTag(vh);
                        break;
                    default:
                        view = mInflater.inflate(R.layout.choose_lable_edit_item, parent, false);
                        brandVH = new BrandVH();
                        brandVH.titleView = (TextView) view.findViewById(R.id.title);
                        brandVH.iconView = (ImageView) view.findViewById(R.id.check_icon);
                        // Hidden when the row is made, and nothing here shows it again.
                        brandVH.iconView.setVisibility(View.GONE);
                        view.setTag(brandVH);

                        break;
                }
            } else {
                switch (type) {
                    case 0:
                        vh = (LabelVH) convertView.getTag();
                        break;
                    default:
                        brandVH = (BrandVH) convertView.getTag();
                        break;
                }
                view = convertView;
            }


            final BrandItemModel model= getModel(position);
            TDebug.d("www","type:"+type);
            switch (type){
                case 0:

                    vh.textView.setText(model.key);
                    break;
                default:
                    brandVH.titleView.setText(String.format("%s  %s", model.ename, model.cname));

                    // Rewritten on every bind because recycled rows change position; header rows
                    // never get this listener, since recycled views keep their type.
                    view.setTag(R.id.tag_first, position);
                    view.setOnClickListener(clickListener);



                    break;
            }
            return view;
        }

        class LabelVH {
            TextView textView;

        }

        class BrandVH {
            TextView titleView;
            ImageView iconView;

        }
    }

    /**
     * The receiver gets the clicked row, with the brand id in tag_second and the name chosen in
     * clickListener in tag_fourth.
     */
    public interface OnBrandItemOnClickListener {

        void onBrandItemClick(View v);
    }
}
