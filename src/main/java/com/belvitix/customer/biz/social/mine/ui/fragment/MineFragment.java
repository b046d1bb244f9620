/*
 * Builds the "mine" tab: a profile header, follow, fan and share counters, order-status rows with
 * count badges, a function grid and an optional family section. onInitView binds the views and
 * routes taps to onClick or the grid listener. onInitData attaches both adapters and starts the
 * profile and family-app requests. onResume refreshes the header and order statistics when logged
 * in, or resets everything when logged out. The family-app result, or a built-in five-entry list
 * when that request fails, fills the function grid. A statistic response then writes counts into
 * the first three grid entries and the badges, and most taps send a logged-out user to login
 * first.
 */
package com.belvitix.customer.biz.social.mine.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belvitix.customer.biz.social.mine.api.IMineApi;
import com.belvitix.customer.biz.social.mine.api.resp.FamilyResp;
import com.belvitix.customer.biz.social.mine.api.resp.MineStatisticResp;
import com.belvitix.customer.biz.social.mine.api.resp.UserInfoResp;
import com.belvitix.customer.biz.social.mine.ui.adapter.FamilyAppAdapter;
import com.belvitix.customer.biz.social.mine.ui.adapter.FuncsAdapter;
import com.belvitix.customer.biz.social.mine.ui.weight.TipNumBg;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseFragment;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.belvitix.customer.R;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.CommunityLevelHelper;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.model.CommunityModel;
import com.jalvatro.bizcommon.guidelayer.LayerAct;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.usercenter.UserManager;
import com.taltedex.usercenter.modle.AMUserInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的 Fragment
 */
public class MineFragment extends BaseFragment implements View.OnClickListener{

    WebImageView avatarView;//头像

    TextView nickText;//昵称
    TextView followUserNum;//关注用户数量
    TextView followTagNum;// 关注标签数量
    TextView fansNum;//粉丝数量
    /**
     * Count of the user's share posts, filled from getMyShareNum with the same 99+ cap as the
     * other counters.
     */
    TextView shareNum;
    ImageView memberLevelIcon;//会员
    ImageView communityLevelIcon;//社区
    ImageView settingIcon;//设置

    RelativeLayout followTagsRow;  //关注标签
    RelativeLayout followRow; // 关注用户
    RelativeLayout fansRow; // 被关注用户

    LinearLayout orderEntryRow; // 查看全部订单
    RelativeLayout shareRow;//我的晒
    RelativeLayout orderAllRow; //全部
    ImageView orderAllIcon;
    RelativeLayout orderPayRow;//待付款
    ImageView orderPayIcon;
    RelativeLayout orderDeliverRow;//待发货
    ImageView orderDeliverIcon;
    RelativeLayout orderReceiveRow;//待收货
    ImageView orderReceiveIcon;
    RelativeLayout refundRow;//退款售后
    ImageView refundIcon;
    /**
     * showOrderBadges fills four of these badges when their count is above zero. The logged-out
     * reset and the no-statistic reset hide all five.
     */
    TextView waitPayBadge, waitDeliverBadge, waitReceiveBadge, waitCommentBadge, afterSaleBadge;

    GridView funcGrid;//服务列表
    GridView familyGrid;//族群列表
    View familyHeader; //族群布局头部分割线

    private FrameLayout settingRow; //设置

    View familyTop;
    LinearLayout familyContainer;
    TextView familyName;//族名字

    FuncsAdapter funcsAdapter;//服务列表适配器
    FamilyAppAdapter familyAdapter;//族群列表适配器
    ScrollView scrollView;

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the fragment. Its only use here is the delayed guide-layer task.
     */
    Handler handler = new Handler();
    /**
     * Set when the guide task is posted in onResume and cleared to null when the task runs.
     * onPause removes it from the handler if it is still set.
     */
    Runnable layerRunnable;
    /**
     * Holds the last statistic response that had a rst body. A failed or empty response leaves the
     * previous value in place.
     */
    MineStatisticResp statistic;  //订单统计返回

