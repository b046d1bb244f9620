/*
 * Lists ID card records with pull-to-refresh and load-more paging through IDListDL. onInitData
 * creates the loader and adapter and then calls onRefresh for the first page; reaching the last
 * row calls loadMore. Both success paths pass res.rst.list to the adapter and turn load-more on or
 * off from pageInfo.hasNext. The add button opens the upload screen with a new IDCardItem, and a
 * row tap opens it with that row's item. An Intent event with action "id_certify_updata_success"
 * reloads the first page.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.tradeinfo;

import com.belvitix.customer.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.dataloader.IDListDL;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.IDListResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.jump.TS2ActTrade;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.IDCardItem;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.ixronex.baseui.BaseActivity;
import com.ixronex.utils.Utils;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.LoadMoreListView.OnLastItemVisibleListener;
import com.ixronex.view.TopBar;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.belvitix.lib.dataloader.UICallBack;
import com.squareup.otto.Subscribe;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;

import roboguice.inject.InjectView;

/**
 * 清关证件管理界面
 */
public class IDManagerAct extends BaseActivity implements OnRefreshListener, OnClickListener,
        OnLastItemVisibleListener {

    private TopBar topBar;
    LoadMoreListView listView;
    /**
     * Filled by RoboGuice injection, unlike the other views, which onInitView looks up by hand.
     */
    @InjectView(R.id.activity_trade_info_id_empty_view)
    ImageView emptyView;
    TsSwipeRefreshLayout refreshLayout;
    private Button addButton;

    IDListAdapter adapter;
    IDListDL dataLoader;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_trade_info_id_manager;
    }

    @Override
    protected void handlerIntent(Intent intent, Uri uri) {

    }

    /**
     * The refresh and last-item listeners registered here use dataLoader and adapter, which are
     * only created in onInitData.
     */
    @Override
    protected void onInitView() {
        topBar = (TopBar) findViewById(R.id.top_bar);
        listView = (LoadMoreListView) findViewById(R.id.activity_trade_info_id_listview);
        refreshLayout = (TsSwipeRefreshLayout) findViewById(R.id.refresh_layout);
        addButton = (Button) findViewById(R.id.activity_trade_info_id_add_button);
        addButton.setOnClickListener(this);
        topBar.setTitle("清关证件管理");
        topBar.setBackBtnFinish(this);
        refreshLayout.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
    }

    @Override
    protected void onInitData() {
        // Holds the paging position shared by loadInit and loadMore.
        dataLoader = new IDListDL(getClass());
        adapter = new IDListAdapter(this, this);
        listView.setAdapter(adapter);
        // The first load goes through the same path as pull-to-refresh, so the spinner shows while
        // it runs.
        onRefresh();
    }

    @Override
    protected void onAdapterLayout() {

    }

    @Override
    protected void onSetListener() {

    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * Otto delivers posted Intents here; any other action is ignored.
     */
    @Subscribe
    public void onCertifyUpdated(Intent intent) {
        if (intent != null
                && TextUtils.equals(intent.getAction(), "id_certify_updata_success"))
            onRefresh();
    }

    @Override
    public void onClick(View v) {
        // An empty IDCardItem opens the upload screen for a new record rather than an existing
        // one.
        if (v == addButton)
            TS2ActTrade.jumpUploadIdCard(this, new IDCardItem());
    }

    @Override
    public void onLastItemVisible() {
        dataLoader.loadMore(new UICallBack<IDListResp>() {
            @Override
            public void onFail(Exception e) {
                // The footer is reset on failure too, so the last-item trigger can fire again.
                listView.onLastRefreshComplete();
            }

            @Override
            public void onSuccess(IDListResp res) {
                listView.onLastRefreshComplete();
                adapter.setDatas(res.rst.list);
                adapter.notifyDataSetChanged();
                // When hasNext is false, reaching the last row no longer requests another page.
                listView.setLoadMoreEnable(res.rst.pageInfo.hasNext);
            }
        });
    }

    @Override
    public void onNoMoreLoad(LinearLayout nomoreView, ProgressBar progress) {
    }

    @Override
    public void onRefresh() {
        // Set by hand because onRefresh is also called from code, not only by the swipe gesture.
        refreshLayout.setRefreshing(true);
        dataLoader.loadInit(new UICallBack<IDListResp>() {

            @Override
            public void onSuccess(IDListResp res) {
                refreshLayout.setRefreshing(false);
                adapter.setDatas(res.rst.list);
                adapter.notifyDataSetChanged();
                listView.setLoadMoreEnable(res.rst.pageInfo.hasNext);
                listView.isEmpty();
                // The empty view is updated only on success; after a failure the previous list and
                // empty view stay as they were.
                if (ArrayUtils.isListEmpty(res.rst.list)) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(Exception exp) {
                ToastUtils.showToast(TSAppUtil.application, "获取数据失败");
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Binds IDCardItem rows: the cell layout id, the VH lookup and per-row data binding are the
     * hooks AbsBaseAdapterHolder calls.
     */
    static class IDListAdapter extends AbsBaseAdapterHolder<IDCardItem> {

        IDManagerAct activity;
        OnClickListener clickListener;
        Drawable warningIcon;

        IDListAdapter(IDManagerAct activity, Context context) {
            super(context);
            this.activity = activity;
            clickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The row's item is stored under R.id.holder_tag in setViewData; rows without
                    // it do nothing.
                    Object tag = v.getTag(R.id.holder_tag);
                    if (tag != null)
                        TS2ActTrade.jumpUploadIdCard(context, (IDCardItem) tag);
                }
            };
            warningIcon = activity.getResources().getDrawable(R.drawable.asm_warning_icon);
            // setCompoundDrawables draws with the drawable's own bounds, so the icon is sized here
            // once to 9 by 13 dp.
            warningIcon.setBounds(0, 0, Utils.dip2px(context, 9), Utils.dip2px(context, 13));
        }

        @Override
        protected int getCellRid() {
            return R.layout.activity_trade_info_id_list_cell;
        }

        @Override
        protected Holder getViewHolder(View convertView) {
            VH holder = new VH(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.activity_trade_id_name);
            holder.idNumView = (TextView) convertView.findViewById(R.id.activity_trade_id_number);
            holder.statusView = (TextView) convertView.findViewById(R.id.activity_trade_id_status);
            return holder;
        }

        @Override
        protected void setViewData(int position, Holder holder, View convertView) {
            IDCardItem item = getItem(position);
            VH vh = (VH) holder;
            vh.nameView.setText("身份证姓名：" + item.id_name);
            vh.idNumView.setText("身份证号：" + item.id_num);
            convertView.setTag(R.id.holder_tag, item);
            convertView.setOnClickListener(clickListener);
            // Each branch sets the icon, text and colour together, so a recycled row never keeps
            // another status's look. Status 2 shows rejected in red with the warning icon, 1
            // approved without an icon, and 3 photo needed with the icon. Any other value shows
            // under review.
            if (item.status == 2) {
                // 审核驳回
                vh.statusView.setCompoundDrawables(null, null, warningIcon, null);
                vh.statusView.setText("审核驳回");
                vh.statusView.setTextColor(activity.getResources().getColor(R.color.red));
            } else if (item.status == 1) {
                // 审核通过
                vh.statusView.setCompoundDrawables(null, null, null, null);
                vh.statusView.setText("审核通过");
                vh.statusView.setTextColor(activity.getResources().getColor(R.color.text_blue));
            } else if (item.status == 3) {
                // 待补充证件照片
                vh.statusView.setCompoundDrawables(null, null, warningIcon, null);
                vh.statusView.setText("待补充证件照片");
                vh.statusView.setTextColor(activity.getResources().getColor(R.color.text_blue));
            } else {
                vh.statusView.setCompoundDrawables(null, null, null, null);
                vh.statusView.setText("审核中");
                vh.statusView.setTextColor(activity.getResources().getColor(R.color.text_blue));
            }
        }

        /**
         * Holds the three text views looked up once per inflated cell in getViewHolder.
         */
        static class VH implements Holder {

            final IDListAdapter adapter;

            VH(IDListAdapter a) {
                adapter = a;
            }

            public TextView nameView;
            public TextView idNumView;
            public TextView statusView;
        }
    }
}
