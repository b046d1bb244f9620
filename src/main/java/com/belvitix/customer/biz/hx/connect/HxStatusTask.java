/*
 * Drives the Easemob SDK toward one target state for one account: logged in (anonymous or regular)
 * or logged out. execute() first compares the target with the app's stored flags and the SDK's
 * login state, then fetches anonymous credentials, logs in or logs out. Each async callback ends
 * in handleResult. handleResult either reports the task done to the listener, or sleeps retryDelay
 * (off the main thread only) and calls execute again, or stops when status is HANGUP. A listener
 * must be set before execute, since it is called without a null check.
 */
package com.belvitix.customer.biz.hx.connect;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.AMUserInfo;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.EasemobAnonymousResp;
import com.belvitix.customer.api.resp.EasemobAnonymousResp.Rst;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.util.TDebug;
import com.belvitix.customer.util.TSAppUtil;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

/**
 * 环信连接状态保持任务 单任务
 */
public class HxStatusTask {

    /**
     * execute sets RUNNING on every run, and handleResult reads HANGUP to stop a failed retry
     * loop. Other values change only through setStatus.
     */
    public enum TaskStatus {
        INACTIVE, RUNNING, HANGUP, DESTROY
    }

    /**
     * Set only by the one-argument constructor. The regular-account paths pass it to UserManager.
     */
    Context context;

    /**
     * Empty userId, username and password mark an anonymous task in equals and isChanged.
     */
    String userId;
    String username;
    String password;

    private TaskStatus status = TaskStatus.INACTIVE;

    boolean connected = false;

    boolean anonymous = false;
    /**
     * Records whether the last anonymous credentials worked: it starts true, goes false on login
     * error -1005 and true on an anonymous login success. execute passes its negation as the
     * cached flag of the account request.
     */
    boolean loggedIn = true;
    /**
     * Target direction: true means log in, false means log out.
     */
    boolean login = false;

    static Handler mainHandler = new Handler(Looper.getMainLooper());

    private OnTaskBackListener listener;

    /**
     * Milliseconds (10 * 1000 = 10 s) slept before a retry, and only when not on the main thread.
     */
    private long retryDelay = 10 * 1000;

    private static final String TAG = "HxStatusTask";

    /**
     * Leaves login and anonymous false, so a task built this way targets a regular-account logout
     * until the setters change it.
     */
    public HxStatusTask(Context ctx) {
        context = ctx;
    }