    /**
     * Runs on every return to the tab. When logged in, it shows the cached name and avatar at once
     * and requests fresh statistics. When logged out, showLoggedOut uses funcsAdapter, so
     * onInitData must have run before this.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserManager.isLogin(getActivity())) {
            showUserInfo();
            requestOrderStatistic();

            // The layer is marked as guided before its task is queued, and onPause cancelling the
            // task does not undo that mark. This branch returns early and skips the tab event at
            // the end of the method.
            if (getGuideImpl().getGuideLayerHelper().isGuideLayerShouldShow(this.getClass().getCanonicalName(), "layer_mine_fragment")) {
                getGuideImpl().getGuideLayerHelper().setIsGuided(getClass().getCanonicalName(), "layer_mine_fragment");
                layerRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // Resets the scroll position to the top before the layer activity starts
                        // over this screen.
                        scrollView.scrollTo(0, 0);
                        Intent intent = new Intent(getActivity(), LayerAct.class);
                        intent.putExtra("layer_type", "layer_mine_fragment");
                        startActivity(intent);

                        // Replaces the default activity transition with the alpha_in and alpha_out
                        // animations.
                        getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                        // Cleared so that onPause finds nothing to remove once the task has
                        // already run.
                        layerRunnable = null;
                    }
                };
                // The task runs 100 ms later on the handler. It is kept in layerRunnable so
                // onPause can remove it if the fragment pauses first.
                handler.postDelayed(layerRunnable, 100);
                return;
            }
        } else {
            showLoggedOut();
        }

        // Recorded on every resume that does not launch the guide layer, whether logged in or not.
        CollectUserData.onEvent(getActivity(), "20020", "我的Tab页", null);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes a guide task that is still waiting, so the layer activity is not started after
        // the fragment has paused.
        if (handler != null && layerRunnable != null) {
            handler.removeCallbacks(layerRunnable);
        }
    }

    //********************加载View******************************//
    @Override
    protected int getFragmentLayout() {
        return R.layout.fr_mine;
    }

