/*
 * Builds a grid of home-page category cells, five per row, each row 70dp high. setData skips work
 * when the new list matches the old one; otherwise it removes the old rows, creates enough rows
 * for the slot count, and binds each cell to the item for its position. With more than ten items,
 * slot 9 becomes a "more/collapse" toggle and later items shift one slot right. The shared
 * `expanded` flag decides whether every row shows or only the first two. Tapping a category cell
 * sends two analytics events and then navigates to the item's jump URL.
 */
package com.belvitix.customer.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.CategoryItem;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class GrideHomeCates extends LinearLayout {

    private static final String TAG = "GrideHomeCates";
    /**
     * Last list passed to setData, kept so the next call can be compared against it; null means no
     * grid.
     */
    List<CategoryItem> items = null;

    public static final int columnCount = 5;
    public static final int rowHeightDp = 70;

    /**
     * Survives rebuilds, because bindItems reapplies it after new rows are created.
     */
    boolean expanded = false;

    public GrideHomeCates(Context context) {
        super(context);
        init();
    }

    public GrideHomeCates(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GrideHomeCates(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GrideHomeCates(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
    }

    /**
     * Clears and rebuilds only when the list differs; a null list after a non-null one still
     * clears the old rows.
     */
    public void setData(Context context, List<CategoryItem> data) {
        if (!isSameList(items, data)) {
            this.items = data;
        } else {
            return;
        }

        clearViews();

        if (items == null) {
            return;
        }

        final int count = getItemCount();
        int rowCount;
        // Ceiling division over the slot count. For example, 12 items give 13 slots, and 13/5 = 2
        // with remainder 3, so 3 rows are built.
        rowCount = count % columnCount == 0 ? count / columnCount : (count / columnCount + 1);
        final List<View> cells = createRows(context, columnCount, rowCount);
        bindItems(cells);
    }

    /**
     * Cells come in row-major order, so a cell's index is its slot position. Trailing cells in the
     * last row get a null item, keep no text or listener, and stay blank.
     */
    private void bindItems(final List<View> cells) {
        final Context context = getContext();
        for (int i = 0; i < cells.size(); i++) {
            final int position = i;
            final View cell = cells.get(i);
            final WebImageView img = (WebImageView) cell.findViewById(R.id.home_cates_list_item_img);
            final TextView tv = (TextView) cell.findViewById(R.id.home_cates_list_item_name);
            final CategoryItem item = getItem(i);

            // Slot 9 is the last cell of the second row, so the toggle stays visible while
            // collapsed.
            if (9 == i && getItemCount() > 10) {
                tv.setText(expanded ? "收起" : "更多");
                img.setImageResId(R.drawable.home_cate_more);
            } else if (item != null) {
                img.setAspectRatio(1, 1);
                tv.setText(item.category);
                img.setImageUrl(item.getWholeImg());
            }
            // With more than ten items, slot 9's item is a fresh placeholder and not null, so the
            // toggle also gets this listener.
            if (item != null) {
                cell.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
                cell.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (Utils.isDoubleClick()) {
                            return;
                        }
                        if (9 == position && getItemCount() > 10) {
                            // Toggling only changes row visibility and the label; the cells are
                            // not rebuilt.
                            expanded = !expanded;
                            updateVisibility(expanded);
                            tv.setText(expanded ? "收起" : "更多");
                        } else {
                            // Records the category name with the analytics agent and the slot
                            // position plus category with the user-data tracker before navigating.
                            TCAgent.onEvent(context, "类目点击", item.category, null);

                            Map<String, String> data = new HashMap<String, String>();
                            data.put("position", position + "");
                            data.put("pcatid", item.category);
                            CollectUserData.trackWithUser(context, "10002", "首页一级类目的点击", data);

                            TS2Act.toUri(context, item.getJumpURL());
                        }
                    }
                });
            }
        }
        // Applies the current state to the new rows, so a grid rebuilt while expanded stays
        // expanded.
        updateVisibility(expanded);
    }

    private void updateVisibility(boolean expand) {
        if (expand) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setVisibility(View.VISIBLE);
            }
        } else {
            int childCount = getChildCount();
            // With two rows or fewer there is nothing to hide, and the new rows keep their default
            // visibility.
            if (childCount > 2) {
                for (int i = 0; i < 2; i++) {
                    getChildAt(i).setVisibility(VISIBLE);
                }
                for (int i = 2; i < childCount; i++) {
                    getChildAt(i).setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Maps a slot to an item. With at most ten items, slot i is item i. With more, for example 12
     * items: slots 0–8 are items 0–8, slot 9 is the toggle placeholder, slots 10–12 are items
     * 9–11, and slots 13–14 return null.
     */
    private CategoryItem getItem(int position) {
        CategoryItem item = null;
        if (getItemCount() <= 10) {
            if (position < items.size()) {
                item = items.get(position);
            }
        } else {
            if (position == 9) {
                item = new CategoryItem();
            } else if (position < 9) {
                item = items.get(position);
            } else {
                if (position - 1 < items.size()) {
                    item = items.get(position - 1);
                }
            }
        }
        return item;
    }

    /**
     * Adds one slot for the toggle cell once there are more than ten items; for example, 11 items
     * give 12 slots.
     */
    final int getItemCount() {
        int count = items == null ? 0 : items.size();
        return count > 10 ? count + 1 : count;
    }

    /**
     * Cells get zero width and weight 1, so the five columns split the row width equally. Each row
     * is added to this layout as it is finished.
     */
    private List<View> createRows(Context context, int columnCount, int rowCount) {
        final List<View> cells = new ArrayList<View>();
        for (int i = 0; i < rowCount; i++) {
            LinearLayout row = new LinearLayout(context);
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, Utils.dipToPx(context, rowHeightDp)));
            row.setGravity(Gravity.NO_GRAVITY);

            for (int j = 0; j < columnCount; j++) {
                // Inflated without a parent, so the layout params are set on the next line.
                LinearLayout cell = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.home_cate_list_item, null);
                cell.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setGravity(Gravity.CENTER);
                cells.add(cell);
                row.addView(cell);
            }
            addView(row);
        }
        return cells;
    }

    /**
     * Detaches click listeners from every cell before removing the rows. This relies on each child
     * being a row ViewGroup, as createRows builds them.
     */
    private void clearViews() {
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup parent = (ViewGroup) getChildAt(i);
            for (int j = 0; j < parent.getChildCount(); j++) {
                parent.getChildAt(j).setOnClickListener(null);
            }
        }
        removeAllViews();
    }

    @SuppressWarnings("unchecked")
    public <T extends CategoryItem> boolean isSameList(List<CategoryItem> a, List<CategoryItem> b) {
        if (a == null && b == null) {
            return true;
        } else if (a == null || b == null) {
            return false;
        }

        if (a.size() != b.size()) {
            return false;
        }

        for (int i = 0; i < a.size(); i++) {
            T av = (T) a.get(i);
            T bv = (T) b.get(i);
            if (!av.toString().equals(bv.toString())) {
                return false;
            }
        }
        return true;
    }

}
