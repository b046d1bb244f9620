/*
 * Drives the "我的" tab: a profile header, order-status badges, like/cart/share counts and shortcut
 * rows. The root view is inflated once and kept; later onCreateView calls detach and reuse it, and
 * viewRecreated makes onActivityCreated skip rebinding. While logged in, statistics are fetched on
 * setup and each resume, and the personal-center profile once at setup, feeding bindStatistic and
 * updateUserInfo. Events posted on the app bus reach handleBroadcast to refresh profile, avatar or
 * counts. onClick sends logged-out users to login, and a one-time guide overlay over the content
 * frame is removed when the view is destroyed.
 */
package com.belvitix.customer.biz.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.MainActivity;
import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.ixronex.config.TSConst;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.AMUserInfo;
import com.belvitix.customer.api.resp.MineStatisticResp;
import com.belvitix.customer.api.resp.UserInfoResp;
import com.belvitix.customer.biz.sdk.user.ui.weight.MinePullToRefreshview;
import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.directions.GuideLayerHelper;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopBar;
import com.belvitix.lib.image.WebImageView;
import com.squareup.otto.Subscribe;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

/**
 * 我的页面
 *
 */
public class MineFragment extends Fragment implements View.OnClickListener {

    TopBar topBar;

    MinePullToRefreshview pullToRefreshView;
    View headView;

    // 我的页面所需要的控件
    LinearLayout couponLayout, serviceLayout, allOrdersLayout, ordersHeaderLayout, addressLayout, cartLayout, feedbackLayout, profileLayout;
    WebImageView avatarView;
    TextView waitToPayBadge, waitToDeliverBadge, waitToReceiveBadge, waitToCommentBadge, csPhoneText, nickText, accountText, couponCountText
            ,waitToPayButton,waitToDeliverButton,waitToReceiveButton,waitToCommentButton
            ,likeStockText,cartStockText,shareCountText;
    View rootView;

