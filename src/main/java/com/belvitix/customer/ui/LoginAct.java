/*
 * Logs the user in by phone and password, by WeChat or by Weibo, and offers saved accounts in a
 * drop-down on the phone field. Password login calls user_login directly. The WeChat path sends an
 * auth request and waits for a broadcast carrying the code. The Weibo path runs SSO, whose result
 * comes back through onActivityResult to SinaListener; both third-party paths then call
 * thirdLogin. Each response with user data goes through handleLoginSuccess, which saves the user,
 * starts the chat login, and then either finishes or opens the bind-phone screen, whose result
 * returns to onActivityResult under REQUEST_LOGIN.
 */
package com.belvitix.customer.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.biz.sdk.user.adapter.AdapterAccountHistory;
import com.belvitix.customer.api.BizException;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.AMUserInfo;
import com.belvitix.customer.api.resp.LoginResp;
import com.belvitix.customer.biz.sdk.user.ui.auth.ForgetPasswordAct;
import com.belvitix.customer.manager.UserManager;
import com.jalvatro.bizcommon.share.third.WeiboTokenKeeper;
import com.taltedex.usercenter.userdata.domail.UserAccount;
import com.ixronex.utils.NetUtils;
import com.belvitix.customer.util.TDebug;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopBar;
import com.google.gson.Gson;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.squareup.otto.Subscribe;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 登陆界面
 *
 */
