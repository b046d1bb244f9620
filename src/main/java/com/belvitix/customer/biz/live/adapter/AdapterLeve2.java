/*
 * Shows second-level categories as square cells, each with an icon loaded from a URL and a name.
 * The cell size is computed once in the constructor from the screen width and applied when each
 * cell's holder is built. Binding stores the row position as the icon's tag. A click on the icon
 * reads that tag back, reports the click to two analytics services along with the first-level
 * category name given at construction, and then opens the item's jump URL.
 */
package com.belvitix.customer.biz.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.belvitix.customer.api.model.CategoryItem;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

public class AdapterLeve2 extends AbsBaseAdapterHolder<CategoryItem> implements
        View.OnClickListener {
    /**
     * icon宽度
     */
    private int itemWidth = 0;

    /**
     * First-level category name, sent as the event label and as the parent id in click tracking.
     */
    String category1Name;

    public AdapterLeve2(Context _context, String category1Name) {
        super(_context);
        this.category1Name = category1Name;
        // A quarter of the screen width after removing dipToPx(10) on each side; e.g. width 1080
        // px with dipToPx(10) = 30 gives (1080 - 60) / 4 = 255 px.
        itemWidth = (Utils.getScreenWidth(_context) - Utils.dipToPx(_context,
                10) * 2) / 4;

    }

    @Override
    protected int getCellRid() {
        return R.layout.list_adapter_asecondary;
    }

    @Override
    protected Holder getViewHolder(View v) {
        AdapterLeve2ViewHolder item = new AdapterLeve2ViewHolder();
        item.iv_icon = (WebImageView) v.findViewById(R.id.iv_icon);
        item.tv_name = (TextView) v.findViewById(R.id.tv_name);
        // Cells are made square here, once per created view, so every cell gets the same size.
        v.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
        return item;
    }

    @Override
    protected void setViewData(int position, Holder _holder, View v) {

        AdapterLeve2ViewHolder holder = (AdapterLeve2ViewHolder) _holder;
        holder.iv_icon.setImageUrl(datas.get(position).getWholeImg());
        holder.tv_name.setText(datas.get(position).category);
        // The position tag lets the one shared listener find which item was clicked.
        holder.iv_icon.setTag(position);
        holder.iv_icon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (!Utils.isDoubleClick()) {

            Integer index = (Integer) v.getTag();
            if (index != null) {

                try {
                    Map<String, String> map = new HashMap<>();
                    map.put("category", datas.get(index).category);
                    TCAgent.onEvent(context, "类目点击", category1Name, map);

                    HashMap<String, String> map2 = new HashMap<>();
                    map2.put("pcatid", category1Name);
                    map2.put("subcatid", datas.get(index).category);
                    map2.put("postion", index + "");
                    CollectUserData.trackWithUser(context, "10009", "二级类目点击", (Map<String, String>) map2);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Navigation sits outside the try, so it still runs when tracking throws.
                TS2Act.toUri(context, datas.get(index).getJumpURL());

            }

        }

    }

}