    /**
     * True when onCreateView handed back the kept rootView, telling onActivityCreated that the
     * widget fields and listeners from the first pass are still bound.
     */
    boolean viewRecreated;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A View can have only one parent, so the kept view is detached from its old container
        // first; Android throws when adding a child that still has a parent.
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            viewRecreated = true;
            return rootView;
        }
        viewRecreated = false;

        // Registration happens only on first inflation, so reusing the view never registers twice;
        // onDestroy unregisters only when rootView is set, matching this.
        TSAppUtil.getBus().register(this);

        rootView = inflater.inflate(R.layout.b_fragment_mine, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // On reuse every field lookup and listener below is already done, so only the layout hook
        // runs.
        if (viewRecreated) {
            onLayoutReady();
            return;
        }

        topBar = (TopBar) rootView.findViewById(R.id.top_bar);
        pullToRefreshView = (MinePullToRefreshview) rootView.findViewById(R.id.refresh_view);
        headView = rootView.findViewById(R.id.head_view);

        allOrdersLayout = (LinearLayout) rootView.findViewById(R.id.linear_all_orders);
        ordersHeaderLayout = (LinearLayout) rootView.findViewById(R.id.my_orders_header);
        addressLayout = (LinearLayout) rootView.findViewById(R.id.linear_areas);
        cartLayout = (LinearLayout)  rootView.findViewById(R.id.linear_my_cart);
        profileLayout = (LinearLayout) rootView.findViewById(R.id.personal_profile);
        couponLayout = (LinearLayout) rootView.findViewById(R.id.linear_my_coupons);
        serviceLayout = (LinearLayout) rootView.findViewById(R.id.my_cus_service);
        feedbackLayout = (LinearLayout) rootView.findViewById(R.id.feedback);

        //我的页面控件
        avatarView = (WebImageView) rootView.findViewById(R.id.iv_avatar);
        waitToPayBadge = (TextView) rootView.findViewById(R.id.txt_wait_to_pay_badge);
        waitToDeliverBadge = (TextView) rootView.findViewById(R.id.txt_wait_to_deliver_badge);
        waitToReceiveBadge = (TextView) rootView.findViewById(R.id.txt_wait_to_receive_badge);
        waitToCommentBadge = (TextView) rootView.findViewById(R.id.txt_wait_to_comment_badge);
        couponCountText = (TextView) rootView.findViewById(R.id.my_coupons_size);
        csPhoneText = (TextView) rootView.findViewById(R.id.txt_cs_phone);
        nickText = (TextView) rootView.findViewById(R.id.nick_name);
        accountText = (TextView) rootView.findViewById(R.id.account_name);

        //待付款，待发货，待收货，评价晒单
        waitToPayButton = (TextView) rootView.findViewById(R.id.wait_to_pay);
        waitToDeliverButton = (TextView) rootView.findViewById(R.id.wait_to_deliver);
        waitToReceiveButton = (TextView) rootView.findViewById(R.id.wait_to_receive);
        waitToCommentButton = (TextView) rootView.findViewById(R.id.wait_to_comment);

        //点赞，购物车，分享
        likeStockText = (TextView) rootView.findViewById(R.id.tx_like_stock);
        cartStockText = (TextView) rootView.findViewById(R.id.tx_cart_stock);
        shareCountText = (TextView) rootView.findViewById(R.id.tx_share_count);

        couponLayout.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        cartLayout.setOnClickListener(this);
        allOrdersLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        profileLayout.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);

        //待付款，待发货，待收货，评价晒单
        waitToPayButton.setOnClickListener(this);
        waitToDeliverButton.setOnClickListener(this);
        waitToReceiveButton.setOnClickListener(this);
        waitToCommentButton.setOnClickListener(this);

        headView.setOnClickListener(this);

        topBar.setTitle("我的");
        topBar.setBackBtnGone();
        //右上角设置按钮和跳转
        topBar.setImageRightBtn(R.drawable.icon_mine_account_settings, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TS2Act.toSetting(getActivity());

                HashMap<String, String> extra = new HashMap<String, String>();
                CollectUserData.trackWithUser(getActivity(), "10073", "设置按钮", extra);
            }
        });

        //头像默认图
        avatarView.setDefaultResId(R.drawable.mine_logo_default);

        // Reads the customer-service number from preferences under "preference_cs", falling back
        // to the default string given here when none is stored.
        csPhoneText.setText(TSPreferenceManager.getInstance().getStringOr("preference_cs", "4008-766-388"));
        pullToRefreshView.setHeadView(headView);
        // Pulling is disabled; the listener only reloads nick and avatar from the stored user, so
        // the refresh is stopped right after that call.
        pullToRefreshView.setEnablePullTorefresh(false);
        pullToRefreshView.setOnRefreshListener(new MinePullToRefreshview.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshUserInfo();
                pullToRefreshView.stopRefresh();
            }
        });

        // Network loads run only for a logged-in user; the logged-out look is set in onResume.
        if (UserManager.isLoggedIn2(getActivity())) {
            loadPersonalCenter();
            loadOrderStatistic();
            refreshUserInfo();
        }

        onLayoutReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-fetches the counts when logged in; otherwise every count, badge, coupon
        // label, nick and avatar is reset so data from a previous session is not left on screen.
        if (UserManager.isLoggedIn2(getActivity())) {
            loadOrderStatistic();
            accountText.setVisibility(View.VISIBLE);
        } else {
            likeStockText.setText("0");
            cartStockText.setText("0");
            shareCountText.setText("0");
            waitToPayBadge.setVisibility(View.GONE);
            waitToCommentBadge.setVisibility(View.GONE);
            waitToReceiveBadge.setVisibility(View.GONE);
            waitToDeliverBadge.setVisibility(View.GONE);
            couponCountText.setVisibility(View.GONE);
            nickText.setText("点击登录");
            accountText.setVisibility(View.GONE);
            avatarView.setImageResource(R.drawable.mine_logo_default);
        }
        // Paired with trackEnd in onPause under the same id, so each visible period of the tab is
        // reported as one start and end.
        CollectUserData.trackStart(getActivity(), "20020", "我的Tab页");
    }

    /**
     * Reads only the locally saved user, with no network call; updateUserInfo and login events
     * keep that record current.
     */
    final void refreshUserInfo() {
        avatarView.setCycleImageUrl(UserManager.loadCurrentUser(getActivity()).getWholeAvatarUrl());
        nickText.setText(UserManager.loadCurrentUser(getActivity()).nick);
    }

    /**
     * Failures are ignored, so the badges keep whatever they showed before.
     */
    private void loadOrderStatistic() {
        TSAppUtil.app.getApi().order_statistic(getClass(), new HttpCallBackBiz<MineStatisticResp>() {
            @Override
            public void onSuccess(MineStatisticResp resp) {
                bindStatistic(resp);
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    //订单、优惠券角标及点赞、购物车、分享数量
    public void bindStatistic(MineStatisticResp resp) {
        // Each order and coupon count above 99 is shown as "99+"; for example 150 shows "99+" and
        // 7 shows "7".
        waitToPayBadge.setText(resp.getRst().getWaitToPayNum() > 99 ? "99+" : "" + resp.getRst().getWaitToPayNum());
        waitToDeliverBadge.setText(resp.getRst().getWaitToDeliverNum() > 99 ? "99+" : "" + resp.getRst().getWaitToDeliverNum());
        waitToReceiveBadge.setText(resp.getRst().getWaitToReceiveNum() > 99 ? "99+" : "" + resp.getRst().getWaitToReceiveNum());
        waitToCommentBadge.setText(resp.getRst().getWaitToCommenNum() > 99 ? "99+" : "" + resp.getRst().getWaitToCommenNum());
        couponCountText.setText(resp.getRst().getCouponUnuseNum() > 99 ? "99+" : "" + resp.getRst().getCouponUnuseNum());
        // A zero count hides its badge entirely instead of showing "0".
        waitToPayBadge.setVisibility(resp.getRst().getWaitToPayNum() == 0 ? View.GONE : View.VISIBLE);
        waitToCommentBadge.setVisibility(resp.getRst().getWaitToCommenNum() == 0 ? View.GONE : View.VISIBLE);
        waitToReceiveBadge.setVisibility(resp.getRst().getWaitToReceiveNum() == 0 ? View.GONE : View.VISIBLE);
        waitToDeliverBadge.setVisibility(resp.getRst().getWaitToDeliverNum() == 0 ? View.GONE : View.VISIBLE);
        couponCountText.setVisibility(resp.getRst().getCouponUnuseNum() != 0 ? View.VISIBLE : View.GONE);
        // The like, cart and share counts are shown uncapped and stay visible even at zero.
        likeStockText.setText("" + resp.getRst().getLikeStockNum());
        cartStockText.setText("" + resp.getRst().getCartStockNum());
        shareCountText.setText("" + resp.getRst().getMyShareNum());
    }

    //可以拿到用户头像信息
    private void loadPersonalCenter() {
        TSAppUtil.app.getApi().user_personalCenter(getClass(), new HttpCallBackBiz<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp resp) {
                updateUserInfo(resp);
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }
    //个人中心的基本资料都在这里拿，用户昵称，头像，账号等等都可以从这里传到app上显示
    public void updateUserInfo(UserInfoResp resp) {
        // A null response, result or user model leaves the stored user and the header untouched.
        if (resp != null && resp.getRst() != null && resp.getRst().getUserInfoModel() != null) {

            // The response can arrive after the fragment is detached; with no activity there is no
            // context for loading or saving the user, so it stops.
            if (getActivity() == null) {
                return;
            }

            AMUserInfo infoModel = resp.getRst().getUserInfoModel();
            AMUserInfo mAMUserInfo = UserManager.loadCurrentUser(getActivity());
            if (mAMUserInfo != null) {
                // Merge rule: each string field replaces the stored value only when the server
                // sent a non-empty one, so blanks never wipe saved data; for example an empty
                // email keeps the stored address. hasPwd is copied without a check.
                if (!TextUtils.isEmpty(infoModel.id)) {
                    mAMUserInfo.id = infoModel.id;
                }
                if (!TextUtils.isEmpty(infoModel.login_type)) {
                    mAMUserInfo.login_type = infoModel.login_type;
                }
                if (!TextUtils.isEmpty(infoModel.phone)) {
                    mAMUserInfo.phone = infoModel.phone;
                }
                if (!TextUtils.isEmpty(infoModel.easemob_username)) {
                    mAMUserInfo.easemob_username = infoModel.easemob_username;
                }
                if (!TextUtils.isEmpty(infoModel.easemob_password)) {
                    mAMUserInfo.easemob_password = infoModel.easemob_password;
                }
                mAMUserInfo.hasPwd = infoModel.hasPwd;
                if (!TextUtils.isEmpty(infoModel.name)) {
                    mAMUserInfo.name = infoModel.name;
                }
                if (!TextUtils.isEmpty(infoModel.email)) {
                    mAMUserInfo.email = infoModel.email;
                }
                if (!TextUtils.isEmpty(infoModel.nick)) {
                    mAMUserInfo.nick = infoModel.nick;
                }
                if (!TextUtils.isEmpty(infoModel.gender)) {
                    mAMUserInfo.gender = infoModel.gender;
                }
                if (!TextUtils.isEmpty(infoModel.create_time)) {
                    mAMUserInfo.create_time = infoModel.create_time;
                }
                if (!TextUtils.isEmpty(infoModel.avatar_url)) {
                    mAMUserInfo.avatar_url = infoModel.avatar_url;
                }
                nickText.setText(infoModel.nick);
                // Persists the merged record so later refreshUserInfo calls and other screens read
                // the updated values.
                UserManager.saveUserInfo(getActivity(), mAMUserInfo);
            }

        }
    }

    //布局的点击跳转事件，用户未登录时（客服电话除外）点击会跳转到登录界面
    @Override
    public void onClick(View view) {
        if(Utils.isDoubleClick()){
            return;
        }
        // Every target except the customer-service row needs a logged-in user; the rest redirect
        // to login and do nothing else.
        if (!UserManager.isLoggedIn2(getActivity())&& view.getId() != R.id.my_cus_service) {
            TS2Act.toLogin(getActivity());
            return;
        }
        switch (view.getId()) {
            //优惠券
            case R.id.linear_my_coupons:
                TS2Act.MineVoucher(getActivity());
                CollectUserData.trackWithUser(getActivity(), "10084", "优惠券", new HashMap<String, String>());
                break;
            //客服电话
            case R.id.my_cus_service:
                Utils.callCustomerService(getActivity());
                CollectUserData.trackWithUser(getActivity(), "10087", "客服电话", new HashMap<String, String>());
                break;
            //购物车
            case R.id.linear_my_cart:
                TS2Act.toShoppingCart(getActivity());
                CollectUserData.trackWithUser(getActivity(), "10077", "购物车", new HashMap<String, String>());
                break;
            //收货地址
            case R.id.linear_areas:
                TS2Act.MineAddrList(getActivity(), 0);
                break;
            //全部订单
            case R.id.linear_all_orders:
                TS2Act.toShowOrderList(getActivity());
                CollectUserData.trackWithUser(getActivity(), "10079", "全部订单", new HashMap<String, String>());
                break;
            //账户管理和收货地址
            case R.id.head_view:
                TS2Act.MinePersonalInfo(getActivity());
                CollectUserData.trackWithUser(getActivity(), "10076", "账户管理、收货地址", new HashMap<String, String>());
                break;
            //头像
            case R.id.iv_avatar:
                ((MainActivity) getActivity()).chooseAvatarSource(avatarView);
                CollectUserData.trackWithUser(getActivity(), "10074", "头像", new HashMap<String, String>());
                break;
            //反馈
            case R.id.feedback:
                TS2Act.toWebView(getActivity(), TSConst.H5_URL + "/pages/app/help/feedback.html");
                break;
            //个人资料
            case R.id.personal_profile:
                // Uses the id of the locally saved user, not a value fetched here.
                AMUserInfo user = UserManager.loadCurrentUser(getActivity());
                TS2Act.toPersonalShareList(getActivity(), user.id);
                break;
            //待付款
            case R.id.wait_to_pay:
                // The four status buttons pass 1 to 4 in the order pay, deliver, receive, comment,
                // selecting which order list is opened.
                TS2Act.toShowOrderList(getActivity(), 1);
                CollectUserData.trackWithUser(getActivity(), "10080", "待付款", new HashMap<String, String>());
                break;
            //待发货
            case R.id.wait_to_deliver:
                TS2Act.toShowOrderList(getActivity(), 2);
                CollectUserData.trackWithUser(getActivity(), "10081", "待发货", new HashMap<String, String>());
                break;
            //待收货
            case R.id.wait_to_receive:
                TS2Act.toShowOrderList(getActivity(), 3);
                CollectUserData.trackWithUser(getActivity(), "10082", "待收货", new HashMap<String, String>());
                break;
            //评价晒单
            case R.id.wait_to_comment:
                TS2Act.toShowOrderList(getActivity(), 4);
                CollectUserData.trackWithUser(getActivity(), "10083", "评价晒单", new HashMap<String, String>());
                break;
            default:
                break;

        }
    }

    //广播处理，更新头像，账号信息等等
    @Subscribe
    public void handleBroadcast(Intent intent) {
        // Events without an action are dropped, since every branch below matches on the action
        // string.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }


        if (intent.getAction().equals("mine_personal_info_refresh")) {
            refreshUserInfo();
        } else if (intent.getAction().equals("mine_avatar_update")) {
            // The event carries a file path; the file is decoded to a bitmap and cropped to a
            // circle before replacing the avatar.
            String path = intent.getStringExtra("path");
            Bitmap bm = null;
            FileInputStream in = null;
            try {
                in = new FileInputStream(path);
                bm = BitmapFactory.decodeStream(in);
                avatarView.setImageBitmap(Utils.toCircleBitmap(bm));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        else if (intent.getAction().equals("action_login_in")) {
            // After login the header is rebuilt from the stored user and the counts are fetched
            // again.
            refreshUserInfo();
            loadOrderStatistic();
        }
        else if (intent.getAction().equals("mine_order_info_refresh")) {
            loadOrderStatistic();
        }
    }

    @Override
    public void onDestroyView() {
        // The guide overlay lives in the activity's decor view, not in this fragment's view, so it
        // has to be taken out here or it would stay on the window after the view is gone.
        removeGuideLayer();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // rootView is set only after the subscriber was registered in onCreateView.
        if (rootView != null) {
            // Balances the registration made in onCreateView so the bus stops delivering events to
            // a destroyed fragment.
            TSAppUtil.getBus().unregister(this);
        }
        super.onDestroy();
    }

    private void onLayoutReady() {
    }

    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            try {
                showGuideLayer();

                // removeGlobalOnLayoutListener is the name before API 16; newer versions use the
                // renamed method. Removing itself means one registration shows the guide at most
                // once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    couponLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    couponLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 删除引导条
     */
    private void removeGuideLayer() {
        // -1 means no overlay has been built yet, so there is nothing to look up.
        if (-1 != guideLayerId) {
            ViewGroup guideLayer = (ViewGroup) getActivity().getWindow().getDecorView().findViewById(guideLayerId);
            if (null != guideLayer) {
                // Clears the click handlers on the overlay and its children before removal, so the
                // detached views keep no listener that refers back to this fragment.
                for (int i = 0; i < guideLayer.getChildCount(); i++) {
                    guideLayer.getChildAt(i).setOnClickListener(null);
                }
                guideLayer.setOnClickListener(null);
                ViewParent parent = guideLayer.getParent();
                if (null != parent) {
                    ((ViewGroup) parent).removeView(guideLayer);
                }
            }
        }
    }
    /**
     * 展示引导条
     */
    final void showGuideLayer() {
        final Context context = getActivity();
        final GuideLayerHelper helper = GuideLayerHelper.getInstance(context);
        // Keyed by the class name and the guide drawable. It stays eligible until a tap on the
        // mask calls setIsGuided.
        if(helper.isGuideLayerShouldShow(getClass().getCanonicalName(), R.drawable.mine_guide)){
            // The refresh view is found through the window, and its parent, which must be a
            // FrameLayout, becomes the host so the mask covers that whole area.
            View matchView = getActivity().getWindow().getDecorView().findViewById(R.id.refresh_view);
            if (null != matchView) {
                ViewParent parent = matchView.getParent();
                if (null != parent) {
                    final FrameLayout contentLayout = (FrameLayout) parent;
                    // With bottom gravity the image's bottom edge sits at host height minus
                    // bottomMargin, which is the coupon row's top plus 48dp; for example height
                    // 1800px, row top 900px and 48dp as 144px give a margin of 756px and a bottom
                    // edge at 1044px.
                    int bottom = contentLayout.getHeight() - couponLayout.getTop() - Utils.dipToPx(context, 48F);
                    // The image's left edge lines up with the right edge of the coupon title text.
                    int right = couponLayout.findViewById(R.id.txt_my_coupons).getRight();
                    final ImageView ivClickAMatchColor = new ImageView(context);
                    ivClickAMatchColor.setImageResource(R.drawable.mine_guide);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.leftMargin = right;
                    layoutParams.bottomMargin = bottom;
                    ivClickAMatchColor.setLayoutParams(layoutParams);
                    playAnimation(ivClickAMatchColor);
                    final FrameLayout flGuidPage = new FrameLayout(context);
                    // The id comes from the new layer's hash code and is kept in guideLayerId, so
                    // removeGuideLayer can find the layer again through the decor view.
                    guideLayerId = flGuidPage.hashCode();
                    flGuidPage.setId(guideLayerId);
                    flGuidPage.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.c_match_mask));
                    flGuidPage.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    flGuidPage.addView(ivClickAMatchColor);
                    // A tap anywhere on the mask removes the image, records the guide as seen so
                    // it never shows again, and removes the mask from the host.
                    flGuidPage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            flGuidPage.removeView(ivClickAMatchColor);
                            helper.setIsGuided(MineFragment.this.getClass().getCanonicalName(), R.drawable.mine_guide);
                            contentLayout.removeView(flGuidPage);
                        }
                    });
                    contentLayout.addView(flGuidPage);
                }
            }
        }
    }
    /**
     * Id of the overlay built by showGuideLayer; -1 until one is created.
     */
    int guideLayerId = -1;

    protected void playAnimation(View guideUpArrow) {
        // Starts the guide animation resource on the arrow image before the overlay is attached.
        guideUpArrow.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.c_guid_anim));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the tab visit opened by trackStart in onResume.
        CollectUserData.trackEnd(getActivity(), "20020", "我的Tab页");
    }
}
