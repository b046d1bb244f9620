/*
 * Shows one tab of a coupon list, picked by MineVoucherAct.RequestType, with pull-to-refresh and
 * paged loading. onCreateView builds the views once, registers on the TSEvent bus and starts the
 * first load. loadData hands an InitCallback to the MineVoucherDL loader, and reaching the last
 * item hands it a LoadMoreCallback; both callbacks write back into this fragment's package-private
 * fields. A reload can come from the swipe gesture or from a bus Intent with action
 * coupon_list_refresh. VoucherAdapter draws each coupon row or a single empty-state cell, and
 * ItemClickListener opens a row's jump URL.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.tradeinfo;

import com.belvitix.customer.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.dataloader.MineVoucherDL;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.CouponModel;
import com.belvitix.customer.biz.sdk.tradeandorder.common.view.CouponDialog;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.ixronex.baseui.BaseFrag;
import com.ixronex.utils.Utils;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.TipViewPageNew;
import com.brivazo.utils.MGVegetaGlass;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.manager.TSEvent;

public class VoucherListFragment extends BaseFrag implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLastItemVisibleListener {

    /**
     * Kept across onCreateView calls, so a rebuilt view hierarchy gets back the same tree and does
     * not inflate or load again.
     */
    View view;
    SwipeRefreshLayout refreshLayout;
    LoadMoreListView listView;
    VoucherAdapter adapter;

    MineVoucherDL dataLoader;
    /**
     * The last offer dialog built by InitCallback. It is checked there so a reload does not open a
     * second dialog over a showing one.
     */
    CouponDialog couponDialog;
    private ImageView icon;
    /**
     * pageId and pageName are filled by updatePageInfo from requestType and passed to
     * CollectUserData on resume and pause.
     */
    String pageId;
    String pageName;
    boolean reused;
    /**
     * Set by the one-argument constructor and read back from the arguments in onCreateView. The
     * loader, the adapter, updatePageInfo and InitCallback all branch on it.
     */
    MineVoucherAct.RequestType requestType;

    /**
     * The system uses this constructor when it recreates the fragment, so requestType then comes
     * only from the arguments bundle.
     */
    public VoucherListFragment(){

    }

    /**
     * The request type also goes into the arguments bundle, which onCreateView reads, so a fragment
     * the system recreates through the no-argument constructor keeps it.
     */
    @SuppressLint("ValidFragment")
    public VoucherListFragment(MineVoucherAct.RequestType requestType) {
        this.requestType = requestType;
        Bundle args = new Bundle();
        args.putSerializable("requestType", requestType);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A kept view is detached from its old parent before it is returned, since a view can have
        // only one parent. This early return starts no new loader, bus registration or load.
        if(view!=null){
            if(view.getParent()!=null){
                ((ViewGroup)view.getParent()).removeView(view);
            }
            reused = true;
            return view;
        }
        if (getArguments() != null) {
            requestType = (MineVoucherAct.RequestType) getArguments().getSerializable("requestType");
        }
        // The loader is built after requestType is restored, so it is created for the right tab.
        dataLoader = new MineVoucherDL(getClass(), requestType);
        reused = false;
        // Without this registration, onRefreshEvent never receives coupon_list_refresh intents.
        TSEvent.getBus().register(this);
        view = inflater.inflate(R.layout.fragment_coupon_list, container, false);
        listView = (LoadMoreListView) view.findViewById(R.id.coupon_listview);
        listView.setOnLastItemVisibleListener(this);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.ts02);
        adapter = new VoucherAdapter(getActivity(),requestType);
        // While hidden, getCount returns 0, so neither rows nor the empty-state cell flash up
        // before InitCallback unhides the adapter.
        adapter.setHidden(true);
        listView.setAdapter(adapter);
        loadData();
        return view;
    }

    private void loadData(){
        // The spinner is turned on for every first-page load, including the initial one. Both
        // InitCallback outcomes turn it off again.
        refreshLayout.setRefreshing(true);
        // Each call gets a new InitCallback that refers back to this fragment and writes its
        // result into the shared fields.
        dataLoader.loadInit(new InitCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // pageId and pageName stay null until updatePageInfo runs, so it must come before the
        // report.
        updatePageInfo();
        CollectUserData.onPageStart(getActivity(),pageId, pageName);
    }

    @Override
    public void onDestroy() {
        // Registered together with the first inflation of view in onCreateView.
        if (view != null) {
            TSEvent.getBus().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // A swipe restarts from the first page through loadData, spinner and offer-dialog check
        // included.
        loadData();
    }

    @Override
    public void onLastItemVisible() {
        // A new next-page request starts each time the last item becomes visible. This class keeps
        // no paging state; LoadMoreCallback calls isNoMoreLoad when hasNext is false.
        dataLoader.loadMore(new LoadMoreCallback(this));
    }

    @Override
    public void onNoMoreLoad(LinearLayout footerView, ProgressBar loader) {

    }

    /**
     * Receives Intents posted on the Otto bus from TSEvent.getBus() while this fragment is
     * registered. Only the coupon_list_refresh action triggers a reload.
     */
    @Subscribe
    public void onRefreshEvent(Intent intent) {
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            try {
                // refreshLayout is null until onCreateView has inflated the layout, and loadData
                // uses it.
                if (refreshLayout != null) {
                    if (intent.getAction().equals("coupon_list_refresh")) {
                        loadData();
                    }
                }
            } catch (Exception e) {
                // Any exception from the reload is printed and swallowed, so it does not propagate
                // into the bus dispatch.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        CollectUserData.onPageStart(getActivity(),pageId, pageName);
    }

    /**
     * Maps each of the three request types to the page id and name reported to CollectUserData.
     * Any other value, null included, leaves the previous values in place.
     */
    private void updatePageInfo(){
        if(requestType== MineVoucherAct.RequestType.Nouse){
            pageId = "20028";
            pageName = "未使用优惠券页浏览";
        }else if(requestType== MineVoucherAct.RequestType.Used){
            pageId = "20029";
            pageName = "已使用优惠券页浏览";

        }else if(requestType== MineVoucherAct.RequestType.Expire){
            pageId = "20030";
            pageName = "已过期优惠券页页浏览";
        }
    }

    /**
     * Renders CouponModel rows from the inherited datas list. While hidden it shows nothing, and
     * with no data it shows one empty-state cell.
     */
    public static class VoucherAdapter extends AbsBaseAdapterHolder<CouponModel> implements View.OnClickListener {
        private LayoutInflater inflater;

        /**
         * True when getCount last found no data. getView then draws the empty-state cell and does
         * not read datas.
         */
        boolean emptyState;

        /**
         * A boxed Boolean that getCount unboxes, so it must not be set to null.
         */
        Boolean hidden;
        MineVoucherAct.RequestType requestType;

        public VoucherAdapter(Context context, MineVoucherAct.RequestType requestType) {
            super(context);
            hidden = false;
            inflater = LayoutInflater.from(context);
            this.requestType = requestType;
        }

        public void setHidden(Boolean hide) {
            this.hidden = hide;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Only new cells are inflated and have their child views looked up. Recycled cells
            // take the ViewHolder back from the tag set below.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_coupon, parent, false);
                holder = new ViewHolder();
                ((ViewHolder) holder).container = (RelativeLayout) convertView.findViewById(R.id.vip_container);
                ((ViewHolder) holder).name = (TextView) convertView.findViewById(R.id.coupon_name);
                ((ViewHolder) holder).couponId = (TextView) convertView.findViewById(R.id.coupon_id);
                ((ViewHolder) holder).desc = (TextView) convertView.findViewById(R.id.coupon_desc);
                ((ViewHolder) holder).lowPrice = (TextView) convertView.findViewById(R.id.low_price);
                ((ViewHolder) holder).status = (TextView) convertView.findViewById(R.id.coupon_state);
                ((ViewHolder) holder).value = (TextView) convertView.findViewById(R.id.coupon_value);
                ((ViewHolder) holder).expireDay = (TextView) convertView.findViewById(R.id.expire_day);
                ((ViewHolder) holder).expireTime = (TextView) convertView.findViewById(R.id.expire_time);
                ((ViewHolder) holder).emptyView = (TipViewPageNew) convertView.findViewById(R.id.coupon_tips);
                ((ViewHolder) holder).contentFrame = (FrameLayout) convertView.findViewById(R.id.content);
                ((ViewHolder) holder).contentView = convertView.findViewById(R.id.contentView);
                ((ViewHolder) holder).usedMark = convertView.findViewById(R.id.bubble_point);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            // In the empty state only position 0 exists, and datas is never indexed, since it may
            // be null or empty.
            if (emptyState) {
                ((ViewHolder) holder).emptyView.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).emptyView.setEmptyImg(R.drawable.coupon_null_icon);
                ((ViewHolder) holder).contentFrame.setVisibility(View.GONE);
                ((ViewHolder) holder).contentView.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).emptyView.setVisibility(View.GONE);
                ((ViewHolder) holder).contentFrame.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).contentView.setVisibility(View.VISIBLE);
                CouponModel model = datas.get(position);
                ((ViewHolder) holder).container.setBackgroundColor(model.getColor());
                ((ViewHolder) holder).name.setText(model.getName());
                ((ViewHolder) holder).couponId.setText(model.getCoupon_id());
                ((ViewHolder) holder).desc.setText(model.getDesc());
                // The low price is compared numerically through Double.valueOf. For example, 0
                // hides the threshold label, while 100 shows it with 100 inside the text.
                if (Double.valueOf(model.getLow_price()) <= 0) {
                    ((ViewHolder) holder).lowPrice.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) holder).lowPrice.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).lowPrice.setText("满" + model.getLow_price() + "减");
                }
                ((ViewHolder) holder).value.setText("¥" + model.getValue());
                // Status strings are matched exactly. A status other than these three leaves the
                // status text and used mark as the recycled cell last set them.
                if (model.getStatus().equals("nouse")) {
                    ((ViewHolder) holder).status.setText("立即使用");
                    ((ViewHolder) holder).status.setTextColor(Utils.getColor(R.color.ts02));
                    ((ViewHolder) holder).usedMark.setVisibility(View.GONE);
                } else if (model.getStatus().equals("used")) {
                    ((ViewHolder) holder).status.setText("已使用");
                    ((ViewHolder) holder).usedMark.setVisibility(View.VISIBLE);
                } else if (model.getStatus().equals("expire")) {
                    ((ViewHolder) holder).status.setText("已过期");
                    ((ViewHolder) holder).usedMark.setVisibility(View.VISIBLE);
                }
                ((ViewHolder) holder).expireDay.setText(Utils.getLongDayTime(model.getExpire_time()));
                ((ViewHolder) holder).expireTime.setText(Utils.getTodayTime(model.getExpire_time()));
                // A row without a jump URL clears the listener a recycled cell may still hold.
                if (!TextUtils.isEmpty(model.jumpUrl)) {
                    ((ViewHolder) holder).contentView.setOnClickListener(new ItemClickListener(this, model));
                } else {
                    ((ViewHolder) holder).contentView.setOnClickListener(null);
                }
            }
            return convertView;
        }

        @Override
        public void onClick(View v) {

        }


        @Override
        public int getCount() {
            // For example, hidden gives 0; null or empty datas gives 1 with emptyState true; three
            // coupons give 3 with emptyState false.
            int count;
            if (hidden) {
                count = 0;
                return count;
            }

            // An empty list still shows one cell holding the empty-state view
            if (getDatas() == null || getDatas().isEmpty()) {
                count = 1;
                // emptyState is set here as a side effect of counting, because getView has no
                // other way to tell that the single cell is a placeholder.
                emptyState = true;
            } else {
                emptyState = false;
                count = getDatas().size();
            }
            return count;
        }

        @Override
        protected int getCellRid() {
            return R.layout.item_coupon;
        }

        /**
         * Caches a row's child views so recycled cells skip findViewById. It is stored as the
         * cell's tag.
         */
        static class ViewHolder implements Holder {
            TextView name;//优惠券名字
            RelativeLayout container; //优惠券颜色
            TextView couponId;//优惠券ID
            TextView desc;//优惠券描述
            TextView lowPrice; //优惠券满减提示
            TextView status; //优惠券状态
            TextView value; //优惠券特定金额
            TextView expireDay; //优惠券过期时间
            TextView expireTime;
            TipViewPageNew emptyView;
            FrameLayout contentFrame;//优惠券布局
            View contentView;
            View usedMark;
        }

        @Override
        protected Holder getViewHolder(View convertView) {
            return null;
        }

        @Override
        protected void setViewData(int position, Holder holder, View convertView) {

        }
    }


    /**
     * A row click handler created for each bound row that has a jump URL, holding that row's
     * model. Only unused coupons fire event 20000067 on MGVegetaGlass; every click then opens the
     * jump URL through TS2Act with the adapter's context.
     */
    static class ItemClickListener implements View.OnClickListener{
        final VoucherAdapter adapter;
        final CouponModel model;

        ItemClickListener(VoucherAdapter adapter, CouponModel model){
            this.adapter = adapter;
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            if (model.getStatus().equals("nouse")) {
                MGVegetaGlass.instance().event("20000067");
            }
            TS2Act.toUri(adapter.context,model.jumpUrl);
        }
    }

}