    /**
     * 初始化界面View
     */
    @Override
    protected void onInitView() {
        //头像
        avatarView = (WebImageView) mContentView.findViewById(R.id.img_user_icon);
        //昵称
        nickText = (TextView) mContentView.findViewById(R.id.txt_user_name);
        // The nickname and the avatar both go through onClick to the personal-info screen, or to
        // login when logged out.
        nickText.setOnClickListener(this);

        //会员标识
        memberLevelIcon = (ImageView) mContentView.findViewById(R.id.img_member_vip);
        memberLevelIcon.setOnClickListener(this);

        //新增社区标识
        communityLevelIcon= (ImageView) mContentView.findViewById(R.id.img_member_community);
        communityLevelIcon.setOnClickListener(this);

        //设置入口
        settingIcon = (ImageView) mContentView.findViewById(R.id.iv_setting_icon);
        // The settings icon and the settings row share one case in onClick, which opens settings
        // without a login check.
        settingIcon.setOnClickListener(this);

        //关注用户数量
        followUserNum = (TextView) mContentView.findViewById(R.id.txt_follow_num);
        //关注标签数
        followTagNum = (TextView) mContentView.findViewById(R.id.txt_follow_tag_num);
        //粉丝数量
        fansNum = (TextView) mContentView.findViewById(R.id.txt_user_fans_num);

        //关注标签行
        followTagsRow = (RelativeLayout) mContentView.findViewById(R.id.rel_row_follow_tags);
        followTagsRow.setOnClickListener(this);

        //关注用户行
        followRow = (RelativeLayout) mContentView.findViewById(R.id.rel_row_follow);
        followRow.setOnClickListener(this);
        //粉丝用户行
        fansRow = (RelativeLayout) mContentView.findViewById(R.id.rel_row_fans);
        fansRow.setOnClickListener(this);

        //查看全部订单
        orderAllRow = (RelativeLayout) mContentView.findViewById(R.id.rel_row_all);
        // The four status rows pass list tabs 1 to 4 to toShowOrderList, while their events use
        // indexes 0 to 3. The refund row opens a separate refund list and records index 4.
        orderAllRow.setOnClickListener(this);
        orderAllIcon = (ImageView) mContentView.findViewById(R.id.iv_icon_all);
        //待付款行
        orderPayRow = (RelativeLayout) mContentView.findViewById(R.id.rel_row_to_pay);
        orderPayRow.setOnClickListener(this);
        orderPayIcon = (ImageView) mContentView.findViewById(R.id.iv_icon_pay);
        //待发货行
        orderDeliverRow = (RelativeLayout) mContentView.findViewById(R.id.rel_row_to_deliver);
        orderDeliverRow.setOnClickListener(this);
        orderDeliverIcon = (ImageView) mContentView.findViewById(R.id.iv_icon_deliver);
        //待收货行
        orderReceiveRow = (RelativeLayout) mContentView.findViewById(R.id.rel_row_to_receive);
        orderReceiveRow.setOnClickListener(this);
        orderReceiveIcon = (ImageView) mContentView.findViewById(R.id.iv_icon_receive);
        //refund退款售后
        refundRow = (RelativeLayout) mContentView.findViewById(R.id.rel_row_refund);
        refundRow.setOnClickListener(this);
        refundIcon = (ImageView) mContentView.findViewById(R.id.iv_icon_refund);

        //待付款badge
        waitPayBadge = (TextView) mContentView.findViewById(R.id.txt_to_pay_flag);
        //待评论
        waitCommentBadge = (TextView) mContentView.findViewById(R.id.txt_to_comment_flag);
        //refund退款售后
        afterSaleBadge = (TextView) mContentView.findViewById(R.id.txt_refund_flag);
        //待收获badge
        waitReceiveBadge = (TextView) mContentView.findViewById(R.id.txt_to_receive_flag);
        //待发货
        waitDeliverBadge = (TextView) mContentView.findViewById(R.id.txt_to_deliver_flag);

        //服务列表
        funcGrid = (GridView) mContentView.findViewById(R.id.grid_funcs);

        //查看全部订单
        orderEntryRow = (LinearLayout) mContentView.findViewById(R.id.lin_order_holder);
        // The whole order header opens the order list without a tab argument, unlike the
        // per-status rows.
        orderEntryRow.setOnClickListener(this);

        //我的晒
        shareRow = (RelativeLayout) mContentView.findViewById(R.id.rel_row_share);
        shareRow.setOnClickListener(this);
        shareNum = (TextView) mContentView.findViewById(R.id.txt_user_share_num);

        //族名字
        familyName = (TextView) mContentView.findViewById(R.id.txt_family_title);
        familyGrid = (GridView) mContentView.findViewById(R.id.grid_family);

        avatarView.setOnClickListener(this);

        familyContainer = (LinearLayout) mContentView.findViewById(R.id.lin_family_home);

        familyTop = mContentView.findViewById(R.id.view_top);
        scrollView = (ScrollView) mContentView.findViewById(R.id.scrollView);
        familyHeader = mContentView.findViewById(R.id.view_family_header);

        // Chooses the action by the function's type, not its position. Types 0, 1, 2, 3 and 6 send
        // a logged-out user to login, while type 4 and unlisted types open jump_url directly. The
        // position indexes the adapter's current list, which is either the server iconList or the
        // fallback from buildFunctions.
        funcGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FamilyResp.Function function = funcsAdapter.getFunctions().get(position);
                // For each listed type the recorded index equals the type; for example type 6
                // records 6. The map stays empty on a login redirect and for unlisted types.
                HashMap<String, Object> map = new HashMap<>();
                if (function.type == 0) {
                    if (!UserManager.isLogin(getActivity())) {
                        TS2Act.toLogin(getActivity());
                    } else {
                        map.put("index", 0);
                        TS2Act.toUri(getActivity(), function.jump_url); //购物车
                    }

                } else  if (function.type == 1) {
                    if (!UserManager.isLogin(getActivity())) {
                        TS2Act.toLogin(getActivity());
                    } else {
                        TS2Act.toUri(getActivity(),function.jump_url);//优惠券列表
                        map.put("index", 1);
                    }
                } else  if (function.type == 2) {
                    if (!UserManager.isLogin(getActivity())) {
                        TS2Act.toLogin(getActivity());
                    } else {
                        TS2Act.toUri(getActivity(), function.jump_url);
                        map.put("index", 2);
                    }
                } else  if (function.type == 3) {
                    if (!UserManager.isLogin(getActivity())) {
                        TS2Act.toLogin(getActivity());
                    } else {
                        map.put("index", 3);
                        TS2Act.toUri(getActivity(),function.jump_url);
                    }
                } else  if (function.type == 4) {
                    // Service entries need no login, so this branch always opens the URL.
                    TS2Act.toUri(getActivity(), function.jump_url); //服务中心
                    map.put("index", 4);
                }else  if (function.type == 6) {
                    if (!UserManager.isLogin(getActivity())) {
                        TS2Act.toLogin(getActivity());
                    } else {
                        TS2Act.toUri(getActivity(), function.jump_url);
                        map.put("index", 6);
                    }
                } else {
                    // Any type not listed above, such as 5 or another server value, opens its URL
                    // without a login check and records no index.
                    TS2Act.toUri(getActivity(), function.jump_url);
                }
                // Sent on every tap, including taps that only redirected to login, in which case
                // the map is empty.
                MGVegetaGlass.instance().event("10000048", map);
            }
        });

        settingRow=(FrameLayout) mContentView.findViewById(R.id.fr_setting_row);
        settingRow.setOnClickListener(this);

    }

    /**
     * Both adapters are attached before any request starts, because the callbacks write into
     * funcsAdapter. The profile request runs only when logged in. The family-app request always
     * runs, and its result decides what the function grid shows.
     */
    @Override
    protected void onInitData() {
        funcsAdapter = new FuncsAdapter(getActivity());
        funcGrid.setAdapter(funcsAdapter);

        familyAdapter = new FamilyAppAdapter(getActivity());
        familyGrid.setAdapter(familyAdapter);

        if (UserManager.isLogin(getActivity())) {
            requestPersonalCenter();
        }
        requestFamilyApp();
    }

    @Override
    protected void onSetListener() {

    }

    /**
     * Every case except settings checks login first and opens login instead when logged out. A
     * successful open is followed by an event call.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_user_name: // 个人信息
                if(!UserManager.isLogin(this.getActivity())){
                    TS2Act.toLogin(getActivity());
                }else{
                    TS2Act.MinePersonalInfo(getActivity());
                }
                break;

            case R.id.img_user_icon: // 个人信息
                if(!UserManager.isLogin(this.getActivity())){
                    TS2Act.toLogin(getActivity());
                }else{
                    TS2Act.MinePersonalInfo(getActivity());
                    // Only the avatar tap sends this event; the nickname tap opens the same screen
                    // without one.
                    MGVegetaGlass.instance().event("10000050");
                }
                break;

            case R.id.rel_row_follow_tags: //关注的标签
                if(!UserManager.isLogin(this.getActivity())){
                    TS2Act.toLogin(getActivity());
                }else{
                    TS2Act.toMineFollowTag(getActivity());
                    HashMap<String, Object> eventArgs = new HashMap<String, Object>();
                    // Event 10000049 uses indexes 0 to 3 for follow tags, share, follow and fans,
                    // in that order.
                    eventArgs.put("index", 0);
                    MGVegetaGlass.instance().event("10000049", eventArgs);
                }
                break;

            case R.id.rel_row_share:  // 晒单
                if(!UserManager.isLogin(this.getActivity())){
                    TS2Act.toLogin(getActivity());
                }else{
                    // The share list is keyed by the current user id, which is read from the
                    // application context.
                    TS2Act.toPersonalShareList(this.getActivity(), UserManager.getUserId(TSAppUtil.application));
                    HashMap<String, Object> eventArgs = new HashMap<String, Object>();
                    eventArgs.put("index", 1);
                    MGVegetaGlass.instance().event("10000049", eventArgs);
                }
                break;

            case R.id.rel_row_follow: // 关注的用户
                if(!UserManager.isLogin(this.getActivity())){
                    TS2Act.toLogin(getActivity());
                }else{
                    TS2Act.toFollowList(context, UserManager.getUserId(TSAppUtil.application));
                    HashMap<String, Object> eventArgs = new HashMap<String, Object>();
                    eventArgs.put("index", 2);
                    MGVegetaGlass.instance().event("10000049", eventArgs);
                }

                break;

            case R.id.rel_row_fans:// 粉丝
                if(!UserManager.isLogin(this.getActivity())){
                    TS2Act.toLogin(getActivity());
                }else{
                    TS2Act.toFansList(context, UserManager.getUserId(TSAppUtil.application));
                    HashMap<String, Object> eventArgs = new HashMap<String, Object>();
                    eventArgs.put("index", 3);
                    MGVegetaGlass.instance().event("10000049", eventArgs);
                }
                break;

            case R.id.lin_order_holder:   // 查看全部订单
                if(!UserManager.isLogin(this.getActivity())){
                    TS2Act.toLogin(getActivity());
                }else{
                    TS2Act.toShowOrderList(getActivity());
                    MGVegetaGlass.instance().event("10000046");
                }
                break;
            case R.id.rel_row_all:  // 查看全部订单
                if(!UserManager.isLogin(this.getActivity())){
                    TS2Act.toLogin(getActivity());
                }else{
                    // Tab 1 means all orders. Pay, deliver and receive pass tabs 2, 3 and 4, while
                    // their event indexes run one lower.
                    TS2Act.toShowOrderList(getActivity(), 1);
                    HashMap<String, Object> eventArgs = new HashMap<String, Object>();
                    eventArgs.put("index", 0);
                    MGVegetaGlass.instance().event("10000047", eventArgs);
                }
                break;

            case R.id.rel_row_to_pay:  // 待付款
                if(!UserManager.isLogin(this.getActivity())){
                    TS2Act.toLogin(getActivity());
                }else{
                    TS2Act.toShowOrderList(getActivity(), 2);
                    HashMap<String, Object> eventArgs = new HashMap<String, Object>();
                    eventArgs.put("index", 1);
                    MGVegetaGlass.instance().event("10000047", eventArgs);
                }
                break;

            case R.id.rel_row_to_deliver: // 待发货
                if(!UserManager.isLogin(this.getActivity())){
                    TS2Act.toLogin(getActivity());
                }else{
                    TS2Act.toShowOrderList(getActivity(), 3);
                    HashMap<String, Object> eventArgs = new HashMap<String, Object>();
                    eventArgs.put("index", 2);
                    MGVegetaGlass.instance().event("10000047", eventArgs);
                }
                break;
            case R.id.rel_row_to_receive: // 待收货
                if(!UserManager.isLogin(this.getActivity())){
                    TS2Act.toLogin(getActivity());
                }else{
                    TS2Act.toShowOrderList(getActivity(), 4);
                    HashMap<String, Object> eventArgs = new HashMap<String, Object>();
                    eventArgs.put("index", 3);
                    MGVegetaGlass.instance().event("10000047", eventArgs);
                }

                break;
            case R.id.rel_row_refund: // 退款售后
                if(!UserManager.isLogin(this.getActivity())){
                    TS2Act.toLogin(getActivity());
                }else{
                    TS2Act.toShowOrderRefundList(getActivity());
                    HashMap<String, Object> eventArgs = new HashMap<String, Object>();
                    eventArgs.put("index", 4);
                    MGVegetaGlass.instance().event("10000047", eventArgs);
                }
                break;

            case R.id.iv_setting_icon:
            case R.id.fr_setting_row:
                TS2Act.toSetting(getActivity());
                MGVegetaGlass.instance().event("10000051");
                break;
        }
    }

    //*****************************API逻辑********************************//

    /**
     * 显示用户头像、昵称
     */
    final void showUserInfo() {
        // Needs a stored current user, because loadCurrentUser's result is dereferenced twice
        // without a null check. Callers reach it only after isLogin, or after confirming that the
        // cached user exists. The avatar address is the stored avatar_url appended to
        // TSConst.IMG_HOST.
        avatarView.setCircleImageUrl(TSConst.IMG_HOST + UserManager.loadCurrentUser(getActivity()).avatar_url);
        nickText.setText(UserManager.loadCurrentUser(getActivity()).nick);
    }

    /**
     * Returns the grid contents used when the family-app request fails or has no family. It builds
     * five entries in a fixed order: cart, coupon, favorites, member level and service. Their
     * types 0 to 4 match the branches of the grid click listener. Their first three positions
     * receive the cart, coupon and favorite counts in updateFunctionNums.
     */
    final ArrayList<FamilyResp.Function> buildFunctions() {
        ArrayList<FamilyResp.Function> models = new ArrayList<>();

        FamilyResp.Function functionCart = new FamilyResp.Function();
        functionCart.resId = R.drawable.img_mine_shopping_cart;
        functionCart.title = "购物车";
        functionCart.type = 0;
        functionCart.jump_url = "AMCustomerURL://cart";

        FamilyResp.Function functionCollect = new FamilyResp.Function();
        functionCollect.title = "优惠券";
        functionCollect.resId = R.drawable.img_mine_coupon;
        functionCollect.type = 1;
        functionCollect.jump_url = "AMCustomerURL://minevoucherlists?index=0";

        FamilyResp.Function functionFavor = new FamilyResp.Function();
        functionFavor.title = "收藏";
        functionFavor.resId = R.drawable.img_mine_collect;
        functionFavor.type = 2;
        functionFavor.jump_url = "AMCustomerURL://Favorite";

        FamilyResp.Function functionLevel = new FamilyResp.Function();
        functionLevel.title = "会员等级";
        functionLevel.resId = R.drawable.img_mine_level;
        functionLevel.type = 3;
        // The two web entries are built from TSConst.H5_URL, so they follow whatever host that
        // constant holds.
        functionLevel.jump_url = TSConst.H5_URL + "/pages/app/customer/member-level.html?type=level-l";

        FamilyResp.Function functionService = new FamilyResp.Function();
        functionService.title = "服务中心";
        functionService.resId = R.drawable.img_mine_service;
        functionService.type = 4;
        functionService.jump_url = TSConst.H5_URL + "/pages/app/help/home.html";

        models.add(functionCart);
        models.add(functionCollect);
        models.add(functionFavor);
        models.add(functionLevel);
        models.add(functionService);

        return models;

    }


    //********************************接口请求********************//

    /**
     * 获取用户信息请求
     */
    private void requestPersonalCenter() {

        // onFail does nothing, so after a failed request the header keeps showing the cached user.
        IMineApi.getInstance().user_personalCenter(getClass(), new HttpCallBackBiz<UserInfoResp>() {

            @Override
            public void onSuccess(UserInfoResp userInfoResp) {
                updateUserInfo(userInfoResp);
            }

            void updateUserInfo(UserInfoResp userInfoResp) {
                // Drops the response if any level is missing or the fragment is detached, since
                // getActivity() is needed to load and save the user.
                if (userInfoResp == null || userInfoResp.getRst() == null || userInfoResp.getRst().getUserInfoModel() == null || getActivity() == null) {
                    return ;
                }

                // Merges the server copy into the stored user one field at a time. A field
                // overwrites the cached one only when it is non-empty; for example, an empty nick
                // keeps the cached nickname. hasPwd is the exception and is always copied.
                AMUserInfo userById = userInfoResp.getRst().getUserInfoModel();
                AMUserInfo userInfo = UserManager.loadCurrentUser(getActivity());

                // With no cached user, nothing is created or saved; the merge only updates an
                // existing login.
                if (userInfo != null) {
                    if (!TextUtils.isEmpty(userById.id)) {
                        userInfo.id = userById.id;
                    }
                    if (!TextUtils.isEmpty(userById.login_type)) {
                        userInfo.login_type = userById.login_type;
                    }
                    if (!TextUtils.isEmpty(userById.phone)) {
                        userInfo.phone = userById.phone;
                    }
                    if (!TextUtils.isEmpty(userById.easemob_username)) {
                        userInfo.easemob_username = userById.easemob_username;
                    }
                    if (!TextUtils.isEmpty(userById.easemob_password)) {
                        userInfo.easemob_password = userById.easemob_password;
                    }
                    userInfo.hasPwd = userById.hasPwd;
                    if (!TextUtils.isEmpty(userById.name)) {
                        userInfo.name = userById.name;
                    }
                    if (!TextUtils.isEmpty(userById.email)) {
                        userInfo.email = userById.email;
                    }
                    if (!TextUtils.isEmpty(userById.nick)) {
                        userInfo.nick = userById.nick;
                    }
                    if (!TextUtils.isEmpty(userById.gender)) {
                        userInfo.gender = userById.gender;
                    }
                    if (!TextUtils.isEmpty(userById.create_time)) {
                        userInfo.create_time = userById.create_time;
                    }
                    if (!TextUtils.isEmpty(userById.avatar_url)) {
                        userInfo.avatar_url = userById.avatar_url;
                    }
                    if (!TextUtils.isEmpty(userById.userLevel)) {
                        userInfo.userLevel = userById.userLevel;
                    }
                    if (!TextUtils.isEmpty(userById.buyer_id)) {
                        userInfo.buyer_id = userById.buyer_id;
                    }
                    // Saved before showUserInfo, which reads the user back from UserManager rather
                    // than using userInfo directly.
                    UserManager.saveUser(getActivity(), userInfo);
                    showUserInfo();
                }
            }



            @Override
            public void onFail(Exception e) {

            }
        });
    }

    /**
     * 订单统计
     */
    final void requestOrderStatistic() {
        // A logged-out caller gets the zero state immediately, without a request.
        if (!UserManager.isLogin(getActivity())) {
            showStatistic(null);
        } else {
            IMineApi.getInstance().order_statistic(getClass(), new HttpCallBackBiz<MineStatisticResp>() {

                @Override
                public void onSuccess(MineStatisticResp mineStatisticResp) {
                    onStatisticResult(mineStatisticResp);
                }

                // A response without rst resets the counts and is not stored in statistic.
                void onStatisticResult(MineStatisticResp statisticResp) {
                    // Ignores results that arrive after detach, because showStatistic needs
                    // getActivity() for its drawable lookups.
                    if (getActivity() == null) {
                        return;
                    }
                    if (statisticResp == null || statisticResp.getRst() == null) {
                        showStatistic(null);
                        return;
                    }
                    showStatistic(statisticResp);
                    // Assigned after the views are updated, so only responses with rst are kept.
                    statistic = statisticResp;
                }

                @Override
                public void onFail(Exception e) {
                    // A failed request shows zeros and hides the badges, rather than leaving the
                    // old counts on screen.
                    showStatistic(null);
                }
            });
        }
    }

    /**
     * 请求功能列表
     */
    private void requestFamilyApp() {

        IMineApi.getInstance().getFamilyApp(getClass(), new HttpCallBackBiz<FamilyResp>() {

            @Override
            public void onSuccess(FamilyResp familyResp) {
                onFamilyResult(familyResp);
            }

            void onFamilyResult(FamilyResp familyResp) {
                // A missing family is handled by onFail(null), which hides the family section and
                // loads the built-in function list.
                if (familyResp == null || familyResp.getRst() == null || familyResp.getRst().getFamilyApp() == null) {
                    onFail(null);
                    return;
                }
                showFamilyApp(familyResp.getRst().getFamilyApp());
                // The server's iconList replaces the grid contents, so counts written into the
                // previous list are no longer shown.
                funcsAdapter.setFunctions(familyResp.getRst().getFamilyApp().iconList);
                funcsAdapter.notifyDataSetChanged();

                // Statistics are requested again after the new list is set, so that
                // updateFunctionNums writes counts into it. This is in addition to the request
                // made in onResume.
                if (UserManager.isLogin(getActivity())) {
                    requestOrderStatistic();
                }
            }

            @Override
            public void onFail(Exception e) {
                // The grid still shows the five built-in entries. Unlike the success path, no
                // statistic request follows here.
                showFamilyApp(null);
                funcsAdapter.setFunctions(buildFunctions());
                funcsAdapter.notifyDataSetChanged();
            }

        });
    }

    //***************************设置界面显示******************//

    /**
     *功能列表显示统计
     */
    private void showStatistic(MineStatisticResp statistic) {
        // Null or rst-less input resets every counter to 0 and hides the badges and level icons
        // with GONE. This matches showLoggedOut, except that the header and grid counts are left
        // as they are.
        if (statistic == null || statistic.getRst() == null) {
            followTagNum.setText("0");
            followUserNum.setText("0");
            fansNum.setText("0");
            shareNum.setText("0");
            afterSaleBadge.setVisibility(View.GONE);
            waitCommentBadge.setVisibility(View.GONE);
            waitPayBadge.setVisibility(View.GONE);
            waitReceiveBadge.setVisibility(View.GONE);
            waitDeliverBadge.setVisibility(View.GONE);
            memberLevelIcon.setVisibility(View.GONE);
            communityLevelIcon.setVisibility(View.GONE);
            return;
        }

        // The total order count is stored in preferences under total_order_num before any view is
        // updated.
        TSPreferenceManager.getInstance().putInt2("total_order_num", statistic.getRst().getTotalOrderNum());
        // Counts above 99 display as 99+: 150 shows "99+", 42 shows "42" and 0 shows "0".
        followTagNum.setText(statistic.getRst().getFollowTags() > 99 ? "99+" : "" + statistic.getRst().getFollowTags());
        followUserNum.setText(statistic.getRst().getMyFollowUser() > 99 ? "99+" : "" + statistic.getRst().getMyFollowUser());
        fansNum.setText(statistic.getRst().getMyFans() > 99 ? "99+" : "" + statistic.getRst().getMyFans());
        shareNum.setText(statistic.getRst().getMyShareNum() > 99 ? "99+" : "" + statistic.getRst().getMyShareNum());

        // 处理会员等级
        String userLevel = statistic.getRst().getUserLevel();
        if (!TextUtils.isEmpty(userLevel)) {
            // The level string selects a drawable by name; for example, a level of V2 is
            // lowercased to look up ic_member_v2 in the app package. getIdentifier returns 0 when
            // no such drawable exists, and the icon is then hidden.
            int vipDrawableId = getResources().getIdentifier(getActivity().getPackageName() + ":drawable/ic_member_" + userLevel.toLowerCase(), null, null);
            if (vipDrawableId > 0) {
                memberLevelIcon.setImageResource(vipDrawableId);
                memberLevelIcon.setVisibility(View.VISIBLE);
            } else {
                memberLevelIcon.setVisibility(View.GONE);
            }
        } else {
            memberLevelIcon.setVisibility(View.GONE);
        }

        CommunityModel community = statistic.getRst().getCommunity();
        if(community!=null){
            int level = community.getLevel();
            // The same lookup by name for the community level; for example, level 3 looks up
            // ic_community_l3.
            int communityDrawableId = getResources().getIdentifier(getActivity().getPackageName() + ":drawable/ic_community_l"+level, null, null);
            if(communityDrawableId>0){
                communityLevelIcon.setImageResource(communityDrawableId);
                communityLevelIcon.setVisibility(View.VISIBLE);
            }else{
                communityLevelIcon.setVisibility(View.GONE);
            }

            //处理社区等级
            CommunityLevelHelper.getInstance().doWith(getActivity(),community);

        }else {
            communityLevelIcon.setVisibility(View.GONE);
        }

        // Badges and grid counts are updated only on this path, where the response is valid.
        showOrderBadges(statistic);
        updateFunctionNums(statistic);
    }

    /**
     * 订单统计显示
     */
    private void showOrderBadges(MineStatisticResp statistic)
    {
        // The caller's early return guarantees that statistic and its rst are non-null here. A
        // zero count makes a badge INVISIBLE, which keeps its space, whereas the reset paths use
        // GONE.
        if (statistic.getRst().getWaitToCommenNum() > 0) {
            waitCommentBadge.setText(statistic.getRst().getWaitToCommenNum() > 99 ? "99+" : "" + statistic.getRst().getWaitToCommenNum());
            waitCommentBadge.setVisibility(View.VISIBLE);
            // showBadge only sets the background and size; the text and visibility are set here. A
            // count of 120 shows "99+" on a 23 by 13 dp badge, and 7 shows "7" on a 15 by 15 dp
            // square.
            showBadge(statistic.getRst().getWaitToCommenNum(), waitCommentBadge);
        } else {
            waitCommentBadge.setVisibility(View.INVISIBLE);
        }
        if (statistic.getRst().getWaitToPayNum() > 0) {
            waitPayBadge.setText(statistic.getRst().getWaitToPayNum() > 99 ? "99+" : "" + statistic.getRst().getWaitToPayNum());
            waitPayBadge.setVisibility(View.VISIBLE);
            showBadge(statistic.getRst().getWaitToPayNum(), waitPayBadge);
        } else {
            waitPayBadge.setVisibility(View.INVISIBLE);
        }
        if (statistic.getRst().getWaitToDeliverNum() > 0) {
            waitDeliverBadge.setVisibility(View.VISIBLE);
            showBadge(statistic.getRst().getWaitToDeliverNum(), waitDeliverBadge);
            waitDeliverBadge.setText(statistic.getRst().getWaitToDeliverNum() > 99 ? "99+" : "" + statistic.getRst().getWaitToDeliverNum());
        } else {
            waitDeliverBadge.setVisibility(View.INVISIBLE);
        }

        if (statistic.getRst().getWaitToReceiveNum() > 0) {
            waitReceiveBadge.setVisibility(View.VISIBLE);
            showBadge(statistic.getRst().getWaitToReceiveNum(), waitReceiveBadge);
            waitReceiveBadge.setText(statistic.getRst().getWaitToReceiveNum() > 99 ? "99+" : "" + statistic.getRst().getWaitToReceiveNum());
        } else {
            waitReceiveBadge.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 更新功能列表数量
     */
    private void updateFunctionNums(MineStatisticResp statistic)
    {
        // Counts go by position, not by function type. Positions 0, 1 and 2 get the cart, coupon
        // and favorite counts, and later positions are left unchanged. This matches
        // buildFunctions' order; with a server iconList, the first three entries get these counts
        // whatever their types.
        if (funcsAdapter == null || funcsAdapter.getFunctions() == null) {
            return;
        }

        // Repeats showStatistic's guard so this method can also be called on its own.
        if (statistic == null || statistic.getRst() == null) {
            return;
        }

        for (int i = 0; i < funcsAdapter.getFunctions().size(); i++) {
            // cartStockNum
            // couponUnuseNum
            // likeStockNum
            FamilyResp.Function function = funcsAdapter.getFunctions().get(i);
            if (i == 0) {
                function.num = statistic.getRst().getCartStockNum();
            } else if (i == 1) {
                function.num = statistic.getRst().getCouponUnuseNum();
            } else if (i == 2) {
                function.num = statistic.getRst().getLikeStockNum();
            }
        }

        funcsAdapter.notifyDataSetChanged();
    }

    /**
     * 清空功能列表数量
     */
    private void clearFunctionNum(int position)
    {
        // Zeroes one entry's count when the position is inside the list. An out-of-range position
        // changes nothing but still refreshes the grid.
        if (funcsAdapter != null && funcsAdapter.getFunctions() != null && funcsAdapter.getFunctions().size() > position) {
            FamilyResp.Function function = funcsAdapter.getFunctions().get(position);
            function.num = 0;
        }

        funcsAdapter.notifyDataSetChanged();
    }

    /**
     * 显示红点角标
     */
    private void showBadge(int num, View view)
    {
        // A count above 99 goes with the "99+" text, so the badge widens to 23 by 13 dp; otherwise
        // it is a 15 by 15 dp square. The layout params are cast to RelativeLayout.LayoutParams,
        // so each badge must sit inside a RelativeLayout.
        if (view == null) {
            return ;
        }

        // Each call makes a new background drawable in the text_grey8 colour.
        TipNumBg drawable = new TipNumBg(getResources().getColor(R.color.text_grey8));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)view.getLayoutParams();
        if (num > 99) {
            view.setBackgroundDrawable(drawable);
            params.width = Utils.dip2px(context, 23);
            params.height = Utils.dip2px(context, 13);
        } else {
            view.setBackgroundDrawable(drawable);
            params.width = Utils.dip2px(context, 15);
            params.height = Utils.dip2px(context, 15);
        }

    }

    //注销登录
    private void showLoggedOut() {
        // Resets to the logged-out look: zero counters, hidden badges and level icons, the login
        // prompt as the nickname and the default avatar. Unlike showStatistic(null), it also
        // clears the count on every grid entry.
        followTagNum.setText("0");
        followUserNum.setText("0");
        fansNum.setText("0");
        shareNum.setText("0");
        afterSaleBadge.setVisibility(View.GONE);
        waitCommentBadge.setVisibility(View.GONE);
        waitPayBadge.setVisibility(View.GONE);
        waitReceiveBadge.setVisibility(View.GONE);
        waitDeliverBadge.setVisibility(View.GONE);
        memberLevelIcon.setVisibility(View.GONE);
        communityLevelIcon.setVisibility(View.GONE);
        nickText.setText("点击登录");
        avatarView.setImageResource(R.drawable.ic_mine_avatar);

        // Skips the loop when the adapter has no list yet. funcsAdapter itself must already exist,
        // because it is dereferenced here and below.
        if (funcsAdapter.getFunctions() != null) {
            for (int i = 0; i < funcsAdapter.getFunctions().size(); i++) {
                FamilyResp.Function function = funcsAdapter.getFunctions().get(i);
                function.num = 0;
            }
        }

        funcsAdapter.notifyDataSetChanged();
    }

    /**
     * A null family hides all four family views. Otherwise the views are shown and family.list is
     * loaded into the family grid. An empty name leaves the previous title text in place.
     */
    private void showFamilyApp(FamilyResp.Family family) {
        if (family == null) {
            familyTop.setVisibility(View.GONE);
            familyHeader.setVisibility(View.GONE);
            familyGrid.setVisibility(View.GONE);
            familyContainer.setVisibility(View.GONE);
        } else {
            familyTop.setVisibility(View.VISIBLE);
            familyHeader.setVisibility(View.VISIBLE);
            familyGrid.setVisibility(View.VISIBLE);
            familyContainer.setVisibility(View.VISIBLE); // 显示族群整个布局

            // 显示族群名称
            if(!TextUtils.isEmpty(family.name)){
                familyName.setText(family.name);
            }
            familyAdapter.setModels(family.list);
            familyAdapter.notifyDataSetChanged();
        }
    }
}
