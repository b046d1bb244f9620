/*
 * Shows one category of system messages in an expandable list, with the category chosen by the
 * intent's type extra. The first page comes from the local database, and later pages come from a
 * paged history endpoint. handlerIntent reads the user, client id, type and unread flag and loads
 * the first database page. onInitData then picks an adapter for the type and either pulls newer
 * messages (op "down", from the first shown message's time) or tops up with older ones (op "up",
 * from the last shown message's time). MyHttpCallBackBiz appends server results to the shared
 * messages list, saves them to the database on a background thread and rebinds the adapter; for
 * Event messages with nothing to show, it falls back to banners.
 */
package com.belvitix.customer.biz.social.im.syscontacts.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.im.syscontacts.adapter.ActivityMessageAdapter;
import com.belvitix.customer.biz.social.im.syscontacts.adapter.AdminMessageAdapter;
import com.belvitix.customer.biz.social.im.syscontacts.adapter.BuyerCommentAdapter;
import com.belvitix.customer.biz.social.im.syscontacts.adapter.TradeMessageAdapter;
import com.belvitix.customer.biz.social.im.syscontacts.api.TsImApi;
import com.belvitix.customer.biz.social.im.syscontacts.resp.RespSysMessage;
import com.belvitix.customer.biz.social.im.syscontacts.resp.SubjectResp;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseActivity;
import com.ixronex.config.Gloable;
import com.ixronex.view.LoadMoreExpandableListView;
import com.ixronex.view.TopBar;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.BannerItem;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.jalvatro.bizcommon.constant.SysContactType;
import com.jalvatro.bizcommon.imbase.msg.modle.SysMessage;
import com.jalvatro.bizcommon.imbase.msg.sysdb.dao.DbService;
import com.jalvatro.bizcommon.imbase.notification.NotificationKHelper;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own refresh, click and last-item listener, so onSetListener and onInitView
 * register this instance with the swipe layout, the list and the empty-tip text.
 */
public class AdminMsgActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, LoadMoreExpandableListView.OnLastItemVisibleListener {
    
    TopBar topBar;
    TsSwipeRefreshLayout swipeRefreshLayout;
    LoadMoreExpandableListView listView;
    
    /**
     * When non-empty, buyerNick becomes the title and sets the buyer form of the intent data in
     * setIntentData.
     */
    String buyerNick;
    String messageType;
    /**
     * clientId and userId go into every history request. userId stays null when logged out and is
     * also the owner argument for database reads and the suffix added to server message ids.
     */
    String clientId;
    String userId;
    
    /**
     * Shared list handed to the adapter at creation, appended to by database loads and server
     * responses, and passed to the adapter again by refreshAdapter; it stays null when the type
     * extra is empty.
     */
    List<SysMessage> messages;
    BaseExpandableListAdapter adapter;
    
    /**
     * Read from preferences in onInitData and written back in onDestroy; the local variables named
     * lastTime in the paging methods shadow this field.
     */
    long lastTime;
    
    private ImageView emptyImageView;
    private TextView emptyTextView;

    /**
     * pageCode and pageName are set in onResume only for Notify and Event, so other types send no
     * page tracking.
     */
    String pageCode = null;
    String pageName = null;
    boolean unread = false;

    /**
     * Set true once a database page came back shorter than pageSize; onLastItemVisible then goes
     * to the server instead of the database.
     */
    boolean hasMore = false;

    /**
     * Page size compared against both single database pages and the whole list to decide whether
     * to fetch more.
     */
    private final static int pageSize = 20;

