/*
 * Feeds a PinnedSectionListView with a pinned tab header at row 0, followed by rows for whichever
 * tab selectedTab names: recommendation rows that each hold three BuyerStateItem entries side by
 * side, or one LiveSimpleView per LiveItem. Row counts, view types and item lookup all branch on
 * selectedTab, so a caller sets data with setRecommendItems or setLiveItems, picks the tab with
 * setSelectedTab, and then refreshes the list itself. Tab button clicks only notify the
 * OnTabSelectedListener and leave selectedTab unchanged. Taps on a recommendation image carry a
 * route string in the view tag, which is handed to TS2Act.toUri.
 */
package com.belvitix.customer.biz.buyer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.BuyerStateItem;
import com.belvitix.customer.biz.business.buyer.api.model.LiveItem;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.LiveSimpleView;
import com.ixronex.view.PinnedSectionListView.PinnedSectionListAdapter;
import com.belvitix.lib.image.WebImageView;

import java.util.ArrayList;

/**
 * Buyer Detail Page, Recommend && Liveded list, for recycling
 */
public class BuyerDetailAdapter extends BaseAdapter implements PinnedSectionListAdapter {

    /**
     * Ordinals serve as the view type ids, which stay in the 0..2 range that getViewTypeCount
     * declares to the list.
     */
    public enum ViewType {
        Title,
        BuyerStatus,
        Lived,
    }

    LayoutInflater inflater;
    Context context;
    ArrayList<BuyerStateItem> recommendItems;
    ArrayList<LiveItem> liveItems;

    /**
     * Decides which data set the rows after the header show; a null value takes the live path in
     * getCount, getItemViewType and getItem.
     */
    Tab selectedTab;