@ContentView(R.layout.phone_login)
public class LoginAct extends BaseAct implements OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Request code for the bind-phone screen; onActivityResult matches on it to set the login
     * status.
     */
    public static final int REQUEST_LOGIN = 0x2b;
    /**
     * Name of the result extra from the bind-phone screen; an empty value means no phone was
     * bound.
     */
    public static final String PHONE_STR_KEY = "phone_str";
    private final String tag = "LoginAct";

    @InjectView(R.id.topbar)
    TopBar mTopbar;
    /**
     * 用户名
     */
    @InjectView(R.id.et_username)
    AutoCompleteTextView mEtPhone;
    /**
     * 密码
     */
    @InjectView(R.id.et_password)
    EditText mEtPassword;
    @InjectView(R.id.btn_login)
    Button mBtnLogin;
    @InjectView(R.id.tv_reg)
    TextView mTvRegister;
    @InjectView(R.id.tv_forget)
    TextView tv_forget;
    /**
     * 微信登录按钮
     */
    @InjectView(R.id.ll_weixin)
    LinearLayout ll_weixin;

    @InjectView(R.id.ib_clear)
    ImageButton ib_clear;

    @InjectView(R.id.ib_history)
    ImageButton ib_history;

    /**
     * 微博登录按钮
     */
    @InjectView(R.id.ll_weibo)
    LinearLayout ll_weibo;
    /**
     * 微博 V2客户端 SSO验证句柄
     */
    private SsoHandler ssoHandler;
    /**
     * 微博 V2AuthInfo
     */
    private AuthInfo authInfo;
    /**
     * 微博本地 Token
     */
    Oauth2AccessToken accessToken;

    private InputMethodManager inputMethodManager;

    //账户历史适配器
    AdapterAccountHistory historyAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);


        // 初始化微博
        authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.shop.example",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // The SSO handler has to exist before the Weibo button is tapped, and it also receives
        // every activity result in onActivityResult.
        ssoHandler = new SsoHandler(this, authInfo);
        //注册广播
        IntentFilter intentFilter = new IntentFilter("com.customer.jalvatro.weixinlogin");
        // Receives the WeChat auth code; it is registered here and unregistered in onDestroy, so
        // the two calls must stay paired.
        registerReceiver(loginReceiver, intentFilter);

        mTopbar.setTitle("登录");
        mTopbar.setBackBtnFinish(this);

        mTopbar.setRightBtn("注册", new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!Utils.isDoubleClick()) {
                    TS2Act.toUriLocal(LoginAct.this, "register");
                }
            }

        });

        //绑定点击监听
        ll_weibo.setOnClickListener(this);
        ll_weixin.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        mBtnLogin.setOnClickListener(this);

        mTvRegister.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                TS2Act.toUriLocal(LoginAct.this, "register");
            }
        });

        refreshAccountHistory();
    }


    /**
     * 更新账户历史,含Adapter
     */
    public void refreshAccountHistory() {

        List<UserAccount> userAccounts = UserManager.getUserAccounts(this);

        // Entries with an empty account name are collected first and removed afterwards, because
        // removing them inside the for-each loop would throw ConcurrentModificationException.
        List<UserAccount> removingList = new ArrayList<>();

        for (UserAccount userAccount : userAccounts) {
            if (TextUtils.isEmpty(userAccount.account)) {
                removingList.add(userAccount);
            }
        }

        userAccounts.removeAll(removingList);

        // With no usable accounts, the history button is hidden and each listener attached in the
        // other branch is detached, so calling this again after the accounts are gone leaves no
        // drop-down behaviour behind.
        if (userAccounts == null || userAccounts.size() == 0) {
            //当账户的信息为空的时候,隐藏历史记录功能
            ib_history.setVisibility(View.INVISIBLE);
            ib_history.setOnClickListener(null);
            mEtPhone.setOnFocusChangeListener(null);

            // setOnDismissListener exists only from API 17, hence the version check in both
            // branches.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mEtPhone.setOnDismissListener(null);
            }
        } else {

            //适配Adapter
            if (historyAdapter == null) {
                // The adapter is created and attached only once; later calls just replace its
                // data.
                historyAdapter = new AdapterAccountHistory(this);
                mEtPhone.setAdapter(historyAdapter);
            }
            historyAdapter.setDatas((ArrayList) userAccounts);
            historyAdapter.notifyDataSetChanged();

            mEtPhone.setThreshold(1); // 只有输入一个字符的时候才进行提示 默认为2

            ib_history.setVisibility(View.VISIBLE);
            ib_history.setOnClickListener(this);
            mEtPhone.setOnItemClickListener(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mEtPhone.setOnDismissListener(new AutoCompleteTextView.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores the collapsed icon however the list closes, keeping it in step
                        // with the toggle in onClick.
                        ib_history.setBackgroundResource(R.drawable.login_retreact_button);
                    }
                });
            }
            // Focusing an empty phone field opens the saved-account list at once and hides the
            // keyboard so the list is not covered.
            mEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    AutoCompleteTextView textView = (AutoCompleteTextView) view;
                    String complete = textView.getText().toString();
                    if (hasFocus && TextUtils.isEmpty(complete)) {
                        textView.showDropDown();
                        hideKeyboard();
                    }
                }
            });
        }
    }


    @Override
    public void handlerIntent(Intent i, Uri uri) {

    }

    @Override
    protected boolean needEventBus() {
        return true;
    }


    /**
     * Posts a cancel_login Intent on the app bus after the normal back handling, for any bus
     * subscriber.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        TSAppUtil.getBus().post(new Intent("cancel_login"));
    }

    // Click
    @Override
    public void onClick(View v) {
        // Each login button records an analytics event before its login starts; the Weibo case
        // hands SSO a listener that holds this activity.
        switch (v.getId()) {
            case R.id.ib_history:
                // The history button toggles the list and swaps its icon to match the list state.
                if (mEtPhone.isPopupShowing()) {
                    mEtPhone.dismissDropDown();
                    ib_history.setBackgroundResource(R.drawable.login_retreact_button);

                } else {
                    mEtPhone.showDropDown();
                    ib_history.setBackgroundResource(R.drawable.login_pullback_button);
                    hideKeyboard();
                }
                break;
            case R.id.btn_login:
                TCAgent.onEvent(this, "登录页点击", "密码", new HashMap<String, String>());
                loginWithPassword();
                break;
            case R.id.ll_weixin:
                TCAgent.onEvent(this, "登录页点击", "微信登录", new HashMap<String, String>());
                loginWithWeixin();
                break;
            case R.id.tv_forget: {
                startActivity(new Intent(this, ForgetPasswordAct.class));
                break;
            }
            case R.id.ll_weibo:
                TCAgent.onEvent(this, "登录页点击", "微博登录", new HashMap<String, String>());
                ssoHandler.authorize(new SinaListener(this));
                break;
        }
    }

    /**
     * 手机号登录
     */
    private void loginWithPassword() {
        // Checks the network first, then requires both trimmed fields to be non-empty, so a
        // missing connection or blank input sends no request and opens no progress dialog.
        if (!NetUtils.isConnect(this)) {
            Utils.showToast(LoginAct.this, "当前网络未连接");
            return;
        }
        final String phone = mEtPhone.getText().toString().trim();
        final String password = mEtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            //User or Pass null
            Utils.showToast(LoginAct.this, "用户名和密码不能为空");
            return;
        }
        hideKeyboard();
        //登录请求
        showProgressDialog(false, "登录中...");
        // The dialog is hidden in both callbacks. A response with no user data goes to onFail as a
        // plain Exception, so the generic message shows; only a BizException has its own message
        // shown.
        TSAppUtil.app.getApi().user_login(getClass(), phone, password, new HttpCallBackBiz<LoginResp>() {
            @Override
            public void onSuccess(LoginResp resp) {
                hiddenProgressDialog();
                if (resp.getRst() == null) {
                    onFail(new Exception("登录失败"));
                    return;
                }
                //保存用户信息
                handleLoginSuccess(resp.getRst(), phone, password);
            }

            @Override
            public void onFail(Exception e) {
                hiddenProgressDialog();
                if (e instanceof BizException) {
                    Utils.showToast(LoginAct.this, e.getMessage());
                } else {
                    Utils.showToast(LoginAct.this, "登录失败，请重试");
                }
            }
        });
    }

    /**
     * 微信登录
     */
    private void loginWithWeixin() {
        // Only sends the WeChat auth request; the result arrives later as the
        // com.customer.jalvatro.weixinlogin broadcast handled by loginReceiver.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "shop_app";
        api.sendReq(req);
    }


    /**
     * Fills in both the account and its saved password from the picked entry and puts the cursor
     * at the end; an entry with no account name is ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //密码和账号的自动填充
        if (historyAdapter != null) {
            UserAccount account = (UserAccount) historyAdapter.getItem(position);
            if (account != null && !TextUtils.isEmpty(account.account)) {
                mEtPhone.setText(account.account);
                mEtPhone.setSelection(account.account.length());
                mEtPassword.setText(account.password);
                mEtPhone.dismissDropDown();
            }
        }
    }

    //微博
    static class SinaListener implements WeiboAuthListener {
        /**
         * The class is static, so it holds the activity explicitly; onComplete writes the token
         * and calls methods straight on it.
         */
        final LoginAct activity;

        SinaListener(LoginAct activity) {
            this.activity = activity;
        }

        @Override
        public void onWeiboException(WeiboException e) {
        }

        @Override
        public void onComplete(Bundle values) {
            // A null token leaves the screen unchanged; the error and cancel callbacks likewise do
            // nothing.
            activity.accessToken = Oauth2AccessToken.parseAccessToken(values);
            if (activity.accessToken != null) {

                WeiboTokenKeeper.writeAccessToken(activity, activity.accessToken);

                String token = activity.accessToken.getToken();
                // The Weibo payload is a JSON object with uid and access_token keys, sent with an
                // empty code and the source weibo.
                Map<String, String> paramsMap = new HashMap<String, String>();
                paramsMap.put("uid", activity.accessToken.getUid());

                paramsMap.put("access_token", token);
                //封装用户信息
                Gson gson = new Gson();
                activity.showProgressDialog("登录中...");
                activity.thirdLogin(gson.toJson(paramsMap), "", "weibo");
            }
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * 第三方登录验证，异步请求
     */
    private void thirdLogin(String third_data, String code, String source) {
        // Weibo passes the JSON payload with an empty code, and WeChat an empty payload with the
        // auth code. Success passes an empty phone and password, so handleLoginSuccess stores no
        // credentials.
        TSAppUtil.app.getApi().third_login(getClass(), third_data, code, source, new HttpCallBackBiz<LoginResp>() {
            @Override
            public void onSuccess(LoginResp resp) {
                hiddenProgressDialog();
                if (resp.getRst() == null) {
                    onFail(new Exception("登录失败"));
                    return;
                }
                //保存用户信息
                handleLoginSuccess(resp.getRst(), "", "");
            }

            @Override
            public void onFail(Exception e) {
                // Any failure, business or network, shows the same long toast.
                hiddenProgressDialog();
                Toast.makeText(LoginAct.this, "登录失败，请重试", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 微信广播接收实现
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //微信登录
            if ("com.customer.jalvatro.weixinlogin".equals(intent.getAction())) {
                String code = intent.getStringExtra("code");
                showProgressDialog("登录中...");
                thirdLogin("", code, "weixin");
            }
        }
    };

    /**
     * 保存用户信息处理
     */
    private void handleLoginSuccess(AMUserInfo rst, String phone, String password) {
        //保存登陆者信息
        rst.lastlogin_time = System.currentTimeMillis() + "";
        // lastlogin_time is set just above as a millisecond string. Phone and password are copied
        // only for password login; third-party logins pass empty strings and keep whatever phone
        // the server returned.
        if (!TextUtils.isEmpty(phone)) {
            rst.phone = phone;
            rst.password = password;
        }

        //保存用户信息
        boolean isSave = UserManager.saveUserInfo(this, rst);
        // If saving fails, only a log line is written: no chat login, no status change, and this
        // screen stays open.
        if (isSave) {
            //登陆聊天
            TS2Act.toHxLogin(LoginAct.this, rst.id, rst.easemob_username, rst.easemob_password, true);
            if (TextUtils.isEmpty(rst.phone) && rst.isNewUser()) {//微信微博登陆的用户第一次进入走提示绑定逻辑
                TS2Act.startBindPhoneForResult(this, REQUEST_LOGIN);
                return; // logged in by the bind screen, which then posts action_login_in
            } else if (TextUtils.isEmpty(rst.phone) && !rst.isNewUser()) {//微信微博登录的用户第非一次登陆提示绑定之后进入首页
                // Unlike the new-user branch, this one sets the login flag before the bind screen
                // opens and then finishes this screen, so the bind result does not come back here.
                UserManager.setLoginStatus(LoginAct.this, true);
                TS2Act.startBindPhoneForResult(this, REQUEST_LOGIN);
                finish();
            } else {//正常登陆用户直接进入首页
                UserManager.setLoginStatus(LoginAct.this, true);
                Utils.showToast(LoginAct.this, "登录成功");
                TSAppUtil.getBus().post(new Intent("action_login_in_refresh"));
                finish();
            }
            // after the login flag is set: the main screen's handler (InitUtil.applyLogin) reads the logged-in user
            TSAppUtil.getBus().post(new Intent("action_login_in"));
        } else {
            TDebug.log(tag, "登录成功 但是用户账户保存失败");
        }
    }

    /** The bind or password screen of a new third-party user logs in through com.taltedex's UserManager: the login screen closes. */
    @Subscribe
    public void onLoginIn(Intent intent) {
        // Closes this screen when any bus sender posts action_login_in, including the post at the
        // end of handleLoginSuccess.
        if ("action_login_in".equals(intent.getAction())) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Weibo SSO result has to be forwarded to ssoHandler for SinaListener to be called;
        // this runs for every result, before the request code is checked.
        super.onActivityResult(requestCode, resultCode, data);

        if (ssoHandler != null) {
            /**
             * 微博认证授权回调
             */
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

        // For the new-user bind flow, which left this screen open, a bound phone logs the user in
        // and closes the screen, while an empty phone leaves the login flag false and the screen
        // open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_LOGIN:
                    if (TextUtils.isEmpty(data.getStringExtra(PHONE_STR_KEY))) {
                        UserManager.setLoginStatus(LoginAct.this, false);
                    } else {
                        UserManager.setLoginStatus(LoginAct.this, true);
                        Utils.showToast(LoginAct.this, "登录成功");
                        this.finish();
                    }
                    break;
            }
        }
    }

    @Override
    public void hideKeyboard() {
        // Skips the call when the window already asks for a hidden keyboard or nothing has focus,
        // since hiding needs the focused view's window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registerReceiver call in onCreate.
        unregisterReceiver(loginReceiver);
    }
}