    @Override
    public void handlerIntent(Intent intent, Uri data) {
        if(null != intent){
            if (UserManager.isLogin(AdminMsgActivity.this)){
                userId = UserManager.loadCurrentUser(AdminMsgActivity.this).getUserAccount().uid;
            }
            clientId = Gloable.getClientId();
            unread = intent.getBooleanExtra("unread", true);
            messageType = intent.getStringExtra("type");
            buyerNick = intent.getStringExtra("nick");
            if(!TextUtils.isEmpty(messageType)){
                // Passes Long.MAX_VALUE in the time slot that loadFromDb later fills with the last
                // shown message's time, so the first read is not bounded by time.
                messages = DbService.getInstance(AdminMsgActivity.this).loadMessags(userId, messageType, Long.MAX_VALUE);
                // Example: 5 stored rows gives 20 > 5, so hasMore is true; a full page of 20
                // leaves it false.
                hasMore = pageSize > messages.size();
                // Clears the pending system notification for this type now that its messages are
                // on screen.
                NotificationKHelper.getInstance().getNotifier().cancelNotificaton(messageType);
            }
            // When opened from a notification link, reports one of two analytics events, depending
            // on whether this activity is the only one in the top running task.
            if (null != data && TextUtils.equals(data.getQueryParameter("notification"), "notification")){
                ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
                int numActivities = runningTasks.get(0).numActivities;
                if (numActivities == 1){
                    MGVegetaGlass.instance().event("20000090");
                }else{
                    MGVegetaGlass.instance().event("20000091");
                }
            }
        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.ac_admin_msg;
    }
    
    @Override
    protected void onInitView() {
        topBar = getView(TopBar.class, R.id.topbar);
        listView = getView(LoadMoreExpandableListView.class, R.id.listview);
        swipeRefreshLayout = getView(TsSwipeRefreshLayout.class, R.id.refresh_layout);
        emptyImageView = (ImageView) findViewById(R.id.iv_empty_pic);
        emptyTextView = (TextView) findViewById(R.id.tv_empty_tip);
        // Taps on the empty tip are handled in onClick.
        emptyTextView.setOnClickListener(this);

    }
    
    @Override
    protected void onInitData() {
        topBar.setTitle(getTitle(messageType));
        lastTime  = TSPreferenceManager.getInstance().getLong("last_time");
        adapter = createAdapter(messageType);
        // An empty or unrecognised type has no adapter, so the screen closes instead of showing an
        // empty list.
        if (null == adapter){
            finish();
        }else {
            setIntentData();
            listView.setAdapter(adapter);
            // Groups are expanded here and again after every rebind; onSetListener swallows header
            // clicks so they stay open.
            for(int i = 0; i< adapter.getGroupCount();i++){
                listView.expandGroup(i);
            }
            // Unread messages are pulled from the server with the spinner showing. Otherwise the
            // server is asked only when the database page was short; for example, 12 stored rows <
            // 20 triggers a bottom load.
            if (unread){
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }else {
                if (pageSize > messages.size() ){
                    loadMoreFromBottom();
                }
            }

            if (SysContactType.SysmsgType.Dynamic.mType.equals(messageType)
                    ||SysContactType.SysmsgType.ShareComment.mType.equals(messageType)
                    ||SysContactType.SysmsgType.ShareLike.mType.equals(messageType)){
                swipeRefreshLayout.setBackgroundResource(R.color.white);
            }
        }
    }

    /**
     * Replaces the intent data with a notify URI for the message kind. The checks are independent,
     * so when a buyer nick is present and the type is Notify, Event, Trade or Dynamic, the later
     * type URI overwrites the buyer one.
     */
    private void setIntentData() {
        if (!TextUtils.isEmpty(buyerNick)) {
            getIntent().setData(Uri.parse("amcustomerurl://notify?msg_type=buyer&buyer_id=" + buyerNick));
        }
        if (SysContactType.SysmsgType.Notify.mType.equals(messageType)) {
            getIntent().setData(Uri.parse("amcustomerurl://notify?msg_type=notice"));
        }
        if (SysContactType.SysmsgType.Event.mType.equals(messageType)) {
            getIntent().setData(Uri.parse("amcustomerurl://notify?msg_type=activity"));
        }
        if (SysContactType.SysmsgType.Trade.mType.equals(messageType)) {
            getIntent().setData(Uri.parse("amcustomerurl://notify?msg_type=order"));
        }
        if (SysContactType.SysmsgType.Dynamic.mType.equals(messageType)) {
            getIntent().setData(Uri.parse("amcustomerurl://notify?msg_type=comment"));
        }
    }

    /**
     * getLastMessageTime returns -1 only when reading the adapter threw, and then nothing is
     * requested; an empty list yields the current time, so the request starts from now.
     */
    final void loadMoreFromBottom() {
        long lastTime = getLastMessageTime();
        if (-1 != lastTime) {
            // 显示刷新loading
            swipeRefreshLayout.setRefreshing(true);
            // 请求历史消息
            requestOlderMessages(lastTime);
        }
    }
    
    @Override
    protected void onAdapterLayout() {
    
    }
    
    @Override
    protected void onSetListener() {
        topBar.setBackBtnFinish(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Returning true consumes the click, so groups can't be collapsed by tapping their
        // headers.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });
        listView.setOnLastItemVisibleListener(this);
    }
    
    private String getTitle(String messageType) {
        // The buyer nick wins over the type; otherwise each known type maps to a fixed label, and
        // anything else shows UNKNOWN.
        return !TextUtils.isEmpty(buyerNick) ? buyerNick
                : SysContactType.SysmsgType.Notify.mType.equals(messageType) ?
                "通知"
                : SysContactType.SysmsgType.Event.mType.equals(messageType) ?
                "活动"
                : SysContactType.SysmsgType.Logistic.mType.equals(messageType) ?
                "物流助手"
                : SysContactType.SysmsgType.Trade.mType.equals(messageType) ?
                "订单"
                : SysContactType.SysmsgType.StarBall.mType.equals(messageType) ?
                "淘星球事件"
                : SysContactType.SysmsgType.Dynamic.mType.equals(messageType) ?
                "评论"
                : SysContactType.SysmsgType.ShareComment.mType.equals(messageType) ?
                "评论"
                : SysContactType.SysmsgType.ShareLike.mType.equals(messageType) ?
                "喜欢"
                : "UNKNOWN";
    }
    
    /**
     * Every adapter receives the same messages list object. refreshAdapter casts the adapter back
     * to the class chosen here, so both methods must map types identically. ShareComment and
     * ShareLike get titles but no adapter here, so onInitData finishes for them.
     */
    private BaseExpandableListAdapter createAdapter(String messageType) {
        if (SysContactType.SysmsgType.Notify.mType.equals(messageType) || SysContactType.SysmsgType.StarBall.mType.equals(messageType)) {
            return new AdminMessageAdapter(this, messages, messageType);
        }
        if (SysContactType.SysmsgType.Trade.mType.equals(messageType) || SysContactType.SysmsgType.Logistic.mType.equals(messageType)) {
            return new TradeMessageAdapter(this, messages, messageType);
        }
        if (SysContactType.SysmsgType.Dynamic.mType.equals(messageType)) {
            return new BuyerCommentAdapter(this, messages, messageType);
        }
        if (SysContactType.SysmsgType.Event.mType.equals(messageType)) {
            return new ActivityMessageAdapter(this, messages, messageType);
        }
        return null;
    }

    /**
     * Pull-down asks the server for messages newer than the first shown one; it is skipped while a
     * bottom load is running so the two requests don't overlap.
     */
    @Override
    public void onRefresh() {
        // 加载更多进行中时不刷新
        if (listView.isLoading()) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // 查询本地会话时间戳
        TDebug.error(TAG,"onRefresh");
        // With an empty list getFirstMessageTime gives 0, so the request covers everything after
        // time zero; -1 means reading the adapter failed.
        long lastTime = getFirstMessageTime();
        if (-1 == lastTime) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // 请求首条消息之后的新消息
        Map<String, String> params = new HashMap<>();
        params.put("cid", clientId);
        params.put("fid", messageType);
        params.put("op", "down");
        params.put("t", lastTime + "");
        if (UserManager.isLogin(AdminMsgActivity.this)) {
            params.put("user_id", UserManager.loadCurrentUser(AdminMsgActivity.this).getUserAccount().uid);
        }
        // isRefresh true makes the callback post the read event instead of updating the load-more
        // switch.
        postRequest("/v5/GeTui/historyList", params, RespSysMessage.class, new MyHttpCallBackBiz(AdminMsgActivity.this, true));
    }
    
    /**
     * 最后一条可见,刷新历史消息
     */
    @Override
    public void onLastItemVisible() {
        TDebug.error(TAG,"onLastItemVisible");
        // 上次历史消息未请求完成,防止重复请求
        if (swipeRefreshLayout.isRefreshing()) {
            listView.onLastRefreshComplete();
            return;
        }
        // 获取本地会话时间戳
        final long lastTime = getLastMessageTime();
        if (-1 == lastTime) {
            listView.onLastRefreshComplete();
            return;
        }
        // hasMore picks the source: true goes straight to the server, while false reads the next
        // older page from the database first.
        if (hasMore){
            // 请求历史消息
            requestOlderMessages(lastTime);
        }else {
            loadFromDb(lastTime);
        }

    }

    /**
     * Reads the database page older than lastTime off the UI thread and rebinds on the UI thread
     * if anything came back. A short page means the database is used up, so hasMore flips to true
     * and the server is asked for messages older than the new last item. Example: 8 rows gives 20
     * > 8 and sends the request, while 20 rows just completes the footer.
     */
    private void loadFromDb(final long lastTime) {
        new Thread(){
            @Override
            public void run() {
                final List<SysMessage> lastComments = DbService.getInstance(AdminMsgActivity.this).loadMessags(userId, messageType, lastTime);
                messages.addAll(lastComments);
                TDebug.error(TAG, "onScrollStateChanged  数据库加载对话数量:" + lastComments.size());
                final int size = lastComments.size();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (size != 0){
                            refreshAdapter();
                        }
                        if (pageSize > size) {
                            hasMore = true;
                            long lastTime = getLastMessageTime();
                            if (-1 == lastTime) {
                                listView.onLastRefreshComplete();
                            } else {
                                // 请求历史消息
                                requestOlderMessages(lastTime);
                            }
                        }else {
                            listView.onLastRefreshComplete();
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Same endpoint and parameters as onRefresh, but with op "up" and isRefresh false, so the
     * callback applies pageInfo.hasNext to the load-more footer.
     */
    private void requestOlderMessages(long lastTime) {
        Map<String, String> params = new HashMap<>();
        params.put("cid", clientId);
        params.put("fid", messageType);
        params.put("op", "up");
        params.put("t", lastTime + "");
        if (UserManager.isLogin(AdminMsgActivity.this)) {
            params.put("user_id", UserManager.loadCurrentUser(AdminMsgActivity.this).getUserAccount().uid);
        }
        postRequest("/v5/GeTui/historyList", params, RespSysMessage.class, new MyHttpCallBackBiz(AdminMsgActivity.this, false));
    }
    
    @Override
    public void onNoMoreLoad(LinearLayout loadLayout, ProgressBar progress) {
    
    }
    
    /**
     * 查询对话最后一条消息
     *
     * @return 最后一条消息时间戳
     */
    final long getLastMessageTime() {
        try {
            long defaultTime = System.currentTimeMillis() / 1000;
            if (null == adapter || adapter.getGroupCount() == 0 || adapter.getChildrenCount(adapter.getGroupCount() - 1) == 0)
                return defaultTime;
            return ((SysMessage) adapter.getChild(adapter.getGroupCount() - 1,
                    adapter.getChildrenCount(adapter.getGroupCount() - 1) - 1)).getSend_time();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Mirror of getLastMessageTime for the first child of the first group, except that the empty
     * case returns 0 rather than the current time.
     */
    private long getFirstMessageTime() {
        try {
            long defaultTime = 0;
            if (null == adapter || adapter.getGroupCount() == 0 || adapter.getChildrenCount(0) == 0)
                return defaultTime;
            return ((SysMessage) adapter.getChild(0,0)).getSend_time();
        } catch (Exception e) {
            return -1;
        }
    }
    
    /**
     * 刷新适配器数据并展开所有分组
     */
    final void refreshAdapter() {
        if (SysContactType.SysmsgType.Notify.mType.equals(messageType) ||
                SysContactType.SysmsgType.StarBall.mType.equals(messageType)) {
            if (null != adapter) {
                ((AdminMessageAdapter) adapter).setMessages(messages);
            }
        } else if (SysContactType.SysmsgType.Trade.mType.equals(messageType) ||
                SysContactType.SysmsgType.Logistic.mType.equals(messageType)) {
            if (null != adapter) {
                ((TradeMessageAdapter) adapter).setMessages(messages);
            }
        } else if (SysContactType.SysmsgType.Dynamic.mType.equals(messageType)) {
            if (null != adapter) {
                ((BuyerCommentAdapter) adapter).setData(messages);
            }
        } else if (SysContactType.SysmsgType.Event.mType.equals(messageType)) {
            if (null != adapter) {
                ((ActivityMessageAdapter) adapter).setMessages(messages);
            }
        }
        // Expands every group again after the rebind, as onInitData does for the initial data.
        for(int i = 0; i< adapter.getGroupCount();i++){
            listView.expandGroup(i);
        }
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_empty_tip:
                // The empty tip leads to the main screen via TS2Act.toMain with 2 as its argument.
                TS2Act.toMain(this,2);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(SysContactType.SysmsgType.Notify.mType.equals(messageType)){
            pageCode = "520013";
            pageName = "通知消息页";
        }else if(SysContactType.SysmsgType.Event.mType.equals(messageType)){
            pageCode = "520011";
            pageName = "活动消息页";
        }
        if(!TextUtils.isEmpty(pageCode) && !TextUtils.isEmpty(pageName)){
            CollectUserData.onPageResume(context, pageCode, pageName);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(!TextUtils.isEmpty(pageCode) && !TextUtils.isEmpty(pageName)){
            CollectUserData.onPagePause(context, pageCode, pageName);
        }
    }
    
    /**
     * Holds the activity explicitly as a static nested class. isRefresh separates a pull-down
     * (newer messages) response from a load-more (older messages) response.
     */
    static class MyHttpCallBackBiz extends HttpCallBackBiz {
        final AdminMsgActivity activity;
        private boolean isRefresh = false;
        
        public MyHttpCallBackBiz(AdminMsgActivity activity, boolean isRefresh) {
            this.activity = activity;
            this.isRefresh = isRefresh;
        }
        
        @Override
        public void onSuccess(BaseResp response) {
            // The cast relies on postRequest being given RespSysMessage.class for every request
            // that uses this callback.
            RespSysMessage respMessages = (RespSysMessage)response;
            handleResponse(respMessages);
        }
        
        public synchronized void handleResponse(RespSysMessage response) {
            // 重置刷新控件
            resetRefreshState();
            if (null == activity.messages) {
                return;
            }

            // 对话 获取消息响应空数据,不通知listView
            if (response == null || response.getRst() == null) {
                // An empty load-more result with nothing on screen shows the empty state and lets
                // loadBanners try banners for the Event type; an empty pull-down keeps the list as
                // it is.
                if (!isRefresh && (activity.messages == null || activity.messages.size() <= 0)) {
                    activity.loadBanners();
                    activity.updateEmptyView();
                    return;
                }
            } else { // 获取消息响应非空,并且为正确响应

                final RespSysMessage.MessageInfo messageInfo = response.getRst();
                final List<SysMessage> messages = messageInfo.getList();
                if (ArrayUtils.isListEmpty(messages)) {
                    if (!isRefresh && (activity.messages == null || activity.messages.size() <= 0)) {
                        activity.loadBanners();
                        activity.updateEmptyView();
                        return;
                    }
                } else {
                    // When logged in, each message is tagged with the user and its id gets the
                    // user suffix; for example, id 42 for user 7 becomes 42_7.
                    if (!TextUtils.isEmpty(activity.userId)){
                        for (SysMessage msg: messages) {
                            msg.setToUserId(activity.userId);
                            msg.setMsg_id(msg.getMsg_id()+"_"+activity.userId);
                        }
                    }
                    // Saving runs on its own thread, so the callback returns without waiting for
                    // the database write.
                    new Thread(){
                        @Override
                        public void run() {
                            DbService.getInstance(activity.context).saveMessages(messages);
                        }
                    }.start();
                    // New messages are appended to the end of the shared list for both pull-down
                    // and load-more responses, then the whole list is rebound.
                    activity.messages.addAll(messages);
                    activity.updateEmptyView();
                    // 非空,刷新页面
                    activity.refreshAdapter();
                }
                // 加载更多时更新可否继续加载,下拉刷新时通知消息已读
                if (!isRefresh) {
                    final PageInfo  pageInfo = messageInfo.getPageInfo();
                    if (null != pageInfo) {
                        activity.listView.setLoadMoreEnable(pageInfo.hasNext);
                    }
                } else {
                    Intent intent = new Intent("action_system_message_read");
                    intent.putExtra("type", activity.messageType);
                    TSEvent.getBus().post(intent);
                    // After a pull-down, a list still shorter than 20 is topped up with older
                    // messages from the bottom.
                    if (activity.pageSize > activity.messages.size()){
                        activity.loadMoreFromBottom();
                    }
                }
            }
            // log
            TDebug.error(activity.TAG, activity.getString(R.string.label_query_max_timestamp));
        }
        
        @Override
        public synchronized void onFail(Exception e) {
            resetRefreshState();
            // Only BizException messages reach the user as a toast; other failures just stop the
            // spinners.
            if (e instanceof BizException) {
                ToastUtils.showToast(activity.context, e.getMessage());
            }
        }
        
        /**
         * Stops whichever loading indicators are active so the next pull or scroll can start a new
         * request.
         */
        private synchronized void resetRefreshState() {
            if (activity.swipeRefreshLayout.isRefreshing()) {
                activity.swipeRefreshLayout.setRefreshing(false);
            }
            // 重置加载更多控件
            if (activity.listView.isLoading()) {
                activity.listView.onLastRefreshComplete();
            }
        }
    }

    /**
     * Banners are requested only for the Event type while the list is empty, and a failed request
     * is ignored.
     */
    final void loadBanners(){
        if ((messages == null || messages.size() <= 0 ) &&
                SysContactType.SysmsgType.Event.mType.equals(messageType)){
            TsImApi.getInstance().requestMsgBanner(getClass(), new HttpCallBackBiz() {
                @Override
                public void onSuccess(BaseResp response) {
                    addBanners((SubjectResp) response);
                }

                @Override
                public void onFail(Exception e) {

                }
            });
        }
    }

    /**
     * Turns each banner into a synthetic subject_banner SysMessage that carries the image path and
     * jump URI in its text map. These go to the adapter directly, not into the shared messages
     * list. Load-more is then disabled so scrolling doesn't request history under the banners.
     */
    private void addBanners(SubjectResp respMessages) {
        // 有横幅数据时,转换为消息展示
        if (null != respMessages && null != respMessages.rst && null != respMessages.rst.getBannerList() && respMessages.rst.getBannerList().size() >0){
            List<BannerItem> banner =  respMessages.rst.getBannerList();
            List<SysMessage> messages = new ArrayList<>();
            for (int i = 0 ,len = banner.size(); i <len ; i++) {
                BannerItem item = banner.get(i);
                SysMessage msg = new SysMessage();
                msg.setFrom(SysContactType.SysmsgType.Event.mType);
                msg.setMsg_type("subject_banner");
                Map<String ,String> msgText = new HashMap<>();
                msgText.put("type",SysContactType.SysmsgType.Event.mType);
                msgText.put("bannerImg", item.getImagePath());
                msgText.put("jumpURL",item.getJumpUri());
                msg.setMsg_text(msgText);
                messages.add(msg);
            }

            if (null != adapter) {
                ((ActivityMessageAdapter) adapter).setMessages(messages);
            }
            for(int i = 0; i< adapter.getGroupCount();i++){
                listView.expandGroup(i);
            }
            listView.setLoadMoreEnable(false);
        }

    }

    /**
     * The empty picture and tip are shown only for Trade, while any non-empty list hides them for
     * every type.
     */
    final void updateEmptyView(){
        if (null == messages || messages.size() <= 0){
            if (SysContactType.SysmsgType.Trade.mType.equals(messageType)){
                emptyImageView.setVisibility(View.VISIBLE);
                emptyTextView.setVisibility(View.VISIBLE);
            }
        }else {
            emptyImageView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.GONE);
        }
    }
    
    @Override
    protected void onDestroy() {
        // Stores lastTime before teardown so the next onInitData reads it back from the same key.
        TSPreferenceManager.getInstance().putLong2("last_time", lastTime);
        super.onDestroy();
    }
}