    OnTabSelectedListener tabListener;
    /**
     * Header buttons carry their Tab in the view tag, set in getView; the click forwards that tab
     * but leaves selectedTab and the button states untouched.
     */
    private OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Tab tab = (Tab) v.getTag();
            if (tabListener != null) { tabListener.onTabSelected(tab); }
        }
    };

    /**
     * The tag holds a route such as statedetail?id=… or stockdetail?id=… written by
     * bindRecommendItem; a tap for which Utils.isDoubleClick returns true is dropped before
     * navigating.
     */
    OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Utils.isDoubleClick()) return;
            String target = (String) v.getTag();
            TS2Act.toUri(context, target);
        }
    };

    public void setSelectedTab(Tab selectedTab) {
        this.selectedTab = selectedTab;
    }

    /**
     * Lets the owner raise the same callback a header click would, without needing a view.
     */
    public void dispatchTabSelected(Tab tab) {
        if (tabListener != null) { tabListener.onTabSelected(tab); }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener tabListener) {
        this.tabListener = tabListener;
    }

    public BuyerDetailAdapter(Context context) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setRecommendItems(ArrayList<BuyerStateItem> items) {
        recommendItems = items;
    }

    public void setLiveItems(ArrayList<LiveItem> items) {
        liveItems = items;
    }

    @Override
    public boolean isSectionNeedPinned(int position) {
        return position == 0;
    }

    /**
     * Only the Title type is pinned, and getItemViewType gives that type to row 0 alone, so the
     * tab header is the single sticky row.
     */
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == ViewType.Title.ordinal();
    }

    @Override
    public int getViewTypeCount() {
        return ViewType.values().length;
    }

    /**
     * Every row after the header takes the type of the current tab, so switching tabs changes the
     * type of each data row and the list then supplies convertViews of the matching type.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ViewType.Title.ordinal();
        } else {
            return selectedTab == Tab.Recommend ? ViewType.BuyerStatus.ordinal() : ViewType.Lived.ordinal();
        }
    }

    /**
     * Recommend rows hold three items each: 7 items give 1 + ceil(7/3) = 1 + 3 = 4 rows, and a
     * null or empty list leaves only the header. The live tab has one row per item plus the
     * header.
     */
    @Override
    public int getCount() {
        if (selectedTab == Tab.Recommend) {
            if (recommendItems == null || recommendItems.size() == 0) { return 1; }
            return 1 + (int) Math.ceil(recommendItems.size() * 1.0f / 3);
        }

        if (liveItems == null) { return 1; }
        return 1 + liveItems.size();
    }

    /**
     * Positions are offset by one for the header; a recommendation row spans three items, so it
     * returns null instead of a single item.
     */
    @Override
    public Object getItem(int position) {
        if (position == 0) { return null; }
        if (selectedTab == Tab.Recommend) { return null; }
        return liveItems.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        Section sectionHolder = null;
        VHRecom vhRecom = null;
        View v = convertView;

        // A new view stores its holder in the tag for reuse; the live type needs no holder because
        // the LiveSimpleView itself is bound.
        if (convertView == null) {
            if (viewType == ViewType.Title.ordinal()) {
                sectionHolder = new Section(this);
                v = inflater.inflate(R.layout.layout_tab, null, false);
                sectionHolder.recommendButton = (Button) v.findViewById(R.id.recommendButton);
                sectionHolder.liveButton = (Button) v.findViewById(R.id.liveButton);
                v.setTag(sectionHolder);
            } else if (viewType == ViewType.BuyerStatus.ordinal()) {
                vhRecom = new VHRecom(this);
                v = inflater.inflate(R.layout.list_item_wishhouse, null, false);
                vhRecom.label1 = (TextView) v.findViewById(R.id.nameView1);
                vhRecom.label2 = (TextView) v.findViewById(R.id.nameView2);
                vhRecom.label3 = (TextView) v.findViewById(R.id.nameView3);
                vhRecom.picture1 = (WebImageView) v.findViewById(R.id.imageView1);
                vhRecom.picture2 = (WebImageView) v.findViewById(R.id.imageView2);
                vhRecom.picture3 = (WebImageView) v.findViewById(R.id.imageView3);
                v.setTag(vhRecom);
            } else if (viewType == ViewType.Lived.ordinal()) {
                LiveSimpleView liveView = new LiveSimpleView(context);
                v = liveView;
            }
        } else {
            if (viewType == ViewType.Title.ordinal()) { sectionHolder = (Section) v.getTag(); }
            else if (viewType == ViewType.BuyerStatus.ordinal()) { vhRecom = (VHRecom) v.getTag(); }
            else if (viewType == ViewType.Lived.ordinal()) {}
        }

        // Labels are rebuilt on every bind so the counts follow the latest lists; an unset list
        // shows the label without a count.
        if (viewType == ViewType.Title.ordinal() && sectionHolder != null) {
            if (recommendItems != null) {
                sectionHolder.recommendButton.setText("买手推荐(" + recommendItems.size() + ")");
            } else {
                sectionHolder.recommendButton.setText("买手推荐");
            }
            if (liveItems != null) {
                sectionHolder.liveButton.setText("成功直播(" + liveItems.size() + ")");
            } else {
                sectionHolder.liveButton.setText("成功直播");
            }

            // Selection mirrors selectedTab, which only setSelectedTab changes, so a click shows
            // here only after the owner sets the tab and refreshes.
            if (selectedTab == Tab.Recommend) {
                sectionHolder.recommendButton.setSelected(true);
                sectionHolder.liveButton.setSelected(false);
            } else {
                sectionHolder.recommendButton.setSelected(false);
                sectionHolder.liveButton.setSelected(true);
            }

            sectionHolder.recommendButton.setTag(Tab.Recommend);
            sectionHolder.recommendButton.setOnClickListener(tabClickListener);
            sectionHolder.liveButton.setTag(Tab.Lived);
            sectionHolder.liveButton.setOnClickListener(tabClickListener);
        } else if (viewType == ViewType.BuyerStatus.ordinal() && vhRecom != null) {
            vhRecom.picture1.setAspectRatio(1, 1);
            vhRecom.picture2.setAspectRatio(1, 1);
            vhRecom.picture3.setAspectRatio(1, 1);

            // Row 1 starts at item 0; row 3 starts at (3 - 1) * 3 = 6 and binds items 6, 7 and 8,
            // with slots past the end getting the placeholder.
            int index = (position - 1) * 3;
            bindRecommendItem(index, 0, vhRecom.picture1, vhRecom.label1);
            bindRecommendItem(index, 1, vhRecom.picture2, vhRecom.label2);
            bindRecommendItem(index, 2, vhRecom.picture3, vhRecom.label3);
        } else if (viewType == ViewType.Lived.ordinal()) {
            LiveSimpleView liveSimpleView = (LiveSimpleView) v;
            // getItem subtracts the header row, so row 1 shows liveItems[0].
            LiveItem item = (LiveItem) getItem(position);
            liveSimpleView.setData(item);
            liveSimpleView.setTitlVisible(View.GONE);
        }
        return v;
    }

    /**
     * index is the row's first item and position the slot within the row. Recommend rows only
     * exist when recommendItems is non-empty, so the list is non-null here. State items route to
     * statedetail and hide the label; other items route to stockdetail and show the price. Missing
     * slots drop the click listener and show default_none centered, so a recycled view keeps
     * neither an old image nor an old click.
     */
    private void bindRecommendItem(int index, int position, WebImageView imageView, TextView labelView) {
        if (recommendItems.size() > index + position) {
            BuyerStateItem item = recommendItems.get(index + position);
            String tag;
            if (item.isState()) {
                tag = "statedetail?id=" + item.getId();
                labelView.setVisibility(View.GONE);
            } else {
                tag = "stockdetail?id=" + item.getId();
                labelView.setVisibility(View.VISIBLE);
                labelView.setText(item.getPrice());
            }
            imageView.setTag(tag);
            imageView.setOnClickListener(itemClickListener);
            imageView.setScaleType(ScaleType.CENTER_CROP);
            imageView.setImageUrl(item.getWholeImage());
        } else {
            labelView.setVisibility(View.GONE);
            imageView.setOnClickListener(null);
            imageView.setScaleType(ScaleType.CENTER);
            imageView.setImageResource(R.drawable.default_none);
        }

    }

    public static class VHRecom {
        final BuyerDetailAdapter adapter;

        TextView label1;
        TextView label2;
        TextView label3;
        WebImageView picture1;
        WebImageView picture2;
        WebImageView picture3;

        public VHRecom(BuyerDetailAdapter adapter) {
            this.adapter = adapter;
        }
    }

    public static class Section {
        final BuyerDetailAdapter adapter;

        Button recommendButton;
        Button liveButton;

        public Section(BuyerDetailAdapter adapter) {
            this.adapter = adapter;
        }
    }

    public static class VHLived {
        final BuyerDetailAdapter adapter;

        WebImageView image;

        public VHLived(BuyerDetailAdapter adapter) {
            this.adapter = adapter;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

}