    public HxStatusTask(String userId, String uName, String pwd, boolean login, boolean isAnonymous) {
        this.userId = userId;
        this.password = pwd;
        this.username = uName;
        this.anonymous = isAnonymous;
        this.login = login;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean getConnected() {
        return connected;
    }

    public void setConnected(boolean con) {
        connected = con;
    }

    public boolean getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public boolean getLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public void setUsername(String uName) {
        username = uName;
    }

    public void setPassword(String pwd) {
        password = pwd;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public TaskStatus getStatus() {
        return status;
    }

    public void setStatus(TaskStatus status) {
        this.status = status;
    }

    /**
     * Tasks are equal when the other has non-empty userId, username and password that match this
     * one, with the same login and anonymous flags. They are also equal when both are anonymous
     * with all three credentials empty and the same login flag. A non-task argument fails the
     * cast.
     */
    @Override
    public boolean equals(Object o) {
        HxStatusTask task = (HxStatusTask) o;
        return task != null && (
                (!TextUtils.isEmpty(task.getUsername()) && !TextUtils.isEmpty(task
                        .getPassword()) &&!TextUtils.isEmpty(task.getUserId())&&
                        task.getUserId().equals(this.userId)&&
                        task.getUsername().equals(this.username)
                        && task.getPassword()
                        .equals(this.password) && task.getLogin() == this.login && task.getAnonymous() == this.anonymous)
                        || (this.anonymous && task.getAnonymous() && TextUtils.isEmpty(this.username)
                        && TextUtils.isEmpty(task.getUsername()) && TextUtils.isEmpty(this.password)
                        && TextUtils.isEmpty(task.getPassword())&& TextUtils.isEmpty(this.userId)
                        && TextUtils.isEmpty(task.getUserId()) && task.getLogin() == this.login)
        );
    }

    /**
     * Uses the same identity rules as equals, but requires the login flags to differ. It answers
     * whether the other task targets the same account in the opposite direction, e.g. two
     * credential-less anonymous tasks, one login and one logout.
     */
    public boolean isChanged(HxStatusTask task) {

        return task != null && (
                (!TextUtils.isEmpty(task.getUsername()) && !TextUtils.isEmpty(task.getPassword()) && !TextUtils.isEmpty(task.getUserId())
                        && task.getUsername().equals(this.username) && task.getPassword().equals(this.password)
                        && task.getUserId().equals(this.userId)&&
                        task.getAnonymous() == this.anonymous && task.getLogin() != this.login)
                        || (this.anonymous && task.getAnonymous() && TextUtils.isEmpty(this.username)
                        && TextUtils.isEmpty(task.getUsername())&& TextUtils.isEmpty(this.userId)
                        && TextUtils.isEmpty(task.getUserId())&& TextUtils.isEmpty(this.password)
                        && TextUtils.isEmpty(task.getPassword()) && task.getLogin() != this.login)
        );
    }

    /**
     * 判断 两个任务登录状态相反时 是否针对同一帐号（均为匿名或同一环信帐号） 或当前任务为登出任务
     */
    public boolean isCompatibleWith(HxStatusTask hxStatusTask) {

        // A null argument is rejected with an exception rather than treated as incompatible.
        if (hxStatusTask == null) throw new IllegalArgumentException("the object to comparison can not be null");

        // The directions must differ, plus one of three things: both tasks anonymous, the other's
        // non-empty username equal to this one's, or this task a logout. Example: this logout of
        // "a" against a login of "b" is compatible through the last case.
        return hxStatusTask.getLogin() != this.login && (
                (hxStatusTask.getAnonymous() && this.anonymous) ||
                (!TextUtils.isEmpty(hxStatusTask.getUsername()) && hxStatusTask.getUsername().equals(this.username)
                ) || !this.login);
    }

    public void setListener(OnTaskBackListener listener) {
        this.listener = listener;
    }

    public void execute() {
        // Reset on every run, including retries, so a HANGUP set earlier is overwritten; HANGUP
        // only stops the loop if it is set while a request is in flight.
        status = TaskStatus.RUNNING;

        // When the state already matches the target, the task is reported done at once without
        // touching the network.
        if (!isTaskNeeded()) {
            listener.onTaskDone(this);
            return;
        }

        if (login) {

            /** 登录环信服务器 */
            if (anonymous) {
                String aUname = UserManager.getAnonymousName();
                String aPwd = UserManager.getAnonymousPassword();
                TDebug.log(TAG, "上次所用登录 匿名账号密码 合法性" + loggedIn);
                if (TextUtils.isEmpty(aUname) || TextUtils.isEmpty(aPwd)) {
                    // No stored anonymous credentials. After a -1005 failure loggedIn is false, so
                    // this passes cached = true. A successful request saves new credentials and
                    // re-runs execute, which then takes the login branch.
                    requestAnonymousAccount(!loggedIn);
                } else {
                    loginEasemob(aUname, aPwd);
                }
            } else {
                AMUserInfo userInfo = UserManager.loadCurrentUser(context);

                // Missing credentials are filled from the stored user. All three fields are
                // replaced together, but only when a stored user exists.
                if ((TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) && userInfo != null) {
                    userId = userInfo.id;
                    username = userInfo.easemob_username;
                    password = userInfo.easemob_password;
                }
                if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                    loginEasemob(username, password);
                } else {
                    // On this path the listener only gets a message; neither onTaskDone nor
                    // handleResult is called, so the task never reports an end.
                    listener.showMessage("淘世界帐号应该有对应的环信帐号 而且不为空");
                }
            }
        } else {
            logoutEasemob();
        }
    }

    /**
     * 判断任务必要性
     * 任务有登录 和登出 两类 当前登录状态已与任务目标一致时 任务不必执行
     */
    private boolean isTaskNeeded() {
        // A login is needed unless both the app flag and the SDK say logged in. A logout is needed
        // if either says logged in. Example: app flag true but SDK false makes both a login and a
        // logout needed.
        boolean needed;
        if (anonymous) {
            /* 区分 匿名状态*/
            if (login) {
                /* 登录*/
                needed = !(UserManager.isAnonymousLogin() && EMChat.getInstance().isLoggedIn());
                if (!needed) {
                    TDebug.log(TAG, "当前状态匿名环信帐号登录且 环信SDK isLogin=true，任务必要性为false");
                }
            } else {
                /* 登出 */
                needed = UserManager.isAnonymousLogin() || EMChat.getInstance().isLoggedIn();
                if (!needed) {
                    TDebug.log(TAG, "当前状态匿名环信帐号未登录且 环信SDK isLogin=false，任务必要性为false");
                }
            }
        } else {
            /* 普通环信帐号*/
            if (login) {
                /* 登录*/
                needed = !(UserManager.isHxLoggedIn(context) && EMChat.getInstance().isLoggedIn());
                if (!needed) {
                    TDebug.log(TAG, "当前状态 环信帐号已经登录且 环信SDK isLogin=true，任务必要性为false");
                }
            } else {
                /* 登出 */
                needed = UserManager.isHxLoggedIn(context) || EMChat.getInstance().isLoggedIn();
                if (!needed) {
                    TDebug.log(TAG, "当前状态 正常环信帐号未登录且 环信SDK isLogin=false，任务必要性为false");
                }
            }
        }

        return needed;
    }

    /**
     * 请求服务器创建 匿名环信帐号
     */
    public void requestAnonymousAccount(boolean cached) {
        // Success passes canExit = false so the task runs again and logs in with the saved
        // account. Any failure goes through the listener's retry decision.
        TSAppUtil.app.getApi().easemob_anonymous(null, cached, new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp rsp) {
                handleResponse((EasemobAnonymousResp) rsp);
            }

            public void handleResponse(EasemobAnonymousResp rsp) {
                if (rsp != null) {
                    Rst rst = rsp.getRst();
                    // A response lacking a non-empty username or password is treated the same as a
                    // parse failure.
                    if (rst != null && !TextUtils.isEmpty(rst.username) && !TextUtils.isEmpty(rst.password)) {
                        TDebug.log(TAG, "新的匿名账号" + rst.username);
                        UserManager.saveAnonymousCredentials(rst.username, rst.password);
                        TDebug.log(TAG, "获取匿名账户，成功");
                        handleResult(true, false);
                        return;
                    }
                }
                TDebug.log(TAG, "获取匿名账户，返回结果解析错误");
                handleResult(false, false);
            }

            @Override
            public void onFail(Exception e) {
                TDebug.log(TAG, e.toString());
                TDebug.log(TAG, "获取匿名账户，网络访问失败");
                handleResult(false, false);
            }
        });
    }

    /**
     * 登录环信帐号
     */
    public void loginEasemob(final String username, String password) {
        // The parameter username shadows the field, so the callbacks compare the name actually
        // used for login.
        EMChatManager.getInstance().login(username, password, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                if (!anonymous) {
                    AMUserInfo userInfo = UserManager.loadCurrentUser(context);
                    // The nickname and stored login flag are updated only when the logged-in name
                    // matches the current stored user's Easemob name.
                    if (userInfo != null && !TextUtils.isEmpty(username) && username.equals(userInfo.easemob_username)) {
                        EMChatManager.getInstance().updateCurrentUserNick(userInfo.nick);
                        UserManager.updateHxLoginStatus(context, userId, true);
                    }
                    TDebug.log(TAG, "普通环信帐号登陆，登陆成功");
                } else {
                    loggedIn = true;
                    TDebug.log(TAG, "匿名环信帐号登陆，登陆成功");
                    UserManager.setAnonymousLogin(true);//标示匿名帐号处于登录状态
                }

                // Auto-login is enabled and groups and conversations are loaded before the app is
                // marked initialised.
                EMChat.getInstance().setAutoLogin(true);
                EMGroupManager.getInstance().loadAllGroups();
                EMChatManager.getInstance().loadAllConversations();

                // The init flag and the "action_login_in_hx" bus event run on the main thread and
                // may run after handleResult below has already reported the task done.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        EMChat.getInstance().setAppInited();
                        TSAppUtil.getBus().post(new Intent("action_login_in_hx"));
                    }
                });
                handleResult(true, true);
            }

            @Override
            public void onError(final int code, final String message) {

                TDebug.log(TAG, "环信帐号登陆，登陆失败 错误信息 (" + code + "," + message + ")");
                if (anonymous) {
                    // On -1005 the stored anonymous credentials are cleared, so the retry finds
                    // them empty and requests a new account.
                    if (-1005 == code) {
                        loggedIn = false;
                        //移除匿名帐号密码
                        UserManager.saveAnonymousCredentials(null, null);
                    }
                    TDebug.log(TAG, "匿名环信帐号登陆，登陆失败 错误信息 (" + code + "," + message + ")");
                } else {
                    TDebug.log(TAG, "普通环信帐号登陆，登陆失败 错误信息 (" + code + "," + message + ")");
                }
                // The result is reported with canExit = true, so a failure still goes through the
                // listener's retry check.
                notifyResult(false);
            }

            @Override
            public void onProgress(int progress, String status) {
            }

        });
    }

    /**
     * 登出环信帐号
     */
    public void logoutEasemob() {
        EMChatManager.getInstance().logout(new EMCallBack() {
            @Override
            public void onSuccess() {
                // The app-side flag that is cleared matches the account type, so isTaskNeeded sees
                // the logout on the next run.
                if (anonymous) {
                    TDebug.log(TAG, "匿名环信帐号登出，成功");
                    UserManager.setAnonymousLogin(false);
                } else {
                    TDebug.log(TAG, "普通环信帐号登出，成功");
                    UserManager.updateHxLoginStatus(context, userId, false);
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        TSAppUtil.getBus().post(new Intent("action_login_out_hx"));
                    }
                });

                notifyResult(true);

            }

            @Override
            public void onError(int code, String message) {
                if (anonymous) {
                    TDebug.log(TAG, "匿名环信帐号登出，失败 错误信息(" + code + "," + message + ")");
                } else {
                    TDebug.log(TAG, "普通环信帐号登出，失败 错误信息(" + code + "," + message + ")");
                }
                notifyResult(false);
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    /**
     * Reports a final SDK result; success ends the task, failure asks the listener about retrying.
     */
    public void notifyResult(boolean success) {
        handleResult(success, true);
    }

    /**
     * canExit is false only for anonymous account requests. Their success re-runs execute instead
     * of finishing, and their failure, like any failure, asks shouldRetry. The sleep blocks the
     * calling callback thread, never the main thread.
     */
    public void handleResult(boolean success, boolean canExit) {
        TDebug.log(TAG, "是否在主线程上调用－－－－" + (Looper.myLooper() == Looper.getMainLooper()));
        TDebug.log(TAG, "任务回调  是否可以退场－－" + canExit);
        TDebug.log(TAG, "任务回调  任务是否成功－－" + success);
        if (success) {
            if (canExit) {
                listener.onTaskDone(this);
            } else {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    TDebug.log(TAG, retryDelay + "秒后 再次链接－－");
                    try {
                        Thread.sleep(retryDelay);
                    } catch (InterruptedException e) {
                        // An interrupted sleep is only logged, and the retry still runs at once.
                        e.printStackTrace();
                    }
                }
                execute();
            }
        } else {
            if (listener.shouldRetry(this)) {
                // A hung-up task neither retries nor calls onTaskDone; it stays idle until
                // something calls execute again.
                if (!(TaskStatus.HANGUP == this.status)) {
                    /** 主线程直接调用无需等待 **/
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        TDebug.log(TAG, retryDelay + "毫秒后 再次链接－－");
                        try {
                            Thread.sleep(retryDelay);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    execute();
                } else {
                    TDebug.log(TAG, "任务挂起 不再继续  等待唤醒－－" + canExit);
                }
            } else {
                // With no retry wanted, the failed task is still reported as done.
                listener.onTaskDone(this);
            }
        }
    }
}
